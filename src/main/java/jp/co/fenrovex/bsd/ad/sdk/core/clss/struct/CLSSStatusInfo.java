/*
 * The printer status code every status reply carries (1 idle, 2 printing, 3 paused, 4 not ready,
 * 5 busy, 6 cancelling, 7 shutting down, 8 sleeping, 9 waiting for the panel).
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSStatusInfo {
    public int status = 65535;
}
