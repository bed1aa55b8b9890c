/*
 * Wraps a list of MaterialType; getTypeList creates and stores an empty list on the first call
 * when none is set, so it never returns null.
 */
package com.bralevio.print.bean;

import java.util.ArrayList;
import java.util.List;

public class MaterialBean {
    public List<MaterialType> getTypeList() {
        if (typeList == null)
            typeList = new ArrayList<>();
        return typeList;
    }

    private List<MaterialType> typeList;
}
