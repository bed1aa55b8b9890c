/*
 * Maps 1377 drawable names to int ids in one flat table of public static fields, with no methods
 * and no behaviour beyond static initialization. Each id is exactly one more than the one before
 * it, from 0x7f080028 in the first field to 0x7f080588 in the last, and the fields run in
 * ascending character order of their names, so a field's position and its id determine each other.
 * None of the fields is final, so no read is folded in at compile time: every use loads the field
 * at runtime, and the first such load initializes this class.
 */
package com.bralevio.printer;

/**
 * Final, with only a private constructor, so the type can be neither subclassed nor instantiated
 * from outside and all of its state lives in the static fields. Each field is public and
 * assignable, so an assignment anywhere changes what every later reader sees. Java runs the field
 * initializers in declaration order when the class is first initialized.
 */
public final class R$drawable {
  /**
   * First and lowest id in the table; a field's index is its id minus 0x7f080028. This field is
   * index 0, abc_action_bar_item_background_material at 0x7f080029 is index 1, and zz at
   * 0x7f080588 is 0x560, or 1376, the last of 1377. Every value is below 0x80000000, so all of
   * them are positive ints. Because the field is not final, it is not a constant expression and
   * cannot label a switch case.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f080028;
  
  public static int abc_action_bar_item_background_material = 0x7f080029;
  
  public static int abc_btn_borderless_material = 0x7f08002a;
  
  public static int abc_btn_check_material = 0x7f08002b;
  
  /**
   * abc_btn_check_material_anim (0x7f08002c) directly follows abc_btn_check_material (0x7f08002b)
   * because a name that is a prefix of another sorts first. The same rule places select_cb before
   * select_cb1 and yuanjao_hui before yuanjao_hui9.
   */
  public static int abc_btn_check_material_anim = 0x7f08002c;
  
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f08002d;
  
  public static int abc_btn_check_to_on_mtrl_015 = 0x7f08002e;
  
  public static int abc_btn_colored_material = 0x7f08002f;
  
  public static int abc_btn_default_mtrl_shape = 0x7f080030;
  
  public static int abc_btn_radio_material = 0x7f080031;
  
  public static int abc_btn_radio_material_anim = 0x7f080032;
  
  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080033;
  
  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080034;
  
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080035;
  
  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080036;
  
  public static int abc_cab_background_internal_bg = 0x7f080037;
  
  public static int abc_cab_background_top_material = 0x7f080038;
  
  public static int abc_cab_background_top_mtrl_alpha = 0x7f080039;
  
  public static int abc_control_background_material = 0x7f08003a;
  
  public static int abc_dialog_material_background = 0x7f08003b;
  
  public static int abc_edit_text_material = 0x7f08003c;
  
  public static int abc_ic_ab_back_material = 0x7f08003d;
  
  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08003e;
  
  public static int abc_ic_clear_material = 0x7f08003f;
  
  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080040;
  
  public static int abc_ic_go_search_api_material = 0x7f080041;
  
  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080042;
  
  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080043;
  
  public static int abc_ic_menu_overflow_material = 0x7f080044;
  
  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080045;
  
  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080046;
  
  public static int abc_ic_menu_share_mtrl_alpha = 0x7f080047;
  
  public static int abc_ic_search_api_material = 0x7f080048;
  
  public static int abc_ic_voice_search_api_material = 0x7f080049;
  
  public static int abc_item_background_holo_dark = 0x7f08004a;
  
  public static int abc_item_background_holo_light = 0x7f08004b;
  
  public static int abc_list_divider_material = 0x7f08004c;
  
  public static int abc_list_divider_mtrl_alpha = 0x7f08004d;
  
  public static int abc_list_focused_holo = 0x7f08004e;
  
  public static int abc_list_longpressed_holo = 0x7f08004f;
  
  public static int abc_list_pressed_holo_dark = 0x7f080050;
  
  public static int abc_list_pressed_holo_light = 0x7f080051;
  
  public static int abc_list_selector_background_transition_holo_dark = 0x7f080052;
  
  public static int abc_list_selector_background_transition_holo_light = 0x7f080053;
  
  public static int abc_list_selector_disabled_holo_dark = 0x7f080054;
  
  public static int abc_list_selector_disabled_holo_light = 0x7f080055;
  
  public static int abc_list_selector_holo_dark = 0x7f080056;
  
  public static int abc_list_selector_holo_light = 0x7f080057;
  
  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080058;
  
  public static int abc_popup_background_mtrl_mult = 0x7f080059;
  
  public static int abc_ratingbar_indicator_material = 0x7f08005a;
  
  public static int abc_ratingbar_material = 0x7f08005b;
  
  public static int abc_ratingbar_small_material = 0x7f08005c;
  
  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08005d;
  
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005e;
  
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08005f;
  
  public static int abc_scrubber_primary_mtrl_alpha = 0x7f080060;
  
  public static int abc_scrubber_track_mtrl_alpha = 0x7f080061;
  
  public static int abc_seekbar_thumb_material = 0x7f080062;
  
  public static int abc_seekbar_tick_mark_material = 0x7f080063;
  
  public static int abc_seekbar_track_material = 0x7f080064;
  
  public static int abc_spinner_mtrl_am_alpha = 0x7f080065;
  
  public static int abc_spinner_textfield_background_material = 0x7f080066;
  
  public static int abc_star_black_48dp = 0x7f080067;
  
  public static int abc_star_half_black_48dp = 0x7f080068;
  
  public static int abc_switch_thumb_material = 0x7f080069;
  
  public static int abc_switch_track_mtrl_alpha = 0x7f08006a;
  
  public static int abc_tab_indicator_material = 0x7f08006b;
  
  public static int abc_tab_indicator_mtrl_alpha = 0x7f08006c;
  
  public static int abc_text_cursor_material = 0x7f08006d;
  
  public static int abc_text_select_handle_left_mtrl = 0x7f08006e;
  
  public static int abc_text_select_handle_middle_mtrl = 0x7f08006f;
  
  public static int abc_text_select_handle_right_mtrl = 0x7f080070;
  
  public static int abc_textfield_activated_mtrl_alpha = 0x7f080071;
  
  public static int abc_textfield_default_mtrl_alpha = 0x7f080072;
  
  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080073;
  
  public static int abc_textfield_search_default_mtrl_alpha = 0x7f080074;
  
  public static int abc_textfield_search_material = 0x7f080075;
  
  /**
   * abc_vector_test closes the abc_ run at 0x7f080076. The run began at 0x7f080028, so it holds
   * 0x76 - 0x28 + 1 = 79 entries, the indices 0 through 78.
   */
  public static int abc_vector_test = 0x7f080076;
  
  /**
   * The two avd_ ids, 0x7f080077 and 0x7f080078, follow the abc_ run because 'v' sorts after 'b'
   * in the second character.
   */
  public static int avd_hide_password = 0x7f080077;
  
  public static int avd_show_password = 0x7f080078;
  
  public static int back_bg = 0x7f080079;
  
  public static int back_black = 0x7f08007a;
  
  public static int back_white = 0x7f08007b;
  
  public static int baifanhui = 0x7f08007c;
  
  public static int bangzhu = 0x7f08007d;
  
  public static int bank_card = 0x7f08007e;
  
  public static int banner1_help = 0x7f08007f;
  
  public static int banner2_help = 0x7f080080;
  
  public static int banner3_help = 0x7f080081;
  
  public static int banner_vip1 = 0x7f080082;
  
  public static int banner_vip2 = 0x7f080083;
  
  public static int banner_vip3 = 0x7f080084;
  
  public static int banner_vip4 = 0x7f080085;
  
  public static int baocun = 0x7f080086;
  
  public static int base_ban = 0x7f080087;
  
  public static int base_data_permission = 0x7f080088;
  
  public static int base_ic_kkry = 0x7f080089;
  
  public static int base_no_record = 0x7f08008a;
  
  public static int bdwddy_bg_shape = 0x7f08008b;
  
  /**
   * The bg_ run starts here at 0x7f08008c and ends with bg_white_trans_endc30 at 0x7f0800de, so it
   * holds 0xde - 0x8c + 1 = 83 entries.
   */
  public static int bg_actionsheet_cancel = 0x7f08008c;
  
  public static int bg_actionsheet_header = 0x7f08008d;
  
  public static int bg_alertbutton_bottom = 0x7f08008e;
  
  public static int bg_alertbutton_left = 0x7f08008f;
  
  public static int bg_alertbutton_none = 0x7f080090;
  
  public static int bg_alertbutton_right = 0x7f080091;
  
  public static int bg_alertview_alert = 0x7f080092;
  
  /**
   * bg_bgcolor2_c10 (0x7f080093) comes before bg_bgcolor_c10 (0x7f080098). Names are compared
   * character by character, and '2' (0x32) is lower than '_' (0x5F), so all the bg_bgcolor2_ and
   * bg_bgcolor3_ entries fall in between.
   */
  public static int bg_bgcolor2_c10 = 0x7f080093;
  
  public static int bg_bgcolor2_c5 = 0x7f080094;
  
  public static int bg_bgcolor3_c10 = 0x7f080095;
  
  public static int bg_bgcolor3_c20 = 0x7f080096;
  
  public static int bg_bgcolor3_c5 = 0x7f080097;
  
  public static int bg_bgcolor_c10 = 0x7f080098;
  
  public static int bg_bgcolor_c30 = 0x7f080099;
  
  public static int bg_bgcolor_c5 = 0x7f08009a;
  
  public static int bg_bgcolor_c6 = 0x7f08009b;
  
  public static int bg_btn_1 = 0x7f08009c;
  
  public static int bg_btn_2 = 0x7f08009d;
  
  public static int bg_cencel_pay_pay = 0x7f08009e;
  
  public static int bg_cencel_pay_price = 0x7f08009f;
  
  public static int bg_cencel_pay_price_free = 0x7f0800a0;
  
  public static int bg_cencel_pay_time = 0x7f0800a1;
  
  public static int bg_dialog_album_items_background_easy_photos = 0x7f0800a2;
  
  public static int bg_dialog_loading_easy_photos = 0x7f0800a3;
  
  public static int bg_fankui_kefu = 0x7f0800a4;
  
  public static int bg_gray_c30 = 0x7f0800a5;
  
  public static int bg_kefu_c6 = 0x7f0800a6;
  
  public static int bg_loading = 0x7f0800a7;
  
  public static int bg_main2_c30 = 0x7f0800a8;
  
  public static int bg_main2_c6 = 0x7f0800a9;
  
  public static int bg_main3_c30 = 0x7f0800aa;
  
  public static int bg_main3_c50 = 0x7f0800ab;
  
  public static int bg_main3_c6 = 0x7f0800ac;
  
  /**
   * bg_main3t_c5 (0x7f0800ad) follows bg_main3_c6 (0x7f0800ac) because '_' (0x5F) is below 't'
   * (0x74). It precedes bg_main_c10 (0x7f0800ae) because '3' is below '_'.
   */
  public static int bg_main3t_c5 = 0x7f0800ad;
  
  public static int bg_main_c10 = 0x7f0800ae;
  
  public static int bg_main_c10_t = 0x7f0800af;
  
  public static int bg_main_c30 = 0x7f0800b0;
  
  public static int bg_main_c5 = 0x7f0800b1;
  
  public static int bg_main_c5_stroke = 0x7f0800b2;
  
  public static int bg_main_c6 = 0x7f0800b3;
  
  public static int bg_main_qr_c6 = 0x7f0800b4;
  
  public static int bg_main_qx_c6 = 0x7f0800b5;
  
  public static int bg_maint_c30 = 0x7f0800b6;
  
  public static int bg_menu_done_easy_photos = 0x7f0800b7;
  
  public static int bg_second_level_menu_easy_photos = 0x7f0800b8;
  
  public static int bg_seek_bar_alpha_easy_photos = 0x7f0800b9;
  
  public static int bg_select_false_easy_photos = 0x7f0800ba;
  
  public static int bg_select_false_unable_easy_photos = 0x7f0800bb;
  
  public static int bg_select_no = 0x7f0800bc;
  
  public static int bg_select_true_easy_photos = 0x7f0800bd;
  
  public static int bg_selected = 0x7f0800be;
  
