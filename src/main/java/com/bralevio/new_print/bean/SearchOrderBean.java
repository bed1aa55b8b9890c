/*
 * Pairs a Boolean status with a LoginBean user record. Both are plain fields with no defaults, so
 * either may be null.
 */
package com.bralevio.new_print.bean;

import com.dalbelia.basemodule.mode.LoginBean;

public class SearchOrderBean {
    private Boolean status;

    private LoginBean users;

    public Boolean getStatus() {
        return this.status;
    }

    public LoginBean getUsers() {
        return this.users;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setUsers(LoginBean users) {
        this.users = users;
    }
}
