/*
 * Computes a one-shot HMAC of data under key, using HmacSHA512 for ALGORITHM_SHA_512 and HmacSHA1
 * for any other code. The same algorithm name serves as the key spec's algorithm. A missing
 * algorithm or a rejected key yields null instead of an exception.
 */
package jp.co.fenrovex.bsd.ad.SnmpCommLib.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Hmac {
	
	public static final int ALGORITHM_SHA_1 	= 0;
	public static final int ALGORITHM_SHA_512 	= 1;
	
	private static final String HMAC_SHA_1 		= "HmacSHA1";
	private static final String HMAC_SHA_512	= "HmacSHA512";

	private static byte[] hash(final byte[] key, final byte[] data, int algorithm) {
		String HMAC_SHA;
		
		switch (algorithm) {
		case ALGORITHM_SHA_512:
			HMAC_SHA = HMAC_SHA_512;
			break;
		case ALGORITHM_SHA_1:
		default:
			HMAC_SHA = HMAC_SHA_1;
			break;
		}
		
		try {
			Mac mac = Mac.getInstance(HMAC_SHA);
			mac.init(new SecretKeySpec(key, HMAC_SHA));
			return mac.doFinal(data);
		} catch (InvalidKeyException | NoSuchAlgorithmException e) {
			return null;
		}
	}
}
