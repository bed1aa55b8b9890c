package com.bralevio.new_print.event;

/**
 * 登录事件
 */
public class LoginEvent {

}
