/*
 * Holds the integer IDs of boolean resources, which are read with Resources.getBoolean. A field's
 * number is the ID, so it says nothing about whether the flag is on.
 */
package com.bralevio.printer;

public final class R$bool {
    public static int abc_action_bar_embed_tabs = 2131034112;
    public static int abc_config_actionMenuItemAllCaps = 2131034113;
    public static int gallery_default_ucrop_show_crop_frame = 2131034114;
    public static int gallery_default_ucrop_show_crop_grid = 2131034115;
    public static int m3_focus_rings_enabled = 2131034116;
    public static int mtrl_btn_textappearance_all_caps = 2131034117;
    public static int timepicker_force_input_mode_keyboard = 2131034118;
    public static int ykfsdk_pickerview_customTextSize = 2131034119;

    private R$bool() {
    }
}
