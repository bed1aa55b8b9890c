/*
 * Turns a PDF render request into a single native call. The constructor only checks and keeps the
 * context, callback, target, settings, asset resources and user settings. startRender later reads
 * every setting, fills in defaults for missing parts and passes them positionally to
 * jniStartRenderPDF in the loaded genie library. The native side calls back into the private
 * renderNotifyCallback, which hands each notification and image buffer to the application's
 * NotifyCallback. The integer array the native call returns is kept in errorCodes_: its first
 * element becomes startRender's result, and getErrorCodes exposes the whole array, which is null
 * until startRender has rendered a PDF.
 */
package jp.co.fenrovex.android.genie;

import android.content.Context;
import android.content.res.AssetManager;

import java.nio.ByteBuffer;

import java.util.EnumMap;
/**
 * Class for rendering a PDF document to image data through the native Genie library.
 * Notifications and image data are delivered through {@link NotifyCallback}.
 *
 * <pre style="font-family:Meiryo,sans-serif; line-height:100%">
 * GenieRender render = null;
 * try {
 *         render = new GenieRender(userContext, notifyCallback, renderTarget, renderSettings, resourceInAssets);
 *         render.startRender();
 *        } catch (final Exception e) {
 *              // Exception Handling
 *        }
 * </pre>
 */
public class GenieRender {
    //GenieDefine.OutputOrientation dimmenstions Index Map
    /** Portrait index */
    private static final int IDX_ORIENTATION_PORTRAIT = 0;
    /** Landscape index */
    private static final int IDX_ORIENTATION_LANDSCAPE = 1;
    /** Same as Input index */
    private static final int IDX_ORIENTATION_SAME_AS_INPUT = 2;

    //GenieDefine.OutputRotation180 index map
    /** Rotation 180 none index */
    private static final int IDX_ROTATION_180_NONE = 0;
    /** Rotation 180 even page index */
    private static final int IDX_ROTATION_180_EVEN_PAGE = 1;
    /** Rotation 180 odd page index */
    private static final int IDX_ROTATION_180_ODD_PAGE = 2;
    /** Rotation 180 all page index */
    private static final int IDX_ROTATION_180_ALL_PAGE = 3;

    //GenieDefine.NupOrder index map
    /** 2UP Top to Bottom index */
    private static final int IDX_ORDER_2UP_TOP_TO_BOTTOM = 0;
    /** 2UP Bottom to Top index */
    private static final int IDX_ORDER_2UP_BOTTOM_TO_TOP  = 1;
    /** 2UP Right to Left index */
    private static final int IDX_ORDER_2UP_RIGHT_TO_LEFT = 2;
    /** 2UP Left to Right index */
    private static final int IDX_ORDER_2UP_LEFT_TO_RIGHT = 3;
    /** 4UP Left-Top to Right index */
    private static final int IDX_ORDER_NUP_LEFTTOP_TO_RIGHT = 4;
    /** 4UP Left-Top to Bottom index */
    private static final int IDX_ORDER_NUP_LEFTTOP_TO_BOTTOM = 5;
    /** 4UP Right-Top to Left index */
    private static final int IDX_ORDER_NUP_RIGHTTOP_TO_LEFT = 6;
    /** 4UP Right-Top to Bottom index */
    private static final int IDX_ORDER_NUP_RIGHTTOP_TO_BOTTOM = 7;

    /**
     * Receives every notification that renderNotifyCallback forwards; the constructor guarantees
     * it is non-null.
     */
    private final NotifyCallback notifyCallback_;
    private final RenderTarget renderTarget_;
    private final RenderSettings renderSettings_;
    private final Context appContext_;
    private final ResourceInAssets resourceInAssets_;
    private final UserSettings userSettings_;

    /**
     * Null until renderPDF runs. After that it holds either the preset failure array written at
     * the start of renderPDF or the array the native call returned, and each render overwrites it.
     */
    private int[] errorCodes_;

