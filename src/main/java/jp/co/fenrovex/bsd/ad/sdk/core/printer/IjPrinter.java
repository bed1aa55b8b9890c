/*
 * Models one inkjet printer as a persisted Printer. It holds the raw capability, configuration and
 * status XML the device returns, parses each into a CLSS response object at most once, and answers
 * feature queries from those objects. The network methods (address refresh, status, reset, error
 * resume, power off) each pick a socket from the interface type and status protocol and retry
 * opening it for up to 2000 ms; the blocking ones refuse to run on the main thread. Fields marked
 * @SaveDevice or @SaveFunction are written by save(). The device ID, capability-device XML and
 * serial number are kept Base64-encoded and encrypted under a hash of model name and MAC address.
 * Typical order: fetchCapabilities, then the parse...IfNecessary methods, then getters that
 * dereference mCapPrint, mCapDevice or mConfDevice.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.printer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bralevio.printset.core.model.ISearchPrinter;
import com.bralevio.printset.core.model.Printer;
import com.bralevio.printset.core.model.SettingItem;
import com.bralevio.printset.core.network.BjnpSocket;
import com.bralevio.printset.core.network.IjSocket;
import com.bralevio.printset.core.network.SaveDevice;
import com.bralevio.printset.core.network.SaveFunction;
import com.bralevio.printset.core.network.UsbSocket;
import com.bralevio.printset.core.setup.net.CipherHelper;
import com.bralevio.printset.core.setup.net.NetworkUtil;
import com.bralevio.printset.core.setup.net.PrinterPreferencesUtil;
import com.bralevio.printset.core.setup.net.Timeout;
import com.bralevio.printset.core.setup.net.NetUtil;
import com.bralevio.printset.core.setup.search.UdpSearch;
import com.bralevio.printset.core.setup.search.PrinterSearch;
import com.bralevio.printset.utils.LogUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSCapabilityResponseDevice;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSCapabilityResponseEis;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSCapabilityResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSConfigurationResponseDevice;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSConfigurationResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSMakeCommand;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSResponseCommon;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSStatusResponseDevice;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSStatusResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSUtility;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSS_Exception;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSBatteryInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSGetStatusParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSInkInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPaperSizeInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSetConfigurationWithoutStartJobParam;
import jp.co.fenrovex.bsd.ad.sdk.core.network.ChmpSocket;
import jp.co.fenrovex.bsd.ad.sdk.core.search.SnmpSearch;
import jp.co.fenrovex.bsd.ad.sdk.core.util.struct.CipherData;
import jp.co.fenrovex.bsd.ad.sdk.extension.printer.IjCsPrinterExtension;

/**
 * IJPrinterを表すクラス。
 */
public class IjPrinter extends Printer {
    /** プリンターのタイプ（CS） */
    public static final int IJ_DEVICE_CATEGORY_CS = 1;
    /** プリンターのタイプ（ JPEG Direct） */
    public static final int IJ_DEVICE_CATEGORY_JPEG_DIRECT = 2;
    /** プリンターのタイプ（ LF） */
    public static final int IJ_DEVICE_CATEGORY_LF = 3;

    /** 値が存在しないことを示す */
    public static final int UNDEFINED_VALUE = -1;

    /** インターフェイスタイプ:WiFi */
    public static final int INTERFACE_TYPE_WIFI = 0;
    /** インターフェイスタイプ:USB */
    public static final int INTERFACE_TYPE_USB = 1;

    /** プリンタの接続タイプ:Infra */
    public static final int CONNECTION_TYPE_INFRA = 0;
    /** プリンタの接続タイプ:AP */
    public static final int CONNECTION_TYPE_AP = 1;
    /** プリンタの接続タイプ:WFD */
    public static final int CONNECTION_TYPE_WFD = 2;

    /** 設定の保存対象:デバイス */
    public static final int SAVE_TARGET_DEVICE = 1;
    /** 設定の保存対象:機能 */
    public static final int SAVE_TARGET_FUNCTION = 2;

    /**
     * Shared by every instance and set through setFunctionModule; while it is null, both
     * getSettings overloads return a new empty list.
     */
    protected static IjFunctionModule sFunctionModule;

    /**
     * Raw capability-print XML; null means it has not been fetched, which is what hasCapability(1)
     * tests and what fetchCapabilities uses to decide whether to fetch it.
     */
    @SaveDevice(key = PREF_PRINTER_CAP_PRINT)
    protected String mXmlCapPrint;
    /**
     * Plain capability-device XML. After a successful encryption it is set to "" rather than null,
     * so hasCapability(2) still reports it as present while the real content lives only in the
     * encrypted fields below.
     */
    @SaveDevice(key = PREF_PRINTER_CAP_DEVICE)
    private String mXmlCapDevice;
    /**
     * Base64 of the encrypted capability-device XML and, in the next field, Base64 of the cipher
     * parameters; decryptXmlCapDevice needs both and returns "" if either is missing or fails to
     * decode.
     */
    @SaveDevice(key = PREF_PRINTER_CAP_DEVICE_ANGO)
    private String mEncryptedXmlCapDevice;
    @SaveDevice(key = PREF_PRINTER_CAP_DEVICE_ANGO_KAGI)
    private String mEncryptedXmlCapDeviceKey;
    @SaveDevice(key = PREF_PRINTER_CAP_EIS)
    protected String mXmlCapEis;
    @SaveDevice(key = PREF_PRINTER_CONF_PRINT)
    protected String mXmlConfPrint;
    @SaveDevice(key = PREF_PRINTER_CONF_DEVICE)
    protected String mXmlConfDevice;
    @SaveDevice(key = PREF_PRINTER_STATUS_PRINT)
    protected String mXmlStatusPrint;
    @SaveDevice(key = PREF_PRINTER_STATUS_DEVICE)
    protected String mXmlStatusDevice;
    /**
     * These flags make each parse...IfNecessary method parse only once. The XML setters and
     * fetchCapabilities do not reset them, so replacing the XML after a parse does not by itself
     * cause a re-parse.
     */
    @SaveDevice(key = PREF_PRINTER_CAP_PRINT_PARSED)
    protected boolean mXmlCapPrintParsed;
    @SaveDevice(key = PREF_PRINTER_CAP_DEVICE_PARSED)
    protected boolean mXmlCapDeviceParsed;
    @SaveDevice(key = PREF_PRINTER_CAP_EIS_PARSED)
    protected boolean mXmlCapEisParsed;
    @SaveDevice(key = PREF_PRINTER_CONF_PRINT_PARSED)
    protected boolean mXmlConfPrintParsed;
    @SaveDevice(key = PREF_PRINTER_CONF_DEVICE_PARSED)
    protected boolean mXmlConfDeviceParsed;
    @SaveDevice(key = PREF_PRINTER_CAP_PRINT_DATA)
    protected CLSSCapabilityResponsePrint mCapPrint;
    @SaveDevice(key = PREF_PRINTER_CAP_DEVICE_DATA)
    protected CLSSCapabilityResponseDevice mCapDevice;
    @SaveDevice(key = PREF_PRINTER_CAP_EIS_DATA)
    protected CLSSCapabilityResponseEis mCapEis;
    @SaveDevice(key = PREF_PRINTER_CONF_PRINT_DATA)
    protected CLSSConfigurationResponsePrint mConfPrint;
    @SaveDevice(key = PREF_PRINTER_CONF_DEVICE_DATA)
    protected CLSSConfigurationResponseDevice mConfDevice;
    @SaveDevice(key = PREF_WIRELESS_MAC_ADDRESS)
    protected String mWirelessMacAddress;
    @SaveDevice(key = PREF_WIRELESS_AP_MAC_ADDRESS)
    protected String mWirelessApMacAddress;
    @SaveDevice(key = PREF_SETTING_WIRED_MAC_ADDRESS)
    protected String mWiredMacAddress = null;
    @SaveDevice(key = PREF_WFD_MAC_ADDRESS)
    protected String mWfdMacAddress;
    @SaveDevice(key = PREF_BLUETOOTH_ADDRESS)
    protected String mBluetoothAddress;
    @SaveDevice(key = RREF_QUESTIONNAIRE_RESULT)
    protected String mQuestionnaireResult;
    /**
     * Starts as UNDEFINED_VALUE (-1). equals, hashCode and isHandoverNeededConnectionState all
     * branch on it, and -1 counts as neither INFRA nor AP there.
     */
    @SaveDevice(key = PREF_CONNECTION_TYPE)
    protected int mConnectionType = UNDEFINED_VALUE;
    @SaveDevice(key = PREF_IS_SETUP_COMPLETED)
    protected boolean mIsSetUpCompleted;
    @SaveDevice(key = PREF_PRINT_EXECUTED)
    protected boolean mIsPrintExecuted;
    /**
     * Protocol selectors. The values used by the shown code are: searching 1 selects SnmpSearch
     * and anything else UdpSearch; getting status 0 selects BJNP and 2 selects CHMP, and the
     * status methods reject every other value with IllegalArgumentException.
     */
    @SaveDevice(key = PREF_PROTOCOL_SEARCHING, defInt = 0)
    protected int mProtocolSearching = UNDEFINED_VALUE;
    @SaveDevice(key = PREF_PROTOCOL_GETTING_STATUS, defInt = 0)
    protected int mProtocolGettingStatus = UNDEFINED_VALUE;
    @SaveDevice(key = PREF_PROTOCOL_PRINTING, defInt = 0)
    protected int mProtocolPrinting = UNDEFINED_VALUE;
    @SaveDevice(key = PREF_PROTOCOL_SCANNING, defInt = 0)
    protected int mProtocolScanning = UNDEFINED_VALUE;
    /**
     * Only WIFI (0) or USB (1); setInterfaceType ignores any other value, and the status methods
     * throw if it holds anything else.
     */
    @SaveDevice(key = PREF_INTERFACE_TYPE, defInt = INTERFACE_TYPE_WIFI)
    protected int mInterfaceType = INTERFACE_TYPE_WIFI;
    @SaveDevice(key = PREF_SETTING_PRINT_FORTMAT)
    protected int mPrintFormat = UNDEFINED_VALUE;
    @SaveDevice(key = PREF_QUESTIONNAIRE_REJECT)
    protected boolean mIsQuestionnaireRejected;
    @SaveDevice(key = PREF_GUIDE_DOWNLOAD_CER_PAGE)
    protected boolean mGuideToDownloadCertificatePage;
    @SaveDevice(key = PREF_PHOTO_PRINT_NAVIGATED)
    protected boolean mIsPhotoPrintNavigated;
    @SaveDevice(key = PREF_SETTING_SSEREGIST_NAVIGATED)
    protected boolean mCloudRegNavigated;
    @SaveDevice(key = PREF_SETTING_PLI_SUPPORT)
    protected int mPliSupport = UNDEFINED_VALUE;
    @SaveDevice(key = PREF_SETTING_PLI)
    protected int mPliAgreement = UNDEFINED_VALUE;
    @SaveDevice(key = PREF_SETTING_CONNECTED_APPARATUS_NAME)
    protected String mConnectedApparatusName;
    @SaveDevice(key = PREF_SETTING_BY_APMODE)
    protected int mIsSettingByApMode = UNDEFINED_VALUE;
    @SaveDevice(key = PREF_WIFI_AP_CHANGED_ON_HANDOVER)
    protected boolean mIsWifiApChangedOnHandover;
    @SaveDevice(key = PREF_HAS_NAVIGATED_TO_CANON_ID_REGISTRATION)
    private boolean mHasNavigatedToCanonIdRegistration;
    @SaveDevice(key = PREF_PLI_AGREEMENT_TYPE)
    private int mPliAgreementType;
    @SaveDevice(key = PREF_PLI_QUESTIONNAIRE_TYPE)
    private int mPliQuestionnaireType;
    @SaveDevice(key = PREF_PLI_RECORD_TYPE)
    private int mPliRecordType;
    @SaveDevice(key = PREF_PRODUCT_SERIAL_NUMBER)
    private String product_serialnumber;
    @SaveDevice(key = PREF_PRODUCT_SERIAL_NUMBER_ANGO)
    private String encrypted_product_serialnumber;
    @SaveDevice(key = PREF_PRODUCT_SERIAL_NUMBER_ANGO_KAGI)
    private String encrypted_product_serialnumber_key;
    /**
     * Device category passed to the CapPrint and ConfPrint parsers; only CS (1) and JPEG_DIRECT
     * (2) are accepted there, and JPEG_DIRECT switches updateConfigPrintDevice to connect type 2.
     */
    @SaveDevice(key = PREF_IJ_DEVICE_CATEGORY, defInt = IJ_DEVICE_CATEGORY_CS)
    private int mIjDeviceCategory = UNDEFINED_VALUE;
    @SaveDevice(key = PREF_PRINTER_DEVID)
    private String mDeviceId;
    @SaveDevice(key = PREF_PRINTER_DEVID_ANGO)
    private String mEncryptedDeviceId;
    @SaveDevice(key = PREF_PRINTER_DEVID_ANGO_KAGI)
    private String mEncryptedDeviceIdKey;
    @SaveDevice(key = PREF_PRINTER_SUBSCRIPTION_STATUS_CHECK_NAVIGATED)
    protected boolean mIsPrinterSubscriptionStatusCheckNavigated;

