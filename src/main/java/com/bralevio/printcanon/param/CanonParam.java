/*
 * Maps each supported printer setting between the shared PrintParamGroup/PrintParamItemId model
 * and the numeric CLSS ID the printer uses, and carries a display label for each. Each constant
 * holds its group, standard item ID, CLSS ID and label. A static block runs after every constant
 * exists and builds three lookup tables. One maps "GROUP_clssId", one maps "GROUP_standardName",
 * and one maps each group to its constants in declaration order. The static factory methods only
 * read these tables, and toParamItem turns a constant back into a PrintParamItem whose value is
 * the CLSS ID as a string.
 */
package com.bralevio.printcanon.param;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.domain.model.PrintParamGroup;
import com.bralevio.printsupport.domain.model.PrintParamItem;
import com.bralevio.printsupport.domain.model.PrintParamItemId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 佳能打印参数枚举类
 * 管理所有佳能参数的CLSS ID映射
 */
public enum CanonParam {

    // ==================== PAGESIZE 参数组 ====================
    PSIZE_1_LETTER(PrintParamGroup.PAPER, PrintParamItemId.PAPER_LETTER, 1, "Letter 8.5\"x11\" 22x28cm"),
    PSIZE_2_LEGAL(PrintParamGroup.PAPER, PrintParamItemId.PAPER_LEGAL, 2, "Legal 8.5\"x14\" 22x36cm"),
    PSIZE_3_A5(PrintParamGroup.PAPER, PrintParamItemId.PAPER_A5, 3, "A5"),
    PSIZE_4_A4(PrintParamGroup.PAPER, PrintParamItemId.PAPER_A4, 4, "A4"),
    PSIZE_5_A3(PrintParamGroup.PAPER, PrintParamItemId.PAPER_A3, 5, "A3"),
    PSIZE_6_A3_PLUS_13X19_33X48CM(PrintParamGroup.PAPER, PrintParamItemId.PAPER_A3_PLUS_13X19_33X48CM, 6, "A3+ 13\"x19\" 33x48cm"),
    PSIZE_7_B5(PrintParamGroup.PAPER, PrintParamItemId.PAPER_B5, 7, "B5"),
    PSIZE_8_B4(PrintParamGroup.PAPER, PrintParamItemId.PAPER_B4, 8, "B4"),
    PSIZE_9_PHOTO_4X6(PrintParamGroup.PAPER, PrintParamItemId.PAPER_PHOTO_4X6, 9, "4x6 10x15cm"),
    PSIZE_10_PHOTO_5X7(PrintParamGroup.PAPER, PrintParamItemId.PAPER_PHOTO_5X7, 10, "5x7 13x18cm"),
    PSIZE_11_8X10_20X25CM(PrintParamGroup.PAPER, PrintParamItemId.PAPER_8X10_20X25CM, 11, "8x10 20x25cm"),
    PSIZE_12_10X12_25X30CM(PrintParamGroup.PAPER, PrintParamItemId.PAPER_10X12_25X30CM, 12, "10x12 25x30cm"),
    PSIZE_13_14X17_36X43CM(PrintParamGroup.PAPER, PrintParamItemId.PAPER_14X17_36X43CM, 13, "14x17 36x43cm"),
    PSIZE_14_PHOTO_L(PrintParamGroup.PAPER, PrintParamItemId.PAPER_PHOTO_L, 14, "L 89x127mm"),
    PSIZE_15_2L_127X178MM(PrintParamGroup.PAPER, PrintParamItemId.PAPER_2L_127X178MM, 15, "2L 127x178mm"),
    PSIZE_16_HAGAKI_100X148MM(PrintParamGroup.PAPER, PrintParamItemId.PAPER_HAGAKI_100X148MM, 16, "Hagaki 100x148mm"),
    PSIZE_17_CREDIT_CARD_2_13X3_39_54X86MM(PrintParamGroup.PAPER, PrintParamItemId.PAPER_CREDIT_CARD_2_13X3_39_54X86MM, 17, "Credit Card 2.13\"x3.39\" 54x86mm"),
    PSIZE_18_CARD_2_17X3_58_55X91MM(PrintParamGroup.PAPER, PrintParamItemId.PAPER_CARD_2_17X3_58_55X91MM, 18, "Card 2.17\"x3.58\" 55x91mm"),
    PSIZE_19_WIDE_4X7_1_101_6X180_6MM(PrintParamGroup.PAPER, PrintParamItemId.PAPER_WIDE_4X7_1_101_6X180_6MM, 19, "Wide 4\"x7.1\" 101.6x180.6mm"),
    PSIZE_22_EXECUTIVE_7_25X10_5_184_2X266_7MM(PrintParamGroup.PAPER, PrintParamItemId.PAPER_EXECUTIVE_7_25X10_5_184_2X266_7MM, 22, "Executive 7.25\"x10.5\" 184.2x266.7mm"),
    PSIZE_23_A6(PrintParamGroup.PAPER, PrintParamItemId.PAPER_A6, 23, "A6"),
    PSIZE_24_OFICIO_8_5X12_5_215_9X317_5MM(PrintParamGroup.PAPER, PrintParamItemId.PAPER_OFICIO_8_5X12_5_215_9X317_5MM, 24, "Oficio 8.5\"x12.5\" 215.9x317.5mm"),
    PSIZE_25_ENVELOPE_NO10(PrintParamGroup.PAPER,   PrintParamItemId.PAPER_B_OFICIO, 25, "B-Oficio 8.5\"x14\" 216.0x355.0mm"),
    PSIZE_26_ENVELOPE_DL(PrintParamGroup.PAPER,     PrintParamItemId.PAPER_M_OFICIO, 26, "M-Oficio 8.50\"x13.43\" 216.0x341.0mm"),
    PSIZE_27_FOOLSCAP_F4_OFICIO2(PrintParamGroup.PAPER,PrintParamItemId.PAPER_FOOLSCAP_F4_OFICIO2, 27, "Foolscap/F4/Oficio2"),
    PSIZE_28_LEGAL_INDIA_8_46X13_58_215X345MM(PrintParamGroup.PAPER, PrintParamItemId.PAPER_LEGAL_INDIA_8_46X13_58_215X345MM, 28, "Legal (India) 8.46\"x13.58\" 215x345mm"),
    PSIZE_29_SQUARE_5X5_13X13CM(PrintParamGroup.PAPER, PrintParamItemId.PAPER_SQUARE_5X5_13X13CM, 29, "Square 5\"x5\" 13x13cm"),
    /**
     * CLSS ID 82 is declared between 29 and 31. Later sizes such as A2 (34) before A2+ (33) are
     * out of numeric order too. getParamsByGroup returns declaration order, so any ordering a
     * caller shows follows this list, not clssId.
     */
    PSIZE_82_SQUARE_3_5X3_5_9X9CM(PrintParamGroup.PAPER, PrintParamItemId.PAPER_SQUARE_3_5X3_5_9X9CM, 82, "Square 3.5\"x3.5\" 9x9cm"),
    PSIZE_31_A0(PrintParamGroup.PAPER, PrintParamItemId.PAPER_A0, 31, "A0"),
    PSIZE_32_A1(PrintParamGroup.PAPER, PrintParamItemId.PAPER_A1, 32, "A1"),
    PSIZE_34_A2(PrintParamGroup.PAPER, PrintParamItemId.PAPER_A2, 34, "A2"),
    PSIZE_33_A2_PLUS(PrintParamGroup.PAPER, PrintParamItemId.PAPER_A2_PLUS, 33, "A2+"),