    static {
        // Runs once when the class is initialised, so the native method exists before any instance
        // can call jniStartRenderPDF. If the library cannot be found, class loading fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("genie");
    }

    /**
     * <pre style="font-family:Meiryo,sans-serif; line-height:100%">
     * GenieRender constructor with default values for {@link UserSettings} class
     *
     * <b>Default values:</b>
     *  {@link UserSettings#UserSettings(int)} with 0
     *
     * @param context Application {@link Context}
     * @param callback Application implemented {@link NotifyCallback}
     * @param renderTarget {@link RenderTarget} defined file information to be rendered
     * @param settings {@link RenderSettings} defined rendering settings
     * @param resourceInAssets {@link ResourceInAssets} set resource in assets
     */
    public GenieRender(final Context context, final NotifyCallback callback, final RenderTarget renderTarget,
                       final RenderSettings settings, final ResourceInAssets resourceInAssets) {
        // Delegates, passing a UserSettings built from 0, so the null checks and field assignments
        // exist only in the six-argument constructor.
        this(context, callback, renderTarget, settings, resourceInAssets, new UserSettings(0));
    }

    /**
     * <pre style="font-family:Meiryo,sans-serif; line-height:100%">
     * GenieRender constructor. Creates a GenieRender object to render images.
     *
     * @param context Application {@link Context}
     * @param callback Application implemented {@link NotifyCallback}
     * @param renderTarget {@link RenderTarget} defined file information to be rendered
     * @param settings {@link RenderSettings} defined rendering settings
     * @param resourceInAssets {@link ResourceInAssets} set resource in assets
     * @param userSettings {@link UserSettings} defined user settings
     */
    public GenieRender(final Context context, final NotifyCallback callback, final RenderTarget renderTarget,
                       final RenderSettings settings, final ResourceInAssets resourceInAssets,
                       final UserSettings userSettings) {
        // The arguments are checked in parameter order, so only the first null one is reported.
        // Because of these checks, the final fields are never null.
        if (context == null) {
            throw new IllegalArgumentException("Invalid application context");
        }
        if (callback == null) {
            throw new IllegalArgumentException("Invalid notify callback");
        }
        if (renderTarget == null) {
            throw new IllegalArgumentException("Invalid render target");
        }
        if (settings == null) {
            throw new IllegalArgumentException("Invalid render settings");
        }
        if (resourceInAssets == null) {
            throw new IllegalArgumentException("Invalid resource in assets");
        }
        if (userSettings == null) {
            throw new IllegalArgumentException("Invalid User settings");
        }

        // Only references are kept, and renderPDF calls every getter at render time, so settings
        // changed between construction and startRender are the ones that get rendered.
        this.appContext_ = context;
        this.notifyCallback_ = callback;
        this.renderTarget_ = renderTarget;
        this.renderSettings_ = settings;
        this.resourceInAssets_ = resourceInAssets;
        this.userSettings_ = userSettings;

    }

