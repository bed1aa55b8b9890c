/*
 * Catalogues the selectable print, copy and scan options, each constant pairing a five-digit code,
 * a Chinese display name, a PrintParamGroup and the raw value string. A code's thousands block
 * (code / 1000) marks its category and its last three digits mark the item, with 999 reserved for
 * a custom entry. The static match methods turn free-form strings into constants: they lowercase
 * the input with Locale.US, test substrings in a fixed order where the first hit wins, and return
 * a default on null or no match. The instance predicates compare identity against constants, and
 * no state changes after class load.
 */
package com.bralevio.printsupport.domain.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * 打印参数选项编码
 *
 * - 采用 五位数编码：(类型类目 * 1000 + 具体选项)
 * - 每个枚举值包含：
 *   - code: 唯一标识码 (如 10001 表示彩色)
 *   - defaultName: 默认中文名称
 *   - group: 所属参数组
 *   - defaultValue: 对应的底层值
 * - 每个类型后三位为 999 的选项表示自定义选项
 *
 * 编码范围：
 * - 10000-10999: 颜色模式
 * - 11000-11999: 页面顺序
 * - 12000-12999: 双面打印
 * - 13000-13999: 纸张尺寸
 * - 14000-14999: 打印质量
 * - 15000-15999: 打印走纸
 * - 16000-16999: 打印介质(纸张类型)
 * - 17000-17999: 边框设置
 * - 18000-18999: 缩放/适应
 * - 19000-19999: 图像校正
 * - 20000-20999: 图像锐化
 * - 21000-21999: 边距扩展
 * - 22000-22999: 复印/扫描缩放
 * - 23000-23999: 复印/扫描浓度
 * - 24000-24999: 文件格式
 * - 25000-25999: 文件源类型
 * - 26000-26999: 复印固定缩放比例
 * - 99000-99999: 其他自定义选项
 */
public enum PrintParamItemId {

    // ==================== 10xxx: 颜色模式 ====================
    COLOR_COLOR(10001, "彩色", PrintParamGroup.COLOR, "color"),
    COLOR_MONO(10002, "黑色", PrintParamGroup.COLOR, "monochrome"),
    COLOR_AUTO(10003, "自动色彩", PrintParamGroup.COLOR, "auto"),

    // ==================== 11xxx: 页面顺序 ====================
    ORDER_NORMAL(11001, "正序", PrintParamGroup.ORDER, "normal"),
    ORDER_REVERSE(11002, "倒序", PrintParamGroup.ORDER, "reverse"),

    // ==================== 12xxx: 双面打印 ====================
    DUPLEX_SIMPLEX(12001, "单面", PrintParamGroup.DUPLEX, "one-sided"),
    DUPLEX_LONG_EDGE(12002, "长边双面", PrintParamGroup.DUPLEX, "two-sided-long-edge"),
    DUPLEX_SHORT_EDGE(12003, "短边双面", PrintParamGroup.DUPLEX, "two-sided-short-edge"),
    /**
     * DUPLEX_ODD, DUPLEX_EVEN and DUPLEX_MANUAL are the three constants isManualDuplex accepts,
     * while isAutoManualDuplex accepts only DUPLEX_MANUAL and isDuplex accepts none of them.
     */
    DUPLEX_ODD(12004, "手动双面（奇数）", PrintParamGroup.DUPLEX, "odd"),
    DUPLEX_EVEN(12005, "手动双面（偶数）", PrintParamGroup.DUPLEX, "even"),
    DUPLEX_MANUAL(12006, "手动双面", PrintParamGroup.DUPLEX, "manual-duplex"),

