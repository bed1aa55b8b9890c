/*
 * One choice of the content-type popup: the name it shows and the grade or type value it stands for.
 */
package com.bralevio.new_print.bean;

public class PopupTypeBean {
    private final String name;
    private final int type;

    public PopupTypeBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
