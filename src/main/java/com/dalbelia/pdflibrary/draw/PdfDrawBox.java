/*
 * A RelativeLayout laid over a PDFView that holds a freehand drawing layer and signature images,
 * and converts what the user placed into page coordinates. bindPdfView must be called first.
 * addDraw or addSign then size the box over the visible part of the current page and record a
 * PdfDrawParam in unzoomed units. endDraw and endSign pair the drawing or each signature with that
 * param as PdfEditInfo for PdfDealHelp, and complete hides the box and discards everything. The
 * drawing view is always child 0, and every later child is a signature.
 */
package com.dalbelia.pdflibrary.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;

import com.shockwave.pdfium.util.SizeF;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要实现pdf图层
 */
public class PdfDrawBox extends RelativeLayout {

    private PDFView pdfView;
    private PdfDrawParam pdfDrawBoxParam;

    /**
     * getContext() already works here because field initialisers run after the super constructor
     * has set the context.
     */
    private final PdfDrawView pdfDrawView = new PdfDrawView(getContext());

    public PdfDrawBox(Context context) {
        this(context,null);
    }

    public PdfDrawBox(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PdfDrawBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Added as the first child, which complete and endSign rely on when they stop at index 1.
        pdfDrawView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        addView(pdfDrawView);
    }

    /**
     * 根据pdf初始化
     */
    private void initDrawBox() {
        //设置当前pdf的尺寸
        SizeF sizeF = pdfView.getPageSize(pdfView.getCurrentPage());
        // sizeF is the page size PDFView reports; it becomes the box width, and divided by zoom it
        // becomes the recorded width.
        float viewWidth = sizeF.getWidth();
        // A positive offset means the page starts below the viewer's top, so it becomes the top
        // margin; a negative one means the page top is scrolled off, so the margin is 0.
        float yOff = Math.max(pdfView.getCurrentYOffset(),0);//向下偏移量
        float viewHeight;
        // Example: a page 2000 high at zoom 1 with offset -500 in a 1200-high viewer gives
        // min(1500, 1200) = 1200; with offset 100 it gives min(2000, 1100) = 1100.
        if (pdfView.getCurrentYOffset()<0){//如果向上偏移，就计算长度
            viewHeight = Math.min(sizeF.getHeight() * pdfView.getZoom()+pdfView.getCurrentYOffset(),pdfView.getHeight());
        }else {
            viewHeight = Math.min(sizeF.getHeight() * pdfView.getZoom(),pdfView.getHeight() - pdfView.getCurrentYOffset());
        }
        // abs turns the horizontal scroll offset into a positive distance in unzoomed units.
        float x = Math.abs(pdfView.getCurrentXOffset() / pdfView.getZoom());//x的偏移量
        // Example: offset -500 at zoom 2 gives y = 250, the unzoomed distance from the page top to
        // the box top.
        float y = pdfView.getCurrentYOffset()<0 ? -pdfView.getCurrentYOffset() / pdfView.getZoom() : 0;//向上偏移，pdf部分超出区域，所以要计算偏移量
        pdfDrawBoxParam = new PdfDrawParam(x,y,viewWidth/pdfView.getZoom(),viewHeight/pdfView.getZoom(),sizeF.getWidth(),sizeF.getHeight());
        LayoutParams lp = new LayoutParams((int) viewWidth,(int) viewHeight);
        lp.topMargin = (int) yOff;
        // Always flush left; the horizontal scroll is kept only in x.
        lp.leftMargin = (int) 0;
        setLayoutParams(lp);
    }

