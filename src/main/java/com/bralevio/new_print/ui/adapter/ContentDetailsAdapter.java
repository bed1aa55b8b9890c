/*
 * Binds each ContentDetailsBean to an item_content_details row with an optional cover image, the
 * name and a free tag. Tapping the row opens PrintDetailsActivity for the bean's id.
 */
package com.bralevio.new_print.ui.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.new_print.bean.ContentDetailsBean;
import com.bralevio.new_print.ui.activity.PrintDetailsActivity;
import com.bralevio.print.utils.FreeTagUtils;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ItemContentDetailsBinding;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;

public class ContentDetailsAdapter extends BaseQuickAdapter<ContentDetailsBean, BaseViewHolder> {

    public ContentDetailsAdapter() {
        super(R.layout.item_content_details);
    }

    public ItemContentDetailsBinding binding;

    @Override
    public void convert(BaseViewHolder holder, ContentDetailsBean bean) {
        binding = ItemContentDetailsBinding.bind(holder.itemView);
        // A null bean skips the image, name and click setup, but the tag call below still runs
        // with it.
        if (bean != null) {
            // An empty or null icon skips the load and clears ivFm, cancelling any load still
            // pending.
            if (!TextUtils.isEmpty(bean.getIcon())) {
                GlideUtils.loadBitmap(getContext(), bean.getIcon(), LazyUtils.dp2px(getContext(), 2.0F), binding.ivFm);
            } else {
                Glide.with(getContext()).clear(binding.ivFm);
            }
            binding.tvName.setText(bean.getName());
            holder.itemView.setOnClickListener((v) -> {
                // The flag is true only for the first row, and only when the list has more than
                // one item. With 3 items, position 0 gives true and positions 1 and 2 give false;
                // a one-item list always gives false.
                PrintDetailsActivity.startDetails(getContext(), bean.getId() + "", getItemCount() > 1 && holder.getBindingAdapterPosition() == 0);
            });
        }
        FreeTagUtils.setTvTag(holder, binding.tvTag, getData(), bean);
    }
}
