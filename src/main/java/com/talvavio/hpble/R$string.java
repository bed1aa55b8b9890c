/*
 * Holds integer string-resource ids as public static, non-final fields. HpProvisionAdapter passes
 * these ids to Context.getString through resolveString to build the messages it hands to
 * provisioning callbacks. The private constructor keeps the class from being instantiated.
 */
package com.talvavio.hpble;

public final class R$string {
    public static int hpBleNetSet = 2131951886;
    public static int hp_ble_act_getting_scan_result = 2131951887;
    public static int hp_ble_act_input_password_hint = 2131951888;
    public static int hp_ble_act_location_permission_needed = 2131951889;
    public static int hp_ble_act_printer_ble_list = 2131951890;
    public static int hp_ble_act_provision_success = 2131951891;
    public static int hp_ble_act_query_services = 2131951892;
    public static int hp_ble_act_query_state = 2131951893;
    public static int hp_ble_act_ready_to_provision = 2131951894;
    public static int hp_ble_act_scan_ble = 2131951895;
    public static int hp_ble_act_scan_wifi = 2131951896;
    public static int hp_ble_act_scanning_wifi_msg = 2131951897;
    public static int hp_ble_act_select_printer_first = 2131951898;
    public static int hp_ble_act_start_provision = 2131951899;
    public static int hp_ble_act_wifi_list = 2131951900;
    /**
     * Reported with ERROR_DEVICE when startBleScan returns 1.
     */
    public static int hp_ble_bluetooth_disabled = 2131951901;
    public static int hp_ble_cannot_get_signed_data = 2131951902;
    public static int hp_ble_cannot_listen_printer_state = 2131951903;
    public static int hp_ble_cannot_listen_provision_result = 2131951904;
    public static int hp_ble_cannot_listen_scan_result = 2131951905;
    public static int hp_ble_cannot_start_scan = 2131951906;
    public static int hp_ble_config_accepted = 2131951907;
    public static int hp_ble_connect_failed = 2131951908;
    public static int hp_ble_failed_to_get_printer_state = 2131951909;
    /**
     * Sent with ERROR_WORKING when a scan is already running and when startBleScan returns -1.
     */
    public static int hp_ble_finding_device = 2131951910;
    public static int hp_ble_looking_for_network = 2131951911;
    public static int hp_ble_password_incorrect = 2131951912;
    /**
     * Reported with ERROR_BLE_PERMISSION when startBleScan returns 3.
     */
    public static int hp_ble_permission_denied = 2131951913;
    public static int hp_ble_printer_internal_error = 2131951914;
    public static int hp_ble_provision_running = 2131951915;
    public static int hp_ble_provisioning = 2131951916;
    public static int hp_ble_querying_wifi = 2131951917;
    public static int hp_ble_scanning_wifi = 2131951918;
    public static int hp_ble_secret_key_empty = 2131951919;
    public static int hp_ble_select_printer_first = 2131951920;
    public static int hp_ble_send_provision_info_failed = 2131951921;
    public static int hp_ble_signed_data_empty = 2131951922;
    public static int hp_ble_signed_data_parse_empty = 2131951923;
    public static int hp_ble_signed_data_parse_error = 2131951924;
    public static int hp_ble_signed_data_zero = 2131951925;
    /**
     * Used when HpInit cannot provide a context, and when a scan error has no message. In the
     * first case resolveString itself returns "", so this text never appears there.
     */
    public static int hp_ble_unknown_error = 2131951926;
    /**
     * Used when supports() rejects a device in queryProvisionNetwork or start, and for any start
     * result not mapped to another message.
     */
    public static int hp_ble_unsupported_device = 2131951927;
    public static int hp_ble_unsupported_network_type = 2131951928;
    public static int hp_ble_wait_user_confirm = 2131951929;
    public static int hp_ble_wifi_disabled = 2131951930;
    public static int hp_ble_wifi_manager_not_available = 2131951931;
    public static int hp_ble_wifi_needs_password = 2131951932;
    public static int hp_ble_wifi_not_found = 2131951933;
    public static int hp_ble_wifi_scan_failed = 2131951934;
    public static int hp_ble_wifi_scan_start_failed = 2131951935;

    /**
     * Private so the class serves only as a holder of constants.
     */
    private R$string() {}
}
