/*
 * Runs one document through an IPP print submission: it picks and prepares the document data,
 * creates a job, sends the data and returns a PrintJobMonitor that tracks the job.
 * doSingleJobPrint drives the flow: it picks one of three DocumentOpener variants (original file,
 * converted temp file, or streamed conversion), calls createJob, and on success sends a
 * Send-Document through submitWithRetry. When Create-Job is rejected or returns no job-id, it
 * falls back to submitWithPrintJob, which sends the same opener's data in one Print-Job. Busy
 * responses are retried with linearly growing sleeps on the calling thread, so these methods must
 * run off the main thread; listener callbacks are posted to the main thread through
 * PrintDispatcher.
 */
package com.bralevio.printsupport.driver.ipp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hp.jipp.encoding.IppPacket;
import com.hp.jipp.encoding.Tag;
import com.hp.jipp.model.Operation;
import com.hp.jipp.model.PrinterState;
import com.hp.jipp.model.Status;
import com.hp.jipp.model.Types;
import com.hp.jipp.trans.IppClientTransport;
import com.hp.jipp.trans.IppPacketData;
import com.bralevio.printsupport.R;
import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.document.PrintDocumentConverter;
import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.execution.PrintJobHandle;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.utils.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.List;

/**
 * 单个作业打印流程：协商格式、按需转换、建作业与发送文档数据。
 */
final class IppJobExecutor {

    /**
     * Retries after the first attempt, so each retry loop makes at most 4 requests; the same limit
     * is reported to the listener as maxAttempts.
     */
    private static final int MAX_RETRIES = 3;
    /**
     * Base unit of the linear backoff: the wait before retry n is n times this, giving 3000, 6000
     * and 9000 ms for the three retries.
     */
    private static final long RETRY_BASE_DELAY_MS = 3_000L;

    private final Context context;
    private final IppClientTransport transport;
    /**
     * When false, the streaming opener is never chosen and every document goes through whole-file
     * conversion into a temp file.
     */
    private final boolean streamingChunkedEnabled;
    /**
     * Minimum page count (selected pages, or all pages) a PDF needs before it is streamed; clamped
     * to at least 1 in the constructor.
     */
    private final int streamingChunkedMinPages;

    public IppJobExecutor(@NonNull Context context, @NonNull IppClientTransport transport,
                   boolean streamingChunkedEnabled, int streamingChunkedMinPages) {
        this.context = context;
        this.transport = transport;
        this.streamingChunkedEnabled = streamingChunkedEnabled;
        // Clamping to 1 means a zero or negative setting still requires one page, so a document
        // whose page count could not be read (counted as 0) is never streamed.
        this.streamingChunkedMinPages = Math.max(1, streamingChunkedMinPages);
    }

    /** Create-Job 被拒绝且为以下状态时，降级为 Print-Job。 */
    private static boolean isFallbackToPrintJobStatus(int statusCode) {
        // Status codes for which Create-Job is treated as unusable on this printer, so createJob
        // returns null and the caller submits the document with Print-Job instead.
        return statusCode == Status.serverErrorOperationNotSupported.getCode()
                || statusCode == Status.clientErrorBadRequest.getCode()
                || statusCode == Status.clientErrorAttributesOrValuesNotSupported.getCode()
                || statusCode == Status.serverErrorInternalError.getCode();
    }

    /**
     * 可重试的临时失败：打印机繁忙、service-unavailable、temporary-error。
     */
    private static boolean isRetryableStatus(int statusCode) {
        // Shared by createJob and submitWithRetry to decide whether to sleep and repeat, and by
        // the callers to map a final failure to PRINT_DEVICE_BUSY rather than PRINT_IO_ERROR.
        return statusCode == com.hp.jipp.model.Status.serverErrorBusy.getCode()
                || statusCode == Status.serverErrorServiceUnavailable.getCode()
                || statusCode == Status.serverErrorTemporaryError.getCode();
    }

