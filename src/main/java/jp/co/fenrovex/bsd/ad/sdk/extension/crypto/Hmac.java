/*
 * Computes an HMAC of data under a raw key in one call, picking HmacSHA1 or HmacSHA512 from the
 * algorithm constant and falling back to HmacSHA1 for any other value. The same name serves as
 * both the Mac algorithm and the key algorithm of the SecretKeySpec. A fresh Mac is made on every
 * call, and null is returned when the key is rejected or the algorithm is unavailable.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * this is an intermediary to the object that makes it easy to calling an HMAC library.
 *
 */
public class Hmac {

    public static final int ALGORITHM_SHA_1 = 0;

    public static final int ALGORITHM_SHA_512 = 1;

    private static final String HMAC_SHA_1 = "HmacSHA1";

    private static final String HMAC_SHA_512 = "HmacSHA512";

    private static byte[] hash(byte[] key, byte[] data, int algorithm) {
        String hmacSpec;
        switch (algorithm) {
            case ALGORITHM_SHA_1:
                hmacSpec = HMAC_SHA_1;
                break;
            case ALGORITHM_SHA_512:
                hmacSpec = HMAC_SHA_512;
                break;
            default:
                hmacSpec = HMAC_SHA_1;
                break;
        }
        try {
            Mac mac = Mac.getInstance(hmacSpec);
            mac.init(new SecretKeySpec(key, hmacSpec));
            return mac.doFinal(data);
        } catch (InvalidKeyException exp) {
            exp.toString() ;
        } catch (NoSuchAlgorithmException exp) {
            exp.toString() ;
        }
        return null;
    }
}
