/*
 * Holds one print job's settings: copies, total pages, page range text and list, driver code, and
 * the parameter boxes. Helpers look up a group's box by scanning the boxes in order and read its
 * selected item. Copies are made through Builder, and toBuilder copies each box when producing an
 * editable builder.
 */
package com.bralevio.printsupport.domain.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 打印设置（PrintSetting）。
 */
public final class PrintSetting implements Serializable {
    private static final long serialVersionUID = 1L;
    private final int copies;
    private final String rangeText;

    @Nullable
    private final List<Integer> pages;

    @Nullable
    private final DriverCode driverCode;
    private final int totalPage;
    private final List<PrintParamBox> paramList = new ArrayList<>();

    /**
     * Copies are stored without clamping here; only Builder forces at least one. The box list is
     * copied into an internal list, so later changes to the caller's list are not seen.
     */
    public PrintSetting(int copies, int totalPage, String rangeText, @Nullable List<Integer> pages,
                        @Nullable DriverCode driverCode, @Nullable List<PrintParamBox> paramList) {
        this.copies = copies;
        this.totalPage = totalPage;
        this.rangeText = rangeText;
        // The page list is kept as given, and getPages returns that same reference.
        this.pages = pages;
        this.driverCode = driverCode;
        if (paramList != null) this.paramList.addAll(paramList);
    }

    @Nullable
    public PrintParamBox getBox(@NonNull PrintParamGroup group) {
        for (PrintParamBox box : paramList) {
            if (box.getGroup() == group) return box;
        }
        return null;
    }

    public int getCopies() {
        return copies;
    }

    @Nullable
    public DriverCode getDriverCode() {
        return driverCode;
    }

    /** 以逗号拼接页码列表 */
    @NonNull
    public String getPageRange() {
        // Produces an empty string for null or empty pages. For example, [1, 3, 5] gives "1,3,5".
        if (pages == null || pages.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            if (i > 0) sb.append(",");
            sb.append(pages.get(i));
        }
        return sb.toString();
    }

    @Nullable
    public List<Integer> getPages() {
        return pages;
    }

    @Nullable
    public String getPaperSize() {
        PrintParamItem paperSize = getSelectedItem(PrintParamGroup.PAPER);
        return paperSize != null ? paperSize.getName() : null;
    }

    /**
     * Returns the internal list itself, so callers can add or remove boxes on this instance.
     */
    public List<PrintParamBox> getParamList() {
        return paramList;
    }

    @Nullable
    public String getParamValue(@NonNull PrintParamGroup group) {
        PrintParamItem selected = getSelectedItem(group);
        return selected != null ? selected.getValue() : null;
    }

    public String getRangeText() {
        return rangeText;
    }

    @Nullable
    public PrintParamItem getSelectedItem(@NonNull PrintParamGroup group) {
        PrintParamBox box = getBox(group);
        return box != null ? box.getSelected() : null;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public boolean isAutoManualDuplex() {
        PrintParamItem duplex = getSelectedItem(PrintParamGroup.DUPLEX);
        return duplex != null && duplex.getParamId() == PrintParamItemId.DUPLEX_MANUAL;
    }

    public boolean isColor() {
        PrintParamItem color = getSelectedItem(PrintParamGroup.COLOR);
        // With no color box or no selection, the setting counts as color.
        return color != null ? color.isColor() : true;
    }

    public boolean isDuplex() {
        PrintParamItem duplex = getSelectedItem(PrintParamGroup.DUPLEX);
        return duplex != null && duplex.isDuplex();
    }

    public boolean isManualDuplex() {
        PrintParamItem duplex = getSelectedItem(PrintParamGroup.DUPLEX);
        return duplex != null && duplex.isManualDuplex();
    }

    public boolean isReverseOrder() {
        PrintParamItem order = getSelectedItem(PrintParamGroup.ORDER);
        return order != null && order.getParamId() == PrintParamItemId.ORDER_REVERSE;
    }

    /**
     * Scalar fields and the page list are carried over as-is, and each box goes through its copy
     * method. Edits made through the builder therefore act on those copies, not on this setting's
     * boxes.
     */
    public Builder toBuilder() {
        Builder builder = new Builder()
                .setCopies(copies)
                .setTotalPage(totalPage)
                .setRangeText(rangeText)
                .setPages(pages)
                .setDriverCode(driverCode);
        for (PrintParamBox box : paramList) {
            builder.addParamBox(box.copy());
        }
        return builder;
    }

    /**
     * 构建器。
     */
    public static final class Builder {
        /**
         * Default values used when the setter is never called: one copy and one total page.
         */
        private int copies = 1;
        private int totalPage = 1;
        private String rangeText = null;

        @Nullable
        private List<Integer> pages = null;

        @Nullable
        private DriverCode driverCode = null;
        private final List<PrintParamBox> paramBoxes = new ArrayList<>();

        public Builder addParamBox(PrintParamBox box) {
            if (box != null) paramBoxes.add(box);
            return this;
        }

        public Builder addParamBoxes(List<PrintParamBox> boxes) {
            if (boxes != null) paramBoxes.addAll(boxes);
            return this;
        }

        public PrintSetting build() {
            return new PrintSetting(copies, totalPage, rangeText, pages, driverCode, paramBoxes);
        }

        public Builder setCopies(int copies) {
            // Zero or negative input becomes 1, for example -3 gives 1.
            this.copies = Math.max(1, copies);
            return this;
        }

        /**
         * Null is accepted and stored, since the setting treats the driver code as optional.
         */
        public Builder setDriverCode(DriverCode driverCode) {
            this.driverCode = driverCode;
            return this;
        }

        public Builder setPages(List<Integer> pages) {
            this.pages = pages;
            return this;
        }

        public Builder setRangeText(String rangeText) {
            this.rangeText = rangeText;
            return this;
        }

        public Builder setTotalPage(int totalPage) {
            this.totalPage = totalPage;
            return this;
        }
    }
}
