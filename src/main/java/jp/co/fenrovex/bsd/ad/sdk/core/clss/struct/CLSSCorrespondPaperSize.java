/*
 * The print paper size and media type that correspond to a scan size, filled in by the native
 * lookup CLSSUtility.getCorrespondPaperSize calls.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSCorrespondPaperSize {
    public int papersize = 65535;
    public int mediatype = 65535;
}
