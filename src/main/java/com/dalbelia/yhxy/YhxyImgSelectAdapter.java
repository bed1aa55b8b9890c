/*
 * A grid adapter for picked images that keeps the literal string "add" as a trailing placeholder
 * item. Real items are image paths or URLs loaded with Glide, and each shows a delete button; the
 * placeholder shows an add icon instead. After each deletion, the listener receives the number of
 * real images.
 */
package com.dalbelia.yhxy;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class YhxyImgSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Activity activity;
    public SelectListener selectListener;

    public YhxyImgSelectAdapter(Activity activity, SelectListener selectListener) {
        super(R.layout.yhxy_item_img, null);
        // The data starts out as just the "add" placeholder.
        getData().add("add");

        this.activity = activity;
        this.selectListener = selectListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String t) {
        ImageView imgView = holder.getView(R.id.imgView);
        ImageView imgDel = holder.getView(R.id.imgBtnDel);
        imgDel.setOnClickListener(v -> {
            // 删除
            getData().remove(holder.getAdapterPosition());

            // 判断是否需要追加add
            String last = getData().get(getData().size() - 1);
            if(!last.equals("add")) {
                getData().add("add");
            }

            // size - 1 excludes the placeholder, which the previous step guarantees is last. For
            // example, ["b","add"] reports 1.
            selectListener.select(getData().size() - 1);

            notifyDataSetChanged();
        });
        if(t.equals("add")) {
            // 添加
            imgDel.setVisibility(View.GONE);
            imgView.setImageResource(R.drawable.yhxy_fk_tianjia);
            imgView.setOnClickListener(v -> {
                // 选择
                selectPhone();
            });
        } else {
            imgDel.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(t).into(imgView);
            // 取消点击事件
            imgView.setOnClickListener(null);
        }
    }

    public interface SelectListener {
        void select(int count);
    }

    public final void selectPhone() {
    }

}
