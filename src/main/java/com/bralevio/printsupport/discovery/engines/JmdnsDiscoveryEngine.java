/*
 * Finds network printers over multicast DNS with JmDNS, watching IPP, IPPS and PDL datastream
 * service types. startDiscovery creates a JmDNS instance bound to the Wi-Fi IPv4 address on an
 * RxJava IO thread. Under the object lock it then attaches one ServiceListener to every type:
 * added services are asked to resolve, and resolved or removed ones become PrinterDevice values
 * for the caller's listener. stopDiscovery cancels a pending creation and detaches and closes the
 * instance off the caller's thread, while isScanning, read under the same lock, decides whether a
 * late-created instance is kept or closed.
 */
package com.bralevio.printsupport.discovery.engines;

import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.api.callback.DeviceDiscoveryListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.Endpoint;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.spi.DiscoveryEngine;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.utils.Log;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceListener;

public class JmdnsDiscoveryEngine implements DiscoveryEngine {
  /**
   * Full JmDNS type names with the trailing local domain; the same ServiceListener is added and
   * later removed for each entry.
   */
  private final String[] serviceTypes = {"_ipp._tcp.local.", "_ipps._tcp.local.", "_pdl-datastream._tcp.local."};

  private JmDNS jmdns = null;
  private ServiceListener serviceListener = null;
  private DeviceDiscoveryListener listener;
  private Disposable subscribe;
  /**
   * True from a start until stopDiscovery or a failed creation; the creation callback reads it
   * under the lock to learn whether discovery was stopped meanwhile.
   */
  private final AtomicBoolean isScanning = new AtomicBoolean(false);

  /**
   * Returns null when the event, its info or its address is missing, so such events are dropped
   * silently; the endpoint carries the service type as its remote URI and no metadata.
   */
  private PrinterDevice from(ServiceEvent serviceEvent) {
    if (serviceEvent == null) return null;
    var serviceInfo = serviceEvent.getInfo();
    if (serviceInfo == null) return null;

    var hostAddress = (serviceInfo.getInetAddress() != null)
        ? serviceInfo.getInetAddress().getHostAddress()
        : null;
    if (hostAddress == null) return null;

    var rawRemoteUri = serviceInfo.getType();
    var port = serviceInfo.getPort();
    var endpoint = new Endpoint(rawRemoteUri, hostAddress, port, null, getEngineCode());

    return new PrinterDevice(serviceInfo.getName(), endpoint);
  }

  @Override
  @NonNull
  public DriverCode getEngineCode() {
    return DriverCode.FindJmdns;
  }

