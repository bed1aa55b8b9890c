/*
 * Extends SdkPrinter with a printer's Wi-Fi direct and forced AP-mode credentials, a pairing key,
 * copy and scan defaults, and lists of the print options a printer allows. Fields marked
 * @SaveDevice or @SaveFunction are written and read under their annotation keys through
 * PrinterPreferencesUtil. load runs the superclass load first and then
 * convertObsoleteExtensionPreferences, which upgrades state from the stored version number and writes
 * 32100 back. init fetches and parses capabilities and applies print defaults.
 * getAvailablePrintSettings and getSettingList then turn those capabilities into an
 * AvailableSettings for one setting, and fixConflictedSettings fits border, color and duplex to
 * the current paper size and media.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.printer;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.bralevio.printset.core.model.Printer;
import com.bralevio.printset.core.model.SettingUtil;
import com.bralevio.printset.core.network.SaveDevice;
import com.bralevio.printset.core.network.SaveFunction;
import com.bralevio.printset.core.setup.net.PrinterPreferencesUtil;
import com.bralevio.printset.utils.LogUtils;

import app.print.DefaultPrintSettings;
import app.print.SdkPrinter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSCapabilityResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSStatusResponseDevice;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSUtility;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSS_Exception;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSBorderInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSConfigurationDeviceInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSMediaInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPaperSizeInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSStatusDeviceInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.printer.IjPrinter;
import jp.co.fenrovex.bsd.ad.sdk.core.printer.IjPrinterCapabilityData;
import jp.co.fenrovex.bsd.ad.sdk.extension.clss.CLSSGetCopySettings;
import jp.co.fenrovex.bsd.ad.sdk.extension.clss.struct.CLSSCopySettings;

public class IjCsPrinterExtension extends SdkPrinter {
  @SaveDevice(key = "direct_ssid")
  private String mDirectSsid = null;
  @SaveDevice(key = "direct_pwd")
  private String mDirectPassword = null;

  @SaveDevice(key = "forced_ap_mode_ssid")
  private String mForcedApModeSsid = null;
  /**
   * Uses the same bracketed byte-list format as mDirectPassword and is handled by its own getter
   * and setter in the same way.
   */
  @SaveDevice(key = "forced_ap_mode_pwd")
  private String mForcedApModePassword = null;
  /**
   * This legacy key is read only when converting data stored below version 210, and it is then
   * overwritten with -1.
   */
  private static final String PREF_OBSOLETE_PRINTER_WIFI_DIRECT = "wifi_direct";
  private static final String PREF_INFRA_SETUP_NAVIGATION_STATE = "infra_setup_navigation_state";
  private static final String PREF_HAS_WC_BUTTON = "has_wc_icon";
  private static final String PREF_IS_LE_BONDED = "is_le_bonded";
  private static final String PREF_LE_SEED = "le_seed";
  private static final String PREF_COPIER_SETTING_COPIES = "copier_copies";
  private static final String PREF_COPIER_SETTING_PAPER_SIZE = "copier_paper_size";
  private static final String PREF_COPIER_SETTING_PAPER_TYPE = "copier_paper_type";
  private static final String PREF_COPIER_SETTING_MAGNIFICATION = "copier_magnification";

  private static final String PREF_COPIER_SETTING_FIX_MAGNIFICATION = "copier_fix_magnification";
  private static final String PREF_COPIER_SETTING_MANUAL_MAGNIFICATION = "copier_manual_magnification";
  @SaveDevice(key = "pairing_key")
  private String mPairingKeyHexString;
  private static final String PREF_COPIER_SETTING_DENSITY = "copier_density";

  private static final String PREF_COPIER_SETTING_MANUAL_DENSITY = "copier_manual_density";

  /**
   * These values are kept in mAutoRomUpdateUserSelection. Conversion of data stored below version
   * 21000 resets the selection to NOT_SELECTED.
   */
  public static final int AUTO_ROM_UPDATE_NOT_SELECTED = 1;
  public static final int AUTO_ROM_UPDATE_YES = 2;
  public static final int AUTO_ROM_UPDATE_NO = 3;

  /**
   * This is the version assumed when none is stored, so old data runs every conversion step. The
   * same 0 is also used as a plain zero in the scan and copy defaults.
   */
  private static final int UNKNOWN_VERSION = 0;

  private static final String KEY_GATT_VERSION = "gatt_version";

  private static final String PREF_LE_AUTHENTICATION = "le_authentication";
  private static final String PREF_PRINTER_VERSION = "version";
  private static final String PREF_DIRECT_SSID = "direct_ssid";
  private static final String PREF_DIRECT_PASSWORD = "direct_pwd";
  private static final String PREF_FORCED_AP_MODE_SSID = "forced_ap_mode_ssid";
  private static final String PREF_FORCED_AP_MODE_PASSWORD = "forced_ap_mode_pwd";
  private static final String PREF_IS_EASY_REGISTRATION = "is_easy_registration";
  private static final String PREF_PAIRING_KEY = "pairing_key";
  private static final int PAIRING_KEY_SIZE = 64;
  private static final String PREF_AUTO_ROM_UPDATE_USER_SELECTION = "auto_rom_update_user_selection";

  private static final String PREF_COPIER_SETTING_QUALITY = "copier_quality";

  private static final String PREF_COPIER_SETTING_PASSWORD_HASH = "copier_password_hash";

  /**
   * Stored exactly as the setter receives it; nothing in this class computes or checks the hash.
   */
  @SaveFunction(key = "copier_password_hash")
  private String mCopyPasswordHash;

  @SaveFunction(key = "copier_copies")
  private int mCopyCopies = 1;

  /**
   * A value of -1 means copy defaults were never applied. convertObsoleteExtensionPreferences tests this
   * field to decide whether to call applyDefaultCopySettings.
   */
  @SaveFunction(key = "copier_paper_size")
  private int mCopyPaperSize = -1;

  @SaveFunction(key = "copier_paper_type")
  private int mCopyPaperType = -1;

  @SaveFunction(key = "copier_magnification")
  private int mCopyMagnification = -1;

  @SaveFunction(key = "copier_fix_magnification")
  private int mCopyFixMagnification = -1;

  @SaveFunction(key = "copier_manual_magnification")
  private int mCopyManualMagnification = -1;

  @SaveFunction(key = "copier_density")
  private int mCopyDensity = -1;

  @SaveFunction(key = "copier_manual_density")
  private int mCopyManualDensity = -1;

  @SaveFunction(key = "copier_quality")
  private int mCopyQuality = -1;

  @SaveDevice(key = "is_easy_registration")
  private boolean mIsEasyRegistration;

  @SaveDevice(key = "auto_rom_update_user_selection")
  protected int mAutoRomUpdateUserSelection = AUTO_ROM_UPDATE_NOT_SELECTED;
  @SaveDevice(key = "infra_setup_navigation_state")
  private boolean mHasNavigatedInfraSetup;
  @SaveDevice(key = "has_wc_icon")
  private boolean mHasWcButton;
  @SaveDevice(key = "is_le_bonded")
  private boolean mIsLeBonded;

  /**
   * Unlike the capability constructor, this one only logs when IjPrinter.sFunctionModule is
   * missing, so the object is still created.
   */
  public IjCsPrinterExtension() {
    if (IjPrinter.sFunctionModule == null) {
      LogUtils.showLog("function module is not set");
    }
  }

  /**
   * The superclass constructor runs before the check, so a missing IjPrinter.sFunctionModule
   * throws IllegalStateException only after super has finished. Set the module before creating
   * printers this way.
   */
  public IjCsPrinterExtension(IjPrinterCapabilityData data, String deviceId, String ipAddress) {
    super(data, deviceId, ipAddress);
    if (IjPrinter.sFunctionModule == null) {
      throw new IllegalStateException("function module is not set");
    }
  }

  /**
   * Returns null for any other Printer type, and also for a null argument, because instanceof is
   * false for null.
   */
  public static IjCsPrinterExtension cast(Printer printer) {
    if (printer instanceof IjCsPrinterExtension) {
      return (IjCsPrinterExtension)printer;
    }

    return null;
  }

  public String getDirectSsid() {
    return this.mDirectSsid;
  }

  public String getDirectPassword() {
    if (this.mDirectPassword != null) {
      byte[] bytes = parseStringToByteArray(this.mDirectPassword);
      bytes = obfuscate(bytes, bytes.length);

      return new String(bytes);
    }

    return null;
  }

  public void setDirectPassword(String password) {
    byte[] bytes = password.getBytes();
    bytes = obfuscate(bytes, bytes.length);

    this.mDirectPassword = Arrays.toString(bytes);
  }

  public void setDirectSsid(String directSsid) {
    this.mDirectSsid = directSsid;
  }

  public String getForcedApModeSsid() {
    return this.mForcedApModeSsid;
  }

  public void setForcedApModeSsid(String forcedApModeSsid) {
    this.mForcedApModeSsid = forcedApModeSsid;
  }

  public String getForcedApModePassword() {
    if (this.mForcedApModePassword != null) {
      byte[] bytes = parseStringToByteArray(this.mForcedApModePassword);
      bytes = obfuscate(bytes, bytes.length);

      return new String(bytes);
    }

    return null;
  }

  public void setForcedApModePassword(String forcedApModePassword) {
    byte[] bytes = forcedApModePassword.getBytes();
    bytes = obfuscate(bytes, bytes.length);

    this.mForcedApModePassword = Arrays.toString(bytes);
  }

  /**
   * This is a native method, so the library that implements it must be loaded before the first
   * call, or Java throws UnsatisfiedLinkError. getPairingKey can pass it a null array.
   */
  private static native byte[] obfuscate(@Nullable byte[] paramArrayOfbyte, int paramInt);

  /**
   * Reverses Arrays.toString. It drops the first and last characters (the brackets), splits on ",
   * " and parses each part as a signed byte, so "[12, -3, 7]" becomes {12, -3, 7}. An empty array
   * stored as "[]" leaves one empty part, which Byte.parseByte rejects with NumberFormatException.
   */
  private byte[] parseStringToByteArray(String input) {
    input = input.substring(1, input.length() - 1);

    String[] byteValues = input.split(", ");
    byte[] bytes = new byte[byteValues.length];
    for (int i = 0; i < byteValues.length; i++) {
      bytes[i] = Byte.parseByte(byteValues[i]);
    }

    return bytes;
  }

  /**
   * The version thresholds add up. Data stored at 200 runs every block, while data at 2600 skips
   * the blocks below 210, 220, 1000 and 2500 but runs those for 2800, 21000 and 32100. The
   * copy-default step depends only on model support and on mCopyPaperSize, not on the version.
   */
  private void convertObsoleteExtensionPreferences(SharedPreferences pref) {
    int version = pref.getInt(PREF_PRINTER_VERSION, UNKNOWN_VERSION);

    // Data already at the current version needs no conversion, so neither the version write nor
    // saveSettings runs.
    if (version == 32100) {
      return;
    }

    SharedPreferences.Editor editor = pref.edit();

    // Older data kept the connection type under the wifi_direct key. A value of 2 is copied to
    // "connection_type" and to this object, and the old key is then overwritten with -1.
    if (version < 210) {
      int connectionType = pref.getInt(PREF_OBSOLETE_PRINTER_WIFI_DIRECT, -1);
      if (connectionType == CONNECTION_TYPE_WFD) {
        editor.putInt(PREF_CONNECTION_TYPE, CONNECTION_TYPE_WFD);
        setConnectionType(CONNECTION_TYPE_WFD);
      }

      editor.putInt(PREF_OBSOLETE_PRINTER_WIFI_DIRECT, -1);
    }

    // Data written before version 220 gets its capabilities parsed again and its device defaults
    // reset.
    if (version < 220) {
      parseCapabilities();
      applyDefaultDeviceSettings();
    }

    if (version < 1000) {
      this.mIsPhotoPrintNavigated = true;
    }

    if (CLSSGetCopySettings.supportCopy(getModelName())) {
      if (this.mCopyPaperSize == -1) {
        applyDefaultCopySettings();
      }
    }

    if (version < 2500) {
      clearPrintScalingSetting();
    }

    if (version < 2800) {
      setIsSetupCompleted(true);
    }

    if (version < 21000) {
      setAutoRomUpdateUserSelection(AUTO_ROM_UPDATE_NOT_SELECTED);
    }

    // A printer not marked as set up is marked complete in three cases: no stored status XML,
    // status that holds neither setup section, or any parsing exception. It stays incomplete only
    // when one of those setup sections has a root tag.
    if (version < 32100 &&
      !isSetUpCompleted()) {
      try {
        if (getXmlStatusDevice() == null) {
          setIsSetupCompleted(true);
        } else {
          CLSSStatusDeviceInfo statusResponse = new CLSSStatusResponseDevice(getXmlStatusDevice());
          boolean isRemoteContainSetupInfo = statusResponse.getSetupOnPrinterInfo().hasRootTag();
          boolean isExternalContainSetupInfo = statusResponse.getSetupInfo().hasRootTag();

          if (!isRemoteContainSetupInfo && !isExternalContainSetupInfo) {
            setIsSetupCompleted(true);
          }
        }
      } catch (Exception e) {
        setIsSetupCompleted(true);
      }
    }

    // "version" is the same key as PREF_PRINTER_VERSION. editor.apply updates the in-memory
    // preferences at once and writes to disk in the background.
    editor.putInt("version", 32100);
    editor.apply();

    // Writes the converted field values back so that the next load starts from them.
    PrinterPreferencesUtil.saveAll(pref, this);
  }

  public boolean isEasyRegistration() {
    return this.mIsEasyRegistration;
  }

  public void setIsEasyRegistration(boolean tf) {
    this.mIsEasyRegistration = tf;
  }

  public byte[] getPairingKey() {
    byte[] key = null;
    if (this.mPairingKeyHexString != null && this.mPairingKeyHexString.length() % 2 == 0 &&
      this.mPairingKeyHexString.length() != 0) {
      key = new byte[this.mPairingKeyHexString.length() / 2];

      for (int i = 0; i < key.length; i++) {
        int index = i * 2;
        int j = Integer.parseInt(this.mPairingKeyHexString.substring(index, index + 2), 16);
        key[i] = (byte)j;
      }
    }

    return obfuscate(key, 64);
  }

  /**
   * A null argument leaves the stored key unchanged. Masking with 0xFF turns negative bytes into
   * two digits (-1 becomes "ff", not "ffffffff"), and Locale.ENGLISH keeps the digits ASCII
   * whatever the device locale. An empty array makes the stored string null.
   */
  public void setPairingKey(byte[] pairingKey) {
    if (pairingKey == null) {
      return;
    }

    pairingKey = obfuscate(pairingKey, 64);

    String pairingKeyHexString = null;
    if (pairingKey.length >= 1) {
      StringBuilder hexString = new StringBuilder();
      for (byte b : pairingKey) {
        hexString.append(String.format(Locale.ENGLISH, "%02x", new Object[] { Integer.valueOf(b & 0xFF) }));
      }
      pairingKeyHexString = hexString.toString();
    }

    this.mPairingKeyHexString = pairingKeyHexString;
  }

  public void saveFunctionSettings(SharedPreferences pref) {
    PrinterPreferencesUtil.saveFunctions(pref, this);
  }

  /**
   * super.load must run first so the conversion sees the loaded version, model and capabilities.
   */
  @Override
  public void load(SharedPreferences pref) {
    super.load(pref);
    convertObsoleteExtensionPreferences(pref);
  }

  /**
   * Stamps the current version after the superclass save, so the next load skips
   * convertObsoleteExtensionPreferences.
   */
  @Override
  public void save(SharedPreferences pref) {
    super.save(pref);

    SharedPreferences.Editor editor = pref.edit();
    editor.putInt(PREF_PRINTER_VERSION, 32100);

    editor.apply();
  }

  /**
   * The superclass result is ignored and 0 is always returned. A CLSS_Exception from hasPLI leaves
   * the earlier PLI-support value in place. The PLI agreement is copied only when configuration
   * info exists.
   */
  @Override
  public int applyDefaultDeviceSettings() {
    super.applyDefaultDeviceSettings();

    this.mCloudRegNavigated = false;

    CLSSConfigurationDeviceInfo confDevice = getConfDevice();
    if (confDevice != null) {
      setPliAgreement(confDevice.pli_agreement);
    }

    try {
      setPliSupport(CLSSUtility.hasPLI(getDeviceId()));
    } catch (CLSS_Exception e) {}

    setWiredMacAddress(null);

    setSettingByApMode(1);
    setConnectedApparatusName(null);

    return 0;
  }

  /**
   * The && chain stops early: if the superclass fails, scan and copy defaults are not applied.
   * Both local steps always return 0, so the result follows the superclass.
   */
  @Override
  public int applyDefaultFunctionSettings() {
    if (super.applyDefaultFunctionSettings() == 0 &&
      applyDefaultScanSettings() == 0 &&
      applyDefaultCopySettings() == 0) {
      return 0;
    }

    return -1;
  }

  /**
   * The base paper size is 1 for letter models and 0 otherwise. The book size is 10 or 9 on models
   * limited to A5 for book scanning and 13 or 11 on others, letter models taking the first value.
   * The ADF size always gets the base value.
   */
  private int applyDefaultScanSettings() {
    setScanType(0);
    setScanColor(0);
    int scanPaperSize = isLetterModel() ? 1 : UNKNOWN_VERSION;

    boolean isOnlySupportedScanSizeUnderA5ForBook = CLSSUtility.CLSSIsOnlySupportedScanSizeUnderA5ForBookPrinter(getModelName());

    if (isOnlySupportedScanSizeUnderA5ForBook) {
      setScanPaperSizeForBook((scanPaperSize != 0) ? 10 : 9);
      setScanPaperSizeForAdf(scanPaperSize);
    } else {
      setScanPaperSizeForBook((scanPaperSize != 0) ? 13 : 11);
      setScanPaperSizeForAdf(scanPaperSize);
    }
    setScanDuplex(UNKNOWN_VERSION);
    setScanFormat(UNKNOWN_VERSION);

    return 0;
  }

  /**
   * Fills the fields from the model's default copy settings, selectors 1, 2, 3, 4, 6 and 8, and
   * fixes manual magnification at 100, manual density at 0 and copies at 1. If copy is unsupported
   * or there are no defaults, the fields keep their values, possibly -1. Always returns 0.
   */
  private int applyDefaultCopySettings() {
    String modelName = getModelName();
    if (CLSSGetCopySettings.supportCopy(modelName)) {
      CLSSGetCopySettings getCopy = new CLSSGetCopySettings(modelName, isLetterModel());
      CLSSCopySettings defaultCopySettings = getCopy.getDefaultSettings();
      if (defaultCopySettings != null) {
        this.mCopyPaperSize = defaultCopySettings.getSelectedValue(1);
        this.mCopyPaperType = defaultCopySettings.getSelectedValue(2);
        this.mCopyMagnification = defaultCopySettings.getSelectedValue(3);
        this.mCopyFixMagnification = defaultCopySettings.getSelectedValue(4);
        this.mCopyManualMagnification = 100;
        this.mCopyDensity = defaultCopySettings.getSelectedValue(6);
        this.mCopyManualDensity = UNKNOWN_VERSION;
        this.mCopyQuality = defaultCopySettings.getSelectedValue(8);
        this.mCopyCopies = 1;
      }
    }

    return 0;
  }

  /**
   * The copy accessors store and return values as given, with no range or capability checks.
   */
  public int getCopyCopies() {
    return this.mCopyCopies;
  }

  public void setCopyCopies(int copies) {
    this.mCopyCopies = copies;
  }

  public int getCopyPaperSize() {
    return this.mCopyPaperSize;
  }

  public void setCopyPaperSize(int paperSize) {
    this.mCopyPaperSize = paperSize;
  }

  public int getCopyPaperType() {
    return this.mCopyPaperType;
  }

  public void setCopyPaperType(int paperType) {
    this.mCopyPaperType = paperType;
  }

  public int getCopyMagnification() {
    return this.mCopyMagnification;
  }

  public void setCopyMagnification(int magnification) {
    this.mCopyMagnification = magnification;
  }

  public int getCopyFixMagnification() {
    return this.mCopyFixMagnification;
  }

  public void setCopyFixMagnification(int fixMagnification) {
    this.mCopyFixMagnification = fixMagnification;
  }

  public int getCopyManualMagnification() {
    return this.mCopyManualMagnification;
  }

  public void setCopyManualMagnification(int manualMagnification) {
    this.mCopyManualMagnification = manualMagnification;
  }

  public int getCopyDensity() {
    return this.mCopyDensity;
  }

  public void setCopyDensity(int density) {
    this.mCopyDensity = density;
  }

  public int getCopyManualDensity() {
    return this.mCopyManualDensity;
  }

  public void setCopyManualDensity(int manualDensity) {
    this.mCopyManualDensity = manualDensity;
  }

  public int getCopyQuality() {
    return this.mCopyQuality;
  }

  public void setCopyQuality(int quality) {
    this.mCopyQuality = quality;
  }

  public String getCopyPasswordHash() {
    return this.mCopyPasswordHash;
  }

  public void setCopyPasswordHash(String copyPasswordHash) {
    this.mCopyPasswordHash = copyPasswordHash;
  }

  /**
   * Each document accessor reads or writes one field of the DefaultPrintSettings returned by
   * getDocPrintSettings. Nothing is checked here; fixConflictedSettings fits border, color and
   * duplex to paper and media later.
   */
  @Override
  public int getDocPrintAutoSetting() {
    return getDocPrintSettings().autoSetting;
  }

  @Override
  public void setDocPrintAutoSetting(int autoSetting) {
    (getDocPrintSettings()).autoSetting = autoSetting;
  }

  @Override
  public int getDocPrintCopies() {
    return getDocPrintSettings().copies;
  }

  @Override
  public void setDocPrintCopies(int copies) {
    (getDocPrintSettings()).copies = copies;
  }

  @Override
  public int getDocPrintPaperSize() {
    return getDocPrintSettings().paperSize;
  }

  @Override
  public void setDocPrintPaperSize(int paperSize) {
    (getDocPrintSettings()).paperSize = paperSize;
  }

  @Override
  public int getDocPrintMedia() {
    return getDocPrintSettings().media;
  }

  @Override
  public void setDocPrintMedia(int media) {
    (getDocPrintSettings()).media = media;
  }

  @Override
  public int getDocPrintBorder() {
    return getDocPrintSettings().border;
  }

  @Override
  public void setDocPrintBorder(int border) {
    (getDocPrintSettings()).border = border;
  }

  @Override
  public int getDocPrintColor() {
    return getDocPrintSettings().color;
  }

  @Override
  public void setDocPrintColor(int color) {
    (getDocPrintSettings()).color = color;
  }

  @Override
  public int getDocPrintDuplex() {
    return getDocPrintSettings().duplex;
  }

  @Override
  public void setDocPrintDuplex(int duplex) {
    (getDocPrintSettings()).duplex = duplex;
  }

  @Override
  public int getDocPrintQuality() {
    return getDocPrintSettings().quality;
  }

  @Override
  public void setDocPrintQuality(int quality) {
    (getDocPrintSettings()).quality = quality;
  }

  @Override
  public int getDocPrintInputBin() {
    return getDocPrintSettings().inputBin;
  }

  @Override
  public void setDocPrintInputBin(int inputBin) {
    (getDocPrintSettings()).inputBin = inputBin;
  }

  @Override
  public int getDocPrintPaperGap() {
    return getDocPrintSettings().paperGap;
  }

  @Override
  public void setDocPrintPaperGap(int gap) {
    (getDocPrintSettings()).paperGap = gap;
  }

  @Override
  public int getDocPrintLoadMediaType() {
    return getDocPrintSettings().loadMediaType;
  }

  @Override
  public void setDocPrintLoadMediaType(int mediaType) {
    (getDocPrintSettings()).loadMediaType = mediaType;
  }

  public void setDocPrintMultiTrayType(int exInputBin) {
    (getDocPrintSettings()).multiTrayType = exInputBin;
  }

  public void setDocPrintMultiTrayPos(int exTrayPos) {
    (getDocPrintSettings()).multiTrayPos = exTrayPos;
  }

  @Override
  public int getDocImagecorrection() {
    return getDocPrintSettings().imageCorrection;
  }

  @Override
  public void setDocImagecorrection(int imagecorrection) {
    (getDocPrintSettings()).imageCorrection = imagecorrection;
  }

  @Override
  public int getDocSharpness() {
    return getDocPrintSettings().sharpness;
  }

  @Override
  public void setDocSharpness(int sharpness) {
    (getDocPrintSettings()).sharpness = sharpness;
  }

  @Override
  public int getDocBorderlessextension() {
    return getDocPrintSettings().borderlessExtension;
  }

  @Override
  public void setDocBorderlessextension(int borderlessextension) {
    (getDocPrintSettings()).borderlessExtension = borderlessextension;
  }

  @Override
  public int getDocSameSize() {
    return getDocPrintSettings().sameSize;
  }

  @Override
  public void setDocSameSize(int sameSize) {
    (getDocPrintSettings()).sameSize = sameSize;
  }

  @Override
  public int getDocPrintscaling() {
    return getDocPrintSettings().printScaling;
  }

  @Override
  public void setDocPrintscaling(int scaling) {
    (getDocPrintSettings()).printScaling = scaling;
  }

  /**
   * The image accessors work the same way on the object returned by getImgPrintSettings.
   */
  @Override
  public int getImgPrintAutoSetting() {
    return getImgPrintSettings().autoSetting;
  }

  @Override
  public void setImgPrintAutoSetting(int autoSetting) {
    (getImgPrintSettings()).autoSetting = autoSetting;
  }

  @Override
  public int getImgPrintCopies() {
    return getImgPrintSettings().copies;
  }

  @Override
  public void setImgPrintCopies(int copies) {
    (getImgPrintSettings()).copies = copies;
  }

  @Override
  public int getImgPrintPaperSize() {
    return getImgPrintSettings().paperSize;
  }

  @Override
  public void setImgPrintPaperSize(int paperSize) {
    (getImgPrintSettings()).paperSize = paperSize;
  }

  @Override
  public int getImgPrintMedia() {
    return getImgPrintSettings().media;
  }

  @Override
  public void setImgPrintMedia(int media) {
    (getImgPrintSettings()).media = media;
  }

  @Override
  public int getImgPrintBorder() {
    return getImgPrintSettings().border;
  }

  @Override
  public void setImgPrintBorder(int border) {
    (getImgPrintSettings()).border = border;
  }

  @Override
  public int getImgPrintColor() {
    return getImgPrintSettings().color;
  }

  @Override
  public void setImgPrintColor(int color) {
    (getImgPrintSettings()).color = color;
  }

  @Override
  public int getImgPrintDuplex() {
    return getImgPrintSettings().duplex;
  }

  @Override
  public void setImgPrintDuplex(int duplex) {
    (getImgPrintSettings()).duplex = duplex;
  }

  @Override
  public int getImgPrintQuality() {
    return getImgPrintSettings().quality;
  }

  @Override
  public void setImgPrintQuality(int quality) {
    (getImgPrintSettings()).quality = quality;
  }

  @Override
  public int getImgPrintInputBin() {
    return getImgPrintSettings().inputBin;
  }

  @Override
  public void setImgPrintInputBin(int inputBin) {
    (getImgPrintSettings()).inputBin = inputBin;
  }

  @Override
  public int getImgPrintPaperGap() {
    return getImgPrintSettings().paperGap;
  }

  @Override
  public void setImgPrintPaperGap(int gap) {
    (getImgPrintSettings()).paperGap = gap;
  }

  @Override
  public int getImgPrintLoadMediaType() {
    return getImgPrintSettings().loadMediaType;
  }

  @Override
  public void setImgPrintLoadMediaType(int mediaType) {
    (getImgPrintSettings()).loadMediaType = mediaType;
  }

  @Override
  public void setImgPrintMultiTrayType(int exInputBin) {
    (getImgPrintSettings()).multiTrayType = exInputBin;
  }

  @Override
  public void setImgPrintMultiTrayPos(int exTrayPos) {
    (getImgPrintSettings()).multiTrayPos = exTrayPos;
  }

  @Override
  public int getImgImagecorrection() {
    return getImgPrintSettings().imageCorrection;
  }

  @Override
  public void setImgImagecorrection(int imagecorrection) {
    (getImgPrintSettings()).imageCorrection = imagecorrection;
  }

  @Override
  public int getImgSharpness() {
    return getImgPrintSettings().sharpness;
  }

  @Override
  public void setImgSharpness(int sharpness) {
    (getImgPrintSettings()).sharpness = sharpness;
  }

  @Override
  public int getImgPrintscaling() {
    return getImgPrintSettings().printScaling;
  }

  @Override
  public void setImgPrintscaling(int scaling) {
    (getImgPrintSettings()).printScaling = scaling;
  }

  @Override
  public int getImgBorderlessextension() {
    return getImgPrintSettings().borderlessExtension;
  }

  @Override
  public void setImgBorderlessextension(int borderlessextension) {
    (getImgPrintSettings()).borderlessExtension = borderlessextension;
  }

  /**
   * Returns 2 when the capability flag is set and 1 otherwise, reusing the AUTO_ROM_UPDATE
   * constants for those numbers. getCapDevice is read with no null check, so capabilities must
   * already be present.
   */
  @Override
  public int getBinInfoSetTable() {
    if (getCapDevice().flg_bininfo_settable) {
      return AUTO_ROM_UPDATE_YES;
    }
    return AUTO_ROM_UPDATE_NOT_SELECTED;
  }

  /**
   * Uses the same 2/1 mapping for the remote back-to-app flag and has the same requirement that
   * device capabilities exist.
   */
  public int getRemoteBackToApp() {
    if (getCapDevice().flg_remote_backtoapp) {
      return AUTO_ROM_UPDATE_YES;
    }
    return AUTO_ROM_UPDATE_NOT_SELECTED;
  }

  public int getRemoteSubModel() {
    return getCapDevice().sub_model;
  }

  public boolean hasNavigatedInfraSetup() {
    return this.mHasNavigatedInfraSetup;
  }

  public void setHasNavigatedInfraSetup(boolean hasNavigatedInfraSetup) {
    this.mHasNavigatedInfraSetup = hasNavigatedInfraSetup;
  }

  public boolean hasWcButton() {
    return this.mHasWcButton;
  }

  public void setHasWcButton(boolean hasWcButton) {
    this.mHasWcButton = hasWcButton;
  }

  public boolean isLeBonded() {
    return this.mIsLeBonded;
  }

  public void setLeBonded(boolean isLeBonded) {
    this.mIsLeBonded = isLeBonded;
  }

  /**
   * Reads mConfDevice directly, so device configuration must be loaded before the call.
   */
  public int getAutoRomUpdateSetting() {
    return this.mConfDevice.auto_printer_rom_update;
  }

  /**
   * Returns true as soon as one entry differs from 65535. For example, {65535, 1} gives true,
   * while null, an empty array or all 65535 give false.
   */
  public boolean getAutoRomUpdateSupport() {
    int[] capabilities = this.mCapDevice.auto_printer_rom_update;
    if (capabilities == null) return false;
    for (int type : capabilities) {
      if (type != 65535) {
        return true;
      }
    }
    return false;
  }

  public int getAutoRomUpdateUserSelection() {
    return this.mAutoRomUpdateUserSelection;
  }

  public void setAutoRomUpdateUserSelection(int autoRomUpdateUserSelection) {
    this.mAutoRomUpdateUserSelection = autoRomUpdateUserSelection;
  }

  /**
   * Returns true at once if capabilities are already parsed. Otherwise it blocks the calling
   * thread, retrying every 100 ms with no limit until the fetch returns 0 or -5. An interrupt ends
   * the wait early, but parsing and defaults still run, and the result tells whether parsing
   * succeeded.
   */
  public boolean init() {
    if (isParseCapabilities()) {
      return true;
    }
    setDocPrintAutoSetting(1);
    setImgPrintAutoSetting(1);
    try {
      StatusMonitor.startJobProbe(getProtocolGettingStatus(), 5, getIpAddress());

      // Poll until the capabilities are fetched or the fetch fails with -5
      int result;
      do {
        result = fetchCapabilities(true);
        if (result == -5 || result == 0) {
          break;
        }
        Thread.sleep(100L);
      } while (result != 0);
    } catch (InterruptedException e) {}

    parseCapabilities();
    applyDefaultImgPrintSettings();
    applyDefaultDocPrintSettings();
    return isParseCapabilities();
  }

  /**
   * Gives null when print capabilities or the option list are missing, when no display name
   * resolves, or when the target value is not among the options. Explicit paper size and media
   * values are matched as given. Other explicit values first go through the getDefault* helpers
   * against the current paper and media.
   */
  public AvailableSettings getAvailablePrintSettings(Context context, int settingId, boolean isImage, int ivSettingValue) {
    if (getCapPrint() == null) {
      return null;
    }

    ArrayList<Integer> params = getSettingList(settingId, isImage);
    if (params == null) {
      return null;
    }

    AvailableSettings availableSettings = new AvailableSettings(params, settingId);

    DefaultPrintSettings defaultPrintSettings = isImage ? getImgPrintSettings() : getDocPrintSettings();

    boolean found = false;
    int totalCount;
    try {
      // Resolve the value to select; 65535 means the currently stored setting
      switch (settingId) {
        case 0:
          if (ivSettingValue == 65535) {
            ivSettingValue = defaultPrintSettings.paperSize;
          }
          break;
        case 1:
          if (ivSettingValue == 65535) {
            ivSettingValue = defaultPrintSettings.media;
          }
          break;
        case 2:
          if (ivSettingValue == 65535) {
            ivSettingValue = defaultPrintSettings.border;
          } else {
            ivSettingValue = getDefaultBorderSetting(defaultPrintSettings.paperSize, defaultPrintSettings.media, ivSettingValue);
          }
          break;

        case 3:
          if (ivSettingValue == 65535) {
            ivSettingValue = defaultPrintSettings.color;
          } else {
            ivSettingValue = getDefaultColorSetting(defaultPrintSettings.media, ivSettingValue);
          }
          break;

        case 4:
          if (ivSettingValue == 65535) {
            ivSettingValue = defaultPrintSettings.duplex;
          } else {
            ivSettingValue = getDefaultDuplexSetting(defaultPrintSettings.paperSize, defaultPrintSettings.media, ivSettingValue);
          }
          break;

        case 11:
          if (ivSettingValue == 65535) {
            ivSettingValue = defaultPrintSettings.imageCorrection;
          } else {
            // Image correction 2 is not offered together with border 1 (getSettingList leaves it
            // out as well), so that case falls back to 1.
            ivSettingValue = getDefaultImageCorrection(isImage, ivSettingValue);
            if (ivSettingValue == 2 &&
              defaultPrintSettings.border == 1) {
              ivSettingValue = 1;
            }
          }
          break;
        case 12:
          if (ivSettingValue == 65535) {
            ivSettingValue = defaultPrintSettings.sharpness;
          } else {
            ivSettingValue = getDefaultSharpness(isImage, ivSettingValue);
          }
          break;
        case 13:
          if (ivSettingValue == 65535) {
            ivSettingValue = defaultPrintSettings.printScaling;
          } else {
            ivSettingValue = getDefaultPrintScaling(ivSettingValue);
          }
          break;

        // No options exist for border 1. A stored extension is reused only when asked for with
        // 65535 under border 2; every other case goes through getDefaultBorderlessExtension.
        case 14:
          if (defaultPrintSettings.border == 1) {
            return null;
          }
          if (ivSettingValue != 65535) {
            getDefaultBorderlessExtension(defaultPrintSettings.border, ivSettingValue);
          }
          if (ivSettingValue == 65535 &&
            defaultPrintSettings.border == 2) {
            ivSettingValue = defaultPrintSettings.borderlessExtension;
          } else {
            ivSettingValue = getDefaultBorderlessExtension(defaultPrintSettings.border, ivSettingValue);
          }
          break;

        // An unhandled setting id targets -1, which never matches an option, so the method returns
        // null.
        default:
          ivSettingValue = -1;
          break;
      }
      ArrayList<String> paramsMsg = new ArrayList<>();
      String param = null;
      // currIndex is the position of the matching id's name in paramsMsg; an id without a name is
      // left out. For example, with params [3, 5, 7], all named, and a target of 5, currIndex is 1.
      for (int i = 0, size = params.size(); i < size; i++) {
        param = null;
        try {
          param = SettingUtil.getSettingName(context, settingId, params.get(i).intValue());
        } catch (Exception e) {}

        if (param != null) {
          paramsMsg.add(param);
        } else {
          continue;
        }
        if (params.get(i).intValue() == ivSettingValue) {
          found = true;
          availableSettings.currIndex = paramsMsg.size() - 1;
        }
      }
      availableSettings.paramsMsgList = paramsMsg;

      totalCount = paramsMsg.size();
    }
    catch (Exception e) {
      e.toString();

      return null;
    }
    if (totalCount == 0 || !found) {
      return null;
    }

    return availableSettings;
  }

  /**
   * Passing 65535 selects the value already stored for the setting.
   */
  public AvailableSettings getAvailablePrintSettings(Context context, int settingId, boolean isImage) {
    return getAvailablePrintSettings(context, settingId, isImage, 65535);
  }

  /**
   * The current media and paper entries are looked up first, even for the paper-size and media
   * lists, so an invalid stored size or media gives null for every setting. Multi-value lists are
   * read until a 65535 entry. Any exception, an unknown id or an empty result also gives null.
   */
  private ArrayList<Integer> getSettingList(int settingId, boolean isImage) {
    CLSSCapabilityResponsePrint capability = getCapPrint();
    if (capability == null) return null;

    ArrayList<Integer> list = new ArrayList<>();

    DefaultPrintSettings defaultPrintSettings = isImage ? getImgPrintSettings() : getDocPrintSettings();

    try {
      CLSSMediaInfo mediaInfo = capability.mediainfo[getMediaID(defaultPrintSettings.media)];
      CLSSPaperSizeInfo sizeInfo = capability.sizeinfo[getSizeID(defaultPrintSettings.paperSize)];

      if (mediaInfo == null || sizeInfo == null) return null;

      if (settingId == 0) {
        for (int i = 0; i < capability.sizeinfo.length; i++) {
          list.add(Integer.valueOf((capability.sizeinfo[i]).papersizeID));
        }
      } else {
        if (settingId == 1) {
          for (int i = 0; i < capability.mediainfo.length; i++) {
            list.add(Integer.valueOf((capability.mediainfo[i]).papertypeID));
          }
        } else if (settingId == 2) {
          // Each border mode is offered only if the media allows it and the paper has non-zero
          // dimensions for it: 1 for bordered, 2 for borderless.
          if (mediaInfo.borderprintAvailable && sizeInfo.borderprintLength != 0 && sizeInfo.borderprintWidth != 0)
          {
            list.add(Integer.valueOf(1));
          }

          if (mediaInfo.borderlessprintAvailable && sizeInfo.borderlessprintLength != 0 && sizeInfo.borderlessprintWidth != 0)
          {
            list.add(Integer.valueOf(2));
          }
        } else {
          switch (settingId) {

            case 3:
              for (Integer color : mediaInfo.colormodeID) {
                if (color.intValue() == 65535) {
                  break;
                }
                list.add(color);
              }
              break;

            case 4:
              for (Integer duplex : mediaInfo.duplexID) {
                if (duplex.intValue() == 65535) {
                  break;
                }
                // Duplex value 1 is always kept. Other values need the paper to have non-zero
                // duplex dimensions.
                if (duplex.intValue() == 1 || (sizeInfo.duplexprintLength != 0 && sizeInfo.duplexprintWidth != 0))
                {
                  list.add(duplex);
                }
              }
              break;

            // Image correction and sharpness are filled only for image settings. For documents the
            // list stays empty, so the method returns null.
            case 11:
              if (isImage) {
                for (Integer imageProcess : (getCapPrint()).imageProcessPhoto.imagecorrection) {
                  if (imageProcess.intValue() == 65535) {
                    break;
                  }

                  if (imageProcess.intValue() != 2 || getImgPrintBorder() != 1)
                  {
                    list.add(imageProcess);
                  }
                }
              }
              break;

            case 12:
              if (isImage) {
                for (Integer sharpness : (getCapPrint()).imageProcessPhoto.sharpness) {
                  if (sharpness.intValue() == 65535) {
                    break;
                  }

                  list.add(sharpness);
                }
              }
              break;

            case 13:
              if ((getCapPrint()).availableFitToPaper) {
                list.add(Integer.valueOf(1));
                list.add(Integer.valueOf(2));
              }
              break;

            case 14:
              for (CLSSBorderInfo borderInfo : (getCapPrint()).borderInfo) {
                if (borderInfo.extension == 65535) {
                  break;
                }
                list.add(Integer.valueOf(borderInfo.extension));
              }
              break;

            default:
              list = null; break;
          }
        }
      }
    } catch (Exception e) {
      return null;
    }
    if (list != null && list.size() == 0) {
      return null;
    }
    return list;
  }

  /**
   * Capability 32 is answered from the scanner type rather than from the superclass.
   */
  @Override
  public boolean hasCapability(int capability) {
    if (capability == 32) {
      return hasScanCapability();
    }

    return super.hasCapability(capability);
  }

  @Override
  public int fetchCapabilities(boolean checkEis) {
    return super.fetchCapabilities(checkEis);
  }

  @Override
  public int fetchCapabilities() {
    return fetchCapabilities(false);
  }

  /**
   * A printer whose scanner type is -1 reports no capabilities here, even if the superclass has
   * them.
   */
  @Override
  public boolean hasCapabilities(boolean checkEis) {
    return super.hasCapabilities(checkEis) && hasScanCapability();
  }

  @Override
  public boolean hasCapabilities() {
    return hasCapabilities(false);
  }

  private boolean hasScanCapability() {
    return (super.getScannerType() != -1);
  }

  /**
   * Only the document scaling is reset, to 65535; the image setting is left as it is. This is
   * called when converting data stored below version 2500.
   */
  private void clearPrintScalingSetting() {
    setDocPrintscaling(65535);
  }

  /**
   * Image settings are fixed first, then document settings, each in its own try block, so a
   * failure in one does not stop the other. Border is corrected before the extension check because
   * that check reads the corrected border. Values of 65535 are left alone, and any exception
   * resets that group's border, color, duplex and extension to 65535.
   */
  public void fixConflictedSettings() {
    int imgPaperSizeId = getImgPrintPaperSize();
    int imgMediaId = getImgPrintMedia();
    try {
      if (getImgPrintBorder() != 65535) {
        setImgPrintBorder(getDefaultBorderSetting(imgPaperSizeId, imgMediaId, getImgPrintBorder()));

        if (getImgPrintBorder() == 1)
        {
          setImgBorderlessextension(65535);
        }
      }
      if (getImgPrintColor() != 65535) {
        setImgPrintColor(getDefaultColorSetting(imgMediaId, getImgPrintColor()));
      }
      if (getImgPrintDuplex() != 65535) {
        setImgPrintDuplex(getDefaultDuplexSetting(imgPaperSizeId, imgMediaId, getImgPrintDuplex()));
      }
    } catch (Exception e) {
      setImgPrintBorder(65535);
      setImgPrintColor(65535);
      setImgPrintDuplex(65535);

      setImgBorderlessextension(65535);
    }

    int docPaperSizeId = getDocPrintPaperSize();
    int docMediaId = getDocPrintMedia();
    try {
      if (getDocPrintBorder() != 65535) {
        setDocPrintBorder(getDefaultBorderSetting(docPaperSizeId, docMediaId, getDocPrintBorder()));

        if (getDocPrintBorder() == 1)
        {
          setDocBorderlessextension(65535);
        }
      }
      if (getDocPrintColor() != 65535) {
        setDocPrintColor(getDefaultColorSetting(docMediaId, getDocPrintColor()));
      }
      if (getDocPrintDuplex() != 65535) {
        setDocPrintDuplex(getDefaultDuplexSetting(docPaperSizeId, docMediaId, getDocPrintDuplex()));
      }
    } catch (Exception e) {
      setDocPrintBorder(65535);
      setDocPrintColor(65535);
      setDocPrintDuplex(65535);

      setDocBorderlessextension(65535);
    }
  }
}
