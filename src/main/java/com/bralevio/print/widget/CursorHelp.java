/*
 * Finds files whose names end in given extensions, either by walking the file system under given
 * paths or by querying the MediaStore files table, and turns each hit into an unchecked PickerBean
 * with its name, formatted modification date, absolute path and an icon chosen from its type. The
 * instance searchFiles methods run on the caller's thread and report through OnFileCallBack:
 * onFailed for each missing path, onNext with each path's hits, then one onComplete with
 * everything. The static queryDirectorys runs one MediaStore query per type and directory on a
 * worker thread and posts every callback through the context, which must be an Activity.
 */
package com.bralevio.print.widget;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.bralevio.print.utils.FileTypeUtil;

import com.bralevio.picker.bean.PickerBean;
import com.bralevio.print.callback.OnFileCallBack;

import com.bralevio.print.callback.FileListCallback;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 根据拓展名查找文件
 **/
public class CursorHelp {

    /**
     * 获取设备中不同类型文件集合
     *
     * @param path     文件路径
     * @param fileType 后缀名
     * @param back     返回文件集合
     */
    public void searchFiles(String searchKey,List<String> path, List<String> fileType, OnFileCallBack<List<PickerBean>> back) {
        // A null path list fails at once; onComplete is then never called.
        if (path == null) {
            if (back != null) back.onFailed("没查找到任何文件!");
            return;
        }
        // The types become one pattern for FileTypeUtil.matchType, e.g. ["PDF", "doc"] gives
        // "(.*)(pdf|doc)$".
        String fileTypeRegex = setFileTypes(fileType);
        List<PickerBean> appRecords = new ArrayList<>();
        for (String p: path) {
            // queryFiles has already sent onNext or onFailed for this path, so the final
            // onComplete carries the union of every earlier onNext list.
            List<PickerBean> appList = queryFiles(searchKey,p, fileTypeRegex, back);
            appRecords.addAll(appList);
        }
        if (back != null) back.onComplete(appRecords);
    }


    /**
     * Unlike the list overload, path is not checked for null, and fileType is passed unchanged to
     * FileTypeUtil.matchType, playing the role of the setFileTypes output.
     */
    public void searchFiles(String searchKey, @NonNull List<String> path, String fileType, OnFileCallBack<List<PickerBean>> back) {
        List<PickerBean> appRecords = new ArrayList<>();
        for (String p: path) {
            List<PickerBean> appList = queryFiles(searchKey,p, fileType, back);
            appRecords.addAll(appList);
        }
        if (back != null) back.onComplete(appRecords);
    }


    /**
     * 获取设备中不同类型文件
     *
     * @param path     文件路径
     * @param fileType 后缀名
     * @param back     返回文件集合
     */
    public List<PickerBean> queryFiles(String searchKey, String path, String fileType, OnFileCallBack<List<PickerBean>> back) {
        // A new accumulator per path, so each onNext list holds only that path's hits.
        List<PickerBean> appRecords = new ArrayList<>();
        File file = new File(path);
        if (!file.exists()) {
            // A missing path reports failure and returns an empty list, so the caller's addAll
            // still works.
            if (back != null) back.onFailed(file + "没查找到任何文件!");
            return appRecords;
        }
        // getPickerBean fills and returns appRecords itself; the exists check above means it never
        // returns null here.
        List<PickerBean> appList = getPickerBean(searchKey,file,fileType,appRecords);
        if (back != null) back.onNext(appList);
        return appList;
    }