    PSIZE_35_ISO_B0(PrintParamGroup.PAPER, PrintParamItemId.PAPER_ISO_B0, 35, "ISO B0"),
    PSIZE_36_ISO_B1(PrintParamGroup.PAPER, PrintParamItemId.PAPER_ISO_B1, 36, "ISO B1"),
    PSIZE_37_ISO_B2(PrintParamGroup.PAPER, PrintParamItemId.PAPER_ISO_B2, 37, "ISO B2"),
    PSIZE_38_ISO_B3(PrintParamGroup.PAPER, PrintParamItemId.PAPER_ISO_B3, 38, "ISO B3"),
    PSIZE_39_ISO_B4(PrintParamGroup.PAPER, PrintParamItemId.PAPER_ISO_B4, 39, "ISO B4"),
    PSIZE_40_B0(PrintParamGroup.PAPER,  PrintParamItemId.PAPER_B0, 40, "B0"),
    PSIZE_41_B1(PrintParamGroup.PAPER,  PrintParamItemId.PAPER_B1, 41, "B1"),
    PSIZE_42_B2(PrintParamGroup.PAPER,  PrintParamItemId.PAPER_B2, 42, "B2"),
    PSIZE_43_B3(PrintParamGroup.PAPER,  PrintParamItemId.PAPER_B3, 43, "B3"),
    PSIZE_44_34X44_ANSI_E(PrintParamGroup.PAPER, PrintParamItemId.PAPER_34X44_ANSI_E, 44, "34\"x44\" (ANSI E)"),
    PSIZE_45_28X40_ANSI_F(PrintParamGroup.PAPER, PrintParamItemId.PAPER_28X40_ANSI_F, 45, "28\"x40\" (ANSI F)"),
    PSIZE_46_22X34_ANSI_D(PrintParamGroup.PAPER, PrintParamItemId.PAPER_22X34_ANSI_D, 46, "22\"x34\" (ANSI D)"),
    PSIZE_47_17X22_ANSI_C(PrintParamGroup.PAPER, PrintParamItemId.PAPER_17X22_ANSI_C, 47, "17\"x22\" (ANSI C)"),
    PSIZE_49_11X17_LEDGER(PrintParamGroup.PAPER ,PrintParamItemId.PAPER_11X17_LEDGER, 49, "11\"x17\" (Ledger)"),
    PSIZE_48_13X19_SUPER_B(PrintParamGroup.PAPER, PrintParamItemId.PAPER_13X19_SUPER_B, 48, "13\"x19\" (Super B)"),

