/*
 * Parameters of the CLSS GetStatus command: service type (0 print, 1 device) and job ID.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSGetStatusParam extends CLSSJobParam {
}
