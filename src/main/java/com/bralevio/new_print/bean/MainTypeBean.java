/*
 * Holds one top-level category with id, name and sceneId, plus gradeTypeList, a list of
 * GradeTypeListDTO entries that each repeat a sceneId and add their own gradeId, id and name.
 * Fields at both levels are tagged with SerializedName keys equal to their names; all are wrapper or
 * reference types and stay null until set.
 */
package com.bralevio.new_print.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MainTypeBean {

    /**
     * Null when unset; callers iterating it should check first.
     */
    @SerializedName(value = "gradeTypeList")
    private List<GradeTypeListDTO> gradeTypeList;
    @SerializedName(value = "id")
    private Integer id;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "sceneId")
    private Integer sceneId;

    public List<GradeTypeListDTO> getGradeTypeList() {
        return gradeTypeList;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getSceneId() {
        return sceneId;
    }

    public void setGradeTypeList(List<GradeTypeListDTO> gradeTypeList) {
        this.gradeTypeList = gradeTypeList;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSceneId(Integer sceneId) {
        this.sceneId = sceneId;
    }

    /**
     * Each entry carries its own sceneId, so it can be used without going back to the parent
     * MainTypeBean; nothing here checks that the two sceneId values agree.
     */
    public static class GradeTypeListDTO {

        @SerializedName(value = "gradeId")
        private Integer gradeId;
        @SerializedName(value = "id")
        private Integer id;
        @SerializedName(value = "name")
        private String name;
        @SerializedName(value = "sceneId")
        private Integer sceneId;

        public Integer getGradeId() {
            return gradeId;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getSceneId() {
            return sceneId;
        }

        public void setGradeId(Integer gradeId) {
            this.gradeId = gradeId;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSceneId(Integer sceneId) {
            this.sceneId = sceneId;
        }
    }
}
