/*
 * RC4 stream encryption for GenieCrypto, using the JCE "ARC4" cipher. setKey builds and
 * initializes the Cipher at once, transform runs data through it, and finish flushes it only in
 * streaming mode. No control values apply, and errors go to the owner's lastError with null
 * returns.
 */
package jp.co.fenrovex.android.genie;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Rc4Device implements CryptoDevice {

    public final GenieCrypto owner;
    /**
     * Null until setKey reaches getInstance; if init then fails it stays uninitialized, and
     * transform catches that as IllegalStateException.
     */
    public Cipher cipher = null;
    public final Boolean streaming;

    public Rc4Device(GenieCrypto owner, Boolean streaming) {
        super();
        this.owner = owner;
        this.streaming = streaming;
    }

    @Override
    public byte[] finish()
    {
        owner.lastError = GenieCrypto.GENIE_CRYPTO_SUCCESS;

        if ( this.streaming == true ) {
            if ( cipher == null ) {
                owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_NOTINITIALIZED;
                return null;
            }
            try {
                return cipher.doFinal();
            }
            catch ( BadPaddingException e ) {
                owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDPADDING;
            } catch (IllegalBlockSizeException e) {
                owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDSIZE;
            }
        } else {
            owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDMETHOD;
        }
        return null;
    }

    @Override
    public int setControlValue( int controlID, byte[] value ) {
        // Every control ID is accepted and ignored, so configuration calls on RC4 always return
        // success.
        owner.lastError = GenieCrypto.GENIE_CRYPTO_SUCCESS;

        return owner.lastError;
    }

    @Override
    public byte[] transform( byte[] srcBuff ) {
        owner.lastError = GenieCrypto.GENIE_CRYPTO_SUCCESS;

        if ( cipher != null )
        {
            try {
                if ( streaming ) {
                    // The keystream position carries over between calls, so chunks must be passed
                    // in order to match a single-pass result.
                    return cipher.update( srcBuff );
                } else {
                    // Per the Cipher contract, doFinal returns the cipher to its initialized
                    // state, so each one-shot call starts from the beginning of the keystream.
                    return cipher.doFinal( srcBuff );
                }
            }
            catch ( IllegalStateException e ) {
                owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_NOTINITIALIZED;
            } catch ( BadPaddingException e ) {
                owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDPADDING;
            } catch ( IllegalBlockSizeException e ) {
                owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDSIZE;
            }
        } else {
            owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_NOTINITIALIZED;
        }

        return null;
    }

    @Override
    public int setKey(byte[] key) {
        owner.lastError = GenieCrypto.GENIE_CRYPTO_SUCCESS;

        if ( key == null || key.length == 0 )
        {
            owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDARGUMENT;
        }
        else
        {
            try
            {
                cipher = Cipher.getInstance("ARC4");
                SecretKeySpec spec = new SecretKeySpec(key, "ARC4");
                // RC4 combines data with the keystream the same way in both directions, so
                // decryption mode also serves for encryption.
                cipher.init(Cipher.DECRYPT_MODE, spec);
            }
            catch ( InvalidKeyException e ) {
                owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDKEY;

            } catch (NoSuchAlgorithmException e) {
                owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_NOSUCHALGORITHM;
            } catch (NoSuchPaddingException e) {
                owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_NOSUCHPADDING;
            }
        }

        return owner.lastError;
    }
}
