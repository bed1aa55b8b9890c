/*
 * Declares a table of named int values, one per string name, so that other code can refer to a
 * string by field name instead of by raw number. All 441 fields are static, so callers read them
 * through the class and never need an instance. No field reads another, and the class has no
 * methods, so no call order is required and every value is available once the class is loaded. All
 * values share the upper half 0x7f13. They rise in the same order as the field names sort by
 * character code, so neighbouring names usually hold close numbers.
 */
package com.pelmeria.camera;

/**
 * Being final, the class cannot be extended. Apart from the constructor, every member is a static
 * int field, so the class carries no per-instance state.
 */
public final class R$string {
  /**
   * This private constructor is the only one, so no code outside the class can create an instance.
   * All access goes through the static fields.
   */
  private R$string() {}

  /**
   * The first field holds the lowest value, 0x7f130000, which is 2131951616 in decimal. Every
   * later value is this base plus a 16-bit offset. A decimal ID seen in a log can therefore be
   * traced back to a field by subtracting the base: 2131951617 gives offset 1, which is
   * abc_action_bar_up_description on the next field.
   */
  public static int abc_action_bar_home_description = 0x7f130000;

  /**
   * These fields are public and not final, so they are not compile-time constants. A switch
   * statement cannot use them as case labels, and each read fetches the field's current value
   * rather than a number fixed into the caller. Any code with access can also assign a new value,
   * and every later reader then sees it.
   */
  public static int abc_action_bar_up_description = 0x7f130001;

  public static int abc_action_menu_overflow_description = 0x7f130002;

  public static int abc_action_mode_done = 0x7f130003;

  public static int abc_activity_chooser_view_see_all = 0x7f130004;

  public static int abc_activitychooserview_choose_application = 0x7f130005;

  public static int abc_capital_off = 0x7f130006;

  public static int abc_capital_on = 0x7f130007;

  public static int abc_menu_alt_shortcut_label = 0x7f130008;

  public static int abc_menu_ctrl_shortcut_label = 0x7f130009;

  /**
   * The values from 0x7f130000 to 0x7f13001a form an unbroken run of 27 fields. Within that run,
   * counting fields from the top gives the offset directly: this eleventh field holds offset 10,
   * which is 0x0a.
   */
  public static int abc_menu_delete_shortcut_label = 0x7f13000a;

  public static int abc_menu_enter_shortcut_label = 0x7f13000b;

  public static int abc_menu_function_shortcut_label = 0x7f13000c;

  public static int abc_menu_meta_shortcut_label = 0x7f13000d;

  public static int abc_menu_shift_shortcut_label = 0x7f13000e;

  public static int abc_menu_space_shortcut_label = 0x7f13000f;

  public static int abc_menu_sym_shortcut_label = 0x7f130010;

  public static int abc_prepend_shortcut_label = 0x7f130011;

  public static int abc_search_hint = 0x7f130012;

  public static int abc_searchview_description_clear = 0x7f130013;

  public static int abc_searchview_description_query = 0x7f130014;

  public static int abc_searchview_description_search = 0x7f130015;

  public static int abc_searchview_description_submit = 0x7f130016;

  public static int abc_searchview_description_voice = 0x7f130017;

  public static int abc_shareactionprovider_share_with = 0x7f130018;

  public static int abc_shareactionprovider_share_with_application = 0x7f130019;

  public static int abc_toolbar_collapse_description = 0x7f13001a;

  /**
   * The step from 0x7f13001a to 0x7f130062 is 72. No field here holds the offsets 0x1b through
   * 0x61. From this point on, a field's position in the class no longer equals its offset, so a
   * lookup must use the field itself and not arithmetic on a neighbour's value.
   */
  public static int android_animations_lib_name = 0x7f130062;

  /**
   * Offsets 0x63 to 0x65 are skipped before this field, and 0x67 to 0x69 after it, so consecutive
   * names here differ by 4 rather than 1.
   */
  public static int app_name = 0x7f130066;

  /**
   * app_name (0x66) sorts before appbar_scrolling_view_behavior (0x6a) because the underscore,
   * character code 95, sorts below the letter b at 98. This shows that the numeric order follows
   * character-code order, not dictionary order with separators ignored.
   */
  public static int appbar_scrolling_view_behavior = 0x7f13006a;

  /**
   * The ten basepopup_ fields from 0x6c to 0x75 have no gaps, and bottom_sheet_behavior directly
   * after them takes 0x76. This stretch can be read by counting: the fourth basepopup_ field,
   * basepopup_error_thread, is 0x6c + 3 = 0x6f.
   */
  public static int basepopup_error_decorview = 0x7f13006c;

  public static int basepopup_error_destroyed = 0x7f13006d;

  public static int basepopup_error_non_act_context = 0x7f13006e;

  public static int basepopup_error_thread = 0x7f13006f;

