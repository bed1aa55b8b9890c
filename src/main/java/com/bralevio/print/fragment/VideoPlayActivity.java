/*
 * Plays a video bundled in assets in a full-screen GSY player. startVideoPlayActivity passes the
 * asset name and a thumbnail resource as extras. initView reads them, configures the player,
 * copies the asset into internal storage and points the player at that copy. Lifecycle callbacks
 * and back presses are forwarded to LifecycleHelper, which may consume a back press before the
 * activity closes.
 */
package com.bralevio.print.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bralevio.printer.databinding.FragVideoPlayBinding;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.DownloadUtils;

import java.io.File;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

import com.bralevio.print.utils.LifecycleHelper;

public class VideoPlayActivity extends BaseViewBindingActivity<FragVideoPlayBinding> {
    public StandardGSYVideoPlayer videoView;
    private String assetsFileName;
    private int thumbRes;

    /**
     * These extra keys must match the literal strings that initView reads.
     */
    public static void startVideoPlayActivity(Context context, String assetsFileName, int thumbRes) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("assetsFileName", assetsFileName);
        intent.putExtra("thumbRes", thumbRes);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        setStatusBarColor(Color.BLACK);
        setStatusBarTextColor(false);
        assetsFileName = getIntent().getStringExtra("assetsFileName");
        // Falls back to 0 when no thumbnail was passed, and the check below treats that as no
        // thumbnail.
        thumbRes = getIntent().getIntExtra("thumbRes", 0);

        // These player settings are made through static calls, so they apply process-wide,
        // including to any player created afterwards.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        IjkPlayerManager.setLogLevel(6);
        videoView = binding.videoPlayer;
        videoView.getTitleTextView().setVisibility(View.GONE);
        videoView.getBackButton().setOnClickListener(v -> VideoPlayActivity.this.finish());
        videoView.setReleaseWhenLossAudio(true);

        videoView.setPlayPosition(0);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        GSYVideoType.setRenderType(GSYVideoType.GLSURFACE);
        videoView.getFullscreenButton().setVisibility(View.GONE);

        if (thumbRes > 0) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(thumbRes);
            videoView.setThumbImageView(imageView);
        }
        // Copy the asset video to internal storage before playing it
        String destPath = mContext.getFilesDir().getAbsolutePath() + File.separator + assetsFileName;
        // The copy keeps the asset's name under getFilesDir, so repeated launches write to the
        // same file.
        DownloadUtils.asset2Location(mActivity, assetsFileName, destPath);
        File file = new File(destPath);
        if (!TextUtils.isEmpty(destPath) && file.exists() && file.length() > 100L) {
            videoView.setUp(destPath, true, "帮助文档1");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        // When LifecycleHelper reports the press as handled, the method returns so the activity
        // stays open.
        if (LifecycleHelper.handleBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player helper is released only after the superclass teardown has run.
        LifecycleHelper.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        LifecycleHelper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LifecycleHelper.onResume();
    }
}
