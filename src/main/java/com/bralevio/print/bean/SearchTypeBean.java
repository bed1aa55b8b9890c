/*
 * Serializable search category with a label, an icon resource id and a list of file extensions.
 * The getters replace null strings with "" and a null list with a new empty one.
 */
package com.bralevio.print.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchTypeBean implements Serializable {
    private int typeIcon;
    private String serchTxt;
    private List<String> extensions;

    public SearchTypeBean(String serchTxt, int typeIcon, List<String> extensions) {
        this.serchTxt = serchTxt;
        this.typeIcon = typeIcon;
        this.extensions = extensions;
    }

    /**
     * The constructor stores the caller's list itself, so changes to it show through here; the
     * empty fallback is not stored.
     */
    public List<String> getExtensions() {
        return extensions == null ?new ArrayList<String>():extensions;
    }

    public String getSerchTxt() {
        return serchTxt == null ? "" : serchTxt;
    }

    public int getTypeIcon() {
        return typeIcon;
    }

    public void setExtensions(ArrayList<String> extensions) {
        this.extensions = extensions;
    }

    public void setSerchTxt(String serchTxt) {
        this.serchTxt = serchTxt;
    }

    public void setTypeIcon(int typeIcon) {
        this.typeIcon = typeIcon;
    }
}
