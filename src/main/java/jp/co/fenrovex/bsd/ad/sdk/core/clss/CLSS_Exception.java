/*
 * Checked exception of the CLSS layer: a message, and the native or local status code that caused
 * it when there is one (0 otherwise).
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

public class CLSS_Exception extends Exception {
    public final int code;

    public CLSS_Exception(String message) {
        this(message, 0);
    }

    public CLSS_Exception(String message, int code) {
        super(message);
        this.code = code;
    }

    @Override
    public String toString() {
        return "CLSS_Exception{" + getMessage() + ", code=" + code + "}";
    }
}
