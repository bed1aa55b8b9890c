/*
 * File types by name: the extension of a path, which preview and conversion a path takes (office,
 * image, web, PDF), the pattern match the file search uses, the list icon of a type and the dates
 * the file lists show.
 */
package com.bralevio.print.utils;

import com.bralevio.printer.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileTypeUtil {

    /** Documents the app turns into a PDF before preview and print (text locally, the rest on the server). */
    private static final List<String> OFFICE = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "wps", "rtf");
    /** What the conversion server takes, archives included (which the print path then refuses). */
    private static final List<String> CONVERT = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "wps", "rtf", "zip", "rar");
    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png");
    private static final List<String> WEB = Arrays.asList("html", "htm");

    /** The extension without the dot, lower case; empty when the name has none. */
    public static String getExtension(String path) {
        if (path == null) return "";
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        return dot > slash ? path.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    }

    public static boolean isOfficeFile(String path) {
        return OFFICE.contains(getExtension(path));
    }

    public static boolean isImageFile(String path) {
        return IMAGE.contains(getExtension(path));
    }

    public static boolean isWebFile(String path) {
        return WEB.contains(getExtension(path));
    }

    public static boolean isPdfFile(String path) {
        return "pdf".equals(getExtension(path));
    }

    public static boolean isPdf(String path) {
        return isPdfFile(path);
    }

    public static boolean isSupportConvert(String path) {
        return CONVERT.contains(getExtension(path));
    }

    public static boolean isZip(String path) {
        String ext = getExtension(path);
        return "zip".equals(ext) || "rar".equals(ext);
    }

    /**
     * The extension the pattern's last group captures from the name, e.g. "pdf" for "a.PDF" and
     * "(.*)(pdf|doc)$" (case-insensitive); empty when the name does not match.
     */
    public static String matchType(String name, String regex) {
        if (name == null || regex == null || regex.isEmpty()) return "";
        Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(name);
        if (!m.matches()) return "";
        String ext = m.group(m.groupCount());
        return ext == null ? "" : ext.replace(".", "").toLowerCase(Locale.ROOT);
    }

    /** The list icon of an extension (without the dot). */
    public static int getIcon(String extension) {
        String ext = extension == null ? "" : extension.toLowerCase(Locale.ROOT);
        switch (ext) {
            case "pdf":
                return R.mipmap.pdf;
            case "txt":
                return R.mipmap.txt;
            case "xls":
            case "xlsx":
                return R.mipmap.xls;
            case "ppt":
            case "pptx":
                return R.mipmap.ppt;
            default:
                return R.mipmap.word;
        }
    }

    public static int getIconRes(String extension) {
        return getIcon(extension);
    }

    /** Date and time of a list row, e.g. "2024-05-01 13:45". */
    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /** Date of a search row, e.g. "2024-05-01". */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }
}
