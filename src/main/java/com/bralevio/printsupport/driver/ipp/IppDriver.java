/*
 * Implements the IPP/IPPS printer driver contract by passing each query and print request to
 * helper objects that share one HTTP(S) transport and the application context. Queries go straight
 * to the query helper. A print submitted through submit runs doPrint on an IO thread, which does
 * several things in order: it checks the device and whether the job was cancelled; it picks a URI;
 * it works out the supported formats and PCLm strip height from the driver's cache or from a live
 * query; and for jobs whose settings came from another driver, it re-adapts those settings first.
 * It then hands the job to either manual duplex or a single-job print. Every outcome reaches the
 * listener on the main thread, either as CANCELLED or as an error.
 */
package com.bralevio.printsupport.driver.ipp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hp.jipp.encoding.Attribute;
import com.hp.jipp.encoding.IppPacket;
import com.hp.jipp.encoding.Tag;
import com.hp.jipp.model.Types;
import com.hp.jipp.trans.IppClientTransport;
import com.bralevio.printsupport.R;
import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.callback.PrinterInfoListener;
import com.bralevio.printsupport.api.callback.PrinterJobListener;
import com.bralevio.printsupport.api.callback.PrinterStateListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.DocumentType;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintJob;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.domain.model.PrintSettingAdapter;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.model.PrinterInfo;
import com.bralevio.printsupport.domain.spi.PrinterDriver;
import com.bralevio.printsupport.execution.PrintJobHandle;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.utils.Log;

