/*
 * Supplies one guide step through Component from glide5, anchored with 2 and fit position 32 and shifted
 * by a y offset of 20; both btXyb and btQr call dismiss() on the guide.
 */
package com.bralevio.new_print.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.binioter.guideview.Guide;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.Glide5Binding;

public class Muti5Component implements Component {
    Glide5Binding binding;
    /**
     * 以哪个锚点为基准
     */
    @Override
    public int getAnchor() {
        return 2;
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
        // The only component here with a y offset of 20; the others use 0 or 5.
        return 20;
    }

    @Override
    public View getView(LayoutInflater inflater, int xRadio, final Guide guide) {
        View view = inflater.inflate(R.layout.glide5, null);
        binding = Glide5Binding.bind(view);
        // The empty listener makes llBg clickable, so background taps are absorbed.
        binding.llBg.setOnClickListener(v->{
        });
        binding.btXyb.setOnClickListener(v->guide.dismiss());
        binding.btQr.setOnClickListener(v->guide.dismiss());
        return view;
    }


}
