/*
 * Maps each string resource name to the int id that Android resource lookups such as
 * Context.getString or TextView.setText accept, so callers pass R$string.name instead of a bare
 * number. The class holds only static int fields and a private constructor, so it is used purely
 * through its static members and carries no instance state. No method reads or links the fields;
 * each is an independent lookup key. The fields are public and not final, so their values are read
 * at run time rather than folded into callers as constants, and none can serve as a case label in
 * a switch statement.
 */
package com.dalbelia.cameramodule;

public final class R$string {
    /**
     * The constructor is private so the table is never instantiated; every field is static, so an
     * instance would carry nothing.
     */
    private R$string() {
    }

    /**
     * Every field is public static and not final, so any code can assign a new value and every
     * later reader sees it, and nothing here guards against that. Pass these ids to resource
     * lookups as they are; an int that matches no entry makes Resources.getString throw
     * Resources.NotFoundException.
     */
    public static int abc_action_bar_home_description = 2131951616;

    /**
     * Values rise by one as the names rise in character order within a run:
     * abc_action_bar_home_description is 2131951616 and abc_action_bar_up_description is
     * 2131951617, since 'h' sorts before 'u'.
     */
    public static int abc_action_bar_up_description = 2131951617;

    public static int abc_action_menu_overflow_description = 2131951618;

    public static int abc_action_mode_done = 2131951619;

    public static int abc_activity_chooser_view_see_all = 2131951620;

    public static int abc_activitychooserview_choose_application = 2131951621;

    public static int abc_capital_off = 2131951622;

    public static int abc_capital_on = 2131951623;

    public static int abc_menu_alt_shortcut_label = 2131951624;

    public static int abc_menu_ctrl_shortcut_label = 2131951625;

    public static int abc_menu_delete_shortcut_label = 2131951626;

    public static int abc_menu_enter_shortcut_label = 2131951627;

    public static int abc_menu_function_shortcut_label = 2131951628;

    public static int abc_menu_meta_shortcut_label = 2131951629;

    public static int abc_menu_shift_shortcut_label = 2131951630;

    public static int abc_menu_space_shortcut_label = 2131951631;

    public static int abc_menu_sym_shortcut_label = 2131951632;

    public static int abc_prepend_shortcut_label = 2131951633;

    public static int abc_search_hint = 2131951634;

    public static int abc_searchview_description_clear = 2131951635;

    public static int abc_searchview_description_query = 2131951636;

    public static int abc_searchview_description_search = 2131951637;

    public static int abc_searchview_description_submit = 2131951638;

    public static int abc_searchview_description_voice = 2131951639;

    public static int abc_shareactionprovider_share_with = 2131951640;

    public static int abc_shareactionprovider_share_with_application = 2131951641;

    public static int abc_toolbar_collapse_description = 2131951642;

    /**
     * Values are distinct but not contiguous across the whole table. The previous field is
     * 2131951642 and this one is 2131951714, a step of 72. Code that reaches the next string with
     * id + 1 lands on 2131951643, which is no field here, so always name the field.
     */
    public static int android_animations_lib_name = 2131951714;

    public static int app_name = 2131951718;

    public static int appbar_scrolling_view_behavior = 2131951722;

    /**
     * The basepopup_ entries take the consecutive ids 2131951724 through 2131951733, ten values in
     * the alphabetical order of their suffixes.
     */
    public static int basepopup_error_decorview = 2131951724;

    public static int basepopup_error_destroyed = 2131951725;

    public static int basepopup_error_non_act_context = 2131951726;

    public static int basepopup_error_thread = 2131951727;

    public static int basepopup_has_been_shown = 2131951728;

    public static int basepopup_host = 2131951729;

    public static int basepopup_host_destroyed = 2131951730;

    public static int basepopup_shown_successful = 2131951731;

    public static int basepopup_window_not_prepare = 2131951732;

    public static int basepopup_window_prepared = 2131951733;

    public static int bottom_sheet_behavior = 2131951734;

    /**
     * The brvah_ entries run 2131951745 to 2131951748 in character order: "load_complete",
     * "load_end" and "load_failed" precede "loading" because '_' (95) sorts before 'i' (105).
     */
    public static int brvah_load_complete = 2131951745;

