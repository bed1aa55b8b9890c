/*
 * Binds the nested child rows inside a ContentType4Adapter group with name and tag only, no image.
 * A tap opens PrintDetailsActivity for a bean with childless 0. For any other bean it calls
 * startTypeDetailsActivity directly, without the page-type check the parent header makes.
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
import com.bralevio.printer.databinding.ItemContentTypeChildBinding;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

public class ContentType4ChildAdapter extends BaseQuickAdapter<ContentDetailsBean, BaseViewHolder> {
    public ContentType4ChildAdapter() {
        super(R.layout.item_content_type_child);
    }

    public ItemContentTypeChildBinding binding;

    @Override
    public void convert(BaseViewHolder holder, ContentDetailsBean bean) {
        binding = ItemContentTypeChildBinding.bind(holder.itemView);
        binding.tvName.setText(bean.getName());
        FreeTagUtils.setTvTag(holder, binding.tvTag, getData(), bean);
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (bean.getChildless() == 0) {
                    // The first-row flag is counted within this child list only, so the first
                    // child of each group gets true whenever that group has two or more children.
                    PrintDetailsActivity.startDetails(getContext(), bean.getId() + "", getItemCount() > 1 && holder.getBindingAdapterPosition() == 0);
                } else {
                    MyHttpRetrofit.startTypeDetailsActivity(getContext(), bean.getId() + "", bean.getName());
                }
            }
        });
    }
}
