/*
 * User account record holding identifiers, profile fields and membership state, plus helpers that
 * answer login and membership questions. Membership is read two ways: isVip() scans vipDataList
 * for entries by type, while isVip(boolean) checks the top-level vipState and vipType string. Both
 * isVip variants and isLogin first read the "paySwitch" shared preference and return true when it
 * is false, so with payment off every user counts as logged in and as a member. Most getters
 * replace null with "" or 0.
 */
package com.dalbelia.basemodule.mode;

import android.text.TextUtils;

import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LoginBean {
    private String createTime;
    private String validEndTime;

    @SerializedName(value = "img")
    private String headImg;
    /**
     * openId and huaWeiId carry no SerializedName annotation, unlike their neighbours; isLogin requires one
     * of them, depending on BaseConstants.isHuawei.
     */
    private String openId;
    private String huaWeiId;
    private String updateTime;
    @SerializedName(value = "userId")
    private Integer userId;
    @SerializedName(value = "alias")
    private String alia;

    @SerializedName(value = "userName")
    private String name;


    @SerializedName(value = "vipState")
    private Integer vipState;
    @SerializedName(value = "perpetualState")
    private Integer perpetualState;//是否永久会员 0不是 1永久会员
    private String vipStartTime;
    private String vipEndTime;
    @SerializedName(value = "vipType")
    private String vipType;
    /**
     * Starts as an empty list so getVipData can loop without a null check, but setVipDataList
     * stores whatever it is given, and a null list makes getVipData throw.
     */
    @SerializedName(value = "vipData")
    private List<VipData> vipDataList = new ArrayList<>();


    public boolean isVip() {
        if (!SharedPrefUtil.getBoolean("paySwitch",true)) {
            return true;
        }
        // Counts the user as a member when an entry of either type exists, whatever that entry's
        // own vipState says.
        VipData vd = getVipData(true);
        VipData vd2 = getVipData(false);
        return vd != null || vd2 != null;
    }
    public boolean isVip(boolean isJm) {
        if (!SharedPrefUtil.getBoolean("paySwitch",true)) {
            return true;
        }
        // isJm selects which substring vipType must contain; with vipState 1 and a null vipType,
        // the contains call throws NullPointerException.
        if (vipState != null && vipState==1) {
            if (isJm){
                return vipType.contains("deWatermark");
            }else {
                return vipType.contains("print");
            }
        }
        return false;
    }

    public void setVipDataList(List<VipData> vipDataList) {
        this.vipDataList = vipDataList;
    }

    /**
     * Returns the first entry whose type equals the wanted text, or null if there is none, so any
     * later duplicates are ignored.
     */
    public VipData getVipData(boolean isJm) {
        for (VipData vipData : vipDataList) {
            if (isJm) {
                if ("deWatermark".equals(vipData.getVipType())) {
                    return vipData;
                }
            } else {
                if ("print".equals(vipData.getVipType())) {
                    return vipData;
                }
            }
        }
        return null;
    }

    public boolean isLogin() {
        if (!SharedPrefUtil.getBoolean("paySwitch",true)) {
            return true;
        }
        // Both branches require a positive userId; for example, userId 5 with an empty openId is
        // not logged in on the non-Huawei path.
        if (BaseConstants.isHuawei){
            return userId != null && userId > 0&&!TextUtils.isEmpty(huaWeiId);
        }else {
            return userId != null && userId > 0&&!TextUtils.isEmpty(openId);
        }
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getImg() {
        return headImg == null ? "" : headImg;
    }

    public String getOpenId() {
        return openId == null ? "" : openId;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public String getUserAlia() {
        return alia == null ? "" : alia;
    }

    public int getUserId() {
        return userId == null ? 0 : userId;
    }

    public String getUserName() {
        // Falls back to a fixed display name when name is null or empty.
        return TextUtils.isEmpty(name)?"万能打印机":name;
    }

    public String getVipTime() {
        return vipEndTime == null ? "" : vipEndTime;
    }

    public boolean isPerpetualVip() {
        return perpetualState != null && perpetualState == 1;
    }

    public String getVipType() {
        return vipType;
    }

    public boolean isWxLogin() {
        return !TextUtils.isEmpty(openId);
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }
    /**
     * One membership entry whose flags treat null as false: renewState null or 0 means no
     * auto-renewal, and only vipState 1 means active.
     */
    public static class VipData {
        @SerializedName(value = "id")
        private Integer id;
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getVipState() {
            return vipState;
        }

        public void setVipState(Integer vipState) {
            this.vipState = vipState;
        }

        public void setPerpetualState(Integer perpetualState) {
            this.perpetualState = perpetualState;
        }

        public void setVipStartTime(String vipStartTime) {
            this.vipStartTime = vipStartTime;
        }

        @SerializedName(value = "vipState")
        private Integer vipState;
        @SerializedName(value = "perpetualState")
        private Integer perpetualState;
        @SerializedName(value = "vipStartTime")
        private String vipStartTime;
        @SerializedName(value = "vipEndTime")
        private String vipEndTime;
        @SerializedName(value = "vipType")
        private String vipType;
        
        //自动续费
        @SerializedName(value = "renewState")
        private Integer autoBuyState;
        
        public boolean isAutoBuy() {
            return autoBuyState!=null&&autoBuyState>0;
        }
        
        public boolean isVip(){
            return vipState!=null&&vipState==1;
        }
        
        public boolean isVipAndAutoPay(){
            return isAutoBuy()&&isVip();
        }
        
        public String getVipType() {
            return vipType;
        }
        
        public boolean isPerpetual() {
            return perpetualState != null && perpetualState == 1;
        }
        public String getVipEndYmd() {
            // Returns the text before the first space, the whole string when there is no space,
            // and "" when the value is null or empty.
            if (TextUtils.isEmpty(vipEndTime)){
                return "";
            }
            int i = vipEndTime.indexOf(" ");
            if (i>=0){
                return vipEndTime.substring(0,i);
            }
            return vipEndTime;
        }
        

        public String getVipStartTime() {
            return vipStartTime;
        }

    }
}
