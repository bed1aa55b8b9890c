/*
 * The grade list the Home tab last fetched (getGradeType), kept for the grade popup and for naming
 * the grade of the top data.
 */
package com.bralevio.new_print.cache;

import com.bralevio.new_print.bean.MainTypeBean;

import java.util.ArrayList;
import java.util.List;

public class GradeTypeCache {
    public static List<MainTypeBean> gradeTypes = new ArrayList<>();
}
