/*
 * Builds the lines and areas of photo-collage layouts by carving up a parent PuzzleArea.
 * createCutLine places one line at a fraction of the parent's width or height and links it to the
 * parent's border lines. splitByLine and splitByCross copy the parent and swap one or two of its
 * edges for the given lines. splitGrid and createNestedLayout produce complete line and area sets
 * for a grid and for a five-piece pinwheel. Areas that touch a line hold the same PuzzleLine
 * instance, so lines and areas form one shared graph rather than independent copies.
 */
package puzzle.layout;

import android.graphics.PointF;
import android.util.Pair;

import com.huantansheng.easyphotos.models.puzzle.Line;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼图布局辅助类
 */

public abstract class PuzzleLayoutHelper {

    /**
     * 创建一条切割线
     *
     * @param parent    要操作的区域
     * @param direction 方向 Direction.HORIZONTAL 为切割水平线 ，Direction.VERTICAL 为切割垂直线
     * @param ratio     切割线位置在区域里的比例
     */
    public static PuzzleLine createCutLine(PuzzleArea parent, Line.Direction direction, float ratio) {
        // The ratio is measured from the parent's top or left edge. With top 100, height 400 and
        // ratio 0.25, a horizontal line sits at y = 200 and spans from left to right. A direction
        // other than the two handled leaves both points at (0, 0).
        PointF start = new PointF(), end = new PointF();
        if (direction == Line.Direction.HORIZONTAL) {
            start.x = parent.left();
            start.y = parent.height() * ratio + parent.top();
            end.x = parent.right();
            end.y = parent.height() * ratio + parent.top();
        } else if (direction == Line.Direction.VERTICAL) {
            start.x = parent.width() * ratio + parent.left();
            start.y = parent.top();
            end.x = parent.width() * ratio + parent.left();
            end.y = parent.bottom();
        }

        PuzzleLine cutLine = new PuzzleLine(start, end);
        // The line's ends rest on the two borders it runs between. Its upper and lower neighbours
        // are the borders on the smaller and larger coordinate side, so for a vertical line
        // 'upper' is the left border and 'lower' the right one.
        if (direction == Line.Direction.HORIZONTAL) {
            cutLine.attachLineStart = parent.lineLeft;
            cutLine.attachLineEnd = parent.lineRight;
            cutLine.setLowerLine(parent.lineBottom);
            cutLine.setUpperLine(parent.lineTop);
        } else if (direction == Line.Direction.VERTICAL) {
            cutLine.attachLineStart = parent.lineTop;
            cutLine.attachLineEnd = parent.lineBottom;
            cutLine.setLowerLine(parent.lineRight);
            cutLine.setUpperLine(parent.lineLeft);
        }
        return cutLine;
    }