    public static int brvah_load_end = 2131951746;

    public static int brvah_load_failed = 2131951747;

    public static int brvah_loading = 2131951748;

    /**
     * The call_notification_ entries take the seven consecutive ids 2131951749 through 2131951755.
     */
    public static int call_notification_answer_action = 2131951749;

    public static int call_notification_answer_video_action = 2131951750;

    public static int call_notification_decline_action = 2131951751;

    public static int call_notification_hang_up_action = 2131951752;

    public static int call_notification_incoming_text = 2131951753;

    public static int call_notification_ongoing_text = 2131951754;

    public static int call_notification_screening_text = 2131951755;

    public static int character_counter_content_description = 2131951758;

    /**
     * The gap of two after character_counter_content_description (2131951758) shows again that
     * neighbouring fields need not differ by exactly one.
     */
    public static int character_counter_pattern = 2131951760;

    public static int fab_transformation_scrim_behavior = 2131951824;

    public static int fab_transformation_sheet_behavior = 2131951825;

    public static int hide_bottom_view_on_scroll_behavior = 2131951856;

    /**
     * hpBleNetSet (2131951886) precedes every hp_ble_ field because ordering goes by character
     * code: uppercase 'B' is 66 and '_' is 95, so "hpB" sorts before "hp_".
     */
    public static int hpBleNetSet = 2131951886;

    /**
     * The hp_ble_ entries form one unbroken run of 49 ids, 2131951887 through 2131951935. Every
     * field in the run has its own value, so these ids can serve as map keys or message codes
     * without collision.
     */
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

    public static int hp_ble_bluetooth_disabled = 2131951901;

    public static int hp_ble_cannot_get_signed_data = 2131951902;

    public static int hp_ble_cannot_listen_printer_state = 2131951903;

    public static int hp_ble_cannot_listen_provision_result = 2131951904;

    public static int hp_ble_cannot_listen_scan_result = 2131951905;

    public static int hp_ble_cannot_start_scan = 2131951906;

    public static int hp_ble_config_accepted = 2131951907;

    public static int hp_ble_connect_failed = 2131951908;

    public static int hp_ble_failed_to_get_printer_state = 2131951909;

    public static int hp_ble_finding_device = 2131951910;

    public static int hp_ble_looking_for_network = 2131951911;

    public static int hp_ble_password_incorrect = 2131951912;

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

    public static int hp_ble_unknown_error = 2131951926;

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
     * loading (2131951989) falls between the hp_ble_ and mtrl_ entries because the table is
     * ordered by full name, not by prefix or feature.
     */
    public static int loading = 2131951989;

    public static int mtrl_chip_close_icon_content_description = 2131952053;

    /**
     * The n-prefixed names sort character by character, not numerically.
     * n17_25_error_disconnect_cellular_data_search (2131952109) precedes
     * n70_7_printersettings_print (2131952110) because '1' sorts before '7'.
     */
    public static int n17_25_error_disconnect_cellular_data_search = 2131952109;

    public static int n70_7_printersettings_print = 2131952110;

    /**
     * For the same reason n7_12_copies (2131952111) comes before n7_7_size (2131952118) and
     * n7_9_border (2131952120): at the fourth character '1' is smaller than '7' and '9'. Do not
     * read the numbers inside these names as an order of ids.
     */
    public static int n7_12_copies = 2131952111;

    public static int n7_14_copies_copy = 2131952112;

    public static int n7_25_color_mode_print = 2131952113;

    public static int n7_26_duplex_print = 2131952114;

    public static int n7_31_auto_image_adjustments = 2131952115;

    public static int n7_31_margin_minus = 2131952116;

    public static int n7_32_sharpness = 2131952117;

    public static int n7_7_size = 2131952118;

    public static int n7_8_media = 2131952119;

    public static int n7_9_border = 2131952120;

    public static int password_toggle_content_description = 2131952128;

    public static int path_password_eye = 2131952129;

    public static int path_password_eye_mask_strike_through = 2131952130;

