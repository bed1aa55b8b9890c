/*
 * Holds the detail record of one printable item as plain mutable state. Each private field has a
 * getter that returns it unchanged and a setter that stores its argument unchanged. Every field
 * carries a SerializedName annotation whose key text equals the field name. None of the fields has a
 * default or an initializer, so any field that is never set stays null.
 */
package com.bralevio.new_print.bean;

import com.google.gson.annotations.SerializedName;

public class PrintDetailsBean {

    public String getAttachment() {
        return attachment;
    }

    /**
     * Availability values such as this one are boxed Integer, not boolean. A caller that unboxes a
     * missing value to int gets a NullPointerException, so it should check for null first.
     */
    public Integer getBaseMemberAvailable() {
        return baseMemberAvailable;
    }

    public Integer getCounterValue() {
        return counterValue;
    }

    public String getDisplayStyle() {
        return displayStyle;
    }

    public String getFileType() {
        return fileType;
    }

    /**
     * free is also an Integer that may be null. Unlike PrivacySetBean, this class substitutes no
     * default when a field is read.
     */
    public Integer getFree() {
        return free;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    /**
     * isCollection is a numeric code rather than a boolean, and it is returned as stored,
     * including null.
     */
    public Integer getIsCollection() {
        return isCollection;
    }

    public String getMediaSize() {
        return mediaSize;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getName() {
        return name;
    }

    /**
     * pageCount is returned as stored. Nothing here checks that it is positive or that it agrees
     * with the preview images.
     */
    public Integer getPageCount() {
        return pageCount;
    }

    public Integer getPreschoolMemberAvailable() {
        return preschoolMemberAvailable;
    }

    /**
     * previewImages, relatedAudios, relatedVideos and uploadedFiles are each a single String
     * rather than a list. Any splitting or parsing into separate items is left to the caller.
     */
    public String getPreviewImages() {
        return previewImages;
    }

    public String getRelatedAudios() {
        return relatedAudios;
    }

    public String getRelatedVideos() {
        return relatedVideos;
    }

    public Integer getSchoolMemberAvailable() {
        return schoolMemberAvailable;
    }

    public String getUploadedFiles() {
        return uploadedFiles;
    }

    /**
     * Setters do no validation and accept null, which simply clears the field.
     */
    public void setAttachment(String value) {
        this.attachment = value;
    }

    public void setBaseMemberAvailable(Integer value) {
        this.baseMemberAvailable = value;
    }

    public void setCounterValue(Integer value) {
        this.counterValue = value;
    }

    public void setDisplayStyle(String value) {
        this.displayStyle = value;
    }

    public void setFileType(String value) {
        this.fileType = value;
    }

    public void setFree(Integer value) {
        this.free = value;
    }

    public void setIcon(String value) {
        this.icon = value;
    }

    public void setId(String value) {
        this.id = value;
    }

    public void setIsCollection(Integer value) {
        this.isCollection = value;
    }

    public void setMediaSize(String value) {
        this.mediaSize = value;
    }

    public void setMediaType(String value) {
        this.mediaType = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setPageCount(Integer value) {
        this.pageCount = value;
    }

    public void setPreschoolMemberAvailable(Integer value) {
        this.preschoolMemberAvailable = value;
    }

    public void setPreviewImages(String value) {
        this.previewImages = value;
    }

    public void setRelatedAudios(String value) {
        this.relatedAudios = value;
    }

    public void setRelatedVideos(String value) {
        this.relatedVideos = value;
    }

    public void setSchoolMemberAvailable(Integer value) {
        this.schoolMemberAvailable = value;
    }

    public void setUploadedFiles(String value) {
        this.uploadedFiles = value;
    }

    @SerializedName("attachment")
    private String attachment;

    @SerializedName("baseMemberAvailable")
    private Integer baseMemberAvailable;

    @SerializedName("counterValue")
    private Integer counterValue;

    @SerializedName("displayStyle")
    private String displayStyle;

    @SerializedName("fileType")
    private String fileType;

    @SerializedName("free")
    private Integer free;

    @SerializedName("icon")
    private String icon;

    @SerializedName("id")
    private String id;

    @SerializedName("isCollection")
    private Integer isCollection;

    @SerializedName("mediaSize")
    private String mediaSize;

    @SerializedName("mediaType")
    private String mediaType;

    @SerializedName("name")
    private String name;

    @SerializedName("pageCount")
    private Integer pageCount;

    @SerializedName("preschoolMemberAvailable")
    private Integer preschoolMemberAvailable;

    @SerializedName("previewImages")
    private String previewImages;

    @SerializedName("relatedAudios")
    private String relatedAudios;

    @SerializedName("relatedVideos")
    private String relatedVideos;

    @SerializedName("schoolMemberAvailable")
    private Integer schoolMemberAvailable;

    @SerializedName("uploadedFiles")
    private String uploadedFiles;
}