    /**
     * Depth-first walk that adds matches to the shared appRecords and returns that same list; it
     * returns null only when the file does not exist.
     */
    private List<PickerBean> getPickerBean(String searchKey,File file,String fileType,List<PickerBean> appRecords) {
        if (!file.exists()) return null;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles gives null for a directory that cannot be read; that directory is skipped
            // and the walk goes on.
            if (files != null) {
                for (File childFile : files) {
                    getPickerBean(searchKey,childFile,fileType,appRecords);
                }
            }
        } else {
            // The matchType result is both the hit test (empty means no match) and the key for the
            // icon.
            String uniqueChecks = FileTypeUtil.matchType(file.getName(), fileType);

            if (!TextUtils.isEmpty(searchKey)){
                // With a search key the name must also contain it, and String.contains is
                // case-sensitive: key "rep" does not match "Report.pdf".
                if (!TextUtils.isEmpty(uniqueChecks) && file.getName().contains(searchKey)) {
                    PickerBean record = new PickerBean();
                    record.setCheck(false);
                    record.setFileName(file.getName());
                    record.setFileDate(FileTypeUtil.formatDate(file.lastModified()));
                    record.setFilePath(file.getAbsolutePath());
                    record.setFileIcon(FileTypeUtil.getIcon(uniqueChecks));
                    appRecords.add(record);
                }
            }else {
                if (!TextUtils.isEmpty(uniqueChecks)) {
                    PickerBean record = new PickerBean();
                    record.setCheck(false);
                    record.setFileName(file.getName());
                    record.setFileDate(FileTypeUtil.formatDate(file.lastModified()));
                    record.setFilePath(file.getAbsolutePath());
                    record.setFileIcon(FileTypeUtil.getIcon(uniqueChecks));
                    appRecords.add(record);
                }
            }
        }
        return appRecords;
    }

    // Doubles single quotes so the value can sit inside a SQL string literal
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Builds a WHERE clause on the DATA (full path) column whose placeholder is bound by
     * queryDirectory to the directory prefix.
     */
    private static String getSelection(String searchKey,String fileType) {
        String selection = "";
        if (!TextUtils.isEmpty(searchKey)) {
            // The type is matched at the end of the path and the key anywhere before it, e.g. key
            // "abc", type "pdf" gives DATA like '%abc%pdf' AND DATA like ?.
            selection = MediaStore.Files.FileColumns.DATA + " like '%" + escapeQuotes(searchKey) + "%" + (TextUtils.isEmpty(fileType) ? "" : escapeQuotes(fileType)) + "'" + " AND " + MediaStore.Files.FileColumns.DATA + " like ?";
        } else {
            // Without a key only the suffix is tested; with an empty type as well, the first term
            // is '%' and matches every path.
            selection = MediaStore.Files.FileColumns.DATA + " like '%" + (TextUtils.isEmpty(fileType) ? "" : escapeQuotes(fileType)) + "'" + " AND " + MediaStore.Files.FileColumns.DATA + " like ?";
        }
        Log.e("TAG", selection);
        return selection;
    }

    /**
     * 根据类型查询文件
     */
    @Deprecated
    public static void queryAll(Context context, String fileName, List<String> fileType, FileListCallback back) {
        List<PickerBean> appRecords = new ArrayList<>();
        Uri tableUri = MediaStore.Files.getContentUri("external");
        // 获取DATA字段（完整路径名）
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE};
        String selection = "";
        for (int i = 0; i < fileType.size(); i++) {
            if (i != 0) {
                selection += " OR ";
            }
            // Two types "pdf" and "doc" with fileName "a" give DATA LIKE '%a%pdf' OR DATA LIKE
            // '%a%doc'.
            selection = selection + MediaStore.Files.FileColumns.DATA + " LIKE '%" + escapeQuotes(fileName) + "%" + escapeQuotes(fileType.get(i)) + "'";
        }
        String[] selectionArgs = null;
        // Ascending by modification time; the loop below walks from the last row, so the list
        // comes out newest first.
        String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED;
        final Cursor cursor = context.getContentResolver().query(tableUri, projection, selection, selectionArgs, sortOrder);
        // A null cursor sends the failure to the UI thread and skips onComplete.
        if (cursor == null) {
            Log.e("TAG", "Cursor为空");
            ((Activity) context).runOnUiThread(() -> {
                if (back != null) back.onFaild("Cursor为空");
            });
            return;
        }

        if (cursor.moveToLast()) {
            do {
                String path = cursor.getString(0);
                File file = new File(path);
                // Index rows can name files that no longer exist, and the files table also lists
                // directories; both are skipped.
                if (!file.exists()) continue;
                if (file.isDirectory()) continue;
                PickerBean record = new PickerBean();
                record.setCheck(false);
                record.setFileName(file.getName());
                record.setFileDate(FileTypeUtil.formatDate(file.lastModified()));
                record.setFilePath(file.getAbsolutePath());
                record.setFileIcon(FileTypeUtil.getIcon(FileTypeUtil.getExtension(file.getName())));
                appRecords.add(record);
            } while (cursor.moveToPrevious());
        }
        // The cursor is closed before the result is posted, as the beans no longer need it.
        cursor.close();
        ((Activity) context).runOnUiThread(() -> {
            if (back != null) back.onComplete(appRecords);
        });
    }


    /**
     * 查询目录下的所有文件
     */
    private static List<PickerBean> queryDirectory(Context context, String fileName, String directory, String fileType) {
        List<PickerBean> appRecords = new ArrayList<>();
        Uri tableUri = MediaStore.Files.getContentUri("external");
        String selection = getSelection(fileName,fileType);
        // LIKE with a trailing % is a prefix match; the directory gets a trailing separator so
        // "/x/Download" does not match paths under "/x/Download2".
        String[] selectionArgs = new String[]{(directory.endsWith(File.separator) ? directory : directory + File.separator) + "%"}; // 仅查询指定目录下的文件
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE};

        // No sort order is given, so row order is the provider's; queryFile sorts the combined
        // list afterwards.
        Cursor cursor = context.getContentResolver().query(tableUri, projection, selection, selectionArgs, null);
        if (cursor == null) {
            Log.e("TAG", "Cursor为空");
            return appRecords;
        }
        // Walks from the last row backward, as queryAll does; rows for missing files and
        // directories are dropped.
        if (cursor.moveToLast()) {
            do {
                String path = cursor.getString(0);
                File file = new File(path);
                if (!file.exists()) continue;
                if (file.isDirectory()) continue;
                PickerBean record = new PickerBean();
                record.setCheck(false);
                record.setFileName(file.getName());
                record.setFileDate(FileTypeUtil.formatDate(file.lastModified()));
                record.setFilePath(file.getAbsolutePath());
                record.setFileIcon(FileTypeUtil.getIcon(FileTypeUtil.getExtension(file.getName())));
                appRecords.add(record);
            } while (cursor.moveToPrevious());
        }
        Log.e("TAG", "执行关闭");
        cursor.close();
        return appRecords;
    }

    /**
     * Validates paths on the caller's thread, then runs every query on a new thread because
     * content resolver queries block.
     */
    public static void queryDirectorys(Context context, String fileName, List<String> fileType, List<String> paths, OnFileCallBack<List<PickerBean>> listener) {
        if (paths != null && paths.size() > 0) {
            new Thread(){
                @Override
                public void run() {
                    List<PickerBean> appRecords = new ArrayList<>();
                    for (String path : paths) {
                        File dir = new File(path);
                        if (dir.exists() && dir.isDirectory()){
                            // The query runs on the worker thread; only the list handoff and
                            // callback are posted to the UI thread.
                            List<PickerBean> fileList = queryFileList(context,fileName,path,fileType,listener);
                            ((Activity) context).runOnUiThread(()->{
                                // appRecords is only touched in posted runnables, so all changes
                                // happen on the UI thread.
                                appRecords.addAll(fileList);
                                if (listener != null) listener.onNext(fileList);
                            });
                        }else {
                            ((Activity) context).runOnUiThread(()->{
                                if (listener != null) listener.onFailed("目录:" + path+"不存在或者不是目录");
                            });
                        }
                    }
                    ((Activity) context).runOnUiThread(()->{
                        if (listener != null) listener.onComplete(appRecords);
                    });
                }
            }.start();

        } else {
            // An empty or null path list fails synchronously on the caller's thread, with no
            // worker thread started.
            if (listener != null) listener.onFailed("paths 目录不能为空");
        }
    }


    public static List<PickerBean> queryFileList(Context context, String fileName, String path, List<String> fileType, OnFileCallBack<List<PickerBean>> listener) {
        return queryFile(context,fileName, path, fileType,listener);
    }

    // 遍历文件夹下的所有文件
    private static List<PickerBean> queryFile(Context context,String fileName, String path, @NonNull List<String> fileType, OnFileCallBack<List<PickerBean>> listener) {
        List<PickerBean> list = new ArrayList<>();
        // One MediaStore query per type, concatenated; an empty or null list runs a single query
        // with an empty type, which accepts any extension.
        if (fileType != null && fileType.size() > 0) {
            for (String checkType : fileType) {
                List<PickerBean> pickerBeans = queryDirectory(context,fileName, path, checkType);
                list.addAll(pickerBeans);
            }
        } else {
            List<PickerBean> pickerBeans = queryDirectory(context, fileName, path, "");
            list.addAll(pickerBeans);
        }
        // Sorts by PickerBean's natural ordering, since each per-type query returns its own order.
        if (list.size() > 0) Collections.sort(list);
        return list;
    }

    /**
     * 设置类型
     */
    public String setFileTypes(List<String> fileType) {
        StringBuilder fileTypeRegex = new StringBuilder();
        fileTypeRegex.append("(.*)");
        fileTypeRegex.append("(");
        for (int i = 0; i < fileType.size(); i++) {
            fileTypeRegex.append(fileType.get(i).toLowerCase());
            if (i < fileType.size() - 1) {
                fileTypeRegex.append("|");
            }
        }
        fileTypeRegex.append(")");
        fileTypeRegex.append("$");
        return fileTypeRegex.toString();
    }

}
