/*
 * Wraps native print-support routines in static Java methods and turns native failures into
 * CLSS_Exception. Most methods pass a support code ID, URL or settings object straight to a
 * private native function and return its result. UnsatisfiedLinkError becomes the shared
 * load-library message, and other exceptions usually become error code -3; a few methods call the
 * native function bare and let everything propagate. The print-settings and paper-size methods
 * treat a negative native return as failure and hand back the struct the native side filled. The
 * input-bin helpers search CLSSInputbinInfo arrays in plain Java and return 65535 on no match,
 * while the EID base URL lookup returns an EidBaseUrlDataHolder, or null on any failure.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSCorrespondPaperSize;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSEidInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSInputbinInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPrintSettingsInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSStatusPrintInfo;

/**
 * Utility library.<br>
 * A class of the library is using this library.<br>
 *
 */
final public class CLSSUtility {

    /**
     * Exception error message: Load Library JNI lib Error.
     */
    private static final String STR_ERROR = "load library Error( nothing code \" System.loadLibrary();\""
    + " or nothing JNI folder)";

    // native method ///////////////////////////////////////////////////
    private static native int WrapperCLSSAutoMakePrintSettings(
        int printer_id, String url, String redirect_url, CLSSPrintSettingsInfo info);

    /**
     * These natives are resolved against a loaded JNI library at call time; if it is missing, the
     * JVM raises UnsatisfiedLinkError, which is an Error, not an Exception, so only the explicit
     * catch clauses below turn it into STR_ERROR. The check_info array is passed alongside
     * listnum, so the two are expected to describe the same list.
     */
    private static native int WrapperCLSSCheckCartridgeErrCode(String support_codeID,int listnum, String[] check_info);
    /**
     * Fills correspondInfo in place and reports status through the int return, which
     * getCorrespondPaperSize inspects for -7 and for negative values.
     */
    private static native int WrapperCLSSGetCorrespondSize(
        int scanSizeId, int scanMediaId, int printerId, CLSSCorrespondPaperSize correspondInfo);
    /**
     * Returns a string array that CLSSGetEidBaseUrl reads as element 0 for the base URL and
     * element 1 for the URL type in decimal text.
     */
    private static native String[] WrapperCLSSGetEidBaseUrl(String url_id, String url, String redirect_url);
    private static native int WrapperCLSSGetPaperOutwardSizeHeight(int paperSizeId);
    private static native int WrapperCLSSGetPaperOutwardSizeWidth(int paperSizeId);
    private static native int WrapperCLSSGetProtocol(String swanLink);
    private static native int WrapperCLSSGetTrayType(CLSSPrintSettingsInfo info);
    private static native int WrapperCLSSHasIVEC(String supportCodeID);
    private static native int WrapperCLSSHasPLI(String supportCodeID);
    /**
     * Takes two parallel arrays of bins and bin IDs with their shared length in count, plus bin
     * numbers and bin widths with their length in binNumCount, and returns the width as a long.
     */
    private static native long WrapperCLSSInputBinIdToBinWidth(
            int[] inputbin, int[] inputbinid , int count, int[] binnum, long[] binwidth, int binnumCount, int input);
    /**
     * The boolean capability queries from here down each take a support code ID and are exposed
     * through one-line public wrappers further below.
     */
    private static native boolean WrapperCLSSIsImagePrografPrinter(String supportCodeID);
    private static native boolean WrapperCLSSIsSamesizeConfigSupportPrinter(String supportCodeID);
    private static native boolean WrapperCLSSIsSupportBJNPFrom14Autumn(String supportCodeID);
    private static native boolean WrapperCLSSIsSupportCablelessSetup(String supportCodeID);
    private static native boolean WrapperCLSSIsSupportCreativePark(String supportCodeID);
    private static native boolean WrapperCLSSIsSupportDirectCablelessSetup(String supportCodeID);
    private static native boolean WrapperCLSSIsSupportEppE(String supportCodeID);
    private static native boolean WrapperCLSSIsSupportJpegDirect(String supportCodeID);
    private static native boolean WrapperCLSSIsSupportMinP(String supportCodeID);
    private static native boolean WrapperCLSSIsSupportReCableLessSetupPrinter(String supportCodeID);
    private static native boolean WrapperCLSSIsOnlySupportedScanSizeUnderA5ForBookPrinter(String supportCodeID);
    private static native boolean WrapperCLSSIsSupportedEidAndArsLargeFormatPrinter(String supportCodeID);
    /**
     * Both URL-rewriting natives return a new String; their public wrappers add no checks or
     * exception handling.
     */
    private static native String WrapperCLSSRemoveInkInfoFromRedirectUrl(String redirect_url);
    private static native String WrapperCLSSReplaceRedirectUrl(String redirect_url);
    private static native boolean WrapperCLSSIsSupportDlp(String supportCodeID);
    private static native boolean WrapperCLSSIsCanonIdNavigationSupportPrinter(String supportCodeID);