  public static int basepopup_has_been_shown = 0x7f130070;

  public static int basepopup_host = 0x7f130071;

  public static int basepopup_host_destroyed = 0x7f130072;

  public static int basepopup_shown_successful = 0x7f130073;

  public static int basepopup_window_not_prepare = 0x7f130074;

  public static int basepopup_window_prepared = 0x7f130075;

  public static int bottom_sheet_behavior = 0x7f130076;

  /**
   * The values jump from 0x76 to 0x81, skipping ten offsets. From 0x81, the brvah_ and
   * call_notification_ fields run unbroken to 0x8b, eleven fields in all.
   */
  public static int brvah_load_complete = 0x7f130081;

  public static int brvah_load_end = 0x7f130082;

  public static int brvah_load_failed = 0x7f130083;

  public static int brvah_loading = 0x7f130084;

  /**
   * The seven call_notification_ fields occupy 0x85 to 0x8b in name order. After the shared
   * answer_ part, a sorts before v, so answer_action (0x85) comes before answer_video_action
   * (0x86).
   */
  public static int call_notification_answer_action = 0x7f130085;

  public static int call_notification_answer_video_action = 0x7f130086;

  public static int call_notification_decline_action = 0x7f130087;

  public static int call_notification_hang_up_action = 0x7f130088;

  public static int call_notification_incoming_text = 0x7f130089;

  public static int call_notification_ongoing_text = 0x7f13008a;

  public static int call_notification_screening_text = 0x7f13008b;

  /**
   * This field takes 0x8e and character_counter_pattern takes 0x90. No field here holds 0x8c, 0x8d
   * or 0x8f, so two names that look adjacent can still differ by 2.
   */
  public static int character_counter_content_description = 0x7f13008e;

  public static int character_counter_pattern = 0x7f130090;

  /**
   * The two fab_transformation_ fields are adjacent at 0xd0 and 0xd1, but they sit 64 above
   * character_counter_pattern at 0x90. Code should rely on the fields themselves and never on the
   * spacing between them.
   */
  public static int fab_transformation_scrim_behavior = 0x7f1300d0;

  public static int fab_transformation_sheet_behavior = 0x7f1300d1;

  /**
   * This value, 0xf0, is 31 above the previous field (0xd1) and 30 below the next one (0x10e).
   */
  public static int hide_bottom_view_on_scroll_behavior = 0x7f1300f0;

  /**
   * hpBleNetSet (0x10e) comes before every hp_ble_ field because uppercase B has character code
   * 66, below the underscore at 95. From here to hp_ble_wifi_scan_start_failed at 0x13f the values
   * run unbroken: 0x13f - 0x10e = 0x31 = 49, so the run holds 50 fields.
   */
  public static int hpBleNetSet = 0x7f13010e;

  /**
   * The fourteen hp_ble_act_ fields, from 0x10f to 0x11c, sort ahead of the other hp_ble_ names.
   * The letter after hp_ble_ is a in each of them, the lowest starting letter used in this group.
   */
  public static int hp_ble_act_getting_scan_result = 0x7f13010f;

  public static int hp_ble_act_input_password_hint = 0x7f130110;

  public static int hp_ble_act_location_permission_needed = 0x7f130111;

  public static int hp_ble_act_printer_ble_list = 0x7f130112;

  public static int hp_ble_act_provision_success = 0x7f130113;

  public static int hp_ble_act_query_services = 0x7f130114;

  public static int hp_ble_act_query_state = 0x7f130115;

  public static int hp_ble_act_ready_to_provision = 0x7f130116;

  public static int hp_ble_act_scan_ble = 0x7f130117;

  public static int hp_ble_act_scan_wifi = 0x7f130118;

  public static int hp_ble_act_scanning_wifi_msg = 0x7f130119;

  public static int hp_ble_act_select_printer_first = 0x7f13011a;

  public static int hp_ble_act_start_provision = 0x7f13011b;

  public static int hp_ble_act_wifi_list = 0x7f13011c;

  public static int hp_ble_bluetooth_disabled = 0x7f13011d;

  public static int hp_ble_cannot_get_signed_data = 0x7f13011e;

  public static int hp_ble_cannot_listen_printer_state = 0x7f13011f;

  public static int hp_ble_cannot_listen_provision_result = 0x7f130120;

  public static int hp_ble_cannot_listen_scan_result = 0x7f130121;

  public static int hp_ble_cannot_start_scan = 0x7f130122;

  public static int hp_ble_config_accepted = 0x7f130123;

  public static int hp_ble_connect_failed = 0x7f130124;

  public static int hp_ble_failed_to_get_printer_state = 0x7f130125;

  public static int hp_ble_finding_device = 0x7f130126;

  public static int hp_ble_looking_for_network = 0x7f130127;

  public static int hp_ble_password_incorrect = 0x7f130128;

  public static int hp_ble_permission_denied = 0x7f130129;