    public static int path_password_eye_mask_visible = 2131952131;

    public static int path_password_strike_through = 2131952132;

    /**
     * The printcanon_ entries form a consecutive run of 32 ids, 2131952154 through 2131952185,
     * ending just before the printsupport_ run.
     */
    public static int printcanon_device_cover_open = 2131952154;

    public static int printcanon_device_error_prefix = 2131952155;

    public static int printcanon_duplex_complete_one_change_two = 2131952156;

    /**
     * This field and printsupport_duplex_complete_one_change_two_igore_end are separate ids
     * (2131952157 and 2131952220). Passing one where the other is meant still resolves without
     * error, so a mix-up shows only in the text the user sees.
     */
    public static int printcanon_duplex_complete_one_change_two_igore_end = 2131952157;

    public static int printcanon_error_cannot_read_printer_info = 2131952158;

    public static int printcanon_error_connection_interrupted = 2131952159;

    public static int printcanon_error_document_parse_failed = 2131952160;

    public static int printcanon_error_encrypted_document = 2131952161;

    public static int printcanon_error_job_config_failed = 2131952162;

    public static int printcanon_error_job_start_failed = 2131952163;

    public static int printcanon_error_open_port_9100_failed = 2131952164;

    public static int printcanon_error_printer_config_failed = 2131952165;

    public static int printcanon_error_signal_interrupted = 2131952166;

    public static int printcanon_error_unsupported_document_type = 2131952167;

    public static int printcanon_error_wifi_not_connected = 2131952168;

    /**
     * The printcanon_job_state_ entries sort as cancel, check_paper_out, complete, taking
     * 2131952169 through 2131952171.
     */
    public static int printcanon_job_state_cancel = 2131952169;

    public static int printcanon_job_state_check_paper_out = 2131952170;

    public static int printcanon_job_state_complete = 2131952171;

    public static int printcanon_not_supported = 2131952172;

    public static int printcanon_paper_jam = 2131952173;

    public static int printcanon_paper_out = 2131952174;

    public static int printcanon_printer_busy = 2131952175;

    public static int printcanon_provision_error_already_provisioning = 2131952176;

    public static int printcanon_provision_error_already_querying_wifi = 2131952177;

    public static int printcanon_provision_error_already_searching = 2131952178;

    public static int printcanon_provision_error_check_result = 2131952179;

    public static int printcanon_provision_error_check_timeout = 2131952180;

    public static int printcanon_provision_error_password = 2131952181;

    public static int printcanon_provision_error_unsupported_device = 2131952182;

    public static int printcanon_provision_state_command_sent_verifying = 2131952183;

    public static int printcanon_provision_state_provisioning = 2131952184;

    public static int printcanon_provision_switch_wifi = 2131952185;

    /**
     * The printsupport_ entries form the largest consecutive run here, 267 ids from 2131952186
     * through 2131952452.
     */
    public static int printsupport_add_new_device = 2131952186;

    public static int printsupport_all_pages = 2131952187;

    public static int printsupport_already_printed = 2131952188;

    public static int printsupport_bind_success = 2131952189;

    public static int printsupport_bluetooth_permission_denied_skip = 2131952190;

    public static int printsupport_bound_device_title = 2131952191;

    public static int printsupport_cancel = 2131952192;

    public static int printsupport_cancel_print = 2131952193;

    public static int printsupport_cancel_provision = 2131952194;

    public static int printsupport_cancel_task = 2131952195;

    public static int printsupport_cancel_task_confirm_message = 2131952196;

    public static int printsupport_cancel_task_confirm_title = 2131952197;

    public static int printsupport_cannot_decode_image = 2131952198;

    public static int printsupport_cannot_get_page_size = 2131952199;

    public static int printsupport_cannot_open_document = 2131952200;

    public static int printsupport_canon_error_initialized = 2131952201;

    public static int printsupport_checking_status = 2131952202;

    public static int printsupport_completed_page_count = 2131952203;

    public static int printsupport_completed_pages = 2131952204;

    public static int printsupport_confirm = 2131952205;

    public static int printsupport_conflict_confirm_message = 2131952206;

