/*
 * One input bin a printer offers: its input-bin value and the bin ID the printer uses for it.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSInputbinInfo {
    public int inputbin = 65535;
    public int inputbinid = 65535;
}