    PSIZE_50_36X48_ARCH_E(PrintParamGroup.PAPER, PrintParamItemId.PAPER_36X48_ARCH_E, 50, "36\"x48\" (ARCH E)"),
    PSIZE_51_30X42_ARCH_E1(PrintParamGroup.PAPER, PrintParamItemId.PAPER_30X42_ARCH_E1, 51, "30\"x42\" (ARCH E1)"),
    PSIZE_52_26X38_ARCH_E2(PrintParamGroup.PAPER, PrintParamItemId.PAPER_26X38_ARCH_E2, 52, "26\"x38\" (ARCH E2)"),
    PSIZE_53_27X39_ARCH_E3(PrintParamGroup.PAPER, PrintParamItemId.PAPER_27X39_ARCH_E3, 53, "27\"x39\" (ARCH E3)"),
    PSIZE_54_24X36_ARCH_D(PrintParamGroup.PAPER, PrintParamItemId.PAPER_24X36_ARCH_D, 54, "24\"x36\" (ARCH D)"),
    PSIZE_55_18X24_ARCH_C(PrintParamGroup.PAPER, PrintParamItemId.PAPER_18X24_ARCH_C, 55, "18\"x24\" (ARCH C)"),
    PSIZE_56_12X18_ARCH_B(PrintParamGroup.PAPER, PrintParamItemId.PAPER_12X18_ARCH_B, 56, "12\"x18\" (ARCH B)"),
    PSIZE_57_9X12_ARCH_A(PrintParamGroup.PAPER, PrintParamItemId.PAPER_9X12_ARCH_A, 57, "9\"x12\" (ARCH A)"),

    PSIZE_58_DIN_C0(PrintParamGroup.PAPER,     PrintParamItemId.PAPER_DIN_C0, 58, "DIN C0"),
    PSIZE_59_DIN_C1(PrintParamGroup.PAPER,     PrintParamItemId.PAPER_DIN_C1, 59, "DIN C1"),
    PSIZE_60_DIN_C2(PrintParamGroup.PAPER,     PrintParamItemId.PAPER_DIN_C2, 60, "DIN C2"),
    PSIZE_61_DIN_C3(PrintParamGroup.PAPER,     PrintParamItemId.PAPER_DIN_C3, 61, "DIN C3"),
    PSIZE_62_DIN_C4(PrintParamGroup.PAPER,     PrintParamItemId.PAPER_DIN_C4, 62, "DIN C4"),

    PSIZE_63_20X24(PrintParamGroup.PAPER, PrintParamItemId.PAPER_20X24, 63, "20\"x24\""),
    PSIZE_64_18X22(PrintParamGroup.PAPER, PrintParamItemId.PAPER_18X22, 64, "18\"x22\""),
    PSIZE_65_14X17(PrintParamGroup.PAPER, PrintParamItemId.PAPER_14X17, 65, "14\"x17\""),
    PSIZE_66_12X16(PrintParamGroup.PAPER, PrintParamItemId.PAPER_12X16, 66, "12\"x16\""),
    PSIZE_67_10X15(PrintParamGroup.PAPER, PrintParamItemId.PAPER_10X15, 67, "10\"x15\""),

