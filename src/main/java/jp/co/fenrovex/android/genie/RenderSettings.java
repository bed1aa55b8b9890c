/*
 * Collects and validates the options for one render job: output format, print size or bare DPI,
 * page range, band height, finishing and JPEG quality. Constructors chain so that the shortest
 * form runs first, and later load helpers each add one option. Every helper throws
 * IllegalArgumentException on bad input, so a built object holds only checked values or the field
 * defaults. Deprecated constructors take a DPI directly instead of a PrintSize and leave
 * printSize_ null.
 */
package jp.co.fenrovex.android.genie;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RenderSettings {
    //**********************************************************************
    // Constant variable
    private static final int                JPEG_QUALITY_MAX             = 100; //!< valid jpeg quality max
    private static final int                JPEG_QUALITY_MIN             = 0;  //!< valid jpeg quality min
    private static final int                JPEG_QUALITY_DEFAULT         = 90; //!< valid jpeg quality default
    private static final List<Integer>      validListDpiOfPrintSize_     = new RenderSettingsDpiList(); //!< valid resolution dpi list of print size
    private static final List<Integer>      validListBandHeight_         = new RenderSettingsBandHeightList(); //!< valid band height list of render settings
    /**
     * Whole-string syntax check: one or more comma-separated items, each a number or
     * number-dash-number, with no spaces. For example, 1-3,5 matches, while 1 - 3 and 3, do not.
     */
    private static final Pattern PAGE_RANGE_PATTERN = Pattern.compile("^\\d+(?:-\\d+)?(?:,\\d+(?:-\\d+)?)*$");
    /**
     * Walks the items of a range that has already passed the syntax check, capturing the start in
     * group 1 and the optional end in group 2.
     */
    private static final Pattern PAGE_ITEM_PATTERN  = Pattern.compile("(\\d+)(?:-(\\d+))?");

    //**********************************************************************
    // Variable
    private GenieDefine.OutputFormat             outputFormat_    = GenieDefine.OutputFormat.OUTPUT_JPEG_YCbCr_888; //!< output format
    private PrintSize               printSize_       = null; //!< print size
    private int                     dpiOfPrintSize_  = 0; //!< dpi of print size
    private String                  pageRange_       = null; //!< page range
    /**
     * Stays 32 unless a format constructor receives a raw output format, since band height is
     * loaded only in that case.
     */
    private int                     bandHeight_      = 32; //!< band height
    private Finishing               finishing_       = null; //!< finishing
    private int                     jpegQuality_     = JPEG_QUALITY_DEFAULT;    //!< jpeg quality

    // default constructor
    // no make instance.
    private RenderSettings(){
    }

    /**
     * Leaves output format, band height and finishing at their defaults, and JPEG quality at 90.
     */
    public RenderSettings(
            PrintSize               printSize__,
            String                  pageRange__)
    {
    	this();
    	loadPrintSize(printSize__);
    	loadPageRange(pageRange__);
    }
    
    /**
     * printSize_ stays null here, so getPrintSize returns null for objects built this way.
     */
    @Deprecated
    public RenderSettings(
            int                     dpiOfPrintSize__,
            String                  pageRange__)
    {
    	this();
    	loadDpiOfPrintSize(dpiOfPrintSize__);
    	loadPageRange(pageRange__);
    }
    
    // constructor which has band height to input
    /*!
        @param[in]  outputFormat: Output Format.
        @param[in]  printSize: PrintSize.
        @param[in]  pageRange: Page Range.
        @param[in]  bandHeight: Band height.

        @exception IllegalArgumentException output format is wrong.
        @exception IllegalArgumentException print size is wrong.
        @exception IllegalArgumentException pageRange is wrong.
        @exception IllegalArgumentException band height is wrong.
     */
    public RenderSettings(
            GenieDefine.OutputFormat            outputFormat__,
            PrintSize               printSize__,
            String                  pageRange__,
            int                     bandHeight__)
    {
    	this();
    	// The format is loaded first, so a null format is rejected before isOutputRaw is asked
    	// about it.
    	loadOutputFormat(outputFormat__);
    	loadPrintSize(printSize__);
    	loadPageRange(pageRange__);
    	// Band height is ignored for non-raw formats: an unlisted value such as 20 throws only
    	// when the format is raw.
    	if (GenieDefine.isOutputRaw(outputFormat__)) {
    		loadBandHeight(bandHeight__);
    	}
    }

    @Deprecated
    public RenderSettings(
            GenieDefine.OutputFormat            outputFormat__,
            int                     dpiOfPrintSize__,
            String                  pageRange__,
            int                     bandHeight__)
    {
    	this();
    	loadOutputFormat(outputFormat__);
    	loadDpiOfPrintSize(dpiOfPrintSize__);
    	loadPageRange(pageRange__);
    	if (GenieDefine.isOutputRaw(outputFormat__)) {
    		loadBandHeight(bandHeight__);
    	}
    }

    // constructor which has finishing to input
    /*!
        @param[in]  outputFormat: Output Format.
        @param[in]  printSize: PrintSize.
        @param[in]  pageRange: Page Range.
        @param[in]  bandHeight: Band height.
        @param[in]  finishing: Finishing.

        @exception IllegalArgumentException output format is wrong.
        @exception IllegalArgumentException print size is wrong.
        @exception IllegalArgumentException pageRange is wrong.
        @exception IllegalArgumentException band height is wrong.
        @exception IllegalArgumentException finishing is wrong.
     */
    public RenderSettings(
            GenieDefine.OutputFormat            outputFormat__,
            PrintSize               printSize__,
            String                  pageRange__,
            int                     bandHeight__,
            Finishing               finishing__)
    {
    	// Finishing is checked only after the chained constructor has validated every other
    	// argument.
    	this(outputFormat__, printSize__, pageRange__, bandHeight__);
    	loadFinishing(finishing__);
    }

    @Deprecated
    public RenderSettings(
    		GenieDefine.OutputFormat            outputFormat__,
            int                     dpiOfPrintSize__,
            String                  pageRange__,
            int                     bandHeight__,
            Finishing               finishing__)
    {
    	this(outputFormat__, dpiOfPrintSize__, pageRange__, bandHeight__);
    	loadFinishing(finishing__);
    }

    public RenderSettings(
            PrintSize               printSize__,
            String                  pageRange__,
            int                     jpegQuality__)
    {
    	this(printSize__, pageRange__);
    	loadJpegQuality(jpegQuality__);
    }

    public RenderSettings(
            GenieDefine.OutputFormat            outputFormat__,
            PrintSize               printSize__,
            String                  pageRange__,
            int                     bandHeight__,
            int                     jpegQuality__)
    {
    	this(outputFormat__, printSize__, pageRange__, bandHeight__);
    	loadJpegQuality(jpegQuality__);
    }

    public RenderSettings(
            GenieDefine.OutputFormat            outputFormat__,
            PrintSize               printSize__,
            String                  pageRange__,
            int                     bandHeight__,
            Finishing               finishing__,
            int                     jpegQuality__)
    {
    	// Chains through the JPEG-quality constructor, so quality is validated before finishing.
    	this(outputFormat__, printSize__, pageRange__, bandHeight__,jpegQuality__);
    	loadFinishing(finishing__);
    }

    // loading the band height
    private void loadBandHeight(
            int                     bandHeight__)
    {
        // The accepted heights are exactly 16, 32, 64, 128 and 256.
        if (false == validListBandHeight_.contains( bandHeight__)) {
            throw new IllegalArgumentException("Invalid band height");
        }
        bandHeight_ = bandHeight__;
    }

    // loading the dpi of print size
    private void loadDpiOfPrintSize(
            int                     dpiOfPrintSize__)
    {
        if (false == validListDpiOfPrintSize_.contains( dpiOfPrintSize__)) {
            throw new IllegalArgumentException("Invalid dpi of print size");
        }
        dpiOfPrintSize_ = dpiOfPrintSize__;
    }

    // loading the finishing
    private void loadFinishing(
            Finishing               finishing__)
    {
        if (finishing__ == null ) {
            throw new IllegalArgumentException("Invalid finishing");
        }
        finishing_ = finishing__;
    }

    // loading the jpeg quality
    private void loadJpegQuality(
            int                     jpegQuality__)
    {
        // Both bounds are inclusive, so 0 and 100 are valid and 101 throws.
        if ((JPEG_QUALITY_MIN > jpegQuality__) || (jpegQuality__ > JPEG_QUALITY_MAX)) {
            throw new IllegalArgumentException("Invalid jpeg quality");
        }
        jpegQuality_ = jpegQuality__;
    }

    // loading the output format
    private void loadOutputFormat(
            GenieDefine.OutputFormat            outputFormat__)
    {
        // OUTPUT_RAW_GRAY_8 is refused here alongside null.
        if ((outputFormat__ == null) || (outputFormat__ == GenieDefine.OutputFormat.OUTPUT_RAW_GRAY_8)) {
            throw new IllegalArgumentException("Invalid output format");
        }
        outputFormat_ = outputFormat__;
    }

    // loading the page range
    private void loadPageRange(
            String                  pageRange__)
    {
    	// A null or empty range skips all checks and is stored as given, so getPageRange can
    	// return either.
    	if (pageRange__ != null && !pageRange__.isEmpty()) {
            Matcher match = PAGE_RANGE_PATTERN.matcher(pageRange__);

            if (!match.matches()) {
                throw new IllegalArgumentException("Invalid page range: " + pageRange__);
            }

            // A second pass over the same string checks each item numerically: 2-5 passes, while
            // 5-2 throws because the start exceeds the end.
            match = PAGE_ITEM_PATTERN.matcher(pageRange__);
            while (match.find()) {
                try {
                    // A number can match the digit pattern yet exceed int range, e.g. 99999999999.
                    // The NumberFormatException this raises is rethrown below as an invalid range,
                    // with the cause attached.
                    int firstPage = Integer.parseInt(match.group(1));

                    String lastPageText = match.group(2);
                    if (lastPageText != null) {
                        int lastPage = Integer.parseInt(lastPageText);
                        // A single page such as 7 has no group 2 and skips this comparison; equal
                        // ends such as 4-4 are allowed.
                        if (firstPage > lastPage) {
                            throw new IllegalArgumentException("Invalid page range: " + pageRange__);
                        }
                    }
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Invalid page range: " + pageRange__, e);
                }
            }
        }

        pageRange_ = pageRange__;
    }

    private void loadPrintSize(
            PrintSize               printSize__)
    {
        if (printSize__ == null) {
            throw new IllegalArgumentException("Invalid print size");
        }
        printSize_       = printSize__;
        // The DPI is copied once. It is 0 for a PrintSize built from media edges, since those
        // constructors never set it.
        dpiOfPrintSize_  = printSize__.getDpiOfPrintSize();
    }

    // access the band height
    public int     getBandWidth() { return bandHeight_;   }

    // access the dpiOfPrintSize
    public int     getDpiOfPrintSize() { return    dpiOfPrintSize_;    }

    // access the finishing
    public Finishing               getFinishing() { return finishing_; }

    // access the jpegQuality
    public int     getJpegQuality() { return   jpegQuality_;   }

    // access the outputFormat
    public GenieDefine.OutputFormat             getOutputFormat() { return outputFormat_;  }

    // access the pageRange
    public String                  getPageRange() { return pageRange_;    }

    // access the printSize
    public PrintSize               getPrintSize() { return printSize_; }
}
