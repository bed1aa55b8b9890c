/*
 * Routes device discovery, network-list queries and provisioning runs to pluggable adapters and
 * delivers their results on the main thread. Adapters come from ServiceLoader or from later
 * registration. Each of the three operations keeps its own session: a call takes a fresh id from
 * its counter and makes it current, its callback wrapper captures that id, and any callback whose
 * id no longer matches current is dropped. Stop and cancel end a session by setting current to 0,
 * which no real id equals because ids start at 1.
 */
package com.bralevio.printsupport.provision;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.domain.spi.ProvisionAdapter;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.utils.Log;
import com.bralevio.printsupport.provision.model.ProvisionCallback;
import com.bralevio.printsupport.provision.model.ProvisionCode;
import com.bralevio.printsupport.provision.model.ProvisionDevice;
import com.bralevio.printsupport.provision.model.ProvisionDeviceCallback;
import com.bralevio.printsupport.provision.model.ProvisionNetwork;
import com.bralevio.printsupport.provision.model.ProvisionNetworkCallback;

import java.util.List;
import java.util.ServiceLoader;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 配网协调器（单例，统一入口）
 */
public class ProvisionCoordinator {

    /**
     * Written under the class lock in getInstance and volatile, so a thread reading it outside the
     * lock sees a fully constructed coordinator.
     */
    private static volatile ProvisionCoordinator instance;
    /**
     * Checked in order by getAdapter and iterated by every broadcast call. A copy-on-write list
     * lets registerAdapter add while another thread iterates, and each loop sees the list as it
     * was when the loop began.
     */
    private final List<ProvisionAdapter> provisionAdapterList = new CopyOnWriteArrayList<>();

    // ===== 设备发现会话 =====
    private final AtomicLong findSessionSeq = new AtomicLong(0);
    /**
     * Id of the discovery run whose events are still delivered; 0 means none.
     */
    private volatile long currentFindSessionId = 0;

    // ===== 网络列表查询会话 =====
    private final AtomicLong querySessionSeq = new AtomicLong(0);
    private volatile long currentQuerySessionId = 0;

    // ===== 配网执行会话 =====
    private final AtomicLong provisionSessionSeq = new AtomicLong(0);
    /**
     * Cleared to 0 by a terminal result, by cancel, or through setCurrentProvisionSessionId.
     */
    private volatile long currentProvisionSessionId = 0;

    /**
     * One shared instance, so removeMainCallbacks can withdraw a pending timeout. When it fires it
     * ends discovery on every adapter through stopFindProvisionDevice.
     */
    private final Runnable timeoutStopRunnable = () -> {
        Log.log("扫描可配网设备超时自动停止");
        stopFindProvisionDevice();
    };

    /**
     * Runs once, from getInstance. Adapters found on the class path come first in the list, so
     * getAdapter prefers them over later registered ones.
     */
    private ProvisionCoordinator() {
        // 加载内置适配器
        ServiceLoader<ProvisionAdapter> loader = ServiceLoader.load(ProvisionAdapter.class);
        for (ProvisionAdapter adapter : loader) {
            provisionAdapterList.add(adapter);
        }
    }

    /**
     * Returns the first adapter in list order whose supports accepts the device, or null when none
     * does; callers turn null into an immediate failure callback.
     */
    @Nullable
    private ProvisionAdapter getAdapter(ProvisionDevice provisionDevice) {
        for (ProvisionAdapter adapter : provisionAdapterList) {
            if (adapter.supports(provisionDevice)) {
                return adapter;
            }
        }
        return null;
    }

    public static ProvisionCoordinator getInstance() {
        if (instance == null) {
            synchronized (ProvisionCoordinator.class) {
                if (instance == null) {
                    instance = new ProvisionCoordinator();
                }
            }
        }
        return instance;
    }

    /**
     * Ends only the provisioning session, not discovery or queries, then asks every adapter to
     * cancel. Clearing the id first means callbacks the adapters emit while cancelling are already
     * dropped.
     */
    public void cancel() {
        // 置无效会话，让所有 in-flight callback 自动丢弃
        currentProvisionSessionId = 0;
        provisionSessionSeq.incrementAndGet();
        for (ProvisionAdapter adapter : provisionAdapterList) {
            adapter.cancel();
        }
    }

