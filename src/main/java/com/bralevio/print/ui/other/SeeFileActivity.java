/*
 * Shows a picked file in one of several preview widgets and lets the user print it. A caller
 * builds a PickerBean and opens the screen through start. init reads the bean back from the
 * intent, records it as recent, hands HTML paths to another screen, wires both print buttons and
 * then calls openFile, which picks a preview by file type. Office files and images are first
 * converted to PDF on a background thread, and PDFs pass an encryption check that may ask for a
 * password before PdfView loads them. The flags are shared: isPdf gates every print path, isPrint
 * keeps the screen open while a print starts, and isPositive asks onResume to show the review
 * popup.
 */
package com.bralevio.print.ui.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;

import com.bralevio.print.utils.FileTypeUtil;

import com.bumptech.glide.Glide;
import com.bralevio.new_print.popup.PositiveReviewsPopup;
import com.bralevio.new_print.ui.activity.VipCenterActivity;
import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.LoginActivity;
import com.bralevio.print.dialog.WatermarkDialog;
import com.bralevio.print.helps.PrinterHelp2;
import com.bralevio.print.ui.html.PrintHtml2Activity;
import com.bralevio.printer.App;
import com.bralevio.printer.R;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.document.PdfSecurityValidator;
import com.bralevio.ui.PrintPasswordDialog;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.NewPrintBridge;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.MarketManager;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.pdflibrary.pdf.PdfView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import com.bralevio.print.utils.RecentFileRecorder;

/*
 * 文件查看
 * */
public class SeeFileActivity extends BaseActivity {
    /**
     * The file being shown, read from the intent in init; for images, its path is later replaced
     * by the converted PDF path, so printing sends the PDF.
     */
    private PickerBean pickerBean;
    private ImageView fileImg, imgBtnPrint;
    private PdfView mOfficePreviewView;
    private FrameLayout fileFrame;
    private WebView fileWeb;
    private TextView tips_tv;
    private PositiveReviewsPopup popup;
    private View btnVipPrint, btn_print, viewVipFg;

    /**
     * Set only after a successful print and consumed by the next onResume, which clears it before
     * deciding whether to show the review popup.
     */
    private boolean isPositive = false;
    /**
     * True from the moment a print is started until its callback arrives; while set, onBackPressed
     * shows a toast instead of closing.
     */
    private boolean isPrint = false;
    /**
     * Starts true, so web and PDF files are printable at once; a failed office or image conversion
     * sets it false, and every print path then shows a toast instead of printing.
     */
    private boolean isPdf = true;

    /**
     * Copies path, uri and date into a new PickerBean; the name is copied only when not empty,
     * otherwise the new bean keeps the name it was built with.
     */
    public static void start(Context mContext, FileBean fileBean) {
        PickerBean pickerBean = new PickerBean(fileBean.getFilePath());
        if (!TextUtils.isEmpty(fileBean.getFileName())) {
            pickerBean.setFileName(fileBean.getFileName());
        }

        pickerBean.setFileUri(fileBean.getFileUri());
        pickerBean.setFileDate(fileBean.getFileDate());

        SeeFileActivity.start(mContext, pickerBean);
    }

    /**
     * The bean travels under the key "pickerBean", the same key init reads it back with.
     */
    public static void start(Context mContext, PickerBean pickerBean) {
        Intent intent = new Intent(mContext, SeeFileActivity.class);
        intent.putExtra("pickerBean", pickerBean);
        mContext.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_see_file;
    }

