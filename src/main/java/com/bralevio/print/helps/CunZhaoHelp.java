/*
 * Lays out photos in a grid of equal cells on 300 dpi PDF pages and writes the result to a fixed
 * file, CunZhao.pdf, under the "PrintDownload" external directory. Build holds the cell (photo)
 * size, paper size and padding, all in pixels, and the static bd field shares the last Build
 * passed in with every later call, so the calls are not independent. The single-image path chooses
 * the page orientation, scales the source to one cell with compImage, then tiles that cell over
 * one centred page. The multi-image path resets the copy counts and adds pages until each
 * ImageConfig has been drawn its requested number of times.
 */
package com.bralevio.print.helps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bralevio.print.AppConstant;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CunZhaoHelp {

    /**
     * Receives the written PDF path; Img2PdfTwo calls it on the calling thread once the file is
     * written.
     */
    public interface ICallback {
        void onComplete(String Path);
    }

        /**
         * Shared by all layout methods: public entry points replace it when given a non-null
         * Build, the private writers create a default one when it is null, and both fillPageTwo
         * overloads read it directly.
         */
        private static Build bd;
    private static Paint mPaint = new Paint();
    /**
     * Cache JPEG holding the source scaled to one cell; every single-image call overwrites it.
     */
    private static String COMP_PATH = AppConstant.CACHE_DIR_OTHER+"compImg.jpg";

    /**
     * One image path with the number of copies wanted; completeNumber counts copies already drawn
     * and is reset by Img2PdfTwo(List, Build).
     */
    public static class ImageConfig{
        private int completeNumber = 0;
        private String path;
        private int number;
        public ImageConfig(String path, int number){
            this.path = path;
            this.number = number;
        }
        /**
         * Static accessors return the raw fields, so pathOf can return null where getPath
         * returns an empty string.
         */
        public static int numberOf(ImageConfig config){ return config.number;}
        public static String pathOf(ImageConfig config){ return config.path;}
        public static void setCompleteNumberOf(ImageConfig config, int completeNumber){
            config.completeNumber = completeNumber;
        }
        public String getPath(){ return path == null ? "":path;}
        /**
         * A number of zero or less counts as complete from the start.
         */
        public boolean isComplete(){return completeNumber >= number;}
        /**
         * Increments first, then reports completion; with number 3 the third call is the first to
         * return true.
         */
        public boolean addCompleteNumber(){
            completeNumber ++;
            return isComplete();
        }
        public int getNumber(){ return number;}
    }
    /**
     * All sizes are pixels at 300 dpi (px = mm * 300 / 25.4); the cell fields start at 25 x 35 mm
     * and the paper at A4.
     */
    public static class Build{
        /**
         * 25 mm gives 295.27, truncated to 295 px; 35 mm gives 413 px.
         */
        private static final int cunPhoneWidth = (int)(300 * 25 /25.4);
        private static final int cunPhoneHeight = (int)(300 * 35 /25.4);

        /**
         * Every paper constant takes 12 mm off each side length before converting, e.g. A4 width
         * (210 - 12) / 25.4 * 300 = 2338.58, stored as 2338, and height 285 mm gives 3366.
         */
        public static final int Width5x7 = (int)((178f - 12f) / 25.4 * 300);
        public static final int Height5x7 = (int)((127f - 12f) / 25.4 * 300);
        public static final int Width4x6 = (int)((102f - 12f) / 25.4 * 300);
        public static final int Height4x6 = (int)((152f - 12f) / 25.4 * 300);
        public static final int Width8x10 = (int)((254f - 12f) / 25.4 * 300);
        public static final int Height8x10 = (int)((203f - 12f) / 25.4 * 300);
        // 美国版
        public static final int WidthLegal = (int)((215f - 12f) / 25.4 * 300);
        public static final int HeightLegal = (int)((355f - 12f) / 25.4 * 300);
        public static final int WidthLetter = (int)((215f - 12f) / 25.4 * 300);
        public static final int HeightLetter = (int)((279f - 12f) / 25.4 * 300);

        // 日本
        public static final int WidthJISB5 = (int)((182f - 12f) / 25.4 * 300);
        public static final int HeightJISB5 = (int)((257f - 12f) / 25.4 * 300);
        public static final int WidthHagaki = (int)((200f - 12f) / 25.4 * 300);
        public static final int HeightHagaki = (int)((148f - 12f) / 25.4 * 300);
        //中国版
        public static final int a4Width = (int)((210f - 12f) / 25.4 * 300);
        public static final int a4Height = (int)((297f - 12f) / 25.4 * 300);

        public static final int a5Width = (int)((148f - 12f) / 25.4 * 300);
        public static final int a5Height = (int)((210f - 12f) / 25.4 * 300);


        private static int dpi = 300; // 300dpi px = mm * 300 / 25.4
        private static float offset = 12; // 偏移 12mm
        /**
         * 300 / 25.4 = 11.81, truncated to 11 px of space on every side of a cell, so one cell
         * occupies photo size plus 22 px in each direction.
         */
        private int padding = (int)(dpi/25.4);
        private int phoneWidth = cunPhoneWidth;
        private int phoneHeight = cunPhoneHeight;
        private int paperWidth = a4Width;
        private int paperHeight = a4Height;

        public Build(){
        }
        public Build setPadding(int padding){
            this.padding = padding;
            return this;
        }
        public int getPadding(){ return padding;}
        /**
         * Converts millimetres to pixels with truncation, e.g. 25 x 35 gives 295 x 413.
         */
        public Build setCunSize(float w, float h){
            phoneWidth = (int)(w * dpi/25.4);
            phoneHeight = (int)(h * dpi/25.4);
            return this;
        }
        /**
         * Unlike setCunSize, these setters take pixels as they are.
         */
        public Build setPhoneHeight(int phoneHeight) {
            this.phoneHeight = phoneHeight;
            return this;
        }
        public Build setPhoneWidth(int phoneWidth) {
            this.phoneWidth = phoneWidth;
            return this;
        }
        public int getPhoneHeight() {
            return phoneHeight;
        }
        public int getPhoneWidth() {
            return phoneWidth;
        }
        public Build setPaperHeight(int paperHeight) {
            this.paperHeight = paperHeight;
            return this;
        }
        public Build setPaperWidth(int paperWidth) {
            this.paperWidth = paperWidth;
            return this;
        }
        public int getPaperHeight() {
            return paperHeight;
        }
        public int getPaperWidth() {
            return paperWidth;
        }
        public static int paperHeightOf(Build bd) {
            return bd.paperHeight;
        }
        public static int paperWidthOf(Build bd) {
            return bd.paperWidth;
        }
        public static void setPaperHeightOf(Build bd, int paperHeight) {
            bd.paperHeight = paperHeight;
        }
        public static void setPaperWidthOf(Build bd, int paperWidth) {
            bd.paperWidth = paperWidth;
        }
        public static int paddingOf(Build bd) {
            return bd.padding;
        }
        public static int phoneHeightOf(Build bd) {
            return bd.phoneHeight;
        }
        public static int phoneWidthOf(Build bd) {
            return bd.phoneWidth;
        }
    }

    /**
     * When bd is null the Build shared from an earlier call is used, and any rotation chosen below
     * stays in that shared object.
     */
    public static void Img2PdfTwo(Context context, @NonNull String path, Build bd, final ICallback callback){
        if(bd!=null){
            CunZhaoHelp.bd = bd;
            final ImageView imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(CunZhaoHelp.bd.getPhoneWidth(), CunZhaoHelp.bd.getPhoneHeight()));
        }
        if(CunZhaoHelp.bd == null){
            CunZhaoHelp.bd = new Build();
        }
        // Cells that fit in each direction, by integer division. With the defaults on A4: rows =
        // 3366 / (413 + 22) = 7 and columns = 2338 / (295 + 22) = 7, so 49 cells.
        int rows1 = Build.paperHeightOf(CunZhaoHelp.bd) / (Build.phoneHeightOf(CunZhaoHelp.bd) + Build.paddingOf(CunZhaoHelp.bd) * 2);
        int columns1 = Build.paperWidthOf(CunZhaoHelp.bd) / (Build.phoneWidthOf(CunZhaoHelp.bd) + Build.paddingOf(CunZhaoHelp.bd) * 2);
        LogUtils.w("当前排版数：" + columns1 + "*" + rows1);

        // The same count with the paper turned 90 degrees: rows = 2338 / 435 = 5 and columns =
        // 3366 / 317 = 10, so 50 cells.
        int rows2 = Build.paperWidthOf(CunZhaoHelp.bd) / (Build.phoneHeightOf(CunZhaoHelp.bd) + Build.paddingOf(CunZhaoHelp.bd) * 2);
        int columns2 = Build.paperHeightOf(CunZhaoHelp.bd) / (Build.phoneWidthOf(CunZhaoHelp.bd) + Build.paddingOf(CunZhaoHelp.bd) * 2);
        LogUtils.w("旋转90度后排版数：" + columns2 + "*" + rows2);

        // Swaps only when strictly more cells fit, so the default A4 case above turns landscape
        // (50 > 49). On a later call with the same Build the rotated page gives 50 against 49
        // again, so it is not swapped back.
        if(columns2 * rows2 > columns1 * rows1){
            LogUtils.w("旋转90度后 可排版数量更多，自动旋转");
            int t = Build.paperWidthOf(CunZhaoHelp.bd);
            Build.setPaperWidthOf(CunZhaoHelp.bd, Build.paperHeightOf(CunZhaoHelp.bd));
            Build.setPaperHeightOf(CunZhaoHelp.bd,t);
        }

        // The bitmap argument is passed as null; that overload reads only the path.
        String pdfPath = Img2PdfTwo(null,path);
        if(callback != null){
            callback.onComplete(pdfPath);
        }
    }

    /**
     * Fills one page from the list and returns true once every image has all its copies, which
     * tells the caller to stop adding pages. Drawing resumes at the first incomplete image; if all
     * are already complete it starts again from index 0.
     */
    private static boolean fillPageTwo(PdfDocument.Page page, List<ImageConfig> parent) {
        Canvas canvas = page.getCanvas();
        if(parent.isEmpty()){
            return true;
        }
        int i = 0;
        for(i = 0;i < parent.size(); i++){
            if(!parent.get(i).isComplete()){
                break;
            }
        }
        // all complete: start again from the first image
        if(i >= parent.size()){
            i = 0;
        }
        LogUtils.d("新的一页开始排版：" + i + " path:" + ImageConfig.pathOf(parent.get(i)));
        Bitmap bitmap = decodeBuildBitmap(ImageConfig.pathOf(parent.get(i)));
        // Cells are placed row by row from the top-left with no centring; the + 2 lets a row or
        // column fit when it overshoots the paper by up to 2 px.
        for(int g = 0; (g + 1) * (Build.phoneHeightOf(bd) + Build.paddingOf(bd) * 2) <= Build.paperHeightOf(bd) + 2; g++) {
            for (int h = 0; (h + 1) * (Build.phoneWidthOf(bd) + Build.paddingOf(bd) * 2 ) <= Build.paperWidthOf(bd) + 2; h++) {
                Rect rectShow = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                Rect rectDrawAt = new Rect();
                rectDrawAt.left = h * (Build.phoneWidthOf(bd) + Build.paddingOf(bd) * 2) + Build.paddingOf(bd);
                rectDrawAt.top = g * (Build.phoneHeightOf(bd) + Build.paddingOf(bd) * 2) + Build.paddingOf(bd);
                rectDrawAt.right = rectDrawAt.left + Build.phoneWidthOf(bd);
                rectDrawAt.bottom = rectDrawAt.top + Build.phoneHeightOf(bd);
                canvas.drawBitmap(bitmap, rectShow, rectDrawAt, mPaint);
                // Several images can share a page: with copies of 3 and 2, cells 0 to 2 get the
                // first image, cells 3 and 4 the second, and the method returns true after the
                // fifth cell, leaving the rest blank.
                if(parent.get(i).addCompleteNumber()) {
                    bitmap.recycle();
                    i++;
                    if (i < parent.size()) {
                        bitmap = decodeBuildBitmap(ImageConfig.pathOf(parent.get(i)));
                    }
                }
                if(i >= parent.size()){
                    return true;
                }
            }

        }
        // False here means the page ran out of cells first, so the caller starts another page and
        // this method resumes at the first incomplete image.
        return i >= parent.size();
    }
    /**
     * Resets every copy count so the same configs can be printed again, and keeps only entries
     * with a positive number and a non-empty path.
     */
    public static String Img2PdfTwo(@NonNull List<ImageConfig> parent, Build bd){
        if(bd!=null){
            CunZhaoHelp.bd = bd;
        }
        List<ImageConfig> ans = new ArrayList<>();
        for(ImageConfig config: parent){
            ImageConfig.setCompleteNumberOf(config, 0);
            if(ImageConfig.numberOf(config) > 0 && !TextUtils.isEmpty(ImageConfig.pathOf(config))){
                ans.add(config);
            }
        }

        return Img2PdfTwo(ans);
    }
    /**
     * Draws the same image into every cell of one page, then recycles the bitmap.
     */
    private static void fillPageTwo(PdfDocument.Page page, String path) {
        Canvas canvas = page.getCanvas();
        Bitmap bitmap = decodeBuildBitmap(path);
        //多出来的距离 (x, y)
        int y = Build.paperHeightOf(bd) % (Build.phoneHeightOf(bd) + Build.paddingOf(bd) * 2) / 2;
        int x = Build.paperWidthOf(bd) % (Build.phoneWidthOf(bd) + Build.paddingOf(bd) * 2) / 2;
        Log.w("多出来的距离","多出来的距离: " + x + " : " + y);
        // There is no + 2 tolerance here, so only whole cells are drawn.
        for(int g = 0; (g + 1) * (Build.phoneHeightOf(bd) + Build.paddingOf(bd) * 2) <= Build.paperHeightOf(bd); g++){
            for(int h = 0; (h + 1) * (Build.phoneWidthOf(bd) + Build.paddingOf(bd) * 2 ) <= Build.paperWidthOf(bd); h++) {
                Rect rectShow = new Rect(0,0,bitmap.getWidth(),bitmap.getHeight());
                Rect rectDrawAt = new Rect();
                rectDrawAt.left = h * (Build.phoneWidthOf(bd) + Build.paddingOf(bd) * 2) + Build.paddingOf(bd) + x;
                rectDrawAt.top = g * (Build.phoneHeightOf(bd) + Build.paddingOf(bd) * 2) + Build.paddingOf(bd) + y;
                rectDrawAt.right = rectDrawAt.left + Build.phoneWidthOf(bd);
                rectDrawAt.bottom = rectDrawAt.top + Build.phoneHeightOf(bd);
                canvas.drawBitmap(bitmap, rectShow, rectDrawAt, mPaint);
            }
        }
        if(bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Every page has the same size. Pages are added until fillPageTwo reports that all copies are
     * drawn (or no cell fits the paper), so the page count depends on copies per image, not on the list size.
     */
    private static String Img2PdfTwo(@NonNull List<ImageConfig> imgStore) {
        if(bd == null){
            bd = new Build();
        }
        LogUtils.d(GsonUtils.toJson(bd));
        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(Build.paperWidthOf(bd), Build.paperHeightOf(bd), 1).create();
        boolean complete = false;
        while (!complete){
            PdfDocument.Page page = document.startPage(pageInfo);
            // a cell that does not fit the paper can never be drawn, so stop after one page
            complete = fillPageTwo(page, imgStore)
                    || Build.phoneHeightOf(bd) + Build.paddingOf(bd) * 2 > Build.paperHeightOf(bd) + 2
                    || Build.phoneWidthOf(bd) + Build.paddingOf(bd) * 2 > Build.paperWidthOf(bd) + 2;
            document.finishPage(page);
        }
        // Fixed output name: a file already there is deleted and recreated. An IOException is only
        // printed, and the path is returned either way.
        String pdfPath = DownloadUtils.getExternalStorageDirectory("PrintDownload") + File.separator + "CunZhao.pdf";
        File file = new File(pdfPath);
        try {
            if(file.exists()){
                LogUtils.d("删除寸照PDF：" + pdfPath + " --> " + file.delete());
            }
            LogUtils.d("创建寸照PDF：" + pdfPath + " --> " + file.createNewFile());
            try (FileOutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        document.close();
        return pdfPath;

    }
    /**
     * Scales the source to exactly one cell before tiling, so drawBitmap mostly maps the image
     * near 1:1; the bitmap parameter is not read.
     */
    public static String Img2PdfTwo(Bitmap bitmap, String path) {
        if(bd == null){
            bd = new Build();
        }
        LogUtils.d("打印信息 -->"+GsonUtils.toJson(bd));
        compImage(path,COMP_PATH,bd.getPhoneWidth(),bd.getPhoneHeight());
        PdfDocument document = new PdfDocument();
        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(Build.paperWidthOf(bd), Build.paperHeightOf(bd), 1).create());
        fillPageTwo(page, COMP_PATH);
        document.finishPage(page);
        String pdfPath = DownloadUtils.getExternalStorageDirectory("PrintDownload") + File.separator + "CunZhao.pdf";
        File file = new File(pdfPath);
        try {
            if(file.exists()){
                LogUtils.d("删除寸照PDF：" + pdfPath + " --> " + file.delete());
            }
            LogUtils.d("创建寸照PDF：" + pdfPath + " --> " + file.createNewFile());
            try (FileOutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        document.close();
        return pdfPath;
    }
    /**
     * Scales x and y independently to W x H, so the aspect ratio is not kept: 1000 x 1400 to 295 x
     * 413 uses 0.295 on both axes, but 1000 x 1000 would be stretched vertically. The result is
     * written as JPEG at quality 100.
     */
    public static void compImage(String PATH,String outPath,int W,int H) {
        try {
            //原始图片文件
            Bitmap bitmap = BitmapFactory.decodeFile(PATH);

            // 得到图片的宽，高
            int ow = bitmap.getWidth(), oh = bitmap.getHeight();
            // 计算缩放比例
            float sx = ((float) W / ow);
            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(sx, (float) H / oh);
            // 得到新的图片
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, ow, oh, matrix, false);
            File f = new File(outPath);
            try (FileOutputStream out = new FileOutputStream(f)) {
            // The stream is flushed when compress succeeds and is always closed; on failure both
            // bitmaps are recycled.
            if (newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
            } else {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();  //回收
                }
                if (!newBitmap.isRecycled()) {
                    newBitmap.recycle();  //回收
                }
            }
            }
        } catch (IOException e) {
            e.printStackTrace();
            new File(outPath).delete();
        }
    }
    /**
     * Sets the width to W and derives the height from getImgFixHeight to keep the aspect ratio. It
     * returns outPath when the JPEG is written and an empty string otherwise.
     */
    public static String compImage2Width(String PATH,String outPath,int W) {
        try {
            //原始图片文件
            Bitmap bitmap = BitmapFactory.decodeFile(PATH);

            // 得到图片的宽，高
            int ow = bitmap.getWidth(), oh = bitmap.getHeight();
            // 计算缩放比例
            float sy = (float) getImgFixHeight(W, bitmap) / oh;
            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale((float) W / ow,sy);
            // 得到新的图片
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, ow, oh, matrix, false);
            File f = new File(outPath);
            try (FileOutputStream out = new FileOutputStream(f)) {
            if (newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
                return outPath;
            } else {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();  //回收
                }
                if (!newBitmap.isRecycled()) {
                    newBitmap.recycle();  //回收
                }
            }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Decodes the file and shrinks it to 99 % with filtering, then recycles the full-size decode.
     * The caller's drawBitmap still stretches the result to the full cell rectangle.
     */
    private static Bitmap decodeBuildBitmap(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if(bitmap == null){
            // unreadable file: draw an empty cell
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        // 得到图片的宽，高
        int ow = bitmap.getWidth(), oh = bitmap.getHeight();
        // 计算缩放比例
        float scale = 0.99f;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // 得到新的图片
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, ow, oh, matrix, true);
        bitmap.recycle();
        return newBitmap;
    }
    /**
     * Integer arithmetic truncates: width 295 on a 1000 x 1400 image gives 295 * 1400 / 1000 =
     * 413.
     */
    public static int getImgFixHeight(int width,Bitmap bitmap){
        int ow = bitmap.getWidth(),oh=bitmap.getHeight();
        //取得图片压缩比例
        return (width * oh)/ow;
    }
    /**
     * Mirror of getImgFixHeight: height 413 on a 1000 x 1400 image gives 413 * 1000 / 1400 = 295
     * after truncation.
     */
    public static int getImgFixWidth( int height,Bitmap bitmap){
        int ow = bitmap.getWidth(),oh=bitmap.getHeight();
        //取得图片压缩比例
        return (height * ow)/oh;
    }
}
