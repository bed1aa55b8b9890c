/*
 * Extends the uCrop crop screen so that a listener registered through setCallback also receives
 * the cropped image URI as a string when uCrop sets its result.
 */
package com.bralevio.print.ui.photo;

import android.net.Uri;

import com.yalantis.ucrop.UCropActivity;

public class MyUCropActivity extends UCropActivity{
    /**
     * Static, so one listener is shared by every instance and stays until replaced; null means
     * nobody is notified.
     */
    private static ICompleteStringListener iCompleteStringListener;

    public static void setCallback(ICompleteStringListener iCallback){
        iCompleteStringListener = iCallback;
    }

    @Override
    public void setResultUri(Uri uri, float resultAspectRatio, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        super.setResultUri(uri, resultAspectRatio, offsetX, offsetY, imageWidth, imageHeight);
        if (iCompleteStringListener != null)
            iCompleteStringListener.onComplete(uri.toString());
    }

    public interface ICompleteStringListener{
        void onComplete(String content);
    }
}
