/*
 * Breadcrumb bar for the folder path being browsed. Each item is one folder: the first is shown as
 * the device root label and the last is the current folder. Clicking an earlier item trims the
 * path back to it, and enterFolder appends one. Both then tell INavClick which folder to show, and
 * refreshDir repeats that for the current folder. While controlEnable is set, clicks are ignored.
 */
package com.study.filebrowser.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.filebrowser.R;

import java.io.File;
import java.util.List;

public class NavAdapter extends BaseQuickAdapter<FileInfo, BaseViewHolder> {
    private final INavClick iFileClick;
    private boolean controlEnable = false;

    public NavAdapter(@NonNull List<FileInfo> data, @NonNull INavClick iFileClick) {
        super(R.layout.item_nav, data);
        this.iFileClick = iFileClick;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, FileInfo item) {
        View imgArrow = baseViewHolder.getView(R.id.imgArrow);
        TextView tvName = baseViewHolder.getView(R.id.tvName);

        File file = item.getFile();

        // Position 0 is the root, shown with no arrow and a fixed label instead of a file name.
        imgArrow.setVisibility(baseViewHolder.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        tvName.setText(baseViewHolder.getAdapterPosition() == 0 ? "本机" : file.getName());

        tvName.setOnClickListener((v) -> {
            if (controlEnable) {
                return;
            }

            if (baseViewHolder.getAdapterPosition() == getData().size() - 1) {
                return;
            }

            List<FileInfo> data = getData();
            int adapterPosition = baseViewHolder.getAdapterPosition();
            // Removes items from the end so the indices stay valid. With [root, A, B, C] and a
            // click on A at position 1, items 3 and 2 go and [root, A] remains.
            for (int i = data.size() - 1; i >= 0; --i) {
                if (i > adapterPosition) {
                    data.remove(i);
                }
            }
            notifyDataSetChanged();

            iFileClick.itemClick(item);
        });
    }

    public void enterFolder(File file) {
        FileInfo fileInfo = new FileInfo(file);
        getData().add(fileInfo);
        notifyDataSetChanged();

        iFileClick.itemClick(fileInfo);
    }

    public FileInfo getCurrFileInfo() {
        return getData().get(getData().size() - 1);
    }

    public void refreshDir() {
        iFileClick.itemClick(getCurrFileInfo());
    }

    public void setControlEnable(boolean controlEnable) {
        this.controlEnable = controlEnable;
    }
}
