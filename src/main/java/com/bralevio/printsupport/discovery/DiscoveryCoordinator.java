/*
 * Coordinates printer discovery by fanning one scan session out to every registered engine and
 * funnelling their callbacks through a single per-session forwarder. Each start takes a new
 * sequence number as the current scan ID. Every forwarded callback is checked against that ID and
 * the discovering flag, both on the engine thread and again on the main thread, so output from an
 * earlier or stopped session is dropped. Accepted devices are filtered, merged by key into the
 * in-memory map, saved copies go to the repository on the IO dispatcher, and copies go to the
 * client listener on the main thread. The session ends when every engine reports stopped, when the
 * timeout fires, or when stopDiscovery is called.
 */
package com.bralevio.printsupport.discovery;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.api.callback.DeviceDiscoveryListener;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.discovery.engines.JmdnsDiscoveryEngine;
import com.bralevio.printsupport.discovery.engines.NsdDiscoveryEngine;
import com.bralevio.printsupport.discovery.filter.DeviceSanitizer;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.repository.IDeviceRepository;
import com.bralevio.printsupport.domain.spi.DiscoveryEngine;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.db.repository.DeviceRepositoryImpl;
import com.bralevio.printsupport.infra.network.NetManager;
import com.bralevio.printsupport.infra.utils.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 设备搜索协调器(单例模式)
 * 通过扫描会话 ID 丢弃过期的底层回调
 */
public class DiscoveryCoordinator {


    // 单例实例
    private static volatile DiscoveryCoordinator instance;
    // 持有的驱动引擎池
    private final List<DiscoveryEngine> engines = new ArrayList<>();
    // 当前已经发现的上游设备缓存
    private final Map<String, PrinterDevice> foundDeviceMap = new ConcurrentHashMap<>();
    // 当前是否处于活跃扫描中 (主状态机锁)
    private final AtomicBoolean discovering = new AtomicBoolean(false);
    // 全局扫描会话流水线号
    private final AtomicLong scanSequence = new AtomicLong(0);
    // 挂载的对外业务回调
    private volatile DeviceDiscoveryListener clientListener;
    // 设备仓库
    private volatile IDeviceRepository deviceRepository;
    // 核心：屏蔽底层回调延迟的真实 ID 判定闸门
    private volatile long currentScanId = 0L;
    // 当前正在运行的活跃引擎集合
    private final Set<DiscoveryEngine> activeEngines = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * 构造函数。初始化时注册所有可用的引擎 (硬编码 + ServiceLoader 动态挂载第三方引擎)。
     */
    public DiscoveryCoordinator() {
        // 1. 硬编码预热：确保系统自带的核心引擎永不丢失
        engines.add(new NsdDiscoveryEngine());
        // Built-in engines go first, so they are always started and stopped before any engine
        // added by ServiceLoader or registerEngine.
        engines.add(new JmdnsDiscoveryEngine());

        // 2. 自动挂载：通过 ServiceLoader 加载所有已注册的 DiscoveryEngine 实现
        ServiceLoader<DiscoveryEngine> loader = ServiceLoader.load(DiscoveryEngine.class);
        // Iterating the loader creates each provider at this point, so engines from ServiceLoader
        // exist from construction onward.
        for (DiscoveryEngine engine : loader) {
            engines.add(engine);
        }
    }

    /**
     * 获取协调器单例实例
     *
     * @return 协调器单例
     */
    public static DiscoveryCoordinator getInstance() {
        // Double-checked locking relies on the volatile field, so a thread that sees a non-null
        // instance also sees it fully constructed.
        if (instance == null) {
            synchronized (DiscoveryCoordinator.class) {
                if (instance == null) {
                    instance = new DiscoveryCoordinator();
                }
            }
        }
        return instance;
    }

    /**
     * 返回当前已经发现的所有设备
     *
     * @return 已发现的上游设备
     */
    @NonNull
    public List<PrinterDevice> getFoundDevices() {
        // Returns a snapshot copy, so callers can neither change the live map nor see later
        // updates; ConcurrentHashMap sets no order on it.
        return new ArrayList<>(foundDeviceMap.values());
    }

    /**
     * 检查设备是否正在运行搜索任务
     *
     * @return 执行搜索的标志
     */
    public boolean isDiscovering() {
        // True from startDiscovery until stopDiscovery or the last engine stopping clears it.
        return discovering.get();
    }


    /**
     * 动态注册一个全新的设备发现引擎(支持第三方动态扩展)
     *
     * @param engine 目标注册引擎
     */
    public void registerEngine(@NonNull DiscoveryEngine engine) {
        // The list is read only when a scan starts or stops, so a newly registered engine joins
        // from the next startDiscovery.
        engines.add(engine);
    }

