/*
 * One entry of a printer's settings list (IjFunctionModule.getSettings): its setting id, shown
 * name and current value.
 */
package com.bralevio.printset.core.model;

public class SettingItem {
    public int id;
    public String name;
    public String value;
}
