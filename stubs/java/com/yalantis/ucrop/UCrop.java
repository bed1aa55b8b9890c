/*
 * Stand-in for uCrop's UCrop (the served uCrop builds are pre-AndroidX): the extras keys of the
 * crop screen and its Options, which write the crop ratios into the screen's extras.
 */
package com.yalantis.ucrop;

import android.os.Bundle;

import com.yalantis.ucrop.model.AspectRatio;

import java.util.ArrayList;
import java.util.Arrays;

public class UCrop {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT = "com.yalantis.ucrop.AspectRatioSelectedByDefault";
    public static final String EXTRA_ASPECT_RATIO_OPTIONS = "com.yalantis.ucrop.AspectRatioOptions";
    public static final int RESULT_ERROR = 96;

    public static class Options {
        private final Bundle bundle;

        public Options(Bundle bundle) {
            this.bundle = bundle;
        }

        /** The ratios the user picks from, the one at selectedByDefault chosen at start. */
        public void setAspectRatioOptions(int selectedByDefault, AspectRatio... aspectRatio) {
            bundle.putInt(EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT, selectedByDefault);
            bundle.putParcelableArrayList(EXTRA_ASPECT_RATIO_OPTIONS, new ArrayList<>(Arrays.asList(aspectRatio)));
        }
    }
}
