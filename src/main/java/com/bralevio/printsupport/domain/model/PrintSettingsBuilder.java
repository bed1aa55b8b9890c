/*
 * Computes print-setting pieces from its inputs without keeping any state: the order box, the
 * manual-duplex options and the list of pages to send. buildPages chains three steps, each
 * consuming the previous list: range selection through parsePages, odd/even filtering for manual
 * duplex, then optional reversal. Context is only used for localized labels; the page computation
 * never reads it.
 */
package com.bralevio.printsupport.domain.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 纯函数范式的打印设置计算工具
 * <p>
 * 它接收必要的输入参数（包括 Context），返回计算结果。
 * </p>
 */
public final class PrintSettingsBuilder {

    public static final int MAX_COPIES = 99;

    private PrintSettingsBuilder() {
    }

    /**
     * 构造“打印顺序”参数盒。
     */
    @NonNull
    public static PrintParamBox buildOrderBox(@NonNull Context context) {
        List<PrintParamItem> items = new ArrayList<>();
        // Item order fixes the option positions: reverse at index 0, normal at index 1.
        items.add(new PrintParamItem(PrintParamItemId.ORDER_REVERSE,
                context.getString(R.string.printsupport_order_reverse), "reverse", false));
        items.add(new PrintParamItem(PrintParamItemId.ORDER_NORMAL,
                context.getString(R.string.printsupport_order_normal), "normal", true));
        return new PrintParamBox(PrintParamGroup.ORDER,
                context.getString(R.string.printsupport_order),
                items, 0);
    }

    /**
     * 构建打印的可选页面参数列表。
     * <p>
     * 规则：
     * <ol>
     *   <li>范围优先：用 `rangeText` 解析（如 1,3,5-8），未填范围时打所有页面 [1..totalPage]。</li>
     *   <li>双面按同面页码过滤：手动双面奇数面只打奇页、偶数面只打偶页。</li>
     *   <li>顺序按已得列表倒转：逆序打印把列表倒过来发送。</li>
     * </ol>
     *
     * @param context    上下文（可空）
     * @param allPages   是否打印全部页面（true 忽略 `rangeText`）
     * @param rangeText  页面范围，如 "1,3,5-8"（逗号分隔，"-" 表示区间）
     * @param order      顺序；ORDER_REVERSE 为逆序打印，其他（包括 null）为顺序打印
     * @param duplex     双面选项；DUPLEX_ODD （手动奇数面）/ DUPLEX_EVEN （手动偶数面）/ 其他或 null 不过滤
     * @param totalPage  PDF/文档的总页数，用于默认范围和越界过滤
     * @return 计算得到的页码列表
     */
    @Nullable
    public static List<Integer> buildPages(@Nullable Context context,
                                           boolean allPages,
                                           @Nullable String rangeText,
                                           @Nullable PrintParamItemId order,
                                           @Nullable PrintParamItemId duplex,
                                           int totalPage) {
        // 1) 若范围不指定页面，默认打印全部
        List<Integer> rawPages;
        // allPages wins over any rangeText, and an empty or null range also means every page; with
        // totalPage of 0 or less nothing is added and the list stays empty.
        if (allPages || TextUtils.isEmpty(rangeText)) {
            rawPages = new ArrayList<>();
            for (int i = 1; i <= totalPage; i++) {
                rawPages.add(i);
            }
        } else {
            // parsePages returns null when nothing valid was found, for example "abc", or "9" with
            // totalPage 5, and that case falls back to every page rather than printing none.
            rawPages = parsePages(context, rangeText, totalPage);
            if (rawPages == null) {
                // 页面范围为空的话默认打印全部
                rawPages = new ArrayList<>();
                for (int i = 1; i <= totalPage; i++) {
                    rawPages.add(i);
                }
            }
        }
        // 2) 按手动双面的奇偶面过滤（奇数面用奇页、偶数面用偶页）
        List<Integer> dupFiltered = new ArrayList<>();
        // Filtering uses the page number's parity, not its position: range "2-6" gives [3,5] with
        // DUPLEX_ODD and [2,4,6] with DUPLEX_EVEN.
        if (duplex == PrintParamItemId.DUPLEX_ODD) {
            for (int p : rawPages) {
                if (p % 2 != 0) {
                    dupFiltered.add(p);
                }
            }
        } else if (duplex == PrintParamItemId.DUPLEX_EVEN) {
            for (int p : rawPages) {
                if (p % 2 == 0) {
                    dupFiltered.add(p);
                }
            }
        } else {
            dupFiltered.addAll(rawPages);
        }
        // 3) 顺序反转（逆序打印时把列表倒过来）
        if (order == PrintParamItemId.ORDER_REVERSE) {
            Collections.reverse(dupFiltered);
        }
        // Always a newly built list, never null, though it can be empty.
        return dupFiltered;
    }

