/*
 * Keeps its own copy of the page file paths and, at construction, builds index orders over them:
 * either one order over all pages, or a split into even and odd positions. getPages returns the
 * first order, getPageFiles returns the second, and getPagePath maps an index back to its path.
 * Both cancel and release set a volatile flag that makes later getPagePath calls throw.
 */
package app.canon;

import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 基于页面文件列表的 RenderSession 实现 */
public class PageList implements RenderSession {
    public final List<String> pages;
    public final List<Integer> primaryOrder;
    public final List<Integer> secondaryOrder;
    public final boolean deleteOnRelease;
    public volatile boolean cancelled = false;

    /**
     * Indices are zero-based. With 5 pages, evenPages false and reverseOrder true give primary
     * [4,3,2,1,0] and an empty secondary; evenPages true gives primary [4,2,0] and secondary
     * [3,1].
     */
    public PageList(List<String> pageFiles, boolean evenPages, boolean reverseOrder, boolean deleteOnRelease) {
        // Because the list is copied, later changes to the caller's list do not affect this
        // session.
        this.pages = new ArrayList<>(pageFiles);
        this.deleteOnRelease = deleteOnRelease;
        this.primaryOrder = new ArrayList<>();
        this.secondaryOrder = new ArrayList<>();

        if (!evenPages) {
            for (int i = 0; i < pages.size(); i++) {
                primaryOrder.add(i);
            }
            if (reverseOrder) {
                Collections.reverse(primaryOrder);
            }
        } else {
            for (int i = 0; i < pages.size(); i++) {
                if (i % 2 == 0) {
                    primaryOrder.add(i);   // 偶数下标 (0,2,4,...)
                } else {
                    secondaryOrder.add(i); // 奇数下标 (1,3,5,...)
                }
            }
            if (reverseOrder) {
                Collections.reverse(primaryOrder);
                Collections.reverse(secondaryOrder);
            }
        }
    }

    @Override
    public List<Integer> getPages() {
        // The internal list itself is returned, so a caller that edits it changes the order this
        // session reports.
        return primaryOrder;
    }

    @Override
    public int getPageCount() {
        return pages.size();
    }

    @Override
    public String getPagePath(int index) throws PrintException {
        // Cancellation is checked before the range, so a cancelled session throws the cancel error
        // even for a bad index.
        if(cancelled) throw new PrintException(ErrorCode.PRINT_JOB_CANCELLED,"Print job was cancelled");
        if (index < 0 || index >= pages.size()) {
            throw new PrintException(ErrorCode.PRINT_DOCUMENT_NOT_SUPPORTED, "Invalid page index: " + index);
        }
        return pages.get(index);
    }

    @Override
    public void cancel(){
        this.cancelled=true;
    }

    @Override
    public List<Integer> getPageFiles() {
        return secondaryOrder;
    }

    @Override
    public void release() {
        this.cancelled=true;
        if (deleteOnRelease) {
            for (String path : pages) {
                try {
                    // A failed delete is ignored, and the loop goes on with the remaining paths.
                    new File(path).delete();
                } catch (Throwable ignored) {}
            }
        }
    }
}
