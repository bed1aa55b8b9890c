/*
 * Three-step tutorial dialog: a horizontal RecyclerView pages through three images, and a caption
 * and three radio buttons follow whichever page settles in view. Views are built in onCreate
 * rather than in the constructor. The close icon reports onFaild and the print button reports
 * onComplete to the FileListCallback, each after dismissing.
 */
package com.bralevio.print.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.printer.R;

import java.util.ArrayList;
import java.util.List;

import com.bralevio.print.callback.FileListCallback;

public class TiShiDialog extends com.dalbelia.basemodule.BaseDialog {
    /**
     * Receives the close or print outcome; it is called without a null check, so it must be
     * non-null.
     */
    private final FileListCallback listener;

    public TiShiDialog(Context context, FileListCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tishi);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        RadioButton rBtn1 = findViewById(R.id.rBtn1);
        RadioButton rBtn2 = findViewById(R.id.rBtn2);
        RadioButton rBtn3 = findViewById(R.id.rBtn3);
        TextView tvMessage = findViewById(R.id.tvMessage);
        TextView btnPrint = findViewById(R.id.btnPrint);
        View imgClose = findViewById(R.id.imgClose);


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // PagerSnapHelper makes each fling settle on a single item, which is what lets
        // findSnapView below identify one current page.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        // iconList and msgList are parallel, with index i of one pairing with index i of the
        // other, and the switch below assumes exactly three entries.
        List<Integer> iconList = new ArrayList<>();
        iconList.add(R.drawable.dialog_ts_h1);
        iconList.add(R.drawable.dialog_ts_h2);
        iconList.add(R.drawable.dialog_ts_h3);
        List<String> msgList = new ArrayList<>();
        msgList.add("第一步：选择你想要打印的纸张排版");
        msgList.add("第二步：进入打印预览页，选择打印尺寸");
        msgList.add("第三步：把纸张尺寸改为和纸张排版页一致的尺寸");
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at -1 so the first settle, even on page 0, updates the caption and radio
            // button.
            int oldPosition = -1;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                View centerView = pagerSnapHelper.findSnapView(layoutManager);
                // Falls back to page 0 when no snap view is found, for example before layout.
                int position = 0;
                if (centerView != null) {
                    position = layoutManager.getPosition(centerView);
                }
                // State 0 is idle, so the UI updates only after scrolling stops and only when the
                // page differs from the last one handled; settling back on page 1 after a partial
                // drag from page 1 changes nothing.
                if (newState == 0 && oldPosition != position) {
                    oldPosition = position;
                    tvMessage.setText(msgList.get(position));
                    // Each case checks the radio button for its page; a position outside 0 to 2
                    // would fail in msgList.get before reaching here.
                    switch (position) {
                        case 0:
                            rBtn1.setChecked(true);
                            break;
                        case 1:
                            rBtn2.setChecked(true);
                            break;
                        case 2:
                            rBtn3.setChecked(true);
                            break;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        recyclerView.setAdapter(new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_dialog_ts, iconList) {

            @Override
            public void convert(@NonNull BaseViewHolder baseViewHolder, Integer drawableId) {
                ImageView imgView = baseViewHolder.getView(R.id.imgView);
                imgView.setImageResource(drawableId);
            }
        });
        imgClose.setOnClickListener(view -> {
            dismiss();
            // Both buttons dismiss before notifying, so the listener runs after the dialog has
            // begun closing.
            listener.onFaild("取消");
        });
        btnPrint.setOnClickListener(view -> {
            dismiss();
            listener.onComplete("去打印");
        });
    }
}