    public static int printsupport_conflict_duplex_borderless = 2131952207;

    public static int printsupport_conflict_duplex_media = 2131952208;

    public static int printsupport_conflict_duplex_paper = 2131952209;

    public static int printsupport_continue = 2131952210;

    public static int printsupport_continue_print = 2131952211;

    public static int printsupport_continue_wait = 2131952212;

    public static int printsupport_copies = 2131952213;

    public static int printsupport_create_cache_dir_failed = 2131952214;

    public static int printsupport_current_using = 2131952215;

    public static int printsupport_custom = 2131952216;

    public static int printsupport_device_not_supported = 2131952217;

    public static int printsupport_driver_not_supported = 2131952218;

    public static int printsupport_duplex_complete_one_change_two = 2131952219;

    public static int printsupport_duplex_complete_one_change_two_igore_end = 2131952220;

    public static int printsupport_duplex_manual = 2131952221;

    public static int printsupport_duplex_manual_even = 2131952222;

    public static int printsupport_duplex_manual_odd = 2131952223;

    public static int printsupport_encrypted_network = 2131952224;

    public static int printsupport_engine_scan_error = 2131952225;

    public static int printsupport_error_with_message = 2131952226;

    public static int printsupport_file_info_title = 2131952227;

    public static int printsupport_finding_provision_device = 2131952228;

    public static int printsupport_found_printers_select = 2131952229;

    public static int printsupport_found_provision_device = 2131952230;

    public static int printsupport_found_provision_wifi = 2131952231;

    public static int printsupport_from_label = 2131952232;

    public static int printsupport_has_interrupted_task_hint = 2131952233;

    public static int printsupport_interrupted_task_progress = 2131952234;

    public static int printsupport_interrupted_task_title = 2131952235;

    public static int printsupport_intervention_resolved = 2131952236;

    public static int printsupport_ipp_error_code = 2131952237;

    public static int printsupport_job_canceled = 2131952238;

    public static int printsupport_job_started = 2131952239;

    public static int printsupport_jpeg_encode_failed = 2131952240;

    public static int printsupport_kit_not_bind = 2131952241;

    public static int printsupport_kit_not_initialized = 2131952242;

    public static int printsupport_kit_not_verify = 2131952243;

    public static int printsupport_lost_printer_contact = 2131952244;

    public static int printsupport_max_dimension_invalid = 2131952245;

    public static int printsupport_no_bound_devices_hint = 2131952246;

    public static int printsupport_no_provision_device = 2131952247;

    public static int printsupport_no_raw_endpoint = 2131952248;

    public static int printsupport_no_uri = 2131952249;

    public static int printsupport_not_bound_device = 2131952250;

    public static int printsupport_not_connect_wifi = 2131952251;

    public static int printsupport_not_declared = 2131952252;

    public static int printsupport_not_started = 2131952253;

    public static int printsupport_not_support_find = 2131952254;

    public static int printsupport_ok = 2131952255;

    public static int printsupport_open_network = 2131952256;

    public static int printsupport_order = 2131952257;

    public static int printsupport_order_normal = 2131952258;

    public static int printsupport_order_reverse = 2131952259;

    public static int printsupport_page_range_hint = 2131952260;

    /**
     * The printsupport_param_ entries occupy 2131952261 through 2131952307. Sub-groups such as
     * bin_, media_type_, quality_, scaling_ and source_ sit together only because their names
     * share a prefix, not because the ids encode a group.
     */
    public static int printsupport_param_bin_bottom = 2131952261;

    public static int printsupport_param_bin_face_down = 2131952262;

    public static int printsupport_param_bin_face_up = 2131952263;

    public static int printsupport_param_bin_side = 2131952264;

    public static int printsupport_param_bin_top = 2131952265;

    public static int printsupport_param_border_bordered = 2131952266;

    public static int printsupport_param_border_borderless = 2131952267;

    public static int printsupport_param_color = 2131952268;

    public static int printsupport_param_color_auto = 2131952269;

    public static int printsupport_param_conflict = 2131952270;

    public static int printsupport_param_conflict_dialog_title = 2131952271;

