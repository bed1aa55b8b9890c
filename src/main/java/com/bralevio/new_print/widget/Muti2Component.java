/*
 * Supplies one step of a guide overlay through the Component interface: fixed placement values (anchor
 * 4, fit position 32, no offset) and a view inflated from glide2 whose btXyb button calls dismiss() on
 * the guide passed into getView.
 */
package com.bralevio.new_print.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.binioter.guideview.Guide;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.Glide2Binding;

public class Muti2Component implements Component {
    Glide2Binding binding;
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
        View view = inflater.inflate(R.layout.glide2, null);
        binding = Glide2Binding.bind(view);
        // Registering even an empty listener makes llBg clickable, so taps on the background stop
        // here instead of reaching the views below.
        binding.llBg.setOnClickListener(v->{
        });
        binding.btXyb.setOnClickListener(v->guide.dismiss());
        return view;
    }


}
