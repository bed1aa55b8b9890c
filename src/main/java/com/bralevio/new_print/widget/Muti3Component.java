/*
 * Supplies one guide step through Component with anchor 4, fit position 32 and zero offsets, inflating
 * glide3 and wiring its btXyb button to call dismiss() on the guide handed to getView.
 */
package com.bralevio.new_print.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.binioter.guideview.Guide;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.Glide3Binding;

public class Muti3Component implements Component {
    Glide3Binding binding;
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
        View view = inflater.inflate(R.layout.glide3, null);
        binding = Glide3Binding.bind(view);
        // The empty listener still marks llBg clickable, so background taps are consumed and do
        // nothing rather than passing through.
        binding.llBg.setOnClickListener(v->{
        });
        binding.btXyb.setOnClickListener(v->guide.dismiss());
        return view;
    }


}
