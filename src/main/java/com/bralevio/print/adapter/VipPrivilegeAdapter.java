/*
 * Shows VipPrivilege entries as rows with an icon and a name, using BaseQuickAdapter to inflate
 * each row and call convert for each item. One constructor always uses item_vip_privilege. The
 * other takes any layout, which must still contain views with ids imgIcon and tvName because
 * convert looks them up.
 */
package com.bralevio.print.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.print.bean.VipPrivilege;
import com.bralevio.printer.R;

import java.util.List;

public class VipPrivilegeAdapter extends BaseQuickAdapter<VipPrivilege, BaseViewHolder> {
    public VipPrivilegeAdapter(@Nullable List<VipPrivilege> data) {
        super(R.layout.item_vip_privilege, data);
    }

    public VipPrivilegeAdapter(int layoutResId, @Nullable List<VipPrivilege> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VipPrivilege item) {
        ImageView imgIcon = helper.getView(R.id.imgIcon);
        TextView tvName = helper.getView(R.id.tvName);

        imgIcon.setImageResource(item.getResId());
        tvName.setText(item.getName());
    }
}
