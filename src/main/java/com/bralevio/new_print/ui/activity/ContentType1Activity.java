/*
 * Shows a single-column list of ContentDetailsBean items from the "data" intent extra and picks
 * the row adapter by the "tag" extra. Tag 1 uses ContentTypeAdapter, tag 5 uses HomeContentAdapter
 * with top padding, tag 6 uses ContentMoreAdapter, and tag 7 uses ContentType7Adapter with
 * vertical padding and viewFg shown. Any other tag, or no tag at all, leaves the list without an
 * adapter, so only the title and the back button do anything.
 */
package com.bralevio.new_print.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.new_print.bean.ContentDetailsBean;
import com.bralevio.new_print.ui.adapter.ContentMoreAdapter;
import com.bralevio.new_print.ui.adapter.ContentType7Adapter;
import com.bralevio.new_print.ui.adapter.ContentTypeAdapter;
import com.bralevio.new_print.ui.adapter.HomeContentAdapter;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.bralevio.printer.databinding.ActivityContentMoreBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.List;

public class ContentType1Activity extends BaseViewBindingActivity<ActivityContentMoreBinding> {


    @Override
    public void initData() {
        binding.top.tvTitle.setText(getIntent().getStringExtra("title"));
        // The literal comes first in each equals, so a missing tag extra gives false instead of a
        // NullPointerException.
        if ("1".equals(getIntent().getStringExtra("tag"))) {
            List<ContentDetailsBean>gsonList = GsonUtils.fromJsonList(getIntent().getStringExtra("data"),
                ContentDetailsBean.class);
            // Each branch builds its own adapter and layout manager, attaches the adapter, and
            // fills the list last.
            BaseQuickAdapter<ContentDetailsBean, BaseViewHolder> adapter = new ContentTypeAdapter();
            binding.rvMore.setAdapter(adapter);
            binding.rvMore.setLayoutManager(new LinearLayoutManager(ContentType1Activity.this));
            adapter.setList(gsonList);
        }else if ("5".equals(getIntent().getStringExtra("tag"))) {
            List<ContentDetailsBean>gsonList = GsonUtils.fromJsonList(getIntent().getStringExtra("data"),
                ContentDetailsBean.class);
            // This adapter receives false and the tag, and in this branch the tag is always "5".
            BaseQuickAdapter<ContentDetailsBean, BaseViewHolder> adapter = new HomeContentAdapter(false,getIntent().getStringExtra("tag"));
            binding.rvMore.setAdapter(adapter);
            binding.rvMore.setLayoutManager(new LinearLayoutManager(ContentType1Activity.this));
            binding.rvMore.setPadding(0, LazyUtils.dp2px(mContext,10),0,0);
            adapter.setList(gsonList);
        }else if ("6".equals(getIntent().getStringExtra("tag"))) {
            // Only this branch logs the raw data string, and it does so before parsing.
            LogUtils.i(getIntent().getStringExtra("data"));
            List<ContentDetailsBean>gsonList = GsonUtils.fromJsonList(getIntent().getStringExtra("data"),
                ContentDetailsBean.class);
            BaseQuickAdapter<ContentDetailsBean, BaseViewHolder> adapter = new ContentMoreAdapter();
            binding.rvMore.setAdapter(adapter);
            binding.rvMore.setLayoutManager(new LinearLayoutManager(ContentType1Activity.this));
            adapter.setList(gsonList);
        }else if ("7".equals(getIntent().getStringExtra("tag"))) {
            List<ContentDetailsBean>gsonList = GsonUtils.fromJsonList(getIntent().getStringExtra("data"),
                ContentDetailsBean.class);
            BaseQuickAdapter<ContentDetailsBean, BaseViewHolder> adapter = new ContentType7Adapter();
            binding.rvMore.setAdapter(adapter);
            binding.rvMore.setLayoutManager(new LinearLayoutManager(ContentType1Activity.this));
            // Tag 7 is the only branch that pads both top and bottom and makes viewFg visible.
            binding.rvMore.setPadding(0,LazyUtils.dp2px(mContext,20),0,LazyUtils.dp2px(mContext,20));
            binding.viewFg.setVisibility(View.VISIBLE);
            adapter.setList(gsonList);
        }

    }

    @Override
    public void initView() {
        // initView only wires the back button; all list setup happens in initData because it
        // depends on the tag.
        binding.top.backBt.setOnClickListener(view -> {
            finish();
        });

    }
}