    public static int printsupport_param_duplex_long_edge = 2131952272;

    public static int printsupport_param_duplex_short_edge = 2131952273;

    public static int printsupport_param_media_type_auto = 2131952274;

    public static int printsupport_param_media_type_cardstock = 2131952275;

    public static int printsupport_param_media_type_coated = 2131952276;

    public static int printsupport_param_media_type_envelope = 2131952277;

    public static int printsupport_param_media_type_labels = 2131952278;

    public static int printsupport_param_media_type_letterhead = 2131952279;

    public static int printsupport_param_media_type_lightweight = 2131952280;

    public static int printsupport_param_media_type_photo = 2131952281;

    public static int printsupport_param_media_type_photo_glossy = 2131952282;

    public static int printsupport_param_media_type_photo_matte = 2131952283;

    public static int printsupport_param_media_type_photo_semi_gloss = 2131952284;

    public static int printsupport_param_media_type_plain = 2131952285;

    public static int printsupport_param_media_type_transparency = 2131952286;

    public static int printsupport_param_mono = 2131952287;

    public static int printsupport_param_output_bin = 2131952288;

    public static int printsupport_param_quality_draft = 2131952289;

    public static int printsupport_param_quality_high = 2131952290;

    public static int printsupport_param_quality_normal = 2131952291;

    public static int printsupport_param_scaling_auto = 2131952292;

    public static int printsupport_param_scaling_autofit = 2131952293;

    public static int printsupport_param_scaling_fill = 2131952294;

    public static int printsupport_param_scaling_fit = 2131952295;

    public static int printsupport_param_scaling_none = 2131952296;

    public static int printsupport_param_simplex = 2131952297;

    public static int printsupport_param_source_alternate = 2131952298;

    public static int printsupport_param_source_auto = 2131952299;

    public static int printsupport_param_source_bottom = 2131952300;

    public static int printsupport_param_source_bypass = 2131952301;

    public static int printsupport_param_source_main = 2131952302;

    public static int printsupport_param_source_manual = 2131952303;

    public static int printsupport_param_source_top = 2131952304;

    /**
     * source_tray1, source_tray2 and source_tray3 take 2131952305, 2131952306 and 2131952307. Here
     * the digit order and the id order agree only because each name differs in a single trailing
     * digit.
     */
    public static int printsupport_param_source_tray1 = 2131952305;

    public static int printsupport_param_source_tray2 = 2131952306;

    public static int printsupport_param_source_tray3 = 2131952307;

    public static int printsupport_password_dialog_hint = 2131952308;

    public static int printsupport_password_dialog_message = 2131952309;

    public static int printsupport_password_dialog_title = 2131952310;

    public static int printsupport_password_empty_hint = 2131952311;

    public static int printsupport_password_error_hint = 2131952312;

    public static int printsupport_password_invalid_retry = 2131952313;

    public static int printsupport_pdf_file_not_exist = 2131952314;

    public static int printsupport_pdf_path_empty = 2131952315;

    public static int printsupport_please_bind_device_hint = 2131952316;

    public static int printsupport_preparing_print = 2131952317;

    public static int printsupport_preview_already_rendering = 2131952318;

    public static int printsupport_preview_failed = 2131952319;

    public static int printsupport_print = 2131952320;

    public static int printsupport_print_again = 2131952321;

    public static int printsupport_print_canceled = 2131952322;

    /**
     * The printsupport_print_code_ ids (2131952323 to 2131952326) are resource ids, not result
     * codes. Any code that turns a numeric result into one of these strings needs its own mapping.
     */
    public static int printsupport_print_code_cancel = 2131952323;

    public static int printsupport_print_code_encrypted_document = 2131952324;

    public static int printsupport_print_code_error_general = 2131952325;

    public static int printsupport_print_code_not_support_document = 2131952326;

    public static int printsupport_print_completed = 2131952327;

    public static int printsupport_print_completed_with_pages = 2131952328;

    public static int printsupport_print_ended = 2131952329;

    public static int printsupport_print_job_null = 2131952330;

    public static int printsupport_print_paused_message = 2131952331;

