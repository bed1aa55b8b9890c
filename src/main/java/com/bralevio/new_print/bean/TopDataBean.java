/*
 * Models a top-level grouping that owns a list of nested LibDataTypeDataDTO entries. The outer
 * object and each entry hold their own gradeId and name. Both levels are plain mutable holders
 * whose SerializedName keys equal their field names. Nothing links the outer gradeId to the gradeId of
 * the entries.
 */
package com.bralevio.new_print.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TopDataBean {

    public Integer getGradeId() {
        return gradeId;
    }

    /**
     * Returns the stored list object itself, so a caller that adds or removes items changes this
     * bean's list. The list is null if it was never set.
     */
    public List<LibDataTypeDataDTO> getLibDataTypeData() {
        return libDataTypeData;
    }

    public String getName() {
        return name;
    }

    public Integer getTopDataId() {
        return topDataId;
    }

    public void setGradeId(Integer value) {
        this.gradeId = value;
    }

    public void setLibDataTypeData(List<LibDataTypeDataDTO> value) {
        this.libDataTypeData = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setTopDataId(Integer value) {
        this.topDataId = value;
    }

    /**
     * Represents one entry of libDataTypeData. The class is static, so an entry can be created
     * without an outer TopDataBean instance.
     */
    public static class LibDataTypeDataDTO {

        public Integer getGradeId() {
            return gradeId;
        }

        public String getIcon() {
            return icon;
        }

        public Integer getId() {
            return id;
        }

        /**
         * isPrint and tagState are Integer codes rather than booleans, and either may be null.
         */
        public Integer getIsPrint() {
            return isPrint;
        }

        /**
         * jump is stored as free text, and no format is checked here.
         */
        public String getJump() {
            return jump;
        }

        public String getName() {
            return name;
        }

        /**
         * resourcesData is an unbounded wildcard list. Through this reference its items can be
         * read only as Object, and nothing but null can be added.
         */
        public List<?> getResourcesData() {
            return resourcesData;
        }

        public Integer getTagState() {
            return tagState;
        }

        public String getType() {
            return type;
        }

        public void setGradeId(Integer value) {
            this.gradeId = value;
        }

        public void setIcon(String value) {
            this.icon = value;
        }

        public void setId(Integer value) {
            this.id = value;
        }

        public void setIsPrint(Integer value) {
            this.isPrint = value;
        }

        public void setJump(String value) {
            this.jump = value;
        }

        public void setName(String value) {
            this.name = value;
        }

        public void setResourcesData(List<?> value) {
            this.resourcesData = value;
        }

        public void setTagState(Integer value) {
            this.tagState = value;
        }

        public void setType(String value) {
            this.type = value;
        }

        @SerializedName("gradeId")
        private Integer gradeId;

        @SerializedName("icon")
        private String icon;

        @SerializedName("id")
        private Integer id;

        @SerializedName("isPrint")
        private Integer isPrint;

        @SerializedName("jump")
        private String jump;

        @SerializedName("name")
        private String name;

        @SerializedName("resourcesData")
        private List<?> resourcesData;

        @SerializedName("tagState")
        private Integer tagState;

        @SerializedName("type")
        private String type;
    }

    @SerializedName("gradeId")
    private Integer gradeId;

    @SerializedName("libDataTypeData")
    private List<LibDataTypeDataDTO> libDataTypeData;

    @SerializedName("name")
    private String name;

    @SerializedName("topDataId")
    private Integer topDataId;
}
