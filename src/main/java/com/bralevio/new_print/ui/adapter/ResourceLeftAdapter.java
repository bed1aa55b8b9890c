/*
 * Renders a vertical list of category names in which only the row at selectedPosition is drawn
 * highlighted; setSelectedPosition moves the highlight.
 */
package com.bralevio.new_print.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.new_print.bean.ContentDetailsBean;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ItemResourceLeftBinding;

public class ResourceLeftAdapter extends BaseQuickAdapter<ContentDetailsBean, BaseViewHolder> {
    public ItemResourceLeftBinding binding;
    /**
     * Defaults to 0, so the first row starts highlighted; a value outside the list highlights
     * nothing.
     */
    public int selectedPosition = 0;

    public ResourceLeftAdapter() {
        super(R.layout.item_resource_left);
    }

    @Override
    public void convert(BaseViewHolder holder, ContentDetailsBean bean) {
        binding = ItemResourceLeftBinding.bind(holder.itemView);
        binding.tvName.setText(bean.getName());
        // Both branches reset the fill, the colour and the bold flag, so a recycled row never
        // keeps a stale highlight.
        if (selectedPosition == holder.getBindingAdapterPosition()) {
            binding.tvName.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#8757F2"))
                    .intoBackground();
            binding.tvName.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvName.getPaint().setFakeBoldText(true);
        } else {
            binding.tvName.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .intoBackground();
            binding.tvName.setTextColor(Color.parseColor("#666666"));
            binding.tvName.getPaint().setFakeBoldText(false);
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every row, so the old row loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }
}
