/*
 * Renders selected PDF pages to JPEG files on a daemon producer thread, while a consumer takes
 * them one at a time through getPagePath and blocks until each is ready. The constructor first
 * normalises the page list by adding a blank page for auto duplex and reversing it for reverse
 * printing. buildProductionOrder then fixes the render sequence, and startProducer launches
 * runProducer, so rendering starts during construction. Producer and consumer share pageFiles,
 * consumedUpTo, cancelled and renderError under one lock: pageReady is signalled when a file is
 * registered and consumed when the consumer advances. release cancels the work and deletes every
 * file the producer created.
 */
package app.canon;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.bralevio.printset.utils.LogUtils;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.document.PdfRenderUtils;

import io.legere.pdfiumandroid.PdfDocument;
import io.legere.pdfiumandroid.PdfPage;
import io.legere.pdfiumandroid.PdfPasswordException;
import io.legere.pdfiumandroid.PdfiumCore;
import io.legere.pdfiumandroid.util.Config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * CLSS 打印引擎的流式页面提供器
 *
 * <p>在后台线程中按生产顺序将 PDF 指定页面渲染成 JPEG 图片，
 * 并以缓冲区大小限制超前渲染的页数（背压）。</p>
 *
 * <p>同时处理自动双面的空白补页、逆序打印以及手动双面的正反面分组。</p>
 */
public class CanonStreamPageProvider implements RenderSession {

    public final Context context;
    public final String filePath;
    public final String password;
    /**
     * Copied from the argument and then padded or reversed; entries are 1-based PDF page numbers,
     * with 0 marking a blank padding page, and a position in this list is the logical index used
     * throughout.
     */
    public final List<Integer> targetPages;
    public final boolean autoDuplex;
    public final boolean manualDuplex;
    public final boolean reverse;
    public final File cacheDir;
    /**
     * At least 1; the number of production steps the producer may run ahead of consumedUpTo.
     */
    public final int bufferSize;

    // 按逻辑索引存储生成完毕的文件绝对路径
    public final String[] pageFiles;

    // 记录每个逻辑索引在 productionOrder 中的位置，用于计算消费水位线
    public final int[] productionIndex;

    // 正面与背面的页面列表（逻辑索引）
    public final List<Integer> frontPages = new ArrayList<>();
    /**
     * Stays empty unless manualDuplex; getPageFiles returns this live list.
     */
    public final List<Integer> backPages = new ArrayList<>();

    // 生产序号集合，按照 getPages() + getPageFiles() 拼接而成（逻辑索引）
    public final List<Integer> productionOrder = new ArrayList<>();

    /**
     * A copy-on-write list lets release iterate over a snapshot even if the producer appends a
     * page it was still finishing when cancel ran.
     */
    public final List<String> generatedFiles = new CopyOnWriteArrayList<>();
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition pageReady = lock.newCondition();
    /**
     * pageReady wakes consumers when a file is registered or rendering stops; consumed wakes the
     * producer when the watermark rises or the job is cancelled.
     */
    public final Condition consumed = lock.newCondition();

    public volatile boolean cancelled = false;
    public volatile Throwable renderError = null;
    public Thread producerThread;
    /**
     * One past the highest production position the consumer has read; re-reading an earlier page
     * never lowers it.
     */
    public int consumedUpTo = 0; // 已消费水位线（支持多次读取回退）

    public CanonStreamPageProvider(Context context, String filePath, String password,
                                   List<Integer> targetPages, boolean autoDuplex, boolean manualDuplex,
                                   boolean reverse, File cacheDir) {
        // Defaults to letting the producer run two pages ahead.
        this(context, filePath, password, targetPages, autoDuplex, manualDuplex, reverse, cacheDir, 2);
    }

