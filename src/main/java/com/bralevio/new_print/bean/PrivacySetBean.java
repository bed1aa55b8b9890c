/*
 * Carries one privacy-policy record and shields callers from null text. Every String getter
 * returns "" when its field is null, and every String setter stores "" in place of null.
 */
package com.bralevio.new_print.bean;

import com.google.gson.annotations.SerializedName;

public class PrivacySetBean {

    public String getAgreementUrl() {
        return (agreementUrl == null) ? "" : agreementUrl;
    }

    public String getContent() {
        return (content == null) ? "" : content;
    }

    /**
     * id alone has no default, so this getter may return null.
     */
    public Integer getId() {
        return id;
    }

    /**
     * The getter returns 0 when the field is unset. setPolicyVersion stores null as given, so the
     * field itself can still be null even though this getter never returns null.
     */
    public Integer getPolicyVersion() {
        return (policyVersion == null) ? 0 : policyVersion;
    }

    public String getPrivacyUrl() {
        return (privacyUrl == null) ? "" : privacyUrl;
    }

    public String getTitle() {
        return (title == null) ? "" : title;
    }

    public void setAgreementUrl(String value) {
        this.agreementUrl = (value == null) ? "" : value;
    }

    public void setContent(String value) {
        this.content = (value == null) ? "" : value;
    }

    public void setId(Integer value) {
        this.id = value;
    }

    public void setPolicyVersion(Integer value) {
        this.policyVersion = value;
    }

    public void setPrivacyUrl(String value) {
        this.privacyUrl = (value == null) ? "" : value;
    }

    public void setTitle(String value) {
        this.title = (value == null) ? "" : value;
    }

    @SerializedName("agreementUrl")
    private String agreementUrl;

    @SerializedName("content")
    private String content;

    @SerializedName("id")
    private Integer id;

    @SerializedName("policyVersion")
    private Integer policyVersion;

    @SerializedName("privacyUrl")
    private String privacyUrl;

    @SerializedName("title")
    private String title;
}
