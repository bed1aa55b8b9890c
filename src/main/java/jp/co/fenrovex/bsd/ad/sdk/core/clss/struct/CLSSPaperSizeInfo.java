/*
 * One paper size of a printer's print capability: its ID and the printable width and length for
 * bordered, borderless and duplex printing (0 when that way of printing is not offered).
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSPaperSizeInfo {
    public int papersizeID = 65535;
    public int borderprintWidth;
    public int borderprintLength;
    public int borderlessprintWidth;
    public int borderlessprintLength;
    public int duplexprintWidth;
    public int duplexprintLength;
}
