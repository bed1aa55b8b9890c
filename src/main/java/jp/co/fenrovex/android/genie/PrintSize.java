/*
 * Holds the page geometry a render uses, and validates it while the object is built. It comes in
 * three forms: media edges with a trimming box, orientation, auto-rotate flag and optional n-up
 * layout; a roll-paper width with fitting and saving flags; or only a print DPI. Every public
 * constructor runs the private no-argument one, then either the six-argument media constructor or
 * the roll-paper body, so the field defaults below apply to anything a path leaves unset. Each
 * check throws IllegalArgumentException before its fields are assigned, and afterwards the object
 * only offers getters.
 */
package jp.co.fenrovex.android.genie;

import java.util.List;

public class PrintSize {
    //**********************************************************************
    // Constant variable
    private static final List<Integer>      validListDpiOfPrintSize_ = new PrintSizeDpiList(); //!< valid Dpi list of print size
    private static final int MEDIA_LONG_EDGE_MAX           = Integer.MAX_VALUE; //!< valid media long edge max
    private static final int MEDIA_SHORT_EDGE_MAX          = Integer.MAX_VALUE; //!< valid media short edge max
    private static final int MEDIA_SHORT_EDGE_MIN          = 1;                 //!< valid media short edge min
    private static final int ROLL_PAPER_WIDTH_PIXEL_MAX    = Integer.MAX_VALUE; //!< valid roll paper width pixel max
    private static final int ROLL_PAPER_WIDTH_PIXEL_MIN    = 1;                 //!< valid roll paper width pixel min

    //**********************************************************************
    // Variable
    private int                     mediaShortEdge_  = 0;  //!< media short edge
    private int                     mediaLongEdge_   = 0;  //!< media long edge
    private TrimmingBox             trimmingBox_     = null;  //!< trimming box
    /**
     * The roll-paper constructor keeps this default because it never assigns orientation; the
     * media and DPI paths always overwrite it.
     */
    private GenieDefine.OutputOrientation        orientation_     = GenieDefine.OutputOrientation.ORIENTATION_PORTRAIT; //!< output orientation
    private boolean                 autoRotate_      = false;         //!< auto rotate
    private int                     rollPaperWidthPixel_ = 0;  //!< roll paper width pixel
    /**
     * Stays 0 for every media-edge constructor; only the DPI and roll-paper constructors set it,
     * and RenderSettings copies whatever value is here.
     */
    private int                     dpiOfPrintSize_      = 0;  //!< dpi of print size
    private boolean                 paperFitting_    = false;
    private boolean                 paperSaving_     = false;
    private NupLayout               nupLayout_       = null;  //!< n-up layout

    // default constructor
    // no make instance.
    private PrintSize() {
    }
    	
    // The constructor which has not important argument
    public PrintSize(
            int                 dpiOfPrintSize__)
    {
        // Passing both edges as 0 makes the six-argument constructor skip all edge, trimming and
        // orientation checks, so only the DPI is validated afterwards.
        this(0, 0, new TrimmingBox(0, 0, 0, 0), GenieDefine.OutputOrientation.ORIENTATION_SAME_AS_INPUT, false, null);
        loadDpiOfPrintSize(dpiOfPrintSize__);
    }

    // The constructor which has not important argument
    public PrintSize(
            int                 dpiOfPrintSize__,
            TrimmingBox         trimmingBox__)
    {
        // Same zero-edge path, so this trimming box is stored without being checked and may be
        // null.
        this(0, 0, trimmingBox__, GenieDefine.OutputOrientation.ORIENTATION_SAME_AS_INPUT, false, null);
        loadDpiOfPrintSize(dpiOfPrintSize__);
    }

    // The constructor which has not important argument
    public PrintSize(
            int                 mediaShortEdge__,
            int                 mediaLongEdge__,
            GenieDefine.OutputOrientation        orientation__,
            boolean             autoRotate__)
    {
        // An all-zero trimming box gives margin sums of 0, which pass the drawing-area check for
        // any two positive edges.
        this(mediaShortEdge__, mediaLongEdge__, new TrimmingBox(0,0,0,0), orientation__,autoRotate__, null);
    }

    // The constructor which has not important argument
    public PrintSize(
            int                 mediaShortEdge__,
            int                 mediaLongEdge__,
            TrimmingBox         trimmingBox__,
            GenieDefine.OutputOrientation        orientation__,
            boolean             autoRotate__)
    {
        this(mediaShortEdge__, mediaLongEdge__,trimmingBox__, orientation__,autoRotate__, null);
    }

    // The constructor which has not important argument
    public PrintSize(
            int                 mediaShortEdge__,
            int                 mediaLongEdge__,
            GenieDefine.OutputOrientation        orientation__,
            boolean             autoRotate__,
            NupLayout           nupLayout__)
    {
        this(mediaShortEdge__, mediaLongEdge__,new TrimmingBox(0,0,0,0), orientation__, autoRotate__, nupLayout__);
    }

