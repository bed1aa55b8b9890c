/*
 * Lists grade types as labels and highlights the one whose grade id matches the id stored under
 * the typeId preference. That label gets a filled background with white bold text, and every other
 * label gets a light fill with dark plain text.
 */
package com.bralevio.new_print.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.new_print.bean.MainTypeBean;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ItemMainTypeBinding;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

public class TypeAdapter extends BaseQuickAdapter<MainTypeBean.GradeTypeListDTO, BaseViewHolder> {

    public ItemMainTypeBinding binding;

    public TypeAdapter() {
        super(R.layout.item_main_type);
    }

    @Override
    public void convert(BaseViewHolder holder, MainTypeBean.GradeTypeListDTO item) {
        binding = ItemMainTypeBinding.bind(holder.itemView);

        binding.title.setText(item.getName());

        // The id is turned into text by appending an empty string, so a null id compares as the
        // text null. Both branches set the fill, color and bold flag, because a recycled view
        // would otherwise keep the other style.
        if (SharedPrefUtil.getString("typeId", "").equals(item.getGradeId() + "")) {
            binding.title.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#8757F2"))
                    .intoBackground();
            binding.title.setTextColor(Color.WHITE);
            binding.title.getPaint().setFakeBoldText(true);
        } else {
            binding.title.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#ECECEC"))
                    .intoBackground();
            binding.title.setTextColor(Color.parseColor("#222222"));
            binding.title.getPaint().setFakeBoldText(false);
        }
    }
}
