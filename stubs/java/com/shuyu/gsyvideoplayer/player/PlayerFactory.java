// Stand-in for GSYVideoPlayer's PlayerFactory (not served): remembers the chosen player engine.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    private static Class<?> playManager;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }
}
