/*
 * The grade list shared with the Learn and Resource tabs' type popups and grade labels; the Home tab
 * fills it together with GradeTypeCache.
 */
package com.bralevio.new_print.data.typecache;

import com.bralevio.new_print.bean.MainTypeBean;

import java.util.ArrayList;
import java.util.List;

public class MainTypeCache {
    public static List<MainTypeBean> typeList = new ArrayList<>();
}
