/*
 * Shows a finished puzzle image and prints exactly what is shown. init reads a Photo from the
 * "data" extra and loads its uri into iv_puzzle with Glide. The print button renders that view to
 * a bitmap, saves it as a timestamped PNG in the puzzle cache, and passes the file to PrinterHelp2
 * only if it now exists on disk.
 */
package com.bralevio.print.ui.photo;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.bralevio.print.AppConstant;
import com.bralevio.print.helps.PrinterHelp2;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.io.File;

public class PrintPuzzle2Activity extends BaseActivity {
    Photo photo;

    @Override
    public int getContentView() {
        return R.layout.act_printpuzzle2;
    }

    @Override
    public void init() {
        photo = getIntent().getParcelableExtra("data");
        ImageView imgBack = findViewById(R.id.imgBack);
        ImageView imgBtnPrint = findViewById(R.id.imgBtnPrint);
        ImageView iv_puzzle = findViewById(R.id.iv_puzzle);
        GlideUtils.load(PrintPuzzle2Activity.this, photo.uri, iv_puzzle);
        imgBack.setOnClickListener(v -> finish());

        imgBtnPrint.setOnClickListener(v -> {
            String filePath = AppConstant.CACHE_DIR_PUZZLE + "Puzzle_" + System.currentTimeMillis() + ".png";

            // Renders the ImageView as drawn, so the print matches the on-screen size and scaling,
            // not the source file.
            Bitmap bitmap = LazyUtils.createBitmapFromView(iv_puzzle);
            DownloadUtils.saveBitmap(bitmap, filePath);
            // Prints nothing when the save did not produce a file.
            if (new File(filePath).exists())
                PrinterHelp2.printFile(this, filePath, null);
        });
    }
}
