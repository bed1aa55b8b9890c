/*
 * Stand-in for RxGalleryFinal's IRadioImageCheckedListener (library not served): told of the
 * cropped result of a single-choice pick; isActivityFinish says whether the gallery closes then.
 */
package cn.finalteam.rxgalleryfinal.ui.base;

import com.yalantis.ucrop.model.AspectRatio;

public interface IRadioImageCheckedListener {
    void cropAfter(Object t, AspectRatio ratio);

    boolean isActivityFinish();
}
