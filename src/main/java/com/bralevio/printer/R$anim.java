/*
 * Holds the integer IDs of the app's view animations as static fields, one per animation. Callers
 * pass these to Android APIs such as AnimationUtils.loadAnimation or
 * Activity.overridePendingTransition instead of using the numbers directly. The class has no logic
 * and no instance state. The values run in steps of one from 2130771968 to 2130772050 with no
 * gaps. That range does not overlap the sibling classes for animators, arrays, booleans, fonts,
 * integers, interpolators and menus, so an ID from one class never equals an ID of another kind.
 */
package com.bralevio.printer;

/**
 * Final and holding only static members, so it works as a namespace and cannot be subclassed.
 */
public final class R$anim {
    /**
     * The fields are public static but not final, so they are not compile-time constants. They
     * cannot be switch case labels, their values are read at run time, and any code in the app
     * could reassign them, which would make later lookups resolve a different resource.
     */
    public static int abc_fade_in = 2130771968;
    /**
     * IDs follow the alphabetical order of the names one step apart, e.g. abc_fade_out =
     * 2130771968 + 1 = 2130771969.
     */
    public static int abc_fade_out = 2130771969;
    public static int abc_grow_fade_in_from_bottom = 2130771970;
    public static int abc_popup_enter = 2130771971;
    public static int abc_popup_exit = 2130771972;
    public static int abc_shrink_fade_out_from_bottom = 2130771973;
    public static int abc_slide_in_bottom = 2130771974;
    public static int abc_slide_in_top = 2130771975;
    public static int abc_slide_out_bottom = 2130771976;
    public static int abc_slide_out_top = 2130771977;
    public static int abc_tooltip_enter = 2130771978;
    public static int abc_tooltip_exit = 2130771979;
    /**
     * anim_left_in and anim_right_out also appear in the animator class with different values. One
     * names a view animation and the other an animator, so each must go to the loader for its own
     * kind.
     */
    public static int anim_bottom_in = 2130771980;
    public static int anim_bottom_out = 2130771981;
    public static int anim_left_in = 2130771982;
    public static int anim_left_out = 2130771983;
    public static int anim_right_in = 2130771984;
    public static int anim_right_out = 2130771985;
    public static int anim_top_in = 2130771986;
    public static int anim_top_out = 2130771987;
    public static int bottom_input = 2130771988;
    public static int bottom_output = 2130771989;
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771990;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771991;
    public static int btn_checkbox_to_checked_icon_null_animation = 2130771992;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771993;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771994;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771995;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 2130771996;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771997;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771998;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 2130771999;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130772000;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772001;
    public static int design_bottom_sheet_slide_in = 2130772002;
    public static int design_bottom_sheet_slide_out = 2130772003;
    public static int design_snackbar_in = 2130772004;
    public static int design_snackbar_out = 2130772005;
    public static int fade_in_center = 2130772006;
    public static int fade_out_center = 2130772007;
    public static int fragment_fast_out_extra_slow_in = 2130772008;
    public static int hw_cloud_dialog_in = 2130772009;
    public static int hw_cloud_dialog_out = 2130772010;
    public static int input_alpha = 2130772011;
    public static int left_input = 2130772012;
    public static int left_output = 2130772013;
    public static int linear_indeterminate_line1_head_interpolator = 2130772014;
    public static int linear_indeterminate_line1_tail_interpolator = 2130772015;
    public static int linear_indeterminate_line2_head_interpolator = 2130772016;
    public static int linear_indeterminate_line2_tail_interpolator = 2130772017;
    public static int m3_bottom_sheet_slide_in = 2130772018;
    public static int m3_bottom_sheet_slide_out = 2130772019;
    public static int m3_motion_fade_enter = 2130772020;
    public static int m3_motion_fade_exit = 2130772021;
    public static int m3_side_sheet_enter_from_left = 2130772022;
    public static int m3_side_sheet_enter_from_right = 2130772023;
    public static int m3_side_sheet_exit_to_left = 2130772024;
    public static int m3_side_sheet_exit_to_right = 2130772025;
    public static int mtrl_bottom_sheet_slide_in = 2130772026;
    public static int mtrl_bottom_sheet_slide_out = 2130772027;
    public static int mtrl_card_lowers_interpolator = 2130772028;
    public static int output_alpha = 2130772029;
    public static int slide_in_bottom = 2130772030;
    public static int slide_out_bottom = 2130772031;
    public static int top_input = 2130772032;
    public static int top_output = 2130772033;
    public static int ucrop_loader_circle_path = 2130772034;
    public static int ucrop_loader_circle_scale = 2130772035;
    /**
     * The ykfsdk_ entries share the same table and range as the rest; the prefix is part of the
     * name only and does not change how the ID resolves.
     */
    public static int ykfsdk_anim_chat_cycle = 2130772036;
    public static int ykfsdk_dchlib_anim_alpha_out_long_time = 2130772037;
    public static int ykfsdk_dchlib_anim_empty = 2130772038;
    public static int ykfsdk_drag_fade_in_150 = 2130772039;
    public static int ykfsdk_drag_fade_out_150 = 2130772040;
    public static int ykfsdk_image_preview_fade_in = 2130772041;
    public static int ykfsdk_image_preview_fade_out = 2130772042;
    public static int ykfsdk_pickerview_dialog_scale_in = 2130772043;
    public static int ykfsdk_pickerview_dialog_scale_out = 2130772044;
    public static int ykfsdk_pop_dialog_in = 2130772045;
    public static int ykfsdk_pop_dialog_out = 2130772046;
    public static int ykfsdk_slide_in_bottom = 2130772047;
    public static int ykfsdk_slide_out_bottom = 2130772048;
    public static int ykfsdk_view_bottom_dialogin = 2130772049;
    public static int ykfsdk_view_bottom_dialogout = 2130772050;

    /**
     * The private constructor prevents instantiation; callers only ever read the static fields.
     */
    private R$anim() {
    }
}