    // ==================== 13xxx: 纸张尺寸 ====================
    PAPER_A4(13001, "A4", PrintParamGroup.PAPER, "iso_a4_210x297mm"),
    PAPER_A3(13002, "A3", PrintParamGroup.PAPER, "iso_a3_297x420mm"),
    PAPER_A5(13003, "A5", PrintParamGroup.PAPER, "iso_a5_148x210mm"),
    PAPER_B5(13004, "B5", PrintParamGroup.PAPER, "iso_b5_176x250mm"),
    PAPER_LETTER(13005, "Letter", PrintParamGroup.PAPER, "na_letter_8.5x11in"),
    PAPER_LEGAL(13006, "Legal", PrintParamGroup.PAPER, "na_legal_8.5x14in"),
    PAPER_PHOTO_4X6(13007, "4×6寸照片", PrintParamGroup.PAPER, "na_index-4x6_4x6in"),
    PAPER_PHOTO_5X7(13008, "5×7寸照片", PrintParamGroup.PAPER, "na_5x7_5x7in"),
    PAPER_PHOTO_L(13009, "3.5×5寸照片", PrintParamGroup.PAPER, "oe_photo-l_3.5x5in"),
    PAPER_ENVELOPE_NO10(13010, "No.10信封", PrintParamGroup.PAPER, "na_number-10_4.125x9.5in"),
    PAPER_ENVELOPE_DL(13011, "DL信封", PrintParamGroup.PAPER, "iso_dl_110x220mm"),
    /**
     * From here on, paper raw values are vendor-prefixed tokens rather than dimension names, and
     * matchPaper never returns any of these constants; they are reached through fromCode or a
     * direct reference.
     */
    PAPER_A3_PLUS_13X19_33X48CM(13012, "A3+ 13x19 33x48cm", PrintParamGroup.PAPER, "canon-p6"),
    PAPER_B4(13013, "B4", PrintParamGroup.PAPER, "canon-p8"),
    PAPER_8X10_20X25CM(13014, "8x10 20x25cm", PrintParamGroup.PAPER, "canon-p11"),
    PAPER_10X12_25X30CM(13015, "10x12 25x30cm", PrintParamGroup.PAPER, "canon-p12"),
    PAPER_14X17_36X43CM(13016, "14x17 36x43cm", PrintParamGroup.PAPER, "canon-p13"),
    PAPER_2L_127X178MM(13017, "2L 127x178mm", PrintParamGroup.PAPER, "canon-p15"),
    PAPER_HAGAKI_100X148MM(13018, "Hagaki 100x148mm", PrintParamGroup.PAPER, "canon-p16"),
    PAPER_CREDIT_CARD_2_13X3_39_54X86MM(13019, "Credit Card 2.13x3.39 54x86mm", PrintParamGroup.PAPER, "canon-p17"),
    PAPER_CARD_2_17X3_58_55X91MM(13020, "Card 2.17x3.58 55x91mm", PrintParamGroup.PAPER, "canon-p18"),
    PAPER_WIDE_4X7_1_101_6X180_6MM(13021, "Wide 4x7.1 101.6x180.6mm", PrintParamGroup.PAPER, "canon-p19"),
    PAPER_EXECUTIVE_7_25X10_5_184_2X266_7MM(13022, "Executive 7.25x10.5 184.2x266.7mm", PrintParamGroup.PAPER, "canon-p22"),
    PAPER_A6(13023, "A6", PrintParamGroup.PAPER, "canon-p23"),
    PAPER_OFICIO_8_5X12_5_215_9X317_5MM(13024, "Oficio 8.5x12.5 215.9x317.5mm", PrintParamGroup.PAPER, "canon-p24"),
    PAPER_FOOLSCAP_F4_OFICIO2(13025, "Foolscap/F4/Oficio2", PrintParamGroup.PAPER, "canon-p27"),
    PAPER_LEGAL_INDIA_8_46X13_58_215X345MM(13026, "Legal (India) 8.46x13.58 215x345mm", PrintParamGroup.PAPER, "canon-p28"),
    PAPER_SQUARE_5X5_13X13CM(13027, "Square 5x5 13x13cm", PrintParamGroup.PAPER, "canon-p29"),
    PAPER_SQUARE_3_5X3_5_9X9CM(13028, "Square 3.5x3.5 9x9cm", PrintParamGroup.PAPER, "canon-p82"),
    PAPER_A0(13029, "A0", PrintParamGroup.PAPER, "canon-p31"),
    PAPER_A1(13030, "A1", PrintParamGroup.PAPER, "canon-p32"),
    PAPER_A2(13031, "A2", PrintParamGroup.PAPER, "canon-p34"),
    PAPER_A2_PLUS(13032, "A2+", PrintParamGroup.PAPER, "canon-p33"),
    PAPER_ISO_B0(13033, "ISO B0", PrintParamGroup.PAPER, "canon-p35"),
    PAPER_ISO_B1(13034, "ISO B1", PrintParamGroup.PAPER, "canon-p36"),
    PAPER_ISO_B2(13035, "ISO B2", PrintParamGroup.PAPER, "canon-p37"),
    PAPER_ISO_B3(13036, "ISO B3", PrintParamGroup.PAPER, "canon-p38"),
    PAPER_ISO_B4(13037, "ISO B4", PrintParamGroup.PAPER, "canon-p39"),
    PAPER_B0(13038, "B0", PrintParamGroup.PAPER, "canon-p40"),
    PAPER_B1(13039, "B1", PrintParamGroup.PAPER, "canon-p41"),
    PAPER_B2(13040, "B2", PrintParamGroup.PAPER, "canon-p42"),
    PAPER_B3(13041, "B3", PrintParamGroup.PAPER, "canon-p43"),
    PAPER_34X44_ANSI_E(13042, "34x44 (ANSI E)", PrintParamGroup.PAPER, "canon-p44"),
    PAPER_28X40_ANSI_F(13043, "28x40 (ANSI F)", PrintParamGroup.PAPER, "canon-p45"),
    PAPER_22X34_ANSI_D(13044, "22x34 (ANSI D)", PrintParamGroup.PAPER, "canon-p46"),
    PAPER_17X22_ANSI_C(13045, "17x22 (ANSI C)", PrintParamGroup.PAPER, "canon-p47"),
    PAPER_11X17_LEDGER(13046, "11x17 (Ledger)", PrintParamGroup.PAPER, "canon-p49"),
    PAPER_13X19_SUPER_B(13047, "13x19 (Super B)", PrintParamGroup.PAPER, "canon-p48"),
    PAPER_36X48_ARCH_E(13048, "36x48 (ARCH E)", PrintParamGroup.PAPER, "canon-p50"),
    PAPER_30X42_ARCH_E1(13049, "30x42 (ARCH E1)", PrintParamGroup.PAPER, "canon-p51"),
    PAPER_26X38_ARCH_E2(13050, "26x38 (ARCH E2)", PrintParamGroup.PAPER, "canon-p52"),
    PAPER_27X39_ARCH_E3(13051, "27x39 (ARCH E3)", PrintParamGroup.PAPER, "canon-p53"),
    PAPER_24X36_ARCH_D(13052, "24x36 (ARCH D)", PrintParamGroup.PAPER, "canon-p54"),
    PAPER_18X24_ARCH_C(13053, "18x24 (ARCH C)", PrintParamGroup.PAPER, "canon-p55"),
    PAPER_12X18_ARCH_B(13054, "12x18 (ARCH B)", PrintParamGroup.PAPER, "canon-p56"),
    PAPER_9X12_ARCH_A(13055, "9x12 (ARCH A)", PrintParamGroup.PAPER, "canon-p57"),
    PAPER_DIN_C0(13056, "DIN C0", PrintParamGroup.PAPER, "canon-p58"),
    PAPER_DIN_C1(13057, "DIN C1", PrintParamGroup.PAPER, "canon-p59"),
    PAPER_DIN_C2(13058, "DIN C2", PrintParamGroup.PAPER, "canon-p60"),
    PAPER_DIN_C3(13059, "DIN C3", PrintParamGroup.PAPER, "canon-p61"),
    PAPER_DIN_C4(13060, "DIN C4", PrintParamGroup.PAPER, "canon-p62"),
    PAPER_20X24(13061, "20x24", PrintParamGroup.PAPER, "canon-p63"),
    PAPER_18X22(13062, "18x22", PrintParamGroup.PAPER, "canon-p64"),
    PAPER_14X17(13063, "14x17", PrintParamGroup.PAPER, "canon-p65"),
    PAPER_12X16(13064, "12x16", PrintParamGroup.PAPER, "canon-p66"),
    PAPER_10X15(13065, "10x15", PrintParamGroup.PAPER, "canon-p67"),
    PAPER_US_PHOTO_16X20(13066, "US Photo 16x20", PrintParamGroup.PAPER, "canon-p68"),
    PAPER_POSTER_20X30(13067, "Poster 20x30", PrintParamGroup.PAPER, "canon-p75"),
    PAPER_POSTER_30X40(13068, "Poster 30x40", PrintParamGroup.PAPER, "canon-p74"),
    PAPER_POSTER_42X60(13069, "Poster 42x60", PrintParamGroup.PAPER, "canon-p73"),
    PAPER_POSTER_44X62(13070, "Poster 44x62", PrintParamGroup.PAPER, "canon-p72"),
    PAPER_POSTER_50X70(13071, "Poster 50x70", PrintParamGroup.PAPER, "canon-p71"),
    PAPER_POSTER_54X76(13072, "Poster 54x76", PrintParamGroup.PAPER, "canon-p70"),
    PAPER_POSTER_60X84(13073, "Poster 60x84", PrintParamGroup.PAPER, "canon-p69"),
    PAPER_13X22(13074, "13x22", PrintParamGroup.PAPER, "canon-p77"),
    PAPER_POSTER_300X900MM(13075, "Poster 300x900mm", PrintParamGroup.PAPER, "canon-p76"),
    PAPER_7X10_18X25CM(13076, "7x10 18x25cm", PrintParamGroup.PAPER, "canon-p78"),
    PAPER_SQUARE_12X12_30X30CM(13077, "Square 12x12 30x30cm", PrintParamGroup.PAPER, "canon-p80"),
    PAPER_SQUARE_4X4_10X10CM(13078, "Square 4x4 10x10cm", PrintParamGroup.PAPER, "canon-p79"),
    PAPER_B6(13079, "B6", PrintParamGroup.PAPER, "canon-p84"),
    PAPER_B6_HALF(13080, "B6 Half", PrintParamGroup.PAPER, "canon-p85"),
    PAPER_B_OFICIO(13081, "B-Oficio 8.5x14 216.0x355.0mm", PrintParamGroup.PAPER, "canon-p25"),
    PAPER_M_OFICIO(13082, "M-Oficio 8.50x13.43 216.0x341.0mm", PrintParamGroup.PAPER, "canon-p26"),
    /**
     * The null raw value marks a size with no fixed token. Its item code 13999 % 1000 = 999 makes
     * isCustom true, and matchPaper returns it for null or unrecognised input.
     */
    PAPER_CUSTOM(13999, "自定义尺寸", PrintParamGroup.PAPER, null),

