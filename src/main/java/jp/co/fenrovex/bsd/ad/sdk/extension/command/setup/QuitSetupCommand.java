/*
 * A setup command that tears down the shared SetupManager state. It cancels the executor if the
 * stopped flag is set and releases the Wi-Fi network if busy is set. It then quits the worker
 * thread and returns a Bundle with msg_status 0.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.command.setup;

import android.os.Bundle;

import com.bralevio.printset.core.setup.observer.WifiNetworkManager;

public final class QuitSetupCommand implements SetupCommand {

    public final SetupManager setupManager;

    public QuitSetupCommand(SetupManager sm) {
        this.setupManager = sm;
    }

    @Override
    public Bundle execute() throws SetupException {
        Bundle data = new Bundle();
        SetupManager sm = this.setupManager;

        if (sm.stopped) {
            // false selects the non-immediate cancel; clearing the flag keeps a second quit from
            // cancelling again.
            sm.executor.cancel(false);
            sm.stopped = false;
        }
        if (sm.busy) {
            WifiNetworkManager.releaseWifiNetwork(sm.context);
            sm.busy = false;
        }
        // The worker thread is quit on every call, after both conditional releases.
        sm.workerThread.quit();
        data.putInt("msg_status", 0);
        return data;
    }
}
