/*
 * Holds the option list for one print setting: its type id, the candidate ids, their display names
 * and the index of the selected entry. getAvailablePrintSettings fills in the names and the index.
 * getId maps the selected name back to an id through SettingUtil, using paramsIdFilterList.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.printer;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bralevio.printset.core.model.SettingUtil;

import java.util.ArrayList;

public class AvailableSettings {
    public final int typeId;
    public final ArrayList<Integer> paramsIdFilterList;
    public ArrayList<String> paramsMsgList = new ArrayList<>();
    /**
     * Stays -1 until a match is found. With -1, getCurrMsg returns "error" and getId returns
     * 65535.
     */
    public int currIndex = -1;

    public AvailableSettings(@Nullable ArrayList<Integer> paramsIdFilterList, int typeId) {
        this.typeId = typeId;
        this.paramsIdFilterList = paramsIdFilterList;
    }

    /**
     * Only the names and currIndex count for hashCode and equals; typeId and the id list do not.
     * Equal objects therefore always get equal hashes.
     */
    @Override
    public final int hashCode() {
        int result = (this.paramsMsgList != null) ? this.paramsMsgList.hashCode() : -1;
        return result ^ this.currIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AvailableSettings) {
            AvailableSettings availableSettings = (AvailableSettings) obj;

            if (availableSettings.paramsMsgList != null && this.paramsMsgList != null && availableSettings.currIndex == this.currIndex
                    && availableSettings.paramsMsgList.size() == this.paramsMsgList.size()) {

                for (int i = 0; i < this.paramsMsgList.size(); i++) {
                    if (!(this.paramsMsgList.get(i)).equals(availableSettings.paramsMsgList.get(i)))
                        return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "IjCsPrinterExtension$a{a=" + this.paramsMsgList + ", b=" + this.currIndex + ", c=" + this.typeId + ", d=" + this.paramsIdFilterList + "}";
    }

    public final String getCurrMsg() {
        try {
            return this.paramsMsgList.get(this.currIndex);
        } catch (Exception e) {
            return "error";
        }
    }

    /**
     * Returns 65535 for a null context or for any lookup failure, including an index out of range.
     */
    public final int getId(Context context) {
        if (context == null) {
            return 65535;
        }

        try {
            return SettingUtil.getSettingId(context, this.typeId, this.paramsMsgList.get(this.currIndex), this.paramsIdFilterList);
        } catch (Exception e) {
            return 65535;
        }
    }
}