    /**
     * 用 row 条水平线和 column 条垂直线把区域切成网格
     */
    public static Pair<List<PuzzleLine>, List<PuzzleArea>> splitGrid(PuzzleArea parent, int row, int column) {
        List<PuzzleArea> areas = new ArrayList<>();
        List<PuzzleLine> lines = new ArrayList<>(row);
        // Working copy whose bottom line moves up after each cut, so each next ratio is taken over
        // the remaining upper part only.
        PuzzleArea noMatchTempArea = new PuzzleArea(parent);
        //create horizontal cut line
        for (int i = row + 1; i > 1; i--) {
            PuzzleLine line = createCutLine(noMatchTempArea, Line.Direction.HORIZONTAL, (float) (i - 1) / i);
            lines.add(line);
            noMatchTempArea.lineBottom = line;
        }

        List<PuzzleLine> columLines = new ArrayList<>();
        // Same shrinking scheme across the width: columns are peeled off from the right, so
        // columLines[0] is the rightmost line.
        PuzzleArea tempArea = new PuzzleArea(parent);
        //create vertical cut line
        for (int i = column + 1; i > 1; i--) {
            PuzzleLine line = createCutLine(tempArea, Line.Direction.VERTICAL, (float) (i - 1) / i);
            columLines.add(line);

            //每一次切割生出一个新的line就立刻创建这个区域中的行line
            PuzzleArea tempParent = new PuzzleArea(tempArea);
            tempParent.lineLeft = line;
            // Builds size + 1 rows from bottom to top. k = 0 is the strip below the lowest line
            // and k = size the strip above the topmost line. In between, each row lies under
            // lines.get(k) and above lines.get(k - 1), because the list runs bottom-first.
            for (int k = 0, size = lines.size(); k <= size; k++) {
                PuzzleArea temp = new PuzzleArea(tempParent);
                if (k == 0) {
                    temp.lineTop = lines.get(k);
                } else if (k == size) {
                    temp.lineBottom = lines.get(k - 1);
                } else {
                    temp.lineTop = lines.get(k);
                    temp.lineBottom = lines.get(k - 1);
                }
                areas.add(temp);
            }

            // Shrinks the remaining area so the next ratio applies only to the part left of this
            // line.
            tempArea.lineRight = line;
        }

        // After the loop, tempArea is the leftmost column, which no loop step has filled yet. Its
        // rows are added last, so areas run right to left, each column bottom to top, (row + 1) ×
        // (column + 1) in total.
        int size = lines.size();
        for (int i = 0; i <= size; i++) {
            PuzzleArea temp = new PuzzleArea(tempArea);
            if (i == 0) {
                temp.lineTop = lines.get(i);
            } else if (i == lines.size()) {
                temp.lineBottom = lines.get(i - 1);
            } else {
                temp.lineTop = lines.get(i);
                temp.lineBottom = lines.get(i - 1);
            }
            areas.add(temp);
        }

        // Horizontal lines come first in the returned line list, followed by the vertical ones.
        List<PuzzleLine> allLines = new ArrayList<>();
        allLines.addAll(lines);
        allLines.addAll(columLines);
        return new Pair<>(allLines, areas);
    }

    /**
     * 用一条线把区域切成两块
     */
    public static List<PuzzleArea> splitByLine(PuzzleArea parent, PuzzleLine cutLine) {
        List<PuzzleArea> puzzleAreas = new ArrayList<>();
        // Returns the part above and then below a horizontal line, or left and then right of a
        // vertical one; each is a copy of the parent with one edge replaced. Any other direction
        // yields an empty list.
        if (cutLine.direction() == Line.Direction.HORIZONTAL) {
            PuzzleArea topArea = new PuzzleArea(parent);
            topArea.lineBottom = cutLine;
            puzzleAreas.add(topArea);

            PuzzleArea bottomArea = new PuzzleArea(parent);
            bottomArea.lineTop = cutLine;
            puzzleAreas.add(bottomArea);
        } else if (cutLine.direction() == Line.Direction.VERTICAL) {
            PuzzleArea leftArea = new PuzzleArea(parent);
            leftArea.lineRight = cutLine;
            puzzleAreas.add(leftArea);

            PuzzleArea rightArea = new PuzzleArea(parent);
            rightArea.lineLeft = cutLine;
            puzzleAreas.add(rightArea);
        }

        return puzzleAreas;
    }

    /**
     * 用一条水平线和一条垂直线把区域切成四块
     */
    public static List<PuzzleArea> splitByCross(PuzzleArea parent, PuzzleLine cutLine1, PuzzleLine cutLine2) {
        List<PuzzleArea> puzzleAreas = new ArrayList<>();

        // cutLine1 always replaces top or bottom edges and cutLine2 left or right ones, whatever
        // their own direction, so the horizontal line must be passed first. The result order is
        // top-left, top-right, bottom-left, bottom-right.
        PuzzleArea topLeft = new PuzzleArea(parent);
        topLeft.lineBottom = cutLine1;
        topLeft.lineRight = cutLine2;
        puzzleAreas.add(topLeft);

        PuzzleArea topRight = new PuzzleArea(parent);
        topRight.lineBottom = cutLine1;
        topRight.lineLeft = cutLine2;
        puzzleAreas.add(topRight);

        PuzzleArea bottomLeft = new PuzzleArea(parent);
        bottomLeft.lineTop = cutLine1;
        bottomLeft.lineRight = cutLine2;
        puzzleAreas.add(bottomLeft);

        PuzzleArea bottomRight = new PuzzleArea(parent);
        bottomRight.lineTop = cutLine1;
        bottomRight.lineLeft = cutLine2;
        puzzleAreas.add(bottomRight);

        return puzzleAreas;
    }