    // static method////////////////////////////////////////////////////
    private CLSSUtility() { }

    /**
     * Create information necessary for a print setting.
     *
     * @param index                    Printer ID
     * @param url                      URL
     * @param redirectUrl              redirect URL (Use this when model_name of a NetworkInfoManager are spaces.)
     *
     * @return Print setting information
     * @throws CLSS_Exception Process failure
     */
    public static CLSSPrintSettingsInfo getAutoPrintSettings(int index, String url, String redirectUrl)
        throws CLSS_Exception {
        // Starts at -3 so that, if the native call throws before assigning rtn, the wrapped
        // CLSS_Exception still carries -3 as its code.
        int rtn = -3;

        try {
            CLSSPrintSettingsInfo info = new CLSSPrintSettingsInfo();

            // The native side writes the chosen settings into the freshly made info object, which
            // is why that object is returned rather than the int.
            rtn = WrapperCLSSAutoMakePrintSettings(index, url, redirectUrl, info);

            // Any negative status is failure; the local Exception thrown here is caught just below
            // and rewrapped, so a status of -2 yields a CLSS_Exception whose message is
            // "java.lang.Exception: WrapperCLSSAutoMakePrintSettings error" and whose code is -2.
            if (rtn < 0) {
                throw new Exception("WrapperCLSSAutoMakePrintSettings error");
            }

            return info;
        } catch (UnsatisfiedLinkError err) {
            // Missing native code gets the fixed STR_ERROR message with no error code, unlike the
            // failures caught next.
            throw new CLSS_Exception(STR_ERROR);
        } catch (Exception e) {
            // Catches both the local failure above and any exception the native call throws,
            // keeping whatever rtn held at that moment.
            throw new CLSS_Exception(e.toString(), rtn);
        }
    }

    /**
     * Create information necessary for a print setting into the given settings object.
     *
     * @param index                    Printer ID
     * @param url                      URL
     * @param redirectUrl              redirect URL
     * @param info                     Print setting information to fill in
     *
     * @return The given print setting information
     * @throws CLSS_Exception Process failure
     */
    public static CLSSPrintSettingsInfo getAutoPrintSettings(int index, String url, String redirectUrl,
        CLSSPrintSettingsInfo info) throws CLSS_Exception {
        try {
            // The caller's own info object is filled and returned, so the caller sees the changes
            // even through its own reference.
            int rtn = WrapperCLSSAutoMakePrintSettings(index, url, redirectUrl, info);

            if (rtn < 0) {
                // Throws CLSS_Exception directly with the native status; with no catch (Exception)
                // here, other runtime exceptions from the call escape unwrapped.
                throw new CLSS_Exception("WrapperCLSSAutoMakePrintSettings error", rtn);
            }

            return info;
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        }
    }


    /**
     * The print setting which suits non-setting information is created.
     *
     * @param index                    Model specific information number
     * @param mediaType                Media Type of paper
     * @param sizeId                   Paper size
     * @param frag                     Presence or absence of borderless print (Effective when Selectable)
     * @param url                      URL
     *
     * @return The print setting information which suits a setting condition
     * @throws CLSS_Exception Process failure
     */
    public static CLSSPrintSettingsInfo getAutoPrintSettings(int index, int mediaType,
        int sizeId, int frag, String url) throws CLSS_Exception {
        // Same -3 default as the first overload, kept if the native call throws before returning a
        // status.
        int rtn = -3;

        try {
            CLSSPrintSettingsInfo info = new CLSSPrintSettingsInfo();
            // These three inputs are preloaded into info so the native routine can complete the
            // rest of the settings around them.
            info.mediatype = mediaType;
            info.papersize = sizeId;
            info.borderlessprint = frag;

            // Passes null for the redirect URL, so this overload relies on the URL argument alone.
            rtn = WrapperCLSSAutoMakePrintSettings(index, url, null, info);

            if (rtn < 0) {
                throw new Exception("WrapperCLSSAutoMakePrintSettings error");
            }

            return info;
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        } catch (Exception e) {
            throw new CLSS_Exception(e.toString(), rtn);
        }
    }

