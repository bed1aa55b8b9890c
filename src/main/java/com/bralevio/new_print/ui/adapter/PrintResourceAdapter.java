/*
 * Lists picked files for printing with name, date, size and an extension-based icon. Tapping a row
 * opens it in a viewer, and the delete button drops it from the print records and the list and
 * then posts a deletion event.
 */
package com.bralevio.new_print.ui.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.new_print.event.DeleteEvent;
import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.print.widget.PrintRecordHelper;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ItemPrintResourceBinding;
import com.dalbelia.basemodule.utils.LazyUtils;

import org.greenrobot.eventbus.EventBus;

public class PrintResourceAdapter extends BaseQuickAdapter<PickerBean, BaseViewHolder> {
    public ItemPrintResourceBinding binding;

    public PrintResourceAdapter() {
        super(R.layout.item_print_resource);
    }

    /**
     * 获取文件大小  MB  KB
     */
    public static String formatSize(long fileSize) {
        // Whole MB come first, then whole KB of the leftover, then bytes; e.g. 1572864 gives
        // "1.50MB", 2560 gives "2.50KB" and 512 gives "0.50KB".
        long mb = fileSize / 1048576L;
        long remainder = fileSize - 1048576L * mb;
        long kb = remainder / 1024L;
        long bytes = remainder - 1024L * kb;
        if (mb > 0L) {
            return String.format("%.2f", Float.valueOf(mb + remainder / 1.048576E06F)) + "MB";
        }
        if (kb > 0L) {
            return String.format("%.2f", Float.valueOf(kb + bytes / 1024.0F)) + "KB";
        }
        return String.format("%.2f", Float.valueOf(bytes / 1024.0F)) + "KB";
    }

    @Override
    public void convert(BaseViewHolder holder, PickerBean pickerBean) {
        binding = ItemPrintResourceBinding.bind(holder.itemView);
        // The binding is made before this check, but for a null item no text, icon or listener is
        // set on the row.
        if (pickerBean == null) {
            return;
        }
        binding.tvName.setText(pickerBean.getFileName());
        binding.tvData.setText(pickerBean.getFileDate() + "  " + formatSize(pickerBean.getFileSize()));

        // The delete listener captures this bean, so it removes the item that was shown when the
        // row was bound.
        binding.btDel.setOnClickListener(v -> {
            deleteResource(pickerBean, v);
        });

        Glide.with(getContext()).clear(binding.ivType);
        //word/ppt/pdf/txt/xls/jpg/png
        if (LazyUtils.isMatch("(.*)(\\.doc|\\.docx)$", pickerBean.getFilePath())) {
            binding.ivType.setImageResource(R.mipmap.word);
        } else if (LazyUtils.isMatch("(.*)(\\.pdf)$", pickerBean.getFilePath())) {
            binding.ivType.setImageResource(R.mipmap.pdf);
        } else if (LazyUtils.isMatch("(.*)(\\.txt)$", pickerBean.getFilePath())) {
            binding.ivType.setImageResource(R.mipmap.txt);
        } else if (LazyUtils.isMatch("(.*)(\\.xls|\\.xlsx)$", pickerBean.getFilePath())) {
            binding.ivType.setImageResource(R.mipmap.exl);
        } else if (LazyUtils.isMatch("(.*)(\\.ppt|\\.pptx)$", pickerBean.getFilePath())) {
            binding.ivType.setImageResource(R.mipmap.ppt);
        } else if (LazyUtils.isMatch("(.*)(\\.jpg|\\.jpeg|\\.png)$", pickerBean.getFilePath())) {
            Glide.with(getContext()).load(pickerBean.getFilePath()).error(R.mipmap.picture).into(binding.ivType);
        } else {
            binding.ivType.setImageResource(R.mipmap.word);
        }

        holder.itemView.setOnClickListener(view -> {
            openFile(pickerBean, view);
        });
    }

    public final void deleteResource(PickerBean pickerBean, View view) {
        // The stored record is removed first, then the item leaves the adapter list, and last a
        // new DeleteEvent is passed to EventBus.getDefault().post.
        PrintRecordHelper.removePrintRecord(getContext(), pickerBean);
        remove(pickerBean);
        EventBus.getDefault().post(new DeleteEvent());
    }

    public final void openFile(PickerBean pickerBean, View view) {
        SeeFileActivity.start(getContext(), pickerBean);
    }
}
