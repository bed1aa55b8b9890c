/*
 * A printer's default print settings for one kind of job (documents or images), as derived from
 * its capabilities: CLSS values of paper size, media, border, colour, duplex, quality, input bin,
 * image processing and so on, plus the matching ids some callers keep next to them. Every value
 * starts as 65535, meaning "not set" (copies starts at 1); valid and applied are 0 until the settings have been worked
 * out and applied.
 */
package app.print;

public class DefaultPrintSettings {
    public int paperSize = 65535;
    public int mediaType = 65535;
    public int imageCorrection = 65535;
    public int sharpness = 65535;
    public int colorMode = 65535;
    public int mediaTypeId = 65535;
    public int border = 65535;
    public int borderlessExtension = 65535;
    public int borderlessPrint = 65535;
    public int duplexPrint = 65535;
    public int paperSizeId = 65535;
    public int borderType = 65535;
    public int colorModeId = 65535;
    public int duplexModeId = 65535;
    public int media = 65535;
    public int printScaling = 65535;
    public int inputBin = 65535;
    public int quality = 65535;
    public int loadMediaType = 65535;
    public int marginType = 65535;
    public int multiTrayPos = 65535;
    public int multiTrayType = 65535;
    public int paperGap = 65535;
    public int borderless = 65535;
    public int duplex = 65535;
    public int fitToPaper = 65535;
    public int color = 65535;
    public int additionalOption = 65535;
    public int colorSpace = 65535;
    public int outputProfile = 65535;
    public int offsetX = 65535;
    public int offsetY = 65535;
    public int printType = 65535;
    public int printMethod = 65535;
    public int useDeviceWidth = 65535;
    public int autoSetting = 65535;
    public int sameSize = 65535;
    public int copies = 1;
    public int valid = 0;
    public int applied = 0;
}
