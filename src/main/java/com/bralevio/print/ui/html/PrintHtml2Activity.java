/*
 * Web page printing screen built on BaseWebViewActivity. It loads an optional URL passed by the
 * caller, and the user can type another address and move back and forward through history. Two
 * print buttons first require login, then VIP status, before handing the web view to
 * PrinterHelp2.printWeb. init calls super.init() before anything else and then uses the inherited
 * webView. Addresses without a recognised scheme get baseParam put in front.
 */
package com.bralevio.print.ui.html;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.new_print.ui.activity.VipCenterActivity;
import com.bralevio.print.LoginActivity;
import com.bralevio.print.helps.PrinterHelp2;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.BaseWebViewActivity;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

public class PrintHtml2Activity extends BaseWebViewActivity {

    /**
     * Scheme prefix put before typed or passed addresses that carry no scheme.
     */
    private String baseParam="https://";
    /**
     * Fallback address. A "localUrl" extra replaces it in init, getUrl returns it, and
     * loadHtmlFile uses it when both the text and the hint are empty.
     */
    private String defaultUrl = "www.baidu.com";
    private EditText editHtml;
    private ImageView imgBtnHtmlBack, imgBtnHtmlNext;

    /**
     * Starts with a shared-element transition. The "sousuo" name must match the transition name of
     * the matching view in the target layout, or no transition is shown.
     */
    public static void startAnimation(Activity mActivity, View view, String url) {
        Intent intent = new Intent(mActivity, PrintHtml2Activity.class);
        if (!TextUtils.isEmpty(url))
            intent.putExtra("localUrl", url);
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, view, "sousuo");
        mActivity.startActivity(intent, optionsCompat.toBundle());
    }


    public static void startAnimation(Activity mActivity,String url) {
        Intent intent = new Intent(mActivity, PrintHtml2Activity.class);
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("localUrl", url);
        }
        mActivity.startActivity(intent);
    }

    /**
     * Hides the keyboard for whichever view has focus. If nothing has focus, it does nothing, and
     * any exception is silently ignored.
     */
    private void hindSoftInputTwo() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getCurrentFocus();
            if (imm != null && view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }

        } catch (Exception e) {
        }
    }

    @Override
    public int getWebViewId() {
        return R.id.webView;
    }

    @Override
    public int getContentView() {
        return R.layout.act_print_html2;
    }

    @Override
    public int getProgressBarId() {
        return R.id.progressBar;
    }

    @Override
    public String getUrl() {
        return defaultUrl;
    }


    @Override
    public void init() {
        super.init();
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("网页打印");
        findViewById(R.id.back_bt).setOnClickListener(v -> finish());
        ShapeTextView submit = findViewById(R.id.bt_submit);
        // A user who is not logged in is sent to login; on success, performClick runs this handler
        // again so the VIP check follows. Without VIP, printing happens only if the VIP screen
        // reports success.
        submit.setOnClickListener(submit1 -> {
            if (!SharedPrefUtil.getLoginInfo().isLogin()) {
                LoginActivity.start(mContext, new LoginActivity.ICallback() {
                    @Override
                    public void loginResult(boolean success) {
                        if (success) {
                            submit.performClick();
                        }
                    }
                });
                return;
            }
            if (!SharedPrefUtil.getLoginInfo().isVip(true)) {
                VipCenterActivity.start(mContext, new VipCenterActivity.VipResultListener() {
                    @Override
                    public void vipResult(boolean isOk) {
                        if (isOk) {
                            PrinterHelp2.printWeb(PrintHtml2Activity.this, webView);
                        }
                    }
                });
            } else {
                PrinterHelp2.printWeb(PrintHtml2Activity.this, webView);
            }
        });
        View goWeb = findViewById(R.id.goWeb);
        findViewById(R.id.tvBtnPrint);
        View print_img = findViewById(R.id.imgBtnPrint);
        editHtml = findViewById(R.id.edit_html);
        View imgBtnBack = findViewById(R.id.imgBtnBack);
         View imgBtnClear = findViewById(R.id.imgBtnClear);
        imgBtnHtmlBack = findViewById(R.id.imgBtnHtmlBack);
        imgBtnHtmlNext = findViewById(R.id.imgBtnHtmlNext);

        imgBtnBack.setOnClickListener(v -> onBackPressed());
        imgBtnClear.setOnClickListener(v -> editHtml.setText(""));
        goWeb.setOnClickListener(v -> loadHtmlFile());
        // Returning false lets the key event still reach the EditText after the address loads on
        // Enter down.
        editHtml.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                loadHtmlFile();
            }
            return false;
        });
        String localUrl = getIntent().getStringExtra("localUrl");

        // The passed URL is shown as the hint, so an empty address bar still loads it through
        // loadHtmlFile's hint fallback.
        if (!TextUtils.isEmpty(localUrl)) {
            defaultUrl = localUrl;
            editHtml.setHint(localUrl);
        } else {
            editHtml.setFocusable(true);
        }
        /*
         * 本地文件加载方式
         */
        if (defaultUrl.startsWith("http")) {
            webView.loadUrl(defaultUrl);
        } else if (defaultUrl.startsWith("file:")) {
            webView.loadUrl(defaultUrl);
        } else {
            // Neither "http" nor "file:": a bare host name such as one typed without a scheme is
            // loaded as baseParam plus that name.
            webView.loadUrl(baseParam + defaultUrl);
        }

        // Icons are refreshed after each tap, whether or not history allowed the move.
        imgBtnHtmlBack.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            }
            refreshBackAndForward();
        });
        imgBtnHtmlNext.setOnClickListener(v -> {
            if (webView.canGoForward()) {
                webView.goForward();
            }
            refreshBackAndForward();
        });

        // This button differs from bt_submit in two ways. Without VIP it opens the VIP screen with
        // no callback, so nothing prints afterwards. With VIP it prints only when the "paySwitch"
        // preference is true and otherwise shows a toast.
        print_img.setOnClickListener(view -> {
            if (!SharedPrefUtil.getLoginInfo().isLogin()) {
                LoginActivity.start(mContext, new LoginActivity.ICallback() {
                    @Override
                    public void loginResult(boolean success) {
                        if (success) {
                            print_img.performClick();
                        }
                    }
                });
                return;
            }
            LoginBean loginBean = SharedPrefUtil.getLoginInfo();
            if (!loginBean.isLogin()) {
                showLoginDialog();
            } else {
                if (!loginBean.isVip(true)) {
                    VipCenterActivity.start(mContext, null);
                } else {
                    if (SharedPrefUtil.getBoolean("paySwitch")) {
                        PrinterHelp2.printWeb(PrintHtml2Activity.this, webView);
                    } else {
                        ToastUtil.showToast("暂不支持打印该网页");
                    }
                }
            }
        });
    }


    private void loadHtmlFile() {

        String url = editHtml.getText().toString();
        if (TextUtils.isEmpty(url)) {
            url = editHtml.getHint().toString();

            if (TextUtils.isEmpty(url)) {
                url = defaultUrl;
            }
        }

        hindSoftInputTwo();
        if (!url.startsWith(baseParam) && !url.startsWith("http://") && !url.startsWith("file:")) {
            webView.loadUrl(baseParam + url);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Each button shows one of two icons depending on whether the web view has history in that
     * direction.
     */
    private void refreshBackAndForward() {
        if (webView.canGoBack()) {
            imgBtnHtmlBack.setImageResource(R.drawable.html_lzf);
        } else {
            imgBtnHtmlBack.setImageResource(R.drawable.html_zf);
        }
        if (webView.canGoForward()) {
            imgBtnHtmlNext.setImageResource(R.drawable.html_lyf);
        } else {
            imgBtnHtmlNext.setImageResource(R.drawable.html_yf);
        }
    }

    /**
     * Opens LoginActivity directly with no result callback, unlike the print buttons' login path.
     */
    public void showLoginDialog() {
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    /**
     * Turns a local path into a file URL: "/sdcard/a.html" becomes "file:/sdcard/a.html", which
     * init's "file:" branch loads unchanged.
     */
    public static void startActivity(Activity mActivity, String url) {
        Intent intent = new Intent(mActivity, PrintHtml2Activity.class);
        intent.putExtra("localUrl", "file:" + url);
        mActivity.startActivity(intent);
    }
}
