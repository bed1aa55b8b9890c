/*
 * Wraps an SDK inkjet printer, parsing its capability and configuration data and deriving default
 * image and document print settings from them. parseCapabilities sets the print and scan
 * protocols, then parses the capability and configuration XML. applyDefaultFunctionSettings copies
 * the device's current configuration into two DefaultPrintSettings objects and narrows each value
 * to one the capabilities list, through the getDefault* resolvers, which locate entries via
 * getSizeID and getMediaID. Throughout, 65535 marks a setting as unset or unsupported. On load,
 * saved preferences are read; if their stored version differs from the current one, capabilities
 * are reparsed, defaults may be rebuilt and everything is saved again.
 */
package app.print;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.bralevio.printset.core.network.SaveFunction;
import com.bralevio.printset.core.setup.net.NetUtil;
import com.bralevio.printset.core.setup.net.PrinterPreferencesUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSCapabilityResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSUtility;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSS_Exception;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPaperSizeInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPrintSettingsInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.printer.IjPrinter;
import jp.co.fenrovex.bsd.ad.sdk.core.printer.IjPrinterCapabilityData;

/**
 * SDKのプリンター情報は、このラッパークラスで保持・管理する。
 */
public class SdkPrinter extends IjPrinter {
	
	/**
	 * Used when no version is stored; since it is below VERSION_1_0_STRINGFORMAT, it makes
	 * convertObsoletePreferences rebuild the default settings.
	 */
	private static final int UNKNOWN_VERSION    = 0;
	
	/**
	 * Defaults for image printing, tied by the annotation to the img_ key and filled by
	 * applyDefaultPrintSettings(true).
	 */
	@SaveFunction(key=PREF_IMG_PRINT_SETTINGS)
	private DefaultPrintSettings mImgPrintSettings = new DefaultPrintSettings();
	
	/**
	 * Defaults for document printing, tied by the annotation to the doc_ key and filled by
	 * applyDefaultPrintSettings(false).
	 */
	@SaveFunction(key=PREF_DOC_PRINT_SETTINGS)
	private DefaultPrintSettings mDocPrintSettings = new DefaultPrintSettings();

	private static final String PREF_SCANNER_TYPE = "duplex_type";

	private static final String PREF_IMG_PRINT_SETTINGS = "img_";
	private static final String PREF_DOC_PRINT_SETTINGS = "doc_";

	private static final String PREF_PRINTER_SDK_VERSION = "sdk_version";
	/**
	 * Stored versions below this value get their default function settings rebuilt during
	 * conversion.
	 */
	private static final int VERSION_1_0_STRINGFORMAT    = 2300;
	// 保存済みのバージョンがこの値と一致する場合は変換不要とみなす
	private static final int VERSION_3_2_STRINGFORMAT = 32100;
	
	/**
	 * Always throws, so instances come only from the no-argument constructor.
	 */
	public SdkPrinter(IjPrinterCapabilityData capabilities, String hostAddress, String macAddress) {
		throw new IllegalArgumentException("invalid parameter");
	}
	
	public SdkPrinter() {
		// Every instance built this way gets device category 1.
		setIjDeviceCategory(1);
	}

	/**
	 * 印刷プロトコルを取得する。
	 * @param deviceId デバイスID
	 * @return プロトコル 取得に失敗した場合は1
	 */
	public static int getProtocolType(String deviceId) {
		// Any CLSS_Exception from the SDK lookup becomes 1, the same value configureProtocols maps
		// to protocol 0, so a failed lookup is treated like a type-1 device.
		try {
			return CLSSUtility.getProtocol(deviceId);
		} catch (CLSS_Exception e) {
			e.toString();
			return 1;
		}
	}