    /**
     * A paper is made into the managed size from a definite origin and rotation and a size.
     *
     * @param scanSizeId     Size information (Size ID)
     * @param scanMediaId    Size information (Display type)
     * @param printerId      Printer ID
     * @return Consequently managed size information, or null when no conversion is necessary.
     * @throws CLSS_Exception Process failure
     */
    public static CLSSCorrespondPaperSize getCorrespondPaperSize(int scanSizeId, int scanMediaId, int printerId)
        throws CLSS_Exception {
        int rtn = 0;
        // Allocated before the try so the native call has a target to fill; it is discarded when
        // null is returned or an exception is thrown.
        CLSSCorrespondPaperSize out = new CLSSCorrespondPaperSize();

        try {
            rtn = WrapperCLSSGetCorrespondSize(scanSizeId, scanMediaId, printerId, out);

            // The native status -7 is checked before the general negative test, so it returns null
            // instead of throwing; the Javadoc reads null as no conversion needed.
            if (rtn == -7) {
                return null;
            }
            // Every other negative status throws with that status as the code; non-negative values
            // fall through and the filled struct is returned.
            if (rtn < 0) {
                throw new CLSS_Exception(new Exception("WrapperCLSSGetCorrespondSize error").toString(), rtn);
            }
            return out;
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        }
    }

    /**
     * From the paper size ID, the paper size H is reversed and acquired.
     *
     * @param paper_size_id Unreversed paper size ID
     * @return Inverted paper size H
     * @throws CLSS_Exception Process failure
     */
    public static int getPaperOutwardSizeHeight(int paper_size_id) throws CLSS_Exception {
        try {
            // The native result is returned as is with no range check; only exceptions are
            // converted.
            return WrapperCLSSGetPaperOutwardSizeHeight(paper_size_id);
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        } catch (Exception e) {
            // Any exception from the native call is reported with the fixed code -3, since no
            // status value is available here.
            throw new CLSS_Exception(e.toString(), -3);
        }
    }

    /**
     * From the paper size ID, the paper size W is reversed and acquired.
     *
     * @param paper_size_id Unreversed paper size ID
     * @return Inverted paper size W
     * @throws CLSS_Exception Process failure
     */
    public static int getPaperOutwardSizeWidth(int paper_size_id) throws CLSS_Exception {
        try {
            return WrapperCLSSGetPaperOutwardSizeWidth(paper_size_id);
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        } catch (Exception e) {
            throw new CLSS_Exception(e.toString(), -3);
        }
    }

    /**
     * Get the protocol of a share button.
     *
     * @param swanLink  Redirect URL
     * @return PROTOCOL_USB(=3) to =0
     * @throws CLSS_Exception Process failure
     */
    public static int getProtocol(String swanLink) throws CLSS_Exception {
        try {
            // The swanLink string goes to native code unchanged; what value comes back for a given
            // link is decided entirely on the native side.
            return WrapperCLSSGetProtocol(swanLink);
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        } catch (Exception e) {
            throw new CLSS_Exception(e.toString(), -3);
        }
    }

    /**
     * Get a card of the specified printing information.
     *
     * @param info  Information necessary for a print setting
     * @return A card corresponds to specification
     * @throws CLSS_Exception Process failure
     */
    public static int getTray(CLSSPrintSettingsInfo info) throws CLSS_Exception {
        try {
            // The settings object is read by native code to decide the tray; callers typically
            // pass one produced by getAutoPrintSettings.
            return WrapperCLSSGetTrayType(info);
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        } catch (Exception e) {
            // Unlike the sibling wrappers, this wrap passes no -3 code, only the exception text.
            throw new CLSS_Exception(e.toString());
        }
    }

