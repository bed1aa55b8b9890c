package com.dalbelia.cameramodule;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int abc_fade_in = 0x7f010000;
        public static int abc_fade_out = 0x7f010001;
        public static int abc_grow_fade_in_from_bottom = 0x7f010002;
        public static int abc_popup_enter = 0x7f010003;
        public static int abc_popup_exit = 0x7f010004;
        public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
        public static int abc_slide_in_bottom = 0x7f010006;
        public static int abc_slide_in_top = 0x7f010007;
        public static int abc_slide_out_bottom = 0x7f010008;
        public static int abc_slide_out_top = 0x7f010009;
        public static int abc_tooltip_enter = 0x7f01000a;
        public static int abc_tooltip_exit = 0x7f01000b;
        public static int bottom_input = 0x7f010014;
        public static int bottom_output = 0x7f010015;
        public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010016;
        public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010017;
        public static int btn_checkbox_to_checked_icon_null_animation = 0x7f010018;
        public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010019;
        public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001a;
        public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001b;
        public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001c;
        public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001d;
        public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001e;
        public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001f;
        public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010020;
        public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010021;
        public static int design_bottom_sheet_slide_in = 0x7f010022;
        public static int design_bottom_sheet_slide_out = 0x7f010023;
        public static int design_snackbar_in = 0x7f010024;
        public static int design_snackbar_out = 0x7f010025;
        public static int fragment_fast_out_extra_slow_in = 0x7f010028;
        public static int input_alpha = 0x7f01002b;
        public static int left_input = 0x7f01002c;
        public static int left_output = 0x7f01002d;
        public static int output_alpha = 0x7f01003d;
        public static int top_input = 0x7f010040;
        public static int top_output = 0x7f010041;
    }

    public static final class animator {
        private animator() {}

        public static int anim_left_in = 0x7f020000;
        public static int anim_right_out = 0x7f020001;
        public static int design_appbar_state_list_animator = 0x7f020004;
        public static int design_fab_hide_motion_spec = 0x7f020005;
        public static int design_fab_show_motion_spec = 0x7f020006;
        public static int fragment_close_enter = 0x7f020007;
        public static int fragment_close_exit = 0x7f020008;
        public static int fragment_fade_enter = 0x7f020009;
        public static int fragment_fade_exit = 0x7f02000a;
        public static int fragment_open_enter = 0x7f02000b;
        public static int fragment_open_exit = 0x7f02000c;
        public static int mtrl_btn_state_list_anim = 0x7f02001d;
        public static int mtrl_btn_unelevated_state_list_anim = 0x7f02001e;
        public static int mtrl_chip_state_list_anim = 0x7f020020;
        public static int mtrl_fab_hide_motion_spec = 0x7f020026;
        public static int mtrl_fab_show_motion_spec = 0x7f020027;
        public static int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020028;
        public static int mtrl_fab_transformation_sheet_expand_spec = 0x7f020029;
    }

    public static final class array {
        private array() {}

        public static int list_borderlessextension_clssid = 0x7f030002;
        public static int list_cdensity = 0x7f030003;
        public static int list_cdensity_clssid = 0x7f030004;
        public static int list_cfixedmag = 0x7f030005;
        public static int list_cfixedmag_clssid = 0x7f030006;
        public static int list_cmag = 0x7f030007;
        public static int list_cmag_clssid = 0x7f030008;
        public static int list_cmedia = 0x7f030009;
        public static int list_cmedia_clssid = 0x7f03000a;
        public static int list_cquality = 0x7f03000b;
        public static int list_cquality_clssid = 0x7f03000c;
        public static int list_csize = 0x7f03000d;
        public static int list_csize_clssid = 0x7f03000e;
        public static int list_groupdoc = 0x7f03000f;
        public static int list_groupimg = 0x7f030010;
        public static int list_imagecorrection_clssid = 0x7f030011;
        public static int list_margin = 0x7f030012;
        public static int list_pautosetting = 0x7f030013;
        public static int list_pborder = 0x7f030014;
        public static int list_pborder_clssid = 0x7f030015;
        public static int list_pcolormode = 0x7f030016;
        public static int list_pduplex = 0x7f030017;
        public static int list_pduplex_clssid = 0x7f030018;
        public static int list_pmedia = 0x7f030019;
        public static int list_pmedia_clssid = 0x7f03001a;
        public static int list_pmedia_panel_clssid = 0x7f03001b;
        public static int list_pmono = 0x7f03001c;
        public static int list_pmono_clssid = 0x7f03001d;
        public static int list_ppaper = 0x7f03001e;
        public static int list_ppaper_clssid = 0x7f03001f;
        public static int list_printscaling_clssid = 0x7f030020;
        public static int list_pscale = 0x7f030021;
        public static int list_psize = 0x7f030022;
        public static int list_psize_clssid = 0x7f030023;
        public static int list_questionnaire = 0x7f030024;
        public static int list_scolor = 0x7f030025;
        public static int list_sduplex = 0x7f030026;
        public static int list_sformat = 0x7f030027;
        public static int list_sharpness_clssid = 0x7f030028;
        public static int list_ssize = 0x7f030029;
        public static int list_ssizeadf = 0x7f03002a;
        public static int list_stype = 0x7f03002b;
    }

    public static final class bool {
        private bool() {}

        public static int abc_action_bar_embed_tabs = 0x7f040000;
        public static int abc_config_actionMenuItemAllCaps = 0x7f040001;
        public static int mtrl_btn_textappearance_all_caps = 0x7f040005;
    }

    public static final class color {
        private color() {}

        public static int abc_background_cache_hint_selector_material_dark = 0x7f050000;

        public static int abc_background_cache_hint_selector_material_light = 0x7f050001;

        public static int abc_btn_colored_borderless_text_material = 0x7f050002;

        public static int abc_btn_colored_text_material = 0x7f050003;

        public static int abc_color_highlight_material = 0x7f050004;

        public static int abc_decor_view_status_guard = 0x7f050005;

        public static int abc_decor_view_status_guard_light = 0x7f050006;

        public static int abc_hint_foreground_material_dark = 0x7f050007;

        public static int abc_hint_foreground_material_light = 0x7f050008;

        public static int abc_primary_text_disable_only_material_dark = 0x7f050009;

        public static int abc_primary_text_disable_only_material_light = 0x7f05000a;

        public static int abc_primary_text_material_dark = 0x7f05000b;

        public static int abc_primary_text_material_light = 0x7f05000c;

        public static int abc_search_url_text = 0x7f05000d;

        public static int abc_search_url_text_normal = 0x7f05000e;

        public static int abc_search_url_text_pressed = 0x7f05000f;

        public static int abc_search_url_text_selected = 0x7f050010;

        public static int abc_secondary_text_material_dark = 0x7f050011;

        public static int abc_secondary_text_material_light = 0x7f050012;

        public static int abc_tint_btn_checkable = 0x7f050013;

        public static int abc_tint_default = 0x7f050014;

        public static int abc_tint_edittext = 0x7f050015;

        public static int abc_tint_seek_thumb = 0x7f050016;

        public static int abc_tint_spinner = 0x7f050017;

        public static int abc_tint_switch_track = 0x7f050018;

        public static int accent_material_dark = 0x7f050019;

        public static int accent_material_light = 0x7f05001a;

        public static int androidx_core_ripple_material_light = 0x7f05001e;

        public static int androidx_core_secondary_text_default_material_light = 0x7f05001f;

        public static int background_floating_material_dark = 0x7f050020;

        public static int background_floating_material_light = 0x7f050021;

        public static int background_material_dark = 0x7f050022;

        public static int background_material_light = 0x7f050023;

        public static int bgColor = 0x7f050024;

        public static int black = 0x7f05002d;

        public static int blackT = 0x7f05002e;

        public static int bright_foreground_disabled_material_dark = 0x7f050030;

        public static int bright_foreground_disabled_material_light = 0x7f050031;

        public static int bright_foreground_inverse_material_dark = 0x7f050032;

        public static int bright_foreground_inverse_material_light = 0x7f050033;

        public static int bright_foreground_material_dark = 0x7f050034;

        public static int bright_foreground_material_light = 0x7f050035;

        public static int btnBgColor = 0x7f050036;

        public static int button_material_dark = 0x7f050037;

        public static int button_material_light = 0x7f050038;

        public static int call_notification_answer_color = 0x7f05003d;

        public static int call_notification_decline_color = 0x7f05003e;

        public static int cardview_dark_background = 0x7f05003f;

        public static int cardview_light_background = 0x7f050040;

        public static int cardview_shadow_end_color = 0x7f050041;

        public static int cardview_shadow_start_color = 0x7f050042;

        public static int colorAccent = 0x7f050046;

        public static int colorPrimary = 0x7f050048;

        public static int colorPrimaryDark = 0x7f050049;

        public static int color_8757f2 = 0x7f05004d;

        public static int design_bottom_navigation_shadow_color = 0x7f050058;

        public static int design_default_color_primary = 0x7f05006e;

        public static int design_default_color_primary_dark = 0x7f05006f;

        public static int design_error = 0x7f050074;

        public static int design_fab_shadow_end_color = 0x7f050075;

        public static int design_fab_shadow_mid_color = 0x7f050076;

        public static int design_fab_shadow_start_color = 0x7f050077;

        public static int design_fab_stroke_end_inner_color = 0x7f050078;

        public static int design_fab_stroke_end_outer_color = 0x7f050079;

        public static int design_fab_stroke_top_inner_color = 0x7f05007a;

        public static int design_fab_stroke_top_outer_color = 0x7f05007b;

        public static int design_snackbar_background_color = 0x7f05007d;

        public static int dim_foreground_disabled_material_dark = 0x7f05007e;

        public static int dim_foreground_disabled_material_light = 0x7f05007f;

        public static int dim_foreground_material_dark = 0x7f050080;

        public static int dim_foreground_material_light = 0x7f050081;

        public static int downColor = 0x7f050082;

        public static int error_color_material_dark = 0x7f050090;

        public static int error_color_material_light = 0x7f050091;

        public static int foreground_material_dark = 0x7f05009c;

        public static int foreground_material_light = 0x7f05009d;

        public static int highlighted_text_material_dark = 0x7f0500bd;

        public static int highlighted_text_material_light = 0x7f0500be;

        public static int lineColor = 0x7f0500db;

        public static int main = 0x7f050349;

        public static int main2 = 0x7f05034a;

        public static int main3 = 0x7f05034b;

        public static int main3t = 0x7f05034c;

        public static int main4 = 0x7f05034d;

        public static int mainT = 0x7f05034e;

        public static int material_blue_grey_800 = 0x7f05034f;

        public static int material_blue_grey_900 = 0x7f050350;

        public static int material_blue_grey_950 = 0x7f050351;

        public static int material_deep_teal_200 = 0x7f050353;

        public static int material_deep_teal_500 = 0x7f050354;

        public static int material_grey_100 = 0x7f05039f;

        public static int material_grey_300 = 0x7f0503a0;

        public static int material_grey_50 = 0x7f0503a1;

        public static int material_grey_600 = 0x7f0503a2;

        public static int material_grey_800 = 0x7f0503a3;

        public static int material_grey_850 = 0x7f0503a4;

        public static int material_grey_900 = 0x7f0503a5;

        public static int mtrl_btn_bg_color_selector = 0x7f0503f4;

        public static int mtrl_btn_ripple_color = 0x7f0503f5;

        public static int mtrl_btn_stroke_color_selector = 0x7f0503f6;

        public static int mtrl_btn_text_btn_ripple_color = 0x7f0503f8;

        public static int mtrl_btn_text_color_disabled = 0x7f0503f9;

        public static int mtrl_btn_text_color_selector = 0x7f0503fa;

        public static int mtrl_btn_transparent_bg_color = 0x7f0503fb;

        public static int mtrl_chip_background_color = 0x7f050400;

        public static int mtrl_chip_close_icon_tint = 0x7f050401;

        public static int mtrl_chip_text_color = 0x7f050403;

        public static int mtrl_fab_ripple_color = 0x7f05040a;

        public static int mtrl_scrim_color = 0x7f05041b;

        public static int mtrl_tabs_colored_ripple_color = 0x7f050420;

        public static int mtrl_tabs_icon_color_selector = 0x7f050421;

        public static int mtrl_tabs_icon_color_selector_colored = 0x7f050422;

        public static int mtrl_tabs_legacy_text_color_selector = 0x7f050423;

        public static int mtrl_tabs_ripple_color = 0x7f050424;

        public static int mtrl_text_btn_text_color_selector = 0x7f050425;

        public static int mtrl_textinput_default_box_stroke_color = 0x7f050426;

        public static int mtrl_textinput_disabled_color = 0x7f050427;

        public static int mtrl_textinput_filled_box_default_background_color = 0x7f050428;

        public static int mtrl_textinput_hovered_box_stroke_color = 0x7f05042a;

        public static int notification_action_color_filter = 0x7f05042b;

        public static int notification_icon_bg_color = 0x7f05042c;

        public static int primary_dark_material_dark = 0x7f05042e;

        public static int primary_dark_material_light = 0x7f05042f;

        public static int primary_material_dark = 0x7f050430;

        public static int primary_material_light = 0x7f050431;

        public static int primary_text_default_material_dark = 0x7f050432;

        public static int primary_text_default_material_light = 0x7f050433;

        public static int primary_text_disabled_material_dark = 0x7f050434;

        public static int primary_text_disabled_material_light = 0x7f050435;

        public static int ripple_material_dark = 0x7f050437;

        public static int ripple_material_light = 0x7f050438;

        public static int secondary_text_default_material_dark = 0x7f050439;

        public static int secondary_text_default_material_light = 0x7f05043a;

        public static int secondary_text_disabled_material_dark = 0x7f05043b;

        public static int secondary_text_disabled_material_light = 0x7f05043c;

        public static int switch_thumb_disabled_material_dark = 0x7f05043f;

        public static int switch_thumb_disabled_material_light = 0x7f050440;

        public static int switch_thumb_material_dark = 0x7f050441;

        public static int switch_thumb_material_light = 0x7f050442;

        public static int switch_thumb_normal_material_dark = 0x7f050443;

        public static int switch_thumb_normal_material_light = 0x7f050444;

        public static int textColor = 0x7f050448;

        public static int textColorHint = 0x7f05044a;

        public static int textColorHintWhite = 0x7f05044b;

        public static int tooltip_background_dark = 0x7f050460;

        public static int tooltip_background_light = 0x7f050461;

        public static int upColor = 0x7f050481;

        public static int vipColorBgSelect = 0x7f050485;

        public static int vipColorBgSelect2 = 0x7f050486;

        public static int vipColorBgStrokeSelect = 0x7f050487;

        public static int vipColorBgStrokeSelect2 = 0x7f050488;

        public static int vipColorBgStrokeUnSelect = 0x7f050489;

        public static int vipColorBgStrokeUnSelect2 = 0x7f05048a;

        public static int vipColorBgUnSelect = 0x7f05048b;

        public static int vipColorBgUnSelect2 = 0x7f05048c;

        public static int vipColorBottomBgSelect = 0x7f05048d;

        public static int vipColorBottomBgSelect2 = 0x7f05048e;

        public static int vipColorBottomBgUnSelect = 0x7f05048f;

        public static int vipColorBottomBgUnSelect2 = 0x7f050490;

        public static int vipColorBottomSelect = 0x7f050491;

        public static int vipColorBottomSelect2 = 0x7f050492;

        public static int vipColorBottomUnSelect = 0x7f050493;

        public static int vipColorBottomUnSelect2 = 0x7f050494;

        public static int vipColorPriceSelect = 0x7f050495;

        public static int vipColorPriceSelect2 = 0x7f050496;

        public static int vipColorPriceUnSelect = 0x7f050497;

        public static int vipColorPriceUnSelect2 = 0x7f050498;

        public static int vipColorTagBg = 0x7f050499;

        public static int vipColorTagBg2 = 0x7f05049a;

        public static int vipColorTagText = 0x7f05049b;

        public static int vipColorTagText2 = 0x7f05049c;

        public static int vipColorTimeSelect = 0x7f05049d;

        public static int vipColorTimeSelect2 = 0x7f05049e;

        public static int vipColorTimeUnSelect = 0x7f05049f;

        public static int vipColorTimeUnSelect2 = 0x7f0504a0;

        public static int white = 0x7f0504a1;
    }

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
