/*
 * Data holder with one top-level field, tagged with the key "info". That field holds an OtherInfo,
 * which carries update info and an Info of a payment flag, agreement, privacy and share paths, and
 * contact fields. Callers read values through getOtherInfo().getInfo(). Nothing here initializes
 * otherInfo, info or upInfo, so callers must check for null at each level.
 */
package com.dalbelia.basemodule.mode;

import com.dalbelia.basemodule.utils.AutoUpDataUtil;

import com.google.gson.annotations.SerializedName;

public class BaseSetInfo {
    @SerializedName(value = "info")
    private OtherInfo otherInfo;


    public static class OtherInfo {
        private AutoUpDataUtil.UpDataInfo upInfo;

        public Info getInfo() {
            return info;
        }

        private Info info;

        public AutoUpDataUtil.UpDataInfo getUpInfo() {
            return upInfo;
        }

    }

    public static class Info {
        public boolean isPaySwitch() {
            return paySwitch;
        }

        /**
         * Defaults to true, so an Info whose flag is never assigned reports payment as on; there
         * is no setter for it.
         */
        private boolean paySwitch = true;

        public String getAgreementPath() {
            return agreementPath;
        }

        public void setAgreementPath(String agreementPath) {
            this.agreementPath = agreementPath;
        }

        public String getPrivacyPath() {
            return privacyPath;
        }

        public void setPrivacyPath(String privacyPath) {
            this.privacyPath = privacyPath;
        }

        public String getSharePath() {
            return sharePath;
        }

        public void setSharePath(String sharePath) {
            this.sharePath = sharePath;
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

        /**
         * These strings have no null fallback, so their getters return null until a value is set.
         */
        private String agreementPath;
        private String privacyPath;
        private String sharePath;
        private String tel;
        private String weiXin;
    }

    public OtherInfo getOtherInfo() {
        return otherInfo;
    }
}
