/*
 * The structured sub-message of a promoted VIP price (NewVipPrice subMsg JSON).
 */
package com.bralevio.new_print.bean;

public class MsgData {
    private String title2;

    public String getTitle2() {
        return title2;
    }
}