    /**
     * <pre style="font-family:Meiryo,sans-serif; line-height:100%">
     * Calling native method for rendering the page.
     * Called by {@link #renderPDF()}.
     *
     * @param filePath 			Input file absolute path
     * @param password			Open Password for PDF file
     * @param formatIndex		{@link GenieDefine.OutputFormat} index.
     * @param sizeX				Output paper size of short edge.
     * @param sizeY 			Output paper size of long edge.
     * @param orientation 	 	{@link GenieDefine.OutputOrientation} index.
     * @param autoRotate		Whether using autoRotate or not true/false.
     * @param paperFitting   	Whether using Resize to paper or not true/false.
     * @param dpi 				Output resolution.
     * @param pages 			Page ranges to print.
     * @param bandHeight		Stripe height.
     * @param rollPaperWidth 	Roll paper width in pixels.
     * @param isPaperSaving 	Whether paper saving is set or not true/false.
     * @param rotation180       {@link GenieDefine.OutputRotation180} index.
     * @param isReverse 		Whether Reverse print is set or not true/false.
     * @param outputNumPages 	Number of pages of the document.
     * @param fontNames 		Font file names
     * @param assetManager		{@link AssetManager}
     * @param memoryLimit		Memory limit from user settings.
     * @param iccProfileRgb 	RGB ICC profile file name.
     * @param iccProfileCmyk 	CMYK ICC profile file name.
     * @param intervalOfUpdateProgress Progress update interval.
     * @param nup Number of pages per sheet
     * @param nupOrder {@link GenieDefine.NupOrder} index.
     * @param centerMarginX Center margin x value.
     * @param centerMarginY Center margin y value.
     * @param topMargin Trimming offset top.
     * @param bottomMargin Trimming offset bottom.
     * @param leftMargin Trimming offset left.
     * @param rightMargin Trimming offset right.
     * @param quality Jpeg quality setting.
     * @return Array of result codes; the first element is the result of rendering.
     */
    private native int[] jniStartRenderPDF(final String filePath,
                                           final String password,
                                           final int formatIndex,
                                           final int sizeX,
                                           final int sizeY,
                                           final int orientation,
                                           final boolean autoRotate,
                                           final boolean paperFitting,
                                           final int dpi,
                                           final String pages,
                                           final int bandHeight,
                                           final int rollPaperWidth,
                                           final boolean isPaperSaving,
                                           final int rotation180,
                                           final boolean isReverse,
                                           final int outputNumPages,
                                           final String[] fontNames,
                                           final AssetManager assetManager,
                                           final int memoryLimit,
                                           final String iccProfileRgb,
                                           final String iccProfileCmyk,
                                           final int intervalOfUpdateProgress,
                                           final int nup,
                                           final int nupOrder,
                                           final double centerMarginX,
                                           final double centerMarginY,
                                           final int topMargin,
                                           final int bottomMargin,
                                           final int leftMargin,
                                           final int rightMargin,
                                           final int quality);

    /**
     * <pre style="font-family:Meiryo,sans-serif; line-height:100%">
     * Called from native code to forward render notifications to the {@link NotifyCallback}.
     *
     * @param type 			Notification type.
     * @param param			Notification parameter.
     * @param status 		Notification status.
     * @param address 		Image data buffer.
     * @param object        Reference to extra Java Object
     * @return				Result of {@link NotifyCallback#renderNotifyCallback(int, int, int, ByteBuffer, Object)}
     */
    private boolean renderNotifyCallback(final int type, final int param, final int status, final ByteBuffer address,
                                           final Object object){
        // Passes all arguments through unchanged and returns the application's answer as is. The
        // ByteBuffer and the object are whatever the native side supplied for this notification.
        return notifyCallback_.renderNotifyCallback(type, param, status, address, object);
    }

