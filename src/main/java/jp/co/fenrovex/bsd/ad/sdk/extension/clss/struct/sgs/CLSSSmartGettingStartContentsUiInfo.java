/*
 * Holds the content of one UI step: a title, an image string, a message, progress, a caution, two
 * selection lists, ink entries and an auto-reply. All of these are nullable references set once in
 * the constructor. The fields are public for tests, and the getters return the stored objects and
 * lists themselves, so a caller that changes a returned list changes this instance. The equals
 * overload compares two instances field by field. It treats two nulls as equal and uses each
 * member type's own equals, except for the auto-reply, which it compares by two of its values.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.clss.struct.sgs;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;

public class CLSSSmartGettingStartContentsUiInfo {
    @VisibleForTesting
    public String mTitle;

    @VisibleForTesting
    public String mImage;

    @VisibleForTesting
    public String mMessage;

    @VisibleForTesting
    public CLSSSmartGettingStartProgress mProgress;

    @VisibleForTesting
    public CLSSSmartGettingStartContentsCaution mCaution;

    @VisibleForTesting
    public ArrayList<CLSSSmartGettingStartContentsSelection> mControlTypePrinterCapabilitys;

    @VisibleForTesting
    public ArrayList<CLSSSmartGettingStartContentsSelection> mControlTypeApplications;

    @VisibleForTesting
    public ArrayList<CLSSSmartGettingStartContentsInkInfo> mInkInfos;

    @VisibleForTesting
    public CLSSSmartGettingStartContentsAutoReply mAutoReply;

    /**
     * Every argument may be null. The references, including the three lists, are kept as given
     * rather than copied, so later changes to a passed list show through the getters and equals().
     */
    public CLSSSmartGettingStartContentsUiInfo(@Nullable String title,
                                               @Nullable String image,
                                               @Nullable String message,
                                               @Nullable CLSSSmartGettingStartProgress progress,
                                               @Nullable CLSSSmartGettingStartContentsCaution caution,
                                               @Nullable ArrayList<CLSSSmartGettingStartContentsSelection> controlTypePrinterCapabilitys,
                                               @Nullable ArrayList<CLSSSmartGettingStartContentsSelection> controlTypeApplications,
                                               @Nullable ArrayList<CLSSSmartGettingStartContentsInkInfo> inkInfos,
                                               @Nullable CLSSSmartGettingStartContentsAutoReply autoReply) {
        this.mTitle = title;
        this.mImage = image;
        this.mMessage = message;
        this.mProgress = progress;
        this.mCaution = caution;
        this.mControlTypePrinterCapabilitys = controlTypePrinterCapabilitys;
        this.mControlTypeApplications = controlTypeApplications;
        this.mInkInfos = inkInfos;
        this.mAutoReply = autoReply;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public String getImage() {
        return this.mImage;
    }

    public String getMessage() {
        return this.mMessage;
    }

    public CLSSSmartGettingStartProgress getProgress() {
        return this.mProgress;
    }

    public CLSSSmartGettingStartContentsCaution getCaution() {
        return this.mCaution;
    }

    public ArrayList<CLSSSmartGettingStartContentsInkInfo> getInkInfos() {
        return this.mInkInfos;
    }

    public ArrayList<CLSSSmartGettingStartContentsSelection> getControlTypePrinterCapabilitys() {
        return this.mControlTypePrinterCapabilitys;
    }

    public ArrayList<CLSSSmartGettingStartContentsSelection> getControlTypeApplications() {
        return this.mControlTypeApplications;
    }

    public CLSSSmartGettingStartContentsAutoReply getAutoReply() {
        return this.mAutoReply;
    }

    /**
     * Returns false for a null argument and true for the same instance. Otherwise it returns false
     * at the first field that differs, checked in the order title, image, message, progress,
     * caution, the two selection lists, ink infos, auto-reply.
     */
    public boolean equals(CLSSSmartGettingStartContentsUiInfo uiInfo) {
        if (uiInfo == null) {
            return false;
        }

        if (this == uiInfo) {
            return true;
        }

        // Strings match when both are null or both are equal by content; the same pattern repeats
        // for image and message.
        if (this.mTitle != null) {
            if (!this.mTitle.equals(uiInfo.mTitle)) {
                return false;
            }
        } else if (uiInfo.mTitle != null) {
            return false;
        }

        if (this.mImage != null) {
            if (!this.mImage.equals(uiInfo.mImage)) {
                return false;
            }
        } else if (uiInfo.mImage != null) {
            return false;
        }

        if (this.mMessage != null) {
            if (!this.mMessage.equals(uiInfo.mMessage)) {
                return false;
            }
        } else if (uiInfo.mMessage != null) {
            return false;
        }

        // Progress is compared with CLSSSmartGettingStartProgress.equals, which checks its message
        // and all three counters.
        if (this.mProgress == null) {
            if (uiInfo.mProgress != null) {
                return false;
            }
        } else if ((uiInfo.mProgress == null) || (!this.mProgress.equals(uiInfo.mProgress))) {
            return false;
        }

        if (this.mCaution != null) {
            if (!this.mCaution.equals(uiInfo.mCaution)) {
                return false;
            }
        } else if (uiInfo.mCaution != null) {
            return false;
        }

        // Lists match only when they have the same size and equal elements at each index, so the
        // same entries in another order are not equal; e.g. [A, B] against [B, A] fails at index
        // 0.
        if (this.mControlTypePrinterCapabilitys == null) {
            if (uiInfo.mControlTypePrinterCapabilitys != null) {
                return false;
            }
        } else {
            if (uiInfo.mControlTypePrinterCapabilitys == null) {
                return false;
            } else if (this.mControlTypePrinterCapabilitys.size() != uiInfo.mControlTypePrinterCapabilitys.size()) {
                return false;
            }

            for (int index = 0; index < this.mControlTypePrinterCapabilitys.size(); index ++) {
                if (!this.mControlTypePrinterCapabilitys.get(index).equals(uiInfo.mControlTypePrinterCapabilitys.get(index))) {
                    return false;
                }
            }
        }

        if (this.mControlTypeApplications == null) {
            if (uiInfo.mControlTypeApplications != null) {
                return false;
            }
        } else {
            if (uiInfo.mControlTypeApplications == null) {
                return false;
            } else if (this.mControlTypeApplications.size() != uiInfo.mControlTypeApplications.size()) {
                return false;
            }

            for (int index = 0; index < this.mControlTypeApplications.size(); index ++) {
                if (!this.mControlTypeApplications.get(index).equals(uiInfo.mControlTypeApplications.get(index))) {
                    return false;
                }
            }
        }

        if (this.mInkInfos == null) {
            if (uiInfo.mInkInfos != null) {
                return false;
            }
        } else {
            if (uiInfo.mInkInfos == null) {
                return false;
            } else if (this.mInkInfos.size() != uiInfo.mInkInfos.size()) {
                return false;
            }

            for (int index = 0; index < this.mInkInfos.size(); index ++) {
                if (!this.mInkInfos.get(index).equals(uiInfo.mInkInfos.get(index))) {
                    return false;
                }
            }
        }

        // The auto-reply is not compared as a whole. Only getAutoReplyParam() is checked with
        // equals and getAppAction() with !=, so two auto-replies that share these two values count
        // as equal.
        if (this.mAutoReply == null) {
            if (uiInfo.mAutoReply != null) {
                return false;
            }
        } else {
            if (uiInfo.mAutoReply == null) {
                return false;
            } else if (!this.mAutoReply.getAutoReplyParam().equals(uiInfo.mAutoReply.getAutoReplyParam())) {
                return false;
            } else if (this.mAutoReply.getAppAction() != uiInfo.mAutoReply.getAppAction()) {
                return false;
            }
        }

        return true;
    }
}