    public void bindPdfView(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    /**
     * 启动绘制板块
     */
    public void addDraw() {
        // The visibility check stops a second tap from resetting strokes the user has already
        // drawn.
        if (getVisibility()!=VISIBLE){
            setVisibility(VISIBLE);
            initDrawBox();
            pdfDrawView.reset();
        }else {
            LogUtils.showLog("已开启编辑功能，请勿重复点击");
        }
    }


    /**
     * 子项签章
     */
    public void addSign(Bitmap bitmap) {
        // Re-measures on every call, so earlier signatures keep their view positions but endSign
        // converts them with the newest param.
        setVisibility(VISIBLE);
        //初始化绘制参数
        initDrawBox();
        SignView signView = new SignView(getContext());
        int length = LazyUtils.dp2px(getContext(),100);
        int w,h;
        //按签名宽高比确定大小，长边为固定长度
        if (bitmap.getWidth()>=bitmap.getHeight()){
            w = length;
            h = (int) (1f * bitmap.getHeight() / bitmap.getWidth() * length);
        }else{
            w = (int) (1f * bitmap.getWidth() / bitmap.getHeight() * length);
            h = length;
        }
        //尺寸包含内边距
        LayoutParams layoutParams = new LayoutParams(w + signView.getPaddingLeft() + signView.getPaddingRight()
                ,h + signView.getPaddingTop() + signView.getPaddingBottom());
        // Each new signature starts centred in the box.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,1);
        signView.setLayoutParams(layoutParams);
        signView.setImageBitmap(bitmap);
        addView(signView);
    }

    /**
     * 隐藏pdf绘制板块
     */
    public void complete() {
        //清除涂鸦内容和操作记录，恢复初始化
        setVisibility(GONE);
        pdfDrawView.reset();
        //删除已添加的签名子项
        for (int i=getChildCount();i>1;i--){
            removeView(getChildAt(i-1));
        }
    }

    public void enableDraw(boolean isEnable) {
        pdfDrawView.setVisibility(isEnable?VISIBLE:GONE);
    }

    /**
     * 完成
     * 获取绘制板块的图像和参数
     * @return PdfEditInfo
     */
    public PdfDrawInfo endDraw(){
        // pdfDrawBoxParam is still null if neither addDraw nor addSign has run.
        return new PdfDrawInfo(pdfDrawView.complete(),pdfDrawBoxParam);
    }

    /**
     * @return List PdfEditInfo
     */
    public List<PdfEditInfo> endSign(){
        List<PdfEditInfo> infoList = new ArrayList<>();
        // Walks from the topmost child down, so the list is in reverse order of adding and skips
        // child 0.
        for (int i=getChildCount();i>1;i--){//层级
            View child = getChildAt(i-1);
            if (child instanceof SignView){
                SignView signView = (SignView) child;
                Bitmap bitmap = signView.getBitmap();
                float offX = pdfDrawBoxParam.getOffX();
                float offY = pdfDrawBoxParam.getOffY();
                // View positions are zoomed pixels relative to the box, so dividing by zoom and
                // adding the box offset gives unzoomed page units, matching initDrawBox.
                float x = offX + (signView.getX() / pdfView.getZoom()); //再换算为在pdf上的原位置坐标
                float y = offY + (signView.getY() / pdfView.getZoom());
                float w = signView.getWidth() / pdfView.getZoom();
                float h = signView.getHeight() / pdfView.getZoom();
                //页面尺寸
                float pdfW = pdfDrawBoxParam.getScreenWidth();
                float pdfH = pdfDrawBoxParam.getScreenHeight();
                PdfDrawParam param = new PdfDrawParam(x,y,w,h,pdfW,pdfH); //存参
                infoList.add(new PdfSignInfo(bitmap,param));
            }
        }
        return infoList;
    }

    public PdfDrawView getPdfDrawView() {
        return pdfDrawView;
    }

    public interface PdfEditInfo {
        Bitmap getBitmap();
        PdfDrawParam getParam();
    }

    public static class PdfDrawInfo implements PdfEditInfo{

        private final String path;
        private final PdfDrawParam param;

        public PdfDrawInfo(String path, PdfDrawParam param) {
            this.path = path;
            this.param = param;
        }

        @Override
        public Bitmap getBitmap() {
            // Decodes the file on every call; a file that cannot be decoded gives null, and
            // Bitmap2Bytes then fails on it.
            return BitmapFactory.decodeFile(path);
        }

        @Override
        public PdfDrawParam getParam() {
            return param;
        }

        public String getPath() {
            return path==null ? "" : path;
        }
    }

    public static class PdfSignInfo implements PdfEditInfo{

        private final Bitmap bitmap;
        private final PdfDrawParam param;

        public PdfSignInfo(Bitmap bitmap, PdfDrawParam param) {
            this.bitmap = bitmap;
            this.param = param;
        }

        @Override
        public Bitmap getBitmap() {
            return bitmap;
        }

        @Override
        public PdfDrawParam getParam() {
            return param;
        }

    }
}