  public static int bg_selected_frame_easy_photos = 0x7f0800bf;
  
  public static int bg_selected_frame_puzzle_easy_photos = 0x7f0800c0;
  
  public static int bg_splash = 0x7f0800c1;
  
  public static int bg_stack_edit_1dp = 0x7f0800c2;
  
  public static int bg_stack_line = 0x7f0800c3;
  
  public static int bg_stack_line_1dp = 0x7f0800c4;
  
  public static int bg_stack_red = 0x7f0800c5;
  
  public static int bg_strck_orange = 0x7f0800c6;
  
  public static int bg_stroke_bg_c30_2dp = 0x7f0800c7;
  
  public static int bg_stroke_bg_c5_1dp = 0x7f0800c8;
  
  public static int bg_stroke_bg_c6_2dp = 0x7f0800c9;
  
  public static int bg_stroke_white_4dp = 0x7f0800ca;
  
  public static int bg_text_sticker_editor_easy_photos = 0x7f0800cb;
  
  public static int bg_vip_help_material = 0x7f0800cc;
  
  public static int bg_vip_select1 = 0x7f0800cd;
  
  public static int bg_vip_select2 = 0x7f0800ce;
  
  public static int bg_vip_select_b = 0x7f0800cf;
  
  public static int bg_vip_select_stroke = 0x7f0800d0;
  
  public static int bg_vip_select_t = 0x7f0800d1;
  
  public static int bg_vip_unselect_b = 0x7f0800d2;
  
  public static int bg_vip_unselect_stroke = 0x7f0800d3;
  
  public static int bg_vip_unselect_t = 0x7f0800d4;
  
  /**
   * bg_while_c10 (0x7f0800d5) and bg_white_c10 (0x7f0800d6) differ only in 'l' versus 't', so they
   * sit side by side as two separate fields with two distinct ids.
   */
  public static int bg_while_c10 = 0x7f0800d5;
  
  public static int bg_white_c10 = 0x7f0800d6;
  
  public static int bg_white_c10_b = 0x7f0800d7;
  
  public static int bg_white_c12 = 0x7f0800d8;
  
  public static int bg_white_c20 = 0x7f0800d9;
  
  public static int bg_white_c5 = 0x7f0800da;
  
  public static int bg_white_sline_c10 = 0x7f0800db;
  
  public static int bg_white_sline_top_c10 = 0x7f0800dc;
  
  public static int bg_white_sroke_c30 = 0x7f0800dd;
  
  public static int bg_white_trans_endc30 = 0x7f0800de;
  
  public static int bgwj1 = 0x7f0800df;
  
  public static int bgwj2 = 0x7f0800e0;
  
  public static int bgwj3 = 0x7f0800e1;
  
  public static int bgwj4 = 0x7f0800e2;
  
  public static int bgwj5 = 0x7f0800e3;
  
  public static int bgwj6 = 0x7f0800e4;
  
  public static int bgwj7 = 0x7f0800e5;
  
  public static int bgwj8 = 0x7f0800e6;
  
  public static int biaoge = 0x7f0800e7;
  
  public static int big_cs = 0x7f0800e8;
  
  public static int bj_gb = 0x7f0800e9;
  
  public static int bj_xz = 0x7f0800ea;
  
  public static int bjwz = 0x7f0800eb;
  
  public static int bkuang = 0x7f0800ec;
  
  public static int black = 0x7f0800ed;
  
  public static int brvah_sample_footer_loading = 0x7f0800ee;
  
  public static int brvah_sample_footer_loading_progress = 0x7f0800ef;
  
  public static int bsousuo = 0x7f0800f0;
  
  public static int bt = 0x7f0800f1;
  
  public static int btn_bg = 0x7f0800f2;
  
  public static int btn_checkbox_checked_mtrl = 0x7f0800f3;
  
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800f4;
  
  public static int btn_checkbox_unchecked_mtrl = 0x7f0800f5;
  
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800f6;
  
  public static int btn_radio_off_mtrl = 0x7f0800f7;
  
  public static int btn_radio_off_to_on_mtrl_animation = 0x7f0800f8;
  
  public static int btn_radio_on_mtrl = 0x7f0800f9;
  
  public static int btn_radio_on_to_off_mtrl_animation = 0x7f0800fa;
  
  public static int btn_tab = 0x7f0800fb;
  
  public static int bzzx = 0x7f0800fc;
  
  public static int caijian = 0x7f0800fd;
  
  public static int capture_bg_shape = 0x7f0800fe;
  
  public static int cb_ts_point = 0x7f0800ff;
  
  public static int cc = 0x7f080100;
  
  public static int cencel_pay_baigb = 0x7f080101;
  
  public static int cencel_pay_lqt = 0x7f080102;
  
  public static int cencel_pay_lwjdy = 0x7f080103;
  
  public static int cencel_pay_lzpdy = 0x7f080104;
  
  public static int cencel_pay_tou = 0x7f080105;
  
  public static int cencel_pay_unxzlm = 0x7f080106;
  
  public static int cencel_pay_xxian = 0x7f080107;
  
  public static int cencel_pay_xzlm = 0x7f080108;
  
  public static int check_yhxy_privacy = 0x7f080109;
  
  public static int close = 0x7f08010a;
  
  public static int close_dialog_ic = 0x7f08010b;
  
  public static int closebutton = 0x7f08010c;
  
  public static int cu = 0x7f08010d;
  
  public static int cunzhao = 0x7f08010e;
  
  public static int cuti = 0x7f08010f;
  
  public static int dayin = 0x7f080110;
  
  public static int dayin_black = 0x7f080111;
  
  public static int dayinji_material = 0x7f080112;
  
  public static int db = 0x7f080113;
  
  public static int dd = 0x7f080114;
  
  public static int default_scroll_handle_bottom = 0x7f080115;
  
  public static int default_scroll_handle_left = 0x7f080116;
  
  public static int default_scroll_handle_right = 0x7f080117;
  
  public static int default_scroll_handle_top = 0x7f080118;
  
  public static int del = 0x7f080119;
  
  public static int del_rt = 0x7f08011a;
  
  public static int design_fab_background = 0x7f08011b;
  
  public static int design_ic_visibility = 0x7f08011c;
  
  public static int design_ic_visibility_off = 0x7f08011d;
  
  public static int design_password_eye = 0x7f08011e;
  
  public static int design_snackbar_background = 0x7f08011f;
  
  public static int dialog_insert_bg = 0x7f080120;
  
  public static int dialog_origin_shape = 0x7f080121;
  
  public static int dialog_ts_h1 = 0x7f080122;
  
  public static int dialog_ts_h2 = 0x7f080123;
  
  public static int dialog_ts_h3 = 0x7f080124;
  
  public static int ds_vip_center = 0x7f080125;
  
  public static int dyct = 0x7f080126;
  
  public static int dyj = 0x7f080127;
  
  public static int dymb = 0x7f080128;
  
  public static int dywd = 0x7f080129;
  
  public static int dywy = 0x7f08012a;
  
  public static int dyzp = 0x7f08012b;
  
  /**
   * The emoji_kf_ run spans 0x7f08012c to 0x7f080153, that is 0x28 or 40 ids. That count matches
   * the suffixes 1 through 40, so no number is missing.
   */
  public static int emoji_kf_1 = 0x7f08012c;
  
  /**
   * emoji_kf_10 takes 0x7f08012d, right after emoji_kf_1, because suffixes sort as characters and
   * not as numbers. As a result, an emoji_kf_ id cannot be computed as a fixed offset from its
   * suffix.
   */
  public static int emoji_kf_10 = 0x7f08012d;
  
  public static int emoji_kf_11 = 0x7f08012e;
  
  public static int emoji_kf_12 = 0x7f08012f;
  
  public static int emoji_kf_13 = 0x7f080130;
  
  public static int emoji_kf_14 = 0x7f080131;
  
  public static int emoji_kf_15 = 0x7f080132;
  
  public static int emoji_kf_16 = 0x7f080133;
  
  public static int emoji_kf_17 = 0x7f080134;
  
  public static int emoji_kf_18 = 0x7f080135;
  
  public static int emoji_kf_19 = 0x7f080136;
  
  /**
   * emoji_kf_2 lands at 0x7f080137, 11 slots after emoji_kf_1 (0x7f08012c), because emoji_kf_10
   * through emoji_kf_19 sort between them.
   */
  public static int emoji_kf_2 = 0x7f080137;
  
  public static int emoji_kf_20 = 0x7f080138;
  
  public static int emoji_kf_21 = 0x7f080139;
  
  public static int emoji_kf_22 = 0x7f08013a;
  
  public static int emoji_kf_23 = 0x7f08013b;
  
  public static int emoji_kf_24 = 0x7f08013c;
  
  public static int emoji_kf_25 = 0x7f08013d;
  
  public static int emoji_kf_26 = 0x7f08013e;
  
  public static int emoji_kf_27 = 0x7f08013f;
  
  public static int emoji_kf_28 = 0x7f080140;
  
  public static int emoji_kf_29 = 0x7f080141;
  
  public static int emoji_kf_3 = 0x7f080142;
  
  public static int emoji_kf_30 = 0x7f080143;
  
  public static int emoji_kf_31 = 0x7f080144;
  
  public static int emoji_kf_32 = 0x7f080145;
  
  public static int emoji_kf_33 = 0x7f080146;
  
  public static int emoji_kf_34 = 0x7f080147;
  
  public static int emoji_kf_35 = 0x7f080148;
  
  public static int emoji_kf_36 = 0x7f080149;
  
  public static int emoji_kf_37 = 0x7f08014a;
  
  public static int emoji_kf_38 = 0x7f08014b;
  
  public static int emoji_kf_39 = 0x7f08014c;
  
  public static int emoji_kf_4 = 0x7f08014d;
  
  public static int emoji_kf_40 = 0x7f08014e;
  
  public static int emoji_kf_5 = 0x7f08014f;
  
  public static int emoji_kf_6 = 0x7f080150;
  
  public static int emoji_kf_7 = 0x7f080151;
  
  public static int emoji_kf_8 = 0x7f080152;
  
  public static int emoji_kf_9 = 0x7f080153;
  
  public static int empty_drawable = 0x7f080154;
  
  /**
   * The exo_ run goes from 0x7f080155 to exo_styled_controls_vr at 0x7f0801a3, which is 0x4f or 79
   * entries.
   */
  public static int exo_controls_fastforward = 0x7f080155;
  
  public static int exo_controls_fullscreen_enter = 0x7f080156;
  
  public static int exo_controls_fullscreen_exit = 0x7f080157;
  
  public static int exo_controls_next = 0x7f080158;
  
  public static int exo_controls_pause = 0x7f080159;
  
  public static int exo_controls_play = 0x7f08015a;
  
  public static int exo_controls_previous = 0x7f08015b;
  
  public static int exo_controls_repeat_all = 0x7f08015c;
  
  public static int exo_controls_repeat_off = 0x7f08015d;
  
  public static int exo_controls_repeat_one = 0x7f08015e;
  
  public static int exo_controls_rewind = 0x7f08015f;
  
  public static int exo_controls_shuffle_off = 0x7f080160;
  
  public static int exo_controls_shuffle_on = 0x7f080161;
  
  public static int exo_controls_vr = 0x7f080162;
  
  public static int exo_edit_mode_logo = 0x7f080163;
  
  public static int exo_ic_audiotrack = 0x7f080164;
  
  public static int exo_ic_check = 0x7f080165;
  
  public static int exo_ic_chevron_left = 0x7f080166;
  
  public static int exo_ic_chevron_right = 0x7f080167;
  
  public static int exo_ic_default_album_image = 0x7f080168;
  
  public static int exo_ic_forward = 0x7f080169;
  
  public static int exo_ic_fullscreen_enter = 0x7f08016a;
  
  public static int exo_ic_fullscreen_exit = 0x7f08016b;
  
  public static int exo_ic_pause_circle_filled = 0x7f08016c;
  
  public static int exo_ic_play_circle_filled = 0x7f08016d;
  
  public static int exo_ic_rewind = 0x7f08016e;
  
  public static int exo_ic_settings = 0x7f08016f;
  
  public static int exo_ic_skip_next = 0x7f080170;
  
