/*
 * Static helpers for copying files, deleting folder contents, choosing an app storage folder,
 * reading a content URI's display name, hiding the soft keyboard and focusing views. The stream
 * copy relies on initFilePath to create parent folders and replace any existing target first.
 * Failures surface as a false result or a log line, never as an exception.
 */
package com.bralevio.printsupport.infra.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PrintUtils {

    /**
     * Returns false without creating the target if the source is missing, is a directory or is
     * unreadable. The target's parent folder is not created here, so a missing folder makes
     * FileOutputStream throw and the method returns false.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            File oldFile = new File(oldPath);
            if (!oldFile.exists() || !oldFile.isFile() || !oldFile.canRead()) {
                return false;
            }
            try (FileInputStream inStream = new FileInputStream(oldPath);
                 FileOutputStream fs = new FileOutputStream(newPath)) {
                byte[] buffer = new byte[1024];
                int byteread = 0; // 读取的字节数
                // read returns -1 only at end of stream, and only byteread bytes are written, so a
                // last partial chunk of, say, 300 of 1024 bytes leaves the stale buffer tail
                // unwritten.
                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                fs.flush();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean copyFile(InputStream inStream, String newPath) {
        try {
            // Creates missing parent folders and replaces any existing file at newPath with an
            // empty one before writing.
            PrintUtils.initFilePath(newPath, true);
            // The caller's stream is closed here, on success and on failure, so it cannot be reused.
            try (InputStream in = inStream;
                 FileOutputStream fs = new FileOutputStream(newPath)) {
                byte[] buffer = new byte[1024];
                int byteread = 0; // 读取的字节数
                while ((byteread = in.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                fs.flush();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 删除文件；若为文件夹则递归删除其中的文件（保留目录本身）
    public static boolean delFile(final File pPath) {
        // A null or missing path counts as success. Only files are deleted, so a folder tree keeps
        // all its subfolders, and the walk stops at the first failed delete, returning false with
        // later entries left in place.
        if (pPath != null && pPath.exists()) {
            if (!pPath.isDirectory()) {
                return pPath.delete();
            }
            File[] t = pPath.listFiles();
            // listFiles gives null when the folder cannot be listed, and that case is treated as
            // empty.
            if (t != null) {
                for (File value : t) {
                    boolean ret = delFile(value);
                    if (!ret) {
                        return false;
                    }
                }
            }
        }
        // Logged only when no delete failed, including for paths that did not exist.
        if (pPath != null) {
            Log.log("清除缓存：" + pPath.getAbsolutePath());
        }
        return true;
    }

    public static String getAppCachePath(Context context) {
        // Prefers the app-specific external Downloads folder, and falls back to the internal cache
        // folder when external storage is unavailable and this returns null.
        File file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (file != null) {
            return file.getAbsolutePath();
        }
        return context.getCacheDir().getAbsolutePath();
    }

    public static String getFileNameFromUri(Context context, Uri uri) {
        String result = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // The provider may not expose a display-name column, in which case getColumnIndex
                // gives -1 and the name stays null.
                if (columnIndex != -1) {
                    result = cursor.getString(columnIndex);
                }
            }
        } catch (Exception e) {
            Log.log("查询文件名失败", e);
        }
        if (result == null) {
            // Falls back to the last path segment, so a URI whose path ends in /docs/report gives
            // report. The result can still be null when the URI has no path.
            result = uri.getLastPathSegment();
        }
        return result;
    }

    /*
     * 隐藏软键盘
     * */
    public static void hideInputKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 初始化文件的目录
     *
     * @param fullPath     文件的绝对路径（包含文件名）
     * @param removeOldOne 是否删除旧的文件
     */
    public static void initFilePath(String fullPath, boolean removeOldOne) {
        File file = new File(fullPath);
        //如果父目录不存在，则创建
        File parentDir = file.getParentFile();
        if (null != parentDir && !parentDir.exists()) {
            boolean isSuccess = parentDir.mkdirs();
            Log.log("创建父文件夹 ---> " + parentDir.getAbsolutePath() + " --> " + isSuccess);
        }

        // With removeOldOne false an existing file is left untouched. With true it is deleted and
        // recreated empty, and each result is only logged.
        if (file.exists()) {
            if (!removeOldOne) {
                Log.log("文件已存在，不再重复创建 ---> " + file.getAbsolutePath());
                return;
            }
            boolean isSuccess = file.delete();
            Log.log("删除文件 ---> " + file.getAbsolutePath() + " --> " + isSuccess);
        }

        try {
            boolean isSuccess = file.createNewFile();
            Log.log("创建新文件 ---> " + file.getAbsolutePath() + " --> " + isSuccess);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void requestFocusable(View view) {
        if (view != null) {
            view.setFocusable(true);
            // Focusable in touch mode is set as well, because otherwise requestFocus would not
            // take effect while the device is in touch mode.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
    }
}
