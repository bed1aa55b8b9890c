/*
 * Holds one printer's settings together with the byte buffers and identifiers that the two
 * declared native methods are paired with. Callers fill the instance in one of two ways:
 * setEncodeParms copies the fields from an IjPrinter, and setDencodeParms stores a raw data buffer
 * and a parameter buffer. Then excecuteEncode or excecuteDecode calls the matching native method
 * and returns the same instance. Both setters also record the package name and characteristic id
 * and a fresh random UUID. The numeric fields have private string mirrors that the private setters
 * keep in step. equals compares only the printer fields.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.util;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSS_Exception;
import jp.co.fenrovex.bsd.ad.sdk.core.printer.IjPrinter;

/**
 * プリンター情報を預かるクラスです<br><br>
 */
public class DeliveryPrinterInfo {

	// クラス内分のメンバ変数
	// CLSSで利用する変数達
	public long    mTimeStamp                  = 0;    // タイムスタンプ
	public String  mMacAddress                 = null; // MACアドレス
	public String  mDeviceId                   = null; // デバイスID
	/**
	 * -1 marks an int field that has not been set. The String setter puts it back, or 0 for the
	 * timestamp, whenever the matching string is null.
	 */
	public int     mIsSettingByApmode          = -1;   // APモードによるプリンタ設定実行要否
	public int     mConnectionType             = -1;   // 接続種別
	public String  mNickname                   = null; // プリンタ名
	public int     mProtocolSearching          = -1;   // プリンタ検出プロトコル種別
	public int     mProtocolGettingstatus      = -1;   // プリンタ状態取得プロトコル種別
	public int     mProtocolPrinting           = -1;   // 印刷実行プロトコル種別
	public int     mProtocolScanning           = -1;   // スキャン実行プロトコル種別
	public String  mXmlCapPrint                = null; // プリンタ機能情報(印刷)
	public String  mXmlConfPrint               = null; // プリンタ設定情報(印刷)
	public String  mXmlCapDevice               = null; // プリンタ機能情報(その他)
	public String  mXmlConfDevice              = null; // プリンタ設定情報(その他)
	public int     mScanType                   = -1;   // スキャン種別
	// 暗号化に使う変数達
	public byte[]  mData;
	/**
	 * Each length mirrors its array. set(byte[],byte[]) sets both, and the cipher helpers reset a
	 * length to 0 whenever they clear its array.
	 */
	public int     mDataLength;
	public byte[]  mParms;
	public int     mParmsLength;

	/**
	 * Used as a prefix with the native result code appended, so a result of -3 gives a message
	 * ending in "-3".
	 */
	private String str_error = "load library Error( nothing code \" System.loadLibrary();\" or nothing JNI folder)";
	
	// 文字列として保管する変数達
	private String  mStrTimeStamp                  = null; // タイムスタンプ
	/**
	 * set(long, ...) fills these with String.valueOf, so after it they are never null and -1
	 * becomes "-1". The String overload leaves them null when its input is null.
	 */
	private String  mStrIsSettingByApmode          = null; // APモードによるプリンタ設定実行要否
	private String  mStrConnectionType             = null; // 接続種別
	private String  mStrProtocolSearching          = null; // プリンタ検出プロトコル種別
	private String  mStrProtocolGettingstatus      = null; // プリンタ状態取得プロトコル種別
	private String  mStrProtocolPrinting           = null; // 印刷実行プロトコル種別
	private String  mStrProtocolScanning           = null; // スキャン実行プロトコル種別
	private String  mStrScanType                   = null; // スキャン種別

	// wrapper情報の変数
	public String mCpisPackageName;
	/**
	 * Replaced with a new random UUID on every setDencodeParms or setEncodeParms call, so two
	 * calls on one instance never share it.
	 */
	public String mCharacteristicId;
	public String mUuid;

	/**
	 * コンストラクタ
	 */
	public DeliveryPrinterInfo() {
	}

