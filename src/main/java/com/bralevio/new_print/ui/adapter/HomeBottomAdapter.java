/*
 * Binds each content item as a card showing its icon, name and a tag, and routes a tap either to a
 * details screen or to a type listing, depending on the item's childless value.
 */
package com.bralevio.new_print.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.new_print.bean.ContentDetailsBean;
import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.new_print.ui.activity.PrintDetailsActivity;
import com.bralevio.print.utils.FreeTagUtils;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ItemHomeBottomBinding;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

public class HomeBottomAdapter extends BaseQuickAdapter<ContentDetailsBean, BaseViewHolder> {
    /**
     * Reassigned on every convert, so it refers only to the views of the most recently bound row.
     */
    public ItemHomeBottomBinding binding;

    public HomeBottomAdapter() {
        super(R.layout.item_home_bottom);
    }

    @Override
    public void convert(BaseViewHolder holder, ContentDetailsBean bean) {
        binding = ItemHomeBottomBinding.bind(holder.itemView);
        GlideUtils.load(getContext(), bean.getIcon(), binding.ivFm);
        binding.tvName.setText(bean.getName());

        FreeTagUtils.setTvTag(holder, binding.tvTag, getData(), bean);
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A childless value of 0 opens details; the boolean is true only for the first row
                // of a list with at least two items, e.g. row 0 of 3 gives true and row 0 of 1
                // gives false.
                if (bean.getChildless() == 0) {
                    PrintDetailsActivity.startDetails(getContext(), bean.getId() + "", getItemCount() > 1 && holder.getBindingAdapterPosition() == 0);
                } else {
                    MyHttpRetrofit.startTypeActivity(getContext(), bean.getId() + "", bean.getName() + "", bean.getPageType());
                }
            }
        });
    }
}
