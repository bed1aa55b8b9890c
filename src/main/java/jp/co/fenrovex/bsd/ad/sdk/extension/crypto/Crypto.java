/*
 * Wraps the platform Cipher API for AES with a caller-supplied key and IV, choosing the cipher
 * transformation by a usage index. decryptAes and encryptAes only look up the transformation
 * string for the given usage and pass everything to transform. transform builds a fresh Cipher on
 * every call, runs a single doFinal over the whole input, and returns null when the cipher cannot
 * be created, initialised or finished. No state is kept between calls, so the methods can be
 * called in any order.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * intermediary for object runtime calling encryption library.
 *
 */
public class Crypto {

    private static final String ALGORITHM = "AES";

    /**
     * Index into ENCRYPTION_TRANSFORMATION and DECRYPTION_TRANSFORMATION; with
     * USAGE_GATT_COMMUNICATION it covers the only usage values the tables accept.
     */
    static final int USAGE_SNMP_SETUP = 0;

    static final int USAGE_GATT_COMMUNICATION = 1;

    /**
     * Indexed by usage, so entry order must match the USAGE_ constants; the decryption table is
     * separate because its CFB entry uses a different padding.
     */
    private static final String[] ENCRYPTION_TRANSFORMATION = {
            "AES/CFB/PKCS7Padding",
            "AES/CBC/PKCS7Padding"
    };

    private static final String[] DECRYPTION_TRANSFORMATION = {
            "AES/CFB/NoPadding",
            "AES/CBC/PKCS7Padding"
    };

    /**
     * Calls the encryption library to decrypt data and return it.
     *
     * @param key   key
     * @param salt  initialization vector
     * @param data  data
     * @param usage USAGE_SNMP_SETUP or USAGE_GATT_COMMUNICATION
     * @return decrypted data, or null on failure
     */
    public static byte[] decryptAes(byte[] key, byte[] salt, byte[] data, int usage) {
        // A usage outside 0..1 throws ArrayIndexOutOfBoundsException here instead of returning
        // null.
        return transform(Cipher.DECRYPT_MODE, DECRYPTION_TRANSFORMATION[usage],
                ALGORITHM, key, salt, data);
    }

    /**
     * Calls the encryption library to encrypt data and return it.
     *
     * @param key   key
     * @param salt  initialization vector
     * @param data  data
     * @param usage USAGE_SNMP_SETUP or USAGE_GATT_COMMUNICATION
     * @return encrypted data, or null on failure
     */
    public static byte[] encryptAes(byte[] key, byte[] salt, byte[] data, int usage) {
        return transform(Cipher.ENCRYPT_MODE, ENCRYPTION_TRANSFORMATION[usage],
                ALGORITHM, key, salt, data);
    }

    private static byte[] transform(final int mode, final String transformation,
            final String algorithm, byte[] key, byte[] salt, byte[] data) {
        // Reading the lengths makes a null key, salt or data fail with an uncaught
        // NullPointerException before any cipher work starts.
        int keyLen = key.length;
        int saltLen = salt.length;
        int dataLen = data.length;
        try {
            Cipher encryptCipher = Cipher.getInstance(transformation);
            AlgorithmParameterSpec iv = new IvParameterSpec(salt);
            // The IV is the salt and the key bytes are used unchanged, so the key must be 16, 24
            // or 32 bytes long; any other length raises InvalidKeyException, which ends in null.
            encryptCipher.init(mode, new SecretKeySpec(key, algorithm), iv);
            byte[] bytes = encryptCipher.doFinal(data);
            int bufferLen = bytes.length;
            return bytes;
        } catch (InvalidAlgorithmParameterException | InvalidKeyException |
                NoSuchAlgorithmException | BadPaddingException | IllegalBlockSizeException |
                NoSuchPaddingException exp) {
            exp.toString() ;
        }
        return null;
    }
}
