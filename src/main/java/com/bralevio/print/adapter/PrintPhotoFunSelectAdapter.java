/*
 * Binds PhotoFun entries into item_print_photo_fun_select rows. Each row shows the entry's icon
 * resource, its name and its message.
 */
package com.bralevio.print.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.printer.R;

import java.util.List;

public class PrintPhotoFunSelectAdapter extends BaseQuickAdapter<PrintPhotoFunSelectAdapter.PhotoFun, BaseViewHolder> {
    public PrintPhotoFunSelectAdapter(@Nullable List<PhotoFun> data) {
        super(R.layout.item_print_photo_fun_select, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PhotoFun photoFun) {

        ImageView imageView=baseViewHolder.getView(R.id.imgIcon);
        TextView tvFunName =baseViewHolder.getView(R.id.tvFunName);
        TextView tvFunMsg =baseViewHolder.getView(R.id.tvFunMsg);

        imageView.setImageResource(photoFun.getImgId());
        tvFunName.setText(photoFun.getName());
        tvFunMsg.setText(photoFun.getMsg());
    }


    /**
     * Immutable row value holding a drawable id, a name and a message. The getters turn null text
     * into an empty string, so setText never receives null.
     */
    public static class PhotoFun {
        private int imgId;
        private String name;
        private String msg;

        public PhotoFun(int id, String name, String msg) {
            this.imgId = id;
            this.name = name;
            this.msg = msg;
        }

        public String getMsg() {
            return msg == null ? "" : msg;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public int getImgId() {
            return imgId;
        }
    }
}