    /**
     * 开始扫描可配网设备
     */
    public void findProvisionDevice(long timeout, @NonNull ProvisionDeviceCallback callback) {
        // Example: the first call gets id 1; stopFindProvisionDevice sets current to 0 and bumps
        // the counter to 2; the next call gets 3. Late callbacks that captured 1 never match
        // again.
        long sessionId = findSessionSeq.incrementAndGet();
        currentFindSessionId = sessionId;

        ProvisionDeviceCallback wrapper = new ProvisionDeviceCallback() {
            @Override
            public void onFind(ProvisionAdapter adapter, ProvisionDevice device) {
                // Checked twice: here to drop stale events before posting, and again on the main
                // thread, because a stop may run between posting and delivery.
                if (sessionId != currentFindSessionId) return;
                PrintDispatcher.getInstance().postToMain(() -> {
                    if (sessionId == currentFindSessionId) {
                        callback.onFind(adapter, device);
                    }
                });
            }

            @Override
            public void onLose(ProvisionAdapter adapter, ProvisionDevice device) {
                if (sessionId != currentFindSessionId) return;
                PrintDispatcher.getInstance().postToMain(() -> {
                    if (sessionId == currentFindSessionId) {
                        callback.onLose(adapter, device);
                    }
                });
            }

            @Override
            public void onError(ProvisionAdapter adapter, ProvisionCode code, String error) {
                if (sessionId != currentFindSessionId) return;
                PrintDispatcher.getInstance().postToMain(() -> {
                    if (sessionId == currentFindSessionId) {
                        callback.onError(adapter, code, error);
                    }
                });
            }

            @Override
            public void onComplete(ProvisionAdapter adapter) {
                if (sessionId != currentFindSessionId) return;
                PrintDispatcher.getInstance().postToMain(() -> {
                    if (sessionId == currentFindSessionId) {
                        callback.onComplete(adapter);
                    }
                });
            }
        };

        // All adapters share the one wrapper, so devices from every adapter reach the same caller
        // callback, each tagged with its adapter.
        for (ProvisionAdapter adapter : provisionAdapterList) {
            adapter.findProvisionDevice(wrapper);
        }
        // A timeout of 0 or less posts nothing, so discovery runs until stopped. Any earlier
        // pending timeout is removed first, so only the newest timeout fires. A call with no
        // timeout leaves an earlier one in place, and that timeout then stops this newer run too.
        if (timeout > 0) {
            PrintDispatcher.getInstance().removeMainCallbacks(timeoutStopRunnable);
            PrintDispatcher.getInstance().postToMainDelayed(timeoutStopRunnable, timeout);
        }
    }

    /**
     * 停止扫描可配网设备
     */
    public void stopFindProvisionDevice() {
        // Clearing current before telling adapters to stop means any events they emit while
        // stopping are dropped; removing the timeout keeps it from stopping a later run.
        currentFindSessionId = 0;
        findSessionSeq.incrementAndGet();
        PrintDispatcher.getInstance().removeMainCallbacks(timeoutStopRunnable);
        for (ProvisionAdapter adapter : provisionAdapterList) {
            adapter.stopFindProvisionDevice();
        }
    }

    /**
     * 查询网络列表
     */
    public void queryProvisionNetwork(@NonNull ProvisionDevice provisionDevice,
                                      @NonNull ProvisionNetworkCallback callback) {
        ProvisionAdapter adapter = getAdapter(provisionDevice);
        // With no matching adapter the caller still gets one answer, a null list, posted to the
        // main thread. No session starts, so a running query stays current.
        if (adapter == null) {
            PrintDispatcher.getInstance().postToMain(() -> callback.onQuery(null));
            return;
        }

        // A new query supersedes any earlier one: its id becomes current, so results still
        // arriving for the older query are dropped, though the older adapter call is not stopped
        // here.
        long sessionId = querySessionSeq.incrementAndGet();
        currentQuerySessionId = sessionId;

        // An adapter calling onQuery reaches onResult through the default method; stateChange and
        // onError are passed on under the same session check. Delivery goes through callback.onQuery.
        ProvisionNetworkCallback wrapper = new ProvisionNetworkCallback() {
            @Override
            public void onResult(List<ProvisionNetwork> networks) {
                if (sessionId != currentQuerySessionId) return;
                PrintDispatcher.getInstance().postToMain(() -> {
                    if (sessionId == currentQuerySessionId) {
                        callback.onQuery(networks);
                    }
                });
            }

            @Override
            public void stateChange(int state, String desc) {
                if (sessionId == currentQuerySessionId) PrintDispatcher.getInstance().postToMain(() -> {
                    if (sessionId == currentQuerySessionId) callback.stateChange(state, desc);
                });
            }

            @Override
            public void onError(ProvisionCode code, String error) {
                if (sessionId == currentQuerySessionId) PrintDispatcher.getInstance().postToMain(() -> {
                    if (sessionId == currentQuerySessionId) callback.onError(code, error);
                });
            }
        };

        adapter.queryProvisionNetwork(provisionDevice, wrapper);
    }

