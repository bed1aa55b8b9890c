/*
 * Text field that shows a clear icon at its right edge while it has focus and holds text, and
 * empties itself when that icon is tapped. Focus changes and text changes both go through
 * setClearIconVisible, which swaps only the right compound drawable. onFocusChange runs
 * initDrawable first, so the icon already has bounds when it is shown. A tap counts as a hit in
 * onTouchEvent when its x position falls in the right drawable area. A static shake animation is
 * offered alongside.
 */
package com.dalbelia.basemodule.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;
    /**
     * Holds the last focus state from onFocusChange; text edits change the icon only while it is
     * true.
     */
    private boolean hasFoucs;
    /**
     * Side length in pixels of the drawn fallback icon, used for both its bounds and its drawing.
     */
    float clearIconWidth = 64;
    float clearIconHeight = 64;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Starts with no right drawable. This also clears any right drawable set through layout
        // attributes, so the first focus finds none and builds the drawn fallback.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private void initClearDrawable() {
        // Fallback icon is a circle outline with an X inside, drawn in black 2 px strokes. At the
        // 64 px size the X runs from 16 to 48 on both axes, a quarter in from each side.
        mClearDrawable = new Drawable() {
            @Override
            public void draw(@NonNull Canvas canvas) {
                //绘制圆形
                Paint paint = new Paint();
                paint.setColor(Color.BLACK);
                paint.setStrokeWidth(2);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawColor(0);
                RectF rectF = new RectF(0, 0, clearIconWidth, clearIconHeight);
                canvas.drawOval(rectF, paint);
                //绘制交叉线
                float startX = clearIconWidth / 4;
                float endX = clearIconWidth - startX;
                float startY = clearIconHeight / 4;
                float endY = clearIconHeight - startY;
                canvas.drawLine(startX, startY, endX, endY, paint);
                canvas.drawLine(endX, startY, startX, endY, paint);
            }

            @Override
            public void setAlpha(int i) {

            }

            @Override
            public void setColorFilter(@Nullable ColorFilter colorFilter) {

            }

            @Override
            public int getOpacity() {
                return 0;
            }
        };
    }

    /**
     * Picks the icon on each focus gain. A right drawable already present is reused at half its
     * intrinsic size, so 48x48 becomes bounds of 24x24; otherwise the drawn fallback gets 64x64.
     * Bounds must be set because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
     * uses them as they are.
     */
    private void initDrawable() {
        int iconWidth = 0;
        int iconHeight = 0;
        //获取右侧图标
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            initClearDrawable();
            iconWidth = (int) clearIconWidth;
            iconHeight = (int) clearIconHeight;
        } else {
            iconWidth = mClearDrawable.getIntrinsicWidth() / 2;
            iconHeight = mClearDrawable.getIntrinsicHeight() / 2;
        }
        mClearDrawable.setBounds(0, 0, iconWidth, iconHeight);
    }

    /**
     * Moves a view up to 10 px either way horizontally over one second. CycleInterpolator makes
     * the offset follow a sine, so counts of 4 gives four full back-and-forth swings of 250 ms
     * each.
     */
    public static Animation shakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text set while unfocused is ignored, so the icon never appears without focus.
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            // Runs before visibility is decided, so the icon has bounds when it is shown.
            initDrawable();
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Text is cleared on finger release only.
        int action = event.getAction();
        if (MotionEvent.ACTION_UP == action) {
            if (getCompoundDrawables()[2] != null) {
                // The hit zone is the strip between the text area's right edge and the right
                // padding, because getTotalPaddingRight includes the drawable and its padding.
                // With width 600, right padding 16 and a 64 px icon, taps at x from 520 to 584
                // clear the text.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    this.setText("");
                }
            }

        }
        // The event still reaches the normal EditText handling, so cursor placement and focus
        // behave as usual.
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        // Left, top and bottom drawables are kept and only the right slot toggles. Hiding leaves
        // mClearDrawable in place for the next time it is shown.
        Drawable rightDrawable = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
    }

    public void setShakeAnimation(int shakeNum) {
        this.setAnimation(shakeAnimation(shakeNum));
    }


}
