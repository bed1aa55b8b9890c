/*
 * A popup list that lets the user pick either a school grade or a subject. The rows it shows
 * depend on the grade id stored in SharedPrefUtil under "gradeId". onViewCreated binds the layout,
 * attaches a PopupChildAdapter and fills it once from buildTypeList; updateMode later changes
 * gradeMode and the selection and then rebuilds the rows. gradeMode is shared state: buildTypeList
 * reads it to choose grades (true) or subjects (false), and the click handler passes it on.
 * Subclasses supply onTypeSelected, which runs before the popup dismisses itself.
 */
package com.bralevio.new_print.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralevio.new_print.bean.PopupTypeBean;
import com.bralevio.new_print.ui.adapter.PopupChildAdapter;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.PopupContentTypeBinding;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import razerdp.basepopup.BasePopupWindow;

public abstract class ContentTypePopup extends BasePopupWindow {

    public PopupContentTypeBinding binding;
    public PopupChildAdapter adapter;
    /**
     * True lists grades and false lists subjects; it starts as grades, so the first fill in
     * onViewCreated shows grades unless updateMode changed it earlier.
     */
    public boolean gradeMode = true;

    /** 外部实现：点击条目并关闭时回调 */
    public abstract void onTypeSelected(boolean mode, int type);

    public ContentTypePopup(Context ctx) {
        super(ctx);
        setContentView(R.layout.popup_content_type);
        setAlignBackground(true);
    }

    /** 刷新列表并设置选中 */
    public void updateMode(boolean mode, int selectedType) {
        // The mode is stored even while adapter is still null, so a call made before onViewCreated
        // still decides which list the first fill builds; the selected type is dropped in that
        // case.
        this.gradeMode = mode;
        if (adapter != null) {
            adapter.setSelectedType(selectedType);
            adapter.setList(buildTypeList());
        }
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = PopupContentTypeBinding.bind(contentView);

        // 初始化 Adapter
        adapter= new PopupChildAdapter();
        binding.rvType.setAdapter(adapter);
        binding.rvType.setLayoutManager(new LinearLayoutManager(getContext()));

        // 首次填充数据
        List<PopupTypeBean> list = buildTypeList();
        adapter.setList(list);

        // 点击监听：回调并关闭
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onTypeSelected(gradeMode,position);
                // Dismissing comes after the callback, so the subclass handles the choice while
                // the popup is still showing.
                dismiss();
            }
        });

    }

    /**
     * 根据年级ID和mode(默认gradeMode)构建对应类型列表
     */
    public List<PopupTypeBean> buildTypeList() {
        List<PopupTypeBean> list = new ArrayList<>();
        // An unset gradeId yields "" and falls into the primary-school branch; any value outside
        // "1" to "12" reaches default and returns an empty list.
        String gradeId = SharedPrefUtil.getString("gradeId", "");
        switch (gradeId) {
            case "1":   // 一年级
            case "2":   // 二年级
            case "3":   // 三年级
            case "4":   // 四年级
            case "5":   // 五年级
            case "6":   // 六年级
            case "":    // 未设置时默认显示小学年级
                // Example: gradeId "4" with gradeMode true gives seven rows, 全部 0 and then 一年级 1
                // through 六年级 6; with gradeMode false it gives 全部 0, 语文 1, 数学 2 and 英语 3.
                if (gradeMode) {
                    list.add(new PopupTypeBean("全部", 0));
                    list.add(new PopupTypeBean("一年级", 1));
                    list.add(new PopupTypeBean("二年级", 2));
                    list.add(new PopupTypeBean("三年级", 3));
                    list.add(new PopupTypeBean("四年级", 4));
                    list.add(new PopupTypeBean("五年级", 5));
                    list.add(new PopupTypeBean("六年级", 6));
                } else {
                    list.add(new PopupTypeBean("全部", 0));
                    list.add(new PopupTypeBean("语文", 1));
                    list.add(new PopupTypeBean("数学", 2));
                    list.add(new PopupTypeBean("英语", 3));
                }
                break;

            case "7":   // 初一
            case "8":   // 初二
            case "9":   // 初三
                // Grade rows keep the real grade numbers 7 to 9, so the row at position 1 carries
                // 7; subject rows are numbered 0 to 9, starting from 全部.
                if (gradeMode) {
                    list.add(new PopupTypeBean("全部", 0));
                    list.add(new PopupTypeBean("初一", 7));
                    list.add(new PopupTypeBean("初二", 8));
                    list.add(new PopupTypeBean("初三", 9));
                } else {
                    list.add(new PopupTypeBean("全部", 0));
                    list.add(new PopupTypeBean("语文", 1));
                    list.add(new PopupTypeBean("数学", 2));
                    list.add(new PopupTypeBean("英语", 3));
                    list.add(new PopupTypeBean("物理", 4));
                    list.add(new PopupTypeBean("化学", 5));
                    list.add(new PopupTypeBean("生物", 6));
                    list.add(new PopupTypeBean("历史", 7));
                    list.add(new PopupTypeBean("地理", 8));
                    list.add(new PopupTypeBean("政治", 9));
                }
                break;

            case "10":  // 高一
            case "11":  // 高二
            case "12":  // 高三
                // Same layout as the 初中 branch, but with grade numbers 10 to 12 and the same nine
                // subjects numbered 1 to 9.
                if (gradeMode) {
                    list.add(new PopupTypeBean("全部", 0));
                    list.add(new PopupTypeBean("高一", 10));
                    list.add(new PopupTypeBean("高二", 11));
                    list.add(new PopupTypeBean("高三", 12));
                } else {
                    list.add(new PopupTypeBean("全部", 0));
                    list.add(new PopupTypeBean("语文", 1));
                    list.add(new PopupTypeBean("数学", 2));
                    list.add(new PopupTypeBean("英语", 3));
                    list.add(new PopupTypeBean("物理", 4));
                    list.add(new PopupTypeBean("化学", 5));
                    list.add(new PopupTypeBean("生物", 6));
                    list.add(new PopupTypeBean("历史", 7));
                    list.add(new PopupTypeBean("地理", 8));
                    list.add(new PopupTypeBean("政治", 9));
                }
                break;
            default:
                break;
        }

        return list;
    }
}
