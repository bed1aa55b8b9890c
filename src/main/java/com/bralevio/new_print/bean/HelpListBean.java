/*
 * Groups a title with a list of HelpBean entries.
 */
package com.bralevio.new_print.bean;

import java.util.ArrayList;
import java.util.List;

public class HelpListBean {
    String title = "";

    List<HelpBean> helpBeans = new ArrayList<>();

    public HelpListBean(String title, List<HelpBean> helpBeans) {
        this.title = title;
        // Stores the caller's list reference as given, replacing the default empty ArrayList;
        // passing null makes getHelpBeans return null.
        this.helpBeans = helpBeans;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HelpBean> getHelpBeans() {
        return helpBeans;
    }

    public void setHelpBeans(List<HelpBean> helpBeans) {
        this.helpBeans = helpBeans;
    }
}
