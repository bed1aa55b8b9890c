/*
 * Parameters of a CLSS SetConfiguration sent outside a print job (no StartJob before it). The
 * callers only pass it on; it carries no values of its own yet.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSSetConfigurationWithoutStartJobParam {
}
