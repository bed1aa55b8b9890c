/*
 * Turns a print setting's CLSS value into the name shown for it and back, for the setting ids the
 * printer extension uses (0 paper size, 1 media type, 2 border, 3 colour, 4 duplex, 11 image
 * correction, 12 sharpness, 13 scaling, 14 borderless extension). Names come from the Canon
 * parameter table (CanonParam); a value the table does not know, or a setting id outside the list,
 * gives null (getSettingName) or 65535 (getSettingId).
 */
package com.bralevio.printset.core.model;

import android.content.Context;

import com.bralevio.printcanon.param.CanonParam;
import com.bralevio.printsupport.domain.model.PrintParamGroup;

import java.util.List;

public final class SettingUtil {
    private SettingUtil() {
    }

    public static String getSettingName(Context context, int settingId, int value) {
        PrintParamGroup group = groupOf(settingId);
        CanonParam param = group == null ? null : CanonParam.fromClssId(group, value);
        return param == null ? null : param.getDefaultName();
    }

    public static int getSettingId(Context context, int settingId, String name, List<Integer> candidates) {
        if (name != null && candidates != null) {
            for (Integer value : candidates) {
                if (value != null && name.equals(getSettingName(context, settingId, value))) {
                    return value;
                }
            }
        }
        return 65535;
    }

    private static PrintParamGroup groupOf(int settingId) {
        switch (settingId) {
            case 0: return PrintParamGroup.PAPER;
            case 1: return PrintParamGroup.MEDIA_TYPE;
            case 2: return PrintParamGroup.BORDER;
            case 3: return PrintParamGroup.COLOR;
            case 4: return PrintParamGroup.DUPLEX;
            case 11: return PrintParamGroup.IMAGE_CORRECTION;
            case 12: return PrintParamGroup.SHARPNESS;
            case 13: return PrintParamGroup.SCALING;
            case 14: return PrintParamGroup.MARGIN_EXPANSION;
            default: return null;
        }
    }
}
