package com.dalbelia.cameramodule;

public final class R {

    public static final class drawable {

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

        public static int base_ban = 2131230855;

        public static int base_data_permission = 2131230856;

        public static int base_ic_kkry = 2131230857;

        public static int base_no_record = 2131230858;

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

        public static int bg_stroke_bg_c30_2dp = 2131230919;

        public static int bg_stroke_bg_c5_1dp = 2131230920;

        public static int bg_stroke_bg_c6_2dp = 2131230921;

        public static int bg_white_c10 = 2131230934;

        public static int bg_white_c10_b = 2131230935;

        public static int bg_white_c20 = 2131230937;

        public static int bg_white_sroke_c30 = 2131230941;

        public static int bg_white_trans_endc30 = 2131230942;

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

        public static int capture_bg_shape = 2131230974;

        public static int design_fab_background = 2131231003;

        public static int design_ic_visibility = 2131231004;

        public static int design_ic_visibility_off = 2131231005;

        public static int design_password_eye = 2131231006;

        public static int design_snackbar_background = 2131231007;

        public static int fanhui_black = 2131231148;

        public static int fanhui_h = 2131231149;

        public static int fanhui_white = 2131231150;

        public static int fanhuibai = 2131231151;

        public static int ic_call_answer = 2131231269;

        public static int ic_call_answer_low = 2131231270;

        public static int ic_call_answer_video = 2131231271;

        public static int ic_call_answer_video_low = 2131231272;

        public static int ic_call_decline = 2131231273;

        public static int ic_call_decline_low = 2131231274;

        public static int ic_close = 2131231279;

        public static int ic_mtrl_chip_checked_black = 2131231297;

        public static int ic_mtrl_chip_checked_circle = 2131231298;

        public static int ic_mtrl_chip_close_circle = 2131231299;

        public static int logo_hw = 2131231393;

        public static int logo_wx = 2131231394;

        public static int logo_zfb = 2131231395;

        public static int mtrl_tabs_default_indicator = 2131231520;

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

        public static int qs = 2131231619;

        public static int shape_view_placeholder = 2131231646;

        public static int test_level_drawable = 2131231681;

        public static int tooltip_frame_dark = 2131231690;

        public static int tooltip_frame_light = 2131231691;

        public static int unyouzhuan = 2131231749;

        public static int unzuozhuan = 2131231753;

        public static int yz = 2131232121;

        public static int zz = 2131232136;

        private drawable() {
        }
    }
}
