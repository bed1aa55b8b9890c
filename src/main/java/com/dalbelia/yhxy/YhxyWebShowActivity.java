/*
 * A BaseWebViewActivity for built-in pages such as the user agreement. launch puts the title and
 * URL into intent extras, getUrl reads the URL back for the base class, and init sets a white
 * status bar, the title text and the back button. The layout, web view and progress bar ids all
 * come from the yhxy_dialog_web layout.
 */
package com.dalbelia.yhxy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dalbelia.basemodule.BaseWebViewActivity;

/**
 * 系统内置WEB页面，用户协议等
 */
public class YhxyWebShowActivity extends BaseWebViewActivity {

    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, YhxyWebShowActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.yhxy_dialog_web;
    }

    @Override
    public int getWebViewId() {
        return R.id.webView;
    }

    @Override
    public int getProgressBarId() {
        return R.id.progressBar;
    }

    @Override
    public String getUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public void init() {
        // The base init runs first, before this screen sets up its title and back button.
        super.init();

        setStatusBarColor(Color.WHITE);
        setStatusBarTextColor(true);

        TextView textView = this.findViewById(R.id.tvTitle);
        View imgBtnBack = this.findViewById(R.id.imgBtnBack);
        imgBtnBack.setOnClickListener(v -> onBackPressed());

        textView.setText(getIntent().getStringExtra("title"));
    }

}