  public static int exo_ic_skip_previous = 0x7f080171;
  
  public static int exo_ic_speed = 0x7f080172;
  
  public static int exo_ic_subtitle_off = 0x7f080173;
  
  public static int exo_ic_subtitle_on = 0x7f080174;
  
  public static int exo_icon_circular_play = 0x7f080175;
  
  public static int exo_icon_fastforward = 0x7f080176;
  
  public static int exo_icon_fullscreen_enter = 0x7f080177;
  
  public static int exo_icon_fullscreen_exit = 0x7f080178;
  
  public static int exo_icon_next = 0x7f080179;
  
  public static int exo_icon_pause = 0x7f08017a;
  
  public static int exo_icon_play = 0x7f08017b;
  
  public static int exo_icon_previous = 0x7f08017c;
  
  public static int exo_icon_repeat_all = 0x7f08017d;
  
  public static int exo_icon_repeat_off = 0x7f08017e;
  
  public static int exo_icon_repeat_one = 0x7f08017f;
  
  public static int exo_icon_rewind = 0x7f080180;
  
  public static int exo_icon_shuffle_off = 0x7f080181;
  
  public static int exo_icon_shuffle_on = 0x7f080182;
  
  public static int exo_icon_stop = 0x7f080183;
  
  public static int exo_icon_vr = 0x7f080184;
  
  public static int exo_notification_fastforward = 0x7f080185;
  
  public static int exo_notification_next = 0x7f080186;
  
  public static int exo_notification_pause = 0x7f080187;
  
  public static int exo_notification_play = 0x7f080188;
  
  public static int exo_notification_previous = 0x7f080189;
  
  public static int exo_notification_rewind = 0x7f08018a;
  
  public static int exo_notification_small_icon = 0x7f08018b;
  
  public static int exo_notification_stop = 0x7f08018c;
  
  public static int exo_rounded_rectangle = 0x7f08018d;
  
  public static int exo_styled_controls_audiotrack = 0x7f08018e;
  
  public static int exo_styled_controls_check = 0x7f08018f;
  
  public static int exo_styled_controls_fastforward = 0x7f080190;
  
  public static int exo_styled_controls_fullscreen_enter = 0x7f080191;
  
  public static int exo_styled_controls_fullscreen_exit = 0x7f080192;
  
  public static int exo_styled_controls_next = 0x7f080193;
  
  public static int exo_styled_controls_overflow_hide = 0x7f080194;
  
  public static int exo_styled_controls_overflow_show = 0x7f080195;
  
  public static int exo_styled_controls_pause = 0x7f080196;
  
  public static int exo_styled_controls_play = 0x7f080197;
  
  public static int exo_styled_controls_previous = 0x7f080198;
  
  public static int exo_styled_controls_repeat_all = 0x7f080199;
  
  public static int exo_styled_controls_repeat_off = 0x7f08019a;
  
  public static int exo_styled_controls_repeat_one = 0x7f08019b;
  
  public static int exo_styled_controls_rewind = 0x7f08019c;
  
  public static int exo_styled_controls_settings = 0x7f08019d;
  
  public static int exo_styled_controls_shuffle_off = 0x7f08019e;
  
  public static int exo_styled_controls_shuffle_on = 0x7f08019f;
  
  public static int exo_styled_controls_speed = 0x7f0801a0;
  
  public static int exo_styled_controls_subtitle_off = 0x7f0801a1;
  
  public static int exo_styled_controls_subtitle_on = 0x7f0801a2;
  
  public static int exo_styled_controls_vr = 0x7f0801a3;
  
  public static int f1 = 0x7f0801a4;
  
  public static int f2 = 0x7f0801a5;
  
  public static int f3 = 0x7f0801a6;
  
  public static int f4 = 0x7f0801a7;
  
  public static int f5 = 0x7f0801a8;
  
  public static int f6 = 0x7f0801a9;
  
  /**
   * failed (0x7f0801aa) comes after six names that start with the same letter followed by a digit,
   * at 0x7f0801a4 to 0x7f0801a9. Digits (0x30 to 0x39) sort below every lowercase letter.
   */
  public static int failed = 0x7f0801aa;
  
  public static int fanhui = 0x7f0801ab;
  
  public static int fanhui_black = 0x7f0801ac;
  
  public static int fanhui_h = 0x7f0801ad;
  
  public static int fanhui_white = 0x7f0801ae;
  
  public static int fanhuibai = 0x7f0801af;
  
  /**
   * The fb_ run covers 0x7f0801b0 to 0x7f0801c1, 18 entries, and ends with fb_yd.
   */
  public static int fb_bg_cancel = 0x7f0801b0;
  
  public static int fb_bg_control = 0x7f0801b1;
  
  public static int fb_bg_ok = 0x7f0801b2;
  
  public static int fb_bg_xinjian = 0x7f0801b3;
  
  public static int fb_bg_yasuo = 0x7f0801b4;
  
  public static int fb_cmm = 0x7f0801b5;
  
  public static int fb_fz = 0x7f0801b6;
  
  public static int fb_gb_white = 0x7f0801b7;
  
  public static int fb_gou = 0x7f0801b8;
  
  public static int fb_hsjt = 0x7f0801b9;
  
  public static int fb_ic_arrow_right = 0x7f0801ba;
  
  public static int fb_ic_file = 0x7f0801bb;
  
  public static int fb_ic_folder = 0x7f0801bc;
  
  public static int fb_ic_quanxuan = 0x7f0801bd;
  
  public static int fb_ic_rename = 0x7f0801be;
  
  public static int fb_sc = 0x7f0801bf;
  
  public static int fb_ungou = 0x7f0801c0;
  
  public static int fb_yd = 0x7f0801c1;
  
  public static int fenxiang1 = 0x7f0801c2;
  
  public static int fh = 0x7f0801c3;
  
  public static int fhuawei = 0x7f0801c4;
  
  public static int fine_tab_bg_shape = 0x7f0801c5;
  
  public static int fine_tab_un_bg_shape = 0x7f0801c6;
  
  public static int flash_close = 0x7f0801c7;
  
  public static int flash_open = 0x7f0801c8;
  
  public static int fm_print_find = 0x7f0801c9;
  
  public static int fvx_big = 0x7f0801ca;
  
  public static int fwx = 0x7f0801cb;
  
  public static int fzfb = 0x7f0801cc;
  
  /**
   * The gallery_ run spans 0x7f0801cd to 0x7f0801d5, 9 entries, from gallery_bg_bucket to
   * gallery_ic_cross.
   */
  public static int gallery_bg_bucket = 0x7f0801cd;
  
  public static int gallery_bucket_item_selector = 0x7f0801ce;
  
  public static int gallery_button_selector = 0x7f0801cf;
  
  public static int gallery_default_image = 0x7f0801d0;
  
  public static int gallery_default_toolbar_close_image = 0x7f0801d1;
  
  public static int gallery_ic_camera = 0x7f0801d2;
  
  public static int gallery_ic_corner_gray = 0x7f0801d3;
  
  public static int gallery_ic_corner_selector = 0x7f0801d4;
  
  public static int gallery_ic_cross = 0x7f0801d5;
  
  public static int gb = 0x7f0801d6;
  
  public static int gb1 = 0x7f0801d7;
  
  public static int gb_white = 0x7f0801d8;
  
  public static int gcm = 0x7f0801d9;
  
  public static int gou = 0x7f0801da;
  
  public static int guanbi = 0x7f0801db;
  
  public static int guanbi_ve = 0x7f0801dc;
  
  public static int guanyu = 0x7f0801dd;
  
  public static int hei = 0x7f0801de;
  
  public static int heiixian2 = 0x7f0801df;
  
  public static int heixian1 = 0x7f0801e0;
  
  public static int help_banner1 = 0x7f0801e1;
  
  public static int help_banner2 = 0x7f0801e2;
  
  public static int help_banner3 = 0x7f0801e3;
  
  public static int hide = 0x7f0801e4;
  
  public static int hk = 0x7f0801e5;
  
  public static int hk_macao_taiwan_passes_negative = 0x7f0801e6;
  
  public static int hk_macao_taiwan_passes_positive = 0x7f0801e7;
  
  public static int hms_core_icon = 0x7f0801e8;
  
  public static int home_top_search_bg_shape = 0x7f0801e9;
  
  public static int home_txt_count_bg_shape = 0x7f0801ea;
  
  /**
   * The html_ run spans 0x7f0801eb to 0x7f0801f4, 10 entries, and ends with html_zh.
   */
  public static int html_bd = 0x7f0801eb;
  
  public static int html_dx = 0x7f0801ec;
  
  public static int html_lyf = 0x7f0801ed;
  
  public static int html_lzf = 0x7f0801ee;
  
  public static int html_tianjiaweb = 0x7f0801ef;
  
  public static int html_wb = 0x7f0801f0;
  
  public static int html_wyy = 0x7f0801f1;
  
  public static int html_yf = 0x7f0801f2;
  
  public static int html_zf = 0x7f0801f3;
  
  public static int html_zh = 0x7f0801f4;
  
  public static int huaquan = 0x7f0801f5;
  
  public static int huawei = 0x7f0801f6;
  
  public static int huawei_logo = 0x7f0801f7;
  
  public static int hui = 0x7f0801f8;
  
  public static int huixian1 = 0x7f0801f9;
  
  public static int huixian2 = 0x7f0801fa;
  
  /**
   * The hw_cloud_dialog_ run spans 0x7f0801fb to 0x7f080205, 11 entries. The hwid_ entries follow
   * at 0x7f080206 because '_' sorts before 'i'.
   */
  public static int hw_cloud_dialog_bg = 0x7f0801fb;
  
  public static int hw_cloud_dialog_button_bg = 0x7f0801fc;
  
  public static int hw_cloud_dialog_button_bg_blue = 0x7f0801fd;
  
  public static int hw_cloud_dialog_button_bg_without_insert = 0x7f0801fe;
  
  public static int hw_cloud_dialog_button_bg_without_insert_blue = 0x7f0801ff;
  
  public static int hw_cloud_dialog_button_normal = 0x7f080200;
  
  public static int hw_cloud_dialog_button_normal_blue = 0x7f080201;
  
  public static int hw_cloud_dialog_button_pressed = 0x7f080202;
  
  public static int hw_cloud_dialog_button_pressed_blue = 0x7f080203;
  
  public static int hw_cloud_dialog_divider = 0x7f080204;
  
  public static int hw_cloud_dialog_insert = 0x7f080205;
  
  public static int hwid_auth_button_background = 0x7f080206;
  
  public static int hwid_auth_button_normal = 0x7f080207;
  
  public static int hwid_auth_button_round_black = 0x7f080208;
  
  public static int hwid_auth_button_round_normal = 0x7f080209;
  
  public static int hwid_auth_button_round_white = 0x7f08020a;
  
  public static int hwid_auth_button_white = 0x7f08020b;
  
  /**
   * The hy_ entries (0x7f08020c to 0x7f080213) come before hyhjt (0x7f080214) because '_' (0x5F)
   * is lower than 'h' (0x68).
   */
  public static int hy_mbdy = 0x7f08020c;
  
  public static int hy_mggg = 0x7f08020d;
  
  public static int hy_wjdy = 0x7f08020e;
  
  public static int hy_wnlj = 0x7f08020f;
  
  public static int hy_zjdy = 0x7f080210;
  
  public static int hy_znfy = 0x7f080211;
  
  public static int hy_zpdy = 0x7f080212;
  
  public static int hy_zpsm = 0x7f080213;
  
  public static int hyhjt = 0x7f080214;
  
  public static int hyqysm = 0x7f080215;
  
  public static int hyqysm2 = 0x7f080216;
  
  public static int hyunxz = 0x7f080217;
  
  public static int hywenhao = 0x7f080218;
  
  public static int hywenhao2 = 0x7f080219;
  
  public static int hyxz = 0x7f08021a;
  
  public static int hyxz2 = 0x7f08021b;
  
  /**
   * The ic_ run spans 0x7f08021c to ic_zhiding at 0x7f08025c, 0x41 or 65 entries. The icon_
   * entries start right after, at 0x7f08025d, because "ic_" sorts before "ico".
   */
  public static int ic_add = 0x7f08021c;
  
