/*
 * Shows step-by-step import help for QQ or WeChat, selected by the "type" extra ("QQ" or "WX").
 * Each branch sets the title, the button that opens the other app, and a fixed list of drawables.
 * The drawables are stacked as full-width images in llImage. WeChat also gets a demo button and a
 * one-time tip dialog. Any other type leaves the title and images unset.
 */
package com.bralevio.new_print.ui.input;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.fileimport.ImportTipDialog;

import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ActImportFileHelpBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

public class ImportFileHelpActivity extends BaseViewBindingActivity<ActImportFileHelpBinding> {

    /**
     * Set type to "QQ" or "WX"; any other value opens an empty help page.
     */
    public static void startWithType(Context context, String type) {
        Intent intent = new Intent(context, ImportFileHelpActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        String type = getIntent().getStringExtra("type");
        binding.top.backBt.setOnClickListener(v -> onBackPressed());
        int[] imgArr = null;
        if ("QQ".equals(type)) {
            binding.top.tvTitle.setText("从QQ导入文件");
            binding.tvImport.setText("前往QQ导入");
            binding.tvImport.setOnClickListener(v -> LazyUtils.openQQ(mContext));
            imgArr = new int[]{
                    R.drawable.qq_1, R.drawable.qq_2, R.drawable.wx_3
            };
        } else if ("WX".equals(type)) {
            binding.top.tvTitle.setText("从微信导入文件");
            binding.top.tvRight.setText("演示");
            binding.top.tvRight.setOnClickListener(v -> new ImportTipDialog(mContext).show());
            binding.tvImport.setText("前往微信导入");
            binding.tvImport.setOnClickListener(v -> LazyUtils.openWx(mContext));
            imgArr = new int[]{
                    R.drawable.wx_1, R.drawable.wx_2, R.drawable.wx_3
            };
            showWxTipOnce();
        }
        if (imgArr != null) {
            for (int imgRes : imgArr) {
                ImageView imageView = new ImageView(mContext);
                // With adjustViewBounds, width MATCH_PARENT and height WRAP_CONTENT, each picture
                // scales to the screen width and keeps its aspect ratio.
                imageView.setAdjustViewBounds(true);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(imgRes);
                binding.llImage.addView(imageView);
            }
        }
    }

    /**
     * 针对微信的提示弹窗，只显示一次
     */
    public final void showWxTipOnce() {
        String key = "wxTip";
        // The flag is saved before the dialog is shown, so the tip appears only on the first
        // visit, however that dialog is closed.
        if (!SharedPrefUtil.getBoolean(key, false)) {
            SharedPrefUtil.saveBoolean(key, true);
            new ImportTipDialog(mContext).show();
        }
    }
}
