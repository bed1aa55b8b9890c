/*
 * Runs one print job from start to finish on a worker thread. startPrint resets the flags and
 * submits executePrint, which checks the document type, adapts and validates the settings, renders
 * the pages, initializes capabilities and opens the port-9100 session. It then sends StartJob, the
 * job configuration, the printer configuration, the page data and EndJob in that order, and waits
 * on a CanonPrintMonitor thread for the final state. stopPrint and resumePrint run on other
 * threads and reach the sending thread only through the cancelled and resumed flags, the lock
 * object and currentMonitor. Cancellation is polled between steps, and the finally block releases
 * all resources on every exit path.
 */
package com.bralevio.printcanon.print;

import android.content.Context;

import com.google.gson.Gson;
import com.bralevio.printcanon.R;
import com.bralevio.printcanon.param.CanonParam;
import com.bralevio.printset.utils.LogUtils;
import com.bralevio.printset.utils.Utils;
import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.document.PrintImageOptimizer;
import com.bralevio.printsupport.domain.model.DocumentType;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.InterventionReason;
import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintJob;
import com.bralevio.printsupport.domain.model.PrintParamGroup;
import com.bralevio.printsupport.domain.model.PrintParamItemId;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.domain.model.PrintSettingAdapter;
import com.bralevio.printsupport.execution.PrintJobHandle;

import app.canon.CanonCapabilitiesParser;
import app.canon.CanonStatusMapper;
import app.canon.Port9100Client;
import app.canon.PrintDocumentRenderer;
import app.canon.RenderSession;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSCapabilityResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPrintSettingsInfo;
import jp.co.fenrovex.bsd.ad.sdk.extension.printer.IjCsPrinterExtension;

/**
 * 打印任务编排引擎 (执行器层)
 * <p>负责打印任务的完整生命周期编排，包括手动双面的人工干预流程。</p>
 */
public class CanonPrintExecutor {

    /** 全局打印任务取消标志位 */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    /** 任务运行状态原子布尔值 */
    public final AtomicBoolean running = new AtomicBoolean(false);

    /** 打印引擎相关的核心客户端与处理组件依赖注入 */
    public final IjCsPrinterExtension printerExtension;
    public final CanonCapabilitiesFetcher capabilitiesFetcher;
    public final CanonCapabilitiesParser paramBuilder;
    /**
     * delayer is used only between the front and back passes of manual duplex, through
     * waitForIdle.
     */
    public final CanonStatusMapper delayer;
    /**
     * The same session object serves every run; executePrint always closes its socket in finally,
     * so each run must connect again.
     */
    public final Port9100Client session;
    /**
     * Runs executePrint and also receives the cache-clear task that the finally block schedules.
     */
    public final ExecutorService executor;

    /** 当前任务绑定的打印监控器实例，供取消打印时使用 */
    public volatile CanonPrintMonitor currentMonitor;

    /** 手动双面暂停时的线程锁信号对象 */
    public final Object lock = new Object();
    /** 标记用户是否已确认换纸并继续打印 */
    public final AtomicBoolean resumed = new AtomicBoolean(false);
    /** 查询打印任务是否正在运行 */
    public boolean isRunning() {
        // running is set true by startPrint before the task is queued and set false only in
        // executePrint's finally block, so it stays true while the task waits in the executor
        // queue.
        return running.get();
    }

    /**
     * 通过 Utils.getContext() 获取资源文本 (专用于静态方法)
     */
    public static String getString(int resId) {
        // Relies on Utils.getContext() returning a usable Context; only the manual-duplex prompt
        // text uses the Context passed into executePrint instead.
        return Utils.getContext().getString(resId);
    }

    /**
     * 初始化打印执行器引擎依赖
     * @param printerExtension 设备描述
     * @param capabilitiesFetcher 打印机能力抓取器
     * @param paramBuilder 打印参数构建与校验器
     * @param delayer 出纸等待器
     * @param session 9100 端口传输会话
     * @param executor 多线程调度池
     */
    public CanonPrintExecutor(IjCsPrinterExtension printerExtension, CanonCapabilitiesFetcher capabilitiesFetcher, CanonCapabilitiesParser paramBuilder, CanonStatusMapper delayer, Port9100Client session, ExecutorService executor) {
        // Only stores the references; nothing connects or fetches until executePrint runs.
        this.printerExtension = printerExtension;
        this.capabilitiesFetcher = capabilitiesFetcher;
        this.paramBuilder = paramBuilder;
        this.delayer = delayer;
        this.session = session;
        this.executor = executor;
    }

