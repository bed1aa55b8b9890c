/*
 * Holds one selectable item or control as two optional strings and two ints, with equals comparing
 * all four fields. setUiInfo in CLSSSmartGettingStartContentsInfo fills it from a selection column
 * (string, description, icon, resource) or from a caution's control type and action strings and
 * resources.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.clss.struct.sgs;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

public class CLSSSmartGettingStartContentsSelection {

    /** Part of selection */
    @VisibleForTesting
    public String mPart;
    /** Selection item string */
    @VisibleForTesting
    public String mSelectionString;
    /** UI type */
    @VisibleForTesting
    public int mUiType;
    /** Action */
    @VisibleForTesting
    public int mAction;

    /**
     * Constructor<br>
     * <br>
     * Constructor of the CLSSSmartGettingStartContentsSelection class.<br>
     * <br>
     * [Parameter]<br>
     * {@literal @}Nullable part: Part of selection<br>
     * {@literal @}Nullable selectionString: Selection item string<br>
     *  int uiType: UI Type<br>
     *  int action: Action<br>
     * <br>
     * [Returns]<br>
     * none<br>
     *
     * @param   part              String: Part of selection
     * @param   selectionString   String: Selection item string
     * @param   uiType            int:    UI Type
     * @param   action            int:    Action
     */
    public CLSSSmartGettingStartContentsSelection(@Nullable String part,
                                    @Nullable String selectionString,
                                    int uiType,
                                    int action) {
        // Stores the values as given. Both strings may be null, and the ints are kept with no
        // range check.
        mPart = part;
        mSelectionString = selectionString;
        mUiType = uiType;
        mAction = action;
    }

    /**
     * Equals<br>
     * <br>
     * Whether or not the CLSSSmartGettingStartContentsSelection instance equals.<br>
     * <br>
     * [Parameter]<br>
     * {@literal @}Nullable selection: Selection info<br>
     * <br>
     * [Returns]<br>
     * boolean: Whether or not each member variable of the instance is the same. ("true"/"false")<br>
     *
     * @param   selection            Compared selection info.
     * @return  boolean              Whether or not each member variable of the instance is the same. ("true"/"false")
     */
    public boolean equals(CLSSSmartGettingStartContentsSelection selection) {
        // The parameter is this class rather than Object, so this overloads Object.equals instead
        // of overriding it. Each check may only clear ret, so all four fields are compared.
        boolean ret = true;
        if (null == selection) {
            ret = false;
        } else if (this == selection) {
            ret = true;
        } else {
            // Strings compare by content and two nulls count as equal; a null on only one side
            // makes them differ.
            if (mPart != null) {
                if (!mPart.equals(selection.mPart)) {
                    ret = false;
                }
            } else if (selection.mPart != null) {
                ret = false;
            }
            if (mSelectionString != null) {
                if (!mSelectionString.equals(selection.mSelectionString)) {
                    ret = false;
                }
            } else if (selection.mSelectionString != null) {
                ret = false;
            }
            // The ints compare by value, so two selections with equal strings but a different UI
            // type or action are unequal.
            if (mUiType != selection.mUiType) {
                ret = false;
            }
            if (mAction != selection.mAction) {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Getter for Action<br>
     * <br>
     * Returns action.<br>
     * <br>
     * [Parameter]<br>
     * none<br>
     * <br>
     * [Returns]<br>
     * action<br>
     *
     * @return  int: Action
     */
    public int getAction() {
        // Holds the fourth constructor argument: a resource value for selection items, or the
        // control action resource for a caution.
        return mAction;
    }

    /**
     * Getter for Part of selection<br>
     * <br>
     * Returns a part string of selection.<br>
     * <br>
     * [Parameter]<br>
     * none<br>
     * <br>
     * [Returns]<br>
     * A part string of selection.<br>
     *
     * @return  String: Description of a part of selection
     */
    public String getPart() {
        // Holds the first string argument: a selection string, or the control type string for a
        // caution.
        return mPart;
    }

    /**
     * Getter for Selection string<br>
     * <br>
     * Returns selection item string.<br>
     * <br>
     * [Parameter]<br>
     * none<br>
     * <br>
     * [Returns]<br>
     * Selection item string<br>
     *
     * @return  String: Selection item string
     */
    public String getSelectionString() {
        // Holds the second string argument: a selection description, or the control action string
        // for a caution.
        return mSelectionString;
    }

    /**
     * Getter for UI Type<br>
     * <br>
     * Returns UI Type.<br>
     * <br>
     * [Parameter]<br>
     * none<br>
     * <br>
     * [Returns]<br>
     * UI Type<br>
     *
     * @return  int: UI Type
     */
    public int getUiType() {
        // Holds the third constructor argument: an icon value for selection items, or the control
        // type resource for a caution.
        return mUiType;
    }
}
