/*
 * The detail list of a status reply: the entry count and the entries.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSStatusDetailList {
    public int listNum;
    public CLSSStatusDetailListInfo[] statusDatailListInfo;
}
