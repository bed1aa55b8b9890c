/*
 * Watches one directory for create, open and modify events. It passes the path of opened files to
 * a FileChangeCallback, and other events are received but ignored.
 */
package com.bralevio.print.service;

import android.os.FileObserver;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bralevio.print.callback.FileChangeCallback;

public class MyFileObserver extends FileObserver {
    private FileChangeCallback callback;
    private String parentPath;

    public MyFileObserver(String path, FileChangeCallback callback) {
        super(path, CREATE | OPEN | MODIFY);
        this.callback = callback;
        this.parentPath = path;
    }

    @Override
    public void onEvent(int event, @Nullable String path) {
        switch (event) {
            case OPEN:
                Log.d("TAG", "监听到打开的文件：" + path);
                if (callback != null) {
                    // The two parts are joined with no separator, so the watched path needs its
                    // own trailing separator.
                    callback.fileChange(parentPath + path);
                }
                break;
        }
    }
}
