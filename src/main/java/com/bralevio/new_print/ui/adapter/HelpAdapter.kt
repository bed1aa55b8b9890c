/*
 * Binds each help entry's title into a row and, on tap, opens HelpDetailsActivity with a copy of
 * its helpBeans, its title and the shared detailsEnabled flag.
 */
package com.bralevio.new_print.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralevio.new_print.bean.HelpListBean
import com.bralevio.print.ui.other.HelpDetailsActivity
import com.bralevio.printer.R
import com.bralevio.printer.databinding.ItemHelpBinding

class HelpAdapter :
    BaseQuickAdapter<HelpListBean, BaseViewHolder>(R.layout.item_help, null) {

    private var detailsEnabled = true

    override fun convert(holder: BaseViewHolder, item: HelpListBean) {
        val itemBinding = ItemHelpBinding.bind(holder.itemView)
        itemBinding.run {
            tvHelp.text = item.title
            // Only the last row hides fgx; every other row sets it visible again, because row
            // views are reused.
            if (holder.bindingAdapterPosition == data.size - 1) {
                itemBinding.fgx.visibility = View.GONE
            } else {
                itemBinding.fgx.visibility = View.VISIBLE
            }
            holder.itemView.setOnClickListener {
                HelpDetailsActivity.start(
                    context,
                    ArrayList(item.helpBeans),
                    item.title,
                    detailsEnabled
                )
            }
        }
    }

    /**
     * The flag is read when a row is tapped, not when it is bound, so a change reaches later taps
     * without rebinding.
     */
    fun setDetailsEnabled(enabled: Boolean) {
        detailsEnabled = enabled
    }

}
