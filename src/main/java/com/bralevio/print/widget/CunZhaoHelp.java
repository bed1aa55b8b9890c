/*
 * Lays out ID photos at a fixed dpi on pixel-sized pages and writes them to a PDF. Every entry
 * point shares the static mBuild, which holds the photo size, padding and paper size. A non-null
 * Build argument replaces it; otherwise the last one, or a new default, is reused. The
 * single-image path scales the file to photo size into a cache JPEG and tiles one page with the
 * grid centred. The list path places each ImageConfig's copies in order and adds pages until every
 * config reports complete.
 */
package com.bralevio.print.widget;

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

import com.bralevio.print.callback.OnFileCallBack;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupSDK;

/**
 * 寸照生成
 */

public class CunZhaoHelp {

    private static Paint mPaint = new Paint();
    /**
     * Reused across calls; the rotation step in the Context overload swaps its paper size in
     * place, so the swap stays for later calls that pass no Build.
     */
    private static Build mBuild;
    private static String COMP_PATH;

    static {
        // Fixed cache path for the scaled photo, overwritten by every single-image call.
        COMP_PATH = BasePopupSDK.getApplication().getCacheDir() + File.separator + "compImg.jpg";
    }

    private static ImageView imageView;


    /**
     * 寸照生成
     */
    public static void Img2Pdf(Context context, @NonNull String imgPath, Build build, OnFileCallBack<String> callBack) {
        // With a null build the current mBuild is used, or a new default one if none is set yet.
        if (build != null) {
            mBuild = build;
            imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mBuild.getPhoneWidth(), mBuild.getPhoneHeight());
            imageView.setLayoutParams(layoutParams);
        }

        if (mBuild == null) {
            mBuild = new Build();
        }

        // With the default Build (photo 295×413, padding 11, paper 2338×3366), each cell is
        // 317×435, which fits 7 columns × 7 rows = 49 photos upright.
        int x1 = 0, y1 = 0, x2 = 0, y2 = 0;
        //当前行列排版数
        y1 = Build.paperHeightOf(mBuild) / (Build.phoneHeightOf(mBuild) + Build.paddingOf(mBuild) * 2);
        x1 = Build.paperWidthOf(mBuild) / (Build.phoneWidthOf(mBuild) + Build.paddingOf(mBuild) * 2);
        LogUtils.w("当前排版数：" + x1 + "*" + y1);

        //旋转90度后可排版数
        y2 = Build.paperWidthOf(mBuild) / (Build.phoneHeightOf(mBuild) + Build.paddingOf(mBuild) * 2);
        // Turned sideways, the page fits 3366/317 = 10 columns and 2338/435 = 5 rows, 50 cells, so
        // the default A4 page is turned to landscape.
        x2 = Build.paperHeightOf(mBuild) / (Build.phoneWidthOf(mBuild) + Build.paddingOf(mBuild) * 2);
        LogUtils.w("旋转90度后排版数：" + x2 + "*" + y2);

        if ((x2 * y2) > (x1 * y1)) {
            LogUtils.w("旋转90度后 可排版数量更多，自动旋转");
            // The swap changes mBuild itself, so a second call with the same Build compares 50
            // upright against 49 rotated and does not swap back.
            int i = Build.paperWidthOf(mBuild);
            Build.setPaperWidthOf(mBuild, Build.paperHeightOf(mBuild));
            Build.setPaperHeightOf(mBuild, i);
        }

