/*
 * Inflates the bubble layout and gives its RecyclerView a four-column grid; no adapter is attached
 * here, so the grid stays empty, and lazyLoad does nothing.
 */
package com.dalbelia.viewedit.fragments;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbelia.basemodule.BaseFragment;
import com.dalbelia.viewedit.R;

/**
 * describe:编辑文字气泡
 */
public class ControlTextBubbleFragment extends BaseFragment {
    @Override
    public int getContentView() {
        return R.layout.frag_controltextbubble;
    }

    @Override
    public void init(View view) {
        RecyclerView recyclerView=view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
    }

    @Override
    public void lazyLoad() {

    }
}
