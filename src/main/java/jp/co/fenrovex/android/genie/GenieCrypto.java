/*
 * Front end for a set of byte-array cipher and hash devices. setUp picks a CryptoDevice from an
 * algorithm constant, each with a one-shot and a streaming (_CN) variant, and hands it the key.
 * setControlValue, transform and transformFinal then forward to that device. Both this class and
 * the devices write lastError, so getLastError describes only the most recent call. A streaming
 * run is setUp, optional setControlValue, repeated transform, then transformFinal.
 */
package jp.co.fenrovex.android.genie;

/**
 *  暗号化/復号クラス。
 */
public class GenieCrypto
{
    /* アルゴリズムタイプ */
    /** RC4 */
    public static final int GENIE_CRYPTO_RC4            = 0x01;
    /** RC4 (逐次処理版) */
    public static final int GENIE_CRYPTO_RC4_CN         = 0x02;
    /** AES algorithm */
    public static final int GENIE_CRYPTO_AES            = 0x10;
    /** AES (逐次処理版) */
    public static final int GENIE_CRYPTO_AES_CN         = 0x11;
    /** SHA-256 */
    public static final int GENIE_CRYPTO_SHA256         = 0x25;
    /** SHA-256 (逐次処理版) */
    public static final int GENIE_CRYPTO_SHA256_CN      = 0x26;
    /** SHA-384 */
    public static final int GENIE_CRYPTO_SHA384         = 0x27;
    /** SHA-384 (逐次処理版) */
    public static final int GENIE_CRYPTO_SHA384_CN      = 0x28;
    /** SHA-512 */
    public static final int GENIE_CRYPTO_SHA512         = 0x29;
    /** SHA-512 (逐次処理版) */
    public static final int GENIE_CRYPTO_SHA512_CN      = 0x2A;
    /** MD5 */
    public static final int GENIE_CRYPTO_MD5            = 0x30;
    /** MD5 (逐次処理版) */
    public static final int GENIE_CRYPTO_MD5_CN         = 0x31;

    /* Control ID */
    /** Algorithm control setting */
    public static final int GENIE_CRYPTO_CTL_ALGTYPE = 0x00;
    /** Set the opcode padding. Defined GENIE_CRYPTO_PADDING_XXX. */
    public static final int GENIE_CRYPTO_CTL_PADDINGTYPE = 0x02;
    /** Set the opcode AES mode. GENIE_CRYPTO_AESMODE_XXX defined.. */
    public static final int GENIE_CRYPTO_CTL_AESMODE = 0x05;
    /** Set the initial vector. */
    public static final int GENIE_CRYPTO_CTL_INITIALVECTOR = 0x03;

    /* Padding setting value */
    /** Padding for the zero. */
    public static final int GENIE_CRYPTO_PADDING_ZERO = 0x00;
    /** Padding for the PKCS# 5v1.5. */
    public static final int GENIE_CRYPTO_PADDING_PKCS5 = 0x01;

    /* AES mode value */
    /** BlockMode = "ECB". */
    public static final int GENIE_CRYPTO_AESMODE_ECB = 0x05;


    /* 処理のタイプ */
    /** 暗号化 */
    public static final int GENIE_CRYPTO_TYPE_ENCRYPT = 0x01;
    /** 復号化 */
    public static final int GENIE_CRYPTO_TYPE_DECRYPT = 0x02;

    /* エラーコード */
    /** 成功 */
    public static final int GENIE_CRYPTO_SUCCESS                = 0x00000000;
    /** 未初期化 */
    public static final int GENIE_CRYPTO_ERROR_NOTINITIALIZED   = 0x80000001;
    /** 引数不正 */
    public static final int GENIE_CRYPTO_ERROR_INVALIDARGUMENT  = 0x80000002;
    /** メソッド無効 */
    public static final int GENIE_CRYPTO_ERROR_INVALIDMETHOD    = 0x80000003;


    /** インスタンスに関連づくアルゴリズムの未定義。 No such algorithm. */
    public static final int GENIE_CRYPTO_ERROR_NOSUCHALGORITHM = (-2147483632);
    /** インスタンスに関連づくキーが未設定。 Invalid key. */
    public static final int GENIE_CRYPTO_ERROR_INVALIDKEY = (-2147483600);
    /** 引数で指定されたサイズが不正。Invalid size. */
    public static final int GENIE_CRYPTO_ERROR_INVALIDSIZE = (-2147483568);
    /** 引数で指定されたバッファサイズが不正。Invalid buffer size. */
    public static final int GENIE_CRYPTO_ERROR_SHORTBUFFER = (-2147483584);
    /**指定されたタイプのパディングに未対応。  No padding. */
    public static final int GENIE_CRYPTO_ERROR_NOSUCHPADDING = (-2147483616);
    /** 指定されたパディングタイプが不正。Invalid padding. */
    public static final int GENIE_CRYPTO_ERROR_INVALIDPADDING = (-2147483552);

