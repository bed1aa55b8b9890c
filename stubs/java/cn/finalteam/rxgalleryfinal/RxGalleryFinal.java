/*
 * Stand-in for RxGalleryFinal's builder (library not served): multiple-choice image pick through
 * the system picker (GalleryPicker); up to maxSize picked images, copied into the app cache, go
 * to the subscriber as one ImageMultipleResultEvent.
 */
package cn.finalteam.rxgalleryfinal;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

public class RxGalleryFinal {

    private final Context context;
    private boolean multiple;
    private int maxSize = 1;
    private RxBusResultDisposable<ImageMultipleResultEvent> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    public RxGalleryFinal image() {
        return this;
    }

    public RxGalleryFinal multiple() {
        multiple = true;
        return this;
    }

    /**
     * The loader type is ignored in this stub, unlike RxGalleryFinal, which draws its gallery
     * thumbnails with the chosen loader.
     */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<ImageMultipleResultEvent> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public void openGallery() {
        GalleryPicker.pick(context, multiple, files -> {
            List<MediaBean> beans = new ArrayList<>();
            for (File file : files.subList(0, Math.min(files.size(), multiple ? maxSize : 1))) {
                beans.add(new MediaBean(file.getAbsolutePath()));
            }
            if (subscriber != null) {
                subscriber.onNext(new ImageMultipleResultEvent(beans));
            }
        });
    }
}
