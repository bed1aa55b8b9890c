/*
 * Drives Wi-Fi provisioning of Canon printers in three stages that share this object's state.
 * findProvisionDevice watches network changes for Canon setup SSIDs, queryProvisionNetwork asks
 * the printer which access points it sees, and start sends the chosen access point through
 * PrintCanonNetApi.linkAp. When the link reports a command result, awaitNetworkSwitch waits for
 * the phone to rejoin the target Wi-Fi. A background thread then polls the subnet with
 * CanonProvisionCheck until a printer matches or a 60-second timeout on the main looper fires. The
 * flags and listeners are plain fields, and resetState clears them all on success, timeout or
 * cancel.
 */
package com.bralevio.printcanon.provision;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bralevio.printcanon.R;
import com.bralevio.printset.PrintCanonNetApi;
import com.bralevio.printset.utils.Utils;
import com.bralevio.printsupport.domain.model.Brand;
import com.bralevio.printsupport.domain.spi.ProvisionAdapter;
import com.bralevio.printsupport.infra.network.NetChangeListener;
import com.bralevio.printsupport.infra.network.NetInfo;
import com.bralevio.printsupport.infra.network.NetManager;
import com.bralevio.printsupport.provision.model.ProvisionCallback;
import com.bralevio.printsupport.provision.model.ProvisionCode;
import com.bralevio.printsupport.provision.model.ProvisionDevice;
import com.bralevio.printsupport.provision.model.ProvisionDeviceCallback;
import com.bralevio.printsupport.provision.model.ProvisionNetwork;
import com.bralevio.printsupport.provision.model.ProvisionNetworkCallback;

import java.util.ArrayList;
import java.util.List;

import jp.co.fenrovex.bsd.ad.sdk.extension.command.setup.APInfo;
import jp.co.fenrovex.bsd.ad.sdk.extension.printer.IjCsPrinterExtension;

/**
 * 佳能配网适配器。
 *
 * <p>佳能的入网配网流程包含以下步骤：
 * <ol>
 *   <li>向打印机发送 AP 信息。</li>
 *   <li>手机监听 WiFi 网络切换，切回目标 WiFi 后扫描局域网中的相应打印机 IP。</li>
 *   <li>获取打印机信息，判断是否准确入网。</li>
 * </ol>
 *
 * <p>该类实现了 {@link ProvisionAdapter} 接口，提供网络发现、配网状态监控以及配网结果返回。
 */
public final class CanonProvisionAdapter implements ProvisionAdapter {

    @Override
    public Brand brand() {
        return Brand.CANON;
    }

    /**
     * Resolves a string resource through the context from Utils; the formatting overload is used
     * only when at least one argument is given, so a null or empty args array returns the
     * unformatted string.
     */
    public static String getString(int res, Object... args) {
        Context app = Utils.getContext();
        return (args != null && args.length > 0) ? app.getString(res, args) : app.getString(res);
    }

    /**
     * Non-null while a device search is registered with NetManager, and doubles as the busy flag
     * for findProvisionDevice.
     */
    public NetChangeListener findListener = null;
    /**
     * Set while an AP list query is outstanding; clearing it makes onApListLoaded drop a late
     * result.
     */
    public boolean querying = false;
    /**
     * Identifies the most recent AP list query, so replies to an earlier query are dropped.
     */
    private Object queryToken;
    /**
     * Set from start until a link callback ends the attempt, or until resetState runs after the
     * subnet poll or the timeout.
     */
    public boolean provisioning = false;
    /**
     * Listener waiting for the phone to rejoin the target network; at most one is registered,
     * because awaitNetworkSwitch removes the previous one first.
     */
    public NetChangeListener provisionListener = null;
    /**
     * Created lazily on the main looper by scheduleTimeout and dropped by cancelTimeout, so the
     * timeout callback always runs on the main thread.
     */
    public Handler timeoutHandler = null;
    /**
     * Check driving the current polling thread; cancelling it makes that thread's loop exit after
     * its current round.
     */
    public CanonProvisionCheck provisionCheck;

