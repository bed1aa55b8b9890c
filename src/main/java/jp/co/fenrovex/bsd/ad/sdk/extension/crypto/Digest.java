/*
 * Holds one MessageDigest chosen by an algorithm constant: SHA-512 for ALGORITHM_SHA_512, and
 * SHA-1 for ALGORITHM_SHA_1 or any unknown value. Data is fed in through update and the hash is
 * read with doFinal, which also resets the digest for reuse. If the algorithm lookup fails,
 * mDigest stays null, update does nothing and doFinal returns null.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * intermediary for object runtime calling data digest library.
 *
 */
public class Digest {

    public static final int ALGORITHM_SHA_1 = 0;

    public static final int ALGORITHM_SHA_512 = 1;

    private static final String SHA_1 = "SHA-1";

    private static final String SHA_512 = "SHA-512";

    private MessageDigest mDigest = null;

    private Digest(int algorithm) {
        try {
            switch (algorithm) {
                case ALGORITHM_SHA_1: {
                    mDigest = MessageDigest.getInstance(SHA_1);
                    break;
                }
                case ALGORITHM_SHA_512: {
                    mDigest = MessageDigest.getInstance(SHA_512);
                    break;
                }
                default:
                    mDigest = MessageDigest.getInstance(SHA_1);
            }
        } catch (NoSuchAlgorithmException exp) {
            exp.toString() ;
        }
    }

    private byte[] doFinal() {
        return (mDigest != null) ? mDigest.digest() : null;
    }

    private void update(byte[] input) {
        if (mDigest != null) {
            mDigest.update(input);
        }
    }
}
