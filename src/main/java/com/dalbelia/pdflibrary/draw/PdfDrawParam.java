/*
 * An immutable edited area: its top-left offset and size in the viewer's unzoomed page units, plus
 * the page size in the same units. addPdfImage divides the real PDF page size by screenWidth and
 * screenHeight to get the scale that turns the other four values into points.
 */
package com.dalbelia.pdflibrary.draw;

//绘图参数，用于转换为pdf上的位置信息
public class PdfDrawParam {

    private final float offX;
    private final float offY;
    /**
     * These hold the area's own size, while screenWidth and screenHeight hold the page size, which
     * toString labels pageWidth and pageHeight.
     */
    private final float fullWidth;
    private final float fullHeight;
    private final float screenWidth;
    private final float screenHeight;

    public PdfDrawParam(float offX, float offY, float fullWidth, float fullHeight, float screenWidth, float screenHeight) {
        this.offX = offX;
        this.offY = offY;
        this.fullWidth = fullWidth;
        this.fullHeight = fullHeight;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public float getFullHeight() {
        return fullHeight;
    }

    public float getFullWidth() {
        return fullWidth;
    }

    public float getOffX() {
        return offX;
    }

    public float getOffY() {
        return offY;
    }

    public float getScreenHeight() {
        return screenHeight;
    }

    public float getScreenWidth() {
        return screenWidth;
    }

    @Override
    public String toString() {
        return "PdfDrawParam{" +
                "  offX=" + offX +
                ", offY=" + offY +
                ", fullWidth=" + fullWidth +
                ", fullHeight=" + fullHeight +
                ", pageWidth=" + screenWidth +
                ", pageHeight=" + screenHeight +
                '}';
    }
}
