/*
 * Serializable, deprecated help entry with a title, an image, a show type, a light flag and a list
 * of HelpBean items. Its getters never return null: strings fall back to "" and the list to an
 * empty one.
 */
package com.bralevio.print.bean;

import java.io.Serializable;
import java.util.ArrayList;

@Deprecated
public class HelpData implements Serializable {

    private boolean light;
    private String title;
    private String img;
    private String showType;
    private ArrayList<HelpBean> helpBeans;

    public ArrayList<HelpBean> getHelpBeans() {
        // When the field is unset, a fresh list is returned but not stored, so items added to it
        // are not kept; once set, the stored list itself is returned.
        if(helpBeans == null){
            return new ArrayList<>();
        }else {
            return helpBeans;
        }
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public boolean getLight() {
        return light;
    }

    public String getShowType() {
        return showType == null ? "" : showType;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setHelpBeans(ArrayList<HelpBean> helpBeans) {
        this.helpBeans = helpBeans;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