import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * IPP / IPPS 打印驱动（薄委托 Facade）。
 *
 * <p>本类只承载 {@link PrinterDriver} 契约，并将各方法委托给 ipp 子包内的专责组件：
 *
 * <ul>
 *   <li>{@link IppQueryHelper}：{@code queryInfo / queryState / queryJob / cancelQueryInfo}</li>
 *   <li>{@link IppJobExecutor}：单任务打印 {@code doSingleJobPrint}</li>
 *   <li>{@link IppInfoAdapter}：{@code adaptCachedInfo} + printInfo 查询属性与缓存组装</li>
 *   <li>{@link IppDuplexCoordinator}：页码解析、copies 复制、reverseOrder 调整与手动双面打印</li>
 * </ul>
 *
 * <p>{@link #submit} 运行在 {@link PrintDispatcher#executeIO}，回调经 {@code postToMain} 投递到主线程。
 */
public final class IppDriver implements PrinterDriver {
    // 查询/打印作业统一使用的 requestingUser
    public static final String REQUESTING_USER = "printsupport";

    // 默认端口 / mDNS 服务类型
    public static final int PORT_DEFAULT = 631;                       // IPP / IPPS 默认端口
    public static final String SERVICE_IPP = "_ipp._tcp";             // mDNS 明文 IPP 服务类型
    public static final String SERVICE_IPPS = "_ipps._tcp";           // mDNS 加密 IPPS 服务类型
    // IPP 原始响应包（Base64）对应的 extra key
    public static final String EXTRA_IPP_RAW_PACKET = "ipp_raw_packet_base64";

    private final Context context;
    /**
     * A single transport instance, built once per driver, is shared by the query helper, the job
     * executor and the probe queries inside doPrint.
     */
    private final IppClientTransport transport; // IPP over HTTP(S) 传输层
    private final IppQueryHelper queryHelper;          // queryInfo / queryState / queryJob / cancelQueryInfo
    private final IppJobExecutor jobExecutor;          // 单任务打印
    private final IppDuplexCoordinator duplexCoordinator; // 页码解析 / copies 复制 / 手动双面

    /**
     * 建立 IPP 驱动。
     *
     * @param context 上下文（仅取 applicationContext）
     * @param useTls  是否走 IPPS（HTTPS）
     */
    public IppDriver(Context context, boolean useTls) {
        // Defaults are failure retry enabled with a retry count of 5.
        this(context, useTls, true, 5);
    }

    /**
     * 建立 IPP 驱动，允许覆盖失败重试参数。
     *
     * @param context              上下文（仅取 applicationContext）
     * @param useTls               是否走 IPPS（HTTPS）
     * @param failureRetryEnabled  是否开启失败重试（默认 true）
     * @param failureRetryCount    失败重试次数（默认 5）
     */
    public IppDriver(Context context, boolean useTls, boolean failureRetryEnabled, int failureRetryCount) {
        // This is assigned before the helpers are created because they all receive this.context,
        // so each one holds the application context rather than the caller's.
        this.context = context.getApplicationContext();
        this.transport = new HttpIppClientTransport(useTls);
        this.queryHelper = new IppQueryHelper(this.context, this.transport);
        this.duplexCoordinator = new IppDuplexCoordinator(this.context);
        this.jobExecutor = new IppJobExecutor(this.context, this.transport,
                failureRetryEnabled, failureRetryCount);
    }

    @Override
    public @NonNull DriverCode driverCode() {
        return DriverCode.PrintIpp;
    }

    @Override
    public int priority() {
        // Returns a fixed value of 50.
        return 50;
    }

    /**
     * Accepts any device without checking its type or address.
     */
    @Override
    public boolean support(@NonNull PrinterDevice device) {
        // 任意设备均视为可承接
        return true;
    }

    @Override
    public int capabilities() {
        // Returns a bitmask with the lowest six bits set, a value of 63.
        return 0b0011_1111;
    }

    /**
     * 查询设备打印信息，委托 {@link IppQueryHelper#queryInfo}。
     */
    @Override
    public void queryInfo(@NonNull PrinterDevice device, @Nullable DocumentType documentType,
                          @NonNull PrinterInfoListener listener) {
        // Passes this driver along with the request, so the helper can call back into driver
        // methods such as adaptCachedInfo.
        queryHelper.queryInfo(this, device, documentType, listener);
    }

    /**
     * 查询设备即时状态，委托 {@link IppQueryHelper#queryState}。
     */
    @Override
    public void queryState(@NonNull PrinterDevice device, @NonNull PrinterStateListener listener) {
        queryHelper.queryState(device, listener);
    }

    /**
     * 查询设备上的 Job 详情，不指定 jobId。
     */
    @Override
    public void queryJob(@NonNull PrinterDevice device, @NonNull PrinterJobListener listener) {
        // Forwards a null job id to the overload below, which leaves the choice of job to the
        // query helper.
        queryJob(device, null, listener);
    }

    /**
     * 取消进行中的查询，委托 {@link IppQueryHelper#cancelQueryInfo}。
     */
    @Override
    public void cancelQueryInfo(@NonNull PrinterDevice device) {
        queryHelper.cancelQueryInfo(device);
    }

    /**
     * 查询设备上的 Job 详情；{@code requestedJobId} 非空时按该 id 查询，见 {@link IppQueryHelper#queryJob}。
     */
    @Override
    public void queryJob(@NonNull PrinterDevice device, @Nullable Integer requestedJobId,
                         @NonNull PrinterJobListener listener) {
        queryHelper.queryJob(device, requestedJobId, listener);
    }

    /**
     * 内部打印执行（运行于 IO 线程）：入口守卫、URI 解析、跨驱动参数自适应、缺格式兜底查询，
     * 然后走手动双面打印（{@link IppDuplexCoordinator#doManualDuplexPrint}）或单任务打印
     * （{@link IppJobExecutor#doSingleJobPrint}）。
     */
    private void doPrint(Context ctx, PrintJob job, PrintJobListener listener,
                         PrintJobHandle handle) throws PrintException {
        PrinterDevice device = job.getDevice();
        // A job without a target device fails immediately, before any URI is resolved or any
        // network query is made.
        if (device == null) {
            throw new PrintException(ErrorCode.DEVICE_NOT_FIND,
                    "Target device not specified in print job");
        }

        // Checks for cancellation once before the first network query, so a job that is already
        // cancelled never contacts the printer.
        if (handle.isCancelled() || Thread.currentThread().isInterrupted()) {
            throw new PrintException(ErrorCode.PRINT_JOB_CANCELLED,
                    ctx.getString(R.string.printsupport_print_task_cancelled));
        }

        // 取首个可用 URI
        List<URI> uris = IppUriResolver.buildUri(device);
        // Only the first resolved URI is used, both for every probe query below and for the print
        // itself.
        if (uris.isEmpty()) {
            throw new PrintException(ErrorCode.DEVICE_NOT_FIND,
                    "Target device has no available IPP URI");
        }
        URI uri = uris.get(0);

        PrintSetting setting = job.getSetting();
        List<String> formats = null;        // 设备支持的文档格式
        // Stays 16 only when neither the cached snapshot nor any probe response supplies a value.
        int stripHeight = 16;               // PCLm 分条高度
        boolean crossDriver = PrintSettingAdapter.isCrossDriver(setting, DriverCode.PrintIpp);
        // 优先从本驱动缓存中取能力快照
        PrinterInfo cached = device.getDriverInfoCache(DriverCode.PrintIpp);
        // A cached IPP packet from an earlier queryInfo lets the format list and strip height be
        // read without another request.
        IppPacket snapshot = IppInfoAdapter.extractPacketFromCache(cached);
        if (snapshot != null) {
            formats = snapshot.getStrings(Tag.printerAttributes, Types.documentFormatSupported);
            stripHeight = IppJobExecutor.resolvePclmStripHeight(snapshot);
        }
        // Cross-driver settings are re-adapted to this driver's parameters. A cached adaptation is
        // used when it produces a non-empty parameter list; otherwise a full print-info query runs
        // against the device.
        if (crossDriver) {
            // 跨驱动：参数需按本驱动能力重新自适应；缓存命中且参数非空则复用，否则向设备查询并回写缓存
            PrinterInfo adapted = cached != null ? adaptCachedInfo(device, cached,
                        job.getDocumentType()) : null;
            if (adapted != null && !adapted.getParamList().isEmpty()) {
                Log.log("IppDriver: 跨驱动参数自适应命中本地缓存，复用自适应参数盒");
                setting = PrintSettingAdapter.adapt(setting, adapted.getParamList(),
                    DriverCode.PrintIpp);
                // The adapted setting is written back to the job, and the local variable drives
                // the copies and duplex decisions below.
                job.setSettings(setting);
            } else {
                Log.log("IppDriver: 跨驱动且本地无缓存，向空闲设备索取能力配置");
                Attribute<String> probeAttr = IppInfoAdapter.buildPrintInfoAttribute();
                // Passes the chosen URI as a one-element list, so the probe targets the same
                // endpoint the job will print to.
                IppPacket probePkt = IppUriResolver.queryInfoInternal(device,
                        Collections.singletonList(uri), 0,
                        probeAttr, null, transport).getPrinterAttrs();
                setting = PrintSettingAdapter.adapt(setting,
                        IppAttrsUtils.parsePrintParam(ctx, probePkt, job.getDocumentType()),
                        DriverCode.PrintIpp);
                job.setSettings(setting);
                // Replaces any formats and strip height read from the old snapshot with values
                // from this fresh response.
                formats = probePkt.getStrings(Tag.printerAttributes, Types.documentFormatSupported);
                stripHeight = IppJobExecutor.resolvePclmStripHeight(probePkt);
                // Stores the freshly built info in the device's cache under this driver, so a
                // later job on the same device can reuse it.
                device.putDriverInfoCache(DriverCode.PrintIpp, IppInfoAdapter.buildPrinterInfo(ctx, this,
                        device, probePkt, job.getDocumentType()));
            }
        }
        // 仍未拿到支持格式时，向设备查询格式与 PCLm 分条高度
        if (formats == null || formats.isEmpty()) {
            Attribute<String> formatProbeAttr = Types.requestedAttributes.of(
                    Types.documentFormatSupported.getName(),
                    Types.pclmStripHeightPreferred.getName(),
                    Types.pclmStripHeightSupported.getName());
            IppPacket formatProbePkt = IppUriResolver.queryInfoInternal(device, Collections.singletonList(uri),
                    0, formatProbeAttr, null, transport).getPrinterAttrs();
            formats = formatProbePkt.getStrings(Tag.printerAttributes, Types.documentFormatSupported);
            stripHeight = IppJobExecutor.resolvePclmStripHeight(formatProbePkt);
        }
        Log.log("documentFormatSupported --> " + formats);

        String doc = job.getDocumentUri();
        String name = job.getFileName();

        // A null setting or a copy count of zero or less becomes 1; for example, a copy count of 0
        // yields 1.
        int copies = setting != null && setting.getCopies() > 0 ? setting.getCopies() : 1;
        boolean autoManualDuplex = setting != null && setting.isAutoManualDuplex();
        // Automatic duplex is turned off whenever manual duplex is requested, so the two modes are
        // never both active.
        boolean autoDuplex = setting != null && setting.isDuplex() && !autoManualDuplex;

        List<Integer> allPages = duplexCoordinator.resolveAllPages(ctx, doc, name, job.getDocumentPassword(), setting);
        boolean reverse = setting != null && setting.isReverseOrder();

        // 手动双面仅在多于一页时生效
        if (autoManualDuplex && allPages.size() > 1) {
            // Copies are handed over separately here, and the coordinator receives the executor so
            // it can run the passes for each side.
            duplexCoordinator.doManualDuplexPrint(device, uri, doc, name,
                    job.getDocumentPassword(), setting,
                    allPages, copies,
                    formats, stripHeight, jobExecutor, listener, handle);
            return;
        }

        // 单任务：按 copies / 双面 / 逆序展开页码，copies 已体现在页码列表中
        List<Integer> pages = duplexCoordinator.resolveReplicatedPages(allPages, copies, autoDuplex, reverse);
        // Because the copies are already in the page list, the copy count is reset to 1 and
        // totalPage is set to the list size, so a six-entry list gives totalPage 6 and copies 1.
        PrintSetting pagedSetting = setting != null
                ? setting.toBuilder().setPages(pages).setTotalPage(pages.size()).setCopies(1).build()
                : null;

        PrintJobMonitor monitor = jobExecutor.doSingleJobPrint(device, uri, doc, name,
                job.getDocumentPassword(), pagedSetting, formats, stripHeight, listener, handle);
        // A null monitor is not attached, so the handle has nothing to track for this job.
        if (monitor != null) {
            handle.attachMonitor(monitor);
        }
    }

    /**
     * 在 IO 线程执行 {@link #doPrint}，并按结果投递回调：
     * <ul>
     *   <li>被取消（handle 已取消、错误码为取消或被中断）→ {@code onJobFinished(CANCELLED, ...)}</li>
     *   <li>其余异常 → {@code onError}（以 PrintException 投递）</li>
     * </ul>
     */
    @Override
    @NonNull
    public PrintJobHandle submit(
            @NonNull Context ctx,
            @NonNull PrintJob job,
            @NonNull PrintJobListener listener) {
        // The handle is returned before the background work runs, so the caller can cancel while
        // the job is still in progress.
        PrintJobHandle handle = new PrintJobHandle();
        PrintDispatcher.getInstance().executeIO(() -> {
            // 取消动作为中断任务线程，阻塞点因此抛出异常，由下面的 catch 归到 CANCELLED。
            handle.attachCancelAction(Thread.currentThread()::interrupt);
            try {
                doPrint(ctx, job, listener, handle);
            } catch (PrintException e) {
                // Either the handle's cancelled flag or the cancellation error code from the check
                // at the top of doPrint counts as a cancellation.
                if (handle.isCancelled()
                        || e.getErrorCode() == ErrorCode.PRINT_JOB_CANCELLED) {
                    Log.log("IppDriver: job cancelled by user, finishing with CANCELLED");
                    PrintDispatcher.getInstance().postToMain(() -> listener.onJobFinished(JobState.CANCELLED,
                            ctx.getString(R.string.printsupport_print_task_cancelled)));
                } else {
                    PrintDispatcher.getInstance().postToMain(() -> listener.onError(e));
                }
            } catch (Exception e) {
                // A non-PrintException counts as a cancellation when the handle is cancelled or
                // its direct cause is an InterruptedException. Anything else is wrapped as
                // UNKNOWN, with the original exception kept as the cause.
                if (handle.isCancelled()
                        || e.getCause() instanceof InterruptedException) {
                    Log.log("IppDriver: job interrupted by user, finishing with CANCELLED");
                    PrintDispatcher.getInstance().postToMain(() -> listener.onJobFinished(JobState.CANCELLED,
                            ctx.getString(R.string.printsupport_print_task_cancelled)));
                } else {
                    PrintDispatcher.getInstance().postToMain(() -> listener.onError(
                            new PrintException(ErrorCode.UNKNOWN, e.getMessage(), e)));
                }
            }
        });
        return handle;
    }

    /**
     * 委托 {@link IppInfoAdapter#adaptCachedInfo(Context, PrinterDriver, PrinterDevice,
     * PrinterInfo, DocumentType)} 对缓存的打印信息做自适应。
     */
    @Override
    @Nullable
    public PrinterInfo adaptCachedInfo(@NonNull PrinterDevice device,
                                           @NonNull PrinterInfo target,
                                           @NonNull DocumentType docType) {
        // Uses the stored application context rather than a caller-supplied one, passing this
        // driver and the cached info to the adapter.
        return IppInfoAdapter.adaptCachedInfo(context, this, device, target, docType);
    }
}
