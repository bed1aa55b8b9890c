/*
 * Maps a printer model name to a family bit plus a sub-family bit, fills an eleven-slot table of
 * copy capability lists for that family, and picks a conflict list. getType scans fixed name
 * arrays and returns the bitmask. The constructor turns that mask into slot assignments and an
 * mConflict choice. getDefaultSettings wraps the filled table in a CLSSCopySettings, and
 * updateConflicts hands a settings object and mConflict to the native
 * WrapperCLSSGetInfoCopySettings. The tables are static, one per family, so every instance reads
 * whatever the latest constructor of its family stored there.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.clss;

import androidx.annotation.VisibleForTesting;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSS_Exception;
import jp.co.fenrovex.bsd.ad.sdk.extension.clss.struct.CLSSCopyElement;
import jp.co.fenrovex.bsd.ad.sdk.extension.clss.struct.CLSSCopyInfoConflict;
import jp.co.fenrovex.bsd.ad.sdk.extension.clss.struct.CLSSCopySettings;

/**
 * 機種に応じたコピー設定とコンフリクトを扱うクラス.
 */
public class CLSSGetCopySettings
{
    /** Unsupported Type. */
    private static final int TYPE_UNSUPPORTED = -1;
    /** Type A. */
    @VisibleForTesting
    static final int TYPE_A = 0x01;
    /** Type B. */
    @VisibleForTesting
    static final int TYPE_B = 0x02;
    /** Type C. */
    @VisibleForTesting
    static final int TYPE_C = 0x04;
    /** Type D. */
    @VisibleForTesting
    static final int TYPE_D = 0x08;
    /** Type E. */
    @VisibleForTesting
    static final int TYPE_E = 0x10;
    /** Type F. */
    static final int TYPE_F = 0x20;
    /** Type G. */
    static final int TYPE_G = 0x40;
    /** Sub Type 1. */
    @VisibleForTesting
    static final int SUB_TYPE_1 = 0x80;
    /** Sub Type 2. */
    @VisibleForTesting
    static final int SUB_TYPE_2 = 0x100;
    /** Sub Type 3. */
    @VisibleForTesting
    static final int SUB_TYPE_3 = 0x200;
    /** Sub Type 4. */
    @VisibleForTesting
    static final int SUB_TYPE_4 = 0x400;
    /** Sub Type 5. */
    @VisibleForTesting
    static final int SUB_TYPE_5 = 0x800;
    /** Sub Type 6. */
    @VisibleForTesting
    static final int SUB_TYPE_6 = 0x1000;
    /** Sub Type 7. */
    @VisibleForTesting
    static final int SUB_TYPE_7 = 0x2000;
    /** Sub Type 8. */
    @VisibleForTesting
    static final int SUB_TYPE_8 = 0x4000;
    /** Sub Type 9. */
    @VisibleForTesting
    static final int SUB_TYPE_9 = 0x8000;
    /** Sub Type 10. */
    @VisibleForTesting
    static final int SUB_TYPE_10 = 0x10000;
    /** Sub Type 11. */
    @VisibleForTesting
    static final int SUB_TYPE_11 = 0x20000;
    /** Sub Type 12. */
    @VisibleForTesting
    static final int SUB_TYPE_12 = 0x40000;

    /** Type A 1 Model Names. */
    private static final String[] TYPE_A_1_MODELS = {
            "MG7700 series",
            "MG6900 series",
            "MG6800 series",
            "MG5700 series",
            "TS5000 series"
    };

    /** Type A 2 Model Names. */
    private static final String[] TYPE_A_2_MODELS = {
            "TS9000 series",
            "TS8000 series",
            "TS6000 series"
    };

    /** Type A 3 Model Names. */
    private static final String[] TYPE_A_3_MODELS = {
            "XK70 series",
            "TS9100 series",
            "TS9180 series",
            "XK50 series",
            "TS8100 series",
            "TS8130 series",
            "TS8180 series",
            "TS6100 series",
            "TS6130 series",
            "TS6180 series",
            "TS5100 series"
    };

    /** Type A 4 Model Names. */
    private static final String[] TYPE_A_4_MODELS = {
            "TR8500 series",
            "TR8530 series",
            "TR8580 series",
            "TR7500 series",
            "TR7530 series"
    };

    /** Type A 5 Model Names. */
    private static final String[] TYPE_A_5_MODELS = {
            "G4010 series"
    };

    /** Type A 6 Model Names. */
    private static final String[] TYPE_A_6_MODELS = {
            "TS9500 series",
            "TR9530 series",
            "TS9580 series"
    };

    /** Type A 7 Model Names. */
    private static final String[] TYPE_A_7_MODELS = {
            "TS8200 series",
            "XK80 series",
            "TS8230 series",
            "TS8280 series",
            "TS6200 series",
            "TS6230 series",
            "TS6280 series"
    };

    /** Type A 8 Model Names. */
    private static final String[] TYPE_A_8_MODELS = {
            "TR4500 series",
            "E4200 series"
    };

    /** Type A 9 Model Names. */
    private static final String[] TYPE_A_9_MODELS = {
            "G6000 series",
            "G6080 series"
    };

    /** Type A 10 Model Names. */
    private static final String[] TYPE_A_10_MODELS = {
            "TS5300 series",
            "TS5380 series",
            "TS6300 series",
            "TS6380 series",
            "TS7330 series",
            "TS6330 series",
            "TS8300 series",
            "TS8380 series",
            "TS8330 series",
            "XK60 series",
            "TS5400 series",
            "TS6400 series",
            "TS5350i series"
    };

    /** Type A 11 Model Names. */
    private static final String[] TYPE_A_11_MODELS = {
            "G7000 series",
            "G7080 series"
    };

    /** Type A 12 Model Names. */
    private static final String[] TYPE_A_12_MODELS = {
            "GM4000 series",
            "GM4080 series"
    };

    /** Type B Model Names. */
    private static final String[] TYPE_B_MODELS = {
            "MG3600 series"
    };

    /** Type C 1 Model Names. */
    private static final String[] TYPE_C_1_MODELS = {
            "G3000 series"
    };

    /** Type C 2 Model Names. */
    private static final String[] TYPE_C_2_MODELS = {
            "MG3000 series",
            "E470 series"
    };

    /** Type C 3 Model Names. */
    private static final String[] TYPE_C_3_MODELS = {
            "G3010 series"
    };

    /** Type D Model Names. */
    private static final String[] TYPE_D_MODELS = {
            "G4000 series"
    };

    /** Type E 1 Model Names. */
    private static final String[] TYPE_E_1_MODELS = {
            "TS3100 series",
            "E3100 series"
    };

    /** Type E 2 Model Names. */
    private static final String[] TYPE_E_2_MODELS = {
            "TS3300 series",
            "E3300 series"
    };

    /** Type F 1 Model Names. */
    private static final String[] TYPE_F_1_MODELS = {
            "TS3400 series",
            "E3400 series",
            "TS3500 series",
            "TS3600 series",
            "E3600 series",
            "TS3700 series"
    };

    /** Type F 2 Model Names. */
    private static final String[] TYPE_F_2_MODELS = {
            "TR7000 series",
            "TS7400 series",
            "TS7450i series"
    };

    /** Type F 3 Model Names. */
    private static final String[] TYPE_F_3_MODELS = {
            "TS7430 series"
    };

    /** Type F 4 Model Names. */
    private static final String[] TYPE_F_4_MODELS = {
            "G3060 series",
            "G3020 series"
    };

    /** Type F 5 Model Names. */
    private static final String[] TYPE_F_5_MODELS = {
            "G600 series"
    };

    /** Type G 1 Model Names. */
    private static final String[] TYPE_G_1_MODELS = {
            "G3030 series"
    };

    /** Type A Conflict. */
    private static final CLSSCopyInfoConflict[] conflictTypeA = new CLSSCopyInfoConflict[] {
            new CLSSCopyInfoConflict(2, 2, 8, 1),
            new CLSSCopyInfoConflict(2, 3, 8, 1),
            new CLSSCopyInfoConflict(2, 4, 8, 1),
            new CLSSCopyInfoConflict(2, 5, 8, 1),
            new CLSSCopyInfoConflict(2, 10, 8, 1),
            new CLSSCopyInfoConflict(2, 6, 8, 1),
            new CLSSCopyInfoConflict(2, 7, 8, 1),
            new CLSSCopyInfoConflict(2, 8, 8, 1),
            new CLSSCopyInfoConflict(2, 9, 8, 1),
            new CLSSCopyInfoConflict(2, 2, 8, 4),
            new CLSSCopyInfoConflict(2, 3, 8, 4),
            new CLSSCopyInfoConflict(2, 4, 8, 4),
            new CLSSCopyInfoConflict(2, 5, 8, 4),
            new CLSSCopyInfoConflict(2, 6, 8, 4),
            new CLSSCopyInfoConflict(2, 7, 8, 4),
            new CLSSCopyInfoConflict(2, 8, 8, 4),
            new CLSSCopyInfoConflict(2, 9, 8, 4),
            new CLSSCopyInfoConflict(1, 1, 2, 7),
            new CLSSCopyInfoConflict(1, 2, 2, 7),
            new CLSSCopyInfoConflict(1, 3, 2, 7),
            new CLSSCopyInfoConflict(1, 4, 2, 7),
            new CLSSCopyInfoConflict(1, 5, 2, 7),
            new CLSSCopyInfoConflict(1, 6, 2, 7),
            new CLSSCopyInfoConflict(1, 7, 2, 7),
            new CLSSCopyInfoConflict(1, 8, 2, 7),
            new CLSSCopyInfoConflict(1, 10, 2, 7),
            new CLSSCopyInfoConflict(1, 11, 2, 7),
            new CLSSCopyInfoConflict(1, 12, 2, 7),
            new CLSSCopyInfoConflict(1, 14, 2, 7),
            new CLSSCopyInfoConflict(1, 15, 2, 7),
            new CLSSCopyInfoConflict(1, 16, 2, 7),
            new CLSSCopyInfoConflict(1, 13, 2, 7),
            new CLSSCopyInfoConflict(1, 1, 2, 8),
            new CLSSCopyInfoConflict(1, 2, 2, 8),
            new CLSSCopyInfoConflict(1, 3, 2, 8),
            new CLSSCopyInfoConflict(1, 4, 2, 8),
            new CLSSCopyInfoConflict(1, 5, 2, 8),
            new CLSSCopyInfoConflict(1, 6, 2, 8),
            new CLSSCopyInfoConflict(1, 7, 2, 8),
            new CLSSCopyInfoConflict(1, 8, 2, 8),
            new CLSSCopyInfoConflict(1, 10, 2, 8),
            new CLSSCopyInfoConflict(1, 11, 2, 8),
            new CLSSCopyInfoConflict(1, 12, 2, 8),
            new CLSSCopyInfoConflict(1, 14, 2, 8),
            new CLSSCopyInfoConflict(1, 15, 2, 8),
            new CLSSCopyInfoConflict(1, 16, 2, 8),
            new CLSSCopyInfoConflict(1, 13, 2, 8),
            new CLSSCopyInfoConflict(3, 1, 4, 65534),
            new CLSSCopyInfoConflict(3, 3, 4, 65534),
            new CLSSCopyInfoConflict(3, 2, 5, 65534),
            new CLSSCopyInfoConflict(3, 3, 4, 65534),
            new CLSSCopyInfoConflict(6, 2, 7, 65534)
    };

    /** Type A Settings. */
    private static CLSSCopyElement[][] capaTypeA = new CLSSCopyElement[11][];