    /**
     * Acquire the information on whether I-VEC is supported.
     *
     * @param supportCodeID    SupportCodeID when Deviceinfo with which it is a printer and a scanner are connected
     * @return                 Support information
     * @throws CLSS_Exception  Process failure
     */
    public static int hasIVEC(String supportCodeID) throws CLSS_Exception {
        try {
            // The int returned here and by hasPLI is the native support value itself, not a
            // success flag, so callers interpret it directly.
            return WrapperCLSSHasIVEC(supportCodeID);
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        } catch (Exception e) {
            throw new CLSS_Exception(e.toString(), -3);
        }
    }

    /**
     * Acquire the information on whether PageIndexList is supported.
     * Mainly, it is used when a printer connection part and a scanner connection part are in agreement.
     *
     * @param supportCodeID    SupportCodeID when etc of Deviceinfo to which it is a printer and a scanner are connected.
     * @return                 Support information
     * @throws CLSS_Exception  Process failure
     */
    public static int hasPLI(String supportCodeID) throws CLSS_Exception {
        try {
            return WrapperCLSSHasPLI(supportCodeID);
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        } catch (Exception e) {
            throw new CLSS_Exception(e.toString(), -3);
        }
    }

    /** The printer which corresponds to Image Prograf is distinguished.
     *
     * @param supportCodeID    SupportCodeID when etc of Deviceinfo to which it is a printer and a scanner are connected.
     * @return                 true : Effective false: Invalidity
     * @throws CLSS_Exception  Process failure
     */
    public static boolean isImagePrografPrinter(String supportCodeID) throws CLSS_Exception {
        try {
            // This and the following boolean wrappers share one shape: native result returned
            // unchanged, UnsatisfiedLinkError mapped to STR_ERROR, other exceptions mapped to code
            // -3.
            return WrapperCLSSIsImagePrografPrinter(supportCodeID);
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        } catch (Exception e) {
            throw new CLSS_Exception(e.toString(), -3);
        }
    }

    /**
     * Acquire a setting conformance mark mode.
     *
     * @param supportCodeID    SupportCodeID when etc of Deviceinfo to which it is a printer and a scanner are connected.
     * @return                 true : Effective false: Invalidity
     */
    public static boolean isSamesizeConfigSupportPrinter(String supportCodeID) {
        // No try block, so UnsatisfiedLinkError and any runtime exception propagate raw, and the
        // method declares no CLSS_Exception.
        return WrapperCLSSIsSamesizeConfigSupportPrinter(supportCodeID);
    }

    /**
     * Judge the print server which opens from Bj14 autumn sample.
     *
     * @param supportCodeID    SupportCodeID when etc of Deviceinfo to which it is a printer and a scanner are connected.
     * @return                 true : Effective false: Invalidity
     * @throws CLSS_Exception  Process failure
     */
    public static boolean isSupportBJNPFrom14Autumn(String supportCodeID) throws CLSS_Exception {
        try {
            return WrapperCLSSIsSupportBJNPFrom14Autumn(supportCodeID);
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        } catch (Exception e) {
            throw new CLSS_Exception(e.toString(), -3);
        }
    }

    /** The printer which corresponds to easy setup(MiniPrint) is distinguished.
     *
     * @param supportCodeID    SupportCodeID when etc of Deviceinfo to which it is a printer and a scanner are connected.
     * @return                 true : Effective false: Invalidity
     * @throws CLSS_Exception  Process failure
     */
    public static boolean isSupportCablelessSetup(String supportCodeID) throws CLSS_Exception {
        try {
            return WrapperCLSSIsSupportCablelessSetup(supportCodeID);
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        } catch (Exception e) {
            throw new CLSS_Exception(e.toString(), -3);
        }
    }

    /** The printer which corresponds to Creative Park is distinguished.
     *
     * @param supportCodeID    SupportCodeID when etc of Deviceinfo to which it is a printer and a scanner are connected.
     * @return                 true : Effective false: Invalidity
     * @throws CLSS_Exception  Process failure
     */
    public static boolean isSupportCreativePark(String supportCodeID) throws CLSS_Exception {
        try {
            return WrapperCLSSIsSupportCreativePark(supportCodeID);
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        } catch (Exception e) {
            throw new CLSS_Exception(e.toString(), -3);
        }
    }

