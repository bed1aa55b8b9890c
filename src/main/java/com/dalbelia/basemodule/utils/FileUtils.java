/*
 * File helpers of the file pickers: the folders where the phone, WeChat, QQ and DingTalk keep
 * received documents, the document MIME types, a recursive search that reports per folder and in
 * total, and small conversions (content Uri to a readable path, suffix, date text).
 */
package com.dalbelia.basemodule.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.dalbelia.basemodule.mode.FileBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileUtils {

    public interface OnFileQryCallback {
        /**
         * Every file found, after all folders are searched.
         */
        void onComplete(List<FileBean> fileBeanList);

        /**
         * The files found under one of the searched folders.
         */
        void onPathComplete(String path, List<FileBean> fileBeanList);
    }

    public static class FilePath {
        public static final String BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();

        public static List<String> getDirectoryWx() {
            return paths("Android/data/com.tencent.mm/MicroMsg/Download", "Download/WeiXin", "tencent/MicroMsg/Download");
        }

        public static List<String> getDirectoryQq() {
            return paths("Android/data/com.tencent.mobileqq/Tencent/QQfile_recv", "Tencent/QQfile_recv", "Download/QQ");
        }

        public static List<String> getDirectoryDd() {
            return paths("DingTalk", "Android/data/com.alibaba.android.rimet/files/Download");
        }

        /**
         * The chat folders plus the phone's own download, document and picture folders.
         */
        public static List<String> getDirectoryAll() {
            List<String> all = getDirectoryWx();
            all.addAll(getDirectoryQq());
            all.addAll(getDirectoryDd());
            all.addAll(paths(Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_DOCUMENTS,
                    Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES));
            return all;
        }

        private static List<String> paths(String... relative) {
            List<String> list = new ArrayList<>();
            for (String item : relative) {
                list.add(BASE_PATH + "/" + item);
            }
            return list;
        }
    }

    public static class FileMimeType {
        public static String[] getDocumentMimeType() {
            return new String[]{
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/vnd.ms-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "application/vnd.ms-powerpoint",
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                    "application/pdf",
                    "text/plain",
                    "application/epub+zip"};
        }
    }

    /**
     * Searches each folder, with its subfolders, for files whose name matches regex and contains
     * keyword (an empty keyword takes all). Runs on the calling thread: callers start it on their
     * own worker thread.
     */
    public static void searchFiles(Context context, String keyword, String regex, List<String> directories, OnFileQryCallback callback) {
        List<FileBean> all = new ArrayList<>();
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        for (String directory : directories) {
            List<FileBean> found = new ArrayList<>();
            collect(new File(directory), keyword == null ? "" : keyword, pattern, found);
            all.addAll(found);
            callback.onPathComplete(directory, found);
        }
        callback.onComplete(all);
    }

    private static void collect(File dir, String keyword, Pattern pattern, List<FileBean> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, keyword, pattern, out);
            } else if (file.getName().contains(keyword) && pattern.matcher(file.getName()).matches()) {
                out.add(new FileBean(file));
            }
        }
    }

    /**
     * The suffix the regex captures last, e.g. ".png" for "a.png" and "(.*)(\\.jpg|\\.png)$";
     * empty when the name does not match.
     */
    public static String getFileSuffix(String fileName, String regex) {
        if (fileName == null) return "";
        Matcher matcher = Pattern.compile(regex).matcher(fileName);
        return matcher.matches() ? matcher.group(matcher.groupCount()) : "";
    }

    public static String longToString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * A readable file path for the Uri: the path itself for file Uris, the media store's path when
     * it has one, else a copy in the cache folder under the document's own name.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataIndex >= 0 && !TextUtils.isEmpty(cursor.getString(dataIndex))
                        && new File(cursor.getString(dataIndex)).canRead()) {
                    return cursor.getString(dataIndex);
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) name = cursor.getString(nameIndex);
                if (name != null) name = new File(name).getName();
            }
        } catch (Exception e) {
            LogUtils.showLog(e.getMessage());
        }
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) name = System.currentTimeMillis() + "";
        File out = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.showLog(e.getMessage());
            return null;
        }
    }
}
