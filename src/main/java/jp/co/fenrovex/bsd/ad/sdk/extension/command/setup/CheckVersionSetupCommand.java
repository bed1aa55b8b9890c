/*
 * Polls the manager's IP address for a version number about every 500 ms until the 40000 timeout
 * expires. On the first usable answer it records the version in the manager, picks an executor for
 * later commands and returns the version in a Bundle.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.command.setup;

import android.os.Bundle;

import com.bralevio.printset.core.setup.net.NetUtil;
import com.bralevio.printset.core.setup.net.Timeout;
import com.bralevio.printset.utils.LogUtils;

public final class CheckVersionSetupCommand implements SetupCommand {

    public final SetupManager manager;

    public CheckVersionSetupCommand(SetupManager targetMap) {
        manager = targetMap;
    }

    @Override
    public final Bundle execute() throws SetupException {
        Bundle result = new Bundle();
        SetupExecutor versionExecutor = new SetupExecutor(-1);
        Timeout timeout = new Timeout(40000);

        // プリンターがバージョンを返すまで再試行する
        while (!timeout.isTimeoutAndReset()) {
            // Cancellation is checked before each attempt and ends the loop with
            // SetupException(2); running out of time ends it with SetupException(-2).
            if (this.manager.cancelled) {
                throw new SetupException(2);
            }
            int version = versionExecutor.getVersion(this.manager.device.address);
            // Values below 0x0100 are retried. An executor is built only if none exists yet:
            // 0x0300 or above gets SetupExecutorSnmp, and anything lower gets SetupExecutorNCC.
            // E.g. 0x0200 gives the NCC executor with direct setup support true, since 0x0200 is
            // at least 0x0110.
            if (0x0100 <= version) {
                this.manager.status = version;
                if (this.manager.executor == null) {
                    if (0x0300 <= version) {
                        LogUtils.showLog("SetupExecutorSnmp");
                        this.manager.executor = new SetupExecutorSnmp(version);
                    } else {
                        LogUtils.showLog("SetupExecutorNCC");
                        this.manager.executor = new SetupExecutorNCC(version);
                    }
                }
                result.putInt("msg_status", 0);
                result.putInt("msg_version", this.manager.status);
                result.putBoolean("msg_direct_setup_support", 0x0110 <= this.manager.status);
                return result;
            }
            NetUtil.sleep(500);
        }

        throw new SetupException(-2);
    }
}
