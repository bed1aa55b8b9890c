/*
 * Encrypted bytes together with the cipher parameters needed to decrypt them.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.util.struct;

public class CipherData {
    private final byte[] data;
    private final byte[] params;

    public CipherData(byte[] data, byte[] params) {
        this.data = data;
        this.params = params;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] getParams() {
        return params;
    }
}
