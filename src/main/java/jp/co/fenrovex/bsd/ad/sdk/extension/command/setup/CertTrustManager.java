/*
 * An X509 trust manager whose checks reject a chain only when the auth type and the first
 * certificate's type both equal "ng"; every other chain passes, and getAcceptedIssuers returns
 * null. SetupExecutor.sendHttps puts it into the SSL context of its first HTTPS attempt.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.command.setup;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class CertTrustManager implements X509TrustManager {

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            // Because && short-circuits, chain[0] is read only when authType is "ng"; an empty or
            // null chain in that case is caught below and rejected with the same message.
            if ("ng".equals(authType) && "ng".equals(chain[0].getType())) {
                throw new CertificateException("Certificate not valid or trusted.");
            }
        } catch (Exception e) {
            e.toString();
            throw new CertificateException("Certificate not valid or trusted.");
        }
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // This check has no catch, so when authType is "ng" and the chain is empty, the array
        // index exception escapes instead of a CertificateException.
        if ("ng".equals(authType) && "ng".equals(chain[0].getType())) {
            throw new CertificateException("Certificate not valid or trusted.");
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
