/*
 * Shows the material download records from PrintRecordHelper as a three-column grid and lets the
 * user delete selected ones. The right title button toggles a delete mode that reveals per-item
 * checkboxes and the select-all and delete controls. One list, materialDownloadRecord, backs the
 * adapter and carries each record's select flag, so the checkboxes, select-all and deletion all
 * read and write it. Deleting removes the chosen PDFs from the material cache, drops their records
 * and asks PrintRecordHelper to save. Tapping a thumbnail opens MaterialShowActivity with a
 * shared-element transition.
 */
package com.bralevio.print.ui.material;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.print.AppConstant;
import com.bralevio.print.bean.Material;
import com.bralevio.print.widget.PrintRecordHelper;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;
import java.util.List;

/**
 * 查看下载记录
 */
public class MaterialRecordActivity extends BaseActivity {
    private MaterialRecordAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.act_materialrecord;
    }

    /**
     * Read in convert to show or hide each checkbox, so every change is followed by
     * notifyDataSetChanged to rebind the rows.
     */
    private boolean isDelState = false;
    private CheckBox cbSelectAll;
    /**
     * The same list object is given to the adapter, so removing entries from it in place is what
     * the grid shows after notifyDataSetChanged.
     */
    private List<Material> materialDownloadRecord;

    public class MaterialRecordAdapter extends BaseQuickAdapter<Material, BaseViewHolder> {
        public MaterialRecordAdapter(@Nullable List<Material> data) {
            super(R.layout.item_modelrecord, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Material item) {
            CheckBox checkbox = helper.getView(R.id.checkbox);
            checkbox.setVisibility(isDelState ? View.VISIBLE : View.GONE);
            checkbox.setOnCheckedChangeListener(null);
            checkbox.setChecked(item.isSelect());
            checkbox.setOnCheckedChangeListener((compoundButton, b) -> {
                item.setSelect(b);
                // Recounts after every toggle. With 3 records, 3 selected checks the select-all
                // box and 2 selected unchecks it. Calling setChecked does not fire cbSelectAll's
                // click listener, so this cannot loop back into the items.
                int selectNum = 0;
                for (Material m : materialDownloadRecord) {
                    if (m.isSelect()) selectNum++;
                }
                cbSelectAll.setChecked(selectNum == materialDownloadRecord.size());
            });
            helper.setText(R.id.tvName, item.getPdfNameNoEnd());

            ImageView imageView = helper.getView(R.id.imageView);
            GlideUtils.load(MaterialRecordActivity.this.mContext, item.getFilePath(MaterialRecordActivity.this.mContext), imageView);

            imageView.setOnClickListener(v -> MaterialShowActivity.startAnimation(MaterialRecordActivity.this, imageView, item));
        }
    }

    @Override
    public void init() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayout llControl = findViewById(R.id.llControl);
        cbSelectAll = findViewById(R.id.cbSelectAll);
        TextView tvBtnDel = findViewById(R.id.tvBtnDel);
        View llNull = findViewById(R.id.llNull);

        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvRight = findViewById(R.id.tvRight);
        findViewById(R.id.imgBtnBack).setOnClickListener(v -> onBackPressed());
        tvTitle.setText("下载记录");
        tvRight.setText("删除");
        tvRight.setTextColor(Color.parseColor("#8757F2"));

        materialDownloadRecord = PrintRecordHelper.getMaterialDownloadRecord(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter = new MaterialRecordAdapter(materialDownloadRecord));

        llControl.setVisibility(View.GONE);
        llNull.setVisibility(materialDownloadRecord.size() > 0 ? View.GONE : View.VISIBLE);
        tvRight.setVisibility(materialDownloadRecord.size() > 0 ? View.VISIBLE : View.GONE);

        // This is a click listener rather than a checked-change listener, so the programmatic
        // setChecked from the item checkboxes never wipes the other selections.
        cbSelectAll.setOnClickListener(v -> {
            for (Material m : materialDownloadRecord) {
                m.setSelect(cbSelectAll.isChecked());
            }
            adapter.notifyDataSetChanged();
        });
        tvBtnDel.setOnClickListener(v -> {
            int initSize = materialDownloadRecord.size();
            // Walking backwards keeps unvisited indices stable. Removing index 1 of [a, b, c]
            // shifts c into index 1, which the loop has already passed.
            for (int i = materialDownloadRecord.size() - 1; i >= 0; i--) {
                Material m = materialDownloadRecord.get(i);
                if (m.isSelect()) {
                    // This is the same path MaterialShowActivity copies the PDF to. The record is
                    // removed even when the file is already gone.
                    String filePath = AppConstant.CACHE_DIR_MATERIAL + m.getPdfName();
                    File file = new File(filePath);
                    if (file.exists()) LogUtils.showLog("删除素材文件: " + filePath + " --> " + file.delete());
                    materialDownloadRecord.remove(i);
                }
            }
            PrintRecordHelper.saveMaterialDownloadRecord(this);
            adapter.notifyDataSetChanged();
            isDelState = false;
            llControl.setVisibility(View.GONE);
            // The size comparison shows the toast only if at least one record was removed.
            if (initSize != materialDownloadRecord.size()) ToastUtil.showToast("删除成功");
            llNull.setVisibility(materialDownloadRecord.size() > 0 ? View.GONE : View.VISIBLE);
        });
        tvRight.setOnClickListener(v -> {
            if (materialDownloadRecord.size() == 0) {
                ToastUtil.showToast("暂无记录");
                return;
            }
            if (isDelState) {
                isDelState = false;
                llControl.setVisibility(View.GONE);
            } else {
                isDelState = true;
                llControl.setVisibility(View.VISIBLE);
            }
            // Entering or leaving delete mode always starts with nothing selected.
            for (Material m : materialDownloadRecord) {
                m.setSelect(false);
            }
            adapter.notifyDataSetChanged();
        });
    }

}
