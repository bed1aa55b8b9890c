/*
 * Serves as the single entry point for an Android printing library and allows only one active
 * print job at a time. The activeRunningJob slot holds that job, and submit rejects new work while
 * the job's state is PENDING, PRINTING or PAUSED. A submitted job is validated and copied to a
 * spool file on an IO thread. It then passes through a preflight readiness check and is handed to
 * an ordered list of drivers from the router, falling back to the next driver on early failures.
 * Driver callbacks update the job, persist it through the job repository and are re-posted on the
 * main thread to both the caller's listener and an optional attached listener. The class also
 * handles reprinting, resuming and reconciling interrupted jobs, deleting history, and calling the
 * Android system print service directly.
 */
package com.bralevio.printsupport.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.R;
import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.callback.PrinterInfoListener;
import com.bralevio.printsupport.api.callback.PrinterJobListener;
import com.bralevio.printsupport.api.callback.ReconcileListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.DocumentType;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.InterventionReason;
import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintJob;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.model.PrinterState;
import com.bralevio.printsupport.domain.model.PrinterStateInfo;
import com.bralevio.printsupport.domain.repository.IJobRepository;
import com.bralevio.printsupport.domain.spi.PrinterDriver;
import com.bralevio.printsupport.driver.PriorityDriverRouter;
import com.bralevio.printsupport.driver.system.SystemPrintDriver;
import com.bralevio.printsupport.execution.JobPreflightCoordinator;
import com.bralevio.printsupport.execution.PrintJobHandle;
import com.bralevio.printsupport.execution.reconcile.ReconcileSession;
import com.bralevio.printsupport.execution.spool.PrintSpoolManager;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.db.repository.JobRepositoryImpl;
import com.bralevio.printsupport.infra.utils.Log;

import java.util.List;

/**
 * 打印管理门面类
 * 委托设备管理（DeviceManager）与驱动路由（PriorityDriverRouter），
 * 保证同一时间只有一个活动打印任务。
 */

public class PrintManager {

    /**
     * Holds the application context (see the constructor), so the manager keeps no reference to an
     * Activity. It is used for string resources, spool files, the repository and drivers.
     */
    private final Context context;
    /**
     * Turns a device, a RouterType and an optional preferred DriverCode into an ordered driver
     * list. Index 0 is tried first by both the print and query fallback chains.
     */
    private final PriorityDriverRouter router;
    /**
     * Only source of the currently bound device. Print, query and reprint fall back to job-stored
     * devices or fail with DEVICE_NOT_BOUND when it returns null.
     */
    private final DeviceManager deviceManager; // デバイス管理（ファサード）

    /**
     * Secondary observer that receives a copy of every forwarded job event on the main thread. It
     * is skipped when it is the same object as the per-call listener, so no listener is notified
     * twice.
     */
    @Nullable
    private volatile PrintJobListener attachedJobListener;
    /**
     * Handle of whatever is cancellable right now. During preflight it is a handle that interrupts
     * the IO thread; after the driver accepts the job it is the driver's handle. cancelActiveJob
     * reads this field and clears it.
     */
    @Nullable
    private volatile PrintJobHandle activeJobHandle;
    /**
     * Exclusive slot for the current job. It counts as occupied only while isJobRunning is true,
     * so a job left here in a terminal state no longer blocks submit. Failure paths release it
     * only when the slot still refers to their own job.
     */
    @Nullable
    private volatile PrintJob activeRunningJob;

    /**
     * Built by the manager itself rather than injected. Every history, save and delete operation
     * in this class goes through this one instance.
     */
    private final IJobRepository jobRepository; // 在构造时创建

    /**
     * 初期化。注入 Context / 路由器 / 设备管理器，并创建 Job 库。
     */
    public PrintManager(@NonNull Context context,
                        @NonNull PriorityDriverRouter router,
                        @NonNull DeviceManager deviceManager) {
        // Using the application context lets the manager outlive the component that created it
        // without holding that component.
        this.context = context.getApplicationContext();
        this.router = router;
        this.deviceManager = deviceManager;
        // The repository receives the application context as well, so it has the same lifetime as
        // the manager.
        this.jobRepository = new JobRepositoryImpl(this.context);
    }

    /**
     * 获取当前运行中的（或已暂停的）活动打印任务
     */
    @Nullable
    public PrintJob getActiveRunningJob() {
        // The state is checked, not just null, so a job that has finished but is still in the slot
        // reports as null here.
        return isJobRunning(activeRunningJob) ? activeRunningJob : null;
    }

    /**
     * 是否有正在运行中的（或已暂停的）活动打印任务
     */
    public boolean hasActiveRunningJob() {
        return isJobRunning(activeRunningJob);
    }

    /**
     * 获取所有任务记录的文档路径
     */
    @NonNull
    public List<String> getAllJobDocuments() {
        // Delegates to the repository. The list covers every stored job record, not only running
        // ones.
        return jobRepository.getAllDocumentPaths();
    }

    /**
     * 清理早于 `retentionDays` 天的过期任务记录及其缓存文件。
     *
     * @param retentionDays 数据保留天数。设置负数将忽略此调用。
     */
    public void cleanExpiredHistoryJobs(int retentionDays) {
        // Zero is accepted and makes the threshold equal to the current time.
        if (retentionDays < 0) {
            return; // 负数不做任何清理
        }

       // The current time is read once so that the threshold and the log refer to the same moment.
       long now = System.currentTimeMillis();
        try {
            // 抽出所有超出天数的记录并进行批量删除等工作
            long thresholdMs = now - ((long) retentionDays * 24L * 60L * 60L * 1000L);
            // The threshold is now minus retentionDays converted to milliseconds. With 7 days it
            // subtracts 604,800,000 ms. The long cast is needed because 25 days is already
            // 2,160,000,000 ms, which exceeds Integer.MAX_VALUE and would wrap if computed in int.
            java.util.List<com.bralevio.printsupport.domain.model.PrintJob> expiredJobs =
                    jobRepository.getExpiredJobs(thresholdMs);
            
            // A null or empty result ends the call after one log line, with no delete issued.
            if (expiredJobs == null || expiredJobs.isEmpty()) {
                Log.log("PrintManager.cleanExpiredHistoryJobs: No expired jobs to clean (retention: " + retentionDays + " days)");
                return;
            }

            // Ids are gathered first so that all records can be removed in one batch after the
            // cache files are handled.
            java.util.List<String> expiredIds = new java.util.ArrayList<>();
            int deletedFiles = 0;
            for (com.bralevio.printsupport.domain.model.PrintJob job : expiredJobs) {
                // Null entries in the repository result are skipped and never reach getId.
                if (job == null) continue;
                expiredIds.add(job.getId());
                // The file counter rises only when deleteJobCacheFile returns true, but the job id
                // was already added. Records are removed even when their cache file could not be
                // deleted.
                if (com.bralevio.printsupport.execution.spool.PrintSpoolManager.getInstance()
                        .deleteJobCacheFile(context, job.getDocument())) {
                    deletedFiles++;
                }
            }

            // One batch delete runs after the loop, so a throw inside the loop leaves every record
            // in place.
            jobRepository.deleteJobs(expiredIds);
            Log.log("PrintManager.cleanExpiredHistoryJobs: Successfully cleaned " + expiredIds.size()
                    + " expired jobs and deleted " + deletedFiles + " associated cache files (retention: " + retentionDays + " days)");
        } catch (Throwable t) {
            // Any Throwable, including repository failures, is only logged. The caller gets no
            // signal that cleanup stopped.
            Log.log("PrintManager.cleanExpiredHistoryJobs failed: " + t.getMessage());
        }
    }

