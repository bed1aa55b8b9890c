/*
 * Supplies one guide step through Component from the glide4 layout; anchor 2 and fit position 32 place
 * it, offsets stay zero, and btXyb calls dismiss() on the supplied guide.
 */
package com.bralevio.new_print.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.binioter.guideview.Guide;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.Glide4Binding;

public class Muti4Component implements Component {
    Glide4Binding binding;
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
        return 0;
    }

    @Override
    public View getView(LayoutInflater inflater, int xRadio, final Guide guide) {
        View view = inflater.inflate(R.layout.glide4, null);
        binding = Glide4Binding.bind(view);
        // An empty listener is enough to make llBg clickable, so a tap on the background is
        // swallowed instead of falling through.
        binding.llBg.setOnClickListener(v->{
        });
        binding.btXyb.setOnClickListener(v->guide.dismiss());
        return view;
    }


}