    // ==================== 14xxx: 打印质量 ====================
    QUALITY_DRAFT(14001, "草稿", PrintParamGroup.QUALITY, "draft"),
    QUALITY_NORMAL(14002, "标准", PrintParamGroup.QUALITY, "normal"),
    QUALITY_HIGH(14003, "高质量", PrintParamGroup.QUALITY, "high"),
    /**
     * No matcher exists for the quality group, so these constants come only from fromCode or a
     * direct reference.
     */
    QUALITY_ECONOMY(14004, "经济", PrintParamGroup.QUALITY, "economy"),

    // ==================== 15xxx: 打印走纸 ====================
    SOURCE_AUTO(15001, "自动选择", PrintParamGroup.MEDIA_SOURCE, "auto"),
    SOURCE_MAIN(15002, "主纸盒", PrintParamGroup.MEDIA_SOURCE, "main"),
    SOURCE_MANUAL(15003, "手动进纸槽", PrintParamGroup.MEDIA_SOURCE, "manual"),
    SOURCE_ALTERNATE(15004, "备用进纸槽", PrintParamGroup.MEDIA_SOURCE, "alternate"),
    SOURCE_TOP(15005, "顶部进纸盒", PrintParamGroup.MEDIA_SOURCE, "top"),
    SOURCE_BOTTOM(15006, "底部进纸盒", PrintParamGroup.MEDIA_SOURCE, "bottom"),
    SOURCE_BYPASS(15007, "多功能进纸盒", PrintParamGroup.MEDIA_SOURCE, "by-pass-tray"),
    SOURCE_TRAY1(15008, "纸盒 1", PrintParamGroup.MEDIA_SOURCE, "tray-1"),
    SOURCE_TRAY2(15009, "纸盒 2", PrintParamGroup.MEDIA_SOURCE, "tray-2"),
    SOURCE_TRAY3(15010, "纸盒 3", PrintParamGroup.MEDIA_SOURCE, "tray-3"),
    SOURCE_CUT_SHEET(15011, "单页纸", PrintParamGroup.MEDIA_SOURCE, "cut-sheet"),
    SOURCE_ROLL1(15012, "卷纸 1", PrintParamGroup.MEDIA_SOURCE, "roll-1"),
    SOURCE_ROLL2(15013, "卷纸 2", PrintParamGroup.MEDIA_SOURCE, "roll-2"),
    /**
     * This is the fallback matchSource returns when none of its tokens appear in the input; its
     * raw value is null, like every other 999 entry.
     */
    SOURCE_CUSTOM(15999, "自定义纸盒", PrintParamGroup.MEDIA_SOURCE, null),