    /**
     * 删除任务记录及其 spool 文件
     */
    public void deleteJob(@NonNull PrintJob job) {
        // Forwards to the id-based overload, so deletion always happens asynchronously on the IO
        // dispatcher.
        deleteJob(job.getId());
    }

    /**
     * 在子线程删除指定 ID 的任务记录及其 spool 文件
     */
    public void deleteJob(@NonNull String jobId) {
        // Returns immediately; lookup, file removal and record removal all run on an IO thread in
        // that order.
        PrintDispatcher.getInstance().executeIO(() -> {
            // The record is read before it is deleted because the spool path is only known from
            // the stored job. For an unknown id the spool step is skipped and the delete still
            // runs.
            PrintJob job = jobRepository.getJobById(jobId);
            if (job != null) {
                PrintSpoolManager.getInstance().deleteSpoolFile(context, job.getDocument());
            }
            // Runs whether or not a record was found, so an unknown id only produces the log line.
            jobRepository.deleteJob(jobId);
            Log.log("Deleted job record and cascaded spool file: " + jobId);
        });
    }

    /**
     * 直接调用 Android 标准系统打印面板。
     *
     * @param pdfPath  待打印 PDF 路径
     * @param setting  打印配置
     * @param listener 任务生命周期观察者
     */
    public boolean callSystemPrintFallback(@NonNull String pdfPath,
                                           @Nullable PrintSetting setting,
                                           @Nullable PrintJobListener listener) {
        // Passes the application context held by the manager to the static variant.
        return callSystemPrintFallback(context, pdfPath, setting, listener);
    }

