/*
 * Shows a chosen photo laid out on a selectable paper size as a PDF preview, and sends that PDF to
 * print. The photo path and photo type come in the start intent. initRecycler builds the paper
 * list, checks the first entry and calls createPDF, which hands the image and sizes to CunZhaoHelp
 * and loads the returned file into the PdfView. Tapping another paper moves the check and rebuilds
 * the PDF. Both print buttons require login and print the latest img2Pdf, and a successful print
 * sets isPositive so onResume can offer a one-time review popup.
 */
package com.bralevio.print.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.new_print.popup.PositiveReviewsPopup;
import com.bralevio.new_print.ui.activity.VipCenterActivity;
import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.LoginActivity;
import com.bralevio.print.bean.PaperBean;
import com.bralevio.print.bean.PhotoActionBean;
import com.bralevio.print.callback.OnFileCallBack;
import com.bralevio.print.dialog.WatermarkDialog;
import com.bralevio.print.helps.PrinterHelp2;
import com.bralevio.print.widget.CunZhaoHelp;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.MarketManager;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.pdflibrary.pdf.PdfView;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览 pdf 界面
 */
public class PaperPreViewActivity extends BaseActivity {
    private RecyclerView actionRecycler;
    /**
     * Intent extra keys written by start and read back in init; both sides must use the same
     * strings.
     */
    private final static String KEY_IMG_PATH = "imgPath";
    private final static String KEY_DATA = "photoActionBean";
    private String imgPath;    // 图片路径 （需打印图片路径）
    private PdfView mOfficePreviewView; //预览 view

    private PhotoActionBean photoActionBean;    //当前需要打印的照片类别

    /**
     * Paper choices shown in the horizontal list; exactly one entry is checked, and defaultPaper
     * points at it.
     */
    private List<PaperBean> paperBeans;
    /**
     * Stays null until initRecycler picks the first paper, so createPDF must not run before that.
     */
    private PaperBean defaultPaper = null;
    private FrameLayout preview;
    private View btn_print;

    /**
     * Path delivered by the last successful conversion callback; both print buttons build their
     * PickerBean from it, and it stays null until the first conversion completes.
     */
    private String img2Pdf; //合成 pdf 路径

    private PositiveReviewsPopup popup;
    /**
     * Set when a print callback reports success; onResume reads and clears it to decide whether to
     * offer the review popup.
     */
    private boolean isPositive = false;

