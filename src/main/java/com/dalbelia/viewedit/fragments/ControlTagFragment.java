/*
 * Shows a four-column grid of images, one per integer in tags, with each integer used as a
 * drawable resource ID. Tapping an image reports that same ID to the TagSelectListener supplied by
 * the caller. init builds the grid and its TagAdapter from the frag_controltag layout.
 */
package com.dalbelia.viewedit.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalbelia.basemodule.BaseFragment;
import com.dalbelia.viewedit.R;
import com.dalbelia.viewedit.dialogs.ControlTagDialog;

import java.util.List;

/**
 * describe:编辑文字图标
 */
public class ControlTagFragment extends BaseFragment {
    public List<Integer> tags;
    public ControlTagDialog.TagSelectListener listener;

    public ControlTagFragment() {
    }

    public ControlTagFragment(List<Integer> tags, ControlTagDialog.TagSelectListener listener) {
        this.tags=tags;
        this.listener=listener;
    }

    @Override
    public int getContentView() {
        return R.layout.frag_controltag;
    }

    @Override
    public void init(View view) {
        RecyclerView recyclerView=view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
        // The tags list is passed straight to the adapter as its data.
        TagAdapter tagAdapter=new TagAdapter(tags);
        recyclerView.setAdapter(tagAdapter);
    }

    @Override
    public void lazyLoad() {

    }

    public class TagAdapter extends BaseQuickAdapter<Integer,BaseViewHolder>{



        public TagAdapter(@Nullable List<Integer> data) {
            super(R.layout.item_tag,data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Integer item) {
            ImageView imageView=helper.getView(R.id.imageView);
            // item must be a valid drawable resource ID, since it is passed to setImageResource.
            imageView.setImageResource(item);
            // The click listener is reset on every bind, so a recycled view always reports the
            // item it currently shows.
            imageView.setOnClickListener(v->onItemClick(item,v));
        }

        public final void onItemClick(Integer item, View view) {
            listener.onSelected(item);
        }
    }
}
