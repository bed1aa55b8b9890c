/*
 * Stand-in for RxGalleryFinal's RxGalleryFinalApi (library not served). Single-choice image pick
 * through the system picker (GalleryPicker): the picked image, copied into the app cache, is
 * reported to the result observer as an ImageRadioResultEvent and, with crop on, handed as a File
 * to the crop listener (this stand-in has no crop screen: the image comes back whole).
 */
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

public class RxGalleryFinalApi {

    private static RxGalleryFinalApi instance;

    private Activity activity;
    private boolean crop;
    private IRadioImageCheckedListener cropListener;

    public static RxGalleryFinalApi getInstance(Activity activity) {
        if (instance == null) {
            instance = new RxGalleryFinalApi();
        }
        instance.activity = activity;
        return instance;
    }

    public static RxGalleryFinalApi onCrop(boolean crop) {
        if (instance == null) {
            instance = new RxGalleryFinalApi();
        }
        instance.crop = crop;
        return instance;
    }

    public RxGalleryFinalApi openGalleryRadioImgDefault(RxBusResultDisposable<ImageRadioResultEvent> disposable) {
        GalleryPicker.pick(activity, false, files -> {
            disposable.onNext(new ImageRadioResultEvent(new MediaBean(files.get(0).getAbsolutePath())));
            if (crop && cropListener != null) {
                cropListener.cropAfter(files.get(0), null);
            }
        });
        return this;
    }

    public RxGalleryFinalApi onCropImageResult(IRadioImageCheckedListener listener) {
        cropListener = listener;
        return this;
    }
}
