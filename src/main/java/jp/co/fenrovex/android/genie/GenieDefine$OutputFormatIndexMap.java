/*
 * Builds, when the class loads, a table that turns an output format's ordinal into a 1-based
 * index: 1 and 2 for the JPEG formats and 3 to 5 for the raw ones. GenieDefine reads this table in
 * its two format checks. A slot that is never written stays 0, and both checks then treat that
 * format as neither JPEG nor raw.
 */
package jp.co.fenrovex.android.genie;

/**
 * Index map from {@link GenieDefine$OutputFormat} ordinals to the 1-based indices checked by
 * {@link GenieDefine#isOutputJpeg(GenieDefine$OutputFormat)} and
 * {@link GenieDefine#isOutputRaw(GenieDefine$OutputFormat)}.
 */
public class GenieDefine$OutputFormatIndexMap {
    /** The index map of enumerating constants representing each output format of the Genie library */
    public static final int[] indexByFormat = new int[GenieDefine$OutputFormat.values().length];

    static {
        // Each store sits in its own try, so a NoSuchFieldError on one constant leaves the rest of
        // the table filled and only that slot at 0.
        try {
            indexByFormat[GenieDefine$OutputFormat.OUTPUT_JPEG_YCbCr_888.ordinal()] = 1;
        } catch (final NoSuchFieldError e) {
            // OK
        }
        try {
            indexByFormat[GenieDefine$OutputFormat.OUTPUT_JPEG_GRAY_8.ordinal()] = 2;
        } catch (final NoSuchFieldError e) {
            // OK
        }
        try {
            indexByFormat[GenieDefine$OutputFormat.OUTPUT_RAW_RGB_888.ordinal()] = 3;
        } catch (final NoSuchFieldError e) {
            // OK
        }
        try {
            indexByFormat[GenieDefine$OutputFormat.OUTPUT_RAW_BGR_888.ordinal()] = 4;
        } catch (final NoSuchFieldError e) {
            // OK
        }
        try {
            indexByFormat[GenieDefine$OutputFormat.OUTPUT_RAW_GRAY_8.ordinal()] = 5;
        } catch (final NoSuchFieldError e) {
            // OK
        }
    }
}