  public static int hp_ble_printer_internal_error = 0x7f13012a;

  public static int hp_ble_provision_running = 0x7f13012b;

  public static int hp_ble_provisioning = 0x7f13012c;

  public static int hp_ble_querying_wifi = 0x7f13012d;

  public static int hp_ble_scanning_wifi = 0x7f13012e;

  public static int hp_ble_secret_key_empty = 0x7f13012f;

  /**
   * hp_ble_select_printer_first (0x130) and hp_ble_act_select_printer_first (0x11a) are distinct
   * fields with different values. Comparing an ID against one of them never matches the other.
   */
  public static int hp_ble_select_printer_first = 0x7f130130;

  public static int hp_ble_send_provision_info_failed = 0x7f130131;

  public static int hp_ble_signed_data_empty = 0x7f130132;

  public static int hp_ble_signed_data_parse_empty = 0x7f130133;

  public static int hp_ble_signed_data_parse_error = 0x7f130134;

  public static int hp_ble_signed_data_zero = 0x7f130135;

  public static int hp_ble_unknown_error = 0x7f130136;

  public static int hp_ble_unsupported_device = 0x7f130137;

  public static int hp_ble_unsupported_network_type = 0x7f130138;

  public static int hp_ble_wait_user_confirm = 0x7f130139;

  public static int hp_ble_wifi_disabled = 0x7f13013a;

  public static int hp_ble_wifi_manager_not_available = 0x7f13013b;

  public static int hp_ble_wifi_needs_password = 0x7f13013c;

  public static int hp_ble_wifi_not_found = 0x7f13013d;

  public static int hp_ble_wifi_scan_failed = 0x7f13013e;

  public static int hp_ble_wifi_scan_start_failed = 0x7f13013f;

  /**
   * loading sits at 0x175, which is 54 above the previous value 0x13f. The next field is 64 higher
   * again, at 0x1b5.
   */
  public static int loading = 0x7f130175;

  public static int mtrl_chip_close_icon_content_description = 0x7f1301b5;

  /**
   * The twelve n-prefixed fields from 0x1ed to 0x1f8 are contiguous and ordered by character code,
   * not by the numbers inside their names. n17_ precedes n70_, and n70_ precedes n7_12_ because
   * the digit 0 (code 48) sorts before the underscore (95).
   */
  public static int n17_25_error_disconnect_cellular_data_search = 0x7f1301ed;

  public static int n70_7_printersettings_print = 0x7f1301ee;

  public static int n7_12_copies = 0x7f1301ef;

  public static int n7_14_copies_copy = 0x7f1301f0;

  public static int n7_25_color_mode_print = 0x7f1301f1;

  public static int n7_26_duplex_print = 0x7f1301f2;

  public static int n7_31_auto_image_adjustments = 0x7f1301f3;

  public static int n7_31_margin_minus = 0x7f1301f4;

  public static int n7_32_sharpness = 0x7f1301f5;

  /**
   * By the same character ordering, n7_32_sharpness (0x1f5) comes before this field. n7_7_size,
   * n7_8_media and n7_9_border take the last three values of the run, 0x1f6 to 0x1f8, after every
   * n7_ name that starts with two digits.
   */
  public static int n7_7_size = 0x7f1301f6;

  public static int n7_8_media = 0x7f1301f7;

  public static int n7_9_border = 0x7f1301f8;

  /**
   * A step of eight follows 0x1f8. From this field at 0x200, the password_, path_password_ and
   * permission_ fields run without a break to 0x212, nineteen fields in all.
   */
  public static int password_toggle_content_description = 0x7f130200;

  public static int path_password_eye = 0x7f130201;

  public static int path_password_eye_mask_strike_through = 0x7f130202;

  public static int path_password_eye_mask_visible = 0x7f130203;

  public static int path_password_strike_through = 0x7f130204;

  public static int permission_audio = 0x7f130205;

  public static int permission_audio_storage = 0x7f130206;

  /**
   * permission_camra (0x207) and permission_camra_storage (0x208) are separate from
   * permission_name_camera (0x20a). An ID check against any one of them never matches the others.
   */
  public static int permission_camra = 0x7f130207;

  public static int permission_camra_storage = 0x7f130208;

  /**
   * The nine permission_name_ fields hold 0x209 to 0x211. They sit between
   * permission_camra_storage and permission_storage because n sorts between c and s.
   */
  public static int permission_name_calendar = 0x7f130209;

  public static int permission_name_camera = 0x7f13020a;

  public static int permission_name_contacts = 0x7f13020b;

  public static int permission_name_location = 0x7f13020c;

  public static int permission_name_microphone = 0x7f13020d;

  public static int permission_name_phone = 0x7f13020e;

  public static int permission_name_sensors = 0x7f13020f;

  public static int permission_name_sms = 0x7f130210;

  public static int permission_name_storage = 0x7f130211;

