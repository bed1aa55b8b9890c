/*
 * Single process-wide facade that builds and owns the printing managers and exposes them through
 * grouped accessors and one-line shortcut methods. init must run first. It loads driver
 * preferences and feeds them and the config into a PriorityDriverRouter. It then builds the
 * device, discovery, print, document and provision managers around that router, starts network
 * listening, runs every ModuleInitializer found by ServiceLoader, and queues history and spool
 * cleanup on the IO dispatcher. Every shortcut delegates through an accessor, so before init the
 * accessors return null and the shortcuts throw NullPointerException.
 */
package com.bralevio.printsupport;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.api.DeviceManager;
import com.bralevio.printsupport.api.DiscoveryManager;
import com.bralevio.printsupport.api.DocumentManager;
import com.bralevio.printsupport.api.PrintManager;
import com.bralevio.printsupport.api.ProvisionManager;
import com.bralevio.printsupport.api.callback.DeviceDiscoveryListener;
import com.bralevio.printsupport.api.callback.DocumentInfoListener;
import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.callback.PrinterInfoListener;
import com.bralevio.printsupport.api.callback.PrinterStateListener;
import com.bralevio.printsupport.api.callback.ReconcileListener;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.document.PdfRenderUtils;
import com.bralevio.printsupport.domain.model.DocumentType;
import com.bralevio.printsupport.domain.model.DriverPreferenceConfig;
import com.bralevio.printsupport.domain.model.PrintJob;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.spi.ModuleInitializer;
import com.bralevio.printsupport.driver.PriorityDriverRouter;
import com.bralevio.printsupport.driver.preference.DriverPreferenceManager;
import com.bralevio.printsupport.execution.spool.PrintSpoolManager;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.network.NetManager;
import com.bralevio.printsupport.infra.utils.Log;
import com.bralevio.printsupport.provision.model.ProvisionCallback;
import com.bralevio.printsupport.provision.model.ProvisionDevice;
import com.bralevio.printsupport.provision.model.ProvisionDeviceCallback;
import com.bralevio.printsupport.provision.model.ProvisionNetwork;
import com.bralevio.printsupport.provision.model.ProvisionNetworkCallback;

import java.util.List;
import java.util.ServiceLoader;

/**
 * SDK 统一入口。
 *
 * <h3>正确调用时序</h3>
 * <pre>
 *   Application.onCreate()
 *       PrinterKit.getInstance().init(this, config);
 *
 *   扫描 → 底部弹窗选择设备
 *       PrinterKit.getInstance().bindDevice(device);
 *
 *   打印流程（Demo 层自己判断）
 *       if (!PrinterKit.getInstance().isBindDevice()) {
 *           startScan(listener);  // 弹出设备选择弹窗
 *           return;
 *       }
 *       PrinterKit.getInstance().print(path, name, setting, listener);
 * </pre>
 */
public final class PrinterKit {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile PrinterKit instance;

    private Context appContext;
    /**
     * Kept for the life of the process; the background cleanup queued in init reads the retention
     * days from it.
     */
    private PrinterKitConfig config;

    // ── 核心组件 ──
    private DeviceManager deviceManager;
    private DiscoveryManager discoveryManager;
    private PrintManager printManager;
    private DocumentManager documentManager;
    private ProvisionManager provisionManager;
    private DriverPreferenceManager preferenceManager;
    /**
     * One router is shared by the device, discovery and print managers, so they all route through
     * the same driver priority and preferences.
     */
    private PriorityDriverRouter router;

    /**
     * Set only at the end of a successful init and cleared by release.
     */
    private boolean initialized;

    private PrinterKit() {
    }

    /**
     * The unlocked first test skips the lock once the instance exists; the second test inside the
     * lock stops two racing threads from both constructing one.
     */
    public static PrinterKit getInstance() {
        if (instance == null) {
            synchronized (PrinterKit.class) {
                if (instance == null) {
                    instance = new PrinterKit();
                }
            }
        }
        return instance;
    }

    // ==================== 生命周期 ====================

