/*
 * Binds a list of VipEvaluate entries to rows of the item_vip_evaluate layout through
 * BaseQuickAdapter. The base class inflates the layout passed in the constructor and calls convert
 * once for each row. convert copies the item's head image resource and its three text fields into
 * that row's views.
 */
package com.bralevio.print.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.print.bean.VipEvaluate;
import com.bralevio.printer.R;

import java.util.List;

public class VipEvaluateAdapter extends BaseQuickAdapter<VipEvaluate, BaseViewHolder> {
    public VipEvaluateAdapter(@Nullable List<VipEvaluate> data) {
        super(R.layout.item_vip_evaluate, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, VipEvaluate item) {
        ImageView imgHead = helper.getView(R.id.imgHead);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvDuty = helper.getView(R.id.tvDuty);
        TextView tvContent = helper.getView(R.id.tvContent);


        // VipEvaluate's text getters return "" for null, so setText below never receives null.
        imgHead.setImageResource(item.getHeadRes());
        tvName.setText(item.getName());
        tvDuty.setText(item.getDuty());
        tvContent.setText(item.getContent());
    }
}