    /**
     * 检查用户请求的打印任务取消状态，已取消时通知监听器
     * @param listener 打印任务监听事件通道
     * @return 是否已取消
     */
    public final boolean notifyIfCancelled(PrintJobListener listener) {
        // Every caller returns as soon as this yields true; once StartJob has succeeded, callers
        // also send cancelDefaultJob before returning.
        if (cancelled.get()) {
            listener.onJobFinished(JobState.CANCELLED, getString(R.string.printcanon_job_state_cancel));
            return true;
        }
        return false;
    }

    /**
     * 发起并异步执行打印作业任务
     */
    public void startPrint(Context context, PrintJob job, PrintJobListener listener, PrintJobHandle handle) {
        // Both flags are set on the caller's thread before submission, so isRunning is already
        // true and a stopPrint issued right after startPrint is seen at the first checkpoint; a
        // stop issued before startPrint is wiped out by this reset.
        cancelled.set(false);
        running.set(true);
        
        // executePrint is public as well; calling it directly runs the job on the current thread
        // without setting running, although its finally block still clears it.
        executor.execute(() -> executePrint(job, listener, context, handle));
    }

    /**
     * 在当前线程中执行打印作业
     */
    public final void executePrint(PrintJob job, PrintJobListener listener, Context context, PrintJobHandle handle) {
        // Declared outside the try so finally can release it; it stays null if anything fails
        // before the renderer opens.
        RenderSession render = null;
        try {
            LogUtils.showLog("CanonPrintExecutor.startPrint: 开始处理打印任务 -> " + job.getDocumentUri());

            // ================= 拦截点1: 准备打印前 =================
            if (notifyIfCancelled(listener)) return;

            // 判断文档类型
            DocumentType type = DocumentType.fromPath(job.getDocumentUri());
            // isImage chooses which parameter set paramBuilder builds defaults and boxes for, both
            // here and in the cross-driver adaptation.
            boolean isImage = (type == DocumentType.IMAGE);
            // Any type other than IMAGE or DOCUMENT ends the run with PRINT_DOCUMENT_NOT_SUPPORTED
            // before any rendering or network work.
            if (type != DocumentType.IMAGE && type != DocumentType.DOCUMENT) {
                LogUtils.showLog("CanonPrintExecutor.startPrint: 不支持的文档类型");
                listener.onError(new PrintException(ErrorCode.PRINT_DOCUMENT_NOT_SUPPORTED, getString(R.string.printcanon_error_unsupported_document_type)));
                return;
            }

            // 配置来自其他驱动时，按自身能力适配参数
            PrintSetting printSettings = job.getSetting();
            // Settings that carry another driver's code are remapped onto this driver's parameter
            // boxes and written back to the job, so later reads of job.getSetting see the adapted
            // values.
            if (PrintSettingAdapter.isCrossDriver(printSettings, DriverCode.PrintCanon)) {
                LogUtils.showLog("CanonPrintExecutor: 检测到配置驱动 (" + (printSettings.getDriverCode() != null ? printSettings.getDriverCode().getId() : "null") + ") 与当前执行驱动 (PrintCanon) 不一致，使用自身能力自适应更新参数");
                printSettings = PrintSettingAdapter.adapt(printSettings, paramBuilder.getParamBoxes(isImage), DriverCode.PrintCanon);
                job.setSettings(printSettings);
            }


            // info starts from defaults and is then overlaid with the user settings; this one
            // object is later sent by both sendJobConfiguration and sendPrintSettings and is read
            // for the duplex mode.
            CLSSPrintSettingsInfo info = paramBuilder.createDefaultSettingsInfo(isImage);
            paramBuilder.adaptPrintSettings(info, printSettings, isImage);

            // ================= 动态校验门阻断 =================
            try {
                // A validation failure is reported through onError and stops the run before
                // rendering or connecting.
                paramBuilder.validateDuplexSettings(info);
            } catch (PrintException e) {
                LogUtils.showLog("CanonPrintExecutor.startPrint: 参数动态校验不通过，阻断提交: " + e.getMessage());
                listener.onError(e);
                return;
            }

            // A null setting or a non-positive count falls back to one copy: copies 0 gives 1, and
            // copies 3 gives 3.
            int copies = (printSettings == null || printSettings.getCopies() <= 0) ? 1 : printSettings.getCopies();
            // True only with non-null settings that have isAutoManualDuplex set; the renderer then
            // gets the flag, and manual sending is used only when more than one page results.
            boolean manualStitch = printSettings != null && printSettings.isAutoManualDuplex();

            // Counts as duplex when duplexprint equals either edge id from CanonParam or the
            // literal 2; the result goes to the renderer and, later, to the monitor.
            boolean isDuplex = info.duplexprint == CanonParam.DUPLEX_LONG_EDGE.getClssId()
                    || info.duplexprint == CanonParam.DUPLEX_SHORT_EDGE.getClssId()
                    || info.duplexprint == 2;
            // 检查是否使用逆序打印
            boolean reverseOrder = printSettings != null
                    && printSettings.getSelectedItem(PrintParamGroup.ORDER) != null
                    && printSettings.getSelectedItem(PrintParamGroup.ORDER).getParamId() == PrintParamItemId.ORDER_REVERSE;

            // ================= 核心渲染引擎调度 =================
            try {
                // 传递双面、手动双面与逆序标记
                render = PrintDocumentRenderer.open(context, job.getDocumentUri(), job.getDocumentPassword(), printSettings, isDuplex, manualStitch, reverseOrder);
            } catch (PrintException e) {
                // When open throws, render stays null, so the finally block skips release.
                LogUtils.showLog("CanonPrintExecutor: 创建 PageProvider 失败: " + e.getMessage());
                listener.onError(e);
                return;
            }

            // 取消时同时取消渲染
            if (handle != null) {
                // Lets the handle's cancel action stop rendering; stopPrint itself never touches
                // the renderer.
                handle.attachCancelAction(render::cancel);
            }

            // ========== 检查可打印页数 ==========
            int pageCount = render.getPageCount();
            // A document that renders to zero pages is reported as a parse failure rather than
            // printed as an empty job.
            if (pageCount <= 0) {
                LogUtils.showLog("CanonPrintExecutor.startPrint: 没有可打印的页面内容");
                listener.onError(new PrintException(ErrorCode.PRINT_DOCUMENT_NOT_SUPPORTED, getString(R.string.printcanon_error_document_parse_failed)));
                return;
            }
            // A single-page result with manual duplex set is sent through the regular path,
            // because it has no back side and needs no intervention.
            boolean needManualDuplex = manualStitch && pageCount > 1;

            // ================= 拦截点2: 能力初始化前 =================
            if (notifyIfCancelled(listener)) return;

            // Must succeed before getCapPrint is read below; a false result maps to
            // CANON_INIT_ERROR.
            boolean initialized = capabilitiesFetcher.init();
            if (!initialized) {
                LogUtils.showLog("CanonPrintExecutor.startPrint: fetcher.init() 失败");
                listener.onError(new PrintException(ErrorCode.CANON_INIT_ERROR, getString(R.string.printcanon_error_signal_interrupted)));
                return;
            }

            // ================= 拦截点3: 创建连接前 =================
            if (notifyIfCancelled(listener)) return;

            // Failures up to this point return without any cancel command, because no job has been
            // started yet; from StartJob onward, every early exit sends cancelDefaultJob first.
            if (!session.connect(printerExtension.getIpAddress())) {
                listener.onError(new PrintException(ErrorCode.PRINT_IO_ERROR, getString(R.string.printcanon_error_open_port_9100_failed)));
                return;
            }

            // ================= 拦截点4: StartJob 前 =================
            if (notifyIfCancelled(listener)) return;

            // A random UUID labels this job; the same string is passed to startJob and later to
            // the monitor.
            String jobDescription = UUID.randomUUID().toString();
            if (!session.startJob(jobDescription)) {
                LogUtils.showLog("CanonPrintExecutor.startPrint: StartJob 失败");
                listener.onError(new PrintException(ErrorCode.PRINT_IO_ERROR, getString(R.string.printcanon_error_job_start_failed)));
                return;
            }
            LogUtils.showLog("CanonPrintExecutor.startPrint: 1 StartJob 成功 (jobDescription=" + jobDescription + ")");

            // ================= 拦截点5: SetJobConfig 前 =================
            if (notifyIfCancelled(listener)) {
                // StartJob has already succeeded, so the open job on the printer is cancelled
                // before the run returns.
                session.cancelDefaultJob();
                return;
            }

            // The order is fixed: StartJob, SetJobConfiguration, SetConfiguration, then page data.
            // Each of these failures cancels the default job and reports PRINT_IO_ERROR.
            if (!session.sendJobConfiguration(info)) {
                LogUtils.showLog("CanonPrintExecutor.startPrint: SetJobConfiguration 失败");
                session.cancelDefaultJob();
                listener.onError(new PrintException(ErrorCode.PRINT_IO_ERROR, getString(R.string.printcanon_error_job_config_failed)));
                return;
            }
            // info is serialized with Gson only to build this log line.
            LogUtils.showLog("CanonPrintExecutor.startPrint: 2 SetJobConfiguration 成功 --> " + new Gson().toJson(info));

            // ================= 拦截点6: SetConfiguration 前 =================
            if (notifyIfCancelled(listener)) {
                session.cancelDefaultJob();
                return;
            }

            // Sends the same info object again, this time as the printer configuration; a failure
            // is handled exactly like a failed job configuration.
            if (!session.sendPrintSettings(info)) {
                LogUtils.showLog("CanonPrintExecutor.startPrint: SetConfiguration 失败");
                session.cancelDefaultJob();
                listener.onError(new PrintException(ErrorCode.PRINT_IO_ERROR, getString(R.string.printcanon_error_printer_config_failed)));
                return;
            }
            LogUtils.showLog("CanonPrintExecutor.startPrint: 3 SetConfiguration 成功");

            // ================= 拦截点7: SendData 前 =================
            // SendData 内部传入取消标志，无需额外拦截
            
            // 作业 ID 固定为 2
            listener.onJobStart(2);

            // 根据硬件能力 jpegpage 决定 SendData 格式：支持 → format=3，否则 → format=2
            CLSSCapabilityResponsePrint hwPrint = capabilitiesFetcher.getCapPrint();
            // A null capability object counts as no JPEG support, so the format falls back to 2.
            boolean hwSupportsJpeg = hwPrint != null && hwPrint.jpegpage;
            int sendDataFormat = hwSupportsJpeg
                    ? 3
                    : 2;
            LogUtils.showLog("CanonPrintExecutor.startPrint: 硬件能力 jpegpage=" + (hwPrint != null && hwPrint.jpegpage)
                    + ", 动态决策 SendData format=" + sendDataFormat);

            // ========== 统一发送流程 ==========
            // totalPages: 常规模式为 单份页数 * copies
            //             手动双面为 (正面页数 + 反面页数) * copies
            
            List<Integer> pages = render.getPages();
            // pages holds every page id in the regular path and the front pages in manual duplex;
            // pageFiles holds the back pages and is read only in the manual branch.
            List<Integer> pageFiles = render.getPageFiles();
            int totalPages;
            if (needManualDuplex) {
                // For example, 3 fronts and 2 backs with 2 copies give (3 + 2) * 2 = 10; in the
                // regular path, 4 pages with 3 copies give 12.
                totalPages = (pages.size() + pageFiles.size()) * copies;
            } else {
                totalPages = pages.size() * copies;
            }
            
            String ipAddress = printerExtension.getIpAddress();
            // 监控器需要知道本次作业是否为双面 (自动双面或手动双面)
            boolean monitorDuplex = isDuplex || needManualDuplex;
            // The monitor receives the expected page total and the duplex flag; it is published in
            // currentMonitor and attached to the handle before its thread starts, so stopPrint can
            // cancel it right away.
            CanonPrintMonitor monitor = new CanonPrintMonitor(ipAddress, 2, jobDescription, monitorDuplex, totalPages, listener, handle);
            currentMonitor = monitor;
            if (handle != null) handle.attachMonitor(monitor);
            String threadName = "CanonPrintMonitor-" + 2;
            Thread monitorThread = new Thread(monitor, threadName);
            // A daemon thread does not keep the process alive if the job is abandoned.
            monitorThread.setDaemon(true);
            monitorThread.start();
            
            // 已发送页数
            int printedPaperTotal = 0;
            
            // Regular single-sided or automatic duplex output: every page of every copy is
            // streamed back to back with no pause.
            if (!needManualDuplex) {
                // ====== 常规单/双面模式：连续发送所有页面 ======
                LogUtils.showLog("CanonPrintExecutor.startPrint: [常规模式] 份数=" + copies 
                        + ", 单份页数=" + pages.size() + ", 总发送页数=" + totalPages);
                
                // Both loops recheck cancelled before each copy and each page; a cancel-driven
                // break leaves only the inner loop, and the outer condition then stops too.
                for (int c = 0; c < copies && !cancelled.get(); c++) {
                    for (int i = 0; i < pages.size() && !cancelled.get(); i++) {
                        int fileId = pages.get(i);
                        // 非最后一页发送 NextPager
                        if (c != copies - 1 || i != pages.size() - 1) {
                            // NextPager goes before every page except the last page of the last
                            // copy; with 2 copies of 3 pages it is sent before pages 1 to 5, but
                            // not 6.
                            session.sendPageConfiguration();
                            LogUtils.showLog("CanonPrintExecutor.startPrint: 4 NextPager -> 第 " + (printedPaperTotal + 1) 
                                    + "/" + totalPages + " 页 (通知准备下一页)");
                        }
                        String filePath = render.getPagePath(fileId);
                        // The cancelled flag lets sendFile stop mid-stream; false with the flag
                        // set counts as a cancel, while false without it counts as a broken
                        // connection and ends the run with PRINT_IO_ERROR.
                        if (session.sendFile(filePath, sendDataFormat, cancelled)) {
                            // printedPaperTotal counts pages written to the socket and appears
                            // only in log messages; completion is judged from the monitor instead.
                            printedPaperTotal++;
                            LogUtils.showLog("CanonPrintExecutor.startPrint: 5 SendData success (流写入完成): "
                                    + printedPaperTotal + "/" + totalPages + " --> " + filePath);
                        } else if (cancelled.get()) {
                            LogUtils.showLog("CanonPrintExecutor.startPrint: 5 SendData interrupted by cancel");
                            break;
                        } else {
                            LogUtils.showLog("CanonPrintExecutor.startPrint: 5 SendData fail: " + filePath);
                            session.cancelDefaultJob();
                            monitor.cancel();
                            listener.onError(new PrintException(ErrorCode.PRINT_IO_ERROR, getString(R.string.printcanon_error_connection_interrupted)));
                            return;
                        }
                    }
                }
            } else {
                // ====== 手动双面模式：正面 → 干预 → 反面 ======
                LogUtils.showLog("CanonPrintExecutor.startPrint: [手动双面] 份数=" + copies 
                        + ", 单份正面=" + pages.size() + ", 单份反面=" + pageFiles.size() 
                        + ", 总待发页数=" + totalPages);
                
                // Each copy is sent as its fronts, a wait for the printer to go idle, a user
                // intervention, and then its backs, before the next copy starts.
                for (int c = 0; c < copies && !cancelled.get(); c++) {
                    LogUtils.showLog("CanonPrintExecutor.startPrint: [手动双面] 开始处理第 " + (c + 1) + "/" + copies + " 份");
                    
                    // 阶段1: 发送所有正面
                    LogUtils.showLog("CanonPrintExecutor.startPrint: [手动双面] 份 " + (c + 1) + " 发送正面页面，共 " + pages.size() + " 页");
                    for (int i = 0; i < pages.size() && !cancelled.get(); i++) {
                        int fileId = pages.get(i);
                        // 除最后一份且无反面页时的最后一页外，均发送 NextPager
                        if (c != copies - 1 || !pageFiles.isEmpty() || i != pages.size() - 1) {
                            // NextPager is skipped only on the last front of the last copy when
                            // there are no back pages; with 3 fronts, 2 backs and 1 copy it is
                            // sent before all three fronts, because backs still follow.
                            session.sendPageConfiguration();
                            LogUtils.showLog("CanonPrintExecutor.startPrint: [手动双面] 4 NextPager -> 第 " + (printedPaperTotal + 1) + "/" + totalPages + " 页");
                        }
                        
                        String filePath = render.getPagePath(fileId);
                        if (session.sendFile(filePath, sendDataFormat, cancelled)) {
                            printedPaperTotal++;
                            LogUtils.showLog("CanonPrintExecutor.startPrint: [手动双面] 5 SendData 正面 success (流写入完成): "
                                    + printedPaperTotal + "/" + totalPages + " --> " + filePath);
                        } else if (cancelled.get()) {
                            LogUtils.showLog("CanonPrintExecutor.startPrint: [手动双面] 5 SendData interrupted by cancel");
                            break;
                        } else {
                            LogUtils.showLog("CanonPrintExecutor.startPrint: [手动双面] 5 SendData fail: " + filePath);
                            session.cancelDefaultJob();
                            monitor.cancel();
                            listener.onError(new PrintException(ErrorCode.PRINT_IO_ERROR, getString(R.string.printcanon_error_connection_interrupted)));
                            return;
                        }
                    }
                    
                    // Catches both a cancel that broke the front loop and one that arrived after
                    // the last front page was sent.
                    if (notifyIfCancelled(listener)) {
                        session.cancelDefaultJob();
                        return;
                    }

                    // 阶段2: 等待出纸
                    LogUtils.showLog("CanonPrintExecutor.startPrint: [手动双面] 份 " + (c + 1) + " 正面发送完成，等待出纸...");
                    // Pauses with the argument 15 so the printer can finish the front sheets
                    // before the user is asked to reload them.
                    delayer.waitForIdle(15);

                    if (notifyIfCancelled(listener)) {
                        session.cancelDefaultJob();
                        return;
                    }

                    // 阶段3: 有反面页时触发人工干预并发送反面页
                    if (!pageFiles.isEmpty()) {
                        // 生成人工干预文案
                        String baseMsg;
                        // More fronts than backs means an odd page count, for example 5 pages
                        // giving 3 fronts and 2 backs, so the _igore_end variant of the prompt is
                        // used.
                        if (pages.size() > pageFiles.size()) {
                            baseMsg = context.getString(R.string.printcanon_duplex_complete_one_change_two_igore_end);
                        } else {
                            baseMsg = context.getString(R.string.printcanon_duplex_complete_one_change_two);
                        }
                        
                        // The copy prefix is added only for more than one copy, for example "第 2/3
                        // 份: " followed by the base text.
                        String interventionMsg = copies > 1 
                                ? "第 " + (c + 1) + "/" + copies + " 份: " + baseMsg 
                                : baseMsg;
                        LogUtils.showLog("CanonPrintExecutor.startPrint: [手动双面] 触发人工干预换纸提示: " + interventionMsg);
                        // The handle is passed with the prompt; the sending thread then blocks
                        // until resumePrint or stopPrint wakes it.
                        listener.onInterventionRequired(InterventionReason.MANUAL_DUPLEX, interventionMsg, handle);
                        
                        // 挂起当前发送，等待用户放回纸张并继续
                        synchronized (lock) {
                            // Cleared on entry for every copy, so a resume from the previous copy
                            // cannot release this wait.
                            resumed.set(false);
                            // Waits in one-second slices and rechecks both flags each time;
                            // resumePrint and stopPrint call notifyAll on the same lock to end a
                            // slice early.
                            while (!resumed.get() && !cancelled.get()) {
                                try {
                                    lock.wait(1000);
                                } catch (InterruptedException e) {
                                    // An interrupt restores the thread's interrupt flag and leaves
                                    // the wait; unless cancelled is set, the back pages are then
                                    // sent without a resume.
                                    Thread.currentThread().interrupt();
                                    break;
                                }
                            }
                        }

                        // A cancel during the wait ends the run here, before any back page is
                        // sent.
                        if (notifyIfCancelled(listener)) {
                            session.cancelDefaultJob();
                            return;
                        }

                        LogUtils.showLog("CanonPrintExecutor.startPrint: [手动双面] 份 " + (c + 1) 
                                + " 收到继续指令，开始发送反面页面，共 " + pageFiles.size() + " 页");
                        
                        // The back pages follow the same rule: send, count on success, break on
                        // cancel, and return with PRINT_IO_ERROR on any other failure.
                        for (int i = 0; i < pageFiles.size() && !cancelled.get(); i++) {
                            int fileId = pageFiles.get(i);
                            
                            // 除最后一份的最后一页外，反面页之间也发送 NextPager
                            if (c != copies - 1 || i != pageFiles.size() - 1) {
                                // NextPager goes before each back page except the last back of the
                                // last copy, because another copy's fronts follow otherwise.
                                session.sendPageConfiguration();
                                LogUtils.showLog("CanonPrintExecutor.startPrint: [手动双面] 4 NextPager -> 第 " + (printedPaperTotal + 1) + "/" + totalPages + " 页");
                            }
                            
                            String filePath = render.getPagePath(fileId);
                            if (session.sendFile(filePath, sendDataFormat, cancelled)) {
                                printedPaperTotal++;
                                LogUtils.showLog("CanonPrintExecutor.startPrint: [手动双面] 5 SendData 反面 success (流写入完成): "
                                        + printedPaperTotal + "/" + totalPages + " --> " + filePath);
                            } else if (cancelled.get()) {
                                LogUtils.showLog("CanonPrintExecutor.startPrint: [手动双面] 5 SendData interrupted by cancel");
                                break;
                            } else {
                                LogUtils.showLog("CanonPrintExecutor.startPrint: [手动双面] 5 SendData fail: " + filePath);
                                session.cancelDefaultJob();
                                monitor.cancel();
                                listener.onError(new PrintException(ErrorCode.PRINT_IO_ERROR, getString(R.string.printcanon_error_connection_interrupted)));
                                return;
                            }
                        }
                    }
                }
            }

            // 检查取消
            if (cancelled.get()) {
                // Reached when a cancel broke the send loops; the default job and the monitor are
                // both cancelled before CANCELLED is reported, and stopPrint may already have sent
                // cancelJob(2).
                session.cancelDefaultJob();
                monitor.cancel();
                LogUtils.showLog("CanonPrintExecutor.startPrint: 6 CancelJob 发送完成");
                listener.onJobFinished(JobState.CANCELLED, getString(R.string.printcanon_job_state_cancel));
                return; // finally 块会处理 cleanup
            }

            // 正常完成：发送 EndJob
            session.endJob();
            // EndJob is sent only when all pages went out without a cancel.
            LogUtils.showLog("CanonPrintExecutor.startPrint: 6 EndJob 发送完成，通知监控守护线程等待出纸终态");

            // 通知监控器所有页面已发送，并等待出纸终态
            monitor.notifySendDataCompleted();
            // notifySendDataCompleted tells the monitor that no more pages are coming;
            // waitForCompletion is then bounded by the argument 90.
            CanonPrintMonitor.MonitorResult monResult = monitor.waitForCompletion(90);
            LogUtils.showLog("CanonPrintExecutor.startPrint: 监控器出纸终态判定结果: " + monResult);

            // Paper out, jam and open cover become PRINT_DEVICE_HAS_ERROR with their own messages;
            // SUCCESS and CANCELLED become terminal job states.
            switch (monResult) {
                case SUCCESS:
                    listener.onJobFinished(JobState.COMPLETED, getString(R.string.printcanon_job_state_complete));
                    break;
                case CANCELLED:
                    listener.onJobFinished(JobState.CANCELLED, getString(R.string.printcanon_job_state_cancel));
                    break;
                case LACK_PAPER:
                    LogUtils.showLog("CanonPrintExecutor.startPrint: 任务结束检测到打印机缺纸");
                    listener.onError(new PrintException(ErrorCode.PRINT_DEVICE_HAS_ERROR, getString(R.string.printcanon_paper_out)));
                    break;
                case MEDIA_JAM:
                    LogUtils.showLog("CanonPrintExecutor.startPrint: 任务结束检测到打印机卡纸");
                    listener.onError(new PrintException(ErrorCode.PRINT_DEVICE_HAS_ERROR, getString(R.string.printcanon_paper_jam)));
                    break;
                case DOOR_OPEN:
                    LogUtils.showLog("CanonPrintExecutor.startPrint: 任务结束检测到打印机仓门开启");
                    listener.onError(new PrintException(ErrorCode.PRINT_DEVICE_HAS_ERROR, getString(R.string.printcanon_device_cover_open)));
                    break;
                default: {
                    // For any other result, a stored monitor error is reported first; otherwise
                    // counted impressions at or above totalPages still count as completion, for
                    // example 10 of 10, and anything less is reported as an interrupted
                    // connection.
                    PrintException monErr = monitor.getError();
                    if (monErr != null) {
                        listener.onError(monErr);
                    } else if (monitor.getPrintedImpressions() >= totalPages) {
                        listener.onJobFinished(JobState.COMPLETED, getString(R.string.printcanon_job_state_complete));
                    } else {
                        listener.onError(new PrintException(ErrorCode.PRINT_DEVICE_HAS_ERROR, getString(R.string.printcanon_error_connection_interrupted)));
                    }
                    break;
                }
            }

        } catch (PrintException e) {
            // PrintExceptions are forwarded unchanged; any other Throwable is wrapped as
            // PRINT_GENERAL_ERROR with its message.
            LogUtils.showLog("CanonPrintExecutor.startPrint: 发生打印异常: " + e.getMessage());
            listener.onError(e);
        } catch (Throwable t) {
            LogUtils.showLog("CanonPrintExecutor.startPrint: 发生未捕获异常: " + t.getMessage());
            t.printStackTrace();
            listener.onError(new PrintException(ErrorCode.PRINT_GENERAL_ERROR, "Canon print error: " + t.getMessage()));
        } finally {
            // 关闭并销毁内存或本地缓存文件
            if (render != null) {
                // The cleanup below runs on every return path, including the early validation
                // exits, so running is always cleared and the socket is always closed.
                render.release();
            }
            // 清空在线任务监控句柄
            currentMonitor = null;
            // 复位执行器运行状态
            running.set(false);
            // 释放底层 Socket 连接资源
            session.closeSocket();
            // 调度缓存清理
            PrintDocumentRenderer.scheduleCacheClear(executor);
            // Clears the image optimizer cache with the run's Context after every run, successful
            // or not.
            PrintImageOptimizer.clearCache(context);
        }
    }

