/*
 * Hosts a PrintFindLayout for locating a printer, together with a help video. init wires the
 * layout's help and test buttons to PrintHelpActivity and PrintTestActivity. It also copies the
 * bundled help1.mp4 into app storage and loads it into the player. Fullscreen is done by
 * changeVideoFull, which resizes llVipBox to fill parent and hides llTop. llTop's visibility is
 * the only fullscreen flag, and onBackPressed reads it too. Lifecycle callbacks are forwarded to
 * LifecycleHelper and PrintFindLayout.
 */
package com.bralevio.print.ui.other;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bralevio.new_print.ui.activity.PrintHelpActivity;
import com.bralevio.printer.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.printfind.v3.PrintFindLayout;

import java.io.File;

import com.bralevio.print.utils.LifecycleHelper;

public class PrintFindHelpActivity extends BaseActivity {

    private StandardGSYVideoPlayer videoView;

    private PrintFindLayout mPrintFindLayout;

    private View llTop;
    private View llVipBox;
    private View tvNext;
    private View parent;
    private View mWhiteMask;

    /**
     * These store the windowed size and margins when fullscreen is entered, and are applied
     * again when it is left.
     */
    private int videoBaseHeight = 0;
    private int videoBaseWidth = 0;
    private int videoBaseMarginStart = 0;
    private int videoBaseMarginEnd = 0;
    private int videoBaseMarginTop = 0;
    private int videoBaseMarginBottom = 0;


    @Override
    public int getContentView() {
        return R.layout.act_print_find;
    }

    @Override
    public void init() {
        parent = findViewById(R.id.parent);
        llTop = findViewById(R.id.llTop);
        llVipBox = findViewById(R.id.llVipBox);
        mWhiteMask = findViewById(R.id.mWhiteMask);
        tvNext = findViewById(R.id.tvNext);

        mPrintFindLayout = findViewById(R.id.mPrintFindLayout);

        mPrintFindLayout.setForceFullScan(true);
        mPrintFindLayout.setHelpClickListener(view -> {
            Intent intent = new Intent(this, PrintHelpActivity.class);
            startActivity(intent);
        });

        mPrintFindLayout.setPrintTestClickListener(view -> {
            Intent intent = new Intent(mContext, PrintTestActivity.class);
            startActivity(intent);
        });

        videoView = findViewById(R.id.videoPlayer);
        videoView.getTitleTextView().setVisibility(View.GONE);
        videoView.getBackButton().setVisibility(View.GONE);
        //释放掉buff
        videoView.setReleaseWhenLossAudio(true);

        // The player's own fullscreen action is replaced, so fullscreen here only resizes the
        // container in place.
        videoView.getFullscreenButton().setOnClickListener(view -> changeVideoFull());

        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.fm_print_find);
        videoView.setThumbImageView(imageView);

        // Any existing copy is deleted, then the asset is copied again to the same path on every
        // init.
        String path = mContext.getFilesDir().getAbsolutePath() + File.separator + "help1.mp4";

        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }

        DownloadUtils.asset2Location(mActivity, "help1.mp4", path);

        // path is built from non-empty parts above, so this check always passes and setUp always
        // runs.
        if (!TextUtils.isEmpty(path)) {
            videoView.setUp(path, true, "如何连接打印机");
        }


        // Going through onBackPressed means Next first leaves fullscreen, like the back key,
        // before closing the screen.
        tvNext.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    /**
     * llTop hidden means the video is fullscreen, so cancel=true restores the saved layout and
     * false expands it.
     */
    public void changeVideoFull() {
        boolean cancel = llTop.getVisibility() == View.GONE;
        llTop.setVisibility(cancel ? View.VISIBLE : View.GONE);
        if (cancel) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llVipBox.getLayoutParams();
            lp.height = videoBaseHeight;
            lp.width = videoBaseWidth;
            lp.leftMargin = videoBaseMarginStart;
            lp.rightMargin = videoBaseMarginEnd;
            lp.topMargin = videoBaseMarginTop;
            lp.bottomMargin = videoBaseMarginBottom;
            llVipBox.setLayoutParams(lp);
            mWhiteMask.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.VISIBLE);
        } else {
            // Width and height are captured only while videoBaseHeight is 0, so later entries
            // reuse the first measured size. The margins, however, are read again on every entry.
            if (videoBaseHeight == 0) {
                videoBaseHeight = videoView.getHeight();
                videoBaseWidth = videoView.getWidth();
            }
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llVipBox.getLayoutParams();
            videoBaseMarginStart = lp.getMarginStart();
            videoBaseMarginEnd = lp.getMarginEnd();
            videoBaseMarginTop = lp.topMargin;
            videoBaseMarginBottom = lp.bottomMargin;
            // The box takes parent's current size, and all four margins are zeroed so it covers
            // the whole area.
            lp.height = parent.getHeight();
            lp.width = parent.getWidth();
            lp.leftMargin = 0;
            lp.rightMargin = 0;
            lp.topMargin = 0;
            lp.bottomMargin = 0;
            llVipBox.setLayoutParams(lp);
            mWhiteMask.setVisibility(View.GONE);
            tvNext.setVisibility(View.GONE);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        mPrintFindLayout.onStop();
    }

    @Override
    public void onPause() {
        // LifecycleHelper is paused before super.onPause and resumed after super.onResume, keeping
        // the video calls inside the activity's active period.
        LifecycleHelper.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LifecycleHelper.resume();
        mPrintFindLayout.onResume(this);
    }

    @Override
    public void onBackPressed() {
        // LifecycleHelper gets the first chance to consume back. Next, an expanded video is
        // shrunk. Only otherwise does the activity close.
        if (LifecycleHelper.handleBack(this)) {
            return;
        }

        boolean cancel = llTop.getVisibility() == View.GONE;
        if (cancel) {
            changeVideoFull();
            return;
        }

        super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LifecycleHelper.releaseAll();
    }
}
