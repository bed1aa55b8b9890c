/*
 * Collects the UI content shown for a printer: a state code, a support code, one UI description
 * for the printer state, and any number of UI descriptions keyed by scene name. setStateUiInfo and
 * setSceneUiInfo take the screen content as flat parallel arrays and pass them to setUiInfo.
 * setUiInfo turns those arrays into progress, caution, two selection lists, ink entries and an
 * auto reply, then builds one CLSSSmartGettingStartContentsUiInfo from them. Scene entries sit in
 * a LinkedHashMap, so getScenes and getSceneUiInfos both list scenes in the order they were first
 * added, with matching positions. equals compares all four fields, including that scene order.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.clss.struct.sgs;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A mutable holder whose fields are public and also reachable through setters. Nothing is
 * validated on the way in.
 */
public class CLSSSmartGettingStartContentsInfo {

    /** Printer state */
    @VisibleForTesting
    public String mPrinterState;
    /** Device support code */
    @VisibleForTesting
    public String mCurrentSupportCode;
    /** State UI information */
    @VisibleForTesting
    public CLSSSmartGettingStartContentsUiInfo mStateUiInfo;
    /** Scene UI information */
    @VisibleForTesting
    public LinkedHashMap<String, CLSSSmartGettingStartContentsUiInfo> mSceneUiInfos;

