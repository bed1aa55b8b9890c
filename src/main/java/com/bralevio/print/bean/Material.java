/*
 * Describes one asset-backed material with an image name, a PDF asset name and a selection flag.
 * getPdfPath(Activity) and getFilePath(Context) copy the named asset out through
 * DownloadUtils.asset2Location and return the destination path. The PDF goes under
 * AppConstant.CACHE_DIR_MATERIAL and the image under the app cache directory, while the name
 * getters derive display names from pdfName.
 */
package com.bralevio.print.bean;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bralevio.print.AppConstant;
import com.dalbelia.basemodule.utils.DownloadUtils;

import java.io.File;

public class Material {

    /**
     * 显示到照片的素材名称
     */
    private String imgName;
    private String imgPath;
    /**
     * 素材PDF文件名称
     */
    private String pdfName;
    /**
     * 素材PDF文件路径
     */
    private String pdfPath;
    /**
     * 素材预览图片
     */
    private Bitmap bitmap;

    public String getPdfPath() {
        return pdfName == null ? "" : pdfName;
    }


    /**
     * With a null context or an empty pdfName nothing is copied, and the stored pdfPath is
     * returned, which may still be null.
     */
    public String getPdfPath(Activity context) {
        if (context != null) {
            if (!TextUtils.isEmpty(pdfName)) {
                // Keeps only the part after the last slash; for "material/a.pdf" the local name is
                // "a.pdf".
                String localName = pdfName.substring(pdfName.lastIndexOf("/") + 1);
                String localPath = AppConstant.CACHE_DIR_MATERIAL + localName;
                DownloadUtils.asset2Location(context, pdfName, localPath);
                pdfPath = localPath;
            }
        }
        return pdfPath;
    }

    public boolean isSelect() {
        return isSelect;
    }

    private boolean isSelect = false;

    public void setSelect(boolean select) {
        isSelect = select;
    }


    public String getFilePath(Context context) {
        String filePath = context.getCacheDir().getAbsolutePath() + File.separator + imgName;
        DownloadUtils.asset2Location(context, imgName, filePath);
        return filePath;
    }

    public String getImgName() {
        return imgName == null ? "" : imgName;
    }

    public String getPdfName() {
        return pdfName == null ? "" : pdfName.substring(pdfName.lastIndexOf("/") + 1);
    }

    public String getPdfNameNoEnd() {
        // For "material/a.pdf", lastIndex is 9 and lastOneIndex is 10, so the result is "a".
        int lastIndex = pdfName.lastIndexOf("/") + 1;
        int lastOneIndex = pdfName.lastIndexOf(".");
        return pdfName.substring(lastIndex, lastOneIndex);
    }
}
