/*
 * Holds the library's result, error and notification codes as integer constants, and tells whether
 * an output format yields JPEG or raw image data. Library result codes sit in the top byte (for
 * example 9 << 24 is 0x09000000), XPI error codes sit in bits 16 to 23, and page and document
 * notifications are small values such as 16 or 80. Shifting 0xe0, 0xd0 or 0xf0 left by 24 sets the
 * sign bit, so the notify error, warning and fatal codes are negative ints. The two format checks
 * do not switch on the enum itself: they look up a 1-based index in
 * GenieDefine.OutputFormatIndexMap.indexByFormat by the format's ordinal and branch on that
 * number.
 */
package jp.co.fenrovex.android.genie;

import java.util.EnumMap;
import java.util.Objects;
/**
 * GenieDefine is a final class that defines various parameters of the Genie library.
 *
 */
public final class GenieDefine {

    /** Type of output file is PDF */
    public static final String FILE_TYPE_PDF = "PDF";

    // Library result code
    /** Processing is successful */
    public static final int GENIE_SUCCESS = (0 << 24);
    // ERROR message
    // Unique library error
    /** Exception occurred */
    public static final int GENIE_ERROR_EXCEPTION_OCCURED = (13 << 24);
    /** IO Exception occurred */
    public static final int GENIE_ERROR_IO_EXCEPTION = (10 << 24);
    /** Security Exception occurred */
    public static final int GENIE_ERROR_SECURITY_EXCEPTION = (11 << 24);
    /** Callback failed */
    public static final int GENIE_ERROR_CALLBACK_FAILED = (12 << 24);
    /** Setting parameter is invalid */
    public static final int GENIE_ERROR_INVALID_SETTING_PARAMS = (7 << 24);
    /** Input parameter is invalid */
    public static final int GENIE_ERROR_INVALID_PARAMETER = (6 << 24);
    /** Input file not found */
    public static final int GENIE_ERROR_INPUTFILE_NOT_FOUND = (1 << 24);
    /** Output directory not found */
    public static final int GENIE_ERROR_OUTPUTDIR_NOT_FOUND = (2 << 24);
    /** Output file was not created */
    public static final int GENIE_ERROR_CREATING_OUTPUTFILE_FAIL = (3 << 24);
    /** Write to output file failed */
    public static final int GENIE_ERROR_WRITE_OUTPUTFILE_FAIL = (4 << 24);
    /** Insufficient memory */
    public static final int GENIE_ERROR_NO_MEMORY = (5 << 24);
    /** Failed to render */
    public static final int GENIE_ERROR_RENDERING_FAILED = (8 << 24);
    // End Unique library error
    /** Unsupported type of file */
    public static final int GENIE_ERROR_UNSUPPORTED_FILETYPE = (9 << 24);

    //XPI error message
    /** XPI geometrical error */
    public static final int GENIE_ERROR_XPI_GEOMETRICAL = (0x01 << 16);
    /** XPI syntax error */
    public static final int GENIE_ERROR_XPI_SYNTAX = (0x02 << 16);
    /** XPI missing reference */
    public static final int GENIE_ERROR_XPI_MISSING_REFERENCE = (0x03 << 16);
    /** XPI unsupported feature */
    public static final int GENIE_ERROR_XPI_UNSUPPORTED_FEATURE = (0x05 << 16);
    /** XPI scripting used */
    public static final int GENIE_ERROR_XPI_SCRIPTING_USED = (0x04 << 16);
    /** XPI unsupported compression */
    public static final int GENIE_ERROR_XPI_UNSUPPORTED_COMPRESSION = (0x06 << 16);
    /** XPI UDI drawing fatal error */
    public static final int GENIE_ERROR_XPI_UDI_DRAWING_FATAL = (0x07 << 16);

    // Library Notify message
    /** Processing Rendering started on the page */
    public static final int GENIE_NOTIFY_PAGE_START = 32;
    /** Rendering on the page is finished */
    public static final int GENIE_NOTIFY_PAGE_FINISH = 48;
    /** Rendering Process in Document started */
    public static final int GENIE_NOTIFY_DOCUMENT_START = 16;
    /** Rendering Process in Document is finished */
    public static final int GENIE_NOTIFY_DOCUMENT_FINISH = 64;
    /** Stripe Image data is sent */
    public static final int GENIE_NOTIFY_SEND_STRIPE_IMAGE = 40;
    /** Rendering progress updated */
    public static final int GENIE_NOTIFY_UPDATE_PROGRESS = 80;
    /** Rendering aborted by user */
    public static final int GENIE_ABORT_BY_USER = (16 << 24);
    /** Error occurred during rendering process */
    public static final int GENIE_NOTIFY_ERROR = (0xe0 << 24);
    /** Warning occurred during rendering process */
    public static final int GENIE_NOTIFY_WARNING = (0xd0 << 24);
    /** Fatal error occurred during rendering process */
    public static final int GENIE_NOTIFY_FATAL = (0xf0 << 24);

