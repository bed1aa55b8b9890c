/*
 * Holds three untagged string fields, data, page and tag, each with a plain getter and setter and
 * no default, so all stay null until set.
 */
package com.bralevio.new_print.bean;

public class ContentTypeBean {

    private String data;
    private String page;
    private String tag;

    public String getData() {
        return data;
    }

    public String getPage() {
        return page;
    }

    public String getTag() {
        return tag;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