  public static int ic_album_item_choose_easy_photos = 0x7f08021d;
  
  public static int ic_album_items_name_easy_photos = 0x7f08021e;
  
  public static int ic_arrow_back_black_24 = 0x7f08021f;
  
  public static int ic_arrow_back_easy_photos = 0x7f080220;
  
  public static int ic_arrow_down_easy_photos = 0x7f080221;
  
  public static int ic_arrow_up_easy_photos = 0x7f080222;
  
  public static int ic_black_easy_photos = 0x7f080223;
  
  public static int ic_blue_easy_photos = 0x7f080224;
  
  public static int ic_call_answer = 0x7f080225;
  
  public static int ic_call_answer_low = 0x7f080226;
  
  public static int ic_call_answer_video = 0x7f080227;
  
  public static int ic_call_answer_video_low = 0x7f080228;
  
  public static int ic_call_decline = 0x7f080229;
  
  public static int ic_call_decline_low = 0x7f08022a;
  
  public static int ic_camera_easy_photos = 0x7f08022b;
  
  public static int ic_clear_black_24 = 0x7f08022c;
  
  public static int ic_clear_easy_photos = 0x7f08022d;
  
  public static int ic_clock_black_24dp = 0x7f08022e;
  
  public static int ic_close = 0x7f08022f;
  
  public static int ic_cyan_easy_photos = 0x7f080230;
  
  public static int ic_del = 0x7f080231;
  
  public static int ic_delete_easyy_photos = 0x7f080232;
  
  public static int ic_edit_easy_photos = 0x7f080233;
  
  public static int ic_exit = 0x7f080234;
  
  public static int ic_expand_less_22px = 0x7f080235;
  
  public static int ic_expand_more_22px = 0x7f080236;
  
  public static int ic_fanzhuan = 0x7f080237;
  
  public static int ic_gray_easy_photos = 0x7f080238;
  
  public static int ic_green_easy_photos = 0x7f080239;
  
  public static int ic_keyboard_black_24dp = 0x7f08023a;
  
  public static int ic_launcher_background = 0x7f08023b;
  
  public static int ic_m3_chip_check = 0x7f08023c;
  
  public static int ic_m3_chip_checked_circle = 0x7f08023d;
  
  public static int ic_m3_chip_close = 0x7f08023e;
  
  public static int ic_mtrl_arrow_circle = 0x7f08023f;
  
  public static int ic_mtrl_checked_circle = 0x7f080240;
  
  public static int ic_mtrl_chip_checked_black = 0x7f080241;
  
  public static int ic_mtrl_chip_checked_circle = 0x7f080242;
  
  public static int ic_mtrl_chip_close_circle = 0x7f080243;
  
  public static int ic_notifications_easy_photos = 0x7f080244;
  
  public static int ic_orange_easy_photos = 0x7f080245;
  
  public static int ic_play_easy_photos = 0x7f080246;
  
  public static int ic_point_00 = 0x7f080247;
  
  public static int ic_point_8a = 0x7f080248;
  
  public static int ic_purple_easy_photos = 0x7f080249;
  
  public static int ic_puzzle_corner_easy_photos = 0x7f08024a;
  
  public static int ic_puzzle_flip_easy_photos = 0x7f08024b;
  
  public static int ic_puzzle_mirror_easy_photos = 0x7f08024c;
  
  public static int ic_puzzle_padding_easy_photos = 0x7f08024d;
  
  public static int ic_puzzle_replace_easy_photos = 0x7f08024e;
  
  public static int ic_puzzle_rotate_easy_photos = 0x7f08024f;
  
  public static int ic_red_easy_photos = 0x7f080250;
  
  public static int ic_rotate = 0x7f080251;
  
  public static int ic_search = 0x7f080252;
  
  public static int ic_search_black_24 = 0x7f080253;
  
  public static int ic_selector_easy_photos = 0x7f080254;
  
  public static int ic_selector_true_easy_photos = 0x7f080255;
  
  public static int ic_settings_easy_photos = 0x7f080256;
  
  public static int ic_wenhao = 0x7f080257;
  
  public static int ic_white_easy_photos = 0x7f080258;
  
  public static int ic_wps = 0x7f080259;
  
  public static int ic_yelow_easy_photos = 0x7f08025a;
  
  public static int ic_yuanjiao = 0x7f08025b;
  
  public static int ic_zhiding = 0x7f08025c;
  
  /**
   * The icon_ run spans 0x7f08025d to icon_vip at 0x7f08026f, 19 entries.
   */
  public static int icon_apk = 0x7f08025d;
  
  public static int icon_back = 0x7f08025e;
  
  public static int icon_choose_nothing = 0x7f08025f;
  
  public static int icon_choosed = 0x7f080260;
  
  public static int icon_del = 0x7f080261;
  
  public static int icon_doc = 0x7f080262;
  
  public static int icon_empty = 0x7f080263;
  
  public static int icon_excel = 0x7f080264;
  
  public static int icon_html = 0x7f080265;
  
  public static int icon_img = 0x7f080266;
  
  public static int icon_jpg = 0x7f080267;
  
  public static int icon_mp3 = 0x7f080268;
  
  public static int icon_mp4 = 0x7f080269;
  
  public static int icon_newpt = 0x7f08026a;
  
  public static int icon_pdf = 0x7f08026b;
  
  public static int icon_ppt = 0x7f08026c;
  
  public static int icon_rar = 0x7f08026d;
  
  public static int icon_txt = 0x7f08026e;
  
  public static int icon_vip = 0x7f08026f;
  
  public static int id_car = 0x7f080270;
  
  public static int id_yyzz = 0x7f080271;
  
  public static int idcard_negative = 0x7f080272;
  
  public static int idcard_positive = 0x7f080273;
  
  public static int images_info = 0x7f080274;
  
  public static int import_close = 0x7f080275;
  
  /**
   * import_tip (0x7f080276) comes before import_tip_wx1 through import_tip_wx8 (0x7f080277 to
   * 0x7f08027e) by the prefix rule. The eight suffixed ids are consecutive because single digits
   * sort in numeric order.
   */
  public static int import_tip = 0x7f080276;
  
  public static int import_tip_wx1 = 0x7f080277;
  
  public static int import_tip_wx2 = 0x7f080278;
  
  public static int import_tip_wx3 = 0x7f080279;
  
  public static int import_tip_wx4 = 0x7f08027a;
  
  public static int import_tip_wx5 = 0x7f08027b;
  
  public static int import_tip_wx6 = 0x7f08027c;
  
  public static int import_tip_wx7 = 0x7f08027d;
  
  public static int import_tip_wx8 = 0x7f08027e;
  
  public static int input_add = 0x7f08027f;
  
  public static int input_dd = 0x7f080280;
  
  public static int input_jiantou = 0x7f080281;
  
  public static int input_qq = 0x7f080282;
  
  public static int input_sm = 0x7f080283;
  
  public static int input_wx = 0x7f080284;
  
  public static int input_xz = 0x7f080285;
  
  public static int item_bg_selector = 0x7f080286;
  
  public static int item_file_picker_shape = 0x7f080287;
  
  public static int iv_cancle = 0x7f080288;
  
  public static int jia = 0x7f080289;
  
  public static int jian = 0x7f08028a;
  
  public static int jjt = 0x7f08028b;
  
  public static int jt = 0x7f08028c;
  
  public static int jtgj1 = 0x7f08028d;
  
  public static int jtgj2 = 0x7f08028e;
  
  public static int jtgj3 = 0x7f08028f;
  
  public static int jtgj4 = 0x7f080290;
  
  public static int jtgj5 = 0x7f080291;
  
  public static int jtgj6 = 0x7f080292;
  
  public static int jtgj7 = 0x7f080293;
  
  public static int jtgj8 = 0x7f080294;
  
  public static int juyou = 0x7f080295;
  
  public static int juzhong = 0x7f080296;
  
  public static int juzuo = 0x7f080297;
  
  public static int kefu = 0x7f080298;
  
  public static int kong = 0x7f080299;
  
  public static int l = 0x7f08029a;
  
  public static int lfile_back_bg = 0x7f08029b;
  
  public static int lfile_btn_bg = 0x7f08029c;
  
  public static int ljdy = 0x7f08029d;
  
  public static int ljgm = 0x7f08029e;
  
  public static int lock = 0x7f08029f;
  
  public static int login_select_cb = 0x7f0802a0;
  
  public static int logo_hw = 0x7f0802a1;
  
  public static int logo_wx = 0x7f0802a2;
  
  public static int logo_zfb = 0x7f0802a3;
  
  public static int lq = 0x7f0802a4;
  
  public static int lsjl = 0x7f0802a5;
  
  public static int m = 0x7f0802a6;
  
  /**
   * The m3_ run spans 0x7f0802a7 to m3_toolbar_navigation_circle_background at 0x7f0802c9, 0x23 or
   * 35 entries.
   */
  public static int m3_action_bar_item_background = 0x7f0802a7;
  
  public static int m3_avd_hide_password = 0x7f0802a8;
  
  public static int m3_avd_show_password = 0x7f0802a9;
  
  public static int m3_bottom_sheet_drag_handle = 0x7f0802aa;
  
  public static int m3_default_action_bar_item_background = 0x7f0802ab;
  
  public static int m3_default_control_background = 0x7f0802ac;
  
  public static int m3_default_item_background = 0x7f0802ad;
  
  public static int m3_default_item_background_borderless = 0x7f0802ae;
  
  public static int m3_default_list_selector_background = 0x7f0802af;
  
  public static int m3_focus_ring_action_bar_item_background = 0x7f0802b0;
  
  public static int m3_focus_ring_control_background = 0x7f0802b1;
  
  public static int m3_focus_ring_framework_button_background = 0x7f0802b2;
  
  public static int m3_focus_ring_framework_button_background_borderless = 0x7f0802b3;
  
  public static int m3_focus_ring_framework_button_background_shape = 0x7f0802b4;
  
  public static int m3_focus_ring_framework_checkbox_background = 0x7f0802b5;
  
  public static int m3_focus_ring_item_background = 0x7f0802b6;
  
  public static int m3_focus_ring_item_background_borderless = 0x7f0802b7;
  
  public static int m3_focus_ring_list_selector_background = 0x7f0802b8;
  
  public static int m3_focus_ring_toolbar_action_bar_item_background = 0x7f0802b9;
  
  public static int m3_focus_ring_toolbar_selectable_item_background = 0x7f0802ba;
  
  public static int m3_focus_ring_toolbar_selectable_item_background_borderless = 0x7f0802bb;
  
  public static int m3_ic_check_24px = 0x7f0802bc;
  
  public static int m3_overflow_item_checkbox = 0x7f0802bd;
  
  public static int m3_password_eye = 0x7f0802be;
  
  public static int m3_popupmenu_background_overlay = 0x7f0802bf;
  
  public static int m3_radiobutton_ripple = 0x7f0802c0;
  
  public static int m3_selectable_item_background = 0x7f0802c1;
  
  public static int m3_selectable_item_background_borderless = 0x7f0802c2;
  
  public static int m3_selection_control_ripple = 0x7f0802c3;
  
  public static int m3_split_button_chevron_avd = 0x7f0802c4;
  
  public static int m3_tabs_background = 0x7f0802c5;
  
  public static int m3_tabs_line_indicator = 0x7f0802c6;
  
  public static int m3_tabs_rounded_line_indicator = 0x7f0802c7;
  
  public static int m3_tabs_transparent_background = 0x7f0802c8;
  
  public static int m3_toolbar_navigation_circle_background = 0x7f0802c9;
  
  public static int marker = 0x7f0802ca;
  
  /**
   * The material_ run spans 0x7f0802cb to 0x7f0802f8, 46 entries in all. Of these, the 35
   * material_shape_ names fill 0x7f0802d6 to 0x7f0802f8.
   */
  public static int material_cursor_drawable = 0x7f0802cb;
  
  public static int material_ic_calendar_black_24dp = 0x7f0802cc;
  
  public static int material_ic_clear_black_24dp = 0x7f0802cd;
  
  public static int material_ic_edit_black_24dp = 0x7f0802ce;
  
  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802cf;
  
  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802d0;
  
  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802d1;
  
  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802d2;
  
