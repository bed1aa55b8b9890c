// Stand-in for ShapeView's ShapeDrawableBuilder (com.github.getActivity:ShapeView is not served):
// keeps the fill, gradient, stroke, corners and shadow of one view and draws them as its background.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import com.hjq.shape.R;

/**
 * ShapeView's builder also handles pressed, disabled and selected states, per-corner radii, dashed
 * strokes and other gradient types, while this stub keeps one fill or left-to-right two-colour
 * gradient, one stroke and one radius.
 */
public class ShapeDrawableBuilder {

    private final View view;
    private int solidColor;
    private int[] gradientColors;
    private int strokeColor;
    private int strokeSize;
    private float radius;
    private int shadowSize;
    private int shadowOffsetY;
    private int shadowColor;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        if (attrs == null) {
            return;
        }
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        boolean styled = a.getIndexCount() > 0;
        try {
            solidColor = a.getColor(R.styleable.ShapeView_shape_solidColor, 0);
            if (a.hasValue(R.styleable.ShapeView_shape_solidGradientStartColor)) {
                gradientColors = new int[] {
                        a.getColor(R.styleable.ShapeView_shape_solidGradientStartColor, 0),
                        a.getColor(R.styleable.ShapeView_shape_solidGradientEndColor, 0)};
            }
            strokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, 0);
            strokeSize = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeSize, 0);
            radius = a.getDimension(R.styleable.ShapeView_shape_radius, 0);
            shadowSize = a.getDimensionPixelSize(R.styleable.ShapeView_shape_shadowSize, 0);
            shadowOffsetY = a.getDimensionPixelSize(R.styleable.ShapeView_shape_shadowOffsetY, 0);
            shadowColor = a.getColor(R.styleable.ShapeView_shape_shadowColor, 0);
        } finally {
            a.recycle();
        }
        if (styled) {
            intoBackground();
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        gradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        gradientColors = new int[] {startColor, endColor};
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        if (strokeSize == 0) {
            strokeSize = Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
        }
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public ShapeDrawableBuilder setShadowSize(int size) {
        shadowSize = size;
        return this;
    }

    public ShapeDrawableBuilder setShadowOffsetY(int offsetY) {
        shadowOffsetY = offsetY;
        return this;
    }

    public ShapeDrawableBuilder setShadowColor(int color) {
        shadowColor = color;
        return this;
    }

    /** Builds the drawable from the current values and sets it as the view's background. */
    public void intoBackground() {
        GradientDrawable shape = new GradientDrawable();
        if (gradientColors != null) {
            shape.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            shape.setColors(gradientColors);
        } else {
            shape.setColor(solidColor);
        }
        shape.setCornerRadius(radius);
        if (strokeSize > 0) {
            shape.setStroke(strokeSize, strokeColor);
        }
        Drawable background = shape;
        // ShapeView draws a blurred shadow that can be offset on both axes, while this stub puts a
        // flat rounded layer in the shadow colour behind the shape, with no blur and no X offset.
        if (shadowSize > 0) {
            GradientDrawable shadow = new GradientDrawable();
            shadow.setColor(shadowColor);
            shadow.setCornerRadius(radius + shadowSize);
            LayerDrawable layers = new LayerDrawable(new Drawable[] {shadow, shape});
            int top = Math.max(0, shadowSize - shadowOffsetY);
            int bottom = Math.max(0, shadowSize + shadowOffsetY);
            layers.setLayerInset(0, 0, Math.max(0, shadowOffsetY), 0, 0);
            layers.setLayerInset(1, shadowSize, top, shadowSize, bottom);
            background = layers;
        }
        view.setBackground(background);
    }
}
