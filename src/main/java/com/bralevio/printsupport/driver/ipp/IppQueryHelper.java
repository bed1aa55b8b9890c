/*
 * Runs printer and job queries on the IO dispatcher and reports each result or PrintException to a
 * listener on the main thread. queryInfo and queryState send Get-Printer-Attributes through
 * IppUriResolver and shape the response with IppInfoAdapter. queryJob walks the device's candidate
 * URIs in order, falls back on failure and records the URI that worked. Only queryInfo can be
 * cancelled: it registers a QueryContext per printer key in activeQueries, which cancelQueryInfo
 * removes and cancels, also aborting the HTTP transport for that key.
 */
package com.bralevio.printsupport.driver.ipp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hp.jipp.encoding.AttributeType;
import com.hp.jipp.encoding.IppPacket;
import com.hp.jipp.encoding.Tag;
import com.hp.jipp.model.JobState;
import com.hp.jipp.model.Status;
import com.hp.jipp.model.Types;
import com.hp.jipp.trans.IppClientTransport;
import com.hp.jipp.trans.IppPacketData;
import com.bralevio.printsupport.api.callback.PrinterInfoListener;
import com.bralevio.printsupport.api.callback.PrinterJobListener;
import com.bralevio.printsupport.api.callback.PrinterStateListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.DocumentType;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.model.PrinterInfo;
import com.bralevio.printsupport.domain.model.PrinterState;
import com.bralevio.printsupport.domain.model.PrinterStateInfo;
import com.bralevio.printsupport.domain.spi.PrinterDriver;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.utils.Log;

import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * IPP 打印驱动查询调度助手。
 *
 * <p>管理打印机属性探测（queryInfo）、任务状态检测（queryJob）和状态轮询（queryState）。
 * 通过 `activeQueries` 记录进行中的属性查询，以支持取消（cancelQueryInfo）。
 */
final class IppQueryHelper {
    private final Context context;
    private final IppClientTransport transport;
    /**
     * Holds one entry per printer key. A new queryInfo for the same key replaces the earlier
     * context, which cancelQueryInfo can then no longer reach.
     */
    private final Map<String, IppUriResolver.QueryContext> activeQueries = new ConcurrentHashMap<>();

    public IppQueryHelper(@NonNull Context context, @NonNull IppClientTransport transport) {
        this.context = context;
        this.transport = transport;
    }

    /**
     * The context is registered before dispatching, so a cancel that arrives before the worker
     * starts is caught by the first isCancelled check.
     */
    public void queryInfo(@NonNull PrinterDriver ippDriver, @NonNull PrinterDevice printerDevice, @Nullable DocumentType docType, @NonNull PrinterInfoListener listener) {
        final String printerKey = printerDevice.key();
        final IppUriResolver.QueryContext queryContext = new IppUriResolver.QueryContext(printerKey);
        activeQueries.put(printerKey, queryContext);

        // Only HttpIppClientTransport gets per-key calls; this pairs with the abort that
        // cancelQueryInfo sends for the same key.
        if (transport instanceof HttpIppClientTransport) {
            ((HttpIppClientTransport) transport).clearCancellation(printerKey);
        }

        PrintDispatcher.getInstance().executeIO(() -> {
            queryContext.executingThread = Thread.currentThread();
            try {
                // Cancellation is checked before the request, after it and before posting, so a
                // cancelled query never reports a result. Errors raised after a cancel are only
                // logged.
                if (queryContext.isCancelled()) {
                    return;
                }
                IppPacket response = IppUriResolver.queryInfoInternal(printerDevice, IppInfoAdapter.buildPrintInfoAttribute(), queryContext, transport);
                
                if (queryContext.isCancelled()) {
                    return;
                }

                PrinterInfo info = IppInfoAdapter.buildPrinterInfo(context, ippDriver, printerDevice, response, docType);
                Log.log("printer info --> " + info);
                if (!queryContext.isCancelled()) {
                    PrintDispatcher.getInstance().postToMain(() -> listener.onPrinterInfo(info));
                }
            } catch (PrintException e) {
                if (!queryContext.isCancelled()) {
                    Log.log("Throwable --> " + e);
                    PrintDispatcher.getInstance().postToMain(() -> listener.onError(e));
                } else {
                    Log.log("IppDriver: queryInfo cancelled, suppressed error: " + e.getMessage());
                }
            } catch (Exception e) {
                if (!queryContext.isCancelled()) {
                    PrintDispatcher.getInstance().postToMain(() -> listener.onError(new PrintException(ErrorCode.UNKNOWN, e.getMessage(), e)));
                } else {
                    Log.log("IppDriver: queryInfo cancelled, suppressed exception: " + e.getMessage());
                }
            } finally {
                // The two-argument remove deletes the entry only if it still holds this context,
                // so a finished older query cannot unregister a newer one for the same key.
                activeQueries.remove(printerKey, queryContext);
            }
        });
    }