    /** The printer which corresponds to Direct Cableless Setup is distinguished.
     *
     * @param supportCodeID    SupportCodeID when etc of Deviceinfo to which it is a printer and a scanner are connected.
     * @return                 true : Effective false: Invalidity
     * @throws CLSS_Exception  Process failure
     */
    public static boolean isSupportDirectCablelessSetup(String supportCodeID) throws CLSS_Exception {
        try {
            return WrapperCLSSIsSupportDirectCablelessSetup(supportCodeID);
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        } catch (Exception e) {
            throw new CLSS_Exception(e.toString(), -3);
        }
    }

    /** The printer which corresponds to IPP-E (IPP for Easy Printing) is distinguished.
     *
     * @param supportCodeID    SupportCodeID when etc of Deviceinfo to which it is a printer and a scanner are connected.
     * @return                 true : Effective false: Invalidity
     * @throws CLSS_Exception  Process failure
     */
    public static boolean isSupportEppE(String supportCodeID) throws CLSS_Exception {
        try {
            return WrapperCLSSIsSupportEppE(supportCodeID);
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        } catch (Exception e) {
            throw new CLSS_Exception(e.toString(), -3);
        }
    }

    /** The printer which corresponds to JPEG Direct is distinguished.
     *
     * @param supportCodeID    SupportCodeID when etc of Deviceinfo to which it is a printer and a scanner are connected.
     * @return                 true : Effective false: Invalidity
     * @throws CLSS_Exception  Process failure
     */
    public static boolean isSupportJpegDirect(String supportCodeID) throws CLSS_Exception {
        try {
            return WrapperCLSSIsSupportJpegDirect(supportCodeID);
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        } catch (Exception e) {
            throw new CLSS_Exception(e.toString(), -3);
        }
    }

    /**
     * MiniP (direct printing) : It check whether supported.
     * @param supportCodeID    SupportCodeID when etc of Deviceinfo to which it is a printer and a scanner are connected.
     * @return                 true : Effective false: Invalidity
     * @throws CLSS_Exception  Process failure
     */
    public static boolean isSupportMinP(String supportCodeID) throws CLSS_Exception {
        try {
            return WrapperCLSSIsSupportMinP(supportCodeID);
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        } catch (Exception e) {
            throw new CLSS_Exception(e.toString(), -3);
        }
    }

    /** The printer corresponded to re-Cableless Setup is distinguished.
     *
     * @param supportCodeID    SupportCodeID when etc of Deviceinfo to which it is a printer and a scanner are connected.
     * @return                 true : Effective false: Invalidity
     * @throws CLSS_Exception  Process failure
     */
    public static boolean isSupportReCableLessSetupPrinter(String supportCodeID) throws CLSS_Exception {
        try {
            return WrapperCLSSIsSupportReCableLessSetupPrinter(supportCodeID);
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        } catch (Exception e) {
            throw new CLSS_Exception(e.toString(), -3);
        }
    }

    /**
     * For Book printer is Only Supported Scan Size Under A5.
     * Mainly, it is used when a printer connection part and a scanner connection part are in agreement.
     *
     * @param scannerModelName           Scanner model name
     * @return                           true : Effective false: Invalidity
     */
    public static boolean CLSSIsOnlySupportedScanSizeUnderA5ForBookPrinter(String scannerModelName) {
        // Bare native call: the argument is passed on as given and failures propagate without
        // translation.
        return WrapperCLSSIsOnlySupportedScanSizeUnderA5ForBookPrinter(scannerModelName);
    }

    /**
     * Large format(EID/ARS) printer is check whether supported.
     *
     * @param supportCodeID    SupportCodeID when etc of Deviceinfo to which it is a printer and a scanner are connected.
     * @return                 true : Effective false: Invalidity
     */
    public static boolean CLSSIsSupportedEidAndArsLargeFormatPrinter(String supportCodeID) {
        // Bare native call like the one above, with no exception handling.
        return WrapperCLSSIsSupportedEidAndArsLargeFormatPrinter(supportCodeID);
    }