	/**
	 * セッターメソッド set変数編<br>
	 *
	 * 引数の値をDeliveryPrinterInfoに格納します
	 */
	private void set(long timeStamp, String macAddress, String deviceId, int isSettingByApmode ,int connectionType, String nickname,
			int protocolSearching, int protocolGettingstatus, int protocolPrinting, int protocolScanning,
			String xmlCapPrint, String xmlConfPrint, String xmlCapDevice,String xmlConfDevice, int scanType) {

		// DeliveryPrinterInfo値の保管
		this.mTimeStamp               = timeStamp;
		// This overload assigns the caller's string references directly. The String overload
		// passes most of its strings through newString instead.
		this.mMacAddress              = macAddress;
		this.mDeviceId                = deviceId;
		this.mIsSettingByApmode       = isSettingByApmode;
		this.mConnectionType          = connectionType;
		this.mNickname                = nickname;
		this.mProtocolSearching       = protocolSearching;
		this.mProtocolGettingstatus   = protocolGettingstatus;
		this.mProtocolPrinting        = protocolPrinting;
		this.mProtocolScanning        = protocolScanning;
		this.mXmlCapPrint             = xmlCapPrint;
		this.mXmlConfPrint            = xmlConfPrint;
		this.mXmlCapDevice            = xmlCapDevice;
		this.mXmlConfDevice           = xmlConfDevice;
		this.mScanType                = scanType;

		// 文字列として保管
		mStrTimeStamp               = String.valueOf(timeStamp);
		// Derived from the fields just assigned, so each mirror matches its number; for example, a
		// connection type of 2 is stored as "2".
		mStrIsSettingByApmode       = String.valueOf(mIsSettingByApmode);
		mStrConnectionType          = String.valueOf(mConnectionType);
		mStrProtocolSearching       = String.valueOf(mProtocolSearching);
		mStrProtocolGettingstatus   = String.valueOf(mProtocolGettingstatus);
		mStrProtocolPrinting        = String.valueOf(mProtocolPrinting);
		mStrProtocolScanning        = String.valueOf(mProtocolScanning);
		mStrScanType                = String.valueOf(mScanType);
	}

	/**
	 * セッターメソッド set文字列編<br>
	 *
	 * 文字列をDeliveryPrinterInfoに格納します
	 * @param timeStamp
	 * @param macAddress
	 * @param deviceId
	 * @param isSettingByApmode
	 * @param connectionType
	 * @param nickname
	 * @param protocolSearching
	 * @param protocolGettingstatus
	 * @param protocolPrinting
	 * @param protocolScanning
	 * @param xmlCapPrint
	 * @param xmlConfPrint
	 * @param xmlCapDevice
	 * @param xmlConfDevice
	 * @param scanType
	 */
	private void set(String timeStamp, String macAddress, String deviceId, String isSettingByApmode ,String connectionType, String nickname,
			String protocolSearching, String protocolGettingstatus, String protocolPrinting, String protocolScanning,
			String xmlCapPrint, String xmlConfPrint, String xmlCapDevice,String xmlConfDevice, String scanType) {

		// DeliveryPrinterInfo値の保管
		this.mStrTimeStamp              = newString(timeStamp);
		// A non-null string that is not a decimal number makes valueOf throw
		// NumberFormatException, which is not caught here. Fields assigned before that point keep
		// their new values.
		this.mTimeStamp                 = (mStrTimeStamp == null) ? 0 : Long.valueOf(mStrTimeStamp);
		this.mMacAddress                = newString(macAddress);
		// deviceId is the one string stored as given, not passed through newString.
		this.mDeviceId                  = deviceId;
		this.mStrIsSettingByApmode      = newString(isSettingByApmode);
		this.mIsSettingByApmode         = (mStrIsSettingByApmode == null) ? -1 : Integer.valueOf(mStrIsSettingByApmode);
		this.mStrConnectionType         = newString(connectionType);
		this.mConnectionType            = (mStrConnectionType == null) ? -1 : Integer.valueOf(mStrConnectionType);
		this.mNickname                  = newString(nickname);
		this.mStrProtocolSearching      = newString(protocolSearching);
		this.mProtocolSearching         = (mStrProtocolSearching == null) ? -1 : Integer.valueOf(mStrProtocolSearching);
		this.mStrProtocolGettingstatus  = newString(protocolGettingstatus);
		this.mProtocolGettingstatus     = (mStrProtocolGettingstatus == null) ? -1 : Integer.valueOf(mStrProtocolGettingstatus);
		this.mStrProtocolPrinting       = newString(protocolPrinting);
		this.mProtocolPrinting          = (mStrProtocolPrinting == null) ? -1 : Integer.valueOf(mStrProtocolPrinting);
		this.mStrProtocolScanning       = newString(protocolScanning);
		this.mProtocolScanning          = (mStrProtocolScanning == null) ? -1 : Integer.valueOf(mStrProtocolScanning);
		this.mXmlCapPrint               = newString(xmlCapPrint);
		this.mXmlConfPrint              = newString(xmlConfPrint);
		this.mXmlCapDevice              = newString(xmlCapDevice);
		this.mXmlConfDevice             = newString(xmlConfDevice);
		this.mStrScanType               = newString(scanType);
		this.mScanType                  = (mStrScanType == null) ? -1 : Integer.valueOf(mStrScanType);
	}