	/**
	 * デフォルトの印刷設定をデバイスに適用する。
	 * @param isImg イメージの設定ならtrue、ドキュメントの設定ならfalse
	 * @return 設定を適用した場合は0、スキップした場合は負の値
	 */
	public final int applyDefaultPrintSettings(final boolean isImg) {
		// Both the current configuration and the print capabilities must be parsed. If either is
		// missing, or there are no size or media entries to fall back on, nothing changes and -1
		// is returned.
		CLSSPrintSettingsInfo conf = getConfPrint();
		CLSSCapabilityResponsePrint capPrint = getCapPrint();
		
		if (conf == null || capPrint == null || capPrint.sizeinfo == null || capPrint.mediainfo == null
				|| capPrint.sizeinfo.length == 0 || capPrint.mediainfo.length == 0) {
			return -1;
		}

		// The chosen object is changed in place, so callers already holding it through
		// getImgPrintSettings or getDocPrintSettings see the new values.
		DefaultPrintSettings settings = isImg ? mImgPrintSettings : mDocPrintSettings;
		
		settings.valid = 1;
		settings.paperSize = conf.papersize;
		settings.mediaType = conf.mediatype;
		settings.borderlessPrint = conf.borderlessprint;
		settings.colorMode = conf.colormode;
		settings.duplexPrint = conf.duplexprint;
		settings.applied = 1;
	
		settings.quality = conf.quality;
		settings.inputBin = conf.inputbin;
		settings.paperGap = conf.papergap;
		settings.loadMediaType = conf.loadmediatype;
	
		settings.multiTrayType = conf.multitraytype;
		settings.multiTrayPos = conf.multitraypos;
	
		// These four are reset to 65535 and set again only by the resolvers below, and each print
		// kind fills only its own subset.
		settings.imageCorrection = 65535;
		settings.sharpness = 65535;
		settings.printScaling = 65535;
		settings.borderlessExtension = 65535;
	
		if (!isImg) {
	        // ドキュメント印刷では用紙サイズ・用紙タイプを固定値とする
			settings.paperSize = isLetterModel() ? 1 : 4;
	        settings.mediaType = 1;
		}

		// If the size or type is still 65535, both are replaced together by the first capability
		// entries, keeping them paired. For example, conf size 65535 with type 3 becomes
		// sizeinfo[0] with mediainfo[0].
		if (settings.paperSize == 65535 ||
			settings.mediaType == 65535) {
			settings.paperSize = capPrint.sizeinfo[0].papersizeID;
			settings.mediaType = capPrint.mediainfo[0].papertypeID;
		}

		try {
			// A setting already at 65535 stays unsupported; otherwise it is narrowed to a value
			// valid for the final size and media. Image jobs ask for type 2, which prefers
			// borderless; documents ask for 1, which prefers bordered.
			if (settings.borderlessPrint != 65535) {
				int borderPrintType = isImg ? 2 : 1;
				settings.borderlessPrint = getDefaultBorderSetting(settings.paperSize, settings.mediaType, borderPrintType);
			}

			if (settings.colorMode != 65535) {
				settings.colorMode = getDefaultColorSetting(settings.mediaType, settings.colorMode);
	        }

			if (settings.duplexPrint != 65535) {
				settings.duplexPrint = getDefaultDuplexSetting(settings.paperSize, settings.mediaType, settings.duplexPrint);
	        }

			if (isImg) {
				settings.imageCorrection = getDefaultImageCorrection(isImg, 2);
				settings.sharpness = getDefaultSharpness(isImg, 2);
			} else {
				settings.printScaling = getDefaultPrintScaling(1);
			}

			// Must follow the border resolution, because an extension is only produced when
			// borderlessPrint ended up as 2.
			settings.borderlessExtension = getDefaultBorderlessExtension(settings.borderlessPrint, 3);
	
		} catch (Exception e) {
			// Any resolver failure, such as a size ID missing from sizeinfo, marks these derived
			// values as unsupported, yet the method still returns 0.
			settings.borderlessPrint = 65535;
			settings.colorMode = 65535;
			settings.duplexPrint = 65535;
			settings.imageCorrection = 65535;
			settings.sharpness = 65535;
			settings.printScaling = 65535;
			settings.borderlessExtension = 65535;
		}
		return 0;
	}
	
	@Override
	public int applyDefaultDeviceSettings() {
		// If capabilities are not parsed, the format is left alone and 0 is returned. The result
		// is -1 only when parsed capabilities support neither JPEG variant, and jpegpage wins over
		// jpeg when both are set.
		if (getCapPrint() != null) {
			if (getCapPrint().jpegpage) {
				setPrintFormat(3);
			} else if (getCapPrint().jpeg) {
				setPrintFormat(2);
			} else {
				return -1;
			}
		}
		return 0;
	}
	
	/****************************************************************************************/	
    /**
     * ドキュメント印刷時のデフォルト設定を適用する。
     * @return 0:成功<br/>
     * 	0以外:失敗
     */
    public int applyDefaultDocPrintSettings() {
            return applyDefaultPrintSettings(false);
    }
    
    
    
