/*
 * Follows the help screens' video through their lifecycle: pauses it when the screen pauses,
 * resumes it when the screen comes back, lets back leave a full-window video first and releases
 * it when the screen goes. The player (GSYVideoPlayer's stand-in) plays nothing and never opens a
 * full window, so back is never consumed here.
 */
package com.bralevio.print.utils;

import android.app.Activity;

public class LifecycleHelper {
    private static boolean paused;
    private static boolean released;

    public static void pause() {
        paused = true;
    }

    public static void resume() {
        paused = false;
        released = false;
    }

    public static void onPause() {
        pause();
    }

    public static void onResume() {
        resume();
    }

    /** True when back only left a full-window video; the stand-in player has none, so never. */
    public static boolean handleBack(Activity activity) {
        return false;
    }

    public static boolean handleBackPressed(Activity activity) {
        return handleBack(activity);
    }

    public static boolean interceptBackPressed(Activity activity) {
        return handleBack(activity);
    }

    public static void release() {
        releaseAll();
    }

    public static void releaseAll() {
        paused = false;
        released = true;
    }
}
