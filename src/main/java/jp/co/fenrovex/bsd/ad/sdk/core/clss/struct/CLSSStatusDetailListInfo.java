/*
 * One entry of a status reply's detail list: item, severity, summary and error code.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSStatusDetailListInfo {
    public String itemId;
    public int severity;
    public String summary;
    public String errorCode;
}
