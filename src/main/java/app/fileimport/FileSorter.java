/*
 * Sorts FileBean lists in place by name, size or modification time. sortByType maps an integer
 * option to one of the sortBy methods. Each of those wraps its compareBy helper in a
 * Collections.sort comparator, and the helper works out the ascending result and negates it for
 * descending order.
 */
package app.fileimport;

import com.dalbelia.basemodule.mode.FileBean;

import java.text.Collator;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FileSorter {

    /**
     * Shared and mutable; its initial 3 equals SORT_TIME_DESC, which ImportHelper.queryFiles
     * applies.
     */
    public static int defaultSortType = 3;

    // 排序选项
    public static final int SORT_SIZE_ASC = 1;
    public static final int SORT_SIZE_DESC = 2;
    public static final int SORT_TIME_DESC = 3;
    public static final int SORT_NAME_ASC = 5;
    public static final int SORT_NAME_DESC = 6;

    /**
     * Takes the collator from the caller, so one instance serves a whole sort; with the
     * Locale.CHINA collator from sortByName, names follow that locale's collation rather than raw
     * character codes.
     */
    public static int compareByName(Collator collator, boolean isAsc, FileBean a, FileBean b) {
        String aName = a.getFileName();
        String bName = b.getFileName();
        int result = collator.compare(aName, bName);  // 中文按拼音排序
        return isAsc ? result : -result; // 倒序
    }

    public static int compareBySize(boolean isAsc, FileBean a, FileBean b) {
        long aSize = a.getFileSize();
        long bSize = b.getFileSize();
        int result = Long.compare(aSize, bSize); // 升序
        return isAsc ? result : -result;        // 倒序
    }

    public static int compareByTime(boolean isAsc, FileBean a, FileBean b) {
        long aTime = a.getFileTimeLong();
        long bTime = b.getFileTimeLong();
        int result = Long.compare(aTime, bTime); // 升序
        return isAsc ? result : -result;        // 倒序
    }

    /**
     * 按名称首字母排序
     */

    public static void sortByName(boolean isAsc, List<FileBean> list) {
        final Collator collator = Collator.getInstance(Locale.CHINA);
        Collections.sort(list, (a, b) -> {
            return compareByName(collator, isAsc, a, b);
        });
    }

    /**
     * 按文件大小排序
     */

    public static void sortBySize(boolean isAsc, List<FileBean> list) {
        Collections.sort(list, (a, b) -> {
            return compareBySize(isAsc, a, b);
        });
    }

    /**
     * Name and size pass their direction straight through, but time is reached descending only
     * through SORT_TIME_DESC.
     */
    public static void sortByType(int sortType, List<FileBean> fileList) {
        switch (sortType) {
            case SORT_NAME_ASC:
                sortByName(true, fileList);
                break;
            case SORT_NAME_DESC:
                sortByName(false, fileList);
                break;
            case SORT_SIZE_ASC:
                sortBySize(true, fileList);
                break;
            case SORT_SIZE_DESC:
                sortBySize(false, fileList);
                break;
            case SORT_TIME_DESC:
                sortByTime(false, fileList);
                break;
            // Any value without a case, including 4, gives ascending time order.
            default:
                sortByTime(true, fileList);
                break;
        }
    }

    /**
     * 按文件最新修改时间排序
     */
    public static void sortByTime(boolean isAsc, List<FileBean> list) {
        Collections.sort(list, (a, b) -> {
            return compareByTime(isAsc, a, b);
        });
    }
}