  public static int permission_storage = 0x7f130212;

  /**
   * This field, at 0x21a, starts the longest unbroken run in the class. The run continues through
   * printsupport_wifi_password_hint at 0x344: 0x344 - 0x21a = 0x12a = 298, so it holds 299 fields.
   * The first 32 of them carry the printcanon_ prefix and span 0x21a to 0x239.
   */
  public static int printcanon_device_cover_open = 0x7f13021a;

  public static int printcanon_device_error_prefix = 0x7f13021b;

  /**
   * This field (0x21c) and the _igore_end field after it (0x21d) are neighbours because the
   * shorter name is a prefix of the longer, and a prefix always sorts first.
   */
  public static int printcanon_duplex_complete_one_change_two = 0x7f13021c;

  public static int printcanon_duplex_complete_one_change_two_igore_end = 0x7f13021d;

  public static int printcanon_error_cannot_read_printer_info = 0x7f13021e;

  public static int printcanon_error_connection_interrupted = 0x7f13021f;

  public static int printcanon_error_document_parse_failed = 0x7f130220;

  public static int printcanon_error_encrypted_document = 0x7f130221;

  public static int printcanon_error_job_config_failed = 0x7f130222;

  public static int printcanon_error_job_start_failed = 0x7f130223;

  public static int printcanon_error_open_port_9100_failed = 0x7f130224;

  public static int printcanon_error_printer_config_failed = 0x7f130225;

  public static int printcanon_error_signal_interrupted = 0x7f130226;

  public static int printcanon_error_unsupported_document_type = 0x7f130227;

  public static int printcanon_error_wifi_not_connected = 0x7f130228;

  /**
   * The three printcanon_job_state_ fields take 0x229 to 0x22b. Below them, printcanon_paper_jam
   * (0x22d) comes before printcanon_paper_out (0x22e) because j sorts before o.
   */
  public static int printcanon_job_state_cancel = 0x7f130229;

  public static int printcanon_job_state_check_paper_out = 0x7f13022a;

  public static int printcanon_job_state_complete = 0x7f13022b;

  public static int printcanon_not_supported = 0x7f13022c;

  public static int printcanon_paper_jam = 0x7f13022d;

  public static int printcanon_paper_out = 0x7f13022e;

  public static int printcanon_printer_busy = 0x7f13022f;

  /**
   * The seven printcanon_provision_error_ fields run from 0x230 to 0x236. The two
   * printcanon_provision_state_ fields follow at 0x237 and 0x238, since e sorts before s.
   */
  public static int printcanon_provision_error_already_provisioning = 0x7f130230;

  public static int printcanon_provision_error_already_querying_wifi = 0x7f130231;

  public static int printcanon_provision_error_already_searching = 0x7f130232;

  public static int printcanon_provision_error_check_result = 0x7f130233;

  public static int printcanon_provision_error_check_timeout = 0x7f130234;

  public static int printcanon_provision_error_password = 0x7f130235;

  public static int printcanon_provision_error_unsupported_device = 0x7f130236;

  public static int printcanon_provision_state_command_sent_verifying = 0x7f130237;

  public static int printcanon_provision_state_provisioning = 0x7f130238;

  public static int printcanon_provision_switch_wifi = 0x7f130239;

  /**
   * This field, at 0x23a, begins the printsupport_ group, which continues to 0x344. Since 0x344 -
   * 0x23a = 0x10a = 266, the group holds 267 fields, more than half of the class's 441.
   */
  public static int printsupport_add_new_device = 0x7f13023a;

  public static int printsupport_all_pages = 0x7f13023b;

  public static int printsupport_already_printed = 0x7f13023c;

  public static int printsupport_bind_success = 0x7f13023d;

  public static int printsupport_bluetooth_permission_denied_skip = 0x7f13023e;

  public static int printsupport_bound_device_title = 0x7f13023f;

  public static int printsupport_cancel = 0x7f130240;

  public static int printsupport_cancel_print = 0x7f130241;

  public static int printsupport_cancel_provision = 0x7f130242;

  public static int printsupport_cancel_task = 0x7f130243;

  public static int printsupport_cancel_task_confirm_message = 0x7f130244;

  public static int printsupport_cancel_task_confirm_title = 0x7f130245;

  public static int printsupport_cannot_decode_image = 0x7f130246;

  public static int printsupport_cannot_get_page_size = 0x7f130247;

  public static int printsupport_cannot_open_document = 0x7f130248;

  public static int printsupport_canon_error_initialized = 0x7f130249;

  public static int printsupport_checking_status = 0x7f13024a;

  public static int printsupport_completed_page_count = 0x7f13024b;

  public static int printsupport_completed_pages = 0x7f13024c;

  public static int printsupport_confirm = 0x7f13024d;

  public static int printsupport_conflict_confirm_message = 0x7f13024e;

