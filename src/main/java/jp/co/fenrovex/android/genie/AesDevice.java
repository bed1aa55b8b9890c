/*
 * Performs AES encryption or decryption for GenieCrypto, which creates it in setUp and forwards
 * calls to it. The key, direction, block mode, padding and IV are kept in fields. The JCE Cipher
 * is built lazily on the first transform after any configuration change, tracked by the
 * initialized flag. In streaming mode transform feeds chunks through Cipher.update and finish
 * flushes them with doFinal; otherwise each transform is a complete doFinal and finish is
 * rejected. Outcomes are written to the owner's lastError, and failures return null.
 */
package jp.co.fenrovex.android.genie;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDevice implements CryptoDevice {

    /**
     * Shared error sink: each method first resets owner.lastError to success, so the field
     * reflects only the latest call.
     */
    public final GenieCrypto owner;
    /**
     * Null until the first transform; finish treats null as meaning no data has been processed.
     */
    public Cipher cipher = null;
    public int mode;
    public String padding;
    public String blockMode;
    public byte[] key;
    /**
     * Sixteen bytes, the AES block size; used only when the block mode is not ECB.
     */
    public byte[] iv;
    /**
     * False makes the next transform rebuild the Cipher from the current fields.
     */
    public Boolean initialized;
    public final Boolean streaming;

    public AesDevice(GenieCrypto owner, Boolean streaming ) {
        super();
        this.owner = owner;
        this.mode = Cipher.DECRYPT_MODE;
        this.blockMode = "CBC";
        this.padding = "ZeroBytePadding";
        this.key = null;
        this.iv = new byte[] { 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0, };
        this.initialized = false;
        this.streaming = streaming;
    }

    @Override
    public byte[] finish( )
    {
        owner.lastError = GenieCrypto.GENIE_CRYPTO_SUCCESS;

        if ( cipher == null ) {
            owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_NOTINITIALIZED;
        }
        else
        {
            if ( this.streaming == true )
            {
                try {
                    // Returns any bytes still buffered, such as the final padded block.
                    return cipher.doFinal( );
                }
                catch ( BadPaddingException e ) {
                    owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDPADDING;
                }
                catch (IllegalBlockSizeException e ) {
                    owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDSIZE;
                }
                catch (IllegalStateException e) {
                    owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_NOTINITIALIZED;
                }
            }
            else
            {
                owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDMETHOD;
            }
        }
        return null;
    }

    @Override
    public int setControlValue(int controlID, byte[] value) {
        int result = GenieCrypto.GENIE_CRYPTO_SUCCESS;
        owner.lastError = GenieCrypto.GENIE_CRYPTO_SUCCESS;

        // setKey must have succeeded first, so configuration follows setUp.
        if ( key == null )
        {
            owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_NOTINITIALIZED;
        }
        else if (value == null || value.length == 0)
        {
            owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDARGUMENT;
        }
        else
        {
            int type = GenieCrypto.GENIE_CRYPTO_AESMODE_ECB;
            // The built Cipher is invalidated before the ID is examined, so a rejected value or an
            // unknown ID still forces a rebuild.
            this.initialized = false;
            // Only value[0] is read for the first three IDs; an unknown controlID matches no case
            // and leaves the result as success.
            switch (controlID)
            {
	            case GenieCrypto.GENIE_CRYPTO_CTL_ALGTYPE:
	                if ( value[0] == GenieCrypto.GENIE_CRYPTO_TYPE_ENCRYPT ) {
	                    this.mode = Cipher.ENCRYPT_MODE;
	                } else if ( value[0] == GenieCrypto.GENIE_CRYPTO_TYPE_DECRYPT ) {
	                    this.mode = Cipher.DECRYPT_MODE;
	                } else {
	                    result = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDARGUMENT;
	                }
	                break;
	            case GenieCrypto.GENIE_CRYPTO_CTL_AESMODE:
	                type = (int)value[0];
	                // Only ECB can be selected here; CBC comes solely from the constructor
	                // default.
	                if ( type == GenieCrypto.GENIE_CRYPTO_AESMODE_ECB ) {
	                    this.blockMode = "ECB";
	                } else {
	                    result = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDARGUMENT;
	                }
	                break;
	            case GenieCrypto.GENIE_CRYPTO_CTL_PADDINGTYPE:
	                int n = (int)value[0];
	                if ( n == GenieCrypto.GENIE_CRYPTO_PADDING_ZERO )
	                {
	                    this.padding = "ZeroBytePadding";
	                }
	                else if ( n == GenieCrypto.GENIE_CRYPTO_PADDING_PKCS5 )
	                {
	                    this.padding = "PKCS5Padding";
	                } else {
	                    result = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDARGUMENT;
	                }
	                break;
	            case GenieCrypto.GENIE_CRYPTO_CTL_INITIALVECTOR:
	                // The array is stored by reference, so later changes by the caller affect the
	                // next Cipher build.
	                if ( value.length == 16 ) {
	                    this.iv = value;
	                } else {
	                    result = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDARGUMENT;
	                }
	                break;
            }
            owner.lastError = result;
        }

        return owner.lastError;
    }

    @Override
    public byte[] transform( byte[] srcBuff )
    {
        owner.lastError = GenieCrypto.GENIE_CRYPTO_SUCCESS;

        try
        {
            if ( this.initialized == false )
            {
                // Builds a transformation such as "AES/CBC/ZeroBytePadding"; if the provider lacks
                // the named padding, the NoSuchPaddingException is mapped below.
                cipher = Cipher.getInstance( String.format( "%s/%s/%s", "AES", blockMode, padding ) );
                SecretKeySpec spec = new SecretKeySpec(this.key, "AES");
                // ECB takes no IV, and passing one would raise InvalidAlgorithmParameterException,
                // so it gets the two-argument init.
                if ( blockMode.equals( "ECB" ) != true ) {
                    cipher.init(mode, spec, new IvParameterSpec( this.iv ) );
                } else {
                    cipher.init(mode, spec );
                }
                this.initialized = true;
            }

            if ( this.streaming == true ) {
                // Input short of a full block is held back: for example, 20 bytes yield 16 now and
                // keep 4 for the next call or finish, and too little input can return null.
                return cipher.update( srcBuff );
            } else {
                // One-shot: pads and completes the whole buffer, after which the cipher resets, so
                // the next call reuses the same key and IV.
                return cipher.doFinal( srcBuff );
            }
        }
        catch (IllegalStateException e) {
            owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_NOTINITIALIZED;
        }
        catch (InvalidAlgorithmParameterException e) {
            owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDARGUMENT;
        }
        catch (InvalidKeyException e) {
            owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDKEY;
        }
        catch (NoSuchAlgorithmException e) {
            owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_NOSUCHALGORITHM;
        }
        catch (BadPaddingException e) {
            owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDPADDING;
        }
        catch (IllegalBlockSizeException e) {
            owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDSIZE;
        }
        catch (NoSuchPaddingException e) {
            owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_NOSUCHPADDING;
        }
        return null;
    }

    @Override
    public int setKey( byte[] key )
    {
        owner.lastError = GenieCrypto.GENIE_CRYPTO_SUCCESS;

        // Key length is not checked here; an unsupported size surfaces later in transform as
        // INVALIDKEY.
        if ( key == null || key.length == 0 )
        {
            owner.lastError = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDARGUMENT;
        }
        else
        {
            this.key = key;
            owner.lastError = GenieCrypto.GENIE_CRYPTO_SUCCESS;
        }

        return owner.lastError;
    }
}