    //Private integer constants to define an index for output format
    /** JPEG (YCbCr 888) index */
    private static final int IDX_OUTPUT_JPEG_YCbCr_888 = 0;
    /** JPEG (Gray 8) index */
    private static final int IDX_OUTPUT_JPEG_GRAY_8 = 1;
    /** Raw (RGB 888) index */
    private static final int IDX_OUTPUT_RAW_RGB_888 = 2;
    /** Raw (BGR 888) index */
    private static final int IDX_OUTPUT_RAW_BGR_888 = 3;
    /** Raw (Gray 8) index */
    private static final int IDX_OUTPUT_RAW_GRAY_8 = 4;

    /**
     * Checks whether the specified output format is JPEG or not.
     *
     * @param format Output format
     *
     * @return true if output format is JPEG
     */
    public static boolean isOutputJpeg(final GenieDefine.OutputFormat format) {
        // A null format throws NullPointerException at ordinal() before any lookup is made.
        boolean ret;

        // 1-based indices from GenieDefine.OutputFormatIndexMap
        switch (GenieDefine.OutputFormatIndexMap.indexByFormat[format.ordinal()]) {
            // Indices 1 and 2 are the two JPEG formats. For example, OUTPUT_JPEG_GRAY_8 has
            // ordinal 1, the table holds 2 at that slot, so the result is true.
            case 1:
            case 2:
                ret = true;
                break;

            // The raw indices 3 to 5 land here, and so does any slot the index map left at 0, so
            // an unmapped format is reported as not JPEG.
            case 3:
            case 4:
            case 5:
            default:
                ret = false;
                break;
        }

        return ret;
    }

    /**
     * Checks whether the specified output format is RAW or not.
     *
     * @param format Output format
     *
     * @return true if output format is RAW
     */
    public static boolean isOutputRaw(final GenieDefine.OutputFormat format) {
        // For the indices 1 to 5 exactly one of the two checks returns true, and for an index of 0
        // both return false.
        boolean ret;

        // 1-based indices from GenieDefine.OutputFormatIndexMap
        switch (GenieDefine.OutputFormatIndexMap.indexByFormat[format.ordinal()]) {
            // For example, OUTPUT_RAW_BGR_888 has ordinal 3 and its slot holds 4, so it counts as
            // raw.
            case 3:
            case 4:
            case 5:
                ret = true;
                break;

            // An unset slot (0) falls to default as well, so it is reported as not raw either.
            case 1:
            case 2:
            default:
                ret = false;
                break;
        }

        return ret;
    }

    /*
     * Lists the page orders an N-up layout may use: the first four are for two pages per sheet and the
     * last four are for four pages per sheet.
     */
    /**
     * Enumerating constants representing ordering setting of N:up imposition.
     */
    public enum NupOrder {
        // 2UP
        ORDER_2UP_TOP_TO_BOTTOM,
        ORDER_2UP_BOTTOM_TO_TOP,
        ORDER_2UP_RIGHT_TO_LEFT,
        ORDER_2UP_LEFT_TO_RIGHT,
        //4UP
        ORDER_NUP_LEFTTOP_TO_RIGHT,
        ORDER_NUP_LEFTTOP_TO_BOTTOM,
        ORDER_NUP_RIGHTTOP_TO_LEFT,
        ORDER_NUP_RIGHTTOP_TO_BOTTOM
    }