    // ==================== 16xxx: 打印介质(纸张类型) ====================
    MEDIA_AUTO(16001, "自动选择介质", PrintParamGroup.MEDIA_TYPE, "auto"),
    /**
     * The raw value "stationery" also appears inside the letterhead, coated and lightweight
     * tokens, so matchMediaType tests those more specific words before it can land here.
     */
    MEDIA_PLAIN(16002, "普通纸", PrintParamGroup.MEDIA_TYPE, "stationery"),
    MEDIA_PHOTO(16003, "照片纸", PrintParamGroup.MEDIA_TYPE, "photographic"),
    MEDIA_PHOTO_GLOSSY(16004, "光面照片纸", PrintParamGroup.MEDIA_TYPE, "photographic-glossy"),
    MEDIA_PHOTO_MATTE(16005, "亚光照片纸", PrintParamGroup.MEDIA_TYPE, "photographic-matte"),
    MEDIA_PHOTO_SEMI_GLOSS(16006, "半光泽照片纸", PrintParamGroup.MEDIA_TYPE, "photographic-semi-gloss"),
    MEDIA_ENVELOPE(16007, "信封", PrintParamGroup.MEDIA_TYPE, "envelope"),
    MEDIA_CARDSTOCK(16008, "卡片纸", PrintParamGroup.MEDIA_TYPE, "cardstock"),
    MEDIA_LABELS(16009, "标签纸", PrintParamGroup.MEDIA_TYPE, "labels"),
    MEDIA_TRANSPARENCY(16010, "透明胶片", PrintParamGroup.MEDIA_TYPE, "transparency"),
    MEDIA_LIGHT_WEIGHT(16011, "轻量纸", PrintParamGroup.MEDIA_TYPE, "stationery-lightweight"),
    MEDIA_PHOTO_GLOSSY_HP(16012, "HP特种光泽纸", PrintParamGroup.MEDIA_TYPE, "com.hp-specialty-glossy"),
    MEDIA_PHOTO_MATTE_HP(16013, "HP哑光宣传册纸", PrintParamGroup.MEDIA_TYPE, "com.hp-matte-brochure"),
    /**
     * Like the paper list, these media tokens carry a vendor prefix, and matchMediaType never
     * returns them.
     */
    MEDIA_PHOTO_PAPER_PLUS_GLOSSY(16014, "Photo Paper Plus Glossy II", PrintParamGroup.MEDIA_TYPE, "canon-m2"),
    MEDIA_PHOTO_PAPER_PRO_II(16015, "Photo Paper Pro II", PrintParamGroup.MEDIA_TYPE, "canon-m3"),
    MEDIA_PHOTO_PAPER_PRO_PLATINUM(16016, "Photo Paper Pro Platinum N", PrintParamGroup.MEDIA_TYPE, "canon-m4"),
    MEDIA_PHOTO_PAPER_PRO(16017, "Photo Paper Pro", PrintParamGroup.MEDIA_TYPE, "canon-m6"),
    MEDIA_PHOTO_PAPER_PRO_LUSTER(16018, "Photo Paper Pro Luster", PrintParamGroup.MEDIA_TYPE, "canon-m8"),
    MEDIA_INK_JET_HAGAKI(16019, "Ink Jet Hagaki", PrintParamGroup.MEDIA_TYPE, "canon-m13"),
    MEDIA_HAGAKI(16020, "Hagaki", PrintParamGroup.MEDIA_TYPE, "canon-m14"),
    MEDIA_HIGH_RESOLUTION_PAPER(16021, "High Resolution Paper", PrintParamGroup.MEDIA_TYPE, "canon-m15"),
    MEDIA_OTHER_PHOTO_PAPER(16022, "Other Photo Paper", PrintParamGroup.MEDIA_TYPE, "canon-m16"),
    MEDIA_GREETING_CARDS(16023, "Greeting Cards", PrintParamGroup.MEDIA_TYPE, "canon-m25"),
    MEDIA_HAGAKI_K(16024, "Hagaki K", PrintParamGroup.MEDIA_TYPE, "canon-m39"),
    MEDIA_OTHER_HIGH_QUALITY_PAPER(16025, "Other High Quality Paper", PrintParamGroup.MEDIA_TYPE, "canon-m38"),
    MEDIA_PHOTO_PAPER_PRO_CRYSTAL(16026, "Photo Paper Pro Crystal Grade", PrintParamGroup.MEDIA_TYPE, "canon-m29"),
    MEDIA_DARK_FABRIC_IRON_ON(16027, "Dark Fabric Iron-on Transfers", PrintParamGroup.MEDIA_TYPE, "canon-m36"),
    MEDIA_LIGHT_FABRIC_IRON_ON(16028, "Light Fabric Iron-on Transfers", PrintParamGroup.MEDIA_TYPE, "canon-m35"),
    MEDIA_PAPERBOARD(16029, "Paperboard", PrintParamGroup.MEDIA_TYPE, "canon-m41"),
    MEDIA_GLOSSY_LABEL(16030, "Glossy Label", PrintParamGroup.MEDIA_TYPE, "canon-m44"),
    MEDIA_THIN_PAPER(16031, "Thin Paper", PrintParamGroup.MEDIA_TYPE, "canon-m42"),
    MEDIA_THICK_PAPER(16032, "Thick Paper", PrintParamGroup.MEDIA_TYPE, "canon-m43"),
    MEDIA_T_SHIRT_TRANSFERS(16033, "T-Shirt Transfers", PrintParamGroup.MEDIA_TYPE, "canon-m45"),
    MEDIA_STATIONERY_LETTERHEAD(16034, "Stationery Letterhead", PrintParamGroup.MEDIA_TYPE, "stationery-letterhead"),
    MEDIA_STATIONERY_COATED(16035, "Stationery Coated", PrintParamGroup.MEDIA_TYPE, "stationery-coated"),
    /**
     * Unmatched media strings resolve here, and the null raw value is shared with the other custom
     * entries.
     */
    MEDIA_CUSTOM(16999, "自定义介质", PrintParamGroup.MEDIA_TYPE, null),