    PSIZE_68_US_PHOTO_16X20(PrintParamGroup.PAPER,  PrintParamItemId.PAPER_US_PHOTO_16X20, 68, "US Photo 16\"x20\""),
    PSIZE_75_POSTER_20X30(PrintParamGroup.PAPER,    PrintParamItemId.PAPER_POSTER_20X30, 75, "Poster 20\"x30\""),
    PSIZE_74_POSTER_30X40(PrintParamGroup.PAPER,    PrintParamItemId.PAPER_POSTER_30X40, 74, "Poster 30\"x40\""),
    PSIZE_73_POSTER_42X60(PrintParamGroup.PAPER,    PrintParamItemId.PAPER_POSTER_42X60, 73, "Poster 42\"x60\""),
    PSIZE_72_POSTER_44X62(PrintParamGroup.PAPER,    PrintParamItemId.PAPER_POSTER_44X62, 72, "Poster 44\"x62\""),
    PSIZE_71_POSTER_50X70(PrintParamGroup.PAPER,    PrintParamItemId.PAPER_POSTER_50X70, 71, "Poster 50\"x70\""),
    PSIZE_70_POSTER_54X76(PrintParamGroup.PAPER,    PrintParamItemId.PAPER_POSTER_54X76, 70, "Poster 54\"x76\""),
    PSIZE_69_POSTER_60X84(PrintParamGroup.PAPER,    PrintParamItemId.PAPER_POSTER_60X84, 69, "Poster 60\"x84\""),
    PSIZE_77_13X22(PrintParamGroup.PAPER,   PrintParamItemId.PAPER_13X22, 77, "13\"x22\""),
    PSIZE_76_POSTER_300X900MM(PrintParamGroup.PAPER, PrintParamItemId.PAPER_POSTER_300X900MM, 76, "Poster 300x900mm"),

    PSIZE_78_7X10_18X25CM(PrintParamGroup.PAPER,PrintParamItemId.PAPER_7X10_18X25CM,78, "7\"x10\" 18x25cm"),
    PSIZE_80_SQUARE_12X12_30X30CM(PrintParamGroup.PAPER, PrintParamItemId.PAPER_SQUARE_12X12_30X30CM, 80,"Square 12\"x12\" 30x30cm"),
    PSIZE_79_SQUARE_4X4_10X10CM(PrintParamGroup.PAPER, PrintParamItemId.PAPER_SQUARE_4X4_10X10CM, 79, "Square 4\"x4\" 10x10cm"),

    PSIZE_84_B6(PrintParamGroup.PAPER, PrintParamItemId.PAPER_B6, 84, "B6"),
    PSIZE_85_B6_HALF(PrintParamGroup.PAPER, PrintParamItemId.PAPER_B6_HALF, 85, "B6 Half"),

    // ==================== MEDIATYPE 参数组 ====================
    MEDIA_1_PLAIN(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_PLAIN, 1, "Plain Paper"),
    /**
     * Shares PrintParamItemId.MEDIA_PHOTO_PAPER_PLUS_GLOSSY with MEDIA_7. fromClssId tells the two
     * apart by 2 and 7, but the standard-ID index keeps only the later MEDIA_7.
     */
    MEDIA_2_PHOTO_PAPER_PLUS_GLOSSY(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_PHOTO_PAPER_PLUS_GLOSSY, 2, "Photo Paper Plus Glossy II"),
    MEDIA_3_PHOTO_PAPER_PRO_II(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_PHOTO_PAPER_PRO_II, 3, "Photo Paper Pro II"),
    /**
     * MEDIA_4 and MEDIA_5 both map to MEDIA_PHOTO_PAPER_PRO_PLATINUM. fromStandardId for that ID
     * returns MEDIA_5, because the static block overwrites the earlier entry with the later one.
     */
    MEDIA_4_PHOTO_PAPER_PRO_PLATINUM(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_PHOTO_PAPER_PRO_PLATINUM, 4, "Photo Paper Pro Platinum N"),
    MEDIA_5_PHOTO_PAPER_PRO_PLATINUM(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_PHOTO_PAPER_PRO_PLATINUM, 5, "Photo Paper Pro Platinum"),
    MEDIA_6_PHOTO_PAPER_PRO(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_PHOTO_PAPER_PRO, 6, "Photo Paper Pro"),
    MEDIA_7_PHOTO_PAPER_PLUS_GLOSSY(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_PHOTO_PAPER_PLUS_GLOSSY, 7, "Photo Paper Plus Glossy"),
    MEDIA_8_PHOTO_PAPER_PRO_LUSTER(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_PHOTO_PAPER_PRO_LUSTER, 8, "Photo Paper Pro Luster"),
    MEDIA_9_PHOTO_SEMI_GLOSS(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_PHOTO_SEMI_GLOSS, 9, "Photo Paper Plus Semi-gloss"),
    MEDIA_10_PHOTO_GLOSSY(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_PHOTO_GLOSSY, 10, "Glossy Photo Paper"),
    MEDIA_11_PHOTO_MATTE(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_PHOTO_MATTE, 11, "Matte Photo Paper"),
    MEDIA_12_PHOTO(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_PHOTO, 12, "Photo Paper"),
    MEDIA_13_INK_JET_HAGAKI(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_INK_JET_HAGAKI, 13, "Ink Jet Hagaki"),
    MEDIA_14_HAGAKI(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_HAGAKI, 14, "Hagaki"),
    MEDIA_15_HIGH_RESOLUTION_PAPER(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_HIGH_RESOLUTION_PAPER, 15, "High Resolution Paper"),
    MEDIA_16_OTHER_PHOTO_PAPER(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_OTHER_PHOTO_PAPER, 16, "Other Photo Paper"),
    MEDIA_18_LABELS(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_LABELS, 18, "Label Paper"),
    MEDIA_25_GREETING_CARDS(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_GREETING_CARDS, 25, "Greeting Cards"),
    MEDIA_26_CARDSTOCK(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_CARDSTOCK, 26, "Card stock"),
    MEDIA_39_HAGAKI_K(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_HAGAKI_K, 39, "Hagaki K"),
    /**
     * Shares MEDIA_OTHER_HIGH_QUALITY_PAPER with MEDIA_40 below, so a standard-ID lookup for it
     * yields MEDIA_40, not this constant.
     */
    MEDIA_38_OTHER_HIGH_QUALITY_PAPER(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_OTHER_HIGH_QUALITY_PAPER, 38, "Other High Quality Paper"),
    // Additional media types
    MEDIA_29_PHOTO_PAPER_PRO_CRYSTAL(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_PHOTO_PAPER_PRO_CRYSTAL, 29, "Photo Paper Pro Crystal Grade"),
    MEDIA_36_DARK_FABRIC_IRON_ON(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_DARK_FABRIC_IRON_ON, 36, "Dark Fabric Iron-on Transfers"),
    MEDIA_35_LIGHT_FABRIC_IRON_ON(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_LIGHT_FABRIC_IRON_ON, 35, "Light Fabric Iron-on Transfers"),
    MEDIA_40_OTHER_HIGH_QUALITY_PAPER(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_OTHER_HIGH_QUALITY_PAPER, 40, "Other High Quality Paper"),
    MEDIA_41_PAPERBOARD(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_PAPERBOARD, 41, "Paperboard"),
    MEDIA_44_GLOSSY_LABEL(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_GLOSSY_LABEL, 44, "Glossy Label"),
    MEDIA_42_THIN_PAPER(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_THIN_PAPER, 42, "Thin Paper"),
    MEDIA_43_THICK_PAPER(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_THICK_PAPER, 43, "Thick Paper"),
    MEDIA_45_T_SHIRT_TRANSFERS(PrintParamGroup.MEDIA_TYPE, PrintParamItemId.MEDIA_T_SHIRT_TRANSFERS, 45, "T-Shirt Transfers"),

