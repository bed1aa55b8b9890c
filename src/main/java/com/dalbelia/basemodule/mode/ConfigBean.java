/*
 * Data model for a configuration payload. ConfigBean wraps one InfoDTO, which groups an InfoDTOs
 * of switches, paths, size limits and contact fields, an SftpInfoDTO of transfer connection
 * settings, update info, and an InitInfoWx. Each field's SerializedName annotation value repeats its field
 * name. Readers walk getInfo().getInfo() and similar chains, and every nested object starts null,
 * so each level needs a null check. Some getters substitute defaults for null so callers can use
 * the result directly, while others return the raw field.
 */
package com.dalbelia.basemodule.mode;

import com.pritavo.pay.wx.InitInfoWx;
import com.dalbelia.basemodule.utils.AutoUpDataUtil;

import com.google.gson.annotations.SerializedName;

public class ConfigBean {
    /**
     * Only field of the root; it stays null until set, so getInfo() may return null.
     */
    @SerializedName(value = "info")
    private InfoDTO info;
    public InfoDTO getInfo() {
        return info;
    }

    public void setInfo(InfoDTO info) {
        this.info = info;
    }

    /**
     * Groups the nested sections; all four fields are null until assigned, and upInfo has no
     * setter in this class.
     */
    public static class InfoDTO {
        @SerializedName(value = "info")
        private InfoDTOs info;
        @SerializedName(value = "sftpInfo")
        private SftpInfoDTO sftpInfo;
        @SerializedName(value = "upInfo")
        private AutoUpDataUtil.UpDataInfo upInfo;

        public InfoDTOs getInfo() {
            return info;
        }

        public SftpInfoDTO getSftpInfo() {
            return sftpInfo;
        }
        public AutoUpDataUtil.UpDataInfo getUpInfo() {
            return upInfo;
        }
        @SerializedName(value = "wxInfo")
        private InitInfoWx wxInfo;

        public InitInfoWx getWxInfo() {
            return wxInfo;
        }

        public void setInfo(InfoDTOs info) {
            this.info = info;
        }

        public void setSftpInfo(SftpInfoDTO sftpInfo) {
            this.sftpInfo = sftpInfo;
        }

        public void setWxInfo(InitInfoWx wxInfo) {
            this.wxInfo = wxInfo;
        }
        /**
         * Flat set of switches, paths, limits and contact strings. Getters differ in how they
         * handle null: logoutNotice, tripartiteSdkPath and policyVersion return a default, while
         * the rest return the field as stored.
         */
        public static class InfoDTOs {
            public String getTbsKey() {
                return tbsKey;
            }

            /**
             * Unboxes the Boolean field, so it gives true by default but throws
             * NullPointerException after setPaySwitch(null).
             */
            public boolean getPaySwitch() {
                return paySwitch;
            }

            /**
             * payWxSwitch has no initializer, so this unboxing throws NullPointerException until a
             * value has been assigned; isPayZfbSwitch behaves the same way for payZfbSwitch.
             */
            public boolean isPayWxSwitch() {
                return payWxSwitch;
            }

            
            public boolean isPayZfbSwitch() {
                return payZfbSwitch;
            }
            
            /**
             * The boolean is boxed on assignment, after which isPayWxSwitch no longer throws.
             */
            public void setPayWxSwitch(boolean wxSwitch) {
                payWxSwitch = wxSwitch;
            }
            
            public void setPayZfbSwitch(boolean zfbSwitch) {
                payZfbSwitch = zfbSwitch;
            }


            /**
             * Primitive long, so an absent value reads as 0 rather than null; this class does not
             * fix a unit.
             */
            public long getDelayTime() {
                return delayTime;
            }
            public void setDelayTime(long delayTime) {
                this.delayTime = delayTime;
            }
            @SerializedName(value = "delayTime")
            private long delayTime ;
            /**
             * Starts as true, so payments count as enabled unless a value turns them off.
             */
            @SerializedName(value = "paySwitch")
            private Boolean paySwitch = true;
            @SerializedName(value = "payWxSwitch")
            private Boolean payWxSwitch;
            
            @SerializedName(value = "payZfbSwitch")
            private Boolean payZfbSwitch;
            