    public CanonStreamPageProvider(Context context, String filePath, String password,
                                   List<Integer> targetPages, boolean autoDuplex, boolean manualDuplex,
                                   boolean reverse, File cacheDir, int bufferSize) {
        this.context = context.getApplicationContext();
        this.filePath = filePath;
        this.password = password;
        this.targetPages = new ArrayList<Integer>(targetPages);
        this.autoDuplex = autoDuplex;
        this.manualDuplex = manualDuplex;
        this.reverse = reverse;
        this.cacheDir = cacheDir;
        this.bufferSize = Math.max(1, bufferSize);

        // 检查用户输入顺序是否本身就是降序。当页面列表是逆序输入（如 4,3,2,1）时，底层直接按列表渲染即可，无需反转
        boolean isOriginallyDesc = this.targetPages.size() >= 2 && this.targetPages.get(0) > this.targetPages.get(this.targetPages.size() - 1);

        // 自动双面且页数为奇数时，补一张空白页（页码 0）凑成偶数
        if (!manualDuplex && autoDuplex && this.targetPages.size() % 2 == 1) {
            // Example with autoDuplex and reverse: [1,2,3] becomes [1,2,3,0] and is then reversed
            // to [0,3,2,1]; [3,2,1] is already descending, so 0 goes first, giving [0,3,2,1] with
            // no reversal. Without reverse the blank always ends up last, and a one-page list
            // never counts as descending.
            if (this.reverse && isOriginallyDesc) {
                // 逆序打印且输入本为降序：空白页补在列表开头
                this.targetPages.add(0, 0);
            } else {
                // 普通打印或升序列表要求从后打：补到末尾由后续统一反转时排到队首
                this.targetPages.add(0);
            }
        }

        // 逆序打印且输入为升序时反转列表；输入已是降序则保持原样
        if (this.reverse && !isOriginallyDesc) {
            Collections.reverse(this.targetPages);
        }

        int actualCount = this.targetPages.size();
        // Both arrays are sized after padding, so the blank page gets its own logical index.
        this.pageFiles = new String[actualCount];
        this.productionIndex = new int[actualCount];

        // This must run before startProducer, because runProducer reads productionOrder and
        // productionIndex without taking the lock.
        buildProductionOrder();
        startProducer();
    }

    /** 获取前侧待打印页码 */
    @Override
    public List<Integer> getPages() {
        return frontPages;
    }

    /** 获取背侧待打印页码 */
    @Override
    public List<Integer> getPageFiles() {
        return backPages;
    }

    @Override
    public int getPageCount() {
        // Includes any blank padding page.
        return targetPages.size();
    }

    /**
     * 按逻辑索引获取已渲染页面的图片路径，未就绪时阻塞等待
     */
    @Override
    public String getPagePath(int pageIndex) throws PrintException {
        int actualCount = targetPages.size();
        // The index is checked before locking, so an invalid index fails at once instead of
        // waiting.
        if (pageIndex < 0 || pageIndex >= actualCount) {
            throw new PrintException(ErrorCode.PRINT_DOCUMENT_NOT_SUPPORTED,
                    "Invalid logical page index: " + pageIndex + ", totalPages=" + actualCount);
        }

        lock.lock();
        try {
            // Waits until the page is registered, the job is cancelled or rendering has failed; a
            // page that finished before a later failure is still returned.
            while (!cancelled && pageFiles[pageIndex] == null) {
                if (renderError != null) {
                    break;
                }
                try {
                    pageReady.await(); // 无限等待渲染完成
                } catch (InterruptedException e) {
                    // An interrupt marks the whole provider cancelled and restores the thread's
                    // interrupt flag before throwing.
                    cancelled = true;
                    Thread.currentThread().interrupt();
                    throw new PrintException(ErrorCode.PRINT_JOB_CANCELLED, "Interrupted while waiting for page " + pageIndex);
                }
            }

            if (cancelled) {
                throw new PrintException(ErrorCode.PRINT_JOB_CANCELLED, "Print job was cancelled");
            }

            if (renderError != null && pageFiles[pageIndex] == null) {
                // 根据异常类型进行精准区分
                if (renderError instanceof PdfPasswordException
                        || (renderError.getMessage() != null && renderError.getMessage().toLowerCase(Locale.US).contains("password"))) {
                    throw new PrintException(ErrorCode.PRINT_DOCUMENT_ENCRYPTED,
                            "PDF document encrypted or password invalid: " + renderError.getMessage(), renderError);
                } else {
                    throw new PrintException(ErrorCode.PRINT_DOCUMENT_NOT_SUPPORTED,
                            "Page rendering error: " + renderError.getMessage(), renderError);
                }
            }

            String path = pageFiles[pageIndex];
            int pIdx = productionIndex[pageIndex];
            // 更新已消费水位线，回退读取时水位线不降低
            if (pIdx >= consumedUpTo) {
                consumedUpTo = pIdx + 1;
                // 唤醒后台的 runProducer 线程，告知其消费者位移已更新，可以继续渲染下一页
                consumed.signalAll();
            }
            return path;

        } finally {
            lock.unlock();
        }
    }

