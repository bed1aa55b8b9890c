/*
 * Wraps a MessageDigest chosen by an integer code, and any unknown code falls back to SHA-1. Input
 * is fed through update and the hash is taken with doFinal. If the algorithm could not be loaded,
 * mDigest stays null, updates are ignored and doFinal returns null.
 */
package jp.co.fenrovex.bsd.ad.SnmpCommLib.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Digest {

	public static final int ALGORITHM_SHA_1		= 0;
	public static final int ALGORITHM_SHA_512	= 1;

	private static final String SHA_1			= "SHA-1";
	private static final String SHA_512			= "SHA-512";

	private MessageDigest mDigest 				= null;

	private Digest(int algorithm) {
		try {
			switch (algorithm) {
			case ALGORITHM_SHA_1:
			default:
				mDigest = MessageDigest.getInstance(SHA_1);
				break;
			case ALGORITHM_SHA_512:
				mDigest = MessageDigest.getInstance(SHA_512);
				break;
			}
		} catch (NoSuchAlgorithmException e) {
		}
	}

	private byte[] doFinal() {
		if (mDigest != null) {
			return mDigest.digest();
		} else {
			return null;
		}
	}

	private void update(final byte[] input) {
		if (mDigest != null) {
			mDigest.update(input);
		}
	}
}
