/*
 * Callback that reports success or failure together with a result value of type Data.
 */
package com.dalbelia.basemodule.listener;

public interface ResultDataCallback<Data> {
    public void onResult(boolean result,Data data);
}