    /**
     * Calling native method for rendering the page.
     * Called by {@link #startRender()}, when conversion source is PDF.
     *
     * @return 		First element of the error codes, or {@link GenieDefine#GENIE_ERROR_NO_MEMORY} if there is none
     */
    private int renderPDF() {
        // This stays the result only when the native call returns null or an empty array, giving
        // GENIE_ERROR_NO_MEMORY (5 << 24).
        int codeResult = GenieDefine.GENIE_ERROR_NO_MEMORY;

        try {
            // Set before anything can throw. If reading the settings or the native call throws,
            // this array survives, so startRender returns GENIE_ERROR_RENDERING_FAILED (8 << 24)
            // and getErrorCodes reports these three values.
            errorCodes_ = new int[]{
                    GenieDefine.GENIE_ERROR_RENDERING_FAILED,
                    1,
                    GenieDefine.GENIE_ERROR_EXCEPTION_OCCURED
            };

            // Print size and finishing are optional, and each value taken from them below falls
            // back to a fixed default when its source object is null.
            final PrintSize printSize = renderSettings_.getPrintSize();
            final Finishing finishing  = renderSettings_.getFinishing();
            // The N-up layout and the trimming box both come from the print size, so both are
            // treated as absent when there is no print size.
            final NupLayout nupLayout = (printSize != null)? printSize.getNupLayout(): null;
            final TrimmingBox trimmingBox = (printSize != null)? printSize.getTrimmingBox(): null;

            // The target's PDF document is dereferenced without a check. A throw here is caught
            // below and leaves the preset result in place.
            final String filePath = renderTarget_.getPdfDocument().getFile().getAbsolutePath();
            final String password = renderTarget_.getPdfDocument().getPassword();
            // Unboxed from GenieDefine.OutputFormatUtil.get; for example, OUTPUT_RAW_RGB_888 gives
            // 2.
            final int formatIndex = GenieDefine.OutputFormatUtil.get(renderSettings_.getOutputFormat());
            final int sizeX = (printSize != null)? printSize.getMediaShortEdge(): 0;
            final int sizeY = (printSize != null)? printSize.getMediaLongEdge(): 0;
            // With no print size, the orientation is SAME_AS_INPUT, which is sent as 2.
            final int orientationIndex = GenieRender.OutputOrientationUtil.get(
                    (printSize != null)? printSize.getOrientation(): GenieDefine.OutputOrientation.ORIENTATION_SAME_AS_INPUT);
            // Without a print size, auto-rotate and paper fitting default to true, while paper
            // saving defaults to false.
            final boolean autoRotate = (printSize == null) || printSize.isAutoRotate();
            final boolean paperFitting = (printSize == null) || printSize.isPaperFitting();
            final int dpi = renderSettings_.getDpiOfPrintSize();
            final String pages = renderSettings_.getPageRange();
            final int bandHeight = renderSettings_.getBandWidth();
            final int rollPaperWidth = (printSize != null)? printSize.getRollPaperWidthPixel(): 0;
            final boolean isPaperSaving = (printSize != null) && printSize.isPaperSaving();
            // Without finishing settings, rotation is ROTATION_180_NONE (code 0) and reverse
            // printing is off.
            final int rotation180 = GenieRender.OutputRotation180Util.get(
                    (finishing != null)? finishing.getOutputRotation180(): GenieDefine.OutputRotation180.ROTATION_180_NONE);
            final boolean isReverse = (finishing != null) && finishing.isReverse();
            final int outputNumPages = renderTarget_.getPdfDocument().getNumPages();
            final String[] fontNames = (resourceInAssets_ != null)? resourceInAssets_.getFontFileNames(): null;
            final AssetManager assetManager = (resourceInAssets_ != null)? resourceInAssets_.getAssetManager(): null;
            final int memoryLimit = userSettings_.getMemoryLimit();
            final String iccProfileRgb = (resourceInAssets_ != null)? resourceInAssets_.getIccRgb(): null;
            final String iccProfileCmyk = (resourceInAssets_ != null)? resourceInAssets_.getIccCmyk(): null;
            final int intervalOfUpdateProgress = userSettings_.getIntervalOfUpdateProgress();

            // Without an N-up layout, one page per sheet is sent with order index -1, which none
            // of the order codes 0 to 7 uses, and with zero center margins. For example, a 4-up
            // layout with ORDER_NUP_LEFTTOP_TO_BOTTOM sends nup 4 and order 5.
            final int nup =  ((nupLayout != null)? nupLayout.getNup(): 1);
            final int nupOrderIndex = ((nupLayout != null)? GenieRender.NupOrderUtil.get(nupLayout.getOrder()): -1);
            final double nupCenterMarginX = ((nupLayout != null)? nupLayout.getCenterMargin().getCenterMarginX(): 0);
            final double nupCenterMarginY = ((nupLayout != null)? nupLayout.getCenterMargin().getCenterMarginY(): 0);

            // Each trimming offset defaults to 0 when there is no trimming box.
            final int topMargin = ((trimmingBox != null)? trimmingBox.getOffsetTop(): 0);
            final int bottomMargin = ((trimmingBox != null)? trimmingBox.getOffsetBottom(): 0);
            final int rightMargin = ((trimmingBox != null)? trimmingBox.getOffsetRight(): 0);
            final int leftMargin = ((trimmingBox != null)? trimmingBox.getOffsetLeft(): 0);

            final int quality = renderSettings_.getJpegQuality();

            // The arguments are positional and most are int or boolean, so swapping two of the
            // same type still compiles but changes the rendering. Left is passed before right,
            // matching the native parameter order rather than the order of the locals above.
            errorCodes_ = jniStartRenderPDF(filePath, password, formatIndex, sizeX, sizeY, orientationIndex,
                    autoRotate, paperFitting, dpi, pages, bandHeight, rollPaperWidth, isPaperSaving,
                    rotation180, isReverse, outputNumPages, fontNames, assetManager, memoryLimit,
                    iccProfileRgb, iccProfileCmyk, intervalOfUpdateProgress, nup, nupOrderIndex,
                    nupCenterMarginX, nupCenterMarginY, topMargin, bottomMargin, leftMargin, rightMargin, quality);

            // The first element is the overall result; the remaining elements are left for
            // getErrorCodes.
            if ((errorCodes_ != null) && (errorCodes_.length > 0)) {
                codeResult = errorCodes_[0];
            }
        } catch (final Throwable e) {
            // OK
        }

        // This also covers leaving the try by a throw: errorCodes_ then still holds the preset
        // array, so its first element, GENIE_ERROR_RENDERING_FAILED, is returned instead of the
        // initial GENIE_ERROR_NO_MEMORY.
        if ((errorCodes_ != null) && (errorCodes_.length > 0)) {
            codeResult = errorCodes_[0];
        }

        return codeResult;

    }

