/*
 * Wraps a PDF viewer in a layout that stacks a drawing and signature overlay and a centred loading
 * spinner above it. A Handler must be handed in through initHandler before anything else: loadPdf
 * refuses to run without it, and saveDraw uses it to get back from its worker thread. loadPdf
 * records the path it shows in currLoadPath. saveDraw collects the overlay's signatures and
 * drawing, writes them into that file through PdfDealHelp, then lets the EditListener decide
 * whether the written file is reloaded.
 */
package com.dalbelia.pdflibrary.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.pdflibrary.draw.PdfDealHelp;
import com.dalbelia.pdflibrary.draw.PdfDrawBox;
import com.dalbelia.pdflibrary.draw.PdfDrawView;

import java.io.File;
import java.util.List;

public class PdfView extends RelativeLayout {
    public void loadPdf(String path){
        loadPdf(path,null);
    }
    private final PDFView pdfView;
    private final PdfDrawBox pdfDrawBox;
    private final ProgressBar progressBar;
    private String currLoadPath = null;
    private Handler handler = null;

    public PdfView(Context context) {
        this(context, null);
    }

    /**
     * Returns without loading if initHandler was never called or the file is missing; the
     * missing-file case also shows a toast. A null password loads the file without one.
     */
    public void loadPdf(String path, String password) {
        if(handler==null){
            LogUtils.showLog("未初始化，请先执行初始化：initHandler");
            return;
        }
        File file = new File(path);
        if(!file.exists()){
            ToastUtil.showToast("文件不存在：" + path);
            LogUtils.showLog("文件不存在："+path);
            return;
        }
        if (pdfView == null) {
            LogUtils.showLog("等待加载新PDF: " + path);
            post(() -> loadPdf(path,password));
            return;
        }
        LogUtils.showLog("加载新PDF: " + path + " password=" + (password != null ? "***" : "null"));

        currLoadPath = path;
        progressBar.setVisibility(VISIBLE);
        // The viewer stays invisible while the spinner shows, so a half-rendered page is never
        // visible.
        pdfView.setAlpha(0f); // 先隐藏，渲染后再淡入

        PDFView.Configurator configurator = pdfView.fromFile(file)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .pageSnap(true)                  // 翻页时吸附到整页
                .enableAnnotationRendering(true) // 渲染注释
                .onRender((nbPages) -> {
                    progressBar.setVisibility(GONE);
                    // The first render hides the spinner and fades the viewer in over 150 ms.
                    pdfView.animate().alpha(1f).setDuration(150).start();
                })
                .onError((e) -> {
                    progressBar.setVisibility(GONE);
                    // On a load error the alpha is restored at once; otherwise the viewer would
                    // stay invisible after a failed load.
                    pdfView.setAlpha(1f);
                });

        if (password != null) {
            configurator.password(password);
        }

        configurator.load();
    }

    public PdfView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PdfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 创建PDF查看器，占满整个区域
        pdfView = new PDFView(context, attrs);
        pdfView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        ));
        // Children are added bottom to top, so the overlay draws over the PDF and the spinner
        // draws over both.
        addView(pdfView);

        // 创建PdfDrawBox，占满整个区域，放在pdfView上面
        pdfDrawBox = new PdfDrawBox(context, attrs, defStyleAttr);
        pdfDrawBox.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        ));
        pdfDrawBox.setVisibility(GONE);
        addView(pdfDrawBox);


        // Links the overlay to the viewer it is drawn over.
        pdfDrawBox.bindPdfView(pdfView);


        // 创建进度条
        progressBar = new ProgressBar(context);
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        params.addRule(CENTER_IN_PARENT);
        progressBar.setLayoutParams(params);
        progressBar.setVisibility(GONE);
        addView(progressBar);
    }

    /**
     * 初始化handler，保存完成后通过它回调
     */
    public void initHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * 取消所有绘制和签名
     */
    public void cancel() {
        pdfDrawBox.endDraw();
        pdfDrawBox.complete();
    }

    /**
     * 清除PDF解析过程缓存
     */
    public void clearCache() {
        PdfDealHelp.clearCache();
    }


    /**
     * 当前PDF加载路径
     */
    public String getCurrLoadPath() {
        // Gives an empty string, never null, before the first load.
        return currLoadPath == null ? "" : currLoadPath;
    }

    /**
     * 获取PdfDrawBox
     */
    public PdfDrawBox getPdfDrawBox() {
        return pdfDrawBox;
    }

    /**
     * 获取PdfDrawView
     */
    public PdfDrawView getPdfDrawView() {
        return pdfDrawBox.getPdfDrawView();
    }

    /**
     * 获取PDFView
     */
    public PDFView getPdfView() {
        return pdfView;
    }

    /**
     * 保存修改信息
     */
    public void saveDraw(EditListener listener) {
        // 获取签名信息列表
        List<PdfDrawBox.PdfEditInfo> drawInfoList = pdfDrawBox.endSign();
        // Signatures are taken before the drawing, so endSign's list is the one that gets returned
        // and saved.
        LogUtils.showLog("签章数量：" + (drawInfoList.size()));
        // 获取绘制信息
        PdfDrawBox.PdfDrawInfo draw = pdfDrawBox.endDraw();
        if (draw != null && !TextUtils.isEmpty(draw.getPath())) {
            // The freehand drawing counts only if it has a non-empty path; it is put first, ahead
            // of every signature.
            drawInfoList.add(0, draw);
            LogUtils.showLog("存在绘制信息：true");
        }
        // With nothing to save the file is left as is and not reloaded; the listener gets null
        // instead of a path.
        if (drawInfoList.size() == 0) {
            pdfDrawBox.complete();
            if (listener != null) {
                listener.complete(null);
            }
        } else {
            if (listener != null) {
                listener.showLoadingDialog();
            }
            //修改文件
            LogUtils.showLog("保存文件源地址：" + currLoadPath);
            new Thread(() -> {
                // Runs off the main thread. getCurrentPage is zero-based, so the +1 gives a
                // one-based page: the first page is passed as 1. The path returned here replaces
                // currLoadPath before the reload.
                currLoadPath = PdfDealHelp.addImageList(currLoadPath, pdfView.getCurrentPage() + 1, drawInfoList);
                // The result goes back through the Handler from initHandler so the reload and
                // listener run on that Handler's thread.
                handler.post(() -> {
                    if (listener != null) {
                        boolean reload = listener.complete(currLoadPath);
                        // The written file is reloaded only when the listener returns true. With
                        // no listener it is always reloaded.
                        if (reload) loadPdf(currLoadPath);
                    } else {
                        loadPdf(currLoadPath);
                    }
                    // The overlay is finished only after the reload starts, on both paths.
                    pdfDrawBox.complete();
                });
            }).start();
        }
    }

    /**
     * 开始绘制
     */
    public void startDraw() {
        pdfDrawBox.addDraw();
    }

    public void startSign(Bitmap bitmap) {
        pdfDrawBox.addSign(bitmap);
    }

    /**
     * 编辑保存回调
     */
    public interface EditListener {
        /**
         * 保存完成，返回true时重新加载保存后的文件
         */
        default boolean complete(String path) {
            // By default saveDraw reloads the saved file.
            return true;
        }

        default void showLoadingDialog() {}
    }
}
