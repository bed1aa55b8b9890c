/*
 * Read-only pair of a LoginBean users value and a boolean status; getUsers may return null.
 */
package com.bralevio.print.bean;

import com.dalbelia.basemodule.mode.LoginBean;

public class OrderPayInfo {

    private LoginBean users;
    private boolean status;

    public LoginBean getUsers() {
        return users;
    }

    public boolean isStatus() {
        return status;
    }
}
