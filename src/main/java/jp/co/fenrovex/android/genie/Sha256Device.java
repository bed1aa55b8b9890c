/*
 * Supplies the "SHA-256" name that DigestDevice passes to MessageDigest.getInstance in setKey.
 */
package jp.co.fenrovex.android.genie;

public class Sha256Device extends DigestDevice {

  public Sha256Device( GenieCrypto owner, Boolean streaming )
    {
        super( owner, streaming );
    }

    @Override
    public String getAlgorithm() {
        return "SHA-256";
    }
}