    public static int printsupport_print_paused_title = 2131952332;

    public static int printsupport_print_preview = 2131952333;

    public static int printsupport_print_range = 2131952334;

    public static int printsupport_print_result_title = 2131952335;

    public static int printsupport_print_resumed = 2131952336;

    public static int printsupport_print_running_in_background = 2131952337;

    public static int printsupport_print_task_aborted = 2131952338;

    public static int printsupport_print_task_cancelled = 2131952339;

    public static int printsupport_print_task_cancelled_error = 2131952340;

    public static int printsupport_print_task_removed = 2131952341;

    public static int printsupport_print_with_selected_device = 2131952342;

    public static int printsupport_printer = 2131952343;

    public static int printsupport_printer_busy = 2131952344;

    public static int printsupport_printer_busy_prompt = 2131952345;

    public static int printsupport_printer_busy_retry = 2131952346;

    public static int printsupport_printer_checking_retry = 2131952347;

    public static int printsupport_printer_document_format_mismatch = 2131952348;

    public static int printsupport_printer_has_error = 2131952349;

    public static int printsupport_printer_info_format = 2131952350;

    public static int printsupport_printer_not_find = 2131952351;

    public static int printsupport_printer_not_job_id = 2131952352;

    public static int printsupport_printer_not_ready = 2131952353;

    public static int printsupport_printer_offline_select_again = 2131952354;

    public static int printsupport_printer_paused_check = 2131952355;

    public static int printsupport_printer_ready = 2131952356;

    public static int printsupport_printer_ready_timeout = 2131952357;

    public static int printsupport_printer_returned_error = 2131952358;

    public static int printsupport_printer_status_checking = 2131952359;

    public static int printsupport_printer_status_query_failed = 2131952360;

    public static int printsupport_printer_stopped = 2131952361;

    public static int printsupport_probe_host_failed = 2131952362;

    public static int printsupport_progress_pages = 2131952363;

    /**
     * The printsupport_provision_code_ entries run from ble_disconnect at 2131952364 to working at
     * 2131952375, twelve consecutive ids.
     */
    public static int printsupport_provision_code_ble_disconnect = 2131952364;

    public static int printsupport_provision_code_ble_permission = 2131952365;

    public static int printsupport_provision_code_check = 2131952366;

    public static int printsupport_provision_code_device = 2131952367;

    public static int printsupport_provision_code_not_ssid = 2131952368;

    public static int printsupport_provision_code_password = 2131952369;

    public static int printsupport_provision_code_send = 2131952370;

    public static int printsupport_provision_code_timeout = 2131952371;

    public static int printsupport_provision_code_unsupported = 2131952372;

    public static int printsupport_provision_code_verifying = 2131952373;

    public static int printsupport_provision_code_wait_auth = 2131952374;

    public static int printsupport_provision_code_working = 2131952375;

    public static int printsupport_provision_step_device = 2131952376;

    public static int printsupport_provision_step_start = 2131952377;

    public static int printsupport_provision_step_wifi = 2131952378;

    public static int printsupport_provision_success_device_address = 2131952379;

    public static int printsupport_provision_to_network = 2131952380;

    public static int printsupport_provision_to_open_network = 2131952381;

    public static int printsupport_query_job_state_failed = 2131952382;

    public static int printsupport_querying_printer_status = 2131952383;

    public static int printsupport_querying_provision_wifi = 2131952384;

    public static int printsupport_range = 2131952385;

    public static int printsupport_range_exceeds_max_page = 2131952386;

    public static int printsupport_range_format_ascending = 2131952387;

    public static int printsupport_range_missing_pages = 2131952388;

    public static int printsupport_range_out_of_bounds = 2131952389;

    public static int printsupport_raw_cancel_no_tracking = 2131952390;

    public static int printsupport_raw_connect_timeout = 2131952391;

    public static int printsupport_raw_connection_closed = 2131952392;

    public static int printsupport_raw_connection_reset = 2131952393;

    public static int printsupport_raw_no_raster_format = 2131952394;

    public static int printsupport_raw_not_connected = 2131952395;

