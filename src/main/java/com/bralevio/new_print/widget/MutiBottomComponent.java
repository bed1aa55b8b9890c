/*
 * Supplies a guide step through Component from the glide_top layout with anchor 4, fit position 32 and
 * no offset. It shares its layout with MutiTopComponent and differs from it only in the anchor
 * value.
 */
package com.bralevio.new_print.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.binioter.guideview.Guide;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.GlideTopBinding;

public class MutiBottomComponent implements Component {
    GlideTopBinding binding;
    /**
     * 以哪个锚点为基准
     */
    @Override
    public int getAnchor() {
        return 4;
    }

    /**
     * 提示框相对策略
     */
    @Override
    public int getFitPosition() {
        return 32;
    }

    /**
     * 控制提示框位置
     */
    @Override
    public int getXOffset() {
        return 0;
    }

    /**
     * 控制提示框位置
     */
    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public View getView(LayoutInflater inflater, int xRadio, final Guide guide) {
        View view = inflater.inflate(R.layout.glide_top, null);
        binding=GlideTopBinding.bind(view);
        // The root gets an empty listener, which makes the whole view clickable and swallows every
        // tap; no click here calls guide.dismiss().
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return view;
    }


}
