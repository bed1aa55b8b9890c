/*
 * Outcome of a step that ends with a result or a failure message: the file searches and the print
 * tip dialog report through it.
 */
package com.bralevio.print.callback;

public interface FileListCallback {
    void onComplete(Object result);

    void onFaild(String msg);
}
