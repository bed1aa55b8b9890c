/*
 * Runs the app's four-tab main screen. initView builds the bottom tab bar, links tab clicks to the
 * ViewPager2, starts the pulsing complaint button, and loads the comment switch config and Huawei
 * pay recovery. initData fills the pager with the Home, Learn, Resource and My fragments and logs
 * in after a network check. The tab bar and the pager keep each other in step: a tab click moves
 * the pager, and a page change reselects the tab. A full-screen mask blocks tab clicks while the
 * new-user guide is up, and dismissing the guide hides it.
 */
package com.bralevio.new_print.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.binioter.guideview.GuideBuilder;
import com.daimajia.androidanimations.library.YoYo;
import com.bralevio.new_print.bean.CommentConfigBean;
import com.bralevio.new_print.event.Guide5Event;
import com.bralevio.new_print.event.LoginEvent;
import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.new_print.ui.adapter.FragmentAdapter;
import com.bralevio.new_print.ui.fragment.HomeFragment;
import com.bralevio.new_print.ui.fragment.LearnFragment;
import com.bralevio.new_print.ui.fragment.MyFragment;
import com.bralevio.new_print.ui.fragment.ResourceFragment;
import com.bralevio.new_print.widget.Muti5Component;
import com.bralevio.new_print.widget.MutiBottomComponent;
import com.bralevio.new_print.widget.SpecialTab;
import com.bralevio.print.ui.other.ComplainActivity;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.print.utils.VipSuggestHelp;
import com.bralevio.printer.App;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ActivityNewMainBinding;
import com.pritavo.pay.PayApi;
import com.pritavo.pay.PayRegister;
import com.pritavo.pay.hw.PayResultInfoHw;
import com.pritavo.pay.utils.PayResultListener;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.mode.PageResult;
import com.dalbelia.basemodule.permissionx.PermissionHelper;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.AutoUpDataUtil;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import me.majiajie.pagerbottomtabstrip.NavigationController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import app.fileimport.ImportOption;

public class MainActivity extends BaseViewBindingActivity<ActivityNewMainBinding> {


    /**
     * Pager pages in tab order: 0 Home, 1 Learn, 2 Resource, 3 My. The tab listener casts index 0
     * to HomeFragment.
     */
    private List fragments = new ArrayList<>();
    /**
     * Set in initView. Guide5, setOcclusionVisible, selectTab and the pager callback all call it,
     * so they rely on initView having run.
     */
    private NavigationController tabNavigation;
    private VipSuggestHelp vipSuggestHelp;
    /**
     * Replaced by the first date limit's time windows when the config request finds the switch on
     * and today inside that date range.
     */
    List<CommentConfigBean.ListDTO.DateLimitDTO.TimeLimitDTO> timeLimits = new ArrayList<>();
    private PayApi payApi;
    private YoYo.YoYoString kefPulse;


