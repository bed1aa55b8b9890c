/*
 * BaseActivity that shows a web page. The subclass names its layout, the ids of its WebView and
 * progress bar, and the address; init finds the views, enables scripts and storage, keeps links
 * inside the WebView, shows the load progress and loads getUrl(). Back goes back in the page
 * history before it leaves the screen.
 */
package com.dalbelia.basemodule;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public abstract class BaseWebViewActivity extends BaseActivity {
    protected WebView webView;
    protected ProgressBar progressBar;

    public abstract int getWebViewId();

    public abstract int getProgressBarId();

    public abstract String getUrl();

    @Override
    public void init() {
        webView = findViewById(getWebViewId());
        progressBar = findViewById(getProgressBarId());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressBar != null) progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar != null) progressBar.setProgress(newProgress);
            }
        });
        String url = getUrl();
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