    /**
     * PhotoActionBean travels as a Serializable extra, which init reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, String content, PhotoActionBean photoActionBean) {
        Intent intent = new Intent(context, PaperPreViewActivity.class);
        intent.putExtra(KEY_IMG_PATH, content);
        intent.putExtra(KEY_DATA, photoActionBean);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_paper_preview;
    }

    @Override
    public void init() {
        View btn_back = findViewById(R.id.imgBtnBack);
        TextView tvTitle = findViewById(R.id.tvTitle);
        btn_back.setOnClickListener(v -> onBackPressed());
        tvTitle.setText("纸张排版");
        // Both extras are read before initRecycler runs at the end of init, since the paper list
        // and the first PDF depend on them.
        imgPath = getIntent().getStringExtra(KEY_IMG_PATH);
        photoActionBean = (PhotoActionBean) getIntent().getSerializableExtra(KEY_DATA);
        actionRecycler = findViewById(R.id.actionRecycler);
        btn_print = findViewById(R.id.btn_print);
        View btn_vip_print = findViewById(R.id.btn_vip_print);
        mOfficePreviewView = findViewById(R.id.mOfficePreviewView);
        // The handler is bound to the main looper, so whatever PdfView posts through it runs on
        // the UI thread.
        mOfficePreviewView.initHandler(new Handler(Looper.getMainLooper()));
        preview = findViewById(R.id.preview);
        actionRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

        // Members see only the member print button: the ordinary button and vip_fg are hidden.
        // onResume repeats this check so the layout follows membership changes made on other
        // screens.
        if (SharedPrefUtil.getLoginInfo().isVip(true)) {
            btn_print.setVisibility(View.GONE);
            findViewById(R.id.vip_fg).setVisibility(View.GONE);
        } else {
            btn_print.setVisibility(View.VISIBLE);
            findViewById(R.id.vip_fg).setVisibility(View.VISIBLE);
        }

        // Ordinary print flow: require login, send members to the member button, otherwise let
        // WatermarkDialog choose between printing with or without a watermark.
        btn_print.setOnClickListener((v) -> {
            if (!SharedPrefUtil.getLoginInfo().isLogin()) {
                // After a successful login the click is replayed, so the whole flow restarts with
                // the new login state.
                LoginActivity.start(mContext, new LoginActivity.ICallback() {
                    @Override
                    public void loginResult(boolean isSuccess) {
                        if (isSuccess) {
                            btn_print.performClick();
                        }
                    }
                });
                return;
            }
            // Membership may have changed during login, so it is checked again and members take
            // the no-watermark path.
            if (SharedPrefUtil.getLoginInfo().isVip(true)) {
                btn_vip_print.performClick();
                return;
            }

            if (TextUtils.isEmpty(img2Pdf)) return;
            // Built from img2Pdf as it is at click time.
            PickerBean pickerData = new PickerBean(img2Pdf);
            // First dialog action: members print without a watermark at once; others go to the
            // membership center and print only if it reports a payment.
            WatermarkDialog dialog = new WatermarkDialog(mContext, (v1) -> {
                if (SharedPrefUtil.getLoginInfo().isVip(true)) {
                    pickerData.setWatermark(false);
                    PrinterHelp2.printFile(mActivity, pickerData, new PrinterHelp2.IPrintCallback() {
                        @Override
                        public void onComplete(boolean status) {
                            // Only a successful print arms the review popup; a failure leaves
                            // isPositive unchanged.
                            if (status) isPositive = true;
                        }
                    }, false, true, true);
                } else {
                    VipCenterActivity.start(mContext, isPayResult -> {
                        if (isPayResult) {
                            pickerData.setWatermark(false);
                            PrinterHelp2.printFile(mActivity, pickerData, new PrinterHelp2.IPrintCallback() {
                                @Override
                                public void onComplete(boolean status) {
                                    if (status) isPositive = true;
                                }
                            }, false, true, true);
                        }
                    });
                }
            }, (v12) -> {
                // Second dialog action: prints with the watermark flag set, with no membership
                // check.
                pickerData.setWatermark(true);
                PrinterHelp2.printFile(mActivity, pickerData, new PrinterHelp2.IPrintCallback() {
                    @Override
                    public void onComplete(boolean status) {
                        if (status) isPositive = true;
                    }
                }, false, false);
            });
            dialog.show();
        });

        // Member print path, reached directly or through btn_print for members: after login it
        // prints the current PDF with the watermark off.
        btn_vip_print.setOnClickListener(v -> {
            if (!SharedPrefUtil.getLoginInfo().isLogin()) {
                LoginActivity.start(mContext, new LoginActivity.ICallback() {
                    @Override
                    public void loginResult(boolean isSuccess) {
                        if (isSuccess) {
                            btn_vip_print.performClick();
                        }
                    }
                });
                return;
            }
            if (TextUtils.isEmpty(img2Pdf)) return;
            PickerBean pickerData = new PickerBean(img2Pdf);
            pickerData.setWatermark(false);
            // Inside this lambda, this is the enclosing activity.
            PrinterHelp2.printFile(this, pickerData, new PrinterHelp2.IPrintCallback() {
                @Override
                public void onComplete(boolean isSuccess) {
                    if (isSuccess) isPositive = true;
                }
            }, false, true, true);
        });

        // Review prompt shown from onResume; confirming opens an app market page for this package,
        // cancelling does nothing.
        popup = new PositiveReviewsPopup(mActivity) {
            @Override
            public void Determine() {
                MarketManager.toAutoMarket(PaperPreViewActivity.this.mContext, PaperPreViewActivity.this.mActivity.getPackageName());
            }

            @Override
            public void Cancel() {
            }
        };
        initRecycler();
    }

    private void initRecycler() {
        // The 7寸照片 type gets a list without the 5x7 and 4x6 entries; every other type gets the
        // full list.
        if (photoActionBean.getActionName().equals("7寸照片")) {
            paperBeans = getPaperBean(true);
        } else {
            paperBeans = getPaperBean(false);
        }
        // Index 0 becomes the default: 5x7 for the full list, ISO A4 for the 7寸照片 list. It must be
        // set before createPDF, which reads defaultPaper.
        defaultPaper = paperBeans.get(0);
        defaultPaper.setCheck(true);
        createPDF();    //首次生成 PDF 文件

        BaseQuickAdapter adapter = new BaseQuickAdapter<PaperBean, BaseViewHolder>(R.layout.item_paper_type_layout, paperBeans) {
            @Override
            public void convert(BaseViewHolder helper, PaperBean item) {
                TextView txt_type = helper.getView(R.id.txt_type);
                View ll_type = helper.getView(R.id.ll_type);

                txt_type.setText(item.getPaperName());
                // The checked entry uses the highlight color and all others black, which is why
                // every row is rebound after a change.
                if (item.isCheck()) {
                    txt_type.setTextColor(Color.parseColor("#8757F2"));
                } else {
                    txt_type.setTextColor(Color.BLACK);
                }

                ll_type.setOnClickListener((v) -> {
                    // Tapping the already selected paper does nothing, so the PDF is not rebuilt
                    // needlessly.
                    if (defaultPaper == item) return;
                    // Moves the single checked flag to the tapped item, redraws all rows, then
                    // renders a new PDF for the new paper.
                    defaultPaper.setCheck(false);
                    item.setCheck(true);
                    defaultPaper = item;
                    notifyDataSetChanged();
                    createPDF();
                });
            }
        };
        actionRecycler.setAdapter(adapter);
    }

    /**
     * 刷新
     */
    private void createPDF() {
        // Without an image path no PDF is made, and img2Pdf and the preview stay as they were.
        if (TextUtils.isEmpty(imgPath)) return;
        // Combines the photo size from photoActionBean with the selected paper's width and height.
        CunZhaoHelp.Build build = new CunZhaoHelp.Build()
                .setCunSize(photoActionBean.getWidth(), photoActionBean.getHeight())
                .setPaperWidth(defaultPaper.getPaperWidth())
                .setPaperHeight(defaultPaper.getPaperHeight());
        // Only warns and still renders. The toast appears when getPhoneHeight exceeds both paper
        // sides: a value of 300 against a 200 by 250 paper triggers it, while 240 does not because
        // it fits under the 250 side.
        if (build.getPhoneHeight() > build.getPaperHeight() && build.getPhoneHeight() > build.getPaperWidth()) {
            ToastUtil.showToast("图片尺寸过大,请更换其他类型纸张！");
        }
        // Results come back through the callback: onNext is ignored, onComplete stores and shows
        // the file, onFailed only hides the loading view.
        CunZhaoHelp.Img2Pdf(PaperPreViewActivity.this, imgPath, build, new OnFileCallBack<String>() {
            @Override
            public void onNext(String s) {
            }

            @Override
            public void onComplete(String s) {
                // Kept so both print buttons print whatever conversion finished last.
                img2Pdf = s;
                showPreView(img2Pdf);
            }

            @Override
            public void onFailed(String e) {
                PaperPreViewActivity.this.hideLoadView();
            }
        });
    }

