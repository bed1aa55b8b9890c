/*
 * Supplies the "SHA-512" name that DigestDevice passes to MessageDigest.getInstance in setKey.
 */
package jp.co.fenrovex.android.genie;

public class Sha512Device extends DigestDevice {

  public Sha512Device( GenieCrypto owner,  Boolean streaming )
    {
        super( owner, streaming );
    }

    @Override
    public String getAlgorithm() {
        return "SHA-512";
    }
}
