/*
 * Stand-in part of RxGalleryFinal (library not served): opens the system image picker from a
 * headless fragment of the calling activity and copies each picked image into the app cache.
 */
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.ClipData;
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
import java.util.ArrayList;
import java.util.List;

class GalleryPicker {

    private static final String TAG = "RxGalleryFinal";

    interface Callback {
        void onPicked(List<File> files);
    }

    private static Callback pending;
    private static boolean pendingMultiple;

    static void pick(Object context, boolean multiple, Callback callback) {
        if (!(context instanceof FragmentActivity)) {
            Log.w(TAG, "the gallery needs a FragmentActivity");
            return;
        }
        pending = callback;
        pendingMultiple = multiple;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(new PickFragment(), TAG).commitAllowingStateLoss();
    }

    private static File copy(Activity host, Uri uri) {
        File file = new File(host.getCacheDir(), "rxgallery_" + System.nanoTime() + ".jpg");
        try (InputStream in = host.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            Log.e(TAG, "could not read the picked image " + uri, e);
            return null;
        }
    }

    public static class PickFragment extends Fragment {
        private static final int REQUEST_PICK = 0x6a11;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                // This stub hands the choice to the system picker, unlike RxGalleryFinal, which
                // shows its own gallery screen.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, pendingMultiple);
                startActivityForResult(intent, REQUEST_PICK);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null && pending != null) {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                List<File> files = new ArrayList<>();
                for (Uri uri : uris) {
                    File file = copy(requireActivity(), uri);
                    if (file != null) {
                        files.add(file);
                    }
                }
                if (!files.isEmpty()) {
                    pending.onPicked(files);
                }
            }
            pending = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
