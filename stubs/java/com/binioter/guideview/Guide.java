// Stand-in for GuideView's Guide (com.binioter:guideview is not served): a mask over the activity
// with a hole around the target view and the components placed beside it.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.HashMap;
import java.util.Map;

public class Guide {

    private final GuideBuilder config;
    private MaskView mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    public void show(Activity activity) {
        if (mask != null || activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        mask = new MaskView(activity);
        content.addView(mask, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.visibilityListener != null) {
            config.visibilityListener.onShown();
        }
    }

    public void dismiss() {
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        mask = null;
        if (config.visibilityListener != null) {
            config.visibilityListener.onDismiss();
        }
    }

    /**
     * The builder's slide listener is never called here, because this stub's mask watches for no
     * swipes, while GuideView reports up and down slides on its mask to that listener.
     */
    private class MaskView extends FrameLayout {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF target = new RectF();
        private final Map<View, Component> placed = new HashMap<>();
        private final float density;

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            density = getResources().getDisplayMetrics().density;
            paint.setColor(Color.argb(config.alpha, 0, 0, 0));
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (config.outsideTouchable) {
                setClickable(true);
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            for (Component component : config.components) {
                View view = component.getView(inflater, 0, Guide.this);
                placed.put(view, component);
                addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            findTarget();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component c = placed.get(child);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                switch (c.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = target.left - w;
                        y = fit(c, target.top, target.bottom, h);
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = target.right;
                        y = fit(c, target.top, target.bottom, h);
                        break;
                    case Component.ANCHOR_TOP:
                        x = fit(c, target.left, target.right, w);
                        y = target.top - h;
                        break;
                    case Component.ANCHOR_BOTTOM:
                        x = fit(c, target.left, target.right, w);
                        y = target.bottom;
                        break;
                    default:
                        x = fit(c, target.left, target.right, w);
                        y = fit(c, target.top, target.bottom, h);
                        break;
                }
                int cx = Math.round(x + c.getXOffset() * density);
                int cy = Math.round(y + c.getYOffset() * density);
                child.layout(cx, cy, cx + w, cy + h);
            }
        }

        private float fit(Component c, float start, float end, int size) {
            switch (c.getFitPosition()) {
                case Component.FIT_END:
                    return end - size;
                case Component.FIT_CENTER:
                    return (start + end - size) / 2f;
                default:
                    return start;
            }
        }

        private void findTarget() {
            View view = config.targetView;
            if (view == null) {
                target.setEmpty();
                return;
            }
            int[] at = new int[2];
            int[] own = new int[2];
            view.getLocationInWindow(at);
            getLocationInWindow(own);
            float l = at[0] - own[0];
            float t = at[1] - own[1];
            target.set(l - config.padding, t - config.padding - config.paddingTop,
                    l + view.getWidth() + config.padding,
                    t + view.getHeight() + config.padding + config.paddingBottom);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            if (!config.overlayTarget && !target.isEmpty()) {
                if (config.graphStyle == 1) {
                    canvas.drawCircle(target.centerX(), target.centerY(),
                            Math.max(target.width(), target.height()) / 2f, clear);
                } else {
                    canvas.drawRoundRect(target, config.corner, config.corner, clear);
                }
            }
            canvas.restoreToCount(layer);
        }
    }
}