    // ==================== 17xxx: 边框设置 ====================
    BORDER_BORDERED(17001, "有边框", PrintParamGroup.BORDER, "bordered"),
    /**
     * matchBorder returns this constant only when the input contains "borderless" or the Chinese
     * token it checks; any other text, including null, gives BORDER_BORDERED.
     */
    BORDER_BORDERLESS(17002, "无边框", PrintParamGroup.BORDER, "borderless"),

    // ==================== 18xxx: 缩放/适应 ====================
    SCALING_AUTO(18001, "自动", PrintParamGroup.SCALING, "auto"),
    SCALING_FIT(18002, "适应纸张", PrintParamGroup.SCALING, "fit"),
    SCALING_FILL(18003, "充满纸张", PrintParamGroup.SCALING, "fill"),
    SCALING_NONE(18004, "实际大小", PrintParamGroup.SCALING, "none"),
    SCALING_AUTO_FIT(18005, "自动适配", PrintParamGroup.SCALING, "auto-fit"),
    /**
     * The on and off switches use item codes 11 and 12, which leaves a gap after the mode items so
     * both kinds of setting can live in one group.
     */
    SCALING_OFF(18011, "关", PrintParamGroup.SCALING, "off"),
    SCALING_ON(18012, "开", PrintParamGroup.SCALING, "on"),
    SCALING_FIT_ROLL(18007, "适合卷纸宽度", PrintParamGroup.SCALING, "fit-to-roll"),
    SCALING_MATCH_PAGE(18006, "与页面尺寸一致", PrintParamGroup.SCALING, "match-page"),

    // ==================== 19xxx: 图像校正 ====================
    CORRECTION_OFF(19001, "关", PrintParamGroup.IMAGE_CORRECTION, "off"),
    CORRECTION_ON(19002, "开", PrintParamGroup.IMAGE_CORRECTION, "on"),
    CORRECTION_AUTO(19003, "自动", PrintParamGroup.IMAGE_CORRECTION, "auto"),
    CORRECTION_PHOTO(19004, "照片优化", PrintParamGroup.IMAGE_CORRECTION, "photo"),

    // ==================== 20xxx: 图像锐化 ====================
    SHARPNESS_LOW(20001, "低", PrintParamGroup.SHARPNESS, "low"),
    SHARPNESS_NORMAL(20002, "中", PrintParamGroup.SHARPNESS, "normal"),
    SHARPNESS_HIGH(20003, "高", PrintParamGroup.SHARPNESS, "high"),
    /**
     * Sharpness follows the same layout as scaling: levels use items 1 to 3, and the off and on
     * switches use items 11 and 12.
     */
    SHARPNESS_OFF(20011, "关", PrintParamGroup.SHARPNESS, "off"),
    SHARPNESS_ON(20012, "开", PrintParamGroup.SHARPNESS, "on"),

    // ==================== 21xxx: 边距扩展 ====================
    MARGIN_EXPANSION_MINIMUM(21001,  "最小", PrintParamGroup.MARGIN_EXPANSION, "Minimum"),
    MARGIN_EXPANSION_SMALL(21002, "小", PrintParamGroup.MARGIN_EXPANSION, "Small"),
    MARGIN_EXPANSION_MEDIUM(21003, "标准", PrintParamGroup.MARGIN_EXPANSION, "Medium"),
    MARGIN_EXPANSION_LARGE(21004,  "大", PrintParamGroup.MARGIN_EXPANSION, "Large"),

    // ==================== 22xxx: 复印/扫描缩放比例 ====================
    MAG_CUSTOM(22001,"自定义缩放", PrintParamGroup.COPY_MAGNIFICATION, "custom"),
    MAG_FIXED(22002, "固定缩放", PrintParamGroup.COPY_MAGNIFICATION, "fixed"),
    MAG_AUTO(22003, "自动缩放", PrintParamGroup.COPY_MAGNIFICATION, "auto"),

    // ==================== 26xxx: 复印固定缩放比例(Standard Copy) ====================
    MAG_FIXED_HAGAKI_A4(26001, "Hagaki -> A4 (200%)", PrintParamGroup.COPY_FIXED_MAGNIFICATION, "1"),
    /**
     * For every fixed-ratio preset, the raw value is the decimal string of its item code. For
     * example, 26002 % 1000 = 2 matches "2", and 26014 gives "14". Changing the numbering
     * therefore changes the raw value that is sent.
     */
    MAG_FIXED_A5_A4(26002, "A5 -> A4 (141%)", PrintParamGroup.COPY_FIXED_MAGNIFICATION, "2"),
    MAG_FIXED_B5_A4(26003, "B5 -> A4 (115%)", PrintParamGroup.COPY_FIXED_MAGNIFICATION, "3"),
    MAG_FIXED_A4_B5(26004, "A4 -> B5 (86%)", PrintParamGroup.COPY_FIXED_MAGNIFICATION, "4"),
    MAG_FIXED_A4_A5(26005, "A4 -> A5 (70%)", PrintParamGroup.COPY_FIXED_MAGNIFICATION, "5"),
    MAG_FIXED_A4_HAGAKI(26006, "A4 -> Hagaki (47%)", PrintParamGroup.COPY_FIXED_MAGNIFICATION, "6"),
    MAG_FIXED_SAME_SIZE(26007, "Same size", PrintParamGroup.COPY_FIXED_MAGNIFICATION, "7"),
    MAG_FIXED_4X6_LETTER(26008, "4\"x6\" -> Letter (183%)", PrintParamGroup.COPY_FIXED_MAGNIFICATION, "8"),
    MAG_FIXED_5X7_LETTER(26009, "5\"x7\" -> Letter (156%)", PrintParamGroup.COPY_FIXED_MAGNIFICATION, "9"),
    MAG_FIXED_A4_LETTER(26010, "A4 -> Letter (94%)", PrintParamGroup.COPY_FIXED_MAGNIFICATION, "10"),
    MAG_FIXED_LETTER_11X17(26011, "Letter -> 11\"x17\" (129%)", PrintParamGroup.COPY_FIXED_MAGNIFICATION, "11"),
    MAG_FIXED_A4_A3(26012, "A4 -> A3 (141%)", PrintParamGroup.COPY_FIXED_MAGNIFICATION, "12"),
    MAG_FIXED_A5_A3(26013, "A5 -> A3 (200%)", PrintParamGroup.COPY_FIXED_MAGNIFICATION, "13"),
    MAG_FIXED_B5_B4(26014, "B5 -> B4 (141%)", PrintParamGroup.COPY_FIXED_MAGNIFICATION, "14"),