            @SerializedName(value = "logoutNotice")
            private String logoutNotice;
            
            /**
             * Returns "" instead of null, so callers can display the result or check its length
             * without a null check.
             */
            public String getLogoutNotice() {
                return logoutNotice == null ? "" : logoutNotice;
            }
            public void setLogoutNotice(String logoutNotice) {
                // Also normalizes null to "" on write, so this setter never stores null.
                this.logoutNotice = logoutNotice == null ? "" : logoutNotice;
            }

            public void setPaySwitch(Boolean paySwitch) {
                this.paySwitch = paySwitch;
            }

            public String getTripartiteSdkPath() {
                return tripartiteSdkPath == null ? "" : tripartiteSdkPath;
            }


            public void setTripartiteSdkPath(String tripartiteSdkPath) {
                this.tripartiteSdkPath = tripartiteSdkPath == null ? "" : tripartiteSdkPath;
            }

            @SerializedName(value = "tripartiteSdkPath")
            private String tripartiteSdkPath;
            @SerializedName(value = "tbsKey")
            private String tbsKey;
            @SerializedName(value = "autoVipAgreement")
            private String autoVipAgreement;
            @SerializedName(value = "policyVersion")
            private Integer policyVersion;
            @SerializedName(value = "privacyPath")
            private String privacyPath;
            @SerializedName(value = "tel")
            private String tel;
            @SerializedName(value = "weiXin")
            private String weiXin;
            @SerializedName(value = "agreementPath")
            private String agreementPath;
            @SerializedName(value = "sharePath")
            private String sharePath;

            public String getAgreementPath() {
                return agreementPath;
            }

            public void setAgreementPath(String agreementPath) {
                this.agreementPath = agreementPath;
            }

            /**
             * preNum and the three size limits are boxed Integers with no default; their getters
             * return null when unset, so unboxing into int needs a guard.
             */
            @SerializedName(value = "preNum")
            private Integer preNum;
            @SerializedName(value = "freeMaxSizeMb")
            private Integer freeMaxSizeMb;

            public Integer getVipMaxSizeMb() {
                return vipMaxSizeMb;
            }

            public void setVipMaxSizeMb(Integer vipMaxSizeMb) {
                this.vipMaxSizeMb = vipMaxSizeMb;
            }

            /**
             * No range checks are applied, so zero or negative limits pass through exactly as
             * stored.
             */
            @SerializedName(value = "vipMaxSizeMb")
            private Integer vipMaxSizeMb;

            public Integer getPreMaxSizeMb() {
                return preMaxSizeMb;
            }

            public void setPreMaxSizeMb(Integer preMaxSizeMb) {
                this.preMaxSizeMb = preMaxSizeMb;
            }

            @SerializedName(value = "preMaxSizeMb")
            private Integer preMaxSizeMb;

            public Integer getFreeMaxSizeMb() {
                return freeMaxSizeMb;
            }

            public void setFreeMaxSizeMb(Integer freeMaxSizeMb) {
                this.freeMaxSizeMb = freeMaxSizeMb;
            }

            public String getAutoVipAgreement() {
                return autoVipAgreement;
            }

            /**
             * vipAgreement and autoVipAgreement are read-only here, since neither has a setter.
             */
            public String getVipAgreement() {
                return vipAgreement;
            }

            @SerializedName(value = "vipAgreement")
            private String vipAgreement;

            public Integer getPreNum() {
                return preNum ;
            }

            public void setPreNum(Integer preNum) {
                this.preNum = preNum;
            }
            /**
             * Treats a missing version as 0 (null gives 0, 3 gives 3), so comparing the result
             * with a stored int never unboxes null.
             */
            public Integer getPolicyVersion() {
                return policyVersion==null?0:policyVersion;
            }

            public void setPolicyVersion(Integer policyVersion) {
                this.policyVersion = policyVersion;
            }

            public String getPrivacyPath() {
                return privacyPath;
            }