    /**
     * 显示预览图
     *
     * @param filePath pdf 文件路径
     */
    private void showPreView(String filePath) {
        // Clears any child views of the preview container before the PdfView loads the new file.
        preview.removeAllViews();
        mOfficePreviewView.loadPdf(filePath);
    }

    /**
     * Builds a fresh, all-unchecked list on each call; its order decides the default, since the
     * caller checks index 0.
     */
    public List<PaperBean> getPaperBean(boolean is_7_cun) {
        List<PaperBean> paperBeans = new ArrayList();
        // The two small sizes are left out for the 7寸照片 type.
        if (!is_7_cun) {
            paperBeans.add(new PaperBean(CunZhaoHelp.Build.Width5x7, CunZhaoHelp.Build.Height5x7, false, "5 x 7英寸"));
        }
        paperBeans.add(new PaperBean(CunZhaoHelp.Build.a4Width, CunZhaoHelp.Build.a4Height, false, "ISO A4"));
        paperBeans.add(new PaperBean(CunZhaoHelp.Build.a5Width, CunZhaoHelp.Build.a5Height, false, "ISO A5"));
        if (!is_7_cun) {
            paperBeans.add(new PaperBean(CunZhaoHelp.Build.Width4x6, CunZhaoHelp.Build.Height4x6, false, "4 X 6英寸"));
        }
        paperBeans.add(new PaperBean(CunZhaoHelp.Build.Width6x8, CunZhaoHelp.Build.Height6x8, false, "6 X 8英寸"));
        paperBeans.add(new PaperBean(CunZhaoHelp.Build.Width8x10, CunZhaoHelp.Build.Height8x10, false, "8 X 10英寸"));
        paperBeans.add(new PaperBean(CunZhaoHelp.Build.Width8x12, CunZhaoHelp.Build.Height8x12, false, "8 X 12英寸"));
        paperBeans.add(new PaperBean(CunZhaoHelp.Build.Width8x14, CunZhaoHelp.Build.Height8x14, false, "8 X 14英寸"));
        paperBeans.add(new PaperBean(CunZhaoHelp.Build.WidthLegal, CunZhaoHelp.Build.HeightLegal, false, "Legal"));
        paperBeans.add(new PaperBean(CunZhaoHelp.Build.WidthLetter, CunZhaoHelp.Build.HeightLetter, false, "Letter"));
        paperBeans.add(new PaperBean(CunZhaoHelp.Build.WidthHagaki, CunZhaoHelp.Build.HeightHagaki, false, "Hagaki"));
        paperBeans.add(new PaperBean(CunZhaoHelp.Build.WidthJISB5, CunZhaoHelp.Build.HeightJISB5, false, "JIS B5"));
        return paperBeans;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles only when the PdfView reports an inner view.
        if (mOfficePreviewView.getPdfView() != null) {
            mOfficePreviewView.getPdfView().recycle();
            LogUtils.showLog("tag ---- setPdfView null");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-applies the member visibility rules from init, with null checks on both views.
        View fg = findViewById(R.id.vip_fg);
        if (SharedPrefUtil.getLoginInfo().isVip(true)) {
            if (btn_print != null) {
                btn_print.setVisibility(View.GONE);
            }
            if (fg != null) {
                fg.setVisibility(View.GONE);
            }
        } else {
            if (btn_print != null) {
                btn_print.setVisibility(View.VISIBLE);
            }
            if (fg != null) {
                fg.setVisibility(View.VISIBLE);
            }
        }

        // The flag is cleared first, so each successful print leads to at most one check for the
        // popup.
        if (isPositive) {
            isPositive = false;
            // The popup needs BaseConstants.switchState on and the saved switchState flag unset;
            // saving true before showing keeps it from appearing again.
            if (!BaseConstants.switchState || SharedPrefUtil.getBoolean("switchState", false)) return;
            SharedPrefUtil.saveBoolean("switchState", true);
            popup.showPopupWindow();
        }
    }
}
