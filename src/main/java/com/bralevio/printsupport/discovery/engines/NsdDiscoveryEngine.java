/*
 * Finds printers through Android's NsdManager, running one DNS-SD discovery per IPP, IPPS and PDL
 * datastream type, each with its own DiscoveryListener. On API 34 and later every found service
 * gets a ServiceInfoCallback that reports updates and losses as they happen. On older versions
 * found services go into a queue that resolves them one at a time. Resolved or updated services
 * become PrinterDevice values and must pass DeviceSanitizer before onDeviceFound. stopDiscovery
 * undoes all registrations and runs at the start of every startDiscovery, so a restart never
 * stacks listeners.
 */
package com.bralevio.printsupport.discovery.engines;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bralevio.printsupport.api.callback.DeviceDiscoveryListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.discovery.filter.DeviceSanitizer;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.Endpoint;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.spi.DiscoveryEngine;
import com.bralevio.printsupport.infra.utils.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class NsdDiscoveryEngine implements DiscoveryEngine {
  private NsdManager nsdManager = null;
  private Executor mainExecutor;
  private DeviceDiscoveryListener listener;
  private final String[] serviceTypes = {"_ipp._tcp", "_ipps._tcp", "_pdl-datastream._tcp"};
  /**
   * Indexed like serviceTypes so stopDiscovery can stop each type; a null slot means nothing is
   * running for that type.
   */
  private final NsdManager.DiscoveryListener[] discoveryListeners = new NsdManager.DiscoveryListener[serviceTypes.length];
  /**
   * Filled only on API 34 and later, and kept so stopDiscovery can unregister every callback.
   */
  private final List<NsdManager.ServiceInfoCallback> serviceInfoCallbacks = new ArrayList<>();
  private final Deque<NsdServiceInfo> pendingResolve = new ArrayDeque<>();
  /**
   * Devices reported through the resolve queue, keyed by service name and type, so a later loss
   * can be reported even though the lost info carries no host.
   */
  private final Map<String, PrinterDevice> resolvedDevices = new HashMap<>();
  /**
   * True while one resolveService request is outstanding; both resolve callbacks clear it, which
   * is what lets the queue advance.
   */
  private boolean resolving = false;

  /**
   * 逐个解析队列中的服务，同一时间只解析一个
   */
  private void drainResolveQueue() {
    // The running resolve calls back into this method when done, so the queued item just waits for
    // that callback.
    if (resolving) return;

    var serviceInfo = pendingResolve.poll();
    // An empty queue ends the chain of callback-driven drains.
    if (serviceInfo == null) return;
    var key = serviceInfo.getServiceName() + serviceInfo.getServiceType();

    resolving = true;
    nsdManager.resolveService(serviceInfo, new NsdManager.ResolveListener() {
      @Override
      public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
        resolving = false;
        Log.log("onResolveFailed %s error %d", serviceInfo.getServiceName(), errorCode);
        // The failed service is not retried; it was already polled off the queue.
        drainResolveQueue(); // 继续解析下一个
      }

      @Override
      public void onServiceResolved(NsdServiceInfo serviceInfo) {
        resolving = false;
        if (listener != null) {
          var device = from(serviceInfo);
          // Services without a host are dropped by from, and ones DeviceSanitizer rejects are
          // never reported.
          if (device != null && DeviceSanitizer.isSanitary(device)) {
            resolvedDevices.put(key, device);
            listener.onDeviceFound(device);
          }
        }
        drainResolveQueue(); // 继续解析下一个
      }
    });
  }

  /**
   * 加入解析队列
   */
  private void enqueueResolve(NsdServiceInfo serviceInfo) {
    pendingResolve.offer(serviceInfo);
    drainResolveQueue();
  }

  /**
   * 将 NsdServiceInfo 类型转换为 PrinterDevice
   * @return 没有主机地址时返回 null
   */
  private PrinterDevice from(NsdServiceInfo serviceInfo) {
    if (serviceInfo == null) return null;
    var inetAddress = serviceInfo.getHost();
    var host = (inetAddress == null) ? null : inetAddress.getHostAddress();
    if (host == null) return null;

    // Starts empty, so before API 34 the endpoint always gets an empty map rather than null.
    Map<String, String> meta = new HashMap<>();
    // API 34 新增属性
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      var attributes = serviceInfo.getAttributes();
      if (attributes != null) {
        // Values are raw TXT bytes that new String decodes with the platform charset, e.g. bytes
        // 0x61 0x62 become "ab", whereas byte[].toString would give the array's type and hash; a
        // key without a value maps to null.
        for (var entry : attributes.entrySet()) { // 值是Bytes需要转换
          // 注意，不是 toString！
          meta.put(entry.getKey(), entry.getValue() == null ? null : new String(entry.getValue()));
        }
      }
    }

    // The service type, such as _ipp._tcp, serves as the endpoint's remote URI.
    var remoteUri = serviceInfo.getServiceType();
    var port = serviceInfo.getPort();
    var endpoint = new Endpoint(remoteUri, host, port, meta, getEngineCode());

    return new PrinterDevice(serviceInfo.getServiceName(), endpoint);
  }

  @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
  private void registerServiceInfoCallback(NsdServiceInfo serviceInfo) {
    // Runs on mainExecutor, and each instance is remembered in serviceInfoCallbacks so
    // stopDiscovery can unregister it.
    var callback = new NsdManager.ServiceInfoCallback() {
      // Latest reported info with a host, used when the service is lost.
      private NsdServiceInfo latestInfo = serviceInfo;

      @Override
      public void onServiceInfoCallbackRegistrationFailed(int errorCode) {
        Log.log("onServiceInfoCallbackRegistrationFailed error %d", errorCode);
        // 向终端上报注册失败错误
        if (listener != null) {
          listener.onDiscoveryError(getEngineCode(), new PrintException(
            ErrorCode.DISCOVERY_IO_FAILED, "ServiceInfoCallback registration failed, error " + errorCode));
        }
      }

      @Override // 回调已注销
      public void onServiceInfoCallbackUnregistered() {
      }

      // 服务丢失
      @Override
      public void onServiceLost() {
        // Uses the latest info that was reported as found, so a loss is reported only if a host
        // was known.
        if (listener != null) {
          var device = from(latestInfo);
          if (device != null) {
            listener.onDeviceLost(device);
          }
        }
      }

      // 地址或端口变更
      @Override
      public void onServiceUpdated(@NonNull NsdServiceInfo serviceInfo) {
        // The parameter shadows the captured serviceInfo; nothing is reported until host and a
        // nonzero port are both present, and each qualifying update reports the device again.
        if (listener != null && serviceInfo.getHost() != null && serviceInfo.getPort() != 0) {
          var device = from(serviceInfo);
          if (device == null || !DeviceSanitizer.isSanitary(device)) return;
          latestInfo = serviceInfo;
          listener.onDeviceFound(device);
        }
      }
    };

    synchronized (serviceInfoCallbacks) {
      nsdManager.registerServiceInfoCallback(serviceInfo, mainExecutor, callback);
      serviceInfoCallbacks.add(callback);
    }
  }

  @Override
  @NonNull
  public DriverCode getEngineCode() {
    return DriverCode.FindNsd;
  }

  @Override
  public void startDiscovery(@NonNull Context context, @NonNull DeviceDiscoveryListener listener) {
    // Manager and executor come from the application context and are fetched once, then reused by
    // later starts.
    if (nsdManager == null) {
      nsdManager = (NsdManager) context.getApplicationContext().getSystemService(Context.NSD_SERVICE);
      mainExecutor = context.getApplicationContext().getMainExecutor();
    }
    // Clears any earlier round before the new listener is stored.
    stopDiscovery();
    this.listener = listener;

    for (int i = 0; i < serviceTypes.length; i++) {
      var serviceType = serviceTypes[i];

      var discoveryListener = new NsdManager.DiscoveryListener() {
        @Override // 进入扫描状态
        public void onDiscoveryStarted(String serviceType) {
          Log.log("NsdDiscoveryEngine onDiscoveryStarted: %s", serviceType);
        }

        @Override
        public void onStartDiscoveryFailed(String serviceType, int errorCode) {
          Log.log("onStartDiscoveryFailed %s error %d", serviceType, errorCode);
          // Uses the listener passed to this start, not the field, as onServiceLost below does
          // too.
          listener.onDiscoveryError(getEngineCode(), new PrintException(
            ErrorCode.DISCOVERY_IO_FAILED, "start discovery failed for " + serviceType + ", error " + errorCode));
        }

        @Override
        public void onStopDiscoveryFailed(String serviceType, int errorCode) {
          // 仅记录日志
          Log.log("onStopDiscoveryFailed %s error %d", serviceType, errorCode);
        }

        @Override
        public void onDiscoveryStopped(String serviceType) {
          // 当 stop 到这里时会从扫描状态出来
          Log.log("NsdDiscoveryEngine onDiscoveryStopped: %s", serviceType);
        }

        @Override
        public void onServiceFound(NsdServiceInfo serviceInfo) {
          // API 34 及以上注册服务信息回调，否则走队列逐个解析
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Each found service gets its own registration; services already seen are not checked
            // for.
            registerServiceInfoCallback(serviceInfo);
          } else {
            enqueueResolve(serviceInfo);
          }
        }

        @Override
        public void onServiceLost(NsdServiceInfo serviceInfo) {
          // When the network service is no longer available.
          var device = from(serviceInfo);
          if (device == null) device = resolvedDevices.remove(serviceInfo.getServiceName() + serviceInfo.getServiceType());
          if (device != null) {
            listener.onDeviceLost(device);
          }
        }
      };

      // Each type needs its own DiscoveryListener because NsdManager refuses a listener that is
      // already running a discovery.
      nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener);
      discoveryListeners[i] = discoveryListener;
    }
  }

  /**
   * Without a manager, meaning no start has run, only the queue is cleared. A resolve already in
   * flight is not cancelled: its callback still clears resolving and may still report to the kept
   * listener.
   */
  @Override
  public void stopDiscovery() {
    // 1. 清空待解析队列
    pendingResolve.clear();

    // 2. 清理引擎主体，如果存在 manager 的话
    if (nsdManager != null) {
      // 3. 注销 API 34 的服务信息回调
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        synchronized (serviceInfoCallbacks) {
          for (var callback : serviceInfoCallbacks) {
            try {
              // IllegalArgumentException, raised for a callback that is not registered, such as one
              // whose registration failed, is ignored so the rest still get unregistered.
              nsdManager.unregisterServiceInfoCallback(callback);
            } catch (IllegalArgumentException ignored) {
            }
          }
          serviceInfoCallbacks.clear();
        }
      }

      // 4. 停止各服务类型的发现
      for (var i = 0; i < discoveryListeners.length; i++) {
        var discoveryListener = discoveryListeners[i];
        if (discoveryListener != null) {
          try {
            // Failures, such as for a type whose start failed, are ignored, and the slot is
            // cleared anyway so a repeat stop does nothing.
            nsdManager.stopServiceDiscovery(discoveryListener);
          } catch (Exception ignored) {
          }
          discoveryListeners[i] = null;
        }
      }
    }

  }
}
