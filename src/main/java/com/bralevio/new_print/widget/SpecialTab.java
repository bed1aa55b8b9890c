/*
 * One tab of the main screen's bottom bar: an icon over a title, from the special_tab layout.
 * The checked tab shows its checked icon and title colour, the others the default ones.
 */
package com.bralevio.new_print.widget;

import android.content.Context;
import android.view.LayoutInflater;

import com.bralevio.printer.databinding.SpecialTabBinding;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class SpecialTab extends BaseTabItem {

    private final SpecialTabBinding binding;
    private int defaultIcon;
    private int checkedIcon;
    private int defaultTextColor;
    private int checkedTextColor;
    private boolean checked;

    public SpecialTab(Context context) {
        super(context);
        binding = SpecialTabBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void initialize(int defaultRes, int checkedRes, String title) {
        defaultIcon = defaultRes;
        checkedIcon = checkedRes;
        binding.title.setText(title);
        setChecked(checked);
    }

    public void setTextDefaultColor(int color) {
        defaultTextColor = color;
        setChecked(checked);
    }

    public void setTextCheckedColor(int color) {
        checkedTextColor = color;
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        binding.icon.setImageResource(checked ? checkedIcon : defaultIcon);
        binding.title.setTextColor(checked ? checkedTextColor : defaultTextColor);
    }
}