    /**
     * 开始持续搜索佳能打印机的配网 WiFi。
     *
     * @param callback 结果回调接口
     */
    @Override
    public void findProvisionDevice(ProvisionDeviceCallback callback) {
        // Only one search may run; a second call reports ERROR_WORKING and leaves the first
        // listener in place until stopFindProvisionDevice or resetState.
        if (findListener != null) {
            callback.onError(
                    this, ProvisionCode.ERROR_WORKING,
                    getString(R.string.printcanon_provision_error_already_searching)
            );
            return;
        }
        NetChangeListener listener = new NetChangeListener() {

            @Override
            public void onCapabilitiesChanged(NetInfo network) {
                // Fires on every capability change of a Canon setup network, so the caller can get
                // onFind several times for the same SSID; the NetInfo is kept as the device's
                // original info, which supports later requires.
                if (isCanonPrintNetwork(network)) {
                    callback.onFind(CanonProvisionAdapter.this, new ProvisionDevice(network.getSsid(), network));
                }
            }

            @Override
            public void onLost(NetInfo network) {
                if (isCanonPrintNetwork(network)) {
                    callback.onLose(CanonProvisionAdapter.this, new ProvisionDevice(network.getSsid(), network));
                }
            }

        };
        NetManager.getInstance().register(listener);
        findListener = listener;
    }

    /**
     * 停止搜索。
     */
    @Override
    public void stopFindProvisionDevice() {
        if (findListener != null) {
            NetManager.getInstance().unregister(findListener);
            findListener = null;
        }
    }

    /**
     * 查询打印机可见的 WiFi 网络列表。
     *
     * @param device   目标设备
     * @param callback 结果回调接口
     */
    @Override
    public void queryProvisionNetwork(ProvisionDevice device, ProvisionNetworkCallback callback) {
        // The busy check comes before the support check, so a query made while another runs
        // reports ERROR_WORKING even for an unsupported device.
        if (querying) {
            callback.onError(
                    ProvisionCode.ERROR_WORKING,
                    getString(R.string.printcanon_provision_error_already_querying_wifi)
            );
            return;
        }
        if (!supports(device)) {
            callback.onError(
                    ProvisionCode.ERROR_UNSUPPORTED,
                    getString(R.string.printcanon_provision_error_unsupported_device)
            );
            return;
        }
        querying = true;
        Object token = new Object();
        queryToken = token;
        PrintCanonNetApi.getInstance().qryApList(new PrintCanonNetApi.QueryCallback() {

            @Override
            public void stateChange(int state, String message) {
                callback.stateChange(state, message);
            }

            @Override
            public void onApListLoaded(APInfo[] aps) {
                // This check prevents a race condition where `stopQueryProvisionNetwork` is called between the request and this callback.
                // If the query was cancelled, `querying` will be `false`. In this case, the result is ignored.
                if (!querying || queryToken != token) {
                    return;
                }
                // Cleared before delivering, so the caller may start a new query from inside
                // onResult.
                querying = false;

                // Converts the original AP info array into a list of `ProvisionNetwork` instances and delivers it to the caller.
                List<ProvisionNetwork> networks = new ArrayList<>();
                for (APInfo ap : aps) {
                    // Only SSID, auth and encryption are copied; the password reaches the printer
                    // only through the ProvisionNetwork later passed to start.
                    networks.add(new ProvisionNetwork(ap.ssid, ap.auth, ap.encryption));
                }
                callback.onResult(networks);
            }

            @Override
            public void onQueryError(int errorCode, String message) {
                // The printer's numeric error code is dropped; only its message reaches the
                // caller, under ERROR_DEVICE.
                if (queryToken != token) {
                    return;
                }
                querying = false;
                callback.onError(ProvisionCode.ERROR_DEVICE, message);
            }

        });
    }

    /**
     * 停止查询，之后返回的查询结果将被忽略。
     */
    @Override
    public void stopQueryProvisionNetwork() {
        // Only clears the flag; the request already sent is not withdrawn, and its result is
        // discarded when it arrives.
        this.querying = false;
    }

