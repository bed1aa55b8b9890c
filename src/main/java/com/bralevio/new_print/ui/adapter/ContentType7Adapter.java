/*
 * Binds rows with image, name and tag. A tap opens PrintDetailsActivity when the bean's childless
 * value is 0, and otherwise opens MyHttpRetrofit.startTypeActivity.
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
import com.bralevio.printer.databinding.ItemContentType7Binding;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

public class ContentType7Adapter extends BaseQuickAdapter<ContentDetailsBean, BaseViewHolder> {
    public ContentType7Adapter() {
        super(R.layout.item_content_type7);
    }

    public ItemContentType7Binding binding;

    @Override
    public void convert(BaseViewHolder holder, ContentDetailsBean bean) {
        binding = ItemContentType7Binding.bind(holder.itemView);
        GlideUtils.loadBitmap(getContext(),bean.getIcon(), LazyUtils.dp2px(getContext(), 5.0F),binding.ivFm);
        binding.tvName.setText(bean.getName());
        FreeTagUtils.setTvTag(holder,binding.tvTag,getData(), bean);
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (bean.getChildless() == 0) {
                    // Same first-row rule as the other adapters: true only at position 0 of a list
                    // with at least two items.
                    PrintDetailsActivity.startDetails(getContext(), bean.getId() + "", getItemCount() > 1 && holder.getBindingAdapterPosition() == 0);
                } else {
                    // Unlike ContentMoreAdapter there is no fallback page type here: the bean's
                    // own pageType is passed unchanged, even when it is empty.
                    MyHttpRetrofit.startTypeActivity(getContext(), bean.getId() + "", bean.getName() + "", bean.getPageType());
                }
            }
        });
    }
}