    // ==================== 23xxx: 复印/扫描浓度(Copy Density) ====================
    DENSITY_CUSTOM(23001, "自定义浓度", PrintParamGroup.COPY_DENSITY, "custom"),
    /**
     * Only two density modes are defined, so a density level itself has to be carried outside this
     * enum.
     */
    DENSITY_AUTO(23002, "自动浓度", PrintParamGroup.COPY_DENSITY, "auto"),

    // ==================== 24xxx: 扫描文件格式(Scan Document Format) ====================
    FORMAT_JPEG(24001, "JPEG", PrintParamGroup.DOCUMENT_FORMAT, "image/jpeg"),
    /**
     * The raw values for the format group are MIME type strings, which differ from the keyword
     * style used elsewhere.
     */
    FORMAT_PDF(24002, "PDF", PrintParamGroup.DOCUMENT_FORMAT, "application/pdf"),

    // ==================== 25xxx: 扫描文件源类型(Scan Source Type) ====================
    SOURCE_DOC_TEXT(25001, "文档", PrintParamGroup.DOCUMENT_SOURCE_TYPE, "document"),
    SOURCE_DOC_PHOTO(25002, "照片", PrintParamGroup.DOCUMENT_SOURCE_TYPE, "photo"),

    // ==================== 99xxx: 出纸盘 ====================
    BIN_AUTO(99000, "自动出纸盘", PrintParamGroup.CUSTOM, "auto"),
    /**
     * The output bins sit in the CUSTOM group next to CUSTOM_ITEM. BIN_AUTO uses 99000 (item code
     * 0), so isCustom is false for every bin and true only for 99999.
     */
    BIN_FACE_UP(99001, "正面朝上出纸", PrintParamGroup.CUSTOM, "face-up"),
    BIN_FACE_DOWN(99002, "正面朝下出纸", PrintParamGroup.CUSTOM, "face-down"),
    BIN_TOP(99003, "顶部出纸盘", PrintParamGroup.CUSTOM, "top"),
    BIN_SIDE(99004, "侧面出纸盘", PrintParamGroup.CUSTOM, "side"),
    BIN_BOTTOM(99005, "底部出纸盘", PrintParamGroup.CUSTOM, "bottom"),

    // ==================== 通用自定义 ====================
    CUSTOM_ITEM(99999, "扩展选项", PrintParamGroup.CUSTOM, null),
    /**
     * New constants go above this semicolon, and each code must stay inside its category's
     * thousand block, or getTypeCode and isCustom will misclassify it.
     */
    ;

    /**
     * This is the five-digit identifier that every lookup and derived code relies on. fromCode
     * uses it to resolve a constant, and getTypeCode and getItemCode split it.
     */
    private final int code;
    private final String defaultName;
    private final PrintParamGroup group;
    /**
     * In the constants shown, the raw value is null only for the 999 custom entries, so callers
     * must handle null before sending it anywhere.
     */
    @Nullable
    private final String defaultValue;

    /**
     * The constructor only stores its arguments, so uniqueness and range rules for codes rest
     * entirely on how the constants are declared.
     */
    PrintParamItemId(int code, String defaultName, PrintParamGroup group, @Nullable String defaultValue) {
        this.code = code;
        this.defaultName = defaultName;
        this.group = group;
        this.defaultValue = defaultValue;
    }

    /**
     * 获取选项ID
     */
    public int getCode() {
        return code;
    }

    /**
     * 获取选项类型码 (千位数)
     * 例如: 10001 -> 10, 13001 -> 13
     */
    public int getTypeCode() {
        // Integer division drops the item part. For example, 16035 / 1000 = 16 and 99999 / 1000 =
        // 99.
        return code / 1000;
    }

    /**
     * 获取选项内的编号 (后三位)
     * 例如: 10001 -> 1, 13001 -> 1
     */
    public int getItemCode() {
        // The remainder keeps the last three digits. For example, 26014 % 1000 = 14 and 99000 %
        // 1000 = 0.
        return code % 1000;
    }

    /**
     * 获取默认中文名称
     */
    public String getDefaultName() {
        return defaultName;
    }

    /**
     * 获取所属参数组
     */
    public PrintParamGroup getGroup() {
        return group;
    }

    /**
     * 获取默认底层值
     */
    @Nullable
    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * 根据code查找对应的枚举
     * @param code 数字编码
     * @return 匹配的枚举，未找到返回null
     */
    @Nullable
    public static PrintParamItemId fromCode(int code) {
        // This is a linear scan in declaration order, and values() builds a fresh array on every
        // call, so each lookup costs one pass over every constant; the first constant whose code
        // equals the argument is returned.
        for (PrintParamItemId item : values()) {
            if (item.code == code) {
                return item;
            }
        }
        // A code outside every declared constant, such as 0 or 12999, ends up here, so callers
        // must check for null.
        return null;
    }

