/*
 * Shows grouped grade choices: each row holds a group title and a three-column grid of its grades
 * through a nested TypeAdapter. Tapping a grade stores its id in shared preferences under "typeId"
 * and refreshes every group.
 */
package com.bralevio.new_print.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.new_print.bean.MainTypeBean;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ItemPopupTypeBinding;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class PopupTypeAdapter extends BaseQuickAdapter<MainTypeBean, BaseViewHolder> {
    public ItemPopupTypeBinding binding;

    public PopupTypeAdapter() {
        super(R.layout.item_popup_type);
    }

    @Override
    public void convert(BaseViewHolder holder, MainTypeBean bean) {
        binding = ItemPopupTypeBinding.bind(holder.itemView);
        binding.tvTitle.setText(bean.getName());
        TypeAdapter typeAdapter = new TypeAdapter();
        binding.rvType.setAdapter(typeAdapter);
        binding.rvType.setLayoutManager(new GridLayoutManager(getContext(), 3));
        typeAdapter.setList(bean.getGradeTypeList());
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes the bean's own grade list, the one given to setList; the id
                // is saved as a string, e.g. id 7 saves "7".
                SharedPrefUtil.saveString("typeId", bean.getGradeTypeList().get(position).getGradeId() + "");
                // Rebinds every outer row, which rebuilds each nested grid with a new TypeAdapter.
                notifyDataSetChanged();
            }
        });
    }
}
