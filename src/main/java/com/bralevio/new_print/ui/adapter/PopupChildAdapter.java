/*
 * Lists popup choices and highlights the one whose type equals selectedType with accent text and a
 * visible check image, while the others get grey text and a hidden image.
 */
package com.bralevio.new_print.ui.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.new_print.bean.PopupTypeBean;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ItemPopupChildBinding;

public class PopupChildAdapter extends BaseQuickAdapter<PopupTypeBean, BaseViewHolder> {
    public ItemPopupChildBinding binding;
    /**
     * Starts at 0, so an item of type 0 shows as selected until another value is set.
     */
    public int selectedType = 0;

    public PopupChildAdapter() {
        super(R.layout.item_popup_child);
    }

    @Override
    public void convert(BaseViewHolder holder, PopupTypeBean bean) {
        binding = ItemPopupChildBinding.bind(holder.itemView);
        binding.tvTitle.setText(bean.getName());
        if (selectedType == bean.getType()) {
            binding.tvTitle.setTextColor(Color.parseColor("#8757F2"));
            binding.ivSelect.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitle.setTextColor(Color.parseColor("#222222"));
            binding.ivSelect.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the value; visible rows change only after the caller notifies the adapter.
     */
    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }
}
