/*
 * Binds PickerBean file entries into list rows showing name, date, thumbnail and size. Image files
 * load their own path into the icon view through Glide, and other files load their icon. The size
 * text comes from FilePicker.getFileSize.
 */
package com.bralevio.print.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.FilePicker;
import com.bralevio.printer.R;

import java.util.List;

public class FileShowAdapter extends BaseQuickAdapter<PickerBean, BaseViewHolder> {

    public FileShowAdapter(int layoutId, @Nullable List<PickerBean> data) { //构造函数，其中data为数据源
        super(layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PickerBean item) {
        ImageView iv = helper.getView(R.id.item_fileIcon);
        TextView name=helper.getView(R.id.item_fileName);
        TextView date=helper.getView(R.id.item_fileTime);
        TextView size=helper.getView(R.id.item_fileSize);
        name.setText(item.getFileName());
        date.setText(item.getFileDate());
        // Both branches make the icon visible; they differ only in the image source Glide loads.
        if (item.isImg()) {
            iv.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item.getFilePath()).into(iv);
        }else{
            iv.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item.getFileIcon()).into(iv);
        }
        // Any exception while reading the size shows "0KB" instead of ending the bind.
        try {
            size.setText(FilePicker.getFileSize(item.getFilePath()));
        } catch (Exception e) {
            size.setText("0KB");
            e.printStackTrace();
        }

    }

    /**
     * These show-type constants are not read anywhere in this class.
     */
    public static final int SHOW_TYPE_LIST = 100;
    public static final int SHOW_TYPE_SMALL_IMG = 101;
    public static final int SHOW_TYPE_BIG_IMG = 102;

    /**
     * Returns the text after the last dot, or an empty string for null, empty input or no dot. For
     * example, "a/b.pdf" gives "pdf" and "a/b." gives "".
     */
    private String getFileType(String filePath) {
        if (TextUtils.isEmpty(filePath)) return "";
        int index = filePath.lastIndexOf('.');
        if (index <= -1) return "";
        return filePath.substring(index + 1);
    }
}
