/*
 * Maps 2042 names to distinct int values through public static fields of one final class that
 * cannot be instantiated, so other code reads a value by naming its field. The values run without
 * gaps from 0x7f0a0000 to 0x7f0a07f9, one higher per field. The fields are declared in ascending
 * order of the character codes of their names, so a field's value minus 0x7f0a0000 is its position
 * in that order. There are no methods and no per-instance state; the only shared state is the
 * static fields, all set when the class is first initialized. Because the fields are not final,
 * any code may assign them, and every later reader then sees the assigned value.
 */
package com.bralevio.printer;

/**
 * The dollar sign is an ordinary identifier character here, so callers write R$id.ALT and similar.
 * The class is final, so no subclass can add or shadow names. Every member is static, so a caller
 * needs only the class name, never an object.
 */
public final class R$id {

  /**
   * ALT opens the table at offset 0, value 0x7f0a0000, which is 2131361792 in decimal. Names
   * starting with an uppercase letter come first because uppercase codes 65 to 90 are lower than
   * lowercase codes 97 to 122. The first name with a lowercase first letter therefore gets the
   * value right after the last uppercase one.
   */
  public static int ALT = 0x7f0a0000;
  /**
   * BOTTOM_END precedes BOTTOM_START because the names first differ just after the underscore,
   * where 'E' (69) is below 'S' (83). Their values, 0x7f0a0001 and 0x7f0a0002, follow that order.
   */
  public static int BOTTOM_END = 0x7f0a0001;
  public static int BOTTOM_START = 0x7f0a0002;
  /**
   * The four names from here share one prefix and sort after BOTTOM_START because the second
   * character decides: lowercase 'a' (97) is above uppercase 'O' (79). Among themselves the word
   * after the underscore decides, databinding before dragging ('a' below 'r'), then swiping, then
   * viewholder, giving offsets 3 through 6.
   */
  public static int BaseQuickAdapter_databinding_support = 0x7f0a0003;
  public static int BaseQuickAdapter_dragging_support = 0x7f0a0004;
  /**
   * None of these fields is final, so none is a constant expression. They cannot appear as switch
   * case labels or as annotation element values, so comparisons against them need if/else chains.
   * Each use reads the field when it runs rather than a copy fixed into the caller. An assignment
   * such as R$id.ALT = 5 changes what every later reader sees.
   */
  public static int BaseQuickAdapter_swiping_support = 0x7f0a0005;
  /**
   * All the initializers run once, in declaration order, when the class is first initialized,
   * which happens on the first read or write of any of these fields. No initializer depends on
   * another field, so that order has no effect on the values.
   */
  public static int BaseQuickAdapter_viewholder_support = 0x7f0a0006;
  /**
   * CTRL sits at offset 7, so its decimal value is 2131361792 + 7 = 2131361799. The same addition
   * turns the hex low half of any field here into its decimal value.
   */
  public static int CTRL = 0x7f0a0007;
  /**
   * The values are distinct as declared, so a caller can tell any two of these fields apart by
   * value alone. That holds only while no assignment has given two fields the same number.
   */
  public static int FUNCTION = 0x7f0a0008;
  /**
   * FixedBehind and FixedFront come after FUNCTION because their second character, 'i' (105), is
   * above 'U' (85). Between the two, 'B' (66) is below 'F' (70), which gives offsets 9 and 10
   * (0x0a).
   */
  public static int FixedBehind = 0x7f0a0009;
  public static int FixedFront = 0x7f0a000a;
  /**
   * META (offset 11, 0x0b) precedes MatchLayout (offset 12, 0x0c) because 'E' (69) is below 'a'
   * (97). Case is not folded, so an all-caps name can sort ahead of a mixed-case name that starts
   * with the same letter.
   */
  public static int META = 0x7f0a000b;
  public static int MatchLayout = 0x7f0a000c;
  /**
   * NO_DEBUG holds offset 13 (0x0d). The low half counts in base sixteen, so the next field holds
   * 0x0e, not 0x14.
   */
  public static int NO_DEBUG = 0x7f0a000d;
  public static int SHIFT = 0x7f0a000e;
  /**
   * The three SHOW_ names split on the letter after the underscore, so SHOW_ALL ('A', 65) comes
   * first. SHOW_PATH and SHOW_PROGRESS then differ at the letter after P, 'A' (65) against 'R'
   * (82). Their offsets are 15, 16 and 17 (0x0f, 0x10, 0x11).
   */
  public static int SHOW_ALL = 0x7f0a000f;
  public static int SHOW_PATH = 0x7f0a0010;
  public static int SHOW_PROGRESS = 0x7f0a0011;
  public static int SYM = 0x7f0a0012;
  /**
   * Scale follows SYM because 'Y' (89) is below 'c' (99). It is a different field from the
   * lowercase scale declared much later. Scale holds 0x7f0a0013 and scale holds 0x7f0a0592, so
   * reading one in place of the other returns a value 1407 apart.
   */
  public static int Scale = 0x7f0a0013;
  public static int TOP_END = 0x7f0a0014;
  public static int TOP_START = 0x7f0a0015;
  /**
   * Translate, at offset 22 (0x16), is the last name with an uppercase first letter. The next
   * field, above, takes offset 23 (0x17), so the change from uppercase to lowercase names leaves
   * no gap in the values.
   */
  public static int Translate = 0x7f0a0016;
  public static int above = 0x7f0a0017;
  public static int accelerate = 0x7f0a0018;
  /**
   * accessibility_action_clickable_span (offset 25, 0x19) precedes the custom action block
   * because, after the shared prefix accessibility_, its 'a' is below 'c'.
   */
  public static int accessibility_action_clickable_span = 0x7f0a0019;
  /**
   * The 32 accessibility_custom_action_ fields are ordered as strings, not as numbers. After _0
   * and _1 come _10 through _19, then _2, then _20 through _29, then _3, _30 and _31, and finally
   * _4 through _9. A suffix's value therefore cannot be computed as the value of _0 plus the
   * suffix: for _5 that sum gives 0x7f0a001f, which belongs to _13.
   */
  public static int accessibility_custom_action_0 = 0x7f0a001a;
  public static int accessibility_custom_action_1 = 0x7f0a001b;
  public static int accessibility_custom_action_10 = 0x7f0a001c;
  public static int accessibility_custom_action_11 = 0x7f0a001d;
  public static int accessibility_custom_action_12 = 0x7f0a001e;
  public static int accessibility_custom_action_13 = 0x7f0a001f;
  public static int accessibility_custom_action_14 = 0x7f0a0020;
  public static int accessibility_custom_action_15 = 0x7f0a0021;
  public static int accessibility_custom_action_16 = 0x7f0a0022;
  public static int accessibility_custom_action_17 = 0x7f0a0023;
  public static int accessibility_custom_action_18 = 0x7f0a0024;
  public static int accessibility_custom_action_19 = 0x7f0a0025;
  /**
   * _2 lands at 0x7f0a0026, twelve above _0, because _1 and the ten names _10 to _19 all sort
   * before it. A name that is a prefix of a longer one sorts first, and '1' (49) is below '2'
   * (50).
   */
  public static int accessibility_custom_action_2 = 0x7f0a0026;
  public static int accessibility_custom_action_20 = 0x7f0a0027;
  public static int accessibility_custom_action_21 = 0x7f0a0028;
  public static int accessibility_custom_action_22 = 0x7f0a0029;
  public static int accessibility_custom_action_23 = 0x7f0a002a;
  public static int accessibility_custom_action_24 = 0x7f0a002b;
  public static int accessibility_custom_action_25 = 0x7f0a002c;
  public static int accessibility_custom_action_26 = 0x7f0a002d;
  public static int accessibility_custom_action_27 = 0x7f0a002e;
  public static int accessibility_custom_action_28 = 0x7f0a002f;
  public static int accessibility_custom_action_29 = 0x7f0a0030;
  public static int accessibility_custom_action_3 = 0x7f0a0031;
  /**
   * _30 and _31 sit between _3 and _4 by the same string rule. Their offsets are 50 and 51 (0x32,
   * 0x33).
   */
  public static int accessibility_custom_action_30 = 0x7f0a0032;
  public static int accessibility_custom_action_31 = 0x7f0a0033;
  public static int accessibility_custom_action_4 = 0x7f0a0034;
  public static int accessibility_custom_action_5 = 0x7f0a0035;
  public static int accessibility_custom_action_6 = 0x7f0a0036;
  public static int accessibility_custom_action_7 = 0x7f0a0037;
  public static int accessibility_custom_action_8 = 0x7f0a0038;
  /**
   * _9 closes the block at offset 57 (0x39). The block spans 0x1a through 0x39, which is 32 values
   * for the 32 suffixes 0 to 31, with none skipped or repeated.
   */
  public static int accessibility_custom_action_9 = 0x7f0a0039;
  /**
   * The names beginning with action show how digits, uppercase letters and the underscore are
   * ordered. action itself (offset 58) comes first, then action0, actionDown, actionDownUp,
   * actionRecycler and actionUp, and only then action_bar. The order follows '0' (48) < 'D' (68) <
   * 'R' (82) < 'U' (85) < '_' (95).
   */
  public static int action = 0x7f0a003a;
  public static int action0 = 0x7f0a003b;
  /**
   * actionDown precedes actionDownUp because it is a prefix of it; a name that adds characters to
   * another name sorts after it.
   */
  public static int actionDown = 0x7f0a003c;
  public static int actionDownUp = 0x7f0a003d;
  public static int actionRecycler = 0x7f0a003e;
  public static int actionUp = 0x7f0a003f;
  /**
   * The action_ names from here through action_text occupy offsets 64 to 83 (0x40 to 0x53). Within
   * them, action_bar and its longer forms come first because action_bar is their shared prefix.
   */
  public static int action_bar = 0x7f0a0040;
  public static int action_bar_activity_content = 0x7f0a0041;
  public static int action_bar_container = 0x7f0a0042;
  public static int action_bar_root = 0x7f0a0043;
  public static int action_bar_spinner = 0x7f0a0044;
  public static int action_bar_subtitle = 0x7f0a0045;
  public static int action_bar_title = 0x7f0a0046;
  public static int action_container = 0x7f0a0047;
  public static int action_context_bar = 0x7f0a0048;
  public static int action_divider = 0x7f0a0049;
  public static int action_image = 0x7f0a004a;
  public static int action_menu_divider = 0x7f0a004b;
  public static int action_menu_presenter = 0x7f0a004c;
  public static int action_mode_bar = 0x7f0a004d;
  public static int action_mode_bar_stub = 0x7f0a004e;
  public static int action_mode_close_button = 0x7f0a004f;
  public static int action_name = 0x7f0a0050;
  /**
   * action_selecteall_cancel is used as spelled. It falls between action_name and action_settings
   * because 'n' is below 's', and then 'l' (108) is below 't' (116) at the third letter after the
   * underscore.
   */
  public static int action_selecteall_cancel = 0x7f0a0051;
  public static int action_settings = 0x7f0a0052;
  public static int action_text = 0x7f0a0053;
  /**
   * actions follows action_text although it is only one letter longer than action. At the seventh
   * character, 's' (115) is above '_' (95). Its offset is 84 (0x54).
   */
  public static int actions = 0x7f0a0054;
  public static int activity_chooser_view_content = 0x7f0a0055;
  public static int ad_frame_easy_photos = 0x7f0a0056;
  public static int ad_full_id = 0x7f0a0057;
  public static int ad_small_id = 0x7f0a0058;
  public static int ad_time = 0x7f0a0059;
  /**
   * add holds offset 90 (0x5a), so its decimal value is 2131361882. addPhoto follows at offset 91
   * because no other name sorts between them.
   */
  public static int add = 0x7f0a005a;
  public static int addPhoto = 0x7f0a005b;
  public static int advance = 0x7f0a005c;
  public static int alertButtonListView = 0x7f0a005d;
  public static int alertTitle = 0x7f0a005e;
  public static int aligned = 0x7f0a005f;
  public static int all = 0x7f0a0060;
  public static int allStates = 0x7f0a0061;
  public static int allsize_textview = 0x7f0a0062;
  /**
   * The rule of sorted names with gap-free values holds only as declared. Adding a name in its
   * sorted place while keeping the rule means renumbering every later field. Any value recorded
   * elsewhere from the old numbering would then no longer match the field it came from.
   */
  public static int always = 0x7f0a0063;
  public static int anim_container = 0x7f0a0064;
  public static int animateToEnd = 0x7f0a0065;
  public static int animateToStart = 0x7f0a0066;
  public static int antiClockwise = 0x7f0a0067;
  public static int anticipate = 0x7f0a0068;
  /**
   * The app_ names precede appsize_textview because, at the fourth character, '_' (95) is below
   * 's' (115). app_code is offset 105 (0x69) and appsize_textview is offset 110 (0x6e).
   */
  public static int app_code = 0x7f0a0069;
  public static int app_icon = 0x7f0a006a;
  public static int app_video_brightness = 0x7f0a006b;
  public static int app_video_brightness_box = 0x7f0a006c;
  public static int app_video_brightness_icon = 0x7f0a006d;
  public static int appsize_textview = 0x7f0a006e;
  public static int arc = 0x7f0a006f;
  /**
   * asConfigured comes before async because 'C' (67) is below 'y' (121) at the third character.
   * Both follow arc because 'r' (114) is below 's' (115). The three hold 0x6f, 0x70 and 0x71 in
   * that order.
   */
  public static int asConfigured = 0x7f0a0070;
  public static int async = 0x7f0a0071;
  public static int auto = 0x7f0a0072;
  public static int autoComplete = 0x7f0a0073;
  public static int autoCompleteToEnd = 0x7f0a0074;
  public static int autoCompleteToStart = 0x7f0a0075;
  public static int autoHide = 0x7f0a0076;
  public static int autoLimit = 0x7f0a0077;
  public static int automatic = 0x7f0a0078;
  public static int availableSpace = 0x7f0a0079;
  public static int axisRelative = 0x7f0a007a;
  /**
   * back, back_bt and back_tiny run from offset 123 to 125 (0x7b to 0x7d). The bare prefix comes
   * first, then the underscore forms, split by 'b' < 't'.
   */
  public static int back = 0x7f0a007b;
  public static int back_bt = 0x7f0a007c;
  public static int back_tiny = 0x7f0a007d;
  public static int banner = 0x7f0a007e;
  public static int banner_data_key = 0x7f0a007f;
  public static int banner_pos_key = 0x7f0a0080;
  public static int bar_bottom = 0x7f0a0081;
  /**
   * barrier is offset 130 (0x82) and baseline is offset 132 (0x84). Between them,
   * base_popup_content_root takes 131 and sorts before baseline because '_' (95) is below 'l'
   * (108).
   */
  public static int barrier = 0x7f0a0082;
  public static int base_popup_content_root = 0x7f0a0083;
  public static int baseline = 0x7f0a0084;
  public static int beginOnFirstDraw = 0x7f0a0085;
  public static int beginning = 0x7f0a0086;
  public static int below = 0x7f0a0087;
  public static int bestChoice = 0x7f0a0088;
  public static int bj = 0x7f0a0089;
  public static int blocking = 0x7f0a008a;
  public static int bottom = 0x7f0a008b;
  /**
   * The camel-case bottom names sit between bottom and bottom_progressbar because uppercase
   * letters sort below '_'. bottomToTop (offset 144, 0x90) comes after the names continuing with
   * End, Left, Right and Start, since 'T' is the highest of E, L, R, S and T.
   */
  public static int bottomEndToTopStart = 0x7f0a008c;
  public static int bottomLeftToTopRight = 0x7f0a008d;
  public static int bottomRightToTopLeft = 0x7f0a008e;
  public static int bottomStartToTopEnd = 0x7f0a008f;
  public static int bottomToTop = 0x7f0a0090;
  public static int bottom_progressbar = 0x7f0a0091;
  /**
   * bottom_to_top (offset 146, 0x92) and bottomToTop (offset 144) differ only in separator and
   * case. They are two distinct fields whose values are two apart.
   */
  public static int bottom_to_top = 0x7f0a0092;
  public static int bounce = 0x7f0a0093;
  public static int bounceBoth = 0x7f0a0094;
  public static int bounceEnd = 0x7f0a0095;
  public static int bounceStart = 0x7f0a0096;
  /**
   * br_print (offset 151, 0x97) follows bounceStart because its second character 'r' (114) is
   * above 'o' (111). It precedes every bt_ name for the same reason, with 'r' below 't'.
   */
  public static int br_print = 0x7f0a0097;
  /**
   * The bt_ names run from bt_app at 0x98 to bt_zx at 0xd0, 57 consecutive values. They are
   * ordered purely by the character codes of the suffix after the underscore.
   */
  public static int bt_app = 0x7f0a0098;
  public static int bt_bah = 0x7f0a0099;
  public static int bt_bz = 0x7f0a009a;
  public static int bt_close = 0x7f0a009b;
  public static int bt_cunchu = 0x7f0a009c;
  public static int bt_del = 0x7f0a009d;
  public static int bt_dhkf = 0x7f0a009e;
  public static int bt_dismiss = 0x7f0a009f;
  public static int bt_dwqx = 0x7f0a00a0;
  public static int bt_dy = 0x7f0a00a1;
  public static int bt_dyct = 0x7f0a00a2;
  public static int bt_dyj = 0x7f0a00a3;
  public static int bt_dymb = 0x7f0a00a4;
  public static int bt_dywd = 0x7f0a00a5;
  public static int bt_dywy = 0x7f0a00a6;
  public static int bt_dyzp = 0x7f0a00a7;
  public static int bt_fk = 0x7f0a00a8;
  /**
   * bt_form_submit falls between bt_fk and bt_gnjy. After the shared bt_f, 'k' (107) is below 'o'
   * (111), and every bt_g name sorts later because 'g' is above 'f'.
   */
  public static int bt_form_submit = 0x7f0a00a9;
  public static int bt_gnjy = 0x7f0a00aa;
  public static int bt_gxh = 0x7f0a00ab;
  public static int bt_gywm = 0x7f0a00ac;
  public static int bt_help = 0x7f0a00ad;
  public static int bt_kf = 0x7f0a00ae;
  public static int bt_login_out = 0x7f0a00af;
  public static int bt_lvyin = 0x7f0a00b0;
  public static int bt_more = 0x7f0a00b1;
  public static int bt_privacy_set = 0x7f0a00b2;
  public static int bt_pzps = 0x7f0a00b3;
  public static int bt_qq = 0x7f0a00b4;
  public static int bt_qr = 0x7f0a00b5;
  public static int bt_record = 0x7f0a00b6;
  public static int bt_sdk = 0x7f0a00b7;
  public static int bt_search = 0x7f0a00b8;
  public static int bt_set = 0x7f0a00b9;
  public static int bt_sj = 0x7f0a00ba;
  public static int bt_submit = 0x7f0a00bb;
  public static int bt_sy = 0x7f0a00bc;
  public static int bt_tc_login = 0x7f0a00bd;
  public static int bt_tp = 0x7f0a00be;
  public static int bt_type = 0x7f0a00bf;
  public static int bt_update = 0x7f0a00c0;
  public static int bt_video = 0x7f0a00c1;
  public static int bt_vip = 0x7f0a00c2;
  public static int bt_wd = 0x7f0a00c3;
  public static int bt_wtfk = 0x7f0a00c4;
  public static int bt_wx = 0x7f0a00c5;
  public static int bt_wy = 0x7f0a00c6;
  public static int bt_xjqx = 0x7f0a00c7;
  public static int bt_xyb = 0x7f0a00c8;
  public static int bt_xztp = 0x7f0a00c9;
  public static int bt_yhxy = 0x7f0a00ca;
  public static int bt_yszc = 0x7f0a00cb;
  public static int bt_zfb = 0x7f0a00cc;
  public static int bt_ziyuan = 0x7f0a00cd;
  public static int bt_zjdy = 0x7f0a00ce;
  public static int bt_zlk = 0x7f0a00cf;
  /**
   * bt_zx ends the bt_ run at 0xd0 (208), and btn follows at 0xd1. At the third character, '_'
   * (95) is below 'n' (110), so every bt_ name, even one starting bt_z, precedes every btn name.
   */
  public static int bt_zx = 0x7f0a00d0;
  /**
   * btn (offset 209) is followed by its camel-case forms, btnAdd to btnVip at offsets 210 to 231.
   * Only then comes btn_action at 232, because every uppercase letter sorts below '_'.
   */
  public static int btn = 0x7f0a00d1;
  public static int btnAdd = 0x7f0a00d2;
  public static int btnCamera = 0x7f0a00d3;
  /**
   * btnCamera precedes btnCameraScan because it is its prefix. Both follow btnAdd because 'C' (67)
   * is above 'A' (65).
   */
  public static int btnCameraScan = 0x7f0a00d4;
  public static int btnCancel = 0x7f0a00d5;
  public static int btnClearFile = 0x7f0a00d6;
  public static int btnComplete = 0x7f0a00d7;
  public static int btnEdit = 0x7f0a00d8;
  public static int btnExit = 0x7f0a00d9;
  public static int btnHelp = 0x7f0a00da;
  public static int btnLast = 0x7f0a00db;
  public static int btnNext = 0x7f0a00dc;
  public static int btnPrint = 0x7f0a00dd;
  public static int btnPrintSet = 0x7f0a00de;
  public static int btnRetry = 0x7f0a00df;
  public static int btnSave = 0x7f0a00e0;
  public static int btnSearch = 0x7f0a00e1;
  public static int btnSelectFile = 0x7f0a00e2;
  public static int btnShare = 0x7f0a00e3;
  public static int btnSign = 0x7f0a00e4;
  public static int btnSubmit = 0x7f0a00e5;
  public static int btnTakePhone = 0x7f0a00e6;
  public static int btnVip = 0x7f0a00e7;
  public static int btn_action = 0x7f0a00e8;
  public static int btn_add_device = 0x7f0a00e9;
  public static int btn_addbook = 0x7f0a00ea;
  public static int btn_cancel = 0x7f0a00eb;
  public static int btn_cancel_interrupted_task = 0x7f0a00ec;
  public static int btn_check_job_status = 0x7f0a00ed;
  public static int btn_continue_interrupted_task = 0x7f0a00ee;
  public static int btn_intervention_resume = 0x7f0a00ef;
  public static int btn_more = 0x7f0a00f0;
  public static int btn_print = 0x7f0a00f1;
  public static int btn_retry = 0x7f0a00f2;
  public static int btn_scan_toggle = 0x7f0a00f3;
  public static int btn_start = 0x7f0a00f4;
  public static int btn_switch_device = 0x7f0a00f5;
  public static int btn_vip_print = 0x7f0a00f6;
  /**
   * buttom_button is used as spelled. It sorts before buttonPanel (0xf8) because its sixth
   * character 'm' (109) is below 'n' (110). buttonPanel then precedes button_capture because 'P'
   * is below '_'.
   */
  public static int buttom_button = 0x7f0a00f7;
  public static int buttonPanel = 0x7f0a00f8;
  public static int button_capture = 0x7f0a00f9;
  public static int button_container = 0x7f0a00fa;
  /**
   * cache_measures starts the names beginning with c, at offset 251 (0xfb).
   */
  public static int cache_measures = 0x7f0a00fb;
  public static int callMeasure = 0x7f0a00fc;
  public static int call_return = 0x7f0a00fd;
  public static int call_return_linear = 0x7f0a00fe;
  /**
   * camera_preview (0xff, offset 255) and camera_preview_layout (0x100, offset 256) straddle a
   * carry in the low half. The values stay consecutive, so subtracting the full int values gives
   * exactly one.
   */
  public static int camera_preview = 0x7f0a00ff;
  public static int camera_preview_layout = 0x7f0a0100;
  public static int camera_tip = 0x7f0a0101;
  public static int cancel = 0x7f0a0102;
  public static int cancel_action = 0x7f0a0103;
  public static int cancel_bg = 0x7f0a0104;
  public static int cancel_button = 0x7f0a0105;
  public static int cancel_imageview = 0x7f0a0106;
  public static int cancel_linear = 0x7f0a0107;
  /**
   * cancle_button and cancle_save_button are used as spelled and are separate from cancel_button.
   * At the fifth character, 'e' (101) is below 'l' (108), so every cancel name comes first:
   * cancel_button is 0x105 and cancle_button is 0x108.
   */
  public static int cancle_button = 0x7f0a0108;
  public static int cancle_save_button = 0x7f0a0109;
  public static int carryVelocity = 0x7f0a010a;
  /**
   * The cb names show mixed-case ordering. cbAgree to cbXiexian (0x10b to 0x116) all precede
   * cb_check (0x117) because uppercase letters sort below the underscore.
   */
  public static int cbAgree = 0x7f0a010b;
  public static int cbCuti = 0x7f0a010c;
  public static int cbJuyou = 0x7f0a010d;
  public static int cbJuzhong = 0x7f0a010e;
  public static int cbJuzuo = 0x7f0a010f;
  public static int cbPuzzle = 0x7f0a0110;
  public static int cbSelect = 0x7f0a0111;
  public static int cbSelectAll = 0x7f0a0112;
  public static int cbTheme = 0x7f0a0113;
  public static int cbVer = 0x7f0a0114;
  public static int cbXiahuaxian = 0x7f0a0115;
  public static int cbXiexian = 0x7f0a0116;
  public static int cb_check = 0x7f0a0117;
  public static int cb_choose = 0x7f0a0118;
  public static int cb_page_check = 0x7f0a0119;
  public static int ccCount = 0x7f0a011a;
  /**
   * center begins a group in which the bare word (0x11b) comes first, then centerCrop and
   * centerInside, then center_horizontal and center_vertical. The order follows 'C' (67) < 'I'
   * (73) < '_' (95).
   */
  public static int center = 0x7f0a011b;
  public static int centerCrop = 0x7f0a011c;
  public static int centerInside = 0x7f0a011d;
  public static int center_horizontal = 0x7f0a011e;
  public static int center_vertical = 0x7f0a011f;
  public static int chain = 0x7f0a0120;
  public static int chain2 = 0x7f0a0121;
  public static int chains = 0x7f0a0122;
  /**
   * The chart_ names follow chains because 'i' (105) is below 'r' (114) at the fourth character.
   * They precede the chat_ names because, at that same character, 'r' is below 't' (116).
   */
  public static int chart_content_lin = 0x7f0a0123;
  public static int chart_from_container = 0x7f0a0124;
  public static int chart_to_container = 0x7f0a0125;
  /**
   * The 38 chat_ names run from 0x126 to 0x14b. Within them, a name that is a prefix of another
   * comes first, as chat_content_iv (0x126) does before chat_content_iv_download (0x127).
   */
  public static int chat_content_iv = 0x7f0a0126;
  public static int chat_content_iv_download = 0x7f0a0127;
  public static int chat_content_pb_progress = 0x7f0a0128;
  public static int chat_content_pb_progress1 = 0x7f0a0129;
  public static int chat_content_tv = 0x7f0a012a;
  public static int chat_content_tv_name = 0x7f0a012b;
  public static int chat_content_tv_size = 0x7f0a012c;
  public static int chat_content_tv_status = 0x7f0a012d;
  public static int chat_edittext_layout = 0x7f0a012e;
  public static int chat_emoji_normal = 0x7f0a012f;
  public static int chat_from_layout_img = 0x7f0a0130;
  public static int chat_input = 0x7f0a0131;
  public static int chat_iv_robot_useful = 0x7f0a0132;
  public static int chat_iv_robot_useless = 0x7f0a0133;
  public static int chat_layout_img = 0x7f0a0134;
  public static int chat_list = 0x7f0a0135;
  public static int chat_ll_robot_useful = 0x7f0a0136;
  public static int chat_ll_robot_useless = 0x7f0a0137;
  public static int chat_more = 0x7f0a0138;
  public static int chat_press_to_speak = 0x7f0a0139;
  public static int chat_queue_ll = 0x7f0a013a;
  public static int chat_queue_tv = 0x7f0a013b;
  public static int chat_rl_robot = 0x7f0a013c;
  public static int chat_rl_robot_result = 0x7f0a013d;
  public static int chat_root_rl = 0x7f0a013e;
  public static int chat_send = 0x7f0a013f;
  public static int chat_set_mode_keyboard = 0x7f0a0140;
  public static int chat_set_mode_voice = 0x7f0a0141;
  public static int chat_title = 0x7f0a0142;
  public static int chat_to_layout_img = 0x7f0a0143;
  public static int chat_to_text_layout = 0x7f0a0144;
  public static int chat_to_video_icon = 0x7f0a0145;
  public static int chat_tv_back = 0x7f0a0146;
  public static int chat_tv_convert = 0x7f0a0147;
  public static int chat_tv_robot_result = 0x7f0a0148;
  public static int chat_tv_robot_useful = 0x7f0a0149;
  public static int chat_tv_robot_useless = 0x7f0a014a;
  public static int chat_webview = 0x7f0a014b;
  /**
   * chatfrom_tv_name (0x14c) follows every chat_ name because '_' (95) is below 'f' (102) at the
   * fifth character. The chatting_ names follow it because 'f' is below 't'.
   */
  public static int chatfrom_tv_name = 0x7f0a014c;
  public static int chatting_avatar_iv = 0x7f0a014d;
  public static int chatting_content_itv = 0x7f0a014e;
  public static int chatting_state_iv = 0x7f0a014f;
  public static int chatting_text_root = 0x7f0a0150;
  public static int chatting_time_tv = 0x7f0a0151;
  public static int chatting_tv_to_investigate = 0x7f0a0152;
  public static int chatting_unread_flag = 0x7f0a0153;
  public static int chatting_voice_anim = 0x7f0a0154;
  public static int chatting_voice_play_anim_tv = 0x7f0a0155;
  public static int chatting_voice_second_tv = 0x7f0a0156;
  public static int chatting_withdraw_tv = 0x7f0a0157;
  public static int chatto_content_layout = 0x7f0a0158;
  /**
   * The five names starting with check show the full order at the sixth character. They are
   * checkBoxSolid ('B', 66), checkVipAgreement ('V', 86), check_robot_float ('_', 95), checkbox
   * ('b', 98) and checked ('e', 101), at offsets 345 to 349.
   */
  public static int checkBoxSolid = 0x7f0a0159;
  public static int checkVipAgreement = 0x7f0a015a;
  public static int check_robot_float = 0x7f0a015b;
  public static int checkbox = 0x7f0a015c;
  public static int checked = 0x7f0a015d;
  public static int chronometer = 0x7f0a015e;
  public static int circle_center = 0x7f0a015f;
  /**
   * clPhoneBtn and clWxBtn come before clamp because 'P' (80) and 'W' (87) are both below 'a'
   * (97).
   */
  public static int clPhoneBtn = 0x7f0a0160;
  public static int clWxBtn = 0x7f0a0161;
  public static int clamp = 0x7f0a0162;
  public static int clear_text = 0x7f0a0163;
  public static int clip_horizontal = 0x7f0a0164;
  public static int clip_vertical = 0x7f0a0165;
  public static int clockwise = 0x7f0a0166;
  public static int closest = 0x7f0a0167;
  public static int collapseActionView = 0x7f0a0168;
  public static int column = 0x7f0a0169;
  public static int column_reverse = 0x7f0a016a;
  public static int compress = 0x7f0a016b;
  public static int confirm_button = 0x7f0a016c;
  public static int constraint = 0x7f0a016d;
  public static int container = 0x7f0a016e;
  /**
   * content (0x16f) and its camel forms contentLayout, contentPanel and contentView precede
   * content_container and content_layout. contentLayout and content_layout are distinct fields, at
   * 0x170 and 0x174.
   */
  public static int content = 0x7f0a016f;
  public static int contentLayout = 0x7f0a0170;
  public static int contentPanel = 0x7f0a0171;
  public static int contentView = 0x7f0a0172;
  public static int content_container = 0x7f0a0173;
  public static int content_layout = 0x7f0a0174;
  public static int content_textview = 0x7f0a0175;
  public static int content_view = 0x7f0a0176;
  public static int contiguous = 0x7f0a0177;
  public static int continuousVelocity = 0x7f0a0178;
  public static int controlLayout = 0x7f0a0179;
  public static int controls_shadow = 0x7f0a017a;
  public static int controls_wrapper = 0x7f0a017b;
  public static int coordinator = 0x7f0a017c;
  public static int cos = 0x7f0a017d;
  public static int counterclockwise = 0x7f0a017e;
  public static int cradle = 0x7f0a017f;
  public static int current = 0x7f0a0180;
  public static int currentState = 0x7f0a0181;
  public static int custom = 0x7f0a0182;
  public static int customPanel = 0x7f0a0183;
  public static int cut = 0x7f0a0184;
  /**
   * dataBinding is offset 389 (0x185), which is 2131362181 in decimal.
   */
  public static int dataBinding = 0x7f0a0185;
  public static int date_picker_actions = 0x7f0a0186;
  public static int day = 0x7f0a0187;
  public static int decelerate = 0x7f0a0188;
  public static int decelerateAndComplete = 0x7f0a0189;
  public static int decor_content_parent = 0x7f0a018a;
  public static int default_activity_button = 0x7f0a018b;
  public static int default_layout = 0x7f0a018c;
  public static int degree_seek_bar = 0x7f0a018d;
  public static int deltaRelative = 0x7f0a018e;
  public static int dependency_ordering = 0x7f0a018f;
  public static int design_bottom_sheet = 0x7f0a0190;
  public static int design_menu_item_action_area = 0x7f0a0191;
  public static int design_menu_item_action_area_stub = 0x7f0a0192;
  public static int design_menu_item_text = 0x7f0a0193;
  public static int design_navigation_view = 0x7f0a0194;
  public static int dialog_button = 0x7f0a0195;
  public static int dialog_recorder_iv_rd = 0x7f0a0196;
  public static int dialog_recorder_iv_voice = 0x7f0a0197;
  public static int dialog_recorder_tv = 0x7f0a0198;
  public static int dialog_recorder_tv_time = 0x7f0a0199;
  public static int dimensions = 0x7f0a019a;
  public static int direct = 0x7f0a019b;
  public static int direct_seeding = 0x7f0a019c;
  public static int direct_seeding_linear = 0x7f0a019d;
  public static int disableHome = 0x7f0a019e;
  public static int disableIntraAutoTransition = 0x7f0a019f;
  public static int disablePostScroll = 0x7f0a01a0;
  public static int disableScroll = 0x7f0a01a1;
  public static int disabled = 0x7f0a01a2;
  public static int disjoint = 0x7f0a01a3;
  /**
   * divider comes first as the prefix, then dividerCompletedPages and dividerRange, ordered by 'C'
   * (67) < 'R' (82). download_info_progress follows because 'i' (105) is below 'o' (111) at the
   * second character.
   */
  public static int divider = 0x7f0a01a4;
  public static int dividerCompletedPages = 0x7f0a01a5;
  public static int dividerRange = 0x7f0a01a6;
  public static int download_info_progress = 0x7f0a01a7;
  /**
   * The eight drag names are ordered by the word after drag: Anticlockwise, Clockwise, Down, End,
   * Left, Right, Start, Up. The first letters decide, A < C < D < E < L < R < S < U.
   */
  public static int dragAnticlockwise = 0x7f0a01a8;
  public static int dragClockwise = 0x7f0a01a9;
  public static int dragDown = 0x7f0a01aa;
  public static int dragEnd = 0x7f0a01ab;
  public static int dragLeft = 0x7f0a01ac;
  public static int dragRight = 0x7f0a01ad;
  public static int dragStart = 0x7f0a01ae;
  public static int dragUp = 0x7f0a01af;
  public static int drawView = 0x7f0a01b0;
  public static int drop_single = 0x7f0a01b1;
  public static int dropdown_menu = 0x7f0a01b2;
  public static int duration_image_tip = 0x7f0a01b3;
  public static int duration_progressbar = 0x7f0a01b4;
  /**
   * easeIn comes first as the prefix of easeInOut. Both precede easeOut because 'I' (73) is below
   * 'O' (79).
   */
  public static int easeIn = 0x7f0a01b5;
  public static int easeInOut = 0x7f0a01b6;
  public static int easeOut = 0x7f0a01b7;
  public static int east = 0x7f0a01b8;
  public static int edge = 0x7f0a01b9;
  public static int edit_html = 0x7f0a01ba;
  public static int edit_query = 0x7f0a01bb;
  public static int edit_text_id = 0x7f0a01bc;
  public static int elastic = 0x7f0a01bd;
  public static int embed = 0x7f0a01be;
  public static int empty_view = 0x7f0a01bf;
  public static int enable_service_text = 0x7f0a01c0;
  public static int end = 0x7f0a01c1;
  public static int endToStart = 0x7f0a01c2;
  public static int end_padder = 0x7f0a01c3;
  public static int enhance_tab_view = 0x7f0a01c4;
  public static int enterAlways = 0x7f0a01c5;
  public static int enterAlwaysCollapsed = 0x7f0a01c6;
  public static int entireSpace = 0x7f0a01c7;
  /**
   * The erp_field_ names come before escape because 'r' (114) is below 's' (115) at the second
   * character. Within them, data sorts before file.
   */
  public static int erp_field_data_et_value = 0x7f0a01c8;
  public static int erp_field_file_upload_pb = 0x7f0a01c9;
  public static int erp_field_file_upload_tv_filename = 0x7f0a01ca;
  public static int erp_field_file_upload_tv_filesize = 0x7f0a01cb;
  public static int erp_field_file_upload_tv_precent = 0x7f0a01cc;
  public static int escape = 0x7f0a01cd;
  /**
   * The short name here is followed by etAddress through etXinHao and only then by et_model
   * (0x1da), again uppercase before underscore.
   */
  public static int et = 0x7f0a01ce;
  public static int etAddress = 0x7f0a01cf;
  public static int etCall = 0x7f0a01d0;
  public static int etContent = 0x7f0a01d1;
  public static int etEndPager = 0x7f0a01d2;
  public static int etMessage = 0x7f0a01d3;
  public static int etName = 0x7f0a01d4;
  public static int etPassword = 0x7f0a01d5;
  public static int etSearch = 0x7f0a01d6;
  public static int etStartPager = 0x7f0a01d7;
  public static int etStylePager = 0x7f0a01d8;
  public static int etXinHao = 0x7f0a01d9;
  public static int et_model = 0x7f0a01da;
  public static int et_mulit = 0x7f0a01db;
  public static int et_orderId = 0x7f0a01dc;
  public static int et_password = 0x7f0a01dd;
  public static int et_phone = 0x7f0a01de;
  public static int et_search = 0x7f0a01df;
  public static int et_single = 0x7f0a01e0;
  public static int et_tell = 0x7f0a01e1;
  public static int et_url = 0x7f0a01e2;
  /**
   * exitUntilCollapsed (0x1e3) precedes the names starting exo_ because 'i' (105) is below 'o'
   * (111) at the third character.
   */
  public static int exitUntilCollapsed = 0x7f0a01e3;
  /**
   * The names starting exo_ fill 47 consecutive values, 0x1e4 through 0x212. Within them, pairs
   * such as exo_play and exo_play_pause keep the prefix-first rule.
   */
  public static int exo_ad_overlay = 0x7f0a01e4;
  public static int exo_artwork = 0x7f0a01e5;
  public static int exo_basic_controls = 0x7f0a01e6;
  public static int exo_bottom_bar = 0x7f0a01e7;
  public static int exo_buffering = 0x7f0a01e8;
  public static int exo_center_controls = 0x7f0a01e9;
  public static int exo_check = 0x7f0a01ea;
  public static int exo_content_frame = 0x7f0a01eb;
  public static int exo_controller = 0x7f0a01ec;
  public static int exo_controller_placeholder = 0x7f0a01ed;
  public static int exo_controls_background = 0x7f0a01ee;
  public static int exo_duration = 0x7f0a01ef;
  public static int exo_error_message = 0x7f0a01f0;
  public static int exo_extra_controls = 0x7f0a01f1;
  public static int exo_extra_controls_scroll_view = 0x7f0a01f2;
  public static int exo_ffwd = 0x7f0a01f3;
  public static int exo_ffwd_with_amount = 0x7f0a01f4;
  public static int exo_fullscreen = 0x7f0a01f5;
  public static int exo_icon = 0x7f0a01f6;
  public static int exo_main_text = 0x7f0a01f7;
  public static int exo_minimal_controls = 0x7f0a01f8;
  public static int exo_minimal_fullscreen = 0x7f0a01f9;
  public static int exo_next = 0x7f0a01fa;
  public static int exo_overflow_hide = 0x7f0a01fb;
  public static int exo_overflow_show = 0x7f0a01fc;
  public static int exo_overlay = 0x7f0a01fd;
  public static int exo_pause = 0x7f0a01fe;
  /**
   * exo_pause (0x1fe) comes before exo_play because 'a' (97) is below 'l' (108). exo_play (0x1ff)
   * and exo_play_pause (0x200) are then adjacent.
   */
  public static int exo_play = 0x7f0a01ff;
  public static int exo_play_pause = 0x7f0a0200;
  public static int exo_position = 0x7f0a0201;
  public static int exo_prev = 0x7f0a0202;
  public static int exo_progress = 0x7f0a0203;
  public static int exo_progress_placeholder = 0x7f0a0204;
  public static int exo_repeat_toggle = 0x7f0a0205;
  public static int exo_rew = 0x7f0a0206;
  public static int exo_rew_with_amount = 0x7f0a0207;
  public static int exo_settings = 0x7f0a0208;
  public static int exo_settings_listview = 0x7f0a0209;
  public static int exo_shuffle = 0x7f0a020a;
  public static int exo_shutter = 0x7f0a020b;
  public static int exo_sub_text = 0x7f0a020c;
  public static int exo_subtitle = 0x7f0a020d;
  public static int exo_subtitles = 0x7f0a020e;
  public static int exo_text = 0x7f0a020f;
  public static int exo_time = 0x7f0a0210;
  public static int exo_track_selection_view = 0x7f0a0211;
  public static int exo_vr = 0x7f0a0212;
  public static int expand_activities_button = 0x7f0a0213;
  public static int expanded_menu = 0x7f0a0214;
  public static int fab = 0x7f0a0215;
  public static int fab_camera = 0x7f0a0216;
  public static int fade = 0x7f0a0217;
  public static int fast = 0x7f0a0218;
  public static int fastest = 0x7f0a0219;
  public static int fgx = 0x7f0a021a;
  public static int fileFrame = 0x7f0a021b;
  public static int fileImg = 0x7f0a021c;
  public static int fileWeb = 0x7f0a021d;
  public static int file_icon = 0x7f0a021e;
  /**
   * fill, fill_horizontal and fill_vertical precede filled because, at the fifth character, '_'
   * (95) is below 'e' (101).
   */
  public static int fill = 0x7f0a021f;
  public static int fill_horizontal = 0x7f0a0220;
  public static int fill_vertical = 0x7f0a0221;
  public static int filled = 0x7f0a0222;
  /**
   * fit and its camel forms fitCenter, fitEnd, fitStart, fitToContents and fitXY run from 0x223 to
   * 0x228. The forms are sorted by their first uppercase letter, C < E < S < T < X.
   */
  public static int fit = 0x7f0a0223;
  public static int fitCenter = 0x7f0a0224;
  public static int fitEnd = 0x7f0a0225;
  public static int fitStart = 0x7f0a0226;
  public static int fitToContents = 0x7f0a0227;
  public static int fitXY = 0x7f0a0228;
  public static int fixed = 0x7f0a0229;
  public static int fixed_height = 0x7f0a022a;
  public static int fixed_width = 0x7f0a022b;
  /**
   * The fl_ names precede flash_button because '_' (95) is below 'a' (97) at the third character.
   * flex_end follows flash_button because 'a' is below 'e'.
   */
  public static int fl_camera = 0x7f0a022c;
  public static int fl_content_container = 0x7f0a022d;
  public static int fl_download = 0x7f0a022e;
  public static int fl_fileCheck = 0x7f0a022f;
  public static int fl_fragment = 0x7f0a0230;
  public static int flash_button = 0x7f0a0231;
  public static int flex_end = 0x7f0a0232;
  public static int flex_start = 0x7f0a0233;
  public static int flip = 0x7f0a0234;
  public static int float_button = 0x7f0a0235;
  public static int floating = 0x7f0a0236;
  public static int fm_center_progress_container = 0x7f0a0237;
  public static int focusCrop = 0x7f0a0238;
  public static int forever = 0x7f0a0239;
  public static int fragment_container = 0x7f0a023a;
  public static int fragment_container_view_tag = 0x7f0a023b;
  public static int fragment_preview = 0x7f0a023c;
  public static int frameLayout = 0x7f0a023d;
  public static int frost = 0x7f0a023e;
  public static int full_id = 0x7f0a023f;
  public static int fullscreen = 0x7f0a0240;
  public static int fullscreen_header = 0x7f0a0241;
  public static int funInformation = 0x7f0a0242;
  public static int ghost_view = 0x7f0a0243;
  public static int ghost_view_holder = 0x7f0a0244;
  public static int gif_view = 0x7f0a0245;
  public static int glide_custom_view_target_tag = 0x7f0a0246;
  public static int goWeb = 0x7f0a0247;
  public static int gone = 0x7f0a0248;
  public static int graph = 0x7f0a0249;
  public static int graph_wrap = 0x7f0a024a;
  public static int group_divider = 0x7f0a024b;
  public static int grouping = 0x7f0a024c;
  public static int groups = 0x7f0a024d;
  public static int guideline = 0x7f0a024e;
  public static int guideline2 = 0x7f0a024f;
  public static int guideline3 = 0x7f0a0250;
  /**
   * hardware is offset 593 (0x251). To turn any hex value here into its offset, subtract
   * 0x7f0a0000: 0x7f0a0251 gives 0x251, which is 2·256 + 5·16 + 1 = 593.
   */
  public static int hardware = 0x7f0a0251;
  public static int header_title = 0x7f0a0252;
  public static int helpDetailsRecycler = 0x7f0a0253;
  public static int helpRecycler = 0x7f0a0254;
  public static int hidden = 0x7f0a0255;
  public static int hide_ime_id = 0x7f0a0256;
  public static int hideable = 0x7f0a0257;
  public static int hms_message_text = 0x7f0a0258;
  public static int hms_progress_bar = 0x7f0a0259;
  public static int hms_progress_text = 0x7f0a025a;
  public static int home = 0x7f0a025b;
  public static int homeAsUp = 0x7f0a025c;
  public static int honorRequest = 0x7f0a025d;
  public static int horizontal = 0x7f0a025e;
  public static int horizontal_only = 0x7f0a025f;
  public static int hour = 0x7f0a0260;
  public static int hsl_type = 0x7f0a0261;
  public static int hwid_button_theme_full_title = 0x7f0a0262;
  public static int hwid_button_theme_no_title = 0x7f0a0263;
  public static int hwid_color_policy_black = 0x7f0a0264;
  public static int hwid_color_policy_gray = 0x7f0a0265;
  public static int hwid_color_policy_red = 0x7f0a0266;
  public static int hwid_color_policy_white = 0x7f0a0267;
  public static int hwid_color_policy_white_with_border = 0x7f0a0268;
  public static int hwid_corner_radius_large = 0x7f0a0269;
  public static int hwid_corner_radius_medium = 0x7f0a026a;
  public static int hwid_corner_radius_small = 0x7f0a026b;
  /**
   * icon comes first, then iconDD, iconLocal, iconLocalScan, iconQQ and iconWx, ordered D < L < Q
   * < W, then icon_group. id_btn_submit follows because 'c' (99) is below 'd' (100).
   */
  public static int icon = 0x7f0a026c;
  public static int iconDD = 0x7f0a026d;
  public static int iconLocal = 0x7f0a026e;
  public static int iconLocalScan = 0x7f0a026f;
  public static int iconQQ = 0x7f0a0270;
  public static int iconWx = 0x7f0a0271;
  public static int icon_group = 0x7f0a0272;
  public static int id_btn_submit = 0x7f0a0273;
  public static int id_dialog_loading_msg = 0x7f0a0274;
  public static int id_dialog_question_title = 0x7f0a0275;
  public static int id_et_content = 0x7f0a0276;
  public static int ifRoom = 0x7f0a0277;
  public static int ignore = 0x7f0a0278;
  public static int ignoreRequest = 0x7f0a0279;
  /**
   * image (0x27a) is followed by imageView and then image_view_crop, two distinct fields. The
   * camel form comes first because 'V' (86) is below '_' (95).
   */
  public static int image = 0x7f0a027a;
  public static int imageView = 0x7f0a027b;
  public static int image_view_crop = 0x7f0a027c;
  public static int image_view_logo = 0x7f0a027d;
  public static int image_view_state_aspect_ratio = 0x7f0a027e;
  public static int image_view_state_rotate = 0x7f0a027f;
  public static int image_view_state_scale = 0x7f0a0280;
  /**
   * img1 and img2 precede imgAdd because the digits '1' (49) and '2' (50) are below any letter.
   */
  public static int img1 = 0x7f0a0281;
  public static int img2 = 0x7f0a0282;
  public static int imgAdd = 0x7f0a0283;
  public static int imgAddCompleted = 0x7f0a0284;
  public static int imgArrow = 0x7f0a0285;
  public static int imgBack = 0x7f0a0286;
  public static int imgBg = 0x7f0a0287;
  public static int imgBg1 = 0x7f0a0288;
  public static int imgBg2 = 0x7f0a0289;
  public static int imgBg3 = 0x7f0a028a;
  public static int imgBtnAdd = 0x7f0a028b;
  public static int imgBtnAddColumn = 0x7f0a028c;
  public static int imgBtnAddLine = 0x7f0a028d;
  public static int imgBtnAddTable = 0x7f0a028e;
  public static int imgBtnAddTable90 = 0x7f0a028f;
  public static int imgBtnBack = 0x7f0a0290;
  public static int imgBtnChange = 0x7f0a0291;
  public static int imgBtnClear = 0x7f0a0292;
  public static int imgBtnClose = 0x7f0a0293;
  public static int imgBtnCrop = 0x7f0a0294;
  public static int imgBtnDel = 0x7f0a0295;
  public static int imgBtnExitControl = 0x7f0a0296;
  public static int imgBtnHelp = 0x7f0a0297;
  public static int imgBtnHtmlBack = 0x7f0a0298;
  public static int imgBtnHtmlNext = 0x7f0a0299;
  public static int imgBtnHuawei = 0x7f0a029a;
  public static int imgBtnImage = 0x7f0a029b;
  public static int imgBtnLeftRotate = 0x7f0a029c;
  public static int imgBtnLoseColumn = 0x7f0a029d;
  public static int imgBtnPrint = 0x7f0a029e;
  public static int imgBtnRecord = 0x7f0a029f;
  public static int imgBtnRightRotate = 0x7f0a02a0;
  public static int imgBtnRotete = 0x7f0a02a1;
  public static int imgBtnSave = 0x7f0a02a2;
  public static int imgBtnShare = 0x7f0a02a3;
  /**
   * imgBtnTZ, imgBtnTable, imgBtnText and imgBtnTz show that case is compared by code. 'Z' (90) is
   * below 'a' (97), so imgBtnTZ (0x2a4) comes first. imgBtnTz (0x2a7) is a separate field three
   * values later.
   */
  public static int imgBtnTZ = 0x7f0a02a4;
  public static int imgBtnTable = 0x7f0a02a5;
  public static int imgBtnText = 0x7f0a02a6;
  public static int imgBtnTz = 0x7f0a02a7;
  public static int imgClose = 0x7f0a02a8;
  public static int imgCoupon = 0x7f0a02a9;
  public static int imgCouponTag = 0x7f0a02aa;
  public static int imgCouponTitle = 0x7f0a02ab;
  public static int imgCrop = 0x7f0a02ac;
  public static int imgCycle = 0x7f0a02ad;
  public static int imgDecrease = 0x7f0a02ae;
  public static int imgDecreaseCompleted = 0x7f0a02af;
  public static int imgDel = 0x7f0a02b0;
  public static int imgFz = 0x7f0a02b1;
  public static int imgHead = 0x7f0a02b2;
  public static int imgHelp = 0x7f0a02b3;
  public static int imgHistory = 0x7f0a02b4;
  /**
   * imgID comes first as the prefix, then imgIDCardBackground and imgIDCardFront ('B' before 'F').
   * imgIcon comes last because 'c' (99) is above 'D' (68).
   */
  public static int imgID = 0x7f0a02b5;
  public static int imgIDCardBackground = 0x7f0a02b6;
  public static int imgIDCardFront = 0x7f0a02b7;
  public static int imgIcon = 0x7f0a02b8;
  public static int imgImport = 0x7f0a02b9;
  public static int imgInput = 0x7f0a02ba;
  public static int imgLogo = 0x7f0a02bb;
  public static int imgLoseLine = 0x7f0a02bc;
  public static int imgPadding = 0x7f0a02bd;
  public static int imgPhone = 0x7f0a02be;
  public static int imgPreview = 0x7f0a02bf;
  public static int imgPrint = 0x7f0a02c0;
  public static int imgPrintIcon = 0x7f0a02c1;
  public static int imgRight = 0x7f0a02c2;
  public static int imgRotate = 0x7f0a02c3;
  public static int imgSave = 0x7f0a02c4;
  public static int imgSelectAll = 0x7f0a02c5;
  public static int imgSelectRange = 0x7f0a02c6;
  public static int imgSelectStyle = 0x7f0a02c7;
  public static int imgService = 0x7f0a02c8;
  public static int imgSet = 0x7f0a02c9;
  public static int imgSousuo = 0x7f0a02ca;
  public static int imgTop = 0x7f0a02cb;
  public static int imgUnFold = 0x7f0a02cc;
  public static int imgView = 0x7f0a02cd;
  public static int imgVipBg = 0x7f0a02ce;
  public static int imgVipGoBuy = 0x7f0a02cf;
  public static int imgVipHy = 0x7f0a02d0;
  public static int imgVipHyqy = 0x7f0a02d1;
  public static int imgVipIcon = 0x7f0a02d2;
  public static int imgWarn = 0x7f0a02d3;
  public static int imgWifi = 0x7f0a02d4;
  /**
   * img_action (0x2d5) follows imgWifi (0x2d4) because '_' (95) is above 'W' (87). Every img name
   * followed by an uppercase letter precedes every img_ name.
   */
  public static int img_action = 0x7f0a02d5;
  public static int img_close = 0x7f0a02d6;
  public static int img_del = 0x7f0a02d7;
  public static int img_download = 0x7f0a02d8;
  public static int img_photo = 0x7f0a02d9;
  public static int img_robot = 0x7f0a02da;
  public static int img_toBack = 0x7f0a02db;
  public static int immediateStop = 0x7f0a02dc;
  public static int immersion_navigation_bar_view = 0x7f0a02dd;
  /**
   * imte_img is used as spelled. It follows immersion_navigation_bar_view because 'm' (109) is
   * below 't' (116) at the third character.
   */
  public static int imte_img = 0x7f0a02de;
  public static int include_time = 0x7f0a02df;
  public static int included = 0x7f0a02e0;
  public static int indeterminate = 0x7f0a02e1;
  public static int indicator_container = 0x7f0a02e2;
  public static int indirect = 0x7f0a02e3;
  public static int info = 0x7f0a02e4;
  public static int install = 0x7f0a02e5;
  public static int investigate_btn_ll = 0x7f0a02e6;
  public static int investigate_cancel_btn = 0x7f0a02e7;
  public static int investigate_et = 0x7f0a02e8;
  public static int investigate_item_tv_name = 0x7f0a02e9;
  public static int investigate_list = 0x7f0a02ea;
  public static int investigate_list_tv_name = 0x7f0a02eb;
  public static int investigate_rg = 0x7f0a02ec;
  public static int investigate_save_btn = 0x7f0a02ed;
  public static int investigate_second_tg = 0x7f0a02ee;
  public static int investigate_tag_ll = 0x7f0a02ef;
  public static int investigate_title = 0x7f0a02f0;
  public static int invisible = 0x7f0a02f1;
  public static int inviteLeavemsgTip = 0x7f0a02f2;
  public static int inward = 0x7f0a02f3;
  public static int is_pooling_container_tag = 0x7f0a02f4;
  public static int italic = 0x7f0a02f5;
  public static int itemView = 0x7f0a02f6;
  public static int item_address_img = 0x7f0a02f7;
  public static int item_address_tv = 0x7f0a02f8;
  public static int item_count = 0x7f0a02f9;
  public static int item_des = 0x7f0a02fa;
  public static int item_fileCheck = 0x7f0a02fb;
  public static int item_fileIcon = 0x7f0a02fc;
  public static int item_fileName = 0x7f0a02fd;
  public static int item_fileSize = 0x7f0a02fe;
  public static int item_fileTime = 0x7f0a02ff;
  public static int item_icon = 0x7f0a0300;
  public static int item_img = 0x7f0a0301;
  public static int item_name = 0x7f0a0302;
  public static int item_size = 0x7f0a0303;
  public static int item_title = 0x7f0a0304;
  public static int item_touch_helper_previous_elevation = 0x7f0a0305;
  public static int item_txt = 0x7f0a0306;
  public static int item_typeTxt = 0x7f0a0307;
  public static int item_view_address_lin = 0x7f0a0308;
  public static int item_view_address_name = 0x7f0a0309;
  public static int item_view_address_select = 0x7f0a030a;
  /**
   * ivErrorIcon, ivPhoneIcon, ivTopBg and ivWxIcon, at 0x30b to 0x30e, precede the 76 iv_ names.
   * Those run from iv_accept_call at 0x30f to iv_zfb at 0x35a.
   */
  public static int ivErrorIcon = 0x7f0a030b;
  public static int ivPhoneIcon = 0x7f0a030c;
  public static int ivTopBg = 0x7f0a030d;
  public static int ivWxIcon = 0x7f0a030e;
  public static int iv_accept_call = 0x7f0a030f;
  public static int iv_album_cover = 0x7f0a0310;
  public static int iv_album_items = 0x7f0a0311;
  public static int iv_back = 0x7f0a0312;
  public static int iv_black = 0x7f0a0313;
  public static int iv_blue = 0x7f0a0314;
  public static int iv_bottom_close = 0x7f0a0315;
  public static int iv_bucket_cover = 0x7f0a0316;
  public static int iv_camera_image = 0x7f0a0317;
  public static int iv_child_img = 0x7f0a0318;
  public static int iv_choose_flow = 0x7f0a0319;
  public static int iv_clear = 0x7f0a031a;
  public static int iv_close = 0x7f0a031b;
  public static int iv_closevideo = 0x7f0a031c;
  public static int iv_corner = 0x7f0a031d;
  public static int iv_cpmmon_problem_child = 0x7f0a031e;
  public static int iv_crop = 0x7f0a031f;
  public static int iv_cyan = 0x7f0a0320;
  public static int iv_delete = 0x7f0a0321;
  public static int iv_delete_emoji = 0x7f0a0322;
  public static int iv_delete_file = 0x7f0a0323;
  public static int iv_empty = 0x7f0a0324;
  public static int iv_end_call = 0x7f0a0325;
  public static int iv_fast_btn = 0x7f0a0326;
  public static int iv_fl = 0x7f0a0327;
  public static int iv_flip = 0x7f0a0328;
  public static int iv_fm = 0x7f0a0329;
  public static int iv_grad = 0x7f0a032a;
  public static int iv_gray = 0x7f0a032b;
  public static int iv_green = 0x7f0a032c;
  public static int iv_image = 0x7f0a032d;
  public static int iv_ishelp = 0x7f0a032e;
  public static int iv_kf_closeup = 0x7f0a032f;
  public static int iv_logistics_tx_img = 0x7f0a0330;
  public static int iv_logo = 0x7f0a0331;
  public static int iv_long_photo = 0x7f0a0332;
  public static int iv_media_image = 0x7f0a0333;
  public static int iv_menu_arrow = 0x7f0a0334;
  public static int iv_menu_select = 0x7f0a0335;
  public static int iv_mirror = 0x7f0a0336;
  public static int iv_orange = 0x7f0a0337;
  public static int iv_order_img = 0x7f0a0338;
  public static int iv_padding = 0x7f0a0339;
  public static int iv_photo = 0x7f0a033a;
  public static int iv_photo_view = 0x7f0a033b;
  public static int iv_play = 0x7f0a033c;
  public static int iv_purple = 0x7f0a033d;
  public static int iv_puzzle = 0x7f0a033e;
  public static int iv_red = 0x7f0a033f;
  public static int iv_replace = 0x7f0a0340;
  public static int iv_rotate = 0x7f0a0341;
  public static int iv_second_hlep = 0x7f0a0342;
  public static int iv_second_menu = 0x7f0a0343;
  public static int iv_second_unhelp = 0x7f0a0344;
  public static int iv_select = 0x7f0a0345;
  public static int iv_selected = 0x7f0a0346;
  public static int iv_selector = 0x7f0a0347;
  public static int iv_shop_group_img = 0x7f0a0348;
  public static int iv_splash = 0x7f0a0349;
  public static int iv_tab_question_logo = 0x7f0a034a;
  public static int iv_textrx_video = 0x7f0a034b;
  public static int iv_tip = 0x7f0a034c;
  public static int iv_tp = 0x7f0a034d;
  public static int iv_type = 0x7f0a034e;
  public static int iv_type2 = 0x7f0a034f;
  public static int iv_unhelp = 0x7f0a0350;
  public static int iv_vip = 0x7f0a0351;
  public static int iv_vip1 = 0x7f0a0352;
  public static int iv_vip2 = 0x7f0a0353;
  public static int iv_vip3 = 0x7f0a0354;
  public static int iv_white = 0x7f0a0355;
  public static int iv_wx = 0x7f0a0356;
  public static int iv_xbot_fileitem_type = 0x7f0a0357;
  public static int iv_yellow = 0x7f0a0358;
  public static int iv_yh = 0x7f0a0359;
  public static int iv_zfb = 0x7f0a035a;
  /**
   * jumpToEnd is offset 859 (0x35b), decimal 2131362651, and jumpToStart follows at offset 860.
   */
  public static int jumpToEnd = 0x7f0a035b;
  public static int jumpToStart = 0x7f0a035c;
  public static int jump_ad = 0x7f0a035d;
  public static int kef_tousu = 0x7f0a035e;
  public static int kf_chat_card_content = 0x7f0a035f;
  public static int kf_chat_card_icon = 0x7f0a0360;
  public static int kf_chat_card_name = 0x7f0a0361;
  public static int kf_chat_card_re = 0x7f0a0362;
  public static int kf_chat_card_send = 0x7f0a0363;
  public static int kf_chat_card_title = 0x7f0a0364;
  public static int kf_chat_rich_content = 0x7f0a0365;
  public static int kf_chat_rich_iv = 0x7f0a0366;
  public static int kf_chat_rich_lin = 0x7f0a0367;
  public static int kf_chat_rich_name = 0x7f0a0368;
  public static int kf_chat_rich_title = 0x7f0a0369;
  public static int kf_chat_rich_tv_lin = 0x7f0a036a;
  /**
   * lLayout_content (0x36b) follows the kf_ names because 'k' is below 'l'. It precedes label
   * because its second character 'L' (76) is below 'a' (97).
   */
  public static int lLayout_content = 0x7f0a036b;
  public static int label = 0x7f0a036c;
  public static int labeled = 0x7f0a036d;
  public static int layout = 0x7f0a036e;
  public static int layout_aspect_ratio = 0x7f0a036f;
  public static int layout_bottom = 0x7f0a0370;
  public static int layout_info = 0x7f0a0371;
  public static int layout_interrupted_task = 0x7f0a0372;
  public static int layout_intervention = 0x7f0a0373;
  public static int layout_item_root = 0x7f0a0374;
  public static int layout_path = 0x7f0a0375;
  public static int layout_rotate_wheel = 0x7f0a0376;
  public static int layout_scale_wheel = 0x7f0a0377;
  public static int layout_top = 0x7f0a0378;
  public static int left = 0x7f0a0379;
  public static int leftToRight = 0x7f0a037a;
  public static int left_button = 0x7f0a037b;
  public static int left_to_right = 0x7f0a037c;
  public static int legacy = 0x7f0a037d;
  /**
   * The order here is lin1, lin2, line, line1, line3, linear, linear1. Digits sort below letters,
   * so lin1 and lin2 precede line, and line3 precedes linear because '3' (51) is below 'a' (97).
   */
  public static int lin1 = 0x7f0a037e;
  public static int lin2 = 0x7f0a037f;
  public static int line = 0x7f0a0380;
  public static int line1 = 0x7f0a0381;
  public static int line3 = 0x7f0a0382;
  public static int linear = 0x7f0a0383;
  public static int linear1 = 0x7f0a0384;
  public static int listMode = 0x7f0a0385;
  public static int list_item = 0x7f0a0386;
  /**
   * The ll names followed by an uppercase letter run from llBanner at 0x387 to llXLS at 0x3d4, 78
   * values. The 66 ll_ names that follow, 0x3d5 to 0x416, come after them because '_' is above
   * every uppercase letter.
   */
  public static int llBanner = 0x7f0a0387;
  public static int llBottom = 0x7f0a0388;
  public static int llBox = 0x7f0a0389;
  public static int llBtn = 0x7f0a038a;
  public static int llBtnDD = 0x7f0a038b;
  public static int llBtnQQ = 0x7f0a038c;
  public static int llBtnWPS = 0x7f0a038d;
  public static int llBtnWX = 0x7f0a038e;
  public static int llBtnYX = 0x7f0a038f;
  public static int llCall = 0x7f0a0390;
  public static int llCheck = 0x7f0a0391;
  public static int llCompletedPages = 0x7f0a0392;
  public static int llContent = 0x7f0a0393;
  public static int llControl = 0x7f0a0394;
  public static int llControlBox = 0x7f0a0395;
  public static int llControlText = 0x7f0a0396;
  public static int llControlTop = 0x7f0a0397;
  public static int llCoupon = 0x7f0a0398;
  public static int llCouponTime = 0x7f0a0399;
  public static int llCurrVersion = 0x7f0a039a;
  public static int llDD = 0x7f0a039b;
  public static int llDialogBox = 0x7f0a039c;
  public static int llDoc = 0x7f0a039d;
  public static int llDrawControlBox = 0x7f0a039e;
  public static int llDynamicParams = 0x7f0a039f;
  public static int llEmpty = 0x7f0a03a0;
  public static int llExitAccount = 0x7f0a03a1;
  public static int llFail = 0x7f0a03a2;
  public static int llFile = 0x7f0a03a3;
  public static int llFolder = 0x7f0a03a4;
  public static int llFunction = 0x7f0a03a5;
  public static int llHelp = 0x7f0a03a6;
  public static int llIDCard = 0x7f0a03a7;
  public static int llImage = 0x7f0a03a8;
  public static int llImport = 0x7f0a03a9;
  public static int llKkry = 0x7f0a03aa;
  public static int llLoading = 0x7f0a03ab;
  public static int llLocal = 0x7f0a03ac;
  public static int llLocalScan = 0x7f0a03ad;
  public static int llLocationFile = 0x7f0a03ae;
  public static int llMessage = 0x7f0a03af;
  public static int llMorePrivilege = 0x7f0a03b0;
  public static int llNull = 0x7f0a03b1;
  /**
   * llPDF, llPPT and then llPadding follow 'D' (68) < 'P' (80) < 'a' (97) at the third and fourth
   * characters, so all-caps suffixes sort before mixed-case ones.
   */
  public static int llPDF = 0x7f0a03b2;
  public static int llPPT = 0x7f0a03b3;
  public static int llPadding = 0x7f0a03b4;
  public static int llPage = 0x7f0a03b5;
  public static int llParamItem = 0x7f0a03b6;
  public static int llParent = 0x7f0a03b7;
  public static int llPermission = 0x7f0a03b8;
  public static int llPermissionTip = 0x7f0a03b9;
  public static int llPhone = 0x7f0a03ba;
  public static int llPrint = 0x7f0a03bb;
  public static int llPrintRange = 0x7f0a03bc;
  public static int llPrivilegeMore = 0x7f0a03bd;
  public static int llQQ = 0x7f0a03be;
  public static int llQuestion = 0x7f0a03bf;
  public static int llScan = 0x7f0a03c0;
  public static int llSearch = 0x7f0a03c1;
  public static int llSearchPrint = 0x7f0a03c2;
  public static int llSearchPrintFail = 0x7f0a03c3;
  public static int llSearchPrintResult = 0x7f0a03c4;
  public static int llService = 0x7f0a03c5;
  public static int llSet = 0x7f0a03c6;
  public static int llSuccess = 0x7f0a03c7;
  public static int llTXT = 0x7f0a03c8;
  public static int llTitle = 0x7f0a03c9;
  public static int llTop = 0x7f0a03ca;
  public static int llVipBox = 0x7f0a03cb;
  public static int llVipHelp = 0x7f0a03cc;
  public static int llVipHelpBg = 0x7f0a03cd;
  public static int llVipHelpBoxMaterial = 0x7f0a03ce;
  public static int llVipHelpBoxPrint = 0x7f0a03cf;
  public static int llVipHelpMaterial = 0x7f0a03d0;
  public static int llVipPrice = 0x7f0a03d1;
  public static int llWifi = 0x7f0a03d2;
  public static int llWx = 0x7f0a03d3;
  public static int llXLS = 0x7f0a03d4;
  public static int ll_bg = 0x7f0a03d5;
  public static int ll_bottom_intercept = 0x7f0a03d6;
  public static int ll_btn = 0x7f0a03d7;
  public static int ll_camera = 0x7f0a03d8;
  public static int ll_cc = 0x7f0a03d9;
  public static int ll_color = 0x7f0a03da;
  public static int ll_confirm_layout = 0x7f0a03db;
  public static int ll_content = 0x7f0a03dc;
  public static int ll_dyjl = 0x7f0a03dd;
  public static int ll_empty = 0x7f0a03de;
  public static int ll_empty_view = 0x7f0a03df;
  public static int ll_end = 0x7f0a03e0;
  public static int ll_fast = 0x7f0a03e1;
  public static int ll_file = 0x7f0a03e2;
  public static int ll_find = 0x7f0a03e3;
  public static int ll_flow = 0x7f0a03e4;
  public static int ll_flow_multi = 0x7f0a03e5;
  public static int ll_grad = 0x7f0a03e6;
  public static int ll_gywm = 0x7f0a03e7;
  public static int ll_head = 0x7f0a03e8;
  public static int ll_hintView = 0x7f0a03e9;
  public static int ll_icon = 0x7f0a03ea;
  public static int ll_invew_help = 0x7f0a03eb;
  public static int ll_invew_second = 0x7f0a03ec;
  public static int ll_invite = 0x7f0a03ed;
  public static int ll_ishelp = 0x7f0a03ee;
  public static int ll_kf_upbg = 0x7f0a03ef;
  public static int ll_lljl = 0x7f0a03f0;
  public static int ll_locationFile = 0x7f0a03f1;
  public static int ll_login = 0x7f0a03f2;
  public static int ll_menu = 0x7f0a03f3;
  public static int ll_null = 0x7f0a03f4;
  public static int ll_order_content = 0x7f0a03f5;
  public static int ll_order_main = 0x7f0a03f6;
  public static int ll_other_title = 0x7f0a03f7;
  public static int ll_photo = 0x7f0a03f8;
  public static int ll_photo_layout = 0x7f0a03f9;
  public static int ll_print = 0x7f0a03fa;
  public static int ll_qq = 0x7f0a03fb;
  public static int ll_question = 0x7f0a03fc;
  public static int ll_quickbtn = 0x7f0a03fd;
  public static int ll_rating = 0x7f0a03fe;
  public static int ll_received_new_order_info = 0x7f0a03ff;
  public static int ll_search = 0x7f0a0400;
  public static int ll_second_help = 0x7f0a0401;
  public static int ll_second_unhelp = 0x7f0a0402;
  public static int ll_sub = 0x7f0a0403;
  public static int ll_takepic = 0x7f0a0404;
  public static int ll_text_ok = 0x7f0a0405;
  public static int ll_top = 0x7f0a0406;
  public static int ll_tp = 0x7f0a0407;
  public static int ll_type = 0x7f0a0408;
  public static int ll_unhelp = 0x7f0a0409;
  public static int ll_user = 0x7f0a040a;
  public static int ll_video = 0x7f0a040b;
  public static int ll_video_path = 0x7f0a040c;
  public static int ll_voiceTotext = 0x7f0a040d;
  public static int ll_wd = 0x7f0a040e;
  public static int ll_weixin = 0x7f0a040f;
  public static int ll_wps = 0x7f0a0410;
  public static int ll_wtfk = 0x7f0a0411;
  public static int ll_wx = 0x7f0a0412;
  public static int ll_wy = 0x7f0a0413;
  public static int ll_xbot_file = 0x7f0a0414;
  public static int ll_xbot_form = 0x7f0a0415;
  public static int ll_yx = 0x7f0a0416;
  /**
   * lnsv follows ll_yx because 'l' (108) is below 'n' (110) at the second character.
   */
  public static int lnsv = 0x7f0a0417;
  public static int loAlertButtons = 0x7f0a0418;
  public static int loAlertHeader = 0x7f0a0419;
  /**
   * The four load_more_ names are ordered complete, end, fail, then loading. The first three share
   * load_more_load_, and '_' (95) sorts below the 'i' (105) of loading.
   */
  public static int load_more_load_complete_view = 0x7f0a041a;
  public static int load_more_load_end_view = 0x7f0a041b;
  public static int load_more_load_fail_view = 0x7f0a041c;
  public static int load_more_loading_view = 0x7f0a041d;
  public static int loading = 0x7f0a041e;
  public static int loading_progress = 0x7f0a041f;
  public static int loading_text = 0x7f0a0420;
  public static int locationRecycler = 0x7f0a0421;
  public static int lock_screen = 0x7f0a0422;
  public static int login_bt = 0x7f0a0423;
  public static int login_describe_tv = 0x7f0a0424;
  public static int login_name = 0x7f0a0425;
  public static int lottie = 0x7f0a0426;
  public static int lottie_layer_name = 0x7f0a0427;
  public static int lv_menu = 0x7f0a0428;
  /**
   * m3_side_sheet (0x429) follows lv_menu and leads the names starting with m because '3' (51)
   * sorts below any letter, including the uppercase 'L' of mLoadView.
   */
  public static int m3_side_sheet = 0x7f0a0429;
  public static int mLoadView = 0x7f0a042a;
  public static int mOfficePreviewView = 0x7f0a042b;
  public static int mPrintFindLayout = 0x7f0a042c;
  public static int mProgressBar = 0x7f0a042d;
  public static int mProgressBarService = 0x7f0a042e;
  public static int mProgressBarWifi = 0x7f0a042f;
  public static int mTextureView = 0x7f0a0430;
  public static int mWhiteMask = 0x7f0a0431;
  /**
   * The m_ names follow the camel names beginning with m, with m_back_line at 0x432 right after
   * mWhiteMask at 0x431. They precede magicIndicator at 0x43f because '_' (95) is below 'a' (97).
   */
  public static int m_back_line = 0x7f0a0432;
  public static int m_bar_root_view = 0x7f0a0433;
  public static int m_bottom_bar = 0x7f0a0434;
  public static int m_bottom_layout = 0x7f0a0435;
  public static int m_root_view = 0x7f0a0436;
  public static int m_second_level_menu = 0x7f0a0437;
  public static int m_seek_bar = 0x7f0a0438;
  public static int m_selector = 0x7f0a0439;
  public static int m_selector_root = 0x7f0a043a;
  public static int m_tool_bar = 0x7f0a043b;
  public static int m_tool_bar_bottom_line = 0x7f0a043c;
  public static int m_top_bar = 0x7f0a043d;
  public static int m_top_bar_layout = 0x7f0a043e;
  public static int magicIndicator = 0x7f0a043f;
  public static int magicIndicatorText = 0x7f0a0440;
  public static int main_occlusion = 0x7f0a0441;
  public static int main_vp = 0x7f0a0442;
  public static int marquee = 0x7f0a0443;
  public static int mask_img = 0x7f0a0444;
  public static int masked = 0x7f0a0445;
  public static int match_constraint = 0x7f0a0446;
  public static int match_parent = 0x7f0a0447;
  /**
   * The 20 material_ names span 0x448 to 0x45b. They come after match_parent because, at the
   * fourth character, 'c' (99) is below 'e' (101). They come before matrix because, at that same
   * character, 'e' is below 'r' (114).
   */
  public static int material_clock_display = 0x7f0a0448;
  public static int material_clock_display_and_toggle = 0x7f0a0449;
  public static int material_clock_face = 0x7f0a044a;
  public static int material_clock_hand = 0x7f0a044b;
  public static int material_clock_level = 0x7f0a044c;
  public static int material_clock_period_am_button = 0x7f0a044d;
  public static int material_clock_period_pm_button = 0x7f0a044e;
  public static int material_clock_period_toggle = 0x7f0a044f;
  public static int material_hour_text_input = 0x7f0a0450;
  public static int material_hour_tv = 0x7f0a0451;
  public static int material_label = 0x7f0a0452;
  public static int material_minute_text_input = 0x7f0a0453;
  public static int material_minute_tv = 0x7f0a0454;
  public static int material_textinput_timepicker = 0x7f0a0455;
  public static int material_timepicker_cancel_button = 0x7f0a0456;
  public static int material_timepicker_container = 0x7f0a0457;
  public static int material_timepicker_mode_button = 0x7f0a0458;
  public static int material_timepicker_ok_button = 0x7f0a0459;
  public static int material_timepicker_view = 0x7f0a045a;
  public static int material_value_index = 0x7f0a045b;
  public static int matrix = 0x7f0a045c;
  public static int media_actions = 0x7f0a045d;
  public static int media_controller_compat_view_tag = 0x7f0a045e;
  public static int menu = 0x7f0a045f;
  public static int menu_crop = 0x7f0a0460;
  public static int menu_loader = 0x7f0a0461;
  public static int message = 0x7f0a0462;
  public static int message_content = 0x7f0a0463;
  public static int messages = 0x7f0a0464;
  public static int middle = 0x7f0a0465;
  public static int min = 0x7f0a0466;
  public static int mini = 0x7f0a0467;
  public static int mirror = 0x7f0a0468;
  public static int month = 0x7f0a0469;
  public static int month_grid = 0x7f0a046a;
  public static int month_navigation_bar = 0x7f0a046b;
  public static int month_navigation_fragment_toggle = 0x7f0a046c;
  public static int month_navigation_next = 0x7f0a046d;
  public static int month_navigation_previous = 0x7f0a046e;
  public static int month_title = 0x7f0a046f;
  public static int motion_base = 0x7f0a0470;
  public static int msg = 0x7f0a0471;
  /**
   * The 26 mtrl_ names span 0x472 to 0x48b. mtv_tagview follows them because 'r' (114) is below
   * 'v' (118) at the third character.
   */
  public static int mtrl_calendar_day_selector_frame = 0x7f0a0472;
  public static int mtrl_calendar_days_of_week = 0x7f0a0473;
  public static int mtrl_calendar_frame = 0x7f0a0474;
  public static int mtrl_calendar_main_pane = 0x7f0a0475;
  public static int mtrl_calendar_months = 0x7f0a0476;
  public static int mtrl_calendar_selection_frame = 0x7f0a0477;
  public static int mtrl_calendar_text_input_frame = 0x7f0a0478;
  public static int mtrl_calendar_year_selector_frame = 0x7f0a0479;
  public static int mtrl_card_checked_layer_id = 0x7f0a047a;
  public static int mtrl_child_content_container = 0x7f0a047b;
  public static int mtrl_internal_children_alpha_tag = 0x7f0a047c;
  public static int mtrl_motion_snapshot_view = 0x7f0a047d;
  public static int mtrl_picker_edit_text_date = 0x7f0a047e;
  public static int mtrl_picker_edit_text_range_end = 0x7f0a047f;
  public static int mtrl_picker_edit_text_range_start = 0x7f0a0480;
  public static int mtrl_picker_fullscreen = 0x7f0a0481;
  public static int mtrl_picker_header = 0x7f0a0482;
  public static int mtrl_picker_header_selection_text = 0x7f0a0483;
  public static int mtrl_picker_header_title_and_selection = 0x7f0a0484;
  public static int mtrl_picker_header_toggle = 0x7f0a0485;
  public static int mtrl_picker_text_input_date = 0x7f0a0486;
  public static int mtrl_picker_text_input_range_end = 0x7f0a0487;
  public static int mtrl_picker_text_input_range_start = 0x7f0a0488;
  public static int mtrl_picker_title_text = 0x7f0a0489;
  public static int mtrl_snackbar_close = 0x7f0a048a;
  public static int mtrl_view_tag_bottom_padding = 0x7f0a048b;
  public static int mtv_tagview = 0x7f0a048c;
  public static int mulit_checkbox = 0x7f0a048d;
  public static int multiply = 0x7f0a048e;
  public static int name_layout = 0x7f0a048f;
  public static int name_textview = 0x7f0a0490;
  /**
   * The eight navigation_bar_item_ names occupy 0x491 to 0x498. navigation_header_container
   * follows at 0x499 because 'b' is below 'h'.
   */
  public static int navigation_bar_item_active_indicator_view = 0x7f0a0491;
  public static int navigation_bar_item_content_container = 0x7f0a0492;
  public static int navigation_bar_item_icon_container = 0x7f0a0493;
  public static int navigation_bar_item_icon_view = 0x7f0a0494;
  public static int navigation_bar_item_inner_content_container = 0x7f0a0495;
  public static int navigation_bar_item_labels_group = 0x7f0a0496;
  public static int navigation_bar_item_large_label_view = 0x7f0a0497;
  public static int navigation_bar_item_small_label_view = 0x7f0a0498;
  public static int navigation_header_container = 0x7f0a0499;
  public static int navigation_menu_subheader_label = 0x7f0a049a;
  public static int negativeButton = 0x7f0a049b;
  public static int never = 0x7f0a049c;
  public static int neverCompleteToEnd = 0x7f0a049d;
  public static int neverCompleteToStart = 0x7f0a049e;
  public static int noScroll = 0x7f0a049f;
  public static int noState = 0x7f0a04a0;
  public static int no_user_tips_rv = 0x7f0a04a1;
  public static int none = 0x7f0a04a2;
  public static int normal = 0x7f0a04a3;
  public static int north = 0x7f0a04a4;
  public static int notification_background = 0x7f0a04a5;
  public static int notification_main_column = 0x7f0a04a6;
  public static int notification_main_column_container = 0x7f0a04a7;
  public static int nowrap = 0x7f0a04a8;
  public static int off = 0x7f0a04a9;
  public static int offline_ll_custom = 0x7f0a04aa;
  public static int offline_ll_custom_field = 0x7f0a04ab;
  public static int on = 0x7f0a04ac;
  /**
   * onAttachStateChangeListener, onDateChanged and onInterceptTouchReturnSwipe follow the
   * two-letter name before them because they extend it. Among themselves they are ordered A < D <
   * I.
   */
  public static int onAttachStateChangeListener = 0x7f0a04ad;
  public static int onDateChanged = 0x7f0a04ae;
  public static int onInterceptTouchReturnSwipe = 0x7f0a04af;
  public static int one = 0x7f0a04b0;
  /**
   * The 18 open_search_ names (0x4b1 to 0x4c2) put the three search_bar names before the fifteen
   * search_view names because 'b' (98) is below 'v' (118).
   */
  public static int open_search_bar_placeholder_text_view = 0x7f0a04b1;
  public static int open_search_bar_text_view = 0x7f0a04b2;
  public static int open_search_bar_text_view_container = 0x7f0a04b3;
  public static int open_search_view_background = 0x7f0a04b4;
  public static int open_search_view_clear_button = 0x7f0a04b5;
  public static int open_search_view_content_container = 0x7f0a04b6;
  public static int open_search_view_divider = 0x7f0a04b7;
  public static int open_search_view_dummy_text_view = 0x7f0a04b8;
  public static int open_search_view_dummy_toolbar = 0x7f0a04b9;
  public static int open_search_view_edit_text = 0x7f0a04ba;
  public static int open_search_view_header_container = 0x7f0a04bb;
  public static int open_search_view_root = 0x7f0a04bc;
  public static int open_search_view_scrim = 0x7f0a04bd;
  public static int open_search_view_search_prefix = 0x7f0a04be;
  public static int open_search_view_status_bar_spacer = 0x7f0a04bf;
  public static int open_search_view_text_container = 0x7f0a04c0;
  public static int open_search_view_toolbar = 0x7f0a04c1;
  public static int open_search_view_toolbar_container = 0x7f0a04c2;
  /**
   * options1, options2 and options3 precede optionspicker because the digits '1' to '3' sort below
   * 'p'.
   */
  public static int options1 = 0x7f0a04c3;
  public static int options2 = 0x7f0a04c4;
  public static int options3 = 0x7f0a04c5;
  public static int optionspicker = 0x7f0a04c6;
  public static int ordinary_call = 0x7f0a04c7;
  public static int ordinary_call_linear = 0x7f0a04c8;
  public static int other_name = 0x7f0a04c9;
  public static int outline = 0x7f0a04ca;
  public static int outmost_container = 0x7f0a04cb;
  public static int outward = 0x7f0a04cc;
  public static int oval = 0x7f0a04cd;
  public static int overflow_button = 0x7f0a04ce;
  public static int overshoot = 0x7f0a04cf;
  public static int packed = 0x7f0a04d0;
  public static int panel_addition = 0x7f0a04d1;
  public static int panel_container = 0x7f0a04d2;
  public static int panel_emotion = 0x7f0a04d3;
  public static int panel_switch_layout = 0x7f0a04d4;
  public static int paperRecycler = 0x7f0a04d5;
  public static int parallax = 0x7f0a04d6;
  public static int paramDivider = 0x7f0a04d7;
  public static int parent = 0x7f0a04d8;
  public static int parentPanel = 0x7f0a04d9;
  public static int parentRelative = 0x7f0a04da;
  public static int parent_matrix = 0x7f0a04db;
  public static int passport_entry_and_exit_img = 0x7f0a04dc;
  public static int password_toggle = 0x7f0a04dd;
  public static int path = 0x7f0a04de;
  public static int pathRelative = 0x7f0a04df;
  /**
   * The pb_ names hold 0x4e0 to 0x4e4. job_horizontal comes before job_indeterminate ('h' below
   * 'i'), followed by loading, printer_status and voice_text.
   */
  public static int pb_job_horizontal = 0x7f0a04e0;
  public static int pb_job_indeterminate = 0x7f0a04e1;
  public static int pb_loading = 0x7f0a04e2;
  public static int pb_printer_status = 0x7f0a04e3;
  public static int pb_voice_text = 0x7f0a04e4;
  public static int pdfView = 0x7f0a04e5;
  public static int peekHeight = 0x7f0a04e6;
  public static int percent = 0x7f0a04e7;
  public static int phoneHeight = 0x7f0a04e8;
  public static int phoneWidth = 0x7f0a04e9;
  public static int photoRecycler = 0x7f0a04ea;
  public static int photo_img = 0x7f0a04eb;
  public static int photo_view = 0x7f0a04ec;
  public static int pickerRecycler = 0x7f0a04ed;
  public static int pin = 0x7f0a04ee;
  public static int pnv = 0x7f0a04ef;
  public static int point = 0x7f0a04f0;
  public static int pooling_container_listener_holder_tag = 0x7f0a04f1;
  public static int position = 0x7f0a04f2;
  public static int positiveButton = 0x7f0a04f3;
  public static int postLayout = 0x7f0a04f4;
  public static int pressed = 0x7f0a04f5;
  public static int preview = 0x7f0a04f6;
  public static int previewContainer = 0x7f0a04f7;
  public static int preview_layout = 0x7f0a04f8;
  public static int progress = 0x7f0a04f9;
  public static int progressBar = 0x7f0a04fa;
  public static int progress_bar_interrupted = 0x7f0a04fb;
  public static int progress_circular = 0x7f0a04fc;
  public static int progress_frame = 0x7f0a04fd;
  public static int progress_horizontal = 0x7f0a04fe;
  public static int progress_provision = 0x7f0a04ff;
  public static int progress_view = 0x7f0a0500;
  public static int propLayout = 0x7f0a0501;
  public static int protection_layout = 0x7f0a0502;
  public static int puzzle = 0x7f0a0503;
  public static int puzzleView = 0x7f0a0504;
  public static int puzzle_view = 0x7f0a0505;
  public static int qqCount = 0x7f0a0506;
  /**
   * rBtn1 to rBtnPrintHelp (0x507 to 0x50d) precede radial because 'B' (66) is below 'a' (97) at
   * the second character.
   */
  public static int rBtn1 = 0x7f0a0507;
  public static int rBtn2 = 0x7f0a0508;
  public static int rBtn3 = 0x7f0a0509;
  public static int rBtnAppHelp = 0x7f0a050a;
  public static int rBtnEraser = 0x7f0a050b;
  public static int rBtnPaint = 0x7f0a050c;
  public static int rBtnPrintHelp = 0x7f0a050d;
  public static int radial = 0x7f0a050e;
  public static int radio = 0x7f0a050f;
  public static int radioGroup = 0x7f0a0510;
  public static int ratio = 0x7f0a0511;
  public static int ratting_bar = 0x7f0a0512;
  public static int rbInBlack = 0x7f0a0513;
  public static int rbInGray = 0x7f0a0514;
  public static int rbInWhite = 0x7f0a0515;
  public static int rbOutBlack = 0x7f0a0516;
  public static int rbOutGray = 0x7f0a0517;
  public static int rbOutWhite = 0x7f0a0518;
  public static int rb_selected = 0x7f0a0519;
  public static int readPager = 0x7f0a051a;
  public static int readRecycler = 0x7f0a051b;
  public static int reclcle_question = 0x7f0a051c;
  public static int recordPager = 0x7f0a051d;
  public static int recordRecycler = 0x7f0a051e;
  public static int recover_content_tv = 0x7f0a051f;
  public static int recover_content_tv_top = 0x7f0a0520;
  public static int rectangle = 0x7f0a0521;
  public static int rectangles = 0x7f0a0522;
  /**
   * recyclerView, recycler_view and recylerview are three distinct fields at 0x523, 0x524 and
   * 0x525. recylerview is used as spelled and sorts last because 'c' (99) is below 'l' (108) at
   * the fifth character.
   */
  public static int recyclerView = 0x7f0a0523;
  public static int recycler_view = 0x7f0a0524;
  public static int recylerview = 0x7f0a0525;
  public static int refreshLayout = 0x7f0a0526;
  public static int remain_tv = 0x7f0a0527;
  public static int repeat = 0x7f0a0528;
  public static int report_drawn = 0x7f0a0529;
  public static int restart = 0x7f0a052a;
  public static int result = 0x7f0a052b;
  public static int retreat = 0x7f0a052c;
  public static int reverse = 0x7f0a052d;
  public static int reverseSawtooth = 0x7f0a052e;
  public static int rgDrawType = 0x7f0a052f;
  public static int rgIn = 0x7f0a0530;
  public static int rgOut = 0x7f0a0531;
  public static int right = 0x7f0a0532;
  public static int rightToLeft = 0x7f0a0533;
  public static int right_buton = 0x7f0a0534;
  public static int right_icon = 0x7f0a0535;
  public static int right_side = 0x7f0a0536;
  public static int right_to_left = 0x7f0a0537;
  public static int ring = 0x7f0a0538;
  /**
   * rlCenter to rlTitle precede the rl_ names. rl_OneQuestion (0x53d) leads those because 'O' (79)
   * is below every lowercase letter.
   */
  public static int rlCenter = 0x7f0a0539;
  public static int rlShowBox = 0x7f0a053a;
  public static int rlTimeline = 0x7f0a053b;
  public static int rlTitle = 0x7f0a053c;
  public static int rl_OneQuestion = 0x7f0a053d;
  public static int rl_bottom = 0x7f0a053e;
  public static int rl_bottom_bar = 0x7f0a053f;
  public static int rl_bucket_overview = 0x7f0a0540;
  public static int rl_checkbg = 0x7f0a0541;
  public static int rl_child_main = 0x7f0a0542;
  public static int rl_detailRefresh = 0x7f0a0543;
  public static int rl_express_text = 0x7f0a0544;
  public static int rl_item = 0x7f0a0545;
  public static int rl_logistics = 0x7f0a0546;
  public static int rl_menu_head = 0x7f0a0547;
  public static int rl_menu_shadow = 0x7f0a0548;
  public static int rl_msg_state = 0x7f0a0549;
  public static int rl_page_root_view = 0x7f0a054a;
  public static int rl_pb = 0x7f0a054b;
  public static int rl_permissions_view = 0x7f0a054c;
  public static int rl_progress_top = 0x7f0a054d;
  public static int rl_push_contact = 0x7f0a054e;
  public static int rl_refresh = 0x7f0a054f;
  public static int rl_root_view = 0x7f0a0550;
  public static int rl_shop_main = 0x7f0a0551;
  public static int rl_top = 0x7f0a0552;
  public static int rl_type1 = 0x7f0a0553;
  public static int rl_type2 = 0x7f0a0554;
  public static int rl_video_progress = 0x7f0a0555;
  public static int rl_vip = 0x7f0a0556;
  public static int rl_xbot_fileitem = 0x7f0a0557;
  public static int rl_xbot_form_addfile = 0x7f0a0558;
  public static int rl_xy = 0x7f0a0559;
  public static int rl_zc = 0x7f0a055a;
  public static int rootView = 0x7f0a055b;
  public static int root_layout = 0x7f0a055c;
  public static int root_view_album_items = 0x7f0a055d;
  public static int rotate_scroll_wheel = 0x7f0a055e;
  public static int rounded = 0x7f0a055f;
  public static int row = 0x7f0a0560;
  public static int row_index_key = 0x7f0a0561;
  public static int row_reverse = 0x7f0a0562;
  /**
   * The rv names split into camel forms, rvAnswer to rvVipPrice at 0x563 to 0x56e, and underscore
   * forms, rv_album_items to rv_xbotform at 0x56f to 0x58c.
   */
  public static int rvAnswer = 0x7f0a0563;
  public static int rvCatalog = 0x7f0a0564;
  public static int rvColor = 0x7f0a0565;
  public static int rvFunSelect = 0x7f0a0566;
  public static int rvID = 0x7f0a0567;
  public static int rvNavigation = 0x7f0a0568;
  public static int rvParams = 0x7f0a0569;
  public static int rvPreview = 0x7f0a056a;
  public static int rvPrivilege = 0x7f0a056b;
  public static int rvShape = 0x7f0a056c;
  public static int rvVipHelp = 0x7f0a056d;
  public static int rvVipPrice = 0x7f0a056e;
  public static int rv_album_items = 0x7f0a056f;
  public static int rv_bottom = 0x7f0a0570;
  public static int rv_bucket = 0x7f0a0571;
  public static int rv_child = 0x7f0a0572;
  public static int rv_content = 0x7f0a0573;
  public static int rv_details = 0x7f0a0574;
  public static int rv_devices = 0x7f0a0575;
  public static int rv_file = 0x7f0a0576;
  public static int rv_fl = 0x7f0a0577;
  public static int rv_help = 0x7f0a0578;
  public static int rv_home_content = 0x7f0a0579;
  public static int rv_left = 0x7f0a057a;
  public static int rv_logistics_rx = 0x7f0a057b;
  public static int rv_media = 0x7f0a057c;
  public static int rv_more = 0x7f0a057d;
  public static int rv_photos = 0x7f0a057e;
  public static int rv_pice = 0x7f0a057f;
  public static int rv_preview_selected_photos = 0x7f0a0580;
  public static int rv_puzzle_template = 0x7f0a0581;
  public static int rv_question = 0x7f0a0582;
  public static int rv_question_child = 0x7f0a0583;
  public static int rv_record = 0x7f0a0584;
  public static int rv_right = 0x7f0a0585;
  public static int rv_robotlist = 0x7f0a0586;
  public static int rv_switch = 0x7f0a0587;
  public static int rv_tagName = 0x7f0a0588;
  public static int rv_tag_label = 0x7f0a0589;
  public static int rv_topbar = 0x7f0a058a;
  public static int rv_type = 0x7f0a058b;
  public static int rv_xbotform = 0x7f0a058c;
  public static int save_button = 0x7f0a058d;
  public static int save_file_path = 0x7f0a058e;
  public static int save_non_transition_alpha = 0x7f0a058f;
  public static int save_overlay_view = 0x7f0a0590;
  public static int sawtooth = 0x7f0a0591;
  /**
   * scale holds 0x7f0a0592, offset 1426. Its value has no relation to Scale near the top, so the
   * two cannot be swapped even though the names differ only in case.
   */
  public static int scale = 0x7f0a0592;
  public static int scale_scroll_wheel = 0x7f0a0593;
  public static int screen = 0x7f0a0594;
  public static int scroll = 0x7f0a0595;
  public static int scrollIndicatorDown = 0x7f0a0596;
  public static int scrollIndicatorUp = 0x7f0a0597;
  public static int scrollView = 0x7f0a0598;
  public static int scroll_layout = 0x7f0a0599;
  public static int scroll_view = 0x7f0a059a;
  public static int scrollable = 0x7f0a059b;
  public static int searchRecycler = 0x7f0a059c;
  public static int search_badge = 0x7f0a059d;
  public static int search_bar = 0x7f0a059e;
  public static int search_button = 0x7f0a059f;
  public static int search_close_btn = 0x7f0a05a0;
  public static int search_edit = 0x7f0a05a1;
  public static int search_edit_frame = 0x7f0a05a2;
  public static int search_go_btn = 0x7f0a05a3;
  public static int search_mag_icon = 0x7f0a05a4;
  public static int search_plate = 0x7f0a05a5;
  public static int search_src_text = 0x7f0a05a6;
  public static int search_voice_btn = 0x7f0a05a7;
  /**
   * second (0x5a8) precedes seekBar (0x5a9) because 'c' (99) is below 'e' (101) at the third
   * character.
   */
  public static int second = 0x7f0a05a8;
  public static int seekBar = 0x7f0a05a9;
  public static int select_dialog_listview = 0x7f0a05aa;
  public static int selected = 0x7f0a05ab;
  public static int selection_type = 0x7f0a05ac;
  public static int setting_new_i_title = 0x7f0a05ad;
  public static int sharedValueSet = 0x7f0a05ae;
  public static int sharedValueUnset = 0x7f0a05af;
  public static int shortcut = 0x7f0a05b0;
  public static int showCustom = 0x7f0a05b1;
  public static int showHome = 0x7f0a05b2;
  public static int showTitle = 0x7f0a05b3;
  public static int sin = 0x7f0a05b4;
  public static int singleButton = 0x7f0a05b5;
  public static int singleButtonLayout = 0x7f0a05b6;
  public static int size_layout = 0x7f0a05b7;
  public static int skipCollapsed = 0x7f0a05b8;
  public static int skipped = 0x7f0a05b9;
  public static int sl_content = 0x7f0a05ba;
  public static int sl_fast_btn = 0x7f0a05bb;
  public static int slide = 0x7f0a05bc;
  public static int sliding_tablayout = 0x7f0a05bd;
  public static int sll = 0x7f0a05be;
  public static int slow = 0x7f0a05bf;
  public static int slowest = 0x7f0a05c0;
  public static int small_close = 0x7f0a05c1;
  public static int small_id = 0x7f0a05c2;
  public static int snackbar_action = 0x7f0a05c3;
  public static int snackbar_text = 0x7f0a05c4;
  public static int snap = 0x7f0a05c5;
  public static int snapMargins = 0x7f0a05c6;
  public static int software = 0x7f0a05c7;
  public static int south = 0x7f0a05c8;
  public static int space = 0x7f0a05c9;
  public static int space_around = 0x7f0a05ca;
  public static int space_between = 0x7f0a05cb;
  public static int space_evenly = 0x7f0a05cc;
  public static int spacer = 0x7f0a05cd;
  public static int special_effects_controller_view_tag = 0x7f0a05ce;
  public static int spherical_gl_surface_view = 0x7f0a05cf;
  public static int spinner_device = 0x7f0a05d0;
  public static int spinner_networks = 0x7f0a05d1;
  public static int spline = 0x7f0a05d2;
  public static int split_action_bar = 0x7f0a05d3;
  public static int spread = 0x7f0a05d4;
  public static int spread_inside = 0x7f0a05d5;
  public static int spring = 0x7f0a05d6;
  public static int square = 0x7f0a05d7;
  public static int src_atop = 0x7f0a05d8;
  public static int src_in = 0x7f0a05d9;
  public static int src_over = 0x7f0a05da;
  /**
   * srl_ follows src_over because 'c' (99) is below 'l' (108) at the third character. Within srl_,
   * the classics_ names precede srl_refresh (0x5e0) because 'c' is below 'r'.
   */
  public static int srl_classics_arrow = 0x7f0a05db;
  public static int srl_classics_center = 0x7f0a05dc;
  public static int srl_classics_progress = 0x7f0a05dd;
  public static int srl_classics_title = 0x7f0a05de;
  public static int srl_classics_update = 0x7f0a05df;
  public static int srl_refresh = 0x7f0a05e0;
  public static int standard = 0x7f0a05e1;
  /**
   * start (0x5e2) is followed by startHorizontal, startToEnd and startVertical, ordered H < T < V,
   * and then by start_center.
   */
  public static int start = 0x7f0a05e2;
  public static int startHorizontal = 0x7f0a05e3;
  public static int startToEnd = 0x7f0a05e4;
  public static int startVertical = 0x7f0a05e5;
  public static int start_center = 0x7f0a05e6;
  public static int state_aspect_ratio = 0x7f0a05e7;
  public static int state_rotate = 0x7f0a05e8;
  public static int state_scale = 0x7f0a05e9;
  public static int staticLayout = 0x7f0a05ea;
  public static int staticPostLayout = 0x7f0a05eb;
  public static int status_bar_latest_event_content = 0x7f0a05ec;
  public static int stop = 0x7f0a05ed;
  public static int stretch = 0x7f0a05ee;
  public static int subTitle = 0x7f0a05ef;
  public static int submenuarrow = 0x7f0a05f0;
  public static int submit_area = 0x7f0a05f1;
  public static int submit_tv = 0x7f0a05f2;
  public static int supportScrollUp = 0x7f0a05f3;
  public static int surface_container = 0x7f0a05f4;
  public static int surface_view = 0x7f0a05f5;
  public static int sweep = 0x7f0a05f6;
  public static int tabMode = 0x7f0a05f7;
  public static int tab_item_indicator = 0x7f0a05f8;
  public static int tab_item_text = 0x7f0a05f9;
  public static int tab_txt = 0x7f0a05fa;
  /**
   * The 15 tag_ names occupy 0x5fb through 0x609, ordered by the text after tag_, from
   * accessibility_actions to window_insets_animation_callback.
   */
  public static int tag_accessibility_actions = 0x7f0a05fb;
  public static int tag_accessibility_clickable_spans = 0x7f0a05fc;
  public static int tag_accessibility_heading = 0x7f0a05fd;
  public static int tag_accessibility_pane_title = 0x7f0a05fe;
  public static int tag_compat_insets_dispatch = 0x7f0a05ff;
  public static int tag_on_apply_window_listener = 0x7f0a0600;
  public static int tag_on_receive_content_listener = 0x7f0a0601;
  public static int tag_on_receive_content_mime_types = 0x7f0a0602;
  public static int tag_screen_reader_focusable = 0x7f0a0603;
  public static int tag_state_description = 0x7f0a0604;
  public static int tag_system_bar_state_monitor = 0x7f0a0605;
  public static int tag_transition_group = 0x7f0a0606;
  public static int tag_unhandled_key_event_manager = 0x7f0a0607;
  public static int tag_unhandled_key_listeners = 0x7f0a0608;
  public static int tag_window_insets_animation_callback = 0x7f0a0609;
  public static int take_photo_button = 0x7f0a060a;
  public static int tb_question = 0x7f0a060b;
  public static int tell_layout = 0x7f0a060c;
  /**
   * text (0x60d) precedes text2 (0x60e), which precedes textEnd because '2' (50) is below 'E'
   * (69).
   */
  public static int text = 0x7f0a060d;
  public static int text2 = 0x7f0a060e;
  public static int textEnd = 0x7f0a060f;
  public static int textSpacerNoButtons = 0x7f0a0610;
  public static int textSpacerNoTitle = 0x7f0a0611;
  public static int textStart = 0x7f0a0612;
  public static int textTop = 0x7f0a0613;
  public static int textView = 0x7f0a0614;
  public static int textWatcher = 0x7f0a0615;
  public static int text_input_end_icon = 0x7f0a0616;
  public static int text_input_error_icon = 0x7f0a0617;
  public static int text_input_start_icon = 0x7f0a0618;
  public static int text_view_crop = 0x7f0a0619;
  public static int text_view_rotate = 0x7f0a061a;
  public static int text_view_scale = 0x7f0a061b;
  /**
   * The textinput_ names follow text_view_scale because '_' (95) is below 'i' (105) at the fifth
   * character. texture_view follows them because 'i' is below 'u'.
   */
  public static int textinput_counter = 0x7f0a061c;
  public static int textinput_error = 0x7f0a061d;
  public static int textinput_helper_text = 0x7f0a061e;
  public static int textinput_placeholder = 0x7f0a061f;
  public static int textinput_prefix_text = 0x7f0a0620;
  public static int textinput_suffix_text = 0x7f0a0621;
  public static int texture_view = 0x7f0a0622;
  public static int third_app_dl_progress_text = 0x7f0a0623;
  public static int third_app_dl_progressbar = 0x7f0a0624;
  public static int third_app_warn_text = 0x7f0a0625;
  public static int thumb = 0x7f0a0626;
  public static int time = 0x7f0a0627;
  public static int timepicker = 0x7f0a0628;
  public static int tips_tv = 0x7f0a0629;
  public static int title = 0x7f0a062a;
  public static int titleDividerNoCustom = 0x7f0a062b;
  public static int title_bg = 0x7f0a062c;
  public static int title_container = 0x7f0a062d;
  public static int title_template = 0x7f0a062e;
  public static int title_txt = 0x7f0a062f;
  public static int titlebar_back = 0x7f0a0630;
  public static int titlebar_done = 0x7f0a0631;
  public static int titlebar_menu = 0x7f0a0632;
  public static int titlebar_name = 0x7f0a0633;
  public static int tl_fl = 0x7f0a0634;
  public static int toggle = 0x7f0a0635;
  public static int toolbar = 0x7f0a0636;
  public static int toolbar_divider = 0x7f0a0637;
  public static int toolbar_question = 0x7f0a0638;
  public static int toolbar_title = 0x7f0a0639;
  public static int top = 0x7f0a063a;
  public static int topEndToBottomStart = 0x7f0a063b;
  public static int topLeftToBottomRight = 0x7f0a063c;
  public static int topPanel = 0x7f0a063d;
  public static int topRightToBottomLeft = 0x7f0a063e;
  public static int topStartToBottomEnd = 0x7f0a063f;
  public static int topToBottom = 0x7f0a0640;
  public static int top_button = 0x7f0a0641;
  public static int top_center = 0x7f0a0642;
  public static int top_to_bottom = 0x7f0a0643;
  public static int total = 0x7f0a0644;
  public static int touch_outside = 0x7f0a0645;
  public static int tpCount = 0x7f0a0646;
  public static int transitionToEnd = 0x7f0a0647;
  public static int transitionToStart = 0x7f0a0648;
  public static int transition_clip = 0x7f0a0649;
  public static int transition_current_scene = 0x7f0a064a;
  public static int transition_image_transform = 0x7f0a064b;
  public static int transition_layout_save = 0x7f0a064c;
  public static int transition_pause_alpha = 0x7f0a064d;
  public static int transition_position = 0x7f0a064e;
  public static int transition_scene_layoutid_cache = 0x7f0a064f;
  public static int transition_transform = 0x7f0a0650;
  public static int triangle = 0x7f0a0651;
  /**
   * The tv names followed by an uppercase letter run from tvAcceptStation at 0x652 to tvYszc at
   * 0x6f0, 159 values. tv_Cancel at 0x6f1 begins the 158 tv_ names, which end with tv_xjqx at
   * 0x78e.
   */
  public static int tvAcceptStation = 0x7f0a0652;
  public static int tvAcceptTime = 0x7f0a0653;
  public static int tvAgree = 0x7f0a0654;
  public static int tvAgreement = 0x7f0a0655;
  public static int tvAlert = 0x7f0a0656;
  public static int tvAlertCancel = 0x7f0a0657;
  public static int tvAlertMsg = 0x7f0a0658;
  public static int tvAlertTitle = 0x7f0a0659;
  public static int tvAnswer = 0x7f0a065a;
  public static int tvBenCancel = 0x7f0a065b;
  public static int tvBenOk = 0x7f0a065c;
  public static int tvBottomYhxy = 0x7f0a065d;
  public static int tvBottomYszc = 0x7f0a065e;
  public static int tvBottomZdxfxy = 0x7f0a065f;
  /**
   * tvBtnAddImg comes first because 'I' (73) is below 'T' (84). The all-caps tvBtnAddTY then sorts
   * before tvBtnAddTable and tvBtnAddText because 'Y' (89) is below 'a' (97).
   */
  public static int tvBtnAddImg = 0x7f0a0660;
  public static int tvBtnAddTY = 0x7f0a0661;
  public static int tvBtnAddTable = 0x7f0a0662;
  public static int tvBtnAddText = 0x7f0a0663;
  public static int tvBtnAgreed = 0x7f0a0664;
  public static int tvBtnAll = 0x7f0a0665;
  public static int tvBtnCall = 0x7f0a0666;
  public static int tvBtnCancel = 0x7f0a0667;
  public static int tvBtnComplete = 0x7f0a0668;
  public static int tvBtnCompleteText = 0x7f0a0669;
  public static int tvBtnCompress = 0x7f0a066a;
  public static int tvBtnCopy = 0x7f0a066b;
  public static int tvBtnCreate = 0x7f0a066c;
  public static int tvBtnDel = 0x7f0a066d;
  public static int tvBtnDownPrint = 0x7f0a066e;
  public static int tvBtnEdit = 0x7f0a066f;
  public static int tvBtnEnter = 0x7f0a0670;
  public static int tvBtnExit = 0x7f0a0671;
  public static int tvBtnHelp = 0x7f0a0672;
  public static int tvBtnInput = 0x7f0a0673;
  public static int tvBtnKefu = 0x7f0a0674;
  public static int tvBtnLeft = 0x7f0a0675;
  public static int tvBtnLiuYan = 0x7f0a0676;
  public static int tvBtnLogin = 0x7f0a0677;
  public static int tvBtnManager = 0x7f0a0678;
  public static int tvBtnMove = 0x7f0a0679;
  public static int tvBtnNext = 0x7f0a067a;
  public static int tvBtnOk = 0x7f0a067b;
  public static int tvBtnOpen = 0x7f0a067c;
  public static int tvBtnOpenVip = 0x7f0a067d;
  public static int tvBtnPay = 0x7f0a067e;
  public static int tvBtnPermission = 0x7f0a067f;
  public static int tvBtnPrint = 0x7f0a0680;
  public static int tvBtnRename = 0x7f0a0681;
  public static int tvBtnRight = 0x7f0a0682;
  public static int tvBtnSearch = 0x7f0a0683;
  public static int tvBtnService = 0x7f0a0684;
  public static int tvBtnSet = 0x7f0a0685;
  public static int tvBtnSubmit = 0x7f0a0686;
  public static int tvBtnVipHelpMore = 0x7f0a0687;
  public static int tvBtnVipHelpMoreMaterial = 0x7f0a0688;
  public static int tvBtnWifi = 0x7f0a0689;
  public static int tvBtnXy = 0x7f0a068a;
  public static int tvBtnYs = 0x7f0a068b;
  public static int tvCancel = 0x7f0a068c;
  public static int tvCancelBtn = 0x7f0a068d;
  public static int tvCheckPrint = 0x7f0a068e;
  public static int tvCheckWifi = 0x7f0a068f;
  public static int tvClearWatermark = 0x7f0a0690;
  public static int tvColumn = 0x7f0a0691;
  public static int tvComplete = 0x7f0a0692;
  public static int tvCompletedPages = 0x7f0a0693;
  public static int tvConfirm = 0x7f0a0694;
  public static int tvConfirmBtn = 0x7f0a0695;
  public static int tvContent = 0x7f0a0696;
  public static int tvCopies = 0x7f0a0697;
  public static int tvCoupon = 0x7f0a0698;
  public static int tvCouponLink = 0x7f0a0699;
  public static int tvCouponMoney = 0x7f0a069a;
  public static int tvCouponName = 0x7f0a069b;
  public static int tvCouponTime = 0x7f0a069c;
  public static int tvCouponUnit = 0x7f0a069d;
  public static int tvCurrPrice = 0x7f0a069e;
  public static int tvCurrVersion = 0x7f0a069f;
  public static int tvDes = 0x7f0a06a0;
  public static int tvDialogTitle = 0x7f0a06a1;
  public static int tvDuty = 0x7f0a06a2;
  public static int tvErrorTip = 0x7f0a06a3;
  public static int tvFileNumber = 0x7f0a06a4;
  public static int tvFileState = 0x7f0a06a5;
  public static int tvFolderNumber = 0x7f0a06a6;
  public static int tvFreePrice = 0x7f0a06a7;
  public static int tvFunMsg = 0x7f0a06a8;
  public static int tvFunName = 0x7f0a06a9;
  public static int tvHour = 0x7f0a06aa;
  public static int tvHuiyuan = 0x7f0a06ab;
  public static int tvImgSelect = 0x7f0a06ac;
  public static int tvImport = 0x7f0a06ad;
  public static int tvIpAddress = 0x7f0a06ae;
  public static int tvKefuTell = 0x7f0a06af;
  public static int tvKefuWx = 0x7f0a06b0;
  public static int tvKfOnline = 0x7f0a06b1;
  public static int tvKfWorkTimeMsg = 0x7f0a06b2;
  public static int tvLeftTop = 0x7f0a06b3;
  public static int tvLine = 0x7f0a06b4;
  public static int tvLink = 0x7f0a06b5;
  public static int tvLoginName = 0x7f0a06b6;
  public static int tvLogoName = 0x7f0a06b7;
  public static int tvMaxSize = 0x7f0a06b8;
  public static int tvMessage = 0x7f0a06b9;
  public static int tvMessage1 = 0x7f0a06ba;
  public static int tvMessage2 = 0x7f0a06bb;
  public static int tvMessage3 = 0x7f0a06bc;
  public static int tvMessage4 = 0x7f0a06bd;
  public static int tvMessageLength = 0x7f0a06be;
  public static int tvMilliSecond = 0x7f0a06bf;
  public static int tvMinSize = 0x7f0a06c0;
  public static int tvMinute = 0x7f0a06c1;
  public static int tvMsg = 0x7f0a06c2;
  public static int tvName = 0x7f0a06c3;
  public static int tvNavTitle = 0x7f0a06c4;
  public static int tvNewPrice = 0x7f0a06c5;
  public static int tvNext = 0x7f0a06c6;
  public static int tvOldPrice = 0x7f0a06c7;
  public static int tvPadding = 0x7f0a06c8;
  public static int tvPageNum = 0x7f0a06c9;
  public static int tvParamTitle = 0x7f0a06ca;
  public static int tvParamValue = 0x7f0a06cb;
  public static int tvParams = 0x7f0a06cc;
  public static int tvPhone = 0x7f0a06cd;
  public static int tvPreviewHint = 0x7f0a06ce;
  public static int tvPrice = 0x7f0a06cf;
  public static int tvPriceTip = 0x7f0a06d0;
  public static int tvPrintHistoryTitle = 0x7f0a06d1;
  public static int tvPrintName = 0x7f0a06d2;
  public static int tvPrintRange = 0x7f0a06d3;
  public static int tvPrintText = 0x7f0a06d4;
  public static int tvPrintType = 0x7f0a06d5;
  public static int tvPrintedTag = 0x7f0a06d6;
  public static int tvReConnect = 0x7f0a06d7;
  public static int tvResumePrint = 0x7f0a06d8;
  public static int tvRight = 0x7f0a06d9;
  public static int tvSecond = 0x7f0a06da;
  public static int tvSelectNumber = 0x7f0a06db;
  public static int tvSet = 0x7f0a06dc;
  public static int tvSize = 0x7f0a06dd;
  public static int tvSkip = 0x7f0a06de;
  public static int tvStartPrint = 0x7f0a06df;
  public static int tvTag = 0x7f0a06e0;
  public static int tvTextSize = 0x7f0a06e1;
  public static int tvTime = 0x7f0a06e2;
  public static int tvTitle = 0x7f0a06e3;
  public static int tvUnfold = 0x7f0a06e4;
  public static int tvVersion = 0x7f0a06e5;
  public static int tvVipAgreement = 0x7f0a06e6;
  public static int tvVipBottomMsg = 0x7f0a06e7;
  public static int tvVipInfo = 0x7f0a06e8;
  public static int tvVipInfoNext = 0x7f0a06e9;
  public static int tvVipPrice = 0x7f0a06ea;
  public static int tvVipTag = 0x7f0a06eb;
  public static int tvVipTime = 0x7f0a06ec;
  public static int tvWifiName = 0x7f0a06ed;
  public static int tvWx = 0x7f0a06ee;
  public static int tvYhxy = 0x7f0a06ef;
  public static int tvYszc = 0x7f0a06f0;
  /**
   * tv_Cancel and tv_Determine lead the tv_ names because their uppercase fourth character sorts
   * below every lowercase letter. tv_cancel at 0x703 and tv_determine at 0x718 are separate
   * fields.
   */
  public static int tv_Cancel = 0x7f0a06f1;
  public static int tv_Determine = 0x7f0a06f2;
  public static int tv_album_items = 0x7f0a06f3;
  public static int tv_album_name = 0x7f0a06f4;
  public static int tv_album_photos_count = 0x7f0a06f5;
  public static int tv_allow = 0x7f0a06f6;
  public static int tv_allow2 = 0x7f0a06f7;
  public static int tv_allow3 = 0x7f0a06f8;
  public static int tv_allow4 = 0x7f0a06f9;
  public static int tv_back = 0x7f0a06fa;
  public static int tv_backnum = 0x7f0a06fb;
  public static int tv_big_tip = 0x7f0a06fc;
  public static int tv_bound_device_info = 0x7f0a06fd;
  public static int tv_bound_device_name = 0x7f0a06fe;
  public static int tv_bucket_name = 0x7f0a06ff;
  public static int tv_call_cancle = 0x7f0a0700;
  public static int tv_callnum = 0x7f0a0701;
  public static int tv_camera_txt = 0x7f0a0702;
  public static int tv_cancel = 0x7f0a0703;
  /**
   * tv_child_ ends in an underscore and is a prefix of tv_child_num and the other tv_child_ names,
   * so it sorts first among them, at 0x704.
   */
  public static int tv_child_ = 0x7f0a0704;
  public static int tv_child_num = 0x7f0a0705;
  public static int tv_child_price = 0x7f0a0706;
  public static int tv_child_second = 0x7f0a0707;
  public static int tv_child_state = 0x7f0a0708;
  public static int tv_child_title = 0x7f0a0709;
  public static int tv_city = 0x7f0a070a;
  public static int tv_clear = 0x7f0a070b;
  public static int tv_close_session = 0x7f0a070c;
  public static int tv_commonQuetion = 0x7f0a070d;
  public static int tv_common_left = 0x7f0a070e;
  public static int tv_common_right = 0x7f0a070f;
  public static int tv_common_title = 0x7f0a0710;
  public static int tv_copynum = 0x7f0a0711;
  public static int tv_cunchu = 0x7f0a0712;
  public static int tv_current = 0x7f0a0713;
  public static int tv_data = 0x7f0a0714;
  public static int tv_date = 0x7f0a0715;
  public static int tv_detail = 0x7f0a0716;
  public static int tv_detailQuestion = 0x7f0a0717;
  public static int tv_determine = 0x7f0a0718;
  public static int tv_device_info = 0x7f0a0719;
  public static int tv_device_name = 0x7f0a071a;
  public static int tv_device_status = 0x7f0a071b;
  public static int tv_dial = 0x7f0a071c;
  public static int tv_done = 0x7f0a071d;
  public static int tv_duration = 0x7f0a071e;
  public static int tv_dwqx = 0x7f0a071f;
  public static int tv_dy = 0x7f0a0720;
  public static int tv_edit = 0x7f0a0721;
  public static int tv_empty = 0x7f0a0722;
  public static int tv_express_name = 0x7f0a0723;
  public static int tv_express_num = 0x7f0a0724;
  public static int tv_fast_text = 0x7f0a0725;
  public static int tv_fh = 0x7f0a0726;
  public static int tv_file_info = 0x7f0a0727;
  public static int tv_file_name = 0x7f0a0728;
  public static int tv_fl = 0x7f0a0729;
  public static int tv_flowItem = 0x7f0a072a;
  public static int tv_folder_name = 0x7f0a072b;
  public static int tv_formName = 0x7f0a072c;
  public static int tv_formNotes = 0x7f0a072d;
  public static int tv_formPrompt = 0x7f0a072e;
  public static int tv_grad = 0x7f0a072f;
  public static int tv_help = 0x7f0a0730;
  public static int tv_hintView = 0x7f0a0731;
  public static int tv_indicator = 0x7f0a0732;
  public static int tv_interrupted_task_info = 0x7f0a0733;
  public static int tv_interrupted_task_name = 0x7f0a0734;
  public static int tv_intervention_reason = 0x7f0a0735;
  public static int tv_investigate_content = 0x7f0a0736;
  public static int tv_iphone_txt = 0x7f0a0737;
  public static int tv_ishelp = 0x7f0a0738;
  public static int tv_job_detail = 0x7f0a0739;
  public static int tv_job_status = 0x7f0a073a;
  public static int tv_keep_text = 0x7f0a073b;
  public static int tv_kfdialog_tittle = 0x7f0a073c;
  public static int tv_loading = 0x7f0a073d;
  public static int tv_loading_msg = 0x7f0a073e;
  public static int tv_login = 0x7f0a073f;
  public static int tv_logistics_progress_name = 0x7f0a0740;
  public static int tv_logistics_progress_num = 0x7f0a0741;
  public static int tv_logistics_progress_title = 0x7f0a0742;
  public static int tv_logistics_tx_ = 0x7f0a0743;
  public static int tv_logistics_tx_num = 0x7f0a0744;
  public static int tv_logistics_tx_price = 0x7f0a0745;
  public static int tv_logistics_tx_second = 0x7f0a0746;
  public static int tv_logistics_tx_state = 0x7f0a0747;
  public static int tv_logistics_tx_title = 0x7f0a0748;
  public static int tv_lvyin = 0x7f0a0749;
  public static int tv_menu_item = 0x7f0a074a;
  public static int tv_menu_title = 0x7f0a074b;
  public static int tv_message = 0x7f0a074c;
  public static int tv_multi_count = 0x7f0a074d;
  public static int tv_multi_save = 0x7f0a074e;
  public static int tv_name = 0x7f0a074f;
  public static int tv_name2 = 0x7f0a0750;
  public static int tv_noData = 0x7f0a0751;
  public static int tv_no_data = 0x7f0a0752;
  public static int tv_num = 0x7f0a0753;
  public static int tv_num_pop_num = 0x7f0a0754;
  public static int tv_number = 0x7f0a0755;
  /**
   * tv_order_ (0x756) is a prefix of tv_order_title and so precedes it by one value.
   */
  public static int tv_order_ = 0x7f0a0756;
  public static int tv_order_title = 0x7f0a0757;
  public static int tv_original = 0x7f0a0758;
  public static int tv_over_action = 0x7f0a0759;
  public static int tv_path = 0x7f0a075a;
  public static int tv_permission = 0x7f0a075b;
  public static int tv_preview = 0x7f0a075c;
  public static int tv_preview_vr = 0x7f0a075d;
  public static int tv_printer_info = 0x7f0a075e;
  public static int tv_prompt = 0x7f0a075f;
  public static int tv_push_copy = 0x7f0a0760;
  public static int tv_push_scan = 0x7f0a0761;
  public static int tv_puzzle = 0x7f0a0762;
  public static int tv_qq_count = 0x7f0a0763;
  public static int tv_question = 0x7f0a0764;
  public static int tv_read_un = 0x7f0a0765;
  public static int tv_required = 0x7f0a0766;
  public static int tv_robotname = 0x7f0a0767;
  public static int tv_sample = 0x7f0a0768;
  public static int tv_scan_status = 0x7f0a0769;
  public static int tv_second_help = 0x7f0a076a;
  public static int tv_second_unhelp = 0x7f0a076b;
  public static int tv_seemore = 0x7f0a076c;
  public static int tv_selector = 0x7f0a076d;
  public static int tv_send_order = 0x7f0a076e;
  public static int tv_shop_group_name = 0x7f0a076f;
  public static int tv_shop_group_state = 0x7f0a0770;
  public static int tv_size = 0x7f0a0771;
  public static int tv_sj_count = 0x7f0a0772;
  public static int tv_star_title = 0x7f0a0773;
  public static int tv_status = 0x7f0a0774;
  public static int tv_submit = 0x7f0a0775;
  public static int tv_sure = 0x7f0a0776;
  public static int tv_sy = 0x7f0a0777;
  public static int tv_tell_txt = 0x7f0a0778;
  public static int tv_template = 0x7f0a0779;
  public static int tv_text_sticker = 0x7f0a077a;
  public static int tv_timer_text = 0x7f0a077b;
  public static int tv_tip = 0x7f0a077c;
  public static int tv_tips = 0x7f0a077d;
  public static int tv_title = 0x7f0a077e;
  public static int tv_title2 = 0x7f0a077f;
  public static int tv_toolbar_title = 0x7f0a0780;
  public static int tv_tp_count = 0x7f0a0781;
  public static int tv_txt = 0x7f0a0782;
  public static int tv_type = 0x7f0a0783;
  public static int tv_unhelp = 0x7f0a0784;
  public static int tv_versionName = 0x7f0a0785;
  public static int tv_video_call = 0x7f0a0786;
  public static int tv_vip_kf = 0x7f0a0787;
  public static int tv_voice_call = 0x7f0a0788;
  public static int tv_vototx = 0x7f0a0789;
  public static int tv_wd_count = 0x7f0a078a;
  public static int tv_wx_count = 0x7f0a078b;
  public static int tv_wy_count = 0x7f0a078c;
  public static int tv_xbot_fileitem_name = 0x7f0a078d;
  public static int tv_xjqx = 0x7f0a078e;
  /**
   * twoButtonLayout follows tv_xjqx because 'v' (118) is below 'w' (119) at the second character.
   */
  public static int twoButtonLayout = 0x7f0a078f;
  public static int tx_iv = 0x7f0a0790;
  public static int txt_cancel = 0x7f0a0791;
  public static int txt_kefu_tell = 0x7f0a0792;
  public static int txt_title = 0x7f0a0793;
  public static int txt_type = 0x7f0a0794;
  public static int typeRecycler = 0x7f0a0795;
  public static int type_txt = 0x7f0a0796;
  public static int ucrop = 0x7f0a0797;
  public static int ucrop_frame = 0x7f0a0798;
  public static int ucrop_photobox = 0x7f0a0799;
  public static int unchecked = 0x7f0a079a;
  public static int uniform = 0x7f0a079b;
  public static int unlabeled = 0x7f0a079c;
  public static int up = 0x7f0a079d;
  public static int update_dialog_button = 0x7f0a079e;
  public static int uploading_pb = 0x7f0a079f;
  public static int useLogo = 0x7f0a07a0;
  public static int useless_et = 0x7f0a07a1;
  public static int useless_et_cl = 0x7f0a07a2;
  public static int useless_ll = 0x7f0a07a3;
  public static int user_head = 0x7f0a07a4;
  public static int user_name = 0x7f0a07a5;
  /**
   * v_dy, v_selector and v_sy precede version_layout because '_' (95) is below 'e' (101) at the
   * second character.
   */
  public static int v_dy = 0x7f0a07a6;
  public static int v_selector = 0x7f0a07a7;
  public static int v_sy = 0x7f0a07a8;
  public static int version_layout = 0x7f0a07a9;
  public static int version_textview = 0x7f0a07aa;
  public static int vertical = 0x7f0a07ab;
  public static int vertical_only = 0x7f0a07ac;
  /**
   * videoPlayer (0x7ad) precedes video_big (0x7ae) because 'P' (80) is below '_' (95).
   */
  public static int videoPlayer = 0x7f0a07ad;
  public static int video_big = 0x7f0a07ae;
  public static int video_decoder_gl_surface_view = 0x7f0a07af;
  /**
   * view (0x7b0) is followed by view1 and view2, then viewPager and the other camel forms, then
   * the view_ names, in the order digits, uppercase, underscore. view_type at 0x7d2 is 34 values
   * after view.
   */
  public static int view = 0x7f0a07b0;
  public static int view1 = 0x7f0a07b1;
  public static int view2 = 0x7f0a07b2;
  public static int viewPager = 0x7f0a07b3;
  public static int viewPagerText = 0x7f0a07b4;
  public static int viewPrintedMask = 0x7f0a07b5;
  public static int viewStubHorizontal = 0x7f0a07b6;
  public static int viewStubQuestionnaire = 0x7f0a07b7;
  public static int viewStubVertical = 0x7f0a07b8;
  public static int viewStubVip = 0x7f0a07b9;
  public static int view_bottom_dropdown_addressselect = 0x7f0a07ba;
  public static int view_bottom_dropdown_cancel = 0x7f0a07bb;
  public static int view_bottom_dropdown_listview = 0x7f0a07bc;
  public static int view_bottom_dropdown_save = 0x7f0a07bd;
  public static int view_bottomline = 0x7f0a07be;
  public static int view_dot = 0x7f0a07bf;
  public static int view_fg = 0x7f0a07c0;
  public static int view_floating_layer = 0x7f0a07c1;
  public static int view_line = 0x7f0a07c2;
  public static int view_line_1 = 0x7f0a07c3;
  public static int view_middle = 0x7f0a07c4;
  public static int view_offset_helper = 0x7f0a07c5;
  public static int view_overlay = 0x7f0a07c6;
  public static int view_pager = 0x7f0a07c7;
  public static int view_pager_page = 0x7f0a07c8;
  public static int view_s = 0x7f0a07c9;
  public static int view_top = 0x7f0a07ca;
  public static int view_topline = 0x7f0a07cb;
  public static int view_transition = 0x7f0a07cc;
  /**
   * The view_tree_ names are ordered by the word after view_tree_: disjoint, lifecycle, on, saved,
   * view.
   */
  public static int view_tree_disjoint_parent = 0x7f0a07cd;
  public static int view_tree_lifecycle_owner = 0x7f0a07ce;
  public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a07cf;
  public static int view_tree_saved_state_registry_owner = 0x7f0a07d0;
  public static int view_tree_view_model_store_owner = 0x7f0a07d1;
  public static int view_type = 0x7f0a07d2;
  public static int vip_fg = 0x7f0a07d3;
  public static int visible = 0x7f0a07d4;
  public static int visible_removing_fragment_view_tag = 0x7f0a07d5;
  public static int volume_progressbar = 0x7f0a07d6;
  public static int vp_tabquestion = 0x7f0a07d7;
  public static int wdCount = 0x7f0a07d8;
  public static int webView = 0x7f0a07d9;
  public static int webView1 = 0x7f0a07da;
  public static int west = 0x7f0a07db;
  public static int when_playing = 0x7f0a07dc;
  public static int widget_container = 0x7f0a07dd;
  public static int withText = 0x7f0a07de;
  public static int with_icon = 0x7f0a07df;
  /**
   * withinBounds comes after withText and with_icon. At the fifth character, 'T' (84) < '_' (95) <
   * 'i' (105).
   */
  public static int withinBounds = 0x7f0a07e0;
  public static int wordPager = 0x7f0a07e1;
  public static int word_tablayout = 0x7f0a07e2;
  /**
   * wrap comes first, then wrap_content, wrap_content_constrained and wrap_reverse, with 'c' below
   * 'r'. wrapper_controls follows at 0x7e7 because '_' (95) is below 'p' (112).
   */
  public static int wrap = 0x7f0a07e3;
  public static int wrap_content = 0x7f0a07e4;
  public static int wrap_content_constrained = 0x7f0a07e5;
  public static int wrap_reverse = 0x7f0a07e6;
  public static int wrapper_controls = 0x7f0a07e7;
  public static int wrapper_reset_rotate = 0x7f0a07e8;
  public static int wrapper_rotate_by_angle = 0x7f0a07e9;
  public static int wrapper_states = 0x7f0a07ea;
  public static int wxCount = 0x7f0a07eb;
  public static int wyCount = 0x7f0a07ec;
  public static int x_left = 0x7f0a07ed;
  public static int x_right = 0x7f0a07ee;
  /**
   * year is offset 2031 (0x7ef): 7·256 + 14·16 + 15 = 2031.
   */
  public static int year = 0x7f0a07ef;
  public static int yhxy_cb = 0x7f0a07f0;
  public static int yhxy_tv = 0x7f0a07f1;
  public static int ykf_chat_file_icon = 0x7f0a07f2;
  public static int ykf_videoview = 0x7f0a07f3;
  public static int ykfsdk_fake_status_bar_view = 0x7f0a07f4;
  public static int ykfsdk_offline_id_tag = 0x7f0a07f5;
  public static int ykfsdk_offline_required_tag = 0x7f0a07f6;
  public static int zhifu_layout = 0x7f0a07f7;
  /**
   * zoom is offset 2040 (0x7f8), one below the last field.
   */
  public static int zoom = 0x7f0a07f8;
  /**
   * zxyz_layout is the last field, at offset 2041 (0x7f9), decimal 2131363833, so the table holds
   * 2042 values. The largest is still below Integer.MAX_VALUE (2147483647). Every value's top byte
   * is 0x7f, so none is zero or negative, and a caller that uses 0 or -1 as an unset marker cannot
   * collide with any of them.
   */
  public static int zxyz_layout = 0x7f0a07f9;

  /**
   * The private constructor stops code outside the class from creating instances. With the final
   * class and the all-static members, this leaves the class serving only as a holder of these
   * fields.
   */
  private R$id() {
  }
}
