/*
 * Shows a titled, numbered list of HelpBean entries. start() packs the list, title and flag into
 * Intent extras, and initView reads them back. The flag picks which of two header layouts, rlType1
 * or rlType2, is visible; if the extra is missing it defaults to rlType1. tvTitle shows the title
 * after its last "、" while tvTitle2 shows it whole, and initRecucler numbers the entries before
 * giving them to HelpDetailAdapter.
 */
package com.bralevio.print.ui.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralevio.new_print.bean.HelpBean;
import com.bralevio.printer.databinding.ActivityHelpDetailsBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;

import java.util.ArrayList;

public class HelpDetailsActivity extends BaseViewBindingActivity<ActivityHelpDetailsBinding> {
    private static final String KEY_TITLE = "title";
    private static final String KEY_DATA = "helpBean";
    private static final String KEY_FLAG = "flag";
    ArrayList<HelpBean> helpBeans = new ArrayList<>();

    /**
     * The list must be non-null. initView passes it straight to initRecucler, which iterates over
     * it.
     */
    public static void start(Context context, ArrayList<HelpBean> data, String title, boolean flag) {
        Intent intent = new Intent(context, HelpDetailsActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_DATA, data);
        intent.putExtra(KEY_FLAG, flag);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setStatusBarColor(Color.parseColor("#E9E8FF"));
        setStatusBarTextColor(true);
        helpBeans = getIntent().getParcelableArrayListExtra(KEY_DATA);
        if (getIntent().getBooleanExtra(KEY_FLAG, true)) {
            binding.rlType1.setVisibility(View.VISIBLE);
            binding.rlType2.setVisibility(View.GONE);
        } else {
            binding.rlType1.setVisibility(View.GONE);
            binding.rlType2.setVisibility(View.VISIBLE);
        }
        String title = getIntent().getStringExtra(KEY_TITLE);
        if (title != null) {
            // 定义中文标点符号
            final String chineseDot = "、";

            // 找到最后一个中文标点符号的位置
            int lastDotIndex = title.lastIndexOf(chineseDot);

            // 如果找到标点符号，则截取标点符号后的字符
            if (lastDotIndex >= 0 && lastDotIndex < title.length() - 1) {
                // For example, "1、Setup" shows "Setup". A title ending in "、", or one with no "、"
                // at all, is shown unchanged.
                String result = title.substring(lastDotIndex + 1);
                binding.tvTitle.setText(result);
            } else {
                binding.tvTitle.setText(title);
            }
        }

        // This is set even when title is null, whereas tvTitle is left untouched in that case.
        binding.tvTitle2.setText(title);
        // Turning off vertical scrolling in the layout manager means the RecyclerView itself never
        // scrolls its items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.helpDetailsRecycler.setLayoutManager(linearLayoutManager);

        initRecucler(helpBeans);

        binding.btClose.setOnClickListener(v -> finish());

    }

    @Override
    public void initData() {

    }

    /**
     * The beans are changed in place. Only entries with a non-empty title take a number, so titles
     * [A, "", B] get indexes 1, unchanged and 2.
     */
    private void initRecucler(@NonNull ArrayList<HelpBean> helpBeans) {
        int index = 1;
        for (HelpBean helpBean : helpBeans) {
            if (!TextUtils.isEmpty(helpBean.getTitle())) {
                helpBean.setIndex(index);
                index++;
            }
        }
        HelpDetailAdapter helpAdapter = new HelpDetailAdapter(helpBeans);
        binding.helpDetailsRecycler.setAdapter(helpAdapter);
    }


}
