/*
 * Serializable paper description with integer width and height, a display name and a checked flag.
 * The no-argument constructor leaves width and height at 0, the name null and isCheck false, and
 * getPaperName turns a null name into "".
 */
package com.bralevio.print.bean;

import java.io.Serializable;

public class PaperBean implements Serializable {

    public PaperBean(){

    }
    /**
     * Argument order is width, height, checked flag, then name.
     */
    public PaperBean(int paperWidth, int paperHeight, boolean isCheck, String paperName) {
        this.paperWidth = paperWidth;
        this.paperHeight = paperHeight;
        this.isCheck = isCheck;
        this.paperName = paperName;
    }

    private boolean isCheck;
    private int paperWidth;
    private int paperHeight;
    private String paperName;

    public int getPaperHeight() {
        return paperHeight;
    }

    public String getPaperName() {
        return paperName == null?"":paperName;
    }

    public int getPaperWidth() {
        return paperWidth;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setPaperHeight(int paperHeight) {
        this.paperHeight = paperHeight;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }
}
