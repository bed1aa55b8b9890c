/*
 * Shows a printable document's preview images in a banner and prints them as one PDF. initData
 * fetches the details by the "id" extra, parses the JSON image list into previewImages and binds
 * it to the adapter, and the page listener keeps the "n/total" counter in step. The submit button
 * checks login, then startPrint checks VIP unless isFree. It reuses a cached PDF named after the
 * title, or else downloads every image, builds the PDF on a worker thread and hands the path to
 * printHandler to print. A successful print sets printed, which onResume uses once to offer the
 * review popup.
 */
package com.bralevio.new_print.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bralevio.new_print.bean.PrintDetailsBean;
import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.new_print.popup.PositiveReviewsPopup;
import com.bralevio.new_print.ui.adapter.PrintDetailsAdapter;
import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.LoginActivity;
import com.bralevio.print.helps.PrinterHelp2;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.bralevio.printer.App;
import com.bralevio.printer.databinding.ActivityPrintDetailsBinding;
import com.youth.banner.listener.OnPageChangeListener;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.NewPrintBridge;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.DownloadUtils.DownloadSet;
import com.dalbelia.basemodule.utils.FileUtils;
import com.dalbelia.basemodule.utils.MarketManager;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PrintDetailsActivity extends BaseViewBindingActivity<ActivityPrintDetailsBinding> {
    /**
     * pdfImageDir holds downloaded preview images and pdfSaveDir holds generated PDFs named by
     * title, so printing the same title again skips the download. Both paths are built when the
     * class loads, from App.getInstance(), so that instance must exist before this class is first
     * used.
     */
    public static final String pdfImageDir = App.getInstance().getFilesDir().getAbsolutePath() + "/pdf_image/";
    public static final String pdfSaveDir = App.getInstance().getFilesDir().getAbsolutePath() + "/pdf_save/";
    /**
     * Raw list of image URL strings. It stays empty until the details request succeeds, and
     * startPrint treats empty as still loading.
     */
    public List previewImages = new ArrayList();
    public boolean isFree = false;


    @Override
    public void initData() {
        showLoadView();
        // The loading view shown above is hidden on both the success path (showDetails) and the
        // failure path.
        MyHttpRetrofit.printList(getIntent().getStringExtra("id"), new BaseObserver() {
            @Override
            public void onComplete(boolean b) {

            }

            public void showDetails(PrintDetailsBean details) {
                // Null or empty preview JSON leaves previewImages and the adapter untouched, so
                // the print button keeps answering with the loading toast.
                if (!TextUtils.isEmpty(details.getPreviewImages())) {
                    binding.tvTitle.setText(details.getName());
                    previewImages = GsonUtils.fromJsonList(details.getPreviewImages(), String.class);
                    // The counter starts at page one; for example, three images give "1/3".
                    // onPageSelected rewrites it as pages change.
                    binding.tvSize.setText("1/" + previewImages.size());
                    adapter = new PrintDetailsAdapter(previewImages);
                    binding.brPrint.setAdapter(adapter);
                } else {
                    ToastUtil.showToast("暂无文件数据");
                }
                hideLoadView();
            }

            @Override
            public void onSuccess(Object o) {
                // The cast assumes the request always delivers a PrintDetailsBean.
                showDetails((PrintDetailsBean) o);
            }

            @Override
            public void onFailure(int i, Throwable e) {
                hideLoadView();
            }
        });
    }

    public PositiveReviewsPopup reviewsPopup;
    public boolean printed = false;
    @Override
    public void initView() {
        // Read once here, before any click, so both startPrint and printHandler see the same
        // value.
        isFree = getIntent().getBooleanExtra("isFree", false);
        binding.backBt.setOnClickListener(v -> finish());
        binding.brPrint.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tvSize.setText((position + 1) + "/" + previewImages.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A user who is not logged in is sent to LoginActivity, and printing resumes only if its
        // callback reports success.
        binding.btSubmit.setOnClickListener(v -> {
            if (!SharedPrefUtil.getLoginInfo().isLogin()) {
                LoginActivity.start(mContext, new LoginActivity.ICallback() {
                    @Override
                    public void loginResult(boolean b) {
                        if (b)
                            startPrint();
                    }
                });
            } else {
                startPrint();
            }
        });
        //显示评价
        reviewsPopup = new PositiveReviewsPopup(mActivity) {
            @Override
            public void Cancel() {
            }

            @Override
            public void Determine() {
                MarketManager.toAutoMarket(PrintDetailsActivity.this.mContext, PrintDetailsActivity.this.mActivity.getPackageName());
            }
        };
    }

    @Override
    public void onBackPressed() {
        // While NewPrintBridge reports printing, the exit dialog may take over the back action. If
        // it returns true, the default back handling is skipped and finish runs from the dialog's
        // action instead.
        if (NewPrintBridge.isPrinting()) {
            if (NewPrintBridge.checkAndShowExitPrintDialog(this, () -> finish())) return;
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // printed is cleared before the check, so each print is considered only once. The popup
        // appears only when BaseConstants.switchState is on and the "switchState" preference is
        // still unset, and saving it first means it is never offered again.
        if (printed) {
            printed = false;
            if (BaseConstants.switchState && !SharedPrefUtil.getBoolean("switchState", false)) {
                SharedPrefUtil.saveBoolean("switchState", true);
                reviewsPopup.showPopupWindow();
            }
        }
    }

    /**
     * Bound to the looper of the thread that creates the activity. That lets the PDF worker thread
     * post here and have printing run on that thread. msg.obj carries the PDF path sent from
     * pdfResult, or null when the PDF could not be created.
     */
    public Handler printHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            hideLoadView();
            if (msg.obj == null) {
                ToastUtil.showToast("文件生成失败");
                return;
            }
            //文件路径==>直接打印
            PrinterHelp2.printFile(mActivity, new PickerBean((String) msg.obj), new PrinterHelp2.IPrintCallback() {
                @Override
                public void onComplete(boolean b) {
                    if (b) printed = true;
                }
            }, false,!isFree, false);
        }
    };

    public final void startPrint() {
        // Blocks printing until the details have loaded at least one image.
        if (previewImages.size() == 0) {
            ToastUtil.showToast("加载中...");
            return;
        }
        // Paid documents need VIP. After VipCenterActivity reports success, startPrint reruns from
        // the top, so every check is repeated.
        if (!isFree && !SharedPrefUtil.getLoginInfo().isVip(false)) {
            VipCenterActivity.start(PrintDetailsActivity.this, false, b -> {
                if (b) startPrint();
            });
            return;
        }
        //检查是否已生成过同名PDF，没有则下载图片后生成
        showLoadView("加载配置中...");
        // The cache key is the displayed title, so two documents with the same title share one PDF
        // file.
        String pdfPath = titlePdfPath();
        if (FileUtils.isFileExists(pdfPath)) {
            hideLoadView();
            PrinterHelp2.printFile(mActivity, new PickerBean(pdfPath), new PrinterHelp2.IPrintCallback() {
                @Override
                public void onComplete(boolean b) {
                    if (b) printed = true;
                }
            }, false,!isFree, false);
        } else {
            List<DownloadSet> imgList = new ArrayList<>();
            int num = 0;
            //图片==》PDF
            for (Object url : previewImages) {
                // Each save name is the current millis, then a running index, then the extension of
                // the URL's file name, if any. For example, 1000 with index 2 and "a.jpg" gives "10002.jpg";
                // the index keeps names apart when the loop finishes within one millisecond.
                DownloadSet downloadSet = new DownloadSet((String) url, pdfImageDir + System.currentTimeMillis() + (num++) + imageSuffix((String) url));
                imgList.add(downloadSet);
            }
            DownloadUtils.downloadFileList(imgList, new DownloadUtils.DownloadListCallback() {
                @Override
                public void progress(int i) {

                }

                @Override
                public void complete(boolean b, String s, File file, DownloadSet set) {

                }

                @Override
                public void completeAll(List<DownloadSet> successList, List<DownloadSet> failList) {
                    // Only successful downloads go into the PDF, in successList order; images in
                    // failList are left out.
                    List imgList = new ArrayList<>();
                    for (DownloadSet downloadSet : successList) {
                        imgList.add(downloadSet.getSavePath());
                    }
                    // PDF creation runs off the calling thread, and its result comes back through
                    // printHandler rather than touching views here.
                    new Thread() {
                        public void run() {
                            PrinterHelp2.save2Pdf(mActivity, imgList, titlePdfPath(), new PrinterHelp2.IImgPaths2PdfCallback() {
                                @Override
                                public void pdfProgress(int num, int allNum) {

                                }

                                @Override
                                public void pdfResult(boolean b, String pdfPath) {
                                    // The path is handed to printHandler, which prints it on the
                                    // handler's thread.
                                    if (!b || imgList.isEmpty()) {
                                        new File(titlePdfPath()).delete();
                                        pdfPath = null;
                                    }
                                    Message message = new Message();
                                    message.obj = pdfPath;
                                    printHandler.sendMessage(message);
                                }
                            });
                        }
                    }.start();
                }
            });
        }
    }

    private String titlePdfPath() {
        return pdfSaveDir + binding.tvTitle.getText().toString().replace('/', '_').replace('\\', '_') + ".pdf";
    }

    private static String imageSuffix(String url) {
        String name = url.split("[?#]", 2)[0];
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    public PrintDetailsAdapter adapter;

    /**
     * Launch helper. id selects the document that initData loads, and isFree true skips the VIP
     * check in startPrint.
     */
    public static void startDetails(Context mContext, String id, boolean isFree) {
        Intent intent = new Intent(mContext, PrintDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isFree", isFree);
        mContext.startActivity(intent);
    }
}
