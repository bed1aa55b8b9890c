/*
 * Lists local files with name, date and a readable size, and picks an icon from the path's
 * extension. A tapped file opens in a viewer unless it is an empty image.
 */
package com.bralevio.new_print.ui.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ItemPrintFileBinding;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

public class PrintFileAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
    public ItemPrintFileBinding binding;

    public PrintFileAdapter() {
        super(R.layout.item_print_file);
    }

    /**
     * 获取文件大小  MB  KB
     */
    public static String formatSize(long fileSize) {
        // Splits the size into whole MB, the leftover bytes, whole KB of that leftover and the
        // final bytes; the largest nonzero unit decides the format.
        long mb = fileSize / 1048576L;
        long remainder = fileSize - 1048576L * mb;
        long kb = remainder / 1024L;
        long bytes = remainder - 1024L * kb;
        if (mb > 0L) {
            // For example, 1572864 gives mb 1 and remainder 524288, and 1 + 0.5 formats as
            // "1.50MB".
            return String.format("%.2f", Float.valueOf(mb + remainder / 1.048576E06F)) + "MB";
        }
        if (kb > 0L) {
            // For example, 2560 gives kb 2 and bytes 512, so it formats as "2.50KB".
            return String.format("%.2f", Float.valueOf(kb + bytes / 1024.0F)) + "KB";
        }
        // Below 1024 bytes the value is still shown in KB, e.g. 512 gives "0.50KB" and 0 gives
        // "0.00KB".
        return String.format("%.2f", Float.valueOf(bytes / 1024.0F)) + "KB";
    }

    @Override
    public void convert(BaseViewHolder holder, FileBean bean) {
        binding = ItemPrintFileBinding.bind(holder.itemView);
        binding.tvName.setText(bean.getFileName());
        binding.tvData.setText(bean.getFileDate() + "  " + formatSize(bean.getFileSize()));

        Glide.with(getContext()).clear(binding.ivType);
        //word/ppt/pdf/txt/xls/jpg/png
        if (LazyUtils.isMatch("(.*)(\\.doc|\\.docx)$", bean.getFilePath())) {
            binding.ivType.setImageResource(R.mipmap.word);
        } else if (LazyUtils.isMatch("(.*)(\\.pdf)$", bean.getFilePath())) {
            binding.ivType.setImageResource(R.mipmap.pdf);
        } else if (LazyUtils.isMatch("(.*)(\\.txt)$", bean.getFilePath())) {
            binding.ivType.setImageResource(R.mipmap.txt);
        } else if (LazyUtils.isMatch("(.*)(\\.xls|\\.xlsx)$", bean.getFilePath())) {
            binding.ivType.setImageResource(R.mipmap.xls);
        } else if (LazyUtils.isMatch("(.*)(\\.ppt|\\.pptx)$", bean.getFilePath())) {
            binding.ivType.setImageResource(R.mipmap.ppt);
        } else if (LazyUtils.isMatch("(.*)(\\.jpg|\\.jpeg|\\.png)$", bean.getFilePath())) {
            GlideUtils.load(getContext(), bean.getFilePath(), binding.ivType);
        } else {
            binding.ivType.setImageResource(R.mipmap.word);
        }

        holder.itemView.setOnClickListener(view -> {
            openFile(bean, view);
        });
    }

    public final void openFile(FileBean bean, View view) {
        // A jpg, jpeg or png of size 0 only shows an error toast; every other file, including
        // other empty ones, goes to SeeFileActivity.
        if (LazyUtils.isMatch("(.*)(\\.jpg|\\.jpeg|\\.png)$", bean.getFilePath()) && bean.getFileSize() == 0) {
            ToastUtil.showToast("图片文件错误,请换张图片试试吧");
        } else {
            SeeFileActivity.start(getContext(), bean);
        }
    }
}
