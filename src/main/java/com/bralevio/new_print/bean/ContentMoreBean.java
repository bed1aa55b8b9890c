/*
 * Holds one content section: id, name, type and several state integers, plus a resourcesData list
 * of ContentDetailsBean entries that carry the section's items. Each field is tagged with a
 * SerializedName key equal to its name and has a plain getter and setter with no defaults, so
 * everything is null until set.
 */
package com.bralevio.new_print.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ContentMoreBean {

    @SerializedName(value = "coverState")
    private Integer coverState;
    /**
     * Integer here, while ContentDetailsBean stores gradeId as a String, so values cannot be
     * compared directly across the two classes.
     */
    @SerializedName(value = "gradeId")
    private Integer gradeId;
    /**
     * Typed Object, so getIcon gives no type guarantee and callers must check the runtime type
     * before casting.
     */
    @SerializedName(value = "icon")
    private Object icon;
    @SerializedName(value = "id")
    private Integer id;
    @SerializedName(value = "isPrint")
    private Integer isPrint;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "tagState")
    private Integer tagState;
    @SerializedName(value = "type")
    private String type;
    /**
     * Null when absent; callers iterating the items must check first.
     */
    @SerializedName(value = "resourcesData")
    private List<ContentDetailsBean> resourcesData;

    public Integer getCoverState() {
        return coverState;
    }

    public Integer getGradeId() {
        return gradeId;
    }

    public Object getIcon() {
        return icon;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsPrint() {
        return isPrint;
    }

    public String getName() {
        return name;
    }

    public List<ContentDetailsBean> getResourcesData() {
        return resourcesData;
    }

    public Integer getTagState() {
        return tagState;
    }

    public String getType() {
        return type;
    }

    public void setCoverState(Integer coverState) {
        this.coverState = coverState;
    }

    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsPrint(Integer isPrint) {
        this.isPrint = isPrint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResourcesData(List<ContentDetailsBean> resourcesData) {
        this.resourcesData = resourcesData;
    }

    public void setTagState(Integer tagState) {
        this.tagState = tagState;
    }

    public void setType(String type) {
        this.type = type;
    }
}
