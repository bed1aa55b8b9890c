/*
 * Static Android helpers for copying, deleting and saving local files, downloading over HTTP with
 * OkHttp, zipping and unzipping, and reading app assets. Single downloads go through downloadFile,
 * which reports progress and the result to a DownloadCallback. downloadFileList runs a list one
 * item at a time by chaining downloadFile calls through a shared wrapper callback kept in static
 * fields, so only one list can run at a time. downloadZipAndUnZip builds on downloadFile and
 * unZipFile, reusing an unpacked folder or a saved archive before it downloads. Most methods catch
 * their own IOException, print the stack trace and return false, null or a partial result.
 */
package com.dalbelia.basemodule.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import android.media.ImageReader;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @ClassName: DownloadUtils
 * @Description: 下载工具
 */

public class DownloadUtils {

    /**
     * The static fields below are shared by every downloadFileList call and are updated from
     * whatever thread delivers each completion, so a new list call resets the progress of one
     * already running.
     */
    private static int currDownloadIndex;                                       // 当前下载的索引
    private static DownloadCallback downloadCallback;                           // 下载回调（多文件下载，推荐使用getDownloadCallback()）
    /**
     * Lists are cleared at the start of each list download, and getSuccessDownloadList and
     * getFailDownloadList return these same instances, not copies.
     */
    private static final List<DownloadSet> successDownloadList = new ArrayList<>();  // 下载成功列表
    private static final List<DownloadSet> failDownloadList = new ArrayList<>();     // 下载失败列表

