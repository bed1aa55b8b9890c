/*
 * Lets the host app supply whichever Activity is current when asked.
 */
package com.bralevio.printsupport.api.callback;

import android.app.Activity;

public interface ConfigListener {
    /**
     * 获取当前Activity
     * <p>
     * @return Activity
     */
    Activity getCurrActivity();
}