    /**
     * 手动双面打印的选项列表（手动双面 / 奇数面 / 偶数面）。
     */
    @NonNull
    public static List<PrintParamItem> manualDuplexOptions(@NonNull Context context) {
        // A new list on every call, in the fixed order manual, odd, even.
        List<PrintParamItem> list = new ArrayList<>();
        list.add(new PrintParamItem(PrintParamItemId.DUPLEX_MANUAL,
                context.getString(R.string.printsupport_duplex_manual), "manual-duplex", false));
        list.add(new PrintParamItem(PrintParamItemId.DUPLEX_ODD,
                context.getString(R.string.printsupport_duplex_manual_odd), "odd", false));
        list.add(new PrintParamItem(PrintParamItemId.DUPLEX_EVEN,
                context.getString(R.string.printsupport_duplex_manual_even), "even", false));
        return list;
    }

    /**
     * 解析页面范围字符串为页码列表。
     * <p>
     * 支持单页码、区间（a-b）、逗号分隔的多段。总页数为正时，单页和区间都会校验总页数范围内。
     * 例："1,3,5-8" → [1,3,5,6,7,8]
     * </p>
     *
     * @return 解析结果列表。空串或完全无效时返回 null。
     */
    @Nullable
    public static List<Integer> parsePages(@Nullable Context context, @Nullable String rangeText, int totalPage) {
        // The emptiness check runs before trimming; a blank string passes here, yields no pages
        // and still ends as null below.
        if (TextUtils.isEmpty(rangeText)) {
            return null;
        }
        List<Integer> pages = new ArrayList<>();
        // Whitespace around segments and around range bounds is ignored, so " 1 , 5 - 7 " gives
        // [1,5,6,7].
        String[] parts = rangeText.trim().split(",");
        for (String part : parts) {
            String s = part.trim();
            if (s.isEmpty()) {
                continue;
            }
            if (s.contains("-")) {
                // A range must split into exactly two parts: "1-2-3" and "3-" are skipped, and
                // "-3" fails to parse its empty start, so negative numbers are never accepted.
                String[] rangeParts = s.split("-");
                if (rangeParts.length != 2) {
                    continue;
                }
                try {
                    int start = Integer.parseInt(rangeParts[0].trim());
                    int end = Integer.parseInt(rangeParts[1].trim());
                    // Reversed ranges such as "8-5" are dropped, not swapped.
                    if (start > end) {
                        continue;
                    }
                    for (int i = start; i <= end; i++) {
                        // Stops at totalPage, so "4-9" with 6 pages adds 4, 5 and 6; with
                        // totalPage of 0 or less there is no upper bound.
                        if (totalPage > 0 && i > totalPage) break;
                        if (i < 1) continue;
                        // Duplicates keep their first position: "5,1-5" gives [5,1,2,3,4].
                        if (!pages.contains(i)) {
                            pages.add(i);
                        }
                    }
                } catch (NumberFormatException ignored) {
                    // 解析失败忽略该段
                }
            } else {
                try {
                    int p = Integer.parseInt(s);
                    // Page numbers are one-based, so a lone "0" is skipped.
                    if (p < 1 || (totalPage > 0 && p > totalPage)) continue;
                    if (!pages.contains(p)) {
                        pages.add(p);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        // An empty result is reported as null, which buildPages treats as all pages.
        return pages.isEmpty() ? null : pages;
    }
}
