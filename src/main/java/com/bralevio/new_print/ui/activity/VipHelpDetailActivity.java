/*
 * Shows one help entry in a WebView. start puts a VipHelpInfo into the intent under "info", and
 * init reads it back under the same key with getSerializableExtra, so both the key and the
 * Serializable form must stay in step.
 */
package com.bralevio.new_print.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.bralevio.new_print.ui.utils.VipHelpUtil;
import com.bralevio.printer.databinding.ActVipHelpDetailBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.DownloadUtils;

public class VipHelpDetailActivity extends BaseViewBindingActivity<ActVipHelpDetailBinding> {

    public static void start(Context context, VipHelpUtil.VipHelpInfo info) {
        Intent intent = new Intent(context, VipHelpDetailActivity.class);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        binding.top.imgBtnBack.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.top.tvTitle.setText("帮助");
        VipHelpUtil.VipHelpInfo info = (VipHelpUtil.VipHelpInfo) getIntent().getSerializableExtra("info");
        String content = info.getContent();
        // Content ending in ".html" is treated as an asset file name: its text is read and loaded
        // as inline HTML. Anything else goes to loadUrl unchanged. For example, "a.html" is read
        // from assets, while any other string is loaded as an address.
        if (content.endsWith(".html")) {
            binding.webView.loadData(DownloadUtils.asset2String(mContext, content), "text/html", "UTF-8");
        } else {
            binding.webView.loadUrl(content);
        }
    }
}
