/*
 * Performs one-shot AES encryption or decryption of a whole byte array with a key and IV supplied
 * by the caller. encryptAes and decryptAes each pick a transformation by indexing a table with
 * kind, then hand off to transform. transform builds a fresh Cipher on every call, so calls share
 * no state. Any checked cryptographic failure yields null rather than an exception.
 */
package jp.co.fenrovex.bsd.ad.SnmpCommLib.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {

	// Index into the transformation tables
	static final int USAGE_SNMP_SETUP				= 0;
	
	static final int USAGE_GATT_COMMUNICATION	    = 1;

	// Encryption Algorithm
	private static final String ALGORITHM					= "AES";
	/**
	 * Both tables are indexed by USAGE_SNMP_SETUP or USAGE_GATT_COMMUNICATION; any other kind
	 * throws an uncaught ArrayIndexOutOfBoundsException.
	 */
	private static final String[] ENCRYPTION_TRANSFORMATION	= {
		"AES/CFB/PKCS7Padding",
        "AES/CBC/PKCS7Padding"
	};
	private static final String[] DECRYPTION_TRANSFORMATION	= {
		"AES/CFB/NoPadding",
        "AES/CBC/PKCS7Padding"
	};
    public static byte[] decryptAes(byte[] key, byte[] iv,
                                    byte[] data, int kind) {
        return transform(Cipher.DECRYPT_MODE,
                DECRYPTION_TRANSFORMATION[kind], ALGORITHM, key, iv, data);
    }

    public static byte[] encryptAes(byte[] key, byte[] iv,
                                    byte[] data, int kind) {
        return transform(Cipher.ENCRYPT_MODE,
                ENCRYPTION_TRANSFORMATION[kind], ALGORITHM, key, iv, data);
    }

    private static byte[] transform(int mode, String transformation,
                                    String algorithm, byte[] key, byte[] iv,
                                    byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            // A null or empty key makes SecretKeySpec throw IllegalArgumentException, which is not
            // caught here.
            cipher.init(mode, new SecretKeySpec(key, algorithm),
                    new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (InvalidAlgorithmParameterException | InvalidKeyException
                | NoSuchAlgorithmException | BadPaddingException
                | IllegalBlockSizeException | NoSuchPaddingException e) {
            // Callers must check for null; the cause of the failure is discarded.
            return null;
        }
    }
}
