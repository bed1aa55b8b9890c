/*
 * Base screen for the app that runs a fixed startup order. onCreate sets a white status bar with
 * dark icons, takes the layout id, calls super.onCreate, registers the activity with
 * BaseApplication and sets the content. It then calls init, so subclasses find views there. A
 * loading dialog is created lazily and dropped on dismiss. Back presses close that dialog first
 * and, when enabled, turn into an app exit.
 */
package com.dalbelia.basemodule;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.dalbelia.basemodule.request.IBase;
import com.dalbelia.basemodule.utils.KfLinkUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.ExitDialog;
import com.dalbelia.basemodule.widget.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity implements IBase {
    public static final int EXIT_TYPE_DIALOG = 1;
    public static final int EXIT_TYPE_DOUBLE_CLICK = 2;
    protected Context mContext;
    protected BaseActivity mActivity;
    /**
     * exitType only matters once setBackToExit has set backToExit.
     */
    private int exitType=EXIT_TYPE_DOUBLE_CLICK;
    private boolean backToExit=false;
    /**
     * Time in milliseconds of the last back press in double-click mode. Starting at 0 means the
     * first press always shows the hint.
     */
    private long lastTime=0;
    protected LoadingDialog loadView;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * 显示加载等待view
     */
    public void showLoadView() {
        showLoadView("加载中...");
    }

    /**
     * 显示加载等待view
     */
    public void showLoadView(String text) {
        // Created on first use and kept until dismissLoadView sets it back to null.
        if (loadView == null) {
            loadView = new LoadingDialog(this);
        }
        loadView.showLoadView(text);
    }

    public static void setTransparentStatusBar(Activity act) {
        act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /**
     * 隐藏等待view
     */
    public void dismissLoadView() {
        if (loadView != null) {
            loadView.dismiss();
            // Clearing the field makes the next show build a new dialog, and it stops
            // onBackPressed from treating the dialog as open.
            loadView = null;
        }
    }

    /**
     * 传Layout布局ID
     */
    public abstract int getContentView();
    /**
     * Used only when getContentView returns 0 or less. Returning null leaves the activity without
     * content.
     */
    public View getContentBindingView(){
        return null;
    }

    public LoadingDialog getLoadView() {
        return loadView;
    }

    public void hideLoadView() {
        dismissLoadView();
    }

    public abstract void init();

    @Override
    public void logout() {

    }

    @Override
    public void onBackPressed() {
        // While the dialog is showing, back only closes it and the activity stays open.
        if(loadView!=null && loadView.isShowing()){
            hideLoadView();
            return;
        }
        if(backToExit) {
            if(exitType==EXIT_TYPE_DIALOG){
                ExitDialog exitDialog=new ExitDialog(this);
                exitDialog.getTvMessage().setText("是否确定要退出应用？");
                exitDialog.getTvBtnExit().setText("退出");
                exitDialog.show();
            }else {
                long time = System.currentTimeMillis();
                // Exit happens when two presses fall within 1000 ms. With lastTime at 5000, a
                // press at 5800 exits. A press at 6200 instead records 6200 and shows the hint
                // again.
                if (time - lastTime < 1000) {
                    BaseApplication.exitClient();
                } else {
                    lastTime = time;
                    ToastUtil.showToast("双击退出应用！");
                }
            }
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStatusBarColor(Color.WHITE);
        setStatusBarTextColor(true);
        // getContentView runs before super.onCreate and init, so it must not depend on anything
        // init sets up.
        int contentViewId = getContentView();
        super.onCreate(savedInstanceState);
        BaseApplication.activityCreate(this);
        if (contentViewId > 0) {
            setContentView(contentViewId);
        } else {
            View view = getContentBindingView();
            if (view != null) {
                setContentView(view);
            }
        }
        mContext = this;
        mActivity=this;
        // init runs last, after the content view is attached, so findViewById works inside it.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadView();
        BaseApplication.activityDestroy(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        KfLinkUtil.loadKfInfo();
    }

    public void setBackToExit(int exitType) {
        this.backToExit = true;
        this.exitType=exitType;
    }

    public void setFullWindows(boolean noTitleBar,boolean fullScreen) {
        if(noTitleBar){
            // A window feature must be requested before content is set, and onCreate sets content
            // before init.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        }
        if(fullScreen){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        }
    }

    public void setStatusBarColor(int color) {
        Window window = getWindow();
        // Translucent status must be cleared, and system bar backgrounds drawn, for the window to
        // paint the given color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public void setStatusBarTextColor(boolean light){
        Window window=getWindow();
        View v=window.getDecorView();
        if(light){
            // Both branches keep LAYOUT_FULLSCREEN so content lays out under the status bar. Only
            // the light branch asks for dark status-bar icons.
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }else{
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
