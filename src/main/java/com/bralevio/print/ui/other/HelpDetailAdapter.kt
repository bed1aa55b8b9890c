/*
 * Binds each HelpBean to a help-detail row through view binding, showing a zero-prefixed index,
 * the title and, when one is set, an image resource.
 */
package com.bralevio.print.ui.other

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralevio.new_print.bean.HelpBean
import com.bralevio.printer.R
import com.bralevio.printer.databinding.ItemHelpDetailsLayoutBinding
import com.dalbelia.basemodule.utils.GlideUtils

class HelpDetailAdapter(data: MutableList<HelpBean>) :
    BaseQuickAdapter<HelpBean, BaseViewHolder>(
        R.layout.item_help_details_layout, data
    ) {
    override fun convert(
        holder: BaseViewHolder,
        item: HelpBean,
    ) {
        ItemHelpDetailsLayoutBinding.bind(holder.itemView).run {
            // For an index of 3 this shows "03".
            tvNum.text = "0" + item.index
            // The content block is hidden when the title is null or empty.
            if (TextUtils.isEmpty(item.title)) {
                llContent.visibility = View.GONE
            } else {
                llContent.visibility = View.VISIBLE
            }
            itemTxt.text = item.title
            // The image loads only for positive resource ids, so an image of 0 clears the image
            // view and cancels any load still pending.
            if (item.image > 0) {
                GlideUtils.load(holder.itemView.context, item.image, itemImg)
            } else {
                Glide.with(holder.itemView.context).clear(itemImg)
            }
        }
    }
}
