/*
 * Lookup tables for HP BLE printer setup. The static block fills a UUID-string-to-name map, plus
 * two SparseArrays keyed by the numeric codes of the WifiConnectionState and BleConfigStatus
 * enums. The static helpers read these tables and fall back to a caller-given or "Unrecognized"
 * string when the key is null or missing. HpServiceParcelUuidMap separately maps three service
 * ParcelUuids to 1, 2 and 3, and BleConfigStatus can turn a raw code back into its constant. No
 * code in this class writes to the tables after the static block.
 */
package com.talvavio.hpble.core;

import android.os.ParcelUuid;
import android.util.SparseArray;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;

@Keep
public final class GattAttributes {
    /**
     * Each instance preloads three service UUIDs through its instance initializer. The overrides
     * make any lookup or removal whose key is not a ParcelUuid, or whose value is not an Integer,
     * return null, false or the default at once, before HashMap is reached.
     */
    public static final class HpServiceParcelUuidMap extends HashMap<ParcelUuid, Integer> {
        @Nullable
        @Override
        public Integer get(@Nullable Object key) {
            if (!(key instanceof ParcelUuid)) {
                return null;
            }
            return super.get(key);
        }

        @Override
        public boolean containsKey(@Nullable Object key) {
            if (!(key instanceof ParcelUuid)) {
                return false;
            }
            return super.containsKey(key);
        }

        @Override
        public boolean containsValue(@Nullable Object value) {
            if (!(value instanceof Integer)) {
                return false;
            }
            return super.containsValue(value);
        }

        @Nullable
        @Override
        public Integer getOrDefault(@Nullable Object key, @Nullable Integer defaultValue) {
            // Only the looked-up value is tested, so a key that is present with a null value also
            // yields defaultValue. For example, an unlisted ParcelUuid gives defaultValue and the
            // fe77 UUID gives 2.
            if (!(key instanceof ParcelUuid)) {
                return defaultValue;
            }
            Integer ret = super.get(key);
            ret = ret != null ? ret : defaultValue;

            return ret;
        }

        @Nullable
        @Override
        public Integer remove(@Nullable Object key) {
            if (!(key instanceof ParcelUuid)) {
                return null;
            }
            return super.remove(key);
        }

        @Override
        public boolean remove(@Nullable Object key, @Nullable Object value) {
            if (!(key instanceof ParcelUuid) || !(value instanceof Integer)) {
                return false;
            }
            return super.remove(key, value);
        }

        {
            // Runs for every new instance, so each map starts with these entries; the fe77 and
            // fdb4 UUIDs are also sParcelUuidSetupService and sParcelUuidSetupService2 below.
            put(ParcelUuid.fromString("0000fe78-0000-1000-8000-00805f9b34fb"), 1);
            put(ParcelUuid.fromString("0000fe77-0000-1000-8000-00805f9b34fb"), 2);
            put(ParcelUuid.fromString("0000fdb4-0000-1000-8000-00805f9b34fb"), 3);
        }
    }

    @NonNull
    public static final GattAttributes sInstance = new GattAttributes();

    @NonNull
    public static final HashMap<String, String> sUuidToNameMap = new HashMap<>();

    @NonNull
    public static final SparseArray<String> sErrorCodeToDescMap = new SparseArray<>();

    @NonNull
    public static final SparseArray<String> sConnStateCodeToDescMap = new SparseArray<>();


    @NonNull
    public static final ParcelUuid sParcelUuidSetupService = ParcelUuid.fromString("0000fe77-0000-1000-8000-00805f9b34fb");

    @NonNull
    public static final ParcelUuid sParcelUuidSetupService2 = ParcelUuid.fromString("0000fdb4-0000-1000-8000-00805f9b34fb");

    /**
     * Exact, case-sensitive lookup, so keys must match the lowercase 128-bit form stored below.
     * For example, "00001800-0000-1000-8000-00805f9b34fb" gives "Generic Access Service", while
     * null, an uppercase form or an unlisted UUID gives unset.
     */
    @NonNull
    public static String getUuidDisplayName(@Nullable String uuidString, @NonNull String unset) {
        if (uuidString == null) {
            return unset;
        }
        String result = sUuidToNameMap.get(uuidString);
        return result != null ? result : unset;
    }

