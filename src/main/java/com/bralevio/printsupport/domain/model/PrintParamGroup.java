/*
 * Lists the parameter groups. Each has a numeric code in thousands, a default title, and a flag
 * for whether changing it affects the preview.
 */
package com.bralevio.printsupport.domain.model;

import androidx.annotation.Nullable;

/**
 * 打印参数组（PrintParamGroup）。
 */
public enum PrintParamGroup {
    COLOR(10000, "色彩", true),
    ORDER(11000, "打印顺序", true),
    DUPLEX(12000, "单双面", true),
    PAPER(13000, "纸张尺寸", false),
    QUALITY(14000, "打印质量", false),
    MEDIA_SOURCE(15000, "纸盒来源", false),
    MEDIA_TYPE(16000, "介质类型", false),
    BORDER(17000, "边框", true),
    SCALING(18000, "页面缩放", true),
    IMAGE_CORRECTION(19000, "图像增强", true),
    SHARPNESS(20000, "清晰度", false),
    MARGIN_EXPANSION(21000, "边距拓展", false),
    COPY_MAGNIFICATION(22000, "复印缩放", false),
    COPY_FIXED_MAGNIFICATION(26000, "固定倍率", false),
    COPY_DENSITY(23000, "复印浓度", false),
    DOCUMENT_FORMAT(24000, "文档格式", false),
    DOCUMENT_SOURCE_TYPE(25000, "原稿类型", false),
    CUSTOM(99000, "扩展设置", false);

    private final int code;
    private final String defaultTitle;
    private final boolean affectsPreview;

    PrintParamGroup(int code, String defaultTitle, boolean affectsPreview) {
        this.code = code;
        this.defaultTitle = defaultTitle;
        this.affectsPreview = affectsPreview;
    }

    /** 将参数编码向下取整到千位后匹配所属组。 */
    @Nullable
    public static PrintParamGroup fromCode(int code) {
        // Integer division truncates, so 17005 becomes 17000 and yields BORDER. A code such as 500
        // becomes 0 and matches no group, giving null.
        int typeCode = (code / 1000) * 1000;
        for (PrintParamGroup group : values()) {
            if (group.code == typeCode) {
                return group;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }

    /**
     * Gives the code in thousands, for example 17000 gives 17.
     */
    public int getTypeCode() {
        return code / 1000;
    }

    public boolean isAffectsPreview() {
        return affectsPreview;
    }
}