    /**
     * The information on the ink is erased from a redirect URL.
     *
     * @param redirect_url redirect URL before the erasure
     * @return the redirect URL after the erasure
     */
    public static String CLSSRemoveInkInfoFromRedirectUrl(String redirect_url) {
        // Returns whatever string native code builds; neither this nor CLSSReplaceRedirectUrl
        // checks for null input or output.
        return WrapperCLSSRemoveInkInfoFromRedirectUrl(redirect_url);
    }

    /**
     * A redirect URL is changed into the URL for model_id and model_name acquisitions.
     *
     * @param redirect_url redirect URL before change
     * @return the redirect URL after change
     */
    public static String CLSSReplaceRedirectUrl(String redirect_url) {
        return WrapperCLSSReplaceRedirectUrl(redirect_url);
    }

    /** The printer which corresponds to DLP print service is distinguished.
     *
     * @param supportCodeID    SupportCodeID when etc of Deviceinfo to which it is a printer and a scanner are connected.
     * @return                 true : Effective false: Invalidity
     * @throws CLSS_Exception  Process failure
     */
    public static boolean isSupportSupportDlp(String supportCodeID) throws CLSS_Exception {
        try {
            return WrapperCLSSIsSupportDlp(supportCodeID);
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        } catch (Exception e) {
            throw new CLSS_Exception(e.toString(), -3);
        }
    }

    /**
     * [Without a setup button] : When this method is true, 2 buttons of "existing printer addition" and "new printer addition" are displayed, but both become "existing printer addition" button.
     *
     * @param supportCodeID    SupportCodeID when etc of Deviceinfo to which it is a printer and a scanner are connected.
     * @return                 true : Effective false: Invalidity
     * @throws CLSS_Exception  Process failure
     */
    public static boolean IsCanonIdNavigationSupportPrinter(String supportCodeID) throws CLSS_Exception {
        try {
            return WrapperCLSSIsCanonIdNavigationSupportPrinter(supportCodeID);
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        } catch (Exception e) {
            throw new CLSS_Exception(e.toString(), -3);
        }
    }

    /**
     * Convert an input bin to its input bin ID.
     *
     * @param inputbinInfos Input bin information list
     * @param inputbin      Input bin
     * @return Input bin ID, or 65535 when not found
     */
    public static int CLSSConvertInputbin2InputbinId(CLSSInputbinInfo[] inputbinInfos, int inputbin) {
        // A null list is treated like an empty one and gives the 65535 not-found value, so callers
        // must compare against 65535 rather than catch an exception.
        if (inputbinInfos == null) {
            return 65535;
        }
        // Linear scan in array order; with duplicate inputbin values the first entry wins, e.g.
        // entries {inputbin 1, id 10} and {inputbin 1, id 11} give 10 for inputbin 1.
        for (CLSSInputbinInfo inputbinInfo : inputbinInfos) {
            if (inputbinInfo.inputbin == inputbin) {
                return inputbinInfo.inputbinid;
            }
        }
        // Reached for an empty array or when no entry matches.
        return 65535;
    }

    /**
     * Convert an input bin ID to its input bin.
     *
     * @param inputbinInfos Input bin information list
     * @param inputbinId    Input bin ID
     * @return Input bin, or 65535 when not found
     */
    public static int CLSSConvertInputbinId2Inputbin(CLSSInputbinInfo[] inputbinInfos, int inputbinId) {
        // Mirror of the lookup above with the key and result swapped, using the same 65535
        // not-found value and first-match rule.
        if (inputbinInfos == null) {
            return 65535;
        }
        for (CLSSInputbinInfo inputbinInfo : inputbinInfos) {
            if (inputbinInfo.inputbinid == inputbinId) {
                return inputbinInfo.inputbin;
            }
        }
        return 65535;
    }

    /**
     * Search the index of the input bin information by input bin.
     *
     * @param inputbinInfos Input bin information list
     * @param inputbin      Input bin
     * @return Index, or 65535 when not found
     */
    public static int CLSSSearchInputbinInfoIndexByInputbin(CLSSInputbinInfo[] inputbinInfos, int inputbin) {
        if (inputbinInfos == null) {
            return 65535;
        }
        // Returns the array position rather than a field, e.g. entries with inputbin 4 and 7 give
        // index 1 for inputbin 7.
        for (int index = 0; index < inputbinInfos.length; index++) {
            if (inputbinInfos[index].inputbin == inputbin) {
                return index;
            }
        }
        // 65535 doubles as the not-found index, so a caller must test for it before using the
        // result as an array index.
        return 65535;
    }

