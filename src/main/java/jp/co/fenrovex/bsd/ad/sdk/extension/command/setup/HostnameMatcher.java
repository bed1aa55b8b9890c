/*
 * Accepts a session only when the requested hostname equals the session's peer host, ignoring
 * case; SetupExecutor.sendHttps installs it on HTTPS connections.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.command.setup;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class HostnameMatcher implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession sslSession) {
        return hostname.equalsIgnoreCase(sslSession.getPeerHost());
    }
}
