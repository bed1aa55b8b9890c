/*
 * Watches one directory for entries moved in or out, created or deleted, but only creation events
 * are acted on, by logging the path.
 */
package com.bralevio.print.callback;

import android.os.FileObserver;
import android.util.Log;

import androidx.annotation.Nullable;

public class SDCardListener extends FileObserver {

    public SDCardListener(String path) {
        super(path, FileObserver.MOVED_FROM | FileObserver.MOVED_TO | FileObserver.CREATE | FileObserver.DELETE);
    }

    @Override
    public void onEvent(int event, @Nullable String path) {
        // The event is compared whole against CREATE, so a value carrying any extra flag bits
        // matches no case and is ignored.
        switch (event) {
            case FileObserver.CREATE:
                Log.e("TAG","CREATE---path:" + path);
                break;

        }
    }
}
