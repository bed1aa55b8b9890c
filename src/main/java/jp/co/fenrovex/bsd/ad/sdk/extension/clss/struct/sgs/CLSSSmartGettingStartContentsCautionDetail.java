/*
 * One detail line of a smart getting-start caution: its title and text.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.clss.struct.sgs;

import java.util.Objects;

/**
 * Both fields are final, and equality compares content, so two details with the same title and
 * text count as the same in sets and list comparisons.
 */
public class CLSSSmartGettingStartContentsCautionDetail {
    public final String mTitle;
    public final String mDetail;

    public CLSSSmartGettingStartContentsCautionDetail(String title, String detail) {
        this.mTitle = title;
        this.mDetail = detail;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof CLSSSmartGettingStartContentsCautionDetail)) {
            return false;
        }
        CLSSSmartGettingStartContentsCautionDetail other = (CLSSSmartGettingStartContentsCautionDetail) obj;
        // Objects.equals treats two null titles or two null details as a match.
        return Objects.equals(mTitle, other.mTitle) && Objects.equals(mDetail, other.mDetail);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal details always get equal hash
        // codes.
        return Objects.hash(mTitle, mDetail);
    }
}
