/*
 * Stacks the supplied bitmaps vertically, one per row, and renders the whole column into a single
 * bitmap. init sets up a RecyclerView whose layout manager refuses to scroll. setBitmapList, which
 * needs init to have run, installs a fresh adapter over the list. getDrawBitmap captures the
 * RecyclerView through LazyUtils.createBitmapFromView2.
 */
package com.bralevio.print.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.BaseFragment;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.util.List;

public class Puzzle3Fragment extends BaseFragment {
    private RecyclerView recyclerView;

    @Override
    public int getContentView() {
        return R.layout.frag_puzzle3;
    }

    /**
     * This only gives the full picture after setBitmapList has filled the list and the rows have
     * been laid out.
     */
    public Bitmap getDrawBitmap() {
        return LazyUtils.createBitmapFromView2(recyclerView);
    }

    @Override
    public void init(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        // Scrolling is disabled so the whole list is laid out for capture
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void lazyLoad() {
    }

    public void setBitmapList(List<Bitmap> list) {
        // Each call replaces the adapter instead of updating it, so a new list fully resets the
        // rows.
        recyclerView.setAdapter(new PuzzleLinearAdapter(list));
    }

    public static class PuzzleLinearAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

        public PuzzleLinearAdapter(@Nullable List<Bitmap> list) {
            super(R.layout.item_puzzle_linear, list);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Bitmap bean) {
            ImageView imageView = holder.getView(R.id.imageView);
            imageView.setImageBitmap(bean);
        }
    }
}
