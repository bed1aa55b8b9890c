/*
 * Models one node of a content tree: each node carries identity, display and print fields, and its
 * resourcesData list holds child nodes of the same type, so the tree can nest to any depth. Every
 * stored field is tagged with a SerializedName key equal to its own name; flag is the only untagged
 * field and lives only on the instance.
 */
package com.bralevio.new_print.bean;

import android.text.TextUtils;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ContentDetailsBean {

    /**
     * Starts at 1 rather than null, so a node built without this value still reports a number from
     * getChildless.
     */
    @SerializedName(value = "childless")
    private Integer childless = 1;
    @SerializedName(value = "gradeId")
    private String gradeId;
    @SerializedName(value = "icon")
    private String icon;
    @SerializedName(value = "id")
    private Integer id;
    @SerializedName(value = "isPrint")
    private Integer isPrint;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "parentId")
    private Integer parentId;
    @SerializedName(value = "subject")
    private String subject;
    /**
     * Children of this node; null when absent, so recursive walks must check before iterating.
     */
    @SerializedName(value = "resourcesData")
    private List<ContentDetailsBean> resourcesData;
    @SerializedName(value = "oldId")
    private String oldId;
    /**
     * Defaults to an empty string, though setPageType may still store null.
     */
    @SerializedName(value = "pageType")
    private String pageType = "";

    /**
     * Untagged per-instance marker, false on creation and changed only through setFlag.
     */
    private boolean flag = false;


    public Integer getChildless() {
        return childless;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getIcon() {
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

    public String getOldId() {
        return oldId;
    }

    public String getPageType() {
        // TextUtils.isEmpty covers both null and empty, so this getter never returns null even
        // after setPageType(null).
        if (TextUtils.isEmpty(pageType))
            return "";
        return pageType;
    }

    public Integer getParentId() {
        return parentId;
    }

    public List<ContentDetailsBean> getResourcesData() {
        return resourcesData;
    }

    public String getSubject() {
        return subject;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setChildless(Integer childless) {
        this.childless = childless;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setIcon(String icon) {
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

    public void setOldId(String oldId) {
        this.oldId = oldId;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setResourcesData(List<ContentDetailsBean> resourcesData) {
        this.resourcesData = resourcesData;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }


}
