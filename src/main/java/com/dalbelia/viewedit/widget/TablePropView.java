/*
 * Builds an editable grid of text cells inside a BasePropView. setupTable creates a
 * TableRecyclerView with a GridLayoutManager that cannot scroll, and an adapter that reads its
 * items directly from the texts array, one entry per cell in row-major order. Each bound cell gets
 * a height equal to the available height divided by rows, plus a double-click hook that reports
 * the cell and its index to the OnCellClickListener. setTableText writes to texts as well as to
 * the view, so edited text survives the rebinds that onTouchEvent triggers during drags.
 */
package com.dalbelia.viewedit.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.viewedit.R;

public class TablePropView extends BasePropView {
    public TableRecyclerView tableView;
    public RecyclerView.Adapter adapter;
    public String[] texts = null;

    public TablePropView(Context context, int rows, int columns, int w, int h, OnCellClickListener listener) {
        super(context);

        setupTable(rows, columns, w, h, listener);
    }

    public static TableRecyclerView getTableView(TablePropView propView) {
        return propView.tableView;
    }

    public void setupTable(int rows, int columns, int w, int h, OnCellClickListener listener) {
        buildType = BuildType.TABLE;
        // rows * columns must be at least 1, because the next line writes texts[0]. Every other
        // entry starts as null, and its cell shows no text.
        texts = new String[rows * columns];
        texts[0] = "双击修改";

        tableView = new TableRecyclerView(getContext(), rows, columns);
        tableView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // Scrolling is turned off in both directions, so every cell has to fit inside the view.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columns) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        tableView.setLayoutManager(layoutManager);
        adapter = new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TableTextView cell = new TableTextView(getContext());
                return new CellViewHolder(cell);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CellViewHolder viewHolder = (CellViewHolder) holder;

                TableTextView cell = viewHolder.cell;
                // The available height is the content layout's height minus its own vertical
                // padding and the table's vertical padding.
                int contentHeight = contentLayout.getHeight()
                        - contentLayout.getPaddingTop() - contentLayout.getPaddingBottom()
                        - getTableView(TablePropView.this).getPaddingTop() - getTableView(TablePropView.this).getPaddingBottom();
                // Before the prop view has been laid out, getHeight() is 0, so the requested h is
                // used instead. With h = 300 and rows = 3, each cell is 100 px tall.
                int trueHeight = (int) ((getHeight() == 0 ? h : contentHeight) * 1.0f / rows);

                LogUtils.showLog("刷新高度：" + trueHeight);

                cell.setLayoutParams(new ViewGroup.LayoutParams(-1, trueHeight));
                cell.setTextColor(getContext().getResources().getColor(R.color.textColor));
                cell.setTextSize(12);
                cell.setGravity(Gravity.CENTER);
                cell.setText(texts[position]);
                // The closure captures the position from this bind. A later rebind replaces the
                // listener with the new position.
                cell.setIClickListener(() -> dispatchCellClick(listener, cell, position));
            }

            @Override
            public int getItemCount() {
                // The count is read from texts on every call, so the number of cells always
                // matches the array built in setupTable.
                return TablePropView.this.texts.length;
            }
        };
        tableView.setAdapter(adapter);

        // setup size and location
        setContent(tableView, w, h);
    }

    // dispatch to listener
    private void dispatchCellClick(OnCellClickListener listener, TableTextView cell, int position) {
        listener.onCellClick(TablePropView.this, cell, position);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean res = super.onTouchEvent(event);

        // Rebinding on each move event recomputes every cell height from the current content
        // height.
        if (event.getAction() == MotionEvent.ACTION_MOVE && selectType == SelectType.VIEW_ROTATE && buildType == BuildType.TABLE) {
            // refresh table
            adapter.notifyDataSetChanged();
        }

        return res;
    }

    // set table text
    public void setTableText(TextView tv, int position, String text) {
        // The array is updated along with the view so that the next rebind shows the same text.
        texts[position] = text;
        tv.setText(text);
    }

    // change table inner line color
    public void setInLineColor(int color) {
        tableView.setInLineColor(color);
    }

    // change table outer line color
    public void setOuLineColor(int color) {
        tableView.setOuLineColor(color);
    }

    // change table rotate
    public void setTableRotate(int rotate) {
        tableView.setRotation(rotate);
    }

    public class CellViewHolder extends RecyclerView.ViewHolder {
        public TableTextView cell;

        public CellViewHolder(TableTextView itemView) {
            super(itemView);
            cell = itemView;
        }
    }

    public interface OnCellClickListener {
        void onCellClick(TablePropView propView, TextView view, int index);
    }

}
