/*
 * Holds one section entry with id, name, type and several state integers, plus a resourcesData
 * list of ContentDetailsBean items. The field set, JsonField keys and types match ContentMoreBean
 * one for one, and every field is a plain getter/setter pair with no defaults.
 */
package com.bralevio.new_print.bean;

import java.util.List;

import p5.JsonField;

public class MainBottomBean {

    @JsonField(value = "coverState")
    private Integer coverState;
    /**
     * Integer here, while ContentDetailsBean keeps gradeId as a String, so the two cannot be
     * compared without conversion.
     */
    @JsonField(value = "gradeId")
    private Integer gradeId;
    /**
     * Typed Object, so getIcon carries no type guarantee; callers must check the runtime type
     * before casting.
     */
    @JsonField(value = "icon")
    private Object icon;
    @JsonField(value = "id")
    private Integer id;
    @JsonField(value = "isPrint")
    private Integer isPrint;
    @JsonField(value = "name")
    private String name;
    @JsonField(value = "tagState")
    private Integer tagState;
    @JsonField(value = "type")
    private String type;
    /**
     * Null when absent; iterate only after checking.
     */
    @JsonField(value = "resourcesData")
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
