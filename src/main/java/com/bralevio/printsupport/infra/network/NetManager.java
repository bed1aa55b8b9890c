/*
 * Keeps one process-wide view of the device's internet-capable Wi-Fi and cellular networks by
 * registering a ConnectivityManager callback and relaying its events to NetChangeListener
 * instances. Each network gets a NetInfo keyed by its handle: it is created on onAvailable, filled
 * with capabilities and, for Wi-Fi, an SSID on onCapabilitiesChanged, and removed on onLost. The
 * SSID comes from the capabilities' transport info, with WifiManager as the fallback, and is
 * cached for the current Wi-Fi network. No events arrive until startListener has been called with
 * a context, and register replays already known networks to listeners that join late.
 */
package com.bralevio.printsupport.infra.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.TransportInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.PrinterKit;
import com.bralevio.printsupport.infra.utils.Log;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网络变化管理器
 * 功能：
 * 统一通过 ConnectivityManager.NetworkCallback 监听网络事件
 * 在 onCapabilitiesChanged 中通过 NetworkCapabilities.getTransportInfo() 提取 Wi-Fi SSID，取不到时回退到 WifiManager
 * 监听策略：
 * 使用 registerNetworkCallback（而非 default）
 * 仅监听具备 NET_CAPABILITY_INTERNET 能力的 Wi-Fi / 移动网络
 * 忽略无 internet 能力的局域网、打印机等私有网络的能力变更
 * available 表示有 internet 能力的网络可用，lost 表示该网络断开
 */
public class NetManager {
    /**
     * Created eagerly when the class loads, and the private constructor leaves getInstance as the
     * only way to reach it.
     */
    private static final NetManager netManager = new NetManager();
    private boolean init = false;

    private ConnectivityManager connectivityManager;
    /**
     * Keyed by Network.getNetworkHandle(), so repeated callbacks for the same network update one
     * NetInfo instead of adding entries.
     */
    private final Map<Long, NetInfo> networkMap = new ConcurrentHashMap<>();
    private final List<NetChangeListener> netChangeListenerList = new CopyOnWriteArrayList<>();

    //当前 Wi-Fi 网络对象，及其对应的 SSID 缓存（避免频繁调用 WifiManager）
    private volatile Network currentWifiNetwork = null;
    /**
     * Valid only for currentWifiNetwork, and both fields are cleared together in onLost and
     * stopListener.
     */
    private volatile String cachedWifiSsid = null;

    //仅监听具备 INTERNET 能力的 Wi-Fi / 移动网络
    private final NetworkRequest networkRequest = createNetworkRequest();

    /**
     * Several transport types in one request match a network that has any one of them, so either
     * Wi-Fi or cellular qualifies. Any builder failure yields a null request.
     */
    private static NetworkRequest createNetworkRequest() {
        try {
            return new NetworkRequest.Builder()
                    // 要求具备 internet 能力
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    // Wi-Fi
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    // 移动网络
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build();
        } catch (Throwable ex) {
            return null;
        }
    }
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

        @Override
        public void onAvailable(@NonNull Network network) {
            // At this point only the Network is known: capabilities are null, so isWifi() returns
            // false and the SSID stays empty until onCapabilitiesChanged fills them in.
            NetInfo netInfo = new NetInfo();
            netInfo.setNetwork(network);
            networkMap.put(network.getNetworkHandle(), netInfo);

            for (NetChangeListener netChangeListener : netChangeListenerList) {
                netChangeListener.onAvailable(netInfo);
            }
        }

