/*
 * Decides whether a content item in a list row shows a tag, and what the tag says. The tag appears
 * only when the "paySwitch" preference is on, the item has a childless value of 0, and its
 * resource list is empty. It reads "VIP", except for the first row of a list with more than one
 * entry, which gets the alternate label.
 */
package com.bralevio.print.utils;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.new_print.bean.ContentDetailsBean;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.util.Collection;
import java.util.List;

public class FreeTagUtils {

    public static void setTvTag(BaseViewHolder holder, TextView tvTag, List<?> list, ContentDetailsBean bean){
        boolean paySwitch = SharedPrefUtil.getBoolean("paySwitch");
        if(paySwitch && bean.getChildless() == 0 && isNull(bean.getResourcesData())) {
            tvTag.setVisibility(View.VISIBLE);
            String s = "VIP";
            if(list != null && list.size() > 1){
                // The binding-adapter position decides this, not the item's index in the list, so
                // any header offset counts.
                if(holder.getBindingAdapterPosition() == 0){
                    s = "免费";
                }
                tvTag.setText(s);
            }else {
                tvTag.setText(s);
            }
        }else {
            tvTag.setVisibility(View.GONE);
        }
    }

    /**
     * Treats null and empty alike, so an item whose resource list is missing still qualifies for a
     * tag.
     */
    private static boolean isNull(Collection<?> list){
        if(list == null || list.isEmpty()){
            return true;
        }
        return false;
    }
}
