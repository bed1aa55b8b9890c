/*
 * Sort keys of one character for the file browser's name order: the pinyin readings (with tone
 * numbers) of a Chinese character, or the character itself for any other.
 */
package sortkey;

import net.sourceforge.pinyin4j.PinyinHelper;

public class CharSortKeyUtil {

    public static String[] toSortKeys(char c) {
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyin == null || pinyin.length == 0) {
            return new String[]{String.valueOf(c)};
        }
        return pinyin;
    }
}
