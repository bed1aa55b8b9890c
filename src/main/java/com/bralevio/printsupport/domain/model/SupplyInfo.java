/*
 * One consumable entry, with colour, level, maximum, type and unit kept as raw strings. It is
 * filled from IPP key/values by parse or by the constructor, and getLevel turns level and maximum
 * into a whole-number percentage.
 */
package com.bralevio.printsupport.domain.model;

import com.hp.jipp.encoding.KeyValues;

import java.io.Serializable;

public class SupplyInfo implements Serializable{
    private static final long serialVersionUID = 1L;

    private String color;
    private String level;
    private String max;
    private String type;
    private String unit;

    public SupplyInfo(){}

    public SupplyInfo(String color, String level, String max, String type, String unit) {
        this.color = color;
        this.level = level;
        this.max = max;
        this.type = type;
        this.unit = unit;
    }

    public static SupplyInfo parse(KeyValues kvs) {
        SupplyInfo supplyInfo = new SupplyInfo();
        supplyInfo.type = kvs.get("type");
        supplyInfo.max = kvs.get("maxcapacity");
        supplyInfo.level = kvs.get("level");
        supplyInfo.unit = kvs.get("unit");
        supplyInfo.color = kvs.get("colorantname");
        return supplyInfo;
    }

    public int getLevel() {
        // The maximum falls back to 100 when it is missing, not a number, or not positive, which
        // also keeps the division below from hitting zero.
        int max = 100;
        try {
            if (this.max != null)
                max = Integer.parseInt(this.max);
            if (max <= 0) {
                max = 100;
            }
        } catch (Exception e) {
            max = 100;
        }
        int current = 0;
        try {
            if (this.level != null)
                current = Integer.parseInt(this.level);
            // Negative levels are clamped to 0, as are missing or non-numeric ones.
            if (current <= 0) {
                current = 0;
            }
        } catch (Exception e) {
            current = 0;
        }
        // Integer division rounds down, e.g. level "30" with max "40" gives 3000 / 40 = 75; a
        // level above the maximum yields more than 100.
        return current * 100 / max;
    }

    public String getColor() {
        return color;
    }

    public String getType() {
        return type;
    }

    public String getMax() {
        return max;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Creates a user-friendly description of the supply information.
     */
    @Override
    public String toString() {
        // Produces text like "{black:75}", where the number is the computed percentage, not the
        // raw level.
        return "{" + color + ":" + getLevel() + "}";
    }
}