    /**
     * Resolves the candidate URIs and tries them from index 0. An empty list makes uris.get(0)
     * throw, which reaches the listener as PRINT_IO_ERROR through the Throwable branch.
     */
    public void queryJob(@NonNull PrinterDevice printerDevice, @Nullable Integer jobId, @NonNull PrinterJobListener listener) {
        PrintDispatcher.getInstance().executeIO(() -> {
            try {
                List<URI> uris = IppUriResolver.buildUri(printerDevice);
                int index = 0;
                queryJobInternal(uris, index, printerDevice, jobId, listener);
            } catch (PrintException e) {
                PrintDispatcher.getInstance().postToMain(() -> listener.onError(e));
            } catch (Throwable e) {
                PrintDispatcher.getInstance().postToMain(() -> listener.onError(new PrintException(ErrorCode.PRINT_IO_ERROR, e.getMessage(), e)));
            }
        });
    }

    /**
     * Queries one URI and recurses to the next on failure. With a positive jobId it sends
     * Get-Job-Attributes and reports job progress; otherwise it reads only printer-state and
     * reports null impression counts.
     */
    private void queryJobInternal(List<URI> uris, int index, @NonNull PrinterDevice printerDevice, @Nullable Integer jobId, @NonNull PrinterJobListener listener) throws Throwable {
        URI uri = uris.get(index);
        try {
            Integer impressionsDone = null;
            Integer impressionsCompleted = null;
            PrinterState state = null;
            if (jobId != null && jobId > 0) {
                IppPacket request = IppPacket.getJobAttributes(
                        uri, jobId,
                    new AttributeType[]{Types.jobState, Types.jobImpressions, Types.jobImpressionsCompleted})
                                             .putOperationAttributes(Types.requestingUserName.of(IppDriver.REQUESTING_USER))
                        .build();
                IppPacketData response = transport.sendData(uri, new IppPacketData(request));
                IppPacket resp = response.getPacket();
                int code = resp.getCode();
                // A missing job ends the search at once, because the catch below rethrows it
                // instead of trying other URIs.
                if (code == Status.clientErrorNotFound.getCode()) {
                    throw new PrintException(ErrorCode.PRINT_JOB_NOT_FOUND, "Job " + jobId + " not found on printer (404)");
                }
                // Any other non-successful code raises PRINT_IO_ERROR, which the catch treats as a
                // URI failure and falls back from.
                if (!IppInfoAdapter.isIppSuccess(code)) {
                    throw new PrintException(ErrorCode.PRINT_IO_ERROR, IppInfoAdapter.describeStatus(context, resp));
                }
                // The URI is recorded only after a successful status; the catch below forgets it
                // again on any later failure.
                IppUriResolver.rememberVerifiedUri(printerDevice, uri);

                JobState jobState = resp.getValue(Tag.jobAttributes, Types.jobState);
                impressionsDone = resp.getValue(Tag.jobAttributes, Types.jobImpressions);
                impressionsCompleted = resp.getValue(Tag.jobAttributes, Types.jobImpressionsCompleted);
                // processing and pending map to BUSY; processing-stopped, pending-held and aborted
                // map to ERROR. Every other value, including completed, canceled or a missing
                // job-state, maps to IDLE.
                state = (JobState.processing.equals(jobState) || JobState.pending.equals(jobState)) ? PrinterState.BUSY : ((JobState.processingStopped.equals(jobState) || JobState.pendingHeld.equals(jobState) || JobState.aborted.equals(jobState)) ? PrinterState.ERROR : PrinterState.IDLE);
            } else {
                IppPacket response = IppUriResolver.queryInfoInternal(printerDevice, Types.requestedAttributes.of(Types.printerState.getName()), null, transport);
                com.hp.jipp.model.PrinterState ippState = response.getValue(Tag.printerAttributes, Types.printerState);
                state = IppInfoAdapter.buildPrinterState(ippState);
            }
            final Integer finalImpressionsDone = impressionsDone;
            final Integer finalImpressionsCompleted = impressionsCompleted;
            final PrinterState finalState = state;
            // The listener receives, in order: state, jobId, job-impressions-completed, then
            // job-impressions.
            PrintDispatcher.getInstance().postToMain(() -> listener.onPrinterJob(finalState, jobId, finalImpressionsCompleted, finalImpressionsDone));
        } catch (Exception e) {
            // 任务不存在时直接抛出，不再尝试其他 URI
            if (e instanceof PrintException && ((PrintException) e).getErrorCode() == ErrorCode.PRINT_JOB_NOT_FOUND) {
                throw e;
            }
            // Any other failure forgets this URI and then tries the next one; after the last URI
            // the error is rethrown to queryJob.
            IppUriResolver.forgetVerifiedUri(printerDevice, uri);
            Log.log("IppDriver: queryInfo failed on " + uri + " (" + e.getClass().getSimpleName() + ": " + e.getMessage() + ")");
            if (index + 1 < uris.size()) {
                Log.log("queryJob failed on " + uri + ", fallback to next: " + e.getMessage());
                queryJobInternal(uris, index + 1, printerDevice, jobId, listener);
            } else {
                throw e;
            }
        }
    }