  public static int printsupport_conflict_duplex_borderless = 0x7f13024f;

  public static int printsupport_conflict_duplex_media = 0x7f130250;

  public static int printsupport_conflict_duplex_paper = 0x7f130251;

  public static int printsupport_continue = 0x7f130252;

  public static int printsupport_continue_print = 0x7f130253;

  public static int printsupport_continue_wait = 0x7f130254;

  public static int printsupport_copies = 0x7f130255;

  public static int printsupport_create_cache_dir_failed = 0x7f130256;

  public static int printsupport_current_using = 0x7f130257;

  public static int printsupport_custom = 0x7f130258;

  public static int printsupport_device_not_supported = 0x7f130259;

  public static int printsupport_driver_not_supported = 0x7f13025a;

  /**
   * This field holds 0x25b, while printcanon_duplex_complete_one_change_two holds 0x21c, 63 lower.
   * They are separate fields, not aliases of each other.
   */
  public static int printsupport_duplex_complete_one_change_two = 0x7f13025b;

  public static int printsupport_duplex_complete_one_change_two_igore_end = 0x7f13025c;

  /**
   * By the prefix rule, the bare duplex_manual name (0x25d) precedes its _even (0x25e) and _odd
   * (0x25f) variants.
   */
  public static int printsupport_duplex_manual = 0x7f13025d;

  public static int printsupport_duplex_manual_even = 0x7f13025e;

  public static int printsupport_duplex_manual_odd = 0x7f13025f;

  public static int printsupport_encrypted_network = 0x7f130260;

  public static int printsupport_engine_scan_error = 0x7f130261;

  public static int printsupport_error_with_message = 0x7f130262;

  public static int printsupport_file_info_title = 0x7f130263;

  public static int printsupport_finding_provision_device = 0x7f130264;

  public static int printsupport_found_printers_select = 0x7f130265;

  public static int printsupport_found_provision_device = 0x7f130266;

  public static int printsupport_found_provision_wifi = 0x7f130267;

  public static int printsupport_from_label = 0x7f130268;

  public static int printsupport_has_interrupted_task_hint = 0x7f130269;

  public static int printsupport_interrupted_task_progress = 0x7f13026a;

  public static int printsupport_interrupted_task_title = 0x7f13026b;

  public static int printsupport_intervention_resolved = 0x7f13026c;

  public static int printsupport_ipp_error_code = 0x7f13026d;

  public static int printsupport_job_canceled = 0x7f13026e;

  public static int printsupport_job_started = 0x7f13026f;

  public static int printsupport_jpeg_encode_failed = 0x7f130270;

  public static int printsupport_kit_not_bind = 0x7f130271;

  public static int printsupport_kit_not_initialized = 0x7f130272;

  public static int printsupport_kit_not_verify = 0x7f130273;

  public static int printsupport_lost_printer_contact = 0x7f130274;

  public static int printsupport_max_dimension_invalid = 0x7f130275;

  public static int printsupport_no_bound_devices_hint = 0x7f130276;

  public static int printsupport_no_provision_device = 0x7f130277;

  public static int printsupport_no_raw_endpoint = 0x7f130278;

  public static int printsupport_no_uri = 0x7f130279;

  public static int printsupport_not_bound_device = 0x7f13027a;

  public static int printsupport_not_connect_wifi = 0x7f13027b;

  public static int printsupport_not_declared = 0x7f13027c;

  public static int printsupport_not_started = 0x7f13027d;

  public static int printsupport_not_support_find = 0x7f13027e;

  public static int printsupport_ok = 0x7f13027f;

  public static int printsupport_open_network = 0x7f130280;

  public static int printsupport_order = 0x7f130281;

  public static int printsupport_order_normal = 0x7f130282;

  public static int printsupport_order_reverse = 0x7f130283;

  public static int printsupport_page_range_hint = 0x7f130284;

  /**
   * The 47 printsupport_param_ fields run contiguously from 0x285 to 0x2b3, since 0x2b3 - 0x285 =
   * 46. Because order follows the full name, printsupport_param_output_bin (0x2a0) sits apart from
   * the five param_bin_ fields at 0x285 to 0x289, between param_mono and the param_quality_
   * fields.
   */
  public static int printsupport_param_bin_bottom = 0x7f130285;

  public static int printsupport_param_bin_face_down = 0x7f130286;

  public static int printsupport_param_bin_face_up = 0x7f130287;

  public static int printsupport_param_bin_side = 0x7f130288;

  public static int printsupport_param_bin_top = 0x7f130289;

  public static int printsupport_param_border_bordered = 0x7f13028a;

  public static int printsupport_param_border_borderless = 0x7f13028b;

  public static int printsupport_param_color = 0x7f13028c;

  public static int printsupport_param_color_auto = 0x7f13028d;

  public static int printsupport_param_conflict = 0x7f13028e;