    /**
     * デバイスに印刷機能のデフォルト設定を適用する。
     * @return 0:正常/それ以外:設定異常またはCapPrinter未解析
     */
    @Override
    public int applyDefaultFunctionSettings() {
    	// The do/while(false) lets each failure break out with res still -1. Document defaults are
    	// applied only if image defaults succeeded.
    	int res = -1;
        do {
        	if (applyDefaultImgPrintSettings() != 0) {
        		break;
        	}
        	if (applyDefaultDocPrintSettings() != 0) {
        		break;
        	}
        	res = 0;
        } while (false);
        return res;
    }
    
    /**
     * イメージ印刷時のデフォルト設定を適用する。
     * @return 0:成功<br/>0以外:失敗
     */
    public int applyDefaultImgPrintSettings() {
            return applyDefaultPrintSettings(true);
    }
    
    /**
     * SDKに印刷プロトコルとスキャンプロトコルを保持させる。
     */
    public final void configureProtocols() {
        
        {   //PrintProtocol
            // A lookup result of 1 (also returned on failure) maps to print protocol 0, and 2 maps
            // to 3; any other value throws, which stops parsing.
            int protocol = getProtocolType(getDeviceId());
            switch (protocol) {
                case 1:
                    protocol = 0;
                    break;
                case 2:
                    protocol = 3;
                    break;
                default:
                	throw new IllegalArgumentException("unknown protocol");
            }
            setProtocolPrinting(protocol);
        }
        
        {   //ScanProtocol
            // Repeats the lookup for scanning, where 1 maps to 0 and 2 maps to 2.
            int protocol = getProtocolType(getDeviceId());
            switch (protocol) {
            	case 1:
            		protocol = 0;
            		break;
            	case 2:
            		protocol = 2;
            		break;
            	default:
            		throw new IllegalArgumentException("unknown protocol");
            }
            setProtocolScanning(protocol);
        }
    }

    public final void convertObsoletePreferences(final SharedPreferences prefs) {
    	// Example: an absent key reads as 0, so defaults are rebuilt; a stored 2300 skips that
    	// step but still reparses, encrypts serial numbers and rewrites the version.
    	int printerSdkVersion = prefs.getInt(PREF_PRINTER_SDK_VERSION, UNKNOWN_VERSION);
    	
    	// Already at the current version, so there is no conversion and nothing is written.
    	if (printerSdkVersion == VERSION_3_2_STRINGFORMAT) {
    		return;
    	}
    	
    	// Capabilities must be parsed before any defaults can be derived from them.
    	parseCapabilities();

    	if (printerSdkVersion < VERSION_1_0_STRINGFORMAT) {
    		applyDefaultFunctionSettings();
    	}

    	encryptAllSerialnumber();

    	// The version is written before saveAll, so the next load returns early at the check
    	// above.
    	final SharedPreferences.Editor editor = prefs.edit();
    	editor.putInt(PREF_PRINTER_SDK_VERSION, VERSION_3_2_STRINGFORMAT);
    	editor.apply();

    	PrinterPreferencesUtil.saveAll(prefs, this);
    }
    
    /**
     * Copies the array into a new list in the same order. Null or empty input gives null rather
     * than an empty list, and the getAvailable* methods hand that null straight to their callers.
     */
    public final List convertToList(int[] values) {
    	if ((values == null) || (values.length == 0)) {
    		return null;
    	}
    	
    	List<Integer> list = new ArrayList<Integer>();
    	
    	for (int val : values) {
    		list.add(val);
    	}
    	return list;
    }
    
    /**
     * 印刷可能な枠の大きさの一覧を取得する。
     * @return 印刷可能な枠の大きさの一覧
     */
    @Nullable
    public List<Integer> getAvailablePrintBorderSettings() {
        CLSSCapabilityResponsePrint capPrint = getCapPrint();
        // Returns null both when capabilities are not parsed and when the device lists no values.
        return (capPrint == null) ? null : convertToList(capPrint.availableBorderSettings);
    }
    
    /**
     * 対応しているカラー設定のサポート状況を返却する。
     * @return カラー設定の配列<br>
     * 　null 不定<br>
     */
    @Nullable
    public List<Integer> getAvailablePrintColorSettings() {
        CLSSCapabilityResponsePrint capPrint = getCapPrint();
        return (capPrint == null) ? null : convertToList(capPrint.availableColorSettings);
    }

    /**
     * 対応しているDuplex設定のサポート状況を返却する。
     * @return Duplex設定の配列<br>
     * 　null 不定<br>
     */
    @Nullable
    public List<Integer> getAvailablePrintDuplexSettings() {
        CLSSCapabilityResponsePrint capPrint = getCapPrint();
        return (capPrint == null) ? null : convertToList(capPrint.availableDuplexSettings);
    }

