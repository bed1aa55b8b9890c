/*
 * The fields of a device-service capability reply: the printer's IDs (pdrID, hriID), sub-model,
 * the remote-UI links, the feature flags the app checks, the agreement and questionnaire items the
 * printer asks for, the automatic firmware update choices, and the general device description set()
 * takes. The product serial number is kept encrypted in memory once
 * encryptProductSerialnumberIfNeeded has run; getProductSerialnumber gives the plain text back.
 * init() clears everything.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Plain holder with public fields: nothing here parses a reply, so callers fill the fields
 * directly, call set for the device description, and then call encryptProductSerialnumberIfNeeded.
 */
public class CLSSCapabilityDeviceInfo {
    public String pdrID;
    public String hriID;
    public int sub_model;
    public String[] remoteui_link;
    public String[] remoteui_link_typea;
    public String[] remoteui_link_typeb;
    public boolean flg_remote_ui;
    public boolean flg_remote_backtoapp;
    public boolean flg_remote_certificationguide;
    public boolean flg_showable_webview;
    public boolean flg_wireless_connect_button;
    public boolean flg_blemode_autolaunch_directmode;
    public boolean flg_printer_subscription_status;
    public boolean flg_bininfo_settable;
    public boolean flg_network_settings;
    public boolean flg_password_skip_wifi;
    public boolean flg_web_manual;
    public boolean flg_communication_bar;
    public int password_skip_wifi_type;
    public String pli_agreementID;
    public String webservice_agreement;
    public String questionnaire_state;
    public int[] auto_printer_rom_update;
    /** Plain serial number as parsed; "" once encrypted. */
    public String product_serialnumber;
    public int[] array;
    public boolean fax;
    public String model;
    public String version;
    public boolean isDuplexSupported;
    public boolean isColorSupported;
    public boolean isScannerSupported;
    public int maxCopyCount;
    public String[] formats;
    public String[] languages;
    public boolean isBorderless;
    public boolean isStapleSupported;
    public int[] paperSizeCodes;
    public int[] mediaTypeCodes;
    public boolean isAutoSelectSupported;
    public int resolution;
    public String SerialNumber;
    public boolean isFaxSupported;
    public boolean isELockSupported;
    public boolean isBtLowEnergy;
    public boolean isNfcSupported;
    public boolean isCloudSupported;
    public String[] locales;
    public int maxPage;
    public int[] inputTraySupports;
    public boolean umbrellaSupport;
    public int[] outputTraySupports;
    public boolean autoPowerSupport;
    public String autoPowerTime;
    public boolean isPasswordSupported;
    public boolean isIPv6Supported;

    /**
     * Ciphertext, nonce and key of the serial number; all three are set together on success and
     * are null before encryption and after init.
     */
    private byte[] encryptedSerial;
    private byte[] serialIv;
    private SecretKey serialKey;

    /**
     * Resets the capability fields to their not-offered values: strings and the update list to
     * null, the three link lists to empty arrays, flags to false and the two codes to 65535; the
     * fields stored by set are left as they are.
     */
    public void init() {
        pdrID = null;
        hriID = null;
        sub_model = 65535;
        remoteui_link = new String[0];
        remoteui_link_typea = new String[0];
        remoteui_link_typeb = new String[0];
        flg_remote_ui = false;
        flg_remote_backtoapp = false;
        flg_remote_certificationguide = false;
        flg_showable_webview = false;
        flg_wireless_connect_button = false;
        flg_blemode_autolaunch_directmode = false;
        flg_printer_subscription_status = false;
        flg_bininfo_settable = false;
        flg_network_settings = false;
        flg_password_skip_wifi = false;
        flg_web_manual = false;
        flg_communication_bar = false;
        password_skip_wifi_type = 65535;
        pli_agreementID = null;
        webservice_agreement = null;
        questionnaire_state = null;
        auto_printer_rom_update = null;
        product_serialnumber = null;
        // Clearing the key and ciphertext makes getProductSerialnumber fall back to the plain
        // field, which is null after this.
        encryptedSerial = null;
        serialIv = null;
        serialKey = null;
    }

