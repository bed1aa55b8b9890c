/*
 * Renders resource sections: each row shows the section name, a horizontal strip of its resources
 * through a nested RightContentAdapter, and a more button that opens the full list.
 */
package com.bralevio.new_print.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.new_print.bean.ContentDetailsBean;
import com.bralevio.new_print.ui.activity.ContentType1Activity;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ItemResourceRightBinding;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

public class ResourceRightAdapter extends BaseQuickAdapter<ContentDetailsBean, BaseViewHolder> {
    /**
     * Reassigned on each bind, so it refers only to the views of the last bound row.
     */
    public ItemResourceRightBinding binding;

    public ResourceRightAdapter() {
        super(R.layout.item_resource_right);
    }

    @Override
    public void convert(BaseViewHolder holder, ContentDetailsBean bean) {
        binding = ItemResourceRightBinding.bind(holder.itemView);
        binding.tvName.setText(bean.getName());

        // A new nested adapter and layout manager are made on every bind, so the strip shows just
        // this section's resources.
        RightContentAdapter rightContentAdapter = new RightContentAdapter();
        binding.rvContent.setAdapter(rightContentAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvContent.setLayoutManager(linearLayoutManager);
        rightContentAdapter.setList(bean.getResourcesData());

        binding.btMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Always opens ContentType1Activity with tag "6", passing the section's resources
                // as JSON under "data" and its name under "title".
                Intent intent = new Intent(getContext(), ContentType1Activity.class);
                intent.putExtra("data", GsonUtils.toJson(bean.getResourcesData()));
                intent.putExtra("title", bean.getName());
                intent.putExtra("tag", "6");
                getContext().startActivity(intent);
            }
        });
    }
}