    /**
     * 停止查询网络列表
     */
    public void stopQueryProvisionNetwork() {
        // Ends the query session for every adapter, not only the one that ran the last query.
        currentQuerySessionId = 0;
        querySessionSeq.incrementAndGet();
        for (ProvisionAdapter adapter : provisionAdapterList) {
            adapter.stopQueryProvisionNetwork();
        }
    }

    /**
     * 执行配网流程
     */
    public void start(@NonNull Context context,
                      @NonNull ProvisionDevice provisionDevice,
                      @NonNull ProvisionNetwork network,
                      @NonNull ProvisionCallback callback) {
        ProvisionAdapter adapter = getAdapter(provisionDevice);
        // An unsupported device fails at once with ERROR_UNSUPPORTED and its localized text; the
        // current provisioning session is left as it was.
        if (adapter == null) {
            PrintDispatcher.getInstance().postToMain(() ->
                    callback.onError(ProvisionCode.ERROR_UNSUPPORTED, ProvisionCode.ERROR_UNSUPPORTED.getDes(context)));
            return;
        }

        // Starting a run makes any earlier run's callbacks stale, even if its adapter keeps
        // working.
        long sessionId = provisionSessionSeq.incrementAndGet();
        synchronized (this) {
            currentProvisionSessionId = sessionId;
        }

        adapter.start(context, provisionDevice, network, new ProvisionCallback() {
            @Override
            public void onSuccess(@Nullable String data) {
                // Success and error end the session. Clearing current makes every later callback
                // from this run fail the check, so once one of them is accepted the rest of the
                // run is dropped. The result is posted without a second check because current is
                // already cleared.
                synchronized (ProvisionCoordinator.this) {
                    if (sessionId != currentProvisionSessionId) return;
                    currentProvisionSessionId = 0;
                }
                PrintDispatcher.getInstance().postToMain(() -> callback.onSuccess(data));
            }

            @Override
            public void onError(ProvisionCode code, String des) {
                synchronized (ProvisionCoordinator.this) {
                    if (sessionId != currentProvisionSessionId) return;
                    currentProvisionSessionId = 0;
                }
                PrintDispatcher.getInstance().postToMain(() -> callback.onError(code, des));
            }

            @Override
            public void onState(ProvisionCode code, String des) {
                // Progress events keep the session open and are checked again on the main thread,
                // so a cancel or a new start between posting and delivery drops them.
                if (sessionId != currentProvisionSessionId) return;
                PrintDispatcher.getInstance().postToMain(() -> {
                    if (sessionId == currentProvisionSessionId) {
                        callback.onState(code, des);
                    }
                });
            }

            @Override
            public void passwordError(ProvisionNetwork network) {
                if (sessionId != currentProvisionSessionId) return;
                PrintDispatcher.getInstance().postToMain(() -> {
                    if (sessionId == currentProvisionSessionId) {
                        callback.passwordError(network);
                    }
                });
            }

            @Override
            public void waitUserAuth(ProvisionNetwork network) {
                if (sessionId != currentProvisionSessionId) return;
                PrintDispatcher.getInstance().postToMain(() -> {
                    if (sessionId == currentProvisionSessionId) {
                        callback.waitUserAuth(network);
                    }
                });
            }
        });
    }

    /**
     * 注册适配器
     *
     * @param adapter 适配器
     */
    public void registerAdapter(@NonNull ProvisionAdapter adapter) {
        // Appended after the class-path adapters, so getAdapter only chooses it for devices none
        // of them support. It also joins every later discovery, stop and cancel broadcast; nothing
        // prevents adding the same adapter twice.
        provisionAdapterList.add(adapter);
    }


    /**
     * Overwrites the provisioning id directly. Any value other than the live run's id drops that
     * run's callbacks, and 0 acts like the first step of cancel.
     */
    public static void setCurrentProvisionSessionId(ProvisionCoordinator provisionCoordinator, long sessionId) {
        provisionCoordinator.currentProvisionSessionId = sessionId;
    }

    /**
     * Returns the live provisioning id, or 0 when no run is current.
     */
    public static long getCurrentProvisionSessionId(ProvisionCoordinator provisionCoordinator) {
        return provisionCoordinator.currentProvisionSessionId;

    }

    /**
     * Returns the live discovery id, or 0 after a stop or a timeout.
     */
    public static long getCurrentFindSessionId(ProvisionCoordinator provisionCoordinator) {
        return provisionCoordinator.currentFindSessionId;
    }

}
