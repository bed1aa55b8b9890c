/*
 * Supplies the VIP help entries and builds the tappable rows that show them. getHelpList fills the
 * shared static helpList lazily, the first time it is called. createHelpItems walks that list and
 * asks createHelpItem for one inflated row per entry. Tapping a row goes through openHelpDetail to
 * VipHelpDetailActivity, carrying the entry.
 */
package com.bralevio.new_print.ui.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevio.new_print.ui.activity.VipHelpDetailActivity;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.BaseConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 作用：VIP帮助信息工具类
 */
public class VipHelpUtil {
    
    // VIP帮助信息列表
    public static List<VipHelpInfo> helpList;
    
    /**
     * Pairs a question shown as the row title with content; in every entry built here, that
     * content is a relative path to an HTML page under vip/.
     */
    public static class VipHelpInfo implements Serializable {
        private String title; // 标题
        private String content; // 内容

        public VipHelpInfo(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {return content;}
    }

    public static List<VipHelpInfo> getHelpList() {
        // The list is built once and then cached, so BaseConstants.isHuawei is read only on this
        // first call. When isHuawei is set, the auto-renewal entry is added at the top, giving
        // five entries instead of four.
        if (helpList == null) {
            helpList = new ArrayList<>();
            if (BaseConstants.isHuawei) {
                helpList.add(new VipHelpInfo("如何取消自动续费？", "vip/help4.html"));
            }
            helpList.add(new VipHelpInfo("电话客服联系方式", "vip/help3.html"));
            helpList.add(new VipHelpInfo("购买VIP后可以开发票吗？", "vip/help2.html"));
            helpList.add(new VipHelpInfo("充值的时候提示无法支付或者支付失败是什么原因？", "vip/help1.html"));
            helpList.add(new VipHelpInfo("如何注销账户？", "vip/help5.html"));
        }
        return helpList;
    }

    public static View createHelpItem(Context context, VipHelpInfo info, boolean isJdb) {
        //创建帮助项视图
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_vip_help, null, false);
        ImageView imgIcon = itemView.findViewById(R.id.imgIcon);
        imgIcon.setImageResource(isJdb ? R.drawable.hywenhao : R.drawable.hywenhao2);
        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        tvTitle.setText(info.getTitle());
        itemView.setOnClickListener(v -> openHelpDetail(context, info, v));
        return itemView;
    }
    
    /**
     * 创建VIP帮助信息项目视图列表
     * @param context 上下文
     * @param count 要创建的项目数量
     */
    public static List<View> createHelpItems(Context context, int count, boolean isJdb) {
        List<View> views = new ArrayList<>();
        // The loop stops at whichever is smaller, count or the list size. For example, count 3
        // over five entries gives three rows, while count 10 gives five, or four when isHuawei was
        // false at the first fill.
        for (int i = 0; i < count && i < getHelpList().size(); i++) {
            View item = createHelpItem(context, getHelpList().get(i), isJdb);
            views.add(item);
        }
        return views;
    }

    /**
     * 打开VIP帮助详情
     * @param context 上下文
     * @param info 帮助信息
     * @param v 点击的View
     */
    public static void openHelpDetail(Context context, VipHelpInfo info, View v) {
        // The clicked view v is not used; only the entry is passed on.
        VipHelpDetailActivity.start(context, info);
    }
}
