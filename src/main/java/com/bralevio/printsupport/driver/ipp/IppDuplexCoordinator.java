/*
 * Runs manual two-sided printing. It splits a page list by position into a front job and a back
 * job, and submits each as a separate single-copy job through IppJobExecutor. The calling thread
 * blocks on a latch until each job reports a final state or an error. Between the two jobs it
 * posts a flip prompt to the listener and parks in ManualDuplexCoordinator until probe() sets the
 * resume flag or a cancel arrives. The coordinator stays attached to the shared PrintJobHandle, so
 * stop, cancel and probe reach both the pause wait and the sub-job currently running. Sub-job
 * progress is remapped onto one running count across all copies.
 */
package com.bralevio.printsupport.driver.ipp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.R;
import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.document.PrintDocumentConverter;
import com.bralevio.printsupport.domain.model.InterventionReason;
import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.execution.PrintJobHandle;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.utils.Log;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 手动双面调度器，负责将单集打印拆分为"正面任务 → 人工干预翻页 → 反面任务"的完整流程。
 *
 * <h3>手动双面流程</h3>
 * <ol>
 *   <li>根据页面奇偶性将文档拆分为正面页和反面页</li>
 *   <li>提交正面页任务并等待完成</li>
 *   <li>触发人工干预，提示用户翻页</li>
 *   <li>用户点击继续后，提交反面页任务</li>
 *   <li>等待反面任务完成，上报最终结果</li>
 * </ol>
 *
 * <h3>双面页序模型</h3>
 * 手动双面需要将目标打印顺序转换为当前打印位次（{@link #resolveReplicatedPages}）：
 * <ul>
 *   <li>将页列表按每份页数均匀扩展，支持正序/逆序、单面/手动双面的任意组合</li>
 * </ul>
 *
 * <h3>多 copy 语义</h3>
 * {@code copies=n} 表示完整文档集，
 * 依次处理，每份完成后复位 {@link ManualDuplexCoordinator}。
 */
final class IppDuplexCoordinator {

  /**
   * Used only to load string resources for the flip prompts and the cancellation messages;
   * resolveAllPages takes its own Context argument instead.
   */
  private final Context context;


  /**
   * Same as the four-argument overload with reverseOrder set to false.
   */
  @NonNull
  public List<Integer> resolveReplicatedPages(@Nullable List<Integer> pages, int copies,
                                              boolean duplex) {
    return resolveReplicatedPages(pages, copies, duplex, false);
  }

  /**
   * 将业务页序按当前打印位次展开为物理页序。
   *
   * @param pages        业务页码列表，语义固定为目标正序
   * @param copies       打印份数
   * @param duplex       是否手动双面
   * @param reverseOrder 是否从最后一页开始打印。只影响当前物理页递交顺序，不改变业务语义
   */
  @NonNull
  public List<Integer> resolveReplicatedPages(@Nullable List<Integer> pages,
                                              int copies,
                                              boolean duplex,
                                              boolean reverseOrder) {
    // A null or empty input gives a new empty list whatever copies and duplex are, so no blank
    // page and no repetition are produced.
    if (pages == null || pages.isEmpty()) {
      return new ArrayList<>();
    }
    // Zero or negative copies are treated as one copy.
    int safeCopies = Math.max(1, copies);
    // Works on a copy, so the padding and reversal below never change the caller's list.
    List<Integer> pageSequence = new ArrayList<>(pages);

    // 判断当前页序是否为从低业务页到高业务页。
    boolean currentPagesAreAscending = true;
    // Direction is judged only by comparing the first and last entries. A single page or equal
    // ends counts as ascending, and [5,3,4] counts as descending because 5 > 4.
    if (pageSequence.size() >= 2) {
      int firstPage = pageSequence.get(0);
      int lastPage = pageSequence.get(pageSequence.size() - 1);
      if (firstPage > lastPage) {
        currentPagesAreAscending = false;
      }
    }
    // 手动双面时奇数页数需补一个空页（页码 0）。
    // 逆序且页序为降序时空页放在开头，否则追加到末尾。
    if (duplex && pageSequence.size() % 2 != 0) {
      if (reverseOrder && !currentPagesAreAscending) {
        pageSequence.add(0, 0);
      } else {
        pageSequence.add(0);
      }
    }
    // A descending list under reverseOrder is taken as already reversed and is left as it is.
    if (reverseOrder && currentPagesAreAscending) {
      Collections.reverse(pageSequence);
    }
    if (safeCopies == 1) {
      return pageSequence;
    }

    // The whole padded sequence is repeated, so each copy carries its own blank page: [1,2,3] with
    // duplex and copies=2 gives [1,2,3,0,1,2,3,0].
    List<Integer> futurePages = new ArrayList<>(pageSequence.size() * safeCopies);
    for (int copyIndex = 0; copyIndex < safeCopies; copyIndex++) {
      futurePages.addAll(pageSequence);
    }
    return futurePages;
  }

  public IppDuplexCoordinator(@NonNull Context context) {
    this.context = context;
  }

  /**
   * 执行手动双面打印：多 copy 逐份复现正面→干预→反面流程。
   * 每份按"正面 → 干预翻页 → 反面"执行，进度按所有份数的总面数累计上报。
   */
  public void doManualDuplexPrint(PrinterDevice printer,
                                  URI printerUri,
                                  String documentPath,
                                  String mimeType,
                                  @Nullable String password,
                                  @NonNull PrintSetting sourceSetting ,
                                  @NonNull List<Integer> allPages,
                                  int copies,
                                  List<String> jobAttributes,
                                  int supportedFeatures,
                                  @NonNull IppJobExecutor jobExecutor,
                                  @NonNull PrintJobListener listener,
                                  @NonNull PrintJobHandle observerState) throws PrintException {
    // 将完整业务页序按奇数位置拆成正面页，按偶数位置拆成反面页。
    List<Integer> frontPages = new ArrayList<>();
    List<Integer> backPages  = new ArrayList<>();
    // The split is by index, not page number: even indexes go to the front job and odd indexes to
    // the back job. [1,2,3,4,5] gives front [1,3,5] and back [2,4]. No blank page is added here,
    // so an odd count leaves the front job one page longer.
    for (int i = 0; i < allPages.size(); i++) {
      if (i % 2 == 0) {
        frontPages.add(allPages.get(i));
      } else {
        backPages.add(allPages.get(i));
      }
    }
    // 逆序只调整实际递交顺序；正反面任务的组成和目标物理页关系不变。
    boolean reverseOrder = sourceSetting.isReverseOrder();
    // Uses the same first-versus-last test as resolveReplicatedPages. A descending input is
    // treated as already in reverse delivery order.
    boolean currentPagesAreAscending = true;
    if (allPages.size() >= 2) {
      int firstPage = allPages.get(0);
      int lastPage = allPages.get(allPages.size() - 1);
      // 业务页序为降序时已是逆序，拆分后的正反面页不再 reverse。
      if (firstPage > lastPage) {
        currentPagesAreAscending = false;
      }
    }
    // Both halves are reversed separately, so their composition is unchanged: front [1,3,5]
    // becomes [5,3,1] and back [2,4] becomes [4,2].
    if (reverseOrder && currentPagesAreAscending) {
      Collections.reverse(frontPages);
      Collections.reverse(backPages);
    }

    int frontSize = frontPages.size();
    int backSize  = backPages.size();
    int totalJobs = frontSize + backSize;
    // This is the denominator for every progress report. Five pages and two copies report out of
    // 10. With copies at zero or below the loop never runs and nothing is submitted.
    int totalImpressions = totalJobs * copies;


    // One coordinator serves every copy. Its flags are reset at the end of each copy rather than
    // being rebuilt.
    ManualDuplexCoordinator duplexCoordinator = new ManualDuplexCoordinator(observerState);
    observerState.attachMonitor(duplexCoordinator);

    for (int copy = 0; copy < copies; copy++) {
      // Offset for pages already printed in earlier copies: with 5 pages per copy, the second copy
      // (copy=1) starts counting at 5.
      int totalImpressionsForCopy = totalJobs * copy;
      // A cancel seen between copies is raised as an exception. Cancels seen later in the loop end
      // with a plain return instead.
      if (duplexCoordinator.isCancelled()) {
        Log.log("doManualDuplexPrint: cancelled before copy " + (copy + 1));
        throw new PrintException(ErrorCode.PRINT_JOB_CANCELLED, context.getString(R.string.printsupport_print_task_cancelled));
      }

      // Each sub-job receives only its half, with totalPage matching that half and copies forced
      // to 1, because repetition is handled by this loop.
      PrintSetting frontSetting = sourceSetting.toBuilder()
              .setPages(frontPages)
              .setTotalPage(frontPages.size())
              .setCopies(1)
              .build();

      // Either onJobFinished or onError releases the latch. The atomic references let this waiting
      // thread read what the callback stored.
      CountDownLatch frontCompleted = new CountDownLatch(1);
      AtomicReference<JobState> frontResult = new AtomicReference<>(null);
      AtomicReference<PrintException> frontError = new AtomicReference<>(null);
      int finalCopy = copy;
      // The handle returned for the front job becomes the active monitor, so cancel, stop and
      // probe on the coordinator are forwarded to it.
      duplexCoordinator.setActiveMonitor(jobExecutor.doSingleJobPrint(
              printer, printerUri, documentPath, mimeType, password, frontSetting,
              jobAttributes, supportedFeatures,
              new PrintJobListener() {
                @Override
                public void onJobStart(Integer jobId) {
                  Log.log("doManualDuplexPrint: Job 1 started (copy "
                          + (finalCopy + 1) + "), jobId=" + jobId);
                }

                @Override
                public void onJobProgress(@NonNull JobState state, int printedPages, int totalPages) {
                  // Example: second copy with 5 pages per copy and printedPages=2 reports 7 of 10.
                  int adapted = totalImpressionsForCopy + printedPages;
                  PrintDispatcher.getInstance().postToMain(() ->
                          listener.onJobProgress(state, adapted, totalImpressions));
                }
                @Override
                public void onInterventionRequired(@NonNull InterventionReason reason, String message, PrintJobHandle handle) {
                  // The listener gets observerState rather than the sub-job's handle, so anything
                  // it does with the handle goes to the shared one.
                  PrintDispatcher.getInstance().postToMain(() ->
                          listener.onInterventionRequired(reason, message, observerState));
                }
                @Override
                public void onJobFinished(@NonNull JobState finalState, @NonNull String jobMessage) {
                  frontResult.set(finalState);
                  // A COMPLETED front job is not reported because the set is not finished yet. Any
                  // other final state is passed on right away.
                  if (finalState != JobState.COMPLETED) {
                    PrintDispatcher.getInstance().postToMain(() ->
                            listener.onJobFinished(finalState, jobMessage));
                  }
                  frontCompleted.countDown();
                }

                @Override
                public void onError(@NonNull PrintException ex) {
                  frontError.set(ex);
                  PrintDispatcher.getInstance().postToMain(() -> listener.onError(ex));
                  frontCompleted.countDown();
                }

                @Override
                public void onRetry(int attempt, int maxAttempts, @NonNull String reason) {
                  if (listener != null) {
                    PrintDispatcher.getInstance().postToMain(() ->
                            listener.onRetry(attempt, maxAttempts, reason));
                  }
                }
              },
              observerState
      ));
      observerState.attachMonitor(duplexCoordinator);

      try {
        // Waits with no timeout. On interrupt it restores the interrupt flag, cancels the
        // coordinator (which also cancels the front job) and throws.
        frontCompleted.await();
      } catch (InterruptedException ie) {
        Thread.currentThread().interrupt();
        duplexCoordinator.cancel();
        throw new PrintException(ErrorCode.PRINT_JOB_CANCELLED, context.getString(R.string.printsupport_print_task_cancelled));
      }

      // Errors and non-COMPLETED states were already forwarded by the callbacks; a COMPLETED front
      // job, which was not forwarded, is reported as CANCELLED when a cancel ends the run here.
      if (duplexCoordinator.isCancelled() || frontError.get() != null
              || frontResult.get() != JobState.COMPLETED) {
        Log.log("doManualDuplexPrint: Job 1 did not complete successfully or was cancelled (copy "
                + (copy + 1) + ")");
        if (frontError.get() == null && frontResult.get() == JobState.COMPLETED) {
          PrintDispatcher.getInstance().postToMain(() ->
                  listener.onJobFinished(JobState.CANCELLED, context.getString(R.string.printsupport_print_task_cancelled)));
        }
        return;
      }

      // Cleared so that a cancel or probe during the flip wait is not forwarded to the finished
      // front job.
      duplexCoordinator.setActiveMonitor(null);
      observerState.attachMonitor(duplexCoordinator);
      duplexCoordinator.resetResume();

      String duplexFlipPrompt;
      // The front half is longer only for an odd page count, where the last front sheet has no
      // back page, so a separate prompt string is chosen.
      if (frontSize > backSize){
        duplexFlipPrompt = context.getString(R.string.printsupport_duplex_complete_one_change_two_igore_end);
      }else {
        duplexFlipPrompt = context.getString(R.string.printsupport_duplex_complete_one_change_two);
      }

      // The copy number is prefixed only when more than one copy is being printed.
      if (copies > 1) {
        duplexFlipPrompt = "第 " + (copy + 1) + "/" + copies + " 份: " + duplexFlipPrompt;
      }
      Log.log("doManualDuplexPrint: Job 1 completed, prompt flip: " + duplexFlipPrompt);
      String flipPrompt = duplexFlipPrompt;
      PrintDispatcher.getInstance().postToMain(() ->
              listener.onInterventionRequired(InterventionReason.MANUAL_DUPLEX, flipPrompt, observerState));

      // waitForResume returns false on cancel or interrupt. No sub-job is running here, so this
      // path sends CANCELLED to the listener itself.
      if (!duplexCoordinator.waitForResume() || duplexCoordinator.isCancelled()) {
        Log.log("doManualDuplexPrint: cancelled during waiting for flip (copy " + (copy + 1) + ")");
        PrintDispatcher.getInstance().postToMain(() ->
                listener.onJobFinished(JobState.CANCELLED, context.getString(R.string.printsupport_print_task_cancelled)));
        return;
      }

      // Clears the flag from this flip so it cannot satisfy the next copy's wait. It is cleared
      // again at the end of the copy because a probe() during the back job sets it too.
      duplexCoordinator.resetResume();
      PrintSetting backSetting = sourceSetting.toBuilder()
              .setPages(backPages)
              .setTotalPage(backPages.size())
              .setCopies(1)
              .build();

      CountDownLatch backCompleted = new CountDownLatch(1);
      AtomicReference<JobState> backResult = new AtomicReference<>(null);
      AtomicReference<PrintException> backError = new AtomicReference<>(null);
      // COMPLETED from a back job is forwarded only on the last copy, so the listener sees one
      // final success for the whole run.
      boolean isLastCopy = (copy == copies - 1);
      duplexCoordinator.setActiveMonitor(jobExecutor.doSingleJobPrint(
              printer, printerUri, documentPath, mimeType, password, backSetting,
              jobAttributes, supportedFeatures,
              new PrintJobListener() {
                @Override
                public void onJobStart(Integer jobId) {
                  Log.log("doManualDuplexPrint: Job 2 started (copy "
                          + (finalCopy + 1) + "), jobId=" + jobId);
                }

                @Override
                public void onJobProgress(@NonNull JobState state, int printedPages, int totalPages) {
                  // Back-job progress also skips past the front half: first copy, front size 3,
                  // printedPages=1 reports 4.
                  int adapted = totalImpressionsForCopy + frontSize + printedPages;
                  PrintDispatcher.getInstance().postToMain(() ->
                          listener.onJobProgress(state, adapted, totalImpressions));
                }
                @Override
                public void onInterventionRequired(@NonNull InterventionReason reason, String message, PrintJobHandle handle) {
                  PrintDispatcher.getInstance().postToMain(() ->
                          listener.onInterventionRequired(reason, message, observerState));
                }

                @Override
                public void onJobFinished(@NonNull JobState finalState, @NonNull String jobMessage) {
                  backResult.set(finalState);
                  if (isLastCopy || finalState != JobState.COMPLETED) {
                    PrintDispatcher.getInstance().postToMain(() ->
                            listener.onJobFinished(finalState, jobMessage));
                  }
                  backCompleted.countDown();
                }

                @Override
                public void onError(@NonNull PrintException ex) {
                  backError.set(ex);
                  PrintDispatcher.getInstance().postToMain(() -> listener.onError(ex));
                  backCompleted.countDown();
                }
                @Override
                public void onRetry(int attempt, int maxAttempts, @NonNull String reason) {
                  if (listener != null) {
                    PrintDispatcher.getInstance().postToMain(() ->
                            listener.onRetry(attempt, maxAttempts, reason));
                  }
                }
              }, observerState
      ));
      observerState.attachMonitor(duplexCoordinator);

      try {
        backCompleted.await();
      } catch (InterruptedException ie) {
        Thread.currentThread().interrupt();
        duplexCoordinator.cancel();
        throw new PrintException(ErrorCode.PRINT_JOB_CANCELLED, context.getString(R.string.printsupport_print_task_cancelled));
      }

      // The same exit rule as the front job; the failure itself was already reported by the
      // callbacks, and a suppressed COMPLETED of a non-last copy is reported as CANCELLED.
      if (duplexCoordinator.isCancelled() || backError.get() != null
              || backResult.get() != JobState.COMPLETED) {
        Log.log("doManualDuplexPrint: Job 2 did not complete successfully or was cancelled (copy "
                + (copy + 1) + ")");
        if (!isLastCopy && backError.get() == null && backResult.get() == JobState.COMPLETED) {
          PrintDispatcher.getInstance().postToMain(() ->
                  listener.onJobFinished(JobState.CANCELLED, context.getString(R.string.printsupport_print_task_cancelled)));
        }
        return;
      }

      // Leaves no monitor and no resume flag behind before the next copy starts.
      duplexCoordinator.setActiveMonitor(null);
      duplexCoordinator.resetResume();
    }
  }
  /**
   * 业务页码列表。语义固定为目标正序
   *
   * @param context      Android Context
   * @param documentPath 本地文档路径
   * @param mimeType     文档 MIME 类型
   * @param password     文档密码（允许为 null）
   * @param sourceSetting 打印设置（pages / totalPage 可作补充来源）
   * @return 业务页码正序列表
   */
  @NonNull
  public List<Integer> resolveAllPages(Context context,
                                        String documentPath,
                                        String mimeType,
                                        @Nullable String password,
                                        @Nullable PrintSetting sourceSetting) {
    // Explicit pages are returned as a copy in the given order; they are not sorted or checked.
    if (sourceSetting != null
            && sourceSetting.getPages() != null
            && !sourceSetting.getPages().isEmpty()) {
      return new ArrayList<>(sourceSetting.getPages());
    }

    int pageCount = 0;
    try {
      // Any Throwable here is only logged and leaves pageCount at 0, so the fallbacks below take
      // over.
      pageCount = PrintDocumentConverter.pageCount(context, documentPath, mimeType, password);
    } catch (Throwable t) {
      Log.log("resolveAllPages: failed to get page count: " + t.getMessage());
    }

    // The setting's totalPage is used only when the document's own count is unavailable or
    // non-positive.
    if (pageCount <= 0 && sourceSetting != null && sourceSetting.getTotalPage() > 0) {
      pageCount = sourceSetting.getTotalPage();
    }

    List<Integer> result = new ArrayList<>();
    // When no count can be found, a single page 1 is returned rather than an empty list.
    if (pageCount <= 0) {
      result.add(1);
    } else {
      for (int i = 1; i <= pageCount; i++) {
        result.add(i);
      }
    }
    return result;
  }


  /**
   * The Cancellable attached to the shared handle. It joins the pause-for-flip wait with
   * forwarding to whichever sub-job monitor is active.
   */
  public static final class ManualDuplexCoordinator implements PrintJobHandle.Cancellable {

    /** 手动双面暂停锁 */
    private final Object duplexLock = new Object();
    /** 用户是否已点"继续" */
    private final AtomicBoolean resumeRequested = new AtomicBoolean(false);
    /** 是否已请求取消 */
    private final AtomicBoolean cancelRequested = new AtomicBoolean(false);
    /** 当前是否仍在运行（停止或取消后为 false） */
    private final AtomicBoolean running = new AtomicBoolean(true);

    /** 观察态句柄，用于检查全局取消状态 */
    @NonNull
    private final PrintJobHandle handle;
    /** 当前活跃子任务的监控句柄（由 {@link #setActiveMonitor} 设置） */
    @Nullable
    private volatile PrintJobHandle.Cancellable activeJobMonitor;

    public ManualDuplexCoordinator(@NonNull PrintJobHandle handle) {
      this.handle = handle;
    }

    public void resetResume() {
      resumeRequested.set(false);
    }

    public void setActiveMonitor(@Nullable PrintJobHandle.Cancellable monitor) {
      this.activeJobMonitor = monitor;
    }

    public boolean isCancelled() {
      // True if either this coordinator or the shared handle has been cancelled.
      return cancelRequested.get() || handle.isCancelled();
    }

    /**
     * 阻塞等待用户点击"继续"或取消。
     *
     * @return true 表示用户点击继续，false 表示任务被取消
     */
    public boolean waitForResume() {
      // The one-second timeout makes the loop check isCancelled() again, including the handle's
      // flag, even when no notify arrives.
      synchronized (duplexLock) {
        while (!resumeRequested.get() && !isCancelled()) {
          try {
            duplexLock.wait(1000);
          } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            // An interrupt counts as a cancel and ends the wait.
            cancelRequested.set(true);
            break;
          }
        }
      }
      // A resume that comes together with a cancel still returns false.
      return resumeRequested.get() && !isCancelled();
    }

    @Override
    public void stop() {
      // stop() does not set cancelRequested. The notify only wakes the waiter, which keeps waiting
      // unless resume or a cancel is visible.
      running.set(false);
      synchronized (duplexLock) {
        duplexLock.notifyAll();
      }
      PrintJobHandle.Cancellable m = this.activeJobMonitor;
      if (m != null) {
        m.stop();
      }
    }

    @Override
    public void cancel() {
      // Sets the flag before notifying, so the woken waiter sees the cancel, then cancels the
      // active sub-job.
      cancelRequested.set(true);
      running.set(false);
      synchronized (duplexLock) {
        duplexLock.notifyAll();
      }
      PrintJobHandle.Cancellable m = this.activeJobMonitor;
      if (m != null) {
        m.cancel();
      }
    }

    @Override
    public boolean isRunning() {
      return running.get();
    }

    @Override
    public void probe() {
      // probe() is the "continue" signal for the flip wait. It is also forwarded to the active
      // sub-job's probe.
      resumeRequested.set(true);
      synchronized (duplexLock) {
        duplexLock.notifyAll();
      }
      PrintJobHandle.Cancellable m = this.activeJobMonitor;
      if (m != null) {
        m.probe();
      }
    }
  }
}
