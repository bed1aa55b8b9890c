/*
 * Holds the integer IDs of the app's property animators and state-list animators, for Android
 * calls such as AnimatorInflater.loadAnimator and AnimatorInflater.loadStateListAnimator. The
 * values are written in hex and run in steps of one from 0x7f020000 (2130837504 in decimal) to
 * 0x7f020029. That range sits above the view-animation range, which ends at 2130772050.
 */
package com.bralevio.printer;

public final class R$animator {
  /**
   * This has the same name as an entry in the view-animation class but a different ID. Passing it
   * to AnimationUtils.loadAnimation would name a resource of the other kind.
   */
  public static int anim_left_in = 0x7f020000;
  public static int anim_right_out = 0x7f020001;
  public static int chevron_checked_unchecked = 0x7f020002;
  public static int chevron_unchecked_checked = 0x7f020003;
  public static int design_appbar_state_list_animator = 0x7f020004;
  public static int design_fab_hide_motion_spec = 0x7f020005;
  public static int design_fab_show_motion_spec = 0x7f020006;
  public static int fragment_close_enter = 0x7f020007;
  public static int fragment_close_exit = 0x7f020008;
  public static int fragment_fade_enter = 0x7f020009;
  public static int fragment_fade_exit = 0x7f02000a;
  public static int fragment_open_enter = 0x7f02000b;
  public static int fragment_open_exit = 0x7f02000c;
  public static int m3_appbar_state_list_animator = 0x7f02000d;
  public static int m3_btn_elevated_btn_state_list_anim = 0x7f02000e;
  public static int m3_btn_state_list_anim = 0x7f02000f;
  public static int m3_card_elevated_state_list_anim = 0x7f020010;
  public static int m3_card_state_list_anim = 0x7f020011;
  public static int m3_chip_state_list_anim = 0x7f020012;
  public static int m3_elevated_chip_state_list_anim = 0x7f020013;
  public static int m3_extended_fab_change_size_collapse_motion_spec = 0x7f020014;
  public static int m3_extended_fab_change_size_expand_motion_spec = 0x7f020015;
  public static int m3_extended_fab_hide_motion_spec = 0x7f020016;
  public static int m3_extended_fab_show_motion_spec = 0x7f020017;
  public static int m3_extended_fab_state_list_animator = 0x7f020018;
  public static int m3_fab_state_list_animator = 0x7f020019;
  public static int m3_split_button_chevron_overshoot_interpolator = 0x7f02001a;
  public static int m3_split_button_chevron_reverse_rotation = 0x7f02001b;
  public static int m3_split_button_chevron_rotation = 0x7f02001c;
  public static int mtrl_btn_state_list_anim = 0x7f02001d;
  public static int mtrl_btn_unelevated_state_list_anim = 0x7f02001e;
  public static int mtrl_card_state_list_anim = 0x7f02001f;
  public static int mtrl_chip_state_list_anim = 0x7f020020;
  public static int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020021;
  public static int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020022;
  public static int mtrl_extended_fab_hide_motion_spec = 0x7f020023;
  public static int mtrl_extended_fab_show_motion_spec = 0x7f020024;
  public static int mtrl_extended_fab_state_list_animator = 0x7f020025;
  public static int mtrl_fab_hide_motion_spec = 0x7f020026;
  public static int mtrl_fab_show_motion_spec = 0x7f020027;
  public static int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020028;
  /**
   * This is the last entry: 0x7f020029 = 0x7f020000 + 41, so the class defines 42 IDs.
   */
  public static int mtrl_fab_transformation_sheet_expand_spec = 0x7f020029;

  /**
   * The private constructor prevents instantiation, since the class only exists for its static
   * fields.
   */
  private R$animator() {
  }
}
