/*
 * Tears down a setup session held in a SetupManager and always reports status 0 in the returned
 * Bundle.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.command.setup;

import android.os.Bundle;

import com.bralevio.printset.core.setup.observer.WifiNetworkManager;

public class CancelSetupCommand implements SetupCommand{

    public final SetupManager manager;


    public CancelSetupCommand(SetupManager targetMap) {
        manager = targetMap;
    }

    @Override
    public final Bundle execute() throws SetupException {
        Bundle result = new Bundle();

        // When stopped is set, the executor is cancelled with true and the flag is cleared;
        // likewise, busy leads to releasing the Wi-Fi network.
        if (this.manager.stopped) {
            this.manager.executor.cancel(true);
            this.manager.stopped = false;
        }

        if (this.manager.busy) {
            WifiNetworkManager.releaseWifiNetwork(this.manager.context);
            this.manager.busy = false;
        }

        // The worker thread is quit on every call, whatever the two flags were.
        this.manager.workerThread.quit();

        result.putInt("msg_status", 0);

        return result;
    }
}
