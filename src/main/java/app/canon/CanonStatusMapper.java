/*
 * Queries a Canon printer over a CHMP socket for a status report, turns that report into a
 * PrinterStateInfo, builds a PrinterInfo with capability boxes for a listener, and polls until the
 * printer is idle. fetchStatus opens a fresh socket on every call and returns null on any failure.
 * getStateInfo, queryInfo and waitForIdle all treat that null as an unreachable printer rather
 * than as an error. queryInfo needs capabilitiesFetcher.init() to succeed before it parses
 * capabilities or exports XML. The fetcher, parser and printerExtension come from the caller,
 * while makeCommand belongs to this class and builds every status request.
 */
package app.canon;

import com.bralevio.printcanon.print.CanonCapabilitiesFetcher;
import com.bralevio.printcanon.print.CanonPrinterDriver;
import com.bralevio.printset.core.setup.net.Timeout;
import com.bralevio.printset.utils.LogUtils;
import com.bralevio.printsupport.api.callback.PrinterInfoListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.DocumentType;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.model.PrinterInfo;
import com.bralevio.printsupport.domain.model.PrinterState;
import com.bralevio.printsupport.domain.model.PrinterStateInfo;
import com.bralevio.printsupport.domain.model.PrinterStateReason;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSMakeCommand;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSStatusResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSGetStatusParam;
import jp.co.fenrovex.bsd.ad.sdk.core.network.ChmpSocket;
import jp.co.fenrovex.bsd.ad.sdk.extension.printer.IjCsPrinterExtension;

/**
 * 打印机状态和能力参数映射器
 *
 * <p>负责：获取打印机实时状态、构造 PrinterInfo 及能力边界参数以及任务完成轮询等</p>
 */
public class CanonStatusMapper {

    public final IjCsPrinterExtension printerExtension;
    public final CanonCapabilitiesFetcher capabilitiesFetcher;
    public final CanonCapabilitiesParser capabilityParser;
    public final CLSSMakeCommand makeCommand = new CLSSMakeCommand();

    public CanonStatusMapper(IjCsPrinterExtension printerExtension,
                             CanonCapabilitiesFetcher capabilitiesFetcher,
                             CanonCapabilitiesParser capabilityParser) {
        this.printerExtension = printerExtension;
        this.capabilitiesFetcher = capabilitiesFetcher;
        this.capabilityParser = capabilityParser;
    }

