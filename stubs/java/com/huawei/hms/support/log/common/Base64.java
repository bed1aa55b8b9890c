/* Stand-in for Huawei HMS (log.common): Base64 decoding. */
package com.huawei.hms.support.log.common;

public class Base64 {
    public static byte[] decode(String s) {
        return java.util.Base64.getMimeDecoder().decode(s);
    }
}