    @Override
    public void init() {
        TextView tvTitle = findViewById(R.id.tvTitle);
        fileImg = findViewById(R.id.fileImg);
        fileWeb = findViewById(R.id.fileWeb);
        tips_tv = findViewById(R.id.tips_tv);
        fileFrame = findViewById(R.id.fileFrame);
        mOfficePreviewView = findViewById(R.id.mOfficePreviewView);
        mOfficePreviewView.initHandler(new Handler(Looper.getMainLooper()));

        findViewById(R.id.imgBtnBack).setOnClickListener(v -> onBackPressed());
        imgBtnPrint = findViewById(R.id.imgBtnPrint);
        imgBtnPrint.setVisibility(View.GONE);
        btn_print = findViewById(R.id.btn_print);
        btnVipPrint = findViewById(R.id.btn_vip_print);
        viewVipFg = findViewById(R.id.vip_fg);

        // With no extra, only a toast appears and init returns, so no button is wired, no file is
        // opened and popup stays null.
        pickerBean = (PickerBean) getIntent().getParcelableExtra("pickerBean");
        if (pickerBean == null) {
            ToastUtil.showToast("文件不存在");
            return;
        }

        // Review prompt shown by onResume after a print; confirming opens the market page for this
        // package through MarketManager, cancelling does nothing.
        popup = new PositiveReviewsPopup(mActivity) {
            @Override
            public void Cancel() {
            }

            @Override
            public void Determine() {
                MarketManager.toAutoMarket(SeeFileActivity.this.mContext, SeeFileActivity.this.mActivity.getPackageName());
            }
        };

        // Recorded before the HTML check, so HTML files are also listed as recent even though this
        // screen closes at once.
        RecentFileRecorder.record(mContext, pickerBean);

        //html进入PrintHtml2Activity
        if (pickerBean.getFilePath().toLowerCase().endsWith("html")) {
            PrintHtml2Activity.startActivity(this, pickerBean.getFilePath());
            finish();
            return;
        }

        tvTitle.setText(pickerBean.getFileName());
        // Regular print button: a logged-out user goes to login and, on success, the click is
        // replayed; a VIP is forwarded to the VIP button; anyone else gets a WatermarkDialog with
        // two choices.
        btn_print.setOnClickListener(v -> {
            if (!SharedPrefUtil.getLoginInfo().isLogin()) {
                LoginActivity.start(mContext, new LoginActivity.ICallback() {
                    @Override
                    public void loginResult(boolean isLogin) {
                        if (isLogin) {
                            getPrintButton(SeeFileActivity.this).performClick();
                        }
                    }
                });
                return;
            }

            if (SharedPrefUtil.getLoginInfo().isVip(true)) {
                btnVipPrint.performClick();
                return;
            }

            // The first listener is the watermark-free choice and needs VIP: a non-VIP user is
            // sent to VipCenterActivity and prints only after a successful purchase callback. The
            // second listener prints with a watermark and no VIP check.
            new WatermarkDialog(mContext, v1 -> {
                LoginBean loginBean = SharedPrefUtil.getLoginInfo();
                showLoadView("正在调起打印");
                isPrint = true;
                if (loginBean.isVip(true)) {
                    if (isPdf) {
                        pickerBean.setWatermark(false);
                        // Each print callback clears isPrint and the loading view; only a
                        // successful result sets isPositive, so the next onResume may show the
                        // review popup.
                        PrinterHelp2.printFile(mActivity, pickerBean, new PrinterHelp2.IPrintCallback() {
                            @Override
                            public void onComplete(boolean result) {
                                setPrint(SeeFileActivity.this, false);
                                hideLoadView();
                                if (result) {
                                    setPositive(SeeFileActivity.this, true);
                                }
                            }
                        }, false, true, true);
                    } else {
                        hideLoadView();
                        isPrint = false;
                        ToastUtil.showToast("PDF转换失败,无法打印");
                    }
                } else {
                    hideLoadView();
                    isPrint = false;
                    VipCenterActivity.start(mContext, isSuccess -> {
                        if (isSuccess) {
                            if (isPdf) {
                                pickerBean.setWatermark(false);
                                showLoadView("正在调起打印");
                                isPrint = true;
                                PrinterHelp2.printFile(mActivity, pickerBean, new PrinterHelp2.IPrintCallback() {
                                    @Override
                                    public void onComplete(boolean result) {
                                        setPrint(SeeFileActivity.this, false);
                                        hideLoadView();
                                        if (result) {
                                            setPositive(SeeFileActivity.this, true);
                                        }
                                    }
                                }, false, true, true);
                            } else {
                                ToastUtil.showToast("PDF转换失败,无法打印");
                            }
                        }
                    });
                }
            }, v12 -> {
                // The watermarked print passes two trailing flags where the watermark-free paths
                // pass three.
                if (isPdf) {
                    showLoadView("正在调起打印");
                    isPrint = true;
                    pickerBean.setWatermark(true);
                    PrinterHelp2.printFile(mActivity, pickerBean, new PrinterHelp2.IPrintCallback() {
                        @Override
                        public void onComplete(boolean result) {
                            setPrint(SeeFileActivity.this, false);
                            hideLoadView();
                            if (result) {
                                setPositive(SeeFileActivity.this, true);
                            }
                        }
                    }, false, false);
                } else {
                    ToastUtil.showToast("PDF转换失败,无法打印");
                }
            }).show();
        });

        // VIP print button: logged-out users go to login and the click is replayed; a logged-in
        // VIP prints without a watermark; anyone else is sent to VipCenterActivity, and after a
        // successful purchase the click is replayed and takes the VIP branch.
        btnVipPrint.setOnClickListener(v -> {
            if (!SharedPrefUtil.getLoginInfo().isLogin()) {
                LoginActivity.start(mContext, new LoginActivity.ICallback() {
                    @Override
                    public void loginResult(boolean isLogin) {
                        if (isLogin) {
                            getVipPrintButton(SeeFileActivity.this).performClick();
                        }
                    }
                });
                return;
            }

            LoginBean loginBean = SharedPrefUtil.getLoginInfo();
            if (loginBean.isLogin() && loginBean.isVip(true)) {
                if (isPdf) {
                    isPrint = true;
                    showLoadView("正在调起打印");
                    pickerBean.setWatermark(false);
                    PrinterHelp2.printFile(SeeFileActivity.this, pickerBean, new PrinterHelp2.IPrintCallback() {
                        @Override
                        public void onComplete(boolean result) {
                            setPrint(SeeFileActivity.this, false);
                            hideLoadView();
                            if (result) {
                                setPositive(SeeFileActivity.this, true);
                            }
                        }
                    }, false, true, true);
                } else {
                    ToastUtil.showToast("PDF转换失败,无法打印");
                }
                return;
            }

            VipCenterActivity.start(mActivity, true, isSuccess -> {
                if (isSuccess) {
                    btnVipPrint.performClick();
                }
            });
        });

        // Runs after the listeners are set; until an office or image conversion finishes, isPdf
        // still holds its initial true.
        openFile();
    }

