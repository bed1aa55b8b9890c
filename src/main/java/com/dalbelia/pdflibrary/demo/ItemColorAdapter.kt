/*
 * Lists colour items as labelled swatches and keeps one of them selected. The selection is an
 * adapter position, starting at 0. The selected row gets a white stroke foreground. A click moves
 * the selection, redraws only the old and new rows, then reports the item to the listener.
 */
package com.dalbelia.pdflibrary.demo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalbelia.pdflibrary.R
import android.widget.TextView

class ItemColorAdapter(data: MutableList<ItemBean>, private val itemClickListener: ItemClickListener) :
    BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_color, data) {
    interface ItemClickListener {
        fun onClick(itemBean: ItemBean)
    }

    /**
     * Position of the highlighted row; the first item starts selected.
     */
    private var currPosition = 0

    override fun convert(
        holder: BaseViewHolder,
        item: ItemBean,
    ) {
        val textView = holder.getView<TextView>(R.id.itemView)
        textView.text = item.name
        textView.setBackgroundColor(item.color)
        val position = holder.adapterPosition
        if (currPosition == position) {
            textView.foreground = context.getDrawable(R.drawable.bg_stroke_white_4dp)
        } else {
            textView.foreground = null
        }
        textView.setOnClickListener {
            val lastPos = currPosition
            currPosition = position
            // Both rows are refreshed, so the old highlight is removed and the new one drawn.
            notifyItemChanged(lastPos)
            notifyItemChanged(currPosition)
            itemClickListener.onClick(item)
        }
    }
}
