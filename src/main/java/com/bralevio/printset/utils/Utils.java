/*
 * Static helpers for the print module. They cover the app context held by CanonInit, view focus
 * and soft-keyboard control, and file work. The file helpers prepare target paths, copy from a
 * path or a stream in 1024-byte chunks, probe whether a file can be read, and delete trees
 * recursively. Failures are logged or printed and become false returns rather than thrown
 * exceptions.
 */
package com.bralevio.printset.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bralevio.printcanon.CanonInit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {

    public static Context getContext() {
        // Returns whatever CanonInit.appContext.get() holds; PrintCanonWifiChangeReceiver
        // registers its broadcast receiver on this context.
        return CanonInit.appContext.get();
    }

    public static void requestFocusable(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    public static void hideInputKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard without extra conditions; the view supplies the window token
        // of the window that owns the input.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Ensures an empty file exists at filePath. Missing parent folders are created first. An
     * existing file is kept when isCover is false, or deleted and recreated when it is true. An
     * IOException is only printed, so callers cannot tell whether creation failed.
     */
    public static void initFilePath(String filePath, boolean isCover) {
        File file = new File(filePath);
        File parentFile = file.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            boolean mkdirs = parentFile.mkdirs();
            LogUtils.showLog("创建父文件夹 ---> " + parentFile.getAbsolutePath() + " --> " + mkdirs);
        }
        if (file.exists()) {
            if (!isCover) {
                LogUtils.showLog("文件已存在，不再重复创建 ---> " + file.getAbsolutePath());
                return;
            }
            boolean delete = file.delete();
            LogUtils.showLog("删除文件 ---> " + file.getAbsolutePath() + " --> " + delete);
        }
        try {
            boolean newFile = file.createNewFile();
            LogUtils.showLog("创建新文件 ---> " + file.getAbsolutePath() + " --> " + newFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the source is missing, not a regular file or unreadable, or when any
     * exception occurs. The destination is truncated and overwritten, and its parent folder must
     * already exist, unlike in the stream overload.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            File oldFile = new File(oldPath);
            if (!oldFile.exists()) {
                Log.e("--Method--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Log.e("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }

            FileInputStream fileInputStream = new FileInputStream(oldPath);    //读入原文件
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(newPath);
                try {
                    byte[] buffer = new byte[1024];
                    int byteRead;
                    // read returns -1 at the end of the stream; writing only byteRead bytes keeps the last
                    // partial buffer from adding stale data.
                    while (-1 != (byteRead = fileInputStream.read(buffer))) {
                        fileOutputStream.write(buffer, 0, byteRead);
                    }
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
            } finally {
                fileInputStream.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Treats a file as encrypted when it cannot be opened or read, or when it is empty. A missing
     * file gives false, and a read of -1 bytes or an IOException gives true. Only the first 1024
     * bytes are read, and their content is not inspected.
     */
    public static boolean isFileEncrypted(String path) {
        File file = new File(path);
        if (!file.exists())
            return false;
        try {
            // 尝试以普通模式打开
            FileInputStream fis = new FileInputStream(file);
            try {
                // 尝试读取文件内容
                byte[] buffer = new byte[1024];
                int read = fis.read(buffer);

                // 如果能够读取到内容，说明文件未加密
                return read <= 0;
            } finally {
                fis.close();
            }

        } catch (IOException e) {
            // 如果出现异常，说明文件可能被加密
            return true;
        }
    }

    /**
     * Copies the whole stream to newPath after initFilePath creates the parent folders and
     * recreates the file. The caller's input stream is closed whether or not the copy succeeds.
     */
    public static boolean copyFile(InputStream inputStream, String newPath) {
        try {
            initFilePath(newPath, true);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(newPath);
                try {
                    byte[] buffer = new byte[1024];
                    int byteRead;
                    while (-1 != (byteRead = inputStream.read(buffer))) {
                        fileOutputStream.write(buffer, 0, byteRead);
                    }
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
            } finally {
                inputStream.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes depth-first and stops with false at the first failure. A directory's own entry is
     * never deleted, so nested folders remain as empty directories while true is returned.
     */
    public static boolean delFile(File dir) {
        if (dir.exists()) {
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (!delFile(file)) {
                            return false;
                        }
                    }
                }
            } else {
                // For a plain file the result is the outcome of delete(), and nothing is logged.
                return dir.delete();
            }
        }
        // Reached for directories and for paths that do not exist, and both count as success.
        LogUtils.showLog("清除缓存：" + dir.getAbsolutePath());
        return true;
    }

}
