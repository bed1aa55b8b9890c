/*
 * Entry of the file-browser module: opens FileBrowserActivity and keeps the caller's callback,
 * which the browser calls with the file the user taps.
 */
package com.study.filebrowser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.study.filebrowser.ui.FileBrowserActivity;

import java.io.File;

public class FileBrowserApi {

    public static ICallback iCallback;

    public static void startActivity(Context context, ICallback callback) {
        iCallback = callback;
        Intent intent = new Intent(context, FileBrowserActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public interface ICallback {
        void fileClick(File file);
    }
}
