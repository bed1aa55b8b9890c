/*
 * Margins trimmed off each edge of the output page, in output pixels.
 */
package jp.co.fenrovex.android.genie;

/**
 * Immutable once built: the four margins are set only by the constructor, with no range check, so
 * negative or oversized values pass through unchanged.
 */
public class TrimmingBox {
    private final int offsetLeft;
    private final int offsetTop;
    private final int offsetRight;
    private final int offsetBottom;

    /**
     * Arguments go left, top, right, bottom, the same order as the getters.
     */
    public TrimmingBox(int offsetLeft, int offsetTop, int offsetRight, int offsetBottom) {
        this.offsetLeft = offsetLeft;
        this.offsetTop = offsetTop;
        this.offsetRight = offsetRight;
        this.offsetBottom = offsetBottom;
    }

    public int getOffsetLeft() {
        return offsetLeft;
    }

    public int getOffsetTop() {
        return offsetTop;
    }

    public int getOffsetRight() {
        return offsetRight;
    }

    public int getOffsetBottom() {
        return offsetBottom;
    }
}