  public static int printsupport_param_conflict_dialog_title = 0x7f13028f;

  public static int printsupport_param_duplex_long_edge = 0x7f130290;

  public static int printsupport_param_duplex_short_edge = 0x7f130291;

  /**
   * The thirteen media_type_ fields hold 0x292 to 0x29e. By the prefix rule, the three photo_
   * variants at 0x29a to 0x29c follow the bare photo field at 0x299.
   */
  public static int printsupport_param_media_type_auto = 0x7f130292;

  public static int printsupport_param_media_type_cardstock = 0x7f130293;

  public static int printsupport_param_media_type_coated = 0x7f130294;

  public static int printsupport_param_media_type_envelope = 0x7f130295;

  public static int printsupport_param_media_type_labels = 0x7f130296;

  public static int printsupport_param_media_type_letterhead = 0x7f130297;

  public static int printsupport_param_media_type_lightweight = 0x7f130298;

  public static int printsupport_param_media_type_photo = 0x7f130299;

  public static int printsupport_param_media_type_photo_glossy = 0x7f13029a;

  public static int printsupport_param_media_type_photo_matte = 0x7f13029b;

  public static int printsupport_param_media_type_photo_semi_gloss = 0x7f13029c;

  public static int printsupport_param_media_type_plain = 0x7f13029d;

  public static int printsupport_param_media_type_transparency = 0x7f13029e;

  public static int printsupport_param_mono = 0x7f13029f;

  public static int printsupport_param_output_bin = 0x7f1302a0;

  public static int printsupport_param_quality_draft = 0x7f1302a1;

  public static int printsupport_param_quality_high = 0x7f1302a2;

  public static int printsupport_param_quality_normal = 0x7f1302a3;

  public static int printsupport_param_scaling_auto = 0x7f1302a4;

  public static int printsupport_param_scaling_autofit = 0x7f1302a5;

  public static int printsupport_param_scaling_fill = 0x7f1302a6;

  public static int printsupport_param_scaling_fit = 0x7f1302a7;

  public static int printsupport_param_scaling_none = 0x7f1302a8;

  public static int printsupport_param_simplex = 0x7f1302a9;

  /**
   * The ten param_source_ fields close the param run, from 0x2aa to 0x2b3. tray1, tray2 and tray3
   * take the last three values in digit order.
   */
  public static int printsupport_param_source_alternate = 0x7f1302aa;

  public static int printsupport_param_source_auto = 0x7f1302ab;

  public static int printsupport_param_source_bottom = 0x7f1302ac;

  public static int printsupport_param_source_bypass = 0x7f1302ad;

  public static int printsupport_param_source_main = 0x7f1302ae;

  public static int printsupport_param_source_manual = 0x7f1302af;

  public static int printsupport_param_source_top = 0x7f1302b0;

  public static int printsupport_param_source_tray1 = 0x7f1302b1;

  public static int printsupport_param_source_tray2 = 0x7f1302b2;

  public static int printsupport_param_source_tray3 = 0x7f1302b3;

  public static int printsupport_password_dialog_hint = 0x7f1302b4;

  public static int printsupport_password_dialog_message = 0x7f1302b5;

  public static int printsupport_password_dialog_title = 0x7f1302b6;

  public static int printsupport_password_empty_hint = 0x7f1302b7;

  public static int printsupport_password_error_hint = 0x7f1302b8;

  public static int printsupport_password_invalid_retry = 0x7f1302b9;

  public static int printsupport_pdf_file_not_exist = 0x7f1302ba;

  public static int printsupport_pdf_path_empty = 0x7f1302bb;

  public static int printsupport_please_bind_device_hint = 0x7f1302bc;

  public static int printsupport_preparing_print = 0x7f1302bd;

  public static int printsupport_preview_already_rendering = 0x7f1302be;

  public static int printsupport_preview_failed = 0x7f1302bf;

  public static int printsupport_print = 0x7f1302c0;

  public static int printsupport_print_again = 0x7f1302c1;

  public static int printsupport_print_canceled = 0x7f1302c2;

  /**
   * The four print_code_ fields hold 0x2c3 to 0x2c6, one value apart each.
   */
  public static int printsupport_print_code_cancel = 0x7f1302c3;

  public static int printsupport_print_code_encrypted_document = 0x7f1302c4;

  public static int printsupport_print_code_error_general = 0x7f1302c5;

  public static int printsupport_print_code_not_support_document = 0x7f1302c6;

  /**
   * print_completed (0x2c7) directly precedes print_completed_with_pages (0x2c8) because the
   * shorter name is a prefix of the longer.
   */
  public static int printsupport_print_completed = 0x7f1302c7;

  public static int printsupport_print_completed_with_pages = 0x7f1302c8;

  public static int printsupport_print_ended = 0x7f1302c9;

  public static int printsupport_print_job_null = 0x7f1302ca;

