/*
 * Lists shape items as labelled, coloured tiles. One tile is highlighted by tracking its adapter
 * position. Clicking a tile stores its position, rebinds the previous and current tiles to move
 * the white stroke, and passes the item to the listener.
 */
package com.dalbelia.pdflibrary.demo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalbelia.pdflibrary.R
import android.widget.TextView

class ItemShapeAdapter(data: MutableList<ItemBean>, private val itemClickListener: ItemClickListener) :
    BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_shape, data) {
    interface ItemClickListener {
        fun onClick(itemBean: ItemBean)
    }

    /**
     * Selected position; position 0 is highlighted before any click.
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
            // If the selection was at 1 and position 4 is tapped, rows 1 and 4 are rebound.
            notifyItemChanged(lastPos)
            notifyItemChanged(currPosition)
            itemClickListener.onClick(item)
        }
    }
}