    /**
     * Asks for printer-state, reasons and message and reports a PrinterStateInfo. It is not
     * tracked in activeQueries, so cancelQueryInfo does not affect it.
     */
    public void queryState(@NonNull PrinterDevice printerDevice, @NonNull PrinterStateListener listener) {
        PrintDispatcher.getInstance().executeIO(() -> {
            try {
                PrinterStateInfo stateInfo = IppInfoAdapter.buildPrinterStateInfo(IppUriResolver.queryInfoInternal(printerDevice, Types.requestedAttributes.of(Types.printerState.getName(), new String[]{Types.printerStateReasons.getName(), Types.printerStateMessage.getName()}), null, transport));
                Log.log("IppDriver: queryState 成功 -> " + stateInfo);
                PrintDispatcher.getInstance().postToMain(() -> listener.onPrinterState(stateInfo));
            } catch (PrintException e) {
                Log.log("IppDriver: queryState 异常 -> " + e);
                PrintDispatcher.getInstance().postToMain(() -> listener.onError(e));
            } catch (Exception e) {
                // Non-PrintException failures are wrapped as UNKNOWN, with the original exception
                // as the cause.
                PrintDispatcher.getInstance().postToMain(() -> listener.onError(new PrintException(ErrorCode.UNKNOWN, e.getMessage(), e)));
            }
        });
    }

    /**
     * Removes and cancels the registered context, if any. The transport abort is sent even when no
     * query is registered for the key.
     */
    public void cancelQueryInfo(@NonNull PrinterDevice printerDevice) {
        final String printerKey = printerDevice.key();
        Log.log("IppDriver.cancelQueryInfo: 收到取消请求, key=" + printerKey);
        IppUriResolver.QueryContext queryContext = activeQueries.remove(printerKey);
        if (queryContext != null) {
            queryContext.cancel();
        }
        if (transport instanceof HttpIppClientTransport) {
            ((HttpIppClientTransport) transport).abort(printerKey);
        }
    }
}