    /**
     * 対応している給紙方法のサポート状況を返却する
     * @return 対応している給紙方法の配列<br>
     * 　null 不定<br>
     */
    @Nullable
    public List<Integer> getAvailablePrintInputBinSettings() {
        CLSSCapabilityResponsePrint capPrint = getCapPrint();
        return (capPrint == null) ? null : convertToList(capPrint.availableInputBinSettings);
    }
    
    /**
     * 対応しているLoad Media Typeの一覧を取得する。
     * @return 対応しているLoad Media Typeの配列<br>
     *         null 不定<br>
     */
    @Nullable
    public List<Integer> getAvailablePrintLoadMediaTypeSettings() {
        CLSSCapabilityResponsePrint capPrint = getCapPrint();
        return (capPrint == null) ? null : convertToList(capPrint.availableLoadMediaTypeSettings);
    }
	
    /**
     * 対応しているMediaの一覧を取得する。
     * @return 対応しているMediaの配列<br>
     * 　null 不定<br>
     */
	@Nullable
    public List<Integer> getAvailablePrintMediaSettings() {
        CLSSCapabilityResponsePrint capPrint = getCapPrint();
        return (capPrint == null) ? null : convertToList(capPrint.availableMediaSettings);
    }
	
    /**
     * 印刷可能な印刷紙ギャップの一覧を取得する。
     * @return 印刷可能なギャップの一覧
     */
    @Nullable
    public List<Integer> getAvailablePrintPaperGapSettings() {
        CLSSCapabilityResponsePrint capPrint = getCapPrint();
        return (capPrint == null) ? null : convertToList(capPrint.availablePaperGapSettings);
    }
    
    /**
     * 印刷可能な品質の一覧を取得する。
     * @return 印刷可能な品質の一覧
     */
    @Nullable
    public List<Integer> getAvailablePrintQualitySettings() {
        CLSSCapabilityResponsePrint capPrint = getCapPrint();
        return (capPrint == null) ? null : convertToList(capPrint.availableQualitySettings);
    }
	
	@Override
	public List<CLSSPaperSizeInfo> getAvailablePrintSizeDetails() {
    	CLSSCapabilityResponsePrint capPrinter = getCapPrint();
    	// Arrays.asList returns a fixed-size list backed by the capability array.
    	return (capPrinter == null || capPrinter.sizeinfo == null) ? null : Arrays.asList(capPrinter.sizeinfo);
    }
    
    /**
     * 印刷可能な用紙サイズの一覧を取得する。
     * @return 印刷可能な用紙サイズの一覧
     */
    @Nullable
    @Override
    public List<Integer> getAvailablePrintSizeSettings() {
        CLSSCapabilityResponsePrint capPrint = getCapPrint();
        return (capPrint == null) ? null : convertToList(capPrint.availableSizeSettings);
    }
    
    
    
    /**
     * 現在のカラーモード設定値を取得する。
     * @return カラーモード設定値 取得できない場合は65535
     */
    public int getConfColormode() {
        CLSSPrintSettingsInfo conf = getConfPrint();
        // Returns 65535 when the configuration has not been parsed.
        return (conf == null) ? 65535 : conf.colormode;
    }
    
    /*****************************************************************************************/
	