            public void setPrivacyPath(String privacyPath) {
                this.privacyPath = privacyPath;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getWeiXin() {
                return weiXin;
            }

            public void setWeiXin(String weiXin) {
                this.weiXin = weiXin;
            }

            public String getSharePath() {
                return sharePath;
            }

            public void setSharePath(String sharePath) {
                this.sharePath = sharePath;
            }

            public String getInformationGathering() {
                return informationGathering;
            }

            public void setInformationGathering(String informationGathering) {
                this.informationGathering = informationGathering;
            }

            @SerializedName(value = "informationGathering")
            private String informationGathering;

            /**
             * Stores "" for null, and getTbsKey returns the field unchanged, so after this call
             * getTbsKey never returns null.
             */
            public void setTbsKey(String tbsKey) {
                this.tbsKey = tbsKey == null ? "" : tbsKey;
            }
        }

        /**
         * Update descriptor with a download path, an isBow flag, a version code, message and name.
         * All fields are boxed or String, start as null, and are returned unchanged by their
         * getters.
         */
        public static class UpInfoDTO {
            @SerializedName(value = "downloadPath")
            private String downloadPath;
            @SerializedName(value = "isBow")
            private Boolean isBow;
            @SerializedName(value = "versionCode")
            private Integer versionCode;
            @SerializedName(value = "versionMessage")
            private String versionMessage;
            @SerializedName(value = "versionName")
            private String versionName;

            public String getDownloadPath() {
                return downloadPath;
            }

            /**
             * Returns the boxed Boolean, so callers must test it for null before using it in a
             * condition.
             */
            public Boolean getIsBow() {
                return isBow;
            }

            public Integer getVersionCode() {
                return versionCode;
            }

            public String getVersionMessage() {
                return versionMessage;
            }

            public String getVersionName() {
                return versionName;
            }

            public void setDownloadPath(String downloadPath) {
                this.downloadPath = downloadPath;
            }

            public void setIsBow(Boolean isBow) {
                this.isBow = isBow;
            }

            public void setVersionCode(Integer versionCode) {
                this.versionCode = versionCode;
            }

            public void setVersionMessage(String versionMessage) {
                this.versionMessage = versionMessage;
            }

            public void setVersionName(String versionName) {
                this.versionName = versionName;
            }
        }

        /**
         * Connection settings for a file transfer endpoint plus three remote folder names. The
         * public fields start with built-in values, and each getter also supplies a fallback when
         * its field is null.
         */
        public static class SftpInfoDTO {
            @SerializedName(value = "ftpUrl")
            public String ftpUrl = "203.0.113.10";
            @SerializedName(value = "ftpUserName")
            public String ftpUserName = "test";
            @SerializedName(value = "ftpPassword")
            public String ftpPassword = "FTP_PASSWORD_PLACEHOLDER";
            /**
             * The field starts at one port number, but getFtpPort falls back to a different one
             * when the field is null. An explicit null therefore yields the getter's fallback, not
             * this initializer.
             */
            @SerializedName(value = "ftpPort")
            public Integer ftpPort = 16022;
            @SerializedName(value = "remotePathPreview")
            public String remotePathPreview = "1_upload";
            @SerializedName(value = "remotePathFree")
            public String remotePathFree = "2_upload";
            @SerializedName(value = "remotePathVip")
            public String remotePathVip = "3_upload";

            /**
             * The null fallbacks for ftpUrl, ftpUserName and ftpPassword also differ from their
             * initializers, so the result depends on whether the field was left untouched or set
             * to null.
             */
            public String getFtpUrl() {
                return ftpUrl==null?"203.0.113.20":ftpUrl;
            }

            public String getFtpUserName() {
                return ftpUserName==null?"ftp-user":ftpUserName;
            }

            public String getFtpPassword() {
                return ftpPassword==null?"FTP_DEFAULT_PASSWORD_PLACEHOLDER":ftpPassword;
            }

            /**
             * Unboxes into int; the null check keeps this getter from throwing.
             */
            public int getFtpPort() {
                return ftpPort==null?20600:ftpPort;
            }

            /**
             * The three remote path getters fall back to the same text as their initializers, so a
             * null field and an untouched field give the same result.
             */
            public String getRemotePathPreview() {
                return remotePathPreview==null?"1_upload":remotePathPreview;
            }

            public String getRemotePathFree() {
                return remotePathFree==null?"2_upload":remotePathFree;
            }

            public String getRemotePathVip() {
                return remotePathVip==null?"3_upload":remotePathVip;
            }
        }
    }
}
