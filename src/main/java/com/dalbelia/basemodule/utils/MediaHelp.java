/*
 * Plays MP3 sources through one shared MediaPlayer in a process-wide singleton and reports start,
 * completion and position to one callback. Each getInstance call replaces the callback and the
 * Activity used to reach the UI thread, so the last caller receives all events. Starting playback
 * schedules a Timer whose ProgressTask polls the position every 100 ms. Pausing or stopping
 * cancels that Timer and nulls it, because a cancelled Timer cannot be rescheduled.
 */
package com.dalbelia.basemodule.utils;

import android.app.Activity;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频播放辅助
 */
public class MediaHelp {

    private static MediaHelp mediaHelp;

    private MediaPlayer mPlayer = null;

    private String currPath = null;     //当前播放的资源

    /**
     * Weak so the singleton does not keep a finished Activity alive; progress updates are dropped
     * once it is collected.
     */
    private WeakReference<Activity> weakReference = null;

    private ProgressTask progressTask;
    private Timer mTimer;
    private IMediaHelpCallback iMediaHelpCallback = null;

    private boolean isPreparedPlay = true;    //资源加载完成后是否直接播放
    /**
     * Applied by the prepared listener, and set from playMedia's seek only when a new path is
     * loaded.
     */
    private int preparedSeek = 0;   //资源加载完成后的播放位置


    public static MediaHelp getInstance(Activity activity, IMediaHelpCallback iMediaHelpCallback) {
        if(null == mediaHelp) {
            synchronized (MediaHelp.class){
                if(null == mediaHelp) {
                    mediaHelp = new MediaHelp();
                }
            }
        }
        mediaHelp.iMediaHelpCallback = iMediaHelpCallback;
        mediaHelp.weakReference = new WeakReference<>(activity);
        return mediaHelp;
    }


    private MediaHelp() {
        super();
        initMedia();
    }

    /**
     * 初始化 MediaPlayer
     */
    private void initMedia() {
        if (null == mPlayer) {
            mPlayer = new MediaPlayer();
            mPlayer.setOnPreparedListener(mp -> {
                LogUtils.showLog("资源加载完成");
                if(isPreparedPlay) {
                    mp.start();
                    // The seek runs after start, so playback begins and then jumps to
                    // preparedSeek.
                    mp.seekTo(preparedSeek);    //跳到指定的播放位置
                }
                // A Timer is created only when none exists, so repeated prepares do not stack
                // progress polling.
                if (null == mTimer) {
                    mTimer= new Timer();
                    progressTask = new ProgressTask();
                    mTimer.scheduleAtFixedRate( progressTask, 0, 100);
                }
                if(iMediaHelpCallback != null) {
                    iMediaHelpCallback.playStart();
                }

            });

            mPlayer.setOnCompletionListener(mp -> {
                cancelProgress();
                if(iMediaHelpCallback != null) {
                    iMediaHelpCallback.playComplete();
                }
            });
        }
    }
    public boolean isPlay() {
        if(mPlayer == null) {
            return false;
        }
        return mPlayer.isPlaying();
    }
    /**
     * 暂停媒体
     */
    public void pauseMedia() {
        // A pause is reported through playComplete as well, so the callback cannot tell it apart
        // from reaching the end.
        mPlayer.pause();
        cancelProgress();

        if(iMediaHelpCallback != null) {
            iMediaHelpCallback.playComplete();
        }
    }

    /**
     * 播放媒体
     * @param path  播放的媒体路径
     * @param seek 播放媒体的位置
     */
    public void playMedia(String path, int seek) {
        LogUtils.showLog("播放音频：" + path + " --> " + seek);
        // path must be non-null, since toLowerCase runs before the try. The check is
        // case-insensitive: "a.MP3" plays, while "a.mp3?x=1" is rejected.
        if(!path.toLowerCase().endsWith(".mp3")) {
            LogUtils.showLog("非MP3文件，不予播放");
            return;
        }
        try {
            initMedia();
            // A new path, or the first call, reloads the source. The same path only resumes.
            if(TextUtils.isEmpty(currPath) || !currPath.equals(path)) {
                currPath = path;
                preparedSeek = seek;
                if(mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                // reset clears the previous source; setDataSource is not accepted on a player that
                // already holds one.
                mPlayer.reset();
                mPlayer.setDataSource(path);
                mPlayer.prepare();
                mPlayer.start();
                LogUtils.showLog("开始加载资源");
            } else {
                LogUtils.showLog("立即播放");
                if(!mPlayer.isPlaying()) {
                    mPlayer.start();
                }
                // A seek of 0 is ignored, so resuming keeps the paused position instead of
                // restarting.
                if(seek >0) {
                    mPlayer.seekTo(seek);
                }
                if (null == mTimer) {
                    mTimer= new Timer();
                    progressTask = new ProgressTask();
                    mTimer.scheduleAtFixedRate( progressTask, 0, 100);
                }
                if(iMediaHelpCallback != null) {
                    iMediaHelpCallback.playStart();
                }
            }
        } catch (IllegalArgumentException | IllegalStateException | IOException e) {
            currPath = null;
            e.printStackTrace();
        }
    }

    public void stopMedia() {
        mPlayer.stop();
        currPath = null;
        cancelProgress();
    }

    /** Stops the 100 ms progress polling. */
    private void cancelProgress() {
        if(mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if(progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    public class ProgressTask extends TimerTask {

        @Override
        public void run() {
            if(iMediaHelpCallback != null) {
                // Runs on the Timer thread. The position is read there, and only the callback call
                // is posted to the UI thread.
                long progress = mPlayer.getCurrentPosition();
                if(weakReference.get() != null) {
                    weakReference.get().runOnUiThread(() -> {
                        iMediaHelpCallback.playProgress(progress);
                    });
                }
            }
        }
    }

    public interface IMediaHelpCallback {
        void playStart();
        void playComplete();
        void playProgress(long progress);
    }
}