    /**
     * Not annotated, so it is never persisted; it must be set again before USB sockets or the
     * capability fetcher are used, because both receive it.
     */
    private Context mContext = null;
    /**
     * Scan options persisted as a function-level setting under the "scan_" key; the scan getters
     * and setters read and write this one object directly.
     */
    @SaveFunction(key = PREF_SCAN_SETTINGS)
    private ScanSettings mScanSettings = new ScanSettings();

    @SaveDevice(key = PREF_SCANNER_TYPE)
    private int mScannerType = UNDEFINED_VALUE;

    public int updateIpAddress(String ipaddress) {
        if (mInterfaceType == INTERFACE_TYPE_USB) {
            return -1;
        }

        ISearchPrinter search;
        if (getProtocolSearching() == 1) {
            search = new SnmpSearch(ipaddress == null ? "255.255.255.255" : ipaddress);
        } else {
            ipaddress = ipaddress == null ? "255.255.255.255" : ipaddress;
            search = new UdpSearch(ipaddress);
        }

        PrinterSearch printerSearch = new PrinterSearch();
        printerSearch.addSearch(search);

        Printer printer = printerSearch.search(this);
        if (printer != null && printer.getIpAddress() != null) {
            setIpAddress(printer.getIpAddress());
            return 0;
        }

        return -1;
    }

    /**
     * Re-fetches configuration XML selected by bit mask: 0x10 is conf device and 8 is conf print,
     * matching the hasCapability codes 16 and 8. For example, type 0x18 refreshes both and type 1
     * throws IllegalArgumentException. The fetcher is closed right after loading, whether or not
     * loading succeeded. Any connect or load failure returns false and leaves both fields
     * untouched.
     */
    public boolean updateConfigPrintDevice(int type) {
        if ((type & 0x10) == 0
                && (type & 8) == 0) {
            throw new IllegalArgumentException("type mismatch.");
        }

        final PrintAndDeviceCapabilitiesFetcher fetcher
                = new PrintAndDeviceCapabilitiesFetcher(mInterfaceType, getProtocolGettingStatus());

        int ret = fetcher.connect(getContext(), getIpAddress());
        if (ret != 0) {
            return false;
        }

        ret = fetcher.loadXml(type);
        fetcher.close();

        if (ret != 0) {
            return false;
        }

        try {
            // JPEG_DIRECT printers parse ConfPrint with category 2 and all others with 1, the same
            // values parseXmlConfPrintIfNecessary accepts.
            int connectType = getIjDeviceCategory() == IJ_DEVICE_CATEGORY_JPEG_DIRECT
                    ? 2
                    : 1;

            if ((type & 0x10) != 0) {
                // The raw XML field is assigned before parsing. If the constructor then throws
                // CLSS_Exception, the method returns false with the new XML stored beside the
                // previous parsed object.
                mXmlConfDevice = fetcher.mXmlConfDevice;
                mConfDevice = new CLSSConfigurationResponseDevice(mXmlConfDevice);
            }

            if ((type & 8) != 0) {
                mXmlConfPrint = fetcher.mXmlConfPrint;
                // Conf print parsing also reads the stored capability-print XML, so it depends on
                // mXmlCapPrint having been fetched earlier.
                mConfPrint = new CLSSConfigurationResponsePrint(mXmlConfPrint, mXmlCapPrint, connectType);
            }

        } catch (CLSS_Exception e) {
            return false;
        }

        return true;
    }

    private static final String PREF_PRINTER_CAP_PRINT = "cap_print";
    /**
     * Besides naming the stored plain value, this key is the second argument to CipherHelper
     * encode and decode for the capability-device XML; both calls must pass the same string.
     * PREF_PRINTER_DEVID and PREF_PRODUCT_SERIAL_NUMBER play the same part for the device ID and
     * the serial number.
     */
    private static final String PREF_PRINTER_CAP_DEVICE = "cap_device";
    private static final String PREF_PRINTER_CAP_DEVICE_ANGO = "ywqyeoincoNibniuhdsuJoiajcoSHN";
    private static final String PREF_PRINTER_CAP_DEVICE_ANGO_KAGI = "oiwjfadnvjndejfiwjbnvjfbnnVIJn";
    private static final String PREF_PRINTER_CAP_EIS = "cap_eis";
    private static final String PREF_PRINTER_CONF_PRINT = "conf_print";
    private static final String PREF_PRINTER_CONF_DEVICE = "conf_device";
    private static final String PREF_PRINTER_STATUS_PRINT = "status_print";
    private static final String PREF_PRINTER_STATUS_DEVICE = "status_device";
    private static final String PREF_PRINTER_CAP_PRINT_PARSED = "cap_print_parsed";
    private static final String PREF_PRINTER_CAP_DEVICE_PARSED = "cap_device_parsed";
    private static final String PREF_PRINTER_CAP_EIS_PARSED = "cap_eis_parsed";
    private static final String PREF_PRINTER_CONF_PRINT_PARSED = "conf_print_parsed";
    private static final String PREF_PRINTER_CONF_DEVICE_PARSED = "conf_device_parsed";
    private static final String PREF_PRINTER_CAP_PRINT_DATA = "cap_print_data";
    private static final String PREF_PRINTER_CAP_DEVICE_DATA = "cap_device_data";
    private static final String PREF_PRINTER_CAP_EIS_DATA = "cap_eis_data";
    private static final String PREF_PRINTER_CONF_PRINT_DATA = "conf_print_data";
    private static final String PREF_PRINTER_CONF_DEVICE_DATA = "conf_device_data";
    private static final String PREF_WIRELESS_MAC_ADDRESS = "wireless_mac_address";
    private static final String PREF_WIRELESS_AP_MAC_ADDRESS = "wireless_ap_mac_address";
    private static final String PREF_SETTING_WIRED_MAC_ADDRESS = "wired_mac_address";
    private static final String PREF_WFD_MAC_ADDRESS = "wireless_wfd_mac_address";
    private static final String PREF_BLUETOOTH_ADDRESS = "bluetooth_address";
    private static final String RREF_QUESTIONNAIRE_RESULT = "questionnaire_result";
    /**
     * The only public key in this set, so other code can read the stored connection type directly
     * from the preferences.
     */
    public static final String PREF_CONNECTION_TYPE = "connection_type";
    private static final String PREF_INTERFACE_TYPE = "interface_type";
    private static final String PREF_PRINTER_DEVID = "devid";
    private static final String PREF_PRINTER_DEVID_ANGO = "uhfsuihgfiuhagiurheguaribiuerhgbiaeuhg";
    private static final String PREF_PRINTER_DEVID_ANGO_KAGI = "uhiduhdfiwehbfibiewbihufiwuhrefuiewhfui";
    private static final String PREF_PRINT_EXECUTED = "print_executed";
    private static final String PREF_PRINTER_NICKNAME = "nickname";
    private static final String PREF_IS_SETUP_COMPLETED = "is_setup_completed";
    private static final String PREF_PROTOCOL_SEARCHING = "protocol_searching";
    private static final String PREF_PROTOCOL_GETTING_STATUS = "protocol_getting_status";
    private static final String PREF_PROTOCOL_PRINTING = "protocol_printing";
    private static final String PREF_PROTOCOL_SCANNING = "protocol_scanning";
    private static final String PREF_SCAN_SETTINGS = "scan_";
    private static final String PREF_SCANNER_TYPE = "duplex_type";
    private static final String PREF_SETTING_PRINT_FORTMAT = "format";
    private static final String PREF_QUESTIONNAIRE_REJECT = "questionnaire_reject";
    private static final String PREF_GUIDE_DOWNLOAD_CER_PAGE = "guide_download_certificate_page";
    private static final String PREF_PHOTO_PRINT_NAVIGATED = "photo_print_navigated";
    private static final String PREF_SETTING_PLI_SUPPORT = "pli_support";
    private static final String PREF_SETTING_PLI = "pli_agreement";
    private static final String PREF_SETTING_SSEREGIST_NAVIGATED = "cloudreg_navigated";
    private static final String PREF_SETTING_CONNECTED_APPARATUS_NAME = "connected_apparatus_name";
    private static final String PREF_SETTING_BY_APMODE = "setting_by_APmode";
    private static final String PREF_WIFI_AP_CHANGED_ON_HANDOVER = "wifi_ap_changed_on_handover";
    private static final String PREF_HAS_NAVIGATED_TO_CANON_ID_REGISTRATION = "has_navigated_to_canon_id_registration";
    private static final String PREF_PLI_AGREEMENT_TYPE = "pli_agreement_type";
    private static final String PREF_PLI_QUESTIONNAIRE_TYPE = "pli_questionnaire_type";
    private static final String PREF_PLI_RECORD_TYPE = "pli_record_type";
    private static final String PREF_PRODUCT_SERIAL_NUMBER = "product_serial_number";
    private static final String PREF_PRODUCT_SERIAL_NUMBER_ANGO = "uwedgibcBCdosjodhfmkofkpmafj";
    private static final String PREF_PRODUCT_SERIAL_NUMBER_ANGO_KAGI = "ijfojoopkr0t9ir9ugjrgjfregu";
    /**
     * Read directly by the static getIjDeviceCategory(SharedPreferences), which can run without an
     * instance.
     */
    private static final String PREF_IJ_DEVICE_CATEGORY = "key_device_sub_category";
    private static final String PREF_PRINTER_SUBSCRIPTION_STATUS_CHECK_NAVIGATED = "printer_subscription_status_Check_navigated";

    /**
     * スキャナ機能の設定を行う対象を取得します。
     * @return スキャナ機能の設定を行う対象
     */
    public int getScanType() { return mScanSettings.type; }
    public int getScanDuplex() { return mScanSettings.duplex; }
    public int getScanFormat() { return mScanSettings.format; }
    public int getScanColor() { return mScanSettings.color; }
    public int getScanPaperSizeForBook() { return mScanSettings.book; }
    public int getScanPaperSizeForAdf() { return mScanSettings.adf; }

    /**
     * Returns the same ScanSettings instance this printer holds, so changes made through it are
     * what save() later writes.
     */
    public ScanSettings getScanSettings() {
        return mScanSettings;
    }

    public int getScannerType() {
        return mScannerType;
    }

    public void setScannerType(int scannerType) {
        mScannerType = scannerType;
    }

    public int getPrintFormat() {
        return mPrintFormat;
    }

    public void setPrintFormat(int format) {
        mPrintFormat = format;
    }

    public boolean isPhotoPrintNavigated() {
        return mIsPhotoPrintNavigated;
    }

    public void setPhotoPrintNavigated(boolean isPhotoPrintNavigated) {
        mIsPhotoPrintNavigated = isPhotoPrintNavigated;
    }