    /**
     * 独立获取打印机实时状态报文
     */
    public CLSSStatusResponsePrint fetchStatus() {
        ChmpSocket chmpSocket = null;
        try {
            // Each call opens and closes its own socket, so calls share no connection state and
            // the finally block always closes whatever was opened.
            chmpSocket = new ChmpSocket(0);
            chmpSocket.setTimeoutForNoContent(new Timeout(2000));
            
            // Only a return of 0 moves on to the request; any other value falls through to the
            // null return.
            if (chmpSocket.open(printerExtension.getIpAddress()) == 0) {
                CLSSGetStatusParam statusParam = new CLSSGetStatusParam();
                statusParam.setServiceType(0);
                // The job ID is zero-padded to eight digits, so 2 becomes "00000002".
                statusParam.setJobID(String.format(Locale.ENGLISH, "%1$08d", 2));

                String requestMsg = makeCommand.getGetStatus(statusParam);
                if (requestMsg != null) {
                    byte[] requestBytes = requestMsg.getBytes(StandardCharsets.UTF_8);
                    // A short write counts as failure, and the reply is read only when every
                    // request byte was written.
                    if (chmpSocket.write(requestBytes, 0, requestBytes.length) == requestBytes.length) {
                        byte[] respBytes = chmpSocket.read();
                        // A null or empty reply falls through to return null, the same result as
                        // any Throwable caught below, so callers never see an exception from here.
                        if (respBytes != null && respBytes.length > 0) {
                            String resultMsg = new String(respBytes, StandardCharsets.UTF_8);
                            CLSSStatusResponsePrint print = new CLSSStatusResponsePrint(resultMsg, 1);
                            LogUtils.showLog("CanonStatusMapper: 独立获取到状态: " + print.getStateMsg());
                            return print;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            LogUtils.showLog("CanonStatusMapper.getStatus 异常: " + t.getMessage());
        } finally {
            if (chmpSocket != null) {
                try {
                    chmpSocket.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return null;
    }

    /**
     * 获取打印机实时状态（PrinterStateInfo 形式）
     */
    public PrinterStateInfo getStateInfo() {
        CLSSStatusResponsePrint status = fetchStatus();
        // A failed fetch becomes an UNKNOWN state with reason NONE instead of an exception, so
        // queryInfo can still build a PrinterInfo when the printer does not answer.
        if (status == null) {
            return new PrinterStateInfo(PrinterState.UNKNOWN, PrinterStateReason.NONE, "连接中断");
        }
        return status.getState();
    }

    /**
     * 构造 PrinterInfo 并告知调用者 queryInfo 的完成状态（含报错反馈）
     */
    public void queryInfo(CanonPrinterDriver driver,
                          PrinterDevice printerDevice,
                          DocumentType docType,
                          PrinterInfoListener callback) {
        try {
            LogUtils.showLog("CanonStatusMapper.queryInfo: 开始初始化打印机能力与配置 (docType="
                    + docType + ")...");
            // Capability parsing and XML export below depend on this init; on failure the listener
            // gets CANON_INIT_ERROR and onPrinterInfo is never called.
            if (!capabilitiesFetcher.init()) {
                LogUtils.showLog("CanonStatusMapper.queryInfo: fetcher.init() 失败");
                callback.onError(new PrintException(ErrorCode.CANON_INIT_ERROR, "Canon fetcher init failed"));
                return;
            }
            LogUtils.showLog("CanonStatusMapper.queryInfo: fetcher.init() 成功，开始解析能力参数...");

            // 获取实时状态
            PrinterStateInfo stateInfo = getStateInfo();

            // 解析能力参数
            List boxes = capabilityParser.buildParamBoxes(docType);
            // A null box list from the parser is logged as size 0 and replaced by an empty list,
            // so PrinterInfo never receives null boxes.
            LogUtils.showLog("CanonStatusMapper.queryInfo: 能力参数解析完成，boxes size = " + (boxes != null ? boxes.size() : 0));

            // 组装 PrinterInfo
            PrinterInfo info = new PrinterInfo(
                    printerDevice.getName(),
                    stateInfo.getPrinterState(),
                    stateInfo.getPrinterStateReason(),
                    stateInfo.getStateMsg(),
                    -1,
                    boxes != null ? boxes : Collections.emptyList(),
                    Collections.emptyList(),
                    driver
            );

            // 导出原始 XML 能力数据到 extras
            capabilitiesFetcher.exportXmlCaps(info.getExtras());

            // 回调
            LogUtils.showLog("CanonStatusMapper.queryInfo: 成功回调 onPrinterInfo: " + printerDevice.getName());
            callback.onPrinterInfo(info);
        } catch (Throwable t) {
            // Failures anywhere above end in onError with CANON_INIT_ERROR, including an exception
            // thrown from the listener's own onPrinterInfo, in which case both callbacks fire.
            LogUtils.showLog("CanonStatusMapper.queryInfo: 发生未捕获异常: " + t.getMessage());
            t.printStackTrace();
            callback.onError(new PrintException(ErrorCode.CANON_INIT_ERROR, "Canon queryInfo failed: " + t.getMessage()));
        }
    }

    /**
     * 轮询等待打印机完成作业，回到 IDLE 静置状态
     */
    public boolean waitForIdle(int maxQueries) {
        // 每秒轮询一次；打印中的轮询不计入 maxQueries
        int i = 0;
        // i counts only polls with no reply and polls that are neither idle nor printing, so the
        // wait has no limit while the printer keeps reporting printing. Example with maxQueries 3:
        // replies null, printing, printing, not printing, null give i = 1, 1, 1, 2, 3, so the loop
        // ends after five polls and returns false.
        while (i < maxQueries) {
            CLSSStatusResponsePrint status = fetchStatus();
            if (status == null) {
                LogUtils.showLog("CanonStatusMapper.waitForCompletion: 打印机暂无响应，重试...");
                i++;
            } else {
                // 检查是否进入 IDLE（稳态）
                if (status.isIdle()) {
                    LogUtils.showLog("CanonStatusMapper.waitForCompletion: 打印机已进入空闲(IDLE)状态");
                    return true;
                }
                // 缺纸、卡纸或盖门打开时退出等待
                if (status.isLackPaper() || status.isMediaJam() || status.isDoorOpen()) {
                    LogUtils.showLog("CanonStatusMapper.waitForCompletion: 打印机检测到异常: " + status.getStateMsg());
                    return false;
                }
                if (!status.isPrinting()) {
                    i++;
                }
            }
            try {
                // The sleep follows every poll that does not return; an interrupt restores the
                // thread's interrupt flag and ends the wait with false.
                Thread.sleep(1000);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // 超过查询次数
        return false;
    }
}
