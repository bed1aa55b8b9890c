/*
 * Copies files supplied by callers into a private print_spool folder under the app's files
 * directory, naming each copy by request id. The copy goes first to a .spool.tmp file and is then
 * renamed, after a free-space check that adds a fixed margin to the file size. Delete methods only
 * remove files whose paths resolve inside the spool folder or the app's cache folders. The orphan
 * sweep removes temp files older than 30 minutes and unlisted spool files older than an hour. One
 * shared instance serves callers, and the async variants hand work to PrintDispatcher's IO
 * executor.
 */
package com.bralevio.printsupport.execution.spool;

import android.content.Context;
import android.os.StatFs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.R;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.utils.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * 打印输入文件假脱机管理器。
 * <p>
 * 负责将外部传入的文件拷贝（假脱机）到应用内部存储 Files 目录下的假脱机目录，
 * 并提供安全的缓存清理和磁盘容量校验功能。
 */
public final class PrintSpoolManager {

    private static final String SPOOL_DIR_NAME = "print_spool";
    /**
     * The margin is 10 MiB, added to the source size before comparing with free space.
     */
    private static final long SAFETY_STORAGE_MARGIN_BYTES = 10 * 1024 * 1024L; // 保底 10MB 磁盘安全冗余空间

    /**
     * volatile lets a thread that skips the lock see a fully built instance under double-checked
     * locking.
     */
    private static volatile PrintSpoolManager INSTANCE;

    private PrintSpoolManager() {
    }

