/*
 * Container for stickers that keeps at most one BasePropView selected. addPropView wires each
 * sticker's listener back to this layout, so stickers can remove themselves, move to the top and
 * report selection. A click on empty space clears the selection. Stickers consume every touch, so
 * that click listener only fires for touches that miss all stickers.
 */
package com.dalbelia.viewedit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PropLayout extends RelativeLayout {

    public BasePropView selectedView;

    public PropLayout(Context context) {
        this(context, null);
    }

    public PropLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 点击空白处取消当前选中
        setOnClickListener(view -> {
            // Clears the field as well, so hasSelectedView returns false afterwards.
            if (selectedView != null) {
                selectedView.setSelectState(false);
                selectedView = null;
            }
        });
    }

    public void addPropView(BasePropView view, PropDoubleClickListener doubleClickListener) {
        if (selectedView != null) {
            selectedView.setSelectState(false);
        }
        // The listener has to be set before the setSelectState call below, or onSelect would never
        // reach this layout.
        view.setIControl(new BasePropView.PropControlListener() {
            @Override
            public void onBringToFront(BasePropView propView) {
                // Removing and adding again moves the view to the end of the child list, so it is
                // drawn above the other stickers.
                PropLayout.this.removeView(propView);
                PropLayout.this.addView(propView);
            }

            @Override
            public void onDoubleClick(BasePropView propView) {
                if (doubleClickListener != null) {
                    doubleClickListener.onPropDoubleClick(propView);
                }
            }

            @Override
            public void onSelect(BasePropView propView) {
                if (selectedView != null) {
                    if (selectedView != propView) {
                        selectedView.setSelectState(false);
                    }
                }
                // Deselects the previous sticker only if it differs, so tapping the selected
                // sticker again leaves it selected.
                selectedView = propView;
            }

            @Override
            public void onDelete(BasePropView propView) {
                PropLayout.this.removeView(propView);
                selectedView = null;
            }
        });
        // Selected before it is added. onSelect runs first and records it as selectedView.
        view.setSelectState(true);
        addView(view);
    }

    public boolean hasSelectedView() {
        return selectedView != null;
    }

    public BasePropView getCurrPropView() {
        return selectedView;
    }

    public void setSelectViewListence(SelectViewListener selectViewListence) {
    }

    public interface SelectViewListener {

    }

    public interface PropDoubleClickListener {
        void onPropDoubleClick(BasePropView propView);
    }
}