    // ==================== DUPLEX 参数组 ====================
    DUPLEX_SIMPLEX(PrintParamGroup.DUPLEX, PrintParamItemId.DUPLEX_SIMPLEX, 1, "Simplex"),
    /**
     * The DUPLEX CLSS IDs are 1, 3 and 4 with no 2, so fromClssId(DUPLEX, 2) returns null.
     */
    DUPLEX_LONG_EDGE(PrintParamGroup.DUPLEX, PrintParamItemId.DUPLEX_LONG_EDGE, 3, "2-sided (Long Edge)"),
    DUPLEX_SHORT_EDGE(PrintParamGroup.DUPLEX, PrintParamItemId.DUPLEX_SHORT_EDGE, 4, "2-sided (Short Edge)"),

    // ==================== COLOR 参数组 ====================
    COLOR_COLOR(PrintParamGroup.COLOR, PrintParamItemId.COLOR_COLOR, 1, "Color"),
    COLOR_MONO(PrintParamGroup.COLOR, PrintParamItemId.COLOR_MONO, 2, "Monochrome"),

    // ==================== BORDER 参数组 ====================
    BORDER_BORDERED(PrintParamGroup.BORDER, PrintParamItemId.BORDER_BORDERED, 1, "Bordered"),
    BORDER_BORDERLESS(PrintParamGroup.BORDER, PrintParamItemId.BORDER_BORDERLESS, 2, "Borderless"),

    // ==================== QUALITY 参数组 ====================
    QUALITY_DRAFT(PrintParamGroup.QUALITY, PrintParamItemId.QUALITY_DRAFT, 1, "Draft"),
    QUALITY_NORMAL(PrintParamGroup.QUALITY, PrintParamItemId.QUALITY_NORMAL, 2, "Standard"),
    QUALITY_HIGH(PrintParamGroup.QUALITY, PrintParamItemId.QUALITY_HIGH, 3, "High"),
    QUALITY_ECONOMY(PrintParamGroup.QUALITY, PrintParamItemId.QUALITY_ECONOMY, 4, "Economy"),