  public static int material_ic_menu_arrow_down_black_24dp = 0x7f0802d3;
  
  public static int material_ic_menu_arrow_up_black_24dp = 0x7f0802d4;
  
  public static int material_item_background = 0x7f0802d5;
  
  public static int material_shape_arch = 0x7f0802d6;
  
  public static int material_shape_arrow = 0x7f0802d7;
  
  public static int material_shape_boom = 0x7f0802d8;
  
  public static int material_shape_bun = 0x7f0802d9;
  
  public static int material_shape_burst = 0x7f0802da;
  
  public static int material_shape_circle = 0x7f0802db;
  
  public static int material_shape_clover_4 = 0x7f0802dc;
  
  public static int material_shape_clover_8 = 0x7f0802dd;
  
  /**
   * material_shape_cookie_12 (0x7f0802de) comes before material_shape_cookie_4 (0x7f0802df)
   * because '1' sorts below '4'. Character order, not numeric order, decides again.
   */
  public static int material_shape_cookie_12 = 0x7f0802de;
  
  public static int material_shape_cookie_4 = 0x7f0802df;
  
  public static int material_shape_cookie_6 = 0x7f0802e0;
  
  public static int material_shape_cookie_7 = 0x7f0802e1;
  
  public static int material_shape_cookie_9 = 0x7f0802e2;
  
  public static int material_shape_diamond = 0x7f0802e3;
  
  public static int material_shape_fan = 0x7f0802e4;
  
  public static int material_shape_flower = 0x7f0802e5;
  
  public static int material_shape_gem = 0x7f0802e6;
  
  public static int material_shape_ghostish = 0x7f0802e7;
  
  public static int material_shape_heart = 0x7f0802e8;
  
  public static int material_shape_hexagon = 0x7f0802e9;
  
  public static int material_shape_oval = 0x7f0802ea;
  
  public static int material_shape_pentagon = 0x7f0802eb;
  
  public static int material_shape_pill = 0x7f0802ec;
  
  public static int material_shape_pixel_circle = 0x7f0802ed;
  
  public static int material_shape_pixel_triangle = 0x7f0802ee;
  
  public static int material_shape_puffy = 0x7f0802ef;
  
  public static int material_shape_puffy_diamond = 0x7f0802f0;
  
  public static int material_shape_semicircle = 0x7f0802f1;
  
  public static int material_shape_slanted_square = 0x7f0802f2;
  
  public static int material_shape_soft_boom = 0x7f0802f3;
  
  public static int material_shape_soft_burst = 0x7f0802f4;
  
  public static int material_shape_square = 0x7f0802f5;
  
  public static int material_shape_sunny = 0x7f0802f6;
  
  public static int material_shape_triangle = 0x7f0802f7;
  
  public static int material_shape_very_sunny = 0x7f0802f8;
  
  public static int moor_shape_indicator_bg = 0x7f0802f9;
  
  public static int moreweb = 0x7f0802fa;
  
  /**
   * The mtrl_ run spans 0x7f0802fb to mtrl_tabs_default_indicator at 0x7f080320, 0x26 or 38
   * entries.
   */
  public static int mtrl_bottomsheet_drag_handle = 0x7f0802fb;
  
  public static int mtrl_checkbox_button = 0x7f0802fc;
  
  public static int mtrl_checkbox_button_checked_unchecked = 0x7f0802fd;
  
  public static int mtrl_checkbox_button_icon = 0x7f0802fe;
  
  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0802ff;
  
  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080300;
  
  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080301;
  
  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080302;
  
  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080303;
  
  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080304;
  
  public static int mtrl_checkbox_button_unchecked_checked = 0x7f080305;
  
  public static int mtrl_close_24px = 0x7f080306;
  
  public static int mtrl_dialog_background = 0x7f080307;
  
  public static int mtrl_dropdown_arrow = 0x7f080308;
  
  public static int mtrl_ic_arrow_drop_down = 0x7f080309;
  
  public static int mtrl_ic_arrow_drop_up = 0x7f08030a;
  
  public static int mtrl_ic_cancel = 0x7f08030b;
  
  public static int mtrl_ic_check_mark = 0x7f08030c;
  
  public static int mtrl_ic_checkbox_checked = 0x7f08030d;
  
  public static int mtrl_ic_checkbox_unchecked = 0x7f08030e;
  
  public static int mtrl_ic_error = 0x7f08030f;
  
  public static int mtrl_ic_indeterminate = 0x7f080310;
  
  public static int mtrl_navigation_bar_item_background = 0x7f080311;
  
  public static int mtrl_popupmenu_background = 0x7f080312;
  
  public static int mtrl_popupmenu_background_overlay = 0x7f080313;
  
  public static int mtrl_switch_thumb = 0x7f080314;
  
  public static int mtrl_switch_thumb_checked = 0x7f080315;
  
  public static int mtrl_switch_thumb_checked_pressed = 0x7f080316;
  
  public static int mtrl_switch_thumb_checked_unchecked = 0x7f080317;
  
  public static int mtrl_switch_thumb_pressed = 0x7f080318;
  
  public static int mtrl_switch_thumb_pressed_checked = 0x7f080319;
  
  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f08031a;
  
  public static int mtrl_switch_thumb_unchecked = 0x7f08031b;
  
  public static int mtrl_switch_thumb_unchecked_checked = 0x7f08031c;
  
  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f08031d;
  
  public static int mtrl_switch_track = 0x7f08031e;
  
  public static int mtrl_switch_track_decoration = 0x7f08031f;
  
  public static int mtrl_tabs_default_indicator = 0x7f080320;
  
  public static int muban = 0x7f080321;
  
  public static int myyp1 = 0x7f080322;
  
  public static int myyp2 = 0x7f080323;
  
  public static int myyp3 = 0x7f080324;
  
  public static int myyp4 = 0x7f080325;
  
  public static int myyp5 = 0x7f080326;
  
  public static int myyp6 = 0x7f080327;
  
  public static int myyp7 = 0x7f080328;
  
  public static int myyp8 = 0x7f080329;
  
  public static int navigation_empty_icon = 0x7f08032a;
  
  public static int nck = 0x7f08032b;
  
  /**
   * The notification_ run spans 0x7f08032c to 0x7f080337, 12 entries.
   * notify_panel_notification_icon_bg follows at 0x7f080338 because "notifi" sorts before
   * "notify".
   */
  public static int notification_action_background = 0x7f08032c;
  
  public static int notification_bg = 0x7f08032d;
  
  public static int notification_bg_low = 0x7f08032e;
  
  public static int notification_bg_low_normal = 0x7f08032f;
  
  public static int notification_bg_low_pressed = 0x7f080330;
  
  public static int notification_bg_normal = 0x7f080331;
  
  public static int notification_bg_normal_pressed = 0x7f080332;
  
  public static int notification_icon_background = 0x7f080333;
  
  public static int notification_oversize_large_icon_bg = 0x7f080334;
  
  public static int notification_template_icon_bg = 0x7f080335;
  
  public static int notification_template_icon_low_bg = 0x7f080336;
  
  public static int notification_tile_bg = 0x7f080337;
  
  public static int notify_panel_notification_icon_bg = 0x7f080338;
  
  public static int order = 0x7f080339;
  
  public static int paper_bg_shape = 0x7f08033a;
  
  public static int paper_select_type_bg_shape = 0x7f08033b;
  
  public static int paper_type_bg_shape = 0x7f08033c;
  
  public static int passport_entry_and_exit = 0x7f08033d;
  
  public static int passport_person_info = 0x7f08033e;
  
  /**
   * The pf_ run spans 0x7f08033f to pf_ybdyj at 0x7f080362, 0x24 or 36 entries.
   */
  public static int pf_aipusheng = 0x7f08033f;
  
  public static int pf_bdyj = 0x7f080340;
  
  public static int pf_bdyj_v3 = 0x7f080341;
  
  public static int pf_bg_btn_c30 = 0x7f080342;
  
  public static int pf_bg_loadview1 = 0x7f080343;
  
  public static int pf_bg_loadview2 = 0x7f080344;
  
  public static int pf_bg_loadview3 = 0x7f080345;
  
  public static int pf_bg_loadview4 = 0x7f080346;
  
  public static int pf_bg_s_white_c30 = 0x7f080347;
  
  public static int pf_bg_tag = 0x7f080348;
  
  public static int pf_bg_white_c30_s_main = 0x7f080349;
  
  public static int pf_bg_white_c6 = 0x7f08034a;
  
  public static int pf_bg_white_top_c10 = 0x7f08034b;
  
  public static int pf_cha = 0x7f08034c;
  
  public static int pf_dyj = 0x7f08034d;
  
  public static int pf_dyz = 0x7f08034e;
  
  public static int pf_gantan = 0x7f08034f;
  
  public static int pf_gou = 0x7f080350;
  
  public static int pf_h1 = 0x7f080351;
  
  public static int pf_hp = 0x7f080352;
  
  public static int pf_jianeng = 0x7f080353;
  
  public static int pf_l1 = 0x7f080354;
  
  public static int pf_l2 = 0x7f080355;
  
  public static int pf_lianxiang = 0x7f080356;
  
  public static int pf_sanxing = 0x7f080357;
  
  public static int pf_ts = 0x7f080358;
  
  public static int pf_ts_v3 = 0x7f080359;
  
  public static int pf_warn_print = 0x7f08035a;
  
  public static int pf_warn_wifi = 0x7f08035b;
  
  public static int pf_wc = 0x7f08035c;
  
  public static int pf_wc_v3 = 0x7f08035d;
  
  public static int pf_wf12 = 0x7f08035e;
  
  public static int pf_wf12_v3 = 0x7f08035f;
  
  public static int pf_wifi = 0x7f080360;
  
  public static int pf_xiongdi = 0x7f080361;
  
  public static int pf_ybdyj = 0x7f080362;
  
  public static int pintu = 0x7f080363;
  
  public static int print_bg_shape = 0x7f080364;
  
  /**
   * The printsupport_ run spans 0x7f080365 to 0x7f08036f, 11 entries.
   */
  public static int printsupport_ic_printer = 0x7f080365;
  
  public static int printsupport_icon_add_disabled = 0x7f080366;
  
  public static int printsupport_icon_add_enable = 0x7f080367;
  
  public static int printsupport_icon_add_selector = 0x7f080368;
  
  public static int printsupport_icon_arrow_rignt = 0x7f080369;
  
  public static int printsupport_icon_close = 0x7f08036a;
  
  public static int printsupport_icon_decrease_disabled = 0x7f08036b;
  
  public static int printsupport_icon_decrease_enable = 0x7f08036c;
  
  public static int printsupport_icon_decrease_selector = 0x7f08036d;
  
  public static int printsupport_icon_selected = 0x7f08036e;
  
  public static int printsupport_icon_unselected = 0x7f08036f;
  
  public static int progress_bar_easy_photos = 0x7f080370;
  
  public static int progressbar_h1 = 0x7f080371;
  
  public static int progressbar_h_shape1 = 0x7f080372;
  
  public static int pz_gb = 0x7f080373;
  
  public static int pzsm = 0x7f080374;
  
  public static int q1 = 0x7f080375;
  
  public static int q2 = 0x7f080376;
  
  public static int q3 = 0x7f080377;
  
  public static int q4 = 0x7f080378;
  
  public static int q5 = 0x7f080379;
  
  public static int q6 = 0x7f08037a;
  
  public static int q7 = 0x7f08037b;
  
  public static int q8 = 0x7f08037c;
  
  public static int qq = 0x7f08037d;
  
  public static int qq_1 = 0x7f08037e;
  
  public static int qq_2 = 0x7f08037f;
  
  public static int qq_search = 0x7f080380;
  
  public static int qqqq1 = 0x7f080381;
  
  public static int qqqq2 = 0x7f080382;
  
  public static int qs = 0x7f080383;
  
  public static int qx_wxz = 0x7f080384;
  
  public static int qx_xz2 = 0x7f080385;
  
  public static int rbtn = 0x7f080386;
  
  public static int rotate = 0x7f080387;
  
  public static int round = 0x7f080388;
  
  public static int s = 0x7f080389;
  
  public static int seek_bar = 0x7f08038a;
  
