/*
 * Empty base type for the strategy-specific status responses that StatusMonitor returns.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.printer;

public abstract class StatusMonitorResponse {
}
