/*
 * Edits a collage. A large PuzzleView draws the supplied bitmaps in the layout of the chosen
 * PuzzleModelBean, with a border width the user cycles through. A horizontal strip of small
 * PuzzleView previews, one per layout template, lets the user pick a layout. The adapter reports
 * each pick through IItemClick, which applies the bean to the large view and redraws it. Callers
 * must wait for init before calling setBitmapList or setPuzzleModelList, since the views and the
 * adapter are assigned there; getDrawBitmap then renders the PuzzleView into a bitmap.
 */
package com.bralevio.print.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.print.bean.PuzzleModelBean;
import com.bralevio.print.widget.PuzzleView;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.BaseFragment;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.util.ArrayList;
import java.util.List;

public class Puzzle2Fragment extends BaseFragment {
    private PuzzleView puzzleView;
    private TextView tvPadding;
    private ImageView imgPadding;
    private PuzzleAdapter puzzleAdapter;
    /**
     * The three arrays are parallel: one index picks the padding, its label and its icon together,
     * so they must keep equal lengths.
     */
    private final int[] paddings = new int[]{0, 5, 10, 15};
    private final String[] paddingTexts = new String[]{"无边框", "小边框", "中边框", "大边框"};
    private final int[] paddingImgRes = new int[]{R.drawable.w, R.drawable.s, R.drawable.m, R.drawable.l};
    /**
     * Starts at index 1, which is padding 5.
     */
    private int currPaddingIndex = 1;
    private final List<PuzzleModelBean> puzzleModelList = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.frag_puzzle2;
    }

    public void setBitmapList(List<Bitmap> bitmapList) {
        puzzleView.setBitmapList(bitmapList);
    }

    public Bitmap getDrawBitmap() {
        return LazyUtils.createBitmapFromView(puzzleView);
    }

    @Override
    public void init(View view) {
        puzzleView = view.findViewById(R.id.puzzleView);
        View llPadding = view.findViewById(R.id.llPadding);
        tvPadding = view.findViewById(R.id.tvPadding);
        imgPadding = view.findViewById(R.id.imgPadding);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        imgPadding.setImageResource(paddingImgRes[currPaddingIndex]);
        puzzleView.setPadding(paddings[currPaddingIndex]);
        tvPadding.setText(paddingTexts[currPaddingIndex]);

        // Cycle through the border sizes on each click
        llPadding.setOnClickListener(v -> {
            // Wraps back to 0 after the last entry: starting from index 1, clicks give 2, 3, 0, 1,
            // which is padding 10, 15, 0, 5.
            currPaddingIndex++;
            if (currPaddingIndex >= paddings.length)
                currPaddingIndex = 0;
            imgPadding.setImageResource(paddingImgRes[currPaddingIndex]);
            puzzleView.setPadding(paddings[currPaddingIndex]);
            tvPadding.setText(paddingTexts[currPaddingIndex]);
            puzzleView.invalidate();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        puzzleAdapter = new PuzzleAdapter(puzzleModelList, (position, bean) -> {
            puzzleView.setPuzzleModelBean(bean);
            puzzleView.invalidate();
        });
        recyclerView.setAdapter(puzzleAdapter);
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Copies the list into the adapter's own backing list, then selects the first template so the
     * large view gets a layout at once. The list must not be empty, because select(0) reads
     * element 0.
     */
    public void setPuzzleModelList(List<PuzzleModelBean> list) {
        puzzleModelList.clear();
        puzzleModelList.addAll(list);
        puzzleAdapter.notifyDataSetChanged();
        // The rebind requested just above runs on the next layout pass, after currIndex has been
        // reset to 0, so the first preview gets the highlight.
        puzzleAdapter.select(0);
    }

    public static class PuzzleAdapter extends BaseQuickAdapter<PuzzleModelBean, BaseViewHolder> {
        /**
         * Position of the highlighted preview, read at bind time to choose the orange border.
         */
        private int currIndex = 0;
        private final IItemClick iItemClick;

        public PuzzleAdapter(@Nullable List<PuzzleModelBean> list, IItemClick iItemClick) {
            super(R.layout.item_puzzle, list);
            this.iItemClick = iItemClick;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, PuzzleModelBean bean) {
            PuzzleView puzzleView = helper.getView(R.id.puzzleView);
            puzzleView.setPuzzleModelBean(bean);
            // Previews always use a fixed thin border, whatever the large view's border setting
            // is.
            puzzleView.setPadding(2);
            puzzleView.setBackgroundResource(helper.getAdapterPosition() == currIndex ? R.drawable.bg_strck_orange : 0);

            puzzleView.setOnClickListener(v -> {
                // The position is read when the click happens rather than captured at bind, so it
                // stays correct if rows move; the full rebind then moves the highlight.
                currIndex = helper.getAdapterPosition();
                notifyDataSetChanged();
                iItemClick.itemClick(currIndex, bean);
            });
        }

        /**
         * Selects an item without a click: it updates the highlight index and reports to the
         * callback, but it does not trigger a rebind itself.
         */
        public void select(int index) {
            this.currIndex = index;
            iItemClick.itemClick(currIndex, getData().get(index));
        }
    }

    public interface IItemClick {
        void itemClick(int position, PuzzleModelBean puzzleModelBean);
    }
}
