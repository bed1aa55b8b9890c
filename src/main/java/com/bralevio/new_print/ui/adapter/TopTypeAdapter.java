/*
 * Binds each top category entry to an item view, loading its icon with GlideUtils and showing its
 * name. A tap either switches the hosting MainActivity to a tab or opens the icon-type screen for
 * that entry, and in both cases then posts a GuideMissEvent on the default EventBus.
 */
package com.bralevio.new_print.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.new_print.bean.TopDataBean;
import com.bralevio.new_print.event.GuideMissEvent;
import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.new_print.ui.activity.MainActivity;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ItemTopTypeBinding;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import org.greenrobot.eventbus.EventBus;

public class TopTypeAdapter extends BaseQuickAdapter<TopDataBean.LibDataTypeDataDTO, BaseViewHolder> {
    /**
     * Reassigned on every convert call, so after binding it refers only to the most recently bound
     * row.
     */
    public ItemTopTypeBinding binding;

    public TopTypeAdapter() {
        super(R.layout.item_top_type);
    }

    @Override
    public void convert(BaseViewHolder holder, TopDataBean.LibDataTypeDataDTO item) {
        binding = ItemTopTypeBinding.bind(holder.itemView);

        GlideUtils.load(getContext(), item.getIcon(), binding.ivImage);
        binding.tvName.setText(item.getName());

        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Only the exact text Y takes the tab switch, and that path needs the adapter's
                // context to be a MainActivity for the cast to succeed.
                if ("Y".equals(item.getJump())) {
                    ((MainActivity) getContext()).selectTab(2);
                } else {
                    MyHttpRetrofit.startIconTypeActivity(getContext(), item.getId() + "", item.getName());
                }
                EventBus.getDefault().post(new GuideMissEvent());
            }
        });
    }

}
