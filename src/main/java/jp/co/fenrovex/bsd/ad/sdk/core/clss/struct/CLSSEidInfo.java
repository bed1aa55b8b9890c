/*
 * The EID section of a device status reply: URL ID, URL and redirect URL.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSEidInfo {
    public String url_id;
    public String url;
    public String redirect_url;
}