  /**
   * The select_ run spans 0x7f08038b to select_zuti at 0x7f080399, 15 entries. select_cb,
   * select_cb1 and select_cb2 take three consecutive ids by the prefix rule.
   */
  public static int select_cb = 0x7f08038b;
  
  public static int select_cb1 = 0x7f08038c;
  
  public static int select_cb2 = 0x7f08038d;
  
  public static int select_cuti = 0x7f08038e;
  
  public static int select_juyou = 0x7f08038f;
  
  public static int select_juzhong = 0x7f080390;
  
  public static int select_juzuo = 0x7f080391;
  
  public static int select_mubani = 0x7f080392;
  
  public static int select_point = 0x7f080393;
  
  public static int select_suxiang = 0x7f080394;
  
  public static int select_text_color = 0x7f080395;
  
  public static int select_tp = 0x7f080396;
  
  public static int select_xiahuaxian = 0x7f080397;
  
  public static int select_xiexian = 0x7f080398;
  
  public static int select_zuti = 0x7f080399;
  
  public static int server_error_dialog_phone_btn = 0x7f08039a;
  
  public static int server_error_dialog_top_img = 0x7f08039b;
  
  public static int server_error_dialog_wechat_btn = 0x7f08039c;
  
  public static int shanchu = 0x7f08039d;
  
  public static int shape_view_placeholder = 0x7f08039e;
  
  public static int shuaxin = 0x7f08039f;
  
  public static int shuxiangpintu = 0x7f0803a0;
  
  public static int shyp1 = 0x7f0803a1;
  
  public static int shyp2 = 0x7f0803a2;
  
  public static int shyp3 = 0x7f0803a3;
  
  public static int shyp4 = 0x7f0803a4;
  
  public static int shyp5 = 0x7f0803a5;
  
  public static int shyp6 = 0x7f0803a6;
  
  public static int shyp7 = 0x7f0803a7;
  
  public static int shyp8 = 0x7f0803a8;
  
  public static int sign = 0x7f0803a9;
  
  public static int skuang = 0x7f0803aa;
  
  public static int sousuo = 0x7f0803ab;
  
  public static int spalsh_vip_banner1 = 0x7f0803ac;
  
  public static int spalsh_vip_banner2 = 0x7f0803ad;
  
  public static int spalsh_vip_banner3 = 0x7f0803ae;
  
  public static int special_tab_bg = 0x7f0803af;
  
  public static int splash_vip_close = 0x7f0803b0;
  
  public static int success = 0x7f0803b1;
  
  public static int suggest_wjdy = 0x7f0803b2;
  
  public static int suggest_zjdy = 0x7f0803b3;
  
  public static int suggest_zpdy = 0x7f0803b4;
  
  public static int suggest_zpsm = 0x7f0803b5;
  
  public static int t1 = 0x7f0803b6;
  
  public static int t2 = 0x7f0803b7;
  
  public static int t3 = 0x7f0803b8;
  
  public static int t4 = 0x7f0803b9;
  
  public static int t5 = 0x7f0803ba;
  
  public static int tab1 = 0x7f0803bb;
  
  public static int tab2 = 0x7f0803bc;
  
  public static int tab3 = 0x7f0803bd;
  
  public static int tab4 = 0x7f0803be;
  
  public static int take_button = 0x7f0803bf;
  
  public static int tcgb = 0x7f0803c0;
  
  public static int test_level_drawable = 0x7f0803c1;
  
  public static int thumb_seek_bar_alpha_easy_photos = 0x7f0803c2;
  
  public static int tianjia = 0x7f0803c3;
  
  public static int tianjia_fankui = 0x7f0803c4;
  
  public static int tiezhi = 0x7f0803c5;
  
  public static int tihuan = 0x7f0803c6;
  
  public static int tijiao = 0x7f0803c7;
  
  public static int tip_layout_shape = 0x7f0803c8;
  
  public static int tishi_btn_bg_shape = 0x7f0803c9;
  
  public static int tooltip_frame_dark = 0x7f0803ca;
  
  public static int tooltip_frame_light = 0x7f0803cb;
  
  public static int top_dian_bg_shape = 0x7f0803cc;
  
  public static int tp = 0x7f0803cd;
  
  public static int tp_wxz = 0x7f0803ce;
  
  public static int tp_xz = 0x7f0803cf;
  
  public static int tuichu = 0x7f0803d0;
  
  public static int tuku = 0x7f0803d1;
  
  public static int tupian = 0x7f0803d2;
  
  public static int tx_moren = 0x7f0803d3;
  
  public static int txt_bg_shape = 0x7f0803d4;
  
  public static int type_big_img = 0x7f0803d5;
  
  public static int type_list = 0x7f0803d6;
  
  public static int type_small_img = 0x7f0803d7;
  
  /**
   * The ucrop_ run spans 0x7f0803d8 to ucrop_wrapper_controls_shape_right2 at 0x7f0803ee, 0x17 or
   * 23 entries.
   */
  public static int ucrop_crop = 0x7f0803d8;
  
  public static int ucrop_ic_angle = 0x7f0803d9;
  
  public static int ucrop_ic_crop = 0x7f0803da;
  
  public static int ucrop_ic_crop_unselected = 0x7f0803db;
  
  public static int ucrop_ic_cross = 0x7f0803dc;
  
  public static int ucrop_ic_done = 0x7f0803dd;
  
  public static int ucrop_ic_next = 0x7f0803de;
  
  public static int ucrop_ic_reset = 0x7f0803df;
  
  public static int ucrop_ic_rotate = 0x7f0803e0;
  
  public static int ucrop_ic_rotate_unselected = 0x7f0803e1;
  
  public static int ucrop_ic_scale = 0x7f0803e2;
  
  public static int ucrop_ic_scale_unselected = 0x7f0803e3;
  
  public static int ucrop_rotate = 0x7f0803e4;
  
  public static int ucrop_scale = 0x7f0803e5;
  
  public static int ucrop_shadow_upside = 0x7f0803e6;
  
  public static int ucrop_vector_ic_crop = 0x7f0803e7;
  
  public static int ucrop_vector_loader = 0x7f0803e8;
  
  public static int ucrop_vector_loader_animated = 0x7f0803e9;
  
  public static int ucrop_wrapper_controls_shape = 0x7f0803ea;
  
  public static int ucrop_wrapper_controls_shape_left = 0x7f0803eb;
  
  public static int ucrop_wrapper_controls_shape_left2 = 0x7f0803ec;
  
  public static int ucrop_wrapper_controls_shape_right = 0x7f0803ed;
  
  public static int ucrop_wrapper_controls_shape_right2 = 0x7f0803ee;
  
  public static int unbiaoge = 0x7f0803ef;
  
  public static int uncuti = 0x7f0803f0;
  
  public static int ungou = 0x7f0803f1;
  
  public static int unjia = 0x7f0803f2;
  
  public static int unjian = 0x7f0803f3;
  
  public static int unjuyou = 0x7f0803f4;
  
  public static int unjuzhong = 0x7f0803f5;
  
  public static int unjuzuo = 0x7f0803f6;
  
  public static int unlock = 0x7f0803f7;
  
  public static int unmuban = 0x7f0803f8;
  
  public static int unshuxiangpintu = 0x7f0803f9;
  
  public static int untab1 = 0x7f0803fa;
  
  public static int untab2 = 0x7f0803fb;
  
  public static int untab3 = 0x7f0803fc;
  
  public static int untab4 = 0x7f0803fd;
  
  public static int untiezhi = 0x7f0803fe;
  
  public static int untupian = 0x7f0803ff;
  
  public static int unwenzi = 0x7f080400;
  
  public static int unxiahuaxian = 0x7f080401;
  
  public static int unxiexian = 0x7f080402;
  
  public static int unxyt = 0x7f080403;
  
  public static int unxz = 0x7f080404;
  
  public static int unyouzhuan = 0x7f080405;
  
  public static int unyuan = 0x7f080406;
  
  public static int unyuan1 = 0x7f080407;
  
  public static int unzhuti = 0x7f080408;
  
  public static int unzuozhuan = 0x7f080409;
  
  public static int update_bg2_shape = 0x7f08040a;
  
  public static int update_bg_shape = 0x7f08040b;
  
  public static int update_txt_shape = 0x7f08040c;
  
  /**
   * The upsdk_ run holds 4 entries, 0x7f08040d to 0x7f080410.
   */
  public static int upsdk_cancel_bg = 0x7f08040d;
  
  public static int upsdk_cancel_normal = 0x7f08040e;
  
  public static int upsdk_cancel_pressed_bg = 0x7f08040f;
  
  public static int upsdk_third_download_bg = 0x7f080410;
  
  public static int user_bg_shape = 0x7f080411;
  
  public static int v = 0x7f080412;
  
  /**
   * The video_ run spans 0x7f080413 to video_volume_progress_bg at 0x7f08042f, 0x1d or 29 entries.
   */
  public static int video_back = 0x7f080413;
  
  public static int video_backward_icon = 0x7f080414;
  
  public static int video_brightness_6_white_36dp = 0x7f080415;
  
  public static int video_click_error_selector = 0x7f080416;
  
  public static int video_click_pause_selector = 0x7f080417;
  
  public static int video_click_play_selector = 0x7f080418;
  
  public static int video_dialog_progress = 0x7f080419;
  
  public static int video_dialog_progress_bg = 0x7f08041a;
  
  public static int video_enlarge = 0x7f08041b;
  
  public static int video_error_normal = 0x7f08041c;
  
  public static int video_error_pressed = 0x7f08041d;
  
  public static int video_forward_icon = 0x7f08041e;
  
  public static int video_jump_btn_bg = 0x7f08041f;
  
  public static int video_loading = 0x7f080420;
  
  public static int video_loading_bg = 0x7f080421;
  
  public static int video_pause_normal = 0x7f080422;
  
  public static int video_pause_pressed = 0x7f080423;
  
  public static int video_play_normal = 0x7f080424;
  
  public static int video_play_pressed = 0x7f080425;
  
  public static int video_progress = 0x7f080426;
  
  public static int video_seek_progress = 0x7f080427;
  
  public static int video_seek_thumb = 0x7f080428;
  
  public static int video_seek_thumb_normal = 0x7f080429;
  
  public static int video_seek_thumb_pressed = 0x7f08042a;
  
  public static int video_shrink = 0x7f08042b;
  
  public static int video_small_close = 0x7f08042c;
  
  public static int video_title_bg = 0x7f08042d;
  
  public static int video_volume_icon = 0x7f08042e;
  
  public static int video_volume_progress_bg = 0x7f08042f;
  
  /**
   * vip (0x7f080430) comes first by the prefix rule. The 54 vip_ names follow up to vip_zppt at
   * 0x7f080466, with vip_16, vip_17 and vip_18 leading the group because digits sort before
   * letters.
   */
  public static int vip = 0x7f080430;
  
  public static int vip_16 = 0x7f080431;
  
  public static int vip_17 = 0x7f080432;
  
  public static int vip_18 = 0x7f080433;
  
  public static int vip_bg_suggest = 0x7f080434;
  
  public static int vip_check = 0x7f080435;
  
  public static int vip_check2 = 0x7f080436;
  
  public static int vip_coupon_link_bg = 0x7f080437;
  
  public static int vip_coupon_wa = 0x7f080438;
  
  public static int vip_coupon_xuxian = 0x7f080439;
  
  public static int vip_coupon_yhq = 0x7f08043a;
  
  public static int vip_coupon_youb = 0x7f08043b;
  
  public static int vip_coupon_zuob = 0x7f08043c;
  
  public static int vip_ctdy = 0x7f08043d;
  
  public static int vip_exit_gap = 0x7f08043e;
  
  public static int vip_exit_icon1 = 0x7f08043f;
  
  public static int vip_exit_icon2 = 0x7f080440;
  
  public static int vip_exit_icon3 = 0x7f080441;
  
  public static int vip_exit_icon4 = 0x7f080442;
  
  public static int vip_exit_jb1 = 0x7f080443;
  
  public static int vip_exit_jb2 = 0x7f080444;
  
  public static int vip_exit_jb3 = 0x7f080445;
  
  public static int vip_exit_select = 0x7f080446;
  
  public static int vip_exit_top = 0x7f080447;
  
  public static int vip_hg1 = 0x7f080448;
  
