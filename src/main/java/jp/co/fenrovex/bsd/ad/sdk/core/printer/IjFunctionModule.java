/*
 * Declares the single callback through which a module supplies the setting items available for a
 * printer, given the document type and whether the printer is currently connected.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.printer;

import android.content.Context;

import com.bralevio.printset.core.model.SettingItem;

import java.util.List;

public interface IjFunctionModule {
    /**
     * 获取可用的设置选项列表
     * @param sender 打印机
     * @param context 当前上下文对象
     * @param fileType Type of document or picture to be printed.
     * @param isPrinterConnected Printer is connected or not.
     * @return List<SettingItem>
     */
    List<SettingItem> getSettings(IjPrinter sender, Context context, int fileType, boolean isPrinterConnected);
}
