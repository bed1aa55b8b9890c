/*
 * Shows answer choices as tappable rows with at most one highlighted, tracked by selectPosition,
 * where -1 means none. Taps go through selectPosition, which redraws the changed rows before
 * notifying the SelectListener.
 */
package com.bralevio.print.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.bralevio.print.bean.QuesInfo
import com.bralevio.printer.R

class QuesAdapter(
    data: MutableList<QuesInfo.QuesAnswer>, private val selectListener: SelectListener
) : BaseQuickAdapter<QuesInfo.QuesAnswer, BaseViewHolder>(R.layout.item_splash_guide_ques_answer, data) {
    private var selectPosition = -1

    override fun convert(holder: BaseViewHolder, item: QuesInfo.QuesAnswer) {
        val tvAnswer = holder.getView<ShapeTextView>(R.id.tvAnswer)
        tvAnswer.text = item.title
        tvAnswer.setOnClickListener { selectPosition(holder.absoluteAdapterPosition) }
        // The selected row gets white text on a gradient, and all others get the plain fill; both
        // are set on every bind because rows are reused.
        if (selectPosition == holder.absoluteAdapterPosition) {
            tvAnswer.setTextColor(Color.WHITE)

            tvAnswer.shapeDrawableBuilder.setSolidGradientColors(
                Color.parseColor("#DD8FCC"), Color.parseColor("#9C6EFA")
            )
            tvAnswer.shapeDrawableBuilder.intoBackground()
        } else {
            tvAnswer.setTextColor(context.resources.getColor(com.dalbelia.basemodule.R.color.main4))
            tvAnswer.shapeDrawableBuilder.setSolidColor(Color.parseColor("#ECE3FF"))
            tvAnswer.shapeDrawableBuilder.intoBackground()
        }
    }

    fun getSelectItem(): QuesInfo.QuesAnswer? {
        return if (selectPosition >= 0) getItem(selectPosition) else null
    }

    fun getSelectPosition(): Int {
        return selectPosition
    }

    /**
     * Neither this nor resetSelect redraws rows, so the caller has to refresh the list for the
     * change to show.
     */
    fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
    }

    fun resetSelect() {
        selectPosition = -1
    }

    fun selectPosition(position: Int) {
        val originPosition = selectPosition
        selectPosition = position
        // The old row is redrawn only if it existed and differs from the new one. The new row is
        // always redrawn, so tapping the same answer again still refreshes it and still calls the
        // listener.
        if ((originPosition >= 0) && (originPosition != selectPosition)) {
            notifyItemChanged(originPosition)
        }
        notifyItemChanged(selectPosition)

        selectListener.selected(selectPosition)
    }

    interface SelectListener {
        fun selected(position: Int)
    }
}