    /**
     * 初始化 SDK。重复调用时直接返回。
     */
    public synchronized void init(@NonNull Context context, @NonNull PrinterKitConfig config) {
        // A later call with a different config is ignored, and the first config stays in effect.
        if (initialized) {
            return;
        }

        // Stores the application context instead of the caller's, so this long-lived singleton
        // does not hold an Activity.
        this.appContext = context.getApplicationContext();
        this.config = config;

        // ── 1. 初始化驱动偏好 ──
        preferenceManager = new DriverPreferenceManager(appContext);
        // Preferences are initialized before the router is built because the router takes this
        // manager as a dependency.
        preferenceManager.initialize(this.config);

        // ── 2. 组装驱动路由器 ──
        router = new PriorityDriverRouter(appContext,
                this.config.isAcceptSelfSignedCerts(),
                this.config.getRaw9100PayloadPolicy(),
                preferenceManager,
                this.config.isStreamingChunkedEnabled(),
                this.config.getStreamingChunkedMinPages()
        );

        // ── 3. 组装业务管理器 ──
        deviceManager = new DeviceManager(appContext, router, this.config);
        discoveryManager = new DiscoveryManager(appContext, router, this.config);
        // PrintManager receives deviceManager as well as the router, so deviceManager must be
        // built before it.
        printManager = new PrintManager(appContext, router, deviceManager);
        documentManager = new DocumentManager(appContext);
        provisionManager = new ProvisionManager(appContext);

        // ── 4. 初始化基础设施 ──
        NetManager.getInstance().startListener(appContext);
        
        // ── 5. 通过 SPI 机制自动发现并初始化独立驱动模块 ──
        ServiceLoader<ModuleInitializer> initializers = ServiceLoader.load(ModuleInitializer.class);
        // An exception from any initializer leaves init before initialized is set, so the next
        // init call rebuilds every manager from scratch.
        for (ModuleInitializer initializer : initializers) {
            initializer.initialize(appContext);
        }

        // ── 6. 异步清理孤儿假脱机文件 + 过期历史 ──
        PrintDispatcher.getInstance().executeIO(() -> {
            try {
                int days = this.config.getHistoryRetentionDays();
                // A negative retention turns history expiry off; 0 is passed on to
                // cleanExpiredHistoryJobs unchanged.
                if (days >= 0) {
                    printManager.cleanExpiredHistoryJobs(days);
                }
                // Expiry runs first, so the paths of jobs it removed are missing from the list
                // handed to the spool cleanup.
                List<String> validPaths = printManager.getAllJobDocuments();
                PrintSpoolManager.getInstance().cleanOrphanFiles(appContext, validPaths);
            } catch (Throwable e) {
                // Catches Throwable, errors included, so a failing cleanup only logs and the
                // background task ends quietly.
                Log.log("Print history and spool cleanup failed: " + e.getMessage());
            }
        });

        // Set right after the cleanup is queued, so that task may still be running when init
        // returns.
        initialized = true;
        Log.log("PrinterKit (v3 Clean DDD) initialized, bound: "
                + deviceManager.getBoundDevice());
    }

    /**
     * 释放全部资源。
     */
    public synchronized void release() {
        // Each manager is null-checked, so release before init only shuts down the dispatcher.
        if (discoveryManager != null) {
            discoveryManager.stopScan();
        }
        if (printManager != null) {
            printManager.stopActiveJob();
            printManager.cancelReconcile();
        }
        if (provisionManager != null) {
            provisionManager.cancel();
        }
        // Shuts down the dispatcher shared with init's cleanup and cleanExpiredHistoryJobs.
        // initialized is cleared, so calling init after release rebuilds everything.
        PrintDispatcher.getInstance().shutdown();
        initialized = false;
    }

    // ==================== DDD 限界上下文入口 ====================

    /**
     * 获取设备与状态管理上下文。
     */
    @NonNull
    public DeviceManager devices() {
        // Returns null until init has run, and the other four context accessors behave the same
        // way.
        return deviceManager;
    }

    /**
     * 获取扫描与发现上下文。
     */
    @NonNull
    public DiscoveryManager discovery() {
        return discoveryManager;
    }

    /**
     * 获取文档查询上下文。
     */
    @NonNull
    public DocumentManager documents() {
        return documentManager;
    }

