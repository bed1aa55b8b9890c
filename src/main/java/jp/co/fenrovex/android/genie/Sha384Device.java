/*
 * Supplies the "SHA-384" name that DigestDevice passes to MessageDigest.getInstance in setKey.
 */
package jp.co.fenrovex.android.genie;

public class Sha384Device extends DigestDevice {

  public Sha384Device( GenieCrypto owner, Boolean streaming )
    {
        super( owner, streaming );
    }

    @Override
    public String getAlgorithm() {
        return "SHA-384";
    }
}
