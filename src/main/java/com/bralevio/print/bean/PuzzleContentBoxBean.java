/*
 * One photo cell of a puzzle template (puzzleModel.json): its insets from the left, top, right
 * and bottom edges as fractions of the puzzle's width and height.
 */
package com.bralevio.print.bean;

public class PuzzleContentBoxBean {
    private float left;
    private float top;
    private float right;
    private float bottom;

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }
}
