/*
 * One paper type of a printer's print capability: its ID, the duplex and colour modes it allows
 * (each list starts with 65535 when there is none), and whether it can be printed with and without
 * border.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSMediaInfo {
    public int papertypeID = 65535;
    public int[] duplexID;
    public int[] colormodeID;
    public boolean borderprintAvailable;
    public boolean borderlessprintAvailable;
}