    /**
     * 取消渲染：唤醒所有等待方并中断生产线程
     */
    @Override
    public void cancel() {
        lock.lock();
        try {
            cancelled = true;
            pageReady.signalAll();
            consumed.signalAll();
        } finally {
            lock.unlock();
        }

        // Interrupting the producer also breaks a consumed.await(); that InterruptedException
        // lands in runProducer's catch and is stored as renderError.
        if (producerThread != null && producerThread.isAlive()) {
            producerThread.interrupt();
        }
    }

    /** 按单面或手动双面构建逻辑索引的渲染顺序 */
    public final void buildProductionOrder() {
        int actualCount = targetPages.size();
        // Example: with manual duplex, five pages give frontPages [0,2,4] and backPages [1,3], so
        // productionOrder is [0,2,4,1,3]. Without it, every index is a front page and backPages
        // stays empty.
        if (!manualDuplex) {
            // 非手动双面：全部页面按顺序放入正面列表
            for (int i = 0; i < actualCount; i++) {
                frontPages.add(i);
            }
            productionOrder.addAll(frontPages);
        } else {
            // 手动双面：偶数位放入正面列表，奇数位放入背面列表
            for (int i = 0; i < actualCount; i++) {
                if (i % 2 == 0) {
                    frontPages.add(i);
                } else {
                    backPages.add(i);
                }
            }
            // 先渲染全部正面，再渲染背面
            productionOrder.addAll(frontPages);
            productionOrder.addAll(backPages);
        }
        // productionIndex is the inverse of productionOrder: in the example above
        // productionIndex[1] is 3, the position getPagePath uses for its watermark.
        for (int idx = 0, size = productionOrder.size(); idx < size; idx++) {
            int pageIndex = productionOrder.get(idx);
            productionIndex[pageIndex] = idx;
        }
        LogUtils.showLog("CanonStreamPageProvider: 初始化成功, totalPages=" + actualCount
                + ", isAutoDuplex=" + autoDuplex
                + ", isManualDuplex=" + manualDuplex
                + ", isReverse=" + reverse
                + ", targetPdfPages=" + targetPages
                + ", productionOrder=" + productionOrder);
    }