    // ==================== MediaSource 参数组 ====================
    SOURCE_TOP_FEED(PrintParamGroup.MEDIA_SOURCE, PrintParamItemId.SOURCE_TOP, 2, "Top Feed"),
    SOURCE_CUT_SHEET(PrintParamGroup.MEDIA_SOURCE, PrintParamItemId.SOURCE_CUT_SHEET, 37, "Cut Sheet"),
    SOURCE_ROLL1(PrintParamGroup.MEDIA_SOURCE, PrintParamItemId.SOURCE_ROLL1, 39, "Roll 1"),
    SOURCE_ROLL2(PrintParamGroup.MEDIA_SOURCE, PrintParamItemId.SOURCE_ROLL2, 40, "Roll 2"),

    // ==================== MarginExpansion 参数组 ====================
    MARGIN_MINIMUM(PrintParamGroup.MARGIN_EXPANSION, PrintParamItemId.MARGIN_EXPANSION_MINIMUM, 1, "Minimum"),
    MARGIN_SMALL(PrintParamGroup.MARGIN_EXPANSION, PrintParamItemId.MARGIN_EXPANSION_SMALL, 2, "Small"),
    MARGIN_MEDIUM(PrintParamGroup.MARGIN_EXPANSION, PrintParamItemId.MARGIN_EXPANSION_MEDIUM, 3, "Medium"),
    MARGIN_LARGE(PrintParamGroup.MARGIN_EXPANSION, PrintParamItemId.MARGIN_EXPANSION_LARGE, 4, "Large"),

    // ==================== IMAGECORRECTION 参数组 ====================
    CORRECTION_OFF(PrintParamGroup.IMAGE_CORRECTION, PrintParamItemId.CORRECTION_OFF, 1, "Off"),
    CORRECTION_ON(PrintParamGroup.IMAGE_CORRECTION, PrintParamItemId.CORRECTION_ON, 2, "On"),

    /**
     * Small IDs such as 1 and 2 repeat in many groups. The index keys include the group name, so
     * "IMAGE_CORRECTION_1" and "SHARPNESS_1" stay distinct.
     */
    SHARPNESS_OFF(PrintParamGroup.SHARPNESS, PrintParamItemId.SHARPNESS_OFF, 1, "Off"),
    SHARPNESS_ON(PrintParamGroup.SHARPNESS, PrintParamItemId.SHARPNESS_ON, 2, "On"),

    SCALING_OFF(PrintParamGroup.SCALING, PrintParamItemId.SCALING_OFF, 1, "Off"),
    SCALING_ON(PrintParamGroup.SCALING, PrintParamItemId.SCALING_ON, 2, "On"),
    SCALING_FIT_ROLL(PrintParamGroup.SCALING, PrintParamItemId.SCALING_FIT_ROLL, 3, "Fit to Roll Paper Width"),
    SCALING_MATCH_PAGE(PrintParamGroup.SCALING, PrintParamItemId.SCALING_MATCH_PAGE, 4, "Match Page Size"),

    // ==================== COPY相关参数组 ====================
    DENSITY_CUSTOM(PrintParamGroup.COPY_DENSITY, PrintParamItemId.DENSITY_CUSTOM, 1, "Custom"),
    DENSITY_AUTO(PrintParamGroup.COPY_DENSITY, PrintParamItemId.DENSITY_AUTO, 2, "Auto"),

    MAG_CUSTOM(PrintParamGroup.COPY_MAGNIFICATION, PrintParamItemId.MAG_CUSTOM, 1, "Custom"),
    MAG_FIXED(PrintParamGroup.COPY_MAGNIFICATION, PrintParamItemId.MAG_FIXED, 2, "Fixed Zoom"),
    MAG_AUTO(PrintParamGroup.COPY_MAGNIFICATION, PrintParamItemId.MAG_AUTO, 3, "Auto"),

