/*
 * Binds IDModel items to item_id_select rows. Each row gets the model's cover layout inflated into
 * frameLayout, its name, and an image loaded through GlideUtils.
 */
package com.bralevio.print.adapter;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.print.bean.IDModel;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.utils.GlideUtils;

import java.util.List;

public class IDSelectAdapter extends BaseQuickAdapter<IDModel, BaseViewHolder> {

    public IDSelectAdapter(@Nullable List<IDModel> data) {
        super(R.layout.item_id_select, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, IDModel model) {

        FrameLayout frameLayout = baseViewHolder.getView(R.id.frameLayout);
        frameLayout.removeAllViews();
        // getCover is used as a layout resource id. Inflating with a null parent means the cover's
        // root layout_ attributes are not applied from the frame.
        frameLayout.addView(LayoutInflater.from(getContext()).inflate(model.getCover(), null));

        TextView textView = baseViewHolder.getView(R.id.tvName);
        textView.setText(model.getName());

        ImageView imageView = baseViewHolder.getView(R.id.iv_tp);
        GlideUtils.load(getContext(), model.getImage(), imageView);
    }
}
