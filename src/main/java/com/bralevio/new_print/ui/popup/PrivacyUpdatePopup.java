/*
 * Shows updated privacy text with clickable links and requires the user to tick a consent box
 * before the popup closes normally. onViewCreated turns each 《用户协议》 and 《隐私政策》 in privacySet's
 * content into a red ClickableSpan. Each span opens YhxyWebShowActivity with the matching title
 * and a URL from BaseConstants. privacySet must be assigned before onViewCreated runs, because its
 * content is read there. The close button instead clears the "flag" preference and exits through
 * BaseApplication.
 */
package com.bralevio.new_print.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bralevio.new_print.bean.PrivacySetBean;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.PopupPrivacyUpdateBinding;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.yhxy.YhxyWebShowActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import razerdp.basepopup.BasePopupWindow;

/**
 *  使用协议
 */
public class PrivacyUpdatePopup extends BasePopupWindow{

    public PopupPrivacyUpdateBinding binding;
    public PrivacySetBean privacySet;

    /**
     * Match offsets come from a lower-cased copy of tips but are applied to ssBuilder, so
     * ssBuilder must be built from the same text. Every occurrence gets its own span, and regex is
     * compiled as a pattern rather than matched literally.
     */
    public static void linkify(SpannableStringBuilder ssBuilder, final Context context, String tips, String regex, String title, String url) {
        //编译正则表达式
        tips = tips.toLowerCase();
        Pattern p = Pattern.compile(regex.toLowerCase());
        Matcher tipsMatcher = p.matcher(tips);
//绑定超级链接(协议)
        while (tipsMatcher.find()) {
            int start = tipsMatcher.start();
            int end = tipsMatcher.end();
            ssBuilder.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            YhxyWebShowActivity.launch(context,title,url);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // super is not called, so the default link colour and underline are
                            // replaced by this red text on a white background.
                            ds.setColor(Color.parseColor("#EE4929"));
                            ds.bgColor = Color.parseColor("#FFFFFF");
                        }
                    }
                    , start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }

    //退出客户端
    public final void exitApp(View v) {
        SharedPrefUtil.saveBoolean("flag", false);
        BaseApplication.exitClient();
        dismiss();
    }



    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = PopupPrivacyUpdateBinding.bind(contentView);

        String text = privacySet.getContent();
        String regex1 = "《用户协议》";
        String regex2 = "《隐私政策》";
        //创建SpannableStringBuilder对象
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(text);
        // These indexOf checks only skip calls to linkify that would find no match anyway.
        if (text.indexOf(regex1) != -1) {
            linkify(ssBuilder, getContext(), text, regex1, "用户协议", BaseConstants.getYHXY());
        }
        if (text.indexOf(regex2) != -1) {
            linkify(ssBuilder, getContext(), text, regex2, "隐私政策", BaseConstants.getYSZC());
        }

        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        binding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvMessage.setText(ssBuilder);

        binding.yhxyTv.setOnClickListener(v -> {
            // Tapping the label toggles the checkbox, so either the label or the box can be used
            // to give consent.
            binding.yhxyCb.setChecked(!binding.yhxyCb.isChecked());
        });
        binding.btSubmit.setOnClickListener(v -> {
            if (binding.yhxyCb.isChecked()) {
                dismiss();
            } else {
                ToastUtil.showToast("请先阅读并同意隐私政策");
            }
        });
        binding.btClose.setOnClickListener(this::exitApp);
    }

    /**
     * privacySet is stored before setContentView, which leads to onViewCreated reading it.
     */
    public PrivacyUpdatePopup(Context context, PrivacySetBean privacySet) {
        super(context);
        this.privacySet = privacySet;
        setContentView(R.layout.popup_privacy_update);
    }
}
