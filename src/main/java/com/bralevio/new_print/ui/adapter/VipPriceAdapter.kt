/*
 * Renders price options as selectable cards, with the selection kept as an index in
 * selectedPosition. convert fills the text and then picks one of four color sets: primaryStyle
 * chooses the palette, and a match with selectedPosition chooses the selected or unselected
 * variant. Tapping another card moves the index, redraws every row and reports the new item to the
 * PriceChangeListener. setList resets the selection to the first entry and reports it the same
 * way, and selectedItem reads the current choice.
 */
package com.bralevio.new_print.ui.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralevio.new_print.bean.NewVipPrice
import com.bralevio.printer.databinding.ItemVipPriceBinding
import com.dalbelia.basemodule.R
import com.dalbelia.basemodule.utils.LazyUtils

class VipPriceAdapter(private val priceChangeListener: PriceChangeListener) :
    BaseQuickAdapter<NewVipPrice.PriceInfo, BaseViewHolder>(com.bralevio.printer.R.layout.item_vip_price, null) {
    /**
     * 选中的商品
     */
    private var selectedPosition = 0

    /**
     * Chooses the palette in convert: true uses the vip colors without a suffix, false uses the
     * set whose names end in 2.
     */
    private var primaryStyle = true

    private var enabled = true

    override fun convert(holder: BaseViewHolder, item: NewVipPrice.PriceInfo) {
        val itemBinding = ItemVipPriceBinding.bind(holder.itemView)
        itemBinding.tvVipTime.text = item.timeMsg
        itemBinding.tvVipPrice.text =
            stripTrailingZeros(item.price.replace("¥", ""))
        // Discounted entries show the discount amount after the 优惠¥ prefix instead of bottomMsg.
        if (item.isHaveDiscounts) {
            itemBinding.tvVipBottomMsg.text =
                "优惠¥" + LazyUtils.autoClearPoint(item.discountsPrice.toString())
        } else {
            itemBinding.tvVipBottomMsg.text = item.bottomMsg
        }

        // The tag is shown only when leftTopMsg has text; null or empty hides it.
        itemBinding.tvVipTag.text = item.leftTopMsg
        itemBinding.tvVipTag.visibility =
            if (TextUtils.isEmpty(item.leftTopMsg)) View.GONE else View.VISIBLE
        // Captured at bind time and used both for the selected check and inside the click listener
        // below.
        val position = holder.bindingAdapterPosition
        if (primaryStyle) {
            itemBinding.tvVipTag.setTextColor(context.resources.getColor(R.color.vipColorTagText))
            itemBinding.tvVipTag.shapeDrawableBuilder.setSolidColor(context.resources.getColor(R.color.vipColorTagBg))
                .intoBackground()
            // Every branch sets all colors and backgrounds explicitly, so a reused row never keeps
            // the look of its previous item.
            if (selectedPosition == position) {
                itemBinding.tvVipTime.setTextColor(context.resources.getColor(R.color.vipColorTimeSelect))
                itemBinding.tvFh.setTextColor(context.resources.getColor(R.color.vipColorPriceSelect))
                itemBinding.tvVipPrice.setTextColor(context.resources.getColor(R.color.vipColorPriceSelect))
                itemBinding.tvVipBottomMsg.setTextColor(context.resources.getColor(R.color.vipColorBottomSelect))
                itemBinding.tvVipBottomMsg.shapeDrawableBuilder
                    .setSolidColor(context.resources.getColor(R.color.vipColorBottomBgSelect))
                    .intoBackground()
                itemBinding.llVipPrice.shapeDrawableBuilder.setSolidColor(context.resources.getColor(R.color.vipColorBgSelect))
                    .setStrokeColor(context.resources.getColor(R.color.vipColorBgStrokeSelect))
                    .intoBackground()
            } else {
                itemBinding.tvVipTime.setTextColor(context.resources.getColor(R.color.vipColorTimeUnSelect))
                itemBinding.tvFh.setTextColor(context.resources.getColor(R.color.vipColorPriceUnSelect))
                itemBinding.tvVipPrice.setTextColor(context.resources.getColor(R.color.vipColorPriceUnSelect))
                itemBinding.tvVipBottomMsg.setTextColor(context.resources.getColor(R.color.vipColorBottomUnSelect))
                itemBinding.tvVipBottomMsg.shapeDrawableBuilder
                    .setSolidColor(context.resources.getColor(R.color.vipColorBottomBgUnSelect))
                    .intoBackground()
                itemBinding.llVipPrice.shapeDrawableBuilder.setSolidColor(context.resources.getColor(R.color.vipColorBgUnSelect))
                    .setStrokeColor(context.resources.getColor(R.color.vipColorBgStrokeUnSelect))
                    .intoBackground()
            }

        } else {
            itemBinding.tvVipTag.setTextColor(context.resources.getColor(R.color.vipColorTagText2))
            itemBinding.tvVipTag.shapeDrawableBuilder.setSolidColor(context.resources.getColor(R.color.vipColorTagBg2))
                .intoBackground()

            if (selectedPosition == position) {
                itemBinding.tvVipTime.setTextColor(context.resources.getColor(R.color.vipColorTimeSelect2))
                itemBinding.tvFh.setTextColor(context.resources.getColor(R.color.vipColorPriceSelect2))
                itemBinding.tvVipPrice.setTextColor(context.resources.getColor(R.color.vipColorPriceSelect2))
                itemBinding.tvVipBottomMsg.setTextColor(context.resources.getColor(R.color.vipColorBottomSelect2))
                itemBinding.tvVipBottomMsg.shapeDrawableBuilder
                    .setSolidColor(context.resources.getColor(R.color.vipColorBottomBgSelect2))
                    .intoBackground()
                itemBinding.llVipPrice.shapeDrawableBuilder.setSolidColor(context.resources.getColor(R.color.vipColorBgSelect2))
                    .setStrokeColor(context.resources.getColor(R.color.vipColorBgStrokeSelect2))
                    .intoBackground()
            } else {
                itemBinding.tvVipTime.setTextColor(context.resources.getColor(R.color.vipColorTimeUnSelect2))
                itemBinding.tvFh.setTextColor(context.resources.getColor(R.color.vipColorPriceUnSelect2))
                itemBinding.tvVipPrice.setTextColor(context.resources.getColor(R.color.vipColorPriceUnSelect2))
                itemBinding.tvVipBottomMsg.setTextColor(context.resources.getColor(R.color.vipColorBottomUnSelect2))
                itemBinding.tvVipBottomMsg.shapeDrawableBuilder
                    .setSolidColor(context.resources.getColor(R.color.vipColorBottomBgUnSelect2))
                    .intoBackground()
                itemBinding.llVipPrice.shapeDrawableBuilder.setSolidColor(context.resources.getColor(R.color.vipColorBgUnSelect2))
                    .setStrokeColor(context.resources.getColor(R.color.vipColorBgStrokeUnSelect2))
                    .intoBackground()
            }
        }

        holder.itemView.setOnClickListener {
            // Tapping the card that is already selected does nothing, so the listener is not
            // called twice for the same choice.
            if (selectedPosition != position) {
                selectedPosition = position
                // A full refresh is needed because the previously selected card must also be
                // redrawn in its unselected colors, and its position is not kept anywhere.
                notifyDataSetChanged()
                priceChangeListener.onPriceChanged(getItem(selectedPosition))
            }
        }
    }

    /**
     * Returns null instead of throwing when the index lies outside the data, for example after the
     * list shrinks.
     */
    val selectedItem: NewVipPrice.PriceInfo?
        get() = if (selectedPosition < data.size) {
            data[selectedPosition]
        } else null

    fun setPrimaryStyleAndRefresh(primaryStyle: Boolean) {
        this.primaryStyle = primaryStyle
        notifyDataSetChanged()
    }

    /**
     * Changes the palette without redrawing; bound rows keep their old colors until they are bound
     * again.
     */
    fun setPrimaryStyle(primaryStyle: Boolean) {
        this.primaryStyle = primaryStyle
    }

    /**
     * Removes trailing zeros only when a dot appears after the first character. For example,
     * "12.500" becomes "12.5", "30.0" becomes "30." and then "30", and "100" is left as it is, so
     * its integer zeros survive.
     */
    fun stripTrailingZeros(price: String): String {
        var tempPrice = price
        if (tempPrice.indexOf(".") > 0) {
            tempPrice = tempPrice.replace("0+?$".toRegex(), "")
            tempPrice = tempPrice.replace("[.]$".toRegex(), "")
        }
        return tempPrice
    }

    /**
     * Every new list restarts the selection at index 0 and reports that first item at once, so the
     * listener learns the default choice without a tap.
     */
    override fun setList(list: Collection<NewVipPrice.PriceInfo>?) {
        super.setList(list)

        //刚开始选中第一个
        selectedPosition = 0
        priceChangeListener.onPriceChanged(getItem(0))
    }

    /**
     * Called both on a tap that changes the selection and from setList.
     */
    interface PriceChangeListener {
        fun onPriceChanged(priceInfo: NewVipPrice.PriceInfo?)
    }

}
