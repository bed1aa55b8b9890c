/*
 * Shows a two-column grid of ContentDetailsBean items, decoded by GsonUtils.fromJsonList from the
 * "data" intent extra, under the title from the "title" extra. initView creates the adapter and
 * the grid, and initData fills it. initView therefore has to run before initData, otherwise
 * setList is called on a null contentAdapter.
 */
package com.bralevio.new_print.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralevio.new_print.bean.ContentDetailsBean;
import com.bralevio.new_print.ui.adapter.ContentDetailsAdapter;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.bralevio.printer.databinding.ActivityContentDetailsBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;

import java.util.List;

public class ContentDetailsActivity extends BaseViewBindingActivity<ActivityContentDetailsBinding> {


    public ContentDetailsAdapter contentAdapter;

    @Override
    public void initData() {
        binding.top.tvTitle.setText(getIntent().getStringExtra("title"));
        List<ContentDetailsBean> gsonList = GsonUtils.fromJsonList(getIntent().getStringExtra("data"),
                ContentDetailsBean.class);
        contentAdapter.setList(gsonList);
    }

    @Override
    public void initView() {
        binding.top.backBt.setOnClickListener(view -> {
            finish();
        });

        contentAdapter = new ContentDetailsAdapter();
        binding.rvDetails.setAdapter(contentAdapter);
        binding.rvDetails.setLayoutManager(new GridLayoutManager(ContentDetailsActivity.this, 2));
    }
}
