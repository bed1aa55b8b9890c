/*
 * One ink or toner cartridge of a status reply: model name, colour, ink status, level and order.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSInkInfo {
    public String model;
    public int color;
    public int inkstatus;
    public int level;
    public int order;
}
