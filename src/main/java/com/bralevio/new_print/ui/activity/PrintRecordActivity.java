/*
 * Lists the locally stored print records and filters them by file type through a row of tabs.
 * initView builds the adapter and the tab listener and registers with EventBus.getDefault(). initData then adds
 * six tabs, loads all records from PrintRecordHelper and sorts each record into one of five lists
 * by a regex on its file name. initData uses resourceAdapter, so initView must run first.
 * Selecting a tab swaps the adapter's list by tab position, and the @Subscribe delete method reloads and
 * re-sorts the records.
 */
package com.bralevio.new_print.ui.activity;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.bralevio.new_print.event.DeleteEvent;
import com.bralevio.new_print.ui.adapter.PrintResourceAdapter;
import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.widget.PrintRecordHelper;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ActivityNewPrintRecordBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PrintRecordActivity extends BaseViewBindingActivity<ActivityNewPrintRecordBinding> {
    public PrintResourceAdapter resourceAdapter;
    /**
     * Full record list. The five lists below are subsets of it, rebuilt from it in initData and in
     * delete.
     */
    public List allRecords = new ArrayList();
    public List docRecords = new ArrayList();
    public List pdfRecords = new ArrayList();
    public List txtRecords = new ArrayList();
    public List xlsRecords = new ArrayList();
    public List pptRecords = new ArrayList();
    @Override
    public void initData() {
        List list = new ArrayList();
        //打印记录分类：全部、DOC、PDF、TXT、XLS、PPT
        list.add("全部");
        list.add("DOC");
        list.add("PDF");
        list.add("TXT");
        list.add("XLS");
        list.add("PPT");
        // Tab 0 starts styled as selected, matching selectedTab's default of 0; the rest start
        // unselected.
        for (int i=0;i<list.size();i++) {
            TabLayout.Tab tab_one = binding.tlFl.newTab();//获取tab实例
            tab_one.setCustomView(R.layout.home_tab_layout);//添加自定义布局文件
            TextView tvFl = tab_one.getCustomView().findViewById(R.id.tv_fl);//获取自定义布局中的控件
            tvFl.setText((String) list.get(i));
            binding.tlFl.addTab(tab_one);//添加至tabLayout
            // 设置初始状态：第一个tab选中状态
            if (i == 0) {
                updateTabStyle(binding.tlFl.getTabAt(i), true);
            } else {
                updateTabStyle(binding.tlFl.getTabAt(i), false);
            }
        }
        // Shown straight away, because tab 0 is the all tab.
        allRecords = PrintRecordHelper.getPrintRecord(mContext);
        resourceAdapter.setList(allRecords);
        //资源分类
        for(Object o : allRecords) {
            PickerBean bean = (PickerBean) o;
            // The checks run in order and stop at the first match, so each record lands in at most
            // one list. A name with any other extension appears only under the all tab.
            if(LazyUtils.isMatch("(.*)(\\.doc|\\.docx)$",bean.getFileName())) {
                docRecords.add(bean);
            }else if(LazyUtils.isMatch("(.*)(\\.pdf)$",bean.getFileName())) {
                pdfRecords.add(bean);
            }else if(LazyUtils.isMatch("(.*)(\\.txt)$",bean.getFileName())) {
                txtRecords.add(bean);
            }else if(LazyUtils.isMatch("(.*)(\\.xls|\\.xlsx)$",bean.getFileName())) {
                xlsRecords.add(bean);
            }else if(LazyUtils.isMatch("(.*)(\\.ppt|\\.pptx)$",bean.getFileName())) {
                pptRecords.add(bean);
            }
        }


    }
    @Override
    public void initView() {
        binding.top.tvTitle.setText("打印记录");
        binding.top.backBt.setOnClickListener(v -> finish());
        setStatusBarColor(Color.WHITE);
        setStatusBarTextColor(true);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy, so the pairing must be kept if either call
        // moves.
        EventBus.getDefault().register(this);
        //列表
        resourceAdapter = new PrintResourceAdapter();
        binding.rvRecord.setAdapter(resourceAdapter);
        binding.rvRecord.setLayoutManager(new LinearLayoutManager(this));
        // Shown whenever the list currently set on the adapter is empty.
        resourceAdapter.setEmptyView(com.dalbelia.basemodule.R.layout.base_kkry);

        binding.tlFl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
                // Positions map to lists in the order the titles were added in initData: 0 all, 1
                // DOC, 2 PDF, 3 TXT, 4 XLS, 5 PPT. Reordering the titles there requires the same
                // change here.
                selectedTab = tab.getPosition();
                if (tab.getPosition() == 0) {
                    resourceAdapter.setList(allRecords);
                } else if (tab.getPosition() == 1) {
                    resourceAdapter.setList(docRecords);
                } else if (tab.getPosition() == 2) {
                    resourceAdapter.setList(pdfRecords);
                } else if (tab.getPosition() == 3) {
                    resourceAdapter.setList(txtRecords);
                } else if (tab.getPosition() == 4) {
                    resourceAdapter.setList(xlsRecords);
                } else if (tab.getPosition() == 5) {
                    resourceAdapter.setList(pptRecords);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public int selectedTab = 0; // 默认选中第一个（全部）
    /**
     * Relies on every tab having the home_tab_layout custom view with both tv_fl and iv_fl. The
     * selected style is dark, 18sp and bold with the underline image visible. The unselected style
     * is grey, 14sp and plain, with the underline set INVISIBLE rather than GONE so the tab keeps
     * its layout size.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        TextView tvFl = tab.getCustomView().findViewById(R.id.tv_fl);
        ImageView ivFl = tab.getCustomView().findViewById(R.id.iv_fl);

        if (isSelected) {
            // 选中样式：黑色加粗
            tvFl.setTextColor(ContextCompat.getColor(this, R.color.color_222222));
            tvFl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvFl.getPaint().setFakeBoldText(true); // 启用加粗
            ivFl.setVisibility(View.VISIBLE); // 显示下划线
        } else {
            // 未选中样式：灰色普通字体
            tvFl.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            tvFl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvFl.getPaint().setFakeBoldText(false); // 禁用加粗
            ivFl.setVisibility(View.INVISIBLE); // 隐藏下划线
        }
    }

    @Subscribe
    public void delete(DeleteEvent deleteEvent) {
        // Re-reads the records, and the subsets are cleared before the sorting loop so entries
        // from the previous load are not kept twice.
        allRecords = PrintRecordHelper.getPrintRecord(mContext);
        docRecords.clear();
        pdfRecords.clear();
        txtRecords.clear();
        xlsRecords.clear();
        pptRecords.clear();
        //资源分类
        for(Object o : allRecords) {
            PickerBean bean = (PickerBean) o;
            if(LazyUtils.isMatch("(.*)(\\.doc|\\.docx)$",bean.getFileName())) {
                docRecords.add(bean);
            }else if(LazyUtils.isMatch("(.*)(\\.pdf)$",bean.getFileName())) {
                pdfRecords.add(bean);
            }else if(LazyUtils.isMatch("(.*)(\\.txt)$",bean.getFileName())) {
                txtRecords.add(bean);
            }else if(LazyUtils.isMatch("(.*)(\\.xls|\\.xlsx)$",bean.getFileName())) {
                xlsRecords.add(bean);
            }else if(LazyUtils.isMatch("(.*)(\\.ppt|\\.pptx)$",bean.getFileName())) {
                pptRecords.add(bean);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
