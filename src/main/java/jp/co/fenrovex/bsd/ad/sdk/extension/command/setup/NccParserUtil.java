/*
 * Builds setup command data, configuration data and URIs through native methods, and parses
 * replies back into Java objects. Each make or parse method first clears one scratch field
 * (command, uri, result, apInfo or printerAp) and then calls its native counterpart. A negative
 * return counts as failure; otherwise the method returns whatever that field holds, and within
 * this class only the set and calloc methods fill these fields. Failures surface as
 * SetupException, with a distinct message when the native library is not loaded. Because results
 * pass through instance fields, calls on one instance must not overlap.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.command.setup;

public class NccParserUtil {
	
    /**
     * wpa2_on values sent by makeNccAPInfo: UNDEFINED by default, NONE for AP auth 2, WPA2_PSK for
     * AP auth 64.
     */
    private static final int NCC_WPA2ON_UNDEFINED         = 0;
    private static final int NCC_WPA2ON_NONE              = 1;
    private static final int NCC_WPA2ON_WPA2_PSK          = 2;
    
    private static final int NCC_ENCRYPTION_DEFAULT       = 0;

	/**
	 * The STATION_AND_PEER2PEER values are the bitwise OR of station (0x1) and peer-to-peer (0x2).
	 */
	public static final int SEND_NONEED =					0;						//利用プロトコルなし
	public static final int SEND_STATION =					0x00000001;				//利用プロトコル：ステーション
	public static final int SEND_PEER2PEER =				0x00000002;				//利用プロトコル：ピアトゥピア
	public static final int SEND_STATION_AND_PEER2PEER =	0x00000003;				//利用プロトコル：ステーションとピアトゥピア
	public static final int SEND_QUIT =						0;						//ピアトゥピアモード終了時に、ピアトゥピアを選択した場合の前の状態

	public static final int BOOT_NONEED =					0;						//利用プロトコルなし
	public static final int BOOT_STATION =					0x00000001;				//利用プロトコル：ステーション
	public static final int BOOT_PEER2PEER =				0x00000002;				//利用プロトコル：ピアトゥピア
	public static final int BOOT_STATION_AND_PEER2PEER =	0x00000003;				//利用プロトコル：ステーションとピアトゥピア
	public static final int BOOT_WIFIDIRECT =				0x00000004;				//利用プロトコル：OIS
	/**
	 * makeData uses this bit alone as the boot value for the printer AP mode.
	 */
	public static final int BOOT_KEEP_SETTING =				0x00008000;				//最後の起動モードを保持する
	public static final int BOOT_QUIT =						0;						//ピアトゥピアモード終了時に、ピアトゥピアを選択した場合の前の状態

	public static final int DEVICEMODE_INFRA =				0x00000000;				//ステーションモードで有効
	public static final int DEVICEMODE_PRINTERAPMODE =		0x00000001;				//プリンタAPモードで有効

	public static final int NCCPARSER_STAT_OK =				0;						//正常終了
	public static final int NCCPARSER_STAT_ERROR =			1;						//内部エラー
	public static final int NCCPARSER_STAT_INVALIDPARAM =	2;						//不正な引数
	public static final int NCCPARSER_STAT_ERROR_WEP_PASSWORD = 3;					//不正なパスワード(WEP)
	public static final int NCCPARSER_STAT_ERROR_WPA_PASSWORD = 4;					//不正なパスワード(WPA)
	public static final int NCCPARSER_STAT_NO_OBJECT =		5;						//NCCオブジェクトなし

	/**
	 * Direct setup modes read by makeData; FORCEQUIT has no case there and falls to the default,
	 * which sends and boots nothing.
	 */
	public static final int COMPSET_MODE_FORCEQUIT =			0;					//強制終了
	public static final int COMPSET_MODE_INFRAONLY =			1;					//インフラモードのみ設定
	public static final int COMPSET_MODE_DIRECT_SETUP_AP =	2;					//ダイレクト設定プリンターAPモード(スマートアプローチ)
	public static final int COMPSET_MODE_DIRECT_SETUP_WFD =	3;					//ダイレクト設定ファイフィー(スマートアプローチ)
	public static final int COMPSET_MODE_SET_PRINTERAP =		4;					//プリンターAPモード設定

    
	public static final int MODE_VERSION				= 0;
	public static final int MODE_MODE_START		  		= 1;
	public static final int MODE_JOB_START		  		= 2;
	public static final int MODE_AP_SEARCH_START  		= 3;
	public static final int MODE_AP_SEARCH_GET_RESULT   = 4;
	public static final int MODE_GET_INFORMATION  		= 5;
	public static final int MODE_SET_INFORMATION  		= 6;
	public static final int MODE_JOB_END		  		= 7;
	public static final int MODE_MODE_END		  		= 8;
	public static final int MODE_COMPLETE_SETTING     	= 9;
    
    private String str_error = "load library Error( nothing code \" System.loadLibrary(\"clsswrapper\");\" or nothing JNI folder)";
    private String str_error2 = "new String Error";

    //コマンド
    private byte command[]  = null;

    //URI
    private String uri      = null;

    //APリスト
    public APInfo apInfo[]  = null;

    //結果
    public NccResult result = null;
    
    //プリンタAP設定
    private PrinterAP printerAp = null;

    /**
     * コマンドデータ作成
     * @param setUpId セットアップ時の識別子
     * @param Mode モード(出力するコマンドに合わせて指定する)
     * @param directSetupMode ダイレクトセットアップモード
     * @return 成功ならバイトストリーム
     * @throws SetupException
     */
    public byte[] makeData( int setUpId, int Mode, int directSetupMode ) throws SetupException  {
    	// Maps the direct setup mode to a send and boot pair before the native call. E.g.
    	// COMPSET_MODE_SET_PRINTERAP (4) gives SEND_PEER2PEER and BOOT_KEEP_SETTING, INFRAONLY
    	// gives station for both, and any unlisted mode gives 0 for both.
    	int send_mode = 0;
    	int boot_mode = 0;
    	
        byte b[] = null;
         
        switch( directSetupMode ){
        	case NccParserUtil.COMPSET_MODE_SET_PRINTERAP :
            	send_mode = SEND_PEER2PEER;
            	boot_mode = BOOT_KEEP_SETTING;
       			break;
       			
        	case NccParserUtil.COMPSET_MODE_DIRECT_SETUP_AP:
        		send_mode = SEND_NONEED;
        		boot_mode = BOOT_PEER2PEER;
        		break;
        		
        	case NccParserUtil.COMPSET_MODE_INFRAONLY:
        		send_mode = SEND_STATION;
        		boot_mode = BOOT_STATION;
        		break;
        		
        	case NccParserUtil.COMPSET_MODE_DIRECT_SETUP_WFD: 
        		send_mode = SEND_NONEED;
        		boot_mode = BOOT_WIFIDIRECT;
        		break;
        		
        	default:
        		send_mode = SEND_NONEED;
        		boot_mode = BOOT_NONEED;
        		break;
       	}

        try{
            // Cleared first, so a native call that succeeds without storing bytes yields null
            // rather than bytes from an earlier call.
            command = null;
            
            // Only a negative native return means failure. The thrown Exception is caught below
            // and becomes SetupException with the generic message. An unloaded library arrives as
            // UnsatisfiedLinkError, an Error that the Exception clause would not catch, hence its
            // own clause.
            if( WrappermakeData4jni( setUpId, Mode, send_mode, boot_mode ) < 0 ) {
                throw new Exception();
            }

            b = command;
        }catch( UnsatisfiedLinkError e ) {
    	        throw new SetupException( str_error );
        }catch( Exception e ){
                throw new SetupException( str_error2 );
        }

        return b;
    }

    /**
     * ncc.confデータ作成
     * @param setup_id
     * @param mode モード
     * @return 成功ならバイトストリーム
     * @throws SetupException
     */
    public byte[] makeNcc( int setup_id, int mode ) throws SetupException  {
        byte b[] = null;

        // Follows the same clear, call and read pattern as makeData, without any mode mapping.
        try{
            command = null;

            if( WrappermakeNcc4jni( setup_id, mode ) < 0 ) {
                throw new Exception();
            }
            b = command;
        }catch( UnsatisfiedLinkError e ) {
    	        throw new SetupException( str_error );
        }catch( Exception e ){
                throw new SetupException( str_error2 );
        }

        return b;
    }

    /**
     * ncc_setupセクションを編集するコマンドを作成
     * @param setup_id セットアップ時の識別子
     * @param mode モード
     * @param ap 編集したいAP
     * @param printerAp 編集したいプリンタAP
     * @return 成功ならバイトストリーム
     * @throws SetupException
     */
    public byte[] makeNccAPInfo( int setup_id, int mode, APInfo ap, PrinterAP printerAp ) throws SetupException {
        byte b[] = null;

        try{
            command = null;
            int auth = 0;
            int wep_encode = NCC_ENCRYPTION_DEFAULT;
            int wpa_encode = NCC_ENCRYPTION_DEFAULT;
            int wpa2_on = NCC_WPA2ON_UNDEFINED;
            
            // Converts the AP's auth code to the native one: 16 becomes 1, 32 becomes 2 and 64
            // becomes 3. Code 2 keeps auth 0 but sets wpa2_on to NONE, and any other code leaves
            // auth 0.
            switch(ap.auth){
            	case 2:
            		wpa2_on = NCC_WPA2ON_NONE;
            		break;

            	case 16:
            		auth = 1;
            		break;

            	case 32:
            		auth = 2;
            		break;

            	case 64:
            		auth = 3;
            		break;

            }
            
            // The AP's encryption is passed only for native auth 2 (as WEP) or 3 (as WPA, with
            // wpa2_on set to WPA2_PSK); otherwise both stay 0. E.g. auth 64 with encryption 4
            // sends auth 3, wep 0, wpa 4 and wpa2_on 2.
            switch(auth){
            	case 2:
            		wep_encode = ap.encryption;
            		break;
            		
            	case 3:
            		wpa_encode = ap.encryption;         		
            		wpa2_on = NCC_WPA2ON_WPA2_PSK;
            		break;
            }
			

            // Both ap and printerAp are dereferenced inside the try, so a null for either ends in
            // SetupException with the generic message.
            if( WrappermakeNccAPInfo4jni( setup_id, mode, ap.ssid, auth, wep_encode, wpa_encode, ap.password
            		, printerAp.ssid, printerAp.securityKey, printerAp.ipAddress, printerAp.subnetMask, printerAp.gateway, wpa2_on ) < 0) {
                throw new Exception();
            }
            b = command;
        }catch( UnsatisfiedLinkError e ) {
		        throw new SetupException( str_error );
        }catch( Exception e ){
	            throw new SetupException( str_error2 );
	    }

        return b;
    }

    /**
     * プリンターAPのNCC設定コマンドを作成
     * @param setup_id セットアップ時の識別子
     * @param mode モード
     * @param printerAp プリンタAP設定
     * @return コマンド
     * @throws SetupException
     */
    public byte[] makeNccPrinterAP( int setup_id, int mode, PrinterAP printerAp ) throws SetupException {
        byte b[] = null;
        
        try{
            command = null;

            // Security is passed as level 2 when enabled and level 1 otherwise; setPrinterAP maps
            // a level 2 read back to 0x40 and any other level to 2.
            int securityLevel = printerAp.securityEnabled ? 2 : 1;
                        
            if( WrappermakeNccPrinterAP4jni( setup_id, mode , printerAp.ssid, printerAp.securityKey, printerAp.ipAddress, printerAp.subnetMask , printerAp.gateway, securityLevel ) < 0 ) {
                throw new Exception();
            }
            b = command;
        }catch( UnsatisfiedLinkError e ) {
    	        throw new SetupException( str_error );
        }catch( Exception e ){
                throw new SetupException( str_error2 );
        }

        return b;
    	
    }
    /**
     * URIデータ作成
     * @param setUpId
     * @param mode
     * @return 成功ならURI文字列
     * @throws SetupException
     */
    public String makeUri( int setUpId, int mode ) throws SetupException {
        String s = null;

        try{
            // Reset so that, as with command, a native call that stores nothing returns null.
            uri = null;

            if( WrappermakeUri4jni( setUpId, mode ) < 0 ) {
                throw new Exception();
            }
            s = uri;
        }catch( UnsatisfiedLinkError e ) {
    	        throw new SetupException( str_error );
        }catch( Exception e ){
                throw new SetupException( str_error2 );
        }

        return s;
    }

    /**
     * コードのparserを行う
     * @param mode モード
     * @param dataByteios コードのストリーム
     * @return 成功 エラーコードを返す
     * @throws SetupException
     */
    public NccResult parser( int mode, byte[] dataByteios ) throws SetupException {
        try{
            result = null;
        	
        	// Unlike the other methods, a failure here keeps the cause in the message through
        	// e.toString(). The result is the NccResult stored by setNccResult after the reset
        	// above, or null if none was stored.
        	if( Wrapperparser4jni( mode, dataByteios ) < 0 ){
            	throw new Exception();
            }
            
        }catch( UnsatisfiedLinkError e ){
            throw new SetupException( str_error );
        }catch( Exception e ){
            throw new SetupException( e.toString() );
        }	

        return result;
    }

    /**
     * APのparserを行う
     * 
     * @param mode モード
     * @param dataByteios コードのストリーム
     * @return 成功 APInfoを1つでも返したらそのオブジェクトを、APリストがなければ[0]を返す。
     * @throws SetupException
     */
    public APInfo[] parserAPresult( int mode, byte[] dataByteios ) throws SetupException {
        try{
        
        	apInfo = null;
        
        	// A native return of 1 forces an empty array, replacing any list built through
        	// callocAPInfo and setAPInfo. Other non-negative returns give that list, or null if
        	// none was built after the reset.
        	int WRet = WrapperparserAPresult4jni( mode, dataByteios );
            
        	if( WRet < 0 ){
        		throw new Exception();
        	}
        	
            if( WRet == 1 ) {
            	apInfo = new APInfo[0];
            }
            
        }catch( UnsatisfiedLinkError e ){
        		throw new SetupException( str_error );
        }catch( Exception e ){
        		throw new SetupException( str_error2 );
        }

        return apInfo;
    }

    /**
     * プリンターAPの情報をparserする
     * @param mode モード
     * @param dataByteios ncc.confのデータ
     * @return 成功 プリンターAPの情報を返す
     * @throws SetupException
     */
    public PrinterAP parserPrinterAPResult( int mode, byte[] dataByteios ) throws SetupException
    {
       	
    	try{
            printerAp = null;
            
            // Returns the PrinterAP stored by setPrinterAP, or null if none was stored after the
            // reset above.
            if( WrapperparserPrinterAPResult4jni( mode, dataByteios ) < 0 ){
        		throw new Exception();
        	}
            
        }catch( UnsatisfiedLinkError e ){
        		throw new SetupException( str_error );
        }catch( Exception e ){
        		throw new SetupException( str_error2 );
        }
    	
    	return printerAp;
    }
    
    /**
     * クラスpasswordの、各APにおけるパスワードをチェックする。
     * @param ap パスワードをチェックしたいAP
     * @return コード
     */
    public int checkPassword( APInfo ap ){
    	 // The AP's encryption goes in as the native status argument, with id 0 and a fixed
    	 // placeholder SSID. The native code is returned unchanged, and this call is not wrapped,
    	 // so an unloaded library throws UnsatisfiedLinkError to the caller.
    	 return WrappercheckPassword4jni( ap.password, ap.auth, ap.encryption, 0, "No Checked SSID" );
    }
    
    /**
     * APリスト初期化
     * @param size APリストの個数
     */
    public void callocAPInfo( int size ){
        try{
            // A negative size throws NegativeArraySizeException, which is caught and leaves apInfo
            // null; size 0 gives an empty array. Every slot gets a default APInfo so that
            // setAPInfo can fill it in place.
            apInfo = new APInfo[size];
            for( int i=0;i<size;i++ ){
            	apInfo[i] = new APInfo();
            }
        }catch( Exception e ){
            apInfo = null;
        }
    }

    /**
     * APリストの各AP情報を追加する
     * @param index 番号
     * @param ssid SSID
     * @param auth 認証方式
     * @param wepEncrypt 暗号方式(WEP)
     * @param wpaEncrypt 暗号方式(WPA)
     * @param password 認証パスワード
     */
    public void setAPInfo( int index,String ssid,int auth,int wepEncrypt, int wpaEncrypt,String password ){
        // An index at or above the array length, or a null array, is ignored without error.
        if( null != apInfo && apInfo.length > index ){
           	// Maps the native auth code to the APInfo code: 0 to 2, 1 to 16, 2 to 32, 3 to 64 and
           	// anything else to 1. makeNccAPInfo reverses the 16, 32 and 64 cases.
           	switch( auth ){
		        case 0 :
		        	auth = 2;
		            break;
		        case 1 :
		        	auth = 16;
		            break;
		        case 2 :
		        	auth = 32;
		        	break;
		        case 3 :
		        	auth = 64;
		            break;
		        default :
		        	auth = 1;
		        	break;

            }

            // Only auth 64 takes the WPA encryption, and every other auth keeps the WEP value.
            // E.g. native auth 3 with wpa 4 and wep 0 stores auth 64 and encryption 4.
            int encrypt = auth == 64 ? wpaEncrypt : wepEncrypt;

            apInfo[index].ssid = ssid;
            apInfo[index].password = password;
            // state is always 1 for entries filled here.
            apInfo[index].state = 1;
            apInfo[index].auth = auth;
            apInfo[index].encryption = encrypt;
        }
    }


    /**
     * コマンドデータを格納
     * @param dataByteios コマンドデータ
     */
    public void setByte( byte[] dataByteios ){
        //コマンドの格納
        try{
            // Copies the bytes into a new array, so later changes to the argument do not reach
            // command. A null argument throws NullPointerException, which is caught and leaves
            // command null.
            command = new byte[dataByteios.length];
            for( int i=0;i< dataByteios.length;i++ ){
                command[i] = dataByteios[i];
            }
        }catch( Exception e ){
            command = null;
        }
    }

    /**
     * コードからUIに系の戻り値を格納
     * @param code code
     * @param divisionVal codeに対応する値
     */
    public void setNccResult( int code, int divisionVal ){
        // Replaces any earlier result, so parser returns the last one stored.
        result = new NccResult( code, divisionVal );
    }

    /**
     * プリンターAP設定を格納する
     * @param ssid ssid
     * @param securityKey セキュリティーキー
     * @param ipadd IPアドレス
     * @param mask サブネットマスク
     * @param securityLevel セキュリティーレベル
     * @param gateway ゲートウェイ
     */
    public void setPrinterAP( String ssid, String securityKey, String ipadd, String mask, int securityLevel, String gateway ){
    	printerAp = new PrinterAP();
    	// Level 2 becomes 0x40 and every other level becomes 2 as the first argument of
    	// PrinterAP.set.
    	printerAp.set( securityLevel == 2 ? 0x40 : 2, ssid, securityKey, ipadd, mask, gateway );
        
    }
    
    /**
     * URIデータを格納
     * @param dataStringios
     */
    public void setUri( String dataStringios ){
        //URIの格納
        try{
            // new String(null) throws NullPointerException, which is caught, so a null argument
            // leaves uri null.
            uri = new String( dataStringios );
        }catch( Exception e ){
            uri = null;
        }
    }

    /*Jni宣言*/
    private native int WrappermakeData4jni( int setUpId, int mode, int send, int boot );

    /**
     * Each native returns a negative value on failure; the callers treat any other value as
     * success, and parserAPresult also gives 1 its own meaning.
     */
    private native int WrappermakeNcc4jni( int setUpId, int mode );

    private native int WrappermakeNccAPInfo4jni( int setUpId, int mode, String ssid, int auth, int wepEncodeType, int wpaEncodeType, String password ,String apName,String securityKey,String ipaddress ,String maskAddress ,String gateWay ,int wpa2On );
    private native int WrappermakeNccPrinterAP4jni( int setUpId, int type, String ssid, String securityKey,String ipaddress ,String maskAddress ,String gateWay ,int securityLevel);

    private native int WrappermakeUri4jni( int setUpId, int mode );
    
    private native int Wrapperparser4jni( int mode, byte[] dataNcc );

    private native int WrapperparserAPresult4jni( int index, byte[] buf );
    
    private native int WrapperparserPrinterAPResult4jni( int mode, byte[] dataByteios );

    private native int WrappercheckPassword4jni( String password, int auth, int status, int id, String ssid);
}
