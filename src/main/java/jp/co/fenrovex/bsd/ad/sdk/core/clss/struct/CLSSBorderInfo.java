/*
 * One borderless-extension amount a printer's print capability offers (65535 when none).
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSBorderInfo {
    public int extension = 65535;
}
