/*
 * Pairs a title with a list of ContentDetailsBean entries; the getter and setter named
 * ContentDetailsBeans read and write the field list, and both fields start null.
 */
package com.bralevio.new_print.bean;

import java.util.List;

public class ContentTpey3Bean {

    private List<ContentDetailsBean> list;
    private String title;

    public List<ContentDetailsBean> getContentDetailsBeans() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setContentDetailsBeans(List<ContentDetailsBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
