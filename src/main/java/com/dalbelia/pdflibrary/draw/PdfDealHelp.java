/*
 * Stamps images and text onto an existing PDF and writes the result to a new file in a cache
 * folder. Each public entry point opens the source with a PdfReader and wraps it in a PdfStamper
 * that writes to a timestamped path under getPdfCacheDir(). It then draws onto a page's
 * over-content layer and closes the stamper in finally, which is when the output is written.
 * addImage and addImageList take the bitmaps and PdfDrawParam values built by PdfDrawBox, and
 * addPdfImage converts them to page points. Errors are printed, and addImage and addImageList
 * then return an empty string instead of the path.
 */
package com.dalbelia.pdflibrary.draw;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.LogUtils;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import lombok.SneakyThrows;

public class PdfDealHelp {

    /**
     * 获取pdf缓存文件夹
     */
    public static String getPdfCacheDir(){
        // Both cache folders live under the folder DownloadUtils.getPath gives for the app, so
        // clearCache removes every file the methods below write.
        return DownloadUtils.getPath(BaseApplication.getApp()) + File.separator + "PdfDealCache";
    }

    public static String getDrawCacheDir(){
        return DownloadUtils.getPath(BaseApplication.getApp()) + File.separator + "drawCache";
    }

    /**
     * 清理缓存文件夹，使用时请谨慎
     */
    public static void clearCache(){
        // Deletes both folders; paths returned earlier by addImage or addImageList no longer point
        // to files after this.
        DownloadUtils.delFile(new File(getPdfCacheDir()));
        DownloadUtils.delFile(new File(getDrawCacheDir()));
    }