    /**
     * スキャナ機能の設定を行う対象を設定します。
     * @param type スキャナ機能の設定を行う対象
     */
    public void setScanType(int type) {
        mScanSettings.type = type;
    }
    public void setScanDuplex(int duplex) { mScanSettings.duplex = duplex; }
    public void setScanFormat(int format) { mScanSettings.format = format; }
    public void setScanColor(int color) { mScanSettings.color = color; }
    public void setScanPaperSizeForBook(int book) {
        mScanSettings.book = book;
    }
    public void setScanPaperSizeForBookListType(int book) {
        mScanSettings.bookListType = book;
    }
    public void setScanPaperSizeForAdf(int adf) { mScanSettings.adf = adf; }

    /**
     * プリンタの使用するプロトコルのタイプ（プリンタサーチ時）の設定を取得します。
     * @return プロトコルのタイプ
     * @see #setProtocolSearching(int)
     */
    public int getProtocolSearching() {
        return mProtocolSearching;
    }

    /**
     * プリンタの使用するプロトコルのタイプ（ステータス取得時）の設定を取得します。
     * @return プロトコルのタイプ
     * @see #setProtocolGettingStatus(int)
     */
    public int getProtocolGettingStatus() {
        return mProtocolGettingStatus;
    }

    /**
     * プリンタの使用するプロトコルのタイプ（プリント時）の設定を取得します。
     * @return プロトコルのタイプ
     * @see #setProtocolPrinting(int)
     */
    public int getProtocolPrinting() {
        return mProtocolPrinting;
    }

    /**
     * プリンタの使用するプロトコルのタイプ（スキャン時）の設定を取得します。
     * @return プロトコルのタイプ
     * @see #setProtocolScanning(int)
     */
    public int getProtocolScanning() {
        return mProtocolScanning;
    }

    /**
     * ネットワークインターフェイス型を取得します。
     * @return ネットワークインターフェイス型
     * @see #setInterfaceType(int)
     */
    public int getInterfaceType() {
        return mInterfaceType;
    }

    /**
     * セットアップ完了フラグを取得します。
     * @return セットアップ完了フラグ
     * @see #setIsSetupCompleted(boolean)
     */
    public boolean isSetUpCompleted() {
        return mIsSetUpCompleted;
    }

