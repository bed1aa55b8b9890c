/*
 * Demo screen that copies a bundled PDF to local storage, shows it in a PdfView and lets the user
 * draw, sign, save, share or cancel. All wiring happens in init: buttons call into pdfView and its
 * draw view, while the color, shape, width and fill controls change the draw view's Paint or draw
 * type. The normal and drawing control panels are swapped by moving them with setY. PdfDealHelp's
 * cache is cleared when the activity is destroyed.
 */
package com.dalbelia.pdflibrary.demo;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.pdflibrary.R;
import com.dalbelia.pdflibrary.databinding.ActivityDemoPdfBinding;
import com.dalbelia.pdflibrary.draw.PdfDealHelp;
import com.dalbelia.pdflibrary.draw.PdfDrawView;
import com.dalbelia.pdflibrary.pdf.PdfView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DemoPdfViewActivity extends BaseViewBindingActivity<ActivityDemoPdfBinding> {

    @Override
    public void init() {
        binding.top.imgBtnBack.setOnClickListener(view -> onBackPressed());
        // loadPdf below is given this copied path, so the asset copy must run first.
        String filesPdfName = DownloadUtils.getPath(this) + File.separator + "test.pdf";
        DownloadUtils.asset2Location(this, "test.pdf", filesPdfName);
        // Read once and captured by the click handlers; it is added to every panel Y set below.
        int statusBarHeight = LazyUtils.getStatusBarHeight(mContext);
        // The Handler is given before loadPdf is called, and being on the main looper, anything
        // posted through it runs on the UI thread.
        binding.pdfView.initHandler(new Handler(Looper.getMainLooper()));
        binding.pdfView.loadPdf(filesPdfName);
        binding.btnShare.setOnClickListener(view -> {
            // Shares the file at the path pdfView reports as currently loaded, with MIME type
            // application/pdf.
            LazyUtils.shareFile(mContext,getPackageName(), binding.pdfView.getCurrLoadPath(),"application/pdf");
        });
        binding.btnEdit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                binding.pdfView.startDraw();
                // Heights are read at click time, after layout. With pdfView 1800, panel 200 and
                // status bar 60, the draw box goes to Y 1660 and the control box to 1860, just
                // below the PDF view.
                binding.llDrawControlBox.setY(binding.pdfView.getHeight() - binding.llDrawControlBox.getHeight() + statusBarHeight);
                binding.llControlBox.setY(binding.pdfView.getHeight() + statusBarHeight);
            }
        });
        binding.btnSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                binding.pdfView.saveDraw(new PdfView.EditListener() {
                    @Override
                    public boolean complete(String path) {
                        hideLoadView();
                        // Once saving reports completion, the panels return to the non-drawing
                        // layout, the same moves the cancel handler makes.
                        binding.llControlBox.setY(binding.pdfView.getHeight() - binding.llControlBox.getHeight() + statusBarHeight);
                        binding.llDrawControlBox.setY(binding.pdfView.getHeight() + statusBarHeight);
                        return true;
                    }

                    @Override
                    public void showLoadingDialog() {
                        showLoadView();
                    }
                });
            }
        });
        binding.btnSign.setOnClickListener(view -> {
            // The sign bitmap is decoded again on every tap and handed to the draw box.
            binding.pdfView.getPdfDrawBox().
                    addSign(BitmapFactory.decodeResource(getResources(),R.drawable.sign));
        });
        binding.btnCancel.setOnClickListener(view -> {
            binding.pdfView.cancel();
            binding.llControlBox.setY(binding.pdfView.getHeight() - binding.llControlBox.getHeight() + statusBarHeight);
            binding.llDrawControlBox.setY(binding.pdfView.getHeight() + statusBarHeight);
        });
        binding.rvColor.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        List<ItemBean> colorList = new ArrayList<>();
        // Six preset colors with empty names; tapping one sets the draw paint's color.
        colorList.add(new ItemBean("",Color.BLACK));
        colorList.add(new ItemBean("",Color.BLUE));
        colorList.add(new ItemBean("",Color.RED));
        colorList.add(new ItemBean("",Color.GRAY));
        colorList.add(new ItemBean("",Color.GREEN));
        colorList.add(new ItemBean("",Color.YELLOW));
        binding.rvColor.setAdapter(new ItemColorAdapter(colorList,bean -> {
            binding.pdfView.getPdfDrawView().getPaint().setColor(bean.getColor());
        }));
        binding.rvShape.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        List<ItemBean> shapeList = new ArrayList<>();
        // Each label is paired with the draw type passed to setDrawType on tap.
        shapeList.add(new ItemBean("自由画",PdfDrawView.DRAW_TYPE_FREEDOM));
        shapeList.add(new ItemBean("线条",PdfDrawView.DRAW_TYPE_LINE));
        shapeList.add(new ItemBean("矩形",PdfDrawView.DRAW_TYPE_RECT));
        shapeList.add(new ItemBean("圆形",PdfDrawView.DRAW_TYPE_CIRCLE));
        shapeList.add(new ItemBean("椭圆",PdfDrawView.DRAW_TYPE_OVAL));
        // The shape item keeps its draw type in the color field
        binding.rvShape.setAdapter(new ItemShapeAdapter(shapeList, bean -> {
            binding.pdfView.getPdfDrawView().setDrawType(bean.getColor());
        }));
        binding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress p gives stroke width p + 1, so progress 0 still draws a width of 1.
                binding.pdfView.getPdfDrawView().getPaint().setStrokeWidth(i + 1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.checkBoxSolid.setOnCheckedChangeListener(((compoundButton, b) -> {
            // Checked fills shapes as well as outlining them; unchecked draws outlines only.
            binding.pdfView.getPdfDrawView().getPaint().setStyle(b ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        }));
        binding.btnLast.setOnClickListener(view -> binding.pdfView.getPdfDrawView().lastStep());
        binding.btnNext.setOnClickListener(view -> binding.pdfView.getPdfDrawView().nextStep());
        // Posted so it runs on the UI thread after init returns. It maps the paint's width back to
        // progress, reversing the +1: width 4.5 truncates to 4 and gives progress 3. setProgress
        // then calls onProgressChanged, which writes width 4 back to the paint.
        binding.pdfView.post(() -> binding.progressBar.setProgress((int) binding.pdfView.getPdfDrawView().getPaint().getStrokeWidth() - 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; PdfDealHelp.clearCache is a static call, so the cache it
        // clears is not tied to this instance.
        PdfDealHelp.clearCache();
    }
}
