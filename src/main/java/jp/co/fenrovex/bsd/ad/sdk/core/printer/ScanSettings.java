package jp.co.fenrovex.bsd.ad.sdk.core.printer;

import com.bralevio.printset.core.network.SaveFunction;

/**
 * <p>Scan settings.</p>
 */
@SuppressWarnings("unused")
public final class ScanSettings {

    /**
     * Scan type.
     */
    @SaveFunction(key="type")
    public int type = -1;

    /**
     * Color mode.
     */
    @SaveFunction(key="color")
    public int color = -1;

    /**
     * Book mode.
     */
    @SaveFunction(key="book")
    public int book = -1;

    /**
     * Book list type.
     */
    @SaveFunction(key="booklisttype")
    public int bookListType = -1;

    /**
     * Auto document feed mode.
     */
    @SaveFunction(key="adf")
    public int adf = -1;

    /**
     * Duplex(both side) mode.
     */
    @SaveFunction(key="duplex")
    public int duplex = -1;

    /**
     * Image format.
     */
    @SaveFunction(key="format")
    public int format = -1;
}
