/*
 * Listing of the folder being browsed. Normally a tap enters the item (ICatalogClick.itemEnter).
 * While controlEnable is set the list is in selection mode: a tap toggles the item's selection and
 * reports the new count through itemSelectChange. Leaving selection mode clears the selection.
 */
package com.study.filebrowser.base;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.filebrowser.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CatalogAdapter extends BaseQuickAdapter<FileInfo, BaseViewHolder> {
    private final ICatalogClick iCatalogClick;
    /**
     * FileInfo does not override equals, so contains and remove match by object identity: a
     * selection only matches the very FileInfo objects in the adapter's data.
     */
    private final List<FileInfo> selectList = new ArrayList<>();
    private boolean controlEnable = false;

    public CatalogAdapter(@NonNull List<FileInfo> data, @NonNull ICatalogClick iCatalogClick) {
        super(R.layout.item_catalog, data);
        this.iCatalogClick = iCatalogClick;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FileInfo item) {
        File file = item.getFile();
        TextView tvType = holder.getView(R.id.tvType);
        TextView tvName = holder.getView(R.id.tvName);
        CheckBox cbSelect = holder.getView(R.id.cbSelect);
        tvType.setText(file.isDirectory() ? "[DIR]" : "");
        tvName.setText(file.getName());
        // Rows are reused, so the checkbox's visibility and checked state are set anew on every
        // bind rather than left over from the previous item.
        cbSelect.setVisibility(controlEnable ? android.view.View.VISIBLE : android.view.View.GONE);
        cbSelect.setChecked(selectList.contains(item));
        holder.itemView.setOnClickListener(v -> {
            if (!controlEnable) {
                iCatalogClick.itemEnter(item);
                return;
            }
            // remove returns false when the item was not selected, and only then is it added, so
            // each tap flips the item and the list holds no duplicates.
            if (!selectList.remove(item)) {
                selectList.add(item);
            }
            cbSelect.setChecked(selectList.contains(item));
            // The count is the size after the flip: with two items selected, tapping one of them
            // reports 1.
            iCatalogClick.itemSelectChange(selectList.size());
        });
    }

    public void setControlEnable(boolean controlEnable) {
        this.controlEnable = controlEnable;
        // Because the selection is cleared on every change, both entering and leaving selection
        // mode start with nothing selected, and notifyDataSetChanged rebinds every row to show or
        // hide its checkbox.
        selectList.clear();
        notifyDataSetChanged();
    }

    public List<FileInfo> getSelectFileInfoList() {
        return new ArrayList<>(selectList);
    }

    public List<File> getSelectFileList() {
        List<File> files = new ArrayList<>();
        for (FileInfo info : selectList) {
            files.add(info.getFile());
        }
        return files;
    }

    public void setSelectAll() {
        selectList.clear();
        // Selects every item in the adapter's data: with five rows, the listener is told 5.
        selectList.addAll(getData());
        notifyDataSetChanged();
        iCatalogClick.itemSelectChange(selectList.size());
    }
}