    static {
        // Default services
        sUuidToNameMap.put("00001800-0000-1000-8000-00805f9b34fb", "Generic Access Service");
        sUuidToNameMap.put("00001801-0000-1000-8000-00805f9b34fb", "Generic Attribute Service");

        // HP services
        sUuidToNameMap.put("0000fe78-0000-1000-8000-00805f9b34fb", "HP Proximity Service");
        sUuidToNameMap.put("0000fe77-0000-1000-8000-00805f9b34fb", "HP Wifi Setup Service");
        sUuidToNameMap.put("0000fdb4-0000-1000-8000-00805f9b34fb", "HP Wifi Setup Service2");

        sUuidToNameMap.put("7365a0ae-e596-129d-d84a-88db1ffbcc04", "HP Wifi Scan Service");
        sUuidToNameMap.put("37f5daf8-feb7-427b-a75e-c03faced79e1", "HP Wifi Scan Service2");

        // Characteristics
        sUuidToNameMap.put("73fd8f50-626c-4f9b-a52e-b1d226efcf8d", "IPv4 Address");
        sUuidToNameMap.put("262040ed-6f79-41bb-b657-bff4cb49195a", "IPv6 Address");
        sUuidToNameMap.put("380c09f8-9665-417a-bb2b-06cb6a76e784", "P2P ID");

        sUuidToNameMap.put("17d096e0-ea1f-11e5-9dbc-0002a5d5c51b", "Micro AP Configuration");
        sUuidToNameMap.put("8fe0b1c0-ea32-11e5-a4fc-0002a5d5c51b", "Wifi Infrastructure");
        sUuidToNameMap.put("0e9a6052-722d-4fcf-b8b7-1b9e2c33617d", "Network Layer Status");
        sUuidToNameMap.put("7b74d0f0-c041-4748-a8fb-62cc6422d40b", "Wifi Connection Status");
        sUuidToNameMap.put("b26b9d96-34c8-4fb6-b658-5aa130c78d15", "Ethernet Connection Status");

        sUuidToNameMap.put("aec832f7-7dff-4d6e-9b65-5b5bcf753941", "Setup1 RSA Public Key");
        sUuidToNameMap.put("8cec8341-c2b8-4744-b491-6826c665f187", "Setup1 Network Configuration");
        sUuidToNameMap.put("d87a143d-16f7-4c20-9b73-2e24a8dfbcac", "Setup1 Printer Properties");
        sUuidToNameMap.put("c4be737a-c1ed-44a4-b115-b28bddba8f45", "Setup1 Connection Status");

        sUuidToNameMap.put("19065dfb-dd4d-47d4-95ca-3fe870e2a193", "Setup2 Signed Public Key");
        sUuidToNameMap.put("776f71f0-91aa-4aaf-8d02-c577a378a301", "Setup2 Printer Wireless Configuration");
        sUuidToNameMap.put("4a21865e-6316-4117-98a1-caabe26e49c8", "Setup2 Printer Properties (Ex)");
        sUuidToNameMap.put("f5fe7b6c-555b-4627-befe-914af6894519", "Setup2 Connection State");

        sUuidToNameMap.put("e3e03e12-b51a-4834-836a-916a34e4bc36", "DNS_SD_Domain_Name");

        // Two different UUID pairs share the names Scan Control Point and Wi-Fi Scan Result, so a
        // display name does not identify a single UUID.
        sUuidToNameMap.put("1c7cfacb-7818-c09c-9345-04602070e0cc", "Scan Control Point");
        sUuidToNameMap.put("ddbb8ffd-d1b6-bbb5-0f47-87a23630038b", "Wi-Fi Scan Result");

        sUuidToNameMap.put("562c4b55-087b-4692-b024-4b745c32c95c", "Scan Control Point");
        sUuidToNameMap.put("4b804997-afb9-4b27-8155-0c320482076a", "Wi-Fi Scan Result");
        sUuidToNameMap.put("2ef1d671-3628-4879-be74-7d0d9bd31f20", "Wi-Fi Scan State");

        // Each constant adds one entry keyed by its code. Codes are distinct within each enum, so
        // no put overwrites another and both SparseArrays hold exactly one entry per constant.
        for (WifiConnectionState status : WifiConnectionState.values()) {

            sConnStateCodeToDescMap.put(status.code, status.desc);
        }

        for (BleConfigStatus status : BleConfigStatus.getAll()) {

            sErrorCodeToDescMap.put(status.code, status.desc);
        }

        Collections.unmodifiableMap(new HpServiceParcelUuidMap());
    }

    @NonNull
    public static String getConnectionStateDescription(@Nullable Integer state) {
        if (state == null) {
            return "Unrecognized Code: null";
        }
        String value = sConnStateCodeToDescMap.get(state);
        return value != null ? value : "Unrecognized Code: " + state;
    }

    @NonNull
    public static String getErrorCodeDescription(@Nullable Integer errorCode) {
        if (errorCode == null) {
            return "Unrecognized Error Code: null";
        }
        String value = sErrorCodeToDescMap.get(errorCode);
        return value != null ? value : "Unrecognized Error Code: " + errorCode;
    }

    /**
     * Connection states with codes 0 to 90 in steps of ten; each desc becomes the value stored in
     * sConnStateCodeToDescMap for that code.
     */
    public enum WifiConnectionState {
        UNKNOWN("Connection: Unknown", 0),
        DISABLED("Connection: Disabled", 10),
        OFF("Connection: OFF", 20),
        NOT_CONFIGURED("Connection: Not Configured", 30),
        DISCONNECTED("Connection: Disconnected", 40),
        ASSOCIATING("Connection: Associating", 50),
        ACQUIRING_ADDRESS("Connection: Acquiring Address", 60),
        CONNECTED_LOCAL("Connection: Connected Local", 70),
        CONNECTED("Connection: Connected", 80),
        CONNECTED_INTERNET("Connection: Connected Internet", 90),
        ;