    /** 打开待发送的文档：已转换则读转换后的文件，否则读原文档路径。 */
    private static InputStream openDocument(String documentPath, File convertedFile, boolean converted) throws IOException {
        // Opens a new stream on every call, so each retry attempt reads the file from the start;
        // the caller owns and must close the returned stream.
        return converted ? new java.io.FileInputStream(convertedFile) : new java.io.FileInputStream(documentPath);
    }

    private static void closeQuietly(InputStream in) {
        // Null-tolerant so finally blocks can call it whether or not the stream was opened.
        if (in == null) return;
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }

    private static void closeQuietly(File file) {
        // Deletes the temp file; if immediate deletion fails, deletion is deferred to JVM exit,
        // and a null file (streaming path, or temp-file creation failed) is skipped.
        if (file == null) return;
        if (!file.delete()) {
            file.deleteOnExit();
        }
    }

    /** 在主线程通知作业开始。 */
    private void postJobStart(PrintJobListener listener, Integer jobId) {
        // A null listener just skips the notification; the job id is passed as given, including 0
        // from the Print-Job path when no id came back.
        if (listener != null) {
            PrintDispatcher.getInstance().postToMain(() -> listener.onJobStart(jobId));
        }
    }

    /** 将重试等待回调转发到主线程，供上层 UI 展示。 */
    private void postRetry(PrintJobListener listener, int attempt, int maxAttempts, String reason) {
        if (listener != null) {
            PrintDispatcher.getInstance().postToMain(() -> listener.onRetry(attempt, maxAttempts, reason));
        }
    }

    /**
     * 解析 PCLm raster 条带高度：优先取打印机推荐值 pclm-strip-height-preferred，
     * 取不到再回退 pclm-strip-height-supported，都没有则用 {@link #DEFAULT_PCLM_STRIP_HEIGHT}。
     */
    public static int resolvePclmStripHeight(com.hp.jipp.encoding.IppPacket attrs) {
        // Zero marks "not found yet"; only positive values are accepted. For example, a preferred
        // list of [0, 32] gives 32, while an empty preferred list with supported 64 gives 64.
        int h = 0;
        java.util.List<Integer> preferred = attrs.getValues(com.hp.jipp.encoding.Tag.printerAttributes, Types.pclmStripHeightPreferred);
        Log.log("pclmStripHeightPreferred --> " + preferred);
        // Takes the first positive entry in printer order; null and non-positive entries are
        // skipped.
        for (Integer v : preferred) {
            if (v != null && v > 0) {
                h = v;
                break;
            }
        }
        if (h == 0) {
            Integer supported = attrs.getValue(com.hp.jipp.encoding.Tag.printerAttributes, Types.pclmStripHeightSupported);
            Log.log("pclmStripHeightSupported --> " + supported);
            if (supported != null && supported > 0) {
                h = supported;
            }
        }
        if (h == 0) {
            // Reached when neither attribute yields a positive value.
            h = DEFAULT_PCLM_STRIP_HEIGHT;
        }
        Log.log("pclm strip height --> " + h);
        return h;
    }

    /**
     * Last-resort strip height returned by resolvePclmStripHeight.
     */
    static final int DEFAULT_PCLM_STRIP_HEIGHT = 16;

