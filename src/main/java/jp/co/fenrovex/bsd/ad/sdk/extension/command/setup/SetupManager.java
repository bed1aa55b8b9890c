/*
 * Coordinates setup commands for one device. postCommand lazily starts a background HandlerThread
 * and queues each SetupCommand on it as a SetupCommandTask, so commands run one at a time in
 * posting order. runCommand executes a command, brackets it with communicationObserver start and
 * end calls, and reports the resulting Bundle to uiHandler under the caller's message id. cancel
 * marks the whole session cancelled, stops both AP connectors and queues a CancelSetupCommand
 * behind any pending work. Commands receive the manager itself, so its public fields act as state
 * shared between them.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.command.setup;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printset.core.model.IpInfo;
import com.bralevio.printset.core.setup.net.NetUtil;
import com.bralevio.printset.core.setup.net.Timeout;
import com.bralevio.printset.core.setup.observer.CommunicationObserver;
import com.bralevio.printset.core.setup.observer.SelectWifiNetworkFromMultiWifiNetwork;
import com.bralevio.printset.core.setup.observer.SelectWifiNetworkFromMultiWifiNetworkImpl;
import com.bralevio.printset.core.setup.observer.SetupCommunicationObserverImpl;
import com.bralevio.printset.core.setup.observer.WifiConnector;
import com.bralevio.printset.utils.LogUtils;

import java.util.concurrent.CountDownLatch;

import jp.co.fenrovex.bsd.ad.SnmpCommLib.SnmpCommunication.SnmpCommunicator;

/**
 * <p>機器セットアップコマンド実行マネージャ</p>
 *
 * 機器に対してセットアップコマンドを実行する。<br>
 * コマンド実行にあたって、必要なAPの接続・切断等のラップ処理を行う。<br>
 */
public final class SetupManager {

    public final Context context;
    public final SetupDevice device;   // コマンド実行機器情報
    public final Handler uiHandler;
    public final ApConnector apConnector;
    public final HandlerThread workerThread;
    public Handler workHandler;
    public int status = -1;
    public SetupExecutor executor = null;
    public ApConnector activeConnector = null;

    public final WifiConnector wifiHelper;

    public CountDownLatch latch;

    public boolean cancelled = false;  // 全状態に跨る「キャンセル状態」のフラグ
    public boolean useOnceTimer = false;

    public final CommunicationObserver communicationObserver;
    public final SelectWifiNetworkFromMultiWifiNetwork wifiNetworkSelector;

    /**
     * コンストラクタ<br>
     *
     * @param context 機器解析を行うAPの準備に用いるコンテキスト。<br>
     *                アプリケーションコンテキストを初期化時に取得する。<br>
     * @param uiHandler コマンド結果をメインスレッドに通知するハンドラ
     * @param device コマンド実行対象の機器
     */
    public SetupManager(@NonNull Context context, @NonNull Handler uiHandler
            ,
                        @NonNull SetupDevice device
    ) {
        // The application context is kept rather than the one passed in, so the manager does not
        // hold a shorter-lived context; the connector and the wifi helper are both built from it.
        this.context = context.getApplicationContext();
        apConnector = new ApConnector(this.context, 0);
        wifiHelper = new WifiConnector(this.context, 0, false);
        this.uiHandler = uiHandler;
        this.device = device;
        // The thread is created but not started; postCommand starts it on first use.
        workerThread = new HandlerThread("SetupThread",Process.THREAD_PRIORITY_BACKGROUND);
        this.communicationObserver = SetupCommunicationObserverImpl.INSTANCE;
        this.wifiNetworkSelector = SelectWifiNetworkFromMultiWifiNetworkImpl.INSTANCE;
        this.busy = false;
        this.useOnceTimer = false;
    }

    /**
     * Does nothing when no latch has been set; otherwise it counts the latch down once, which
     * releases waiters when the count reaches zero.
     */
    public final void releaseLatch() {
        if(latch != null) {
            latch.countDown();
        }
    }