    /**
     * Create contents information of UI in the screen<br>
     * <br>
     * Creates contents information of UI in the screen that is common for each screen.<br>
     * <br>
     * [Parameter]<br>
     * mainString: Main string<br>
     * subString: Sub string<br>
     * description: Description for setting<br>
     * progressString: Progress string<br>
     *  int progressItem: Now progress item number<br>
     *  int progressItemMax: Max progress item number<br>
     *  int progressStatus: Now progress status number<br>
     * cautionTitle: Title of caution<br>
     * [] cautionDetailsTitle: Titles of caution<br>
     * [] cautionDetailsDetails: Details of caution<br>
     * controlTypeString: Type of control<br>
     * controlActionString: Action of control<br>
     *  int controlTypeResource: Control type resource<br>
     *  int controlActionResource: Control action resource<br>
     * [] selection1Strings: Selection strings<br>
     * [] selection1Descriptions: Descriptions<br>
     *  int [] selection1Icons: Icons<br>
     *  int [] selection1Resources: Resources<br>
     * [] selection2Strings: Selection strings<br>
     * [] selection2Descriptions: Descriptions<br>
     *  int [] selection2Icons: Icons<br>
     *  int [] selection2Resources: Resources<br>
     * [] inkColorStrings: Ink color strings<br>
     * [] inkColorResources: Ink color resources<br>
     * [] inkColorIcons: Ink color icons<br>
     * [] inkLevelStrings: Ink level strings<br>
     * autoReplayString: Auto reply string<br>
     *  int autoReplayResource: Auto reply resource<br>
     * <br>
     * [Returns]<br>
     * CLSSSmartGettingStartContentsUiInfo: UI information, or null if main string, sub string and description are all null<br>
     *
     * @param   mainString         String: Main string
     * @param   subString          String: Sub string
     * @param   description        String: Description for setting
     * @param   progressString     String: Progress string
     * @param   progressItem       int:    Now progress item number
     * @param   progressItemMax    int:    Max progress item number
     * @param   progressStatus     int:    Now progress status number
     * @param   cautionTitle          String:   Title of caution
     * @param   cautionDetailsTitle   String[]: Titles of caution
     * @param   cautionDetailsDetails String[]: Details of caution
     * @param   controlTypeString     String:   Type of control
     * @param   controlActionString   String:   Action of control
     * @param   controlTypeResource   int:      Control type resource
     * @param   controlActionResource int:      Control action resource
     * @param   selection1Strings      String[]: Selection strings
     * @param   selection1Descriptions String[]: Descriptions
     * @param   selection1Icons        int[]:    Icons
     * @param   selection1Resources    int[]:    Resources
     * @param   selection2Strings      String[]: Selection strings
     * @param   selection2Descriptions String[]: Descriptions
     * @param   selection2Icons        int[]:    Icons
     * @param   selection2Resources    int[]:    Resources
     * @param   inkColorStrings        String[]: Ink color strings
     * @param   inkColorResources      String[]: Ink color resources
     * @param   inkColorIcons          String[]: Ink color icons
     * @param   inkLevelStrings        String[]: Ink level strings
     * @param   autoReplayString       String:   Auto reply string
     * @param   autoReplayResource     int:      Auto reply resource
     * @return  CLSSSmartGettingStartContentsUiInfo: UI information, or null
     */
    private CLSSSmartGettingStartContentsUiInfo setUiInfo(final String mainString,
                      final String subString,
                      final String description,
                      final String progressString,
                      final int progressItem,
                      final int progressItemMax,
                      final int progressStatus,
                      final String cautionTitle,
                      final String[] cautionDetailsTitle,
                      final String[] cautionDetailsDetails,
                      final String controlTypeString,
                      final String controlActionString,
                      final int controlTypeResource,
                      final int controlActionResource,
                      final String[] selection1Strings,
                      final String[] selection1Descriptions,
                      final int[]    selection1Icons,
                      final int[]    selection1Resources,
                      final String[] selection2Strings,
                      final String[] selection2Descriptions,
                      final int[]    selection2Icons,
                      final int[]    selection2Resources,
                      final String[] inkColorStrings,
                      final String[] inkColorResources,
                      final String[] inkColorIcons,
                      final String[] inkLevelStrings,
                      final String autoReplayString,
                      final int    autoReplayResource) {

        // Progress is built only from a non-null progressString; when it is null, the three
        // progress ints are ignored and no progress entry exists.
        CLSSSmartGettingStartProgress progressInfo = null;
        if (progressString != null) {
            // The three ints go in unchanged; nothing ties progressItem to progressItemMax or
            // checks their range.
            progressInfo = new CLSSSmartGettingStartProgress(progressString,
                                                                progressItem,
                                                                progressItemMax,
                                                                progressStatus);
        }

        // Returning null when all three texts are missing also drops every other part, including
        // the progress built above. setStateUiInfo stores this null directly.
        if (mainString == null && subString == null && description == null ) {
            return null;
        }

        /** Caution */
        CLSSSmartGettingStartContentsCaution caution = null;
        ArrayList<CLSSSmartGettingStartContentsCautionDetail> cautionDetails = null;
        // A null titles array gives no caution at all. An empty array gives an empty list, which
        // the size check below also rejects.
        if (cautionDetailsTitle != null) {
            cautionDetails = new ArrayList<>();
            // cautionDetailsTitle sets how many entries are read, so cautionDetailsDetails must be
            // non-null and at least as long whenever titles are given.
            for (int i = 0; i < cautionDetailsTitle.length; i++) {
                // The two arrays are read as parallel columns and end at the first index where
                // both are null. With titles {T1, null, null, T4} and details {D1, D2, null, D4},
                // two details are kept, (T1, D1) and (null, D2), and index 3 is never read.
                if (cautionDetailsTitle[i] != null || cautionDetailsDetails[i] != null) {
                    cautionDetails.add(new CLSSSmartGettingStartContentsCautionDetail(cautionDetailsTitle[i], cautionDetailsDetails[i]));
                } else {
                    // Stops rather than skipping, so a null pair works as an end marker inside a
                    // fixed-size array.
                    break;
                }
            }
        }
        // A caution needs both a title and at least one detail. Otherwise it stays null even if
        // control strings were given, and those strings are dropped.
        if (cautionTitle != null && cautionDetails != null && cautionDetails.size() != 0) {
            // The control type string, action string, type resource and action resource fill the
            // selection's part, selection string, UI type and action, in that order.
            caution = new CLSSSmartGettingStartContentsCaution(cautionTitle,
                                                     cautionDetails,
                                                     new CLSSSmartGettingStartContentsSelection(controlTypeString,
                                                                                     controlActionString,
                                                                                     controlTypeResource,
                                                                                     controlActionResource));
        }

        /** Selection1 */
        ArrayList<CLSSSmartGettingStartContentsSelection> selection1s = null;
        // Only the first description decides whether the list exists. If it is null, no list is
        // built even when later slots hold data, and the result stays null rather than an empty
        // list.
        if (selection1Descriptions != null && selection1Descriptions[0] != null) {
            selection1s = new ArrayList<>();
            // The loop length comes from selection1Descriptions, so the strings, icons and
            // resources arrays must be non-null and at least as long.
            for (int i = 0; i < selection1Descriptions.length; i++) {
                // An entry ends the list only when both strings are null and both ints equal
                // 0xFFFF. An icon or resource of 0 counts as present and keeps the entry.
                if (selection1Strings[i] != null || selection1Descriptions[i] != null
                        || selection1Icons[i] != 0xFFFF || selection1Resources[i] != 0xFFFF) {
                    selection1s.add(new CLSSSmartGettingStartContentsSelection(selection1Strings[i],
                                                                 selection1Descriptions[i],
                                                                 selection1Icons[i],
                                                                 selection1Resources[i]));
                } else {
                    break;
                }
            }
        }

        /** Selection2 */
        ArrayList<CLSSSmartGettingStartContentsSelection> selection2s = null;
        // Same rules as the first selection list, applied to the second set of arrays. The two
        // lists are built independently, so one can be null while the other is filled.
        if (selection2Descriptions != null && selection2Descriptions[0] != null) {
            selection2s = new ArrayList<>();
            for (int i = 0; i < selection2Descriptions.length; i++) {
                if (selection2Strings[i] != null || selection2Descriptions[i] != null
                        || selection2Icons[i] != 0xFFFF || selection2Resources[i] != 0xFFFF) {
                    selection2s.add(new CLSSSmartGettingStartContentsSelection(selection2Strings[i],
                                                                 selection2Descriptions[i],
                                                                 selection2Icons[i],
                                                                 selection2Resources[i]));
                } else {
                    break;
                }
            }
        }

        /** Ink info */
        ArrayList<CLSSSmartGettingStartContentsInkInfo> ink = null;
        // Ink entries need all four arrays present and a non-null first colour string. The loop
        // length comes from inkColorStrings, so the other three arrays must be at least that long.
        if (inkColorStrings != null
                && inkColorResources != null
                && inkColorIcons != null
                && inkLevelStrings != null
                && inkColorStrings[0] != null) {
            ink = new ArrayList<>();
            for (int i = 0; i < inkColorStrings.length; i++) {
                // Any non-null field keeps an entry, and the first index where all four fields are
                // null ends the list.
                if (inkColorStrings[i] != null
                        || inkColorResources[i] != null
                        || inkColorIcons[i] != null
                        || inkLevelStrings[i] != null) {
                    // Arguments keep their position, so each entry pairs the colour, resource,
                    // icon and level strings at the same index.
                    ink.add(new CLSSSmartGettingStartContentsInkInfo(inkColorStrings[i],
                                                       inkColorResources[i],
                                                       inkColorIcons[i],
                                                       inkLevelStrings[i]));
                } else {
                    break;
                }
            }
        }

        CLSSSmartGettingStartContentsAutoReply autoReply = null;
        // Auto reply is omitted only when the string is null and the resource is 0xFFFF. A null
        // string with any other resource, or a string with 0xFFFF, still creates one.
        if (!(autoReplayString == null && autoReplayResource == 0xFFFF)) {
            autoReply = new CLSSSmartGettingStartContentsAutoReply(autoReplayString, autoReplayResource);
        }

        /** Create UI Info */
        return new CLSSSmartGettingStartContentsUiInfo(mainString,
                         subString,
                         description,
                         progressInfo,
                         caution,
                         selection1s,
                         selection2s,
                         ink,
                         autoReply);
    }

