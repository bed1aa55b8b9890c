/*
 * Battery state of a printer, copied out of a status reply: the level and the per-battery status
 * codes.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSBatteryInfo {
    public int level = -1;
    public int[] status;
}
