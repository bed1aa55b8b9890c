/*
 * A rectangular cell of a collage layout, bounded by four shared PuzzleLines: its left and right
 * edges are the x of the vertical lines, its top and bottom the y of the horizontal ones.
 */
package puzzle.layout;

public class PuzzleArea {
    PuzzleLine lineLeft;
    PuzzleLine lineTop;
    PuzzleLine lineRight;
    PuzzleLine lineBottom;

    /** A copy bounded by the same lines as src. */
    public PuzzleArea(PuzzleArea src) {
        lineLeft = src.lineLeft;
        lineTop = src.lineTop;
        lineRight = src.lineRight;
        lineBottom = src.lineBottom;
    }

    public float left() {
        return lineLeft.start.x;
    }

    public float top() {
        return lineTop.start.y;
    }

    public float right() {
        return lineRight.start.x;
    }

    public float bottom() {
        return lineBottom.start.y;
    }

    public float width() {
        return right() - left();
    }

    public float height() {
        return bottom() - top();
    }
}