    @Nullable
    public String deviceId = null;

    public final void postCommand(int commandId, SetupCommand command) {
        // The worker is started on the first post, and this loop spins until its Looper is
        // available before binding workHandler; later posts reuse that handler.
        if (!workerThread.isAlive()) {
            workerThread.start();
            Looper workerLooper = null;
            while (workerLooper == null) {
                workerLooper = workerThread.getLooper();
            }
            workHandler = new Handler(workerLooper);
        }
        // Tasks run on the worker thread in posting order, so a command posted here waits behind
        // earlier ones.
        workHandler.post(new SetupCommandTask(this, commandId,command));
    }


    /**
     * キャンセルする。<br>
     * <p>
     * 機器に対して、処理中コマンドやAP接続のキャンセルを行う。<br>
     */
    public final void cancel() {
        // The guard makes repeated calls no-ops, and this class never resets cancelled to false.
        if (cancelled) {
            return;
        }
        this.cancelled = true;
        this.apConnector.cancel();
        if(this.activeConnector != null) {
            this.activeConnector.cancel();
        }
        // The cancel is posted with id 9 rather than run directly, so the device-side cancel runs
        // on the worker thread after the commands already queued.
        this.postCommand(
                9,
                new CancelSetupCommand(this)
        );
    }


    public boolean busy = false;
    /** When set, the cancel and quit commands first cancel the running executor, then clear it. */
    public boolean stopped = false;

    /**
     * 機器IDを取得し、開始(14)と終了(15)をuiHandlerに通知する。<br>
     */
    public static void fetchDeviceId(SetupManager setupManager) {

        // Message 14 is sent before polling and message 15 after it, whether or not an id was
        // found.
        Message msg = new Message();
        msg.what = 14;
        setupManager.uiHandler.sendMessage(msg);

        SnmpCommunicator snmpCommunicator = new SnmpCommunicator(new IpInfo(System.getProperty("canon.setupApAddress", "192.168.114.1"),NetUtil.getWifiIpAddress(setupManager.context)));
        Timeout timeout = new Timeout(40000);

        // 機器IDが取得できるか、タイムアウトするまで500ms間隔で繰り返す
        for(;;) {
            String id = snmpCommunicator.getDeviceId();
            LogUtils.showLog("获取到设备ID："+id);
            // deviceId is overwritten on every attempt, so after a timeout it holds null.
            setupManager.deviceId = id;
            if(id != null || timeout.isTimeoutAndReset()) {
                break;
            }
            NetUtil.sleep(500);
        }

        msg = new Message();
        msg.what = 15;
        setupManager.uiHandler.sendMessage(msg);
    }

    /**
     * コマンドの1つを実行し、結果をuiHandlerに通知する。<br>
     *
     * @param mSubWhat 通知メッセージのwhat値
     * @param command 実行するコマンド
     */
    public static void runCommand(SetupManager setupManager, int mSubWhat, SetupCommand command) {
        // The observer mode is 1 when device.mode is 0 and 0 for any other mode.
        int modeFlag = setupManager.device.mode == 0 ? 1 : 0;
        int observerMode = modeFlag;
        setupManager.communicationObserver.awaitCommunication(observerMode);
        Bundle bundle;
        // The finally block pairs the release (startCommunication) with the acquire even when execute throws.
        // A SetupException becomes a Bundle whose msg_status is the error code; any other
        // exception escapes, and no message is sent.
        try {
            bundle = command.execute();
        } catch (SetupException e) {
            Log.getStackTraceString(e);
            bundle = new Bundle();
            bundle.putInt("msg_status",e.code);
        } finally {
            setupManager.communicationObserver.startCommunication(observerMode);
        }
        Handler uiHandler = setupManager.uiHandler;
        // The Bundle, whether a result or an error, goes to the UI thread under the what value the
        // caller gave.
        Message msg = uiHandler.obtainMessage(mSubWhat);
        msg.setData(bundle); // コマンド結果
        uiHandler.sendMessage(msg);
    }


}