    /**
     * The percentages in these labels are display text only. Nothing here computes a ratio, and
     * the CLSS IDs run 1 to 14 in declaration order.
     */
    MAG_FIXED_HAGAKI_A4(PrintParamGroup.COPY_FIXED_MAGNIFICATION, PrintParamItemId.MAG_FIXED_HAGAKI_A4, 1, "Hagaki -> A4 (200%)"),
    MAG_FIXED_A5_A4(PrintParamGroup.COPY_FIXED_MAGNIFICATION, PrintParamItemId.MAG_FIXED_A5_A4, 2, "A5 -> A4 (141%)"),
    MAG_FIXED_B5_A4(PrintParamGroup.COPY_FIXED_MAGNIFICATION, PrintParamItemId.MAG_FIXED_B5_A4, 3, "B5 -> A4 (115%)"),
    MAG_FIXED_A4_B5(PrintParamGroup.COPY_FIXED_MAGNIFICATION, PrintParamItemId.MAG_FIXED_A4_B5, 4, "A4 -> B5 (86%)"),
    MAG_FIXED_A4_A5(PrintParamGroup.COPY_FIXED_MAGNIFICATION, PrintParamItemId.MAG_FIXED_A4_A5, 5, "A4 -> A5 (70%)"),
    MAG_FIXED_A4_HAGAKI(PrintParamGroup.COPY_FIXED_MAGNIFICATION, PrintParamItemId.MAG_FIXED_A4_HAGAKI, 6, "A4 -> Hagaki (47%)"),
    MAG_FIXED_SAME_SIZE(PrintParamGroup.COPY_FIXED_MAGNIFICATION, PrintParamItemId.MAG_FIXED_SAME_SIZE, 7, "Same size"),
    MAG_FIXED_4X6_LETTER(PrintParamGroup.COPY_FIXED_MAGNIFICATION, PrintParamItemId.MAG_FIXED_4X6_LETTER, 8,"4\"x6\" -> Letter (183%)"),
    MAG_FIXED_5X7_LETTER(PrintParamGroup.COPY_FIXED_MAGNIFICATION, PrintParamItemId.MAG_FIXED_5X7_LETTER, 9,"5\"x7\" -> Letter (156%)"),
    MAG_FIXED_A4_LETTER(PrintParamGroup.COPY_FIXED_MAGNIFICATION, PrintParamItemId.MAG_FIXED_A4_LETTER, 10, "A4 -> Letter (94%)"),
    MAG_FIXED_LETTER_11X17(PrintParamGroup.COPY_FIXED_MAGNIFICATION, PrintParamItemId.MAG_FIXED_LETTER_11X17, 11,"Letter -> 11\"x17\" (129%)"),
    MAG_FIXED_A4_A3(PrintParamGroup.COPY_FIXED_MAGNIFICATION, PrintParamItemId.MAG_FIXED_A4_A3, 12, "A4 -> A3 (141%)"),
    MAG_FIXED_A5_A3(PrintParamGroup.COPY_FIXED_MAGNIFICATION, PrintParamItemId.MAG_FIXED_A5_A3, 13, "A5 -> A3 (200%)"),
    MAG_FIXED_B5_B4(PrintParamGroup.COPY_FIXED_MAGNIFICATION, PrintParamItemId.MAG_FIXED_B5_B4, 14, "B5 -> B4 (141%)"),

    // ==================== DOCTYPE相关参数组 ====================
    FORMAT_JPEG(PrintParamGroup.DOCUMENT_FORMAT, PrintParamItemId.FORMAT_JPEG, 1, "JPEG"),
    FORMAT_PDF(PrintParamGroup.DOCUMENT_FORMAT, PrintParamItemId.FORMAT_PDF, 2, "PDF"),

    SOURCE_DOC_TEXT(PrintParamGroup.DOCUMENT_SOURCE_TYPE, PrintParamItemId.SOURCE_DOC_TEXT, 1, "Document"),
    /**
     * The semicolon ends the constant list. Static fields declared below are initialized only
     * after all these constants have been constructed.
     */
    SOURCE_DOC_PHOTO(PrintParamGroup.DOCUMENT_SOURCE_TYPE, PrintParamItemId.SOURCE_DOC_PHOTO, 2, "Photo");


    // ==================== 静态索引结构 ====================

    // CLSS ID到枚举的快速查找索引
    private static final Map<String, CanonParam> CLSS_INDEX = new HashMap<>();

    // 标准ID到枚举的快速查找索引
    private static final Map<String, CanonParam> STANDARD_INDEX = new HashMap<>();

    // 参数组到枚举列表的映射
    private static final Map<PrintParamGroup, List<CanonParam>> GROUP_PARAMS_MAP = new HashMap<>();

    // 初始化静态索引
    static {

        // Enum constructors run before the enum's static fields are set, so the tables cannot be
        // filled from the constructor. They are filled here instead, after the three maps above
        // are created. values() yields the constants in declaration order, which is the order each
        // group list gets.
        for (CanonParam param : values()) {
            // 建立CLSS ID索引
            String clssKey = param.group.name() + "_" + param.clssId;
            // For example, PSIZE_4_A4 is stored under "PAPER_4". If two constants in one group
            // shared a CLSS ID, put would keep the later one without any error.
            CLSS_INDEX.put(clssKey, param);

            // 建立标准ID索引
            String standardKey = param.group.name() + "_" + param.standardId.name();
            // For example, PSIZE_4_A4 is stored under "PAPER_PAPER_A4". For the media pairs that
            // share a standard ID, the later constant (MEDIA_5, MEDIA_7, MEDIA_40) replaces the
            // earlier one here.
            STANDARD_INDEX.put(standardKey, param);

            // 建立参数组映射
            GROUP_PARAMS_MAP.computeIfAbsent(param.group, k -> new ArrayList<>()).add(param);
        }
    }