    /**
     * 核心启动扫描入口
     *
     * @param timeoutMs      超时时间
     * @param enableDbCache  是否立刻从数据库返回缓存
     * @param clientListener 业务方挂载的监听器
     */
    public synchronized void startDiscovery(@NonNull Context context, long timeoutMs, boolean enableDbCache, @Nullable DeviceDiscoveryListener clientListener) {
        // 初始化仓库
        if (deviceRepository == null) {
            // Created once with the context of the first start and reused by every later session.
            deviceRepository = new DeviceRepositoryImpl(context);
        }
        // 防重入：若已扫描中，先终止旧会话再启动
        if (discovering.get()) {
            // Runs under the same monitor, since synchronized is reentrant. The old listener gets
            // onDiscoveryStopped before the new listener replaces it.
            stopDiscovery();
        }
        // 分配新的唯一会话脉搏：切断旧时代一切未返回的回调
        long scanId = scanSequence.incrementAndGet();
        // Example: the first start gives ID 1; a stop moves the sequence to 2 and sets the current
        // ID to 0; the next start gives 3. Late callbacks captured with 1 then never match.
        this.currentScanId = scanId;

        discovering.set(true);
        this.clientListener = clientListener;
        // Cleared after the flag and listener are set, so merges never reach devices from an
        // earlier session.
        foundDeviceMap.clear();// 清理旧缓存

        final long sessionId = scanId;

        // 本次会话的监听器，会话 ID 过期或扫描已停止时的回调将被丢弃
        DeviceDiscoveryListener internalForwarder = new DeviceDiscoveryListener() {
            @Override
            public void onDeviceFound(@NonNull PrinterDevice device) {
                // 闸门拦截
                if (sessionId != currentScanId || !discovering.get()) {
                    Log.log("DiscoveryCoordinator: 丢弃过期/迟到扫描发现回调 (scanId=" + sessionId + ", currentScanId=" + currentScanId + ")");
                    return;
                }

                // 伪局域网净化
                if (!DeviceSanitizer.isSanitary(device)) {
                    Log.log("DiscoveryCoordinator: 拦截边缘脏设备/回环设备: " + device.getName() + " (" + device.getHost() + ")");
                    return;
                }

                // 只接受 192.168 开头的地址 (setting printsupport.lanPrefix; a stand-in printer
                // on this machine sets its own prefix)
                if (device.getHost() == null || !device.getHost().startsWith(System.getProperty("printsupport.lanPrefix", "192.168"))) {
                    Log.log("DiscoveryCoordinator: 丢弃非IPV4地址设备 (scanId=" + sessionId + ", currentScanId=" + currentScanId + ", host = " + device.getHost() + ")");
                    return;
                }

                boolean isRefresh = false;
                // 合并同一设备的信息
                synchronized (foundDeviceMap) {
                    // Checked again under the lock because a stop can land between the first gate
                    // and taking the lock.
                    if (sessionId != currentScanId || !discovering.get()) return;
                    // A key already in the map, including one seeded from the database cache,
                    // turns this into a refresh. The merged result then replaces the stored entry.
                    if (foundDeviceMap.containsKey(device.getKey())) {
                        isRefresh = true;
                        PrinterDevice existing = foundDeviceMap.get(device.getKey());
                        if (existing != null) device = existing.merge(device);
                    }
                    // 覆写或者插入缓存map
                    foundDeviceMap.put(device.getKey(), device);
                    // 补全 SSID
                    if (device.getSsid() == null) {
                        // Runs after the put on the same object, so the entry in the map also gets
                        // the current SSID.
                        String currSsid = NetManager.getInstance().getCurrWifiSsid();
                        if (currSsid != null) device.setSsid(currSsid);
                    }
                    // 数据库持久化
                    if (deviceRepository != null) {
                        // The IO thread saves a copy, so later merges or SSID changes cannot alter
                        // what is being written.
                        PrinterDevice dbDevice = device.copy();
                        PrintDispatcher.getInstance().executeIO(() -> deviceRepository.save(dbDevice));
                    }

                }

                // 分发回调
                DeviceDiscoveryListener out = DiscoveryCoordinator.this.clientListener;
                if (out != null) {
                    // The client gets a copy rather than the map's own object.
                    final PrinterDevice deviceCopy = device.copy();
                    if (isRefresh) {
                        PrintDispatcher.getInstance().postToMain(() -> {
                            if (sessionId == currentScanId && discovering.get() && DiscoveryCoordinator.this.clientListener == out) {
                                out.onDeviceRefresh(deviceCopy);
                            }
                        });
                    } else {

                        PrintDispatcher.getInstance().postToMain(() -> {
                            if (sessionId == currentScanId && discovering.get() && DiscoveryCoordinator.this.clientListener == out) {
                                out.onDeviceFound(deviceCopy);
                            }
                        });
                    }
                }
            }

            @Override
            public void onDeviceLost(@NonNull PrinterDevice device) {
                // Only forwarded to the client. The device stays in foundDeviceMap and is passed
                // on uncopied.
                if (sessionId != currentScanId || !discovering.get()) return;
                DeviceDiscoveryListener out = DiscoveryCoordinator.this.clientListener;
                if (out != null) {
                    PrintDispatcher.getInstance().postToMain(() -> {
                        if (sessionId == currentScanId && discovering.get() && DiscoveryCoordinator.this.clientListener == out) {
                            out.onDeviceLost(device);
                        }
                    });
                }
            }

            /**
             * 回调检索异常
             *
             * @param code      异常驱动编号
             * @param exception 异常信息
             */
            @Override
            public void onDiscoveryError(@NonNull DriverCode code, @NonNull PrintException exception) {
                if (sessionId != currentScanId || !discovering.get()) return;
                DeviceDiscoveryListener out = DiscoveryCoordinator.this.clientListener;
                if (out != null) {
                    PrintDispatcher.getInstance().postToMain(() -> {
                        if (sessionId == currentScanId && discovering.get() && DiscoveryCoordinator.this.clientListener == out) {
                            out.onDiscoveryError(code, exception);
                        }
                    });
                }
            }

            /**
             * 回调检索停止
             *
             * @param code 目标驱动编号
             */
            @Override
            public void onDiscoveryStopped(@NonNull DriverCode code) {
                if (sessionId != currentScanId || !discovering.get()) return;
                // 剔除已停止的引擎
                activeEngines.removeIf(e -> e.getEngineCode() == code);

                // Only the last engine to stop triggers the client callback, and it carries that
                // engine's code.
                if (activeEngines.isEmpty()) {
                    // 所有引擎均已停止时通知业务方
                    PrintDispatcher.getInstance().postToMain(() -> {
                        synchronized (DiscoveryCoordinator.this) {
                            if (sessionId != currentScanId || !discovering.compareAndSet(true, false)) return;
                            PrintDispatcher.getInstance().removeMainCallbacks(autoStopRunnable);
                            DeviceDiscoveryListener out = DiscoveryCoordinator.this.clientListener;
                            if (out != null) out.onDiscoveryStopped(code);
                        }
                    });
                }
            }
        };

        // Cached devices marked offline go through the same forwarder, so they face the same gates
        // and filters, are saved again and appear first as onDeviceFound.
        if (enableDbCache) {
            String ssid = NetManager.getInstance().getCurrWifiSsid();
            List<PrinterDevice> cached = deviceRepository.getCachedDevicesBySsid(ssid);

            for (PrinterDevice cacheDevice : cached) {
                cacheDevice.setOnline(false);// 设置缓存设备状态位非活设备
                internalForwarder.onDeviceFound(cacheDevice);
            }
        }
        // 启动所有引擎
        activeEngines.clear();
        for (DiscoveryEngine engine : engines) {
            try {
                engine.startDiscovery(context, internalForwarder);
                activeEngines.add(engine);
            } catch (Exception e) {
                Log.log("DiscoveryCoordinator engine start error: " + e.getMessage());
            }
        }

        // A timeout of zero or less posts no auto-stop, so the scan runs until the engines finish
        // or stopDiscovery is called.
        if (timeoutMs > 0) {
            Log.log("扫描超时限制：" + timeoutMs);
            // 安全删除可能的旧任务并重新派发自动停止闹钟
            PrintDispatcher.getInstance().removeMainCallbacks(autoStopRunnable);
            PrintDispatcher.getInstance().postToMainDelayed(autoStopRunnable, timeoutMs);
        }
    }