    /**
     * Search the index of the input bin information by input bin ID.
     *
     * @param inputbinInfos Input bin information list
     * @param inputbinId    Input bin ID
     * @return Index, or 65535 when not found
     */
    public static int CLSSSearchInputbinInfoIndexByInputbinId(CLSSInputbinInfo[] inputbinInfos, int inputbinId) {
        if (inputbinInfos == null) {
            return 65535;
        }
        // Same scan as the previous method, keyed on inputbinid; the first matching position is
        // returned.
        for (int index = 0; index < inputbinInfos.length; index++) {
            if (inputbinInfos[index].inputbinid == inputbinId) {
                return index;
            }
        }
        return 65535;
    }

    /**
     * Acquire the current paper width of the bin matching an input bin ID.
     *
     * @param inputbinInfos   Input bin information list
     * @param count           Number of entries used from the list
     * @param statusPrintInfo Printer status information
     * @param input           Input bin ID
     * @return Bin width
     * @throws CLSS_Exception Process failure
     */
    public static long CLSSInputBinIdToBinWidth(CLSSInputbinInfo[] inputbinInfos, int count,
        CLSSStatusPrintInfo statusPrintInfo, int input) throws CLSS_Exception {
        // The arrays are sized from count, not from inputbinInfos.length, so only the first count
        // entries are sent; count must not exceed the list length.
        int[] inputbins = new int[count];
        int[] inputbinIds = new int[count];
        // Copying happens outside the try, so an out-of-range count or a null list throws a raw
        // runtime exception rather than a CLSS_Exception; with count 2 and three entries, the
        // third entry is ignored.
        for (int index = 0; index < count; index++) {
            CLSSInputbinInfo inputbinInfo = inputbinInfos[index];
            inputbins[index] = inputbinInfo.inputbin;
            inputbinIds[index] = inputbinInfo.inputbinid;
        }

        try {
            // Read inside the try, so a null statusPrintInfo or null bin number array becomes a
            // CLSS_Exception with code -3.
            int[] binNumbers = statusPrintInfo.bininfo_number;
            // binNumbers.length is passed as the count for both the bin numbers and the width
            // array, so the native side reads the widths by that same length.
            return WrapperCLSSInputBinIdToBinWidth(inputbins, inputbinIds, count, binNumbers,
                statusPrintInfo.bininfo_current_papersize_width, binNumbers.length, input);
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        } catch (Exception e) {
            throw new CLSS_Exception(e.toString(), -3);
        }
    }


    /**
     * Confirming of the error code of a cartridge.
     *
     * @param support_codeID SupportCodeID
     * @param listnum        listnum
     * @param check_info Cartridge information
     * @return Confirmation results (1 : Effectiveness 0: Invalidity -N: Error)
     *
     * @throws CLSS_Exception Process failure
     */
    public static int CLSSCheckCartridgeErrCode(String support_codeID, int listnum,
        String[] check_info) throws CLSS_Exception {
        // The 0 start value is never returned: it is either replaced by the native result or an
        // exception is thrown.
        int result = 0;

        try {
            result = WrapperCLSSCheckCartridgeErrCode(support_codeID, listnum, check_info);
        } catch (UnsatisfiedLinkError err) {
            // Same text as STR_ERROR, written inline here.
            throw new CLSS_Exception("load library Error( nothing code \" System.loadLibrary();\" or nothing JNI folder)");
        } catch (Exception e) {
            throw new CLSS_Exception(e.toString(), -3);
        }
        return result;
    }