    /**
     * デフォルトの枠なしor枠ありを取得する。
     * @param paperSize 用紙サイズID
     * @param paperType 用紙タイプID
     * @param printType 印刷種別
     * @return 枠なし/枠あり
     * @throws Exception 枠なし/枠あり設定の取得に失敗
     */
    public int getDefaultBorderSetting(int paperSize, int paperType, int printType)
    		throws Exception {
    	// The do/while(false) here is only a block; every failure throws rather than breaking out.
    	int ret = 65535;
    	do {
    		// Guards getSizeID and getMediaID, which dereference these arrays; negative IDs are
    		// rejected up front.
    		if ((getCapPrint() == null) || (getCapPrint().sizeinfo == null) || (getCapPrint().mediainfo == null)
    			|| (paperSize < 0) || (paperType < 0)) {
    			throw new Exception();
    		}
    		int sizeid = getSizeID(paperSize);
    		int mediaid = getMediaID(paperType);
    		
    		// For image requests (2), borderless is chosen when the size has nonzero borderless
    		// dimensions and the media allows it; otherwise bordered under the same test;
    		// otherwise it throws. Example: borderless width 0, but bordered dimensions nonzero
    		// and allowed, gives 1.
    		if (printType == 2) {
    			if ((getCapPrint().sizeinfo[sizeid].borderlessprintLength == 0)
    					|| (getCapPrint().sizeinfo[sizeid].borderlessprintWidth == 0)
    					|| (getCapPrint().mediainfo[mediaid].borderlessprintAvailable != true)) {
    				if ((getCapPrint().sizeinfo[sizeid].borderprintLength == 0)
    						|| (getCapPrint().sizeinfo[sizeid].borderprintWidth == 0)
    						|| (getCapPrint().mediainfo[mediaid].borderprintAvailable != true)) {
    					throw new Exception();
    				} else {
    					ret = 1;
    				}
    			} else {
    				ret = 2;
    			}
    		} else {
    			// Other print types try bordered (1) first and fall back to borderless (2). If
    			// neither is usable, an exception is thrown.
    			if ((getCapPrint().sizeinfo[sizeid].borderprintLength == 0)
    					|| (getCapPrint().sizeinfo[sizeid].borderprintWidth == 0)
    					|| (getCapPrint().mediainfo[mediaid].borderprintAvailable != true)) {
    				if ((getCapPrint().sizeinfo[sizeid].borderlessprintLength == 0) || (getCapPrint().sizeinfo[sizeid].borderlessprintWidth == 0)
    						|| (getCapPrint().mediainfo[mediaid].borderlessprintAvailable != true)) {
    					throw new Exception();
    				} else {
    					ret = 2;
    				}
    			} else {
    				ret = 1;
    			}
    		}
    	} while (false);
    	return ret;
    }
    
    /**
     * デフォルトの枠なし拡張設定を取得する
     * @param borderless 現在適用される枠なし/枠あり
     * @return
     * 65535:無効 無効の場合設定してはいけない
     * @throws Exception 枠なし拡張設定値取得失敗
     */
    public int getDefaultBorderlessExtension(int borderless, int type)
            throws Exception {
    	int ret = 65535;
    	int count;
    	do {
    		if ((getCapPrint() == null) || (getCapPrint().borderInfo == null)) {
    			throw new Exception();
    		}
    		// ないと判定されている場合は無視
    		if (getCapPrint().borderInfo[0].extension == 65535) {
    			break;
    		}
    		// 枠なしが設定されていない場合は無視
			if (borderless != 2) {
				break;
			}
    		// リストに該当値が存在しない場合は、リスト先頭値を設定する
    		for (count = 0; count < getCapPrint().borderInfo.length; count++) {
    			if (getCapPrint().borderInfo[count].extension == type) {
    				ret = type;
    				break;
    			}
    		}
    		if (count == getCapPrint().borderInfo.length) {
    			ret = getCapPrint().borderInfo[0].extension;
    		}
    	} while (false);
    	return ret;
    }
    
    /**
     * 指定された用紙タイプのデフォルトのカラー設定を返却する。
     * @param paperType 用紙タイプID
     * @param colorMode カラーモードID
     * @return 指定された用紙タイプのカラー設定
     */
    public int getDefaultColorSetting(int paperType, int colorMode)
            throws Exception {
    	int ret = 65535;
    	boolean is_exist = false;
    	do {
    		if ((getCapPrint() == null) || (getCapPrint().mediainfo == null)|| (paperType < 0)) {
    			throw new Exception();
    		}
    		// Throws when paperType has no media entry.
    		int mediaid = getMediaID(paperType);
    		
    		// A media entry that lists no color modes yields 65535.
    		if ((getCapPrint().mediainfo[mediaid].colormodeID == null)
    				|| (getCapPrint().mediainfo[mediaid].colormodeID.length == 0)) {
    			break;
    		}
    		
    		// The requested mode is kept if listed, otherwise the first listed mode is used. For
    		// example, list [2, 1] keeps 1 but turns 3 into 2.
    		for (int count = 0; count < getCapPrint().mediainfo[mediaid].colormodeID.length; count++) {
    			if (getCapPrint().mediainfo[mediaid].colormodeID[count] == colorMode) {
    				ret = colorMode;
    				is_exist = true;
    				break;
    			}
    		}
    		if (is_exist != true) {
    			ret = getCapPrint().mediainfo[mediaid].colormodeID[0];
    		}
    	} while (false);
    	return ret;
    }
    