    /**
     * 判断是否为自定义项 (后三位为999)
     */
    public boolean isCustom() {
        // This uses the same remainder as getItemCode. For example, 13999 and 99999 give 999 and
        // return true, while 99000 gives 0 and returns false.
        return code % 1000 == 999;
    }

    // ==================== 便捷匹配方法 ====================

    /**
     * 匹配打印机的 sides 值到枚举
     */
    @NonNull
    public static PrintParamItemId matchDuplex(@Nullable String sides) {
        // Null input is treated as single-sided, which is the same result as any string that
        // contains none of the tested words.
        if (sides == null) return DUPLEX_SIMPLEX;
        // Lowercasing with Locale.US keeps the ASCII comparisons stable on devices whose default
        // locale has special casing rules, such as a dotless i.
        String lower = sides.toLowerCase(Locale.US);
        // "short" must be tested first, because "two-sided-short-edge" also contains "two-sided"
        // and would otherwise be matched as long edge.
        if (lower.contains("short")) return DUPLEX_SHORT_EDGE;
        // "manual" is tested before "duplex", because "manual-duplex" contains both.
        if (lower.contains("manual")) return DUPLEX_MANUAL;
        // With this check, "two-sided-long-edge" resolves to long edge, while "one-sided" contains
        // none of the three words and falls through to single-sided.
        if (lower.contains("long") || lower.contains("two-sided") || lower.contains("duplex")) return DUPLEX_LONG_EDGE;
        return DUPLEX_SIMPLEX;
    }

    /**
     * 匹配打印机的纸张尺寸字符串到枚举
     */
    @NonNull
    public static PrintParamItemId matchPaper(@Nullable String paper) {
        // Null maps to the custom size rather than a concrete default, which differs from the
        // other matchers.
        if (paper == null) return PAPER_CUSTOM;
        String lower = paper.toLowerCase(Locale.US);
        // The ISO sizes are tested before the looser words. "iso_a4_210x297mm" contains "a4" and
        // stops at the first test, and "iso_b5_176x250mm" passes the a4, a3 and a5 tests before
        // matching "b5".
        if (lower.contains("a4")) return PAPER_A4;
        if (lower.contains("a3")) return PAPER_A3;
        if (lower.contains("a5")) return PAPER_A5;
        if (lower.contains("b5")) return PAPER_B5;
        if (lower.contains("letter")) return PAPER_LETTER;
        if (lower.contains("legal")) return PAPER_LEGAL;
        // Each photo size accepts several spellings. For example, "na_index-4x6_4x6in" hits "4x6",
        // while a millimetre form containing "100x150" reaches the same constant.
        if (lower.contains("4x6") || lower.contains("100x150") || lower.contains("4_6")) return PAPER_PHOTO_4X6;
        if (lower.contains("5x7") || lower.contains("130x180") || lower.contains("5_7")) return PAPER_PHOTO_5X7;
        if (lower.contains("photo-l") || lower.contains("3.5x5") || lower.contains("89x127")) return PAPER_PHOTO_L;
        if (lower.contains("number-10") || lower.contains("no10") || lower.contains("no-10")) return PAPER_ENVELOPE_NO10;
        // The two-letter "dl" test comes last so that it is tried only after every longer pattern
        // has failed; "iso_dl_110x220mm" matches here.
        if (lower.contains("dl")) return PAPER_ENVELOPE_DL;
        return PAPER_CUSTOM;
    }

    /**
     * 匹配打印机的边框设置到枚举
     */
    @NonNull
    public static PrintParamItemId matchBorder(@Nullable String border) {
        // Null and every string without the borderless tokens both resolve to bordered.
        if (border == null) return BORDER_BORDERED;
        String lower = border.toLowerCase(Locale.US);
        // The Chinese token is unaffected by toLowerCase, so it is matched exactly as written.
        if (lower.contains("borderless") || lower.contains("无边")) return BORDER_BORDERLESS;
        return BORDER_BORDERED;
    }

    /**
     * 匹配颜色模式
     */
    @NonNull
    public static PrintParamItemId matchColor(@Nullable String mode) {
        // Null defaults to colour, and any text that lacks the monochrome tokens also resolves to
        // colour.
        if (mode == null) return COLOR_COLOR;
        String lower = mode.toLowerCase(Locale.US);
        // "monochrome" contains "mono" and resolves to COLOR_MONO; the Chinese tokens pass through
        // lowercasing unchanged.
        if (lower.contains("mono") || lower.contains("gray") || lower.contains("black") || lower.contains("黑白") || lower.contains("单色")) return COLOR_MONO;
        return COLOR_COLOR;
    }

    /**
     * 匹配送纸盒
     */
    @NonNull
    public static PrintParamItemId matchSource(@Nullable String source) {
        // Null selects automatic feed, and input containing "auto" gets the same result from the
        // next test.
        if (source == null) return SOURCE_AUTO;
        String lower = source.toLowerCase(Locale.US);
        if (lower.contains("auto")) return SOURCE_AUTO;
        if (lower.contains("main")) return SOURCE_MAIN;
        if (lower.contains("manual")) return SOURCE_MANUAL;
        if (lower.contains("alternate")) return SOURCE_ALTERNATE;
        if (lower.contains("top")) return SOURCE_TOP;
        if (lower.contains("bottom")) return SOURCE_BOTTOM;
        // Both spellings are accepted, so "by-pass-tray" reaches SOURCE_BYPASS because the earlier
        // tokens "top" and "bottom" do not occur in it.
        if (lower.contains("bypass") || lower.contains("by-pass")) return SOURCE_BYPASS;
        if (lower.contains("tray-1") || lower.contains("tray1")) return SOURCE_TRAY1;
        if (lower.contains("tray-2") || lower.contains("tray2")) return SOURCE_TRAY2;
        if (lower.contains("tray-3") || lower.contains("tray3")) return SOURCE_TRAY3;
        // Any tray string without a tested token, including the numbered tray forms beyond 3,
        // returns the custom tray constant.
        return SOURCE_CUSTOM;
    }

