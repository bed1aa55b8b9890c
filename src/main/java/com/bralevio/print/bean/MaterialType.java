/*
 * Titled group of Material items. The title falls back to "", and getContentList stores an empty
 * list when none is set, so items a caller adds to it are kept and it never returns null.
 */
package com.bralevio.print.bean;

import java.util.ArrayList;
import java.util.List;

public class MaterialType {
    public String getTitle() {
        return title == null?"":title;
    }

    private String title;

    public List<Material> getContentList() {
        if (contentList == null)
            contentList = new ArrayList<>();
        return contentList;
    }

    private List<Material> contentList;
}