        @Override
        public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
            NetInfo netInfo = networkMap.get(network.getNetworkHandle());
            if (netInfo == null) {
                // 未在 onAvailable 中收到该网络，容错处理并补录
                netInfo = new NetInfo();
                netInfo.setNetwork(network);
                networkMap.put(network.getNetworkHandle(), netInfo);
            }
            netInfo.setNetworkCapabilities(networkCapabilities);

            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                // The SSID lookup runs only for a new Wi-Fi network or after an earlier lookup
                // gave null. For example, repeated changes on network A with a cached SSID reuse
                // it, while a switch to network B resolves it again.
                if (!network.equals(currentWifiNetwork) || cachedWifiSsid == null) {
                    currentWifiNetwork = network;
                    cachedWifiSsid = resolveWifiSsid(networkCapabilities);
                }
                netInfo.setSsid(cachedWifiSsid);
            } else {
                // 切换至非 Wi-Fi 传输，清空 SSID
                netInfo.setSsid(null);
            }

            for (NetChangeListener netChangeListener : netChangeListenerList) {
                netChangeListener.onCapabilitiesChanged(netInfo);
            }
        }

        @Override
        public void onLost(@NonNull Network network) {
            if (network.equals(currentWifiNetwork)) {
                currentWifiNetwork = null;
                cachedWifiSsid = null;
            }

            // If the handle was never recorded, lostInfo is null and listeners receive that null.
            NetInfo lostInfo = networkMap.remove(network.getNetworkHandle());

            for (NetChangeListener netChangeListener : netChangeListenerList) {
                netChangeListener.onLost(lostInfo);
            }
        }
    };

    private NetManager() {
    }

    /**
     * 清洗 SSID 中的引号和 <unknown ssid>
     */
    private String cleanSsid(String rawSsid) {
        if (rawSsid == null) return null;
        // 去除系统返回的 SSID 引号
        if (rawSsid.startsWith("\"") && rawSsid.endsWith("\"") && rawSsid.length() >= 2) {
            rawSsid = rawSsid.substring(1, rawSsid.length() - 1);
        }

        //未授权权限读取不到wifi的时候<unknown ssid>则为空
        return Objects.equals("<unknown ssid>", rawSsid) ? null : rawSsid;
    }

    public String getCurrWifiSsid() {
        // Serves the cached SSID when present. Otherwise it asks WifiManager and stores the answer
        // in the cache without setting currentWifiNetwork.
        if (cachedWifiSsid != null) return cachedWifiSsid;
        cachedWifiSsid = fetchSsidFromWifiManager();
        return cachedWifiSsid;
    }

    private String fetchSsidFromWifiManager() {
        // Uses the application context held by PrinterKit, not the one given to startListener, so
        // it returns null when that context is absent. Any exception also gives null.
        Context context = PrinterKit.getInstance().getAppContext();
        if (context == null) return null;
        try {
            Context appContext = context.getApplicationContext();
            WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) return null;
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null) return null;
            return cleanSsid(wifiInfo.getSSID());
        } catch (Exception ignore) {
            return null;
        }
    }

    private String resolveWifiSsid(NetworkCapabilities networkCapabilities) {
        if (networkCapabilities != null) {
            TransportInfo transportInfo = networkCapabilities.getTransportInfo();
            if (transportInfo instanceof WifiInfo) {
                WifiInfo wifiInfo = (WifiInfo) transportInfo;
                String ssid = cleanSsid(wifiInfo.getSSID());
                if (ssid != null) {
                    return ssid;
                }
            }
        }
        // Reached when capabilities are null, carry no WifiInfo, or report an SSID that cleanSsid
        // maps to null.
        return fetchSsidFromWifiManager();
    }

    /**
     * 注册监听回调
     *
     * @param netChangeListener 回调接口
     */
    public void register(NetChangeListener netChangeListener) {
        // Duplicates are detected by equals and ignored. A new listener immediately gets
        // onAvailable and then onCapabilitiesChanged for each known network, possibly with
        // capabilities still null.
        if (!netChangeListenerList.contains(netChangeListener)) {
            netChangeListenerList.add(netChangeListener);
            for (Map.Entry<Long, NetInfo> entry : networkMap.entrySet()) {
                NetInfo netInfo = entry.getValue();
                netChangeListener.onAvailable(netInfo);
                netChangeListener.onCapabilitiesChanged(netInfo);
            }
        }
    }

    /**
     * 启动监听服务
     */
    public void startListener(Context context) {
        // The flag turns repeated calls into no-ops until stopListener runs, so the callback is
        // never registered twice.
        if (init) return;
        init = true;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
        } catch (Exception e) {
            Log.log(e);
        }
    }

    /**
     * 停止监听服务（不再监听网络变化）
     */
    public void stopListener() {
        if (!init) return;
        init = false;
        // Clearing the cache here makes the next Wi-Fi capabilities event resolve the SSID afresh.
        currentWifiNetwork = null;
        cachedWifiSsid = null;
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (Exception e) {
            Log.log(e);
        }
    }

    /**
     * 取消注册监听回调
     *
     * @param netChangeListener 回调接口
     */
    public void unregister(NetChangeListener netChangeListener) {
        if (netChangeListener != null) {
            netChangeListenerList.remove(netChangeListener);
        }
    }

    public static NetManager getInstance() {
        return netManager;
    }
}