    @Override
    public void onBackPressed() {
        // An active print session takes precedence: if NewPrintBridge shows its exit dialog, that
        // dialog decides whether to finish, and only when it returns false does the local isPrint
        // check run.
        if (NewPrintBridge.isPrinting()) {
            if (NewPrintBridge.checkAndShowExitPrintDialog(this, () -> finish())) {
                return;
            }
        }

        // While isPrint is true the screen stays open and only a toast is shown; the flag is
        // cleared by the print callbacks or by the branches that stop before printing.
        if (isPrint) {
            ToastUtil.showToast("正在调起打印");
        } else {
            finish();
        }
    }

    /**
     * Picks the preview by path type in a fixed order: office, image, web, PDF. The first match
     * returns, so a path matching several tests is handled by the earliest; anything else gets
     * only a toast.
     */
    private void openFile() {
        String path = pickerBean.getFilePath();

        //如果是开放文档,转成pdf进行预览
        if (FileTypeUtil.isOfficeFile(path)) {
            showLoadView("加载中...");
            new Thread() {
                @Override
                public void run() {
                    // The conversion gets a fresh PickerBean of the path, so the pickerBean field
                    // keeps the original office path, and the print calls receive that bean.
                    PrinterHelp2.previewPath2PdfPath(mContext, new PickerBean(path), (result, pickerBean1) -> runOnUiThread(() -> {
                        hideLoadView();

                        if (result && pickerBean1 != null) {
                            getTipsTv(SeeFileActivity.this).setVisibility(View.GONE);
                            setPdf(SeeFileActivity.this, true);
                            showWordDoc(SeeFileActivity.this, pickerBean1.getFilePath());
                        } else {
                            setPdf(SeeFileActivity.this, false);
                            getTipsTv(SeeFileActivity.this).setVisibility(View.VISIBLE);
                            ToastUtil.showToast("PDF转换失败");
                            showWordDoc(SeeFileActivity.this, path);
                        }
                    }));
                }
            }.start();
            return;
        }

        // The image is shown with Glide at once and converted in the background; on success the
        // bean's path switches to the PDF so prints send it, while fileImg keeps showing the
        // image.
        if (FileTypeUtil.isImageFile(path)) {
            showImg(path);
            showLoadView("加载中...");
            new Thread(() -> PrinterHelp2.previewPath2PdfPath(mContext, new PickerBean(path), (result, pickerBean1) -> runOnUiThread(() -> {
                hideLoadView();

                if (result && pickerBean1 != null) {
                    pickerBean.setFilePath(pickerBean1.getFilePath());
                    isPdf = true;
                } else {
                    isPdf = false;
                    ToastUtil.showToast("图片转PDF失败");
                }
            }))).start();
            return;
        }

        // Web files get their settings and back-key handling before the URL is loaded.
        if (FileTypeUtil.isWebFile(path)) {
            setWebSettings();
            setWebListener();
            showWeb(path);
            return;
        }

        // PDFs skip conversion and go straight to the encryption check with no password.
        if (FileTypeUtil.isPdfFile(path)) {
            checkPdfSecurityAndLoad(path);
            return;
        }

        // imgBtnPrint was already hidden in init, so the toast is the only visible effect.
        imgBtnPrint.setVisibility(View.GONE);
        ToastUtil.showToast("不支持的查看类型!");
    }