    //处理批注并添加水印
    public static void dealCs(String srcPDFFilePath,Bitmap waterBitmap) {
        PdfStamper stamp = null;
        // The millisecond timestamp names the output, so two calls in the same millisecond would
        // target the same file.
        String path = getPdfCacheDir() + File.separator + System.currentTimeMillis() + ".pdf";
        DownloadUtils.initFilePath(path, true);
        try {
            // The second argument is the owner password as bytes.
            PdfReader reader = new PdfReader(srcPDFFilePath, "PDF".getBytes());
            stamp = new PdfStamper(reader, new FileOutputStream(path));
            //获取pdf总页数
            int n = stamp.getReader().getNumberOfPages();
            LogUtils.showLog("总页数："+n);
            //加入水印
            addSignature(stamp,1,waterBitmap);
            // The default param places the text in the rectangle (0,0)-(20,40) in page points.
            addPiZhu(stamp,1,new PdfAddContentParam());
        } catch (Exception de) {
            de.printStackTrace();
        } finally {
            if (stamp != null) {
                try {
                    // Closing writes the stamped PDF and releases the output stream, so it has to
                    // run after a failure too.
                    stamp.close();
                } catch (DocumentException | IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    // 添加批注
    private static void addPiZhu(PdfStamper stamp, int pageNo,PdfAddContentParam addPdfParam) throws Exception {
        //设置批注文本字体以及大小
        BaseFont bf = BaseFont.createFont("Helvetica", BaseFont.WINANSI, false);
        // The false flag means the font is not embedded in the output.
        Font FontChinese = new Font(bf, 10);
        FontChinese.setColor(Color.MAGENTA);

        PdfContentByte over = stamp.getOverContent(pageNo);
        //设置批注位置
        ColumnText ml = new ColumnText(over);//这个类是pdf中的文本块类，添加锚点，注解
        // ColumnText wraps the paragraph inside this rectangle, and go() writes it to the
        // over-content; text that does not fit is left unwritten.
        ml.setSimpleColumn(addPdfParam.getLlx(),addPdfParam.getLly(),addPdfParam.getUrx(),addPdfParam.getUry());
        Paragraph p=new Paragraph(addPdfParam.getContent());
        p.setFont(FontChinese);
        ml.addElement(p);
        ml.go();
        LogUtils.showLog("批注添加完成");

        //添加图形添加角标
        PdfContentByte cb = over;
        // These colours and the font stay in this layer's graphics state for whatever is drawn on
        // it afterwards.
        cb.setColorStroke(Color.MAGENTA);
        cb.setColorFill(Color.GREEN);
        cb.setFontAndSize(bf, 10);
        cb.moveTo(0f, 0f);
        cb.lineTo(100f, 100f);
        cb.stroke();
    }

    //添加水印
    private static void addSignature(PdfStamper stamp, int pageNo,Bitmap bitmap) throws Exception {
        PdfContentByte over = stamp.getOverContent(pageNo);
        //添加电子签章，也就是水印图片
        Image img = Image.getInstance(Bitmap2Bytes(bitmap));
        img.setAlignment(1);
        // Fixed at 100x100 points, 100 points from the page's lower-left corner, whatever the
        // bitmap's aspect ratio.
        img.scaleAbsolute(100,100);//缩放
        img.setAbsolutePosition(100,100);//设置起始位置
        over.addImage(img);
        LogUtils.showLog("水印添加完成");
    }

    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value is ignored and the alpha channel is kept, leaving
        // transparent parts of a signature transparent.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 添加批注内容
     */
    public static class PdfAddContentParam {
        /**
         * Defaults used by the no-argument constructor.
         */
        private String content = "AQWERTYU";
        private Integer pageNum = 1;
        //内容对应的关键字
        private String keyword = "测试";

        //锚点位置的左下角坐标
        private Float llx = 0f;
        /**
         * Initialised from llx, so both lower-left coordinates default to 0.
         */
        private Float lly = llx;
        //锚点位置的右上角坐标
        private Float urx = 20f;
        private Float ury = 40f;

        public PdfAddContentParam() {}

        /**
         * Sets pageNum and leaves keyword at its default; a null coordinate makes addPiZhu throw a
         * NullPointerException when setSimpleColumn unboxes it.
         */
        public PdfAddContentParam(String content, Integer pageNum, Float llx, Float lly, Float urx, Float ury) {
            this.content = content;
            this.pageNum = pageNum;
            this.llx = llx;
            this.lly = lly;
            this.urx = urx;
            this.ury = ury;
        }

        /**
         * Sets keyword and leaves pageNum at 1.
         */
        public PdfAddContentParam(String content, String  keyword, Float llx, Float lly, Float urx, Float ury) {
            this.content = content;
            this.keyword = keyword;
            this.llx = llx;
            this.lly = lly;
            this.urx = urx;
            this.ury = ury;
        }

        public String getContent() {
            // Null content becomes an empty string, so the Paragraph always gets a string.
            return content == null ? "" : content;
        }

        public String getKeyword() {
            return keyword == null ? "" : keyword;
        }

        public Float getLlx() {
            return llx;
        }

        public Float getLly() {
            return lly;
        }

        public Integer getPageNum() {
            return pageNum;
        }

        public Float getUrx() {
            return urx;
        }

        public Float getUry() {
            return ury;
        }
    }

    /**
     * Stamps every edit in infoList onto one 1-based page and returns the new file's path, or an
     * empty string when no source path is given or stamping fails; each param must have been
     * measured against this same page.
     */
    public static String addImageList(String srcPDFFilePath,int pageNum, List<PdfDrawBox.PdfEditInfo> infoList) {
        if (TextUtils.isEmpty(srcPDFFilePath)){
            LogUtils.showLog("数据源丢失");
            return "";
        }
        PdfStamper stamp = null;
        String path = getPdfCacheDir() + File.separator + System.currentTimeMillis() + ".pdf";
        // Runs before FileOutputStream opens the path, which fails if the cache folder does not
        // exist.
        DownloadUtils.initFilePath(path, true);
        try {
            PdfReader reader = new PdfReader(srcPDFFilePath, "PDF".getBytes());
            FileOutputStream fos = new FileOutputStream(path);
            try {
                stamp = new PdfStamper(reader, fos);
            } catch (Exception e) {
                fos.close();
                throw e;
            }
            //加入图片
            PdfContentByte over = stamp.getOverContent(pageNum);
            Rectangle rect = reader.getPageSize(pageNum);
            // An empty list still produces an unchanged copy of the source, while a null list
            // throws inside the try, which then returns an empty string.
            for (PdfDrawBox.PdfEditInfo info : infoList) {
                addPdfImage(over,rect,info.getBitmap(),info.getParam());
            }
            LogUtils.showLog("添加完成");
        } catch (Exception de) {
            de.printStackTrace();
            path = "";
        } finally {
            if (stamp != null) {
                try {
                    stamp.close();
                } catch (DocumentException | IOException e) {
                    e.printStackTrace();
                    path = "";
                }
            }
        }
        return path;
    }


    //为pdf添加图层
    @SneakyThrows
    public static String addImage(String srcPDFFilePath,int pageNum, PdfDrawBox.PdfEditInfo info) {
        // Single-edit form of addImageList; @SneakyThrows lets checked exceptions from the copy
        // step escape without a throws clause.
        if (TextUtils.isEmpty(srcPDFFilePath)){
            LogUtils.showLog("数据源丢失");
            return "";
        }
        PdfStamper stamp = null;
        //将源文件复制一份到下载目录
        DownloadUtils.copyFile(srcPDFFilePath,DownloadUtils.getExternalStorageDirectory(Environment.DIRECTORY_DOWNLOADS)+File.separator+System.currentTimeMillis()+".pdf");
        String path = getPdfCacheDir() + File.separator + System.currentTimeMillis() + ".pdf";
        DownloadUtils.initFilePath(path,true);
        try {
            PdfReader reader = new PdfReader(srcPDFFilePath, "PDF".getBytes());
            stamp = new PdfStamper(reader, new FileOutputStream(path));

            addPdfImage(stamp.getOverContent(pageNum),reader.getPageSize(pageNum),info.getBitmap(),info.getParam());
            LogUtils.showLog("添加完成");
        } catch (Exception de) {
            de.printStackTrace();
            path = "";
        } finally {
            if (stamp != null) {
                try {
                    stamp.close();
                } catch (DocumentException | IOException e) {
                    e.printStackTrace();
                    path = "";
                }
            }
        }
        return path;
    }

    /**
     * Maps a rectangle given in the viewer's unzoomed page units to PDF points. Example: a 595x842
     * page with a 1190x1684 reference size gives both scales 0.5, so offX 200 becomes toX 100, a
     * 400x300 area becomes 200x150, and offY 100 gives toY = 842 - 50 - 150 = 642.
     */
    private static void addPdfImage(PdfContentByte over, Rectangle rect, Bitmap bitmap, PdfDrawParam param) throws IOException {
        //屏幕与pdf文件尺寸参数
        float pdfWidth = rect.getWidth();
        float pdfHeight = rect.getHeight();
        PdfDrawParam pdfDrawParam = param;
        float scaleW = pdfWidth / pdfDrawParam.getScreenWidth();//缩放比
        float scaleH = pdfHeight / pdfDrawParam.getScreenHeight();
        float toX = pdfDrawParam.getOffX() * scaleW;
        float toW = pdfDrawParam.getFullWidth() * scaleW;
        float toH = pdfDrawParam.getFullHeight() * scaleH;
        //pdf坐标原点在左下角，需要翻转y轴
        float toY = pdfHeight - pdfDrawParam.getOffY() * scaleH - toH;
        Image img;
        img = Image.getInstance(Bitmap2Bytes(bitmap));
        img.setAlignment(1);
        // Stretches to exactly toW x toH; the aspect ratio comes only from the param.
        img.scaleAbsolute(toW, toH);//缩放
        img.setAbsolutePosition(toX, toY);//设置起始位置
        over.addImage(img);
    }


}