  public static int vip_hg2 = 0x7f080449;
  
  public static int vip_hsyk = 0x7f08044a;
  
  public static int vip_hy = 0x7f08044b;
  
  public static int vip_hyk = 0x7f08044c;
  
  public static int vip_ljdy = 0x7f08044d;
  
  public static int vip_ljff = 0x7f08044e;
  
  public static int vip_mbdy = 0x7f08044f;
  
  public static int vip_price_unxz = 0x7f080450;
  
  public static int vip_price_xz = 0x7f080451;
  
  public static int vip_ptyh = 0x7f080452;
  
  public static int vip_pzsm = 0x7f080453;
  
  public static int vip_qgg = 0x7f080454;
  
  public static int vip_qqdy = 0x7f080455;
  
  public static int vip_sugger_arraw = 0x7f080456;
  
  public static int vip_suggest_close = 0x7f080457;
  
  public static int vip_suggest_icon = 0x7f080458;
  
  public static int vip_tpdy = 0x7f080459;
  
  public static int vip_tqysx = 0x7f08045a;
  
  public static int vip_wddy = 0x7f08045b;
  
  public static int vip_wdfy = 0x7f08045c;
  
  public static int vip_wdgl = 0x7f08045d;
  
  public static int vip_wjcz = 0x7f08045e;
  
  public static int vip_wjsm = 0x7f08045f;
  
  public static int vip_wjys = 0x7f080460;
  
  public static int vip_wxdy = 0x7f080461;
  
  public static int vip_wydy = 0x7f080462;
  
  public static int vip_zjdy = 0x7f080463;
  
  public static int vip_zjsm = 0x7f080464;
  
  public static int vip_zpdy = 0x7f080465;
  
  public static int vip_zppt = 0x7f080466;
  
  public static int w = 0x7f080467;
  
  public static int watermark_gb = 0x7f080468;
  
  public static int watermark_vip = 0x7f080469;
  
  public static int watermark_zwnr = 0x7f08046a;
  
  public static int wd = 0x7f08046b;
  
  public static int web_edit_bg_shape = 0x7f08046c;
  
  public static int wenzi = 0x7f08046d;
  
  public static int wg1 = 0x7f08046e;
  
  public static int wg2 = 0x7f08046f;
  
  public static int wifi = 0x7f080470;
  
  public static int winxin1 = 0x7f080471;
  
  public static int winxin2 = 0x7f080472;
  
  public static int word_tab_bg_shape = 0x7f080473;
  
  public static int wps_1 = 0x7f080474;
  
  public static int wps_2 = 0x7f080475;
  
  public static int wps_3 = 0x7f080476;
  
  public static int wtfk = 0x7f080477;
  
  public static int wx = 0x7f080478;
  
  public static int wx_1 = 0x7f080479;
  
  public static int wx_2 = 0x7f08047a;
  
  public static int wx_3 = 0x7f08047b;
  
  public static int wx_logo = 0x7f08047c;
  
  public static int wx_search = 0x7f08047d;
  
  public static int wy = 0x7f08047e;
  
  public static int xb = 0x7f08047f;
  
  public static int xi = 0x7f080480;
  
  public static int xiahuaxian = 0x7f080481;
  
  public static int xian = 0x7f080482;
  
  public static int xiazai = 0x7f080483;
  
  public static int xiazai_hei = 0x7f080484;
  
  public static int xiexian = 0x7f080485;
  
  public static int xieyi_bg_shape = 0x7f080486;
  
  public static int xtfw = 0x7f080487;
  
  public static int xuanzhuan = 0x7f080488;
  
  public static int xyt = 0x7f080489;
  
  public static int xz = 0x7f08048a;
  
  public static int xztp = 0x7f08048b;
  
  public static int y = 0x7f08048c;
  
  public static int y3 = 0x7f08048d;
  
  public static int yf = 0x7f08048e;
  
  /**
   * The yhxy_ run spans 0x7f08048f to 0x7f0804a1, 19 entries.
   */
  public static int yhxy_bg_acc_c6 = 0x7f08048f;
  
  public static int yhxy_bg_fankui_kefu = 0x7f080490;
  
  public static int yhxy_bg_lan_c4 = 0x7f080491;
  
  public static int yhxy_bg_white_c10 = 0x7f080492;
  
  public static int yhxy_bg_white_c4 = 0x7f080493;
  
  public static int yhxy_bg_white_solid_acc_c30 = 0x7f080494;
  
  public static int yhxy_bg_white_stroke_acc_c30 = 0x7f080495;
  
  public static int yhxy_bkuang = 0x7f080496;
  
  public static int yhxy_bt = 0x7f080497;
  
  public static int yhxy_fk_guanbi = 0x7f080498;
  
  public static int yhxy_fk_tianjia = 0x7f080499;
  
  public static int yhxy_guanbi_set = 0x7f08049a;
  
  public static int yhxy_jjt = 0x7f08049b;
  
  public static int yhxy_rbtn = 0x7f08049c;
  
  public static int yhxy_sj = 0x7f08049d;
  
  public static int yhxy_skuang = 0x7f08049e;
  
  public static int yhxy_unxz = 0x7f08049f;
  
  public static int yhxy_wx = 0x7f0804a0;
  
  public static int yhxy_xz = 0x7f0804a1;
  
  public static int yidong = 0x7f0804a2;
  
  public static int ykf_gb_hui = 0x7f0804a3;
  
  /**
   * The ykfsdk_ run spans 0x7f0804a4 to 0x7f08056f, 0xcc or 204 entries. That is the largest
   * single run, about 15% of the 1377 fields.
   */
  public static int ykfsdk_arrow_down = 0x7f0804a4;
  
  public static int ykfsdk_arrow_up = 0x7f0804a5;
  
  public static int ykfsdk_bg_bottom_sheet = 0x7f0804a6;
  
  public static int ykfsdk_bg_card_button_bule = 0x7f0804a7;
  
  public static int ykfsdk_bg_card_button_white = 0x7f0804a8;
  
  public static int ykfsdk_bg_chage_robot_bg = 0x7f0804a9;
  
  public static int ykfsdk_bg_chage_robot_dialog = 0x7f0804aa;
  
  public static int ykfsdk_bg_chat_referen = 0x7f0804ab;
  
  public static int ykfsdk_bg_chat_tag_label = 0x7f0804ac;
  
  public static int ykfsdk_bg_circle_fe6b6b = 0x7f0804ad;
  
  public static int ykfsdk_bg_common_bottom_sheet = 0x7f0804ae;
  
  public static int ykfsdk_bg_common_button = 0x7f0804af;
  
  public static int ykfsdk_bg_edittext = 0x7f0804b0;
  
  public static int ykfsdk_bg_flow_item = 0x7f0804b1;
  
  public static int ykfsdk_bg_item_click = 0x7f0804b2;
  
  public static int ykfsdk_bg_order_bg_radis = 0x7f0804b3;
  
  public static int ykfsdk_bg_order_button = 0x7f0804b4;
  
  public static int ykfsdk_bg_order_button_fill = 0x7f0804b5;
  
  public static int ykfsdk_bg_quickitem = 0x7f0804b6;
  
  public static int ykfsdk_bg_search = 0x7f0804b7;
  
  public static int ykfsdk_bg_voice_to_text = 0x7f0804b8;
  
  public static int ykfsdk_bg_white_coner = 0x7f0804b9;
  
  public static int ykfsdk_bt_scale = 0x7f0804ba;
  
  public static int ykfsdk_chage_robot_icon = 0x7f0804bb;
  
  public static int ykfsdk_chat_tips_bg = 0x7f0804bc;
  
  public static int ykfsdk_chat_unreadcount = 0x7f0804bd;
  
  public static int ykfsdk_chatrow_video_red = 0x7f0804be;
  
  public static int ykfsdk_common_line_draw_dash = 0x7f0804bf;
  
  public static int ykfsdk_dialog_background = 0x7f0804c0;
  
  public static int ykfsdk_flex_divider = 0x7f0804c1;
  
  public static int ykfsdk_ic_get_app_grey600_36dp = 0x7f0804c2;
  
  public static int ykfsdk_ic_icon_hide = 0x7f0804c3;
  
  public static int ykfsdk_ic_in_star = 0x7f0804c4;
  
  public static int ykfsdk_ic_in_star_true = 0x7f0804c5;
  
  public static int ykfsdk_ic_ishelp = 0x7f0804c6;
  
  public static int ykfsdk_ic_ishelp_true = 0x7f0804c7;
  
  public static int ykfsdk_ic_kf_tabquestion = 0x7f0804c8;
  
  public static int ykfsdk_ic_rating_star_border = 0x7f0804c9;
  
  public static int ykfsdk_ic_rating_star_solid = 0x7f0804ca;
  
  public static int ykfsdk_ic_unhelp = 0x7f0804cb;
  
  public static int ykfsdk_ic_unhelp_true = 0x7f0804cc;
  
  public static int ykfsdk_ico_make = 0x7f0804cd;
  
  public static int ykfsdk_icon_address_arrow_selected = 0x7f0804ce;
  
  public static int ykfsdk_icon_back = 0x7f0804cf;
  
  public static int ykfsdk_icon_chat_camera = 0x7f0804d0;
  
  public static int ykfsdk_icon_chat_pic = 0x7f0804d1;
  
  public static int ykfsdk_icon_chat_video = 0x7f0804d2;
  
  public static int ykfsdk_icon_checkmore = 0x7f0804d3;
  
  public static int ykfsdk_icon_common_problem_group_close = 0x7f0804d4;
  
  public static int ykfsdk_icon_common_problem_group_open = 0x7f0804d5;
  
  public static int ykfsdk_icon_common_problem_search_close = 0x7f0804d6;
  
  public static int ykfsdk_icon_cpmmon_problem_child = 0x7f0804d7;
  
  public static int ykfsdk_icon_delete_emoji = 0x7f0804d8;
  
  public static int ykfsdk_icon_download_new = 0x7f0804d9;
  
  public static int ykfsdk_icon_main_button = 0x7f0804da;
  
  public static int ykfsdk_icon_shop_close = 0x7f0804db;
  
  public static int ykfsdk_icon_video_big = 0x7f0804dc;
  
  public static int ykfsdk_icon_video_small = 0x7f0804dd;
  
  public static int ykfsdk_image_download_fail_icon = 0x7f0804de;
  
  public static int ykfsdk_investigate_unselect = 0x7f0804df;
  
  public static int ykfsdk_kf_accept_call = 0x7f0804e0;
  
  public static int ykfsdk_kf_ask_like_icon_liked = 0x7f0804e1;
  
  public static int ykfsdk_kf_bg_coner_cancel = 0x7f0804e2;
  
  public static int ykfsdk_kf_bg_coner_inves_help = 0x7f0804e3;
  
  public static int ykfsdk_kf_bg_coner_inves_unhelp = 0x7f0804e4;
  
  public static int ykfsdk_kf_bg_my_label_selected = 0x7f0804e5;
  
  public static int ykfsdk_kf_bg_my_label_unselected = 0x7f0804e6;
  
  public static int ykfsdk_kf_bg_quit_queue = 0x7f0804e7;
  
  public static int ykfsdk_kf_bg_white_corners = 0x7f0804e8;
  
  public static int ykfsdk_kf_bg_xbot_tiem = 0x7f0804e9;
  
  public static int ykfsdk_kf_bg_xbot_tiempress = 0x7f0804ea;
  
  public static int ykfsdk_kf_btn_recorder_normal = 0x7f0804eb;
  
  public static int ykfsdk_kf_btn_recorder_press = 0x7f0804ec;
  
  public static int ykfsdk_kf_calling_linear = 0x7f0804ed;
  
  public static int ykfsdk_kf_camera_switch = 0x7f0804ee;
  
  public static int ykfsdk_kf_cancel = 0x7f0804ef;
  
  public static int ykfsdk_kf_chat_camera = 0x7f0804f0;
  
  public static int ykfsdk_kf_chat_camera_f = 0x7f0804f1;
  
  public static int ykfsdk_kf_chat_camera_t = 0x7f0804f2;
  
  public static int ykfsdk_kf_chat_failure_msgs = 0x7f0804f3;
  