    /**
     * Confirming of the error code of a cartridge.
     *
     * @param statusPrintInfo Printer status information
     * @return Confirmation results
     *
     * @throws CLSS_Exception Process failure
     */
    public static int CLSSCheckCartridgeErrCode(CLSSStatusPrintInfo statusPrintInfo) throws CLSS_Exception {
        try {
            // Pulls support code ID, list count and error codes from the status object; a null
            // status object raises NullPointerException inside the try and becomes a
            // CLSS_Exception with code -3.
            return WrapperCLSSCheckCartridgeErrCode(statusPrintInfo.support_codeID, statusPrintInfo.listNum,
                statusPrintInfo.errorCode);
        } catch (UnsatisfiedLinkError err) {
            throw new CLSS_Exception(STR_ERROR);
        } catch (Exception e) {
            throw new CLSS_Exception(e.toString(), -3);
        }
    }

    /**
     * The base URL for Canon ID authentication is acquired.
     *
     * @param device_status_url    Status response of the device
     * @return Authentication base URL, or null on failure
     */
    public static EidBaseUrlDataHolder CLSSGetEidBaseUrl(String device_status_url) {
        // Null input short-circuits to null, the same value returned for every failure, so callers
        // cannot tell the causes apart.
        if (device_status_url == null)
        {
            return null;
        }

        try
        {
            // Builds a status response from the given text and takes its EID section, which the
            // overload below turns into the holder.
            CLSSStatusResponseDevice statusResponse = new CLSSStatusResponseDevice(device_status_url);
            CLSSEidInfo eidInfo = statusResponse.getEidInfo();
            // Delegates to the CLSSEidInfo overload, which itself returns null on failure.
            return CLSSGetEidBaseUrl(eidInfo);
        }
        catch(Exception e)
        {
            // Swallows any exception from parsing or lookup, but an UnsatisfiedLinkError from the
            // delegate is an Error and still escapes.
            return null;
        }
    }

    /**
     * The base URL for Canon ID authentication is acquired.
     *
     * @param eidInfo The information about the printer connected to a network.
     * @return Authentication base URL
     */
    public static EidBaseUrlDataHolder CLSSGetEidBaseUrl(CLSSEidInfo eidInfo) {
        String[] returnArray = null;
        EidBaseUrlDataHolder dh = null;

        // A missing EID section gives null at once, without calling native code.
        if(eidInfo == null)
        {
            return null;
        }

        try
        {
            // Created before the native call so the catch can discard it, ensuring a half-filled
            // holder is never returned.
            dh = new EidBaseUrlDataHolder();
            // The three EID fields go to native code in a fixed order: url_id, url, then
            // redirect_url.
            returnArray = WrapperCLSSGetEidBaseUrl(eidInfo.url_id,
                                                   eidInfo.url,
                                                   eidInfo.redirect_url);
            // Element 0 is the base URL; a null or empty array throws here and is caught below.
            dh.setBaseUrl(returnArray[0]);
            // Element 1 is parsed as decimal text, so ["base", "2"] gives base URL "base" and URL
            // type 2; text that is not a number throws NumberFormatException, and the catch turns
            // the whole result into null.
            dh.setUrlType(Integer.valueOf(returnArray[1]));
        }
        catch(Exception e)
        {
            // Any failure, whether a bad array or parsing, results in null rather than a holder
            // with partial values.
            dh = null;
        }

        return dh;
    }

    /**
     * Plain mutable pair of a base URL and an integer URL type, filled only by CLSSGetEidBaseUrl
     * and returned to callers.
     */
    public static class EidBaseUrlDataHolder{

        private String baseUrl_ = null;

        /**
         * The URL type stays 3 unless setUrlType is called; the constructor sets the same value
         * again.
         */
        private int urlType_ = 3; // default -> 3

        /**
         * constructor
         */
        public EidBaseUrlDataHolder() {
            // Repeats the field defaults, so a new holder always starts with a null URL and type
            // 3.
            baseUrl_ = null;
            urlType_ = 3;
        }

        /**
         * @param baseUrl Base URL
         */
        public void setBaseUrl(String baseUrl) {
            this.baseUrl_ = baseUrl;
        }

        /**
         * @return baseUrl_ Base URL
         */
        public String getBaseUrl() {
            return this.baseUrl_;
        }

        /**
         * @param urlType URL TYPE
         */
        public void setUrlType(int urlType) {
            this.urlType_ = urlType;
        }

        /**
         * @return  urlType_ URL TYPE
         */
        public int getUrlType() {
            return this.urlType_;
        }
    }
}