    /**
     * 停止所有引擎，并通知业务方扫描停止
     * 单个引擎停止时的异常不影响其余引擎的停止
     */
    public synchronized void stopDiscovery() {
        // 将未执行的超时检测通知移除
        PrintDispatcher.getInstance().removeMainCallbacks(autoStopRunnable);
        // 扫描 ID 递增，让底层所有没响应的迟到回调失效
        scanSequence.incrementAndGet();
        // IDs handed out start at 1, so zero matches no session and every pending gate fails until
        // the next start.
        currentScanId = 0L;

        // A repeated stop only bumps the sequence. Engines are stopped and the client notified
        // once per session.
        if (!discovering.compareAndSet(true, false)) return;

        // 挨个关停引擎
        for (DiscoveryEngine engine : engines) {
            try {
                engine.stopDiscovery();
            } catch (Exception e) {
                Log.log("DiscoveryCoordinator engine stop error: " + e.getMessage());
            }
        }

        // 触发外层完全关停回调 (幂等性)
        if (clientListener != null) {
            // Called directly on the calling thread, not posted to main. The listener reference is
            // kept until the next start replaces it.
            clientListener.onDiscoveryStopped(DriverCode.UNKNOWN);
        }

    }

    //自动停止的回调
    private final Runnable autoStopRunnable = () -> {
        // Posted through postToMainDelayed, so it runs on the main thread and takes the
        // coordinator's monitor through stopDiscovery.
        Log.log("DiscoveryCoordinator: 扫描完成（超时自动停扫）");
        stopDiscovery();
    };
}
