/*
 * Drives the home screen: it fetches grade types and top-level categories over the network, turns
 * the categories into tabs, and for the selected tab fills a five-column sub-type grid and a
 * content list. Function buttons pass through handleFunctionClick, which applies the permission
 * check each type needs, then startFunction opens the matching activity. A background
 * FileCountTask scans local folders and posts badge counts back to the UI thread. A first-use
 * guide runs in four chained steps that share guideController. initView must create the adapters,
 * mainTypePopup and errorBinding before the network callbacks started by initData arrive, because
 * those callbacks use them.
 */
package com.bralevio.new_print.ui.fragment;

import com.bralevio.new_print.bean.ContentDetailsBean;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.binioter.guideview.GuideBuilder;
import com.binioter.guideview.Guide;
import com.google.android.material.tabs.TabLayout;
import com.bralevio.new_print.bean.MainTypeBean;
import com.bralevio.new_print.bean.TopDataBean;
import com.bralevio.new_print.event.Guide5Event;
import com.bralevio.new_print.event.GuideMissEvent;
import com.bralevio.new_print.event.PopupDataEvent;
import com.bralevio.new_print.event.PopupTypeEvent;
import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.new_print.ui.activity.MainActivity;
import com.bralevio.new_print.ui.activity.NewSearchActivity;
import com.bralevio.new_print.ui.activity.PrintHelpActivity;
import com.bralevio.new_print.ui.activity.VipCenterActivity;
import com.bralevio.new_print.ui.adapter.HomeContentAdapter;
import com.bralevio.new_print.ui.adapter.TopTypeAdapter;
import com.bralevio.new_print.ui.input.FunctionType;
import com.bralevio.new_print.ui.popup.MainTypePopup;
import com.bralevio.new_print.widget.Muti2Component;
import com.bralevio.new_print.widget.Muti3Component;
import com.bralevio.new_print.widget.Muti4Component;
import com.bralevio.new_print.widget.MutiBottomComponent;
import com.bralevio.new_print.widget.MutiComponent;
import com.bralevio.new_print.widget.MutiTopComponent;
import com.bralevio.print.LoginActivity;
import com.bralevio.print.ui.file.FileSearchActivity;
import com.bralevio.print.ui.html.PrintHtmlActivity;
import com.bralevio.print.ui.idprint.PrintIDActivity;
import com.bralevio.print.ui.material.MaterialActivity;
import com.bralevio.print.ui.other.PrintFindHelpActivity;
import com.bralevio.print.ui.other.PrintTestActivity;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.print.ui.other.YhxyFanKuiDetailActivity;
import com.bralevio.print.ui.photo.PrintPhotoFunSelectActivity;
import com.bralevio.print.ui.photo.PrintQuestionActivity;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.FragmentHomeBinding;
import com.m7.imkfsdk.KfHelp;
import com.study.filebrowser.FileBrowserApi;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.callback.ResultCallback;
import com.dalbelia.basemodule.databinding.MultiplyErrorLayoutBinding;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.mode.PageResult;
import com.dalbelia.basemodule.permissionx.PermissionHelper;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.FileUtils;
import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.PermissionManagerStorageUtils;
import com.dalbelia.basemodule.utils.PermissionUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.cameramodule.smartcrop.SmartCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import razerdp.basepopup.BasePopupSDK;
import razerdp.basepopup.BasePopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.fileimport.FileTypeUtils;

import com.bralevio.new_print.cache.GradeTypeCache;
import com.bralevio.new_print.data.typecache.MainTypeCache;

public class HomeFragment extends BaseViewBindingFragment<FragmentHomeBinding> {
    public TopTypeAdapter topTypeAdapter;
    public HomeContentAdapter contentAdapter;
    /**
     * Holds the TopDataBean list from the last successful loadTopData; tab positions index into
     * it. It stays empty until a top-data response succeeds, and onResume uses that emptiness to
     * retry the load.
     */
    public List topDataList = new ArrayList<>();
    /**
     * Written on every tab selection; the shown code only reads it to check whether a tab other
     * than the first was chosen.
     */
    public int selectIndex = 0;
    public MainTypePopup mainTypePopup;
    /**
     * Non-null from the first guide step until the last step is dismissed in showIconGuide. btType
     * ignores clicks while it is set, and many handlers call dismiss() on it when it is non-null.
     */
    public Guide guideController;

    /**
     * Receives PopupTypeEvent, the same event type that loadGradeTypes and reloadGradeTypes pass
     * to EventBus.getDefault().post after refreshing the cache, and rebuilds the tabs from fresh top data.
     */
    @Subscribe
    public void getType(PopupTypeEvent popupTypeEvent) {
        loadTopData();
    }

