/*
 * Binds expandable group rows. Each row holds a nested list of the bean's resourcesData, shown
 * through ContentType4ChildAdapter, and the bean's flag decides whether that list is visible and
 * which arrow image appears. Tapping the header opens details for a leaf. Otherwise it either
 * toggles the flag and rebinds every row, or, for certain page types, opens a type details page.
 * The expanded state is stored on the bean objects, so it lasts across rebinding while the same
 * beans stay in the list.
 */
package com.bralevio.new_print.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.new_print.bean.ContentDetailsBean;
import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.new_print.ui.activity.PrintDetailsActivity;
import com.bralevio.print.utils.FreeTagUtils;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ItemContentType4Binding;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

public class ContentType4Adapter extends BaseQuickAdapter<ContentDetailsBean, BaseViewHolder> {
    public String pageType = "";

    public ContentType4Adapter() {
        super(R.layout.item_content_type4);
    }

    public ContentType4Adapter(String pageType) {
        super(R.layout.item_content_type4);
        this.pageType = pageType;
    }

    public ItemContentType4Binding binding;

    @Override
    public void convert(BaseViewHolder holder, ContentDetailsBean bean) {
        binding = ItemContentType4Binding.bind(holder.itemView);

        // A new child adapter is built on every bind, so the nested list always shows the current
        // bean's resourcesData.
        ContentType4ChildAdapter adapter = new ContentType4ChildAdapter();
        binding.rvChild.setAdapter(adapter);
        binding.rvChild.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setList(bean.getResourcesData());

        // flag true shows the children with type_jtx; flag false hides them and shows type_jty.
        if (bean.isFlag()) {
            binding.rvChild.setVisibility(View.VISIBLE);
            binding.ivType.setImageResource(R.mipmap.type_jtx);
        } else {
            binding.rvChild.setVisibility(View.GONE);
            binding.ivType.setImageResource(R.mipmap.type_jty);
        }
        FreeTagUtils.setTvTag(holder, binding.tvTag, getData(), bean);
        binding.tvName.setText(bean.getName());
        binding.btType.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (bean.getChildless() == 0) {
                    PrintDetailsActivity.startDetails(getContext(), bean.getId() + "", getItemCount() > 1 && holder.getBindingAdapterPosition() == 0);
                } else {
                    // Page types 13, 11 and 15 open a detail page; others expand or collapse the children
                    if (!"13".equals(pageType) && !"11".equals(pageType) && !"15".equals(pageType)) {
                        // Flipping the flag on the bean and calling notifyDataSetChanged makes
                        // convert run again, which applies the new visibility and image. For
                        // example, a collapsed row tapped once comes back expanded.
                        bean.setFlag(!bean.isFlag());
                        notifyDataSetChanged();
                    } else {
                        MyHttpRetrofit.startTypeDetailsActivity(getContext(), bean.getId() + "", bean.getName());
                    }
                }
            }
        });
    }
}
