/*
 * One ink shown on a smart getting-start screen: colour name, colour resource, icon and level text.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.clss.struct.sgs;

import java.util.Objects;

/**
 * All four fields are final, and equality compares them as content, so the same ink built twice
 * counts as one value in sets and list comparisons.
 */
public class CLSSSmartGettingStartContentsInkInfo {
    public final String mColorString;
    public final String mColorResource;
    public final String mColorIcon;
    public final String mLevelString;

    public CLSSSmartGettingStartContentsInkInfo(String colorString, String colorResource, String colorIcon, String levelString) {
        this.mColorString = colorString;
        this.mColorResource = colorResource;
        this.mColorIcon = colorIcon;
        this.mLevelString = levelString;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(obj instanceof CLSSSmartGettingStartContentsInkInfo)) {
            return false;
        }
        CLSSSmartGettingStartContentsInkInfo other = (CLSSSmartGettingStartContentsInkInfo) obj;
        // All four strings must match, and two nulls count as a match. For example, two entries
        // with the same colour but level texts "50%" and "40%" are not equal, so a level change
        // shows up as a different entry.
        return Objects.equals(mColorString, other.mColorString) && Objects.equals(mColorResource, other.mColorResource)
                && Objects.equals(mColorIcon, other.mColorIcon) && Objects.equals(mLevelString, other.mLevelString);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields in the same order that equals compares, so equal inks always
        // share a hash code as HashSet and HashMap require.
        return Objects.hash(mColorString, mColorResource, mColorIcon, mLevelString);
    }
}
