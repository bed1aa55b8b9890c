/*
 * Supplies one guide step through Component from glide1, anchored with 4 and fit position 32, nudged by
 * a y offset of 5, with btXyb calling dismiss() on the guide given to getView.
 */
package com.bralevio.new_print.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.binioter.guideview.Guide;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.Glide1Binding;

public class MutiComponent implements Component {
    Glide1Binding binding;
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
        return 5;
    }

    @Override
    public View getView(LayoutInflater inflater, int xRadio, final Guide guide) {
        View view = inflater.inflate(R.layout.glide1, null);
        binding = Glide1Binding.bind(view);
        // An empty listener makes llBg clickable, so background taps are consumed rather than
        // passed to views beneath.
        binding.llBg.setOnClickListener(v->{
        });
        binding.btXyb.setOnClickListener(v->guide.dismiss());
        return view;
    }


}
