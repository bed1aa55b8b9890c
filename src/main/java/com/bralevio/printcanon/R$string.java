/*
 * Holds the integer identifiers of the module's string resources as static fields, which the
 * static block sets at class load. Other code passes a field to Context.getString to get a
 * message. For example, discovery uses printcanon_error_wifi_not_connected to report that there is
 * no Wi‑Fi connection info. The values fall into two runs of consecutive numbers: the n-prefixed
 * names, then the printcanon_ names. Within each run, the numbers follow the order the fields are
 * declared.
 */
package com.bralevio.printcanon;

/**
 * The class is final with only static members, so it works as a lookup of identifiers, not as an
 * object.
 */
public final class R$string {
    /**
     * These fields are not final, so they are not compile-time constants. They cannot be switch
     * case labels, and they read 0 until the static block has run.
     */
    public static int n17_25_error_disconnect_cellular_data_search;
    public static int n70_7_printersettings_print;
    public static int n7_12_copies;
    public static int n7_14_copies_copy;
    public static int n7_25_color_mode_print;
    public static int n7_26_duplex_print;
    public static int n7_31_auto_image_adjustments;
    public static int n7_31_margin_minus;
    public static int n7_32_sharpness;
    public static int n7_7_size;
    public static int n7_8_media;
    public static int n7_9_border;
    public static int printcanon_device_cover_open;
    public static int printcanon_device_error_prefix;
    public static int printcanon_duplex_complete_one_change_two;
    public static int printcanon_duplex_complete_one_change_two_igore_end;
    public static int printcanon_error_cannot_read_printer_info;
    public static int printcanon_error_connection_interrupted;
    public static int printcanon_error_document_parse_failed;
    public static int printcanon_error_encrypted_document;
    public static int printcanon_error_job_config_failed;
    public static int printcanon_error_job_start_failed;
    public static int printcanon_error_open_port_9100_failed;
    public static int printcanon_error_printer_config_failed;
    public static int printcanon_error_signal_interrupted;
    public static int printcanon_error_unsupported_document_type;
    public static int printcanon_error_wifi_not_connected;
    public static int printcanon_job_state_cancel;
    public static int printcanon_job_state_check_paper_out;
    public static int printcanon_job_state_complete;
    public static int printcanon_not_supported;
    public static int printcanon_paper_jam;
    public static int printcanon_paper_out;
    public static int printcanon_printer_busy;
    public static int printcanon_provision_error_already_provisioning;
    public static int printcanon_provision_error_already_querying_wifi;
    public static int printcanon_provision_error_already_searching;
    public static int printcanon_provision_error_check_result;
    public static int printcanon_provision_error_check_timeout;
    public static int printcanon_provision_error_password;
    public static int printcanon_provision_error_unsupported_device;
    public static int printcanon_provision_state_command_sent_verifying;
    public static int printcanon_provision_state_provisioning;
    public static int printcanon_provision_switch_wifi;

    /**
     * The private constructor stops the holder from being created.
     */
    private R$string() {
    }

    static {
        // The first run starts here at 2131952109 and rises by one per field up to n7_9_border.
        R$string.n17_25_error_disconnect_cellular_data_search = 2131952109;
        R$string.n70_7_printersettings_print = 2131952110;
        R$string.n7_12_copies = 2131952111;
        R$string.n7_14_copies_copy = 2131952112;
        R$string.n7_25_color_mode_print = 2131952113;
        R$string.n7_26_duplex_print = 2131952114;
        R$string.n7_31_auto_image_adjustments = 2131952115;
        R$string.n7_31_margin_minus = 2131952116;
        R$string.n7_32_sharpness = 2131952117;
        R$string.n7_7_size = 2131952118;
        R$string.n7_8_media = 2131952119;
        R$string.n7_9_border = 2131952120;
        // There is a jump here: the value goes from 2131952120 on the line above to 2131952154.
        // The printcanon_ names form their own consecutive run from this point.
        R$string.printcanon_device_cover_open = 2131952154;
        R$string.printcanon_device_error_prefix = 2131952155;
        R$string.printcanon_duplex_complete_one_change_two = 2131952156;
        R$string.printcanon_duplex_complete_one_change_two_igore_end = 2131952157;
        R$string.printcanon_error_cannot_read_printer_info = 2131952158;
        R$string.printcanon_error_connection_interrupted = 2131952159;
        R$string.printcanon_error_document_parse_failed = 2131952160;
        R$string.printcanon_error_encrypted_document = 2131952161;
        R$string.printcanon_error_job_config_failed = 2131952162;
        R$string.printcanon_error_job_start_failed = 2131952163;
        // The error names form one block of neighbouring values, which lets callers build an error
        // message by choosing a field, not a number.
        R$string.printcanon_error_open_port_9100_failed = 2131952164;
        R$string.printcanon_error_printer_config_failed = 2131952165;
        R$string.printcanon_error_signal_interrupted = 2131952166;
        R$string.printcanon_error_unsupported_document_type = 2131952167;
        // Discovery reads this field when the broadcast address lookup returns null, and wraps the
        // text in a PrintException with ErrorCode.WIFI_NOT_CONNECTED.
        R$string.printcanon_error_wifi_not_connected = 2131952168;
        R$string.printcanon_job_state_cancel = 2131952169;
        R$string.printcanon_job_state_check_paper_out = 2131952170;
        R$string.printcanon_job_state_complete = 2131952171;
        R$string.printcanon_not_supported = 2131952172;
        R$string.printcanon_paper_jam = 2131952173;
        R$string.printcanon_paper_out = 2131952174;
        R$string.printcanon_printer_busy = 2131952175;
        R$string.printcanon_provision_error_already_provisioning = 2131952176;
        R$string.printcanon_provision_error_already_querying_wifi = 2131952177;
        R$string.printcanon_provision_error_already_searching = 2131952178;
        R$string.printcanon_provision_error_check_result = 2131952179;
        R$string.printcanon_provision_error_check_timeout = 2131952180;
        R$string.printcanon_provision_error_password = 2131952181;
        R$string.printcanon_provision_error_unsupported_device = 2131952182;
        R$string.printcanon_provision_state_command_sent_verifying = 2131952183;
        R$string.printcanon_provision_state_provisioning = 2131952184;
        // This is the last value of the second run, at 2131952185, one above the
        // provisioning-state entry before it.
        R$string.printcanon_provision_switch_wifi = 2131952185;
    }
}
