/*
 * Mutable record of one preview page, holding its page number, a preview string and a printed flag
 * that the two-argument constructor leaves false.
 */
package com.bralevio.ui;

public class PrintParamPage {
    public int pageNum;
    public String preview;
    public boolean printed;

    public PrintParamPage(int pageNum, String preview) {
        this(pageNum, preview, false);
    }

    public PrintParamPage(int pageNum, String preview, boolean printed) {
        this.pageNum = pageNum;
        this.preview = preview;
        this.printed = printed;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getPreview() {
        return preview;
    }

    public boolean isPrinted() {
        return printed;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setPrinted(boolean printed) {
        this.printed = printed;
    }
}