    /** Type A copies. */
    private static final CLSSCopyElement[] capaTypeA_copies = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6)
    };

    /** Type A size - Sub Type 1 default - LTR. */
    private static final CLSSCopyElement[] capaTypeA_size_sub_type_1_default_LTR = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(2, 2), new CLSSCopyElement(5, 2),
            new CLSSCopyElement(6, 2), new CLSSCopyElement(3, 2), new CLSSCopyElement(7, 2),
            new CLSSCopyElement(4, 2), new CLSSCopyElement(8, 2), new CLSSCopyElement(9, 2)
    };

    /** Type A size - Sub Type 1 default - A4. */
    private static final CLSSCopyElement[] capaTypeA_size_sub_type_1_default_A4 = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 2), new CLSSCopyElement(2, 6), new CLSSCopyElement(5, 2),
            new CLSSCopyElement(6, 2), new CLSSCopyElement(3, 2), new CLSSCopyElement(7, 2),
            new CLSSCopyElement(4, 2), new CLSSCopyElement(8, 2), new CLSSCopyElement(9, 2)
    };

    /** Type A size - Sub Type 2 and 3 default - LTR. */
    private static final CLSSCopyElement[] capaTypeA_size_sub_type_2_3_default_LTR = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(2, 2), new CLSSCopyElement(5, 2),
            new CLSSCopyElement(6, 2), new CLSSCopyElement(3, 2), new CLSSCopyElement(7, 2),
            new CLSSCopyElement(4, 2), new CLSSCopyElement(8, 2), new CLSSCopyElement(9, 2),
            new CLSSCopyElement(11, 2)
    };

    /** Type A size - Sub Type 2 and 3 default - A4. */
    private static final CLSSCopyElement[] capaTypeA_size_sub_type_2_3_default_A4 = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 2), new CLSSCopyElement(2, 6), new CLSSCopyElement(5, 2),
            new CLSSCopyElement(6, 2), new CLSSCopyElement(3, 2), new CLSSCopyElement(7, 2),
            new CLSSCopyElement(4, 2), new CLSSCopyElement(8, 2), new CLSSCopyElement(9, 2),
            new CLSSCopyElement(11, 2)
    };

    /** Type A size - Sub Type 4 and 5 default - LTR. */
    private static final CLSSCopyElement[] capaTypeA_size_sub_type_4_5_default_LTR = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(12, 2), new CLSSCopyElement(2, 2),
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(3, 2),
            new CLSSCopyElement(7, 2), new CLSSCopyElement(4, 2), new CLSSCopyElement(8, 2),
            new CLSSCopyElement(9, 2), new CLSSCopyElement(11, 2)
    };

    /** Type A size - Sub Type 4 and 5 default - A4. */
    private static final CLSSCopyElement[] capaTypeA_size_sub_type_4_5_default_A4 = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 2), new CLSSCopyElement(12, 2), new CLSSCopyElement(2, 6),
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(3, 2),
            new CLSSCopyElement(7, 2), new CLSSCopyElement(4, 2), new CLSSCopyElement(8, 2),
            new CLSSCopyElement(9, 2), new CLSSCopyElement(11, 2)
    };

    /** Type A size - Sub Type 6 default - LTR. */
    private static final CLSSCopyElement[] capaTypeA_size_sub_type_6_default_LTR = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(12, 2),
            new CLSSCopyElement(2, 2), new CLSSCopyElement(1, 6), new CLSSCopyElement(14, 2),
            new CLSSCopyElement(15, 2), new CLSSCopyElement(16, 2), new CLSSCopyElement(4, 2),
            new CLSSCopyElement(3, 2), new CLSSCopyElement(8, 2), new CLSSCopyElement(7, 2),
            new CLSSCopyElement(9, 2), new CLSSCopyElement(11, 2)
    };

    /** Type A size - Sub Type 6 default - A4. */
    private static final CLSSCopyElement[] capaTypeA_size_sub_type_6_default_A4 = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(12, 2),
            new CLSSCopyElement(2, 6), new CLSSCopyElement(1, 2), new CLSSCopyElement(14, 2),
            new CLSSCopyElement(15, 2), new CLSSCopyElement(16, 2), new CLSSCopyElement(4, 2),
            new CLSSCopyElement(3, 2), new CLSSCopyElement(8, 2), new CLSSCopyElement(7, 2),
            new CLSSCopyElement(9, 2), new CLSSCopyElement(11, 2)
    };

    /** Type A size - Sub Type 7 and 10 default - LTR. */
    private static final CLSSCopyElement[] capaTypeA_size_sub_type_7_10_default_LTR = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(2, 2),
            new CLSSCopyElement(1, 6), new CLSSCopyElement(4, 2), new CLSSCopyElement(3, 2),
            new CLSSCopyElement(8, 2), new CLSSCopyElement(7, 2), new CLSSCopyElement(9, 2),
            new CLSSCopyElement(11, 2)
    };

    /** Type A size - Sub Type 7 and 10 default - A4. */
    private static final CLSSCopyElement[] capaTypeA_size_sub_type_7_10_default_A4 = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(2, 6),
            new CLSSCopyElement(1, 2), new CLSSCopyElement(4, 2), new CLSSCopyElement(3, 2),
            new CLSSCopyElement(8, 2), new CLSSCopyElement(7, 2), new CLSSCopyElement(9, 2),
            new CLSSCopyElement(11, 2)
    };

    /** Type A size - Sub Type 8 default - LTR. */
    private static final CLSSCopyElement[] capaTypeA_size_sub_type_8_default_LTR = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(12, 2),
            new CLSSCopyElement(2, 2), new CLSSCopyElement(1, 6), new CLSSCopyElement(4, 2),
            new CLSSCopyElement(3, 2), new CLSSCopyElement(8, 2), new CLSSCopyElement(7, 2),
            new CLSSCopyElement(9, 2)
    };

    /** Type A size - Sub Type 8 default - A4. */
    private static final CLSSCopyElement[] capaTypeA_size_sub_type_8_default_A4 = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(12, 2),
            new CLSSCopyElement(2, 6), new CLSSCopyElement(1, 2), new CLSSCopyElement(4, 2),
            new CLSSCopyElement(3, 2), new CLSSCopyElement(8, 2), new CLSSCopyElement(7, 2),
            new CLSSCopyElement(9, 2)
    };

    /** Type A size - Sub Type 9 default - LTR. */
    private static final CLSSCopyElement[] capaTypeA_size_sub_type_9_default_LTR = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(2, 2),
            new CLSSCopyElement(1, 6), new CLSSCopyElement(4, 2), new CLSSCopyElement(3, 2),
            new CLSSCopyElement(8, 2), new CLSSCopyElement(7, 2), new CLSSCopyElement(9, 2),
            new CLSSCopyElement(11, 2)
    };

    /** Type A size - Sub Type 9 default - A4. */
    private static final CLSSCopyElement[] capaTypeA_size_sub_type_9_default_A4 = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(2, 6),
            new CLSSCopyElement(1, 2), new CLSSCopyElement(4, 2), new CLSSCopyElement(3, 2),
            new CLSSCopyElement(8, 2), new CLSSCopyElement(7, 2), new CLSSCopyElement(9, 2),
            new CLSSCopyElement(11, 2)
    };

    /** Type A size - Sub Type 11 default - LTR. */
    private static final CLSSCopyElement[] capaTypeA_size_sub_type_11_default_LTR = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(12, 2),
            new CLSSCopyElement(2, 2), new CLSSCopyElement(1, 6), new CLSSCopyElement(4, 2),
            new CLSSCopyElement(3, 2), new CLSSCopyElement(8, 2), new CLSSCopyElement(7, 2),
            new CLSSCopyElement(9, 2), new CLSSCopyElement(11, 2)
    };

    /** Type A size - Sub Type 11 default - A4. */
    private static final CLSSCopyElement[] capaTypeA_size_sub_type_11_default_A4 = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(12, 2),
            new CLSSCopyElement(2, 6), new CLSSCopyElement(1, 2), new CLSSCopyElement(4, 2),
            new CLSSCopyElement(3, 2), new CLSSCopyElement(8, 2), new CLSSCopyElement(7, 2),
            new CLSSCopyElement(9, 2), new CLSSCopyElement(11, 2)
    };

    /** Type A size - Sub Type 12 default - LTR. */
    private static final CLSSCopyElement[] capaTypeA_size_sub_type_12_default_LTR = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(12, 2),
            new CLSSCopyElement(2, 2), new CLSSCopyElement(1, 6), new CLSSCopyElement(9, 2),
            new CLSSCopyElement(11, 2)
    };

    /** Type A size - Sub Type 12 default - A4. */
    private static final CLSSCopyElement[] capaTypeA_size_sub_type_12_default_A4 = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(12, 2),
            new CLSSCopyElement(2, 6), new CLSSCopyElement(1, 2), new CLSSCopyElement(9, 2),
            new CLSSCopyElement(11, 2)
    };

    /** Type A media - Sub Type 1 and 2. */
    private static final CLSSCopyElement[] capaTypeA_media_sub_type_1_2 = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(2, 2), new CLSSCopyElement(3, 2),
            new CLSSCopyElement(4, 2), new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2),
            new CLSSCopyElement(7, 2), new CLSSCopyElement(8, 2)
    };

    /** Type A media - Sub Type 3 and 4. */
    private static final CLSSCopyElement[] capaTypeA_media_sub_type_3_4 = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(2, 2), new CLSSCopyElement(3, 2),
            new CLSSCopyElement(9, 2), new CLSSCopyElement(4, 2), new CLSSCopyElement(5, 2),
            new CLSSCopyElement(6, 2), new CLSSCopyElement(7, 2), new CLSSCopyElement(8, 2)
    };

    /** Type A media - Sub Type 5. */
    private static final CLSSCopyElement[] capaTypeA_media_sub_type_5 = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(2, 2), new CLSSCopyElement(4, 2),
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(7, 2),
            new CLSSCopyElement(8, 2)
    };

    /** Type A media - Sub Type 6, 7, 8, 9 and 11. */
    private static final CLSSCopyElement[] capaTypeA_media_sub_type_6_7_8_9_11 = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(3, 2), new CLSSCopyElement(9, 2),
            new CLSSCopyElement(4, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(2, 2),
            new CLSSCopyElement(5, 2), new CLSSCopyElement(7, 2), new CLSSCopyElement(8, 2)
    };

    /** Type A media - Sub Type 10. */
    private static final CLSSCopyElement[] capaTypeA_media_sub_type_10 = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(3, 2), new CLSSCopyElement(9, 2),
            new CLSSCopyElement(4, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(2, 2),
            new CLSSCopyElement(5, 2), new CLSSCopyElement(10, 2), new CLSSCopyElement(7, 2),
            new CLSSCopyElement(8, 2)
    };

    /** Type A media - Sub Type 12. */
    private static final CLSSCopyElement[] capaTypeA_media_sub_type_12 = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(7, 2)
    };

    /** Type A magnification setting. */
    private static final CLSSCopyElement[] capaTypeA_magni_setting = new CLSSCopyElement[] {
            new CLSSCopyElement(3, 2), new CLSSCopyElement(1, 2), new CLSSCopyElement(2, 6)
    };

    /** Type A magnification fixed - Sub Type 1 to 5. */
    private static final CLSSCopyElement[] capaTypeA_magni_fixed_sub_type_1_2_3_4_5 = new CLSSCopyElement[] {
            new CLSSCopyElement(6, 2), new CLSSCopyElement(5, 2), new CLSSCopyElement(4, 2),
            new CLSSCopyElement(7, 6), new CLSSCopyElement(3, 2), new CLSSCopyElement(2, 2),
            new CLSSCopyElement(1, 2)
    };

    /** Type A magnification fixed - Sub Type 6. */
    private static final CLSSCopyElement[] capaTypeA_magni_fixed_sub_type_6 = new CLSSCopyElement[] {
            new CLSSCopyElement(6, 2), new CLSSCopyElement(5, 2), new CLSSCopyElement(4, 2),
            new CLSSCopyElement(10, 2), new CLSSCopyElement(7, 6), new CLSSCopyElement(3, 2),
            new CLSSCopyElement(11, 2), new CLSSCopyElement(2, 2), new CLSSCopyElement(12, 2),
            new CLSSCopyElement(14, 2), new CLSSCopyElement(9, 2), new CLSSCopyElement(8, 2),
            new CLSSCopyElement(1, 2), new CLSSCopyElement(13, 2)
    };

    /** Type A magnification fixed - Sub Type 7, 8, 9, 10, 11 and 12. */
    private static final CLSSCopyElement[] capaTypeA_magni_fixed_sub_type_7_8_9_10_11_12 = new CLSSCopyElement[] {
            new CLSSCopyElement(6, 2), new CLSSCopyElement(5, 2), new CLSSCopyElement(4, 2),
            new CLSSCopyElement(10, 2), new CLSSCopyElement(7, 6), new CLSSCopyElement(3, 2),
            new CLSSCopyElement(2, 2), new CLSSCopyElement(9, 2), new CLSSCopyElement(8, 2),
            new CLSSCopyElement(1, 2)
    };

    /** Type A magni-value. */
    private static final CLSSCopyElement[] capaTypeA_magni_value = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6)
    };

    /** Type A thickness. */
    private static final CLSSCopyElement[] capaTypeA_thickness = new CLSSCopyElement[] {
            new CLSSCopyElement(2, 2), new CLSSCopyElement(1, 6)
    };

    /** Type A thickness-value. */
    private static final CLSSCopyElement[] capaTypeA_thickness_value = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6)
    };

    /** Type A quality - Sub Type 1, 2, 3, 4, 5, 6, 7, 8 and 10. */
    private static final CLSSCopyElement[] capaTypeA_quality_sub_type_1_2_3_4_5_6_7_8_10 = new CLSSCopyElement[] {
            new CLSSCopyElement(3, 2), new CLSSCopyElement(2, 6), new CLSSCopyElement(1, 2)
    };

    /** Type A quality - Sub Type 9, 11 and 12. */
    private static final CLSSCopyElement[] capaTypeA_quality_sub_type_9_11_12 = new CLSSCopyElement[] {
            new CLSSCopyElement(3, 2), new CLSSCopyElement(2, 6), new CLSSCopyElement(4, 2)
    };

    /** Type A print-type. */
    private static final CLSSCopyElement[] capaTypeA_print_type = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(2, 2)
    };

    /** Type A color - Sub Type 1 to 11. */
    private static final CLSSCopyElement[] capaTypeA_color_1_2_3_4_5_6_7_8_9_10_11 = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(2, 2)
    };

    /** Type A color - Sub Type 12. */
    private static final CLSSCopyElement[] capaTypeA_color_12 = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 2), new CLSSCopyElement(2, 6)
    };

    /** Type B Conflict. */
    private static final CLSSCopyInfoConflict[] conflictTypeB = new CLSSCopyInfoConflict[] {
            new CLSSCopyInfoConflict(2, 2, 8, 1),
            new CLSSCopyInfoConflict(1, 1, 2, 2),
            new CLSSCopyInfoConflict(1, 2, 2, 2),
            new CLSSCopyInfoConflict(1, 3, 2, 1),
            new CLSSCopyInfoConflict(1, 4, 2, 1),
            new CLSSCopyInfoConflict(2, 1, 3, 3),
            new CLSSCopyInfoConflict(2, 2, 4, 7)
    };

    /** Type B Settings. */
    private static final CLSSCopyElement[][] capaTypeB = new CLSSCopyElement[11][];

    /** Type B copies. */
    private static final CLSSCopyElement[] capaTypeB_copies = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6)
    };

    /** Type B size - LTR. */
    private static final CLSSCopyElement[] capaTypeB_size_default_LTR = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(2, 2), new CLSSCopyElement(3, 2),
            new CLSSCopyElement(4, 2)
    };

    /** Type B size - A4. */
    private static final CLSSCopyElement[] capaTypeB_size_default_A4 = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 2), new CLSSCopyElement(2, 6), new CLSSCopyElement(3, 2),
            new CLSSCopyElement(4, 2)
    };

    /** Type B media. */
    private static final CLSSCopyElement[] capaTypeB_media = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(2, 2)
    };

    /** Type B magnification setting. */
    private static final CLSSCopyElement[] capaTypeB_magni_setting = new CLSSCopyElement[] {
            new CLSSCopyElement(3, 2), new CLSSCopyElement(2, 6)
    };

    /** Type B magnification fixed. */
    private static final CLSSCopyElement[] capaTypeB_magni_fixed = new CLSSCopyElement[] {
            new CLSSCopyElement(7, 6)
    };

    /** Type B magni-value. */
    private static final CLSSCopyElement[] capaTypeB_magni_value = null;

    /** Type B thickness. */
    private static final CLSSCopyElement[] capaTypeB_thickness = null;

    /** Type B thickness-value. */
    private static final CLSSCopyElement[] capaTypeB_thickness_value = null;

    /** Type B quality. */
    private static final CLSSCopyElement[] capaTypeB_quality = new CLSSCopyElement[] {
            new CLSSCopyElement(2, 6), new CLSSCopyElement(1, 2)
    };

    /** Type B print-type. */
    private static final CLSSCopyElement[] capaTypeB_print_type = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(2, 2)
    };

    /** Type B color. */
    private static final CLSSCopyElement[] capaTypeB_color = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(2, 2)
    };

    /** Type C Settings. */
    private static final CLSSCopyElement[][] capaTypeC = new CLSSCopyElement[11][];

    /** Type C copies - Sub Type 1. */
    private static final CLSSCopyElement[] capaTypeC_copies_sub_type_1 = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6)
    };

    /** Type C copies - Sub Type 2. */
    private static final CLSSCopyElement[] capaTypeC_copies_sub_type_2 = new CLSSCopyElement[] {
            new CLSSCopyElement(2, 6)
    };

    /** Type C copies - Sub Type 3. */
    private static final CLSSCopyElement[] capaTypeC_copies_sub_type_3 = new CLSSCopyElement[] {
            new CLSSCopyElement(3, 6)
    };

    /** Type C size - LTR. */
    private static final CLSSCopyElement[] capaTypeC_size_default_LTR = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(2, 2)
    };

    /** Type C size - A4. */
    private static final CLSSCopyElement[] capaTypeC_size_default_A4 = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 2), new CLSSCopyElement(2, 6)
    };

    /** Type C media. */
    private static final CLSSCopyElement[] capaTypeC_media = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6)
    };

    /** Type C magnification setting. */
    private static final CLSSCopyElement[] capaTypeC_magni_setting = new CLSSCopyElement[] {
            new CLSSCopyElement(2, 6)
    };

    /** Type C magnification fixed. */
    private static final CLSSCopyElement[] capaTypeC_magni_fixed = new CLSSCopyElement[] {
            new CLSSCopyElement(7, 6)
    };

    /** Type C magni-value. */
    private static final CLSSCopyElement[] capaTypeC_magni_value = null;

    /** Type C thickness. */
    private static final CLSSCopyElement[] capaTypeC_thickness = null;

    /** Type C thickness-value */
    private static final CLSSCopyElement[] capaTypeC_thickness_value = null;

    /** Type C quality. */
    private static final CLSSCopyElement[] capaTypeC_quality = new CLSSCopyElement[] {
            new CLSSCopyElement(2, 6), new CLSSCopyElement(1, 2)
    };

    /** Type C print-type. */
    private static final CLSSCopyElement[] capaTypeC_print_type = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6)
    };

    /** Type C color. */
    private static final CLSSCopyElement[] capaTypeC_color = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(2, 2)
    };

    /** Type D Conflict. */
    private static final CLSSCopyInfoConflict[] conflictTypeD = new CLSSCopyInfoConflict[] {
            new CLSSCopyInfoConflict(2, 2, 8, 1),
            new CLSSCopyInfoConflict(2, 4, 8, 1),
            new CLSSCopyInfoConflict(2, 5, 8, 1),
            new CLSSCopyInfoConflict(2, 6, 8, 1),
            new CLSSCopyInfoConflict(2, 7, 8, 1),
            new CLSSCopyInfoConflict(2, 8, 8, 1),
            new CLSSCopyInfoConflict(1, 1, 2, 7),
            new CLSSCopyInfoConflict(1, 2, 2, 7),
            new CLSSCopyInfoConflict(1, 3, 2, 7),
            new CLSSCopyInfoConflict(1, 4, 2, 7),
            new CLSSCopyInfoConflict(1, 5, 2, 7),
            new CLSSCopyInfoConflict(1, 6, 2, 7),
            new CLSSCopyInfoConflict(1, 7, 2, 7),
            new CLSSCopyInfoConflict(1, 8, 2, 7),
            new CLSSCopyInfoConflict(1, 10, 2, 7),
            new CLSSCopyInfoConflict(1, 11, 2, 7),
            new CLSSCopyInfoConflict(1, 12, 2, 7),
            new CLSSCopyInfoConflict(1, 1, 2, 8),
            new CLSSCopyInfoConflict(1, 2, 2, 8),
            new CLSSCopyInfoConflict(1, 3, 2, 8),
            new CLSSCopyInfoConflict(1, 4, 2, 8),
            new CLSSCopyInfoConflict(1, 5, 2, 8),
            new CLSSCopyInfoConflict(1, 6, 2, 8),
            new CLSSCopyInfoConflict(1, 7, 2, 8),
            new CLSSCopyInfoConflict(1, 8, 2, 8),
            new CLSSCopyInfoConflict(1, 10, 2, 8),
            new CLSSCopyInfoConflict(1, 11, 2, 8),
            new CLSSCopyInfoConflict(1, 12, 2, 8),
            new CLSSCopyInfoConflict(3, 1, 4, 65534),
            new CLSSCopyInfoConflict(3, 2, 5, 65534)
    };

    /** Type D Settings. */
    private static final CLSSCopyElement[][] capaTypeD = new CLSSCopyElement[11][];

    /** Type D copies. */
    private static final CLSSCopyElement[] capaTypeD_copies = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6)
    };

    /** Type D size - LTR. */
    private static final CLSSCopyElement[] capaTypeD_size_default_LTR = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(12, 2), new CLSSCopyElement(2, 2),
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(3, 2),
            new CLSSCopyElement(7, 2), new CLSSCopyElement(4, 2), new CLSSCopyElement(8, 2),
            new CLSSCopyElement(9, 2), new CLSSCopyElement(11, 2)
    };

    /** Type D size - A4. */
    private static final CLSSCopyElement[] capaTypeD_size_default_A4 = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 2), new CLSSCopyElement(12, 2), new CLSSCopyElement(2, 6),
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(3, 2),
            new CLSSCopyElement(7, 2), new CLSSCopyElement(4, 2), new CLSSCopyElement(8, 2),
            new CLSSCopyElement(9, 2), new CLSSCopyElement(11, 2)
    };

    /** Type D media. */
    private static final CLSSCopyElement[] capaTypeD_media = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(2, 2), new CLSSCopyElement(4, 2),
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(7, 2),
            new CLSSCopyElement(8, 2)
    };

    /** Type D magnification setting. */
    private static final CLSSCopyElement[] capaTypeD_magni_setting = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 2), new CLSSCopyElement(2, 6)
    };

    /** Type D magnification fixed. */
    private static final CLSSCopyElement[] capaTypeD_magni_fixed = new CLSSCopyElement[] {
            new CLSSCopyElement(6, 2), new CLSSCopyElement(5, 2), new CLSSCopyElement(4, 2),
            new CLSSCopyElement(7, 6), new CLSSCopyElement(3, 2), new CLSSCopyElement(2, 2),
            new CLSSCopyElement(1, 2)
    };

    /** Type D magni-value. */
    private static final CLSSCopyElement[] capaTypeD_magni_value = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6)
    };

    /** Type D thickness. */
    private static final CLSSCopyElement[] capaTypeD_thickness = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6)
    };

    /** Type D thickness-value. */
    private static final CLSSCopyElement[] capaTypeD_thickness_value = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6)
    };

    /** Type D quality. */
    private static final CLSSCopyElement[] capaTypeD_quality = new CLSSCopyElement[] {
            new CLSSCopyElement(3, 2), new CLSSCopyElement(2, 6), new CLSSCopyElement(1, 2)
    };

    /** Type D print-type. */
    private static final CLSSCopyElement[] capaTypeD_print_type = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(2, 2)
    };

    /** Type D color. */
    private static final CLSSCopyElement[] capaTypeD_color = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(2, 2)
    };

    /** Type E Conflict. */
    private static final CLSSCopyInfoConflict[] conflictTypeE = new CLSSCopyInfoConflict[] {
            new CLSSCopyInfoConflict(1, 1, 2, 7),
            new CLSSCopyInfoConflict(1, 2, 2, 7),
            new CLSSCopyInfoConflict(1, 3, 2, 7),
            new CLSSCopyInfoConflict(1, 4, 2, 7),
            new CLSSCopyInfoConflict(1, 5, 2, 7),
            new CLSSCopyInfoConflict(1, 6, 2, 7),
            new CLSSCopyInfoConflict(1, 7, 2, 7),
            new CLSSCopyInfoConflict(1, 8, 2, 7),
            new CLSSCopyInfoConflict(1, 10, 2, 7),
            new CLSSCopyInfoConflict(1, 13, 2, 7),
            new CLSSCopyInfoConflict(1, 3, 2, 1),
            new CLSSCopyInfoConflict(1, 4, 2, 1),
            new CLSSCopyInfoConflict(1, 8, 2, 1),
            new CLSSCopyInfoConflict(1, 7, 2, 1),
            new CLSSCopyInfoConflict(1, 9, 2, 1),
            new CLSSCopyInfoConflict(1, 13, 2, 1),
            new CLSSCopyInfoConflict(1, 1, 2, 2),
            new CLSSCopyInfoConflict(1, 2, 2, 2),
            new CLSSCopyInfoConflict(1, 5, 2, 2),
            new CLSSCopyInfoConflict(1, 6, 2, 2),
            new CLSSCopyInfoConflict(1, 9, 2, 2),
            new CLSSCopyInfoConflict(1, 3, 8, 1),
            new CLSSCopyInfoConflict(1, 4, 8, 1),
            new CLSSCopyInfoConflict(1, 8, 8, 1),
            new CLSSCopyInfoConflict(1, 7, 8, 1),
            new CLSSCopyInfoConflict(1, 9, 8, 1),
            new CLSSCopyInfoConflict(1, 13, 8, 1),
            new CLSSCopyInfoConflict(1, 1, 3, 3),
            new CLSSCopyInfoConflict(1, 2, 3, 3),
            new CLSSCopyInfoConflict(1, 5, 3, 3),
            new CLSSCopyInfoConflict(1, 6, 3, 3),
            new CLSSCopyInfoConflict(1, 3, 4, 7),
            new CLSSCopyInfoConflict(1, 4, 4, 7),
            new CLSSCopyInfoConflict(1, 8, 4, 7),
            new CLSSCopyInfoConflict(1, 7, 4, 7),
            new CLSSCopyInfoConflict(1, 9, 4, 7),
            new CLSSCopyInfoConflict(1, 13, 4, 7)
    };

    /** Type E Settings. */
    private static final CLSSCopyElement[][] capaTypeE = new CLSSCopyElement[11][];

    /** Type E copies. */
    private static final CLSSCopyElement[] capaTypeE_copies = new CLSSCopyElement[] {
            new CLSSCopyElement(3, 6)
    };

    /** Type E size - Sub Type 1 and LTR. */
    private static final CLSSCopyElement[] capaTypeE_1_size_default_LTR = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(2, 2), new CLSSCopyElement(5, 2),
            new CLSSCopyElement(6, 2), new CLSSCopyElement(3, 2), new CLSSCopyElement(7, 2),
            new CLSSCopyElement(4, 2), new CLSSCopyElement(8, 2), new CLSSCopyElement(9, 2),
            new CLSSCopyElement(13, 2)
    };

    /** Type E size - Sub Type 1 and A4. */
    private static final CLSSCopyElement[] capaTypeE_1_size_default_A4 = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 2), new CLSSCopyElement(2, 6), new CLSSCopyElement(5, 2),
            new CLSSCopyElement(6, 2), new CLSSCopyElement(3, 2), new CLSSCopyElement(7, 2),
            new CLSSCopyElement(4, 2), new CLSSCopyElement(8, 2), new CLSSCopyElement(9, 2),
            new CLSSCopyElement(13, 2)
    };

    /** Type E size - Sub Type 2 and LTR. */
    private static final CLSSCopyElement[] capaTypeE_2_size_default_LTR = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(2, 2),
            new CLSSCopyElement(1, 6), new CLSSCopyElement(4, 2), new CLSSCopyElement(3, 2),
            new CLSSCopyElement(8, 2), new CLSSCopyElement(7, 2), new CLSSCopyElement(13, 2),
            new CLSSCopyElement(9, 2)
    };

    /** Type E size - Sub Type 2 and A4. */
    private static final CLSSCopyElement[] capaTypeE_2_size_default_A4 = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(2, 6),
            new CLSSCopyElement(1, 2), new CLSSCopyElement(4, 2), new CLSSCopyElement(3, 2),
            new CLSSCopyElement(8, 2), new CLSSCopyElement(7, 2), new CLSSCopyElement(13, 2),
            new CLSSCopyElement(9, 2)
    };

    /** Type E media. */
    private static final CLSSCopyElement[] capaTypeE_media = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(2, 2), new CLSSCopyElement(7, 2)
    };

    /** Type E magnification setting. */
    private static final CLSSCopyElement[] capaTypeE_magni_setting = new CLSSCopyElement[] {
            new CLSSCopyElement(3, 2), new CLSSCopyElement(2, 6)
    };

    /** Type E magnification fixed. */
    private static final CLSSCopyElement[] capaTypeE_magni_fixed = new CLSSCopyElement[] {
            new CLSSCopyElement(7, 6)
    };

    /** Type E magni-value. */
    private static final CLSSCopyElement[] capaTypeE_magni_value = null;

    /** Type E thickness. */
    private static final CLSSCopyElement[] capaTypeE_thickness = null;

    /** Type E thickness-value. */
    private static final CLSSCopyElement[] capaTypeE_thickness_value = null;

    /** Type E quality. */
    private static final CLSSCopyElement[] capaTypeE_quality = new CLSSCopyElement[] {
            new CLSSCopyElement(2, 6), new CLSSCopyElement(1, 2)
    };

    /** Type E print-type. */
    private static final CLSSCopyElement[] capaTypeE_print_type = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(2, 2)
    };

    /** Type E color. */
    private static final CLSSCopyElement[] capaTypeE_color = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(2, 2)
    };

    /** Type F Settings. */
    private static final CLSSCopyElement[][] capaTypeF = new CLSSCopyElement[11][];

    /** Type F copies. */
    private static final CLSSCopyElement[] capaType_copies_1_99 = capaTypeA_copies;

    /** Type F media - Sub Type 1. */
    private static final CLSSCopyElement[] capaTypeF_1_media = capaTypeE_media;

    /** Type F media - Sub Type 2. */
    private static final CLSSCopyElement[] capaTypeF_2_media = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(3, 2), new CLSSCopyElement(9, 2),
            new CLSSCopyElement(4, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(2, 2),
            new CLSSCopyElement(5, 2), new CLSSCopyElement(10, 2), new CLSSCopyElement(7, 2),
            new CLSSCopyElement(8, 2), new CLSSCopyElement(12, 2), new CLSSCopyElement(11, 2)
    };

    /** Type F media - Sub Type 3. */
    private static final CLSSCopyElement[] capaTypeF_3_media = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(9, 2), new CLSSCopyElement(4, 2),
            new CLSSCopyElement(6, 2), new CLSSCopyElement(2, 2), new CLSSCopyElement(5, 2),
            new CLSSCopyElement(7, 2), new CLSSCopyElement(8, 2), new CLSSCopyElement(12, 2),
            new CLSSCopyElement(11, 2)
    };

    /** Type F media - Sub Type 4. */
    private static final CLSSCopyElement[] capaTypeF_4_media = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(9, 2), new CLSSCopyElement(4, 2),
            new CLSSCopyElement(6, 2), new CLSSCopyElement(13, 2), new CLSSCopyElement(2, 2),
            new CLSSCopyElement(5, 2), new CLSSCopyElement(7, 2), new CLSSCopyElement(8, 2),
            new CLSSCopyElement(12, 2), new CLSSCopyElement(11, 2)
    };

    /** Type G Settings. */
    private static final CLSSCopyElement[][] capaTypeG = new CLSSCopyElement[11][];

    /** Type G magnification setting. */
    private static final CLSSCopyElement[] capaTypeG_magni_setting = capaTypeA_magni_setting;

    /** Type G magnification fixed. */
    private static final CLSSCopyElement[] capaTypeG_magni_fixed = capaTypeA_magni_fixed_sub_type_7_8_9_10_11_12;

    /** Type G magni-value. */
    private static final CLSSCopyElement[] capaTypeG_magni_value = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6)
    };

    /** Type G thickness. */
    private static final CLSSCopyElement[] capaTypeG_thickness = capaTypeD_thickness;

    /** Type G thickness-value. */
    private static final CLSSCopyElement[] capaTypeG_thickness_value = capaTypeA_thickness_value;

    /** Type G color. */
    private static final CLSSCopyElement[] capaTypeG_color = capaTypeA_color_1_2_3_4_5_6_7_8_9_10_11;

    /** Type G print-type. */
    private static final CLSSCopyElement[] capaTypeG_print_type = capaTypeC_print_type;

    /** Type G quality. */
    private static final CLSSCopyElement[] capaTypeG_quality = capaTypeA_quality_sub_type_1_2_3_4_5_6_7_8_10;

    /** Type G media - Sub Type 1. */
    private static final CLSSCopyElement[] capaTypeG_1_media = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6), new CLSSCopyElement(9, 2), new CLSSCopyElement(4, 2),
            new CLSSCopyElement(6, 2), new CLSSCopyElement(2, 2), new CLSSCopyElement(5, 2),
            new CLSSCopyElement(7, 2), new CLSSCopyElement(8, 2), new CLSSCopyElement(12, 2),
            new CLSSCopyElement(11, 2)
    };

    /** Type G size - Sub Type 1 and LTR. */
    private static final CLSSCopyElement[] capaTypeG_1_size_default_LTR = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(2, 2),
            new CLSSCopyElement(1, 6), new CLSSCopyElement(18, 2), new CLSSCopyElement(17, 2),
            new CLSSCopyElement(4, 2), new CLSSCopyElement(3, 2), new CLSSCopyElement(8, 2),
            new CLSSCopyElement(7, 2), new CLSSCopyElement(13, 2), new CLSSCopyElement(9, 2),
            new CLSSCopyElement(11, 2)
    };

    /** Type G size - Sub Type 1 and A4. */
    private static final CLSSCopyElement[] capaTypeG_1_size_default_A4 = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(2, 6),
            new CLSSCopyElement(1, 2), new CLSSCopyElement(18, 2), new CLSSCopyElement(17, 2),
            new CLSSCopyElement(4, 2), new CLSSCopyElement(3, 2), new CLSSCopyElement(8, 2),
            new CLSSCopyElement(7, 2), new CLSSCopyElement(13, 2), new CLSSCopyElement(9, 2),
            new CLSSCopyElement(11, 2)
    };

    /** Type F magnification setting. */
    private static final CLSSCopyElement[] capaTypeF_magni_setting = capaTypeG_magni_setting;

    /** Type F magnification fixed. */
    private static final CLSSCopyElement[] capaTypeF_magni_fixed = capaTypeG_magni_fixed;

    /** Type F magni-value. */
    private static final CLSSCopyElement[] capaTypeF_magni_value = new CLSSCopyElement[] {
            new CLSSCopyElement(1, 6)
    };

    /** Type F size - Sub Type 1 and LTR. */
    private static final CLSSCopyElement[] capaTypeF_1_size_default_LTR = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(2, 2),
            new CLSSCopyElement(1, 6), new CLSSCopyElement(4, 2), new CLSSCopyElement(3, 2),
            new CLSSCopyElement(8, 2), new CLSSCopyElement(7, 2), new CLSSCopyElement(13, 2),
            new CLSSCopyElement(9, 2)
    };

    /** Type F size - Sub Type 1 and A4. */
    private static final CLSSCopyElement[] capaTypeF_1_size_default_A4 = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(2, 6),
            new CLSSCopyElement(1, 2), new CLSSCopyElement(4, 2), new CLSSCopyElement(3, 2),
            new CLSSCopyElement(8, 2), new CLSSCopyElement(7, 2), new CLSSCopyElement(13, 2),
            new CLSSCopyElement(9, 2)
    };

    /** Type F size - Sub Type 2 and LTR. */
    private static final CLSSCopyElement[] capaTypeF_2_size_default_LTR = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(12, 2),
            new CLSSCopyElement(2, 2), new CLSSCopyElement(1, 6), new CLSSCopyElement(4, 2),
            new CLSSCopyElement(3, 2), new CLSSCopyElement(8, 2), new CLSSCopyElement(7, 2),
            new CLSSCopyElement(13, 2), new CLSSCopyElement(9, 2), new CLSSCopyElement(11, 2)
    };

    /** Type F size - Sub Type 2 and A4. */
    private static final CLSSCopyElement[] capaTypeF_2_size_default_A4 = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(12, 2),
            new CLSSCopyElement(2, 6), new CLSSCopyElement(1, 2), new CLSSCopyElement(4, 2),
            new CLSSCopyElement(3, 2), new CLSSCopyElement(8, 2), new CLSSCopyElement(7, 2),
            new CLSSCopyElement(13, 2), new CLSSCopyElement(9, 2), new CLSSCopyElement(11, 2)
    };

    /** Type F size - Sub Type 3 and LTR. */
    private static final CLSSCopyElement[] capaTypeF_3_size_default_LTR = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(2, 2),
            new CLSSCopyElement(1, 6), new CLSSCopyElement(4, 2), new CLSSCopyElement(3, 2),
            new CLSSCopyElement(8, 2), new CLSSCopyElement(7, 2), new CLSSCopyElement(13, 2),
            new CLSSCopyElement(9, 2), new CLSSCopyElement(11, 2)
    };

    /** Type F size - Sub Type 3 and A4. */
    private static final CLSSCopyElement[] capaTypeF_3_size_default_A4 = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(2, 6),
            new CLSSCopyElement(1, 2), new CLSSCopyElement(4, 2), new CLSSCopyElement(3, 2),
            new CLSSCopyElement(8, 2), new CLSSCopyElement(7, 2), new CLSSCopyElement(13, 2),
            new CLSSCopyElement(9, 2), new CLSSCopyElement(11, 2)
    };

    /** Type F size - Sub Type 4 and LTR. */
    private static final CLSSCopyElement[] capaTypeF_4_size_default_LTR = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(2, 2),
            new CLSSCopyElement(1, 6), new CLSSCopyElement(18, 2), new CLSSCopyElement(17, 2),
            new CLSSCopyElement(4, 2), new CLSSCopyElement(3, 2), new CLSSCopyElement(8, 2),
            new CLSSCopyElement(7, 2), new CLSSCopyElement(13, 2), new CLSSCopyElement(9, 2),
            new CLSSCopyElement(11, 2)
    };

    /** Type F size - Sub Type 4 and A4. */
    private static final CLSSCopyElement[] capaTypeF_4_size_default_A4 = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(2, 6),
            new CLSSCopyElement(1, 2), new CLSSCopyElement(18, 2), new CLSSCopyElement(17, 2),
            new CLSSCopyElement(4, 2), new CLSSCopyElement(3, 2), new CLSSCopyElement(8, 2),
            new CLSSCopyElement(7, 2), new CLSSCopyElement(13, 2), new CLSSCopyElement(9, 2),
            new CLSSCopyElement(11, 2)
    };

    /** Type F size - Sub Type 5 and LTR. */
    private static final CLSSCopyElement[] capaTypeF_5_size_default_LTR = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(2, 2),
            new CLSSCopyElement(1, 6), new CLSSCopyElement(18, 2), new CLSSCopyElement(17, 2),
            new CLSSCopyElement(4, 2), new CLSSCopyElement(3, 2), new CLSSCopyElement(8, 2),
            new CLSSCopyElement(7, 2), new CLSSCopyElement(13, 2), new CLSSCopyElement(9, 2),
            new CLSSCopyElement(11, 2)
    };

    /** Type F size - Sub Type 5 and A4. */
    private static final CLSSCopyElement[] capaTypeF_5_size_default_A4 = new CLSSCopyElement[] {
            new CLSSCopyElement(5, 2), new CLSSCopyElement(6, 2), new CLSSCopyElement(2, 6),
            new CLSSCopyElement(1, 2), new CLSSCopyElement(18, 2), new CLSSCopyElement(17, 2),
            new CLSSCopyElement(4, 2), new CLSSCopyElement(3, 2), new CLSSCopyElement(8, 2),
            new CLSSCopyElement(7, 2), new CLSSCopyElement(13, 2), new CLSSCopyElement(9, 2),
            new CLSSCopyElement(11, 2)
    };

    /** Type F thickness. */
    private static final CLSSCopyElement[] capaTypeF_thickness = capaTypeA_thickness;

    /** Type F thickness-value. */
    private static final CLSSCopyElement[] capaTypeF_thickness_value = capaTypeG_thickness_value;

    /** Type F quality - Normal Draft. */
    private static final CLSSCopyElement[] capaType_quality_normal_draft = capaTypeB_quality;

    /** Type F quality - Fine and Normal or Draft. */
    private static final CLSSCopyElement[] capaType_quality_fine_normal_draft = capaTypeG_quality;

    /** Type F quality - Fine and Normal or Economy. */
    private static final CLSSCopyElement[] capaType_quality_fine_normal_economy = capaTypeA_quality_sub_type_9_11_12;

    /** Type F quality - Fine and Normal. */
    private static final CLSSCopyElement[] capaType_quality_fine_normal = new CLSSCopyElement[] {
            new CLSSCopyElement(3, 2), new CLSSCopyElement(2, 6)
    };

    /** Type F color. */
    private static final CLSSCopyElement[] capaTypeF_color = capaTypeG_color;

    /** Type F print-type. */
    private static final CLSSCopyElement[] capaTypeF_print_type = capaTypeG_print_type;

    /** Type F Conflict - Sub Type 1. */
    private static final CLSSCopyInfoConflict[] conflictTypeUxmal = new CLSSCopyInfoConflict[] {
            new CLSSCopyInfoConflict(2, 2, 8, 1),
            new CLSSCopyInfoConflict(2, 7, 8, 1),
            new CLSSCopyInfoConflict(1, 3, 2, 1),
            new CLSSCopyInfoConflict(1, 4, 2, 1),
            new CLSSCopyInfoConflict(1, 7, 2, 1),
            new CLSSCopyInfoConflict(1, 8, 2, 1),
            new CLSSCopyInfoConflict(1, 13, 2, 1),
            new CLSSCopyInfoConflict(1, 9, 2, 1),
            new CLSSCopyInfoConflict(1, 1, 2, 2),
            new CLSSCopyInfoConflict(1, 2, 2, 2),
            new CLSSCopyInfoConflict(1, 5, 2, 2),
            new CLSSCopyInfoConflict(1, 6, 2, 2),
            new CLSSCopyInfoConflict(1, 9, 2, 2),
            new CLSSCopyInfoConflict(1, 1, 2, 7),
            new CLSSCopyInfoConflict(1, 2, 2, 7),
            new CLSSCopyInfoConflict(1, 3, 2, 7),
            new CLSSCopyInfoConflict(1, 4, 2, 7),
            new CLSSCopyInfoConflict(1, 5, 2, 7),
            new CLSSCopyInfoConflict(1, 6, 2, 7),
            new CLSSCopyInfoConflict(1, 7, 2, 7),
            new CLSSCopyInfoConflict(1, 8, 2, 7),
            new CLSSCopyInfoConflict(1, 13, 2, 7)
    };

    /** Type F Conflict - Sub Type 2. */
    private static final CLSSCopyInfoConflict[] conflictTypeFes = new CLSSCopyInfoConflict[] {
            new CLSSCopyInfoConflict(2, 10, 8, 2),
            new CLSSCopyInfoConflict(2, 12, 8, 2),
            new CLSSCopyInfoConflict(2, 11, 8, 2),
            new CLSSCopyInfoConflict(2, 3, 8, 1),
            new CLSSCopyInfoConflict(2, 9, 8, 1),
            new CLSSCopyInfoConflict(2, 4, 8, 1),
            new CLSSCopyInfoConflict(2, 6, 8, 1),
            new CLSSCopyInfoConflict(2, 2, 8, 1),
            new CLSSCopyInfoConflict(2, 5, 8, 1),
            new CLSSCopyInfoConflict(2, 10, 8, 1),
            new CLSSCopyInfoConflict(2, 7, 8, 1),
            new CLSSCopyInfoConflict(2, 8, 8, 1),
            new CLSSCopyInfoConflict(2, 12, 8, 1),
            new CLSSCopyInfoConflict(2, 11, 8, 1),
            new CLSSCopyInfoConflict(1, 1, 2, 7),
            new CLSSCopyInfoConflict(1, 2, 2, 7),
            new CLSSCopyInfoConflict(1, 3, 2, 7),
            new CLSSCopyInfoConflict(1, 4, 2, 7),
            new CLSSCopyInfoConflict(1, 5, 2, 7),
            new CLSSCopyInfoConflict(1, 6, 2, 7),
            new CLSSCopyInfoConflict(1, 7, 2, 7),
            new CLSSCopyInfoConflict(1, 8, 2, 7),
            new CLSSCopyInfoConflict(1, 13, 2, 7),
            new CLSSCopyInfoConflict(1, 12, 2, 7),
            new CLSSCopyInfoConflict(1, 11, 2, 7),
            new CLSSCopyInfoConflict(1, 1, 2, 8),
            new CLSSCopyInfoConflict(1, 2, 2, 8),
            new CLSSCopyInfoConflict(1, 3, 2, 8),
            new CLSSCopyInfoConflict(1, 4, 2, 8),
            new CLSSCopyInfoConflict(1, 5, 2, 8),
            new CLSSCopyInfoConflict(1, 6, 2, 8),
            new CLSSCopyInfoConflict(1, 7, 2, 8),
            new CLSSCopyInfoConflict(1, 8, 2, 8),
            new CLSSCopyInfoConflict(1, 13, 2, 8),
            new CLSSCopyInfoConflict(1, 12, 2, 8),
            new CLSSCopyInfoConflict(1, 11, 2, 8)
    };

    /** Type F Conflict - Sub Type 3. */
    private static final CLSSCopyInfoConflict[] conflictTypeFlint = new CLSSCopyInfoConflict[] {
            new CLSSCopyInfoConflict(2, 10, 8, 2),
            new CLSSCopyInfoConflict(2, 12, 8, 2),
            new CLSSCopyInfoConflict(2, 11, 8, 2),
            new CLSSCopyInfoConflict(2, 3, 8, 1),
            new CLSSCopyInfoConflict(2, 9, 8, 1),
            new CLSSCopyInfoConflict(2, 4, 8, 1),
            new CLSSCopyInfoConflict(2, 6, 8, 1),
            new CLSSCopyInfoConflict(2, 2, 8, 1),
            new CLSSCopyInfoConflict(2, 5, 8, 1),
            new CLSSCopyInfoConflict(2, 10, 8, 1),
            new CLSSCopyInfoConflict(2, 7, 8, 1),
            new CLSSCopyInfoConflict(2, 8, 8, 1),
            new CLSSCopyInfoConflict(2, 12, 8, 1),
            new CLSSCopyInfoConflict(2, 11, 8, 1),
            new CLSSCopyInfoConflict(1, 1, 2, 7),
            new CLSSCopyInfoConflict(1, 2, 2, 7),
            new CLSSCopyInfoConflict(1, 3, 2, 7),
            new CLSSCopyInfoConflict(1, 4, 2, 7),
            new CLSSCopyInfoConflict(1, 5, 2, 7),
            new CLSSCopyInfoConflict(1, 6, 2, 7),
            new CLSSCopyInfoConflict(1, 7, 2, 7),
            new CLSSCopyInfoConflict(1, 8, 2, 7),
            new CLSSCopyInfoConflict(1, 13, 2, 7),
            new CLSSCopyInfoConflict(1, 11, 2, 7),
            new CLSSCopyInfoConflict(1, 1, 2, 8),
            new CLSSCopyInfoConflict(1, 2, 2, 8),
            new CLSSCopyInfoConflict(1, 3, 2, 8),
            new CLSSCopyInfoConflict(1, 4, 2, 8),
            new CLSSCopyInfoConflict(1, 5, 2, 8),
            new CLSSCopyInfoConflict(1, 6, 2, 8),
            new CLSSCopyInfoConflict(1, 7, 2, 8),
            new CLSSCopyInfoConflict(1, 8, 2, 8),
            new CLSSCopyInfoConflict(1, 13, 2, 8),
            new CLSSCopyInfoConflict(1, 11, 2, 8)
    };

    /** Type F Conflict - Sub Type 4. */
    private static final CLSSCopyInfoConflict[] conflictTypeEluru = new CLSSCopyInfoConflict[] {
            new CLSSCopyInfoConflict(2, 12, 8, 2),
            new CLSSCopyInfoConflict(2, 11, 8, 2),
            new CLSSCopyInfoConflict(2, 9, 8, 4),
            new CLSSCopyInfoConflict(2, 4, 8, 4),
            new CLSSCopyInfoConflict(2, 6, 8, 4),
            new CLSSCopyInfoConflict(2, 2, 8, 4),
            new CLSSCopyInfoConflict(2, 5, 8, 4),
            new CLSSCopyInfoConflict(2, 7, 8, 4),
            new CLSSCopyInfoConflict(2, 8, 8, 4),
            new CLSSCopyInfoConflict(2, 12, 8, 4),
            new CLSSCopyInfoConflict(2, 11, 8, 4),
            new CLSSCopyInfoConflict(1, 1, 2, 7),
            new CLSSCopyInfoConflict(1, 2, 2, 7),
            new CLSSCopyInfoConflict(1, 3, 2, 7),
            new CLSSCopyInfoConflict(1, 4, 2, 7),
            new CLSSCopyInfoConflict(1, 5, 2, 7),
            new CLSSCopyInfoConflict(1, 6, 2, 7),
            new CLSSCopyInfoConflict(1, 7, 2, 7),
            new CLSSCopyInfoConflict(1, 8, 2, 7),
            new CLSSCopyInfoConflict(1, 13, 2, 7),
            new CLSSCopyInfoConflict(1, 11, 2, 7),
            new CLSSCopyInfoConflict(1, 18, 2, 7),
            new CLSSCopyInfoConflict(1, 17, 2, 7),
            new CLSSCopyInfoConflict(1, 1, 2, 8),
            new CLSSCopyInfoConflict(1, 2, 2, 8),
            new CLSSCopyInfoConflict(1, 3, 2, 8),
            new CLSSCopyInfoConflict(1, 4, 2, 8),
            new CLSSCopyInfoConflict(1, 5, 2, 8),
            new CLSSCopyInfoConflict(1, 6, 2, 8),
            new CLSSCopyInfoConflict(1, 7, 2, 8),
            new CLSSCopyInfoConflict(1, 8, 2, 8),
            new CLSSCopyInfoConflict(1, 13, 2, 8),
            new CLSSCopyInfoConflict(1, 11, 2, 8),
            new CLSSCopyInfoConflict(1, 18, 2, 8),
            new CLSSCopyInfoConflict(1, 17, 2, 8)
    };

    /** Type F Conflict - Sub Type 5. */
    private static final CLSSCopyInfoConflict[] conflictTypeDelhi = new CLSSCopyInfoConflict[] {
            new CLSSCopyInfoConflict(2, 12, 8, 2),
            new CLSSCopyInfoConflict(2, 11, 8, 2),
            new CLSSCopyInfoConflict(2, 9, 8, 4),
            new CLSSCopyInfoConflict(2, 4, 8, 4),
            new CLSSCopyInfoConflict(2, 6, 8, 4),
            new CLSSCopyInfoConflict(2, 2, 8, 4),
            new CLSSCopyInfoConflict(2, 5, 8, 4),
            new CLSSCopyInfoConflict(2, 7, 8, 4),
            new CLSSCopyInfoConflict(2, 8, 8, 4),
            new CLSSCopyInfoConflict(2, 12, 8, 4),
            new CLSSCopyInfoConflict(2, 11, 8, 4),
            new CLSSCopyInfoConflict(2, 13, 8, 4),
            new CLSSCopyInfoConflict(1, 1, 2, 7),
            new CLSSCopyInfoConflict(1, 2, 2, 7),
            new CLSSCopyInfoConflict(1, 3, 2, 7),
            new CLSSCopyInfoConflict(1, 4, 2, 7),
            new CLSSCopyInfoConflict(1, 5, 2, 7),
            new CLSSCopyInfoConflict(1, 6, 2, 7),
            new CLSSCopyInfoConflict(1, 7, 2, 7),
            new CLSSCopyInfoConflict(1, 8, 2, 7),
            new CLSSCopyInfoConflict(1, 13, 2, 7),
            new CLSSCopyInfoConflict(1, 11, 2, 7),
            new CLSSCopyInfoConflict(1, 18, 2, 7),
            new CLSSCopyInfoConflict(1, 1, 2, 8),
            new CLSSCopyInfoConflict(1, 2, 2, 8),
            new CLSSCopyInfoConflict(1, 3, 2, 8),
            new CLSSCopyInfoConflict(1, 4, 2, 8),
            new CLSSCopyInfoConflict(1, 5, 2, 8),
            new CLSSCopyInfoConflict(1, 6, 2, 8),
            new CLSSCopyInfoConflict(1, 7, 2, 8),
            new CLSSCopyInfoConflict(1, 8, 2, 8),
            new CLSSCopyInfoConflict(1, 13, 2, 8),
            new CLSSCopyInfoConflict(1, 11, 2, 8),
            new CLSSCopyInfoConflict(1, 18, 2, 8)
    };

    /** Type G Conflict. */
    private static final CLSSCopyInfoConflict[] conflictTypeEdeaCW = new CLSSCopyInfoConflict[] {
            new CLSSCopyInfoConflict(2, 3, 8, 1),
            new CLSSCopyInfoConflict(2, 9, 8, 1),
            new CLSSCopyInfoConflict(2, 4, 8, 1),
            new CLSSCopyInfoConflict(2, 6, 8, 1),
            new CLSSCopyInfoConflict(2, 2, 8, 1),
            new CLSSCopyInfoConflict(2, 5, 8, 1),
            new CLSSCopyInfoConflict(2, 7, 8, 1),
            new CLSSCopyInfoConflict(2, 8, 8, 1),
            new CLSSCopyInfoConflict(2, 11, 8, 1),
            new CLSSCopyInfoConflict(2, 12, 8, 1),
            new CLSSCopyInfoConflict(2, 11, 8, 2),
            new CLSSCopyInfoConflict(2, 12, 8, 2),
            new CLSSCopyInfoConflict(2, 1, 8, 3),
            new CLSSCopyInfoConflict(2, 3, 8, 3),
            new CLSSCopyInfoConflict(2, 9, 8, 3),
            new CLSSCopyInfoConflict(2, 4, 8, 3),
            new CLSSCopyInfoConflict(2, 6, 8, 3),
            new CLSSCopyInfoConflict(2, 2, 8, 3),
            new CLSSCopyInfoConflict(2, 5, 8, 3),
            new CLSSCopyInfoConflict(2, 7, 8, 3),
            new CLSSCopyInfoConflict(2, 8, 8, 3),
            new CLSSCopyInfoConflict(1, 1, 2, 7),
            new CLSSCopyInfoConflict(1, 2, 2, 7),
            new CLSSCopyInfoConflict(1, 3, 2, 7),
            new CLSSCopyInfoConflict(1, 4, 2, 7),
            new CLSSCopyInfoConflict(1, 5, 2, 7),
            new CLSSCopyInfoConflict(1, 6, 2, 7),
            new CLSSCopyInfoConflict(1, 7, 2, 7),
            new CLSSCopyInfoConflict(1, 8, 2, 7),
            new CLSSCopyInfoConflict(1, 13, 2, 7),
            new CLSSCopyInfoConflict(1, 18, 2, 7),
            new CLSSCopyInfoConflict(1, 17, 2, 7),
            new CLSSCopyInfoConflict(1, 11, 2, 7),
            new CLSSCopyInfoConflict(1, 1, 2, 8),
            new CLSSCopyInfoConflict(1, 2, 2, 8),
            new CLSSCopyInfoConflict(1, 3, 2, 8),
            new CLSSCopyInfoConflict(1, 4, 2, 8),
            new CLSSCopyInfoConflict(1, 5, 2, 8),
            new CLSSCopyInfoConflict(1, 6, 2, 8),
            new CLSSCopyInfoConflict(1, 7, 2, 8),
            new CLSSCopyInfoConflict(1, 8, 2, 8),
            new CLSSCopyInfoConflict(1, 13, 2, 8),
            new CLSSCopyInfoConflict(1, 18, 2, 8),
            new CLSSCopyInfoConflict(1, 17, 2, 8),
            new CLSSCopyInfoConflict(1, 11, 2, 8)
    };

    /** Error String. */
    private static final String ERROR_STRING = "load library Error"
            + "( nothing code \" System.loadLibrary();\" or nothing JNI folder)";

    /**
     * コンストラクタ.
     *
     * @param modelName モデル名
     * @param sheetSize true:Letterを既定サイズとする / false:A4を既定サイズとする
     */
    public CLSSGetCopySettings(final String modelName, final boolean sheetSize) {
        // getType returns one family bit ORed with at most one sub-family bit. For example, a name
        // in TYPE_A_2_MODELS gives TYPE_A | SUB_TYPE_2 = 0x01 | 0x100 = 0x101. The branches below
        // test the family bits in the order A, B, C, D, E, F, G and take the first one set. For
        // every listed name getType sets exactly one family bit, so each listed name lands in
        // exactly one branch.
        mType = getType(modelName);
        if (mType == TYPE_UNSUPPORTED) {
            throw new IllegalArgumentException("Unsupported model name");
        }
        // Family A writes every slot from 0 to 10 of capaTypeA, and several slots depend on the
        // sub-family bit. Judged by the arrays stored at each index, the slots hold copies, size,
        // media, magnification setting, fixed magnification, magnification value, thickness,
        // thickness value, quality, print type and color. getDefaultSettings passes the whole
        // table on in that index order, so a list placed at the wrong index reaches the settings
        // object under the wrong slot.
        if ((mType & TYPE_A) != 0) {
            // All twelve A sub-families share conflictTypeA, which holds 52 entries. Only the
            // capability slots differ between sub-families.
            mConflict = conflictTypeA;
            // Slot 0 gets the same one-element list for every A sub-family. capaType_copies_1_99
            // is this same object, so the F and G constructors store this very reference in slot 0
            // as well.
            capaTypeA[0] = capaTypeA_copies;
            // The size list depends on both the sub-family and sheetSize. In each LTR/A4 pair the
            // elements appear in the same order, and the pair differs only in whether element 1 or
            // element 2 carries the second value 6; the other carries 2. For example, SUB_TYPE_1
            // with sheetSize false stores the nine-element A4 list, whose second entry is
            // CLSSCopyElement(2, 6).
            if ((mType & SUB_TYPE_1) != 0) {
                // sheetSize true picks the LTR array, and false picks the A4 array. The same rule
                // holds for every size slot in this constructor.
                capaTypeA[1] = sheetSize
                        ? capaTypeA_size_sub_type_1_default_LTR
                        : capaTypeA_size_sub_type_1_default_A4;
            } else  if (((mType & SUB_TYPE_2) != 0)
                    || ((mType & SUB_TYPE_3) != 0)){
                // SUB_TYPE_2 and SUB_TYPE_3 share one ten-element list: the sub-type-1 list with
                // CLSSCopyElement(11, 2) appended.
                capaTypeA[1] = sheetSize
                        ? capaTypeA_size_sub_type_2_3_default_LTR
                        : capaTypeA_size_sub_type_2_3_default_A4;
            } else  if (((mType & SUB_TYPE_4) != 0)
                    || ((mType & SUB_TYPE_5) != 0)) {
                // SUB_TYPE_4 and SUB_TYPE_5 add CLSSCopyElement(12, 2) in second position to the
                // ten-element list, giving eleven entries. The insert shifts every later entry by
                // one place, so positions differ from the sub-type-2/3 list.
                capaTypeA[1] = sheetSize
                        ? capaTypeA_size_sub_type_4_5_default_LTR
                        : capaTypeA_size_sub_type_4_5_default_A4;
            } else if ((mType & SUB_TYPE_6) != 0) {
                // SUB_TYPE_6 has the longest A size list, fourteen entries, and it is the only A
                // size list with elements 14, 15 and 16. Its entries start with 5 and 6 instead of
                // 1. Positions in these lists therefore cannot be assumed to line up across
                // sub-families.
                capaTypeA[1] = sheetSize
                        ? capaTypeA_size_sub_type_6_default_LTR
                        : capaTypeA_size_sub_type_6_default_A4;

            } else if (((mType & SUB_TYPE_7) != 0) || ((mType & SUB_TYPE_10) != 0)) {
                // SUB_TYPE_7 and SUB_TYPE_10 share a ten-element list that starts 5, 6, 2, 1. The
                // SUB_TYPE_9 arrays assigned two branches below hold the same elements in the same
                // order, but they are separate array objects.
                capaTypeA[1] = sheetSize
                        ? capaTypeA_size_sub_type_7_10_default_LTR
                        : capaTypeA_size_sub_type_7_10_default_A4;
            } else if ((mType & SUB_TYPE_8) != 0) {
                // SUB_TYPE_8 keeps element 12 and drops element 11, ten entries in all.
                capaTypeA[1] = sheetSize
                        ? capaTypeA_size_sub_type_8_default_LTR
                        : capaTypeA_size_sub_type_8_default_A4;
            } else if ((mType & SUB_TYPE_9) != 0) {
                // SUB_TYPE_9 gets its own pair of arrays even though their contents match the
                // SUB_TYPE_7/10 pair. A change to one pair does not reach the other.
                capaTypeA[1] = sheetSize
                        ? capaTypeA_size_sub_type_9_default_LTR
                        : capaTypeA_size_sub_type_9_default_A4;
            } else if ((mType & SUB_TYPE_11) != 0) {
                // SUB_TYPE_11 uses the SUB_TYPE_8 list with element 11 appended, eleven entries.
                capaTypeA[1] = sheetSize
                        ? capaTypeA_size_sub_type_11_default_LTR
                        : capaTypeA_size_sub_type_11_default_A4;
            } else if ((mType & SUB_TYPE_12) != 0) {
                // SUB_TYPE_12 has the shortest A size list, seven entries. It keeps 5, 6, 12, 2,
                // 1, 9 and 11 and drops 3, 4, 7 and 8.
                capaTypeA[1] = sheetSize
                        ? capaTypeA_size_sub_type_12_default_LTR
                        : capaTypeA_size_sub_type_12_default_A4;
            }
            // Each sub-family choice here is an else-if chain with no final else. When no bit
            // matches, the slot is left as it was: it keeps the value stored by an earlier
            // construction, or null if there was none. For family A names, getType sets exactly
            // one of SUB_TYPE_1 to SUB_TYPE_12, so each chain assigns exactly once. Media lists
            // come next.
            if (((mType & SUB_TYPE_1) != 0)
                    || ((mType & SUB_TYPE_2) != 0)) {
                // SUB_TYPE_1 and SUB_TYPE_2 share an eight-element media list with elements 1 to 8
                // in numeric order; element 1 carries the value 6.
                capaTypeA[2] = capaTypeA_media_sub_type_1_2;
            } else if (((mType & SUB_TYPE_3) != 0)
                    || ((mType & SUB_TYPE_4) != 0)) {
                // SUB_TYPE_3 and SUB_TYPE_4 insert element 9 right after element 3, making nine
                // entries.
                capaTypeA[2] = capaTypeA_media_sub_type_3_4;
            } else if ((mType & SUB_TYPE_5) != 0) {
                // SUB_TYPE_5 drops element 3 from the eight-element list, leaving seven entries.
                capaTypeA[2] = capaTypeA_media_sub_type_5;
            } else if (((mType & SUB_TYPE_6) != 0)
                    || ((mType & SUB_TYPE_7) != 0)
                    || ((mType & SUB_TYPE_8) != 0)
                    || ((mType & SUB_TYPE_9) != 0)
                    || ((mType & SUB_TYPE_11) != 0) ){
                // Five sub-families share a nine-element media list in a different order: 1, 3, 9,
                // 4, 6, 2, 5, 7, 8. It holds the same elements as the SUB_TYPE_3/4 list, but the
                // order differs.
                capaTypeA[2] = capaTypeA_media_sub_type_6_7_8_9_11;
            } else if ((mType & SUB_TYPE_10) != 0) {
                // SUB_TYPE_10 uses the five-sub-family list with element 10 inserted before
                // element 7. It is the only A media list that has element 10.
                capaTypeA[2] = capaTypeA_media_sub_type_10;
            } else if ((mType & SUB_TYPE_12) != 0) {
                // SUB_TYPE_12 offers only elements 1 and 7, matching its reduced size list.
                capaTypeA[2] = capaTypeA_media_sub_type_12;
            }
            // The magnification setting list is the same for every A sub-family.
            // capaTypeG_magni_setting and capaTypeF_magni_setting are this same array object, so F
            // and G store it in their own tables too.
            capaTypeA[3] = capaTypeA_magni_setting;
            // Fixed magnification falls into three groups: sub-families 1 to 5 get seven entries,
            // SUB_TYPE_6 gets fourteen, and 7 to 12 get ten. In all three lists, element 7 is the
            // one whose second value is 6.
            if (((mType & SUB_TYPE_1) != 0)
                    || ((mType & SUB_TYPE_2) != 0)
                    || ((mType & SUB_TYPE_3) != 0)
                    || ((mType & SUB_TYPE_4) != 0)
                    || ((mType & SUB_TYPE_5) != 0)) {
                // This seven-element list matches capaTypeD_magni_fixed in content, but D has its
                // own array object.
                capaTypeA[4] = capaTypeA_magni_fixed_sub_type_1_2_3_4_5;
            } else if ((mType & SUB_TYPE_6) != 0) {
                // Only SUB_TYPE_6 gets elements 11 to 14 in its fixed magnification list. This
                // matches its size list, which is also the longest.
                capaTypeA[4] = capaTypeA_magni_fixed_sub_type_6;
            } else if (((mType & SUB_TYPE_7) != 0)
                    || ((mType & SUB_TYPE_8) != 0)
                    || ((mType & SUB_TYPE_9) != 0)
                    || ((mType & SUB_TYPE_10) != 0)
                    || ((mType & SUB_TYPE_11) != 0)
                    || ((mType & SUB_TYPE_12) != 0)) {
                // This ten-element array is also capaTypeG_magni_fixed, and through that
                // capaTypeF_magni_fixed. Changing its entries would change the fixed magnification
                // for families F and G too.
                capaTypeA[4] = capaTypeA_magni_fixed_sub_type_7_8_9_10_11_12;
            }
            // Slots 5, 6 and 7 are the same for every A sub-family. capaTypeA_thickness is also
            // F's thickness list. The thickness-value array is reused by G and, through G, by F.
            capaTypeA[5] = capaTypeA_magni_value;
            capaTypeA[6] = capaTypeA_thickness;
            capaTypeA[7] = capaTypeA_thickness_value;
            // Quality is a two-way split. Sub-families 9, 11 and 12 use a list whose third element
            // is 4, and all others use a list whose third element is 1. In both lists element 2
            // carries the value 6.
            if ((mType & SUB_TYPE_1) != 0
                    || ((mType & SUB_TYPE_2) != 0)
                    || ((mType & SUB_TYPE_3) != 0)
                    || ((mType & SUB_TYPE_4) != 0)
                    || ((mType & SUB_TYPE_5) != 0)
                    || ((mType & SUB_TYPE_6) != 0)
                    || ((mType & SUB_TYPE_7) != 0)
                    || ((mType & SUB_TYPE_8) != 0)
                    || ((mType & SUB_TYPE_10) != 0)) {
                // This list is the same object as capaTypeG_quality and
                // capaType_quality_fine_normal_draft. Families G and F sub-families 2 and 3 reach
                // it through those names.
                capaTypeA[8] = capaTypeA_quality_sub_type_1_2_3_4_5_6_7_8_10;
            } else if ((mType & SUB_TYPE_9) != 0
                    || ((mType & SUB_TYPE_11) != 0)
                    || ((mType & SUB_TYPE_12) != 0)) {
                // This list is also capaType_quality_fine_normal_economy, which F's SUB_TYPE_4
                // uses.
                capaTypeA[8] = capaTypeA_quality_sub_type_9_11_12;
            }
            // The print-type list does not depend on the sub-family: element 1 carries the value 6
            // and element 2 carries 2.
            capaTypeA[9] = capaTypeA_print_type;
            // Sub-families 1 to 11 take the color list in which element 1 carries 6. SUB_TYPE_12
            // takes the list in which element 2 carries 6. The same two elements appear in both
            // lists; only which one has the 6 changes.
            if ((mType & SUB_TYPE_1) != 0
                    || ((mType & SUB_TYPE_2) != 0)
                    || ((mType & SUB_TYPE_3) != 0)
                    || ((mType & SUB_TYPE_4) != 0)
                    || ((mType & SUB_TYPE_5) != 0)
                    || ((mType & SUB_TYPE_6) != 0)
                    || ((mType & SUB_TYPE_7) != 0)
                    || ((mType & SUB_TYPE_8) != 0)
                    || ((mType & SUB_TYPE_9) != 0)
                    || ((mType & SUB_TYPE_10) != 0)
                    || ((mType & SUB_TYPE_11) != 0)) {
                // capaTypeG_color and capaTypeF_color are this same array, so F and G instances
                // store it in slot 10 as well.
                capaTypeA[10] = capaTypeA_color_1_2_3_4_5_6_7_8_9_10_11;
            } else {
                // The nested test is inside the else branch, so slot 10 is written only when
                // SUB_TYPE_12 is set. Otherwise it keeps its earlier value, like the other chains
                // with no final else.
                if ((mType & SUB_TYPE_12) != 0) {
                    capaTypeA[10] = capaTypeA_color_12;
                }
            }
        } else if ((mType & TYPE_B) != 0) {
            // Family B has no sub-family bit, so every slot is assigned unconditionally.
            // conflictTypeB holds seven entries.
            mConflict = conflictTypeB;
            // B's copies list has the same single element as A's, but it is a separate array.
            capaTypeB[0] = capaTypeB_copies;
            // B's size list has four entries, elements 1 to 4. In the LTR variant element 1
            // carries 6, and in the A4 variant element 2 does.
            capaTypeB[1] = sheetSize
                    ? capaTypeB_size_default_LTR
                    : capaTypeB_size_default_A4;
            // The B media list offers elements 1 and 2 only, with element 1 carrying the value 6.
            capaTypeB[2] = capaTypeB_media;
            // B's magnification setting drops element 1 from A's three-element list and keeps 3
            // and 2.
            capaTypeB[3] = capaTypeB_magni_setting;
            // The fixed magnification list holds only element 7, so B has a single fixed choice.
            capaTypeB[4] = capaTypeB_magni_fixed;
            // capaTypeB_magni_value is null, so slot 5 holds null for family B. The same happens
            // for slots 6 and 7 on the next two lines.
            capaTypeB[5] = capaTypeB_magni_value;
            // This stores null, and the next line does too. Families C and E also leave slots 5 to
            // 7 null.
            capaTypeB[6] = capaTypeB_thickness;
            capaTypeB[7] = capaTypeB_thickness_value;
            // B's quality list has two entries, and element 2 carries 6. F's SUB_TYPE_1 reuses
            // this object as capaType_quality_normal_draft.
            capaTypeB[8] = capaTypeB_quality;
            capaTypeB[9] = capaTypeB_print_type;
            // The print-type and color lists both pair element 1 (carrying 6) with element 2.
            capaTypeB[10] = capaTypeB_color;
        }  else if ((mType & TYPE_C) != 0) {
            // Family C has no conflict list. updateConflicts then calls the native routine with a
            // null array and a count of 0.
            mConflict = null;
            // Only the copies slot depends on the C sub-family. Each sub-family's one-element list
            // differs in which element carries the value 6: element 1 for SUB_TYPE_1, element 2
            // for SUB_TYPE_2, element 3 for SUB_TYPE_3.
            if ((mType & SUB_TYPE_1) != 0) {
                // For a mask of 0x84 (TYPE_C | SUB_TYPE_1), this branch stores the list holding
                // CLSSCopyElement(1, 6).
                capaTypeC[0] = capaTypeC_copies_sub_type_1;
            } else if ((mType & SUB_TYPE_2) != 0) {
                capaTypeC[0] = capaTypeC_copies_sub_type_2;
            } else if ((mType & SUB_TYPE_3) != 0) {
                // SUB_TYPE_3 stores a list with the same single element as E's copies list,
                // CLSSCopyElement(3, 6), but it is a separate array.
                capaTypeC[0] = capaTypeC_copies_sub_type_3;
            }
            // C's size list has only two entries, elements 1 and 2. sheetSize decides which one
            // carries 6.
            capaTypeC[1] = sheetSize
                    ? capaTypeC_size_default_LTR
                    : capaTypeC_size_default_A4;
            // C's media, magnification setting, fixed magnification and print-type lists each hold
            // a single element. Each of those slots offers one choice.
            capaTypeC[2] = capaTypeC_media;
            capaTypeC[3] = capaTypeC_magni_setting;
            capaTypeC[4] = capaTypeC_magni_fixed;
            // Slots 5 to 7 receive null arrays for family C, as for B and E.
            capaTypeC[5] = capaTypeC_magni_value;
            capaTypeC[6] = capaTypeC_thickness;
            capaTypeC[7] = capaTypeC_thickness_value;
            // C's quality list is two entries shaped like B's, but it is a separate array.
            capaTypeC[8] = capaTypeC_quality;
            capaTypeC[9] = capaTypeC_print_type;
            // The color list offers elements 1 and 2, with element 1 carrying 6.
            capaTypeC[10] = capaTypeC_color;
        } else if ((mType & TYPE_D) != 0) {
            // Family D, like B, has no sub-family bit. Every slot is set and none is null.
            // conflictTypeD holds 30 entries: six ending (8, 1), eleven ending (2, 7), eleven
            // ending (2, 8) and two ending 65534.
            mConflict = conflictTypeD;
            capaTypeD[0] = capaTypeD_copies;
            // D's size list has eleven entries and matches the A SUB_TYPE_4/5 list in content. It
            // is a separate array.
            capaTypeD[1] = sheetSize
                    ? capaTypeD_size_default_LTR
                    : capaTypeD_size_default_A4;
            // The D media list is seven entries and matches A's SUB_TYPE_5 media list in content.
            capaTypeD[2] = capaTypeD_media;
            // D's magnification setting has elements 1 and 2, with 2 carrying 6. A's three-element
            // list adds element 3 before these.
            capaTypeD[3] = capaTypeD_magni_setting;
            capaTypeD[4] = capaTypeD_magni_fixed;
            capaTypeD[5] = capaTypeD_magni_value;
            // capaTypeD_thickness holds only element 1, unlike A's two-element thickness list. G
            // stores this same one-element object as its thickness list.
            capaTypeD[6] = capaTypeD_thickness;
            capaTypeD[7] = capaTypeD_thickness_value;
            // D's quality list has the same three entries as the A list for sub-families 1 to 8
            // and 10.
            capaTypeD[8] = capaTypeD_quality;
            capaTypeD[9] = capaTypeD_print_type;
            capaTypeD[10] = capaTypeD_color;
        } else if ((mType & TYPE_E) != 0) {
            // Family E uses a 37-entry conflict list in which every entry starts with 1. The third
            // and fourth values vary: (2, 7), (2, 1), (2, 2), (8, 1), (3, 3) and (4, 7).
            mConflict = conflictTypeE;
            // E's copies list, CLSSCopyElement(3, 6), is the same for both E sub-families.
            capaTypeE[0] = capaTypeE_copies;
            // E sub-families 1 and 2 offer the same ten size elements, 1 to 9 and 13, in different
            // orders. Sub-family 1 starts with element 1, and sub-family 2 starts with 5 and 6.
            if ((mType & SUB_TYPE_1) != 0) {
                capaTypeE[1] = sheetSize
                        ? capaTypeE_1_size_default_LTR
                        : capaTypeE_1_size_default_A4;
            } else if ((mType & SUB_TYPE_2) != 0) {
                // With SUB_TYPE_2 and sheetSize true, slot 1 gets a list whose fourth entry is
                // CLSSCopyElement(1, 6).
                capaTypeE[1] = sheetSize
                        ? capaTypeE_2_size_default_LTR
                        : capaTypeE_2_size_default_A4;
            }
            // E's media list has three entries, elements 1, 2 and 7. F's SUB_TYPE_1 reuses this
            // object as capaTypeF_1_media.
            capaTypeE[2] = capaTypeE_media;
            capaTypeE[3] = capaTypeE_magni_setting;
            capaTypeE[4] = capaTypeE_magni_fixed;
            // As with B and C, slots 5 to 7 receive null arrays for family E.
            capaTypeE[5] = capaTypeE_magni_value;
            capaTypeE[6] = capaTypeE_thickness;
            capaTypeE[7] = capaTypeE_thickness_value;
            // E's quality, print-type and color lists each have two entries, and in each one a
            // single element carries the value 6.
            capaTypeE[8] = capaTypeE_quality;
            capaTypeE[9] = capaTypeE_print_type;
            capaTypeE[10] = capaTypeE_color;
        } else if ((mType & TYPE_F) != 0) {
            // Each F sub-family gets its own conflict list. When none of SUB_TYPE_1 to SUB_TYPE_5
            // is set, mConflict stays at its default null. For a mask of 0xA0 (TYPE_F |
            // SUB_TYPE_1), the 22-entry list is chosen.
            if ((mType & SUB_TYPE_1) != 0) {
                mConflict = conflictTypeUxmal;
            } else if ((mType & SUB_TYPE_2) != 0) {
                // SUB_TYPE_2's list has 36 entries. It begins with three entries ending (8, 2)
                // before the entries ending (8, 1).
                mConflict = conflictTypeFes;
            } else if ((mType & SUB_TYPE_3) != 0) {
                // SUB_TYPE_3's list matches SUB_TYPE_2's list without the entries that start (1,
                // 12). That leaves 34 entries.
                mConflict = conflictTypeFlint;
            } else if ((mType & SUB_TYPE_4) != 0) {
                // SUB_TYPE_4's list is the only F list with entries that start (1, 18) or (1, 17).
                // It has 35 entries.
                mConflict = conflictTypeEluru;
            } else if ((mType & SUB_TYPE_5) != 0) {
                // SUB_TYPE_5's list adds (2, 13, 8, 4) and drops the (1, 17) entries, for 34
                // entries.
                mConflict = conflictTypeDelhi;
            }
            // capaTypeF is a separate array from capaTypeA and capaTypeG, so writing here leaves
            // the A and G tables untouched.
            capaTypeF[0] = capaType_copies_1_99;
            // Size and media for F are chosen in the same branch, so each sub-family always gets a
            // matching pair.
            if ((mType & SUB_TYPE_1) != 0) {
                capaTypeF[1] = sheetSize
                        ? capaTypeF_1_size_default_LTR
                        : capaTypeF_1_size_default_A4;
                // SUB_TYPE_1's media list is E's three-element list.
                capaTypeF[2] = capaTypeF_1_media;
            } else if ((mType & SUB_TYPE_2) != 0) {
                // SUB_TYPE_2's size list has twelve entries and includes elements 12 and 13.
                capaTypeF[1] = sheetSize
                        ? capaTypeF_2_size_default_LTR
                        : capaTypeF_2_size_default_A4;
                // capaTypeF_2_media has twelve entries and is the only F media list with element
                // 10.
                capaTypeF[2] = capaTypeF_2_media;
            } else if ((mType & SUB_TYPE_3) != 0) {
                // SUB_TYPE_3's size list is SUB_TYPE_2's list without element 12.
                capaTypeF[1] = sheetSize
                        ? capaTypeF_3_size_default_LTR
                        : capaTypeF_3_size_default_A4;
                // SUB_TYPE_3 reuses capaTypeF_2_media, so sub-families 2 and 3 offer the same
                // media. From here on, the number in a media array's name does not match the
                // sub-family that uses it.
                capaTypeF[2] = capaTypeF_2_media;
            } else if ((mType & SUB_TYPE_4) != 0) {
                // SUB_TYPE_4 and SUB_TYPE_5 size lists have thirteen entries with elements 17 and
                // 18, the same content as G's size list.
                capaTypeF[1] = sheetSize
                        ? capaTypeF_4_size_default_LTR
                        : capaTypeF_4_size_default_A4;
                // capaTypeF_3_media goes to SUB_TYPE_4. Its ten entries match G's media list in
                // content.
                capaTypeF[2] = capaTypeF_3_media;
            } else if ((mType & SUB_TYPE_5) != 0) {
                capaTypeF[1] = sheetSize
                        ? capaTypeF_5_size_default_LTR
                        : capaTypeF_5_size_default_A4;
                // capaTypeF_4_media goes to SUB_TYPE_5. It is the only media list in this class
                // with element 13.
                capaTypeF[2] = capaTypeF_4_media;
            }
            // F's magnification setting and fixed lists are the same objects as G's, which are A's
            // shared setting list and A's sub-family 7 to 12 fixed list.
            capaTypeF[3] = capaTypeF_magni_setting;
            capaTypeF[4] = capaTypeF_magni_fixed;
            // capaTypeF_magni_value is a separate one-element array with the same content as A's
            // magnification value list.
            capaTypeF[5] = capaTypeF_magni_value;
            // F's thickness list is A's two-element list, while G's is D's one-element list. The
            // two families differ in this slot.
            capaTypeF[6] = capaTypeF_thickness;
            capaTypeF[7] = capaTypeF_thickness_value;
            // Quality varies across four choices. SUB_TYPE_1 gets B's two-entry list, SUB_TYPE_2
            // and SUB_TYPE_3 get A's list ending in 1, SUB_TYPE_4 gets A's list ending in 4, and
            // SUB_TYPE_5 gets a two-entry list of elements 3 and 2.
            if ((mType & SUB_TYPE_1) != 0) {
                capaTypeF[8] = capaType_quality_normal_draft;
            } else if ((mType & SUB_TYPE_2) != 0
                    || ((mType & SUB_TYPE_3) != 0)){
                capaTypeF[8] = capaType_quality_fine_normal_draft;
            } else if ((mType & SUB_TYPE_4) != 0) {
                capaTypeF[8] = capaType_quality_fine_normal_economy;
            } else if ((mType & SUB_TYPE_5) != 0) {
                // In this two-entry list, element 2 carries the value 6.
                capaTypeF[8] = capaType_quality_fine_normal;
            }
            // F's print type is C's one-element list, so F offers a single print type while A
            // offers two.
            capaTypeF[9] = capaTypeF_print_type;
            // F's color list is A's list for sub-families 1 to 11.
            capaTypeF[10] = capaTypeF_color;
        } else if ((mType & TYPE_G) != 0){
            // G has only SUB_TYPE_1 among the names getType knows. If that bit were absent,
            // mConflict would stay null and slots 1 and 2 would keep their earlier values.
            if ((mType & SUB_TYPE_1) != 0) {
                // conflictTypeEdeaCW has 45 entries, including a group ending (8, 3) that no other
                // list in this class uses.
                mConflict = conflictTypeEdeaCW;
            }
            // capaTypeG is its own array, separate from the A and F tables.
            capaTypeG[0] = capaType_copies_1_99;
            if ((mType & SUB_TYPE_1) != 0) {
                // G's size lists match F's SUB_TYPE_4 and SUB_TYPE_5 lists in content, thirteen
                // entries including 17 and 18.
                capaTypeG[1] = sheetSize
                        ? capaTypeG_1_size_default_LTR
                        : capaTypeG_1_size_default_A4;
                // capaTypeG_1_media has the same ten entries as capaTypeF_3_media, but it is a
                // separate array.
                capaTypeG[2] = capaTypeG_1_media;
            }
            // Slots 3 to 10 for G are all aliases of A, C or D arrays except the magnification
            // value list. A change to a shared array affects each family that uses it.
            capaTypeG[3] = capaTypeG_magni_setting;
            capaTypeG[4] = capaTypeG_magni_fixed;
            capaTypeG[5] = capaTypeG_magni_value;
            // This is D's one-element thickness list.
            capaTypeG[6] = capaTypeG_thickness;
            capaTypeG[7] = capaTypeG_thickness_value;
            capaTypeG[8] = capaTypeG_quality;
            // The print type comes from C's one-element list, and the color list from A's
            // sub-families 1 to 11.
            capaTypeG[9] = capaTypeG_print_type;
            capaTypeG[10] = capaTypeG_color;
        } else {
            // Reached only when mType has none of the seven family bits set.
            throw new IllegalArgumentException("Unsupported model name");
        }
    }

    /**
     * モデル名からTypeを取得.
     *
     * @param modelName モデル名
     *
     * @return Typeに対応する数値
     */
    @VisibleForTesting
    public static int getType(final String modelName) {
        // Scans the name arrays in a fixed order and returns on the first exact, case-sensitive
        // match. A name listed in two arrays would resolve to the earlier array. A null modelName
        // matches nothing, because String.equals returns false for null. The lists hold 80 names
        // in total, so an unmatched name costs 80 comparisons.
        for (String model : TYPE_A_1_MODELS) {
            if (model.equals(modelName)) {
                // TYPE_A | SUB_TYPE_1 = 0x01 | 0x80 = 0x81.
                return TYPE_A | SUB_TYPE_1;
            }
        }
        for (String model : TYPE_A_2_MODELS) {
            if (model.equals(modelName)) {
                // 0x01 | 0x100 = 0x101.
                return TYPE_A | SUB_TYPE_2;
            }
        }
        for (String model : TYPE_A_3_MODELS) {
            if (model.equals(modelName)) {
                // 0x01 | 0x200 = 0x201. TYPE_A_3_MODELS is the second-largest A list, with eleven
                // names.
                return TYPE_A | SUB_TYPE_3;
            }
        }
        for (String model : TYPE_A_4_MODELS) {
            if (model.equals(modelName)) {
                // 0x01 | 0x400 = 0x401.
                return TYPE_A | SUB_TYPE_4;
            }
        }
        for (String model : TYPE_A_5_MODELS) {
            if (model.equals(modelName)) {
                return TYPE_A | SUB_TYPE_5;
            }
        }
        for (String model : TYPE_A_6_MODELS) {
            if (model.equals(modelName)) {
                // 0x01 | 0x1000 = 0x1001, which the constructor sends to the fourteen-entry size
                // list.
                return TYPE_A | SUB_TYPE_6;
            }
        }
        for (String model : TYPE_A_7_MODELS) {
            if (model.equals(modelName)) {
                return TYPE_A | SUB_TYPE_7;
            }
        }
        for (String model : TYPE_A_8_MODELS) {
            if (model.equals(modelName)) {
                return TYPE_A | SUB_TYPE_8;
            }
        }
        for (String model : TYPE_A_9_MODELS) {
            if (model.equals(modelName)) {
                return TYPE_A | SUB_TYPE_9;
            }
        }
        for (String model : TYPE_A_10_MODELS) {
            if (model.equals(modelName)) {
                // TYPE_A_10_MODELS is the largest list, with thirteen names; the result is 0x01 |
                // 0x10000 = 0x10001.
                return TYPE_A | SUB_TYPE_10;
            }
        }
        for (String model : TYPE_A_11_MODELS) {
            if (model.equals(modelName)) {
                return TYPE_A | SUB_TYPE_11;
            }
        }
        for (String model : TYPE_A_12_MODELS) {
            if (model.equals(modelName)) {
                // 0x01 | 0x40000 = 0x40001, the highest sub-family bit defined here.
                return TYPE_A | SUB_TYPE_12;
            }
        }
        for (String model : TYPE_B_MODELS) {
            if (model.equals(modelName)) {
                // Families B and D return a bare family bit, 0x02 or 0x08. No sub-family test in
                // the constructor or in getDefaultSettings applies to them.
                return TYPE_B;
            }
        }
        for (String model : TYPE_C_1_MODELS) {
            if (model.equals(modelName)) {
                // C reuses the SUB_TYPE_1 to SUB_TYPE_3 bits that A also uses. A sub-family bit
                // takes its meaning from the family bit beside it, so 0x84 here and 0x81 for A
                // select different tables.
                return TYPE_C | SUB_TYPE_1;
            }
        }
        for (String model : TYPE_C_2_MODELS) {
            if (model.equals(modelName)) {
                return TYPE_C | SUB_TYPE_2;
            }
        }
        for (String model : TYPE_C_3_MODELS) {
            if (model.equals(modelName)) {
                // TYPE_C | SUB_TYPE_3 = 0x04 | 0x200 = 0x204.
                return TYPE_C | SUB_TYPE_3;
            }
        }
        for (String model : TYPE_D_MODELS) {
            if (model.equals(modelName)) {
                return TYPE_D;
            }
        }
        for (String model : TYPE_E_1_MODELS) {
            if (model.equals(modelName)) {
                // TYPE_E | SUB_TYPE_1 = 0x10 | 0x80 = 0x90.
                return TYPE_E | SUB_TYPE_1;
            }
        }
        for (String model : TYPE_E_2_MODELS) {
            if (model.equals(modelName)) {
                return TYPE_E | SUB_TYPE_2;
            }
        }
        for (String model : TYPE_F_1_MODELS) {
            if (model.equals(modelName)) {
                // TYPE_F | SUB_TYPE_1 = 0x20 | 0x80 = 0xA0.
                return TYPE_F | SUB_TYPE_1;
            }
        }
        for (String model : TYPE_F_2_MODELS) {
            if (model.equals(modelName)) {
                return TYPE_F | SUB_TYPE_2;
            }
        }
        for (String model : TYPE_F_3_MODELS) {
            if (model.equals(modelName)) {
                return TYPE_F | SUB_TYPE_3;
            }
        }
        for (String model : TYPE_F_4_MODELS) {
            if (model.equals(modelName)) {
                return TYPE_F | SUB_TYPE_4;
            }
        }
        for (String model : TYPE_F_5_MODELS) {
            if (model.equals(modelName)) {
                // TYPE_F | SUB_TYPE_5 = 0x20 | 0x800 = 0x820.
                return TYPE_F | SUB_TYPE_5;
            }
        }
        for (String model : TYPE_G_1_MODELS) {
            if (model.equals(modelName)) {
                // TYPE_G | SUB_TYPE_1 = 0x40 | 0x80 = 0xC0.
                return TYPE_G | SUB_TYPE_1;
            }
        }
        // Returned for any name not found in the arrays above, including null and names that
        // differ only in case or spacing.
        return TYPE_UNSUPPORTED;
    }

    /**
     * コピー機能をサポートしているかの判定.
     *
     * @param modelName モデル名
     *
     * @return true:サポートしている / false:サポートしていない
     */
    public static boolean supportCopy(final String modelName) {
        // True exactly when getType finds the name. The result depends on the comparison with
        // TYPE_UNSUPPORTED, not on which family matched.
        return getType(modelName) != TYPE_UNSUPPORTED;
    }

    /* Native function that applies the conflicts to the copy settings. */
    public native int WrapperCLSSGetInfoCopySettings(
            CLSSCopySettings current, CLSSCopyInfoConflict[] info, int count);


    /** 現在の状態. */
    private CLSSCopySettings mCurrent;
    /** コンフリクトのセット. */
    private CLSSCopyInfoConflict[] mConflict;
    /** Type. */
    private int mType;

    /**
     * 補正の必要が無い規定の状態のコピー設定を取得.
     *
     * @return コピー設定
     */
    public CLSSCopySettings getDefaultSettings() {
        // Picks the table with the same family-bit order the constructor used, so it returns the
        // table the constructor filled. Each family's table holds what the most recent
        // constructor of that family stored in it.
        CLSSCopyElement[][] element = null;
        if ((mType & TYPE_A) != 0) {
            element = capaTypeA;
        } else if ((mType & TYPE_B) != 0) {
            element = capaTypeB;
        } else if ((mType & TYPE_C) != 0) {
            element = capaTypeC;
        } else if ((mType & TYPE_D) != 0) {
            element = capaTypeD;
        } else if ((mType & TYPE_E) != 0) {
            element = capaTypeE;
        } else if ((mType & TYPE_F) != 0) {
            element = capaTypeF;
        } else if ((mType & TYPE_G) != 0) {
            element = capaTypeG;
        } else {
            // Returns null without touching mCurrent when no family bit is set.
            return null;
        }
        // Each call builds a new CLSSCopySettings from the static table and stores it in mCurrent,
        // replacing any object set by updateConflicts. The caller gets the same reference the
        // instance now holds.
        mCurrent = new CLSSCopySettings(element);
        return mCurrent;
    }

    /**
     * 現在のコピー設定から状態にコンフリクト発生状態を反映する.
     *
     * @param current 呼び出し元が保有するコピー設定
     * @return コピー設定
     * @throws CLSS_Exception 例外
     */
    public CLSSCopySettings updateConflicts(final CLSSCopySettings current)
            throws CLSS_Exception {
        // Null is rejected before anything else, so mCurrent is never set to null by this method.
        if (current == null) {
            throw new IllegalArgumentException("current cannot be null");
        }
        // mCurrent is replaced before the native call. Even when the call returns a negative code
        // or throws, the instance keeps the caller's object.
        mCurrent = current;
        try {
            // The count is the conflict array's length, or 0 when mConflict is null, as for family
            // C. For an A instance that is 52, and for a G instance 45.
            int ret = WrapperCLSSGetInfoCopySettings(mCurrent, mConflict, mConflict != null ? mConflict.length : 0);
            // A negative result makes the method return null instead of the settings. Zero or a
            // positive value falls through to return the caller's object.
            if(ret < 0){
                return null;
            }
        }
        catch (java.lang.UnsatisfiedLinkError e){
            // The JVM throws UnsatisfiedLinkError when no native implementation is bound to
            // WrapperCLSSGetInfoCopySettings, for example when its library was never loaded. That
            // error becomes the checked CLSS_Exception with ERROR_STRING. Other errors and runtime
            // exceptions from the native call are not caught here.
            throw new CLSS_Exception(ERROR_STRING);
        }
        // Returns the caller's object, not a copy. Any changes the native routine made to it are
        // visible through this reference and through mCurrent.
        return mCurrent;
    }



}