  public static int printsupport_print_paused_message = 0x7f1302cb;

  public static int printsupport_print_paused_title = 0x7f1302cc;

  public static int printsupport_print_preview = 0x7f1302cd;

  public static int printsupport_print_range = 0x7f1302ce;

  public static int printsupport_print_result_title = 0x7f1302cf;

  public static int printsupport_print_resumed = 0x7f1302d0;

  public static int printsupport_print_running_in_background = 0x7f1302d1;

  public static int printsupport_print_task_aborted = 0x7f1302d2;

  public static int printsupport_print_task_cancelled = 0x7f1302d3;

  public static int printsupport_print_task_cancelled_error = 0x7f1302d4;

  public static int printsupport_print_task_removed = 0x7f1302d5;

  public static int printsupport_print_with_selected_device = 0x7f1302d6;

  public static int printsupport_printer = 0x7f1302d7;

  /**
   * printsupport_printer_busy (0x2d8) is distinct from printcanon_printer_busy (0x22f) and from
   * printsupport_state_busy (0x32e). Every comparison must name the exact field it means.
   */
  public static int printsupport_printer_busy = 0x7f1302d8;

  public static int printsupport_printer_busy_prompt = 0x7f1302d9;

  public static int printsupport_printer_busy_retry = 0x7f1302da;

  public static int printsupport_printer_checking_retry = 0x7f1302db;

  public static int printsupport_printer_document_format_mismatch = 0x7f1302dc;

  public static int printsupport_printer_has_error = 0x7f1302dd;

  public static int printsupport_printer_info_format = 0x7f1302de;

  public static int printsupport_printer_not_find = 0x7f1302df;

  public static int printsupport_printer_not_job_id = 0x7f1302e0;

  public static int printsupport_printer_not_ready = 0x7f1302e1;

  public static int printsupport_printer_offline_select_again = 0x7f1302e2;

  public static int printsupport_printer_paused_check = 0x7f1302e3;

  public static int printsupport_printer_ready = 0x7f1302e4;

  public static int printsupport_printer_ready_timeout = 0x7f1302e5;

  public static int printsupport_printer_returned_error = 0x7f1302e6;

  public static int printsupport_printer_status_checking = 0x7f1302e7;

  public static int printsupport_printer_status_query_failed = 0x7f1302e8;

  public static int printsupport_printer_stopped = 0x7f1302e9;

  public static int printsupport_probe_host_failed = 0x7f1302ea;

  public static int printsupport_progress_pages = 0x7f1302eb;

  /**
   * The twelve provision_code_ fields hold 0x2ec to 0x2f7. The three provision_step_ fields follow
   * directly at 0x2f8 to 0x2fa.
   */
  public static int printsupport_provision_code_ble_disconnect = 0x7f1302ec;

  public static int printsupport_provision_code_ble_permission = 0x7f1302ed;

  public static int printsupport_provision_code_check = 0x7f1302ee;

  public static int printsupport_provision_code_device = 0x7f1302ef;

  public static int printsupport_provision_code_not_ssid = 0x7f1302f0;

  public static int printsupport_provision_code_password = 0x7f1302f1;

  public static int printsupport_provision_code_send = 0x7f1302f2;

  public static int printsupport_provision_code_timeout = 0x7f1302f3;

  public static int printsupport_provision_code_unsupported = 0x7f1302f4;

  public static int printsupport_provision_code_verifying = 0x7f1302f5;

  public static int printsupport_provision_code_wait_auth = 0x7f1302f6;

  public static int printsupport_provision_code_working = 0x7f1302f7;

  public static int printsupport_provision_step_device = 0x7f1302f8;

  public static int printsupport_provision_step_start = 0x7f1302f9;

  public static int printsupport_provision_step_wifi = 0x7f1302fa;

  public static int printsupport_provision_success_device_address = 0x7f1302fb;

  public static int printsupport_provision_to_network = 0x7f1302fc;

  public static int printsupport_provision_to_open_network = 0x7f1302fd;

  public static int printsupport_query_job_state_failed = 0x7f1302fe;

  public static int printsupport_querying_printer_status = 0x7f1302ff;

  public static int printsupport_querying_provision_wifi = 0x7f130300;

  /**
   * By the prefix rule, printsupport_range (0x301) precedes its four range_ variants at 0x302 to
   * 0x305.
   */
  public static int printsupport_range = 0x7f130301;

  public static int printsupport_range_exceeds_max_page = 0x7f130302;

  public static int printsupport_range_format_ascending = 0x7f130303;

  public static int printsupport_range_missing_pages = 0x7f130304;

  public static int printsupport_range_out_of_bounds = 0x7f130305;

  /**
   * The eleven printsupport_raw_ fields run from 0x306 to 0x310 with no gaps.
   */
  public static int printsupport_raw_cancel_no_tracking = 0x7f130306;

  public static int printsupport_raw_connect_timeout = 0x7f130307;

