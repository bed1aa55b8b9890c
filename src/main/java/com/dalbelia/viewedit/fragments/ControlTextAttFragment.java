/*
 * Edits a TextView in place through three groups of controls. Three alignment check boxes act like
 * a radio group, bold, italic and underline boxes toggle style, and a seek bar sets the text size
 * in pixels between minSize and maxSize. init binds views and listeners first and only then reads
 * the TextView's current state into the controls, so setting those boxes runs the same handlers a
 * tap would and re-applies that state. Every change is written straight to the TextView; nothing
 * is buffered or undone.
 */
package com.dalbelia.viewedit.fragments;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.dalbelia.basemodule.BaseFragment;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.viewedit.R;

/**
 * describe:文字属性
 */
public class ControlTextAttFragment extends BaseFragment {

    public CheckBox cbJuzuo;
    public CheckBox cbJuyou;
    public CheckBox cbJuzhong;
    public CheckBox cbCuti;
    public CheckBox cbXiahuaxian;
    public CheckBox cbXiexian;
    public SeekBar seekBar;
    public TextView etTextSize;
    public TextView minSizeText;
    public TextView maxSizeText;
    public TextView textView;

    /**
     * minSize and maxSize bound the seek bar; with 20 and 100 the bar has 80 steps, and progress p
     * means size p + 20.
     */
    public int minSize = 20;//最小
    public int maxSize = 100;//最大
    /**
     * Last size applied; it starts at 0 so the first setFontSize call with any nonzero size passes
     * the duplicate check.
     */
    public int currentSize = 0;//当前字体大小

    public ControlTextAttFragment() {
    }

    public ControlTextAttFragment(TextView textView) {
        this.textView = textView;
    }

    @Override
    public int getContentView() {
        return R.layout.frag_controltextatt;
    }

    @Override
    public void init(View view) {
        bindViews(view);
        // Must follow bindViews, because initCheckStates writes to the seek bar, size label and
        // check boxes that bindViews looks up and gives listeners.
        initCheckStates();
    }

    @Override
    public void lazyLoad() {

    }

    // A TextView may have no typeface set; that reads as the normal style.
    private int currentStyle() {
        Typeface typeface = textView.getTypeface();
        return typeface == null ? Typeface.NORMAL : typeface.getStyle();
    }

    //初始化控件状态
    public final void initCheckStates() {
        // getTextSize is in pixels, matching the COMPLEX_UNIT_PX used by setFontSize; the cast
        // drops any fraction.
        setFontSize((int) textView.getTextSize());
        // Center must match exactly; left and right are read from the horizontal bits alone, so
        // START with TOP checks the left box.
        int horizontal = textView.getGravity() & GravityCompat.RELATIVE_HORIZONTAL_GRAVITY_MASK;
        if (textView.getGravity() == Gravity.CENTER) {
            cbJuzhong.setChecked(true);
        } else if (horizontal == Gravity.LEFT || horizontal == GravityCompat.START) {
            cbJuzuo.setChecked(true);
        } else if (horizontal == GravityCompat.END || horizontal == Gravity.RIGHT) {
            cbJuyou.setChecked(true);
        }

        // BOLD_ITALIC is tested first because it equals BOLD and ITALIC together and would match
        // neither single check.
        if (currentStyle() == Typeface.BOLD_ITALIC) {
            cbCuti.setChecked(true);
            cbXiexian.setChecked(true);
        } else {
            if (currentStyle() == Typeface.BOLD) {
                cbCuti.setChecked(true);
            }
            if (currentStyle() == Typeface.ITALIC) {
                cbXiexian.setChecked(true);
            }
        }
    }


