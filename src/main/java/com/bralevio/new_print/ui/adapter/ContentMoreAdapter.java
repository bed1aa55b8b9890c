/*
 * Binds ContentDetailsBean rows with image, name and tag, and sends taps by child count. A bean
 * with childless 0 opens PrintDetailsActivity; any other bean opens a type listing through
 * MyHttpRetrofit.startTypeActivity. The pageType given at construction is only a fallback for
 * beans without their own.
 */
package com.bralevio.new_print.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.new_print.bean.ContentDetailsBean;
import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.new_print.ui.activity.PrintDetailsActivity;
import com.bralevio.print.utils.FreeTagUtils;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ItemContentMoreBinding;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

public class ContentMoreAdapter extends BaseQuickAdapter<ContentDetailsBean, BaseViewHolder> {
    /**
     * Starts as the empty string, so the no-argument constructor passes "" as the fallback rather
     * than null.
     */
    public String pageType = "";

    public ContentMoreAdapter() {
        super(R.layout.item_content_more);
    }

    public ContentMoreAdapter(String pageType) {
        super(R.layout.item_content_more);
        this.pageType = pageType;
    }

    public ItemContentMoreBinding binding;

    @Override
    public void convert(BaseViewHolder holder, ContentDetailsBean bean) {
        binding = ItemContentMoreBinding.bind(holder.itemView);
        GlideUtils.loadBitmap(getContext(), bean.getIcon(), LazyUtils.dp2px(getContext(), 5.0F), binding.ivFm);
        binding.tvName.setText(bean.getName());
        FreeTagUtils.setTvTag(holder, binding.tvTag, getData(), bean);
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only a value of exactly 0 counts as a leaf; any other value, negative included,
                // goes to the type listing. The first-row flag follows the same rule as
                // ContentDetailsAdapter.
                if (bean.getChildless() == 0) {
                    PrintDetailsActivity.startDetails(getContext(), bean.getId() + "", getItemCount() > 1 && holder.getBindingAdapterPosition() == 0);
                } else {
                    // The bean's own page type wins; the adapter's is used only when the bean's is
                    // null or empty. For example, a bean with "" and an adapter built with "13"
                    // passes "13", and a bean with "7" passes "7".
                    MyHttpRetrofit.startTypeActivity(getContext(), bean.getId() + "", bean.getName(), TextUtils.isEmpty(bean.getPageType()) ? pageType : bean.getPageType());
                }
            }
        });
    }
}