  public static int printsupport_raw_connection_closed = 0x7f130308;

  public static int printsupport_raw_connection_reset = 0x7f130309;

  public static int printsupport_raw_no_raster_format = 0x7f13030a;

  public static int printsupport_raw_not_connected = 0x7f13030b;

  public static int printsupport_raw_raster_format_unsupported = 0x7f13030c;

  public static int printsupport_raw_requires_pdl = 0x7f13030d;

  public static int printsupport_raw_sent_no_tracking = 0x7f13030e;

  public static int printsupport_raw_task_cancelled = 0x7f13030f;

  public static int printsupport_raw_write_timeout = 0x7f130310;

  public static int printsupport_ready_to_print = 0x7f130311;

  /**
   * The eleven printsupport_reason_ fields take 0x312 to 0x31c. Because order is by name alone,
   * reason_none falls at 0x317 in the middle of them, not at either end.
   */
  public static int printsupport_reason_cover_open = 0x7f130312;

  public static int printsupport_reason_marker_supply_empty = 0x7f130313;

  public static int printsupport_reason_marker_supply_low = 0x7f130314;

  public static int printsupport_reason_media_empty = 0x7f130315;

  public static int printsupport_reason_media_jam = 0x7f130316;

  public static int printsupport_reason_none = 0x7f130317;

  public static int printsupport_reason_offline = 0x7f130318;

  public static int printsupport_reason_other = 0x7f130319;

  public static int printsupport_reason_output_area_full = 0x7f13031a;

  public static int printsupport_reason_toner_empty = 0x7f13031b;

  public static int printsupport_reason_toner_low = 0x7f13031c;

  public static int printsupport_request_bluetooth_permission = 0x7f13031d;

  public static int printsupport_request_location_permission = 0x7f13031e;

  public static int printsupport_resume_print = 0x7f13031f;

  public static int printsupport_return_to_main = 0x7f130320;

  public static int printsupport_same_wifi_hint = 0x7f130321;

  public static int printsupport_scan = 0x7f130322;

  public static int printsupport_scan_finished_no_printer = 0x7f130323;

  public static int printsupport_scan_stopped_found = 0x7f130324;

  public static int printsupport_scanning_printers = 0x7f130325;

  public static int printsupport_select_params = 0x7f130326;

  public static int printsupport_select_printer = 0x7f130327;

  public static int printsupport_select_provision_device = 0x7f130328;

  public static int printsupport_select_provision_wifi = 0x7f130329;

  public static int printsupport_send_error = 0x7f13032a;

  public static int printsupport_stage_printing = 0x7f13032b;

  public static int printsupport_start_print = 0x7f13032c;

  public static int printsupport_start_provision = 0x7f13032d;

  /**
   * The five printsupport_state_ fields hold 0x32e to 0x332 in alphabetical order of their
   * suffixes.
   */
  public static int printsupport_state_busy = 0x7f13032e;

  public static int printsupport_state_error = 0x7f13032f;

  public static int printsupport_state_idle = 0x7f130330;

  public static int printsupport_state_offline = 0x7f130331;

  public static int printsupport_state_unknown = 0x7f130332;

  public static int printsupport_stop = 0x7f130333;

  public static int printsupport_switch_device = 0x7f130334;

  public static int printsupport_switch_printer_not_allowed_printing = 0x7f130335;

  public static int printsupport_switch_success = 0x7f130336;

  public static int printsupport_target_printer_title = 0x7f130337;

  public static int printsupport_task_cancelled = 0x7f130338;

  public static int printsupport_task_printing_progress = 0x7f130339;

  public static int printsupport_thumbnail_output_dir_empty = 0x7f13033a;

  public static int printsupport_thumbnail_write_failed = 0x7f13033b;

  public static int printsupport_to_label = 0x7f13033c;

  public static int printsupport_unknown = 0x7f13033d;

  public static int printsupport_unknown_printer = 0x7f13033e;

  public static int printsupport_unsupported_document_type = 0x7f13033f;

  public static int printsupport_unsupported_file = 0x7f130340;

  public static int printsupport_uri_syntax_error = 0x7f130341;

  public static int printsupport_wait_printer_panel_auth = 0x7f130342;

  public static int printsupport_waiting_intervention = 0x7f130343;

  /**
   * This is the last field of the 299-field run. Its value, 0x7f130344, is 2131952452 in decimal.
   */
  public static int printsupport_wifi_password_hint = 0x7f130344;

  /**
   * This value skips 0x345, so no field here holds that offset.
   */
  public static int search_menu_title = 0x7f130346;

  /**
   * The highest value, 0x7f130371, lies well below Integer.MAX_VALUE (0x7fffffff). Every field is
   * therefore a positive int, and signed comparison orders them the same way as their hex order.
   */
  public static int status_bar_notification_info_overflow = 0x7f130371;
}