    /**
     * The group decides which table bucket the constant lands in. It is also the prefix of both
     * index keys.
     */
    private final PrintParamGroup group; // 参数组

    private final PrintParamItemId standardId; // 标准ID

    /**
     * Unique within a group among the declared constants, but the same number is reused across
     * groups. It is only meaningful together with group.
     */
    private final int clssId; // 佳能CLSS ID
    
    /**
     * Every constant uses the four-argument constructor, which passes null here. getDefaultName
     * therefore returns null for all of them.
     */
    private final String defaultName; // 默认名称

    /**
     * The display label. It is set for every declared constant and is what toParamItem passes on.
     */
    private final String description; // 描述


    // ==================== 构造函数 ====================

    CanonParam(PrintParamGroup group, PrintParamItemId standardId, int clssId, String description) {
        // Delegates with defaultName set to null. Note that the five-argument form takes
        // description before defaultName.
        this(group, standardId, clssId, description, null);
    }

    /**
     * Stores the values as given, with no null or range checks.
     */
    CanonParam(PrintParamGroup group, PrintParamItemId standardId, int clssId,
               String description, String defaultName) {
        this.group = group;
        this.standardId = standardId;
        this.clssId = clssId;
        this.description = description;
        this.defaultName = defaultName;
    }

    // ==================== 静态工厂方法 ====================

    /**
     * 根据CLSS ID获取参数枚举值
     */
    @Nullable
    public static CanonParam fromClssId(@NonNull PrintParamGroup group, int clssId) {
        // For example, fromClssId(PAPER, 82) builds "PAPER_82" and returns
        // PSIZE_82_SQUARE_3_5X3_5_9X9CM. An unknown pair returns null, and a null group fails on
        // name().
        String key = group.name() + "_" + clssId;
        return CLSS_INDEX.get(key);
    }

    /**
     * 根据标准ID获取参数枚举值
     */
    @Nullable
    public static CanonParam fromStandardId(@NonNull PrintParamItemId standardId) {
        // The group comes from the item ID itself. A match is found only when
        // standardId.getGroup() names the same group the constant was declared under, since the
        // index was keyed by the constant's group field.
        String key = standardId.getGroup().name() + "_" + standardId.name();
        return STANDARD_INDEX.get(key);
    }

    /**
     * 根据标准ID获取参数枚举值
     */
    @Nullable
    public static CanonParam fromStandardId(@NonNull PrintParamGroup groupName,
                                            @NonNull PrintParamItemId itemId) {
        // Uses the caller's group rather than the item's own. A mismatched pair such as (DUPLEX,
        // PAPER_A4) builds "DUPLEX_PAPER_A4", which no constant registered, so the result is null.
        String key = groupName.name() + "_" + itemId.name();
        return STANDARD_INDEX.get(key);
    }

    @NonNull
    public static List<CanonParam> getParamsByGroup(@NonNull PrintParamGroup group) {
        // A missing map entry means no constant was declared for that group.
        List<CanonParam> params = GROUP_PARAMS_MAP.get(group);
        // Returns a read-only view over the internal list in declaration order, so callers cannot
        // alter the shared table. A group with no constants gets an empty list instead of null.
        return params != null ? Collections.unmodifiableList(params) : Collections.emptyList();
    }

    // ==================== 访问器方法 ====================

    @NonNull
    public String getDescription() {
        // Every declared constant supplies a description, so the fallbacks below are reached only
        // if description were null.
        if (description != null) {
            return description;
        }
        // Falls back to the standard item's own default name, or to an empty string when there is
        // no standard ID, so the @NonNull promise holds.
        return standardId != null ? standardId.getDefaultName() : "";
    }

    public PrintParamGroup getGroup() {
        return group;
    }

    public PrintParamItemId getStandardId() {
        return standardId;
    }
    
    /**
     * The raw printer value. Pair it with getGroup before passing it to fromClssId, because
     * numbers repeat across groups.
     */
    public int getClssId() {
        return clssId;
    }
    
    public String getDefaultName() {
        return defaultName;
    }

    @NonNull
    public PrintParamItem toParamItem() {
        // Same as toParamItem(false): the item starts unselected.
        return toParamItem(false);
    }

    public PrintParamItem toParamItem(boolean selected) {
        // Uses the description field directly, not getDescription, and turns the CLSS ID into its
        // decimal string. For example, PSIZE_4_A4.toParamItem(true) yields (PAPER_A4, "A4", "4",
        // true).
        return new PrintParamItem(standardId, description,
                String.valueOf(clssId), selected);
    }
}
