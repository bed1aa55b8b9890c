/*
 * Parameters of the CLSS CancelJob command: service type and job ID.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSCancelJobParam extends CLSSJobParam {
}
