/*
 * Immutable entry with a head image resource id and name, duty and content text. The text getters
 * return "" for null, which lets VipEvaluateAdapter pass them straight to setText.
 */
package com.bralevio.print.bean;

public class VipEvaluate {
    private int headRes;
    private String name;
    private String duty;
    private String content;

    public VipEvaluate(int headRes, String name, String duty, String content) {
        this.headRes = headRes;
        this.name = name;
        this.duty = duty;
        this.content = content;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getDuty() {
        return duty  == null ? "" : duty;
    }

    public int getHeadRes() {
        return headRes;
    }

    public String getName() {
        return name  == null ? "" : name;
    }
}