    public static int printsupport_raw_raster_format_unsupported = 2131952396;

    public static int printsupport_raw_requires_pdl = 2131952397;

    public static int printsupport_raw_sent_no_tracking = 2131952398;

    public static int printsupport_raw_task_cancelled = 2131952399;

    public static int printsupport_raw_write_timeout = 2131952400;

    public static int printsupport_ready_to_print = 2131952401;

    /**
     * The printsupport_reason_ entries take the eleven ids 2131952402 through 2131952412. "none"
     * (2131952407) sits between media_jam and offline purely by alphabetical position.
     */
    public static int printsupport_reason_cover_open = 2131952402;

    public static int printsupport_reason_marker_supply_empty = 2131952403;

    public static int printsupport_reason_marker_supply_low = 2131952404;

    public static int printsupport_reason_media_empty = 2131952405;

    public static int printsupport_reason_media_jam = 2131952406;

    public static int printsupport_reason_none = 2131952407;

    public static int printsupport_reason_offline = 2131952408;

    public static int printsupport_reason_other = 2131952409;

    public static int printsupport_reason_output_area_full = 2131952410;

    public static int printsupport_reason_toner_empty = 2131952411;

    public static int printsupport_reason_toner_low = 2131952412;

    public static int printsupport_request_bluetooth_permission = 2131952413;

    public static int printsupport_request_location_permission = 2131952414;

    public static int printsupport_resume_print = 2131952415;

    public static int printsupport_return_to_main = 2131952416;

    public static int printsupport_same_wifi_hint = 2131952417;

    public static int printsupport_scan = 2131952418;

    public static int printsupport_scan_finished_no_printer = 2131952419;

    public static int printsupport_scan_stopped_found = 2131952420;

    public static int printsupport_scanning_printers = 2131952421;

    public static int printsupport_select_params = 2131952422;

    public static int printsupport_select_printer = 2131952423;

    public static int printsupport_select_provision_device = 2131952424;

    public static int printsupport_select_provision_wifi = 2131952425;

    public static int printsupport_send_error = 2131952426;

    public static int printsupport_stage_printing = 2131952427;

    public static int printsupport_start_print = 2131952428;

    public static int printsupport_start_provision = 2131952429;

    /**
     * The printsupport_state_ entries run busy, error, idle, offline, unknown at 2131952430
     * through 2131952434.
     */
    public static int printsupport_state_busy = 2131952430;

    public static int printsupport_state_error = 2131952431;

    public static int printsupport_state_idle = 2131952432;

    public static int printsupport_state_offline = 2131952433;

    public static int printsupport_state_unknown = 2131952434;

    public static int printsupport_stop = 2131952435;

    public static int printsupport_switch_device = 2131952436;

    public static int printsupport_switch_printer_not_allowed_printing = 2131952437;

    public static int printsupport_switch_success = 2131952438;

    public static int printsupport_target_printer_title = 2131952439;

    public static int printsupport_task_cancelled = 2131952440;

    public static int printsupport_task_printing_progress = 2131952441;

    public static int printsupport_thumbnail_output_dir_empty = 2131952442;

    public static int printsupport_thumbnail_write_failed = 2131952443;

    public static int printsupport_to_label = 2131952444;

    public static int printsupport_unknown = 2131952445;

    public static int printsupport_unknown_printer = 2131952446;

    public static int printsupport_unsupported_document_type = 2131952447;

    public static int printsupport_unsupported_file = 2131952448;

    public static int printsupport_uri_syntax_error = 2131952449;

    public static int printsupport_wait_printer_panel_auth = 2131952450;

    public static int printsupport_waiting_intervention = 2131952451;

    public static int printsupport_wifi_password_hint = 2131952452;

    /**
     * search_menu_title (2131952454) follows the last printsupport_ field (2131952452) with a step
     * of two, not one.
     */
    public static int search_menu_title = 2131952454;

    /**
     * status_bar_notification_info_overflow has the largest value in the table, 2131952497.
     * Because the values rise with declaration order, no field holds a larger id.
     */
    public static int status_bar_notification_info_overflow = 2131952497;
}
