/*
 * Serializable, deprecated pair of an integer help type and its text. getHelpContent returns ""
 * instead of null, so a caller can display it without a null check.
 */
package com.bralevio.print.bean;

import java.io.Serializable;

@Deprecated
public class HelpBean implements Serializable {
    private int helpType;
    private String helpContent;

    public HelpBean(int helpType, String helpContent) {
        this.helpType = helpType;
        this.helpContent = helpContent;
    }

    public String getHelpContent() {
        return helpContent == null ? "" : helpContent;
    }

    public int getHelpType() {
        return helpType;
    }

    public void setHelpContent(String helpContent) {
        this.helpContent = helpContent;
    }

    public void setHelpType(int helpType) {
        this.helpType = helpType;
    }

}
