/*
 * Holds the library's result, error and notification codes as integer constants, and tells whether
 * an output format yields JPEG or raw image data. Library result codes sit in the top byte (for
 * example 9 << 24 is 0x09000000), XPI error codes sit in bits 16 to 23, and page and document
 * notifications are small values such as 16 or 80. Shifting 0xe0, 0xd0 or 0xf0 left by 24 sets the
 * sign bit, so the notify error, warning and fatal codes are negative ints. The two format checks
 * do not switch on the enum itself: they look up a 1-based index in
 * GenieDefine$OutputFormatIndexMap.indexByFormat by the format's ordinal and branch on that
 * number.
 */
package jp.co.fenrovex.android.genie;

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
    public static boolean isOutputJpeg(final GenieDefine$OutputFormat format) {
        // A null format throws NullPointerException at ordinal() before any lookup is made.
        boolean ret;

        // 1-based indices from GenieDefine$OutputFormatIndexMap
        switch (GenieDefine$OutputFormatIndexMap.indexByFormat[format.ordinal()]) {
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
    public static boolean isOutputRaw(final GenieDefine$OutputFormat format) {
        // For the indices 1 to 5 exactly one of the two checks returns true, and for an index of 0
        // both return false.
        boolean ret;

        // 1-based indices from GenieDefine$OutputFormatIndexMap
        switch (GenieDefine$OutputFormatIndexMap.indexByFormat[format.ordinal()]) {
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
}