    /**
     * 匹配纸张介质
     */
    @NonNull
    public static PrintParamItemId matchMediaType(@Nullable String media) {
        // Null defaults to automatic media selection rather than the custom fallback.
        if (media == null) return MEDIA_AUTO;
        String lower = media.toLowerCase(Locale.US);
        // "lightweight" is tested first because "stationery-lightweight" also contains
        // "stationery" and would otherwise resolve to plain paper.
        if (lower.contains("lightweight")) return MEDIA_LIGHT_WEIGHT;
        if (lower.contains("glossy") && lower.contains("hp")) return MEDIA_PHOTO_GLOSSY_HP;
        // "photographic-glossy" stops here; the vendor-specific glossy case just above takes
        // priority only when its extra token is also present.
        if (lower.contains("glossy")) return MEDIA_PHOTO_GLOSSY;
        if (lower.contains("matte") && lower.contains("hp")) return MEDIA_PHOTO_MATTE_HP;
        if (lower.contains("matte")) return MEDIA_PHOTO_MATTE;
        // "photographic-semi-gloss" reaches this test because "semi-gloss" does not contain
        // "glossy", but it must still come before the generic "photo" test below.
        if (lower.contains("semi-gloss")) return MEDIA_PHOTO_SEMI_GLOSS;
        if (lower.contains("photo")) return MEDIA_PHOTO;
        if (lower.contains("envelope")) return MEDIA_ENVELOPE;
        if (lower.contains("cardstock")) return MEDIA_CARDSTOCK;
        if (lower.contains("label")) return MEDIA_LABELS;
        if (lower.contains("transparency")) return MEDIA_TRANSPARENCY;
        // "letterhead" and "coated" are tested before "stationery" because their raw values
        // "stationery-letterhead" and "stationery-coated" contain it.
        if (lower.contains("letterhead")) return MEDIA_STATIONERY_LETTERHEAD;
        if (lower.contains("coated")) return MEDIA_STATIONERY_COATED;
        // Either the raw token "stationery" or the word "plain" selects plain paper.
        if (lower.contains("stationery") || lower.contains("plain")) return MEDIA_PLAIN;
        if (lower.contains("auto")) return MEDIA_AUTO;
        // This is the fallback for media strings that contain none of the tested words.
        return MEDIA_CUSTOM;
    }

    /**
     * 匹配出纸盘
     */
    @NonNull
    public static PrintParamItemId matchOutputBin(@Nullable String output) {
        // Only null yields BIN_AUTO, because no later test looks for "auto".
        if (output == null) return BIN_AUTO;
        String lower = output.toLowerCase(Locale.US);
        if (lower.contains("face-up")) return BIN_FACE_UP;
        if (lower.contains("face-down")) return BIN_FACE_DOWN;
        // "face-up" and "face-down" are tested first so that their more specific forms win over
        // the location words.
        if (lower.contains("top")) return BIN_TOP;
        if (lower.contains("side")) return BIN_SIDE;
        if (lower.contains("bottom")) return BIN_BOTTOM;
        // Unrecognised bins return the generic CUSTOM_ITEM (99999) rather than a bin constant.
        return CUSTOM_ITEM;
    }

    /**
     * 匹配缩放/适应模式
     */
    @NonNull
    public static PrintParamItemId matchScaling(@Nullable String scaling) {
        // Null and all unmatched strings both give SCALING_AUTO.
        if (scaling == null) return SCALING_AUTO;
        String lower = scaling.toLowerCase(Locale.US);
        // "auto-fit" is tested before "fit" because it contains "fit" and would otherwise resolve
        // to SCALING_FIT.
        if (lower.contains("auto-fit")) return SCALING_AUTO_FIT;
        if (lower.contains("fit")) return SCALING_FIT;
        if (lower.contains("fill")) return SCALING_FILL;
        // Either "none" or "actual" selects actual size.
        if (lower.contains("none") || lower.contains("actual")) return SCALING_NONE;
        return SCALING_AUTO;
    }

    /**
     * 是否为彩色
     */
    public boolean isColor() {
        // The check is identity only, so COLOR_AUTO is neither colour nor mono under these two
        // predicates.
        return this == COLOR_COLOR;
    }

    /**
     * 是否为黑色
     */
    public boolean isMono() {
        return this == COLOR_MONO;
    }

    /**
     * 是否为双面
     */
    public boolean isDuplex() {
        // Only the two automatic two-sided modes count here; the three manual modes are reported
        // by isManualDuplex instead.
        return this == DUPLEX_LONG_EDGE || this == DUPLEX_SHORT_EDGE;
    }

    /**
     * 是否为手动双面
     */
    public boolean isManualDuplex() {
        return this == DUPLEX_MANUAL || this == DUPLEX_ODD || this == DUPLEX_EVEN;
    }

    /**
     * 是否为手动双面（自动）
     */
    public boolean isAutoManualDuplex() {
        // DUPLEX_MANUAL is the only constant accepted here, which separates it from the odd and
        // even passes that isManualDuplex also accepts.
        return this == DUPLEX_MANUAL;
    }

    /**
     * 是否为无边框
     */
    public boolean isBorderless() {
        // Like isBordered below, this compares identity against a single border constant, so
        // constants from other groups return false from both.
        return this == BORDER_BORDERLESS;
    }

    /**
     * 是否为有边框
     */
    public boolean isBordered() {
        return this == BORDER_BORDERED;
    }
}