    /**
     * 启动配网流程。
     *
     * @param context 应用上下文
     * @param device  目标设备
     * @param network 选定的目标网络
     * @param callback 结果回调接口
     */
    @Override
    public void start(Context context, ProvisionDevice device, ProvisionNetwork network, ProvisionCallback callback) {
        // A second start while one runs is rejected; the flag is cleared by the link error,
        // password error and success callbacks, or by resetState.
        if (provisioning) {
            callback.onError(
                    ProvisionCode.ERROR_WORKING,
                    getString(R.string.printcanon_provision_error_already_provisioning)
            );
            return;
        }
        if (!supports(device)) {
            callback.onError(
                    ProvisionCode.ERROR_UNSUPPORTED,
                    getString(R.string.printcanon_provision_error_unsupported_device)
            );
            return;
        }
        provisioning = true;

        // The user's choice is copied into the SDK's APInfo, including the password that query
        // results never carry.
        APInfo ap = new APInfo();
        ap.ssid = network.getSsid();
        ap.password = network.getPassword();
        ap.auth = network.getAuth();
        ap.encryption = network.getEncryption();

        PrintCanonNetApi.getInstance().linkAp(ap, new PrintCanonNetApi.LinkCallback() {

            @Override
            public void onLinkStart() {
                callback.onState(
                        ProvisionCode.VERIFYING,
                        getString(R.string.printcanon_provision_state_provisioning)
                );
            }

            @Override
            public void onLinkError(int errorCode, String message) {
                provisioning = false;
                // Error code -2 is reported as ERROR_TIMEOUT and every other code as ERROR_DEVICE,
                // with the SDK's message passed through.
                if (errorCode == -2) {
                    callback.onError(ProvisionCode.ERROR_TIMEOUT, message);
                } else {
                    callback.onError(ProvisionCode.ERROR_DEVICE, message);
                }
            }

            @Override
            public void onPasswordError(APInfo apInfo) {
                // After ERROR_PASSWORD is reported as a state, passwordError hands back the same
                // ProvisionNetwork so the caller can ask for the password again and call start
                // anew, which the cleared flag allows.
                provisioning = false;
                callback.onState(
                        ProvisionCode.ERROR_PASSWORD,
                        getString(R.string.printcanon_provision_error_password)
                );
                callback.passwordError(network);
            }

            @Override
            public boolean onCheckResult(String commandResult, APInfo ap, PrintCanonNetApi.LinkCallback linkCallback) {
                // Here callback is the outer ProvisionCallback, not linkCallback; the command result
                // string is passed on as the value pollForPrinterIp later compares with each
                // printer's SNMP device ID, while the SSID in ap is the network the phone must
                // rejoin.
                callback.onState(
                        ProvisionCode.VERIFYING,
                        getString(R.string.printcanon_provision_state_command_sent_verifying)
                );
                awaitNetworkSwitch(commandResult, ap, callback);
                return true;
            }

            @Override
            public void onLinkSuccess(int checkResult, String errorMessage, IjCsPrinterExtension printer) {
                provisioning = false;
                // A checkResult of 0 counts as success; the IP comes from the SDK's printer object
                // and is null when none was returned.
                if (checkResult == 0) {
                    callback.onSuccess(printer == null ? null : printer.getIpAddress());
                } else {
                    callback.onError(
                            ProvisionCode.ERROR_CHECK,
                            getString(R.string.printcanon_provision_error_check_result)
                    );
                }
            }

        });
    }

    /**
     * 取消当前正在进行的配网流程。
     */
    @Override
    public void cancel() {
        resetState();
    }

    /**
     * 判断该适配器是否支持指定设备。
     *
     * @param device 目标设备
     * @return 若支持返回 true，否则返回 false
     */
    @Override
    public boolean supports(ProvisionDevice device) {
        // Only devices produced by findProvisionDevice carry a NetInfo; anything else is
        // unsupported, and a NetInfo is accepted only when PrintCanonNetApi recognises its SSID as
        // a Canon setup network.
        if (device.getOriginalInfo() instanceof NetInfo) {
            return isCanonPrintNetwork((NetInfo) device.getOriginalInfo());
        }
        return false;
    }

    public final boolean isCanonPrintNetwork(NetInfo network) {
        return PrintCanonNetApi.getInstance().isCanonPrintWifi(network.getSsid());
    }