    /**
     * 获取 Wi-Fi 配网上下文。
     */
    @NonNull
    public ProvisionManager provision() {
        return provisionManager;
    }

    /**
     * 获取下发与调单上下文。
     */
    @NonNull
    public PrintManager printing() {
        return printManager;
    }

    // ==================== 以下为快捷方法（可选便捷方式） ====================

    // ── 设备相关 ──

    public boolean isBindDevice() {
        // Every shortcut from here on goes through an accessor and therefore needs init first.
        return devices().isBindDevice();
    }

    @Nullable
    public PrinterDevice getBoundDevice() {
        return devices().getBoundDevice();
    }

    @NonNull
    public List<PrinterDevice> getAllBoundDevices() {
        return devices().getAllBoundDevices();
    }

    /**
     * A PrintException from DeviceManager propagates unchanged to the caller.
     */
    public void bindDevice(@NonNull PrinterDevice device) throws PrintException {
        devices().bindDevice(device);
    }

    public boolean switchBoundDevice(@NonNull String deviceId) {
        return devices().switchBoundDevice(deviceId);
    }

    public void deleteBoundDevice(@NonNull String deviceId) {
        devices().deleteBoundDevice(deviceId);
    }

    public void unbindDevice() {
        devices().unbindDevice();
    }

    // ── 打印任务相关 ──

    public void print(@NonNull String path, @Nullable String jobName,
                      @NonNull PrintSetting setting, @NonNull PrintJobListener listener) {
        printing().print(path, jobName, setting, listener);
    }

    public boolean callSystemPrintFallback(@NonNull String path,
                                           @Nullable PrintSetting setting,
                                           @Nullable PrintJobListener listener) {
        return printing().callSystemPrintFallback(path, setting, listener);
    }

    @Nullable
    public PrintJob getActiveRunningJob() {
        return printing().getActiveRunningJob();
    }

    public boolean hasActiveRunningJob() {
        return printing().hasActiveRunningJob();
    }

    public void stopActiveJob() {
        printing().stopActiveJob();
    }

    @Nullable
    public PrintJob getLastInterruptTask() {
        return printing().getLastInterruptTask();
    }

    public void continueInterruptedTask(@Nullable PrintJob overrideJob,
                                        @NonNull PrintJobListener listener) {
        // A null overrideJob is passed through as is; PrintManager decides which job resumes.
        printing().continueInterruptedTask(overrideJob, listener);
    }

    public void cancelInterruptTask(@NonNull PrintJob job) {
        printing().cancelInterruptTask(job);
    }

    public void reconcileInterruptTask(@Nullable PrintJob targetSuccessJob,
                                       @NonNull ReconcileListener listener) {
        printing().reconcileInterruptTask(targetSuccessJob, listener);
    }

    public void cancelReconcile() {
        printing().cancelReconcile();
    }

    public void reprintJob(@NonNull PrintJob historyJob, @Nullable PrintSetting newSetting,
                           @NonNull PrintJobListener listener) {
        printing().reprintJob(historyJob, newSetting, listener);
    }

    public void deleteJob(@NonNull PrintJob job) {
        printing().deleteJob(job);
    }

    public void deleteJob(@NonNull String taskId) {
        printing().deleteJob(taskId);
    }

    public void attachJobListener(@NonNull PrintJobListener listener) {
        printing().attachJobListener(listener);
    }

    public void detachJobListener(@Nullable PrintJobListener listener) {
        printing().detachJobListener(listener);
    }

    // ── 扫描相关 ──

    public void startScan(@NonNull DeviceDiscoveryListener listener) {
        discovery().startScan(listener);
    }

    public void stopScan() {
        discovery().stopScan();
    }

    // ── 配网相关 ──

    public void findProvisionDevice(@NonNull ProvisionDeviceCallback callback) {
        provision().findProvisionDevice(callback);
    }

    public void stopFindProvisionDevice() {
        provision().stopFindProvisionDevice();
    }

    public void queryProvisionNetwork(@NonNull ProvisionDevice device,
                                      @NonNull ProvisionNetworkCallback callback) {
        provision().queryProvisionNetwork(device, callback);
    }

