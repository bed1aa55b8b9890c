/*
 * Immutable pair of an icon resource id and a name, shown by VipPrivilegeAdapter; getName returns
 * "" for null.
 */
package com.bralevio.print.bean;

public class VipPrivilege {
    private int resId;
    private String name;

    public VipPrivilege(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getResId() {
        return resId;
    }
}
