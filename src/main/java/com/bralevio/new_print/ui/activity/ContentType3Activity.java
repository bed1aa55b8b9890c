/*
 * Shows a titled screen whose tabs come from a JSON list in the intent's "data" extra, but only
 * when the "tag" extra is "3". Each tab holds one category, and a RecyclerView lists that
 * category's content details. `initData` builds the tabs and fills the list with the first
 * category. It then registers a listener that restyles tabs and swaps the list whenever the
 * selection changes. `setTabStyle` is the one place that draws the selected and unselected looks.
 */
package com.bralevio.new_print.ui.activity;

import android.graphics.Color;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.bralevio.new_print.bean.ContentTpey3Bean;
import com.bralevio.new_print.ui.adapter.ContentMoreAdapter;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ActivityContentType3Binding;
import com.dalbelia.basemodule.BaseViewBindingActivity;

import java.util.List;

/**
 * tag as 3;
 */
public class ContentType3Activity extends BaseViewBindingActivity<ActivityContentType3Binding> {
    // 切换 tab 的选中与未选中样式
    public final void setTabStyle(TabLayout.Tab tab, boolean sel) {
        // The tab must already carry the home_tab_layout custom view, as `initData` sets it, so
        // that both child views can be found.
        TextView textView = tab.getCustomView().findViewById(R.id.tv_fl);
        ImageView imageView = tab.getCustomView().findViewById(R.id.iv_fl);
        // Selected tabs get 18sp dark bold text and a visible indicator. Unselected tabs get 14sp
        // grey text and an INVISIBLE indicator, which keeps its layout space so tab widths stay
        // the same.
        if (sel) {
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            TextPaint tp = textView.getPaint();
            tp.setFakeBoldText(true);
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            TextPaint tp = textView.getPaint();
            tp.setFakeBoldText(false);
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initData() {
        binding.top.tvTitle.setText(getIntent().getStringExtra("title"));
        // For any other tag, only the title is set and the tabs and list stay empty.
        if ("3".equals(getIntent().getStringExtra("tag"))) {
            List<ContentTpey3Bean> beans = GsonUtils.fromJsonList(getIntent().getStringExtra("data"), ContentTpey3Bean.class);
            for (int i = 0; i < beans.size(); i++) {
                TabLayout.Tab tab = binding.tlFl.newTab();
                tab.setCustomView(R.layout.home_tab_layout);
                TextView textView = tab.getCustomView().findViewById(R.id.tv_fl);
                textView.setText(beans.get(i).getTitle());
                binding.tlFl.addTab(tab);
                // The first tab added becomes selected, but the listener is not attached yet, so
                // both its style and its list are applied by hand here and below.
                if (i == 0) {
                    setTabStyle(binding.tlFl.getTabAt(i), true);
                } else {
                    setTabStyle(binding.tlFl.getTabAt(i), false);
                }
            }
            ContentMoreAdapter adapter = new ContentMoreAdapter();
            binding.rvType.setAdapter(adapter);
            binding.rvType.setLayoutManager(new LinearLayoutManager(this));
            // The list starts with category 0 to match the tab that is selected at start.
            if (!beans.isEmpty()) {
                adapter.setList(beans.get(0).getContentDetailsBeans());
            }
            // Tabs were added in the same order as beans, so a tab's position indexes straight
            // into beans.
            binding.tlFl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    setTabStyle(tab, true);
                    adapter.setList(beans.get(tab.getPosition()).getContentDetailsBeans());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    setTabStyle(tab, false);
                }

                // Tapping the current tab again leaves the style and list unchanged.
                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }


    @Override
    public void initView() {
        binding.top.backBt.setOnClickListener(v -> finish());
    }
}
