/*
 * Event-bus message for account changes: a code (signed in, VIP opened) and its text.
 */
package com.bralevio.print.bean;

public class BusMessage {
    public static final int CODE_LOGIN = 1;
    public static final int CODE_OPEN_VIP = 2;

    private final int code;
    private final String msg;

    public BusMessage(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
