/*
 * Shared hashing logic for the MD5 and SHA devices. setKey ignores its key and creates a
 * MessageDigest for the subclass's getAlgorithm name. In streaming mode transform only accumulates
 * data and finish yields the hash; otherwise transform returns the hash of its buffer directly.
 */
package jp.co.fenrovex.android.genie;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class DigestDevice implements CryptoDevice {
    public MessageDigest digest = null;
    public final GenieCrypto owner;
    public final Boolean streaming;

  public DigestDevice( GenieCrypto owner, Boolean streaming )
  {
        super();
        this.owner = owner;
        this.streaming = streaming;
    }

    @Override
    public byte[] finish()
    {
        owner.lastError = GenieCrypto.GENIE_CRYPTO_SUCCESS;
        return digest.digest();
    }

    public abstract String getAlgorithm();

    @Override
    public int setControlValue(int controlID, byte[] value) {
        owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDMETHOD;
        return owner.lastError;
    }

    @Override
    public byte[] transform( byte[] srcBuff ) {
        owner.lastError = GenieCrypto.GENIE_CRYPTO_SUCCESS;

        if ( digest == null ) {
            owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_NOTINITIALIZED;
        } else {
            // On success in streaming mode the method returns null, so callers must check
            // getLastError rather than the return value.
            if ( this.streaming == true ) {
                digest.update( srcBuff );
            } else {
                return digest.digest( srcBuff );
            }
        }

        return null;
    }

    @Override
    public int setKey(byte[] key) {
        owner.lastError = GenieCrypto.GENIE_CRYPTO_SUCCESS;

        try
        {
            // A fresh instance on every call, so calling setKey again discards any accumulated
            // data.
            digest = MessageDigest.getInstance( getAlgorithm() );
        } catch (NoSuchAlgorithmException e) {
            owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_NOSUCHALGORITHM;
        }

        return owner.lastError;
    }
}
