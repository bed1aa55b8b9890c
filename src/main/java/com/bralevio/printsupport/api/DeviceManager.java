/*
 * Keeps track of the one bound printer and answers configuration, state, readiness and
 * reachability queries against it or against any given device. The constructor reloads the bound
 * device from the repository and re-attaches drivers to its cached configuration. Each query first
 * routes the device to candidate drivers and then runs on the IO thread. Identical in-flight
 * queries are merged into one single-flight run. That run tries the drivers in order, with a
 * watchdog timeout per driver and a first-result-wins flag. Results are cached on the device, and
 * listeners are notified on the main thread through PrintDispatcher.
 */
package com.bralevio.printsupport.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.PrinterKitConfig;
import com.bralevio.printsupport.R;
import com.bralevio.printsupport.api.callback.PrinterInfoListener;
import com.bralevio.printsupport.api.callback.PrinterStateListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.DocumentType;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.Endpoint;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.model.PrinterInfo;
import com.bralevio.printsupport.domain.model.PrinterStateInfo;
import com.bralevio.printsupport.domain.model.PrinterStateReason;
import com.bralevio.printsupport.domain.repository.IDeviceRepository;
import com.bralevio.printsupport.domain.spi.PrinterDriver;
import com.bralevio.printsupport.driver.PriorityDriverRouter;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.db.repository.DeviceRepositoryImpl;
import com.bralevio.printsupport.infra.network.NetworkProber;
import com.bralevio.printsupport.infra.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceManager {

    // SingleFlight 去重聚合请求表: key 为 deviceKey + "#" + DocumentType
    private final Map<String, List<PrinterInfoListener>> inflightQueries = new HashMap<>();
    // SingleFlight 去重聚合状态查询请求表: key 为 deviceKey + "#state"
    private final Map<String, List<PrinterStateListener>> inflightStateQueries = new HashMap<>();

    // 设备驱动路由
    private final PriorityDriverRouter router;
    // 本地持久化数据访问仓库
    private final IDeviceRepository repository;
    // 当前绑定设备
    private volatile PrinterDevice boundDevice;
    // 在线探测进行中标记：探测期间的新请求直接返回已记录的在线状态
    private final AtomicBoolean checkingOnline = new AtomicBoolean(false);
    // 应用上下文（ApplicationContext）
    private final Context context;
    // 库配置
    private final PrinterKitConfig config;

    /**
     * Ends with the bound device restored from storage. If that device has no cached driver
     * configuration, a background query is started so the first real query can be answered from
     * cache.
     */
    public DeviceManager(@NonNull Context context, @NonNull PriorityDriverRouter router, @NonNull PrinterKitConfig config) {
        // Keeps the application context rather than the passed one, because the manager holds the
        // context for its whole life and uses it for string resources.
        this.context = context.getApplicationContext();
        this.router = router;
        this.config = config;
        this.repository = new DeviceRepositoryImpl(this.context);
        // Persisted configuration carries driver codes but no driver instances, so the drivers are
        // reattached before any cache lookup needs them.
        this.boundDevice = repository.getBoundDevice();

        if (boundDevice != null) {
            // 为已缓存的配置信息恢复驱动实例
            restoreDriverForCachedInfo(boundDevice);
            Log.log("DeviceManager: 从本地数据库恢复已绑定设备 -> " + boundDevice.getName() + " (" + boundDevice.getKey() + ")");
            // 如果设备缺乏任何配置信息缓存，在后台异步静默预热加载配置信息。
            if (boundDevice.getDriverInfoCaches().isEmpty()) {
                // Prewarming is skipped when any driver cache already exists; a later query that
                // needs a different document type derives it from that cache.
                prewarmPrinterInfo(boundDevice);
            }
        } else {
            Log.log("DeviceManager: 本地数据库无已绑定设备记录");
        }
    }

    /**
     * 当前绑定的打印设备
     */
    @Nullable
    public PrinterDevice getBoundDevice() {
        return boundDevice;
    }

    /**
     * 判断当前是否已绑定打印设备
     */
    public boolean isBindDevice() {
        return boundDevice != null;
    }

    /**
     * Synchronized with unbind, delete and switch so that changes to the bound device never
     * interleave. The device must be online and must have at least one print-capable driver. If
     * either check fails, a PrintException is thrown and the current binding is kept.
     */
    public synchronized void bindDevice(@NonNull PrinterDevice device) throws PrintException {
        // This is a reference comparison, so a different instance describing the same printer
        // still goes through the checks and is saved again.
        if (device == boundDevice) return; // 防重
        if (!device.isOnline()) {
            throw new PrintException(ErrorCode.DEVICE_OFFLINE, "Device is offline, cannot bind");
        }

        // 使用路由评估设备可用的打印驱动
        List<PrinterDriver> matched = router.route(device, PriorityDriverRouter.RouterType.Print);
        if (matched.isEmpty()) {
            throw new PrintException(ErrorCode.PRINT_DEVICE_NOT_SUPPORTED, "No driver matches this device");
        }

        // The in-memory binding is set before the save, so the new device is visible to queries
        // even while the repository write runs.
        boundDevice = device;

        // 将新绑定设备持久化入库
        repository.saveBoundDevice(device);
        Log.log("DeviceManager: 设备绑定成功并已持久化入库 -> " + device.getName() + " (" + device.getKey() + ")");
        // 触发后台异步预热配置信息
        prewarmPrinterInfo(device);
    }

    /**
     * 后台静默预热设备配置信息
     */
    private void prewarmPrinterInfo(@NonNull PrinterDevice device) {
        // Runs on the IO thread and reuses the normal document-type query, so its result lands in
        // the same caches and single-flight table. Failures are only logged.
        PrintDispatcher.getInstance().executeIO(() -> {
            Log.log("DeviceManager: 后台静默预热设备配置信息 -> " + device.getName() + " (" + device.getKey() + ")");
            queryPrinterInfo(device, DocumentType.DOCUMENT, new PrinterInfoListener() {
                @Override
                public void onPrinterInfo(@NonNull PrinterInfo info) {
                    Log.log("DeviceManager: 设备配置静默预热成功 -> " + device.getName() + ", driver=" + (info.getDriverCode() != null ? info.getDriverCode().getId() : "unknown"));
                }

                @Override
                public void onError(@NonNull PrintException e) {
                    Log.log("DeviceManager: 设备配置静默预热失败 (不影响后续按需查询): " + e.getMessage());
                }
            });
        });
    }

    /**
     * Single place that decides readiness for the polling loop; it defers entirely to the info
     * object.
     */
    private static boolean isPrinterReady(@NonNull PrinterInfo info) {
        return info.isReady();
    }

    /**
     * 查询当前绑定设备的打印配置，documentType 为空时按 {@link DocumentType#DOCUMENT} 查询
     */
    public void queryPrinterInfo(@Nullable DocumentType documentType, @NonNull PrinterInfoListener listener) {
        // With no bound device, the error is delivered on the caller's thread, not posted to the
        // main thread as the state query does.
        PrinterDevice device = boundDevice;
        if (device == null) {
            listener.onError(new PrintException(ErrorCode.DEVICE_NOT_BOUND, "No bound printer"));
            return;
        }
        queryPrinterInfo(device, documentType, listener);
    }

    /**
     * 查询当前已绑定打印机设备的实时状态
     *
     * @param callback 异步结果回调
     */
    public void queryPrinterState(@NonNull PrinterStateListener callback) {
        PrinterDevice device = boundDevice;
        if (device == null) {
            // Posted to the main thread so this error arrives on the same thread as every other
            // state result.
            PrintDispatcher.getInstance().postToMain(() ->
                callback.onError(new PrintException(ErrorCode.DEVICE_NOT_BOUND, "No bound printer")));
            return;
        }
        queryPrinterState(device, callback);
    }

    /**
     * 在传入的特定 PrinterDevice 上查询实时设备状态
     *
     * @param device   被查询的目标打印设备
     * @param callback 成功或失败的反馈通道
     */
    public void queryPrinterState(@NonNull PrinterDevice device, @NonNull PrinterStateListener callback) {
        // Drivers are routed with the QueryInfo type for both state and configuration queries. An
        // empty route fails at once, without touching the IO thread.
        List<PrinterDriver> matched = router.route(device, PriorityDriverRouter.RouterType.QueryInfo);
        if (matched.isEmpty()) {
            PrintDispatcher.getInstance().postToMain(() ->
                callback.onError(new PrintException(ErrorCode.PRINT_DEVICE_NOT_SUPPORTED, "No driver supports querying this device")));
            return;
        }
        PrintDispatcher.getInstance().executeIO(() -> queryPrinterStateInternal(device, matched, callback));
    }

    /**
     * 针对给定文档类型查询特定 PrinterDevice 的设备配置
     */
    public void queryPrinterInfo(@NonNull PrinterDevice device, @Nullable DocumentType documentType, @NonNull PrinterInfoListener listener) {
        // A null document type is treated as DOCUMENT, so the cache and single-flight keys always
        // contain a real enum name.
        final DocumentType docType = (documentType != null) ? documentType : DocumentType.DOCUMENT;

        // Routing happens on the caller's thread; only the cache lookup and the driver calls move
        // to the IO thread.
        List<PrinterDriver> matched = router.route(device, PriorityDriverRouter.RouterType.QueryInfo);
        if (matched.isEmpty()) {
            PrintDispatcher.getInstance().postToMain(() ->
                listener.onError(new PrintException(ErrorCode.PRINT_DEVICE_NOT_SUPPORTED, "No driver supports querying this device")));
            return;
        }

        // 驱动查询在 IO 线程执行
        PrintDispatcher.getInstance().executeIO(() -> queryPrinterInfoInternal(device, docType, matched, listener));
    }

    /**
     * 内部逻辑：先查缓存，未命中时按 SingleFlight 合并请求。
     * 同一设备和单据类型已有查询在执行时，不再重复发起，
     * 只将本次传入的 Listener 加入等待列表，结果返回后统一分发。
     */
    private void queryPrinterInfoInternal(@NonNull PrinterDevice device, @NonNull DocumentType docType, @NonNull List<PrinterDriver> matched, @NonNull PrinterInfoListener listener) {
        // The fast path checks only the highest-priority driver's cache. Lower-priority caches are
        // checked one at a time inside the fallback chain.
        PrinterInfo cached = resolveAdaptedInfoFromCache(device, matched.get(0), docType);
        if (cached != null) {
            PrintDispatcher.getInstance().postToMain(() -> listener.onPrinterInfo(cached));
            return;
        }

        // The device key is used when it is non-empty, otherwise the host. Example: key "k1" with
        // DOCUMENT gives "k1#DOCUMENT"; an empty key with host "h" gives "h#DOCUMENT".
        final String queryKey = (!TextUtils.isEmpty(device.getKey()) ? device.getKey() : device.getHost()) + "#" + docType.name();

        // The map is only read or changed while holding its own lock. An entry exists exactly
        // while one chain is running for that key, and the first caller's listener starts the
        // list.
        synchronized (inflightQueries) {
            List<PrinterInfoListener> existingListeners = inflightQueries.get(queryKey);
            if (existingListeners != null) {
                // 合并监听，等待正在执行的查询返回
                Log.log("DeviceManager: 发现正在执行中的设备查询 (SingleFlight)，合并监听等待结果 -> " + queryKey);
                existingListeners.add(listener);
                return;
            }
            // 登记新的查询
            List<PrinterInfoListener> newList = new ArrayList<>();
            newList.add(listener);
            inflightQueries.put(queryKey, newList);
        }

        // 按驱动优先级依次查询，结果分发给所有等待的监听
        queryPrinterInfoWithFallback(device, docType, matched, 0, new PrinterInfoListener() {
            @Override
            public void onPrinterInfo(@NonNull PrinterInfo info) {
                // The whole waiting list is removed in one step under the lock. A caller that
                // arrives after this starts a fresh query instead of joining a finished one.
                List<PrinterInfoListener> listenersCopy;
                synchronized (inflightQueries) {
                    listenersCopy = inflightQueries.remove(queryKey);
                }
                if (listenersCopy != null) {
                    for (PrinterInfoListener l : listenersCopy) {
                        // Each listener is isolated, so one listener that throws cannot stop the
                        // others from getting the result.
                        try {
                            l.onPrinterInfo(info);
                        } catch (Throwable t) {
                            Log.log("DeviceManager: 分发 onPrinterInfo 异常: " + t.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(@NonNull PrintException e) {
                List<PrinterInfoListener> listenersCopy;
                synchronized (inflightQueries) {
                    listenersCopy = inflightQueries.remove(queryKey);
                }
                if (listenersCopy != null) {
                    for (PrinterInfoListener l : listenersCopy) {
                        try {
                            l.onError(e);
                        } catch (Throwable t) {
                            Log.log("DeviceManager: 分发 onError 异常: " + t.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * 配置查询降级链：当前驱动失败、抛出异常或 30 秒超时后，递归尝试下一个候选驱动。
     */
    private void queryPrinterInfoWithFallback(@NonNull PrinterDevice device, @NonNull DocumentType docType, @NonNull List<PrinterDriver> matched, int index, @NonNull PrinterInfoListener rawListener) {
        // Reached only when the list is exhausted from the start, for example index 0 on an empty
        // list; the normal last-driver failures report their own error instead.
        if (index >= matched.size()) {
            PrintDispatcher.getInstance().postToMain(() ->
                rawListener.onError(new PrintException(ErrorCode.QUERY_IO_FAILED, "所有候选驱动查询均失败")));
            return;
        }

        PrinterDriver driver = matched.get(index);
        DriverCode code = driver.driverCode();

        // When the chain falls back to a lower-priority driver, that driver's cache is checked
        // before the device is contacted.
        PrinterInfo cached = resolveAdaptedInfoFromCache(device, driver, docType);
        if (cached != null) {
            PrintDispatcher.getInstance().postToMain(() -> rawListener.onPrinterInfo(cached));
            return;
        }

        Log.log("DeviceManager: 尝试使用驱动查询设备信息 -> " + code.getId() + " (priority=" + driver.priority() + ", docType=" + docType + ")");

        // 成功、失败、超时只处理先到的一个
        final AtomicBoolean completed = new AtomicBoolean(false);

        // 超时看门狗
        ScheduledFuture<?> timeoutFuture = PrintDispatcher.getInstance().scheduleMonitor(
            () -> handleInfoQueryTimeout(completed, code, driver, device, index, matched, docType, rawListener),
            30L,
            TimeUnit.SECONDS
        );

        // The driver may answer, fail, throw at once, or stay silent. All four outcomes lead
        // either to a single result or to the next driver. For example, with drivers [A, B], if A
        // times out after 30 s, B starts, so a caller can wait up to 60 s.
        try {
            driver.queryInfo(device, docType, new PrinterInfoListener() {
                @Override
                public void onPrinterInfo(@NonNull PrinterInfo info) {
                    // Whichever of success, error, synchronous throw or watchdog flips this flag
                    // first wins; a late driver callback after a timeout is dropped.
                    if (completed.compareAndSet(false, true)) {
                        if (timeoutFuture != null) timeoutFuture.cancel(false);

                        // Fills in the driver, driver code and document type only where the driver
                        // left them empty, so cache lookups and printing can rely on them.
                        if (info.getPrinterDriver() == null) info.setPrinterDriver(driver);
                        if (info.getDriverCode() == null) info.setDriverCode(code);
                        if (info.getDocumentType() == null) info.setDocumentType(docType);

                        // 就绪时写入设备缓存；若为当前绑定设备，同步写入并异步持久化
                        if (isPrinterReady(info)) device.putDriverInfoCache(code, info);
                        // The raw result is stored under the driver code, not in the derived
                        // cache. If the bound device is a different instance with the same key, it
                        // is updated too and then saved off the calling thread.
                        if (isPrinterReady(info) && boundDevice != null && boundDevice.getKey().equals(device.getKey())) {
                            boundDevice.putDriverInfoCache(code, info);
                            PrintDispatcher.getInstance().executeIO(() -> {
                                try { repository.saveBoundDevice(boundDevice); } catch (Throwable t) {
                                    Log.log("DeviceManager: 持久化设备信息异常: " + t.getMessage());
                                }
                            });
                        }

                        PrintDispatcher.getInstance().postToMain(() -> rawListener.onPrinterInfo(info));
                    }
                }

                @Override
                public void onError(@NonNull PrintException e) {
                    if (completed.compareAndSet(false, true)) {
                        if (timeoutFuture != null) timeoutFuture.cancel(false);
                        Log.log("DeviceManager: 驱动 " + code.getId() + " 查询失败: " + e.getMessage());

                        // Tells the failed driver to stop its work on this device before the next
                        // driver is asked.
                        try { driver.cancelQueryInfo(device); } catch (Throwable t) {
                            Log.log("DeviceManager: 取消驱动查询异常: " + t.getMessage());
                        }

                        // 还有候选驱动时降级尝试下一个
                        if (index + 1 < matched.size()) {
                            Log.log("DeviceManager: 自动降级尝试下一个候选驱动...");
                            // The same listener is passed down the chain, so only the final
                            // outcome reaches the single-flight dispatcher.
                            queryPrinterInfoWithFallback(device, docType, matched, index + 1, rawListener);
                        } else {
                            PrintDispatcher.getInstance().postToMain(() -> rawListener.onError(e));
                        }
                    }
                }
            });
        } catch (Throwable sync) {
            // 驱动同步抛出的异常
            Log.log("DeviceManager: 驱动 " + code.getId() + " 查询执行异常: " + sync.getMessage());
            // A synchronous throw from queryInfo counts as a failure of that driver. Here the last
            // driver's exception is wrapped as QUERY_IO_FAILED, keeping the cause.
            if (completed.compareAndSet(false, true)) {
                if (timeoutFuture != null) timeoutFuture.cancel(false);
                if (index + 1 < matched.size()) {
                    Log.log("DeviceManager: 执行异常自动降级尝试下一个候选驱动...");
                    queryPrinterInfoWithFallback(device, docType, matched, index + 1, rawListener);
                } else {
                    PrintDispatcher.getInstance().postToMain(() ->
                            rawListener.onError(new PrintException(ErrorCode.QUERY_IO_FAILED, "驱动查询执行异常: " + sync.getMessage(), sync)));
                }
            }
        }
    }

    /**
     * 轮询当前绑定设备的打印就绪状态，直到就绪、超时或被取消。
     */
    public PollingHandle startPrinterReadyPolling(DocumentType type, long intervalMs, long timeoutMs, @NonNull PrinterReadyCallback callback) {
        // Captured once, so a concurrent unbind cannot change the device partway through setup.
        PrinterDevice device = boundDevice;
        if (device == null) {
            PrintDispatcher.getInstance().postToMain(() ->
                    callback.onError(new PrintException(ErrorCode.DEVICE_NOT_BOUND, context.getString(R.string.printsupport_kit_not_bind))));
            // With no bound device, the error is posted and a handle that does nothing is
            // returned, so callers can always call cancel.
            return () -> {
            };
        }
        return startPrinterReadyPolling(device, type, intervalMs, timeoutMs, callback);
    }

    /**
     * Each round posts onChecking, checks the deadline, and runs one configuration query. A ready
     * result ends the loop with onReady. A not-ready result or an error schedules the next round
     * on the main thread after the interval. A deadline overrun ends it with DEVICE_READY_TIMEOUT.
     * The cancelled flag is shared by the rounds and the returned handle, so ready, timeout and
     * cancel each finish the loop only once.
     */
    public PollingHandle startPrinterReadyPolling(@NonNull PrinterDevice device, DocumentType type, long intervalMs, long timeoutMs, @NonNull PrinterReadyCallback callback) {
        // Non-positive values fall back to defaults: for example intervalMs 0 becomes 2000 and
        // timeoutMs -1 becomes 30000. The deadline is checked only at the start of a round, so the
        // final round may begin just before 30000 ms and finish after it.
        final long pollInterval = (intervalMs > 0) ? intervalMs : 2000;
        final long pollTimeout = (timeoutMs > 0) ? timeoutMs : 30000;
        final long startTime = System.currentTimeMillis();
        final AtomicBoolean cancelled = new AtomicBoolean(false);

        // One-element arrays let the lambdas keep the latest reason and info between rounds; the
        // task also reaches itself through one so it can reschedule itself.
        final String[] lastReasonRef = new String[1];
        final PrinterInfo[] lastInfoRef = new PrinterInfo[1];

        final Runnable[] pollingTaskRef = new Runnable[1];
        pollingTaskRef[0] = () -> {
            if (cancelled.get()) return;

            // onChecking is posted on every round, including the one that ends in timeout.
            PrintDispatcher.getInstance().postToMain(callback::onChecking);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed >= pollTimeout) {
                Log.log("DeviceManager: 就绪轮询超时 (" + pollTimeout + "ms)，触发超时报错");
                if (cancelled.compareAndSet(false, true)) {
                    // The timeout message reports the last reason seen. If no round produced a
                    // reason, the generic timeout text is used.
                    String finalReason = (lastReasonRef[0] != null && !lastReasonRef[0].isEmpty()) ? lastReasonRef[0] : context.getString(R.string.printsupport_printer_ready_timeout);
                    PrinterInfo finalInfo = lastInfoRef[0];
                    PrintException finalEx = new PrintException(ErrorCode.DEVICE_READY_TIMEOUT, context.getString(R.string.printsupport_printer_ready_timeout) + " (" + pollTimeout + "ms): " + finalReason);
                    PrintDispatcher.getInstance().postToMain(() -> {
                        callback.onStatusUpdate(finalInfo, false, finalReason);
                        callback.onError(finalEx);
                    });
                }
                return;
            }

            // Because this goes through queryPrinterInfo, a cached ready result answers at once,
            // while a not-ready result is never cached, so later rounds ask the device again.
            queryPrinterInfo(device, type, new PrinterInfoListener() {
                @Override
                public void onPrinterInfo(@NonNull PrinterInfo info) {
                    // A result that arrives after cancel or timeout is ignored, so no callback
                    // fires once the loop has ended.
                    if (cancelled.get()) return;

                    lastInfoRef[0] = info;
                    boolean ready = isPrinterReady(info);
                    String stateName = info.getState() != null ? info.getState().name() : "";

                    // A not-ready printer with a known reason shows that reason's display name.
                    // Otherwise the raw state text is used if non-empty, else the state enum name,
                    // and an empty string when the state is null.
                    String reasonText = (!ready && info.getReason() != PrinterStateReason.NONE)
                            ? info.getReason().getDisplayName(context)
                            : (info.getRawState() != null && !info.getRawState().isEmpty()) ? info.getRawState() : stateName;
                    lastReasonRef[0] = reasonText;

                    if (ready) {
                        Log.log("DeviceManager: 打印机就绪检测通过 -> " + stateName);
                        // onStatusUpdate and onReady are posted together in one main-thread task,
                        // so the status update always comes first.
                        if (cancelled.compareAndSet(false, true)) {
                            PrintDispatcher.getInstance().postToMain(() -> {
                                callback.onStatusUpdate(info, true, reasonText);
                                callback.onReady(info);
                            });
                        }
                    } else {
                        Log.log("DeviceManager: 打印机未就绪 (" + reasonText + ")，" + pollInterval + "ms 后轮询下一次");
                        PrintDispatcher.getInstance().postToMain(() -> callback.onStatusUpdate(info, false, reasonText));
                        // Later rounds run on the main thread through this delayed post; the
                        // handle's cancel removes the pending one.
                        PrintDispatcher.getInstance().postToMainDelayed(pollingTaskRef[0], pollInterval);
                    }
                }

                @Override
                public void onError(@NonNull PrintException e) {
                    // An error does not end polling; it only records the message and retries after
                    // the interval until the deadline.
                    if (cancelled.get()) return;
                    lastReasonRef[0] = e.getMessage();
                    Log.log("DeviceManager: 查询状态异常 (" + e.getMessage() + ")，" + pollInterval + "ms 后重试");
                    PrintDispatcher.getInstance().postToMain(() -> callback.onStatusUpdate(lastInfoRef[0], false, e.getMessage()));
                    PrintDispatcher.getInstance().postToMainDelayed(pollingTaskRef[0], pollInterval);
                }
            });
        };

        // The first round runs on the IO thread and later rounds come from the main-thread delay;
        // each round hands its work to queryPrinterInfo, which moves it back to IO.
        PrintDispatcher.getInstance().executeIO(pollingTaskRef[0]);

        // Cancel sets the flag before removing the pending round, so a round already running
        // returns at its first check.
        return () -> {
            cancelled.set(true);
            PrintDispatcher.getInstance().removeMainCallbacks(pollingTaskRef[0]);
        };
    }

    /**
     * Runs when 30 s pass with no answer, and only if the driver has not already finished. It
     * cancels that driver and continues the chain from the watchdog's callback.
     */
    private void handleInfoQueryTimeout(AtomicBoolean completed, DriverCode code, PrinterDriver driver, PrinterDevice device, int index, List<PrinterDriver> matched, DocumentType docType, PrinterInfoListener rawListener) {
        if (completed.compareAndSet(false, true)) {
            Log.log("DeviceManager: 驱动 " + code.getId() + " 查询超时 (30s)");
            try { driver.cancelQueryInfo(device); } catch (Throwable t) {
                Log.log("DeviceManager: 取消驱动查询异常: " + t.getMessage());
            }
            if (index + 1 < matched.size()) {
                Log.log("DeviceManager: 超时自动降级尝试下一个候选驱动...");
                queryPrinterInfoWithFallback(device, docType, matched, index + 1, rawListener);
            } else {
                PrintDispatcher.getInstance().postToMain(() -> rawListener.onError(new PrintException(ErrorCode.QUERY_IO_FAILED, "查询打印机状态超时")));
            }
        }
    }

    /**
     * 内部逻辑：状态查询的 SingleFlight 合并请求
     */
    private void queryPrinterStateInternal(@NonNull PrinterDevice device, @NonNull List<PrinterDriver> matched, @NonNull PrinterStateListener rawListener) {
        // The suffix "#state" keeps state queries apart from configuration queries for the same
        // device; "k1" gives "k1#state".
        final String queryKey = (!TextUtils.isEmpty(device.getKey()) ? device.getKey() : device.getHost()) + "#state";

        synchronized (inflightStateQueries) {
            List<PrinterStateListener> existingListeners = inflightStateQueries.get(queryKey);
            if (existingListeners != null) {
                // 同一设备的状态查询正在进行中，直接挂接监听，避免并发查询打印机
                Log.log("DeviceManager: 发现正在执行中的设备状态查询 (SingleFlight)，合并监听等待结果 -> " + queryKey);
                existingListeners.add(rawListener);
                return;
            }
            List<PrinterStateListener> newList = new ArrayList<>();
            newList.add(rawListener);
            inflightStateQueries.put(queryKey, newList);
        }

        // Dispatch works like the configuration query: the waiting list is removed under the lock
        // and each listener is called in its own try.
        queryPrinterStateWithFallback(device, matched, 0, new PrinterStateListener() {
            @Override
            public void onPrinterState(@NonNull PrinterStateInfo info) {
                List<PrinterStateListener> listenersCopy;
                synchronized (inflightStateQueries) {
                    listenersCopy = inflightStateQueries.remove(queryKey);
                }
                if (listenersCopy != null) {
                    for (PrinterStateListener l : listenersCopy) {
                        try {
                            l.onPrinterState(info);
                        } catch (Throwable t) {
                            Log.log("DeviceManager: 分发 onPrinterState 异常: " + t.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(@NonNull PrintException e) {
                List<PrinterStateListener> listenersCopy;
                synchronized (inflightStateQueries) {
                    listenersCopy = inflightStateQueries.remove(queryKey);
                }
                if (listenersCopy != null) {
                    for (PrinterStateListener l : listenersCopy) {
                        try {
                            l.onError(e);
                        } catch (Throwable t) {
                            Log.log("DeviceManager: 分发 onError 异常: " + t.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * 状态查询降级链：当前驱动失败、抛出异常或 5 秒超时后，递归尝试下一个候选驱动。
     */
    private void queryPrinterStateWithFallback(@NonNull PrinterDevice device, @NonNull List<PrinterDriver> matched, int index, @NonNull PrinterStateListener rawListener) {
        // Unlike the configuration chain, state results are never cached; every merged request
        // reaches a driver.
        if (index >= matched.size()) {
            PrintDispatcher.getInstance().postToMain(() ->
                rawListener.onError(new PrintException(ErrorCode.QUERY_IO_FAILED, "所有候选驱动状态查询均失败")));
            return;
        }

        PrinterDriver driver = matched.get(index);
        DriverCode code = driver.driverCode();

        Log.log("DeviceManager: 尝试使用驱动查询设备状态 -> " + code.getId() + " (priority=" + driver.priority() + ")");

        final AtomicBoolean completed = new AtomicBoolean(false);

        // 超时看门狗
        ScheduledFuture<?> timeoutFuture = PrintDispatcher.getInstance().scheduleMonitor(
            () -> handleStateQueryTimeout(completed, code, driver, device, index, matched, rawListener),
            5L,
            TimeUnit.SECONDS
        );

        try {
            // The watchdog here is 5 s, so with three candidates a caller waits at most about 15 s
            // before the final error.
            driver.queryState(device, new PrinterStateListener() {
                @Override
                public void onPrinterState(@NonNull PrinterStateInfo info) {
                    if (completed.compareAndSet(false, true)) {
                        if (timeoutFuture != null) timeoutFuture.cancel(false);

                        PrintDispatcher.getInstance().postToMain(() -> rawListener.onPrinterState(info));
                    }
                }

                @Override
                public void onError(@NonNull PrintException e) {
                    if (completed.compareAndSet(false, true)) {
                        if (timeoutFuture != null) timeoutFuture.cancel(false);

                        Log.log("DeviceManager: 驱动 " + code.getId() + " 状态查询失败: " + e.getMessage());

                        // The failing driver's query is cancelled with the same cancelQueryInfo
                        // call the configuration chain uses.
                        try { driver.cancelQueryInfo(device); } catch (Throwable t) {
                            Log.log("DeviceManager: 取消驱动状态查询异常: " + t.getMessage());
                        }

                        if (index + 1 < matched.size()) {
                            Log.log("DeviceManager: 自动降级尝试下一个候选驱动状态查询...");
                            queryPrinterStateWithFallback(device, matched, index + 1, rawListener);
                        } else {
                            PrintDispatcher.getInstance().postToMain(() -> rawListener.onError(e));
                        }
                    }
                }
            });
        } catch (Throwable sync) {
            // A synchronous throw moves on to the next driver. If it was the last one, the
            // exception is wrapped as QUERY_IO_FAILED.
            Log.log("DeviceManager: 驱动 " + code.getId() + " 状态查询执行异常: " + sync.getMessage());
            if (completed.compareAndSet(false, true)) {
                if (timeoutFuture != null) timeoutFuture.cancel(false);
                if (index + 1 < matched.size()) {
                    Log.log("DeviceManager: 执行异常，自动降级尝试下一个候选驱动状态查询...");
                    queryPrinterStateWithFallback(device, matched, index + 1, rawListener);
                } else {
                    PrintDispatcher.getInstance().postToMain(() ->
                            rawListener.onError(new PrintException(ErrorCode.QUERY_IO_FAILED, "驱动状态查询执行异常: " + sync.getMessage(), sync)));
                }
            }
        }
    }

    /**
     * The 5 s watchdog for state queries. The completed flag makes it do nothing if the driver has
     * already answered or failed.
     */
    private void handleStateQueryTimeout(AtomicBoolean completed, DriverCode code, PrinterDriver driver, PrinterDevice device, int index, List<PrinterDriver> matched, PrinterStateListener rawListener) {
        if (completed.compareAndSet(false, true)) {
            Log.log("DeviceManager: 驱动 " + code.getId() + " 状态查询超时 (5s)");
            try { driver.cancelQueryInfo(device); } catch (Throwable t) {
                Log.log("DeviceManager: 取消驱动状态查询异常: " + t.getMessage());
            }
            if (index + 1 < matched.size()) {
                Log.log("DeviceManager: 状态查询超时，自动降级尝试下一个候选驱动...");
                queryPrinterStateWithFallback(device, matched, index + 1, rawListener);
            } else {
                PrintDispatcher.getInstance().postToMain(() -> rawListener.onError(new PrintException(ErrorCode.QUERY_IO_FAILED, "查询打印机状态超时")));
            }
        }
    }

    /**
     * 从设备缓存中取出可用于目标文档类型的配置信息：
     * 先查派生缓存，再查驱动原始缓存；文档类型不同时交由驱动自适应派生。
     */
    @Nullable
    private PrinterInfo resolveAdaptedInfoFromCache(@NonNull PrinterDevice device, @NonNull PrinterDriver driver, @NonNull DocumentType type) {
        // Derived entries are keyed by driver id and document type, for example a driver with id
        // "d1" and DOCUMENT gives "d1#DOCUMENT".
        String cacheKey = driver.driverCode().getId() + "#" + type.name();

        // 优先查该驱动和文档类型的派生缓存
        PrinterInfo cached = device.getDerivedInfoCache(cacheKey);
        // A derived hit is returned as stored, without filling in the driver or document type
        // again.
        if (cached != null) {
            Log.log("DeviceManager: 驱动 " + driver.driverCode().getId() + " 命中二级派生配置缓存 (" + cacheKey + ")");
            return cached;
        }

        // 再查该驱动的原始配置缓存
        PrinterInfo raw = device.getDriverInfoCache(driver.driverCode());
        // With no raw cache for this driver, the caller must query the device.
        if (raw == null) return null;

        // When the raw entry already has the requested type, it is reused as is and also stored in
        // the derived cache, so the next lookup stops at the first branch.
        if (raw.getDocumentType() == type) {
            Log.log("DeviceManager: 驱动 " + driver.driverCode().getId() + " 命中本地历史配置缓存，直接复用 (priority=" + driver.priority() + ", docType=" + type + ")");

            // 补齐驱动实例和驱动码
            if (raw.getPrinterDriver() == null) raw.setPrinterDriver(driver);
            if (raw.getDriverCode() == null) raw.setDriverCode(driver.driverCode());

            // The same mirroring as on a live result, so the bound device's caches match the
            // device that was passed in.
            device.putDerivedInfoCache(cacheKey, raw);
            if (boundDevice != null && boundDevice.getKey().equals(device.getKey())) {
                boundDevice.putDerivedInfoCache(cacheKey, raw);
            }
            return raw;
        }

        // 由驱动基于原始配置自适应派生
        long adaptStart = System.currentTimeMillis();
        // The driver decides whether configuration for another document type can be built from the
        // stored one. A null result means it cannot, and the query goes to the device.
        PrinterInfo derived = driver.adaptCachedInfo(device, raw, type);
        if (derived == null) return null;

        if (derived.getPrinterDriver() == null) derived.setPrinterDriver(driver);
        if (derived.getDriverCode() == null) derived.setDriverCode(driver.driverCode());
        if (derived.getDocumentType() == null) derived.setDocumentType(type);

        long elapsed = System.currentTimeMillis() - adaptStart;
        Log.log("DeviceManager: 驱动 " + driver.driverCode().getId() + " 基于本地原始元数据自适应提取配置成功 (" + elapsed + "ms, priority=" + driver.priority() + ", docType=" + type + ")");

        device.putDerivedInfoCache(cacheKey, derived);
        if (boundDevice != null && boundDevice.getKey().equals(device.getKey())) {
            boundDevice.putDerivedInfoCache(cacheKey, derived);
        }
        return derived;
    }

    /**
     * 为从持久化加载的配置信息恢复驱动实例
     */
    private void restoreDriverForCachedInfo(@Nullable PrinterDevice device) {
        // Entries that have no driver code, or whose code the router no longer knows, are left
        // without a driver instance.
        if (device == null) return;

        for (Map.Entry<String, PrinterInfo> entry : device.getDriverInfoCaches().entrySet()) {
            PrinterInfo saved = entry.getValue();
            if (saved != null && saved.getPrinterDriver() == null && saved.getDriverCode() != null) {
                PrinterDriver driver = router.findDriver(saved.getDriverCode());
                if (driver != null) {
                    saved.setPrinterDriver(driver);
                }
            }
        }
    }

    /**
     * The record is always deleted from storage, but the in-memory binding is cleared only when
     * the key matches the bound device.
     */
    public synchronized void deleteBoundDevice(@NonNull String deviceKey) {
        if (boundDevice != null && deviceKey.equals(boundDevice.getKey())) {
            boundDevice = null;
        }
        repository.deleteBoundDevice(deviceKey);
        Log.log("DeviceManager: 从历史中移除绑定设备 -> " + deviceKey);
    }

    /**
     * 解除当前打印机绑定
     */
    public synchronized void unbindDevice() {
        // Does nothing when no device is bound; otherwise storage is cleared first and then the
        // field.
        if (boundDevice != null) {
            Log.log("DeviceManager: 解绑设备 -> " + boundDevice.getName() + " (" + boundDevice.getKey() + ")");
            repository.clearBoundDevice();
            boundDevice = null;
        }
    }

    /**
     * 查询所有绑定过的设备
     */
    @NonNull
    public List<PrinterDevice> getAllBoundDevices() {
        return repository.getAllBoundDevices();
    }

    /**
     * The repository decides whether the switch succeeds. The new bound device is then re-read
     * from storage, so it carries its stored caches, and it gets the same driver restore and
     * prewarm as at startup.
     */
    public synchronized boolean switchBoundDevice(@NonNull String deviceKey) {
        boolean result = repository.switchBoundDevice(deviceKey);
        if (result) {
            boundDevice = repository.getBoundDevice();
            if (boundDevice != null) {
                // 加载历史缓存后，恢复驱动实例
                restoreDriverForCachedInfo(boundDevice);
                Log.log("DeviceManager: 切换绑定设备成功 -> " + boundDevice.getName() + " (" + boundDevice.getKey() + ")");
                prewarmPrinterInfo(boundDevice);
            }
        }
        return result;
    }

    /**
     * A null device means the bound device. Results arrive on the main thread after a probe, but
     * on the caller's thread for the short-cut answers.
     */
    public void checkOnline(PrinterDevice device, @NonNull OnCheckOnlineListener listener) {
        PrinterDevice target = (device != null) ? device : boundDevice;
        // A device with no host cannot be probed, so it is reported offline at once.
        if (target == null || TextUtils.isEmpty(target.getHost())) {
            listener.online(false);
            return;
        }

        // 已有探测在进行中时直接返回记录的状态
        if (checkingOnline.get()) {
            // While any probe is running, for any device, other callers get the recorded state
            // instead of starting a second probe.
            listener.online(target.isOnline());
            return;
        }

        // The default is 5000 ms when there is no config. For example, a device marked online 3000
        // ms ago is answered from its record, while one marked 6000 ms ago is probed again. A
        // device recorded as offline is always probed.
        long refreshInterval = (config != null) ? config.getCheckOnlineMs() : 5000L;
        if (target.isOnline() && (System.currentTimeMillis() - target.getUpdateTime()) < refreshInterval) {
            // 在线且在刷新间隔内，直接返回记录的状态
            listener.online(target.isOnline());
            return;
        }

        // The flag is set before the probe is handed to the IO thread and cleared just before the
        // result is posted.
        checkingOnline.set(true);
        String host = target.getHost();
        List<Endpoint> eps = target.getEndpoints();

        // The host and endpoint list are read on the caller's thread, so the probe works on those
        // values.
        PrintDispatcher.getInstance().executeIO(() -> {
            boolean reachable = false;
            if (!TextUtils.isEmpty(host)) {
                // 依次探测已知端点，任一可达即停止
                for (Endpoint ep : eps) {
                    int port = ep.getPort();
                    // Each known endpoint with a positive port gets a 1200 ms connect attempt, and
                    // the first one that answers stops the loop.
                    if (port > 0 && NetworkProber.isPortReachable(host, port, 1200)) {
                        reachable = true;
                        break;
                    }
                }
                // If no stored endpoint answered, ports 9100 and 631 are tried in that order, 1200
                // ms each, so the worst case is two extra timeouts.
                if (!reachable) {
                    // 兜底探测常用打印端口 9100 (RAW) 与 631 (IPP)
                    reachable = NetworkProber.isPortReachable(host, 9100, 1200) || NetworkProber.isPortReachable(host, 631, 1200);
                }
            }

            // 状态变化时更新并持久化
            if (target.isOnline() != reachable) {
                // The state is written to storage only when it changes, so repeated identical
                // probes cost no writes.
                target.setOnline(reachable);
                try { repository.save(target); } catch (Throwable t) {
                    Log.log("DeviceManager: 持久化在线状态异常: " + t.getMessage());
                }
            }

            // 若探测的是当前绑定设备，同步其在线状态
            if (boundDevice != null && boundDevice.getKey().equals(target.getKey())) {
                // The bound device may be a different instance with the same key, so its online
                // flag is updated separately here and not saved.
                if (boundDevice.isOnline() != reachable) {
                    boundDevice.setOnline(reachable);
                }
            }

            checkingOnline.set(false);
            final boolean finalReachable = reachable;
            PrintDispatcher.getInstance().postToMain(() -> listener.online(finalReachable));
        });
    }

    /**
     * Hands the device straight to the repository without touching the bound device.
     */
    public void save(PrinterDevice device) {
        repository.save(device);
    }

    /**
     * Receives the probe result as a single reachability flag.
     */
    public interface OnCheckOnlineListener {
        void online(boolean value);
    }

    /**
     * Only onReady must be implemented; the checking, status update and error callbacks default to
     * doing nothing.
     */
    public interface PrinterReadyCallback {
        default void onChecking() {}
        default void onStatusUpdate(@Nullable PrinterInfo info, boolean ready, @Nullable String reason) {}
        void onReady(@Nullable PrinterInfo info);
        default void onError(@NonNull PrintException exception) {}
    }

    public interface PollingHandle {
        void cancel();
        /**
         * stop is another name for cancel, so both end the same polling loop.
         */
        default void stop() { cancel(); }
    }
}
