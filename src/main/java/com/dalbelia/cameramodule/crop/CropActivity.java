/*
 * Shows the image whose path arrives in the "filePath" extra, loaded by Glide with center-crop
 * scaling into imgPhone, and wires the complete button to an empty handler.
 */
package com.dalbelia.cameramodule.crop;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalbelia.cameramodule.R;

public class CropActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_crop);
        ImageView imgPhone=(ImageView)findViewById(R.id.imgPhone);

        String path = getIntent().getStringExtra("filePath");
        Glide.with(this)
                .load(path)
                .centerCrop()
                .into(imgPhone);
        findViewById(R.id.btnComplete).setOnClickListener(v -> onCompleteClick(v));

    }

    /**
     * Static and empty, so tapping complete leaves the screen and the image unchanged.
     */
    public static void onCompleteClick(View view){
        //点击完成，暂无处理
    }



}
