/*
 * Parameters of the CLSS EndJob command: service type and job ID.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSEndJobParam extends CLSSJobParam {
}
