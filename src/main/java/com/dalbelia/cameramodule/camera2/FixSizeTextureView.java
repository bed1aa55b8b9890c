/*
 * Sizes itself to a 9:16 width-to-height ratio derived from its height; Camera2Activity reads the
 * same ratio through getWhScale to match preview sizes.
 */
package com.dalbelia.cameramodule.camera2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import utils.LogUtils;

/**
 * A fixed size Texture View
 */

public class FixSizeTextureView extends TextureView {

    /**
     * 1080 by 1920 is itself a 9:16 pair, matching whScale.
     */
    private final int baseWidth = 1080;
    private final int baseHeight = 1920;
    private final float whScale = 9f / 16f;

    public FixSizeTextureView(Context context) {
        super(context);
    }

    public FixSizeTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixSizeTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public int getBaseWidth() {
        return baseWidth;
    }

    public int getBaseHeight() {
        return baseHeight;
    }

    public float getWhScale() {
        return whScale;
    }

    /**
     * 设置View的宽高
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int inWidth = MeasureSpec.getSize(widthMeasureSpec);
        int inHeight = MeasureSpec.getSize(heightMeasureSpec);
        LogUtils.log("FixSizeTextureView width:height --> " + inWidth + ":" + inHeight);

        //宽高 以高为准
        int fixWidth = (int) (inHeight * whScale);
        int fixHeight = inHeight;

        setMeasuredDimension(fixWidth, fixHeight);
    }

}