    public void startProvision(@NonNull Context context, @NonNull ProvisionDevice device,
                               @NonNull ProvisionNetwork network,
                               @NonNull ProvisionCallback callback) {
        provision().startProvision(context, device, network, callback);
    }

    public void cancelProvision() {
        provision().cancelProvision();
    }

    /**
     * Same effect as stopScan: it stops device discovery, not the provisioning device search.
     */
    public void stopFind() {
        discovery().stopScan();
    }

    // ── 查询相关 ──

    public void checkOnline(@NonNull DeviceManager.OnCheckOnlineListener listener) {
        // Passes a null device on, leaving the choice of printer to DeviceManager.
        devices().checkOnline(null, listener);
    }

    public void checkOnline(PrinterDevice device, @NonNull DeviceManager.OnCheckOnlineListener listener) {
        devices().checkOnline(device, listener);
    }

    public void queryPrinterInfo(@NonNull DocumentType docType, @NonNull PrinterInfoListener listener) {
        devices().queryPrinterInfo(docType, listener);
    }

    public void queryPrinterInfo(@NonNull PrinterDevice device, @Nullable DocumentType docType,
                                 @NonNull PrinterInfoListener listener) {
        devices().queryPrinterInfo(device, docType, listener);
    }

    public void queryPrinterState(@NonNull PrinterStateListener listener) {
        devices().queryPrinterState(listener);
    }

    public void queryPrinterState(@NonNull PrinterDevice device, @NonNull PrinterStateListener listener) {
        devices().queryPrinterState(device, listener);
    }

    public void queryDocumentInfo(@NonNull String path, @Nullable String password,
                                  @NonNull DocumentInfoListener listener) {
        documents().queryDocumentInfo(path, password, listener);
    }

    /**
     * Hands back the PdfRenderUtils produced by DocumentManager, while the thumbnails themselves
     * arrive through the callback.
     */
    public com.bralevio.printsupport.document.PdfRenderUtils renderThumbnails(
            @NonNull String path,
            @Nullable String password,
            @NonNull com.bralevio.printsupport.document.PdfRenderUtils.ThumbnailCallback callback) {
        return documents().renderThumbnails(path, password, callback);
    }

    public com.bralevio.printsupport.document.PdfRenderUtils renderThumbnails(
            @NonNull String path,
            @NonNull com.bralevio.printsupport.document.PdfRenderUtils.ThumbnailCallback callback) {
        return documents().renderThumbnails(path, callback);
    }

    // ── Polling ──

    public DeviceManager.PollingHandle startPrinterReadyPolling(
            DocumentType docType,
            long interval,
            long timeout,
            @NonNull DeviceManager.PrinterReadyCallback callback) {
        // Interval and timeout are forwarded unchanged, and the returned handle comes from
        // DeviceManager.
        return devices().startPrinterReadyPolling(docType, interval, timeout, callback);
    }

    public DeviceManager.PollingHandle startPrinterReadyPolling(
            @NonNull PrinterDevice device,
            DocumentType docType,
            long interval,
            long timeout,
            @NonNull DeviceManager.PrinterReadyCallback callback) {
        return devices().startPrinterReadyPolling(device, docType, interval, timeout, callback);
    }

    // ── Driver preferences ──

    public boolean updateDriverPreferences(@NonNull DriverPreferenceConfig config) {
        // Returns false before init, when no preference manager exists yet, instead of throwing
        // like the other shortcuts.
        return preferenceManager != null && preferenceManager.updateDriverPreferences(config);
    }

    // ── 基础设施 Getters ──

    public Context getAppContext() {
        return appContext;
    }

    /**
     * The config, router and preference getters all return null until init has run.
     */
    public PrinterKitConfig getConfig() {
        return config;
    }

    public PriorityDriverRouter getRouter() {
        return router;
    }

    public DriverPreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    // ── 历史清理 ──

    public void cleanExpiredHistoryJobs(int retentionDays) {
        // Queued on the IO dispatcher and returns at once. Unlike the cleanup in init, a negative
        // retentionDays is not filtered here and goes straight to PrintManager.
        PrintDispatcher.getInstance().executeIO(() -> printing().cleanExpiredHistoryJobs(retentionDays));
    }
}