    /**
     * Main media constructor that every media and DPI constructor chains to. It validates only
     * when an edge is non-zero, then assigns all media fields and always turns paper fitting on,
     * leaving paper saving false.
     */
    public  PrintSize(
            int                 mediaShortEdge__,
            int                 mediaLongEdge__,
            TrimmingBox         trimmingBox__,
            GenieDefine.OutputOrientation        orientation__,
            boolean             autoRotate__,
            NupLayout           nupLayout__){
        // default constructor
        this ();

        // Both edges 0 marks a DPI-only size and skips validation. A single non-zero edge still
        // triggers it, so short 0 with long 100 fails.
        if ((mediaShortEdge__ != 0) || (mediaLongEdge__ != 0)) {
        	// Runs before the range checks. For example, short 0, long 100 and a zero box throw
        	// the drawing-area error, not the short-edge one.
        	CheckTrimmingBoxInvalid(mediaShortEdge__, mediaLongEdge__, trimmingBox__);
            if ((MEDIA_SHORT_EDGE_MIN > mediaShortEdge__) || (mediaShortEdge__ > MEDIA_SHORT_EDGE_MAX)) {
                throw new IllegalArgumentException("Invalid media short edge");
            }
            // Requires short <= long, so edges must be passed ordered, e.g. 210 then 297, never
            // 297 then 210.
            if ((mediaShortEdge__ > mediaLongEdge__) || (mediaLongEdge__ > MEDIA_LONG_EDGE_MAX)) {
                throw new IllegalArgumentException("Invalid media long edge");
            }
            if (orientation__ == null) {
                throw new IllegalArgumentException("Invalid orientation");
            }
        }

        mediaShortEdge_ = mediaShortEdge__;
        mediaLongEdge_  = mediaLongEdge__;
        orientation_    = orientation__;
        autoRotate_     = autoRotate__;
        // The layout is checked against the requested orientation before it is stored; any
        // exception it throws escapes the constructor.
        if (nupLayout__ != null) {
            nupLayout__.CheckNupConflict(orientation__);
        }
        nupLayout_      = nupLayout__;
        paperFitting_   = true;
        trimmingBox_    = trimmingBox__;
    }

    //! constructor which has roll paper width pixel to input
    /*!
      @param[in] rollPaperWidthPixel_  Roll paper width pixel.
      @param[in] dpiOfPrintSize_       DPI of print size.
      @param[in] paperFitting_         Paper Fitting setting.
      @param[in] paperSaving_          Paper Saving setting.

      @exception IllegalArgumentException rollPaperWidthPixel is wrong.
      @exception IllegalArgumentException dpiOfPrintSize is wrong.
     */
    public PrintSize(
            int                 rollPaperWidthPixel__,
            int                 dpiOfPrintSize__,
            boolean             paperFitting__,
            boolean             paperSaving__)
    {
    	// default constructor
        // no make instance.
        this ();
        // Only the lower bound matters here, so any positive width is accepted.
        if (ROLL_PAPER_WIDTH_PIXEL_MIN > rollPaperWidthPixel__) {
            throw new IllegalArgumentException("Invalid roll paper width pixel");
        }
        if (false == validListDpiOfPrintSize_.contains( dpiOfPrintSize__)) {
            throw new IllegalArgumentException("Invalid dpi of print size");
        }
        // Roll-paper sizes always auto-rotate. Media edges stay 0 and the trimming box stays null
        // on this path.
        autoRotate_          = true;
        rollPaperWidthPixel_ = rollPaperWidthPixel__;
        dpiOfPrintSize_      = dpiOfPrintSize__;
        paperFitting_        = paperFitting__;
        paperSaving_         = paperSaving__;
    }


    /**
     * Rejects a trimming box whose summed margins leave no drawing area: each margin sum must be
     * strictly smaller than the edge it is paired with.
     */
    private void CheckTrimmingBoxInvalid(int mediaShortEdge, int mediaLongEdge,TrimmingBox trimmingBox) {
    	if(trimmingBox==null){
    		throw new IllegalArgumentException("TrimmingBox is null");
    	}
    	int vertical=trimmingBox.getOffsetBottom()+trimmingBox.getOffsetTop();
    	int horizontal=trimmingBox.getOffsetRight()+trimmingBox.getOffsetLeft();
    	// The larger margin sum is paired with the long edge. Example: top 10 + bottom 10 = 20 and
    	// left 5 + right 5 = 10; since 20 is not below 10, the else branch needs 20 < long and 10
    	// < short, so edges 50 and 100 pass.
    	if(vertical<horizontal){
    		if(vertical <mediaShortEdge){
    			if(horizontal  <mediaLongEdge){
    				return;
    			}
    		}
    	}else{
    		if(vertical <mediaLongEdge){
    			if(horizontal <mediaShortEdge){
    				return;
    			}
    		}
    	}
    	// Reached whenever a sum equals or exceeds its edge, e.g. vertical 60 and horizontal 50
    	// against a short edge of 50.
    	throw new IllegalArgumentException("Invalid Drawing Area");
	}

	// loading the dpi of print size
    private void loadDpiOfPrintSize(
            int                 dpiOfPrintSize__)
    {
        if (false == validListDpiOfPrintSize_.contains( dpiOfPrintSize__)) {
            throw new IllegalArgumentException("Invalid dpi of print size");
        }
        dpiOfPrintSize_ = dpiOfPrintSize__;
    }

    // access the dpiOfPrintSize
    public int     getDpiOfPrintSize() { return    dpiOfPrintSize_;    }

    // access the mediaLongEdge
    public int           getMediaLongEdge() { return mediaLongEdge_;  }

    // access the mediaShortEdge
    public int           getMediaShortEdge() { return mediaShortEdge_; }

    // access the nupLayout
    public NupLayout     getNupLayout() { return nupLayout_;    }

    // access the outputOrientation
    public GenieDefine.OutputOrientation       getOrientation()   { return orientation_;     }

    // access the rollPaperWidthPixel
    public int     getRollPaperWidthPixel() { return rollPaperWidthPixel_;   }

    // access the trimming box
    public TrimmingBox           getTrimmingBox() { return trimmingBox_;  }

    // access the autoRotate
    public boolean isAutoRotate() { return autoRotate_;    }

    // access the paperFitting
    public boolean isPaperFitting() { return paperFitting_;    }

    // access the paperSaving
    public boolean isPaperSaving() { return paperSaving_;    }
}