    /**
     * ニックネームを取得します。
     * @return ニックネーム
     */
    @Override
    public String getNickname() {
        return mNickname;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * HRI IDを取得します。
     * @return HRI ID
     */
    public String getHriID() {
        // Dereferences mCapDevice without a null check, so parseXmlCapDeviceIfNecessary must have
        // succeeded first or this throws NullPointerException. The same precondition holds for
        // every getter here that reads mCapDevice, mCapPrint or mConfDevice directly or through
        // getCapDevice.
        return mCapDevice.hriID;
    }

    /**
     * 接続型を取得します。
     * @return 接続型
     * @see #setConnectionType(int)
     */
    public int getConnectionType() {
        return mConnectionType;
    }

    /**
     * IJ接続機種チェックタイプを取得します。
     * @return IJ接続機種チェックタイプ
     */
    public int getIjDeviceCategory() {
        return mIjDeviceCategory;
    }

    /**
     * デバイスID（;で分割済み）を取得します。
     * @return デバイスID（;で分割済み）
     * @see #setDeviceId(String)
     */
    public String getDeviceId() {
        // First moves any plain ID into the encrypted fields, then decrypts them. The result is ""
        // when nothing is stored or decoding throws. Because the plain field is not cleared, every
        // call encrypts it again.
        encryptDeviceIdIfNeeded();
        return decryptDeviceId();
    }

    /**
     * PDR IDを取得します。
     * @return PDRID
     */
    public String getPdrID() {
        // Prefers the non-empty pdrID from the parsed capability-device data. Otherwise it reads
        // the PDR parameter from the device ID string, for example from a device ID containing
        // "PDR:3;". Reading mCapDevice first requires it to be parsed.
        String pdr = mCapDevice.pdrID;
        if (pdr != null && !"".equals(pdr)) {
            return mCapDevice.pdrID;
        }
        if (getDeviceId() != null) {
            return NetUtil.getParamValue(getDeviceId(), "PDR");
        }
        return null;
    }

    /**
     * レターモデルかの判定を行う。
     * @return レターモデルかどうか
     */
    public boolean isLetterModel() {
        // Only PDR values "3", "9" and "B" count as letter models; a null PDR or any other value
        // gives false.
        String pdr = getPdrID();
        if (pdr != null) {
            return (pdr.equals("3") || pdr.equals("9") || pdr.equals("B"));
        } else
            return false;
    }

    /**
     * 暗号化前のデバイスIDを取得します。
     * @return デバイスID
     * @see #setDeviceId(String)
     */
    public String getDeviceIdOriginal() {
        // Returns the plain device ID as last set. encryptDeviceIdIfNeeded never clears this
        // field, unlike the capability-device XML and the serial number.
        return mDeviceId;
    }

    /**
     * ワイヤレスMACアドレスを取得します。
     * @return ワイヤレスMACアドレス
     * @see #setMacAddresses(CLSSStatusResponseDevice)
     */
    public String getWirelessMacAddress() {
        return mWirelessMacAddress;
    }

    /**
     * ワイヤードMACアドレスを取得します。
     * @return ワイヤードMACアドレス
     * @see #setMacAddresses(CLSSStatusResponseDevice)
     */
    public String getWiredMacAddress() {
        return mWiredMacAddress;
    }

    /**
     * ワイヤレスAP MACアドレスを取得します。
     * @return ワイヤレスAP MACアドレス
     * @see #setMacAddresses(CLSSStatusResponseDevice)
     */
    public String getWirelessApMacAddress() {
        return mWirelessApMacAddress;
    }

    /**
     * ワイヤレスWFD MACアドレスを取得します。
     * @return ワイヤレスWFD MACアドレス
     * @see #setMacAddresses(CLSSStatusResponseDevice)
     */
    public String getWfdMacAddress() {
        return mWfdMacAddress;
    }

    /**
     * BluetoothMACアドレスを取得します。
     * @return BluetoothMACアドレス
     * @see #setMacAddresses(CLSSStatusResponseDevice)
     */
    public String getBluetoothAddress() {
        return mBluetoothAddress;
    }

    /**
     * アンケート回答結果を取得します。
     * @return アンケート回答結果
     * @see #setQuestionnaireResult(String)
     */
    public String getQuestionnaireResult() {
        return mQuestionnaireResult;
    }

    /**
     * アンケート回答結果を設定します。
     * @param questionnaireResult アンケート回答結果
     * @see #getQuestionnaireResult()
     */
    public void setQuestionnaireResult(@Nullable String questionnaireResult) {
        mQuestionnaireResult = questionnaireResult;
    }

    /**
     * ディスク印刷準備コマンドの対応性を確認します。
     * @return 対応性
     */
    public int getDiscPrintPreparationCommandCapability() {
        return mCapPrint.dvd_print_preparation;
    }

    /**
     * デバイス側ガイドコマンドの対応性を確認します。
     * @return 対応性
     */
    public int getDiscDeviceGuideCommandCapability() {
        return mCapPrint.device_side_guide;
    }

    public boolean getSupportDiscLabelPrint() {
        return mCapPrint.isDiscLabelPrint;
    }

    /**
     * RemoteUIに対応性を確認します。
     * @return 対応性
     */
    public boolean getHasRemoteUi() { return getCapDevice().flg_remote_ui; }

    /**
     * RemoteUIのURLの一部を取得します。
     * @return URLの一部（範囲外の場合はnull）
     */
    public String getRemoteUiUrlParts(int id) {
        // Only the upper bound is checked. An id at or past the array length returns null; for
        // example, with two links id 2 gives null, while a negative id throws
        // ArrayIndexOutOfBoundsException. The same holds for the Wi-Fi and BLE variants below.
        if (getCapDevice().remoteui_link.length <= id) {
            return null;
        }
        return getCapDevice().remoteui_link[id];
    }

    /**
     * Wi-Fi経由のRemoteUIのURLの一部を取得します。
     * @return URLの一部（範囲外の場合はnull）
     */
    public String getRemoteUiUrlPartsByWiFi(int id) {
        if (getCapDevice().remoteui_link_typeb.length <= id) {
            return null;
        }
        return getCapDevice().remoteui_link_typeb[id];
    }

    /**
     * BLE経由のRemoteUIのURLの一部を取得します。
     * @return URLの一部（範囲外の場合はnull）
     */
    public String getRemoteUiUrlPartsByBle(int id) {
        if (getCapDevice().remoteui_link_typea.length <= id) {
            return null;
        }
        return getCapDevice().remoteui_link_typea[id];
    }

    /**
     * 表示可能なWebViewの対応性を確認します。
     * @return 対応性
     */
    public boolean getShowableWebviewSupport() { return getCapDevice().flg_showable_webview; }

    /**
     * メディア検知コマンドをサポートするか。
     * @return サポート:true, 非サポート:false
     */
    public boolean supportsMediaDetectionCommand() {
        return mCapPrint.media_detection;
    }

    /**
     * ホスト環境を取得します。
     * @return ホスト環境
     */
    public int getHostEnvironment() {
        return mCapPrint.host_environment;
    }

    /**
     * Wi-Fi接続ボタンの対応性を確認します。
     * @return 対応性
     */
    public boolean getWirelessConnectButtonSupport() { return getCapDevice().flg_wireless_connect_button; }

    public boolean getBlemodeAutolaunchDirectmodeSupport() {
        return getCapDevice().flg_blemode_autolaunch_directmode;
    }

    public boolean getPrinterSubscriptionStatusSupport() {
        return getCapDevice().flg_printer_subscription_status;
    }

    /**
     * Turns the boolean capability flag into the two-valued code used here: 2 when the bin info
     * can be set, otherwise 1.
     */
    public int getBinInfoSetTable() {
        if (mCapDevice.flg_bininfo_settable) {
            return 2;
        }
        return 1;
    }

    /**
     * 時刻設定対応性を確認します。
     * @return 対応性
     */
    public int getSetTimeCommandCapability() {
        return mCapPrint.support_datetime;
    }

    /**
     * ネクストページコマンドの対応性を確認します。
     * @return 対応性
     */
    public int getNextPageCommandCapability () {
        return mCapPrint.nextpage;
    }

    /**
     * 個人情報保護方針が同意済みか確認します。
     * @return 対応性
     */
    public int getSelfPliAgreement() {
        return mConfDevice.pli_agreement;
    }

    /**
     * お客様情報の情報提供サービスの同意済みか確認します。
     * @return 対応性
     */
    public int getPurposeAgreementService() {
        return mConfDevice.getPurposeAgreementService();
    }

    /**
     * お客様情報の情報提供(分析向け)の同意済みか確認します。
     * @return 対応性
     */
    public int getPurposeAgreementAnalysis() {
        return mConfDevice.getPurposeAgreementAnalysis();
    }

    /**
     * お客様情報の提供に関する同意のバージョンを確認します。
     * @return 対応性
     */
    public int getPurposeAgreementVersion() {
        return mConfDevice.getPurposeAgreementVersion();
    }

    /**
     * Converts the base-class MAC address string to bytes through NetUtil.parseMac; the format it
     * accepts is decided there.
     */
    public byte[] getMacAddressBinary() {
        return NetUtil.parseMac(getMacAddress());
    }

    /**
     * Ikkyuが使用可能かを判定します。
     *
     * @return 使用可能:true 使用不可能:false
     */
    public boolean isSupportIkkyu() {
        // A missing EIS capability counts as unsupported, so this is safe to call before the EIS
        // XML is fetched or parsed; either of the two flags is enough for true.
        if (mCapEis == null) {
            return false;
        }
        return mCapEis.ikkyu || mCapEis.ikkyuSky;
    }

    /**
     * プリント設定を取得可能なメディア設定IDを返却します.
     * @param kind 種別[in]
     * @return 設定IDの配列
     */
    @Nullable
    public List<Integer> getAvailablePrintSettings(int kind) {
        // Maps a setting kind to the matching array in the parsed print capability and boxes it
        // into a list. Kinds 9, 17 to 20, 27 and 28, and any unknown kind return null, as do an
        // unparsed capability and an empty or missing array. For example, kind 4 returns the
        // available color settings and kind 21 the roll-fit settings.
        CLSSCapabilityResponsePrint cap = getCapPrint();
        if (cap == null) {
            return null;
        }

        switch (kind) {
            case 0:
                return convertToList(cap.availableMediaSettings);
            case 1:
                return convertToList(cap.availableSizeSettings);
            case 2:
                return convertToList(cap.availableDuplexSettings);
            case 3:
                return convertToList(cap.availableBorderSettings);
            case 4:
                return convertToList(cap.availableColorSettings);
            case 5:
                return convertToList(cap.availableQualitySettings);
            case 6:
                return convertToList(cap.availableInputBinSettings);
            case 7:
                return convertToList(cap.availablePaperGapSettings);
            case 8:
                return convertToList(cap.availableLoadMediaTypeSettings);
            case 10:
                return convertToList(cap.availableMultiTrayTypeSettings);
            case 11:
                return convertToList(cap.availableMultiTrayPosSettings);
            case 12:
                return convertToList(cap.availableQualityDetailSettings);
            case 13:
                return convertToList(cap.availableCustomPapertypeSettings);
            case 14:
                return convertToList(cap.availablePrintPurposeSettings);
            case 15:
                return convertToList(cap.availablePrintColorModeIntentSettings);
            case 16:
                return convertToList(cap.availablePaperOrientSettings);
            case 21:
                return convertToList(cap.availableRollfitSettings);
            case 22:
                return convertToList(cap.availablePaperSaveSettings);
            case 23:
                return convertToList(cap.availableGrayscaleThroughModeSettings);
            case 24:
                return convertToList(cap.availableRotateSettings);
            case 25:
                return convertToList(cap.availableFitPageSettings);
            case 26:
                return convertToList(cap.availableRenderingResolutionSettings);
            case 29:
                return convertToList(cap.availablePhotoImagecorrectionSettings);
            case 30:
                return convertToList(cap.availablePhotoSharpnessSettings);
            case 31:
                return convertToList(cap.availablePrintscalingSettings);
            case 32:
                return convertToList(cap.availableBorderlessextensionSettings);

            default:
                return null;
        }
    }

    /**
     * 余白拡大時の推奨用紙設定を返却します.
     *
     * @return 余白拡大時の推奨用紙設定
     */
    @Nullable
    public List<Integer> getMarginWideRecommendPapertype() {
        CLSSCapabilityResponsePrint cap = getCapPrint();
        if (cap == null) {
            return null;
        }

        return convertToList(cap.marginWideRecommendPapertype);
    }

    /**
     * スポットカラーフィルタ色の設定順リストを返却します.
     *
     * @return スポットカラーフィルタ色リスト.
     */
    @Nullable
    public List<Long> getAvailableSpotcolorFilterRange() {
        CLSSCapabilityResponsePrint cap = getCapPrint();
        if (cap == null) {
            return null;
        }

        return convertToList(cap.availableSpotcolorFilterRange);
    }

    /**
     * Returns null, never an empty list, for a null or zero-length array, so callers see one
     * "nothing available" value. Otherwise it boxes each element in order; for example {2, 5}
     * becomes [2, 5].
     */
    private List<Integer> convertToList(@Nullable int[] input) {
        if (input == null || input.length == 0) {
            return null;
        }

        List<Integer> list = new ArrayList<>();
        for (int i : input) {
            list.add(i);
        }
        return list;
    }

    private List<Long> convertToList(@Nullable long[] input) {
        if (input == null || input.length == 0) {
            return null;
        }

        List<Long> list = new ArrayList<>();
        for (long i : input) {
            list.add(i);
        }
        return list;
    }

    /**
     * In this class these methods, and applyDefaultFunctionSettings, applyDefaultDeviceSettings
     * and getFunctions, always throw UnsupportedOperationException, so callers need an instance
     * whose type overrides them.
     */
    public List<CLSSPaperSizeInfo> getAvailablePrintSizeDetails() {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public List<Integer> getAvailablePrintSizeSettings() {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    /**
     * サポートしている用紙サイズIDの配列を返却します.
     * @return 用紙サイズIDの配列（存在しない場合はnull）
     */
    public Integer[] getSupportSizeList() {
        // Collects the paper size IDs of every sizeinfo entry in capability order. It returns null
        // when the print capability is not parsed or lists no sizes, and it expects sizeinfo
        // itself to be non-null.
        if (mCapPrint == null) {
            return null;
        }

        ArrayList<Integer> list = new ArrayList<>();
        for (CLSSPaperSizeInfo info : mCapPrint.sizeinfo) {
            list.add(info.papersizeID);
        }
        if (list.isEmpty()) {
            return null;
        }
        return list.toArray(new Integer[0]);
    }

    @Override
    public List<SettingItem> getSettings(Context context, int saveTarget) {
        // The overridden form always passes includeCsDevice as false; use the three-argument
        // overload to include CS device settings.
        if (sFunctionModule == null) {
            return new ArrayList<>();
        }

        return sFunctionModule.getSettings(this, context, saveTarget, false);
    }

    public List<SettingItem> getSettings(Context context, int saveTarget, boolean includeCsDevice) {
        if (sFunctionModule == null) {
            return new ArrayList<>();
        }

        return sFunctionModule.getSettings(this, context, saveTarget, includeCsDevice);
    }

    @Override
    public List<Object> getFunctions(Context context) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    @Override
    public Class<?> getFunctionClass(int type) {
        // Returns null for every type. Types 1, 2 and 3 first write an error log line, and every
        // other type returns null silently. getSettingClass below behaves the same way.
        switch (type) {
            case 1:
            case 2:
                LogUtils.e("return IJPrintingActivity.class;");
                return null;

            case 3:
                LogUtils.e("return IJScanningActivity.class;");
                return null;

            default:
                return null;
        }
    }

    @Override
    public Class<?> getSettingClass(int type) {
        switch (type) {
            case 1:
            case 2:
                LogUtils.e("return IJPrintSettingActivity.class;");
                return null;

            case 3:
                LogUtils.e("return IJScanSettingActivity.class;");
                return null;

            default:
                return null;
        }
    }

    @Override
    public boolean supports(int type) {
        // Types 1 and 2 are always supported. Type 3 is supported only when this object is also an
        // IjCsPrinterExtension whose getScannerType returns a non-zero value; every other type is
        // unsupported.
        switch (type) {
            case 1:
            case 2:
                return true;
            case 3:
                return IjCsPrinterExtension.class.isInstance(this)
                        && ((IjCsPrinterExtension)this).getScannerType() != 0;
            default:
                return false;
        }
    }

    public IjPrinter() {
        // Sets the base-class device category to 1 for every new instance, before any stored
        // values are loaded.
        setDeviceCategory(1);
    }

    /**
     * In this class every Doc... and Img... getter returns the fixed value 1, and every matching
     * setter throws UnsupportedOperationException; per-setting values exist only in an overriding
     * type.
     */
    public int getDocImagecorrection() {
        return 1;
    }

    public void setDocImagecorrection(int imagecorrection) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getDocPrintMedia() {
        return 1;
    }

    public void setDocPrintMedia(int media) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getDocPrintPaperSize() {
        return 1;
    }

    public void setDocPrintPaperSize(int papersize) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getDocPrintDuplex() {
        return 1;
    }

    public void setDocPrintDuplex(int duplex) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getDocPrintCopies() {
        return 1;
    }

    public void setDocPrintCopies(int copies) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getDocPrintColor() {
        return 1;
    }

    public void setDocPrintColor(int color) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getDocPrintBorder() {
        return 1;
    }

    public void setDocPrintBorder(int border) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getDocPrintAutoSetting() {
        return 1;
    }

    public void setDocPrintAutoSetting(int autoSetting) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getDocPrintQuality() {
        return 1;
    }

    public void setDocPrintQuality(int quality) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getDocPrintInputBin() {
        return 1;
    }

    public void setDocPrintInputBin(int inputBin) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getDocPrintPaperGap() {
        return 1;
    }

    public void setDocPrintPaperGap(int paperGap) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getDocPrintLoadMediaType() {
        return 1;
    }

    public void setDocPrintLoadMediaType(int loadMediaType) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getDocSameSize() {
        return 1;
    }

    public void setDocSameSize(int sameSize) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getDocSharpness() {
        return 1;
    }

    public void setDocSharpness(int sharpness) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getDocPrintscaling() {
        return 1;
    }

    public void setDocPrintscaling(int printscaling) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getDocBorderlessextension() {
        return 1;
    }

    public void setDocBorderlessextension(int borderlessextension) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getImgImagecorrection() {
        return 1;
    }

    public void setImgImagecorrection(int imagecorrection) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getImgPrintMedia() {
        return 1;
    }

    public void setImgPrintMedia(int media) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getImgPrintPaperSize() {
        return 1;
    }

    public void setImgPrintPaperSize(int papersize) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getImgPrintDuplex() {
        return 1;
    }

    public void setImgPrintDuplex(int duplex) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getImgPrintCopies() {
        return 1;
    }

    public void setImgPrintCopies(int copies) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getImgPrintColor() {
        return 1;
    }

    public void setImgPrintColor(int color) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getImgPrintBorder() {
        return 1;
    }

    public void setImgPrintBorder(int border) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getImgPrintAutoSetting() {
        return 1;
    }

    public void setImgPrintAutoSetting(int autoSetting) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getImgPrintQuality() {
        return 1;
    }

    public void setImgPrintQuality(int quality) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getImgPrintInputBin() {
        return 1;
    }

    public void setImgPrintInputBin(int inputBin) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public void setImgPrintMultiTrayType(int multiTrayType) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public void setImgPrintMultiTrayPos(int multiTrayPos) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }
    public int getImgPrintPaperGap() {
        return 1;
    }

    public void setImgPrintPaperGap(int paperGap) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getImgPrintLoadMediaType() {
        return 1;
    }

    public void setImgPrintLoadMediaType(int loadMediaType) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getImgSharpness() {
        return 1;
    }

    public void setImgSharpness(int sharpness) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getImgPrintscaling() {
        return 1;
    }

    public void setImgPrintscaling(int printscaling) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int getImgBorderlessextension() {
        return 1;
    }

    public void setImgBorderlessextension(int borderlessextension) {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    /**
     * Extracts the value after "PSE:" in the device ID. With no "PSE:" marker it returns a new
     * 9-byte array, all zeros as Java initializes it. The value must be exactly 9 characters,
     * otherwise null. Example: "MFG:X;PSE:ABCDE1234;" splits into ["MFG:X;", "ABCDE1234;"], the
     * second part splits on ";" into "ABCDE1234", which has 9 characters and is returned as its
     * UTF-8 bytes. For "PSE:;" the second split yields no parts, so null is returned.
     */
    @Nullable
    public byte[] parseSerialNumber() {
        if (getDeviceId() == null)
            return null;
        // getDeviceId is called again here, which encrypts and decrypts once more; the value
        // itself does not change between the two calls.
        String[] psenos = getDeviceId().split("PSE:");
        if (psenos.length < 2) {
            return new byte[9];
        }
        psenos = psenos[1].split(";");

        if (psenos.length < 1 || psenos[0].length() != 9) {
            return null;
        }
        return psenos[0].getBytes(StandardCharsets.UTF_8);
    }

    public int applyDefaultFunctionSettings() {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    public int applyDefaultDeviceSettings() {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    /**
     * プリンター状態を取得します。
     * @note 本メソッドはブロッキングであるため、必ず非同期処理にて実行してください。
     * @return プリンタの状態を示す{@link PrinterStatus}。取得できなかった場合はnull。
     * @throws IllegalStateException UIスレッドから呼ばれた場合に発生します。
     * @throws IllegalArgumentException IPアドレス、プロトコル、インターフェイス型が不正な場合に発生します。
     */
    @Nullable
    public PrinterStatus getStatus() {
        // Blocking status query. The check compares the calling thread's Looper with the main
        // Looper, so any call from the UI thread throws before any network access.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("This method must not be called on the main thread");
        }

        int retry;
        Context context = mContext;
        int interfaceType = getInterfaceType();
        String ipAddress = getIpAddress();
        int protocolGettingStatus = getProtocolGettingStatus();

        if (ipAddress == null) {
            throw new IllegalArgumentException("ipAddress cannot be null");
        }

        if (interfaceType != INTERFACE_TYPE_WIFI && interfaceType != INTERFACE_TYPE_USB) {
            throw new IllegalArgumentException("invalid interface type");
        }
        // Only protocols 0 (BJNP) and 2 (CHMP) are accepted, and only when both the address and
        // the interface type are valid; each failed check throws IllegalArgumentException.
        if (protocolGettingStatus != 0 && protocolGettingStatus != 2) {
            throw new IllegalArgumentException("invalid protocol");
        }

        IjSocket socket;
        // USB always uses UsbSocket whatever the protocol; on Wi-Fi, protocol 2 selects a
        // ChmpSocket and protocol 0 a BjnpSocket.
        if (interfaceType != INTERFACE_TYPE_WIFI) {
            socket = new UsbSocket(context);
        } else if (protocolGettingStatus != 0) {
            socket = new ChmpSocket(0);
        } else {
            socket = new BjnpSocket();
        }

        // open is retried only while it returns -1 and the 2000 ms budget lasts; any other result
        // ends the loop at once.
        Timeout timeout = new Timeout(2000);
        do {
            retry = socket.open(ipAddress);
        } while (retry == -1 && !timeout.isTimeout());

        // A timed-out open, still -1, yields a PrinterStatus holding null, while any other open
        // error yields plain null, so callers can tell an unreachable printer from a failed query.
        if (retry == -1) {
            return new PrinterStatus(null);
        }
        else if (retry != 0) {
            return null;
        }

        // Over USB the method only confirms the socket opens; it closes it and returns null
        // without querying status.
        if (interfaceType == INTERFACE_TYPE_USB) {
            socket.close();
            return null;
        }

        Integer status = null;

        CLSSMakeCommand command = new CLSSMakeCommand();
        try {
            CLSSGetStatusParam param = new CLSSGetStatusParam();
            param.setServiceType(0);
            // Formats decimal 2 as eight zero-padded digits, giving "00000002" as the job ID of
            // the GetStatus request.
            String jobIdHex = String.format(Locale.ENGLISH, "%1$08d", 2);
            param.setJobID(jobIdHex);
            String xml = command.getGetStatus(param);

            byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);

            // A short write counts as failure; the finally block below still closes the socket on
            // this path and on every later return.
            if (socket.write(bytes, 0, bytes.length) != bytes.length) {
                return null;
            }

            bytes = socket.read();
            if (bytes == null) {
                return null;
            }

            xml = new String(bytes, StandardCharsets.UTF_8);

            CLSSStatusResponsePrint response = new CLSSStatusResponsePrint(xml, 1);

            int printing = response.status;
            int reasonCode = response.statusDetail;

            CLSSInkInfo[] cartridgeInfo = response.CLSSInkInfoFactry();
            if (cartridgeInfo != null) {
                for (CLSSInkInfo aCartridge : cartridgeInfo) {
                    if ("".equals(aCartridge.model)) {
                        break;
                    }

                    String model = aCartridge.model;
                }
            }

            CLSSBatteryInfo batteryInfo = response.CLSSBatteryInfoFactory();
            if (batteryInfo != null) {
                if (batteryInfo.status != null) {
                    for (int i = 0; i < batteryInfo.status.length; i++) {
                        int battery = batteryInfo.status[i];
                    }
                }
            }

            // Maps the printer state to the status code: 1, 2, 6 and any unlisted value give 0, 5
            // gives null, and 3 and 4 depend on the detail. For example, state 4 with detail 12
            // gives null, and state 4 with detail 65535 gives 0.
            switch (printing) {
                case 1:
                case 2:
                case 6:
                    status = 0;
                    break;
                case 3:
                case 4:
                    // 詳細が65535の場合のみ正常として扱う
                    status = reasonCode == 65535 ? Integer.valueOf(0) : null;
                    break;
                case 5:
                    status = null;
                    break;
                default:
                    status = 0;
                    break;
            }
        } catch (CLSS_Exception e) {
            return null;
        } finally {
            socket.close();
        }

        return new PrinterStatus(status);
    }

    /**
     * プリンターをリセットします。BJNPで接続する場合のみ対応します。
     * @return 成功した場合は0、それ以外は-1
     */
    public int reset() {
        // Sends a reset over BJNP only. The socket is chosen the same way as in getStatus, but for
        // USB or CHMP the method returns -1 before any connection is attempted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("This method must not be called on the main thread");
        }

        Context context = mContext;
        int interfaceType = getInterfaceType();
        String ipAddress = getIpAddress();
        int protocolGettingStatus = getProtocolGettingStatus();

        if (ipAddress == null) {
            throw new IllegalArgumentException("ipAddress cannot be null");
        }

        if (interfaceType != INTERFACE_TYPE_WIFI && interfaceType != INTERFACE_TYPE_USB) {
            throw new IllegalArgumentException("invalid interface type");
        }
        if (protocolGettingStatus != 0 && protocolGettingStatus != 2) {
            throw new IllegalArgumentException("invalid protocol");
        }

        IjSocket socket;
        if (interfaceType != INTERFACE_TYPE_WIFI) {
            if (interfaceType != INTERFACE_TYPE_USB) {
                throw new IllegalStateException();
            }
            socket = new UsbSocket(context);
        } else if (protocolGettingStatus != 0) {
            if (protocolGettingStatus != 2) {
                throw new IllegalStateException();
            }
            socket = new ChmpSocket(0);
        } else {
            socket = new BjnpSocket();
        }

        if (!(socket instanceof BjnpSocket)) {
            return -1;
        }

        Timeout timeout = new Timeout(2000);
        int opened;
        // Whether this loop ends because open succeeded or because time ran out, execution always
        // continues to the UDP send below.
        while ((opened = socket.open(ipAddress)) == -1 && !timeout.isTimeout()) {
            // オープンできるかタイムアウトするまで再試行
        }

        // ステータスコマンドの先頭16バイトをUDPポート8611へ送信する
        byte[] packet = new byte[64];
        System.arraycopy(BjnpSocket.CMD_STATUS, 0, packet, 0, 16);
        try {
            DatagramSocket udpSocket = new DatagramSocket();
            // An unresolvable host name or a failed send lands in this inner catch, which closes
            // the socket and returns -1; only a failure to create the DatagramSocket reaches the
            // outer catch.
            try {
                udpSocket.setSoTimeout(500);
                udpSocket.send(new DatagramPacket(packet, 16, InetAddress.getByName(ipAddress), 8611));
                udpSocket.close();
            } catch (IOException e) {
                udpSocket.close();
                return -1;
            }
        } catch (IOException e) {
            // ソケットを生成できなかった場合も0を返す
        } finally {
            if (opened == 0) {
                socket.close();
            }
        }
        return 0;
    }

    /**
     * エラー回復コマンドを送信します。
     * @return 成功した場合は0、それ以外は-1
     */
    public int resumeError() {
        // Sends the CLSS error-resume command with the same thread, argument and socket rules as
        // getStatus.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("This method must not be called on the main thread");
        }

        Context context = mContext;
        int interfaceType = getInterfaceType();
        String ipAddress = getIpAddress();
        int protocolGettingStatus = getProtocolGettingStatus();

        if (ipAddress == null) {
            throw new IllegalArgumentException("ipAddress cannot be null");
        }

        if (interfaceType != INTERFACE_TYPE_WIFI && interfaceType != INTERFACE_TYPE_USB) {
            throw new IllegalArgumentException("invalid interface type");
        }
        if (protocolGettingStatus != 0 && protocolGettingStatus != 2) {
            throw new IllegalArgumentException("invalid protocol");
        }

        IjSocket socket;
        if (interfaceType != INTERFACE_TYPE_WIFI) {
            socket = new UsbSocket(context);
        } else if (protocolGettingStatus != 0) {
            socket = new ChmpSocket(0);
        } else {
            socket = new BjnpSocket();
        }

        int retry;
        Timeout timeout = new Timeout(2000);
        do {
            retry = socket.open(ipAddress);
        } while (retry == -1 && !timeout.isTimeout());

        // Unlike getStatus, a timeout and every other open failure are treated alike here and both
        // return -1.
        if (retry != 0) {
            return -1;
        }

        try {
            String xml = new CLSSMakeCommand().getResumeError();
            Charset charset = StandardCharsets.UTF_8;
            byte[] bytes = xml.getBytes(charset);
            // Success needs three things in order: the whole command written, a non-null reply,
            // and a common response code of 1. Anything else, including a CLSS_Exception while
            // parsing, falls through to close the socket and return -1.
            if (socket.write(bytes, 0, bytes.length) == bytes.length) {
                byte[] response = socket.read();
                if (response != null) {
                    if (new CLSSResponseCommon(new String(response, charset)).response == 1) {
                        socket.close();
                        return 0;
                    }
                }
            }
        } catch (CLSS_Exception e) {
            // 失敗として扱う
        }
        socket.close();
        return -1;
    }

    /**
     * 電源オフコマンドを送信します。
     * @return 成功した場合は0、それ以外は-1
     */
    public int shutdown() {
        // Sends the CLSS power-off command. Socket choice, the open retry and the 0/-1 result
        // follow resumeError exactly; only the command built by CLSSMakeCommand differs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("This method must not be called on the main thread");
        }

        Context context = mContext;
        int interfaceType = getInterfaceType();
        String ipAddress = getIpAddress();
        int protocolGettingStatus = getProtocolGettingStatus();

        if (ipAddress == null) {
            throw new IllegalArgumentException("ipAddress cannot be null");
        }

        if (interfaceType != INTERFACE_TYPE_WIFI && interfaceType != INTERFACE_TYPE_USB) {
            throw new IllegalArgumentException("invalid interface type");
        }
        if (protocolGettingStatus != 0 && protocolGettingStatus != 2) {
            throw new IllegalArgumentException("invalid protocol");
        }

        IjSocket socket;
        if (interfaceType != INTERFACE_TYPE_WIFI) {
            socket = new UsbSocket(context);
        } else if (protocolGettingStatus != 0) {
            socket = new ChmpSocket(0);
        } else {
            socket = new BjnpSocket();
        }

        int retry;
        Timeout timeout = new Timeout(2000);
        do {
            retry = socket.open(ipAddress);
        } while (retry == -1 && !timeout.isTimeout());

        if (retry != 0) {
            return -1;
        }

        try {
            String xml = new CLSSMakeCommand().getPowerOff();
            Charset charset = StandardCharsets.UTF_8;
            byte[] bytes = xml.getBytes(charset);
            if (socket.write(bytes, 0, bytes.length) == bytes.length) {
                byte[] response = socket.read();
                if (response != null) {
                    if (new CLSSResponseCommon(new String(response, charset)).response == 1) {
                        socket.close();
                        return 0;
                    }
                }
            }
        } catch (CLSS_Exception e) {
            // 失敗として扱う
        }
        socket.close();
        return -1;
    }

