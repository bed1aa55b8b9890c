/*
 * Three public boolean switches, all false until assigned.
 */
package com.bralevio.print.bean;

public class SetInfoBean {

    public boolean printSwitch = false;
    public boolean helpSwitch = false;

    public boolean wxPaySwitch = false;


}