    /**
     * Equals<br>
     * <br>
     * Whether or not the CLSSSmartGettingStartContentsInfo instance equals.<br>
     * <br>
     * [Parameter]<br>
     * info: Compared info<br>
     * <br>
     * [Returns]<br>
     * boolean: Whether or not each member variable of the instance is the same. ("true"/"false")<br>
     *
     * @param   info            Compared info.
     * @return  boolean         Whether or not each member variable of the instance is the same. ("true"/"false")
     */
    public boolean equals(CLSSSmartGettingStartContentsInfo info) {
        // The parameter is typed as this class, so this overload is chosen only when the
        // argument's static type matches. Each check below can only clear ret, so every field is
        // examined.
        boolean ret = true;
        if (null == info) {
            ret = false;
        } else if (this == info) {
            ret = true;
        } else {
            // Printer state and support code compare by string content, and null is equal only to
            // null.
            if (mPrinterState != null) {
                if (!mPrinterState.equals(info.mPrinterState)) {
                    ret = false;
                }
            } else if (info.mPrinterState != null) {
                ret = false;
            }
            if (mCurrentSupportCode != null) {
                if (!mCurrentSupportCode.equals(info.mCurrentSupportCode)) {
                    ret = false;
                }
            } else if (info.mCurrentSupportCode != null) {
                ret = false;
            }
            // The state UI info is compared with CLSSSmartGettingStartContentsUiInfo.equals,
            // passing the other side's value, which may be null.
            if (mStateUiInfo != null) {
                if (!mStateUiInfo.equals(info.mStateUiInfo)) {
                    ret = false;
                }
            } else if (info.mStateUiInfo != null) {
                ret = false;
            }
            // The scene maps must both be null, or have the same size and key set, before any
            // values are compared.
            if (mSceneUiInfos == null) {
                if (info.mSceneUiInfos != null) {
                    ret = false;
                }
            } else if (info.mSceneUiInfos == null) {
                ret = false;
            } else if (mSceneUiInfos.size() != info.mSceneUiInfos.size()) {
                // Size is checked before keys, so maps of different size fail without comparing
                // key sets.
                ret = false;
            } else if (!mSceneUiInfos.keySet().equals(info.mSceneUiInfos.keySet())) {
                ret = false;
            } else {
                // Values are copied into lists in each map's insertion order and then compared by
                // position, not looked up by key. With {a: X, b: Y} against {b: Y, a: X}, the keys
                // match but X is compared with Y, so scene order matters.
                ArrayList<CLSSSmartGettingStartContentsUiInfo> selfSceneUiInfos = new ArrayList<>();
                for (CLSSSmartGettingStartContentsUiInfo sceneInfo : mSceneUiInfos.values()) {
                    selfSceneUiInfos.add(sceneInfo);
                }
                ArrayList<CLSSSmartGettingStartContentsUiInfo> infoSceneUiInfos = new ArrayList<>();
                for (CLSSSmartGettingStartContentsUiInfo sceneInfo : info.mSceneUiInfos.values()) {
                    infoSceneUiInfos.add(sceneInfo);
                }
                for (int i = 0; i < selfSceneUiInfos.size(); i++) {
                    // A null value on this side matches only a null on the other side; this branch
                    // does not break, so the loop continues.
                    if (selfSceneUiInfos.get(i) == null) {
                        if (infoSceneUiInfos.get(i) != null) {
                            ret = false;
                        }
                    } else if (!selfSceneUiInfos.get(i).equals(infoSceneUiInfos.get(i))) {
                        ret = false;
                        break;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Getter for Support code<br>
     * <br>
     * Returns current support code.<br>
     * <br>
     * [Parameter]<br>
     * none<br>
     * <br>
     * [Returns]<br>
     * String: Support code<br>
     *
     * @return String: Support code
     */
    public String getCurrentSupportCode() {
        return mCurrentSupportCode;
    }

    /**
     * Getter for Printer state<br>
     * <br>
     * Returns printer state.<br>
     * <br>
     * [Parameter]<br>
     * none<br>
     * <br>
     * [Returns]<br>
     * String: Printer state<br>
     *
     * @return String: Printer state
     */
    public String getPrinterState() {
        return mPrinterState;
    }

    /**
     * Get All scene UI information related to scene<br>
     * <br>
     * Get All UI screen and correspond information related with set of caution and selection according to the scene set in advance.<br>
     * <br>
     * [Parameter]<br>
     * none<br>
     * <br>
     * [Returns]<br>
     * List of CLSSSmartGettingStartContentsUiInfo: All UI screen and it's information related with set of caution and selection in individual scene. If there is no set of it, return null.<br>
     *
     * @return List of CLSSSmartGettingStartContentsUiInfo: UI screen and it's information related with set of caution and selection1/2 in individual scene. If there is no set of it, return null.
     */
    public ArrayList<CLSSSmartGettingStartContentsUiInfo> getSceneUiInfos() {
        // Returns null, not an empty list, both when no scene was ever set and when the map is
        // empty; callers must check for null.
        ArrayList<CLSSSmartGettingStartContentsUiInfo> infos = null;
        if (mSceneUiInfos == null || mSceneUiInfos.size() == 0) {
            return infos;
        }
        // Builds a new list on each call, so changing the list leaves the stored scenes alone,
        // though the UI info objects inside it are shared.
        infos = new ArrayList<>();
        for (Map.Entry<String, CLSSSmartGettingStartContentsUiInfo> entry : mSceneUiInfos.entrySet()) {
            infos.add(entry.getValue());
        }
        return infos;
    }

    /**
     * Get array of scene names<br>
     * <br>
     * Get scene names, which are set the scene UI information in advance.<br>
     * <br>
     * [Parameter]<br>
     * none<br>
     * <br>
     * [Returns]<br>
     * List of String: Scene names. If there is no set of it, return null.<br>
     *
     * @return  List of String: Scene names. If there is no set of it, return null.
     */
    public ArrayList<String> getScenes() {
        ArrayList<String> infos = null;
        if (mSceneUiInfos == null || mSceneUiInfos.size() == 0) {
            return infos;
        }
        infos = new ArrayList<>();
        // Keys come out in the same insertion order as getSceneUiInfos, so index i in both lists
        // refers to the same scene.
        for (Map.Entry<String, CLSSSmartGettingStartContentsUiInfo> entry : mSceneUiInfos.entrySet()) {
            infos.add(entry.getKey());
        }
        return infos;
    }

    /**
     * Getter for State UI information<br>
     * <br>
     * Returns UI screen and included information about contents which are corresponded with printer state.<br>
     * <br>
     * [Parameter]<br>
     * none<br>
     * <br>
     * [Returns]<br>
     * CLSSSmartGettingStartContentsUiInfo: UI screen and included information about contents which are corresponded with printer state.<br>
     *
     * @return CLSSSmartGettingStartContentsUiInfo: UI screen and included information about contents which are corresponded with printer state.<br>
     */
    public CLSSSmartGettingStartContentsUiInfo getStateUiInfo() {
        // May be null: setStateUiInfo stores null when the main string, sub string and description
        // are all null.
        return mStateUiInfo;
    }

    /**
     * Setter for Support code<br>
     * <br>
     * Sets the current support code.<br>
     *<br>
     * [Parameter]<br>
     * String currentSupportCode: Device Current Support code<br>
     *<br>
     * [Returns]<br>
     * none<br>
     *
     * @param   currentSupportCode   String: Current support code
     */
    public void setCurrentSupportCode(String currentSupportCode) {
        // Stored as given, with no check or conversion; null is accepted.
        mCurrentSupportCode = currentSupportCode;
    }

    /**
     * Setter for Printer state<br>
     * <br>
     * Sets the printer state code.<br>
     *<br>
     * [Parameter]<br>
     * String printerState: Printer state code<br>
     *<br>
     * [Returns]<br>
     * none<br>
     *
     * @param   printerState   String: Printer state code
     */
    public void setPrinterState(String printerState) {
        mPrinterState = printerState;
    }

    /**
     * Setter for Contents information of UI in the screen corresponded with scene<br>
     * <br>
     * Sets contents information of UI in the screen that is corresponded with scene state.<br>
     * Nothing is set if main string, sub string and description are all null.<br>
     * <br>
     * [Parameter]<br>
     * sceneString: Scene name<br>
     * mainString: Main string<br>
     * subString: Sub string<br>
     * description: Description for setting<br>
     * progressString: Progress string<br>
     *  int progressItem: Now progress item number<br>
     *  int progressItemMax: Max progress item number<br>
     *  int progressStatus: Now progress status number<br>
     * cautionTitle: Title of caution<br>
     * [] cautionDetailsTitle: Titles of caution<br>
     * [] cautionDetailsDetails: Details of caution<br>
     * controlTypeString: Type of control<br>
     * controlActionString: Action of control<br>
     *  int controlTypeResource: Control type resource<br>
     *  int controlActionResource: Control action resource<br>
     * [] selection1Strings: Selection strings<br>
     * [] selection1Descriptions: Descriptions<br>
     *  int [] selection1Icons: Icons<br>
     *  int [] selection1Resources: Resources<br>
     * [] selection2Strings: Selection strings<br>
     * [] selection2Descriptions: Descriptions<br>
     *  int [] selection2Icons: Icons<br>
     *  int [] selection2Resources: Resources<br>
     * [] inkColorStrings: Ink color strings<br>
     * [] inkColorResources: Ink color resources<br>
     * [] inkColorIcons: Ink color icons<br>
     * [] inkLevelStrings: Ink level strings<br>
     * autoReplayString: Auto reply string<br>
     *  int autoReplayResource: Auto reply resource<br>
     * <br>
     * [Returns]<br>
     * None<br>
     *
     * @param   sceneString             String: Scene name
     * @param   mainString              String: Main string
     * @param   subString               String: Sub string
     * @param   description             String: Description for setting
     * @param   progressString          String: Progress string
     * @param   progressItem            int:    Now progress item number
     * @param   progressItemMax         int:    Max progress item number
     * @param   progressStatus          int:    Now progress status number
     * @param   cautionTitle            String:   Title of caution
     * @param   cautionDetailsTitle     String[]: Titles of caution
     * @param   cautionDetailsDetails   String[]: Details of caution
     * @param   controlTypeString       String:   Type of control
     * @param   controlActionString     String:   Action of control
     * @param   controlTypeResource     int:      Control type resource
     * @param   controlActionResource   int:      Control action resource
     * @param   selection1Strings       String[]: Selection strings
     * @param   selection1Descriptions  String[]: Descriptions
     * @param   selection1Icons         int[]:    Icons
     * @param   selection1Resources     int[]:    Resources
     * @param   selection2Strings       String[]: Selection strings
     * @param   selection2Descriptions  String[]: Descriptions
     * @param   selection2Icons         int[]:    Icons
     * @param   selection2Resources     int[]:    Resources
     * @param   inkColorStrings         String[]: Ink color strings
     * @param   inkColorResources       String[]: Ink color resources
     * @param   inkColorIcons           String[]: Ink color icons
     * @param   inkLevelStrings         String[]: Ink level strings
     * @param   autoReplayString        String:   Auto reply string
     * @param   autoReplayResource      int:      Auto reply resource
     */
    @VisibleForTesting
    public void setSceneUiInfo(final String sceneString,
                final String mainString,
                final String subString,
                final String description,
                final String progressString,
                final int progressItem,
                final int progressItemMax,
                final int progressStatus,
                final String cautionTitle,
                final String[] cautionDetailsTitle,
                final String[] cautionDetailsDetails,
                final String controlTypeString,
                final String controlActionString,
                final int controlTypeResource,
                final int controlActionResource,
                final String[] selection1Strings,
                final String[] selection1Descriptions,
                final int[] selection1Icons,
                final int[] selection1Resources,
                final String[] selection2Strings,
                final String[] selection2Descriptions,
                final int[] selection2Icons,
                final int[] selection2Resources,
                final String[] inkColorStrings,
                final String[] inkColorResources,
                final String[] inkColorIcons,
                final String[] inkLevelStrings,
                final String autoReplayString,
                final int autoReplayResource) {

        // Repeats the test in setUiInfo before the map is created. A call without text therefore
        // leaves the map, and any earlier entry for this scene, untouched.
        if (mainString == null && subString == null && description == null ) {
            return;
        }

        // Created by the first call that has text, which is why getScenes and getSceneUiInfos
        // return null until then.
        if (mSceneUiInfos == null) {
            mSceneUiInfos = new LinkedHashMap<>();
        }

        // put replaces an earlier entry for the same scene name but keeps that entry's original
        // position in the order. Because of the check above, setUiInfo never returns null here. A
        // null scene name is accepted as a LinkedHashMap key.
        mSceneUiInfos.put(sceneString, setUiInfo(mainString,
                  subString,
                  description,
                  progressString,
                  progressItem,
                  progressItemMax,
                  progressStatus,
                  cautionTitle,
                  cautionDetailsTitle,
                  cautionDetailsDetails,
                  controlTypeString,
                  controlActionString,
                  controlTypeResource,
                  controlActionResource,
                  selection1Strings,
                  selection1Descriptions,
                  selection1Icons,
                  selection1Resources,
                  selection2Strings,
                  selection2Descriptions,
                  selection2Icons,
                  selection2Resources,
                  inkColorStrings,
                  inkColorResources,
                  inkColorIcons,
                  inkLevelStrings,
                  autoReplayString,
                  autoReplayResource));
    }

    /**
     * Setter for Contents information of UI in the screen<br>
     * <br>
     * Sets contents information of UI in the screen that is corresponded with printer state.<br>
     * <br>
     * [Parameter]<br>
     * mainString: Main string<br>
     * subString: Sub string<br>
     * description: Description for setting<br>
     * progressString: Progress string<br>
     *  int progressItem: Now progress item number<br>
     *  int progressItemMax: Max progress item number<br>
     *  int progressStatus: Now progress status number<br>
     * cautionTitle: Title of caution<br>
     * [] cautionDetailsTitle: Titles of caution<br>
     * [] cautionDetailsDetails: Details of caution<br>
     * controlTypeString: Type of control<br>
     * controlActionString: Action of control<br>
     *  int controlTypeResource: Control type resource<br>
     *  int controlActionResource: Control action resource<br>
     * [] selection1Strings: Selection strings<br>
     * [] selection1Descriptions: Descriptions<br>
     *  int [] selection1Icons: Icons<br>
     *  int [] selection1Resources: Resources<br>
     * [] selection2Strings: Selection strings<br>
     * [] selection2Descriptions: Descriptions<br>
     *  int [] selection2Icons: Icons<br>
     *  int [] selection2Resources: Resources<br>
     * [] inkColorStrings: Ink color strings<br>
     * [] inkColorResources: Ink color resources<br>
     * [] inkColorIcons: Ink color icons<br>
     * [] inkLevelStrings: Ink level strings<br>
     * autoReplayString: Auto reply string<br>
     *  int autoReplayResource: Auto reply resource<br>
     * <br>
     * [Returns]<br>
     * None<br>
     *
     * @param   mainString              String: Main string
     * @param   subString               String: Sub string
     * @param   description             String: Description for setting
     * @param   progressString          String: Progress string
     * @param   progressItem            int:    Now progress item number
     * @param   progressItemMax         int:    Max progress item number
     * @param   progressStatus          int:    Now progress status number
     * @param   cautionTitle            String:   Title of caution
     * @param   cautionDetailsTitle     String[]: Titles of caution
     * @param   cautionDetailsDetails   String[]: Details of caution
     * @param   controlTypeString       String:   Type of control
     * @param   controlActionString     String:   Action of control
     * @param   controlTypeResource     int:      Control type resource
     * @param   controlActionResource   int:      Control action resource
     * @param   selection1Strings       String[]: Selection strings
     * @param   selection1Descriptions  String[]: Descriptions
     * @param   selection1Icons         int[]:    Icons
     * @param   selection1Resources     int[]:    Resources
     * @param   selection2Strings       String[]: Selection strings
     * @param   selection2Descriptions  String[]: Descriptions
     * @param   selection2Icons         int[]:    Icons
     * @param   selection2Resources     int[]:    Resources
     * @param   inkColorStrings         String[]: Ink color strings
     * @param   inkColorResources       String[]: Ink color resources
     * @param   inkColorIcons           String[]: Ink color icons
     * @param   inkLevelStrings         String[]: Ink level strings
     * @param   autoReplayString        String:   Auto reply string
     * @param   autoReplayResource      int:      Auto reply resource
     */
    @VisibleForTesting
    public void setStateUiInfo(final String mainString,
                   final String subString,
                   final String description,
                   final String progressString,
                   final int progressItem,
                   final int progressItemMax,
                   final int progressStatus,
                   final String cautionTitle,
                   final String[] cautionDetailsTitle,
                   final String[] cautionDetailsDetails,
                   final String controlTypeString,
                   final String controlActionString,
                   final int controlTypeResource,
                   final int controlActionResource,
                   final String[] selection1Strings,
                   final String[] selection1Descriptions,
                   final int[]    selection1Icons,
                   final int[]    selection1Resources,
                   final String[] selection2Strings,
                   final String[] selection2Descriptions,
                   final int[]    selection2Icons,
                   final int[]    selection2Resources,
                   final String[] inkColorStrings,
                   final String[] inkColorResources,
                   final String[] inkColorIcons,
                   final String[] inkLevelStrings,
                   final String autoReplayString,
                   final int autoReplayResource) {

        // Unlike setSceneUiInfo, there is no early return, so a call whose main string, sub string
        // and description are all null replaces any earlier state info with null.
        mStateUiInfo = setUiInfo(mainString,
                   subString,
                   description,
                   progressString,
                   progressItem,
                   progressItemMax,
                   progressStatus,
                   cautionTitle,
                   cautionDetailsTitle,
                   cautionDetailsDetails,
                   controlTypeString,
                   controlActionString,
                   controlTypeResource,
                   controlActionResource,
                   selection1Strings,
                   selection1Descriptions,
                   selection1Icons,
                   selection1Resources,
                   selection2Strings,
                   selection2Descriptions,
                   selection2Icons,
                   selection2Resources,
                   inkColorStrings,
                   inkColorResources,
                   inkColorIcons,
                   inkLevelStrings,
                   autoReplayString,
                   autoReplayResource);
    }
}
