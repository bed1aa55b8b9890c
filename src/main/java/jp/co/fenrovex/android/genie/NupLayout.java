/*
 * Holds an N-up setting made of a page count, a page order and a center margin. The constructor
 * validates these so that the order always belongs to the group for its count. CheckNupConflict
 * takes the chosen orientation, rejects combinations of orientation and order that it does not
 * allow, and then has the center margin reset for that count and orientation. GenieRender reads
 * the count, maps the order through GenieRender.NupOrderUtil and takes the margin values from
 * getCenterMargin.
 */
package jp.co.fenrovex.android.genie;

/**
 * NupLayout is a class for setting N-up layout.
 */
public class NupLayout {
    private int nup_;
    private GenieDefine.NupOrder order_;
    private CenterMargin centerMargin_;

    /**
     * <pre style="font-family:Meiryo,sans-serif; line-height:100%">
     * NupLayout constructor
     *
     * @param nup				Number of pages per sheet (2 or 4)
     * @param order 			{@link GenieDefine.NupOrder} value.
     * @param cMargin           {@link CenterMargin} object.
     * @throws IllegalArgumentException thrown when invalid parameter is passed
     * </pre>
     */
    public NupLayout(final int nup, final GenieDefine.NupOrder order,
                     final CenterMargin cMargin) {
        // Only 2 and 4 are accepted, so a count of 1 or 3 throws before the order is examined.
        if ((nup != 2) && (nup != 4)) {
            throw new IllegalArgumentException("Invalid nup");
        }

        // A count of 2 admits only the four ORDER_2UP values and a count of 4 only the four
        // ORDER_NUP values, so new NupLayout(4, ORDER_2UP_LEFT_TO_RIGHT, m) throws "Invalid
        // order".
        if (order == null ||
                (nup == 2 && order != GenieDefine.NupOrder.ORDER_2UP_TOP_TO_BOTTOM
                        && order != GenieDefine.NupOrder.ORDER_2UP_BOTTOM_TO_TOP
                        && order != GenieDefine.NupOrder.ORDER_2UP_RIGHT_TO_LEFT
                        && order != GenieDefine.NupOrder.ORDER_2UP_LEFT_TO_RIGHT)
                || (nup == 4
                && order != GenieDefine.NupOrder.ORDER_NUP_LEFTTOP_TO_RIGHT
                && order != GenieDefine.NupOrder.ORDER_NUP_LEFTTOP_TO_BOTTOM
                && order != GenieDefine.NupOrder.ORDER_NUP_RIGHTTOP_TO_LEFT
                && order != GenieDefine.NupOrder.ORDER_NUP_RIGHTTOP_TO_BOTTOM)) {
            throw new IllegalArgumentException("Invalid order");
        }

        this.nup_ = nup;
        this.order_ = order;
        this.centerMargin_ = cMargin;
    }

    /**
     * <pre style="font-family:Meiryo,sans-serif; line-height:100%">
     * Set and check for set conflict between Orientation and NupOrder
     *
     * @param orientation	{@link GenieDefine.OutputOrientation} value.
     * @throws IllegalArgumentException thrown when invalid parameter is passed
     * </pre>
     */
    public void CheckNupConflict(final GenieDefine.OutputOrientation orientation) {
        // The constructor allows only 2 or 4, so this test always holds and
        // ORIENTATION_SAME_AS_INPUT is always rejected.
        if ((nup_ == 2) || (nup_ == 4)) {
            if (orientation == GenieDefine.OutputOrientation.ORIENTATION_SAME_AS_INPUT) {
                throw new IllegalArgumentException("Conflict Nup & Orientation Same as Input");
            }
        }

        // Landscape refuses the vertical 2-up orders, such as ORDER_2UP_TOP_TO_BOTTOM; the 4-up
        // orders pass in either orientation.
        if ( orientation == GenieDefine.OutputOrientation.ORIENTATION_LANDSCAPE) {
            if (order_ == GenieDefine.NupOrder.ORDER_2UP_TOP_TO_BOTTOM
                    || order_ == GenieDefine.NupOrder.ORDER_2UP_BOTTOM_TO_TOP) {
                throw new IllegalArgumentException("Conflict NupOrder & Orientation Landscape");
            }
        }
        // Portrait refuses the horizontal 2-up orders, mirroring the landscape rule.
        if ( orientation == GenieDefine.OutputOrientation.ORIENTATION_PORTRAIT) {
            if (order_ == GenieDefine.NupOrder.ORDER_2UP_RIGHT_TO_LEFT
                    || order_ == GenieDefine.NupOrder.ORDER_2UP_LEFT_TO_RIGHT) {
                throw new IllegalArgumentException("Conflict NupOrder & Orientation Portrait");
            }
        }

        // Reached only when no check threw, so a rejected orientation leaves the center margin as
        // it was.
        centerMargin_.ResetCenterMargin(nup_, orientation);
    }

    /**
     * <pre style="font-family:Meiryo,sans-serif; line-height:100%">
     * Get CenterMargin attribute.
     *
     * @return				Current setting of CenterMargin.
     * </pre>
     */
    public CenterMargin getCenterMargin() {
        // Returns the stored margin object itself, and GenieRender reads its X and Y values from
        // it when rendering.
        return this.centerMargin_;
    }

    /**
     * <pre style="font-family:Meiryo,sans-serif; line-height:100%">
     * Get Number of pages per sheet.
     *
     * @return				Current setting of number of pages per sheet.
     * </pre>
     */
    public int getNup() {
        return this.nup_;
    }

    /**
     * <pre style="font-family:Meiryo,sans-serif; line-height:100%">
     * Get Order of pages per sheet.
     *
     * @return				Current setting of order of pages per sheet.
     * </pre>
     */
    public GenieDefine.NupOrder getOrder() {
        return this.order_;
    }
}