    /**
     * Enumerating constants representing each output format of the Genie library.
     *
     * <li>{@code OUTPUT_JPEG_YCbCr_888}: DCT-en/decoded JPEG data with YCbCr color space 8bit per component format</li>
     *
     * <li>{@code OUTPUT_JPEG_GRAY_8}: DCT-en/decoded JPEG data with Grayscale 8bit format</li>
     *
     * <li>{@code OUTPUT_RAW_RGB_888}: Raw RGB data with 8bit per component format</li>
     *
     * <li>{@code OUTPUT_RAW_BGR_888}: Raw BGR data with 8bit per component format</li>
     *
     * <li>{@code OUTPUT_RAW_GRAY_8}: Raw Grayscale data with 8bit format</li>
     *
     * @see GenieRender#startRender()
     * @see NotifyCallback#renderNotifyCallback(int, int, int, java.nio.ByteBuffer, Object)
     */
    public enum OutputFormat {
        /** DCT-en/decoded JPEG data with YCbCr color space 8bit per component format */
        OUTPUT_JPEG_YCbCr_888,
        /** DCT-en/decoded JPEG data with Grayscale 8bit format */
        OUTPUT_JPEG_GRAY_8,
        /** Raw RGB data with 8bit per component format */
        OUTPUT_RAW_RGB_888,
        /** Raw BGR data with 8bit per component format */
        OUTPUT_RAW_BGR_888,
        /** Raw Grayscale data with 8bit format */
        OUTPUT_RAW_GRAY_8
    }

    /*
     * Builds, when the class loads, a table that turns an output format's ordinal into a 1-based
     * index: 1 and 2 for the JPEG formats and 3 to 5 for the raw ones. GenieDefine reads this table in
     * its two format checks. A slot that is never written stays 0, and both checks then treat that
     * format as neither JPEG nor raw.
     */
    /**
     * Index map from {@link GenieDefine.OutputFormat} ordinals to the 1-based indices checked by
     * {@link GenieDefine#isOutputJpeg(GenieDefine.OutputFormat)} and
     * {@link GenieDefine#isOutputRaw(GenieDefine.OutputFormat)}.
     */
    public static class OutputFormatIndexMap {
        /** The index map of enumerating constants representing each output format of the Genie library */
        public static final int[] indexByFormat = new int[GenieDefine.OutputFormat.values().length];

        static {
            // Each store sits in its own try, so a NoSuchFieldError on one constant leaves the rest of
            // the table filled and only that slot at 0.
            try {
                indexByFormat[GenieDefine.OutputFormat.OUTPUT_JPEG_YCbCr_888.ordinal()] = 1;
            } catch (final NoSuchFieldError e) {
                // OK
            }
            try {
                indexByFormat[GenieDefine.OutputFormat.OUTPUT_JPEG_GRAY_8.ordinal()] = 2;
            } catch (final NoSuchFieldError e) {
                // OK
            }
            try {
                indexByFormat[GenieDefine.OutputFormat.OUTPUT_RAW_RGB_888.ordinal()] = 3;
            } catch (final NoSuchFieldError e) {
                // OK
            }
            try {
                indexByFormat[GenieDefine.OutputFormat.OUTPUT_RAW_BGR_888.ordinal()] = 4;
            } catch (final NoSuchFieldError e) {
                // OK
            }
            try {
                indexByFormat[GenieDefine.OutputFormat.OUTPUT_RAW_GRAY_8.ordinal()] = 5;
            } catch (final NoSuchFieldError e) {
                // OK
            }
        }
    }

    /*
     * Keeps a fixed mapping between each output format and the integer code handed to the native
     * renderer, 0 to 4 in declaration order. GenieRender calls get to turn the chosen format into the
     * native formatIndex argument, while enumOf and containsValue go the other way, starting from an
     * integer.
     */
    /**
     * Class to map the {@link GenieDefine.OutputFormat} and a representative integral number value
     * passed to the native library.
     */
    public static class OutputFormatUtil {
        /** map from the {@link GenieDefine.OutputFormat} to a representative integral number value **/
        private static final EnumMap <GenieDefine.OutputFormat, Integer> outputFormatMap =
                new EnumMap<>(GenieDefine.OutputFormat.class);

        static {
            // The codes are set explicitly rather than taken from ordinal(), so reordering the enum
            // constants would not change what the native side receives.
            outputFormatMap.put(GenieDefine.OutputFormat.OUTPUT_JPEG_YCbCr_888, IDX_OUTPUT_JPEG_YCbCr_888);
            outputFormatMap.put(GenieDefine.OutputFormat.OUTPUT_JPEG_GRAY_8, IDX_OUTPUT_JPEG_GRAY_8);
            outputFormatMap.put(GenieDefine.OutputFormat.OUTPUT_RAW_RGB_888, IDX_OUTPUT_RAW_RGB_888);
            outputFormatMap.put(GenieDefine.OutputFormat.OUTPUT_RAW_BGR_888, IDX_OUTPUT_RAW_BGR_888);
            outputFormatMap.put(GenieDefine.OutputFormat.OUTPUT_RAW_GRAY_8, IDX_OUTPUT_RAW_GRAY_8);
        }