    /**
     * 创建 四条线围出中间区域的五块拼图
     */
    public static Pair<List<PuzzleLine>, List<PuzzleArea>> createNestedLayout(PuzzleArea parent) {
        List<PuzzleLine> lines = new ArrayList<>();
        List<PuzzleArea> areas = new ArrayList<>();

        float width = parent.width();
        float height = parent.height();
        float x = parent.left();
        float y = parent.top();

        PointF top0 = new PointF(x, y + height / 3.0f);
        PointF top1 = new PointF(x + width / 3.0f * 2, y);
        PointF top2 = new PointF(x + width, y + height / 3.0f * 2);
        PointF top3 = new PointF(x + width / 3.0f, y + height);
        PointF top4 = new PointF(x + width / 3.0f, y + height / 3.0f);
        PointF top5 = new PointF(x + width / 3.0f * 2, y + height / 3.0f);
        PointF top6 = new PointF(x + width / 3.0f * 2, y + height / 3.0f * 2);
        PointF top7 = new PointF(x + width / 3.0f, y + height / 3.0f * 2);

        // Each line ends on the next one in a cycle (0 ends on 1, 1 on 2, 2 starts on 3, 3 starts
        // on 0), so none crosses the whole parent. Upper and lower follow createCutLine's
        // convention of smaller-side and larger-side neighbour.
        PuzzleLine cutLine0 = new PuzzleLine(top0, top5);
        PuzzleLine cutLine1 = new PuzzleLine(top1, top6);
        PuzzleLine cutLine2 = new PuzzleLine(top7, top2);
        PuzzleLine cutLine3 = new PuzzleLine(top4, top3);

        //初始化相邻的操作线
        cutLine0.setAttachLineStart(parent.lineLeft);
        cutLine0.setAttachLineEnd(cutLine1);
        cutLine0.setUpperLine(parent.lineTop);
        cutLine0.setLowerLine(cutLine2);

        //初始化相邻的操作线
        cutLine1.setAttachLineStart(parent.lineTop);
        cutLine1.setAttachLineEnd(cutLine2);
        cutLine1.setUpperLine(cutLine3);
        cutLine1.setLowerLine(parent.lineRight);

        //初始化相邻的操作线
        cutLine2.setAttachLineStart(cutLine3);
        cutLine2.setAttachLineEnd(parent.lineRight);
        cutLine2.setUpperLine(cutLine0);
        cutLine2.setLowerLine(parent.lineBottom);

        //初始化相邻的操作线
        cutLine3.setAttachLineStart(cutLine0);
        cutLine3.setAttachLineEnd(parent.lineBottom);
        cutLine3.setUpperLine(parent.lineLeft);
        cutLine3.setLowerLine(cutLine1);

        lines.add(cutLine0);
        lines.add(cutLine1);
        lines.add(cutLine2);
        lines.add(cutLine3);

        PuzzleArea pizzaArea = new PuzzleArea(parent);
        pizzaArea.lineRight = cutLine1;
        pizzaArea.lineBottom = cutLine0;
        areas.add(pizzaArea);

        PuzzleArea pizzaArea1 = new PuzzleArea(parent);
        pizzaArea1.lineLeft = cutLine1;
        pizzaArea1.lineBottom = cutLine2;
        areas.add(pizzaArea1);

        PuzzleArea pizzaArea2 = new PuzzleArea(parent);
        pizzaArea2.lineRight = cutLine3;
        pizzaArea2.lineTop = cutLine0;
        areas.add(pizzaArea2);

        PuzzleArea pizzaArea3 = new PuzzleArea(parent);
        pizzaArea3.lineTop = cutLine0;
        pizzaArea3.lineRight = cutLine1;
        pizzaArea3.lineLeft = cutLine3;
        pizzaArea3.lineBottom = cutLine2;
        areas.add(pizzaArea3);

        PuzzleArea pizzaArea4 = new PuzzleArea(parent);
        pizzaArea4.lineLeft = cutLine3;
        pizzaArea4.lineTop = cutLine2;
        areas.add(pizzaArea4);

        return new Pair<>(lines, areas);
    }

}
