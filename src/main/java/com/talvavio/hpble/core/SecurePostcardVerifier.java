/*
 * Checks a compact JWS token that carries a secure postcard. The first certificate in the header's
 * x5c list is used to verify the token signature with two JWT libraries. The same certificate is
 * then validated against four root CAs bundled as raw resources. The payload is decoded on its own
 * track to pull out public_key, or dpp_uri when that is empty. verifyToken drives the whole flow,
 * keeps the decoded header and payload on the instance and reports through VerifyCallback; the
 * other methods are its steps and can also be called on their own.
 */
package com.talvavio.hpble.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.talvavio.hpble.R;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.JWSVerifier;
import com.nimbusds.jose.crypto.factories.DefaultJWSVerifierFactory;
import com.nimbusds.jose.proc.JWSVerifierFactory;
import com.nimbusds.jwt.SignedJWT;

import io.jsonwebtoken.Jwts;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.PublicKey;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SecurePostcardVerifier {

   
    /**
     * Receives verifyToken's outcome: the payload's public_key or dpp_uri (null when neither
     * decoded), whether the signature verified, and whether the signer certificate chained to a
     * bundled root.
     */
    public interface VerifyCallback {
        void onResult(String publicKeyOrUriOrNull, boolean signatureOk, boolean certChainOk);
    }

    public final Context  context;
    public final VerifyCallback callback;

    /**
     * Hold the last decoded header and payload. Each is reassigned only when its segment gets as
     * far as the Gson call, so after a failed decode it still holds the value from an earlier
     * call.
     */
    public SecurePostcardHeader   header;
    public SecurePostcardPayload   payload;

    public SecurePostcardVerifier(Context context, VerifyCallback callback) {
        this.context = context ;
        this.callback = callback ;
    }

    /**
     * 判断某张证书的公钥是否是 Ed25519（按 OID 或算法名判断）。
     */
    public boolean isEd25519Certificate(boolean isSha256, Certificate signerCert) {
        if (signerCert == null) return false;

        // Matching goes only by the key's algorithm string, either the dotted OID form or one of
        // two names compared case-insensitively. A missing key leaves algName null, so every check
        // fails and false is returned.
        Key keyObj = signerCert.getPublicKey();
        String algName = null;
        if (keyObj != null) {
            algName = keyObj.getAlgorithm();
        }

        // 1. OID 形式
        if ("1.3.101.112".equals(algName)) return true;
        // 2. 算法名形式
        if ("ED25519".equalsIgnoreCase(algName)) return true;
        if ("EdDSA".equalsIgnoreCase(algName)) return true;

        return false;
    }

    /**
     * Tolerates a null callback. verifyToken reports through here both on its empty-input exit and
     * at its end.
     */
    public final void notifyResult(String result, boolean verify, boolean certVerify) {
        if (callback != null) callback.onResult(result, verify, certVerify);
    }

    /* -------- 主入口 -------- */
    public boolean verifyToken(String jwt) {
        if (TextUtils.isEmpty(jwt)) { notifyResult(null,false,false); return false; }
        final Gson gson = new Gson();
        // Only the first two segments are decoded here; the signature segment is checked by
        // handing the whole jwt to the verifiers.
        Pair<String,String> parts = decodeSegments(jwt);
        String headerB64 = parts.first, payloadB64 = parts.second;
        String publicKey = null;
        boolean signatureOk = false;
        boolean certChainOk = false;

        if (!TextUtils.isEmpty(headerB64)) {
            // Any failure while decoding or verifying the header is swallowed and leaves both
            // flags false. The payload is still decoded and the callback still runs.
            try {
                String json = new String(Base64.decode(headerB64, Base64.URL_SAFE), StandardCharsets.UTF_8);
                header = gson.fromJson(json, SecurePostcardHeader.class);
                String[] x5cArr = header != null ? header.getX5c() : null;
                if (x5cArr != null && x5cArr.length > 0) {
                    // Both checks treat only the first x5c entry as the signer, and either library
                    // accepting the signature is enough for signatureOk.
                    boolean b1 = verifyWithCertificate(jwt, x5cArr[0]);
                    boolean b2 = verifyEmbeddedX5cChain(jwt);
                    signatureOk = b1 || b2;

                    // Chain validation does not depend on the signature result and also uses only
                    // that first certificate, so signatureOk and certChainOk can differ.
                    certChainOk = chainsToRootCa(x5cArr[0]);
                }
            } catch (Throwable ignore) {
            }
        }

        if (!TextUtils.isEmpty(payloadB64)) {
            try {
                String json = new String(Base64.decode(payloadB64, Base64.URL_SAFE), StandardCharsets.UTF_8);
                payload = gson.fromJson(json, SecurePostcardPayload.class);
                if (payload != null) {
                    // An empty public_key falls back to dpp_uri, so the callback gets the first
                    // non-empty of the two, or null.
                    publicKey = payload.getPublic_key();

                    if(TextUtils.isEmpty(publicKey)){
                        publicKey= payload.getDpp_uri();
                    }

                }
            } catch (JsonIOException | JsonSyntaxException | IllegalArgumentException ignore) {}
        }
        notifyResult(publicKey, signatureOk, certChainOk);
        // True only when all three hold. The callback has already received the separate flags, so
        // a listener can tell which part failed.
        return !TextUtils.isEmpty(publicKey) && signatureOk && certChainOk;
    }

    /* -------- JWT段落分离 -------- */
    public Pair<String,String> decodeSegments(String jwt) {
        if (TextUtils.isEmpty(jwt)) return new Pair<>(null,null);
        // Splits on a literal dot: "h.p.s" gives three segments and "h.p" two. Fewer than two
        // segments yields a pair of nulls, which verifyToken treats as empty and skips.
        String[] segments = jwt.split("\\.");
        if (segments.length < 2) return new Pair<>(null,null);
        // JWT segments are base64url without trailing '=' characters, so each one goes through
        // Base64PaddingUtils.addBase64Padding before decoding.
        String header = Base64PaddingUtils.addBase64Padding(segments[0]);
        String payload = Base64PaddingUtils.addBase64Padding(segments[1]);
        return new Pair<>(header,payload);
    }

    /* -------- 证书链（本地Root存储）验证 -------- */
    public final boolean validateChainAgainstRoot(CertPath certPath, int rootRawResId) {
        if (context == null || certPath == null) return false;
        // Reads the root certificate from the given raw resource. try-with-resources closes the
        // stream even when parsing throws.
        try (InputStream rootStream = context.getResources().openRawResource(rootRawResId)) {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate rootCaObj;
            try (BufferedInputStream bis = new BufferedInputStream(rootStream)) {
                rootCaObj = cf.generateCertificate(bis);
            }
            if (!(rootCaObj instanceof X509Certificate)) return false;

            X509Certificate rootCa = (X509Certificate) rootCaObj;

            // The one root is the only trust anchor, so the path must end at a certificate that
            // root issued. Revocation checking is off, so no CRL or OCSP lookup happens.
            PKIXParameters params = new PKIXParameters(Collections.singleton(
                    new TrustAnchor(rootCa, null)
            ));
            params.setRevocationEnabled(false);

            CertPathValidator validator = CertPathValidator.getInstance(CertPathValidator.getDefaultType());
            // validate throws on any signature, validity-date or trust mismatch. Reaching the next
            // line means the path passed, and every throw becomes false.
            validator.validate(certPath, params);

            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    public boolean verifyWithCertificate(String jwt, String signerCertB64) {
        if (TextUtils.isEmpty(jwt) || TextUtils.isEmpty(signerCertB64)) return false;
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            // The x5c entry is standard base64 DER, not base64url, so Base64.DEFAULT is used here,
            // unlike the URL_SAFE decode of the header.
            Certificate signerCert = certFactory.generateCertificate(
                    new ByteArrayInputStream(Base64.decode(signerCertB64, Base64.DEFAULT)));
            if (signerCert == null) return false;
            PublicKey signingKey = signerCert.getPublicKey();

            // jjwt verifies the signature with the certificate's public key while parsing the
            // claims. Any exception, whatever its cause, makes the result false.
            Jwts.parser().verifyWith(signingKey).build().parseSignedClaims(jwt);
            return true;
        } catch (Throwable ignore) {
            return false;
        }
    }

    /* -------- 使用 x5c 内嵌证书验证签名 -------- */
    public final boolean verifyEmbeddedX5cChain(String jwt) {
        if (TextUtils.isEmpty(jwt)) return false;
        try {
            JWSObject jws = SignedJWT.parse(jwt);
            // Nimbus reads x5c straight from the token header, so this path does not depend on the
            // Gson-decoded header field.
            var x5c = jws.getHeader().getX509CertChain();
            if (x5c == null || x5c.isEmpty()) return false;
            var leafB64 = x5c.get(0);
            if (leafB64 == null) return false;

            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate leafCert = cf.generateCertificate(new ByteArrayInputStream(leafB64.decode()));
            if (!(leafCert instanceof X509Certificate)) return false;
            PublicKey pub = leafCert.getPublicKey();

            JWSVerifierFactory factory = new DefaultJWSVerifierFactory();
            // The factory chooses a verifier from the header's alg and the key type. An
            // unsupported combination throws and yields false.
            JWSVerifier verifier = factory.createJWSVerifier(jws.getHeader(), pub);
            return jws.verify(verifier);
        } catch (Throwable ex) {
            return false;
        }
    }

    /* -------- 证书链验证（逐个Root验证） -------- */
    public final boolean chainsToRootCa(String signerCertB64) {
        if (TextUtils.isEmpty(signerCertB64)) return false;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate signerCert = cf.generateCertificate(
                    new ByteArrayInputStream(Base64.decode(signerCertB64, Base64.DEFAULT)));
            if (!(signerCert instanceof X509Certificate)) return false;

            // The path holds only the signer certificate, so it validates only if one of the
            // bundled roots directly signed it.
            CertPath certPath = cf.generateCertPath(
                    Collections.singletonList((X509Certificate) signerCert));

            boolean signatureOk=false;
            // 逐个尝试各Root，至少一个通过即可
            List<RootCertEntry> rootCerts = Arrays.asList(
                    new RootCertEntry(R.raw.pcl_d021_secure_ca, "pcl_d021_secure_ca", "Primary root cert"),
                    new RootCertEntry(R.raw.pcl_d020_secure_ca, "pcl_d020_secure_ca", "Secondary root cert"),
                    new RootCertEntry(R.raw.pcl_8c00_secure_ca, "pcl_8c00_secure_ca", "Tertiary root cert"),
                    new RootCertEntry(R.raw.pcl_8c01_secure_ca, "pcl_8c01_secure_ca", "Quaternary root cert")
            );
            for (RootCertEntry rootCertEntry : rootCerts) {
                if (validateChainAgainstRoot(certPath, rootCertEntry.resId)) {
                    signatureOk = true;
                    break;
                }
            }

            return signatureOk;
        } catch (Throwable ignore) {
            return false;
        }
    }

    /* -------- Root 证书实体 -------- */
    public static class RootCertEntry {
        public final int resId;
        public final String name;
        public final String description;

        public RootCertEntry(int resId, String name, String description) {
            this.resId = resId;
            this.name = name;
            this.description = description;
        }
    }
}
