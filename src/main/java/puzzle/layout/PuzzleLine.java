/*
 * A straight cut line of a collage layout from start to end, horizontal or vertical. Its ends rest
 * on attachLineStart and attachLineEnd; upperLine and lowerLine are its neighbours on the smaller
 * and larger coordinate side.
 */
package puzzle.layout;

import android.graphics.PointF;

import com.huantansheng.easyphotos.models.puzzle.Line;

public class PuzzleLine {
    final PointF start;
    final PointF end;
    PuzzleLine attachLineStart;
    PuzzleLine attachLineEnd;
    PuzzleLine upperLine;
    PuzzleLine lowerLine;

    public PuzzleLine(PointF start, PointF end) {
        this.start = start;
        this.end = end;
    }

    /** Horizontal when both ends share y, else vertical. */
    public Line.Direction direction() {
        return start.y == end.y ? Line.Direction.HORIZONTAL : Line.Direction.VERTICAL;
    }

    public void setAttachLineStart(PuzzleLine line) {
        attachLineStart = line;
    }

    public void setAttachLineEnd(PuzzleLine line) {
        attachLineEnd = line;
    }

    public void setUpperLine(PuzzleLine line) {
        upperLine = line;
    }

    public void setLowerLine(PuzzleLine line) {
        lowerLine = line;
    }
}