    /**
     * Delegates to IvecCommandSender with the stored address and status protocol and reports true
     * only when sendSetConfigurationWithoutStartJob returns 0. Unlike the methods above it does not check the interface type or
     * protocol itself.
     */
    public boolean sendSetConfigurationWithoutStartJob(@NonNull CLSSSetConfigurationWithoutStartJobParam param) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("This method must not be called on the main thread");
        }
        return new IvecCommandSender(getIpAddress(), getProtocolGettingStatus()).sendSetConfigurationWithoutStartJob(param) == 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Two printers are equal when their base-class MAC addresses match ignoring case and
        // either their connection types are equal or neither is WFD. Example, same MAC: INFRA vs
        // AP is equal, WFD vs WFD is equal, WFD vs INFRA is not. This object's MAC address must be
        // non-null, or the comparison throws.
        if (obj == null || !(obj instanceof IjPrinter)) {
            return false;
        }
        boolean res = getMacAddress().equalsIgnoreCase(((Printer)obj).getMacAddress());
        if (!res) {
            return false;
        }
        int objType = ((IjPrinter)obj).getConnectionType();
        return getConnectionType() == objType
            || !(getConnectionType() == CONNECTION_TYPE_WFD
                || objType == CONNECTION_TYPE_WFD);
    }

    @Override
    public int hashCode() {
        // Adds 1 for WFD. Any two objects equals accepts are both WFD or both non-WFD, so they
        // receive the same offset on top of the base hash.
        int hashCode = super.hashCode();
        return hashCode + ((getConnectionType() == CONNECTION_TYPE_WFD) ? 1 : 0);
    }

    /**
     * 指定したMACアドレスが本プリンターのいずれかのMACアドレスと一致するかを返します.
     * @param macAddress 比較対象のMACアドレス
     * @return 一致する場合はtrue
     */
    public boolean isEqualMacAddress(@NonNull String macAddress) {
        // Compares the given address, ignoring case, with every address
        // PrinterSearch.collectMacAddresses reports for this printer. Any exception while collecting
        // them is treated as no match.
        if (macAddress == null) {
            return false;
        }
        try {
            for (String address : PrinterSearch.collectMacAddresses(this)) {
                if (macAddress.equalsIgnoreCase(address)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // 取得に失敗した場合は不一致として扱う
        }
        return false;
    }

    /**
     * 接続中のAPのMACアドレスが本プリンターのMACアドレスと一致するかを返します.
     * @param context コンテキスト
     * @return 一致する場合はtrue
     */
    public boolean isSameAsConnectedAP(Context context) {
        // Compares the MAC of the currently connected access point with the printer's MAC,
        // ignoring case. It returns false when no AP MAC is available and throws for a null
        // context.
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null");
        }
        String apMacAddress = NetworkUtil.getConnectedApMacAddress(context);
        return apMacAddress != null && apMacAddress.equalsIgnoreCase(getMacAddress());
    }

    /**
     * XmlCapPrint情報からホストアプリケーションが登録されているかを返却します.
     * @param hostApplicationID [in] 検索対象のアプリケーションID
     * @return true: 登録されている, false: 登録されていない
     */
    public boolean hasHostApplication(int hostApplicationID) {
        // Needs both the parsed capability and its raw XML, because the lookup receives the XML
        // again; if either is missing the result is false.
        return mCapPrint != null && mXmlCapPrint != null &&
                mCapPrint.hasHostApplication(hostApplicationID, mXmlCapPrint);
    }

    /**
     * Accepts a reply whose response code is 1 or whose detail is 3 or 4. Any exception, including
     * one from a null XML, counts as rejection.
     */
    private boolean checkResponseCommon(String xml) {
        try {
            CLSSResponseCommon response = new CLSSResponseCommon(xml);
            if (response.response == 1
                    || response.responseDetail == 3
                    || response.responseDetail == 4) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * ブロッキングにてプリンターの設定を取得します。
     * <p>
     * CapPrint, CapDevice, CapEis, ConfPrint, ConfDevice のうち未取得のものを取得します。
     * @note 本メソッドはブロッキングであるため、必ず非同期処理にて実行してください。
     * @param checkEis CapEisも取得対象とするかどうか
     * @return 途中でエラーが発生した場合0以外の値を返します。
     */
    @WorkerThread
    public int fetchCapabilities(boolean checkEis) {
        // Fetches only the pieces whose XML is still null, opening a new connection on the same
        // fetcher for each one. A connect failure returns that code at once. A reply failing
        // checkResponseCommon clears that field and returns -6. loadXml results are only collected
        // and are reported at the end in the order cap print, cap device, EIS, conf print, conf
        // device, so a load error that still left acceptable XML does not stop the later fetches.
        PrintAndDeviceCapabilitiesFetcher fetcher
                = new PrintAndDeviceCapabilitiesFetcher(mInterfaceType, getProtocolGettingStatus());

        // Returns early without connecting when everything needed is already held, so repeated
        // calls are cheap.
        if (hasCapabilities(checkEis)) {
            return 0;
        }

        int capPrintResult = 0;
        int capDeviceResult = 0;
        int capEisResult = 0;
        int confPrintResult = 0;
        int confDeviceResult = 0;
        if (!hasCapability(1)) {
            int ret = fetcher.connect(getContext(), getIpAddress());
            if (ret != 0) return ret;

            capPrintResult = fetcher.loadXml(1);
            fetcher.close();
            mXmlCapPrint = fetcher.mXmlCapPrint;

            if (!checkResponseCommon(mXmlCapPrint)) {
                mXmlCapPrint = null;
                return -6;
            }

            LogUtils.showLog("查询 mXmlCapPrint 1 成功 ↓↓↓↓↓\n" + mXmlCapPrint);
        }

        if (!hasCapability(2)) {
            int ret = fetcher.connect(getContext(), getIpAddress());
            if (ret != 0) return ret;

            capDeviceResult = fetcher.loadXml(2);
            fetcher.close();
            // Assigned straight to the plain field, not through setXmlCapDevice. The parse below
            // reads it through getXmlCapDevice, which encrypts it and leaves "" behind, and ""
            // still counts as present for hasCapability(2).
            mXmlCapDevice = fetcher.mXmlCapDevice;

            if (!checkResponseCommon(mXmlCapDevice)) {
                mXmlCapDevice = null;
                return -6;
            }

            // Capability-device data is parsed right away because the EIS decision below calls
            // mCapDevice.hasService; the other pieces are left for their parse...IfNecessary
            // methods.
            parseXmlCapDeviceIfNecessary();
            LogUtils.showLog("查询 mXmlCapDevice 2 成功");
        }

        try {
            // EIS capability is fetched only when asked for and service 10 reports 2. A
            // CLSS_Exception from hasService is logged and the EIS step skipped, and the fetch
            // goes on with the configuration pieces.
            if (checkEis && mCapDevice != null && mCapDevice.hasService(10) == 2
                    && !hasCapability(4)) {
                int ret = fetcher.connect(getContext(), getIpAddress());
                if (ret != 0) return ret;

                capEisResult = fetcher.loadXml(4);
                fetcher.close();
                mXmlCapEis = fetcher.mXmlCapEis;

                if (!checkResponseCommon(mXmlCapEis)) {
                    mXmlCapEis = null;
                    return -6;
                }

                LogUtils.showLog("查询 mXmlCapEis 4 成功");
            }
        } catch (CLSS_Exception e) {
            e.printStackTrace();
        }

        if (!hasCapability(8)) {
            int ret = fetcher.connect(getContext(), getIpAddress());
            if (ret != 0) return ret;

            confPrintResult = fetcher.loadXml(8);
            fetcher.close();
            mXmlConfPrint = fetcher.mXmlConfPrint;

            if (!checkResponseCommon(mXmlConfPrint)) {
                mXmlConfPrint = null;
                return -6;
            }

            LogUtils.showLog("查询 mXmlConfPrint 8 成功");
        }

        if (!hasCapability(16)) {
            int ret = fetcher.connect(getContext(), getIpAddress());
            if (ret != 0) return ret;

            confDeviceResult = fetcher.loadXml(16);
            fetcher.close();
            mXmlConfDevice = fetcher.mXmlConfDevice;

            if (!checkResponseCommon(mXmlConfDevice)) {
                mXmlConfDevice = null;
                return -6;
            }

            LogUtils.showLog("查询 mXmlConfDevice 16 成功");
        }

        // Load results are checked in fetch order, so the earliest failing piece decides the
        // returned code even when later pieces also failed.
        if (capPrintResult != 0) {
            return capPrintResult;
        }
        if (capDeviceResult != 0) {
            return capDeviceResult;
        }
        if (capEisResult != 0) {
            return capEisResult;
        }
        if (confPrintResult != 0) {
            return confPrintResult;
        }
        if (confDeviceResult != 0) {
            return confDeviceResult;
        }

        return 0;
    }

    /**
     * ブロッキングにてプリンターの設定を取得します（CapEisは対象外）。
     * @note 本メソッドはブロッキングであるため、必ず非同期処理にて実行してください。
     * @return 途中でエラーが発生した場合0以外の値を返します。
     */
    public int fetchCapabilities() {
        return fetchCapabilities(false);
    }

    /**
     * プロダクトシリアル番号を取得します。
     * @return プロダクトシリアル番号
     */
    public String getProductSerialnumber() {
        // Prefers a non-empty serial from the parsed capability-device data. Otherwise it decrypts
        // the stored serial, which gives "" when none is stored or decoding fails.
        encryptProductSerialnumberIfNeeded();
        if (getCapDevice() != null && getCapDevice().getProductSerialnumber() != null
                && !"".equals(getCapDevice().getProductSerialnumber())) {
            return getCapDevice().getProductSerialnumber();
        } else {
            return decryptProductSerialnumber();
        }
    }

    /**
     * プロダクトシリアル番号を設定します。
     * @param productSerialnumber プロダクトシリアル番号
     */
    public void setProductSerialnumber(String productSerialnumber) {
        // Encrypts at once, and on success the plain field is reset to "". A null or empty value
        // skips encryption and leaves any earlier encrypted serial in place, which the getter
        // keeps returning.
        product_serialnumber = productSerialnumber;
        encryptProductSerialnumberIfNeeded();
    }

    public CLSSCapabilityResponsePrint getCapPrint() {
        return mCapPrint;
    }

    public CLSSCapabilityResponseDevice getCapDevice() {
        return mCapDevice;
    }

    public CLSSConfigurationResponsePrint getConfPrint() {
        return mConfPrint;
    }

    public CLSSConfigurationResponseDevice getConfDevice() {
        return mConfDevice;
    }

    public String getXmlCapPrint() {
        return mXmlCapPrint;
    }

    /**
     * Wi-Fi設定機能の対応有無を確認します。
     * @return 対応有無
     */
    public boolean getNetworkSettingsSupport() {
        return getCapDevice().flg_network_settings;
    }

    /**
     * Wi-Fi設定のパスワード入力を飛ばす処理をサポートするか。
     * @return サポート:true, 非サポート:false
     */
    public boolean getPasswordSkipWifiSupport() {
        return getCapDevice().flg_password_skip_wifi;
    }

    /**
     * Wi-Fi設定のパスワード入力を飛ばす処理をサポートした、
     * アクセスポイントのセキュリティタイプを取得します。
     * @return セキュリティタイプ
     */
    public int getPasswordSkipWifiType() {
        return getCapDevice().password_skip_wifi_type;
    }

    /**
     * Remote UI系の表示・非表示を制御する対応性を確認します。
     * @return 対応性
     */
    public int getRemoteCertificationGuide() {
        // Turns the boolean flag into the same 2/1 code as getBinInfoSetTable: 2 when supported, 1
        // otherwise.
        return getCapDevice().flg_remote_certificationguide ? 2 : 1;
    }

    /**
     * Webマニュアルの対応有無を取得します。
     * @return 対応性
     */
    public boolean getWebManualSupport() {
        return getCapDevice().flg_web_manual;
    }

    /**
     * 通信バーの対応有無を取得します。
     * @return 対応性
     */
    public boolean getCommunicationBarSupport() {
        return getCapDevice().flg_communication_bar;
    }

    /**
     * Takes a single code, not a bit mask: 1 cap print, 2 cap device, 4 cap EIS, 8 conf print, 16
     * conf device, the same codes loadXml takes. 32 is always false. Any other value, including a
     * combination such as 24, throws IllegalArgumentException.
     */
    public boolean hasCapability(int type) {
        switch (type) {
            case 1:
                return mXmlCapPrint != null;
            case 2:
                return mXmlCapDevice != null;
            case 4:
                return mXmlCapEis != null;
            case 8:
                return mXmlConfPrint != null;
            case 16:
                return mXmlConfDevice != null;
            case 32:
                return false;
            default:
                throw new IllegalArgumentException("unknown type was specified.");
        }
    }

    /**
     * CapPrint, CapDevice, ConfPrint, ConfDevice（checkEis指定時でEIS対応機種の場合はCapEisも）を
     * 全て保持しているかを返します。
     * @param checkEis CapEisも確認対象とするかどうか
     * @return 全て保持している場合はtrue
     */
    public boolean hasCapabilities(boolean checkEis) {
        // Without checkEis, all four of cap print, cap device, conf print and conf device must be
        // present. With it, EIS is also required only when service 10 reports 2. Any exception
        // from that check, including a null mCapDevice, is treated as EIS not needed, and the
        // result is true.
        boolean hasAll = hasCapability(1) && hasCapability(2) && hasCapability(8) && hasCapability(16);
        if (!checkEis) {
            return hasAll;
        }
        if (!hasAll) {
            return false;
        }
        try {
            if (mCapDevice.hasService(10) != 2) {
                return true;
            }
        } catch (Exception e) {
            return true;
        }
        return hasCapability(4);
    }

    public boolean hasCapabilities() {
        return hasCapabilities(false);
    }

    /**
     * CapPrintのXmlを解析してフィールドを更新します。
     * <p>
     * <b>本メソッドの戻り値を無視しないでください。</b>
     * @return 成功した場合は0、失敗した場合は-1を返します。
     */
    public int parseXmlCapPrintIfNecessary(int deviceCategory) {
        // Returns -1 without parsing when there is no XML or the category is neither CS nor
        // JPEG_DIRECT. A parse failure leaves the flag false, so a later call tries again.
        if (getXmlCapPrint() == null) {
            return -1;
        }
        if (deviceCategory != IjPrinter.IJ_DEVICE_CATEGORY_CS
                && deviceCategory != IjPrinter.IJ_DEVICE_CATEGORY_JPEG_DIRECT) {
            return -1;
        }

        if (!mXmlCapPrintParsed) {
            try {
                mCapPrint = new CLSSCapabilityResponsePrint(getXmlCapPrint(), deviceCategory);
                mXmlCapPrintParsed = true;
            } catch (CLSS_Exception e) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Reads the decrypted XML, so when nothing is stored it receives "" rather than null and the
     * parser decides the outcome. After parsing, it also has the parsed object encrypt its own
     * serial number.
     */
    public int parseXmlCapDeviceIfNecessary() {
        if (getXmlCapDevice() == null) {
            return -1;
        }

        if (!mXmlCapDeviceParsed) {
            try {
                mCapDevice = new CLSSCapabilityResponseDevice(getXmlCapDevice());
                mCapDevice.encryptProductSerialnumberIfNeeded();
                mXmlCapDeviceParsed = true;
            } catch (CLSS_Exception e) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Unlike its siblings, this parse sits in no try block, so it returns -1 only when the XML is
     * missing and 0 in every other case.
     */
    public int parseXmlCapEisIfNecessary() {
        if (getXmlCapEis() == null) {
            return -1;
        }

        String xmlCapEeis  = getXmlCapEis();
        if (!mXmlCapEisParsed) {
            mCapEis = new CLSSCapabilityResponseEis(getXmlCapEis());
            mXmlCapEisParsed = true;
        }
        return 0;
    }

    /**
     * Needs both the configuration XML and the capability-print XML, because the ConfPrint parser
     * reads both, plus a CS or JPEG_DIRECT category.
     */
    public int parseXmlConfPrintIfNecessary(int deviceCategory) {
        String confPrint = getXmlConfigPrint();
        String capPrint = getXmlCapPrint();
        if (confPrint == null
                || capPrint == null
                || (deviceCategory != IjPrinter.IJ_DEVICE_CATEGORY_CS
                && deviceCategory != IjPrinter.IJ_DEVICE_CATEGORY_JPEG_DIRECT)) {
            return -1;
        }
        if (!mXmlConfPrintParsed) {
            try {
                mConfPrint
                    = new CLSSConfigurationResponsePrint(confPrint, capPrint, deviceCategory);
                mXmlConfPrintParsed = true;
            } catch (CLSS_Exception e) {
                return -1;
            }
        }
        return 0;
    }

    public int parseXmlConfDeviceIfNecessary() {
        if (getXmlConfigDevice() == null) {
            return -1;
        }
        if (!mXmlConfDeviceParsed) {
            try {
                mConfDevice = new CLSSConfigurationResponseDevice(getXmlConfigDevice());
                mXmlConfDeviceParsed = true;
            } catch (CLSS_Exception e) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Encrypts any plain XML first, which clears the plain field, and then returns the decrypted
     * copy; it returns "" when nothing is stored or decoding fails.
     */
    public String getXmlCapDevice() {
        encryptXmlCapDeviceIfNeeded();
        return decryptXmlCapDevice();
    }

    public String getXmlCapEis() {
        return mXmlCapEis;
    }

    public String getXmlConfigPrint() {
        return mXmlConfPrint;
    }

    public String getXmlConfigDevice() {
        return mXmlConfDevice;
    }

    public String getXmlStatusPrint() {
        return mXmlStatusPrint;
    }

    public String getXmlStatusDevice() {
        return mXmlStatusDevice;
    }

    /**
     * 状態確認要求応答(InfoQueryResponseStatusPrint)を設定します。
     * @param xmlStatusPrint 状態確認要求応答
     */
    public void setXmlStatusPrint(String xmlStatusPrint) {
        mXmlStatusPrint = xmlStatusPrint;
    }

    /**
     * 状態確認要求応答(InfoQueryResponseStatusDevice)を設定します。
     * @param xmlStatusDevice 状態確認要求応答
     */
    public void setXmlStatusDevice(String xmlStatusDevice) {
        mXmlStatusDevice = xmlStatusDevice;
    }

    public void setXmlCapPrint(String xmlCapPrint) {
        mXmlCapPrint = xmlCapPrint;
    }

    /**
     * Encrypts immediately. A null or empty argument skips encryption, so any earlier encrypted
     * copy stays and getXmlCapDevice keeps returning it.
     */
    public void setXmlCapDevice(String xmlCapDevice) {
        mXmlCapDevice = xmlCapDevice;
        encryptXmlCapDeviceIfNeeded();
    }

    public void setXmlConfPrint(String xmlConfPrint) {
        mXmlConfPrint = xmlConfPrint;
    }

    public void setXmlConfDevice(String xmlConfDevice) {
        mXmlConfDevice = xmlConfDevice;
    }

    /**
     * ワイヤレスMACアドレスを設定します。
     * @param wirelessMacAddress ワイヤレスMACアドレス
     * @see #getWirelessMacAddress()
     */
    public void setWirelessMacAddress(String wirelessMacAddress) {
        mWirelessMacAddress = wirelessMacAddress;
    }

    /**
     * ワイヤレスAP MACアドレスを設定します。
     * @param wirelessAPMacAddress ワイヤレスAP MACアドレス
     * @see #getWirelessApMacAddress()
     */
    public void setWirelessApMacAddress(String wirelessAPMacAddress) {
        mWirelessApMacAddress = wirelessAPMacAddress;
    }

    /**
     * ワイヤレスWFD MACアドレスを設定します。
     * @param wifiMacAddress ワイヤレスWFD MACアドレス
     * @see #getWfdMacAddress()
     */
    public void setWfdMacAddress(String wifiMacAddress) {
        mWfdMacAddress = wifiMacAddress;
    }

    /**
     * 各MACアドレスを設定します。
     * @param devStatus MACアドレス情報
     */
    public void setMacAddresses(@NonNull CLSSStatusResponseDevice devStatus) {
        // Empty strings from the status reply become null so the getters have one value for
        // "absent". Every address field of devStatus must be non-null, or equals throws
        // NullPointerException.
        mWiredMacAddress = devStatus.macAddressWired.equals("") ?
                null : devStatus.macAddressWired;

        mWirelessMacAddress = devStatus.macAddressWireless.equals("") ?
                null : devStatus.macAddressWireless;

        mWirelessApMacAddress = devStatus.macAddressAPmode.equals("") ?
                null : devStatus.macAddressAPmode;

        mWfdMacAddress = devStatus.macAddressWFD.equals("") ?
                null : devStatus.macAddressWFD;

        mBluetoothAddress = devStatus.bluetoothAddress.equals("") ?
                null : devStatus.bluetoothAddress;
    }

    /**
     * ワイヤードMACアドレスを設定します。
     * @param wiredMacAddress ワイヤードMACアドレス
     * @see #getWiredMacAddress()
     */
    public void setWiredMacAddress(String wiredMacAddress) {
        mWiredMacAddress = wiredMacAddress;
    }

    /**
     * BluetoothMACアドレスを設定します。
     * @param bluetoothAddress BluetoothMACアドレス
     * @see #getBluetoothAddress()
     */
    public void setBluetoothAddress(String bluetoothAddress) {
        mBluetoothAddress = bluetoothAddress;
    }

    /**
     * インターフェイス型を設定します。
     * @param interfaceType
     * @see #getInterfaceType()
     */
    public void setInterfaceType(int interfaceType) {
        // Values other than WIFI and USB are silently ignored and the previous type is kept.
        if (interfaceType == INTERFACE_TYPE_WIFI || interfaceType == INTERFACE_TYPE_USB) {
            mInterfaceType = interfaceType;
        }
    }

    /**
     * セットアップ完了フラグを設定します。
     * @param isSetUpCompleted セットアップ完了フラグ
     */
    public void setIsSetupCompleted(boolean isSetUpCompleted) {
        mIsSetUpCompleted = isSetUpCompleted;
    }

    /**
     * ニックネームを設定します。
     * @param nickname ニックネーム
     */
    @Override
    public void setNickname(@NonNull String nickname) {
        mNickname = nickname;
    }

    /**
     * 接続型を設定します。
     * @param connectionType 接続型
     * @see #getConnectionType()
     */
    public void setConnectionType(int connectionType) {
        mConnectionType = connectionType;
    }

    /**
     * IJ接続機種チェックタイプを設定します。
     * @param category IJ接続機種チェックタイプ
     */
    public void setIjDeviceCategory(int category) {
        mIjDeviceCategory = category;
    }

    /**
     * デバイスID（;で分割済み）を設定します。
     * @param deviceId デバイスID（;で分割済み）
     */
    public void setDeviceId(String deviceId) {
        // Encrypts at once, but the plain ID stays in this field; a null or empty ID keeps the
        // earlier encrypted value, which getDeviceId goes on returning.
        mDeviceId = deviceId;
        encryptDeviceIdIfNeeded();
    }

    /**
     * プロトコルのタイプ（プリンター検索時）を設定します。
     * @param type プロトコルのタイプ
     * @see #getProtocolSearching()
     */
    public void setProtocolSearching(int type) {
        mProtocolSearching = type;
    }

    /**
     * プロトコルのタイプ（ステータス取得時）を設定します。
     * @param type プロトコルのタイプ
     * @see #getProtocolGettingStatus()
     */
    public void setProtocolGettingStatus(int type) {
        mProtocolGettingStatus = type;
    }

    /**
     * プロトコルのタイプ（プリント時）を設定します。
     * @param type プロトコルのタイプ
     * @see #getProtocolPrinting()
     */
    public void setProtocolPrinting(int type) {
        mProtocolPrinting = type;
    }

    /**
     * プロトコルのタイプ（スキャン時）を設定します。
     * @param type プロトコルのタイプ
     * @see #getProtocolScanning()
     */
    public void setProtocolScanning(int type) {
        mProtocolScanning = type;
    }

    public boolean isPrintExecuted() {
        return mIsPrintExecuted;
    }

    public void setPrintExecuted(boolean isPrintExecuted) {
        mIsPrintExecuted = isPrintExecuted;
    }

    public boolean isPrinterSubscriptionStatusCheckNavigated() {
        return mIsPrinterSubscriptionStatusCheckNavigated;
    }

    public void setPrinterSubscriptionStatusCheckNavigated(boolean isPrinterSubscriptionStatusCheckNavigated) {
        mIsPrinterSubscriptionStatusCheckNavigated = isPrinterSubscriptionStatusCheckNavigated;
    }

    public boolean isQuestionnaireRejected() {
        return mIsQuestionnaireRejected;
    }

    public void setQuestionnaireReject(boolean isPrintExecuted) {
        mIsQuestionnaireRejected = isPrintExecuted;
    }

    public boolean isGuideToDownloadCertificatePage() {
        return mGuideToDownloadCertificatePage;
    }

    public void setGuideToDownloadCertificatePage(boolean guideToDownloadCertificatePage) {
        mGuideToDownloadCertificatePage = guideToDownloadCertificatePage;
    }

    /**
     * プリンタがPLIの項目を分析情報に含めるかサポートしているかどうかを返します.
     * @return 分析情報に含めるかサポートしているかどうか
     */
    public boolean hasSelfPliAgreement() {
        // These presence checks read fields of the parsed capability-device data, and the matching
        // value getters read the parsed configuration-device data, so both must be parsed before
        // they are used.
        return mCapDevice.pli_agreementID != null;
    }

    /**
     * PLI同意状態を設定します.
     * @param agreement PLI同意状態
     */
    public void setPliSupport(int agreement) {
        mPliSupport = agreement;
    }

    /**
     * デバイスが分析情報に含めるかサポートしているかどうかを取得します.
     * @return デバイスが分析情報に含めるかサポートしているかどうか
     */
    public int getPliSupport() {
        return mPliSupport;
    }

    public int getPliAgreementType() {
        return mPliAgreementType;
    }

    public void setPliAgreementType(int pliAgreementType) {
        mPliAgreementType = pliAgreementType;
    }

    public int getPliQuestionnaireType() {
        return mPliQuestionnaireType;
    }

    public void setPliQuestionnaireType(int pliQuestionnaireType) {
        mPliQuestionnaireType = pliQuestionnaireType;
    }

    public int getPliRecordType() {
        return mPliRecordType;
    }

    public void setPliRecordType(int pliRecordType) {
        mPliRecordType = pliRecordType;
    }

    /**
     * プリンタがWEBサービスの項目を分析情報に含めるかサポートしているかどうかを返します.
     * @return 分析情報に含めるかサポートしているかどうか
     */
    public boolean hasWebserviceAgreement() {
        return mCapDevice.webservice_agreement != null;
    }

    /**
     * WEBサービスサポートのステータスを取得します.
     * @return WEBサービスサポートのステータス
     */
    public int getWebserviceAgreement() {
        return mConfDevice.webservice_agreement;
    }

    /**
     * アンケート同意ボタンタイプを取得します.
     * @return アンケート同意ボタンタイプ
     */
    public int isQuestionnaireState() {
        return mConfDevice.questionnaire_state;
    }

    /**
     * アンケート同意ボタンをアプリに表示する必要があるかどうかを返します.
     * @return 同意ボタンをアプリに表示する必要があるかどうか
     */
    public boolean hasQuestionnaireState() {
        return mCapDevice.questionnaire_state != null;
    }

    /**
     * PLIボタンをアプリに表示する有無の対応を返します.
     * @return PLIボタンをアプリに表示する有無の対応
     */
    @Deprecated
    public int getPliAgreement() {
        return mPliAgreement;
    }

    /**
     * PLIボタンをアプリに表示するかどうかを設定します.
     * @param plicValue PLIボタンをアプリに表示するかどうか
     */
    public void setPliAgreement(int plicValue){
        mPliAgreement = plicValue;
    }

    /**
     * プリンタオブジェクトの設定情報を保持するSharedPreferencesに自身を保存します.
     * @param sp 保存先のSharedPreferences
     */
    @Override
    public void save(SharedPreferences sp) {
        // The base class saves its own state first, then every annotated field is written as it
        // stands. Plain and encrypted variants are both stored, so calling encryptAllSerialnumber
        // beforehand empties the plain capability-device XML and serial fields before they are
        // written.
        super.save(sp);
        PrinterPreferencesUtil.saveAll(sp, this);
    }

    public boolean getCloudRegNavigated() {
        return mCloudRegNavigated;
    }

    public void setCloudRegNavigated(boolean state) {
        mCloudRegNavigated = state;
    }

    public boolean isWifiApChangedOnHandover() {
        return mIsWifiApChangedOnHandover;
    }

    public void setWifiApChangedOnHandover(boolean isWifiApChangedOnHandover) {
        mIsWifiApChangedOnHandover = isWifiApChangedOnHandover;
    }

    public int getSettingByApMode() {
        return mIsSettingByApMode;
    }

    public void setSettingByApMode(int state) {
        mIsSettingByApMode = state;
    }

    /**
     * 接続状態がハンドオーバー、または後日接続（APモードでの設定）が必要か
     * @return 必要な場合：true 不必要:false
     */
    public boolean isHandoverNeededConnectionState() {
        // True for any connection type other than INFRA or AP, which includes WFD and the unset
        // -1, for setting-by-AP-mode state 2, or when the AP changed during handover. For example,
        // a type of -1 with no other flags gives true.
        return ((getConnectionType() != CONNECTION_TYPE_INFRA) && (getConnectionType() != CONNECTION_TYPE_AP))
                || (getSettingByApMode() == 2)
                || isWifiApChangedOnHandover();
    }

    /**
     * 接続装置の名称を取得します。
     * @return 接続装置の名称
     */
    public String getConnectedApparatusName() {
        return mConnectedApparatusName;
    }

    /**
     * 接続中のAP名で接続装置の名称を更新します。
     */
    public boolean updateConnectedApparatusName(Context context) {
        // A null context gives false. WFD connections return true without changing the stored
        // name. When no AP name can be read, the method returns false and keeps the previous name.
        if (context == null)
            return false;

        if (getConnectionType() == CONNECTION_TYPE_WFD) {
            return true;
        }
        String apName = NetworkUtil.getConnectedApName(context);
        if (apName == null) {
            return false;
        } else {
            setConnectedApparatusName(apName);
            return true;
        }
    }

    /**
     * 接続装置の名称を設定します。
     */
    public void setConnectedApparatusName(String connectedApparatusName) {
        mConnectedApparatusName = connectedApparatusName;
    }

    public boolean hasNavigatedToCanonIdRegistration() {
        return mHasNavigatedToCanonIdRegistration;
    }

    public void setHasNavigatedToCanonIdRegistration(boolean hasNavigatedToCanonIdRegistration) {
        this.mHasNavigatedToCanonIdRegistration = hasNavigatedToCanonIdRegistration;
    }

    @NonNull
    private String decryptXmlCapDevice() {
        // An empty encrypted value gives "". Otherwise the data and parameters are Base64-decoded
        // and passed to CipherHelper.decode with the key name and the current device hash. Any
        // exception, including a null parameter field, gives "". The other two decrypt methods
        // follow the same steps.
        if (TextUtils.isEmpty(mEncryptedXmlCapDevice)) {
            return "";
        }

        try {
            return CipherHelper.decode(new CipherData(Base64.decode(mEncryptedXmlCapDevice.getBytes(),
                    Base64.DEFAULT), Base64.decode(mEncryptedXmlCapDeviceKey.getBytes(), Base64.DEFAULT)),
                    PREF_PRINTER_CAP_DEVICE, getDeviceHash());
        } catch (Exception e) {
            return "";
        }

    }

    @NonNull
    private String decryptDeviceId() {
        if (TextUtils.isEmpty(mEncryptedDeviceId)) {
            return "";
        }

        try {
            return CipherHelper.decode(new CipherData(Base64.decode(mEncryptedDeviceId.getBytes(),
                    Base64.DEFAULT), Base64.decode(mEncryptedDeviceIdKey.getBytes(), Base64.DEFAULT)),
                    PREF_PRINTER_DEVID, getDeviceHash());
        } catch (Exception e) {
            return "";
        }
    }

    @NonNull
    private String decryptProductSerialnumber() {
        if (TextUtils.isEmpty(encrypted_product_serialnumber)) {
            return "";
        }

        try {
            return CipherHelper.decode(new CipherData(Base64.decode(encrypted_product_serialnumber.getBytes(),
                    Base64.DEFAULT), Base64.decode(encrypted_product_serialnumber_key.getBytes(), Base64.DEFAULT)),
                    PREF_PRODUCT_SERIAL_NUMBER, getDeviceHash());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Skips null or empty input. On success it stores the Base64 data and parameters and sets the
     * plain field to "". Any exception leaves the plain value in place, so a later call tries
     * again.
     */
    private void encryptXmlCapDeviceIfNeeded() {
        if (TextUtils.isEmpty(mXmlCapDevice)) {
            return;
        }

        try {
            CipherData cipherData = CipherHelper.encode(mXmlCapDevice,
                    PREF_PRINTER_CAP_DEVICE, getDeviceHash());
            mEncryptedXmlCapDevice = Base64.encodeToString(cipherData.getData(), Base64.DEFAULT);
            mEncryptedXmlCapDeviceKey = Base64.encodeToString(cipherData.getParams(), Base64.DEFAULT);
            mXmlCapDevice = "";
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Unlike the other two encrypt methods it leaves mDeviceId unchanged, so every getDeviceId
     * call re-encrypts it and getDeviceIdOriginal keeps returning the plain value.
     */
    private void encryptDeviceIdIfNeeded() {
        if (TextUtils.isEmpty(mDeviceId)) {
            return;
        }

        try {
            CipherData cipherData = CipherHelper.encode(mDeviceId,
                    PREF_PRINTER_DEVID, getDeviceHash());
            mEncryptedDeviceId = Base64.encodeToString(cipherData.getData(), Base64.DEFAULT);
            mEncryptedDeviceIdKey = Base64.encodeToString(cipherData.getParams(), Base64.DEFAULT);
        } catch (Exception e) {
            e.toString();
        }
    }

    private void encryptProductSerialnumberIfNeeded() {
        if (TextUtils.isEmpty(product_serialnumber)) {
            return;
        }

        try {
            CipherData cipherData = CipherHelper.encode(product_serialnumber,
                    PREF_PRODUCT_SERIAL_NUMBER, getDeviceHash());
            encrypted_product_serialnumber = Base64.encodeToString(cipherData.getData(), Base64.DEFAULT);
            encrypted_product_serialnumber_key = Base64.encodeToString(cipherData.getParams(), Base64.DEFAULT);
            product_serialnumber = "";
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Encrypts everything that has a plain copy, including the serial inside the parsed
     * capability-device object, so getCapDevice must be non-null or this throws
     * NullPointerException.
     */
    public void encryptAllSerialnumber() {
        encryptXmlCapDeviceIfNeeded();
        encryptProductSerialnumberIfNeeded();
        encryptDeviceIdIfNeeded();
        getCapDevice().encryptProductSerialnumberIfNeeded();
    }

    /**
     * MD5 of "<model>_<mac>", written as 32 lowercase hex characters; for example model "X" and
     * MAC "AA" hash the string "X_AA". Each byte is masked with 0xff before formatting, so byte -1
     * becomes 255 and prints "ff". A null model or MAC enters as the text "null". The string is
     * encoded with the platform default charset. It returns null if MD5 is unavailable.
     */
    public String getDeviceHash() {
        String src = getModelName() + "_" + getMacAddress();

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(src.getBytes());

            StringBuilder stringBuilder = new StringBuilder();

            for (byte aByte : messageDigest.digest()) {
                int hexaByte = 0xff & aByte;
                stringBuilder.append(String.format("%1$02x", hexaByte));
            }

            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Replaces the module shared by all instances; a null module throws instead of clearing it.
     */
    public static void setFunctionModule(IjFunctionModule module) {
        if (module == null) {
            throw new IllegalArgumentException("functionModule cannot be null");
        }

        sFunctionModule = module;
    }

    /**
     * Reads the stored category, with CS as the default when the key is absent. A stored value of
     * zero or below also gives CS; for example, a stored -1 returns 1.
     */
    public static int getIjDeviceCategory(@NonNull SharedPreferences sp) {
        if (sp.getInt(PREF_IJ_DEVICE_CATEGORY, IJ_DEVICE_CATEGORY_CS) > 0) {
            return sp.getInt(PREF_IJ_DEVICE_CATEGORY, IJ_DEVICE_CATEGORY_CS);
        }

        return IJ_DEVICE_CATEGORY_CS;
    }

    /**
     * Any CLSS_Exception from the model-name check is rethrown as IllegalArgumentException, so
     * callers handle one unchecked type.
     */
    public boolean isImagePrografPrinter() {
        try {
            return CLSSUtility.isImagePrografPrinter(getModelName());
        } catch (CLSS_Exception e) {
            throw new IllegalArgumentException("invalid parameter");
        }
    }
}