    public final void bindViews(View view) {
        cbJuzuo = view.findViewById(R.id.cbJuzuo);
        cbJuyou = view.findViewById(R.id.cbJuyou);
        cbJuzhong = view.findViewById(R.id.cbJuzhong);
        cbCuti = view.findViewById(R.id.cbCuti);
        cbXiahuaxian = view.findViewById(R.id.cbXiahuaxian);
        cbXiexian = view.findViewById(R.id.cbXiexian);

        cbJuzuo.setOnCheckedChangeListener((buttonView, isChecked) -> onLeftChecked(buttonView, isChecked));
        cbJuyou.setOnCheckedChangeListener((buttonView, isChecked) -> onRightChecked(buttonView, isChecked));
        cbJuzhong.setOnCheckedChangeListener((buttonView, isChecked) -> onCenterChecked(buttonView, isChecked));
        cbCuti.setOnCheckedChangeListener((buttonView, isChecked) -> onBoldChanged(buttonView, isChecked));
        cbXiahuaxian.setOnCheckedChangeListener((buttonView, isChecked) -> onUnderlineChecked(buttonView, isChecked));
        cbXiexian.setOnCheckedChangeListener((buttonView, isChecked) -> onItalicChecked(buttonView, isChecked));
        //文字大小
        etTextSize = view.findViewById(R.id.tvTextSize);
        minSizeText = view.findViewById(R.id.tvMinSize);
        maxSizeText = view.findViewById(R.id.tvMaxSize);
        minSizeText.setText(String.valueOf(minSize));
        maxSizeText.setText(String.valueOf(maxSize));
        seekBar = view.findViewById(R.id.seekBar);

        //设置进度范围
        seekBar.setMax(maxSize - minSize);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also fires when setFontSize moves the bar itself; that nested call sees the size
                // already stored and only logs.
                int currentSize = progress + minSize;
                setFontSize(currentSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    //选择居左
    public final void onLeftChecked(CompoundButton buttonView, boolean isChecked) {
        // Disabling the checked box stops the user from unchecking it, so one alignment always
        // stays selected; the boxes unchecked below re-enable themselves through their own
        // handlers.
        buttonView.setEnabled(!isChecked);
        if (isChecked) {
            cbJuyou.setChecked(false);
            cbJuzhong.setChecked(false);
            applyGravity(Gravity.START);
        }
    }

    //设置gravity
    public final void applyGravity(int gravity) {
        textView.setGravity(gravity);
    }

    //选择居右
    public final void onRightChecked(CompoundButton buttonView, boolean isChecked) {
        buttonView.setEnabled(!isChecked);
        if (isChecked) {
            cbJuzuo.setChecked(false);
            cbJuzhong.setChecked(false);
            applyGravity(Gravity.END);
        }
    }

    //选择居中
    public final void onCenterChecked(CompoundButton buttonView, boolean isChecked) {
        buttonView.setEnabled(!isChecked);
        if (isChecked) {
            cbJuyou.setChecked(false);
            cbJuzuo.setChecked(false);
            applyGravity(Gravity.CENTER);
        }
    }


    //选择加粗
    public final void onBoldChanged(CompoundButton buttonView, boolean isChecked) {
        toggleBold(isChecked);
    }

    //选择下划线
    public final void onUnderlineChecked(CompoundButton buttonView, boolean isChecked) {
        toggleUnderline(isChecked);
    }

    //斜体
    public final void onItalicChecked(CompoundButton buttonView, boolean isChecked) {
        toggleItalic(isChecked);
    }

    public void setFontSize(int size) {
        // The equality test stops the loop between setProgress and onProgressChanged.
        if (size != currentSize) {
            LogUtils.showLog("设置字体大小：" + size);
            currentSize = size;
            // Clamping touches only currentSize and the bar: setFontSize(120) stores 100 and sets
            // progress 80, yet the label and TextView get 120.
            if (size < minSize) {
                currentSize = minSize;
            }
            if (size > maxSize) {
                currentSize = maxSize;
            }
            seekBar.setProgress(currentSize - minSize);
            etTextSize.setText(String.valueOf(size));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        } else {
            LogUtils.showLog("重复设置字体大小：" + size);
        }
    }

    //加粗
    public final void toggleBold(boolean isChecked) {
        if (textView != null) {
            int style = currentStyle();
            // Existing italic is kept when toggling bold: ITALIC plus checked gives BOLD_ITALIC,
            // and BOLD_ITALIC plus unchecked gives ITALIC.
            boolean isItalic = style == Typeface.ITALIC || style == Typeface.BOLD_ITALIC;
            if (isChecked) {
                // A null family makes the TextView fall back to the default typeface for the
                // style, so any custom font family is not carried over.
                textView.setTypeface(null, isItalic ? Typeface.BOLD_ITALIC : Typeface.BOLD);
            } else {
                textView.setTypeface(null, isItalic ? Typeface.ITALIC : Typeface.NORMAL);
            }
        }
    }

    //下划线
    public final void toggleUnderline(boolean isChecked) {
        if (textView != null) {
            int flags = textView.getPaint().getFlags();
            if (isChecked) {
                // Only the underline bit changes; the OR and AND-NOT keep other paint flags such
                // as anti-aliasing.
                textView.getPaint().setFlags(flags | Paint.UNDERLINE_TEXT_FLAG);
            } else {
                textView.getPaint().setFlags(flags & ~Paint.UNDERLINE_TEXT_FLAG);
            }
            // The paint is changed directly, bypassing TextView setters, so an explicit invalidate
            // is needed to redraw.
            textView.invalidate();
        }
    }

    //斜体
    public final void toggleItalic(boolean isChecked) {
        if (textView != null) {
            int style = currentStyle();
            // Mirrors toggleBold by keeping existing bold; for example, BOLD plus checked gives
            // BOLD_ITALIC.
            boolean isBolt = style == Typeface.BOLD || style == Typeface.BOLD_ITALIC;
            if (isChecked) {
                textView.setTypeface(null, isBolt ? Typeface.BOLD_ITALIC : Typeface.ITALIC);
            } else {
                textView.setTypeface(null, isBolt ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
    }
}
