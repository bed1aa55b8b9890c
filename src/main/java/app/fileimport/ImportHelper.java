/*
 * Copies documents the user picks from other apps into per-source folders under the app cache,
 * then lists what was copied. A picked Uri is classified by getSourceType as "WX", "QQ", "DD" or
 * "OTHER". importFile opens the stream, works out a file name, checks the extension and copies the
 * file into the folder from getCacheDirFor, with a name from uniqueTargetPath. queryFiles and
 * scanDirectory read those same folders back as FileBean lists, so the folder mapping in
 * getCacheDirFor links importing to listing.
 */
package app.fileimport;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bralevio.printer.App;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.FileUtils;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

public class ImportHelper {

    /**
     * Computed once when the class loads, inside the "OTHER" folder, so App.getInstance() must
     * already work on the first use of ImportHelper; listing "OTHER" or "ALL" also returns this
     * file if it exists.
     */
    public static final String guideDocPath = getCacheDirFor("OTHER") + File.separator + "文档导入说明.docx";

    /**
     * Returns a GetContent contract whose intent limits the picker to FileUtils' document MIME
     * types and suggests a start folder. The folder URI comes from BASE_PATH with
     * "/storage/emulated/0" removed and slashes escaped, so "/storage/emulated/0/A/B" becomes
     * "primary:%2fA%2fB".
     */
    public static ActivityResultContracts.GetContent createDocumentPicker() {
        return new ActivityResultContracts.GetContent() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, @NonNull String input) {
                // 创建基础的 intent
                Intent intent = super.createIntent(context, input);

                // 使用精确的MIME类型来过滤文件
                intent.putExtra(Intent.EXTRA_MIME_TYPES, FileUtils.FileMimeType.getDocumentMimeType());

                // 设置默认打开的目录
                Uri initialUri = Uri.parse(
                        "content://com.android.externalstorage.documents/document/primary:"
                                + FileUtils.FilePath.BASE_PATH.replace("/storage/emulated/0", "").replace("/", "%2f"));
                intent.putExtra(
                        DocumentsContract.EXTRA_INITIAL_URI,
                        initialUri
                );
                LogUtils.showLog("设置默认地址：" + initialUri.getPath());

                return intent;
            }
        };
    }

    /**
     * Authority checks run first and the first match wins. Only when none match, or the uri or its
     * authority is null, is a file path resolved and classified by getSourceTypeFromPath.
     */
    public static String getSourceType(Context context, Uri uri) {
        if (uri != null) {
            String authority = uri.getAuthority();
            if (authority != null) {
                // 通过 URI 的 authority 判断
                if (authority.contains("com.tencent.mm") || authority.contains("tencent.mm")) {
                    return "WX";
                } else if (authority.contains("com.tencent.mobileqq") || authority.contains("tencent.mobileqq")) {
                    return "QQ";
                } else if (authority.contains("dingtalk") || authority.contains("alibaba")) {
                    return "DD";
                }
            }
        }
        String filePath = UriFileUtils.getFilePath(context, uri);
        LogUtils.showLog("获取文件地址：" + filePath);
        String typeFromPath = getSourceTypeFromPath(filePath);
        LogUtils.showLog("获取文件类型：" + typeFromPath);
        return typeFromPath;
    }

    // 根据文件路径判断来源
    public static String getSourceTypeFromPath(String filePath) {
        // Case-sensitive substring tests run in the order WX, QQ, DD, so a path that holds both
        // "/attachment/" and "QQfile_recv" gives "WX"; a null path or no match gives "OTHER".
        if (filePath != null) {
            // 微信相关路径
            if (filePath.contains("/attachment/")
                    || filePath.contains("WeiXin")
                    || filePath.contains("WeChat")
                    || filePath.contains("tencent/MicroMsg")
                    || filePath.contains("com.tencent.mm")) {
                return "WX";
            }

            // QQ相关路径
            if (filePath.contains("QQfile_recv")) {
                return "QQ";
            }

            // 钉钉相关路径
            if (filePath.contains("DingTalk")) {
                return "DD";
            }
        }

        return "OTHER";
    }

    /**
     * Each known type maps to a same-named subfolder of the cache directory, and any other string
     * maps to the cache root itself; a null argument throws NullPointerException, as switching on
     * a null String does.
     */
    public static String getCacheDirFor(String sourceType) {
        switch (sourceType) {
            case "QQ":
                return App.getInstance().getCacheDir().getAbsolutePath() + File.separator + "QQ";

            case "WX":
                return App.getInstance().getCacheDir().getAbsolutePath() + File.separator + "WX";

            case "DD":
                return App.getInstance().getCacheDir().getAbsolutePath() + File.separator + "DD";

            case "OTHER":
                return App.getInstance().getCacheDir().getAbsolutePath() + File.separator + "OTHER";

            default:
                return App.getInstance().getCacheDir().getAbsolutePath();
        }
    }


    // 目标文件已存在时在文件名后追加序号
    public static String uniqueTargetPath(String sourceType, String fileName) {
        // Any directory part is dropped first. While the name is taken, a counter starting at 2
        // goes before the last dot: "a.pdf", then "a_2.pdf", then "a_3.pdf". The method only
        // checks whether files exist and never creates one.
        fileName = new File(fileName).getName();
        String targetPath = getCacheDirFor(sourceType) + File.separator + fileName;
        File file = new File(targetPath);
        int i = 1;
        while (file.exists()) {
            i++;
            String baseName = fileName.substring(0, fileName.lastIndexOf("."));
            String extension = fileName.substring(fileName.lastIndexOf("."));
            targetPath = getCacheDirFor(sourceType) + File.separator + baseName + "_" + i + extension;
            file = new File(targetPath);
        }
        return targetPath;
    }

    /**
     * 导入文件
     *
     * @param context
     * @param uri
     * @param sourceType
     */
    public static String importFile(Context context, Uri uri, String sourceType) {
        if (uri == null) {
            LogUtils.showLog("uri 为空");
            return null;
        }

        InputStream inputStream;
        // The stream is opened before the name and type checks, so an unreadable source fails
        // early with a message chosen for its source type.
        try {
            inputStream = UriFileUtils.openInputStream(context, uri);
        } catch (Exception e) {
            e.printStackTrace();
            if (e.getMessage() != null && e.getMessage().toLowerCase(Locale.ROOT).contains("permission deni")) { // 权限问题
                if (Objects.equals(sourceType, "WX")) {
                    ToastUtil.showToast("该文件为微信的内部文件，请查看微信文件导入说明");
                } else if (Objects.equals(sourceType, "QQ")) {
                    ToastUtil.showToast("该文件为QQ的内部文件，请查看QQ文件导入说明");
                } else if (Objects.equals(sourceType, "DD")) {
                    ToastUtil.showToast("该文件为钉钉的内部文件，请查看钉钉文件导入说明");
                } else {
                    ToastUtil.showToast("该文件为目标App的内部文件，暂无权限获取，请前往对应App内发送该文件");
                }
            } else {
                ToastUtil.showToast("无法导入该文件：" + e.getMessage());
            }
            return null;

        }


        String uriPath = UriFileUtils.getFilePath(context, uri);
        LogUtils.showLog("导入 uriPath ：" + uriPath + ", uri = " + GsonUtils.toJson(uri));


        // The display name comes first, and the last segment of the resolved path is the fallback;
        // if both are empty the name stays null, and only the path check below can accept the
        // file.
        String originalFileName = UriFileUtils.getFileName(context, uri); // 尝试从 OpenableColumns 获取真实原始文件名
        String fileName; // 用于存储最终确定的原始文件名

        if (!TextUtils.isEmpty(originalFileName)) {
            // 使用从 OpenableColumns 获取的真实原始文件名
            fileName = originalFileName;
            LogUtils.showLog("从 OpenableColumns 成功获取真实原始文件名: " + fileName);
        } else {
            // 如果未能从 OpenableColumns 获取，则退回到基于 URI 路径分割的方法
            // 这种情况下，原始文件名将是 URI 路径的最后一部分
            if (!TextUtils.isEmpty(uriPath)) {
                int lastSeparatorIndex = uriPath.lastIndexOf(File.separator);
                fileName = uriPath.substring(lastSeparatorIndex + 1);
            } else {
                fileName = null; // 无法获取文件名
            }
        }
        // The whole lowercased name must match, so "Report.PDF" passes and "a.pdf.tmp" does not. A
        // successful copy returns the target path; every failure returns null after a toast.
        if (fileName != null && Pattern.matches("(.*)(\\.doc|\\.docx|\\.ppt|\\.pptx|\\.pdf|\\.xls|\\.xlsx|\\.txt|\\.epub)$", fileName.toLowerCase(Locale.ROOT))) {
            String targetPath = uniqueTargetPath(sourceType, fileName);
            LogUtils.showLog("开始导入文件到指定目录: " + targetPath);
            DownloadUtils.initFilePath(targetPath, true);
            if (!DownloadUtils.copyFile(inputStream, targetPath)) {
                LogUtils.showLog("文件导入失败");
                ToastUtil.showToast("文件导入失败");
                return null;
            } else {
                LogUtils.showLog("文件导入成功: " + targetPath);
                return targetPath;
            }
        } else if (uriPath != null && Pattern.matches("(.*)(\\.doc|\\.docx|\\.ppt|\\.pptx|\\.pdf|\\.xls|\\.xlsx|\\.txt|\\.epub)$", uriPath.toLowerCase(Locale.ROOT))) {
            String targetPath = uniqueTargetPath(sourceType, uriPath.substring(uriPath.lastIndexOf(File.separator) + 1));
            LogUtils.showLog("开始导入文件到指定目录: " + targetPath);
            DownloadUtils.initFilePath(targetPath, true);
            if (!DownloadUtils.copyFile(inputStream, targetPath)) {
                LogUtils.showLog("文件导入失败");
                ToastUtil.showToast("文件导入失败");
                return null;
            } else {
                LogUtils.showLog("文件导入成功: " + targetPath);
                return targetPath;
            }
        } else {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ToastUtil.showToast("不支持的文件");
            return null;
        }

    }


    /**
     * "ALL" gathers the WX, QQ, DD and OTHER folders in that order; any other value scans just its
     * own folder. The result is sorted by FileSorter.defaultSortType, and since Collections.sort
     * is stable, equal entries keep their scan order.
     */
    public static List<FileBean> queryFiles(String sourceType, String fileRegex) {
        LogUtils.showLog("查询指定类型文件：" + sourceType + ", format=" + fileRegex);
        ArrayList<FileBean> files = new ArrayList<>();
        if ("ALL".equals(sourceType)) {
            scanDirectory("WX", files, fileRegex);
            scanDirectory("QQ", files, fileRegex);
            scanDirectory("DD", files, fileRegex);
            scanDirectory("OTHER", files, fileRegex);
        } else {
            scanDirectory(sourceType, files, fileRegex);
        }
        // 默认按时间倒序排序
        FileSorter.sortByType(FileSorter.defaultSortType, files);
        return files;
    }

    /**
     * Reads only the folder's direct entries, subfolders included, and appends them to the
     * caller's list; a missing folder adds nothing. A non-empty fileRegex is tested as a literal
     * suffix of the lowercased absolute path, so it must be lowercase: ".pdf" keeps "A.PDF". A
     * null or empty fileRegex keeps everything.
     */
    public static void scanDirectory(String sourceType, List<FileBean> results, String fileRegex) {
        String path = getCacheDirFor(sourceType);
        File dir = new File(path);
        if (!dir.exists()) return;

        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (fileRegex != null && fileRegex.length() > 0) {
                    if (file.getAbsolutePath().toLowerCase().endsWith(fileRegex)) {
                        results.add(new FileBean(file));
                    }
                } else {
                    results.add(new FileBean(file));
                }
            }
        }
    }

}
