/*
 * MD5 hex digest used for WeChat pay signatures.
 */
package com.pay.wx.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class WxMD5 {

    /**
     * A null or empty charsetName uses the platform default charset; an unknown name makes
     * Charset.forName throw an unchecked exception.
     */
    public static String MD5Encode(String origin, String charsetName) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = charsetName == null || charsetName.isEmpty()
                    ? origin.getBytes() : origin.getBytes(Charset.forName(charsetName));
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest(bytes)) {
                // Masking to 0..255 and "%02x" give two lower-case hex digits per byte, so the
                // digest is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