    /**
     * Receives PopupDataEvent and refetches the grade types; that refetch then posts
     * PopupTypeEvent, which reloads the top data.
     */
    @Subscribe
    public void getType(PopupDataEvent popupDataEvent) {
        reloadGradeTypes();
    }

    /**
     * Refreshes GradeTypeCache without touching mainTypePopup, unlike loadGradeTypes. On failure
     * nothing happens and the cache keeps its previous list.
     */
    public void reloadGradeTypes() {
        MyHttpRetrofit.getGradeType(new BaseObserver<PageResult<MainTypeBean>>() {
            @Override
            public void onSuccess(PageResult<MainTypeBean> result) {
                GradeTypeCache.gradeTypes = MainTypeCache.typeList = result.getList();
                // Posting this event reaches getType(PopupTypeEvent) above, so a successful
                // refetch is always followed by loadTopData.
                EventBus.getDefault().post(new PopupTypeEvent());
            }

            @Override
            public void onFailure(int code, Throwable e) {

            }

            @Override
            public void onComplete(boolean isSuccess) {

            }
        });
    }

    /**
     * Calls dismiss() on any active guide before opening the help screen.
     */
    private void onHelpClick(View view) {
        if (guideController != null)
            guideController.dismiss();
        startActivity(new Intent(mContext, PrintFindHelpActivity.class));
    }

    /**
     * Not logged in: the login screen opens with onLoginResult as its callback, and the test page
     * opens only after a successful login. Logged in: the test page opens directly.
     */
    private void onPrintTestClick(View view) {
        if (guideController != null)
            guideController.dismiss();
        if (!SharedPrefUtil.getLoginInfo().isLogin()) {
            LoginActivity.start(getContext(), this::onLoginResult);
        } else {
            startActivity(new Intent(mContext, PrintTestActivity.class));
        }
    }

    private void onContainerClick(View view) {
        if (guideController != null)
            guideController.dismiss();
    }