        /**
         * Returns true if the {@link EnumMap} collection contains this value.
         * @param value integral number value
         * @return true if found
         */
        public static boolean containsValue(final Integer value) {
            return outputFormatMap.containsValue(value);
        }

        /**
         * Returns the {@link GenieDefine.OutputFormat} enumeration with given value
         * @param value  integral number value
         * @return {@link GenieDefine.OutputFormat} value or a IllegalArgumentException is thrown
         */
        public static GenieDefine.OutputFormat enumOf(final Integer value) {
           // Scans the formats linearly in declaration order, and Objects.equals compares the boxed
           // values by value, so enumOf(3) returns OUTPUT_RAW_BGR_888. Every format has a non-null
           // code, so a null value matches nothing and falls through to the exception, as does 7.
           for (final GenieDefine.OutputFormat format: GenieDefine.OutputFormat.values()) {
               if (Objects.equals(outputFormatMap.get(format), value)) {
                   return format;
               }
           }

           throw new IllegalArgumentException("Input Value not found in OutputFormat.");
        }

        /**
         * Returns a Integral number value for {@link GenieDefine.OutputFormat} enum value
         * @param format {@link GenieDefine.OutputFormat} enum value
         * @return representative value for the enum or null
         */
        public static Integer get(final GenieDefine.OutputFormat format) {
            // Returns null for a null format. GenieRender unboxes this result into an int, so a null
            // there throws NullPointerException inside its try.
            return outputFormatMap.get(format);
        }
    }

    /*
     * Lists the three orientation choices. GenieRender.OutputOrientationUtil maps them to native codes
     * 0 to 2, and GenieRender uses SAME_AS_INPUT when no print size is set.
     */
    /**
     * Enumerating constants representing each output orientation of the Genie library.
     *
     * <li>{@code ORIENTATION_PORTRAIT}: Portrait orientation</li>
     *
     * <li>{@code ORIENTATION_LANDSCAPE}: Landscape orientation</li>
     *
     * <li>{@code ORIENTATION_SAME_AS_INPUT}: Same orientation as input file.</li>
     *
     * <br> Default is {@code GenieDefine.OutputOrientation.ORIENTATION_SAME_AS_INPUT};
     * @see PrintSize#getOrientation()
     */
    public enum OutputOrientation {
        ORIENTATION_PORTRAIT,
        ORIENTATION_LANDSCAPE,
        ORIENTATION_SAME_AS_INPUT
    }

    /*
     * Lists the 180-degree rotation choices for output pages. GenieRender.OutputRotation180Util maps
     * them to native codes 0 to 3, and GenieRender passes ROTATION_180_NONE when no finishing settings
     * are given.
     */
    /**
     * Enumerating constants representing each rotation setting of the Genie library.
     *
     * <li>{@code ROTATION_180_NONE}: Do not rotate</li>
     *
     * <li>{@code ROTATION_180_EVEN_PAGE}: Rotate even pages 180 degrees</li>
     *
     * <li>{@code ROTATION_180_ODD_PAGE}: Rotate odd pages 180 degrees</li>
     *
     * <li>{@code ROTATION_180_ALL_PAGE}: Rotate all pages 180 degrees</li>
     *
     * <br> Default is {@code GenieDefine.OutputRotation180.ROTATION_180_NONE};
     * @see Finishing#getOutputRotation180()
     */
    public enum OutputRotation180 {
        ROTATION_180_NONE,
        ROTATION_180_EVEN_PAGE,
        ROTATION_180_ODD_PAGE,
        ROTATION_180_ALL_PAGE
    }

    /**
     * Enumerating constants representing each type of warning occurred in
     * {@link NotifyCallback#renderNotifyCallback(int, int, int, java.nio.ByteBuffer, Object)} callback of the Genie library.
     *
     * <li>{@code WARNING_FONT_SUBSTITUTION}: Substitution font used</li>
     *
     * <li>{@code WARNING_IMPOSSIBLE_CHARACTER_ENCODING}: Impossible character encoding in source</li>
     *
     * <li>{@code WARNING_CHARACTER_MISSING}: Character Missing from source</li>
     */
    public enum Warning {
        /** Substitution font used */
        WARNING_FONT_SUBSTITUTION,
        /** Impossible character encoding in source */
        WARNING_IMPOSSIBLE_CHARACTER_ENCODING,
        /** Character Missing from source */
        WARNING_CHARACTER_MISSING,
    }
}
