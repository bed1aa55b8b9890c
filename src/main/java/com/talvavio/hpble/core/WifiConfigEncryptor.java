/*
 * Encrypts the Wi-Fi configuration (SSID, password, session id as JSON) for the printer's RSA key.
 * The printer hands out its key without the X.509 header; keyPrefix is that header, so
 * prefix + key is the SubjectPublicKeyInfo. Setup1 sends the JSON sealed with RSA-OAEP
 * (SHA-1, MGF1) alone. Setup2 seals a session AES key with RSA-OAEP and the JSON with AES-GCM under
 * it, the two tags bound as associated data:
 * [len keyTag][keyTag][len nonceTag][nonceTag][u16 len wrapped key][wrapped key][12-byte IV][GCM].
 */
package com.talvavio.hpble.core;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class WifiConfigEncryptor {

    public static final String RSA_TRANSFORMATION = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding";
    public static final String AES_TRANSFORMATION = "AES/GCM/NoPadding";

    private static final SecureRandom RANDOM = new SecureRandom();

    private WifiConfigEncryptor() {
    }

    public static byte[] encryptWifiConfig(byte[] keyPrefix, byte[] publicKey, PrinterConfig config)
            throws GeneralSecurityException {
        Cipher rsa = Cipher.getInstance(RSA_TRANSFORMATION);
        rsa.init(Cipher.ENCRYPT_MODE, toPublicKey(keyPrefix, publicKey));
        return rsa.doFinal(configJson(config));
    }

    public static byte[] encryptWifiConfigWithSession(byte[] keyPrefix, byte[] publicKey, PrinterConfig config,
                                                      byte[] sessionKey, byte[] keyTag, byte[] nonceTag)
            throws GeneralSecurityException {
        byte[] aesKey = sessionKey;
        if (aesKey == null) {
            aesKey = new byte[16];
            RANDOM.nextBytes(aesKey);
        }
        byte[] key = keyTag != null ? keyTag : new byte[0];
        byte[] nonce = nonceTag != null ? nonceTag : new byte[0];

        Cipher rsa = Cipher.getInstance(RSA_TRANSFORMATION);
        rsa.init(Cipher.ENCRYPT_MODE, toPublicKey(keyPrefix, publicKey));
        byte[] wrapped = rsa.doFinal(aesKey);

        byte[] iv = new byte[12];
        RANDOM.nextBytes(iv);
        Cipher aes = Cipher.getInstance(AES_TRANSFORMATION);
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, iv));
        aes.updateAAD(key);
        aes.updateAAD(nonce);
        byte[] sealed = aes.doFinal(configJson(config));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(key.length);
        out.write(key, 0, key.length);
        out.write(nonce.length);
        out.write(nonce, 0, nonce.length);
        out.write(wrapped.length >> 8);
        out.write(wrapped.length & 0xFF);
        out.write(wrapped, 0, wrapped.length);
        out.write(iv, 0, iv.length);
        out.write(sealed, 0, sealed.length);
        return out.toByteArray();
    }

    private static PublicKey toPublicKey(byte[] keyPrefix, byte[] publicKey) throws GeneralSecurityException {
        byte[] der = new byte[keyPrefix.length + publicKey.length];
        System.arraycopy(keyPrefix, 0, der, 0, keyPrefix.length);
        System.arraycopy(publicKey, 0, der, keyPrefix.length, publicKey.length);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    private static byte[] configJson(PrinterConfig config) {
        return new Gson().toJson(config).getBytes(StandardCharsets.UTF_8);
    }
}