    public final void runProducer() {
        ParcelFileDescriptor pfd = null;
        PdfDocument document = null;
        String firstRenderedFile = null;

        try {
            PdfiumCore pdfiumCore = new PdfiumCore(context, new Config());
            // 打开源 PDF 文档
            pfd = ParcelFileDescriptor.open(new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY);
            // A password is passed only when non-empty; an open failure goes to the catch below,
            // and getPagePath then reports it as encrypted or unsupported.
            if (!TextUtils.isEmpty(password)) {
                document = pdfiumCore.newDocument(pfd, password);
            } else {
                document = pdfiumCore.newDocument(pfd);
            }

            // 依照全局生产次序进行顺序渲染和通知
            for (int step = 0, size = productionOrder.size(); step < size; step++) {
                int pageIndex = productionOrder.get(step);

                lock.lock();
                try {
                    // 背压控制：
                    // 如果生产者渲染得太快（防内存暴涨），当生产位移(step)距离水位线(consumedUpTo)大于等于 bufferSize，则休眠等待
                    while (!cancelled && step - consumedUpTo >= bufferSize) {
                        consumed.await(); // 挂起等待消费线程消化并唤醒它
                    }
                    if (cancelled) {
                        LogUtils.showLog("CanonStreamPageProvider.producer: 收到取消信号，退出渲染循环");
                        return;
                    }
                } finally {
                    lock.unlock();
                }

                int targetPdfPage = targetPages.get(pageIndex);
                String renderedFilePath = null;

                // Rendering runs outside the lock, so getPagePath can hand out earlier pages
                // meanwhile; non-zero values are 1-based, hence the -1 when the page is rendered.
                if (targetPdfPage != 0) {
                    // 将指定 PDF 页渲染为 JPEG
                    File pageImg = new File(cacheDir, String.format(Locale.US, "canon_page_%04d_%d.jpg", pageIndex + 1, System.nanoTime()));
                    PdfRenderUtils.renderPageToFile(context, document, targetPdfPage - 1, PdfRenderUtils.DEFAULT_PRINT_DPI, -1, pageImg, 90);
                    renderedFilePath = pageImg.getAbsolutePath();

                    // The first real page rendered becomes the template for any later blank page.
                    if (firstRenderedFile == null) {
                        firstRenderedFile = renderedFilePath;
                    }
                    LogUtils.showLog("CanonStreamPageProvider.producer: 页面渲染就绪: step=" + (step + 1)
                            + "/" + productionOrder.size()
                            + ", logicalIndex=" + pageIndex
                            + ", targetPdfPage=" + targetPdfPage
                            + " --> " + renderedFilePath);
                } else {
                    // 渲染空白补全页 (页码为 0)
                    LogUtils.showLog("CanonStreamPageProvider.producer: 渲染空白补全页 (页码 0): logicalIndex=" + pageIndex);
                    int blankWidth = 2480;
                    int blankHeight = 3508;
                    // A blank page after a rendered page is derived from that page's file by
                    // createBlankPageFor; otherwise its size comes from PDF page 1 or the defaults
                    // above.
                    if (firstRenderedFile != null) {
                        renderedFilePath = PrintDocumentRenderer.createBlankPageFor(firstRenderedFile);
                    } else {
                        if (document != null) {
                            // 读取首页尺寸失败时沿用默认尺寸
                            try {
                                PdfPage page = document.openPage(0);
                                try {
                                    int widthPt = page.getPageWidthPoint();
                                    int heightPt = page.getPageHeightPoint();
                                    if (widthPt > 0 && heightPt > 0) {
                                        // Points convert to pixels at 300 per inch, the same
                                        // figure passed to the page render above: a 612 x 792 pt
                                        // page gives 2550 x 3300.
                                        blankWidth = (int) Math.round((double) widthPt / 72.0 * 300.0);
                                        blankHeight = (int) Math.round((double) heightPt / 72.0 * 300.0);
                                    }
                                } finally {
                                    try {
                                        page.close();
                                    } catch (Throwable ignored) {
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                        renderedFilePath = PrintDocumentRenderer.createBlankPage(blankWidth, blankHeight);
                    }
                    if (renderedFilePath == null) {
                        // A null from either blank-page helper aborts rendering through the catch
                        // below and becomes renderError.
                        throw new IOException("Failed to generate blank page for auto-duplex padding");
                    }
                }

                // 登记渲染结果并通知等待方
                lock.lock();
                try {
                    if (cancelled) {
                        // release may already have cleared the cache, so this file is removed here.
                        new File(renderedFilePath).delete();
                        return;
                    }
                    // The path is set and the signal sent under the same lock that getPagePath
                    // waits on, so a consumer cannot miss the update between its check and its
                    // await.
                    pageFiles[pageIndex] = renderedFilePath;
                    // Blank pages are recorded too, so release deletes them along with the
                    // rendered pages.
                    generatedFiles.add(renderedFilePath);
                    pageReady.signalAll(); // 通知正在 getPagePath 处等待的发送线程
                } finally {
                    lock.unlock();
                }
            }

        } catch (Throwable t) {
            LogUtils.showLog("CanonStreamPageProvider.producer: 渲染过程发生异常: " + t.getMessage());
            lock.lock();
            try {
                // Pages registered before the failure stay available; both conditions are
                // signalled so that blocked consumers recheck and see renderError.
                renderError = t;
                pageReady.signalAll();
                consumed.signalAll();
            } finally {
                lock.unlock();
            }
        } finally {
            // Document and descriptor are closed whether the loop finished, was cancelled or
            // failed.
            if (document != null) {
                try {
                    document.close();
                } catch (Throwable ignored) {
                }
            }
            if (pfd != null) {
                try {
                    pfd.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * 在后台启动异步流水线渲染图片线程
     */
    public final void startProducer() {
        // A failed mkdirs is only logged; the producer starts regardless.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            LogUtils.showLog("CanonStreamPageProvider: 创建缓存目录失败: " + cacheDir.getAbsolutePath());
        }

        producerThread = new Thread(() -> runProducer(), "CanonStreamPageProducer-" + System.currentTimeMillis());
        // As a daemon, the producer does not keep the JVM alive if it is still waiting when the
        // process ends.
        producerThread.setDaemon(true);
        producerThread.start();
    }

    @Override
    public void release() {
        // After cancel, every later getPagePath call throws PRINT_JOB_CANCELLED, even for pages
        // already rendered, since the wait loop exits and the cancelled check comes first.
        cancel();
        // 循环清除遗留的所有渲染后的 JPEG 缓存，释放磁盘空间
        for (String file : generatedFiles) {
            try {
                // File.delete reports failure by returning false, which is ignored here, so a file
                // that cannot be deleted is simply left in place.
                new File(file).delete();
            } catch (Throwable ignored) {
            }
        }
        generatedFiles.clear();
    }
}