	/**
	 * セッターメソッド データ設定編<br><br>
	 *
	 * データとパラメータを格納します。<br>
	 * @param data 対象データ
	 * @param parms パラメータ
	 */
	private void set(byte[] data, byte[] parms) {
		this.mData = data;
		// Reads the arrays' lengths directly, so a null array throws NullPointerException. The
		// public caller setDencodeParms rejects nulls before reaching here.
		this.mDataLength = mData.length;
		this.mParms = parms;
		this.mParmsLength = mParms.length;
	}

	/**
	 * 同一判定(String型)
	 * nullと空文字は同一とみなします
	 * @param str1 比較対象
	 * @param str2 比較対象
	 * @return boolean
	 */
	private boolean comareString(String str1, String str2) {
		// A null first argument matches only null or "". For example, (null, "") is true and
		// (null, "a") is false.
		if (str1 == null) {
			return (str1 == str2) || ("".equals(str2));
		}
		if (str1.equals(str2)) {
			return true;
		} else if (("".equals(str1)) && (str2 == null)) {
			return true;
		}
		return false;
	}

	/**
	 * 復号化処理
	 * @param Data 復号化対象データ
	 * @param Parms 鍵
	 * @param Mode IV
	 * @param Algorithm
	 * @param Transformation
	 */
	private void dencode(byte[] Data, byte[] Parms, byte[] Mode, String Algorithm, String Transformation) {
		// Cleared first, so missing inputs or a failed decryption leave mData null and mDataLength
		// 0 rather than stale content.
		this.mData = null;
		this.mDataLength = 0;

		if ((Data != null) && (Parms != null) && (Mode != null)) {
			try {
				IvParameterSpec iv = new IvParameterSpec(Mode);
				SecretKeySpec key = new SecretKeySpec(Parms, Algorithm);
				Cipher c = Cipher.getInstance(Transformation);
				// The mode 2 is Cipher.DECRYPT_MODE. Mode supplies the IV, Parms the key bytes for
				// Algorithm, and Transformation selects the cipher, block mode and padding.
				c.init(2, key, iv);

				// Any exception, such as an unsupported transformation or a wrong key length,
				// reaches the catch below and leaves the cleared state in place.
				this.mData = c.doFinal(Data);
				this.mDataLength = mData.length;
			}
			catch (Exception e) {
				// 何も処理やらない
			}
		}
	}