    /**
     * 等待WiFi切换并启动打印机搜索。
     */
    public final void awaitNetworkSwitch(String ssid, APInfo apInfo, ProvisionCallback callback) {
        // Removing any earlier listener first keeps exactly one switch listener registered if the
        // link reports a result again.
        stopSwitchListener();
        provisionListener = new NetChangeListener() {

            @Override
            public void onCapabilitiesChanged(NetInfo network) {
                // Each change on the target SSID starts a fresh search thread, cancelling the
                // previous one; changes on any other network only report a prompt to switch from
                // that SSID to the target.
                if (apInfo.ssid.equals(network.getSsid())) {
                    startSearchThread(ssid, callback);
                } else {
                    callback.onState(
                            ProvisionCode.VERIFYING,
                            getString(R.string.printcanon_provision_switch_wifi, network.getSsid(), apInfo.ssid)
                    );
                }
            }

        };
        NetManager.getInstance().register(provisionListener);
        // The timeout is armed as soon as the listener is registered, so the 60 seconds cover both
        // the wait for the switch and the subnet polling.
        scheduleTimeout(callback);
    }

    /**
     * 取消注册WiFi状态监听器。
     */
    public final void stopSwitchListener() {
        if (provisionListener != null) {
            NetManager.getInstance().unregister(provisionListener);
            provisionListener = null;
        }
    }

    /**
     * 设置配网超时监听。
     */
    public final void scheduleTimeout(ProvisionCallback callback) {

        // 60 秒后超时
        if (timeoutHandler == null) {
            timeoutHandler = new Handler(Looper.getMainLooper());
        }
        // Every call posts another delayed task on the shared handler; cancelTimeout removes all
        // of them at once.
        timeoutHandler.postDelayed(() -> onCheckTimeout(callback), 60_000L);
    }

    /**
     * 启动后台线程轮询打印机IP。
     */
    public final void startSearchThread(String ssid, ProvisionCallback callback) {
        // Cancelling the old check only sets its flag, so the old thread may finish its current
        // scan before it stops; the new thread holds its own check object and never rereads the
        // field.
        if (provisionCheck != null && !provisionCheck.isCancel()) {
            provisionCheck.cancel();
        }

        CanonProvisionCheck checkRef = new CanonProvisionCheck();
        provisionCheck = checkRef;
        // Runs off the main thread because one subnet round can block for several seconds on
        // sockets and SNMP.
        new Thread(() -> pollForPrinterIp(checkRef, ssid, callback)).start();
    }

    /**
     * 轮询检查当前网络中的打印机IP。
     */
    public final void pollForPrinterIp(CanonProvisionCheck checkRef, String ssid, ProvisionCallback callback) {
        // Cancellation is checked only between rounds, each a full subnet scan plus a 5-second
        // sleep. On a hit, the result is posted to the main looper and dropped there if this
        // check was cancelled meanwhile; otherwise resetState runs before onSuccess and removes
        // the pending timeout, so no ERROR_TIMEOUT follows; onSuccess is called on the main thread.
        while (!checkRef.isCancel()) {
            String ip = checkRef.findProvisionedPrinterIp(ssid);
            if (!TextUtils.isEmpty(ip)) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (checkRef.isCancel()) {
                        return;
                    }
                    resetState();
                    callback.onSuccess(ip);
                });
                return;
            }
            try {
                Thread.sleep(5000);
            } catch (InterruptedException ignored) {
                // An interrupt ends polling without reporting anything to the callback.
                break;
            }
        }
    }

    /**
     * 配网超时处理。
     */
    public final void onCheckTimeout(ProvisionCallback callback) {
        // Runs on the main looper 60 seconds after awaitNetworkSwitch unless resetState removed it
        // first; it stops the poll, clears all state and reports ERROR_TIMEOUT.
        if (provisionCheck != null) {
            provisionCheck.cancel();
        }
        resetState();
        callback.onError(ProvisionCode.ERROR_TIMEOUT, getString(R.string.printcanon_provision_error_check_timeout));
    }

    /**
     * 重置配网状态。
     */
    public final void resetState() {
        // Shared teardown for cancel, timeout and poll success; it also stops any device search
        // and makes a pending AP query result be dropped, so cancel ends every activity of this
        // adapter, not only provisioning.
        querying = false;
        provisioning = false;
        stopFindProvisionDevice();
        cancelTimeout();
        cancelCheck();
        stopSwitchListener();
    }

    /**
     * 停止检查并清理资源。
     */
    public final void cancelCheck() {
        if (provisionCheck != null) {
            provisionCheck.cancel();
            provisionCheck = null;
        }
    }

    /**
     * 取消超时处理。
     */
    public final void cancelTimeout() {
        if (timeoutHandler != null) {
            // Passing null removes every pending timeout on this handler, including duplicates
            // from repeated scheduleTimeout calls.
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler = null;
        }
    }

}
