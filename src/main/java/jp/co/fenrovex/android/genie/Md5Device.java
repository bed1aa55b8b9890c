/*
 * Supplies the "MD5" name that DigestDevice passes to MessageDigest.getInstance in setKey.
 */
package jp.co.fenrovex.android.genie;

public class Md5Device extends DigestDevice {

    public Md5Device(GenieCrypto owner, Boolean streaming) {
        super( owner, streaming );
    }

    @Override
    public String getAlgorithm() {
        return "MD5";
    }
}