    /**
     * Returns the Error codes of rendering process.
     * Array contains the required list for user application
     *
     * @return Array of Error Codes for rendering Process.
     */
    public int[] getErrorCodes() {
        // Returns the stored array itself rather than a copy. It is null before the first PDF
        // render, and its length is whatever the native call returned, or the three-element preset
        // after an earlier throw.
        return this.errorCodes_;
    }

    /**
     * Start rendering the page.
     *
     * Only PDF targets are rendered; for other targets nothing is rendered.
     *
     * @return result of rendering for PDF targets, {@link GenieDefine#GENIE_SUCCESS} otherwise
     */
    public int startRender() {
        // For a non-PDF target rendering is skipped entirely, GENIE_SUCCESS (0) is returned, and
        // errorCodes_ is left as it was.
        int ret = GenieDefine.GENIE_SUCCESS;

        // run rendering only for pdf
        if (renderTarget_.isPDFTarget()) {
            ret = renderPDF();
        }

        return ret;
    }

    /*
     * Maps each N-up order to the native order code 0 to 7 in declaration order. GenieRender looks the
     * code up only when an N-up layout is set, and sends -1 otherwise.
     */
    /**
     * NupOrder Index Map utility
     *
     */
    public static class NupOrderUtil {
        /** Map with NupOrder as key and Integer as value */
        public static final EnumMap <GenieDefine.NupOrder, Integer> map =
                new EnumMap<>(GenieDefine.NupOrder.class);

        static {
            // Codes 0 to 3 are the 2-up orders and 4 to 7 the 4-up ones; for example,
            // ORDER_NUP_RIGHTTOP_TO_LEFT is 6.
            map.put(GenieDefine.NupOrder.ORDER_2UP_TOP_TO_BOTTOM, IDX_ORDER_2UP_TOP_TO_BOTTOM);
            map.put(GenieDefine.NupOrder.ORDER_2UP_BOTTOM_TO_TOP, IDX_ORDER_2UP_BOTTOM_TO_TOP);
            map.put(GenieDefine.NupOrder.ORDER_2UP_RIGHT_TO_LEFT, IDX_ORDER_2UP_RIGHT_TO_LEFT);
            map.put(GenieDefine.NupOrder.ORDER_2UP_LEFT_TO_RIGHT, IDX_ORDER_2UP_LEFT_TO_RIGHT);
            map.put(GenieDefine.NupOrder.ORDER_NUP_LEFTTOP_TO_RIGHT, IDX_ORDER_NUP_LEFTTOP_TO_RIGHT);
            map.put(GenieDefine.NupOrder.ORDER_NUP_LEFTTOP_TO_BOTTOM, IDX_ORDER_NUP_LEFTTOP_TO_BOTTOM);
            map.put(GenieDefine.NupOrder.ORDER_NUP_RIGHTTOP_TO_LEFT, IDX_ORDER_NUP_RIGHTTOP_TO_LEFT);
            map.put(GenieDefine.NupOrder.ORDER_NUP_RIGHTTOP_TO_BOTTOM, IDX_ORDER_NUP_RIGHTTOP_TO_BOTTOM);
        }

