/*
 * Stand-in for uCrop's UCropActivity (the served uCrop builds are pre-AndroidX): shows the input
 * image with one button per crop ratio and a crop button (android.R.id.button1). Cropping cuts the
 * largest centred part of the chosen ratio, writes it to the output Uri (PNG for a .png name, else
 * JPEG) and answers RESULT_OK with the output Uri and the chosen AspectRatio; a failure answers
 * UCrop.RESULT_ERROR.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yalantis.ucrop.model.AspectRatio;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCropActivity extends Activity {
    private Uri inputUri;
    private Uri outputUri;
    private ArrayList<AspectRatio> ratios;
    private AspectRatio selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        inputUri = extras.getParcelable(UCrop.EXTRA_INPUT_URI);
        outputUri = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        ratios = extras.getParcelableArrayList(UCrop.EXTRA_ASPECT_RATIO_OPTIONS);
        if (ratios == null) ratios = new ArrayList<>();
        int index = extras.getInt(UCrop.EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT, 0);
        selected = index < ratios.size() ? ratios.get(index) : null;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        image.setImageURI(inputUri);
        root.addView(image, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        for (AspectRatio ratio : ratios) {
            if (ratio == null) continue;
            Button b = new Button(this);
            b.setText(ratio.getAspectRatioTitle());
            b.setOnClickListener(v -> selected = ratio);
            bar.addView(b);
        }
        root.addView(bar);
        Button crop = new Button(this);
        crop.setId(android.R.id.button1);
        crop.setText(android.R.string.ok);
        crop.setOnClickListener(v -> cropAndSaveImage());
        root.addView(crop);
        setContentView(root);
    }

    protected void cropAndSaveImage() {
        try {
            Bitmap source = BitmapFactory.decodeStream(getContentResolver().openInputStream(inputUri));
            int w = source.getWidth(), h = source.getHeight();
            float ratio = selected == null || selected.getAspectRatioY() == 0 ? (float) w / h
                    : selected.getAspectRatioX() / selected.getAspectRatioY();
            int cw = w, ch = Math.round(w / ratio);
            if (ch > h) {
                ch = h;
                cw = Math.round(h * ratio);
            }
            int x = (w - cw) / 2, y = (h - ch) / 2;
            Bitmap cropped = Bitmap.createBitmap(source, x, y, cw, ch);
            // The stub picks PNG or JPEG from the output file name, always at quality 90, while
            // uCrop takes the format and quality from the compression options it is given (JPEG at
            // 90 by default).
            boolean png = outputUri.getPath() != null && outputUri.getPath().toLowerCase().endsWith(".png");
            try (OutputStream out = new FileOutputStream(outputUri.getPath())) {
                cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResultUri(outputUri, (float) cw / ch, x, y, cw, ch);
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }

    public void setResultUri(Uri uri, float resultAspectRatio, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        // The stub ignores resultAspectRatio and puts the chosen AspectRatio, or null when none
        // was chosen, under EXTRA_OUTPUT_CROP_ASPECT_RATIO, where uCrop puts the float ratio it is
        // passed.
        setResult(RESULT_OK, new Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, uri)
                .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, selected)
                .putExtra("com.yalantis.ucrop.ImageWidth", imageWidth)
                .putExtra("com.yalantis.ucrop.ImageHeight", imageHeight)
                .putExtra("com.yalantis.ucrop.OffsetX", offsetX)
                .putExtra("com.yalantis.ucrop.OffsetY", offsetY));
    }
}