    /**
     * Returns true so the long press is consumed and no click follows it; onLongPressAction has an
     * empty body.
     */
    public final boolean onContainerLongClick(View view) {
        onLongPressAction();
        return true;
    }
    /**
     * Set by captureImage and read in onActivityResult, so the capture path survives the camera
     * round trip.
     */
    public File captureFile;
    /**
     * Identifies the camera result; the crop step started from onActivityResult uses request code
     * 100, so the two results are told apart.
     */
    public int scanRequestCode = 10003;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("captureFile") != null) {
            captureFile = new File(savedInstanceState.getString("captureFile"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureFile != null) outState.putString("captureFile", captureFile.getPath());
    }

    /**
     * Builds a target file in the app cache dir named immqy_ plus a fourteen-digit yyyyMMddHHmmss
     * stamp plus .jpg, so each second gets its own file, then asks the camera app to write there.
     */
    public void captureImage() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 创建存储图片的文件
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String fileName = String.format("immqy_%s.jpg", simpleDateFormat.format(new Date(System.currentTimeMillis())));
        captureFile = new File(BasePopupSDK.getApplication().getCacheDir(), fileName); // 使用应用的缓存目录

        // FileProvider.getUriForFile throws IllegalArgumentException when no provider matches this
        // authority (package name plus ".provider") or when the cache path is not among its
        // configured paths.
        Uri imageUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", captureFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri); // 指定保存到的文件路径
        // The result comes back through onActivityResult with scanRequestCode.
        startActivityForResult(intent, scanRequestCode);
    }

    public final void onLongPressAction() {
    }

    @Override
    public void initData() {
        // Both requests run at the same time and their order is not fixed. loadTopData labels
        // tvType from whatever GradeTypeCache holds when its response arrives. The grade-type
        // success then posts PopupTypeEvent, which reloads the top data against the fresh cache.
        loadGradeTypes();
        loadTopData();
    }

    /**
     * Requests CAMERA with an explanatory tip built from the app name. When granted it goes
     * straight to captureImage; when denied it only shows a toast.
     */
    public final void requestCameraPermission() {
        List<PermissionUtils.PermissionTip> list = new ArrayList<>();
        list.add(new PermissionUtils.PermissionTip(Manifest.permission.CAMERA, "相机权限使用说明", LazyUtils.getAppName(BaseApplication.getApp()) + "申请向您获取相机权限，需要使用相机拍摄照片用于打印"));
        PermissionUtils.requestPermission(mActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void callback(boolean permisson) {
                if (permisson) {
                    captureImage();
                } else {
                    ToastUtil.showToast("权限不足，无法进行拍照");
                }
            }
        }, list);
    }

    public final void handleFunctionClick(FunctionType type) {
        // These eight types need no storage permission and start at once.
        if (type == FunctionType.Web || type == FunctionType.PrintModel || type == FunctionType.PrintHelp
                || type == FunctionType.PrintPhoto || type == FunctionType.PrintCard
                || type == FunctionType.PrintQuestion || type == FunctionType.PrintScan
                || type == FunctionType.PrintWeb
        ) {
            startFunction(type);
        } else if (type == FunctionType.Photo || type == FunctionType.Location) {
            // Photo and Location start only from the PermissionHelper callback, which this code
            // forwards without checking any result.
            PermissionHelper.requestManagerStorage(mActivity, () -> startFunctionAfterPermission(type));
        } else {
            // Every other type, such as WeiXin, QQ, Word, PrintWord, Search and LocationBrowser,
            // goes through PermissionManagerStorageUtils. A denial starts nothing and only calls
            // dismiss() on an active guide.
            PermissionManagerStorageUtils.checkPermission(mActivity, new ResultCallback() {
                @Override
                public void onResult(boolean permission) {
                    if (permission) {
                        startFunction(type);
                    } else if (guideController != null) {
                        guideController.dismiss();
                    }
                }
            });
        }
    }

    /**
     * topid is the TopDataBean id turned into a string, so an id of 7 is sent as "7". Success
     * replaces the whole content list; failure installs the shared error layout as the adapter's
     * empty view. Both paths hide the loading view shown by loadTopData or the tab listener.
     */
    public void loadBottomData(String topid) {
        MyHttpRetrofit.getHomeBottomData(topid, new BaseObserver<PageResult<ContentDetailsBean>>() {
            @Override
            public void onSuccess(PageResult result) {
                contentAdapter.setList(result.getList());
                hideLoadView();
            }

            @Override
            public void onFailure(int code, Throwable e) {
                contentAdapter.setEmptyView(errorBinding.getRoot());
                hideLoadView();
            }

            @Override
            public void onComplete(boolean isSuccess) {

            }
        });
    }

    /**
     * Inflated once in initView without a parent so that it can serve as the adapter's empty view;
     * its retry button reloads the top data, not just the content list.
     */
    public MultiplyErrorLayoutBinding errorBinding;

    /**
     * Shows the loading view; loadBottomData hides it after success, and onFailure here hides it
     * after failure.
     */
    public void loadTopData() {
        showLoadView();
        MyHttpRetrofit.getHomeTopData(new BaseObserver<PageResult<TopDataBean>>() {
                    @Override
                    public void onSuccess(PageResult<TopDataBean> result) {
                        binding.contentView.setVisibility(View.VISIBLE);
                        binding.defaultLayout.setVisibility(View.GONE);
                        if (result.getList().isEmpty()) {
                            topDataList = result.getList();
                            binding.tlFl.removeAllTabs();
                            topTypeAdapter.setList(new ArrayList<>());
                            contentAdapter.setList(new ArrayList<>());
                            hideLoadView();
                            return;
                        }
                        // Finds the grade entry whose gradeId equals the first top item's gradeId
                        // and shows its name in tvType. The loop does not stop at a match, so the
                        // last matching entry across all grade types wins.
                        for (Object typeItem : GradeTypeCache.gradeTypes) {
                            for (MainTypeBean.GradeTypeListDTO listDTO : ((MainTypeBean) typeItem).getGradeTypeList()) {
                                if (listDTO.getGradeId().equals(result.getList().get(0).getGradeId())) {
                                    binding.tvType.setText(listDTO.getName());
                                }
                            }
                        }
                        // Assigned before the tabs are added. Adding the first tab to the emptied
                        // TabLayout selects it, which runs the initView listener, and that
                        // listener indexes topDataList.
                        topDataList = result.getList();
                        binding.tlFl.removeAllTabs();
                        // Each tab gets the custom home_tab_layout; only index 0 gets the selected
                        // styling, so the other tabs start unselected.
                        for (int i = 0; i < result.getList().size(); i++) {
                            TabLayout.Tab tab = binding.tlFl.newTab();
                            tab.setCustomView(R.layout.home_tab_layout);
                            ((TextView) tab.getCustomView().findViewById(R.id.tv_fl)).setText(result.getList().get(i).getName());
                            binding.tlFl.addTab(tab);
                            // 手动设置第一个 Tab 为选中状态
                            tabLayout(binding.tlFl.getTabAt(i), i == 0);
                        }
                        // The grid gets the first category's sub-types. rvFl visibility is not
                        // changed here; only the tab listener hides it for an empty list.
                        topTypeAdapter.setList(result.getList().get(0).getLibDataTypeData());
                        // Loads the content list for the first category; that call's callbacks
                        // hide the loading view.
                        loadBottomData(result.getList().get(0).getTopDataId() + "");
                    }

                    // Failure swaps in the default layout and hides the loading view. The retry
                    // buttons and onResume can restart the load.
                    @Override
                    public void onFailure(int code, Throwable e) {
                        binding.contentView.setVisibility(View.GONE);
                        binding.defaultLayout.setVisibility(View.VISIBLE);
                        hideLoadView();
                    }

                    @Override
                    public void onComplete(boolean isSuccess) {

                    }
                }
        );
    }

    /**
     * Styles a tab's custom view. Selected: dark color, 18sp, fake bold, icon VISIBLE. Unselected:
     * grey, 14sp, regular, icon INVISIBLE. INVISIBLE still reserves the icon's space, so a tab's
     * layout space stays the same whether or not it is selected.
     */
    private void tabLayout(TabLayout.Tab tab, boolean b) {
        TextView tvFl = tab.getCustomView().findViewById(R.id.tv_fl);
        ImageView ivFl = tab.getCustomView().findViewById(R.id.iv_fl);
        if (b) {
            tvFl.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
            // 切换字体大小
            tvFl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18); // 选中时字体大小
            tvFl.getPaint().setFakeBoldText(true); // 选中时加粗
            ivFl.setVisibility(View.VISIBLE); // 显示图标
        } else {
            tvFl.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            tvFl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14); // 未选中时字体大小
            tvFl.getPaint().setFakeBoldText(false); // 未选中时不加粗
            ivFl.setVisibility(View.INVISIBLE); // 隐藏图标
        }
    }

    /**
     * Runs at startup. It fills the cache and the popup, then posts PopupTypeEvent so the top data
     * reloads for the current grade.
     */
    public void loadGradeTypes() {
        MyHttpRetrofit.getGradeType(new BaseObserver<PageResult<MainTypeBean>>() {
            @Override
            public void onSuccess(PageResult<MainTypeBean> result) {
                GradeTypeCache.gradeTypes = MainTypeCache.typeList = result.getList();
                mainTypePopup.showList(result.getList());
                EventBus.getDefault().post(new PopupTypeEvent());
                // The "type" flag defaults to true, so on the first launch the popup opens once
                // and the flag is stored as false. Dismissing that popup is what can start the
                // guide chain.
                if (SharedPrefUtil.getBoolean("type", true)) {
                    SharedPrefUtil.saveBoolean("type", false);
                    mainTypePopup.showPopupWindow();
                }
            }

            @Override
            public void onFailure(int code, Throwable e) {

            }

            @Override
            public void onComplete(boolean isSuccess) {

            }
        });
    }

    @Override
    public void initView() {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        contentAdapter = new HomeContentAdapter();
        binding.rvHomeContent.setAdapter(contentAdapter);
        binding.rvHomeContent.setLayoutManager(new LinearLayoutManager(getContext()));
        topTypeAdapter = new TopTypeAdapter();
        binding.rvFl.setAdapter(topTypeAdapter);
        // Five columns with vertical scrolling disabled, so the sub-type grid does not scroll on
        // its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5) {
            // 设置为不可滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Inflated with a null parent because the adapter will attach it later as its empty view.
        errorBinding = MultiplyErrorLayoutBinding.bind(LayoutInflater.from(mContext).inflate(com.dalbelia.basemodule.R.layout.multiply_error_layout, null));
        binding.rvFl.setLayoutManager(gridLayoutManager);
        binding.tlFl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectIndex = tab.getPosition();
                // Choosing any tab except the first calls dismiss() on an active guide.
                if (selectIndex != 0 && guideController != null) {
                    guideController.dismiss();
                }
                tabLayout(tab, true);
                if (topTypeAdapter != null) {
                    topTypeAdapter.setList(((TopDataBean) topDataList.get(tab.getPosition())).getLibDataTypeData());
                    // A category with no sub-types hides the grid entirely instead of leaving an
                    // empty area.
                    if (((TopDataBean) topDataList.get(tab.getPosition())).getLibDataTypeData().size() == 0) {
                        binding.rvFl.setVisibility(View.GONE);
                    } else {
                        binding.rvFl.setVisibility(View.VISIBLE);
                    }
                }
                // Shows the loading view for every switch; loadBottomData hides it in both
                // callbacks.
                showLoadView();
                loadBottomData(((TopDataBean) topDataList.get(tab.getPosition())).getTopDataId() + "");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Resets the styling of the tab being left, so only one tab looks selected.
                tabLayout(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.btWx.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // WeiXin is not in the no-permission group, so it goes through the storage check
                // first.
                handleFunctionClick(FunctionType.WeiXin);
            }
        });
        binding.btQq.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                handleFunctionClick(FunctionType.QQ);
            }
        });
        binding.btTp.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                handleFunctionClick(FunctionType.Photo);
            }
        });
        binding.btWy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                handleFunctionClick(FunctionType.Web);
            }
        });
        binding.btSj.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Location uses the PermissionHelper manager-storage path, as Photo does.
                handleFunctionClick(FunctionType.Location);
            }
        });
        binding.btWd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                handleFunctionClick(FunctionType.Word);
            }
        });
        binding.btDywd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                handleFunctionClick(FunctionType.PrintWord);
            }
        });

        binding.btDyzp.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                handleFunctionClick(FunctionType.PrintPhoto);
            }
        });


        binding.btZjdy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                handleFunctionClick(FunctionType.PrintCard);
            }
        });


        binding.btPzps.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                handleFunctionClick(FunctionType.PrintScan);
            }
        });

        binding.btDymb.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                handleFunctionClick(FunctionType.PrintModel);
            }
        });

        binding.btDyct.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                handleFunctionClick(FunctionType.PrintQuestion);
            }
        });

        binding.btDywy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                handleFunctionClick(FunctionType.PrintWeb);
            }
        });
        binding.btSearch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Search also falls in the storage-check group before it opens NewSearchActivity.
                handleFunctionClick(FunctionType.Search);
            }
        });
        binding.btVip.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Opens the VIP center directly with no login or permission gate; the button is
                // only visible when paySwitch is set.
                startActivity(new Intent(getContext(), VipCenterActivity.class));
            }
        });
        mainTypePopup = new MainTypePopup(getContext());
        // After the grade popup is dismissed, the guide chain starts when the "yd" flag is true or
        // unset.
        mainTypePopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (SharedPrefUtil.getBoolean("yd", true)) {
                    showMainGuide();
                }
            }
        });
        binding.btType.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Ignored while a guide step exists, so the popup cannot cover the guide.
                if (guideController != null) return;
                InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                    @Override
                    public void result(boolean haveInternet) {
                        if (haveInternet) {
                            // Shows the cached list, so the popup reflects the last successful
                            // grade-type fetch.
                            mainTypePopup.showList(GradeTypeCache.gradeTypes);
                            mainTypePopup.showPopupWindow();
                        } else {
                            ToastUtil.showToast("无网络，请检查网络");
                        }
                    }
                });
            }
        });
        binding.btZiyuan.setOnClickListener(new OnMultiClickListener() {
            // Switches the host MainActivity to tab 2; the cast assumes this fragment is hosted
            // there.
            @Override
            public void onMultiClick(View view) {
                ((MainActivity) getActivity()).selectTab(2);
            }
        });
        binding.btBz.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                startActivity(new Intent(getContext(), PrintHelpActivity.class));
            }
        });
        // 客服
        binding.btKf.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Customer service needs a login. After logging in it opens only when the login
                // callback reports success.
                if (!SharedPrefUtil.getLoginInfo().isLogin()) {
                    LoginActivity.start(getContext(), result -> {
                        if (result) {
                            openCustomerService();
                        }
                    });
                } else {
                    openCustomerService();
                }
            }
        });

        binding.mPrintFindLayout.setHelpClickListener(this::onHelpClick);
        binding.mPrintFindLayout.setPrintTestClickListener(this::onPrintTestClick);
        binding.mPrintFindLayout.setOnClickListener(this::onContainerClick);
        binding.mPrintFindLayout.setOnLongClickListener(this::onContainerLongClick);
        // The stored paySwitch flag decides whether the VIP entry is shown.
        if (SharedPrefUtil.getBoolean("paySwitch")) {
            binding.btVip.setVisibility(View.VISIBLE);
        } else {
            binding.btVip.setVisibility(View.GONE);
        }
        // Retry from the content error view checks the network first, then reloads the top data,
        // which also reloads the content list.
        errorBinding.btnRetry.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                    @Override
                    public void result(boolean haveInternet) {
                        if (haveInternet) {
                            loadTopData();
                        } else {
                            ToastUtil.showToast("无网络，请检查网络");
                        }
                    }
                });
            }
        });
        binding.btnRetry.setOnClickListener(this::onRetryClick);
    }

    /**
     * Same behavior as the error-view retry, delegated to RetryNetworkCallback.
     */
    private void onRetryClick(View view) {
        InternetCheckUtil.checkInternet(new RetryNetworkCallback(this));
    }

    /**
     * Opens the KfHelp customer-service screen. Its goLogin callback does nothing, and its
     * openLiuYan callback opens YhxyFanKuiDetailActivity.
     */
    public final void openCustomerService() {
        String userId = SharedPrefUtil.getLoginInfo().getUserId() + "";
        KfHelp.openKeFu(mContext, new KfHelp.ICallback() {
            @Override
            public void goLogin() {
            }

            @Override
            public void openLiuYan() {
                YhxyFanKuiDetailActivity.start(mContext);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.showLog(requestCode + "   " + resultCode);
        // First stage: a finished camera capture goes to SmartCropActivity with request code 100
        // and the path saved in captureFile.
        if (resultCode == Activity.RESULT_OK && requestCode == scanRequestCode) {
            SmartCropActivity.startForResult(mActivity, 100, captureFile.getPath(), "");
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            String outPath = data.getStringExtra("outPath");
            SeeFileActivity.start(mContext, new FileBean(outPath));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with EventBus.getDefault().register(this) in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both bindings are rebuilt in initView when the view is created again.
        errorBinding = null;
        binding = null;
    }

    /**
     * Forwards to startFunction; it exists as the target of the Photo and Location permission
     * callback.
     */
    public final void startFunctionAfterPermission(FunctionType type) {
        startFunction(type);
    }


    public final void startPrintTest() {
        startActivity(new Intent(mContext, PrintTestActivity.class));
    }

    /**
     * After a successful login, waits 100 ms on mPrintFindLayout's handler before opening the
     * print test page; a failed login does nothing.
     */
    public final void onLoginResult(boolean isLogin) {
        if (isLogin) {
            binding.mPrintFindLayout.postDelayed(this::startPrintTest, 100);
        }
    }


    /**
     * Passes a null array to remove any model filter; onResume calls this every time.
     */
    public final void clearPrintFilter() {
        binding.mPrintFindLayout.setModelFilter((String[]) null);
    }

    /**
     * Every entry point first calls dismiss() on an active guide, then dispatches on the type. Search
     * and PrintWord both open NewSearchActivity but with different titles. The six file-type
     * entries all go to FileSearchActivity. A type that matches no branch does nothing.
     */
    public final void startFunction(FunctionType type) {
        if (guideController != null)
            guideController.dismiss();
        if (type == FunctionType.Search) {
            Intent intent = new Intent(mContext, NewSearchActivity.class);
            intent.putExtra("title", "搜索");
            startActivity(intent);
            return;
        }
        if (type == FunctionType.WeiXin) {
            FileSearchActivity.start(mContext, type);
            return;
        }
        if (type == FunctionType.QQ) {
            FileSearchActivity.start(mContext, type);
            return;
        }
        if (type == FunctionType.Photo) {
            FileSearchActivity.start(mActivity, type);
            return;
        }
        if (type == FunctionType.Web) {
            FileSearchActivity.start(mActivity, type);
            return;
        }
        if (type == FunctionType.Location) {
            FileSearchActivity.start(mActivity, type);
            return;
        }
        if (type == FunctionType.Word) {
            FileSearchActivity.start(mActivity, type);
            return;
        }
        if (type == FunctionType.LocationBrowser) {
            // Opens the file browser; a picked file comes back through openBrowsedFile.
            FileBrowserApi.startActivity(mContext, this::openBrowsedFile);
            return;
        }
        if (type == FunctionType.PrintWord) {
            Intent intent = new Intent(mContext, NewSearchActivity.class);
            intent.putExtra("title", "打印文档");
            startActivity(intent);
            return;
        }
        if (type == FunctionType.PrintPhoto) {
            startActivity(new Intent(mContext, PrintPhotoFunSelectActivity.class));
            return;
        }
        if (type == FunctionType.PrintScan) {
            // Scan starts a chain: camera permission, then captureImage, then the two result
            // stages in onActivityResult.
            requestCameraPermission();
            return;
        }
        if (type == FunctionType.PrintCard) {
            startActivity(new Intent(mContext, PrintIDActivity.class));
            return;
        }
        if (type == FunctionType.PrintModel) {
            startActivity(new Intent(mContext, MaterialActivity.class));
            return;
        }
        if (type == FunctionType.PrintQuestion) {
            startActivity(new Intent(mContext, PrintQuestionActivity.class));
            return;
        }
        if (type == FunctionType.PrintWeb) {
            startActivity(new Intent(mContext, PrintHtmlActivity.class));
            return;
        }
        if (type == FunctionType.PrintHelp) {
            startActivity(new Intent(mContext, PrintHelpActivity.class));
            return;
        }
    }

    public final void openBrowsedFile(File file) {
        SeeFileActivity.start(mContext, new FileBean(file));
    }

    /**
     * Checks binding for null first, since this can be called when the view has been destroyed and
     * binding set to null.
     */
    public void notifyPageSelected() {
        if (null != binding && binding.mPrintFindLayout != null) {
            binding.mPrintFindLayout.onPageSelected(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Filter clearing and the layout's own onResume happen on every return to the screen.
        clearPrintFilter();
        binding.mPrintFindLayout.onResume(getActivity());
        // Starts another top-data request when none has succeeded yet, including while the first
        // one is still in flight.
        if (topDataList.size() == 0) loadTopData();
        // Starts a file count only if none is already running.
        startCountRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.mPrintFindLayout.onStop();
    }

    @Subscribe
    public void GuideMiss(GuideMissEvent guideMissEvent) {
        if (guideController != null) {
            guideController.dismiss();
        }
    }

    /**
     * True when no file count is running. startCountRefresh sets it false, and the completion
     * callback sets it true again on the UI thread, so resumes during a scan do not start a second
     * scan.
     */
    public boolean backRefresh = true;

    public final void startCountRefresh() {
        if (backRefresh) {
            backRefresh = false;
            // Each refresh makes a new FileCountTask, so all counters start again from zero.
            new Thread(new FileCountTask()).start();
        }
    }

    /**
     * 首页文件数量刷新
     */
    public class FileCountTask implements Runnable {
        /**
         * Incremented by FileCountCallback.onPathComplete and read on the UI thread by onComplete.
         */
        public int wxCount = 0;
        public int qqCount = 0;
        public int picDocCount = 0;
        public int webDocCount = 0;
        public int totalCount = 0;
        public int allTypeCount = 0;

        @Override
        public void run() {
            LogUtils.showLog("刷新顶部文件数量");
            // Only the Location directories are scanned, with the Location file pattern. The
            // WeiXin and QQ counts come from which of those scanned paths equal the WeiXin or QQ
            // directories.
            FunctionType funType = FunctionType.Location;
            String regex = FileTypeUtils.getFileRegex(funType);
            //遍历文件夹
            List<String> directories = FileTypeUtils.getDirectories(funType);
            // The callback keeps this task so that per-path results add up into its counters.
            FileUtils.searchFiles(mContext, "", regex, directories, new FileCountCallback(this));
        }
    }

    /**
     * 按目录统计文件数量，完成后在主线程刷新显示
     */
    public class FileCountCallback implements FileUtils.OnFileQryCallback {
        private final FileCountTask countTask;

        public FileCountCallback(FileCountTask countTask) {
            this.countTask = countTask;
        }

        /**
         * Every counter is capped for display: 150 shows as "(99+)" and 42 as "(42)". Resetting
         * backRefresh here, on the UI thread, lets the next onResume start a new scan.
         */
        @Override
        public void onComplete(List<FileBean> fileBeans) {
            mActivity.runOnUiThread(() -> {
                if (binding == null) {
                    backRefresh = true;
                    return;
                }
                binding.tvWxCount.setText(countTask.wxCount > 99 ? "(99+)" : "(" + countTask.wxCount + ")");
                binding.tvQqCount.setText(countTask.qqCount > 99 ? "(99+)" : "(" + countTask.qqCount + ")");
                binding.tvTpCount.setText(countTask.picDocCount > 99 ? "(99+)" : "(" + countTask.picDocCount + ")");
                binding.tvWyCount.setText(countTask.webDocCount > 99 ? "(99+)" : "(" + countTask.webDocCount + ")");
                binding.tvSjCount.setText(countTask.totalCount > 99 ? "(99+)" : "(" + countTask.totalCount + ")");
                binding.tvWdCount.setText(countTask.allTypeCount > 99 ? "(99+)" : "(" + countTask.allTypeCount + ")");
                backRefresh = true;
            });
        }

        @Override
        public void onPathComplete(String path, List<FileBean> fileBeans) {
            // Uses exact string equality against each type's directory list, so a path only counts
            // as WeiXin or QQ when it equals one of those entries.
            boolean isWx = false;
            boolean isQQ = false;
            for (String item : FileTypeUtils.getDirectories(FunctionType.WeiXin)) {
                if (item.equals(path)) {
                    isWx = true;
                    break;
                }
            }
            for (String item : FileTypeUtils.getDirectories(FunctionType.QQ)) {
                if (item.equals(path)) {
                    isQQ = true;
                    break;
                }
            }
            for (FileBean fileBean : fileBeans) {
                String fileName = fileBean.getFileName();
                // A non-empty suffix means the name ends in .jpg, .jpeg or .png and counts as a
                // picture.
                String suffixName = FileUtils.getFileSuffix(fileName, "(.*)(\\.jpg|\\.jpeg|\\.png)$");
                if (!TextUtils.isEmpty(suffixName)) {
                    countTask.picDocCount++;
                }
                String suffixNameHtml = FileUtils.getFileSuffix(fileName, "(.*)(\\.html)$");
                if (!TextUtils.isEmpty(suffixNameHtml)) {
                    countTask.webDocCount++;
                }
                // Every returned file counts toward totalCount, whatever its type.
                countTask.totalCount++;
                // WeiXin and QQ counts only include document types. For example, a WeiXin folder
                // holding a.pdf and b.jpg adds 1 to wxCount, 1 to picDocCount, 1 to allTypeCount
                // and 2 to totalCount.
                String suffixNameAllType = FileUtils.getFileSuffix(fileName, "(.*)(\\.doc|\\.docx|\\.ppt|\\.pptx|\\.pdf|\\.xls|\\.xlsx|\\.txt|\\.epub)$");
                if (!TextUtils.isEmpty(suffixNameAllType)) {
                    countTask.allTypeCount++;
                    if (isWx) {
                        countTask.wxCount++;
                    }
                    if (isQQ) {
                        countTask.qqCount++;
                    }
                }
            }
        }


    }

    /**
     * 首页第一次使用提示 主功能
     */
    public void showMainGuide() {
        // First guide step. It disables navigation, marks mPrintFindLayout as guiding and locks
        // the scroll view, then builds the guide inside post so it runs after the pending layout
        // pass and the target has its final bounds.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.setNavigationEnabled(false);
        }
        binding.mPrintFindLayout.setGuideIng(true, getActivity());
        binding.lnsv.setScrollingEnabled(false);
        binding.mPrintFindLayout.post(new Runnable() {
            @Override
            public void run() {
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(binding.mPrintFindLayout).setAlpha(150).setHighTargetCorner(LazyUtils.dp2px(mContext, 12)).setOutsideTouchable(true).setHighTargetGraphStyle(0);
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        // Dismissing this step starts the next one; the chain runs main, type,
                        // tab, then icon.
                        showTypeGuide();
                    }
                });
                builder.addComponent(new MutiComponent());
                builder.addComponent(new MutiTopComponent());
                builder.setOnSlideListener(new GuideBuilder.OnSlideListener() {
                    @Override
                    public void onSlideStart() {

                    }

                    @Override
                    public void onSlideListener(GuideBuilder.SlideState slideState) {

                    }
                });
                // Each step replaces guideController, so dismiss() calls elsewhere act on the step
                // currently shown.
                guideController = builder.createGuide();
                guideController.show(getActivity());
            }
        });

    }

    /**
     * 顶部切换部分
     */
    public void showTypeGuide() {
        // Second step, targeting hslType. It does not set guideController to null, so btType stays
        // blocked.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(binding.hslType).setAlpha(150).setHighTargetCorner(0).setHighTargetPaddingBottom(LazyUtils.dp2px(mContext, 15)).setOutsideTouchable(true).setHighTargetGraphStyle(0);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                showTabGuide();
            }
        });
        builder.addComponent(new Muti2Component());
        builder.addComponent(new MutiTopComponent());
        guideController = builder.createGuide();
        guideController.show(getActivity());
    }


    /**
     * 分类选择
     */
    public void showTabGuide() {
        // Third step, targeting llType, with 10 dp converted to pixels for each of its two spacing
        // calls.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(binding.llType).setAlpha(150).setHighTargetCorner(0).setHighTargetPaddingBottom(LazyUtils.dp2px(mContext, 10)).setHighTargetPadding(LazyUtils.dp2px(mContext, 10)).setOutsideTouchable(true).setHighTargetGraphStyle(0);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                showIconGuide();
            }
        });
        builder.addComponent(new Muti3Component());
        builder.addComponent(new MutiTopComponent());
        guideController = builder.createGuide();
        guideController.show(getActivity());
    }

    /**
     * Icon颗选择
     */
    public void showIconGuide() {
        // Last step, targeting llIcon, with bottom components instead of top ones.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(binding.llIcon).setAlpha(150).setHighTargetCorner(0).setHighTargetPaddingTop(10).setOutsideTouchable(true).setHighTargetGraphStyle(0);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                // Ending the chain posts Guide5Event, restores scrolling and the layout's guiding
                // flag, and clears guideController so btType responds again.
                EventBus.getDefault().post(new Guide5Event());
                binding.lnsv.setScrollingEnabled(true);
                binding.mPrintFindLayout.setGuideIng(false, getActivity());
                guideController = null;
            }
        });
        builder.addComponent(new Muti4Component());
        builder.addComponent(new MutiBottomComponent());
        guideController = builder.createGuide();
        guideController.show(getActivity());
    }
}
