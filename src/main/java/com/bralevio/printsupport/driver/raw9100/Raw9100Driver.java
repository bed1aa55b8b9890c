/*
 * Sends print jobs to a printer over a plain TCP raw connection, with no job tracking. submit
 * queues doSend on an IO thread, and doSend picks an endpoint, builds a Payload and streams it
 * through a Raw9100Transport. PDL files (.pcl, .ps, .prn, .pjl) are passed through byte for byte.
 * Other documents are accepted only under RASTER_PJL_EXPERIMENTAL: they are converted to PCLm in a
 * temp file and framed by a PJL header and a closing UEL. Formats come from endpoint TXT "pdl"
 * keys or, failing that, an IPP probe cached per device key. The sending thread and cancel share
 * the active transports by job sequence, the last endpoint and a job sequence counter, and cancel
 * closes that job's connection and then may send a PJL reset on a new socket.
 */
package com.bralevio.printsupport.driver.raw9100;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hp.jipp.encoding.IppPacket;
import com.hp.jipp.encoding.Tag;
import com.hp.jipp.model.Types;
import com.bralevio.printsupport.R;
import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.callback.PrinterInfoListener;
import com.bralevio.printsupport.api.callback.PrinterJobListener;
import com.bralevio.printsupport.api.callback.PrinterStateListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.document.PrintDocumentConverter;
import com.bralevio.printsupport.domain.model.Capability;
import com.bralevio.printsupport.domain.model.DocumentType;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.Endpoint;
import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintJob;
import com.bralevio.printsupport.domain.model.PrintParamBox;
import com.bralevio.printsupport.domain.model.PrintParamGroup;
import com.bralevio.printsupport.domain.model.PrintParamItem;
import com.bralevio.printsupport.domain.model.PrintParamItemId;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.model.PrinterInfo;
import com.bralevio.printsupport.domain.model.PrinterState;
import com.bralevio.printsupport.domain.model.PrinterStateReason;
import com.bralevio.printsupport.domain.spi.PrinterDriver;
import com.bralevio.printsupport.driver.ipp.HttpIppClientTransport;
import com.bralevio.printsupport.driver.ipp.IppProbe;
import com.bralevio.printsupport.execution.PrintJobHandle;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.utils.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Raw9100Driver implements PrinterDriver {

    /**
     * PJL 的 Universal Exit Language 序列，用于进入/结束 PJL 会话。
     */
    private static final String UEL = "\u001b%-12345X";
    /**
     * Used as both the connect and the read timeout of the separate reset socket, cast to int
     * milliseconds.
     */
    private static final long RESET_TIMEOUT_MS = 3000;
    /**
     * Connect limit for the job connection, passed to Raw9100Transport.connect.
     */
    private static final long CONNECT_TIMEOUT_MS = 5_000;
    /**
     * Handed to writeAll together with the payload stream; how it is applied lives in
     * Raw9100Transport.
     */
    private static final long WRITE_STALL_TIMEOUT_MS = 30_000;
    private static final String SERVICE_RAW = "_pdl-datastream._tcp";
    /**
     * Matched case-insensitively against TXT record keys in txtPdlFormats.
     */
    private static final String TXT_KEY_PDL = "pdl";
    /**
     * Strip height used when no probe result is cached, or when the probe reports no positive
     * preferred or supported value.
     */
    private static final int DEFAULT_PCLM_STRIP_HEIGHT = 16;
    private final android.content.Context context;
    private final Raw9100PayloadPolicy payloadPolicy;
    private final boolean acceptSelfSignedCerts;

    /**
     * Incremented once per submit. Each job's cancel action captures its own value, so
     * bestEffortReset can tell whether a newer job has started since.
     */
    private final AtomicLong jobSequence = new AtomicLong();
    /**
     * Each job's transport by its sequence, put by doSend before payload preparation and removed in
     * its finally block; cancelTransfer reads it from another thread.
     */
    private final Map<Long, Raw9100Transport> activeTransports = new ConcurrentHashMap<>();
    /**
     * Written by resolveEndpoint and doSend, and read by bestEffortReset to know where to send the
     * reset.
     */
    @Nullable
    private volatile Endpoint lastEndpoint;
    /**
     * Serves both as a detection rule in support and as the fallback when the chosen endpoint has
     * no positive port.
     */
    private static final int DEFAULT_RAW_PORT = 9100;
    // PDL 类输入：文件扩展名与 PDL 家族
    private static final String[] PDL_EXTENSIONS = {".pcl", ".ps", ".prn", ".pjl"};

    /**
     * @param payloadPolicy Raw payload 转换策略；
     * @param acceptSelfSignedCerts 是否接受自签名证书（用于 IPP Probe）。
     */
    public Raw9100Driver(Context context, Raw9100PayloadPolicy payloadPolicy, boolean acceptSelfSignedCerts) {
        // Keeps the application context rather than the one passed in, which may be shorter-lived;
        // queryInfo and error messages read strings from it.
        this.context = context.getApplicationContext();
        // A null policy falls back to PDL_DIRECT, so non-PDL documents are rejected.
        this.payloadPolicy = payloadPolicy != null ? payloadPolicy : Raw9100PayloadPolicy.DIRECT_PDL_ONLY;
        this.acceptSelfSignedCerts = acceptSelfSignedCerts;
    }

    @Override
    @NonNull
    public DriverCode driverCode() {
        return DriverCode.PrintRaw9100;
    }

    @Override
    public int capabilities() {
        return Capability.STATUS_QUERY | Capability.PRINT_SETTINGS | Capability.PRINT_JOB;
    }

    @Override
    public int priority() {
        return 10;
    }

    @Override
    public boolean support(@NonNull PrinterDevice device) {
        // A device qualifies if any endpoint advertises the raw service type or uses port 9100;
        // for example, an endpoint with no service type on port 9100 is enough.
        for (Endpoint endpoint : device.getEndpoints()) {
            if (endpoint.getServiceType() != null && endpoint.getServiceType().contains(SERVICE_RAW)) return true;
            if (endpoint.getPort() == DEFAULT_RAW_PORT) return true;
        }
        return false;
    }

    @Nullable
    @Override
    public PrinterInfo adaptCachedInfo(@NonNull PrinterDevice device, @NonNull PrinterInfo cached, @NonNull DocumentType mimeType) {
        return null;
    }

    @Override
    public void queryInfo(@NonNull PrinterDevice device, @Nullable DocumentType mimeType, @NonNull PrinterInfoListener listener) {
        // Builds a fixed option set that depends on neither the device nor mimeType: mono or
        // color, one-sided only and A4 only. The result is delivered on the main thread.
        PrintDispatcher.getInstance().executeIO(() -> {
            List<PrintParamBox> groups = new ArrayList<>();
            PrintParamBox color = new PrintParamBox(PrintParamGroup.COLOR);
            color.addOption(new PrintParamItem(PrintParamItemId.COLOR_MONO, context.getString(R.string.printsupport_param_mono), "monochrome", true));
            color.addOption(new PrintParamItem(PrintParamItemId.COLOR_COLOR, context.getString(R.string.printsupport_param_color), "color", false));
            groups.add(color);
            PrintParamBox duplex = new PrintParamBox(PrintParamGroup.DUPLEX);
            duplex.addOption(new PrintParamItem(PrintParamItemId.DUPLEX_SIMPLEX, context.getString(R.string.printsupport_param_simplex), "one-sided", true));
            groups.add(duplex);
            PrintParamBox paper = new PrintParamBox(PrintParamGroup.PAPER);
            paper.addOption(new PrintParamItem(PrintParamItemId.PAPER_A4, "A4", "iso_a4_210x297mm", true));
            groups.add(paper);
            PrinterInfo info = new PrinterInfo(device.getName(), PrinterState.IDLE, PrinterStateReason.NONE,
                    "idle", 1, groups, Collections.emptyList(), this);
            Log.log("printer info --> " + info);
            PrintDispatcher.getInstance().postToMain(() -> listener.onPrinterInfo(info));
        });
    }

    @Override
    public void cancelQueryInfo(@NonNull PrinterDevice device) {
    }

    @Override
    public void queryState(@NonNull PrinterDevice device, @NonNull PrinterStateListener listener) {
        // Reported synchronously on the calling thread, unlike queryInfo, which posts to the main
        // thread.
        listener.onError(new PrintException(ErrorCode.DRIVER_NOT_SUPPORTED, context.getString(R.string.printsupport_driver_not_supported)));
    }

    @Override
    public void queryJob(@NonNull PrinterDevice device, @Nullable Integer jobId, @NonNull PrinterJobListener listener) {
        listener.onError(new PrintException(ErrorCode.DRIVER_NOT_SUPPORTED, context.getString(R.string.printsupport_driver_not_supported)));
    }

    @Override
    @NonNull
    public PrintJobHandle submit(@NonNull Context context, @NonNull PrintJob job, @NonNull PrintJobListener listener) {
        PrintJobHandle handle = new PrintJobHandle();
        // A fresh number for this submission; the cancel action closes over it instead of reading
        // jobSequence later.
        long sequence = jobSequence.incrementAndGet();
        handle.attachCancelAction(() -> cancelTransfer(sequence));
        // Returns before any connection is made; all I/O and listener callbacks come from doSend.
        PrintDispatcher.getInstance().executeIO(() -> doSend(context, job, listener, handle, sequence));
        return handle;
    }

    private void cancelTransfer(long sequence) {
        // Only this job's transport; doSend may remove it concurrently.
        Raw9100Transport transport = activeTransports.get(sequence);
        if (transport != null) {
            Log.log("raw9100 cancel: closing active connection");
            transport.cancel(); // 关闭连接以打断 sendThroughTransport 中正在进行的写入
        }
        // 取消后另开连接发送复位序列，让 raw9100 设备清理未完成的 job
        PrintDispatcher.getInstance().executeIO(() -> bestEffortReset(sequence));
    }

    private void doSend(Context context, PrintJob job,
                        PrintJobListener listener, PrintJobHandle handle, long sequence) {
        PrinterDevice device = job.getDevice();
        // A job without a device fails before any transport or temp file exists, so nothing needs
        // cleanup.
        if (device == null) {
            PrintDispatcher.getInstance().postToMain(() -> listener.onError(new PrintException(ErrorCode.DEVICE_NOT_FIND, "Device is null in print job")));
            return;
        }
        Payload payload = null;
        // Created before the try so the catch can ask whether it was cancelled and the finally can
        // always close it.
        Raw9100Transport transport = new Raw9100Transport(context);
        activeTransports.put(sequence, transport);
        try {
            Endpoint endpoint = resolveEndpoint(device);
            if (endpoint == null) {
                throw new IllegalStateException(context.getString(R.string.printsupport_no_raw_endpoint, device.getName()));
            }
            lastEndpoint = endpoint;
            Log.log("raw9100 submit --> " + endpoint.getHost() + ":" + endpoint.getPort() + ", policy=" + payloadPolicy);
            // Payload preparation may run an IPP probe or convert the document; a cancel meanwhile
            // marks the published transport, so connect or the first write then fails.
            payload = preparePayload(context, job, device);
            transport.connect(endpoint.getHost(), endpoint.getPort(), CONNECT_TIMEOUT_MS);
            // Blocks until the whole payload is written or the transport throws; a cancel closes
            // the connection and shows up here as an exception.
            long sent = sendThroughTransport(transport, payload);
            Log.log("raw9100 sent " + sent + " bytes to " + device.getName());
            // raw9100 无回执：APP 端无法自动确认打印完成，码流发送成功即判定为 COMPLETED。
            handle.attachCancelAction(null);
            // Both callbacks fire together only after sending, so onJobStart gets no job id and
            // COMPLETED means only that every byte was written.
            PrintDispatcher.getInstance().postToMain(() -> {
                listener.onJobStart(null);
                listener.onJobFinished(JobState.COMPLETED, context.getString(R.string.printsupport_raw_sent_no_tracking, sent));
            });
        } catch (Throwable e) {
            Log.log(e);
            // Cancellation is told apart from a real I/O error by the transport's own flag, not by
            // the exception type.
            if (transport.isCanceled()) {
                PrintDispatcher.getInstance().postToMain(() -> listener.onJobFinished(JobState.CANCELLED, context.getString(R.string.printsupport_raw_cancel_no_tracking)));
            } else {
                PrintDispatcher.getInstance().postToMain(() -> listener.onError(
                        new PrintException(ErrorCode.PRINT_IO_ERROR, e.getMessage(), e)));
            }
        } finally {
            activeTransports.remove(sequence);
            transport.close();
            if (payload != null && payload.tempFile != null) {
                // If deletion fails now, the temp file is left for removal at JVM exit; direct
                // payloads have no temp file.
                if (!payload.tempFile.delete()) payload.tempFile.deleteOnExit();
            }
        }
    }

    private long sendThroughTransport(Raw9100Transport transport, Payload payload)
            throws IOException {
        // Try-with-resources closes the stream whether writeAll returns or throws.
        try (InputStream in = payload.open()) {
            return transport.writeAll(in, WRITE_STALL_TIMEOUT_MS);
        }
    }

    /**
     * 取消后的最佳努力复位：发送 UEL + PJL RESET + UEL。fire-and-forget：任何失败只记日志。
     */
    private void bestEffortReset(long expectedSequence) {
        // Example: job 3 is cancelled, but job 4 was submitted before this runs; jobSequence is
        // then 4, so the reset is skipped.
        if (expectedSequence != jobSequence.get()) {
            return; // 已有新 job，本次取消的 reset 已过期，避免干扰新任务
        }
        try {
            // Uses whatever endpoint the latest job resolved; it is null when no job has reached
            // endpoint resolution yet.
            Endpoint endpoint = lastEndpoint;
            if (endpoint == null) {
                return;
            }
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(endpoint.getHost(), endpoint.getPort()), (int) RESET_TIMEOUT_MS);
                socket.setSoTimeout((int) RESET_TIMEOUT_MS);
                OutputStream out = socket.getOutputStream();
                // Frames a single PJL RESET between two UEL sequences; nothing is read back from
                // the device.
                out.write(UEL.getBytes(StandardCharsets.US_ASCII));
                out.write("@PJL RESET\r\n".getBytes(StandardCharsets.US_ASCII));
                out.write(UEL.getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
            Log.log("raw9100 best-effort reset sent");
        } catch (Throwable e) {
            Log.log("raw9100 best-effort reset failed: " + e);
        }
    }

    /**
     * 选择 raw 端点：优先 _pdl-datastream._tcp 服务或 9100 端口，否则取第一个端点；端口缺省为 9100。
     */
    @Nullable
    private Endpoint resolveEndpoint(PrinterDevice device) {
        // Example: endpoints [_ipp._tcp on 631, _pdl-datastream._tcp with port 0] give the second
        // one rebuilt with port 9100. With no raw service and no endpoint on port 9100, the first
        // endpoint is used, keeping its own port if that port is positive.
        Endpoint chosen = null;
        for (Endpoint candidate : device.getEndpoints()) {
            if ((candidate.getServiceType() != null && candidate.getServiceType().contains(SERVICE_RAW))
                    || candidate.getPort() == DEFAULT_RAW_PORT) {
                chosen = candidate;
                break;
            }
        }
        if (chosen == null && !device.getEndpoints().isEmpty()) {
            chosen = device.getEndpoints().get(0);
        }
        // An empty endpoint list or a chosen endpoint without a host yields null, which doSend
        // turns into a no-raw-endpoint error.
        if (chosen == null || chosen.getHost() == null) {
            return null;
        }
        int port = chosen.getPort() > 0 ? chosen.getPort() : DEFAULT_RAW_PORT;
        // The port fallback goes into a new Endpoint, and the device's own endpoint is left as it
        // was.
        Endpoint resolved = new Endpoint(chosen.getServiceType(), chosen.getHost(), port,
                chosen.getTxtRecords(), chosen.getForm());
        lastEndpoint = resolved;
        return resolved;
    }


    private Payload preparePayload(Context context, PrintJob job, PrinterDevice device)
            throws IOException {
        String documentUri = job.getDocumentUri();
        String fileName = job.getFileName();

        // PDL 类输入：direct-first —— 直接 raw 透传字节，不做任何转换
        if (isPdlFile(fileName)) {
            Log.log("raw9100 payload: direct PDL (" + fileName + ")");
            // Only logs; a format mismatch never stops the send.
            warnPdlMismatch(fileName, device);
            // documentUri is later opened with FileInputStream, so it must be a filesystem path.
            return Payload.direct(documentUri);
        }

        // 非 PDL 输入：走 PrintDocumentConverter 转光栅 + PJL wrap（仅 EXPERIMENTAL 策略允许）
        if (payloadPolicy != Raw9100PayloadPolicy.RASTER_PJL_EXPERIMENTAL) {
            throw new IllegalArgumentException(
                    context.getString(R.string.printsupport_raw_requires_pdl, device.getName())
            );
        }

        // Only PCLm is ever selected, so a printer that declares other formats but not PCLm fails
        // here.
        List<String> rasterFormats = resolveRasterFormats(device);
        if (rasterFormats.isEmpty()) {
            throw new IllegalArgumentException(context.getString(R.string.printsupport_raw_no_raster_format, device.getName()));
        }

        PrintSetting setting = job.getSetting();
        // When pages is null or empty, no reordering happens and that value goes to the converter
        // unchanged.
        List<Integer> pages = setting != null ? setting.getPages() : null;
        // 双面（非手动双面）或倒序打印时，在转换前于本地副本中重排页序，不回写 job。
        if (pages != null && !pages.isEmpty() && setting != null) {
            // Manual duplex is excluded, so pages are never padded for it here.
            boolean realDuplex = setting.isDuplex() && !setting.isManualDuplex();
            boolean reverse = setting.isReverseOrder();
            if (realDuplex || reverse) {
                pages = new java.util.ArrayList<>(pages);
                // 页序原本是否为倒序（首项 > 末项）
                boolean originallyDescending = pages.size() >= 2 && pages.get(0) > pages.get(pages.size() - 1);
                // Example: [1,2,3] with duplex only becomes [1,2,3,0]; adding reverse turns that
                // into [0,3,2,1]. [3,2,1] with both flags gets 0 in front, giving [0,3,2,1], and
                // is not reversed. A one-page list counts as not descending, so [5] with duplex
                // becomes [5,0].
                if (realDuplex && pages.size() % 2 != 0) {
                    // 奇数页时补一个空白页（0）；倒序且原本倒序时补在开头，否则补在末尾
                    if (reverse && originallyDescending) {
                        pages.add(0, Integer.valueOf(0));
                    } else {
                        pages.add(Integer.valueOf(0));
                    }
                }
                // 需要倒序而原本不是倒序时，整体反转
                if (reverse && !originallyDescending) {
                    Collections.reverse(pages);
                }
            }
        }
        // Created before conversion and passed to the converter. On success the wrapped payload
        // streams this file, and doSend deletes it after sending.
        File tempFile = File.createTempFile("raw9100-", ".tmp", context.getCacheDir());
        String pdl = PrintDocumentConverter.convert(context, documentUri, fileName, job.getDocumentPassword(),
                rasterFormats, resolveStripHeight(device), // PCLm strip 高度：取探测缓存，缺省 16
                pages, setting != null && !setting.isColor(), setting, tempFile);
        // A null result ends the job here, so the temp file is removed now; doSend never receives
        // it.
        if (pdl == null) {
            if (!tempFile.delete()) tempFile.deleteOnExit();
            throw new IllegalArgumentException(context.getString(R.string.printsupport_raw_raster_format_unsupported));
        }
        Log.log("raw9100 payload: raster (" + pdl + ") wrapped with PJL (experimental)");
        // fileName doubles as the PJL job name.
        return Payload.wrapped(tempFile, fileName);
    }

    private List<String> resolveRasterFormats(PrinterDevice device) {
        // TXT records take precedence; the IPP probe runs only when they declare no PCLm.
        List<String> txt = txtPdlFormats(device);
        Log.log("txtPdlFormats = " + txt);
        List<String> chosen = selectRasterFormats(txt);
        if (!chosen.isEmpty()) {
            Log.log("raw9100 format from TXT pdl --> " + chosen);
            return chosen;
        }
        ProbeOutcome probe = probeFormatsViaIpp(device);
        if (probe != null) {
            chosen = selectRasterFormats(probe.formats);
            if (!chosen.isEmpty()) {
                Log.log("raw9100 format from IPP probe --> " + chosen);
                return chosen;
            }
        }
        return Collections.emptyList();
    }

    private int resolveStripHeight(PrinterDevice device) {
        // Reads the cache only and never probes. When the format came from TXT and no probe ever
        // ran, the result is the default of 16.
        ProbeOutcome probe = formatProbeCache.get(device.getKey());
        if (probe != null) {
            return probe.stripHeight;
        }
        return DEFAULT_PCLM_STRIP_HEIGHT;
    }

    private static int resolvePclmStripHeight(IppPacket packet) {
        // The first positive preferred value wins, then a positive supported value, then 16; for
        // example, preferred values [0, 32] give 32.
        for (Integer preferred : packet.getValues(Tag.printerAttributes, Types.pclmStripHeightPreferred)) {
            if (preferred != null && preferred > 0) return preferred;
        }
        Integer supported = packet.getValue(Tag.printerAttributes, Types.pclmStripHeightSupported);
        if (supported != null && supported > 0) return supported;
        return DEFAULT_PCLM_STRIP_HEIGHT;
    }

    /**
     * Case-insensitive suffix check: "REPORT.PCL" counts as PDL, while "report.pcl.pdf" and null
     * do not.
     */
    public static boolean isPdlFile(@Nullable String fileName) {
        if (fileName == null) return false;
        String lower = fileName.toLowerCase(Locale.ROOT);
        for (String ext : PDL_EXTENSIONS) {
            if (lower.endsWith(ext)) return true;
        }
        return false;
    }

    /**
     * Callers reach this only after isPdlFile, so fileName is non-null; .prn and .pjl both fall
     * through to application/prn.
     */
    private static String pdlExpectedMime(String fileName) {
        String lower = fileName.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".pcl")) return "application/vnd.hp-pcl";
        if (lower.endsWith(".ps")) return "application/postscript";
        return "application/prn";
    }

    /**
     * direct PDL 发送时的软校验：对照 TXT pdl / IPP format 与文件扩展名派生的期望 MIME。
     * 仅日志提示，不阻断发送。
     */
    private void warnPdlMismatch(String fileName, PrinterDevice device) {
        // TXT formats are checked first. The IPP probe, which may do network I/O and fills the
        // cache, is tried only when TXT lists nothing.
        List<String> formats = txtPdlFormats(device);
        String source = "TXT pdl";
        if (formats.isEmpty()) {
            ProbeOutcome probe = probeFormatsViaIpp(device);
            if (probe != null) {
                formats = probe.formats;
                source = "IPP document-format-supported";
            }
        }
        if (formats.isEmpty()) {
            Log.log("raw9100 direct PDL: no declared formats for " + device.getName() + ", send as-is without validation");
            return;
        }
        String expected = pdlExpectedMime(fileName);
        boolean match = false;
        // Exact, case-insensitive comparison, so a declared format with extra parameters does not
        // count as a match.
        for (String format : formats) {
            if (format.equalsIgnoreCase(expected)) {
                match = true;
                break;
            }
        }
        Log.log("raw9100 direct PDL: declared formats (" + source + ") --> " + formats
                + "; " + fileName + " expects " + expected + (match ? " (matched)" : " (NOT matched)"));
    }

    /**
     * Pairs the probed document formats with the PCLm strip height; a null format list becomes an
     * empty list.
     */
    public static final class ProbeOutcome {
        final List<String> formats;
        final int stripHeight;

        public ProbeOutcome(@Nullable List<String> formats, int stripHeight) {
            this.formats = formats != null ? formats : Collections.emptyList();
            this.stripHeight = stripHeight;
        }
    }

    /**
     * Keyed by device key, and only successful probes are stored, so failed lookups are retried on
     * the next call. It is concurrent because probes run on IO threads.
     */
    private final Map<String, ProbeOutcome> formatProbeCache = new ConcurrentHashMap<>();

    /**
     * 通过 IPP Get-Printer-Attributes 探测设备的 document-format-supported 与 PCLm strip 首选高度。
     * 结果按设备 key 缓存；无 IPP 端点或探测失败时返回 null。
     */
    @Nullable
    private ProbeOutcome probeFormatsViaIpp(PrinterDevice device) {
        ProbeOutcome cached = formatProbeCache.get(device.getKey());
        if (cached != null) {
            return cached;
        }
        HttpIppClientTransport transport = new HttpIppClientTransport(acceptSelfSignedCerts);
        Endpoint endpoint = null;
        // Takes the first endpoint whose service type mentions _ipp._tcp or _ipps._tcp; only its
        // host is passed on to IppProbe.
        for (Endpoint candidate : device.getEndpoints()) {
            if (candidate.getServiceType() != null
                    && (candidate.getServiceType().contains("_ipp._tcp") || candidate.getServiceType().contains("_ipps._tcp"))) {
                endpoint = candidate;
                break;
            }
        }
        if (endpoint == null) {
            return null;
        }
        try {
            // Only IOException becomes null; anything else propagates up through preparePayload
            // into doSend's catch.
            IppPacket packet = IppProbe.probeHost(context, transport, endpoint.getHost()).packet;
            List<String> formats = packet.getStrings(Tag.printerAttributes, Types.documentFormatSupported);
            int stripHeight = resolvePclmStripHeight(packet);
            ProbeOutcome outcome = new ProbeOutcome(formats, stripHeight);
            formatProbeCache.put(device.getKey(), outcome);
            return outcome;
        } catch (IOException e) {
            Log.log("raw9100 ipp format probe failed: " + e);
            return null;
        }
    }

    public static List<String> txtPdlFormats(PrinterDevice device) {
        // Gathers values from every endpoint's TXT records in endpoint order and keeps duplicates;
        // endpoints with null records are skipped.
        List<String> formats = new ArrayList<>();
        for (Endpoint endpoint : device.getEndpoints()) {
            if (endpoint.getTxtRecords() == null) {
                continue;
            }
            for (Map.Entry<String, String> entry : endpoint.getTxtRecords().entrySet()) {
                if (TXT_KEY_PDL.equalsIgnoreCase(entry.getKey())) {
                    formats.addAll(parsePdlValue(entry.getValue()));
                }
            }
        }
        return formats;
    }

    public static List<String> parsePdlValue(@Nullable String value) {
        List<String> formats = new ArrayList<>();
        if (value == null || value.trim().isEmpty()) {
            return formats;
        }
        // Example: " application/PCLm , ,application/pdf" gives [application/PCLm,
        // application/pdf]; blank parts are dropped.
        for (String part : value.split(",")) {
            String normalized = part.trim();
            if (!normalized.isEmpty()) {
                formats.add(normalized);
            }
        }
        return formats;
    }

    public static List<String> selectRasterFormats(List<String> formats) {
        // Matches case-insensitively, but a hit always returns the spelling application/PCLm; both
        // possible results are immutable lists.
        for (String format : formats) {
            if ("application/PCLm".equalsIgnoreCase(format)) {
                return Collections.singletonList("application/PCLm");
            }
        }
        return Collections.emptyList();
    }

    /**
     * Source of the bytes to send. tempFile is set only for converted jobs, and it is what doSend
     * deletes afterwards.
     */
    public abstract static class Payload {
        @Nullable
        final File tempFile;

        public Payload(@Nullable File tempFile) {
            this.tempFile = tempFile;
        }

        /**
         * Each call opens fresh streams, and the caller closes the result.
         */
        public abstract InputStream open() throws IOException;

        public static Payload direct(String documentUri) {
            return new Payload(null) {
                @Override
                public InputStream open() throws IOException {
                    return new FileInputStream(documentUri);
                }
            };
        }

        public static byte[] pjlHeader(@Nullable String jobName) {
            StringBuilder header = new StringBuilder();
            header.append(UEL);
            header.append("@PJL\r\n");
            if (jobName != null && !jobName.trim().isEmpty()) {
                header.append("@PJL JOB NAME=\"").append(jobName.trim()).append("\"\r\n");
            }
            header.append("@PJL ENTER LANGUAGE = PCLM").append("\r\n");
            return header.toString().getBytes(StandardCharsets.US_ASCII);
        }

        public static Payload wrapped(File pdlTempFile, @Nullable String jobName) {
            return new Payload(pdlTempFile) {
                @Override
                public InputStream open() throws IOException {
                    // Chains the header, the converted file and a closing UEL, so only the small
                    // header is held in memory.
                    return new SequenceInputStream(new ByteArrayInputStream(pjlHeader(jobName)),
                            new SequenceInputStream(new FileInputStream(pdlTempFile),
                                    new ByteArrayInputStream(UEL.getBytes(StandardCharsets.US_ASCII))));
                }
            };
        }
    }
}
