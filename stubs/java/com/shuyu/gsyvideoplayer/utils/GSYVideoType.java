// Stand-in for GSYVideoPlayer's GSYVideoType (not served): the process-wide show and render types.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    public static final int SCREEN_TYPE_FULL = 4;
    public static final int GLSURFACE = 2;

    private static int showType;
    private static int renderType;

    public static void setShowType(int type) {
        showType = type;
    }

    public static void setRenderType(int type) {
        renderType = type;
    }
}
