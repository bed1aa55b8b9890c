/*
 * Single-method listener that hands a boolean outcome back to its caller.
 */
package com.dalbelia.basemodule.callback;

public interface ResultCallback {

    void onResult(boolean isResult);

}
