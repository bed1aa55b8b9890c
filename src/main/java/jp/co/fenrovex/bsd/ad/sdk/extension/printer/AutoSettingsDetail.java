/*
 * Immutable value made of a detail id and three settings; the only constructor sets all three
 * settings to 0xFFFF, so instances differ only in detailId.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.printer;

import java.io.Serializable;

/**
 * Auto setting detail (Immutable class).
 *
 */
public final class AutoSettingsDetail implements Serializable {

    public final int firstSetting;

    public final int secondSetting;

    public final int thirdSetting;

    public final int detailId;

    public  AutoSettingsDetail(int detailId) {
        this.firstSetting = 0xFFFF;
        this.secondSetting = 0xFFFF;
        this.thirdSetting = 0xFFFF;
        this.detailId = detailId;
    }
}