    /**
     * Runs only on Huawei builds. checkUpdateHw starts the flow, and the hwCheckUpDate callback
     * then queries pending products. Those products are sent to the server through replenishOrder,
     * and each one the server confirms is handed back to sendProduceHw.
     */
    private void initHuaweiPay() {
        if (BaseConstants.isHuawei) {
            payApi = new PayApi(this, "MainActivity", new PayResultListener() {
                @Override
                public void hwCheckUpDate() {
                    payApi.qryWaitSendProduceHw(null);
                }

                @Override
                public void hwWaitSendProductResult(List<PayResultInfoHw> resultInfoHwList) {
                    // An empty list has nothing to reconcile, so no request is sent.
                    if (resultInfoHwList.size() == 0) return;
                    MyHttpRetrofit.replenishOrder(GsonUtils.toJson(resultInfoHwList), new BaseObserver<PageResult<Boolean>>() {
                        @Override
                        public void onSuccess(PageResult<Boolean> result) {
                            // The server's booleans are matched to the pending items by index. A
                            // length mismatch therefore drops the whole batch instead of
                            // delivering against the wrong item.
                            if (result.getList().size() != resultInfoHwList.size()) {
                                LogUtils.showLog("****** 发货结果与待发货数量不一致 ******");
                                return;
                            }
                            for (int i = 0; i < result.getList().size(); i++) {
                                // Example: pending [A, B] with result [true, false] calls
                                // sendProduceHw for A only.
                                if (result.getList().get(i).booleanValue()) {
                                    payApi.sendProduceHw(resultInfoHwList.get(i));
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, Throwable throwable) {
                            LogUtils.showLog("暂无网络");
                        }
                    });
                }
            });
            payApi.checkUpdateHw();
        }
    }

    @Subscribe
    public void Guide5(Guide5Event event) {
        // Switches to the Resource tab, index 2, before the guide is drawn over the screen.
        tabNavigation.setSelect(2);
        showGuide();
    }


    private void startKefAnimation() {
        // Centres the pivot so the scale pulse grows and shrinks around the button's middle. This
        // runs through post from initView, so the width and height are read after setup rather
        // than during it.
        binding.kefTousu.setPivotX(binding.kefTousu.getWidth() / 2.0F);
        binding.kefTousu.setPivotY(binding.kefTousu.getHeight() / 2.0F);
        // Each 800 ms pass scales from 0.9 to 1.0, and REVERSE plays it back. Repeating without
        // end gives a steady 0.9 to 1.0 to 0.9 pulse.
        kefPulse = YoYo.with(new PulseScaleAnimator(this))
                .repeat(YoYo.INFINITE)
                .duration(800)
                .repeatMode(ObjectAnimator.REVERSE)
                .playOn(binding.kefTousu);
    }

    private void showReceivedFile(ImportOption fileOption) {
        LogUtils.showLog("首页接收到文件：" + fileOption.getContent());
        // The received content is wrapped as a FileBean and opened in the file viewer.
        FileBean bean = new FileBean(fileOption.getContent());
        SeeFileActivity.start(mContext, bean);
    }



    private void login(String userId) {
        MyHttpRetrofit.login(userId, new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean result) {
                // The returned login info is stored before the LoginEvent is handed to
                // EventBus.getDefault().postSticky.
                SharedPrefUtil.saveLoginInfo(result);
                EventBus.getDefault().postSticky(new LoginEvent());
            }

            @Override
            public void onComplete(boolean success) {

            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                // Checks connectivity to pick the message. When connected, the request's own error
                // text is shown; when offline, a no-network toast is shown.
                InternetCheckUtil.checkInternet(result -> {
                    if (result) {
                        ToastUtil.showToast(throwable.getMessage());
                    } else {
                        ToastUtil.showToast("无网络，请检查网络");
                    }
                });
            }
        });
    }


    /**
     * Builds one bottom tab with separate icons for the unchecked and checked states, grey text by
     * default and purple text when checked.
     */
    private BaseTabItem createTab(int defaultRes, int checkedRes, String text) {
        SpecialTab specialTab = new SpecialTab(this);
        specialTab.initialize(defaultRes, checkedRes, text);
        specialTab.setTextDefaultColor(getColor(R.color.color_c0c0c0));
        specialTab.setTextCheckedColor(getColor(R.color.color_8757F2));
        return specialTab;
    }

    /**
     * true hides the mask. false first resets to the Home tab and then shows the mask, whose click
     * listener swallows touches on the tabs.
     */
    public void setOcclusionVisible(boolean isShow) {
        if (isShow) {
            binding.mainOcclusion.setVisibility(View.GONE);
        } else {
            tabNavigation.setSelect(0);
            binding.mainOcclusion.setVisibility(View.VISIBLE);
        }
    }

    public void selectTab(int index) {
        tabNavigation.setSelect(index);
    }

    /** Blocks the tab bar with the guide mask while the Home guide runs; showGuide lifts it. */
    public void setNavigationEnabled(boolean enabled) {
        binding.mainOcclusion.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }



