package jp.co.fenrovex.bsd.ad.sdk.core.printer;

/**
 * <p>Printer status.</p>
 * 打印机状态
 */
@SuppressWarnings({"WeakerAccess", "RedundantSuppression", "unused"})
public final class PrinterStatus {

    /**
     * <p>create class instance.</p>
     */
    public PrinterStatus() {
    }

    /**
     * 输入构造函数
     * @param value 参数（未使用）
     */
    public PrinterStatus(Object value) {

    }

}
