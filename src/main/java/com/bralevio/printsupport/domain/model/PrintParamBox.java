/*
 * Holds one UI option box for a PrintParamGroup: a title, an ordered list of PrintParamItem
 * options and the selected index. addOption moves the selection to each default item as it
 * arrives, and getSelected falls back to the first option for a bad index. copy builds a new list
 * so boxes can be edited independently, while the item objects themselves are shared.
 */
package com.bralevio.printsupport.domain.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 打印参数盒（UI 概念）。
 * 一个参数框 = 一个 PrintParamGroup
 * 每个参数框：
 * - 标题（title，未指定时取自 group 的默认标题）
 * - 选项列表（options）
 * - 记录当前选中的索引（selectedIndex）
 */
public final class PrintParamBox implements Serializable {

    private static final long serialVersionUID = 1L;

    private final PrintParamGroup group;
    private final String title;
    private final List<PrintParamItem> options = new ArrayList<>();
    /**
     * Not range-checked when set; getSelected tolerates any value.
     */
    private int selectedIndex = 0;
    private boolean enabled = true;

    public PrintParamBox(@NonNull PrintParamGroup group, @Nullable String title) {
        this.group = group;
        this.title = title != null ? title : group.getDefaultTitle();
    }

    public PrintParamBox(@NonNull PrintParamGroup group, @Nullable String title,
                         @Nullable List<PrintParamItem> options, int selectedIndex) {
        this(group, title);
        if (options != null) {
            // Uses addAll rather than addOption, so default flags are ignored and the given
            // selectedIndex is kept as is.
            this.options.addAll(options);
        }
        this.selectedIndex = selectedIndex;
    }

    public PrintParamBox(@NonNull PrintParamGroup group) {
        this(group, null);
    }

    public void addOption(@NonNull PrintParamItem item) {
        options.add(item);
        // Each default item moves the selection, so with several defaults the last one added wins;
        // with none the index stays where it was, 0 for a new box.
        if (item.isDefault()) {
            selectedIndex = options.size() - 1;
        }
    }

    public void addOptions(@Nullable List<PrintParamItem> list) {
        if (list != null) {
            for (PrintParamItem item : list) {
                addOption(item);
            }
        }
    }

    public PrintParamBox copy() {
        PrintParamBox box = new PrintParamBox(group, title);
        box.options.addAll(this.options);
        box.selectedIndex = this.selectedIndex;
        box.enabled = this.enabled;
        return box;
    }

    public PrintParamGroup getGroup() {
        return group;
    }

    public List<PrintParamItem> getOptions() {
        return options;
    }

    @Nullable
    public PrintParamItem getSelected() {
        if (selectedIndex >= 0 && selectedIndex < options.size()) {
            return options.get(selectedIndex);
        }
        // An out-of-range index such as -1 or 5 on a three-item box returns the first option; only
        // an empty box returns null.
        return options.isEmpty() ? null : options.get(0);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAffectsPreview() {
        return group.isAffectsPreview();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setSelectedParamId(@NonNull PrintParamItemId id) {
        for (int i = 0; i < options.size(); i++) {
            // Ids are compared by reference with ==; the first match wins and, if none matches,
            // the selection is left unchanged.
            if (options.get(i).getParamId() == id) {
                selectedIndex = i;
                break;
            }
        }
    }
}
