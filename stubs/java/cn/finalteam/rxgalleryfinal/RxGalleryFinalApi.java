/*
 * Stand-in for RxGalleryFinal's RxGalleryFinalApi (library not served). Single-choice image pick:
 * the system picker is opened from a headless fragment of the calling activity; the picked image
 * is copied into the app cache, reported to the result observer as an ImageRadioResultEvent and,
 * with crop on, handed as a File to the crop listener (this stand-in has no crop screen: the
 * image comes back whole).
 */
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

public class RxGalleryFinalApi {

    private static final String TAG = "RxGalleryFinalApi";
    private static RxGalleryFinalApi instance;

    private Activity activity;
    private boolean crop;
    private RxBusResultDisposable<ImageRadioResultEvent> resultDisposable;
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
        resultDisposable = disposable;
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(new PickFragment(), TAG).commitAllowingStateLoss();
        } else {
            Log.w(TAG, "the gallery needs a FragmentActivity");
        }
        return this;
    }

    public RxGalleryFinalApi onCropImageResult(IRadioImageCheckedListener listener) {
        cropListener = listener;
        return this;
    }

    void onPicked(Activity host, Uri uri) {
        File file = new File(host.getCacheDir(), "rxgallery_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = host.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            Log.e(TAG, "could not read the picked image", e);
            return;
        }
        if (resultDisposable != null) {
            resultDisposable.onNext(new ImageRadioResultEvent(new MediaBean(file.getAbsolutePath())));
        }
        if (crop && cropListener != null) {
            cropListener.cropAfter(file, null);
        }
    }

    /**
     * Opens the system picker and takes its answer for the API.
     */
    public static class PickFragment extends Fragment {
        private static final int REQUEST_PICK = 0x6a11;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                    && instance != null) {
                instance.onPicked(requireActivity(), data.getData());
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
