/*
 * Callback with one method that is handed a file path when a change is reported.
 */
package com.bralevio.print.callback;

public interface FileChangeCallback {
    void fileChange(String path);
}