    /**
     * 触发中止打印指令
     */
    public void stopPrint() {
        LogUtils.showLog("CanonPrintExecutor.stopPrint: 触发取消打印");
        // The flag is set before the notifyAll, so a woken waiter sees the cancel when it rechecks
        // its condition.
        cancelled.set(true);

        // 唤醒可能正在干预等待的发送线程进行分支结束处理
        synchronized (lock) {
            // Wakes the manual-duplex wait at once instead of leaving it to the next one-second
            // timeout.
            lock.notifyAll();
        }

        // 取消当前监控器
        CanonPrintMonitor monitor = currentMonitor;
        // currentMonitor is read once into a local because executePrint's finally block may set it
        // to null at any moment.
        if (monitor != null) {
            monitor.cancel();
        }
        
        // 连接仍在时发送取消作业指令
        if (session.isConnected()) {
            // The cancel command is sent only while the socket is still connected; after the run
            // has closed it, the flag and the monitor cancel are all that apply.
            session.cancelJob(2);
        }
    }

    /**
     * 外部恢复打印通知，唤醒等待发送线程
     */
    public void resumePrint() {
        // Takes effect only while the sending thread is inside the manual-duplex wait loop,
        // because that loop clears resumed each time it starts.
        LogUtils.showLog("CanonPrintExecutor.resumePrint: 收到恢复打印通知，唤醒发送线程");
        synchronized (lock) {
            resumed.set(true);
            lock.notifyAll();
        }
    }
}
