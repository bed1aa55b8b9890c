/*
 * Holds one section entry with id, name, type and several state integers, plus a resourcesData
 * list of ContentDetailsBean items. The field set, SerializedName keys and types match ContentMoreBean
 * one for one, and every field is a plain getter/setter pair with no defaults.
 */
package com.bralevio.new_print.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MainBottomBean {

    @SerializedName(value = "coverState")
    private Integer coverState;
    /**
     * Integer here, while ContentDetailsBean keeps gradeId as a String, so the two cannot be
     * compared without conversion.
     */
    @SerializedName(value = "gradeId")
    private Integer gradeId;
    /**
     * Typed Object, so getIcon carries no type guarantee; callers must check the runtime type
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
     * Null when absent; iterate only after checking.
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
