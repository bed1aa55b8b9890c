/*
 * A RecyclerView that draws table lines over its own bounds: a frame in outLineColor and evenly
 * spaced dividers in inLineColor, splitting the width by columns and the height by rows. It
 * ignores touches, so events go to its parent.
 */
package com.dalbelia.viewedit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class TableRecyclerView extends RecyclerView {
    public Paint paint = new Paint();
    public int outLineColor = Color.BLACK;
    public int inLineColor = Color.BLACK;
    public int lineWidth = 6;
    public int rows;
    public int columns;

    public TableRecyclerView(Context context, int rows, int columns) {
        super(context);
        this.rows = rows;
        this.columns = columns;

        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false consumes nothing, so touch events are neither scrolled nor handled here
        // and pass to the parent view.
        return false;
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);

        // draw outer line
        paint.setColor(outLineColor);
        // Offsetting by lineWidth / 2 (3 px for the default of 6) keeps the whole stroke inside
        // the view bounds.
        c.drawLine(0, lineWidth / 2, getWidth(), lineWidth / 2, paint);
        c.drawLine(getWidth() - lineWidth / 2, 0, getWidth() - lineWidth / 2, getHeight(), paint);
        c.drawLine(getWidth(), getHeight() - lineWidth / 2, 0, getHeight() - lineWidth / 2, paint);
        c.drawLine(lineWidth / 2, getHeight(), lineWidth / 2, 0, paint);

        // draw inner line
        paint.setColor(inLineColor);
        // Dividers fall at even fractions of the size: with a width of 300 and columns = 3, they
        // are drawn at x = 100 and x = 200.
        float colWidth = getWidth() * 1.0f / columns;
        float rowHeight = getHeight() * 1.0f / rows;

        for (int i = 1; i < columns; i++) {
            c.drawLine(colWidth * i, 0, colWidth * i, getHeight(), paint);
        }

        for (int i = 1; i < rows; i++) {
            c.drawLine(0, rowHeight * i, getWidth(), rowHeight * i, paint);
        }
    }

    // set table inner line color
    public void setInLineColor(int color) {
        // Only stores the color. It takes effect the next time onDraw runs.
        this.inLineColor = color;
    }

    // set table outer line color
    public void setOuLineColor(int color) {
        this.outLineColor = color;
    }

}