	/**
	 * 暗号化処理
	 * @param Data 暗号化対象データ
	 * @param Keys 鍵
	 * @param Mode IV
	 * @param Parms
	 * @param Algorithm
	 * @param Transformation
	 */
	private void encode(byte[] Data, byte[] Keys, byte[] Mode, byte[] Parms, String Algorithm, String Transformation) {
		// Clears both buffers, so on failure neither keeps earlier data.
		this.mData = null;
		this.mDataLength = 0;
		this.mParms = null;
		this.mParmsLength = 0;
		
		if ((Data != null) && (Keys != null) && (Mode != null)) {
			try {
				IvParameterSpec iv = new IvParameterSpec(Mode);
				SecretKeySpec key = new SecretKeySpec(Keys, Algorithm);
				Cipher c = Cipher.getInstance(Transformation);
				// The mode 1 is Cipher.ENCRYPT_MODE; the key and IV are built the same way as in
				// dencode.
				c.init(1, key, iv);

				this.mData = c.doFinal(Data);
				this.mDataLength = mData.length;
				// Parms is stored only after doFinal returns. If encryption fails, mParms stays
				// null even when a value was passed in.
				this.mParms = Parms;
				this.mParmsLength = mParms.length;
			} catch (Exception e) {
				// 何も処理やらない
			}
		}
	}
	

	/**
	 * 新規String生成編<br><br>
	 *
	 * 引数をディープコピーして返します
	 * @param str　ディープコピーする文字列
	 * @return 新しく作成された文字列のインタンスを返す
	 */
	private String newString(String str) {
		if(str == null) {
			return null;
		}
		try {
			// Returns a distinct String instance holding the same characters, so the field does
			// not share the caller's object.
			return new String(str);
		} catch(Exception e) {
			return null;
		}
	}

	/**
	 * ネイティブメソッド
	 * 暗号化処理<br><br>
	 *
	 * @return 負の値で異常終了
	 */
	public native int WrapperEncodePrinterInfo();
	/**
	 * ネイティブメソッド
	 * 復号化処理<br><br>
	 *
	 * @return 負の値で異常終了
	 */
	public native int WrapperDencodePrinterInfo();

	/**
	 * 同一判定(DeliveryPrinterInfo)
	 * @param info 比較対象
	 */
	public boolean equals(DeliveryPrinterInfo info) {
		// This overloads Object.equals rather than overriding it. Collections and any call through
		// an Object reference do not use this comparison.
		boolean equals = false;
		if (info == null) {

		} else {
			// Compares the fifteen printer fields. Strings go through comareString, so null and ""
			// count as equal. mData, mParms, mUuid, the package name and the characteristic id are
			// not compared. Because the timestamp is included, two instances built from the same
			// printer at different milliseconds are unequal.
			if (this.mTimeStamp               == info.mTimeStamp                                    // タイムスタンプ
				&& comareString(this.mMacAddress, info.mMacAddress)                                     // MACアドレス
				&& comareString(this.mDeviceId, info.mDeviceId)                                         // デバイスID
				&& this.mIsSettingByApmode     == info.mIsSettingByApmode                            // APモードによるプリンタ設定実行要否
				&& this.mConnectionType        == info.mConnectionType                               // 接続種別
				&& comareString(this.mNickname, info.mNickname)                                       // プリンタ名
				&& this.mProtocolSearching     == info.mProtocolSearching                            // プリンタ検出プロトコル種別
				&& this.mProtocolGettingstatus == info.mProtocolGettingstatus                        // プリンタ状態取得プロトコル種別
				&& this.mProtocolPrinting      == info.mProtocolPrinting                             // 印刷実行プロトコル種別
				&& this.mProtocolScanning      == info.mProtocolScanning                             // スキャン実行プロトコル種別
				&& comareString(this.mXmlCapPrint, info.mXmlCapPrint)                                    // プリンタ機能情報(印刷)
				&& comareString(this.mXmlConfPrint, info.mXmlConfPrint)                                  // プリンタ設定情報(印刷)
				&& comareString(this.mXmlCapDevice, info.mXmlCapDevice)                                  // プリンタ機能情報(その他)
				&& comareString(this.mXmlConfDevice, info.mXmlConfDevice)                                // プリンタ設定情報(その他)
				&& this.mScanType              == info.mScanType                                     // スキャン種別
				) {
				equals = true;
			}
			else {
				equals = false;
			}
		}
		return ((equals) ? true : false);
	}