    /**
     * 发送 Create-Job（不携带文档数据），对繁忙状态与网络错误按间隔重试。
     * 打印机不支持 Create-Job 时返回 null，由调用方降级为 Print-Job。
     */
    public com.hp.jipp.encoding.IppPacket createJob(URI printerUri,
                                                    String docName,
                                                    @Nullable PrintSetting setting,
                                                    @Nullable PrintJobListener listener) throws PrintException {

        // Create-Job carries no document data; the user name is fixed, and the job attributes come
        // from IppAttrsUtils.buildJobAttributes(setting) when a setting is given.
        IppPacket.Builder createJobRequest = IppPacket.createJob(printerUri)
                .putOperationAttributes(Types.requestingUserName.of("printsupport"));
        // A blank or null name leaves job-name unset; otherwise the trimmed name is sent.
        if (docName != null && !docName.trim().isEmpty()) {
            createJobRequest = createJobRequest.putOperationAttributes(Types.jobName.of(docName.trim()));
        }
        if (setting != null) {
            createJobRequest = createJobRequest.putJobAttributes(IppAttrsUtils.buildJobAttributes(setting));
        }

        // The packet is built once and resent unchanged on every attempt.
        IppPacket createJobRequestPacket = createJobRequest.build();
        // 首次请求外最多重试 MAX_RETRIES 次；仍繁忙则抛 DEVICE_BUSY，不降级为 Print-Job。
        // 只有打印机拒绝 Create-Job 操作本身时才回退 Print-Job。
        for (int attempt = 1; ; attempt++) {
            Log.log("create job --> " + printerUri + " attempt=" + attempt
                    + (setting == null ? "" : (" copies=" + setting.getCopies())));
            com.hp.jipp.encoding.IppPacket createJobResponsePacket;
            try {
                createJobResponsePacket = transport.sendData(printerUri, new IppPacketData(createJobRequestPacket)).getPacket();
            } catch (Exception e) {
                // Transport exceptions are retried on the same schedule as busy statuses; at
                // attempt 4 the exception is wrapped as PRINT_IO_ERROR with the original as cause.
                if (attempt > MAX_RETRIES) {
                    Log.log("create job network error after " + attempt + " attempts: " + e);
                    throw new PrintException(ErrorCode.PRINT_IO_ERROR, "Create job request failed: " + e.getMessage(), e);
                }
                // Linear backoff: attempt 1 waits 3000 ms, attempt 2 waits 6000 ms, attempt 3
                // waits 9000 ms, about 18 s of sleeping at most before the final attempt.
                long delay = RETRY_BASE_DELAY_MS * attempt;
                Log.log("create job error (" + e.getMessage() + "), retry " + attempt + "/" + MAX_RETRIES + " in " + delay + "ms");
                postRetry(listener, attempt, MAX_RETRIES, e.getMessage());
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException ie) {
                    // Restores the interrupt flag so callers up the stack still see the
                    // interruption, then reports it as a cancellation.
                    Thread.currentThread().interrupt();
                    throw new PrintException(ErrorCode.PRINT_JOB_CANCELLED, "Create job cancelled");
                }
                continue;
            }

            int statusCode = createJobResponsePacket.getCode();
            if (IppInfoAdapter.isIppSuccess(statusCode)) {
                Log.log("job created, jobId=" + createJobResponsePacket.getValue(Tag.jobAttributes, Types.jobId));
                // The whole response is returned so the caller can read job-id and job-state from
                // its job attributes.
                return createJobResponsePacket;
            }

            // 不支持 / 请求错误 / 属性不支持 / 内部错误 → 降级为 Print-Job 路径
            if (isFallbackToPrintJobStatus(statusCode)) {
                Log.log("create job rejected (0x" + Integer.toHexString(statusCode) + "), operation not supported, fallback to Print-Job");
                // Null is the caller's signal to use Print-Job; it is distinct from the
                // exceptions, which end the flow.
                return null;
            }
            // BUSY / temporary-error：重试 MAX_RETRIES 次后仍繁忙则失败，不做 Print-Job 降级。
            if (isRetryableStatus(statusCode)) {
                if (attempt > MAX_RETRIES) {
                    Log.log("printer still busy on create job after " + attempt + " attempts, abort without Print-Job fallback");
                    throw new PrintException(ErrorCode.PRINT_DEVICE_BUSY, IppInfoAdapter.describeStatus(context, createJobResponsePacket));
                }
                // Unknown status codes are reported to the listener as hex, for example 0x50a.
                Status statusObj = Status.all.get(statusCode);
                String reason = statusObj == null ? ("0x" + Integer.toHexString(statusCode)) : statusObj.getName();
                long delay = RETRY_BASE_DELAY_MS * attempt;
                Log.log("printer busy on create job (" + reason + "), retry " + attempt + "/" + MAX_RETRIES + " in " + delay + "ms");
                postRetry(listener, attempt, MAX_RETRIES, reason);
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    throw new PrintException(ErrorCode.PRINT_JOB_CANCELLED, "Create job cancelled");
                }
                continue;
            }
            // 其他失败：直接抛出错误。
            Log.log("create job rejected (0x" + Integer.toHexString(statusCode) + ")");
            // Any status that is neither success, fallback nor retryable ends the flow immediately
            // with no retry.
            throw new PrintException(ErrorCode.PRINT_IO_ERROR, IppInfoAdapter.describeStatus(context, createJobResponsePacket));
        }
    }

    /**
     * 打印单个文档的完整流程：
     *   协商格式 / 转换 → Create-Job（不带文档）→ 启动监控 → Send-Document（含文档数据）。
     * Create-Job 不被支持或未返回 job-id 时降级为 Print-Job。
     */
    public PrintJobMonitor doSingleJobPrint(PrinterDevice printer,
                                            URI printerUri,
                                            String documentPath,
                                            String documentTitle,
                                            @Nullable String subType,
                                            @Nullable PrintSetting setting,
                                            List<String> supportedFormats,
                                            int docIndex,
                                            @NonNull PrintJobListener listener,
                                            @NonNull PrintJobHandle handle) throws PrintException {

        // Checked before any conversion work so an already cancelled handle costs nothing and
        // creates no temp file.
        if (handle.isCancelled()) {
            throw new PrintException(ErrorCode.PRINT_JOB_CANCELLED, context.getString(R.string.printsupport_print_task_cancelled));
        }

        File converted = null;
        boolean convertedDocument = false;
        // true = 流式分包传输（边转换边发送），不写临时文件
        boolean streamingChunks = false;
        // 发送阶段文档打开器（直发 / 已转文件 / 流式三选一），统一传给 Send-Document
        DocumentOpener documentOpener = null;
        try {
            // The source type is derived from documentTitle, not documentPath, so the title's form
            // decides whether PDF negotiation and streaming apply.
            boolean sourceIsPdf = "application/pdf".equals(PrintDocumentConverter.sourceType(documentTitle));
            // 仅 PDF 源协商格式；协商出 raster 格式且页数足够多时走流式分包传输，
            // 否则由本端整文件转换。
            String negotiatedFormat = sourceIsPdf ? PrintDocumentConverter.negotiatePdfFormat(supportedFormats) : null;
            // A null negotiated format (non-PDF source) goes into this check as well and only
            // enables streaming when the converter reports it as raster.
            boolean rasterFormat = PrintDocumentConverter.isRasterFormat(negotiatedFormat);
            List<Integer> selectedPages = null;
            if (setting != null) {
                selectedPages = setting.getPages();
            }
            // Grayscale is requested only when a setting exists and says not color; with no
            // setting the output keeps color.
            boolean grayscaleOutput = setting != null && !setting.isColor();
            // Streaming needs all three: the feature flag, a PDF source and a raster target
            // format; everything else goes to whole-file conversion below.
            boolean useStreaming = streamingChunkedEnabled
                    && sourceIsPdf
                    && rasterFormat;
            if (useStreaming) {
                // 页数够多才流式，选页则按选页数算；取页数失败按 0 处理
                int totalPages = 0;
                try {
                    // Selected pages take priority over the document's page count; for example,
                    // with streamingChunkedMinPages 10 and pages [1, 3, 5] the count is 3, so the
                    // document is converted whole instead.
                    totalPages = (selectedPages != null && !selectedPages.isEmpty())
                            ? selectedPages.size()
                            : PrintDocumentConverter.pageCount(context, documentPath, documentTitle, subType);
                } catch (Throwable ignored) {
                }
                if (totalPages >= streamingChunkedMinPages) {
                    // Final copies for lambda capture; the streaming opener reconverts from the
                    // PDF on every open, so each retry in submitWithRetry restarts the conversion.
                    final String fmt = negotiatedFormat;
                    final List<Integer> sPages = selectedPages;
                    final boolean sGray = grayscaleOutput;
                    documentOpener = () -> PrintDocumentConverter.streamConvertPdf(
                            context, documentPath, subType, fmt, docIndex, sPages, sGray, setting, handle);
                    streamingChunks = true;
                    Log.log("negotiated format --> " + fmt
                            + " (流式分包传输启用, totalPages=" + totalPages + ")");
                }
            }

            // Also reached when streaming was allowed but the page count fell below the minimum or
            // could not be read.
            if (!streamingChunks) {
                // 转换失败（含临时文件创建失败）时格式为 null，走"不支持"分支
                String resolvedFormat = null;
                try {
                    // The temp file lives in the app cache and is deleted in the outer finally,
                    // which runs only after every send attempt, including the Print-Job fallback,
                    // has finished using it.
                    converted = File.createTempFile("print-", ".tmp", context.getCacheDir());
                    resolvedFormat = PrintDocumentConverter.convert(context, documentPath, documentTitle, subType, supportedFormats,
                            docIndex, selectedPages, grayscaleOutput, setting, converted);
                } catch (Exception ignored) {
                }
                // Checked before the format result so a cancellation during conversion is reported
                // as cancelled rather than as a format mismatch.
                if (handle.isCancelled()) {
                    throw new PrintException(ErrorCode.PRINT_JOB_CANCELLED, context.getString(R.string.printsupport_print_task_cancelled));
                }
                if (resolvedFormat == null) {
                    throw new PrintException(ErrorCode.PRINT_DOCUMENT_NOT_SUPPORTED,
                            context.getString(R.string.printsupport_printer_document_format_mismatch, supportedFormats));
                }
                final File convertedFile = converted;
                // 转换文件为空表示原文档直发
                convertedDocument = convertedFile.length() > 0;
                Log.log("negotiated format --> " + resolvedFormat + (convertedDocument ? " (已转换)" : " (直发)"));
                final boolean sendConverted = convertedDocument;
                // The converter's result replaces the negotiated format because it describes the
                // bytes actually sent and becomes the document-format attribute.
                negotiatedFormat = resolvedFormat;
                documentOpener = () -> openDocument(documentPath, convertedFile, sendConverted);
            }

            com.hp.jipp.encoding.IppPacket createJobResp = createJob(printerUri, documentTitle, setting, listener);
            if (createJobResp == null) {
                // The fallback reuses the same opener and format, so Print-Job sends exactly the
                // data Send-Document would have sent.
                return submitWithPrintJob(printerUri, negotiatedFormat, documentOpener, setting, listener, handle);
            }
            Integer jobId = createJobResp.getValue(Tag.jobAttributes, Types.jobId);
            if (jobId == null) {
                Log.log("create job returned no job-id, fallback to Print-Job");
                return submitWithPrintJob(printerUri, negotiatedFormat, documentOpener, setting, listener, handle);
            }
            // A cancellation between Create-Job and Send-Document would otherwise leave an empty
            // job on the printer; the Cancel-Job is best effort and its failures are ignored.
            if (handle.isCancelled()) {
                // 建作业后已被取消：补发 Cancel-Job，不启动监控
                try {
                    com.hp.jipp.encoding.IppPacket cancel = IppPacket.cancelJob(printerUri, jobId)
                            .putOperationAttributes(Types.requestingUserName.of("printsupport")).build();
                    Log.log("doSingleJobPrint: already cancelled, immediately sending cancelJob for jobId=" + jobId);
                    transport.sendData(printerUri, new IppPacketData(cancel));
                } catch (Throwable ignored) {
                }
                throw new PrintException(ErrorCode.PRINT_JOB_CANCELLED, context.getString(R.string.printsupport_print_task_cancelled));
            }

            // The initial job-state name (or null if absent) seeds the monitor's starting state.
            com.hp.jipp.model.JobState jobState = createJobResp.getValue(Tag.jobAttributes, Types.jobState);
            PrintJobMonitor monitor = new PrintJobMonitor(context, transport, printerUri, jobId,
                    jobState != null ? jobState.getName() : null, listener);
            // 先挂 handle 再启动监控，传输期间即可响应取消
            monitor.attachHandle(handle);
            monitor.start();
            // If the handle already holds an IppDuplexCoordinator.ManualDuplexCoordinator, that
            // coordinator stays attached and this monitor is not put on the handle.
            if (!(handle.getMonitor() instanceof IppDuplexCoordinator.ManualDuplexCoordinator)) {
                handle.attachMonitor(monitor);
            }
            postJobStart(listener, jobId);

            try {
                // last-document is always true, so each created job receives exactly this one
                // document.
                com.hp.jipp.encoding.IppPacket sendDocumentRequest = IppPacket.sendDocument(printerUri, jobId)
                        .putOperationAttributes(Types.requestingUserName.of("printsupport"),
                                Types.lastDocument.of(true),
                                Types.documentFormat.of(negotiatedFormat))
                        .build();
                // Busy responses are retried inside submitWithRetry; a non-success response
                // returned here is final.
                com.hp.jipp.encoding.IppPacket sendDocumentResp =
                        submitWithRetry(printerUri, sendDocumentRequest, documentOpener, listener);
                // These exceptions are caught by the catch below, which abandons the monitor
                // before rethrowing unless the task was cancelled meanwhile.
                if (!IppInfoAdapter.isIppSuccess(sendDocumentResp.getCode())) {
                    if (isRetryableStatus(sendDocumentResp.getCode())) {
                        throw new PrintException(ErrorCode.PRINT_DEVICE_BUSY, IppInfoAdapter.describeStatus(context, sendDocumentResp));
                    }
                    throw new PrintException(ErrorCode.PRINT_IO_ERROR, IppInfoAdapter.describeStatus(context, sendDocumentResp));
                }
                // The monitor stopped on its own while the data was uploading, so the job has
                // already ended and probing would be pointless.
                if (!monitor.isRunning()) {
                    Log.log("job " + jobId + " finished during transfer, drop send result");
                    return monitor;
                }
                com.hp.jipp.model.JobState sentState = sendDocumentResp.getValue(Tag.jobAttributes, Types.jobState);
                Log.log("send document accepted, jobId=" + jobId + ", jobState=" + sentState);
                // Asks the monitor to check the job right after acceptance rather than waiting for
                // its next poll.
                monitor.probe();
            } catch (Throwable t) {
                // Treated as a real failure only if the task was not cancelled, the monitor is
                // still running and the thread is not interrupted; any other case falls through to
                // the cancel handling below.
                if (!handle.isCancelled() && monitor.isRunning() && !Thread.currentThread().isInterrupted()) {
                    if (t instanceof PrintException) {
                        monitor.abandon();
                        throw (PrintException) t;
                    }
                    // A transport error is not fatal when the printer reports itself stopped or
                    // blocked, since the job may resume; isPrinterPaused makes one extra attribute
                    // request here.
                    if (!isPrinterPaused(printerUri)) {
                        monitor.abandon();
                        throw new PrintException(ErrorCode.PRINT_IO_ERROR, t.getMessage(), t);
                    }
                    // 打印机暂停导致传输中断：交由监控继续跟踪作业
                    Log.log("job " + jobId + " transfer interrupted while printer paused, hand over to monitor: " + t);
                    return monitor;
                }
                // 传输期间被取消：通知打印机取消作业并结束监控
                Log.log("job " + jobId + " canceled during transfer: " + t);
                // Best-effort Cancel-Job so the printer drops the partly sent job; then the
                // monitor's cancelJob ends local tracking whether or not the request succeeded.
                try {
                    com.hp.jipp.encoding.IppPacket cancel = IppPacket.cancelJob(printerUri, jobId)
                            .putOperationAttributes(Types.requestingUserName.of("printsupport")).build();
                    transport.sendData(printerUri, new IppPacketData(cancel));
                    Log.log("job " + jobId + " cancelJob request sent successfully");
                } catch (Throwable cancelError) {
                    Log.log("cancelJob error during transfer abort: " + cancelError);
                }
                monitor.cancelJob();
                return monitor;
            }
            return monitor;
        } finally {
            // Runs on every exit path, including exceptions and the Print-Job fallback returns, so
            // the temp file never outlives this call.
            closeQuietly(converted);
        }
    }

    /** 发送文档打开器：直发 / 已转文件 / 流式转换。 */
    public interface DocumentOpener {
        /**
         * Each call must return a new stream positioned at the start of the data, because
         * submitWithRetry opens once per attempt and closes after each send.
         */
        InputStream open() throws IOException;
    }

    /**
     * 通过 Get-Printer-Attributes 探测打印机是否暂停（printer-state 为 stopped 或存在阻塞错误）。
     * 探测失败一律当非暂停。
     */
    public boolean isPrinterPaused(URI printerUri) {
        // Any exception, including a network failure, counts as not paused, so doSingleJobPrint
        // then reports the transfer error instead of handing the job to the monitor.
        try {
            // Only printer-state and printer-state-reasons are requested, which keeps the probe
            // response small.
            com.hp.jipp.encoding.IppPacket request = IppPacket.getPrinterAttributes(printerUri)
                    .putOperationAttributes(Types.requestingUserName.of("printsupport"),
                            Types.requestedAttributes.of(Types.printerState.getName(),
                                    Types.printerStateReasons.getName()))
                    .build();
            com.hp.jipp.encoding.IppPacket response = transport.sendData(printerUri, new IppPacketData(request)).getPacket();
            if (!IppInfoAdapter.isIppSuccess(response.getCode())) {
                return false;
            }
            PrinterState state = response.getValue(Tag.printerAttributes, Types.printerState);
            // Paused means printer-state is stopped or IppInfoAdapter.blockingError finds a
            // blocking reason in the response.
            return PrinterState.stopped.equals(state) || IppInfoAdapter.blockingError(context, response) != null;
        } catch (Throwable t) {
            Log.log("probe printer state failed: " + t);
            return false;
        }
    }

    /** Create-Job 失败或未返回 job-id 时退化为单一 Print-Job 请求体。 */
    public PrintJobMonitor submitWithPrintJob(URI printerUri,
                                              String documentFormat,
                                              DocumentOpener documentOpener,
                                              @Nullable PrintSetting setting,
                                              PrintJobListener listener,
                                              PrintJobHandle handle) throws PrintException {

        // Print-Job carries the document and the job attributes in one request, combining what
        // Create-Job and Send-Document send separately.
        IppPacket.Builder printJobRequest = IppPacket.printJob(printerUri)
                .putOperationAttributes(Types.requestingUserName.of("printsupport"),
                        Types.lastDocument.of(true),
                        Types.documentFormat.of(documentFormat));
        if (setting != null) {
            printJobRequest = printJobRequest.putJobAttributes(IppAttrsUtils.buildJobAttributes(setting));
        }

        com.hp.jipp.encoding.IppPacket confirmation;
        try {
            // Busy retries happen inside submitWithRetry; only transport failures and interrupted
            // waits reach the catch.
            confirmation = submitWithRetry(printerUri, printJobRequest.build(), documentOpener, listener);
        } catch (Exception e) {
            // 已取消或线程被中断时按取消上报
            if (handle.isCancelled() || Thread.currentThread().isInterrupted()) {
                throw new PrintException(ErrorCode.PRINT_JOB_CANCELLED,
                        context.getString(R.string.printsupport_print_task_cancelled), e);
            }
            throw new PrintException(ErrorCode.PRINT_IO_ERROR, "Print job request failed", e);
        }
        // Same classification as the Send-Document path: a retryable status after exhausted
        // retries is PRINT_DEVICE_BUSY, anything else PRINT_IO_ERROR.
        if (!IppInfoAdapter.isIppSuccess(confirmation.getCode())) {
            if (isRetryableStatus(confirmation.getCode())) {
                throw new PrintException(ErrorCode.PRINT_DEVICE_BUSY, IppInfoAdapter.describeStatus(context, confirmation));
            }
            throw new PrintException(ErrorCode.PRINT_IO_ERROR, IppInfoAdapter.describeStatus(context, confirmation));
        }
        Integer jobId = confirmation.getValue(Tag.jobAttributes, Types.jobId);
        com.hp.jipp.model.JobState jobState = confirmation.getValue(Tag.jobAttributes, Types.jobState);
        Log.log("print job accepted, jobId=" + jobId + ", jobState=" + jobState);
        // 已拿到 job-id 但任务已取消：补发 Cancel-Job，不启动监控
        if (handle.isCancelled()) {
            // Without a job-id there is nothing to cancel on the printer, so only the exception is
            // raised.
            if (jobId != null) {
                try {
                    com.hp.jipp.encoding.IppPacket cancel = IppPacket.cancelJob(printerUri, jobId)
                            .putOperationAttributes(Types.requestingUserName.of("printsupport")).build();
                    Log.log("submitWithPrintJob: already cancelled, immediately sending cancelJob for jobId=" + jobId);
                    transport.sendData(printerUri, new IppPacketData(cancel));
                } catch (Throwable te) {
                    Log.log("submitWithPrintJob: cancelJob error: " + te);
                }
            }
            throw new PrintException(ErrorCode.PRINT_JOB_CANCELLED,
                    context.getString(R.string.printsupport_print_task_cancelled));
        }

        // Callers can receive null here: a successful Print-Job response without job-id yields no
        // monitor.
        PrintJobMonitor monitor = jobId != null
                ? new PrintJobMonitor(context, transport, printerUri, jobId,
                jobState == null ? null : jobState.getName(), listener)
                : null;
        if (monitor != null) {
            // 与 Create-Job 路径一致：先挂 handle 再启动监控
            monitor.attachHandle(handle);
            monitor.start();
            if (!(handle.getMonitor() instanceof IppDuplexCoordinator.ManualDuplexCoordinator)) {
                handle.attachMonitor(monitor);
            }
            postJobStart(listener, jobId);
        } else {
            // 没有 job-id 无法监控，直接按完成上报
            postJobStart(listener, 0);
            if (listener != null) {
                PrintDispatcher.getInstance().postToMain(
                        () -> listener.onJobFinished(JobState.COMPLETED, context.getString(R.string.printsupport_print_completed)));
            }
        }
        return monitor;
    }

    /**
     * 执行一次打印请求（Print-Job 或 Send-Document），对可重试的繁忙状态按间隔重试。
     * 每次重试重新调用 opener 打开一份新输入流，避免对已消费的流重用。
     */
    public com.hp.jipp.encoding.IppPacket submitWithRetry(URI printerUri,
                                                          com.hp.jipp.encoding.IppPacket packet,
                                                          DocumentOpener opener,
                                                          PrintJobListener listener) throws IOException {
        // The operation name is used only for logging; unknown codes are shown as hex.
        Operation operation = Operation.all.get(packet.getCode());
        String operationName = operation == null
                ? ("operation-0x" + Integer.toHexString(packet.getCode()))
                : operation.getName();
        for (int attempt = 1; ; attempt++) {
            // Opened before the try so a failing open propagates directly; once opened, the stream
            // is closed in finally even if sendData throws.
            InputStream documentStream = opener.open();
            com.hp.jipp.encoding.IppPacket response;
            try {
                Log.log(operationName + " --> " + printerUri + " attempt=" + attempt);
                // print-job 与 send-document 都带 document-format，直接携带流与 IPP 包一起发送
                response = transport.sendData(printerUri, new IppPacketData(packet, documentStream)).getPacket();
            } finally {
                closeQuietly(documentStream);
            }
            int statusCode = response.getCode();
            // Returns on success, on any non-retryable status, or on the fourth busy response
            // (attempt 4 > 3), leaving the caller to map a non-success status to an error.
            if (IppInfoAdapter.isIppSuccess(statusCode) || !isRetryableStatus(statusCode) || attempt > MAX_RETRIES) {
                return response;
            }
            Status status = Status.all.get(statusCode);
            String reason = status == null ? ("0x" + Integer.toHexString(statusCode)) : status.getName();
            // Same linear schedule as createJob: waits of 3000, 6000 and 9000 ms before attempts
            // 2, 3 and 4.
            long delay = RETRY_BASE_DELAY_MS * attempt;
            Log.log("printer busy (" + reason + "), retry " + attempt + "/" + MAX_RETRIES + " in " + delay + "ms");
            postRetry(listener, attempt, MAX_RETRIES, reason);
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                // The interrupt flag is restored before the IOException so submitWithPrintJob and
                // doSingleJobPrint can detect the interruption and report it as a cancellation.
                Thread.currentThread().interrupt();
                throw new IOException(context.getString(R.string.printsupport_print_task_cancelled_error), e);
            }
        }
    }

}