        private static final WifiConnectionState[] VALUES = WifiConnectionState.values();

        @NonNull
        public final String desc;
        public final int code;

        WifiConnectionState(@NonNull String desc, int code) {
            this.desc = desc;
            this.code = code;
        }
    }

    @Keep
    public enum BleConfigStatus {
        STATUS_WS_SERVICE_DISABLED("Service Disabled", 0),
        STATUS_WS_INITIALIZED("Initial State", 1),
        STATUS_WS_RUNNING("Connection In Progress", 2),
        STATUS_WS_SUCCESS("Success State", 3),
        STATUS_WS_WAIT_FOR_USER_INPUT("Waiting For User Confirmation", 4),
        STATUS_WS_PRE_CONNECTION_CHECK("Looking for network", 5),
        STATUS_WS_REQUEST_ACCEPTED("Network Configuration Accepted", 6),
        STATUS_FW_ERROR("Internal FW Error", -1),
        STATUS_UNSUPPORTED_NETWORK_ERROR("Unsupported Network Type", -2),
        STATUS_INCORRECT_PASSWORD_ERROR("Incorrect Password", -3),
        STATUS_NO_PASSWORD_PROVIDED_ERROR("No Password Provided", -4),
        STATUS_NETWORK_NOT_FOUND_ERROR("Network Not Found", -5),
        STATUS_CONFIG_ERROR("Config Parse Error", -6),
        STATUS_DECRYPTION_ERROR("Decryption Error", -7),
        STATUS_PASSPHRASE_TOO_SHORT_ERROR("Passphrase too short", -8),
        STATUS_TIMEOUT_ERROR("Timeout Error", -9),
        STATUS_USER_CONFIRMATION_ERROR("User Confirmation Error", -10),
        STATUS_INCORRECT_PIN_ERROR("Pin Error", -11),
        STATUS_SESSION_BLOCKED("Session Blocked", -12),
        STATUS_FRONT_PANEL_CANCEL("Front Panel Cancel", -13),
        STATUS_NETWORK_802_1_NOT_SUPPORTED("Network 802.1 Not Supported", -14),
        STATUS_NETWORK_802_1_NO_CONFIGURABLE("Network 802.1 Not Configurable", -15),
        STATUS_NETWORK_WPA3_NOT_SUPPORTED("Network WPA3 Not Supported", -16),
        STATUS_NETWORK_UNKNOWN_SECURITY_TYPE("Network Unknown Security Type", -17),
        STATUS_UNKNOWN_CODE("Unknown", 1000),
        //printer issues
        PRINTER_PRE_CONFIGURE_INSUFFICIENT_INPUT_INFO("Configure insufficient input info", -101),
        PRINTER_BLE_CONNECTION_IS_ALREADY_ESTABLISHED("Ble Connection is already established", -102),
        PRINTER_ALREADY_ON_SSID("Printer is already on ssid", -103),
        SECURE_INVALID_POSTCARD("Secure invalid postcard", -104),
        PRINTER_CONFIGURE_ENCRYPTION_ISSUE_SET("Configure encryption issue set", -105),
        SECURE_PUBLIC_KEY_READ_ISSUE("Secure public key read issue", -106),
        PRINTER_CONFIGURE_FAILED_READ_ISSUE("Configure failed read issue", -107),
        PRINTER_IS_NOT_SUPPORTED_ERROR("Printer is not supported", -109),
        PRINTER_BLE_CONNECTED_FAILED("Printer ble connection failed", -110),
        ;

        private static final BleConfigStatus[] VALUES = BleConfigStatus.values();

        @NonNull
        public static final BleConfigStatusFinder Companion = new BleConfigStatusFinder();

        @NonNull
        public final String desc;
        public final int code;

        public static final class BleConfigStatusFinder {

            public BleConfigStatusFinder() {
            }

            /**
             * Linear scan of getAll() that unboxes code on every comparison, which is why null is
             * caught first. Because codes are unique, the first match is the only one. For
             * example, -102 returns PRINTER_BLE_CONNECTION_IS_ALREADY_ESTABLISHED, and 7 returns
             * STATUS_UNKNOWN_CODE.
             */
            public BleConfigStatus findByCodeValue(Integer code) {
                if (code == null) {
                    return STATUS_UNKNOWN_CODE;
                }
                for (BleConfigStatus status : BleConfigStatus.getAll()) {
                    if (status.code == code) {
                        return status;
                    }
                }
                return STATUS_UNKNOWN_CODE;
            }
        }

        BleConfigStatus(@NonNull String desc, int code) {
            this.desc = desc;
            this.code = code;
        }

        /**
         * Hands out the one cached values() array rather than a copy, so a write into it would be
         * seen by findByCode and by every later getAll caller.
         */
        public static BleConfigStatus[] getAll() {
            return VALUES;
        }

        @NonNull
        public static BleConfigStatus findByCode(@Nullable Integer code) {
            return Companion.findByCodeValue(code);
        }
    }
}
