/*
 * Binds section rows. Each shows the bean's name as a title and lists its resourcesData through a
 * nested ContentMoreAdapter. That adapter receives the section's pageType, so children without one
 * of their own inherit it.
 */
package com.bralevio.new_print.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.new_print.bean.ContentDetailsBean;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ItemContentTypeBinding;

public class ContentTypeAdapter extends BaseQuickAdapter<ContentDetailsBean, BaseViewHolder> {
    public ContentTypeAdapter() {
        super(R.layout.item_content_type);
    }

    public ItemContentTypeBinding binding;

    @Override
    public void convert(BaseViewHolder holder, ContentDetailsBean bean) {
        binding = ItemContentTypeBinding.bind(holder.itemView);
        binding.tvTitle.setText(bean.getName());
        // A new nested adapter is created per bind, so a recycled row never keeps the previous
        // section's children or page type.
        ContentMoreAdapter typeContentAdapter = new ContentMoreAdapter(bean.getPageType());
        binding.rvType.setAdapter(typeContentAdapter);
        binding.rvType.setLayoutManager(new LinearLayoutManager(getContext()));
        typeContentAdapter.setList(bean.getResourcesData());
    }
}
