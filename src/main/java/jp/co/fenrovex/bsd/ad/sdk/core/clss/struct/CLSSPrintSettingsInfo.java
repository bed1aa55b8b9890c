/*
 * Holds one complete set of print settings as public numeric fields. Each field carries a
 * SaveDevice annotation with a string key, and most int fields also carry a defInt. The
 * constructor calls init(), which sends fixed starting values through the 33-argument set(). As a
 * result, a new object already holds the values its annotations declare. Callers then change
 * single values through setters or the public fields, or replace everything at once with set(); no
 * method validates or cross-checks the values.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

import com.bralevio.printset.core.network.SaveDevice;

/**
 * Instances are mutable and have no synchronization. Every field is public, so direct assignment
 * and the matching setter have the same effect.
 */
public class CLSSPrintSettingsInfo {
    /**
     * The defInt of 65535 (0xFFFF, the largest unsigned 16-bit value) is the same value init()
     * assigns to papersize. A new object and its annotation therefore agree, and the same pairing
     * holds for every other field tagged 65535 below.
     */
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_PAPER_SIZE)
    public int papersize;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_MEDIA_TYPE)
    public int mediatype;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_BORDERLESS_PRINT)
    public int borderlessprint;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_COLOR_MODE)
    public int colormode;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_DUPLEX_PRINT)
    public int duplexprint;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_QUALITY)
    public int quality;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_INPUT_BIN)
    public int inputbin;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_PAPER_GAP)
    public int papergap;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_LOAD_MEDIA_TYPE)
    public int loadmediatype;
    /**
     * multitraytype and multitraypos have keys with identical Javadoc text but different key
     * strings, so they are stored as two separate settings.
     */
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_MULTITRAY_TYPE)
    public int multitraytype;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_MULTITRAY_POS)
    public int multitraypos;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_QUALITY_DETAIL_SETTINGS)
    public int quality_detail;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_CUSTOM_PAPERTYPE_SETTINGS)
    public int custom_papertype;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_PRINT_PURPOSE_SETTINGS)
    public int print_purpose;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_PRINTCOLORMODE_INTENT_SETTINGS)
    public int printcolormode_intent;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_PAPER_ORIENT_SETTINGS)
    public int paper_orient;
    /**
     * printarea_left and printarea_top are the only int fields whose defInt is Integer.MAX_VALUE
     * instead of 65535. init() passes Integer.MAX_VALUE in their argument slots 17 and 18, so both
     * places must change together.
     */
    @SaveDevice(defInt = Integer.MAX_VALUE, key = PREF_CLSSPS_PRINTAREA_LEFT_SETTINGS)
    public int printarea_left;
    @SaveDevice(defInt = Integer.MAX_VALUE, key = PREF_CLSSPS_PRINTAREA_TOP_SETTINGS)
    public int printarea_top;
    /**
     * The long fields have no defInt in their annotation. Their starting value, 4294967295L
     * (0xFFFFFFFF, larger than any int), is set only by init(), not by this annotation.
     */
    @SaveDevice(key = PREF_CLSSPS_PRINTAREA_WIDTH_SETTINGS)
    public long printarea_width;
    @SaveDevice(key = PREF_CLSSPS_PRINTAREA_HEIGHT_SETTINGS)
    public long printarea_height;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_ROLLFIT_SETTINGS)
    public int rollfit;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_PAPER_SAVE_SETTINGS)
    public int paper_save;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_GRAYSCALE_THROUGH_MODE_SETTINGS)
    public int grayscale_through_mode;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_ROTATE_SETTINGS)
    public int rotate;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_FIT_PAGE_SETTINGS)
    public int fit_page;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_RENDERING_RESOLUTION_SETTINGS)
    public int rendering_resolution;
    /**
     * Like the print area size, the custom paper width and height are long. init() gives them
     * 4294967295L, which an int field could not hold.
     */
    @SaveDevice(key = PREF_CLSSPS_PAPERSIZE_CUSTOM_WIDTH_SETTINGS)
    public long papersize_custom_width;
    @SaveDevice(key = PREF_CLSSPS_PAPERSIZE_CUSTOM_HEIGHT_SETTINGS)
    public long papersize_custom_height;
    /**
     * This initializer runs before the constructor body, and init() then writes the same
     * 4294967295L again. Changing only this initializer therefore has no effect on a constructed
     * object.
     */
    @SaveDevice(key = PREF_CLSSPS_SPOTCOLOR_FILTER_SETTINGS)
    public long spotcolor_filter = 4294967295L;
    /**
     * imagecorrection, sharpness, printscaling and borderlessextension are stored as int, but
     * their getters return long and their setters take int.
     */
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_IMAGECORRECTION)
    public int imagecorrection;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_SHARPNESS)
    public int sharpness;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_PRINTSCALING)
    public int printscaling;
    @SaveDevice(defInt = 65535, key = PREF_CLSSPS_BORDERLESSEXTENSION)
    public int borderlessextension;

    /**
     * キー値：選択されている用紙サイズのCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_PAPER_SIZE = "_clsscr_paper_size";

    /**
     * キー値：選択されているメディアタイプのCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_MEDIA_TYPE = "_clsscr_media_type";

    /**
     * キー値：選択されているフチなし印刷のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_BORDERLESS_PRINT = "_clsscr_borderless_print";

    /**
     * キー値：選択されているカラーモードのCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_COLOR_MODE = "_clsscr_color_mode";

    /**
     * キー値:対応している両面印刷の値のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_DUPLEX_PRINT = "_clsscr_duplex_print";

    /**
     * キー値：選択されている印刷品質のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_QUALITY = "_clsscr_duplex_quality";

    /**
     * キー値：選択されている給紙段のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_INPUT_BIN = "_clsscr_duplex_input_bin";

    /**
     * キー値：選択されている給紙間隔のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_PAPER_GAP = "_clsscr_duplex_paper_gap";

    /**
     * キー値：選択されている給紙方法のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_LOAD_MEDIA_TYPE = "_clsscr_duplex_load_media_type";

    /**
     * キー値：選択されている多層機能のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_MULTITRAY_TYPE = "_clsscr_multitray_type";

    /**
     * キー値：選択されている多層機能のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_MULTITRAY_POS = "_clsscr_multitray_pos";

    /**
     * キー値：対応している項目詳細の値のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_QUALITY_DETAIL_SETTINGS = "_clsscr_available_quality_detail";

    /**
     * キー値:対応しているカスタム用紙の値のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_CUSTOM_PAPERTYPE_SETTINGS = "_clsscr_available_custom_papertype";

    /**
     * キー値:対応している印刷目的設定のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_PRINT_PURPOSE_SETTINGS = "_clsscr_available_print_purpose";

    /**
     * キー値:対応している印刷カラーモード設定のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_PRINTCOLORMODE_INTENT_SETTINGS = "_clsscr_available_printcolormode_intent";

    /**
     * キー値:対応している用紙向きのCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_PAPER_ORIENT_SETTINGS = "_clsscr_available_paper_orient";

    /**
     * キー値:対応しているプリンタが指定する印刷領域左上X座標のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_PRINTAREA_LEFT_SETTINGS = "_clsscr_available_printarea_left";

    /**
     * キー値:対応しているプリンタが指定する印刷領域左上Y座標のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_PRINTAREA_TOP_SETTINGS = "_clsscr_available_printarea_top";

    /**
     * キー値:対応しているプリンタが指定する印刷領域幅のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_PRINTAREA_WIDTH_SETTINGS = "_clsscr_available_printarea_width";

    /**
     * キー値:対応しているプリンタが指定する印刷領域高さのCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_PRINTAREA_HEIGHT_SETTINGS = "_clsscr_available_printarea_height";

    /**
     * キー値:対応しているロールペーパの種類のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_ROLLFIT_SETTINGS = "_clsscr_available_rollfit";

    /**
     * キー値:設定可能な用紙節約のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_PAPER_SAVE_SETTINGS = "_clsscr_available_paper_save";

    /**
     * キー値:対応しているグレースケールモードのCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_GRAYSCALE_THROUGH_MODE_SETTINGS = "_clsscr_available_grayscale_through_mode";

    /**
     * キー値:対応している回転のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_ROTATE_SETTINGS = "_clsscr_available_rotate";

    /**
     * キー値:対応しているページに合わせるのCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_FIT_PAGE_SETTINGS = "_clsscr_available_fit_page";

    /**
     * キー値:対応しているレンダリング解像度のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_RENDERING_RESOLUTION_SETTINGS = "_clsscr_available_rendering_resolution";

    /**
     * キー値:対応しているカスタム用紙幅のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_PAPERSIZE_CUSTOM_WIDTH_SETTINGS = "_clsscr_available_ papersize_custom_width";

    /**
     * キー値:対応しているカスタム用紙高さのCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_PAPERSIZE_CUSTOM_HEIGHT_SETTINGS = "_clsscr_available_papersize_custom_height";

    /**
     * キー値:対応しているスポットカラーフィルターのCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_SPOTCOLOR_FILTER_SETTINGS = "_clsscr_available_spotcolor_filter";

    /**
     * キー値:対応しているイメージ補正のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_IMAGECORRECTION = "_clsscr_imagecorrection";

    /**
     * キー値:対応しているシャープネスのCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_SHARPNESS = "_clsscr_sharpness";

    /**
     * キー値:対応しているスケーリングのCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_PRINTSCALING = "_clsscr_printscaling";

    /**
     * キー値:対応している余白に掛かった領域の拡張のCLSSセクション対応バージョン
     */
    private static final String PREF_CLSSPS_BORDERLESSEXTENSION = "_clsscr_borderlessextension";

    /**
     * Calls init() so every field starts from the fixed values rather than Java's zero defaults.
     * Without this call, every field except spotcolor_filter would start at 0.
     */
    public CLSSPrintSettingsInfo() {
        init();
    }

    /**
     * Widens the int field to long without changing its value. For example, 65535 comes back as
     * 65535L and a negative int stays negative. getImagecorrection, getPrintscaling and
     * getSharpness widen their int fields the same way.
     */
    public long getBorderlessextension() {
        return borderlessextension;
    }

    public int getBorderlessprint() {
        return borderlessprint;
    }

    public int getColormode() {
        return colormode;
    }

    public int getCustom_papertype() {
        return custom_papertype;
    }

    public int getDuplexprint() {
        return duplexprint;
    }

    public int getFit_page() {
        return fit_page;
    }

    public int getGrayscale_through_mode() {
        return grayscale_through_mode;
    }

    /**
     * Returns the int field widened to long, so callers storing the result in an int need an
     * explicit cast.
     */
    public long getImagecorrection() {
        return imagecorrection;
    }

    public int getInputbin() {
        return inputbin;
    }

    public int getLoadmediatype() {
        return loadmediatype;
    }

    public int getMediatype() {
        return mediatype;
    }

    public int getMultitraypos() {
        return multitraypos;
    }

    public int getMultitraytype() {
        return multitraytype;
    }

    public int getPaper_orient() {
        return paper_orient;
    }

    public int getPaper_save() {
        return paper_save;
    }

    public int getPapergap() {
        return papergap;
    }

    public int getPapersize() {
        return papersize;
    }

    /**
     * This getter returns the long field unchanged, so values above Integer.MAX_VALUE, such as the
     * initial 4294967295L, come back intact.
     */
    public long getPapersize_custom_height() {
        return papersize_custom_height;
    }

    public long getPapersize_custom_width() {
        return papersize_custom_width;
    }

    public int getPrint_purpose() {
        return print_purpose;
    }

    public long getPrintarea_height() {
        return printarea_height;
    }

    /**
     * printarea_left and printarea_top stay int, unlike the long width and height of the same
     * print area.
     */
    public int getPrintarea_left() {
        return printarea_left;
    }

    public int getPrintarea_top() {
        return printarea_top;
    }

    public long getPrintarea_width() {
        return printarea_width;
    }

    public int getPrintcolormode_intent() {
        return printcolormode_intent;
    }

    public long getPrintscaling() {
        return printscaling;
    }

    public int getQuality() {
        return quality;
    }

    public int getQuality_detail() {
        return quality_detail;
    }

    public int getRendering_resolution() {
        return rendering_resolution;
    }

    public int getRollfit() {
        return rollfit;
    }

    public int getRotate() {
        return rotate;
    }

    public long getSharpness() {
        return sharpness;
    }

    /**
     * Returns spotcolor_filter as stored. After construction or init(), this is 4294967295L until
     * a setter or set() changes it.
     */
    public long getSpotcolorFilter() {
        return spotcolor_filter;
    }

    /**
     * Resets every field by passing arguments to set() in its parameter order. The sequence is
     * sixteen 65535 values, two Integer.MAX_VALUE for the print area origin, and two 4294967295L
     * for the print area width and height. Then come six 65535, two 4294967295L for the custom
     * paper width and height, four 65535, and a final 4294967295L for spotcolor_filter. It can be
     * called again later to reset an existing object in place.
     */
    public void init() {
        set(65535,
            65535,
            65535,
            65535,
            65535,
            65535,
            65535,
            65535,
            65535,
            65535,
            65535,
            65535,
            65535,
            65535,
            65535,
            65535,
            Integer.MAX_VALUE,
            Integer.MAX_VALUE,
            4294967295L,
            4294967295L,
            65535,
            65535,
            65535,
            65535,
            65535,
            65535,
            4294967295L,
            4294967295L,
            65535,
            65535,
            65535,
            65535,
            4294967295L
        );
    }

    /**
     * Overwrites all 33 fields in one call, copying each argument unchanged with no range check.
     * Arguments are matched only by position and most are int, so two swapped int arguments still
     * compile. The parameter order also differs from the field declaration order: imagecorrection,
     * sharpness, printscaling and borderlessextension come before spotcolor_filter here. Adding a
     * field means updating this signature, this body and the argument list in init() together.
     */
    public void set(final int papersize,
                    final int mediatype,
                    final int borderlessprint,
                    final int colormode,
                    final int duplexprint,
                    final int quality,
                    final int inputbin,
                    final int papergap,
                    final int loadmediatype,
                    final int multitraytype,
                    final int multitraypos,
                    final int quality_detail,
                    final int custom_papertype,
                    final int print_purpose,
                    final int printcolormode_intent,
                    final int paper_orient,
                    final int printarea_left,
                    final int printarea_top,
                    final long printarea_width,
                    final long printarea_height,
                    final int rollfit,
                    final int paper_save,
                    final int grayscale_through_mode,
                    final int rotate,
                    final int fit_page,
                    final int rendering_resolution,
                    final long papersize_custom_width,
                    final long papersize_custom_height,
                    final int imagecorrection,
                    final int sharpness,
                    final int printscaling,
                    final int borderlessextension,
                    final long spotcolor_filter) {
        // Each parameter has the same name as a field and hides it. The this. prefix is what sends
        // the value to the field; without it the parameter would be assigned to itself and the
        // field left unchanged.
        this.papersize = papersize;
        this.mediatype = mediatype;
        this.borderlessprint = borderlessprint;
        this.colormode = colormode;
        this.duplexprint = duplexprint;
        this.quality = quality;
        this.inputbin = inputbin;
        this.papergap = papergap;
        this.loadmediatype = loadmediatype;
        this.multitraytype = multitraytype;
        this.multitraypos = multitraypos;
        this.quality_detail = quality_detail;
        this.custom_papertype = custom_papertype;
        this.print_purpose = print_purpose;
        this.printcolormode_intent = printcolormode_intent;
        this.paper_orient = paper_orient;
        // The print area origin is int while its width and height are long. A long value for left
        // or top needs an explicit cast at the call site before it can be passed.
        this.printarea_left = printarea_left;
        this.printarea_top = printarea_top;
        this.printarea_width = printarea_width;
        this.printarea_height = printarea_height;
        this.rollfit = rollfit;
        this.paper_save = paper_save;
        this.grayscale_through_mode = grayscale_through_mode;
        this.rotate = rotate;
        this.fit_page = fit_page;
        this.rendering_resolution = rendering_resolution;
        this.papersize_custom_width = papersize_custom_width;
        this.papersize_custom_height = papersize_custom_height;
        // spotcolor_filter is assigned here, before the four int settings that come ahead of it in
        // the parameter list. The order does not matter because each assignment writes a different
        // field and none reads another.
        this.spotcolor_filter = spotcolor_filter;
        this.imagecorrection = imagecorrection;
        this.sharpness = sharpness;
        this.printscaling = printscaling;
        this.borderlessextension = borderlessextension;
    }

    /**
     * Like every setter in this class, this stores the value as given, with no range check against
     * 65535 or any other bound.
     */
    public void setBorderlessextension(final int borderlessextension) {
        this.borderlessextension = borderlessextension;
    }

    public void setBorderlessprint(final int borderlessprint) {
        this.borderlessprint = borderlessprint;
    }

    public void setColormode(final int colormode) {
        this.colormode = colormode;
    }

    public void setCustom_papertype(final int custom_papertype) {
        this.custom_papertype = custom_papertype;
    }

    public void setDuplexprint(final int duplexprint) {
        this.duplexprint = duplexprint;
    }

    public void setFit_page(final int fit_page) {
        this.fit_page = fit_page;
    }

    public void setGrayscale_through_mode(final int grayscale_through_mode) {
        this.grayscale_through_mode = grayscale_through_mode;
    }

    /**
     * Takes an int even though getImagecorrection returns long. A value read through the getter
     * must be cast back to int before it is passed here.
     */
    public void setImagecorrection(final int imagecorrection) {
        this.imagecorrection = imagecorrection;
    }

    public void setInputbin(final int inputbin) {
        this.inputbin = inputbin;
    }

    public void setLoadmediatype(final int loadmediatype) {
        this.loadmediatype = loadmediatype;
    }

    public void setMediatype(final int mediatype) {
        this.mediatype = mediatype;
    }

    public void setMultitraypos(final int multitraypos) {
        this.multitraypos = multitraypos;
    }

    public void setMultitraytype(final int multitraytype) {
        this.multitraytype = multitraytype;
    }

    public void setPaper_orient(final int paper_orient) {
        this.paper_orient = paper_orient;
    }

    public void setPaper_save(final int paper_save) {
        this.paper_save = paper_save;
    }

    public void setPapergap(final int papergap) {
        this.papergap = papergap;
    }

    public void setPapersize(final int papersize) {
        this.papersize = papersize;
    }

    /**
     * Takes a long, matching its field, so values above Integer.MAX_VALUE such as 4294967295L can
     * be stored without truncation; setPapersize_custom_width behaves the same way.
     */
    public void setPapersize_custom_height(final long papersize_custom_height) {
        this.papersize_custom_height = papersize_custom_height;
    }

    public void setPapersize_custom_width(final long papersize_custom_width) {
        this.papersize_custom_width = papersize_custom_width;
    }

    public void setPrint_purpose(final int print_purpose) {
        this.print_purpose = print_purpose;
    }

    /**
     * Accepts a long like setPrintarea_width, while setPrintarea_left and setPrintarea_top accept
     * only int.
     */
    public void setPrintarea_height(final long printarea_height) {
        this.printarea_height = printarea_height;
    }

    public void setPrintarea_left(final int printarea_left) {
        this.printarea_left = printarea_left;
    }

    public void setPrintarea_top(final int printarea_top) {
        this.printarea_top = printarea_top;
    }

    public void setPrintarea_width(final long printarea_width) {
        this.printarea_width = printarea_width;
    }

    public void setPrintcolormode_intent(final int printcolormode_intent) {
        this.printcolormode_intent = printcolormode_intent;
    }

    /**
     * Accepts an int, while getPrintscaling returns the stored value widened to long.
     */
    public void setPrintscaling(final int printscaling) {
        this.printscaling = printscaling;
    }

    public void setQuality(final int quality) {
        this.quality = quality;
    }

    public void setQuality_detail(final int quality_detail) {
        this.quality_detail = quality_detail;
    }

    public void setRendering_resolution(final int rendering_resolution) {
        this.rendering_resolution = rendering_resolution;
    }

    public void setRollfit(final int rollfit) {
        this.rollfit = rollfit;
    }

    public void setRotate(final int rotate) {
        this.rotate = rotate;
    }

    /**
     * Accepts an int, while getSharpness returns the stored value widened to long.
     */
    public void setSharpness(final int sharpness) {
        this.sharpness = sharpness;
    }

    /**
     * Stores the full long value. init() writes 4294967295L here, a value that fits only because
     * both this field and this setter use long.
     */
    public void setSpotcolorFilter(final long spotcolor_filter) {
        this.spotcolor_filter = spotcolor_filter;
    }

}
