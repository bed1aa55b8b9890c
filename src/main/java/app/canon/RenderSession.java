/*
 * Page source for a print job: lists page files and paths, returns one page by index, and cancels
 * or releases.
 */
package app.canon;

import com.bralevio.printsupport.api.exception.PrintException;

import java.util.List;

/**
 * 文档页面提供会话接口。
 */
public interface RenderSession {
    /** 页本地路径 */
    List getPages();
    /** 页面总数 */
    int getPageCount();

    String getPagePath(int index) throws PrintException;
    /** 取消会话 */
    void cancel();
    List getPageFiles();
    void release();
}
