/*
 * Shows one material's preview image and lets the user save, share or print its PDF. The material
 * arrives through a static field that startAnimation sets before launching the activity, and init
 * and downPdfFile both read it. Every button goes through downPdfFile, which copies the PDF from
 * assets into the material cache and adds a download record, unless it is cached already, before
 * running the button's callback.
 */
package com.bralevio.print.ui.material;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.AppConstant;
import com.bralevio.print.bean.Material;
import com.bralevio.print.helps.PrinterHelp2;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.print.widget.PrintRecordHelper;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;

/**
 * 素材下载
 */
public class MaterialShowActivity extends BaseActivity {


    private static Material material;

    public static void startAnimation(Activity activity, View v, Material material) {
        MaterialShowActivity.material = material;
        Intent intent = new Intent(activity, MaterialShowActivity.class);
        // Pairs the tapped thumbnail with the view whose transition name is "material", so it
        // animates into this screen.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, v, "material");
        activity.startActivity(intent, options.toBundle());
    }

    @Override
    public int getContentView() {
        setStatusBarColor(Color.WHITE);
        setStatusBarTextColor(true);
        return R.layout.act_materialshow;
    }

    @Override
    public void init() {
        View parent = findViewById(R.id.parent);
        View imgBtnShare = findViewById(R.id.imgBtnShare);
        TextView imgBtnSave = findViewById(R.id.imgBtnSave);
        View imgBtnPrint = findViewById(R.id.imgBtnPrint);
        ImageView imageView = findViewById(R.id.imageView);

        parent.setOnClickListener(v -> onBackPressed());

        GlideUtils.loadBitmap(mContext, material.getFilePath(mContext), LazyUtils.dp2px(mContext, 3.0F), imageView);

        String pdfFilePath = AppConstant.CACHE_DIR_MATERIAL + material.getPdfName();
        // The label reflects whether the PDF file is already in the material cache when the screen
        // opens.
        imgBtnSave.setText(new File(pdfFilePath).exists() ? "已下载" : "下载");

        imgBtnSave.setOnClickListener(v -> downPdfFile(material.getPdfNameNoEnd(), pdfFilePath, () -> {
            imgBtnSave.setText("已下载");
            ToastUtil.showToast("已保存至：" + pdfFilePath);
        }));
        imgBtnShare.setOnClickListener(v -> downPdfFile(material.getPdfNameNoEnd(), pdfFilePath, () -> {
            imgBtnSave.setText("已下载");
            LazyUtils.sharePdfFile(this, "com.bralevio.printer", pdfFilePath);
        }));
        imgBtnPrint.setOnClickListener(v -> {
            downPdfFile(material.getPdfNameNoEnd(), pdfFilePath, () -> {
                imgBtnSave.setText("已下载");
                // VIP members print the PDF directly, and others open the preview screen.
                if (SharedPrefUtil.getLoginInfo().isVip(true)) {
                    PrinterHelp2.printFile(this, pdfFilePath, null);
                } else {
                    SeeFileActivity.start(this, new PickerBean(pdfFilePath));
                }
            });
        });
    }

    //从assets复制素材PDF到本地并记录下载
    private void downPdfFile(String fileName, String filePath, IDownload iDownload) {
        // A PDF already in the material cache is kept, so the copy and the download record happen
        // only the first time.
        if (!new File(filePath).exists()) {
            DownloadUtils.asset2Location(this, material.getPdfPath(), filePath);
            PrintRecordHelper.addMaterialDownloadRecord(this, material);
        }
        // Runs synchronously on the calling thread after the copy step, whether or not a copy was
        // made.
        iDownload.downloadComplete();
    }

    public interface IDownload {
        void downloadComplete();
    }
}
