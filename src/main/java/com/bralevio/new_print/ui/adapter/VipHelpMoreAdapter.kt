/*
 * Shows the title of each VipHelpUtil.VipHelpInfo in an item_vip_help_more row and opens
 * VipHelpDetailActivity for that same item when the row is tapped; the list passed to the
 * constructor becomes the adapter's data.
 */
package com.bralevio.new_print.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralevio.new_print.ui.activity.VipHelpDetailActivity
import com.bralevio.new_print.ui.utils.VipHelpUtil
import com.bralevio.printer.R

/**
 * 说明: 更多帮助与反馈列表item
 */
class VipHelpMoreAdapter(data: MutableList<VipHelpUtil.VipHelpInfo>) :
    BaseQuickAdapter<VipHelpUtil.VipHelpInfo, BaseViewHolder>(R.layout.item_vip_help_more, data) {

    override fun convert(holder: BaseViewHolder, item: VipHelpUtil.VipHelpInfo) {
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        tvTitle.text = item.title
        holder.itemView.setOnClickListener {
            VipHelpDetailActivity.start(context, item)
        }

    }

}
