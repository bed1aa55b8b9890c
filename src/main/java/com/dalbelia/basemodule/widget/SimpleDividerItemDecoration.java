/*
 * RecyclerView divider for lists with a LinearLayoutManager: it reserves mDividerHeight pixels
 * after every item and paints mDivider into that gap. getItemOffsets creates the space and
 * onDrawOver draws into it on top of the children, and both branch on the manager's orientation.
 * setPadding shortens each divider at both ends along its length.
 */
package com.dalbelia.basemodule.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbelia.basemodule.R;

/**
 * RecyclerView分隔
 **/

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private int mDividerHeight;
    private int paddingStart = 0;
    private int paddingEnd = 0;

    /**
     * The default divider is a solid bgColor fill.
     */
    public SimpleDividerItemDecoration(Context context, int mDividerHeight) {
        this.mDivider = new ColorDrawable(context.getResources().getColor(R.color.bgColor));
        this.mDividerHeight = mDividerHeight;
    }

    /**
     * A null drawable falls back to the same bgColor fill that the two-argument constructor uses.
     */
    public SimpleDividerItemDecoration(Context context, Drawable mDivider, int mDividerHeight) {
        if (mDivider == null) {
            this.mDivider = new ColorDrawable(context.getResources().getColor(R.color.bgColor));
        } else {
            this.mDivider = mDivider;
        }

        this.mDividerHeight = mDividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets start at zero from super and are replaced only for a LinearLayoutManager, which
        // includes GridLayoutManager as a subclass. Other managers get no gap, and onDrawOver
        // draws nothing for them.
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL) {
                // Vertical lists get the gap below each item and horizontal lists get it to the
                // right. Every item gets one, the last included.
                outRect.set(0, 0, 0, mDividerHeight);
            } else {
                outRect.set(0, 0, mDividerHeight, 0);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider spans the list width inside its padding, further inset by
                // paddingStart and paddingEnd. For example, width 1080 with no padding and
                // setPadding(32, 32) draws from x 32 to x 1048.
                final int left = parent.getPaddingLeft() + paddingStart;
                final int right = parent.getWidth() - parent.getPaddingRight() - paddingEnd;
                final int childCount = parent.getChildCount();
                // Every attached child gets its divider painted, the last one included.
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                    // Placed past the child's bottom margin, so the divider never covers the
                    // margin area.
                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + mDividerHeight;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            } else {
                // In horizontal mode paddingStart and paddingEnd inset the divider from the top
                // and bottom, and mDividerHeight becomes its width.
                final int top = parent.getPaddingTop() + paddingStart;
                final int bottom = parent.getHeight() - parent.getPaddingBottom() - paddingEnd;
                final int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = parent.getChildAt(i);
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Placed past the child's right margin, mirroring the vertical case.
                    final int left = child.getRight() + params.rightMargin;
                    final int right = left + mDividerHeight;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        }
    }

    /**
     * Stored for the next draw; nothing here asks the list to redraw.
     */
    public void setPadding(int paddingStart, int paddingEnd) {
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }
}