    /**
     * 指定された用紙サイズ/用紙タイプのデフォルトのDuplex設定を取得する。
     * @param paperSize 用紙サイズID
     * @param paperType 用紙タイプID
     * @param duplexType Duplex設定値
     * @return Duplex設定値 65535:無効 無効の場合設定してはいけない<br>
     * @throws Exception Duplex設定値取得失敗
     */
    public int getDefaultDuplexSetting(int paperSize, int paperType, int duplexType)
            throws Exception {
    	int ret = 65535;
    	int count;
    	do {
    		// Unlike the border and color lookups, an incoming 65535 throws here, though
    		// applyDefaultPrintSettings only calls this when the value is not 65535.
    		if ((getCapPrint() == null) || (getCapPrint().sizeinfo == null) || (getCapPrint().mediainfo == null)
    				|| (paperSize < 0) || (paperType < 0)
    				|| (duplexType == 65535)) {
    			throw new Exception();
    		}
    		
    		int sizeid = getSizeID(paperSize);
    		int mediaid = getMediaID(paperType);
    		
    		if ((getCapPrint().mediainfo[mediaid].duplexID == null)
    				|| (getCapPrint().mediainfo[mediaid].duplexID.length == 0)) {
    			break;
    		}
    		// A first duplex entry of 65535 marks duplex as unsupported for this media.
    		if (getCapPrint().mediainfo[mediaid].duplexID[0] == 65535) {
				ret = 65535;
    			break;
    		}
    		
    		// 該当値が存在する場合かつ、用紙サイズ表記長/幅が0でない場合はその値を設定する
    		for (count = 0; count < getCapPrint().mediainfo[mediaid].duplexID.length; count++) {
    			if ((getCapPrint().mediainfo[mediaid].duplexID[count] == duplexType)
    					&& (getCapPrint().sizeinfo[sizeid].duplexprintLength != 0)
    					&& (getCapPrint().sizeinfo[sizeid].duplexprintWidth != 0)) {
    				ret = duplexType;
    				break;
    			}
    		}
    		
    		// 該当値が存在しない場合は1とする
    		if (count == getCapPrint().mediainfo[mediaid].duplexID.length) {
    			ret = 1;
    		}
    	} while (false);
    	return ret;
    }
    
    /**
     * デバイスが持つファームウェアで利用可能な画像補正機能の定義を取得する。
     * @param isImg true:画像印刷 false:文章印刷
     * @param imageCorrection 画像補正機能
     * @return 画像補正設定値 65535:無効
     */
    public int getDefaultImageCorrection(boolean isImg, int imageCorrection)
            throws Exception {
    	int ret = 65535;
    	int count;
    	do {
    		// A missing capability or an incoming 65535 throws, which in applyDefaultPrintSettings
    		// resets all derived values.
    		if ((getCapPrint() == null) || (getCapPrint().imageProcessPhoto == null)
    				|| (imageCorrection == 65535)) {
    			throw new Exception();
    		}
    		// ないと判定されている場合は無視
    		if (getCapPrint().imageProcessPhoto.imagecorrection[0] == 65535) {
    			break;
    		}
    		// 画像印刷以外の場合は無効とする
    		if (isImg != true) {
    			break;
    		}
    		// リストに該当値が存在しない場合は、リスト先頭値を設定する
    		for (count = 0; count < getCapPrint().imageProcessPhoto.imagecorrection.length; count++) {
    			if (getCapPrint().imageProcessPhoto.imagecorrection[count] == imageCorrection) {
    				ret = imageCorrection;
    				break;
    			}
    		}
    		if (count == getCapPrint().imageProcessPhoto.imagecorrection.length) {
    			ret = getCapPrint().imageProcessPhoto.imagecorrection[0];
    		}
    	} while (false);
    	return ret;
    }
    
    /**
     * 文章印刷時の用紙にフィット設定を取得する
     * @param fitToPaper 用紙にフィット設定値（1または2）
     * @return 用紙にフィット設定値 or 65535:無効 無効の場合設定してはいけない
     * @throws Exception 用紙にフィット設定値取得失敗
     */
    public int getDefaultPrintScaling(int fitToPaper)
            throws Exception {
    	int ret = 65535;
    	do {
    		if (getCapPrint() == null) {
    			throw new Exception();
    		}
    		
    		// ないと判定されている場合は無視 有効な設定値でない場合は無視
    		if (getCapPrint().availableFitToPaper != true) {
    			break;
    		}
    		if ((fitToPaper == 2) || (fitToPaper == 1)) {
    			ret = fitToPaper;
    		}
    	} while (false);
    	return ret;
    }
    