    /**
     * 获取全局单例管理器实例。
     */
    public static PrintSpoolManager getInstance() {
        if (INSTANCE == null) {
            synchronized (PrintSpoolManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (INSTANCE == null) {
                    INSTANCE = new PrintSpoolManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 提取文件后缀名。
     */
    @NonNull
    public static String getFileExtension(@NonNull String path) {
        int lastDot = path.lastIndexOf('.');
        int slash = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        // The dot must come after the last separator and not be the final character: "/a/b.pdf"
        // gives "pdf", while "/a.b/c" and "b." give "".
        if (lastDot > slash && lastDot < path.length() - 1) {
            return path.substring(lastDot + 1);
        }
        return "";
    }

    /**
     * 以流的方式逐块拷贝文件，作为重命名失败时的退守方案。
     */
    private void copyFileFallback(File src, File dest) throws IOException {
        // Try-with-resources closes both streams whether the copy succeeds or throws; the 16 KiB
        // buffer matches the one in prepareSpoolFile.
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new BufferedOutputStream(new FileOutputStream(dest))) {
            byte[] buf = new byte[16 * 1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
        }
    }

    /**
     * 获取应用内部私有存储区（Files 目录）的可用空闲剩余磁盘字节数。
     */
    private long getAvailableBytes(Context context) {
        try {
            File internalDir = context.getFilesDir();
            // Any failure reports Long.MAX_VALUE, so the space check in prepareSpoolFile then
            // always passes.
            return new StatFs(internalDir.getAbsolutePath()).getAvailableBytes();
        } catch (Throwable e) {
            // 降级兜底返回默认充足大小
            return Long.MAX_VALUE;
        }
    }

    /**
     * 获取假脱机文件存放目录。
     */
    @NonNull
    public File getSpoolDir(@NonNull Context context) {
        File spoolDir = new File(context.getFilesDir(), SPOOL_DIR_NAME);
        if (!spoolDir.exists()) {
            // The folder is created on first use; every spool path in this class is built from
            // this method.
            spoolDir.mkdirs();
        }
        return spoolDir;
    }

    /**
     * 判断指定的文件路径是否位于本管理器内部的假脱机目录中。
     */
    public boolean isSpooled(@NonNull Context context, @Nullable String path) {
        if (path == null || path.trim().isEmpty()) {
            return false;
        }
        try {
            // Canonical paths resolve ".." and symbolic links before the prefix test; if that
            // fails, the raw path is compared with the folder's absolute path.
            String spoolDirPath = getSpoolDir(context).getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            return targetPath.startsWith(spoolDirPath);
        } catch (IOException e) {
            return path.startsWith(getSpoolDir(context).getAbsolutePath());
        }
    }

    /**
     * 删除当前任务在物理目录下的单个内部缓存解析镜像文件。
     *
     * @param context 应用上下文。
     * @param path    待清理的缓存目标物理路径。
     * @return 文件位于假脱机目录或缓存目录中、存在且删除成功时返回 true，否则返回 false。
     */
    public boolean deleteJobCacheFile(@NonNull Context context, @Nullable String path) {
        if (path == null || path.trim().isEmpty()) {
            return false;
        }
        // Spool files go through the stricter spool delete; any other file is deleted only if its
        // canonical path is under the internal or external cache folder, so files elsewhere are
        // never removed.
        if (isSpooled(context, path)) {
            return deleteSpoolFile(context, path);
        }
        try {
            File file = new File(path);
            String targetPath = file.getCanonicalPath();
            boolean inInternalCache = context.getCacheDir() != null && targetPath.startsWith(context.getCacheDir().getCanonicalPath());
            boolean inExternalCache = context.getExternalCacheDir() != null && targetPath.startsWith(context.getExternalCacheDir().getCanonicalPath());
            if (inInternalCache || inExternalCache) {
                if (file.exists()) {
                    boolean deleted = file.delete();
                    Log.log("Deleted cached job file: " + path + ", success: " + deleted);
                    return deleted;
                }
            }
        } catch (Throwable e) {
            Log.log("deleteJobCacheFile check failed: " + e.getMessage());
        }
        return false;
    }

    /**
     * 删除单个假脱机源文件。仅删除位于假脱机目录中的文件，确保不影响用户外部源文件。
     *
     * @param context 应用上下文。
     * @param path    待清理的文件物理路径。
     * @return 删除是否成功。
     */
    public boolean deleteSpoolFile(@NonNull Context context, @Nullable String path) {
        if (path == null || path.trim().isEmpty()) {
            return false;
        }
        // The check is repeated because this method is public and can be called directly with any
        // path.
        if (!isSpooled(context, path)) {
            Log.log("deleteSpoolFile ignored: path is not in spool directory: " + path);
            return false;
        }
        File file = new File(path);
        if (file.exists()) {
            boolean deleted = file.delete();
            Log.log("Deleted spool file: " + path + ", success: " + deleted);
            return deleted;
        }
        return false;
    }

    /**
     * 异步安全删除单个假脱机源文件。
     *
     * @param context 应用上下文。
     * @param path    待清理的假脱机文件路径。
     */
    public void deleteSpoolFileAsync(@NonNull Context context, @Nullable String path) {
        if (path == null || path.trim().isEmpty()) {
            return;
        }
        // The method returns before the delete runs, and the delete's result is discarded.
        PrintDispatcher.getInstance().executeIO(() -> deleteSpoolFile(context, path));
    }

    /**
     * 扫描并清理滞留在假脱机缓存目录中的所有无主孤儿文件或过期临时文件。
     *
     * @param context     应用上下文。
     * @param activePaths 当前处于活跃等待或打印中的任务文件路径集合，这些文件不会被删除。
     */
    public void cleanOrphanFiles(@NonNull Context context, @NonNull Collection<String> activePaths) {
        File spoolDir = getSpoolDir(context);
        File[] files = spoolDir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }

        // Active paths are canonicalised the same way as the folder's files so the set lookups
        // match; blank entries are skipped.
        Set<String> activeCanonicalPaths = new HashSet<>();
        for (String path : activePaths) {
            if (path != null && !path.trim().isEmpty()) {
                try {
                    activeCanonicalPaths.add(new File(path).getCanonicalPath());
                } catch (IOException e) {
                    activeCanonicalPaths.add(new File(path).getAbsolutePath());
                }
            }
        }

        final long now = System.currentTimeMillis();
        for (File file : files) {
            // Subfolders are never entered or deleted.
            if (file.isDirectory()) {
                continue;
            }

            String fileName = file.getName();
            // Temp files are judged by age alone and never checked against the active list.
            if (fileName.endsWith(".spool.tmp")) {
                // 清理超过 30分钟 没被清理的零散暂存断残片
                if (now - file.lastModified() > 30 * 60 * 1000L) {
                    boolean deleted = file.delete();
                    Log.log("清理遗留的临时假脱机碎片: " + file.getName() + ", 结果=" + deleted);
                }
                continue;
            }

            try {
                String canonicalPath = file.getCanonicalPath();
                // An unlisted file last modified 90 minutes ago is deleted; one modified 45
                // minutes ago is kept until a later sweep.
                if (!activeCanonicalPaths.contains(canonicalPath)) {
                    // 不在活跃请求中的物理碎片，若已存在超过 1小时 无人问津，清理之以释放磁盘
                    if (now - file.lastModified() > 60 * 60 * 1000L) {
                        boolean deleted = file.delete();
                        Log.log("清理无主假脱机孤儿文件: " + file.getName() + ", 结果=" + deleted);
                    }
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 在后台静默触发孤儿文件清理，不阻塞调用线程。
     */
    public void cleanOrphanFilesAsync(@NonNull Context context, @NonNull Collection<String> activePaths) {
        // The collection is read later on the IO thread, so callers must not change it after this
        // call.
        PrintDispatcher.getInstance().executeIO(() -> cleanOrphanFiles(context, activePaths));
    }

    /**
     * 校验假脱机或原始文件是否物理有效、可读取且可用。
     *
     * @param path 待校验的文件路径。
     * @return 若文件存在、可读并且大小大于 0，则返回 true。
     */
    public boolean isSpoolFileValid(@Nullable String path) {
        if (path == null || path.trim().isEmpty()) {
            return false;
        }
        File file = new File(path);
        // A zero-length file counts as invalid, as does a folder or an unreadable file.
        return file.exists() && file.isFile() && file.canRead() && file.length() > 0;
    }

    /**
     * 将外部输入文件拷贝（假脱机）到内部的 {filesDir}/print_spool/ 目录下。
     * 若原文件即为目标假脱机文件且非空则直接返回其路径，否则进行复制。
     * 复制时采用“临时文件(.spool.tmp) -> 重命名”机制，确保不会产生残缺文件。
     *
     * @param context      应用上下文。
     * @param requestId    当前任务 ID。
     * @param originalPath 原始输入源文件路径。
     * @return 转存后的可读绝对路径。若空间不足等将抛出 {@link PrintException}。
     */
    @NonNull
    public String prepareSpoolFile(@NonNull Context context, @NonNull String requestId, @NonNull String originalPath) throws PrintException {
        File originalFile = new File(originalPath);
        // A missing, non-regular or unreadable source fails at once, before anything is created in
        // the spool folder.
        if (!originalFile.exists() || !originalFile.isFile() || !originalFile.canRead()) {
            throw new PrintException(ErrorCode.PRINT_DOCUMENT_NOT_FIND,
                    context.getString(R.string.printsupport_print_code_not_support_document)
                            + " (File not accessible: " + originalPath + ")");
        }

        File spoolDir = getSpoolDir(context);
        String ext = getFileExtension(originalPath);
        // "job42" with "/x/a.pdf" gives "job42.pdf", and a source without an extension gives
        // "job42"; reusing a request id replaces its earlier spool file.
        String spoolFileName = ext.isEmpty() ? requestId : requestId + "." + ext;
        File targetFile = new File(spoolDir, spoolFileName);

        // 原文件即为目标假脱机文件且非空时，直接返回，防止无谓占用
        try {
            // When the caller passes a path that is already this job's spool file and it is
            // non-empty, nothing is copied; if canonicalisation fails, the copy goes ahead.
            if (originalFile.getCanonicalPath().equals(targetFile.getCanonicalPath())) {
                if (targetFile.exists() && targetFile.length() > 0) {
                    Log.log("Document already spooled for job " + requestId + ": " + targetFile.getAbsolutePath());
                    return targetFile.getAbsolutePath();
                }
            }
        } catch (IOException ignored) {
        }

        // 检查磁盘可用空间大小，预防溢出风险，预留 10MB 硬防护安全空间
        long requiredBytes = originalFile.length() + SAFETY_STORAGE_MARGIN_BYTES;
        // A 5 MiB source needs at least 15 MiB free, or the call throws before writing.
        long availableBytes = getAvailableBytes(context);
        if (availableBytes < requiredBytes) {
            throw new PrintException(ErrorCode.PRINT_IO_ERROR, "Insufficient storage space for print spooling: need " + requiredBytes + " bytes, but only " + availableBytes + " available");
        }

        // 采用先写入 .spool.tmp 临时文件的方式复制，成功后再安全重命名的策略
        File tempSpoolFile = new File(spoolDir, requestId + ".spool.tmp");
        // A leftover temp file with the same request id is removed, so the copy starts from an
        // empty file.
        if (tempSpoolFile.exists()) {
            tempSpoolFile.delete();
        }

        try (InputStream in = new FileInputStream(originalFile);
             OutputStream out = new BufferedOutputStream(new FileOutputStream(tempSpoolFile))) {
            byte[] buf = new byte[16 * 1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
        } catch (IOException e) {
            // 拷贝失败时清理已残留的临时文件，防范设备磁盘被逐渐耗尽
            if (tempSpoolFile.exists()) {
                tempSpoolFile.delete();
            }
            throw new PrintException(ErrorCode.PRINT_IO_ERROR, "Failed to copy file to spool directory: " + e.getMessage(), e);
        }

        // 重命名（替换）为正式文件名，确保其是一个完整、完好的拷贝体
        if (targetFile.exists()) {
            // The target is removed first because File.renameTo may fail when the destination
            // already exists on some platforms.
            targetFile.delete();
        }
        // If the rename fails, the temp file is copied onto the target, and the temp file is
        // deleted whether that copy succeeds or not.
        if (!tempSpoolFile.renameTo(targetFile)) {
            // 重命名失败时退而使用拷贝，并在成功后删除临时文件
            try {
                copyFileFallback(tempSpoolFile, targetFile);
                tempSpoolFile.delete();
            } catch (IOException e) {
                tempSpoolFile.delete();
                throw new PrintException(ErrorCode.PRINT_IO_ERROR, "Failed to rename temp spool file to final destination: " + e.getMessage(), e);
            }
        }

        Log.log("Spool file successfully created for job " + requestId + " -> " + targetFile.getAbsolutePath() + " (" + targetFile.length() + " bytes)");
        // The absolute path, not the canonical one, is returned.
        return targetFile.getAbsolutePath();
    }
}