    /**
     * Null until setUp recognises algType, and reset to null when it does not; each forwarding
     * method checks it and reports NOTINITIALIZED.
     */
    CryptoDevice device;
    /**
     * Package-private so the devices can write it directly through their owner reference.
     */
    int lastError = GenieCrypto.GENIE_CRYPTO_SUCCESS;

    /**
     *  コンストラクタ。
     */
    public GenieCrypto( ) {
    }

    /**
     * 最後のエラーコードを返す。
     *
     * @return エラーコード
     */
    public int getLastError( ) {
        return this.lastError;
    }

    /**
     * 制御値を設定する
     *
     *  @param controlID    制御項目ID
     *  @param value        設定値
     *  @return 結果(0:正常、<0:エラー)
     */
    public int setControlValue(int controlID, byte[] value) {
        lastError = GenieCrypto.GENIE_CRYPTO_SUCCESS;

        if ( this.device == null ) {
            lastError = GenieCrypto.GENIE_CRYPTO_ERROR_NOTINITIALIZED;
            return lastError;
        }
        // The device writes lastError itself, so the return value and getLastError agree.
        return this.device.setControlValue( controlID, value );
    }

    /**
     * 暗号アルゴリズムをセットアップする。
     *
     *  @param algType 暗号アルゴリズムの種類
     *  @param key 暗号アルゴリズムのキー
     *  @return 結果(0:正常、<0:エラー)
     */
    public int setUp( int algType, byte[] key ) {
        int result = GenieCrypto.GENIE_CRYPTO_SUCCESS;
        lastError = GenieCrypto.GENIE_CRYPTO_SUCCESS;

        // Each constant maps to a device class and a streaming flag; for example,
        // GENIE_CRYPTO_AES_CN gives an AesDevice with streaming set to true.
        switch ( algType )
        {
            case GENIE_CRYPTO_RC4:
                this.device = new Rc4Device( this, false );
                break;

            case GENIE_CRYPTO_RC4_CN:
                this.device = new Rc4Device( this, true );
                break;
            case GENIE_CRYPTO_AES:
                this.device = new AesDevice( this, false );
                break;
            case GENIE_CRYPTO_AES_CN:
                this.device = new AesDevice( this, true );
                break;
            case GENIE_CRYPTO_SHA256:
                this.device = new Sha256Device( this , false );
                break;
            case GENIE_CRYPTO_SHA256_CN:
                this.device = new Sha256Device( this , true );
                break;
            case GENIE_CRYPTO_SHA384:
                this.device = new Sha384Device( this , false );
                break;
            case GENIE_CRYPTO_SHA384_CN:
                this.device = new Sha384Device( this , true );
                break;
            case GENIE_CRYPTO_SHA512:
                this.device = new Sha512Device( this , false );
                break;
            case GENIE_CRYPTO_SHA512_CN:
                this.device = new Sha512Device( this , true );
                break;
            case GENIE_CRYPTO_MD5:
                this.device = new Md5Device( this , false );
                break;
            case GENIE_CRYPTO_MD5_CN:
                this.device = new Md5Device( this , true );
                break;
            // An unknown type also discards any device set up earlier, so later calls fail with
            // NOTINITIALIZED.
            default:
                result = GENIE_CRYPTO_ERROR_INVALIDARGUMENT;
                this.device = null;
                break;
        }

        // For hash devices the key is ignored and only the MessageDigest is created; a failed
        // setKey still leaves the device in place.
        if ( this.device != null ) {
            result = this.device.setKey(key);
        }
        lastError = result;

        return result;
    }

    /**
     *  暗号/復号を行う関数。
     *
     *  @param srcBuff  変換元オブジェクト
     *  @return 変換結果
     */
    public byte[] transform( byte[] srcBuff )
    {
        lastError = GenieCrypto.GENIE_CRYPTO_SUCCESS;

        if ( this.device == null ) {
            lastError = GenieCrypto.GENIE_CRYPTO_ERROR_NOTINITIALIZED;
            return null;
        }

        // Empty input is rejected here, so devices never receive a null or zero-length buffer
        // through this path.
        if ( srcBuff == null || srcBuff.length == 0 ) {
            lastError = GenieCrypto.GENIE_CRYPTO_ERROR_INVALIDARGUMENT;
            return null;
        }

        // A null return means either an error or success with no output, as with streaming hashes
        // or short block-cipher input, so check getLastError.
        return this.device.transform( srcBuff );
    }

    /**
     *  暗号/復号を終了する。
     *
     *  @return 変換結果
     */
    public byte[] transformFinal( ) {
        lastError = GenieCrypto.GENIE_CRYPTO_SUCCESS;

        if ( this.device == null ) {
            lastError = GenieCrypto.GENIE_CRYPTO_ERROR_NOTINITIALIZED;
            return null;
        }

        // One-shot AES and RC4 devices report INVALIDMETHOD here; streaming devices flush
        // remaining output, and hash devices return the digest.
        return this.device.finish();
    }

}
