/*
 * Renders home sections: each row shows a section title and a horizontal strip of that section's
 * resources through a nested HomeBottomAdapter, while the more button opens a full listing. The
 * constructor fields bottomHidden and tag apply to every row, and they decide the title decoration
 * and which listing screen opens.
 */
package com.bralevio.new_print.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.new_print.bean.ContentDetailsBean;
import com.bralevio.new_print.ui.activity.ContentDetailsActivity;
import com.bralevio.new_print.ui.activity.ContentType1Activity;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ItemHomeContentBinding;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

public class HomeContentAdapter extends BaseQuickAdapter<ContentDetailsBean, BaseViewHolder> {
    public ItemHomeContentBinding binding;
    /**
     * Compared against "5" when the more button is tapped; the default empty string takes the
     * non-"5" path.
     */
    public String tag = "";
    /**
     * When true, rows hide ivYh and drop the title's left padding; it stays true for the
     * no-argument constructor.
     */
    public boolean bottomHidden = true;

    public HomeContentAdapter() {
        super(R.layout.item_home_content);
    }

    public HomeContentAdapter(boolean bottomHidden, String fragmentTag) {
        super(R.layout.item_home_content);
        this.bottomHidden = bottomHidden;
        this.tag = fragmentTag;
    }

    public static String getTag(HomeContentAdapter adapter) {
        return adapter.tag;
    }

    @Override
    public void convert(BaseViewHolder holder, ContentDetailsBean bean) {
        binding = ItemHomeContentBinding.bind(holder.itemView);
        binding.tvTitle.setText(bean.getName());
        // A fresh nested adapter and layout manager are built on each bind, so the strip shows
        // only the current bean's resources.
        HomeBottomAdapter homeBottomAdapter = new HomeBottomAdapter();
        binding.rvBottom.setAdapter(homeBottomAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvBottom.setLayoutManager(linearLayoutManager);
        homeBottomAdapter.setList(bean.getResourcesData());

        // Both branches set visibility and padding, so a recycled row never keeps the decoration
        // from an earlier bind; the visible case indents the title by 7dp.
        if (bottomHidden) {
            binding.ivYh.setVisibility(View.GONE);
            binding.tvTitle.setPadding(0, 0, 0, 0);
        } else {
            binding.ivYh.setVisibility(View.VISIBLE);
            binding.tvTitle.setPadding(LazyUtils.dp2px(getContext(), 7), 0, 0, 0);
        }
        binding.btMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Tag "5" opens ContentDetailsActivity and forwards that tag; any other tag opens
                // ContentType1Activity with tag "6". Both pass the resources as JSON under "data"
                // and the section name as "title".
                if ("5".equals(tag)) {
                    Intent intent = new Intent(getContext(), ContentDetailsActivity.class);
                    intent.putExtra("data", GsonUtils.toJson(bean.getResourcesData()));
                    intent.putExtra("title", bean.getName());
                    intent.putExtra("tag", tag);
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), ContentType1Activity.class);
                    intent.putExtra("data", GsonUtils.toJson(bean.getResourcesData()));
                    intent.putExtra("title", bean.getName());
                    intent.putExtra("tag", "6");
                    getContext().startActivity(intent);
                }
            }
        });
    }
}