    /**
     * デバイスが持つファームウェアで利用可能なシャープネス機能の定義を取得する。
     * @param isImg true:画像印刷 false:文章印刷
     * @param sharpness 先鋭度
     * @throws Exception シャープネス設定値取得失敗
     * @return シャープネス設定値 65535:無効
     */
    public int getDefaultSharpness(boolean isImg, int sharpness)
            throws Exception {
    	int ret = 65535;
    	int count;
    	do {
    		if ((getCapPrint() == null) || (getCapPrint().imageProcessPhoto == null)
    				|| sharpness == 65535) {
    			throw new Exception();
    		}
    		// ないと判定されている場合は無視
    		if (getCapPrint().imageProcessPhoto.sharpness[0] == 65535) {
    			break;
    		}
    		// 画像印刷以外の場合は無効とする
    		if (isImg != true) {
    			break;
    		}
    		// リストに該当値が存在しない場合は、リスト先頭値を設定する
    		for (count = 0; count < getCapPrint().imageProcessPhoto.sharpness.length; count++) {
    			if (getCapPrint().imageProcessPhoto.sharpness[count] == sharpness) {
    				ret = sharpness;
    				break;
    			}
    		}
    		if (count == getCapPrint().imageProcessPhoto.sharpness.length) {
    			ret = getCapPrint().imageProcessPhoto.sharpness[0];
    		}
    	} while (false);
    	return ret;
    }
    
