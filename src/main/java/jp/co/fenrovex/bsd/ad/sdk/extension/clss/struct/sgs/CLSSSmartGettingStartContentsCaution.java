/*
 * Holds a caution as a title, an ordered list of detail entries and a control selection, all set
 * by the constructor and read back through getters. The public fields can also be written
 * directly. equals compares all three parts field by field, delegating the details and the control
 * to their own equals methods.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.clss.struct.sgs;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;

public class CLSSSmartGettingStartContentsCaution {

    /** Caution title */
    @VisibleForTesting
    public String mTitleString;

    /** Caution detail info */
    @VisibleForTesting
    public ArrayList<CLSSSmartGettingStartContentsCautionDetail> mCautionDetails;

    /** Control type application */
    @VisibleForTesting
    public CLSSSmartGettingStartContentsSelection mControlTypeApplication;

    /**
     * Constructor<br>
     * <br>
     * Constructor for the CLSSSmartGettingStartContentsCaution class.<br>
     * <br>
     * [Parameter]<br>
     * {@literal @}Nullable titleString: Caution title<br>
     * {@literal @}Nullable cautionDetails: Caution detail info<br>
     * {@literal @}Nullable controlTypeApplication: Control type application[o]<br>
     * <br>
     * [Returns]<br>
     * none<br>
     *
     * @param   titleString              String: Caution title
     * @param   cautionDetails           List of CLSSSmartGettingStartContentsCautionDetail: Caution detail info
     * @param   controlTypeApplication   CLSSSmartGettingStartContentsSelection: Control type application[o]
     */
    public CLSSSmartGettingStartContentsCaution(@Nullable String titleString,
                                  @Nullable ArrayList<CLSSSmartGettingStartContentsCautionDetail> cautionDetails,
                                  @Nullable CLSSSmartGettingStartContentsSelection controlTypeApplication) {
        // Stores the references as given. The detail list is not copied here, so later changes to
        // that list show through getCautionDetails.
        mTitleString = titleString;
        mCautionDetails = cautionDetails;
        mControlTypeApplication = controlTypeApplication;
    }

    /**
     * Equals<br>
     * <br>
     * Whether or not the CLSSSmartGettingStartContentsCaution instance equals.<br>
     * <br>
     * [Parameter]<br>
     * {@literal @}Nullable caution: Compared caution info<br>
     * <br>
     * [Returns]<br>
     * boolean: Whether or not each member variable of the instance is the same. ("true"/"false")<br>
     *
     * @param   caution             Compared caution info.
     * @return  boolean             Whether or not each member variable of the instance is the same. ("true"/"false")
     */
    public boolean equals(CLSSSmartGettingStartContentsCaution caution) {
        // The parameter is typed as this class rather than Object, so this method is chosen only
        // when the argument's static type is this class; other calls fall back to Object.equals.
        boolean ret = true;
        // Each later check can only turn ret to false, so all three parts are examined even after
        // a mismatch.
        if (null == caution) {
            ret = false;
        } else if (this == caution) {
            ret = true;
        } else {
            // Titles compare by content, and two null titles count as equal.
            if (mTitleString != null) {
                if (!mTitleString.equals(caution.mTitleString)) {
                    ret = false;
                }
            } else if (caution.mTitleString != null) {
                ret = false;
            }
            if (mCautionDetails == null) {
                if (caution.mCautionDetails != null) {
                    ret = false;
                }
            } else if (caution.mCautionDetails == null) {
                ret = false;
            } else if (mCautionDetails.size() != caution.mCautionDetails.size()) {
                ret = false;
            } else {
                for (int i = 0; i < mCautionDetails.size(); i++) {
                    // Uses each detail's own equals and stops at the first mismatch.
                    if (!mCautionDetails.get(i).equals(caution.mCautionDetails.get(i))) {
                        ret = false;
                        break;
                    }
                }
            }
            // The control is compared with CLSSSmartGettingStartContentsSelection.equals, which
            // checks its two strings and two ints.
            if (mControlTypeApplication != null) {
                if (!mControlTypeApplication.equals(caution.mControlTypeApplication)) {
                    ret = false;
                }
            } else if (caution.mControlTypeApplication != null) {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Getter for Detail info of caution<br>
     * <br>
     * Returns detail info of caution.<br>
     * <br>
     * [Parameter]<br>
     * none<br>
     * <br>
     * [Returns]<br>
     * Detail info of caution<br>
     *
     * @return List of CLSSSmartGettingStartContentsCautionDetail: Detail info of caution
     */
    public ArrayList<CLSSSmartGettingStartContentsCautionDetail> getCautionDetails() {
        // Returns the stored list itself, not a copy.
        return mCautionDetails;
    }

    /**
     * Getter for Control type application<br>
     * <br>
     * Returns control type application, if you need.<br>
     * <br>
     * [Parameter]<br>
     * none<br>
     * <br>
     * [Returns]<br>
     * Control type application[o]<br>
     *
     * @return CLSSSmartGettingStartContentsSelection: Control type application[o]
     */
    public CLSSSmartGettingStartContentsSelection getControlTypeApplication() {
        return mControlTypeApplication;
    }

    /**
     * Getter for Caution title<br>
     * <br>
     * Returns caution title.<br>
     * <br>
     * [Parameter]<br>
     * none<br>
     * <br>
     * [Returns]<br>
     * Caution title<br>
     *
     * @return  String: Caution title
     */
    public String getTitleString() {
        return mTitleString;
    }
}
