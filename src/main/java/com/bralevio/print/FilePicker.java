/*
 * Collects settings for a file search screen and launches FileSearchActivity with them. It also
 * offers shared suffix lists, candidate directories under the external storage root, and a
 * byte-size formatter. A caller builds a FilePicker around an Activity, chains setFilePath,
 * setFileTypes or setFileTypeAll, and setTitle, and then calls pickStart. pickStart copies the
 * current format, title and filePaths into the Intent extras "format", "title" and "filePaths".
 * Any setter that is skipped leaves its field null, and that null is what gets sent.
 */
package com.bralevio.print;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.bralevio.print.ui.file.FileSearchActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 文件检索选择器
 *
 */
public class FilePicker {
    /**
     * Divisors used by getFileSize; MB is 1,048,576 bytes.
     */
    private static final int KB = 1024;
    private static final int MB = 1024 * 1024;

    //格式筛选
    public static final List<String> FILE_TYPE_ALL = Arrays.asList(".doc", ".docx", ".xls", ".xlsx",
            ".ppt", ".pptx", ".pdf", ".txt",".jpg",".png",".jpeg");
    public static final List<String> FILE_TYPE_DOC = Arrays.asList(".doc", ".docx");
    public static final List<String> FILE_TYPE_XLS = Arrays.asList(".xls", ".xlsx");
    public static final List<String> FILE_TYPE_PPT = Arrays.asList(".ppt", ".pptx");
    public static final List<String> FILE_TYPE_PDF = Collections.singletonList(".pdf");
    public static final List<String> FILE_TYPE_TXT = Collections.singletonList(".txt");
    public static final List<String> FILE_TYPE_PNG = Arrays.asList(".jpg",".png",".jpeg");
    //路径选择
    public static final String BASE_PATH = Environment.getExternalStorageDirectory().getPath();

    /**
     * Each path is plain string concatenation on BASE_PATH; nothing here checks that the directory
     * exists.
     */
    public static final String WX_PATH = BASE_PATH + "/tencent/MicroMsg/Download/";
    public static final String WX_PATH1 = BASE_PATH + "/Download/WeiXin/";
    public static final String WX_PATH2 = BASE_PATH + "/Android/data/com.tencent.mm/MicroMsg/Download/";
    public static final String QQ_PATH = BASE_PATH + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";
    public static final String QQ_PATH1 = BASE_PATH + "/tencent/QQfile_recv";
    public static final String QQ_MAIL_PATH = BASE_PATH + "/Download/QQMail";
    public static final String DD_PATH = BASE_PATH + "/DingTalk";
    public static final String KK_BROWSER_PATH = BASE_PATH + "/Quark/Download";
    public static final String UC_BROWSER_PATH = BASE_PATH + "/UCDownloads";
    public static final String QQ_BROWSER_PATH = BASE_PATH + "/QQBrowser";
    public static final String LB_BROWSER_PATH = BASE_PATH + "/kbrowser_fast/download";
    public static final String A360_BROWSER_PATH = BASE_PATH + "/Download";
    public static final String A2345_BROWSER_PATH = BASE_PATH + "/2345Browser";
    public static final String BD_BROWSER_PATH = BASE_PATH + "/Android/data/com.baidu.searchbox/files/downloads";

    public static final String WX_IMAGE_PATH = BASE_PATH + "/tencent/MicroMsg/WeiXin/";

    public static final String WX_SYS_PATH = BASE_PATH + "/DCIM/";
    public static final String WX_SYS_PATH2 = BASE_PATH + "/Pictures/";
    /**
     * Candidate search roots; the last three entries are the same paths as IMG_DIRECTORYS.
     * Arrays.asList gives a fixed-size list, so entries cannot be added or removed.
     */
    public static final List<String> DIRECTORYS = Arrays.asList(
            WX_PATH, WX_PATH2, QQ_PATH, QQ_PATH1, DD_PATH, KK_BROWSER_PATH,
            UC_BROWSER_PATH, QQ_BROWSER_PATH,LB_BROWSER_PATH,
            A360_BROWSER_PATH, A2345_BROWSER_PATH, BD_BROWSER_PATH,
            WX_IMAGE_PATH,WX_SYS_PATH,WX_SYS_PATH2

    );
    public static final List<String> IMG_DIRECTORYS = Arrays.asList(
            WX_IMAGE_PATH,WX_SYS_PATH,WX_SYS_PATH2

    );


    //用于启动检索页面
    private Activity activity;

    //需要返回的类型
    private String format;

    //需要跳转到activity 标题
    private String title;
    /**
     * Directories handed to the search screen; null until setFilePath runs.
     */
    private ArrayList<String> filePaths;

    public FilePicker(Activity activity) {
        this.activity = activity;
    }


    /**
     * Splits the byte count into whole megabytes m and leftover kilobytes k, then prints two
     * decimals, with MB when m > 0 and KB otherwise. Example: 1,572,864 bytes gives m = 1 and 1 +
     * 524,288/1,048,576, printed as "1.50MB". 1,536 bytes gives k = 1 and "1.50KB", and 500 bytes
     * gives "0.49KB". A missing file has length 0 and yields "0.00KB".
     */
    public static String getFileSize(String filePath) {

        String sizeStr = "";
        long length = new File(filePath).length();
        long s = length;
        long m = 0L;
        long k = 0L;
        String n = null;

        m = s / (MB);
        k = (s - MB * m) / (KB);
        if (m > 0) {
            n = String.format("%.2f", m + (s - MB * m) / (1024 * 1024f)) + "MB";
        } else if (k > 0) {
            n = String.format("%.2f", k + (s - KB * k) / 1024f) + "KB";

        } else {
            n = String.format("%.2f", (s - KB * k) / 1024f) + "KB";
        }

        sizeStr = n;
        return sizeStr;
    }

    /**
     * Uses startActivity without a request code, so the search screen sends no result back through
     * this activity's onActivityResult.
     */
    public void pickStart() {
        Intent intent = new Intent(activity, FileSearchActivity.class);
        intent.putExtra("format", format);
        intent.putExtra("title", title);
        intent.putStringArrayListExtra("filePaths", filePaths);
        activity.startActivity(intent);
    }

    /**
     * Replaces any earlier list with a new one holding the given paths in order. Calling it with
     * no arguments sends an empty list rather than null.
     */
    public FilePicker setFilePath(String... paths) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (String temp : paths) {
            arrayList.add(temp);
        }
        this.filePaths = arrayList;
        return this;
    }

    /**
     * Builds a pattern for text ending in the lower-cased suffix; for example ".PDF" becomes
     * "(.*)(.pdf)$". It overwrites any pattern set by setFileTypes, so the last call wins.
     */
    public FilePicker setFileTypeAll(String suffix) {
        this.format = "(.*)(" + suffix.toLowerCase() + ")$";
        return this;
    }

    /**
     * Joins the lower-cased suffixes with "|" inside one group; for example (".doc", ".PDF") gives
     * "(.*)(.doc|.pdf)$". With no suffixes the pattern is "(.*)()$", which matches any text.
     */
    public FilePicker setFileTypes(String... suffixs) {
        StringBuilder sb = new StringBuilder();
        sb.append("(.*)(");
        for (int i = 0; i < suffixs.length; i++) {
            sb.append(suffixs[i].toLowerCase());
            if (i < suffixs.length - 1) {
                sb.append("|");
            }
        }
        sb.append(")$");
        this.format = sb.toString();
        return this;
    }

    public FilePicker setTitle(String title) {
        this.title = title;
        return this;
    }


}