        /**
         * Returns the integer map to a specific value
         * @param key Specific key value for {@link GenieDefine.NupOrder}
         * @return the integer or null
         */
        public static Integer get(final GenieDefine.NupOrder key) {
            // Returns null for a null key. NupLayout rejects a null order, so every layout GenieRender
            // reads has a code here.
            return map.get(key);
        }
    }

    /*
     * Maps each output orientation to the native code 0, 1 or 2, which GenieRender sends as its
     * orientation argument.
     */
    /**
     * Enum utility class mapping to native codes
     */
    public static class OutputOrientationUtil {
        /** map used to map the Java enumeration to the native library code */
        public static final EnumMap <GenieDefine.OutputOrientation, Integer> outputOrientationMap =
                new EnumMap<>(GenieDefine.OutputOrientation.class);

        static {
            outputOrientationMap.put(GenieDefine.OutputOrientation.ORIENTATION_PORTRAIT, IDX_ORIENTATION_PORTRAIT);
            outputOrientationMap.put(GenieDefine.OutputOrientation.ORIENTATION_LANDSCAPE, IDX_ORIENTATION_LANDSCAPE);
            outputOrientationMap.put(GenieDefine.OutputOrientation.ORIENTATION_SAME_AS_INPUT, IDX_ORIENTATION_SAME_AS_INPUT);
        }

        /**
         * Returns the integer map to a specific value
         * @param key Specific key value for {@link GenieDefine.OutputOrientation}
         * @return the integer or null
         */
        public static Integer get(final GenieDefine.OutputOrientation key) {
            // A null key yields null, and GenieRender's unboxing of that into an int throws. When
            // there is no print size, GenieRender passes SAME_AS_INPUT instead, which gives 2.
            return outputOrientationMap.get(key);
        }
    }

    /*
     * Maps each 180-degree rotation choice to the native code 0 to 3 used for GenieRender's
     * rotation180 argument.
     */
    /**
     * OutputRotation180 Index Map utility
     *
     */
    public static class OutputRotation180Util {
        /** Map with GenieDefine.OutputRotation180 as key and Integer as value */
        public static final EnumMap <GenieDefine.OutputRotation180, Integer> map =
                new EnumMap<>(GenieDefine.OutputRotation180.class);

        static {
            map.put(GenieDefine.OutputRotation180.ROTATION_180_NONE, IDX_ROTATION_180_NONE);
            map.put(GenieDefine.OutputRotation180.ROTATION_180_EVEN_PAGE, IDX_ROTATION_180_EVEN_PAGE);
            map.put(GenieDefine.OutputRotation180.ROTATION_180_ODD_PAGE, IDX_ROTATION_180_ODD_PAGE);
            map.put(GenieDefine.OutputRotation180.ROTATION_180_ALL_PAGE, IDX_ROTATION_180_ALL_PAGE);
        }

        /**
         * Returns the integer map to a specific value
         * @param key Specific key value for {@link GenieDefine.OutputRotation180}
         * @return the integer or null
         */
        public static Integer get(final GenieDefine.OutputRotation180 key) {
            // A null key yields null, which GenieRender's unboxing into an int turns into a
            // NullPointerException. When there are no finishing settings, GenieRender passes
            // ROTATION_180_NONE, which gives 0.
            return map.get(key);
        }
     }
}