  @Override
  public synchronized void startDiscovery(@NonNull Context context, @NonNull DeviceDiscoveryListener listener) {
    Log.log("JmdnsDiscoveryEngine startDiscovery");

    // 已在扫描则立即上报错误并返回
    if (isScanning.get()) {
      listener.onDiscoveryError(getEngineCode(), new PrintException(
        ErrorCode.DISCOVERY_ALREADY_SCANNING, "JmDNS is already discovering"));
      return;
    }

    // 前置清理旧残影
    stopDiscovery();
    // 置 isScanning=true
    isScanning.set(true);
    // 记录当前保存监听器
    this.listener = listener;

    // stopDiscovery resets isScanning, so the flag is set only after that call, and the listener
    // is stored before this async work so the error branch can report to it.
    final Disposable[] self = new Disposable[1];
    subscribe = self[0] = Observable.fromCallable(() -> {
        // 获取 Wi-Fi 的 IPv4 地址，并按字节顺序转换为 InetAddress
        var wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        var wifiInfo = wifiManager.getConnectionInfo();
        var ipv4 = wifiInfo.getIpAddress();

        var bytes = new byte[]{
          (byte) (ipv4 & 0xFF),
          (byte) ((ipv4 >> 8) & 0xFF),
          (byte) ((ipv4 >> 16) & 0xFF),
          (byte) ((ipv4 >> 24) & 0xFF)
        };
        var deviceIp = InetAddress.getByAddress(bytes);
        Log.log("JmdnsDiscoveryEngine deviceIp=" + deviceIp.getHostAddress());
        // Any exception thrown while creating the instance goes to the error consumer below.
        var created = JmDNS.create(deviceIp);
        synchronized (JmdnsDiscoveryEngine.this) {
          // A stop during creation disposes this subscription and its result is dropped, so the
          // instance is closed here; otherwise it is stored so that a stop can close it.
          if (!self[0].isDisposed()) {
            jmdns = created;
            return created;
          }
        }
        try {
          created.close();
        } catch (Throwable ignored) {
        }
        return created;
      })
      .subscribeOn(Schedulers.io()) // 以 IO 线程执行获取 IP 代码
      .subscribe(jmdnsInstance -> {
          // 创建期间用户可能已停止搜索，因此在同步块内检查 isScanning
          synchronized (JmdnsDiscoveryEngine.this) {
            // stopDiscovery holds the same lock, so it cannot run between this check and the field
            // writes; if it ran first, the new instance is closed instead of kept.
            if (isScanning.get()) { // 是否还在搜呐
              // 该搜，安全引用
              this.jmdns = jmdnsInstance;

              this.serviceListener = new ServiceListener() {
                @Override
                public void serviceAdded(ServiceEvent event) {
                  Log.log("JmdnsDiscoveryEngine serviceAdded: " + event.toString());
                  // 请求解析服务详情
                  var dns = jmdns;
                  // Read into a local so a stopDiscovery that nulls the field between the check
                  // and the call cannot cause a NullPointerException.
                  if (dns != null) {
                    // 超时 1 毫秒
                    dns.requestServiceInfo(event.getType(), event.getName(), 1);
                  }
                }

                @Override
                public void serviceRemoved(ServiceEvent event) {
                  // A removal is reported only if its info still carries an address.
                  var device = from(event);
                  if (device != null && JmdnsDiscoveryEngine.this.listener != null) {
                    JmdnsDiscoveryEngine.this.listener.onDeviceLost(device);
                  }
                }

                @Override
                public void serviceResolved(ServiceEvent event) {
                  var device = from(event);
                  if (device != null && JmdnsDiscoveryEngine.this.listener != null) {
                    JmdnsDiscoveryEngine.this.listener.onDeviceFound(device);
                  }
                }
              };

              for (var type : serviceTypes) {
                jmdns.addServiceListener(type, serviceListener);
              }
            } else { // 在我查询期间，用户已经停止搜索了，关闭这个链接
              // Reached when stopDiscovery ran after the result was delivered; stopDiscovery may
              // already have closed this stored instance, and a repeated close is harmless.
              PrintDispatcher.getInstance().executeIO(() -> {
                // jmdns.close 可能阻塞，因此放到 IO 线程执行
                try {
                  jmdnsInstance.close();
                  Log.log("JmdnsDiscoveryEngine discarded late-created jmdns instance");
                } catch (Throwable ignored) {
                }
              });
            }
          }

        }, // ================== 创建异常
        error -> {
          Log.log(error);
          synchronized (JmdnsDiscoveryEngine.this) {
            if (!self[0].isDisposed()) {
              isScanning.set(false);
            }
          }
          // 向监听器上报包装后的错误
          var finalListener = this.listener;
          if (finalListener != null) {
            finalListener.onDiscoveryError(getEngineCode(), new PrintException(
              ErrorCode.DISCOVERY_IO_FAILED, "JmDNS start failed", error));
          }
        }
      );
  }

  @Override
  public synchronized void stopDiscovery() {
    // 清除扫描标记
    isScanning.set(false);

    // 取消尚未完成的 JmDNS 创建
    if (subscribe != null) {
      // Disposing drops a creation whose result has not been delivered; a result that arrives
      // anyway finds isScanning false and is closed.
      subscribe.dispose();
      subscribe = null;
    }
    // 先取出再清空成员，防止重复关闭
    var finalJmdns = this.jmdns;
    var finalListener = this.serviceListener;
    // Cleared under the lock before the async close, so a second stop or a new start never sees
    // this instance and cannot close it twice.
    this.jmdns = null;
    this.serviceListener = null;

    // 如果前面读写拿到了实例才去请求 close
    if (finalJmdns != null) {
      PrintDispatcher.getInstance().executeIO(() -> {
        try {
          // jmdns.close 可能阻塞，因此放到 IO 线程执行
          if (finalListener != null) { // 移除所有服务监听
            for (var type : serviceTypes) {
              try {
                // Each removal is guarded on its own so one failing type does not skip the others
                // or the close.
                finalJmdns.removeServiceListener(type, finalListener);
              } catch (Exception ignored) {
              }
            }
          }
          finalJmdns.close();
          Log.log("JmdnsDiscoveryEngine closed successfully");
        } catch (Throwable e) {
          // Only logged; the fields are already cleared, so a later start proceeds regardless.
          Log.log("JmdnsDiscoveryEngine close failed: " + e.getMessage());
        }
      });
    }
  }
}