    /**
     * Consumes the back key on key-down only while the WebView has history, stepping back one
     * page; otherwise returns false so the key reaches the activity's own back handling.
     */
    private void setWebListener() {
        fileWeb.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && getFileWeb(SeeFileActivity.this).canGoBack()) {
                        getFileWeb(SeeFileActivity.this).goBack(); //goBack()表示返回WebView的上一页面
                        return true;
                    }
                }
                return false;
            }
        });
    }

    //显示图片
    private void showImg(String imagePath) {
        fileImg.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(imagePath).into(fileImg);
    }

    //显示网页
    private void showWeb(String webPath) {
        fileWeb.setVisibility(View.VISIBLE);

        // Every link opens inside the same WebView, and returning true tells WebView the load was
        // handled here.
        fileWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        fileWeb.loadUrl("file://" + webPath);
    }

    //显示文件
    private void showWord(String path) {
        // Checks that the file exists: as a plain path when the bean has no uri, or through
        // DocumentFile when it has one. A missing file is only logged, and nothing is loaded.
        fileFrame.setVisibility(View.GONE);
        //显示文件
        if (pickerBean.getFileUri() == null) {
            if (!new File(path).exists()) {
                LogUtils.showLog("文件不存在:" + path);
                return;
            }
        } else {
            DocumentFile uriFile = DocumentFile.fromSingleUri(mContext, pickerBean.getFileUri());

            if (!uriFile.exists()) {
                LogUtils.showLog("文件不存在:" + path);
                return;
            }
        }

        LogUtils.showLog("预览文件00:" + path);

        // For uri files still at their original path, the content is copied into the app's
        // files/preview folder, so the PDF loader gets a real file path.
        String copyPath = "";
        if (pickerBean.getFileUri() != null && path.equals(pickerBean.getFilePath())) {
            try {
                InputStream inputStream = getContentResolver().openInputStream(pickerBean.getFileUri());

                // substring keeps the leading "/": for "/a/b.docx" it gives "/b.docx", so the copy
                // lands at ".../files/preview/b.docx".
                int index = pickerBean.getFilePath().lastIndexOf("/");
                String fileName = pickerBean.getFilePath().substring(index);
                copyPath = App.getInstance().getFilesDir().getAbsolutePath() + File.separator + "preview" + fileName;

                DownloadUtils.initFilePath(copyPath, true);

                boolean result = DownloadUtils.copyFile(inputStream, copyPath);

                LogUtils.showLog("文件转存:" + pickerBean.getFilePath() + " --> " + copyPath + " --> " + result);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // From here on, uri files are checked and loaded from copyPath rather than from the
            // path passed in.
            path = copyPath;
        }

        checkPdfSecurityAndLoad(path);
    }

    private void checkPdfSecurityAndLoad(String path) {
        // First attempt: no password and no retry flag.
        checkPdfSecurityAndLoad(path, null, false);
    }

    //校验PDF是否加密,加密时弹出密码框,否则直接加载
    private void checkPdfSecurityAndLoad(String path, String password, boolean isPwdFailure) {
        showLoadView("检测文档安全...");
        new Thread(() -> {
            boolean isEncrypted = false;
            try {
                PdfSecurityValidator.validatePdfSecurity(this, path, password);
            } catch (PrintException e) {
                if (e.getErrorCode() == ErrorCode.PRINT_DOCUMENT_ENCRYPTED) {
                    isEncrypted = true;
                } else {
                    LogUtils.showLog("PdfSecurityValidator 校验异常: " + e.getMessage());
                }
            } catch (Throwable e) {
                LogUtils.showLog("PdfSecurityValidator 未知异常: " + e.getMessage());
            }

            final boolean needPassword = isEncrypted;
            runOnUiThread(() -> {
                hideLoadView();
                if (needPassword) {
                    // If the check still reports encryption after a password was entered, the
                    // dialog comes back with isPwdFailure true. This repeats until a check passes
                    // or the user cancels, and cancelling leaves the preview empty.
                    new PrintPasswordDialog(SeeFileActivity.this, isPwdFailure, new PrintPasswordDialog.OnPasswordListener() {
                        @Override
                        public void onCancel() {
                            ToastUtil.showToast("取消输入密码，无法预览加密文档");
                        }

                        @Override
                        public void onConfirm(String inputPassword) {
                            checkPdfSecurity(SeeFileActivity.this, path, inputPassword, true);
                        }
                    }).show();
                } else {
                    // The password that passed is stored on the bean; it is null for unencrypted
                    // files, and the bean carries it into the print calls.
                    if (pickerBean != null) {
                        pickerBean.setPassword(password);
                    }
                    mOfficePreviewView.loadPdf(path, password);
                }
            });
        }).start();
    }

    /**
     * These static accessors let the inner classes and lambdas above reach fields and private
     * methods; each reads or writes the given instance directly.
     */
    public static View getVipPrintButton(SeeFileActivity seeFileActivity) {
        return seeFileActivity.btnVipPrint;
    }

    public static View getPrintButton(SeeFileActivity seeFileActivity) {
        return seeFileActivity.btn_print;
    }

    public static WebView getFileWeb(SeeFileActivity seeFileActivity) {
        return seeFileActivity.fileWeb;
    }

    public static TextView getTipsTv(SeeFileActivity seeFileActivity) {
        return seeFileActivity.tips_tv;
    }

    public static void setPdf(SeeFileActivity seeFileActivity, boolean isPdf) {
        seeFileActivity.isPdf = isPdf;
    }

    public static void setPositive(SeeFileActivity seeFileActivity, boolean positive) {
        seeFileActivity.isPositive = positive;
    }

    public static void setPrint(SeeFileActivity seeFileActivity, boolean print) {
        seeFileActivity.isPrint = print;
    }

    public static void checkPdfSecurity(SeeFileActivity seeFileActivity, String path, String password, boolean isPwdFailure) {
        seeFileActivity.checkPdfSecurityAndLoad(path, password, isPwdFailure);
    }

    public static void showWordDoc(SeeFileActivity seeFileActivity, String path) {
        seeFileActivity.showWord(path);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The preview's inner view is recycled only when present; this runs after super.onDestroy.
        if (mOfficePreviewView.getPdfView() != null) {
            mOfficePreviewView.getPdfView().recycle();
            LogUtils.showLog("tag ---- setPdfView null");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from login or the VIP center, so the regular
        // print button and the VIP badge follow the current VIP state.
        if (SharedPrefUtil.getLoginInfo().isVip(true)) {
            btn_print.setVisibility(View.GONE);
            viewVipFg.setVisibility(View.GONE);
        } else {
            btn_print.setVisibility(View.VISIBLE);
            viewVipFg.setVisibility(View.VISIBLE);
        }

        // After a successful print the popup shows at most once per stored preference: only when
        // BaseConstants.switchState is on and the saved "switchState" is still false, which is set
        // true before showing.
        if (isPositive) {
            isPositive = false;
            if (BaseConstants.switchState) {
                //1.看过开关
                if (!SharedPrefUtil.getBoolean("switchState", false)) {
                    //2.弹框并且存储开关
                    SharedPrefUtil.saveBoolean("switchState", true);
                    popup.showPopupWindow();
                }
            }
        }
    }

    //设置WebSetting对象
    @SuppressLint("SetJavaScriptEnabled")
    public void setWebSettings() {
        // Configures fileWeb before its first load. setCacheMode is called twice, and the later
        // LOAD_NO_CACHE is the one in effect. File access is allowed, but pages loaded from file
        // URLs may not reach other files or origins through script.
        WebSettings websettings = fileWeb.getSettings();

        //设置网页自适应屏幕大小
        websettings.setLoadWithOverviewMode(true);
        websettings.setDisplayZoomControls(false);

        //设置WebView是否使用缓存
        websettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        websettings.setDefaultTextEncodingName("utf-8");
        // 设置可以访问文件
        websettings.setAllowFileAccess(true);

        // 是否可以缩放
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        websettings.setSupportZoom(true);
        websettings.setBuiltInZoomControls(true);//设置内置的缩放控件

        /* 设置自适应屏幕 */
        websettings.setUseWideViewPort(true);//将图片调整到适合webview的大小

        //支持多窗口，打开多个浏览器
        websettings.setSupportMultipleWindows(false);

        //启用数据库存储
        websettings.setDatabaseEnabled(true);

        // 开启 DOM storage API 功能
        websettings.setDomStorageEnabled(true);
        /* 启用 javascript */
        websettings.setJavaScriptEnabled(true);
        //缓存模式
        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //启用/禁用脚本窗口自动打开
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        websettings.setGeolocationEnabled(true); // 可以获取地理位置
        //启用/禁用文件URL的访问权限?
        websettings.setAllowUniversalAccessFromFileURLs(false);
        websettings.setAllowFileAccessFromFileURLs(false);

        websettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); // 允许混合内容
        websettings.setLoadsImagesAutomatically(true); // 启动自动加载图片

        // getDir creates the private folders "databases" and "geolocation" if missing, and their
        // paths become the WebView storage locations.
        String dir = this.getDir("databases", MODE_PRIVATE).getPath();
        websettings.setDatabasePath(dir);

        String gdir = this.getDir("geolocation", MODE_PRIVATE).getPath();
        websettings.setGeolocationDatabasePath(gdir);
        websettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // CookieSyncManager.getInstance throws unless createInstance ran first, so the two calls
        // must stay in this order.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();//同步
    }
}