    /**
     * 静态版本的系统打印 Fallback，允许外部直接调用，无需实例化 PrintManager。
     */
    public static boolean callSystemPrintFallback(@NonNull android.content.Context context,
                                                  @NonNull String pdfPath,
                                                  @Nullable PrintSetting setting,
                                                  @Nullable PrintJobListener listener) {
        // When the system print service is unavailable, the error is posted on the main thread and
        // false is returned. No job object is created.
        android.print.PrintManager sPrintMgr = (android.print.PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        if (sPrintMgr == null) {
            Log.log("callSystemPrintFallback: 系统打印服务不可用");
            if (listener != null) {
                PrintDispatcher.getInstance().postToMain(() -> listener.onError(
                        new PrintException(ErrorCode.PRINT_DEVICE_NOT_SUPPORTED, "系统打印服务不可用 (PrintManager is null)")
                ));
            }
            return false;
        }

        // This job exists only in memory. Unlike the job-based overload, it is never saved, never
        // registered as active and never spooled, so the driver receives the caller's path as is.
        PrintJob squeezeJob = new PrintJob();
        squeezeJob.setDocument(pdfPath);
        squeezeJob.setSettings(setting);
        squeezeJob.setDriverCode(DriverCode.PrintSystem);

        SystemPrintDriver systemDriver = new SystemPrintDriver(context);
        // safeListener ensures the driver always receives a non-null listener, even when the
        // caller passed null.
        systemDriver.submit(context, squeezeJob, safeListener(listener));
        // True means only that the request was handed to the system driver, not that printing
        // succeeded.
        return true;
    }

    // ==================== 设备管理委托 ====================

    /**
     * 查询当前绑定设备的打印机信息（默认文档类型）
     */
    public void queryPrinterInfo(@NonNull PrinterInfoListener listener) {
        // DOCUMENT is the default document type used for the bound device.
        queryPrinterInfo(DocumentType.DOCUMENT, listener);
    }

    /**
     * 查询指定类型文档的打印机信息
     *
     * @param docType 文档类型
     */
    public void queryPrinterInfo(@Nullable DocumentType docType, @NonNull PrinterInfoListener listener) {
        // The error is delivered synchronously on the caller's thread, unlike submit, which posts
        // its errors to the main thread.
        PrinterDevice bound = deviceManager.getBoundDevice();
        if (bound == null) {
            listener.onError(new PrintException(ErrorCode.DEVICE_NOT_BOUND, "Device is not bound"));
            return;
        }
        // A null docType is replaced with DOCUMENT before delegating to the device manager.
        deviceManager.queryPrinterInfo(bound, docType == null ? DocumentType.DOCUMENT : docType, listener);
    }

    /**
     * 查询当前绑定设备的远程作业(Job)状态。
     * - 若无绑定设备，回调 DEVICE_NOT_BOUND
     * - 若当前驱动链不支持查询，则回调 QUERY_NOT_SUPPORTED
     */
    public void queryJob(@NonNull PrinterJobListener listener) {
        // Without a bound device the listener fails synchronously and no driver is consulted.
        PrinterDevice bound = deviceManager.getBoundDevice();
        if (bound == null) {
            listener.onError(new PrintException(ErrorCode.DEVICE_NOT_BOUND, "Device is not bound"));
            return;
        }

        // 按 QueryJob 路由分拣可用的驱动器（不需要指定文档类型）
        List<PrinterDriver> drivers = router.route(bound, PriorityDriverRouter.RouterType.QueryJob);
        // An empty route means no driver for this device supports job queries, which is reported
        // as QUERY_NOT_SUPPORTED.
        if (drivers.isEmpty()) {
            listener.onError(new PrintException(ErrorCode.QUERY_NOT_SUPPORTED, "No driver supports query job"));
            return;
        }
        // Starts the fallback chain at index 0, the highest-priority driver.
        queryPrinterJobInternal(bound, drivers, 0, listener);
    }

    /**
     * 使用当前绑定设备提交 PDF 打印请求
     */
    public void print(@NonNull String pdfPath,
                      @Nullable String documentPassword,
                      @NonNull PrintSetting setting,
                      @NonNull PrintJobListener listener) {
        // Fails synchronously when nothing is bound; submit is not reached in that case.
        PrinterDevice bound = deviceManager.getBoundDevice();
        if (bound == null) {
            listener.onError(new PrintException(ErrorCode.DEVICE_NOT_BOUND, "Device is not bound"));
            return;
        }
        // The new job carries the bound device, so submit does not need to fill it in.
        PrintJob job = new PrintJob(pdfPath, documentPassword, bound, setting);
        submit(job, listener);
    }

    /**
     * 提交任务对象分配流转，统一、所有入向流量的必检入口
     *
     * @param job      印刷任务实体
     * @param listener 事件监听者
     */
    public synchronized void submit(@NonNull PrintJob job, @NonNull PrintJobListener listener) {
        // 当前有任务在执行（PRINTING/PENDING/PAUSED）时拒绝新的提交
        if (isJobRunning(activeRunningJob)) {
            // The rejected job is not stored and the current job is untouched. PRINT_DEVICE_BUSY
            // is posted to the main thread with a localized message.
            Log.log("PrintManager.submit: 拦截并发打印请求，当前任务仍在执行中: " + activeRunningJob.getId());
            PrintDispatcher.getInstance().postToMain(() -> listener.onError(
                    new PrintException(ErrorCode.PRINT_DEVICE_BUSY, context.getString(R.string.printsupport_printer_busy)))
            );
            return;
        }

        // 登记该 job 为当前已接管的新活动任务
        this.activeRunningJob = job;

        // By this point the slot already holds this job, so every early return below must release
        // it. The driver preference comes from the job first, then from its settings.
        DriverCode targetDriverCode = job.getDriverCode();
        if (targetDriverCode == null && job.getSetting() != null) {
            targetDriverCode = job.getSetting().getDriverCode();
        }

        PrinterDevice bound = deviceManager.getBoundDevice();

        // A job without a device takes the currently bound device, which may itself be null.
        if (job.getDevice() == null) {
            job.setDevice(bound);
        }

        // 无可用设备时，仅当指定了系统打印驱动才走 Android 系统打印，否则上报设备未绑定
        if (job.getDevice() == null) {
            // Only an explicit PrintSystem preference lets a device-less job proceed, because the
            // Android system print UI chooses its own printer.
            if (targetDriverCode == DriverCode.PrintSystem) {
                if (this.activeRunningJob == job) {
                    this.activeRunningJob = null; // 系统打印不占用独占槽
                }
                callSystemPrintFallback(job, listener);
                return;
            } else {
                // Identity comparison makes sure only this job's own claim is released, never a
                // different job that took the slot meanwhile.
                if (this.activeRunningJob == job) {
                    this.activeRunningJob = null; // 释放失败的独占
                }
                PrintDispatcher.getInstance().postToMain(() ->
                        listener.onError(new PrintException(ErrorCode.DEVICE_NOT_BOUND, "Device is not bound"))
                );
                return;
            }
        }

        // 按 Print 路由分拣可用的底层多驱动降级队列
        List<PrinterDriver> drivers = router.route(job.getDevice(), PriorityDriverRouter.RouterType.Print, targetDriverCode);
        // No matching driver for this device and preference releases the slot and reports
        // PRINT_DEVICE_NOT_SUPPORTED.
        if (drivers.isEmpty()) {
            if (this.activeRunningJob == job) {
                this.activeRunningJob = null; // 释放失败的独占
            }
            PrintDispatcher.getInstance().postToMain(() ->
                    listener.onError(new PrintException(ErrorCode.PRINT_DEVICE_NOT_SUPPORTED, "No driver matches this device"))
            );
            return;
        }

        // 挂起 IO 文件校验复制任务至子线程处理避免 UI 阻塞
        PrintDispatcher.getInstance().executeIO(() -> {
            try {
                // 校验 PDF 安全性并准备 spool 缓存文件
                com.bralevio.printsupport.document.PdfSecurityValidator.validatePdfSecurity(
                        context, job.getDocument(), job.getDocumentPassword());

                // prepareSpoolFile copies from the caller's path under this job's id. Replacing
                // the document afterwards means drivers, the repository and later reprints all see
                // the spool path.
                String originalDoc = job.getDocument();
                String validSpoolPath = com.bralevio.printsupport.execution.spool.PrintSpoolManager.getInstance()
                        .prepareSpoolFile(context, job.getId(), originalDoc);

                // 使用 spool 文件路径替换 job 下发到底层的文档路径
                job.setDocument(validSpoolPath);

                // The fallback chain starts here on the IO thread, and preflight may block this
                // thread while it waits for the printer.
                executePrintWithFallback(job, drivers, 0, listener);
            } catch (PrintException e) {
                // 释放活动任务占用
                synchronized (PrintManager.this) {
                    // Locks the manager so the release cannot interleave with a concurrent submit
                    // check, and uses identity so only this job's claim is dropped.
                    if (activeRunningJob == job) {
                        activeRunningJob = null;
                    }
                }
                // 将异常回调给 Listener 层
                PrintDispatcher.getInstance().postToMain(() -> listener.onError(e));
            } catch (Throwable t) {
                // Non-PrintException failures are printed and wrapped as PRINT_IO_ERROR, keeping
                // the cause. The slot is released the same way as for a PrintException.
                t.printStackTrace();
                synchronized (PrintManager.this) {
                    if (activeRunningJob == job) {
                        activeRunningJob = null;
                    }
                }
                PrintDispatcher.getInstance().postToMain(() ->
                        listener.onError(new PrintException(ErrorCode.PRINT_IO_ERROR,
                                "Spool preparation failed: " + t.getMessage(), t))
                );
            }
        });
    }

    // ==================== 系统指令封装支持 ====================

    /**
     * 在子线程准备 spool 文件并保存任务记录后，交给 Android 系统打印驱动。
     *
     * @param job      主要提取携带的参数目标
     * @param listener 生命周期透传监听
     * @return 总是返回 true
     */
    public boolean callSystemPrintFallback(@NonNull PrintJob job, @Nullable PrintJobListener listener) {
        // Returns true at once. Every outcome, including validation failure, reaches the listener
        // later from the IO thread via main-thread posts.
        PrintDispatcher.getInstance().executeIO(() -> {
            try {
                // 系统打印需要本地 spool 文件，提前校验并准备
                com.bralevio.printsupport.document.PdfSecurityValidator.validatePdfSecurity(
                        context, job.getDocument(), job.getDocumentPassword());
                
                String originalDoc = job.getDocument();
                String validSpoolPath = com.bralevio.printsupport.execution.spool.PrintSpoolManager.getInstance()
                        .prepareSpoolFile(context, job.getId(), originalDoc);
                job.setDocument(validSpoolPath);

                // The driver code is forced to PrintSystem before saving, so the stored record
                // shows the system path no matter what was requested.
                job.setDriverCode(DriverCode.PrintSystem); 
                // The record is saved before the system driver starts, so it exists even if the
                // print dialog is dismissed.
                jobRepository.save(job);
                SystemPrintDriver systemDriver = new SystemPrintDriver(context);
                PrintJobHandle handle = systemDriver.submit(context, job, safeListener(listener));
                // Storing the handle lets cancelActiveJob reach the system print job.
                this.activeJobHandle = handle;
            } catch (PrintException e) {
                // With a null listener, errors in this path are dropped without a log line; only
                // the Throwable branch logs.
                if (listener != null) {
                    PrintDispatcher.getInstance().postToMain(() -> listener.onError(e));
                }
            } catch (Throwable t) {
                Log.log("callSystemPrintFallback 失败: " + t.getMessage());
                if (listener != null) {
                    PrintDispatcher.getInstance().postToMain(() ->
                            listener.onError(new PrintException(ErrorCode.PRINT_IO_ERROR, "系统打印唤起失败: " + t.getMessage(), t)));
                }
            }
        });
        return true;
    }

    /**
     * 重打印历史数据记录。
     * 将来源 Job 的文档路径、文档密码和文件名复制到一个新的任务中，
     * 使用当前绑定设备（或原任务设备 / 设备快照）再进行提交。
     * 如果外部未传入 setting 且老任务也没有打印设置，则使用默认设置参数。
     *
     * @param originalJob 被重打印的源任务
     * @param setting     外部传入的参数对象（可选参数，为空时使用原任务设置）
     * @param listener    打印结果回调监听
     */
    public void reprintJob(@NonNull PrintJob originalJob, @Nullable PrintSetting setting, @NonNull PrintJobListener listener) {
        // The device is chosen in this order: the currently bound device, then the original job's
        // device, then its device snapshot.
        PrinterDevice bound = deviceManager.getBoundDevice();
        if (bound == null) {
            // 回退到原任务的设备或设备快照
            bound = originalJob.getDevice();
            if (bound == null) {
                bound = originalJob.getDeviceSnapshot();
            }
        }

        // The error is delivered synchronously when none of the three sources yields a device.
        if (bound == null) {
            listener.onError(new PrintException(ErrorCode.DEVICE_NOT_BOUND, "Device is not bound"));
            return;
        }

        // 校验原任务的 spool 文档是否仍然有效
        if (!com.bralevio.printsupport.execution.spool.PrintSpoolManager.getInstance().isSpoolFileValid(originalJob.getDocument())) {
            // The old spool file is checked on the caller's thread before a new job is built. A
            // missing or corrupted file is reported as PRINT_DOCUMENT_NOT_FIND.
            listener.onError(new PrintException(ErrorCode.PRINT_DOCUMENT_NOT_FIND, context.getString(R.string.printsupport_print_code_not_support_document) + " (Spool file missing or corrupted)"));
            return;
        }

        // 未传入设置时使用原任务的设置
        PrintSetting finalSetting = setting != null ? setting : originalJob.getSetting();
        // 原任务也没有设置时使用默认设置
        if (finalSetting == null) {
            // Used only when neither the caller nor the original job supplies settings.
            finalSetting = new PrintSetting(1, 1, null, java.util.Collections.emptyList(), null, java.util.Collections.emptyList());
        }

        // Only the document path, password and file name are carried over. The state, progress and
        // driver code of the original are not copied, and submit spools the document again for the
        // new job.
        PrintJob newJob = new PrintJob(originalJob.getDocument(), originalJob.getDocumentPassword(), bound, finalSetting);
        // 新任务保留原任务的文件名
        newJob.setFileName(originalJob.getFileName());

        // 送至通用提交管道
        submit(newJob, listener);
    }

    // ==================== 任务生命周期管理 ====================

    /**
     * 停止当前正在运行的打印任务，等同于 cancelActiveJob()。
     */
    public void stopActiveJob() {
        // Alias kept so callers can use either name; behaviour is identical.
        cancelActiveJob();
    }

    /**
     * 取消当前正在运行的打印任务。
     *
     * <p>立即将当前任务标记为 CANCELLED 并在子线程保存，然后取消并停止任务句柄。
     */
    public void cancelActiveJob() {
        // Both fields are copied to locals and then cleared. The slot is free before the handle is
        // touched, so a new submit can be accepted immediately.
        PrintJobHandle handle = activeJobHandle;
        PrintJob job = activeRunningJob;
        activeJobHandle = null;
        activeRunningJob = null;
        
        // 主动同步状态至 CANCELLED 并写回数据库，避免 UI 或底层仍阻塞等待实体打印完成时一直停在 PRINTING 状态
        if (job != null) {
            Log.log("cancelActiveJob: 立即将当前运行任务标记为 CANCELLED: " + job.getId());
            // The in-memory state changes at once, and the save runs later on the IO thread.
            job.setState(com.bralevio.printsupport.domain.model.JobState.CANCELLED);
            PrintDispatcher.getInstance().executeIO(() -> jobRepository.save(job));
        }

        if (handle != null) {
            // cancel runs before stop. If the handle is still the preflight handle, cancel
            // interrupts the IO thread that is waiting in the readiness check.
            handle.cancel();
            handle.stop();
        }
    }

    /**
     * 附加任务监听器；若当前有任务在运行，立即在主线程补发任务开始与进度。
     * @param jobListener 附加监听器
     */
    public synchronized void attachJobListener(@NonNull PrintJobListener jobListener) {
        // Replaces any earlier attached listener; only one can be attached at a time.
        attachedJobListener = jobListener;
        
        // 新监听器接入时，若当前有正在运行的任务，立刻推送一次当前任务信息，
        // 否则 UI 会因为没接受回调而一直停留在旧状态。
        PrintJob curJob = activeRunningJob;
        // curJob is a snapshot, so the replay below uses one job object even if the slot changes
        // before the main-thread post runs.
        if (isJobRunning(curJob)) {
            PrintDispatcher.getInstance().postToMain(() -> {
                // onJobStart is replayed only once the printer-side job id is known.
                if (curJob.getJobId() != null) {
                    jobListener.onJobStart(curJob.getJobId());
                }
                // Progress is replayed only if there is something to show. For example, total 10
                // and progress 4 sends onJobProgress with state, 4 and 10.
                if (curJob.getTotalPage() > 0 || curJob.getPrintProgress() > 0) {
                    jobListener.onJobProgress(curJob.getState(), curJob.getPrintProgress(), curJob.getTotalPage());
                }
            });
        }
    }

    /**
     * 任务是否处于 PRINTING、PENDING 或 PAUSED 状态
     */
    private boolean isJobRunning(@Nullable PrintJob job) {
        // A null job counts as not running, which is what makes an empty slot free.
        if (job == null) {
            return false;
        }
        JobState state = job.getState();
        // PENDING, PRINTING and PAUSED count as running. COMPLETED, FAILED and CANCELLED do not,
        // so those jobs no longer block submit.
        return state == JobState.PRINTING || state == JobState.PENDING || state == JobState.PAUSED;
    }

    /**
     * Gives drivers a non-null listener whose onJobFinished and onError have empty bodies.
     */
    private static PrintJobListener safeListener(@Nullable PrintJobListener listener) {
        return listener != null ? listener : new PrintJobListener() {
            @Override public void onJobFinished(@NonNull JobState state, @NonNull String code) {}
            @Override public void onError(@NonNull PrintException e) {}
        };
    }

    /**
     * At most one reconcile session exists at a time. The session's own terminal callbacks clear
     * this field, and cancelReconcile clears it as well.
     */
    @Nullable
    private ReconcileSession activeReconcileSession;

    /**
     * 核对中断任务在打印机上的实际状态。
     * 同一任务的核对会话已在进行时只追加回调，否则取消旧会话并按任务驱动发起新会话。
     */
    public synchronized void reconcileInterruptTask(@Nullable PrintJob job, @NonNull ReconcileListener listener) {
        // A null job is reported as PRINT_JOB_NULL on the main thread.
        if (job == null) {
            PrintDispatcher.getInstance().postToMain(() -> listener.onError(new PrintException(ErrorCode.PRINT_JOB_NULL)));
            return;
        }
        // Without a printer-side job id there is nothing to look up, so the job is returned
        // unchanged.
        if (job.getJobId() == null) {
            PrintDispatcher.getInstance().postToMain(() -> listener.onUnchanged(job));
            return;
        }

        ReconcileSession existSession = activeReconcileSession;
        // A second request for the same job joins the running session through attachCallback
        // instead of restarting it.
        if (existSession != null && existSession.isSameJob(job)) {
            existSession.attachCallback(listener);
            return;
        }

        // Any session for a different job is cancelled before a new one starts.
        cancelReconcile();

        // The device is resolved in this order: the job's device, then its snapshot, then the
        // bound device. The result is written back to the job.
        PrinterDevice device = job.getDevice();
        if (device == null && job.getDeviceSnapshot() != null) {
            device = job.getDeviceSnapshot();
            job.setDevice(device);
        }
        if (device == null) {
            device = deviceManager.getBoundDevice();
            job.setDevice(device);
        }
        
        if (device == null) {
            PrintDispatcher.getInstance().postToMain(() -> listener.onUnchanged(job));
            return;
        }

        // Routing uses the job's own driver code as the preference, so the driver that printed the
        // job is favoured.
        List<PrinterDriver> drivers = router.route(device, PriorityDriverRouter.RouterType.QueryJob, job.getDriverCode());
        if (drivers.isEmpty()) {
            PrintDispatcher.getInstance().postToMain(() -> listener.onUnchanged(job));
            return;
        }

        // Only the first driver is used; reconciliation does not fall back down the list the way
        // queryJob does.
        PrinterDriver driver = drivers.get(0);

        // Wraps the caller's listener so that terminal outcomes clear the session field and every
        // event is posted to the main thread.
        activeReconcileSession = new ReconcileSession(job, device, driver, new ReconcileListener() {
            @Override
            public void onReconciled(@NonNull PrintJob resultJob, boolean isSuccess, int totalPage, int successCount) {
                activeReconcileSession = null;
                // The reconciled job is saved on the session's callback thread before the caller
                // is notified.
                jobRepository.save(resultJob);
                PrintDispatcher.getInstance().postToMain(() -> listener.onReconciled(resultJob, isSuccess, totalPage, successCount));
            }

            @Override
            public void onPrinting(@NonNull PrintJob resultJob, int totalPage, int successCount) {
                // onPrinting is an intermediate update, so the session stays registered.
                PrintDispatcher.getInstance().postToMain(() -> listener.onPrinting(resultJob, totalPage, successCount));
            }

            @Override
            public void onError(@NonNull PrintException e) {
                activeReconcileSession = null;
                PrintDispatcher.getInstance().postToMain(() -> listener.onError(e));
            }

            @Override
            public void onUnchanged(@NonNull PrintJob resultJob) {
                activeReconcileSession = null;
                PrintDispatcher.getInstance().postToMain(() -> listener.onUnchanged(resultJob));
            }
        });
        // start runs after the field is assigned, so a callback that finishes immediately still
        // finds and clears its own session.
        activeReconcileSession.start();
    }

    /**
     * 取消正在进行的核对会话。
     */
    public synchronized void cancelReconcile() {
        // Does nothing when no session exists; otherwise the session is cancelled and dropped.
        if (activeReconcileSession != null) {
            activeReconcileSession.cancel();
            activeReconcileSession = null;
        }
    }

    /**
     * 取消核对会话，并将中断任务标记为 CANCELLED 后保存。
     */
    public void cancelInterruptTask(@NonNull PrintJob job) {
        // Unlike most state changes here, this save runs synchronously on the caller's thread.
        cancelReconcile();
        job.setState(JobState.CANCELLED);
        jobRepository.save(job);
    }
    
    /**
     * 继续中断未完成的打印任务
     * 由 PrintResumeHelper 生成恢复任务并提交，原任务标记为 COMPLETED；无需恢复时直接回调完成。
     */
    public void continueInterruptedTask(@Nullable PrintJob originalJob, @NonNull PrintJobListener listener) {
        // The error is delivered synchronously, without posting to the main thread.
        if (originalJob == null) {
            listener.onError(new PrintException(ErrorCode.PRINT_JOB_NULL, "Target job is null"));
            return;
        }

        // 原文档 spool 文件已失效时标记失败并回调
        if (!com.bralevio.printsupport.execution.spool.PrintSpoolManager.getInstance().isSpoolFileValid(originalJob.getDocument())) {
            // The failed state is persisted asynchronously, while the listener is called
            // synchronously on the caller's thread.
            originalJob.setState(JobState.FAILED);
            PrintDispatcher.getInstance().executeIO(() -> jobRepository.save(originalJob));
            listener.onError(new PrintException(ErrorCode.PRINT_DOCUMENT_NOT_FIND, context.getString(R.string.printsupport_print_code_not_support_document) + " (Spool file missing or corrupted)"));
            return;
        }

        // Falls back to the original job's device; if that is also null, the snapshot is passed to
        // the resume builder.
        PrinterDevice bound = deviceManager.getBoundDevice();
        if (bound == null) {
            bound = originalJob.getDevice();
        }

        // 生成恢复任务
        PrintJob newJob = com.bralevio.printsupport.execution.resume.PrintResumeHelper.buildResumeJob(originalJob, bound != null ? bound : originalJob.getDeviceSnapshot());
        
        // A null resume job means nothing remains to print, so the original is closed as COMPLETED
        // and the listener finishes synchronously.
        if (newJob == null) {
            // 没有需要恢复的任务时，直接作为已完成状态回调
            originalJob.setState(JobState.COMPLETED);
            PrintDispatcher.getInstance().executeIO(() -> jobRepository.save(originalJob));
            listener.onJobFinished(JobState.COMPLETED, context.getString(R.string.printsupport_print_completed));
            return;
        }

        // 走常规提交链路，接管全流程的预检前置与驱动分拣发单
        submit(newJob, listener);

        // 原任务标记为已完成
        // The original is marked COMPLETED only once submit has taken the resume job into the
        // active slot, so a rejected resume leaves it as an interrupted candidate.
        if (activeRunningJob == newJob) {
            originalJob.setState(JobState.COMPLETED);
            PrintDispatcher.getInstance().executeIO(() -> jobRepository.save(originalJob));
        }
    }

    /**
     * 获取最近一个中断的任务（排除当前正在运行的任务）。
     */
    @Nullable
    public PrintJob getLastInterruptTask() {
        // Only a job that is actually running is excluded. A finished job still in the slot gives
        // a null id, so the search excludes nothing.
        PrintJob current = activeRunningJob;
        String currentId = isJobRunning(current) ? current.getId() : null;
        return jobRepository.findLastInterruptedJobExcluding(currentId);
    }

    /**
     * 解除附加任务监听器。
     * @param jobListener 要解除的监听器；为 null 或与当前附加监听器相同时清空，否则忽略。
     */
    public synchronized void detachJobListener(@Nullable PrintJobListener jobListener) {
        // Compared by reference. A null argument clears whatever listener is attached.
        if (attachedJobListener == jobListener || jobListener == null) {
            attachedJobListener = null;
        }
    }

    /**
     * 输出路由结果，供调试使用。
     */
    public void testRouter(PrinterDevice device, PriorityDriverRouter.RouterType type, DriverCode preferredDriver) {
        // Logs the routed driver ids in priority order, for example "name --> Print --> a、b、" with
        // a separator after each id.
        List<PrinterDriver> drivers = router.route(device, type, preferredDriver);
        StringBuilder sb = new StringBuilder();
        for (PrinterDriver d : drivers) {
            sb.append(d.driverCode().getId()).append("\u3001");
        }
        Log.log(device.getName() + " --> " + type.name() + " --> " + sb);
    }

    /**
     * Runs on the IO thread from submit and calls itself with index + 1 to fall back. Each attempt
     * records the chosen driver, runs preflight, then submits to the driver.
     */
    private void executePrintWithFallback(PrintJob job, List<PrinterDriver> drivers, int index, PrintJobListener callback) {
        PrinterDriver driver = drivers.get(index);
        Log.log("执行驱动打印：" + driver.driverCode() + " (priority=" + driver.priority() + ")");

        // 将路由选定的驱动器记录在 Job 数据库中
        job.setDriverCode(driver.driverCode());
        // The driver about to be tried is saved, so a later fallback overwrites it with the next
        // driver's code.
        PrintDispatcher.getInstance().executeIO(() -> jobRepository.save(job));

        // The preflight handle cancels by interrupting the thread running this method, which is
        // the thread that blocks in checkReadyAndWait.
        PrintJobHandle preflightHandle = new PrintJobHandle();
        preflightHandle.attachCancelAction(Thread.currentThread()::interrupt);
        this.activeJobHandle = preflightHandle;

        // checkReadyAndWait returns when the printer is ready and throws PrintException otherwise,
        // so preflight failure never arrives through the listener below.
        JobPreflightCoordinator coordinator = new JobPreflightCoordinator();
        try {
            coordinator.checkReadyAndWait(context, driver, job.getDevice(), preflightHandle, new PrintJobListener() {
                @Override
                public void onPrinterStateUpdate(@NonNull PrinterStateInfo info) {
                    // Printer state changes during the wait go to both listeners on the main
                    // thread.
                    PrintDispatcher.getInstance().postToMain(() -> {
                        callback.onPrinterStateUpdate(info);
                        PrintJobListener backup = attachedJobListener;
                        if (backup != null && backup != callback) backup.onPrinterStateUpdate(info);
                    });
                }
                // Finish and error callbacks are ignored here because preflight reports failure by
                // throwing.
                @Override
                public void onJobFinished(@NonNull JobState finalState, @NonNull String reason) {}
                @Override
                public void onError(@NonNull PrintException error) {}
                @Override
                public void onInterventionRequired(@NonNull InterventionReason reason, @Nullable String message, @Nullable PrintJobHandle h) {
                    // 预检受阻时上抛干预要求，同时存入数据库
                    job.setState(JobState.PAUSED);
                    // PAUSED keeps isJobRunning true, so the slot stays held while the user deals
                    // with the printer.
                    PrintDispatcher.getInstance().executeIO(() -> jobRepository.save(job));
                    PrintDispatcher.getInstance().postToMain(() -> {
                        callback.onInterventionRequired(reason, message, h);
                        PrintJobListener backup = attachedJobListener;
                        if (backup != null && backup != callback) backup.onInterventionRequired(reason, message, h);
                    });
                }
            });
        } catch (PrintException e) {
            // Cancellation is recognised either by the handle flag or by the PRINT_JOB_CANCELLED
            // code. It is reported as onJobFinished with CANCELLED rather than as an error.
            if (preflightHandle.isCancelled()
                || e.getErrorCode() == com.bralevio.printsupport.api.exception.ErrorCode.PRINT_JOB_CANCELLED) {
                Log.log("PrintManager: 前置探测阶段任务被主动取消");
                job.setState(JobState.CANCELLED);
                // Release here compares ids rather than references, unlike the release in submit.
                if (activeRunningJob != null && activeRunningJob.getId().equals(job.getId())) {
                    activeRunningJob = null;
                }
                PrintDispatcher.getInstance().executeIO(() -> jobRepository.save(job));
                PrintDispatcher.getInstance().postToMain(() -> {
                    callback.onJobFinished(JobState.CANCELLED, context.getString(R.string.printsupport_print_task_cancelled));
                    PrintJobListener backup = attachedJobListener;
                    if (backup != null && backup != callback) backup.onJobFinished(JobState.CANCELLED, context.getString(R.string.printsupport_print_task_cancelled));
                });
                return;
            }
            // An error code marked stopDowngrading ends the chain as FAILED, even if
            // lower-priority drivers remain.
            if (e.getErrorCode().isStopDowngrading()) {
                Log.log("PrintManager.onError: 错误码 " + e.getErrorCode().name() + " 声明了 stopDowngrading=true，阻断驱动降级并直接上报失败: " + e.getMessage());
                job.setState(JobState.FAILED);
                if (activeRunningJob != null && activeRunningJob.getId().equals(job.getId())) {
                    activeRunningJob = null;
                }
                PrintDispatcher.getInstance().executeIO(() -> jobRepository.save(job));
                PrintDispatcher.getInstance().postToMain(() -> {
                    callback.onError(e);
                    PrintJobListener backup = attachedJobListener;
                    if (backup != null && backup != callback) backup.onError(e);
                });
                return;
            }

            // With three drivers, a failure at index 0 moves on to 1. At index 2, nextIndex 3 is
            // not less than 3, so the job fails with the last driver's exception.
            int nextIndex = index + 1;
            if (nextIndex >= drivers.size()) {
                // 所有候选驱动都已失败，上报失败
                job.setState(JobState.FAILED);
                if (activeRunningJob != null && activeRunningJob.getId().equals(job.getId())) {
                    activeRunningJob = null;
                }
                PrintDispatcher.getInstance().executeIO(() -> jobRepository.save(job));
                PrintDispatcher.getInstance().postToMain(() -> {
                    callback.onError(e);
                    PrintJobListener backup = attachedJobListener;
                    if (backup != null && backup != callback) backup.onError(e);
                });
                return;
            }
            Log.log("PrintManager: 驱动 " + driver.driverCode().getId() + " 前置探测失败 (" + e.getMessage() + ")，自动降级至下一个候选驱动...");
            // The recursion runs on the same IO thread, and its depth is at most the size of the
            // driver list.
            executePrintWithFallback(job, drivers, nextIndex, callback);
            return;
        }

        // A cancel that lands after preflight returns normally stops the attempt before any driver
        // submission.
        if (preflightHandle.isCancelled()) {
            return;
        }

        // The driver's listener maps driver events to job state, persistence, slot release and
        // fan-out to both listeners.
        final java.util.concurrent.atomic.AtomicReference<PrintJobHandle> driverHandleRef =
                new java.util.concurrent.atomic.AtomicReference<>();
        PrintJobHandle handle = driver.submit(context, job, new PrintJobListener() {
            // Becomes true on the first sign that the driver accepted the job (start, progress,
            // retry, intervention or finish). After that, errors no longer trigger fallback.
            private boolean isSubmittedSuccess = false;

            @Override
            public void onJobFinished(@NonNull JobState finalState, @NonNull String reason) {
                // The driver's final state is stored as reported, and the slot is released only if
                // it still holds this job's id.
                job.setState(finalState);
                if (activeRunningJob != null && activeRunningJob.getId().equals(job.getId())) {
                    activeRunningJob = null;
                }
                PrintDispatcher.getInstance().executeIO(() -> jobRepository.save(job));

                isSubmittedSuccess = true;
                PrintDispatcher.getInstance().postToMain(() -> {
                    callback.onJobFinished(finalState, reason);
                    PrintJobListener backup = attachedJobListener;
                    if (backup != null && backup != callback) {
                        backup.onJobFinished(finalState, reason);
                    }
                });
            }

            @Override
            public void onError(@NonNull PrintException error) {
                // Reads this attempt's own preflight and driver handles, which stay readable after
                // cancelActiveJob clears the field, to detect a cancel issued through it.
                PrintJobHandle currentActiveHandle = driverHandleRef.get();
                final boolean isCancelled = error.getErrorCode() == com.bralevio.printsupport.api.exception.ErrorCode.PRINT_JOB_CANCELLED
                                || preflightHandle.isCancelled()
                                || (currentActiveHandle != null && currentActiveHandle.isCancelled());
                if (isCancelled) {
                    Log.log("PrintManager.onError: 检测到任务已被主动取消，转换为 CANCELLED 完成状态");
                    job.setState(JobState.CANCELLED);
                    if (activeRunningJob != null && activeRunningJob.getId().equals(job.getId())) {
                        activeRunningJob = null;
                    }
                    PrintDispatcher.getInstance().executeIO(() -> jobRepository.save(job));
                    PrintDispatcher.getInstance().postToMain(() -> {
                        callback.onJobFinished(JobState.CANCELLED, context.getString(R.string.printsupport_print_task_cancelled));
                        PrintJobListener backup = attachedJobListener;
                        if (backup != null && backup != callback) backup.onJobFinished(JobState.CANCELLED, context.getString(R.string.printsupport_print_task_cancelled));
                    });
                    return;
                }

                // 1. 错误码声明了 stopDowngrading 时不再降级，直接上报失败
                if (error.getErrorCode().isStopDowngrading()) {
                    Log.log("PrintManager.onError: 错误码 " + error.getErrorCode().name() + " 声明了 stopDowngrading=true，阻断驱动降级并直接上报失败: " + error.getMessage());
                    job.setState(JobState.FAILED);
                    if (activeRunningJob != null && activeRunningJob.getId().equals(job.getId())) {
                        activeRunningJob = null;
                    }
                    PrintDispatcher.getInstance().executeIO(() -> jobRepository.save(job));
                    PrintDispatcher.getInstance().postToMain(() -> {
                        callback.onError(error);
                        PrintJobListener backup = attachedJobListener;
                        if (backup != null && backup != callback) backup.onError(error);
                    });
                    return;
                }

                // 2. 仅对尚未收到任何任务回调的启动期异常发动降级
                if (!isSubmittedSuccess && index + 1 < drivers.size()) {
                    // Fallback happens only when the driver has produced no callback yet and
                    // another driver remains. Otherwise the job fails with this error.
                    Log.log("PrintManager: 驱动 " + driver.driverCode().getId() + " 打印失败 (" + error.getMessage() + ")，自动降级至下一个候选驱动...");
                    // Driver errors arrive on the main thread; the next attempt (and its blocking
                    // preflight) goes back to the IO thread.
                    PrintDispatcher.getInstance().executeIO(() -> executePrintWithFallback(job, drivers, index + 1, callback));
                } else {
                    job.setState(JobState.FAILED);
                    if (activeRunningJob != null && activeRunningJob.getId().equals(job.getId())) {
                        activeRunningJob = null;
                    }
                    PrintDispatcher.getInstance().executeIO(() -> jobRepository.save(job));

                    PrintDispatcher.getInstance().postToMain(() -> {
                        callback.onError(error);
                        PrintJobListener backup = attachedJobListener;
                        if (backup != null && backup != callback) backup.onError(error);
                    });
                }
            }

            @Override
            public void onInterventionRequired(@NonNull InterventionReason reason, @Nullable String message, @Nullable PrintJobHandle h) {
                // An intervention request shows that the driver is working, so later errors do not
                // fall back. The job becomes PAUSED and stays in the slot.
                isSubmittedSuccess = true;
                job.setState(JobState.PAUSED);
                PrintDispatcher.getInstance().executeIO(() -> jobRepository.save(job));
                PrintDispatcher.getInstance().postToMain(() -> {
                    callback.onInterventionRequired(reason, message, h);
                    PrintJobListener backup = attachedJobListener;
                    if (backup != null && backup != callback) backup.onInterventionRequired(reason, message, h);
                });
            }

            @Override
            public void onJobProgress(@NonNull JobState state, int currentPage, int totalPage) {
                isSubmittedSuccess = true;
                // The offset adds pages already printed before a resume. With offset 3,
                // currentPage 2 and total 10, the result is 5.
                int offset = job.getProgressOffset();
                int actualCurrent = currentPage;
                // The job's own total page count wins over the driver's. If both are 0, the total
                // becomes 1 so the comparisons below stay meaningful.
                int actualTotal = job.getTotalPage() > 0 ? job.getTotalPage() : totalPage;
                if (actualTotal <= 0) {
                    actualTotal = 1;
                }
                int finalCurrent = actualCurrent + offset;
                // Clamps overshoot. Offset 8 plus currentPage 5 with total 10 gives 13, which is
                // clamped to 10.
                if (actualTotal > 0 && finalCurrent > actualTotal) {
                    finalCurrent = actualTotal;
                }

                job.setState(state);
                job.setPrintProgress(finalCurrent);

                // Reaching the total forces COMPLETED on the job, while listeners still receive
                // the driver's reported state with the clamped numbers.
                if (finalCurrent >= actualTotal && actualTotal > 0) {
                    job.setState(JobState.COMPLETED);
                }

                PrintDispatcher.getInstance().executeIO(() -> jobRepository.save(job));

                final int pFinalCurrent = finalCurrent;
                final int pFinalTotal = actualTotal;
                PrintDispatcher.getInstance().postToMain(() -> {
                    callback.onJobProgress(state, pFinalCurrent, pFinalTotal);
                    PrintJobListener backup = attachedJobListener;
                    if (backup != null && backup != callback) {
                        backup.onJobProgress(state, pFinalCurrent, pFinalTotal);
                    }
                });
            }

            @Override
            public void onRetry(int attempt, int maxAttempt, @NonNull String message) {
                // A retry notice also shows that the driver engaged, so it blocks fallback as
                // well.
                isSubmittedSuccess = true;
                PrintDispatcher.getInstance().postToMain(() -> {
                    callback.onRetry(attempt, maxAttempt, message);
                    PrintJobListener backup = attachedJobListener;
                    if (backup != null && backup != callback) {
                        backup.onRetry(attempt, maxAttempt, message);
                    }
                });
            }

            @Override
            public void onJobStart(@Nullable Integer systemJobId) {
                // Start also marks the driver as engaged.
                isSubmittedSuccess = true;
                if (systemJobId != null) {
                    // The printer-side job id is stored and saved only when the driver provides
                    // one. Reconciliation relies on this id later.
                    job.setJobId(systemJobId);
                    PrintDispatcher.getInstance().executeIO(() -> jobRepository.save(job));
                }

                // 新任务开始后，将其他未完成的历史任务标记为取消
                cancelPreviousInterruptedJobs(job.getId());

                // Before this post, other unfinished records were queued for cancellation in the
                // background. Listeners then receive the start event, followed by a progress
                // replay for resumed jobs.
                PrintDispatcher.getInstance().postToMain(() -> {
                    callback.onJobStart(systemJobId);
                    PrintJobListener backup = attachedJobListener;
                    if (backup != null && backup != callback) {
                        backup.onJobStart(systemJobId);
                    }

                    // 任务带有进度偏移时，补发当前进度
                    if (job.getProgressOffset() > 0 && job.getTotalPage() > 0) {
                        // For a resumed job with offset 4 of 10, listeners immediately see
                        // PRINTING with 4 and 10, before the driver reports its own pages.
                        callback.onJobProgress(JobState.PRINTING, job.getProgressOffset(), job.getTotalPage());
                        if (backup != null && backup != callback) {
                            backup.onJobProgress(JobState.PRINTING, job.getProgressOffset(), job.getTotalPage());
                        }
                    }
                });
            }

            @Override
            public void onPrinterStateUpdate(@NonNull PrinterStateInfo info) {
                // Printer state updates are forwarded unchanged and do not affect job state or the
                // fallback flag.
                PrintDispatcher.getInstance().postToMain(() -> {
                    callback.onPrinterStateUpdate(info);
                    PrintJobListener backup = attachedJobListener;
                    if (backup != null && backup != callback) {
                        backup.onPrinterStateUpdate(info);
                    }
                });
            }
        });
        
        driverHandleRef.set(handle);
        // 预检句柄在提交期间已被取消时，立即取消驱动返回的句柄
        if (preflightHandle.isCancelled()) {
            // A cancel that arrived while driver.submit was running is passed on to the new
            // handle. Otherwise the driver's handle replaces the preflight handle as the active
            // one.
            handle.cancel();
        } else {
            this.activeJobHandle = handle;
        }
    }

    /**
     * 在子线程将除当前任务外的其他未完成任务标记为 CANCELLED。
     */
    private void cancelPreviousInterruptedJobs(@NonNull String currentJobId) {
        // Runs asynchronously, so onJobStart does not wait for this bulk update.
        PrintDispatcher.getInstance().executeIO(() -> {
            try {
                // The repository query excludes the current job's id, so only other unfinished
                // records are changed to CANCELLED one save at a time.
                java.util.List<PrintJob> otherJobs = jobRepository.findOtherUnfinishedJobs(currentJobId);
                if (!otherJobs.isEmpty()) {
                    for (PrintJob otherJob : otherJobs) {
                        Log.log("新任务已成功开始(" + currentJobId + ")，自动将历史待完成任务标记为取消: " + otherJob.getId());
                        otherJob.setState(JobState.CANCELLED);
                        jobRepository.save(otherJob);
                    }
                }
            } catch (Throwable t) {
                // Failures are only logged, so a problem here never affects the job that just
                // started.
                Log.log("cancelPreviousInterruptedJobs 异常: " + t.getMessage());
            }
        });
    }


    /**
     * Tries drivers[index] and, on error, recursively moves to index + 1. Each call relies on the
     * caller having checked that the list is non-empty.
     */
    private void queryPrinterJobInternal(PrinterDevice device,
                                         List<PrinterDriver> drivers,
                                         int index,
                                         PrinterJobListener listener) {
        PrinterDriver driver = drivers.get(index);

        Log.log("执行驱动Job查询：" + driver.driverCode() + " (priority=" + driver.priority() + ")");

        driver.queryJob(device, new PrinterJobListener() {

            @Override
            public void onPrinterJob(@NonNull PrinterState state,
                                     Integer jobId,
                                     Integer fullQuantity,
                                     Integer finishedQuantity) {

                // 设备已经被释放/换绑/断开，丢弃迟到的查询结果
                if (deviceManager.getBoundDevice() != device) {
                    return;
                }

                // Reached only while the same device object is still bound, by reference
                // comparison. Results for a device that was unbound or replaced are dropped
                // silently.
                PrintDispatcher.getInstance().postToMain(() ->
                        listener.onPrinterJob(state, jobId, fullQuantity, finishedQuantity)
                );
            }

            @Override
            public void onError(@NonNull PrintException error) {

                // 设备已经被释放，不再走降级，直接丢弃
                if (deviceManager.getBoundDevice() != device) {
                    return;
                }

                // A stale device drops the error without trying further drivers. Otherwise the
                // next index is considered.
                int nextIndex = index + 1;

                // 降级失败：必须通知失败
                if (nextIndex >= drivers.size()) {
                    // Only the last driver's error reaches the caller; earlier drivers' errors are
                    // discarded.
                    PrintDispatcher.getInstance().postToMain(() ->
                            listener.onError(error)
                    );
                    return;
                }

                // 前一级失败，降级下一优先级
                queryPrinterJobInternal(device, drivers, nextIndex, listener);
            }
        });
    }
}
