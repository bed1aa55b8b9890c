/*
 * Maps a FunctionType to a display label, the folders to search and a whole-name file pattern. The
 * folder lists join FileUtils' storage locations with ImportHelper's per-source cache folders, so
 * earlier imports appear next to files found on the device.
 */
package app.fileimport;

import com.bralevio.new_print.ui.input.FunctionType;
import com.dalbelia.basemodule.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具类：根据Input类型获取文件类型、扫描路径和正则表达式
 */
public class FileTypeUtils {

    /**
     * 获取文件类型标签
     */
    public static String getTypeLabel(FunctionType type) {
        // A type without a case gives an empty label; a null type throws NullPointerException from
        // the enum switch.
        switch (type) {
            case QQ:
                return "QQ文件";
            case DD:
                return "钉钉文件";
            case WeiXin:
                return "微信文件";
            case Photo:
                return "图片";
            case Web:
                return "离线网页";
            case Location:
                return "手机存储";
            case Word:
                return "文档";
            default:
                return "";
        }
    }

    /**
     * 获取文件扫描路径
     */
    public static List<String> getDirectories(FunctionType type) {
        switch (type) {
            case QQ:
                // The list from FileUtils is extended in place and returned, so it must be
                // mutable. QQ also searches the "OTHER" cache folder, while DD and WeiXin search
                // only their own.
                List<String> directoryQq = FileUtils.FilePath.getDirectoryQq();
                directoryQq.add( ImportHelper.getCacheDirFor("QQ"));
                directoryQq.add( ImportHelper.getCacheDirFor("OTHER"));
                return directoryQq;
            case DD:
                List<String> directoryDd = FileUtils.FilePath.getDirectoryDd();
                directoryDd.add( ImportHelper.getCacheDirFor("DD"));
                return directoryDd;
            case WeiXin:
                List<String> directoryWx = FileUtils.FilePath.getDirectoryWx();
                directoryWx.add( ImportHelper.getCacheDirFor("WX"));
                return directoryWx;
            case Photo:
            case Web:
            case Location:
            case Word:
                // Photo, Web, Location and Word all search every location and depend on
                // getFileRegex to narrow the results by extension.
                List<String> directoryAll = FileUtils.FilePath.getDirectoryAll();
                directoryAll.add( ImportHelper.getCacheDirFor("WX"));
                directoryAll.add( ImportHelper.getCacheDirFor("QQ"));
                directoryAll.add( ImportHelper.getCacheDirFor("DD"));
                directoryAll.add( ImportHelper.getCacheDirFor("OTHER"));
                return directoryAll;
            default:
                return new ArrayList<>();
        }
    }

    /**
     * 获取文件过滤表达式（后缀）
     */
    public static String getFileRegex(FunctionType type) {
        // Each pattern matches a whole name, as in ImportHelper.importFile: the leading (.*) takes
        // the base name and the group requires a listed extension at the end. Location joins the
        // document and image extensions, and types without a case get an empty string.
        switch (type) {
            case QQ:
            case DD:
            case WeiXin:
                return "(.*)(\\.doc|\\.docx|\\.ppt|\\.pptx|\\.pdf|\\.xls|\\.xlsx|\\.txt|\\.epub)$";
            case Photo:
                return "(.*)(\\.jpg|\\.jpeg|\\.png)$";
            case Web:
                return "(.*)(\\.html)$";
            case Location:
                return "(.*)(\\.doc|\\.docx|\\.ppt|\\.pptx|\\.pdf|\\.xls|\\.xlsx|\\.txt|\\.epub|\\.jpg|\\.jpeg|\\.png)$";
            case Word:
                return "(.*)(\\.doc|\\.docx|\\.ppt|\\.pptx|\\.pdf|\\.xls|\\.xlsx|\\.txt|\\.epub)$";
            default:
                return "";
        }
    }
}