    /**
     * Copies each argument into the field of the same name; arrays are stored by reference, so
     * later changes the caller makes to them show through here.
     */
    public void set(int[] array, boolean fax, String model, String version, boolean isDuplexSupported, boolean isColorSupported, boolean isScannerSupported, int maxCopyCount, String[] formats, String[] languages, boolean isBorderless, boolean isStapleSupported, int[] paperSizeCodes, int[] mediaTypeCodes, boolean isAutoSelectSupported, int resolution, String SerialNumber, boolean isFaxSupported, boolean isELockSupported, boolean isBtLowEnergy, boolean isNfcSupported, boolean isCloudSupported, String[] locales, int maxPage, int[] inputTraySupports, boolean umbrellaSupport, int[] outputTraySupports, boolean autoPowerSupport, String autoPowerTime, boolean isPasswordSupported, boolean isIPv6Supported) throws Exception {
        this.array = array;
        this.fax = fax;
        this.model = model;
        this.version = version;
        this.isDuplexSupported = isDuplexSupported;
        this.isColorSupported = isColorSupported;
        this.isScannerSupported = isScannerSupported;
        this.maxCopyCount = maxCopyCount;
        this.formats = formats;
        this.languages = languages;
        this.isBorderless = isBorderless;
        this.isStapleSupported = isStapleSupported;
        this.paperSizeCodes = paperSizeCodes;
        this.mediaTypeCodes = mediaTypeCodes;
        this.isAutoSelectSupported = isAutoSelectSupported;
        this.resolution = resolution;
        this.SerialNumber = SerialNumber;
        this.isFaxSupported = isFaxSupported;
        this.isELockSupported = isELockSupported;
        this.isBtLowEnergy = isBtLowEnergy;
        this.isNfcSupported = isNfcSupported;
        this.isCloudSupported = isCloudSupported;
        this.locales = locales;
        this.maxPage = maxPage;
        this.inputTraySupports = inputTraySupports;
        this.umbrellaSupport = umbrellaSupport;
        this.outputTraySupports = outputTraySupports;
        this.autoPowerSupport = autoPowerSupport;
        this.autoPowerTime = autoPowerTime;
        this.isPasswordSupported = isPasswordSupported;
        this.isIPv6Supported = isIPv6Supported;
    }

    /** Moves a plain serial number into its encrypted in-memory form. */
    public void encryptProductSerialnumberIfNeeded() {
        // Null or empty serial numbers are left as they are, so a second call after a successful
        // one does nothing, because the plain field is then empty.
        if (product_serialnumber == null || product_serialnumber.isEmpty()) {
            return;
        }
        try {
            // A new random 128-bit AES key is made on each call, so the ciphertext can only be
            // read back through this object while it still holds serialKey.
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            SecretKey key = generator.generateKey();
            // GCM takes a 12-byte nonce drawn from SecureRandom; it is kept next to the ciphertext
            // because decryption needs the same one.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Tag length of 128 bits, which getProductSerialnumber has to repeat for doFinal to
            // verify the data.
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            encryptedSerial = cipher.doFinal(product_serialnumber.getBytes(StandardCharsets.UTF_8));
            // The fields are assigned only after doFinal succeeds, so a failure leaves the plain
            // serial number in place and encryptedSerial null.
            serialIv = iv;
            serialKey = key;
            // Blanking the plain text last marks the value as encrypted; it is no longer readable
            // through product_serialnumber.
            product_serialnumber = "";
        } catch (Exception e) {
            e.toString();
        }
    }

    /** The serial number in plain text, or null when the reply carried none. */
    public String getProductSerialnumber() {
        // Before encryption, or after init, this returns the plain field as is: null, empty, or
        // the parsed value.
        if (encryptedSerial == null) {
            return product_serialnumber;
        }
        try {
            // Mirrors the encryption settings: same transformation, key, nonce and 128-bit tag; a
            // changed ciphertext fails the tag check and throws.
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, serialKey, new GCMParameterSpec(128, serialIv));
            return new String(cipher.doFinal(encryptedSerial), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any decryption failure yields an empty string rather than null, so callers cannot
            // tell it apart from an empty serial.
            return "";
        }
    }
}
