/*
 * Binds each resource as a card with icon, name and tag. A tap opens its details page when
 * childless is 0 and a type listing otherwise, the same routing as HomeBottomAdapter.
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

public class RightContentAdapter extends BaseQuickAdapter<ContentDetailsBean, BaseViewHolder> {
    public ItemHomeBottomBinding binding;

    public RightContentAdapter() {
        super(R.layout.item_right_content);
    }

    @Override
    public void convert(BaseViewHolder holder, ContentDetailsBean bean) {
        // The item_right_content layout is bound through ItemHomeBottomBinding, so it must contain
        // the ivFm, tvName and tvTag views that binding needs, or bind throws.
        binding = ItemHomeBottomBinding.bind(holder.itemView);
        GlideUtils.load(getContext(), bean.getIcon(), binding.ivFm);
        binding.tvName.setText(bean.getName());

        FreeTagUtils.setTvTag(holder, binding.tvTag, getData(), bean);
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (bean.getChildless() == 0) {
                    // The flag passed is true only for row 0 when the list holds two or more
                    // items.
                    PrintDetailsActivity.startDetails(getContext(), bean.getId() + "", getItemCount() > 1 && holder.getBindingAdapterPosition() == 0);
                } else {
                    MyHttpRetrofit.startTypeActivity(getContext(), bean.getId() + "", bean.getName() + "", bean.getPageType());
                }
            }
        });
    }

}