    //引导
    public void showGuide() {
        // Anchors the guide on binding.viewType and adds two overlay components. createGuide().show(this)
        // shows it on this activity.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(binding.viewType)
                .setAlpha(150)
                .setHighTargetCorner(0)
                .setOutsideTouchable(true)
                .setOverlayTarget(true)
                .setHighTargetGraphStyle(0);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onDismiss() {
                // Dismissing the guide stores "yd" as false and lifts the tab-blocking mask.
                SharedPrefUtil.saveBoolean("yd", false);
                binding.mainOcclusion.setVisibility(View.GONE);
            }

            @Override
            public void onShown() {

            }
        });
        builder.addComponent(new Muti5Component());
        builder.addComponent(new MutiBottomComponent());
        builder.createGuide().show(this);
    }

    private void autoWxLogin() {
        LoginBean loginInfo = SharedPrefUtil.getLoginInfo();
        boolean payCatalogVisible = SharedPrefUtil.getBoolean("paySwitch", true);
        // The refresh runs only when paySwitch is on (default true), a user is already logged in,
        // and the build is not Huawei. On success the stored login info is replaced; failures are
        // ignored.
        if (payCatalogVisible && loginInfo.isLogin() && !BaseConstants.isHuawei) {
            MyHttpRetrofit.wxLogin(
                    loginInfo.getImg(),
                    loginInfo.getUserName(),
                    loginInfo.getOpenId(),
                    new BaseObserver<LoginBean>() {

                        @Override
                        public void onSuccess(LoginBean result) {
                            SharedPrefUtil.saveLoginInfo(result);
                        }

                        @Override
                        public void onComplete(boolean success) {

                        }

                        @Override
                        public void onFailure(int code, Throwable throwable) {

                        }
                    });
        }
    }

    @Override
    public void initData() {
        // The add order fixes the page index that each tab maps to.
        fragments.add(new HomeFragment());
        fragments.add(new LearnFragment());
        fragments.add(new ResourceFragment());
        fragments.add(new MyFragment());


        setStatusBarColor(getResources().getColor(R.color.color_f6f7f8));
        setStatusBarTextColor(true);


        FragmentAdapter viewPagerAdapter = new FragmentAdapter(this, fragments);
        binding.mainVp.setAdapter(viewPagerAdapter);
        // Swiping is turned off, so pages change only through setCurrentItem from the tab
        // listener.
        binding.mainVp.setUserInputEnabled(false);
        // Keeps all four pages alive, so switching tabs does not recreate fragments.
        binding.mainVp.setOffscreenPageLimit(fragments.size());
        binding.mainVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar on the page that is now showing.
                tabNavigation.setSelect(position);
                // Home (0) and My (3) use the f6f7f8 status bar colour, and the other pages use
                // white. Every branch passes true to setStatusBarTextColor.
                if (position == 0) {
                    setStatusBarColor(getResources().getColor(R.color.color_f6f7f8));
                    setStatusBarTextColor(true);

                } else if (position == 3) {
                    setStatusBarColor(getResources().getColor(R.color.color_f6f7f8));
                    setStatusBarTextColor(true);
                } else {
                    setStatusBarColor(Color.WHITE);
                    setStatusBarTextColor(true);
                }
            }
        });
        InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
            @Override
            public void result(boolean isConnect) {
                if (isConnect) {
                    // Appending "" turns the stored userId into a String.
                    String userId = SharedPrefUtil.getLoginInfo().getUserId() + "";
                    // With paySwitch off, login runs with the stored id even when nobody is logged
                    // in. With it on, login runs only for a user who is already logged in.
                    if (!SharedPrefUtil.getBoolean("paySwitch", true)) {
                        login(userId);
                    } else {
                        if (SharedPrefUtil.getLoginInfo().isLogin()) {
                            login(userId);
                        }
                    }
                } else {
                    ToastUtil.showToast("无网络，请检查网络");
                }
            }
        });
        // A pending picked file is opened once, then cleared so a later initData does not open it
        // again.
        if (App.pickerBean != null){
            SeeFileActivity.start(mContext, App.pickerBean);
            App.pickerBean = null;
        }

        InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
            @Override
            public void result(boolean isConnect) {
            }
        });
        // The update check runs only when update info was already loaded into BaseConstants.
        if (BaseConstants.sUpDataInfo != null) {
            AutoUpDataUtil.checkUpData(mActivity, BaseConstants.sUpDataInfo, (status, msg) -> onAutoUpdateResult(status, msg));
        }
    }

    /**
     * Parses all three strings with the given pattern and treats both ends of the range as
     * inclusive. Example with "HH:mm:ss": start 09:00:00, end 18:00:00, check 18:00:00 is not
     * after the end, so the result is true.
     */
    public static boolean isDateInRange(String startDate, String checkDate, String endDate, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            Date checkDateObj = sdf.parse(checkDate);
            Date startDateObj = sdf.parse(startDate);
            Date endDateObj = sdf.parse(endDate);

            return !(checkDateObj.before(startDateObj) || checkDateObj.after(endDateObj));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any parse failure is printed and reported as out of range.
        return false;
    }

    @Override
    public void initView() {
        setBackToExit(EXIT_TYPE_DOUBLE_CLICK);
        EventBus.getDefault().register(this);
        tabNavigation = binding.pnv.custom()
                .addItem(createTab(R.mipmap.untab1, R.mipmap.tab1, "首页"))
                .addItem(createTab(R.mipmap.untab2, R.mipmap.tab2, "学习"))
                .addItem(createTab(R.mipmap.untab3, R.mipmap.tab3, "资源库"))
                .addItem(createTab(R.mipmap.untab4, R.mipmap.tab4, "我的"))
                .build();

        // The listener only logs. Its job is to take clicks on the mask so they never reach the
        // tab bar underneath.
        binding.mainOcclusion.setOnClickListener(v -> {
            LogUtils.showLog("新手引导蒙层未结束, 不能点击Tab页");
        });
        binding.mainOcclusion.setVisibility(View.GONE);
        tabNavigation.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Moves the pager without animation.
                binding.mainVp.setCurrentItem(index, false);
                // HomeFragment is notified only when the user returns to tab 0 from another tab.
                // Example: old 2, index 0 notifies; old 0, index 0 or any other index returns
                // early.
                if (index != 0 || old == 0 || fragments == null || fragments.isEmpty()) return;
                Fragment fragment = (Fragment) fragments.get(0);
                if (!(fragment instanceof HomeFragment)) {
                    return;
                }
                ((HomeFragment) fragment).notifyPageSelected();
            }


        });

        // The VIP suggestion is shown only when paySwitch is on and the build is not Huawei.
        // onResume uses this field to hide the loading view while the dialog is open.
        boolean payCatalogVisible = SharedPrefUtil.getBoolean("paySwitch");
        if (payCatalogVisible && !BaseConstants.isHuawei) {
            vipSuggestHelp = new VipSuggestHelp(this);
            vipSuggestHelp.show();
        }
        initHuaweiPay();
        // A click that ends a drag of the floating button does not open the complaint page
        binding.kefTousu.setOnClickListener(v -> {
            if (!binding.kefTousu.getDrag()) {
                startActivity(new Intent(mActivity, ComplainActivity.class));
            }
        });
        // Posted so that startKefAnimation reads the button's size after initView has returned.
        binding.kefTousu.post(this::startKefAnimation);

        InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
            @Override
            public void result(boolean isConnect) {
                if (isConnect) {

                } else {
                    ToastUtil.showToast("无网络，请检查网络");
                }
            }
        });

        // Only the first config entry and its first date limit are read. A null bean leaves
        // switchState unchanged.
        MyHttpRetrofit.getCommentConfig(new BaseObserver<CommentConfigBean>() {
            @Override
            public void onSuccess(CommentConfigBean bean) {
                if (bean == null) return;
                if (bean.getList().get(0).getSwitchState()) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String currentDate = simpleDateFormat.format(Calendar.getInstance().getTime());
                    // Both dates use yyyy-MM-dd, so the inclusive check compares whole days.
                    boolean dateInRange = isDateInRange(bean.getList().get(0).getDateLimit().get(0).getStartDay(), currentDate, bean.getList().get(0).getDateLimit().get(0).getEndDay(), "yyyy-MM-dd");
                    if (dateInRange) {
                        SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm:ss");
                        String currentTime = simpleTimeFormat.format(Calendar.getInstance().getTime());
                        timeLimits = bean.getList().get(0).getDateLimit().get(0).getTimeLimit();
                        // Time windows are checked in order, and the first one containing the
                        // current time sets switchState and stops the loop. Example: windows
                        // 08:00:00–12:00:00 and 14:00:00–18:00:00 with a current time of 15:30:00
                        // match on the second window.
                        for (int i = 0; i < timeLimits.size(); i++) {
                            boolean timeInRange = isDateInRange(timeLimits.get(i).getStartTime(), currentTime, timeLimits.get(i).getEndTime(), "HH:mm:ss");
                            if (timeInRange) {
                                BaseConstants.switchState = true;
                                break;
                            }
                        }
                    }

                } else {
                    // A switch that is off clears the global flag.
                    BaseConstants.switchState = false;
                }

            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                ToastUtil.showToast(throwable.getMessage());
            }
        });

        autoWxLogin();
    }

    public static void onAutoUpdateResult(boolean status, String msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pay register sees the result before the fragments do.
        PayRegister.onActivityResult(this, requestCode, resultCode, data);
        // Every fragment the manager currently holds gets the same request and result codes, so
        // each one filters for its own request.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList.size() > 0) {
            for (Fragment fragment : fragmentList) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (kefPulse != null) kefPulse.stop();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void openFile(ImportOption fileInfo) {
        // Taken once, so a later MainActivity does not open the same file again.
        EventBus.getDefault().removeStickyEvent(fileInfo);
        // Asks for manage-storage access through PermissionHelper. The file opens only from that
        // callback.
        PermissionHelper.requestManagerStorage(mActivity, () -> showReceivedFile(fileInfo));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.showLog("二次进入首页");
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the VIP suggestion dialog is showing, the loading view is hidden so it does not
        // stay on screen under the dialog.
        if (vipSuggestHelp != null) {
            if (vipSuggestHelp.isSuggestDialogShowing()) {
                hideLoadView();
            }
        }
    }
}