  public static int ykfsdk_kf_chat_file_download = 0x7f0804f4;
  
  public static int ykfsdk_kf_chat_file_icon = 0x7f0804f5;
  
  public static int ykfsdk_kf_chat_file_icon_from = 0x7f0804f6;
  
  public static int ykfsdk_kf_chat_input_bg = 0x7f0804f7;
  
  public static int ykfsdk_kf_chat_press_speak_btn = 0x7f0804f8;
  
  public static int ykfsdk_kf_chat_send_btn_selector = 0x7f0804f9;
  
  public static int ykfsdk_kf_chat_unreadcount = 0x7f0804fa;
  
  public static int ykfsdk_kf_chatfrom_voice_playing = 0x7f0804fb;
  
  public static int ykfsdk_kf_chatfrom_voice_playing_f1 = 0x7f0804fc;
  
  public static int ykfsdk_kf_chatfrom_voice_playing_f2 = 0x7f0804fd;
  
  public static int ykfsdk_kf_chatfrom_voice_playing_f3 = 0x7f0804fe;
  
  public static int ykfsdk_kf_chatrow_video = 0x7f0804ff;
  
  public static int ykfsdk_kf_chatting_setmode_keyboard_btn_normal = 0x7f080500;
  
  public static int ykfsdk_kf_chatto_voice_playing = 0x7f080501;
  
  public static int ykfsdk_kf_chatto_voice_playing_f1 = 0x7f080502;
  
  public static int ykfsdk_kf_chatto_voice_playing_f2 = 0x7f080503;
  
  public static int ykfsdk_kf_chatto_voice_playing_f3 = 0x7f080504;
  
  public static int ykfsdk_kf_checkbox_bg = 0x7f080505;
  
  public static int ykfsdk_kf_coner_bg = 0x7f080506;
  
  public static int ykfsdk_kf_d1 = 0x7f080507;
  
  public static int ykfsdk_kf_d2 = 0x7f080508;
  
  public static int ykfsdk_kf_dialog_loading_bg = 0x7f080509;
  
  public static int ykfsdk_kf_end_call = 0x7f08050a;
  
  public static int ykfsdk_kf_face_del_ico_dafeult = 0x7f08050b;
  
  public static int ykfsdk_kf_face_del_ico_pressed = 0x7f08050c;
  
  public static int ykfsdk_kf_face_del_icon = 0x7f08050d;
  
  public static int ykfsdk_kf_head_default_local = 0x7f08050e;
  
  public static int ykfsdk_kf_head_default_right = 0x7f08050f;
  
  public static int ykfsdk_kf_head_default_robot = 0x7f080510;
  
  public static int ykfsdk_kf_ic_arrow_left = 0x7f080511;
  
  public static int ykfsdk_kf_ic_check_normal = 0x7f080512;
  
  public static int ykfsdk_kf_ic_check_pressed = 0x7f080513;
  
  public static int ykfsdk_kf_ic_cycle = 0x7f080514;
  
  public static int ykfsdk_kf_ic_launcher = 0x7f080515;
  
  public static int ykfsdk_kf_ic_remove = 0x7f080516;
  
  public static int ykfsdk_kf_ic_upfile = 0x7f080517;
  
  public static int ykfsdk_kf_ic_voiceok = 0x7f080518;
  
  public static int ykfsdk_kf_icon_autotext = 0x7f080519;
  
  public static int ykfsdk_kf_icon_chat_emoji_checked = 0x7f08051a;
  
  public static int ykfsdk_kf_icon_chat_emoji_normal = 0x7f08051b;
  
  public static int ykfsdk_kf_icon_chat_file = 0x7f08051c;
  
  public static int ykfsdk_kf_icon_chat_investigate = 0x7f08051d;
  
  public static int ykfsdk_kf_icon_chat_photo = 0x7f08051e;
  
  public static int ykfsdk_kf_icon_chat_pic = 0x7f08051f;
  
  public static int ykfsdk_kf_icon_chat_question = 0x7f080520;
  
  public static int ykfsdk_kf_icon_chat_vedio = 0x7f080521;
  
  public static int ykfsdk_kf_icon_chat_voice = 0x7f080522;
  
  public static int ykfsdk_kf_icon_chattype_add = 0x7f080523;
  
  public static int ykfsdk_kf_icon_chattype_x = 0x7f080524;
  
  public static int ykfsdk_kf_icon_close = 0x7f080525;
  
  public static int ykfsdk_kf_icon_closeo = 0x7f080526;
  
  public static int ykfsdk_kf_icon_question_down = 0x7f080527;
  
  public static int ykfsdk_kf_icon_question_up = 0x7f080528;
  
  public static int ykfsdk_kf_icon_send = 0x7f080529;
  
  public static int ykfsdk_kf_image_download_fail_icon = 0x7f08052a;
  
  public static int ykfsdk_kf_investigate_cancel_btn = 0x7f08052b;
  
  public static int ykfsdk_kf_investigate_edittext = 0x7f08052c;
  
  public static int ykfsdk_kf_investigate_ok_btn = 0x7f08052d;
  
  public static int ykfsdk_kf_investigate_select = 0x7f08052e;
  
  public static int ykfsdk_kf_item_viewpager = 0x7f08052f;
  
  public static int ykfsdk_kf_main_background = 0x7f080530;
  
  public static int ykfsdk_kf_offlinedialog_et_bg = 0x7f080531;
  
  public static int ykfsdk_kf_pic_thumb_bg = 0x7f080532;
  
  public static int ykfsdk_kf_progress_horizontal = 0x7f080533;
  
  public static int ykfsdk_kf_radiobutton_selector = 0x7f080534;
  
  public static int ykfsdk_kf_robot_useful_grey = 0x7f080535;
  
  public static int ykfsdk_kf_robot_useless_blue = 0x7f080536;
  
  public static int ykfsdk_kf_robot_useless_grey = 0x7f080537;
  
  public static int ykfsdk_kf_selector_firstmine_text_color = 0x7f080538;
  
  public static int ykfsdk_kf_selector_select_my_labels = 0x7f080539;
  
  public static int ykfsdk_kf_v1 = 0x7f08053a;
  
  public static int ykfsdk_kf_v2 = 0x7f08053b;
  
  public static int ykfsdk_kf_v3 = 0x7f08053c;
  
  public static int ykfsdk_kf_v4 = 0x7f08053d;
  
  public static int ykfsdk_kf_v5 = 0x7f08053e;
  
  public static int ykfsdk_kf_v6 = 0x7f08053f;
  
  public static int ykfsdk_kf_v7 = 0x7f080540;
  
  public static int ykfsdk_kf_v_anim1 = 0x7f080541;
  
  public static int ykfsdk_kf_v_anim1_left = 0x7f080542;
  
  public static int ykfsdk_kf_v_anim2 = 0x7f080543;
  
  public static int ykfsdk_kf_v_anim2_left = 0x7f080544;
  
  public static int ykfsdk_kf_v_anim3 = 0x7f080545;
  
  public static int ykfsdk_kf_v_anim3_left = 0x7f080546;
  
  public static int ykfsdk_kf_voice_to_short = 0x7f080547;
  
  public static int ykfsdk_pic_thumb_bg = 0x7f080548;
  
  public static int ykfsdk_progressbar_back = 0x7f080549;
  
  public static int ykfsdk_progressbar_color = 0x7f08054a;
  
  public static int ykfsdk_progressbar_full = 0x7f08054b;
  
  public static int ykfsdk_progressbar_refresh = 0x7f08054c;
  
  public static int ykfsdk_ratingbar_bg = 0x7f08054d;
  
  public static int ykfsdk_recorder = 0x7f08054e;
  
  public static int ykfsdk_robot_useful_blue = 0x7f08054f;
  
  public static int ykfsdk_selector_button = 0x7f080550;
  
  public static int ykfsdk_selector_emoji_focus = 0x7f080551;
  
  public static int ykfsdk_selector_more_focus = 0x7f080552;
  
  public static int ykfsdk_setting = 0x7f080553;
  
  public static int ykfsdk_timelline_dot_bottom = 0x7f080554;
  
  public static int ykfsdk_timelline_dot_first = 0x7f080555;
  
  public static int ykfsdk_timelline_dot_normal = 0x7f080556;
  
  public static int ykfsdk_title_bar_back = 0x7f080557;
  
  public static int ykfsdk_useless_textview_select = 0x7f080558;
  
  public static int ykfsdk_useless_textview_unselect = 0x7f080559;
  
  public static int ykfsdk_white_shape_radius = 0x7f08055a;
  
  public static int ykfsdk_white_shape_radius2 = 0x7f08055b;
  
  public static int ykfsdk_ykf_bg_flow_btn = 0x7f08055c;
  
  public static int ykfsdk_ykf_bg_flowcount = 0x7f08055d;
  
  public static int ykfsdk_ykf_bg_offline_tittle = 0x7f08055e;
  
  public static int ykfsdk_ykf_ic_choose_flow = 0x7f08055f;
  
  public static int ykfsdk_ykf_ic_hold_speak = 0x7f080560;
  
  public static int ykfsdk_ykf_ic_playvideo = 0x7f080561;
  
  public static int ykfsdk_ykf_icon_file_default = 0x7f080562;
  
  public static int ykfsdk_ykf_icon_file_jpg = 0x7f080563;
  
  public static int ykfsdk_ykf_icon_file_music = 0x7f080564;
  
  public static int ykfsdk_ykf_icon_file_pdf = 0x7f080565;
  
  public static int ykfsdk_ykf_icon_file_ppt = 0x7f080566;
  
  public static int ykfsdk_ykf_icon_file_video = 0x7f080567;
  
  public static int ykfsdk_ykf_icon_file_word = 0x7f080568;
  
  public static int ykfsdk_ykf_icon_file_xls = 0x7f080569;
  
  public static int ykfsdk_ykf_main_btn_bg = 0x7f08056a;
  
  public static int ykfsdk_ykf_push_btn_bg = 0x7f08056b;
  
  public static int ykfsdk_ykf_radio_select_bg = 0x7f08056c;
  
  public static int ykfsdk_ykf_radio_selected_bg = 0x7f08056d;
  
  public static int ykfsdk_ykf_receive_msg_bg = 0x7f08056e;
  
  public static int ykfsdk_ykf_send_msg_bg = 0x7f08056f;
  
  public static int ylq = 0x7f080570;
  
  public static int ys = 0x7f080571;
  
  public static int yuan = 0x7f080572;
  
  public static int yuan1 = 0x7f080573;
  
  public static int yuanjao_hui = 0x7f080574;
  
  public static int yuanjao_hui9 = 0x7f080575;
  
  /**
   * yuanjiaobaidi (0x7f080576) follows the yuanjao_ names because, at the first character where
   * they differ, 'a' sorts before 'i'.
   */
  public static int yuanjiaobaidi = 0x7f080576;
  
  public static int yuanjiaobaidi9 = 0x7f080577;
  
  public static int yx = 0x7f080578;
  
  public static int yz = 0x7f080579;
  
  public static int zfb = 0x7f08057a;
  
  public static int zfb_logo = 0x7f08057b;
  
  public static int zfb_logo_f = 0x7f08057c;
  
  public static int zhiding = 0x7f08057d;
  
  public static int zhuti = 0x7f08057e;
  
  public static int zjdy = 0x7f08057f;
  
  /**
   * zstb1 through zstb8 take the consecutive ids 0x7f080580 to 0x7f080587.
   */
  public static int zstb1 = 0x7f080580;
  
  public static int zstb2 = 0x7f080581;
  
  public static int zstb3 = 0x7f080582;
  
  public static int zstb4 = 0x7f080583;
  
  public static int zstb5 = 0x7f080584;
  
  public static int zstb6 = 0x7f080585;
  
  public static int zstb7 = 0x7f080586;
  
  public static int zstb8 = 0x7f080587;
  
  /**
   * Last and highest id, 0x7f080588. Since the table has no gaps, any int from 0x7f080028 to
   * 0x7f080588 matches exactly one field here, and any value outside that range matches none.
   */
  public static int zz = 0x7f080588;
  
  /**
   * As the only constructor, being private stops the compiler from adding a public default one. No
   * instance is ever needed, because every member is static.
   */
  private R$drawable() {}
}
