package com.dalbelia.viewedit;

/** Application-specific resources. */
public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int abc_ab_share_pack_mtrl_alpha = 2131230760;

    public static int abc_action_bar_item_background_material = 2131230761;

    public static int abc_btn_borderless_material = 2131230762;

    public static int abc_btn_check_material = 2131230763;

    public static int abc_btn_check_material_anim = 2131230764;

    public static int abc_btn_check_to_on_mtrl_000 = 2131230765;

    public static int abc_btn_check_to_on_mtrl_015 = 2131230766;

    public static int abc_btn_colored_material = 2131230767;

    public static int abc_btn_default_mtrl_shape = 2131230768;

    public static int abc_btn_radio_material = 2131230769;

    public static int abc_btn_radio_material_anim = 2131230770;

    public static int abc_btn_radio_to_on_mtrl_000 = 2131230771;

    public static int abc_btn_radio_to_on_mtrl_015 = 2131230772;

    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230773;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230774;

    public static int abc_cab_background_internal_bg = 2131230775;

    public static int abc_cab_background_top_material = 2131230776;

    public static int abc_cab_background_top_mtrl_alpha = 2131230777;

    public static int abc_control_background_material = 2131230778;

    public static int abc_dialog_material_background = 2131230779;

    public static int abc_edit_text_material = 2131230780;

    public static int abc_ic_ab_back_material = 2131230781;

    public static int abc_ic_arrow_drop_right_black_24dp = 2131230782;

    public static int abc_ic_clear_material = 2131230783;

    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230784;

    public static int abc_ic_go_search_api_material = 2131230785;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230786;

    public static int abc_ic_menu_cut_mtrl_alpha = 2131230787;

    public static int abc_ic_menu_overflow_material = 2131230788;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230789;

    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230790;

    public static int abc_ic_menu_share_mtrl_alpha = 2131230791;

    public static int abc_ic_search_api_material = 2131230792;

    public static int abc_ic_voice_search_api_material = 2131230793;

    public static int abc_item_background_holo_dark = 2131230794;

    public static int abc_item_background_holo_light = 2131230795;

    public static int abc_list_divider_material = 2131230796;

    public static int abc_list_divider_mtrl_alpha = 2131230797;

    public static int abc_list_focused_holo = 2131230798;

    public static int abc_list_longpressed_holo = 2131230799;

    public static int abc_list_pressed_holo_dark = 2131230800;

    public static int abc_list_pressed_holo_light = 2131230801;

    public static int abc_list_selector_background_transition_holo_dark = 2131230802;

    public static int abc_list_selector_background_transition_holo_light = 2131230803;

    public static int abc_list_selector_disabled_holo_dark = 2131230804;

    public static int abc_list_selector_disabled_holo_light = 2131230805;

    public static int abc_list_selector_holo_dark = 2131230806;

    public static int abc_list_selector_holo_light = 2131230807;

    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230808;

    public static int abc_popup_background_mtrl_mult = 2131230809;

    public static int abc_ratingbar_indicator_material = 2131230810;

    public static int abc_ratingbar_material = 2131230811;

    public static int abc_ratingbar_small_material = 2131230812;

    public static int abc_scrubber_control_off_mtrl_alpha = 2131230813;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230814;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230815;

    public static int abc_scrubber_primary_mtrl_alpha = 2131230816;

    public static int abc_scrubber_track_mtrl_alpha = 2131230817;

    public static int abc_seekbar_thumb_material = 2131230818;

    public static int abc_seekbar_tick_mark_material = 2131230819;

    public static int abc_seekbar_track_material = 2131230820;

    public static int abc_spinner_mtrl_am_alpha = 2131230821;

    public static int abc_spinner_textfield_background_material = 2131230822;

    public static int abc_star_black_48dp = 2131230823;

    public static int abc_star_half_black_48dp = 2131230824;

    public static int abc_switch_thumb_material = 2131230825;

    public static int abc_switch_track_mtrl_alpha = 2131230826;

    public static int abc_tab_indicator_material = 2131230827;

    public static int abc_tab_indicator_mtrl_alpha = 2131230828;

    public static int abc_text_cursor_material = 2131230829;

    public static int abc_text_select_handle_left_mtrl = 2131230830;

    public static int abc_text_select_handle_middle_mtrl = 2131230831;

    public static int abc_text_select_handle_right_mtrl = 2131230832;

    public static int abc_textfield_activated_mtrl_alpha = 2131230833;

    public static int abc_textfield_default_mtrl_alpha = 2131230834;

    public static int abc_textfield_search_activated_mtrl_alpha = 2131230835;

    public static int abc_textfield_search_default_mtrl_alpha = 2131230836;

    public static int abc_textfield_search_material = 2131230837;

    public static int abc_vector_test = 2131230838;

    public static int avd_hide_password = 2131230839;

    public static int avd_show_password = 2131230840;

    public static int baifanhui = 2131230844;

    public static int baocun = 2131230854;

    public static int base_ban = 2131230855;

    public static int base_data_permission = 2131230856;

    public static int base_ic_kkry = 2131230857;

    public static int base_no_record = 2131230858;

    public static int bg_bgcolor2_c10 = 2131230867;

    public static int bg_bgcolor2_c5 = 2131230868;

    public static int bg_bgcolor3_c10 = 2131230869;

    public static int bg_bgcolor3_c5 = 2131230871;

    public static int bg_bgcolor_c10 = 2131230872;

    public static int bg_bgcolor_c30 = 2131230873;

    public static int bg_bgcolor_c6 = 2131230875;

    public static int bg_gray_c30 = 2131230885;

    public static int bg_kefu_c6 = 2131230886;

    public static int bg_loading = 2131230887;

    public static int bg_main2_c30 = 2131230888;

    public static int bg_main2_c6 = 2131230889;

    public static int bg_main3_c30 = 2131230890;

    public static int bg_main3_c50 = 2131230891;

    public static int bg_main3_c6 = 2131230892;

    public static int bg_main_c10 = 2131230894;

    public static int bg_main_c10_t = 2131230895;

    public static int bg_main_c30 = 2131230896;

    public static int bg_main_c5 = 2131230897;

    public static int bg_main_c5_stroke = 2131230898;

    public static int bg_main_c6 = 2131230899;

    public static int bg_main_qr_c6 = 2131230900;

    public static int bg_main_qx_c6 = 2131230901;

    public static int bg_maint_c30 = 2131230902;

    public static int bg_stack_edit_1dp = 2131230914;

    public static int bg_stack_line = 2131230915;

    public static int bg_stack_line_1dp = 2131230916;

    public static int bg_stack_red = 2131230917;

    public static int bg_stroke_bg_c30_2dp = 2131230919;

    public static int bg_stroke_bg_c5_1dp = 2131230920;

    public static int bg_stroke_bg_c6_2dp = 2131230921;

    public static int bg_white_c10 = 2131230934;

    public static int bg_white_c10_b = 2131230935;

    public static int bg_white_c20 = 2131230937;

    public static int bg_white_c5 = 2131230938;

    public static int bg_white_sline_c10 = 2131230939;

    public static int bg_white_sline_top_c10 = 2131230940;

    public static int bg_white_sroke_c30 = 2131230941;

    public static int bg_white_trans_endc30 = 2131230942;

    public static int bgwj1 = 2131230943;

    public static int bgwj2 = 2131230944;

    public static int bgwj3 = 2131230945;

    public static int bgwj4 = 2131230946;

    public static int bgwj5 = 2131230947;

    public static int bgwj6 = 2131230948;

    public static int bgwj7 = 2131230949;

    public static int bgwj8 = 2131230950;

    public static int biaoge = 2131230951;

    public static int bj_gb = 2131230953;

    public static int bj_xz = 2131230954;

    public static int bjwz = 2131230955;

    public static int black = 2131230957;

    public static int brvah_sample_footer_loading = 2131230958;

    public static int brvah_sample_footer_loading_progress = 2131230959;

    public static int btn_checkbox_checked_mtrl = 2131230963;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230964;

    public static int btn_checkbox_unchecked_mtrl = 2131230965;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230966;

    public static int btn_radio_off_mtrl = 2131230967;

    public static int btn_radio_off_to_on_mtrl_animation = 2131230968;

    public static int btn_radio_on_mtrl = 2131230969;

    public static int btn_radio_on_to_off_mtrl_animation = 2131230970;

    public static int cu = 2131230989;

    public static int cuti = 2131230991;

    public static int dayin = 2131230992;

    public static int del = 2131231001;

    public static int design_fab_background = 2131231003;

    public static int design_ic_visibility = 2131231004;

    public static int design_ic_visibility_off = 2131231005;

    public static int design_password_eye = 2131231006;

    public static int design_snackbar_background = 2131231007;

    public static int fanhui = 2131231147;

    public static int fanhui_black = 2131231148;

    public static int fanhui_white = 2131231150;

    public static int gallery_bg_bucket = 2131231181;

    public static int gallery_bucket_item_selector = 2131231182;

    public static int gallery_button_selector = 2131231183;

    public static int gallery_default_image = 2131231184;

    public static int gallery_default_toolbar_close_image = 2131231185;

    public static int gallery_ic_camera = 2131231186;

    public static int gallery_ic_corner_gray = 2131231187;

    public static int gallery_ic_corner_selector = 2131231188;

    public static int gallery_ic_cross = 2131231189;

    public static int gb1 = 2131231191;

    public static int guanbi_ve = 2131231196;

    public static int hei = 2131231198;

    public static int heiixian2 = 2131231199;

    public static int heixian1 = 2131231200;

    public static int hk = 2131231205;

    public static int huaquan = 2131231221;

    public static int hui = 2131231224;

    public static int huixian1 = 2131231225;

    public static int huixian2 = 2131231226;

    public static int ic_call_answer = 2131231269;

    public static int ic_call_answer_low = 2131231270;

    public static int ic_call_answer_video = 2131231271;

    public static int ic_call_answer_video_low = 2131231272;

    public static int ic_call_decline = 2131231273;

    public static int ic_call_decline_low = 2131231274;

    public static int ic_close = 2131231279;

    public static int ic_fanzhuan = 2131231287;

    public static int ic_launcher_background = 2131231291;

    public static int ic_mtrl_chip_checked_black = 2131231297;

    public static int ic_mtrl_chip_checked_circle = 2131231298;

    public static int ic_mtrl_chip_close_circle = 2131231299;

    public static int ic_point_00 = 2131231303;

    public static int ic_point_8a = 2131231304;

    public static int ic_zhiding = 2131231324;

    public static int jia = 2131231369;

    public static int jian = 2131231370;

    public static int jt = 2131231372;

    public static int jtgj1 = 2131231373;

    public static int jtgj2 = 2131231374;

    public static int jtgj3 = 2131231375;

    public static int jtgj4 = 2131231376;

    public static int jtgj5 = 2131231377;

    public static int jtgj6 = 2131231378;

    public static int jtgj7 = 2131231379;

    public static int jtgj8 = 2131231380;

    public static int juyou = 2131231381;

    public static int juzhong = 2131231382;

    public static int juzuo = 2131231383;

    public static int kong = 2131231385;

    public static int logo_hw = 2131231393;

    public static int logo_wx = 2131231394;

    public static int logo_zfb = 2131231395;

    public static int lsjl = 2131231397;

    public static int mtrl_tabs_default_indicator = 2131231520;

    public static int myyp1 = 2131231522;

    public static int myyp2 = 2131231523;

    public static int myyp3 = 2131231524;

    public static int myyp4 = 2131231525;

    public static int myyp5 = 2131231526;

    public static int myyp6 = 2131231527;

    public static int myyp7 = 2131231528;

    public static int myyp8 = 2131231529;

    public static int navigation_empty_icon = 2131231530;

    public static int notification_action_background = 2131231532;

    public static int notification_bg = 2131231533;

    public static int notification_bg_low = 2131231534;

    public static int notification_bg_low_normal = 2131231535;

    public static int notification_bg_low_pressed = 2131231536;

    public static int notification_bg_normal = 2131231537;

    public static int notification_bg_normal_pressed = 2131231538;

    public static int notification_icon_background = 2131231539;

    public static int notification_oversize_large_icon_bg = 2131231540;

    public static int notification_template_icon_bg = 2131231541;

    public static int notification_template_icon_low_bg = 2131231542;

    public static int notification_tile_bg = 2131231543;

    public static int notify_panel_notification_icon_bg = 2131231544;

    public static int printsupport_ic_printer = 2131231589;

    public static int printsupport_icon_add_disabled = 2131231590;

    public static int printsupport_icon_add_enable = 2131231591;

    public static int printsupport_icon_add_selector = 2131231592;

    public static int printsupport_icon_arrow_rignt = 2131231593;

    public static int printsupport_icon_close = 2131231594;

    public static int printsupport_icon_decrease_disabled = 2131231595;

    public static int printsupport_icon_decrease_enable = 2131231596;

    public static int printsupport_icon_decrease_selector = 2131231597;

    public static int printsupport_icon_selected = 2131231598;

    public static int printsupport_icon_unselected = 2131231599;

    public static int q1 = 2131231605;

    public static int q2 = 2131231606;

    public static int q3 = 2131231607;

    public static int q4 = 2131231608;

    public static int q5 = 2131231609;

    public static int q6 = 2131231610;

    public static int q7 = 2131231611;

    public static int q8 = 2131231612;

    public static int qs = 2131231619;

    public static int rotate = 2131231623;

    public static int seek_bar = 2131231626;

    public static int select_cuti = 2131231630;

    public static int select_juyou = 2131231631;

    public static int select_juzhong = 2131231632;

    public static int select_juzuo = 2131231633;

    public static int select_point = 2131231635;

    public static int select_tp = 2131231638;

    public static int select_xiahuaxian = 2131231639;

    public static int select_xiexian = 2131231640;

    public static int shape_view_placeholder = 2131231646;

    public static int shuaxin = 2131231647;

    public static int shyp1 = 2131231649;

    public static int shyp2 = 2131231650;

    public static int shyp3 = 2131231651;

    public static int shyp4 = 2131231652;

    public static int shyp5 = 2131231653;

    public static int shyp6 = 2131231654;

    public static int shyp7 = 2131231655;

    public static int shyp8 = 2131231656;

    public static int tcgb = 2131231680;

    public static int test_level_drawable = 2131231681;

    public static int tiezhi = 2131231685;

    public static int tooltip_frame_dark = 2131231690;

    public static int tooltip_frame_light = 2131231691;

    public static int tp_wxz = 2131231694;

    public static int tp_xz = 2131231695;

    public static int tupian = 2131231698;

    public static int ucrop_crop = 2131231704;

    public static int ucrop_ic_angle = 2131231705;

    public static int ucrop_ic_crop = 2131231706;

    public static int ucrop_ic_crop_unselected = 2131231707;

    public static int ucrop_ic_cross = 2131231708;

    public static int ucrop_ic_done = 2131231709;

    public static int ucrop_ic_next = 2131231710;

    public static int ucrop_ic_reset = 2131231711;

    public static int ucrop_ic_rotate = 2131231712;

    public static int ucrop_ic_rotate_unselected = 2131231713;

    public static int ucrop_ic_scale = 2131231714;

    public static int ucrop_ic_scale_unselected = 2131231715;

    public static int ucrop_rotate = 2131231716;

    public static int ucrop_scale = 2131231717;

    public static int ucrop_shadow_upside = 2131231718;

    public static int ucrop_vector_ic_crop = 2131231719;

    public static int ucrop_vector_loader = 2131231720;

    public static int ucrop_vector_loader_animated = 2131231721;

    public static int ucrop_wrapper_controls_shape = 2131231722;

    public static int ucrop_wrapper_controls_shape_left = 2131231723;

    public static int ucrop_wrapper_controls_shape_left2 = 2131231724;

    public static int ucrop_wrapper_controls_shape_right = 2131231725;

    public static int ucrop_wrapper_controls_shape_right2 = 2131231726;

    public static int unbiaoge = 2131231727;

    public static int uncuti = 2131231728;

    public static int unjia = 2131231730;

    public static int unjian = 2131231731;

    public static int unjuyou = 2131231732;

    public static int unjuzhong = 2131231733;

    public static int unjuzuo = 2131231734;

    public static int untiezhi = 2131231742;

    public static int untupian = 2131231743;

    public static int unwenzi = 2131231744;

    public static int unxiahuaxian = 2131231745;

    public static int unxiexian = 2131231746;

    public static int wenzi = 2131231853;

    public static int wg1 = 2131231854;

    public static int wg2 = 2131231855;

    public static int xi = 2131231872;

    public static int xiahuaxian = 2131231873;

    public static int xian = 2131231874;

    public static int xiexian = 2131231877;

    public static int xz = 2131231882;

    public static int y = 2131231884;

    public static int yf = 2131231886;

    public static int yidong = 2131231906;

    public static int yuan = 2131232114;

    public static int zhiding = 2131232125;

    public static int zstb1 = 2131232128;

    public static int zstb2 = 2131232129;

    public static int zstb3 = 2131232130;

    public static int zstb4 = 2131232131;

    public static int zstb5 = 2131232132;

    public static int zstb6 = 2131232133;

    public static int zstb7 = 2131232134;

    public static int zstb8 = 2131232135;
  }

  public static final class integer {
    private integer() {}

    public static int abc_config_activityDefaultDur = 2131427328;

    public static int abc_config_activityShortDur = 2131427329;

    public static int app_bar_elevation_anim_duration = 2131427331;

    public static int bottom_sheet_slide_duration = 2131427332;

    public static int cancel_button_image_alpha = 2131427333;

    public static int config_tooltipAnimTime = 2131427334;

    public static int design_snackbar_text_max_lines = 2131427335;

    public static int design_tab_indicator_anim_duration_ms = 2131427336;

    public static int gallery_default_toolbar_text_gravity = 2131427339;

    public static int gallery_default_ucrop_show_crop_grid_column_count = 2131427340;

    public static int gallery_default_ucrop_show_crop_grid_row_count = 2131427341;

    public static int hide_password_duration = 2131427342;

    public static int mtrl_btn_anim_delay_ms = 2131427385;

    public static int mtrl_btn_anim_duration_ms = 2131427386;

    public static int mtrl_chip_anim_duration = 2131427392;

    public static int mtrl_tab_indicator_anim_duration_ms = 2131427401;

    public static int show_password_duration = 2131427406;

    public static int status_bar_notification_info_maxnum = 2131427407;

    public static int ucrop_progress_loading_anim_time = 2131427408;
  }

  public static final class interpolator {
    private interpolator() {}

    public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131492864;

    public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131492865;

    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131492866;

    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131492867;

    public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131492868;

    public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131492869;

    public static int fast_out_slow_in = 2131492870;

    public static int mtrl_fast_out_linear_in = 2131492878;

    public static int mtrl_fast_out_slow_in = 2131492879;

    public static int mtrl_linear = 2131492880;

    public static int mtrl_linear_out_slow_in = 2131492881;
  }
}
