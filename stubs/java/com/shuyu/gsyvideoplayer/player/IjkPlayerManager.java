// Stand-in for GSYVideoPlayer's IjkPlayerManager (not served): only its log level is set.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {

    private static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