	/**
	 * 復号化実行<br>
	 */
	public DeliveryPrinterInfo excecuteDecode() {
		try {
			// A negative result counts as failure and is reported to the caller as an
			// IllegalStateException, as are other exceptions and UnsatisfiedLinkError when the
			// native library is not loaded. On success the caller gets this back.
			int result = WrapperDencodePrinterInfo();
			if (result < 0) {
				try {
					throw new CLSS_Exception(str_error + result);
				} catch (UnsatisfiedLinkError e) {
					throw new CLSS_Exception(str_error + result);
				}
			}
		} catch (UnsatisfiedLinkError l) {
			// 例外は呼び出し元へ通知する
			throw new IllegalStateException(str_error, l);
		} catch (Exception e) {
			// 例外は呼び出し元へ通知する
			throw new IllegalStateException(e.getMessage(), e);
		}
		return this;
	}


	/**
	 * 暗号化実行<br>
	 */
	public DeliveryPrinterInfo excecuteEncode() {
		try {
			// Handles results and exceptions exactly like excecuteDecode, so it returns this
			// only on success.
			int result = WrapperEncodePrinterInfo();
			if (result < 0) {
				try {
					throw new CLSS_Exception(str_error + result);
				} catch (UnsatisfiedLinkError e) {
					throw new CLSS_Exception(str_error + result);
				}
			}
		} catch (UnsatisfiedLinkError l) {
			// 例外は呼び出し元へ通知する
			throw new IllegalStateException(str_error, l);
		} catch (Exception e) {
			// 例外は呼び出し元へ通知する
			throw new IllegalStateException(e.getMessage(), e);
		}
		return this;
	}

	/**
	 * セッター複号化用<br><br>
	 *
	 * DeliveryPrinterInfoに復号に必要な値をセットします
	 *
	 * @param data 			復号化対象データ
	 * @param parms 		パラメータ
	 * @param cpisPackageName	パッケージ名
	 * @param characteristicId	キャラクタリスティックID
	 * @return DeliveryPrinterInfoのインスタンスを返す
	 */
	public DeliveryPrinterInfo setDencodeParms(byte[] data, byte[] parms, String cpisPackageName, String characteristicId) {

		// All four arguments are required, and the check runs before any field is changed. A
		// rejected call therefore leaves the instance as it was.
		if(cpisPackageName == null || characteristicId == null
				|| data == null || parms == null) {
			throw new IllegalArgumentException();
		}

		this.mCpisPackageName = cpisPackageName;
		this.mCharacteristicId = characteristicId;
		// A new identifier is made on every call, so repeating the setter changes mUuid even when
		// the data is the same.
		this.mUuid = UUID.randomUUID().toString();

		set(data, parms);

		return this;
	}


	/**
	 * セッター暗号化用<br><br>
	 *
	 * DeliveryPrinterInfoに暗号化に必要な値をセットします
	 *
	 * @param mPrinter base printer setting information
	 * @param scanType スキャン種別
	 * @param cpisPackageName	パッケージ名
	 * @param characteristicId	キャラクタリスティックID
	 * @return DeliveryPrinterInfoのインスタンスを返す
	 */
	public DeliveryPrinterInfo setEncodeParms(IjPrinter mPrinter, int scanType, String cpisPackageName, String characteristicId) {

		// scanType is not checked, and any int, including -1, is stored as given.
		if(cpisPackageName == null || characteristicId == null
				|| mPrinter == null) {
			throw new IllegalArgumentException();
		}

		this.mCpisPackageName = cpisPackageName;
		this.mCharacteristicId = characteristicId;
		this.mUuid = UUID.randomUUID().toString();

		set(System.currentTimeMillis(), mPrinter.getMacAddress(), mPrinter.getDeviceId(),
				mPrinter.getSettingByApMode(), mPrinter.getConnectionType(), mPrinter.getNickname(),
				mPrinter.getProtocolSearching(), mPrinter.getProtocolGettingStatus(),
				mPrinter.getProtocolPrinting(), mPrinter.getProtocolScanning(),
				mPrinter.getXmlCapPrint(), mPrinter.getXmlConfigPrint(),
				mPrinter.getXmlCapDevice(), mPrinter.getXmlConfigDevice(), scanType);
		return this;
	}
}
