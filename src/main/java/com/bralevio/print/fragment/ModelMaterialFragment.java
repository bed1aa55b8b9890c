/*
 * Shows one category's materials as a three-column grid. The list is passed in at construction and
 * handed unchanged to MaterialAdapter in init. Each cell shows the material's name and a thumbnail
 * loaded from its file path, and tapping the image opens MaterialShowActivity, passing it the
 * tapped image view and the material.
 */
package com.bralevio.print.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.print.bean.Material;
import com.bralevio.print.ui.material.MaterialShowActivity;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.BaseFragment;
import com.dalbelia.basemodule.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ModelMaterialFragment extends BaseFragment {
    private final List<Material> contentList;

    public ModelMaterialFragment() {
        // Used when the system recreates the fragment; the grid starts empty.
        this.contentList = new ArrayList<>();
    }

    public ModelMaterialFragment(List<Material> contentList) {
        // The list is kept by reference and the adapter is built on it, so the grid shows the
        // caller's own list.
        this.contentList = contentList;
    }

    @Override
    public int getContentView() {
        return R.layout.frag_tab3_material;
    }

    @Override
    public void init(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(new MaterialAdapter(contentList));
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * This is a non-static inner class so each bound cell can reach the enclosing fragment's
     * mActivity for its click handler.
     */
    public class MaterialAdapter extends BaseQuickAdapter<Material, BaseViewHolder> {

        public MaterialAdapter(@Nullable List<Material> list) {
            super(R.layout.item_material, list);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Material material) {
            TextView tvName = holder.getView(R.id.tvName);
            tvName.setText(material.getPdfNameNoEnd());
            ImageView imageView = holder.getView(R.id.imageView);
            GlideUtils.load(mContext, material.getFilePath(mContext), imageView);
            // The listener is set again on every bind, so a recycled cell always opens the
            // material it currently shows.
            imageView.setOnClickListener(view -> MaterialShowActivity.startAnimation(mActivity, imageView, material));
        }
    }
}
