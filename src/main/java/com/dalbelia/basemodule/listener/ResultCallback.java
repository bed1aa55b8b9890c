/*
 * Callback that reports only whether an operation succeeded, through onResult.
 */
package com.dalbelia.basemodule.listener;

public interface ResultCallback {
    public void onResult(boolean result);
}