    /**
     * デバイスごとに固有であるハッシュ値を取得する。
     * @return 32桁の小文字16進数の文字列
     */
    @Override
    public String getDeviceHash() {
        // Model name and MAC are joined by an underscore, so the hash changes if either one
        // changes.
        String source = getModelName() + "_" + getMacAddress();
        
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset.
            md.update(source.getBytes());
            
            StringBuilder sb = new StringBuilder();
            // MD5 gives 16 bytes and each becomes two lowercase hex digits, 32 characters in all.
            // Masking with 0xFF turns each byte into an int from 0 to 255.
            for (byte byteData : md.digest()) {
                sb.append(String.format("%1$02x", byteData & 0xFF));
            }
            
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Returns null if the runtime offers no MD5.
            return null;
        }
    }
    
    /**
     * 文書印刷設定を取得する。
     * @return 現在のドキュメント印刷設定
     */
    public DefaultPrintSettings getDocPrintSettings() {
    	return mDocPrintSettings;
    }
    
    /**
     * 画像印刷設定を取得する。
     * @return 現在の画像印刷設定
     */
    public DefaultPrintSettings getImgPrintSettings() {
    	return mImgPrintSettings;
    }
    
    @Override
    public byte[] getMacAddressBinary() {
        // Converts the stored MAC text to bytes with NetUtil.parseMac.
        return NetUtil.parseMac(this.getMacAddress());
    }
	
    /**
     * 用紙タイプIDから、対応するメディア情報IDを取得する。
     * @param paperType 用紙タイプID
     * @return メディア情報ID
     * @throws Exception 指定した用紙タイプが存在しない場合
     */
    public int getMediaID(int paperType) throws Exception {
    	int i;
		// Returns the index of the first mediainfo entry with this type ID; for example, type IDs
		// [1, 2, 11] with paperType 11 give 2. capPrint and mediainfo must be non-null, which
		// callers check first.
		for (i = 0; i < getCapPrint().mediainfo.length; i++) {
			if (getCapPrint().mediainfo[i].papertypeID == paperType) {
				break;
			}
		}
    	if (i == getCapPrint().mediainfo.length) {
    		// No match throws, and the resolvers pass that on to applyDefaultPrintSettings.
    		throw new Exception();
    	}
    	return i;
    }
    
    /**
     * 用紙サイズIDから、対応するサイズ情報IDを取得する。
     * @param paperSize 用紙サイズID
     * @return サイズ情報ID
     * @throws Exception 指定した用紙サイズが存在しない場合
     */
    public int getSizeID(int paperSize) throws Exception {
    	int i;
    	// Same search over sizeinfo by size ID; no match throws.
    	for (i = 0; i < getCapPrint().sizeinfo.length; i++) {
    		if (getCapPrint().sizeinfo[i].papersizeID == paperSize) {
    			break;
    		}
    	}
    	if (i == getCapPrint().sizeinfo.length) {
    		throw new Exception();
    	}
    	return i;
    }
	
    /**
     * デバイスの能力を解析しているかを取得する。
     * @return 解析済みの場合はtrue
     */
    public boolean isParseCapabilities() {
        // The CapEis flag is not part of this check, so parsing counts as complete without it.
        return mXmlCapPrintParsed && mXmlConfPrintParsed
        		&& mXmlCapDeviceParsed && mXmlConfDeviceParsed;
    }
    
    /**
     * 印刷可能な設定かどうかを返却する。
     * @param settings DefaultPrintSettings設定
     * @return 印刷可能な場合はtrue, そうでない場合はfalseを返す
     */
    public boolean isPrintableSettings(DefaultPrintSettings settings) {
    	// A null argument throws, while settings with valid 0 or below, or no parsed capabilities,
    	// are simply reported as not printable.
    	if (settings == null) {
    		throw new IllegalArgumentException("settings cannot be null");
    	}
    	
		if (settings.valid > 0) {
			CLSSCapabilityResponsePrint capPrint = getCapPrint();
			if (capPrint == null) {
				return false;
			}
			
			CLSSPrintSettingsInfo test = new CLSSPrintSettingsInfo();
			// Arguments are positional and must follow the order of CLSSPrintSettingsInfo.set.
			// Values this class does not track are passed as 65535, Integer.MAX_VALUE or
			// 4294967295L.
			test.set(
				settings.paperSize,
				settings.mediaType,
				settings.borderlessPrint,
				settings.colorMode,
				settings.duplexPrint,
				
				settings.quality,
				settings.inputBin,
				settings.paperGap,
				settings.loadMediaType,
				settings.multiTrayType,
				settings.multiTrayPos,
				65535,
				65535,
				65535,
				settings.useDeviceWidth,
				
				65535,
				Integer.MAX_VALUE,
				Integer.MAX_VALUE,
				4294967295L,
				4294967295L,
				
				65535,
				65535,
				65535,
				65535,
				65535,
				65535,
				4294967295L,
				4294967295L,
				
				settings.imageCorrection,
				settings.sharpness,
				settings.printScaling,
				settings.borderlessExtension,
				
				4294967295L);
			
			// The check itself is handed to the capability response, with 1 and the raw capability
			// XML.
			return capPrint.isPrintableSettings(test, 1, mXmlCapPrint);
    	}
    	return false;
    }
    
	
    /**
     * 以下の順番で解析する<br>
     * 1 印刷プロトコル・スキャンプロトコルの保持<br>
     * 2 CapPrinter Parse<br>
     * 3 CapDevice Parse<br>
     * 4 CapEis Parse<br>
     * 5 ConfPrinter Parse<br>
     * 6 ConfDevice Parse<br>
     * @return 0:正常/-5:解析失敗
     */
    public int parseCapabilities() {
        // Already fully parsed, so the protocols are not configured again.
        if (isParseCapabilities()) {
            return 0;
        }
        
        // Runs first and may throw IllegalArgumentException for an unknown protocol before any
        // parse flag is touched.
        configureProtocols();
        
        // Clearing every flag makes each parse*IfNecessary call below redo its work instead of
        // keeping an earlier result.
        mXmlCapEisParsed = false;
        mXmlConfDeviceParsed = false;
        mXmlCapDeviceParsed = false;
        mXmlConfPrintParsed = false;
        mXmlCapPrintParsed = false;
        
        parseXmlCapPrintIfNecessary(1);
        parseXmlCapDeviceIfNecessary();
        parseXmlCapEisIfNecessary();
        
        parseXmlConfPrintIfNecessary(1);
        parseXmlConfDeviceIfNecessary();
        
        // Even a complete parse is reported as -5 when the input bin list contains 39.
        if ((getCapPrint() != null) && (getCapPrint().availableInputBinSettings != null)) {
            // 給紙方法に39が含まれる場合は解析失敗扱いとする
            for (int type : getCapPrint().availableInputBinSettings) {
                if (type == 39) {
                    return -5;
                }
            }
        }
        
        // Returns -5 unless the parse calls set all four flags checked by isParseCapabilities.
        return isParseCapabilities() ? 0 : -5;
    }
	
    @Override
    public void load(final SharedPreferences prefs) {
    	super.load(prefs);
    	if (prefs == null) {
    		throw new IllegalArgumentException("prefs and printer cannot be null");
    	}
    	
    	// Reads the saved fields first; conversion may then reparse and rewrite the preferences
    	// within the same load.
    	PrinterPreferencesUtil.load(prefs, "", this);
    	
    	convertObsoletePreferences(prefs);
    }
	
    @Override
    public void save(final SharedPreferences prefs) {
    	// The current version is stamped on every save, so a later load skips conversion.
    	super.save(prefs);
    	
    	final SharedPreferences.Editor editor = prefs.edit();
    	editor.putInt(PREF_PRINTER_SDK_VERSION, VERSION_3_2_STRINGFORMAT);
    	editor.apply();
    }
}
