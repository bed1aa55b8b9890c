/*
 * Static file helpers for a file browser: resolving external storage paths, extracting and
 * building zip archives, and copying, deleting, renaming and writing files. Unzipping walks every
 * entry of a ZipFile, checks each output path with isInsideDir, recreates each file and reports it
 * through IUnZipCall. Zipping recurses through ZipFiles, naming entries relative to each folder's
 * parent. The copy and write helpers go through initFilePath, which creates parent folders and
 * replaces an existing target with an empty file before it is written. Most methods log and
 * swallow exceptions, so failure shows only as a false result or not at all.
 */
package com.study.filebrowser.base;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.dalbelia.basemodule.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class FileUtils {
    /**
     * Receives the full output path of each regular file after its bytes are written; directory
     * entries are never reported.
     */
    public interface IUnZipCall {
        void unZip(String fileName);
    }

    public static String getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean unZipFile(String zipFile, String tarFile, boolean del) {
        return unZipFile(zipFile, tarFile, del, null);
    }

    /**
     * Only the last folder level is created, with mkdir. The result is only logged, and the path
     * is returned whether or not the folder now exists.
     */
    public static String getExternalStorageDirectory(String catalog) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + catalog;
        File file = new File(path);
        if (!file.exists()) {
            LogUtils.d("创建文件夹：" + path + " --> " + file.mkdir());
        }
        return path;
    }

    /**
     * Returns true only when every entry was extracted. An IOException on any entry stops the loop
     * and returns false, and entries already written stay on disk.
     */
    public static boolean unZipFile(String zipFile, String tarFile, boolean del, IUnZipCall iUnZipCall) {
        Log.i("unZip", "解压文件: " + zipFile);
        try {
            File tarF = new File(tarFile);
            if (!tarF.exists()) {
                Log.i("unZip", "父文件夹创建: " + tarFile + " --> " + tarF.mkdirs());
            }

            ZipFile zf = new ZipFile(zipFile);
            try {
            Enumeration<?> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String zipEntryName = entry.getName();
                // Entry names are joined as they are, so an entry named ../x would resolve outside
                // tarFile. The canonical check below rejects it and aborts the whole extraction.
                String outPath = tarFile + File.separator + zipEntryName;
                if (!isInsideDir(tarF, new File(outPath))) {
                    throw new IOException("Zip entry outside target directory: " + zipEntryName);
                }

                Log.i("unZip", "name --> " + outPath);

                // Directory entries only create folders and then skip the byte copy.
                if (entry.isDirectory()) {
                    File folderFile = new File(outPath);
                    File parentFile = folderFile.getParentFile();
                    if (!parentFile.exists()) {
                        if (parentFile.mkdirs()) {
                            Log.i("unZip", "父文件夹创建成功 --> " + parentFile.getAbsolutePath());
                        } else {
                            Log.i("unZip", "父文件夹创建失败 --> " + parentFile.getAbsolutePath());
                        }
                    }

                    if (!folderFile.exists() && !folderFile.mkdirs()) {
                        Log.i("unZip", "文件夹创建失败 --> " + outPath);
                    }
                    continue;
                }

                File file = new File(outPath);
                if (!file.exists()) {
                    File parentFile = file.getParentFile();
                    if (!parentFile.exists()) {
                        Log.i("unZip", "创建父文件夹" + parentFile.mkdirs() + " --> " + parentFile.getAbsolutePath());
                    }

                    if (!file.createNewFile()) {
                        Log.i("unZip", "文件创建失败 --> " + outPath);
                    }
                } else {
                    // An existing file is deleted and recreated so the copy starts from an empty
                    // file.
                    Log.i("unZip", "文件已存在删除重新创建 --> " + file.delete() + " " + file.createNewFile() + " --> " + outPath);
                }

                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                try {
                BufferedInputStream bis = new BufferedInputStream(zf.getInputStream(entry));

                // Copies in 1024-byte chunks until read returns -1.
                byte[] buf = new byte[1024];
                int readBytes = bis.read(buf);
                while (readBytes != -1) {
                    bos.write(buf, 0, readBytes);
                    readBytes = bis.read(buf);
                }
                } finally {
                    bos.close();
                }

                if (iUnZipCall != null) {
                    iUnZipCall.unZip(outPath);
                }
            }

            } finally {
                zf.close();
            }
            // The archive is removed only when del is set and its name ends in .zip. This happens
            // after the ZipFile is closed.
            if (del) {
                File file = new File(zipFile);
                if (file.exists() && file.getName().endsWith(".zip")) {
                    Log.i("unZip", "解压完成，删除压缩包 --> " + file.delete());
                }
            }

            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Compares canonical paths, so .. segments are resolved first. The separator suffix keeps a
     * sibling such as /data/out2 from matching /data/out, and the directory itself counts as
     * inside.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.equals(dirPath) || filePath.startsWith(prefix);
    }

    /**
     * Adds a file, or every file under a directory, to zipOut. Each name is the absolute path with
     * root plus a separator removed: with root /sdcard, the file /sdcard/a/b.txt becomes entry
     * a/b.txt. Files are copied in 1 MB chunks, each inside its own putNextEntry/closeEntry pair,
     * and a directory with no children adds nothing.
     */
    private static void ZipFiles(String root, File file, ZipOutputStream zipOut) throws Exception {
        if (zipOut == null)
            return;
        if (file.isFile()) {
            ZipEntry zipEntry = new ZipEntry(file.getAbsolutePath().replace(root + File.separator, ""));
            zipOut.putNextEntry(zipEntry);
            FileInputStream fin = new FileInputStream(file);
            try {
                byte[] data = new byte[1024 * 1024];
                int len;
                while ((len = fin.read(data)) != -1) {
                    zipOut.write(data, 0, len);
                }
            } finally {
                fin.close();
            }
            zipOut.closeEntry();
            return;
        }

        File[] files = file.listFiles();
        // listFiles returns null when file is not a listable directory. In that case a directory
        // entry named after its parent, relative to root, is written.
        if (files == null) {
            String absolutelyPath = file.getParent();
            if (absolutelyPath != null) {
                String path = absolutelyPath.replace(root + File.separator, "");
                ZipEntry zipEntry = new ZipEntry(path + File.separator);
                zipOut.putNextEntry(zipEntry);
                zipOut.closeEntry();
            }
        } else {
            for (File f : files) {
                ZipFiles(root, f, zipOut);
            }
        }
    }

    /**
     * Replaces desFile with a zip of folder. Using folder's parent as root makes every entry start
     * with the folder's own name. Errors are only printed, so callers cannot detect a failure.
     */
    public static void ZipFolder(File folder, File desFile) {
        try {
            if (desFile.exists()) {
                LogUtils.d("删除文件：" + desFile.getName() + " ---> " + desFile.delete());
            } else {
                // The parent folder is the text before the last separator, and it is created when
                // missing.
                String dir = desFile.getAbsolutePath().substring(0, desFile.getAbsolutePath().lastIndexOf(File.separator));
                File dirFile = new File(dir);
                if (!dirFile.exists()) {
                    LogUtils.d("创建文件路径：" + dir + " ---> " + dirFile.mkdirs());
                }
            }
            LogUtils.d("创建新文件：" + desFile.getName() + " ---> " + desFile.createNewFile());

            ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(desFile));
            try {
                String root = folder.getParent();
                ZipFiles(root, folder, zipOut);
                zipOut.finish();
            } finally {
                zipOut.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each item uses its own parent as root, so items from different places all land at the top
     * level of one archive under their own names. ZipOutputStream rejects a duplicate entry name
     * with a ZipException, which makes this method return false.
     */
    public static boolean ZipFolders(List<File> folders, File desFile) {
        try {
            initFilePath(desFile.getAbsolutePath(), true);
            ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(desFile));
            try {
                for (File folder : folders) {
                    String root = folder.getParent();
                    ZipFiles(root, folder, zipOut);
                }
                zipOut.finish();
            } finally {
                zipOut.close();
            }
            LogUtils.showLog("压缩完成 ----> ");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Copies a readable regular file byte for byte to dest. initFilePath creates dest's folders
     * and replaces an existing dest. Returns false for a missing, non-file or unreadable source
     * and on any exception.
     */
    private static boolean copyFile(File oldFile, File dest) {
        try {
            if (!oldFile.exists()) {
                Log.e("--Method--", "copyFile:  oldFile not exist.");
                return false;
            }
            if (!oldFile.isFile()) {
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            }
            if (!oldFile.canRead()) {
                Log.e("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }
            initFilePath(dest.getAbsolutePath(), true);
            try (FileInputStream fileInputStream = new FileInputStream(oldFile);
                 FileOutputStream fileOutputStream = new FileOutputStream(dest)) {
                byte[] buffer = new byte[1024];
                int byteRead;
                while (-1 != (byteRead = fileInputStream.read(buffer))) {
                    fileOutputStream.write(buffer, 0, byteRead);
                }
                fileOutputStream.flush();
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * newFile is the destination folder, and the copy keeps oldFile's name inside it. For example,
     * oldFile /a/b.txt and newFile /c give /c/b.txt; folders are copied recursively the same way.
     */
    public static boolean copyFileAndFolder(File oldFile, File newFile) {
        if (oldFile.isDirectory()) {
            return copyFolder(oldFile, newFile);
        }

        File dest = new File(newFile, oldFile.getName());
        return copyFile(oldFile, dest);
    }

    /**
     * Creates a folder named after oldFolder inside newFile and copies the children into it
     * recursively. The results of the child copies are ignored, so true only means the top folder
     * was made and listed.
     */
    private static boolean copyFolder(File oldFolder, File newFile) {
        try {
            File copiedFolder = new File(newFile.getAbsolutePath() + File.separator + oldFolder.getName());
            if (!copiedFolder.exists() && !copiedFolder.mkdirs()) {
                Log.e("--Method--", "copyFolder: cannot create directory.");
                return false;
            }

            File[] files = oldFolder.listFiles();
            if (files == null) {
                Log.e("--Method--", "copyFolder: oldFolder.list() null.");
                return false;
            }

            for (File file : files) {
                if (file.isDirectory()) {
                    copyFolder(file, copiedFolder);
                } else {
                    copyFile(file, new File(copiedFolder.getAbsoluteFile() + File.separator + file.getName()));
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除文件或文件夹
     */
    public static boolean delFile(File file) {
        // Children are deleted depth-first because File.delete fails on a non-empty directory. The
        // first failure stops the walk and leaves the remaining items in place.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File file2 : files) {
                    if (!delFile(file2)) {
                        return false;
                    }
                }
            }
        }

        // Also returns false for a file that does not exist.
        return file.delete();
    }

    public static boolean delFiles(List<File> files) {
        // Stops at the first failure; files earlier in the list stay deleted.
        for (File file : files) {
            if (!delFile(file)) {
                return false;
            }
        }
        return true;
    }

    public static String getPath(Context context) {
        // Returns the app-specific Downloads folder on external storage.
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    /**
     * 从url里面获取文件名
     */
    public static String getUrlFileName(String url) {
        // Takes the text after the last slash: dir/sub/a.zip gives a.zip. A string without a slash
        // gives lastIndexOf -1, so the whole string is returned.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * @param file      将文件写入这个路径
     * @param isRewrite true：删除文件重建
     */
    public static void initFilePath(String file, boolean isRewrite) {
        // Makes sure the parent folder exists. An existing file is left alone unless isRewrite is
        // true, in which case it is deleted and recreated empty; a missing file is always created
        // empty. Failures are only logged.
        File f = new File(file);
        File parentFile = f.getParentFile();
        if (!parentFile.exists()) {
            LogUtils.d(parentFile.mkdirs() + " 创建父文件夹 ---> " + parentFile.getAbsolutePath());
        }
        if (f.exists()) {
            if (isRewrite) {
                LogUtils.d(f.delete() + " 删除文件 ---> " + f.getAbsolutePath());
            } else {
                LogUtils.d("文件已存在，不再重复创建 ---> " + f.getAbsolutePath());
                return;
            }
        }

        try {
            LogUtils.d("创建新文件 ---> " + f.getAbsolutePath());
            LogUtils.d("结果：" + f.createNewFile());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) {
        System.out.println(".456");
    }

    //重命名：
    public static boolean renameFile(File oldFile, String newName) {
        // Folders take newName exactly. Files keep everything from the last dot, so a.txt renamed
        // to b becomes b.txt, and a name with no dot becomes just newName.
        if (oldFile.isDirectory()) {
            return oldFile.renameTo(new File(oldFile.getParent() + File.separator + newName));
        }

        int i = oldFile.getName().lastIndexOf(".");
        String filePath;
        // A leading dot counts as well: .config renamed to b becomes b.config.
        if (i >= 0) {
            filePath = oldFile.getParent() + File.separator + newName + oldFile.getName().substring(i);
        } else {
            filePath = oldFile.getParent() + File.separator + newName;
        }

        return oldFile.renameTo(new File(filePath));
    }

    /**
     * 写字符串数据到文件
     */
    public static boolean saveString(String value, String file) {
        // The file is emptied or created first. It is then overwritten with value, encoded in the
        // platform default charset.
        FileUtils.initFilePath(file, true);
        File f = new File(file);
        try {
            FileOutputStream fos = new FileOutputStream(f);
            try {
                fos.write(value.getBytes());
            } finally {
                fos.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
