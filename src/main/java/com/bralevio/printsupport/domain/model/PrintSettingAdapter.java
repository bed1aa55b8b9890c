/*
 * Carries a print setting over to another driver's parameter boxes. adapt copies each new box and
 * looks up the option the current setting has selected for the same group. It then selects the new
 * option with the identical paramId; failing that, fallbackMatch picks a group-specific default,
 * and failing both the box keeps its own default selection. Copies, total page count, range text
 * and pages pass through unchanged; only the driver code and the box list are replaced.
 */
package com.bralevio.printsupport.domain.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.infra.utils.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 跨驱动打印设置自适应
 * <p>
 * 切换到目标驱动时，用旧设置中各分组已选 {@link com.bralevio.printsupport.domain.model.PrintParamItem} 的 `paramId`
 * 去匹配新配置中同一分组的选项；找不到相同 `paramId` 时按分组语义兜底匹配。
 * </p>
 */
public final class PrintSettingAdapter {

    private PrintSettingAdapter() {
    }

    /**
     * 是否发生跨驱动的配置切换
     */
    public static boolean isCrossDriver(@Nullable PrintSetting current,
                                        @NonNull DriverCode targetCode) {
        // Returns false when there is no current setting or it carries no driver code, so a fresh
        // setting never counts as a switch; driver codes are compared by reference.
        return current != null && current.getDriverCode() != null
                && current.getDriverCode() != targetCode;
    }

    /**
     * 根据目标驱动的配置做自适应。返回新的 {@link PrintSetting}。
     *
     * @param current   原配置设置
     * @param newBoxes  新的打印盒子配置列表
     * @param newDriver 目标打印驱动
     */
    @NonNull
    public static PrintSetting adapt(@NonNull PrintSetting current,
                                     @Nullable List<PrintParamBox> newBoxes,
                                     @NonNull DriverCode newDriver) {
        // With no boxes to map onto, the old parameter list is passed through as is and only the
        // driver code changes.
        if (newBoxes == null || newBoxes.isEmpty()) {
            // 无新的 PrintParamBox 参照，直接拷贝并标记新的 DriverCode
            return new PrintSetting(current.getCopies(), current.getTotalPage(),
                    current.getRangeText(), current.getPages(), newDriver, current.getParamList());
        }

        List<PrintParamBox> adapted = new ArrayList<>();
        for (PrintParamBox newBox : newBoxes) {
            if (newBox == null) {
                continue;
            }
            // Works on a copy so the selection set below lands on the clone and not on the
            // caller's newBoxes entries.
            PrintParamBox clone = newBox.copy();
            PrintParamItem currentItem = current.getSelectedItem(clone.getGroup());
            if (currentItem == null) {
                // 当前设置中没有这个分组的选项，保持新配置的默认选项
                adapted.add(clone);
                continue;
            }
            // paramIds are compared with ==, by identity; null entries among the options are
            // skipped.
            PrintParamItemId sid = currentItem.getParamId();
            PrintParamItem matched = null;
            for (PrintParamItem opt : clone.getOptions()) {
                if (opt != null && opt.getParamId() == sid) {
                    matched = opt;
                    break;
                }
            }
            if (matched == null) {
                // paramId 在新配置里找不到，按语义兜底
                matched = fallbackMatch(clone, currentItem);
            }
            // When neither an exact nor a fallback match exists, the clone keeps whatever
            // selection the new config brought.
            if (matched != null) {
                clone.setSelectedParamId(matched.getParamId());
            }
            adapted.add(clone);
        }

        // Null entries in newBoxes were skipped, so the result can hold fewer boxes than newBoxes.
        PrintSetting result = new PrintSetting(current.getCopies(), current.getTotalPage(),
                current.getRangeText(), current.getPages(), newDriver, adapted);
        Log.log("PrintSettingAdapter: 完成跨驱动配置自适应更新 (" + (current.getDriverCode() == null ? "null" : current.getDriverCode().getId()) + " -> " + newDriver.getId() + ")");
        return result;
    }

    /**
     * 按语义分组兜底匹配新列表中的选项。
     */
    @Nullable
    private static PrintParamItem fallbackMatch(PrintParamBox box, PrintParamItem current) {
        // Each case scans options in list order and returns the first hit; groups without a case,
        // or no hit, yield null.
        switch (box.getGroup()) {
            case DUPLEX:
                // 优先自动双面
                if (current.isDuplex()) {
                    for (PrintParamItem o : box.getOptions()) {
                        if (o != null && o.isDuplex() && !o.isManualDuplex()) return o;
                    }
                }
                for (PrintParamItem o : box.getOptions()) {
                    if (o != null && o.getParamId() == PrintParamItemId.DUPLEX_SIMPLEX) return o;
                }
                break;
            case PAPER:
                for (PrintParamItem o : box.getOptions()) {
                    if (o != null && o.getParamId() == PrintParamItemId.PAPER_A4) return o;
                }
                break;
            case COLOR:
                // Picks the first option whose colour flag equals the old one, so colour maps to
                // the first colour option and mono to the first mono option.
                boolean wantColor = current.isColor();
                for (PrintParamItem o : box.getOptions()) {
                    if (o != null && o.isColor() == wantColor) return o;
                }
                break;
            case QUALITY:
                for (PrintParamItem o : box.getOptions()) {
                    if (o != null && o.getParamId() == PrintParamItemId.QUALITY_NORMAL) return o;
                }
                break;
            case MEDIA_TYPE:
                for (PrintParamItem o : box.getOptions()) {
                    if (o != null && o.getParamId() == PrintParamItemId.MEDIA_PLAIN) return o;
                }
                break;
            default:
                break;
        }
        return null;
    }
}