    /**
     * @param oldPath 源文件路径
     * @param newPath 目标文件路径
     * @Description: 复制文件
     */
    public static boolean copyFile(String oldPath, String newPath) {
        // Returns true only when the whole source was copied; a missing, non-regular or unreadable
        // source returns false before any target file is opened.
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

            // The stream overload copies and closes the source; an existing target is truncated by
            // the FileOutputStream constructor, not appended to.
            return copyFile(new FileInputStream(oldPath), newPath);    //读入原文件
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param inputStream inputStream
     * @param newPath     newPath
     * @Description: InputStream 数据重设文件
     */
    public static boolean copyFile(InputStream inputStream, String newPath) {
        // Reads the given stream to its end and overwrites newPath; the caller's stream is closed
        // here, on success and on failure.
        try (InputStream in = inputStream;
             FileOutputStream fileOutputStream = new FileOutputStream(newPath)) {
            byte[] buffer = new byte[1024];
            int byteRead;
            while (-1 != (byteRead = in.read(buffer))) {
                fileOutputStream.write(buffer, 0, byteRead);
            }
            fileOutputStream.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param oldPath 源文件夹路径
     * @param newPath 目标文件夹路径（不能在源文件夹内，文件夹不存在会自动创建）
     * @Description: 复制文件夹
     */
    public static boolean copyFolder(String oldPath, String newPath) {
        // Walks the source folder recursively, recreating each subfolder under newPath and copying
        // files byte for byte.
        try {
            File dir = new File(newPath);
            if (!dir.exists() && !dir.mkdirs()) {    // 如果文件夹不存在 则建立新文件夹
                Log.e("--Method--", "copyFolder: cannot create directory.");
                return false;
            }
            // list() returns null when oldPath is not a readable directory; that case creates
            // newPath and still returns true.
            String[] files = new File(oldPath).list();
            File temp;
            if (files != null) {
                for (String file : files) {
                    // Avoids a doubled separator when oldPath already ends with one, e.g. "/a/" +
                    // "x" gives "/a/x".
                    if (oldPath.endsWith(File.separator)) {
                        temp = new File(oldPath + file);
                    } else {
                        temp = new File(oldPath + File.separator + file);
                    }
                    if (temp.isDirectory()) {   //如果是子文件夹
                        // The subfolder call creates its own target directory through mkdirs at
                        // the top of this method.
                        if (!copyFolder(oldPath + "/" + file, newPath + "/" + file)) {
                            return false;
                        }
                    } else {
                        if (!temp.exists()) {
                            Log.e("--Method--", "copyFolder:  oldFile not exist.");
                            return false;
                        } else if (!temp.isFile()) {
                            Log.e("--Method--", "copyFolder:  oldFile not file.");
                            return false;
                        } else if (!temp.canRead()) {
                            Log.e("--Method--", "copyFolder:  oldFile cannot read.");
                            return false;
                        }
                        FileInputStream fileInputStream = new FileInputStream(temp);
                        FileOutputStream fileOutputStream = new FileOutputStream(newPath + "/" + temp.getName());
                        byte[] buffer = new byte[1024];
                        int byteRead;
                        while ((byteRead = fileInputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, byteRead);
                        }
                        fileInputStream.close();
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @Description: 获取默认本地存储地址
     */
    public static String getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * @param subPath 子文件夹名
     * @Description: 获取本地存储下的子文件夹路径，不存在则创建
     */
    public static String getExternalStorageDirectory(String subPath) {
        // Example: subPath "logs" gives "<external root>/logs"; mkdir creates one level only, so a
        // nested subPath whose parent is missing is not created, though the path is still
        // returned.
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + subPath;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            LogUtils.d("创建文件夹：" + dirPath + " --> " + dir.mkdir());
        }
        return dirPath;
    }

    /**
     * @param cacheFilePath 清除文件
     * @Description: 清除缓存文件
     */
    public static boolean delFile(File cacheFilePath) {
        // A path that does not exist counts as already cleared and returns true.
        if (cacheFilePath.exists()) {                   // 判断文件是否存在  
            // A directory's contents are deleted recursively, but the directory itself is kept;
            // only plain files reach delete().
            if (cacheFilePath.isDirectory()) {           // 判断是否是文件夹  
                File[] files = cacheFilePath.listFiles();      // 遍历文件夹下所有文件  
                if (files != null) {
                    for (File file : files) {
                        // Stops at the first child that cannot be removed and returns false,
                        // leaving the remaining children in place.
                        if (!delFile(file)) {
                            return false;
                        }                                       // 递归清除文件  
                    }
                }
            } else {
                return cacheFilePath.delete();
            }
        }
        LogUtils.showLog("清除缓存：" + cacheFilePath.getAbsolutePath());
        return true;
    }

    /**
     * @param downloadSet      下载集合
     * @param downloadCallback 下载回调
     * @Description: 单下载文件（异步）
     */
    public static void downloadFile(@NonNull DownloadSet downloadSet, DownloadCallback downloadCallback) {
        LogUtils.showLog("开始下载：" + downloadSet.getDownloadUrl());
        // getDownloadUrl maps a null URL to "", so a null or empty URL fails at once, on the
        // caller's thread, with no request made.
        if (TextUtils.isEmpty(downloadSet.getDownloadUrl())) {
            downloadCallback.complete(false, "下载地址为空", null, downloadSet);
        } else if (downloadSet.getDownloadUrl().startsWith(getExternalStorageDirectory())) {
            downloadCallback.complete(true, "", new File(downloadSet.getDownloadUrl()), downloadSet);
        } else {
            OkHttpClient httpClient = new OkHttpClient();
            Request request = new Request.Builder().url(downloadSet.getDownloadUrl()).build();
            // enqueue returns at once; both callbacks below run on an OkHttp worker thread, so
            // callers that touch UI must switch threads themselves.
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    e.printStackTrace();
                    downloadCallback.complete(false, "下载失败", null, downloadSet);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len;
                    FileOutputStream fos = null;
                    // Deletes any earlier file at savePath and creates an empty one before the
                    // body is read, so a failed download leaves an empty or partly written file.
                    initFilePath(downloadSet.getSavePath(), true);
                    try {
                        if (!response.isSuccessful()) {
                            response.close();
                            downloadCallback.complete(false, "下载失败", null, downloadSet);
                            return;
                        }
                        ResponseBody responseBody = response.body();
                        if (responseBody == null) {
                            downloadCallback.complete(false, "下载文件为空", null, downloadSet);
                            return;
                        }
                        is = responseBody.byteStream();
                        // contentLength is the size the server declared for the body and is used
                        // as the denominator for progress.
                        long total = responseBody.contentLength();
                        File savePathFile = new File(downloadSet.getSavePath());
                        fos = new FileOutputStream(savePathFile);
                        long sum = 0;
                        int progress;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Progress is the byte share times 100, e.g. 1024 of 4096 bytes gives
                            // 25; progress is sent once per chunk of up to 2 KB when the length is known.
                            if (total > 0) {
                                progress = (int) ((sum * 1.0f / total) * 100);
                                downloadCallback.progress(progress);
                            }
                        }
                        fos.flush();
                        downloadCallback.complete(true, "", savePathFile, downloadSet);
                    } catch (Exception e) {
                        // Any read or write error becomes a failed completion carrying the
                        // exception message; the streams are closed in the finally block either
                        // way.
                        downloadCallback.complete(false, e.getMessage(), null, downloadSet);
                    } finally {
                        try {
                            if (is != null) {
                                is.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException ignored) {
                        }
                    }
                }
            });
        }
    }

    /**
     * @param downloadSetList  下载地址集合 ：全路径
     * @param downloadCallback 下载回调
     * @Description: 多下载文件列表（异步，不能同步使用）
     */
    public static void downloadFileList(@NonNull List<DownloadSet> downloadSetList, DownloadListCallback downloadCallback) {
        // Resets the shared index and result lists for this run.
        currDownloadIndex = 0;
        successDownloadList.clear();
        failDownloadList.clear();
        // An empty list finishes immediately with two empty lists and no per-item callbacks.
        if (downloadSetList.size() == 0) {
            downloadCallback.completeAll(successDownloadList, failDownloadList);
            return;
        }
        // This wrapper is stored statically and passed to every downloadFile call, so each item's
        // completion drives the start of the next; items therefore run strictly in order, never in
        // parallel.
        DownloadUtils.downloadCallback = new DownloadCallback() {
            @Override
            public void complete(boolean success, String msg, File file, DownloadSet downloadSet) {
                if (success)
                    successDownloadList.add(downloadSet);
                else
                    failDownloadList.add(downloadSet);
                // Advances before computing progress, so progress counts finished items, e.g. the
                // second of four items reports 50.
                currDownloadIndex++;
                int progress = (int) ((currDownloadIndex * 1.0f / downloadSetList.size()) * 100);
                downloadCallback.progress(progress);
                downloadCallback.complete(success, msg, file, downloadSet);
                // Starts the next item from inside this completion; for items that complete
                // synchronously (empty or local URLs) this recurses on the current call stack.
                if (currDownloadIndex < downloadSetList.size())
                    downloadFile(downloadSetList.get(currDownloadIndex), getDownloadCallback());
                else
                    downloadCallback.completeAll(successDownloadList, failDownloadList);
            }

            // Byte progress of a single item is dropped here; the list caller only sees the
            // per-item percentage sent from complete.
            @Override
            public void progress(int progress) {
            }
        };
        // Index is 0 here, so this starts the first item.
        downloadFile(downloadSetList.get(DownloadUtils.currDownloadIndex), getDownloadCallback());     // 开始下载
    }

    /**
     * @param path       保存文件的地址
     * @param createFile true: 文件已存在时删除并重新创建，false：文件已存在时保留原文件
     * @Description: 初始化保存路径，自动创建文件夹及文件
     */
    public static void initFilePath(String path, boolean createFile) {
        // Ensures parent folders exist and leaves an empty file at path, or keeps an existing file
        // when createFile is false.
        File pFile = new File(path);
        File parentFile = pFile.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            boolean mkdirs = parentFile.mkdirs();
            LogUtils.d("创建父文件夹 ---> " + parentFile.getAbsolutePath() + " --> " + mkdirs);
        }
        if (pFile.exists()) {
            if (!createFile) {
                LogUtils.d("文件已存在，不再重复创建 ---> " + pFile.getAbsolutePath());
                return;
            }
            // With createFile true an existing file is deleted so the new one starts empty.
            boolean delete = pFile.delete();
            LogUtils.d("删除文件 ---> " + pFile.getAbsolutePath() + " --> " + delete);
        }
        try {
            // createNewFile returns false if the file still exists, e.g. when the delete above
            // failed; the result is only logged.
            boolean createNewFile = pFile.createNewFile();
            LogUtils.d("创建新文件 ---> " + pFile.getAbsolutePath() + " --> " + createNewFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * status tells success or failure; on failure file is null and message holds a reason, on
     * success message is empty.
     */
    public interface DownloadCallback {
        void complete(boolean status, String message, File file, DownloadSet downloadSet);

        void progress(int progress);
    }

    /**
     * @Description: 多文件下载接口回调
     */
    public interface DownloadListCallback extends DownloadCallback {
        /**
         * Called once after every item in the list has completed, with items split by result in
         * the order they finished.
         */
        void completeAll(List<DownloadSet> successSet, List<DownloadSet> failSet);
    }

    /**
     * @Description: 下载的URL及保存路径集合
     */
    public static class DownloadSet {
        /**
         * Stored as given; the instance getters below turn null into "", while getRawDownloadUrl
         * exposes the stored value.
         */
        private String downloadUrl;
        private String savePath;
        private Object data;

        public DownloadSet(String downloadUrl, String savePath) {
            this.downloadUrl = downloadUrl;
            this.savePath = savePath;
        }

        public DownloadSet(String downloadUrl, String savePath, Object data) {
            this.downloadUrl = downloadUrl;
            this.savePath = savePath;
            this.data = data;
        }

        /**
         * @Description: 获取原始下载地址（可能为null）
         */
        public static String getRawDownloadUrl(DownloadSet downloadSet) {
            return downloadSet.downloadUrl;
        }

        public Object getData() {
            return data;
        }

        /**
         * Returning "" instead of null lets downloadFile test emptiness with TextUtils.isEmpty and
         * call startsWith without a null check.
         */
        public String getDownloadUrl() {
            return downloadUrl == null ? "" : downloadUrl;
        }

        public String getSavePath() {
            return savePath == null ? "" : savePath;
        }
    }

    /**
     * @param saveSubUrl 保存文件的路径
     */
    public static boolean saveCameraImage(ImageReader imageReader, String saveSubUrl) {
        // Takes the newest image in the reader and drops older queued ones; the image is closed on
        // both the success and IOException paths.
        Image image = imageReader.acquireLatestImage();
        // Only plane 0 is written, byte for byte, from the buffer's current position to its limit,
        // with no re-encoding.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        try {
            LogUtils.showLog("拍照保存地址：" + saveSubUrl);
            File file = new File(saveSubUrl);
            if (file.exists()) {
                LogUtils.showLog("文件已存在,删除：" + file.delete());
            }
            LogUtils.showLog("新建文件：" + file.createNewFile());
            try (FileOutputStream output = new FileOutputStream(file);
                 FileChannel channel = output.getChannel()) {
                // A single channel write is used; the return value, the number of bytes written, is
                // not checked.
                channel.write(buffer);
            }
            image.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            image.close();
            return false;
        }
    }

    /**
     * @Description: Image（YUV）转换为Bitmap
     */
    public static Bitmap Image2Bitmap(Image image) {
        // Builds an NV21 byte array from the planes, encodes it to JPEG and decodes that JPEG into
        // a Bitmap.
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer yBuffer = planes[0].getBuffer();
        int ySize = yBuffer.remaining();
        byte[] nv21;
        // With three planes, the whole Y buffer is followed by the whole V buffer and then the
        // whole U buffer, each copied as it lies in its plane, row and pixel strides included.
        if (planes.length >= 3) {
            ByteBuffer uBuffer = planes[1].getBuffer();
            ByteBuffer vBuffer = planes[2].getBuffer();
            int uSize = uBuffer.remaining();
            int vSize = vBuffer.remaining();
            nv21 = new byte[ySize + uSize + vSize];
            yBuffer.get(nv21, 0, ySize);
            vBuffer.get(nv21, ySize, vSize);            // NV21：V 在前，U 在后
            uBuffer.get(nv21, ySize + vSize, uSize);
        } else {
            // With fewer than three planes only the luma bytes are copied, so the array is shorter
            // than NV21 needs for the stated width and height.
            nv21 = new byte[ySize];
            yBuffer.get(nv21, 0, ySize);
        }
        YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, image.getWidth(), image.getHeight(), null);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality 75 makes the result pass through lossy JPEG compression before decoding, so
        // pixel values differ slightly from the source.
        yuvImage.compressToJpeg(new Rect(0, 0, yuvImage.getWidth(), yuvImage.getHeight()), 75, outputStream);
        byte[] jpegBytes = outputStream.toByteArray();
        return BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length);
    }

    /**
     * @param bitmap       bitmap
     * @param saveSubUrl   保存文件的路径
     * @Description: 保存bitmap
     */
    public static boolean saveBitmap(Bitmap bitmap, String saveSubUrl) {
        // Clears any old file first so the PNG is written to a fresh empty file.
        initFilePath(saveSubUrl, true);
        try {
            FileOutputStream fos = new FileOutputStream(saveSubUrl);
            // PNG is lossless and Android ignores the quality argument for it, so 90 has no
            // effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @param string       string
     * @param saveSubUrl   保存文件的路径
     * @Description: 保存string
     */
    public static boolean saveString(String string, String saveSubUrl) {
        // Recreates the target empty and then writes the whole string in one write.
        initFilePath(saveSubUrl, true);
        File saveFile = new File(saveSubUrl);
        try {
            FileOutputStream fos = new FileOutputStream(saveFile);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            fos.write(string.getBytes());
            fos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @Description: 获取当前下载的索引
     */
    public static int getCurrDownloadIndex() {
        return currDownloadIndex;
    }

    /**
     * @param currDownloadIndex 重置下载索引
     * @Description: 设置当前下载索引
     */
    public static void setCurrDownloadIndex(int currDownloadIndex) {
        DownloadUtils.currDownloadIndex = currDownloadIndex;
    }

    /**
     * @Description: 获取下载回调
     */
    public static DownloadCallback getDownloadCallback() {
        // Returns the wrapper installed by the latest downloadFileList call, or null before any
        // list download.
        return downloadCallback;
    }

    /**
     * @Description: 获取下载成功列表
     */
    public static List getSuccessDownloadList() {
        return successDownloadList;
    }

    /**
     * @Description: 获取下载失败列表
     */
    public static List getFailDownloadList() {
        return failDownloadList;
    }

    /**
     * @Description: 转换asset文件
     */
    public static String asset2String(Context context, String assetFileName) {
        // Reads the asset line by line and joins lines with no separator, e.g. "a\nb" becomes
        // "ab"; on an IOException whatever was read so far is returned.
        StringBuilder sb = new StringBuilder();
        String str;
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(assetFileName)))) {
            while ((str = bf.readLine()) != null) {
                sb.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * @Description: 转换asset文件
     */
    public static Bitmap asset2Bitmap(Context context, String assetBitmapUrl) {
        // Returns null when the asset cannot be opened or BitmapFactory cannot decode it.
        AssetManager assetManager = context.getResources().getAssets();
        InputStream inputStream;
        Bitmap bitmap = null;
        try {
            inputStream = assetManager.open(assetBitmapUrl);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * @param assetFileName asset文件名
     * @param targetPath    目标文件路径
     * @Description: 将asset文件复制到指定路径（文件已存在则跳过）
     */
    public static void asset2Location(Context context, String assetFileName, String targetPath) {
        try {
            File targetFile = new File(targetPath);
            // Only copies when the target is missing, so an existing file, even an outdated one,
            // is kept as is.
            if (!targetFile.exists()) {
                initFilePath(targetPath, true);
                InputStream inputStream = context.getAssets().open(assetFileName);
                FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
                byte[] buffer = new byte[1024];
                int byteRead;
                // Loops while read returns a positive count; -1 at end of stream stops the copy.
                while ((byteRead = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, byteRead);
                }
                fileOutputStream.close();
                inputStream.close();
                LogUtils.showLog("资源文件已转移至指定目录：" + targetPath);
                return;
            }
            LogUtils.showLog("资源文件已存在：" + targetPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param path       解压路径
     * @param gotoPath   解压到指定位置
     * @param deleteZIP  true：解压完成后删除压缩包
     * @Description: 解压文件
     */
    public static boolean unZipFile(String path, String gotoPath, boolean deleteZIP) {
        // Same as the four-argument version with no per-file callback.
        return unZipFile(path, gotoPath, deleteZIP, null);
    }

    /**
     * @param path       解压路径
     * @param gotoPath   解压到指定位置
     * @param deleteZIP  true：解压完成后删除压缩包
     * @param iUnZipCall 每个文件解压完成后的回调
     * @Description: 解压文件
     */
    public static boolean unZipFile(String path, String gotoPath, boolean deleteZIP, IUnZipCall iUnZipCall) {
        Log.i("unZip", "解压文件: " + path);
        int BUFFERSIZE = 1024;
        InputStream is;
        ZipFile zipFile = null;
        try {
            File targetTop = new File(gotoPath);
            if (!targetTop.exists()) {
                Log.i("unZip", "父文件夹创建: " + gotoPath + " --> " + targetTop.mkdirs());
            }
            // The canonical form of the target folder, with "." and ".." resolved, is the
            // reference each entry's resolved path is compared against.
            String basePath = new File(gotoPath + File.separator).getCanonicalPath();
            // The trailing separator makes the prefix test match whole folder names, so
            // "/x/out2/f" does not count as being inside "/x/out".
            String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            zipFile = new ZipFile(path);
            for (Enumeration<?> entries = zipFile.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String destPath = gotoPath + File.separator + entry.getName();
                // Example: gotoPath "/x/out" and entry "../f" resolve to "/x/f", which fails the
                // test below.
                String canonicalDest = new File(destPath).getCanonicalPath();
                // An entry resolving outside gotoPath closes the zip and throws; the catch below
                // returns false, and entries already written before it stay on disk.
                if (!canonicalDest.equals(basePath) && !canonicalDest.startsWith(basePrefix)) {
                    zipFile.close();
                    throw new IOException("Zip entry is outside of the target directory: " + entry.getName());
                }
                Log.i("unZip", "name --> " + destPath);
                // Directory entries only create folders, with parents first, and never trigger the
                // callback.
                if (entry.isDirectory()) {
                    File childFile = new File(destPath);
                    File parentFile = childFile.getParentFile();
                    if (parentFile != null && !parentFile.exists()) {
                        if (parentFile.mkdirs()) {
                            Log.i("unZip", "父文件夹创建成功 --> " + parentFile.getAbsolutePath());
                        } else {
                            Log.i("unZip", "父文件夹创建失败 --> " + parentFile.getAbsolutePath());
                        }
                    }
                    if (!childFile.exists() && !childFile.mkdirs()) {
                        Log.i("unZip", "文件夹创建失败 --> " + destPath);
                    }
                } else {
                    // File entries are always written to a fresh empty file; an existing file is
                    // deleted and recreated, and its previous contents are replaced.
                    File targetFile = new File(destPath);
                    if (!targetFile.exists()) {
                        File parentFile = targetFile.getParentFile();
                        if (parentFile != null && !parentFile.exists()) {
                            Log.i("unZip", "创建父文件夹" + parentFile.mkdirs() + " --> " + parentFile.getAbsolutePath());
                        }
                        if (!targetFile.createNewFile()) {
                            Log.i("unZip", "文件创建失败 --> " + destPath);
                        }
                    } else {
                        Log.i("unZip", "文件已存在删除重新创建 --> " + targetFile.delete() + " " + targetFile.createNewFile() + " --> " + destPath);
                    }
                    try (BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(targetFile))) {
                        is = new BufferedInputStream(zipFile.getInputStream(entry));
                        int readLen;
                        byte[] buf = new byte[BUFFERSIZE];
                        while ((readLen = is.read(buf)) != -1) {
                            fos.write(buf, 0, readLen);
                        }
                    }
                    // Called once per extracted file, after its data is fully written, with the
                    // destination path.
                    if (iUnZipCall != null)
                        iUnZipCall.unZip(destPath);
                }
            }
            zipFile.close();
            // The archive is removed only when deletion is requested and its file name ends in
            // ".zip"; other names are left in place.
            if (deleteZIP && path != null) {
                File file = new File(path);
                if (file.exists() && file.getName().endsWith(".zip")) {
                    Log.i("unZip", "解压完成，删除压缩包 --> " + file.delete());
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }
        return false;
    }

    /**
     * 压缩文件
     *
     * @param zosPath     上级目录（例如：C:/test）
     * @param fileName    文件名（例如：demo/test.png）
     * @param zipOutputSteam 父目录下面的zip的字节码输出流
     * @throws Exception
     */
    private static void ZipFiles(String zosPath, String fileName, ZipOutputStream zipOutputSteam) throws Exception {
        // Adds fileName, a file or a whole folder, to the open stream; zosPath + fileName must
        // form the real path, so zosPath needs a trailing separator.
        if (zipOutputSteam == null) return;
        File file = new File(zosPath + fileName);
        if (file.isFile()) {
            // The entry name is fileName, the path below zosPath, so files in nested folders keep
            // their folder names in the archive.
            ZipEntry zipEntry = new ZipEntry(fileName);
            try (FileInputStream inputStream = new FileInputStream(file)) {
                zipOutputSteam.putNextEntry(zipEntry);
                int len;
                byte[] buffer = new byte[1024 * 1024];
                while ((len = inputStream.read(buffer)) != -1) {
                    zipOutputSteam.write(buffer, 0, len);
                }
                zipOutputSteam.closeEntry();
            }
        } else {
            // list() is null for a path that is neither a readable folder nor a file, and that
            // case is written as an empty folder entry too.
            String[] fileList = file.list();
            // 如果没有子文件, 则添加进去即可
            if (fileList == null || fileList.length <= 0) {
                // A trailing separator marks the entry as a folder in the archive.
                ZipEntry zipEntry = new ZipEntry(fileName + File.separator);
                zipOutputSteam.putNextEntry(zipEntry);
                zipOutputSteam.closeEntry();
            } else {
                // 如果有子文件, 遍历子文件
                for (String childName : fileList) {
                    // Recurses with the same base path and the child's path below it, e.g. base
                    // "/a/" and "demo" give base "/a/" with child "demo/x.png".
                    ZipFiles(zosPath, fileName + File.separator + childName, zipOutputSteam);
                }
            }
        }
    }

    /**
     * @param oriFilePath 原文件（例如：D:/test/demo/test.png）
     * @param zipFilePath 压缩包文件（D:/test/assets.zip）
     */
    public static void ZipFolder(File oriFilePath, File zipFilePath) {
        try {

            // An old archive is deleted; otherwise the folder that will hold the archive is
            // created if it is missing.
            if (zipFilePath.exists()) {
                boolean delete = zipFilePath.delete();
                LogUtils.d("删除文件：" + zipFilePath.getName() + " ---> " + delete);
            } else {
                // Splits the absolute path at its last separator, e.g. "/d/out/a.zip" gives the
                // folder "/d/out".
                int index = zipFilePath.getAbsolutePath().lastIndexOf(File.separator);
                String folderPath = zipFilePath.getAbsolutePath().substring(0, index);
                File file = new File(folderPath);
                if (!file.exists()) {
                    boolean mkdirs = file.mkdirs();
                    LogUtils.d("创建文件路径：" + folderPath + " ---> " + mkdirs);
                }
            }
            boolean status = zipFilePath.createNewFile();
            LogUtils.d("创建新文件：" + zipFilePath.getName() + " ---> " + status);
            try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFilePath))) {
                // Uses the source's parent folder as the base, so the top entry is the source's own
                // name, e.g. "/a/b/demo" is added as "demo".
                ZipFiles(oriFilePath.getParent() + File.separator, oriFilePath.getName(), zipOutputStream);
                // finish writes the zip central directory; any exception is printed and leaves a
                // partial archive file.
                zipOutputStream.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param url 包含文件名的URL
     * @return 文件名
     */
    public static String getUrlFileName(String url) {
        // Example: "a/b/c.png" gives "c.png"; a string with no "/" is returned whole because
        // lastIndexOf gives -1 and the substring starts at 0.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * @param url                请求下载压缩包路径
     * @param unZipTempPathName  解压压缩包存储内部文件夹名（外部下载文件夹名，如：.temp）
     * @param unZipPathName      压缩包解压内部文件夹名（外部解压文件夹名，如：unZip）
     * @Description: 下载并解压文件
     */
    public static void downloadZipAndUnZip(Activity activity, String url, String unZipTempPathName, String unZipPathName, DownloadZipCallback downloadZipCallback) {
        // Takes the text between the last "/" and the last ".zip", e.g. ".../res/pack.zip" gives
        // "pack"; this name is used both for the saved archive and for the expected unpacked
        // folder.
        String fileName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf(".zip"));
        // All paths are under the app's external Downloads folder returned by getPath.
        String externalStorageDirectory = getPath(activity);
        String externalUnZipTempDirectory = externalStorageDirectory + File.separator + unZipTempPathName;
        // The expected unpacked folder is unZipPathName/fileName, so it only appears if the
        // archive's own entries start with a folder named fileName.
        String externalUnZipPathFileName = externalStorageDirectory + File.separator + unZipPathName + File.separator + fileName;
        String externalUnZipFileName = externalStorageDirectory + File.separator + unZipPathName;
        File externalUnZipPathFile = new File(externalUnZipPathFileName);
        // An existing unpacked folder is reported as a success at once, on the caller's thread,
        // with no check of its contents.
        if (externalUnZipPathFile.exists()) {
            LogUtils.w("解压文件存在，直接进入：" + externalUnZipPathFileName);
            downloadZipCallback.success(externalUnZipPathFile);
        } else {
            String externalUnZipTempFileName = externalUnZipTempDirectory + File.separator + fileName;
            File externalUnZipTempFile = new File(externalUnZipTempFileName);
            // The archive is saved as unZipTempPathName/fileName without a ".zip" suffix, so the
            // deleteZIP step in unZipFile keeps it, and later calls find it here.
            if (externalUnZipTempFile.exists()) {
                LogUtils.w("压缩包存在，直接解压：" + externalUnZipTempFileName);
                // On an unzip failure this branch calls fail.
                boolean status = unZipFile(externalUnZipTempFileName, externalUnZipFileName, false);
                if (status) {
                    downloadZipCallback.success(externalUnZipPathFile);
                } else {
                    downloadZipCallback.fail();
                }
            } else {
                LogUtils.w("压缩包不存在，重新下载 " + url);
                // The dialog is shown here on the caller's thread, which must therefore be the UI
                // thread.
                ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.show();
                // The completion and progress callbacks run on an OkHttp worker thread, hence the
                // runOnUiThread calls below.
                downloadFile(new DownloadSet(url, externalUnZipTempDirectory + File.separator + fileName), new DownloadCallback() {
                    @Override
                    public void complete(boolean status, String message, File file, DownloadSet downloadSet) {
                        // Unzipping runs on the thread delivering this completion, before the
                        // result is passed to the UI thread; an archive that fails to unzip is deleted.
                        boolean unZipped = status && unZipFile(file.getAbsolutePath(), externalUnZipFileName, true); // 解压下载的压缩包
                        if (status && !unZipped) {
                            LogUtils.w("解压失败，删除压缩包：" + file.delete());
                        }
                        activity.runOnUiThread(() -> {
                            progressDialog.dismiss();
                            if (unZipped) {
                                progressDialog.dismiss();
                                downloadZipCallback.success(new File(externalUnZipPathFileName));
                            } else {
                                downloadZipCallback.fail();
                            }
                        });
                    }

                    @Override
                    public void progress(int progress) {
                        // Receives the byte percentage computed in downloadFile for this single
                        // archive.
                        activity.runOnUiThread(() -> progressDialog.setProgress(progress));
                    }
                });
            }
        }
    }

    /**
     * @Description: 获取下载地址
     */
    @NonNull
    public static String getPath(Context context) {
        // The app-specific external Downloads folder, which needs no storage permission on recent
        // Android versions.
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    /**
     * success receives the expected unpacked folder; fail is called when the download or the unzip
     * fails.
     */
    public interface DownloadZipCallback {
        void success(File file);

        void fail();
    }


    /**
     * Receives the destination path of each file just extracted by unZipFile.
     */
    public interface IUnZipCall {
        void unZip(String zipFilePath);
    }
}
