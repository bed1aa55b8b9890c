/*
 * Wraps a WifiConnector, with timeouts chosen from the setting mode and a cancel flag that can
 * interrupt the connector's worker thread while a connection is running.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.command.setup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printset.core.setup.observer.WifiConnector;

public final class ApConnector {
    public final WifiConnector worker;

    // タイムアウト時間[ms]
    public final int connectTimeout;
    public final int readTimeout;
    public boolean cancelled = false;
    public boolean running = false;

    public ApConnector(@NonNull Context context, int direcSettingMode){
        worker = new WifiConnector(context.getApplicationContext(), direcSettingMode, true);
        // Mode 2 allows 75000 ms to connect and any other mode 30000 ms; the read timeout is
        // always 60000 ms.
        connectTimeout = ( direcSettingMode == 2 ) ? 75 * 1000 : 30 * 1000;
        readTimeout = 60 * 1000;
    }


    public final void cancel() {
        // Locking makes setting the flag and checking running and the thread one step; the thread
        // is interrupted only when running is true and the thread exists.
        synchronized (this) {
            cancelled = true;
            if(running && worker.workerThread != null) {
                worker.workerThread.interrupt();
            }
        }
    }


    public final int connect(@NonNull String ssid, @Nullable String password) {
        return 0;
    }
}