        // Goes to the single-image overload, which reads only the file path; the returned path,
        // or an empty string if writing failed, is passed to the callback.
        String str = Img2Pdf(null, imgPath);
        if(callBack!=null){
            callBack.onComplete(str);
        }
    }


    /**
     * Fills one page row by row, starting from the first config not yet complete. Returns true
     * once the last config has all its copies drawn, which tells the caller to stop adding pages.
     */
    private static boolean fillPage(PdfDocument.Page page, List<ImageConfig> imageConfigs) {
        Canvas canvas = page.getCanvas();
        if (imageConfigs.isEmpty()) {
            return true;
        }
        // Callers reset the counts and drop configs with zero copies, so some config is still
        // incomplete on every call.
        int n = 0;
        for (int i = 0; i < imageConfigs.size(); i++) {
            if (!imageConfigs.get(i).isComplete()) {
                n = i;
                break;
            }
        }
        LogUtils.d("新的一页开始排版：" + n + " path:" + ImageConfig.pathOf(imageConfigs.get(n)));
        Bitmap bitmap = decodeBuildBitmap(ImageConfig.pathOf(imageConfigs.get(n)));

        boolean complete = false;

        // The +2 lets a row or column run up to two pixels past the paper; for example, a paper
        // 2217 wide still fits a seventh 317-pixel column, which ends at 2219.
        for (int y = 0; (y + 1) * (Build.phoneHeightOf(mBuild) + Build.paddingOf(mBuild) * 2) <= (Build.paperHeightOf(mBuild) + 2); y++) {
            //一列
            for (int x = 0; (x + 1) * (Build.phoneWidthOf(mBuild) + Build.paddingOf(mBuild) * 2) <= (Build.paperWidthOf(mBuild) + 2); x++) {
                Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                Rect desc = new Rect();
                // A cell's origin is its index times the cell size plus one padding, leaving a
                // padding-wide gap on each side; with the defaults, column 2 starts at 2×317+11 =
                // 645.
                desc.left = x * (Build.phoneWidthOf(mBuild) + Build.paddingOf(mBuild) * 2) + Build.paddingOf(mBuild);
                desc.top = y * (Build.phoneHeightOf(mBuild) + Build.paddingOf(mBuild) * 2) + Build.paddingOf(mBuild);
                desc.right = desc.left + Build.phoneWidthOf(mBuild);
                desc.bottom = desc.top + Build.phoneHeightOf(mBuild);

                // src spans the whole bitmap, so the image is stretched to exactly phoneWidth ×
                // phoneHeight whatever its aspect ratio.
                canvas.drawBitmap(bitmap, src, desc, mPaint);

                // When a config reaches its copy count, its bitmap is recycled and the next
                // config's image goes into the very next cell of the same page.
                if (imageConfigs.get(n).addCompleteNumber()) {
                    bitmap.recycle();
                    n++;
                    if (n < imageConfigs.size()) {
                        bitmap = decodeBuildBitmap(ImageConfig.pathOf(imageConfigs.get(n)));
                    } else {
                        // This break leaves only the column loop; the check after the loop ends
                        // the row loop as well.
                        break;
                    }
                }
            }

            if (n >= imageConfigs.size()) {
                break;
            }
        }

        if (n >= imageConfigs.size()) {
            complete = true;
        }
        return complete;
    }


    /**
     * Resets each config's progress so a list can be laid out again, and keeps only configs with a
     * positive count and a non-empty path. If none remains, the PDF is one blank page.
     */
    public static String Img2Pdf(@NonNull List<ImageConfig> imageConfigs, Build build) {

        if (build != null) {
            mBuild = build;
        }

        List<ImageConfig> listImg = new ArrayList<>();

        for (ImageConfig config : imageConfigs) {
            ImageConfig.setCompleteNumberOf(config, 0);
            if (ImageConfig.numberOf(config) > 0 && !TextUtils.isEmpty(ImageConfig.pathOf(config))) {
                listImg.add(config);
            }
        }

        return Img2Pdf(listImg);
    }

    //铺满排版
    private static void fillPage(PdfDocument.Page page, String path) {
        // Tiles one image over the whole page with no overrun allowed, and shifts the grid by half
        // of the leftover space so it sits centred.
        Canvas canvas = page.getCanvas();
        Bitmap bitmap = decodeBuildBitmap(path);

        // With the rotated default paper of 3366×2338, sy = (2338 % 435)/2 = 163/2 = 81 and sx =
        // (3366 % 317)/2 = 196/2 = 98.
        int sy = Build.paperHeightOf(mBuild) % (Build.phoneHeightOf(mBuild) + Build.paddingOf(mBuild) * 2) / 2;
        int sx = (Build.paperWidthOf(mBuild) % (Build.phoneWidthOf(mBuild) + Build.paddingOf(mBuild) * 2) / 2);
        Log.w("多出来的距离", "多出来的距离: " + sx + " : " + sy);
        for (int y = 0; (y + 1) * (Build.phoneHeightOf(mBuild) + Build.paddingOf(mBuild) * 2) <= (Build.paperHeightOf(mBuild)); y++) {
            //一列
            for (int x = 0; (x + 1) * (Build.phoneWidthOf(mBuild) + Build.paddingOf(mBuild) * 2) <= (Build.paperWidthOf(mBuild)); x++) {
                Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                Rect desc = new Rect();
                desc.left = x * (Build.phoneWidthOf(mBuild) + Build.paddingOf(mBuild) * 2) + Build.paddingOf(mBuild) + sx;
                desc.top = y * (Build.phoneHeightOf(mBuild) + Build.paddingOf(mBuild) * 2) + Build.paddingOf(mBuild) + sy;
                desc.right = desc.left + Build.phoneWidthOf(mBuild);
                desc.bottom = desc.top + Build.phoneHeightOf(mBuild);

                canvas.drawBitmap(bitmap, src, desc, mPaint);
            }
        }

        // Recycled once after the loops, since every cell draws the same bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }


    /**
     * Adds pages until fillPage reports every copy placed. All pages share one PageInfo sized to
     * mBuild's paper, so an earlier rotation also applies here.
     */
    private static String Img2Pdf(@NonNull List<ImageConfig> imageConfigs) {

        if (mBuild == null) {
            mBuild = new Build();
        }

        LogUtils.d(GsonUtils.toJson(mBuild));

        PdfDocument document = new PdfDocument();

        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(Build.paperWidthOf(mBuild), Build.paperHeightOf(mBuild), 1).create();
        PdfDocument.Page page;

        boolean flag = false;
        while (!flag) {
            page = document.startPage(pageInfo);
            // a cell that does not fit the paper can never be drawn, so stop after one page
            flag = fillPage(page, imageConfigs)
                    || Build.phoneHeightOf(mBuild) + Build.paddingOf(mBuild) * 2 > Build.paperHeightOf(mBuild) + 2
                    || Build.phoneWidthOf(mBuild) + Build.paddingOf(mBuild) * 2 > Build.paperWidthOf(mBuild) + 2;
            document.finishPage(page);
        }

        // Written under the external PrintDownload directory, while the single-image overload
        // writes to the cache directory. Both use the name CunZhao.pdf and replace any file
        // already there.
        String filePath = DownloadUtils.getExternalStorageDirectory("PrintDownload") + File.separator + "CunZhao.pdf";
        File pdfFile = new File(filePath);
        try {
            if (pdfFile.exists()) {
                LogUtils.d("删除寸照PDF：" + filePath + " --> " + pdfFile.delete());
            }
            LogUtils.d("创建寸照PDF：" + filePath + " --> " + pdfFile.createNewFile());
            try (FileOutputStream fos = new FileOutputStream(pdfFile)) {
                document.writeTo(fos);
            }
        } catch (IOException e) {
            // On IOException the trace is printed and an empty path is returned.
            e.printStackTrace();
            document.close();
            return "";
        }
        document.close();
        return filePath;
    }


    /**
     * Produces a one-page PDF: the image file is first scaled to photo size into COMP_PATH, then
     * that JPEG is tiled across the page.
     */
    public static String Img2Pdf(Bitmap bitmap, String imageFile) {
        if (mBuild == null) {
            mBuild = new Build();
        }
        LogUtils.d("打印信息 -->" + GsonUtils.toJson(mBuild));
        // fillPage then decodes COMP_PATH rather than imageFile, so the scaled copy is what gets
        // tiled.
        if (TextUtils.isEmpty(compImage(imageFile, COMP_PATH, mBuild.getPhoneWidth(), mBuild.getPhoneHeight()))) {
            return "";
        }
        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(Build.paperWidthOf(mBuild), Build.paperHeightOf(mBuild), 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        fillPage(page, COMP_PATH);
        document.finishPage(page);

        String filePath = BasePopupSDK.getApplication().getCacheDir() + File.separator + "CunZhao.pdf";
        File pdfFile = new File(filePath);
        try {
            if (pdfFile.exists()) {
                LogUtils.d("删除寸照PDF：" + filePath + " --> " + pdfFile.delete());
            }
            LogUtils.d("创建寸照PDF：" + filePath + " --> " + pdfFile.createNewFile());
            try (FileOutputStream fos = new FileOutputStream(pdfFile)) {
                document.writeTo(fos);
            }
        } catch (IOException e) {
            e.printStackTrace();
            document.close();
            return "";
        }
        document.close();
        return filePath;
    }


    /**
     * Scales to exactly newWidth × newHeight with separate x and y factors, so aspect ratio is not
     * kept; 1000×1500 to 295×413 uses 0.295 and about 0.275. Saves a quality-100 JPEG and returns
     * destPath, or "" if the image can't be decoded, compression fails or an IOException occurs.
     */
    public static String compImage(String imgpath, String destPath, int newWidth, int newHeight) {
        String path = "";
        try {
            Bitmap bm = BitmapFactory.decodeFile(imgpath);
            if (bm == null) {
                return path;
            }
            //获得图片的宽高
            int width = bm.getWidth();
            int height = bm.getHeight();
            //计算缩放比例
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            //取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            //得到新的图片
            Bitmap newBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix,
                    false);

            //保存到指定路径
            File compPdf = new File(destPath);
            try (FileOutputStream fos = new FileOutputStream(compPdf)) {
                if (newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    fos.flush();
                    path = destPath;
                }
            } finally {
                if (!bm.isRecycled()) {
                    bm.recycle();
                }
                if (!newBitmap.isRecycled()) {
                    newBitmap.recycle();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }


    /**
     * Like compImage, but the height follows the source ratio through getBindImgHeight; a
     * 1000×1500 image at width 295 gets height 295×1500/1000 = 442.
     */
    public static String compImage2Width(String imgpath, String destPath, int newWidth) {
        String path = "";
        try {
            Bitmap bm = BitmapFactory.decodeFile(imgpath);
            //获得图片的宽高
            int width = bm.getWidth();
            int height = bm.getHeight();
            //计算缩放比例
            int newHeight = getBindImgHeight(newWidth, bm);
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            //取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            //得到新的图片
            Bitmap newBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix,
                    false);

            //保存到指定路径
            File compPdf = new File(destPath);
            try (FileOutputStream fos = new FileOutputStream(compPdf)) {
                if (newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    fos.flush();
                    path = destPath;
                } else {
                    if (!bm.isRecycled()) {
                        bm.recycle();
                    }
                    if (!newBitmap.isRecycled()) {
                        newBitmap.recycle();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }


    /**
     * Shrinks the decoded image evenly to 99% with filtering and recycles the original, so only
     * the returned copy stays live. The size on the page comes from the destination rect, not from
     * this scale.
     */
    private static Bitmap decodeBuildBitmap(String path) {
        Bitmap b = BitmapFactory.decodeFile(path);
        if (b == null) {
            // unreadable file: draw an empty cell
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        int w = b.getWidth();
        int h = b.getHeight();

        int nw = Build.phoneWidthOf(mBuild);
        int nh = Build.phoneHeightOf(mBuild);


        float scaleWh = 0.99f;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWh, scaleWh);

        Bitmap scaled = Bitmap.createBitmap(b, 0, 0, w, h, matrix, true);
        b.recycle();

        return scaled;
    }


    /**
     * 寸照信息设置类
     */
    public static class Build {

        /**
         * Read by the static initialisers below and by setCunSize; millimetres convert to pixels
         * as mm / 25.4 × dpi.
         */
        private static int dpi = 300; //解析度
        private static float offset = 12;

        /**
         * 25 mm at 300 dpi is 7500/25.4 ≈ 295.3, truncated to 295; the 35 mm height gives 413.
         */
        private static final int cunPhoneWidth = (int) (dpi * 25 / 25.4);  //1寸宽
        private static final int cunPhoneHeight = (int) (dpi * 35 / 25.4);//1寸长

        /**
         * One millimetre, which is 11 px at 300 dpi, applied on every side of each photo.
         */
        private int padding = (int) (dpi / 25.4);//单照间隔

        private int phoneWidth = cunPhoneWidth;//证件宽
        private int phoneHeight = cunPhoneHeight;//证件长
        /**
         * These read a4Width and a4Height, declared further down. As static fields those are set
         * during class initialisation, before any instance exists, so the default paper is
         * 2338×3366.
         */
        private int paperWidth = a4Width;//相纸宽
        private int paperHeight = a4Height;//相纸长

        /**
         * Each paper size is its millimetre figure minus offset, converted at dpi and truncated;
         * A4 width is (210 − 12)/25.4 × 300 ≈ 2338.6, giving 2338. Some pairs are landscape and
         * some portrait, e.g. 5x7 is 1960 wide by 1358 high.
         */
        public static final int Width5x7 = (int) ((178 - offset) / 25.4 * dpi);
        public static final int Height5x7 = (int) ((127 - offset) / 25.4 * dpi);
        public static final int Width4x6 = (int) ((102 - offset) / 25.4 * dpi);
        public static final int Height4x6 = (int) ((152 - offset) / 25.4 * dpi);
        public static final int Width6x8 = (int) ((203 - offset) / 25.4 * dpi);
        public static final int Height6x8 = (int) ((152 - offset) / 25.4 * dpi);
        public static final int Width8x12 = (int) ((304 - offset) / 25.4 * dpi);
        public static final int Height8x12 = (int) ((203 - offset) / 25.4 * dpi);
        public static final int Width8x14 = (int) ((356 - offset) / 25.4 * dpi);
        public static final int Height8x14 = (int) ((203 - offset) / 25.4 * dpi);
        public static final int Width8x10 = (int) ((258 - offset) / 25.4 * dpi);
        public static final int Height8x10 = (int) ((203 - offset) / 25.4 * dpi);
        public static final int WidthLegal = (int) ((215 - offset) / 25.4 * dpi);
        public static final int HeightLegal = (int) ((355 - offset) / 25.4 * dpi);
        public static final int WidthLetter = (int) ((215 - offset) / 25.4 * dpi);
        public static final int HeightLetter = (int) ((279 - offset) / 25.4 * dpi);
        public static final int WidthJISB5 = (int) ((182 - offset) / 25.4 * dpi);
        public static final int HeightJISB5 = (int) ((257 - offset) / 25.4 * dpi);
        public static final int WidthHagaki = (int) ((200 - offset) / 25.4 * dpi);
        public static final int HeightHagaki = (int) ((148 - offset) / 25.4 * dpi);
        public static final int a4Width = (int) ((210 - offset) / 25.4 * dpi);
        public static final int a4Height = (int) ((297 - offset) / 25.4 * dpi);
        public static final int a5Width = (int) ((148 - offset) / 25.4 * dpi);
        public static final int a5Height = (int) ((210 - offset) / 25.4 * dpi);


        /**
         * Static accessors the layout code uses on mBuild; they read the fields directly and need
         * a non-null Build.
         */
        public static int paddingOf(Build build) {
            return build.padding;
        }

        public static int paperHeightOf(Build build) {
            return build.paperHeight;
        }

        public static int paperWidthOf(Build build) {
            return build.paperWidth;
        }

        public static int phoneHeightOf(Build build) {
            return build.phoneHeight;
        }

        public static int phoneWidthOf(Build build) {
            return build.phoneWidth;
        }


        /**
         * These change the Build in place and are what the rotation swap uses; the chained setters
         * below do the same for callers setting up a layout.
         */
        public static void setPaperHeightOf(Build build, int paperHeight) {
            build.paperHeight = paperHeight;
        }

        public static void setPaperWidthOf(Build build, int paperWidth) {
            build.paperWidth = paperWidth;
        }

        public int getPadding() {
            return padding;
        }

        public int getPaperHeight() {
            return paperHeight;
        }

        public int getPaperWidth() {
            return paperWidth;
        }

        public int getPhoneHeight() {
            return phoneHeight;
        }

        public int getPhoneWidth() {
            return phoneWidth;
        }

        /**
         * Takes millimetres, unlike the pixel setters below; setCunSize(33, 48) gives
         * (int)(300×33/25.4) = 389 by (int)(300×48/25.4) = 566.
         */
        public Build setCunSize(float width, float height) {
            this.phoneWidth = (int) (dpi * width / 25.4);
            this.phoneHeight = (int) (dpi * height / 25.4);
            LogUtils.showLog("图片尺寸 宽=" + width + "   高=" + height + " setCunSize 宽=" + phoneWidth + "   高=" + phoneHeight);
            return this;
        }

        public Build setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Build setPaperHeight(int paperHeight) {
            this.paperHeight = paperHeight;
            return this;
        }

        public Build setPaperWidth(int paperWidth) {
            this.paperWidth = paperWidth;
            return this;
        }

        public Build setPhoneHeight(int phoneHeight) {
            this.phoneHeight = phoneHeight;
            return this;
        }

        public Build setPhoneWidth(int phoneWidth) {
            this.phoneWidth = phoneWidth;
            return this;
        }
    }


    //图片配置
    public static class ImageConfig {
        /**
         * path is the image for one group of identical photos, number is how many copies to lay
         * out, and completeNumber is how many fillPage has drawn so far.
         */
        private String path;
        private int number;
        private int completeNumber = 0;

        public ImageConfig(String path, int number) {
            this.path = path;
            this.number = number;
        }

        public static int numberOf(ImageConfig imageConfig) {
            return imageConfig.number;
        }

        public static String pathOf(ImageConfig imageConfig) {
            return imageConfig.path;
        }

        public static void setCompleteNumberOf(ImageConfig imageConfig, int completeNumber) {
            imageConfig.completeNumber = completeNumber;
        }

        /**
         * Returns true on the call that draws the last copy, which is when fillPage moves on to
         * the next image.
         */
        public boolean addCompleteNumber() {
            this.completeNumber++;
            return this.isComplete();
        }

        public int getNumber() {
            return number;
        }

        public String getPath() {
            // getPath maps null to "", while pathOf returns the field unchanged.
            return path == null ? "" : path;
        }

        public boolean isComplete() {
            return this.completeNumber >= this.number;
        }
    }

    /**
     * 按目标宽度等比计算图片高度
     *
     * @param targetWidth 修改图片的宽度
     * @param srcImg      要修改的图片
     * @return 修改后的图片高度
     */
    public static int getBindImgHeight(int targetWidth, Bitmap srcImg) {
        // Integer arithmetic truncates, and targetWidth × rawHeight must fit in an int.
        int outHeight;
        //原始图片的长/宽
        int rawHeight = srcImg.getHeight();
        int rawWidth = srcImg.getWidth();
        //计算需要修改的图片的长宽
        outHeight = targetWidth * rawHeight / rawWidth;
        return outHeight;
    }

    /**
     * 按目标高度等比计算图片宽度
     *
     * @param targetHeight 修改图片的高度
     * @param srcImg       要修改的图片
     * @return 修改后的图片宽度
     */
    public static int getBindImgWidth(int targetHeight, Bitmap srcImg) {
        // For a 1000×1500 image and height 413, this gives 413×1000/1500 = 275 after truncation.
        int outWidth;
        //原始图片的长/宽
        int rawHeight = srcImg.getHeight();
        int rawWidth = srcImg.getWidth();
        //计算需要修改的图片的长宽
        outWidth = targetHeight * rawWidth / rawHeight;
        return outWidth;
    }

}
