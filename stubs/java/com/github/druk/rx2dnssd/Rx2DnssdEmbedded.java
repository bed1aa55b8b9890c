// Stand-in for com.github.druk.rx2dnssd.Rx2DnssdEmbedded (Rx2Dnssd is not served): browses with
// JmDNS bound to the phone's Wi-Fi address. Each browse owns one JmDNS instance, closed when the
// subscription ends; resolve asks that instance for the service's details.
package com.github.druk.rx2dnssd;

import android.content.Context;
import android.net.wifi.WifiManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.schedulers.Schedulers;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;

/**
 * The library's class runs its own embedded mDNSResponder, while this stub browses and resolves
 * with JmDNS bound to the Wi-Fi IPv4 address, so it never finds an IPv6 address.
 */
public class Rx2DnssdEmbedded implements Rx2Dnssd {
    private final Context context;
    /** Browsing JmDNS instance per "regType.domain", so resolve can reach it. */
    private final Map<String, JmDNS> browsers = new ConcurrentHashMap<>();

    public Rx2DnssdEmbedded(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Flowable<BonjourService> browse(String regType, String domain) {
        String type = regType + "." + domain;
        return Flowable.<BonjourService>create(emitter -> {
            JmDNS jmdns = JmDNS.create(wifiAddress());
            browsers.put(type, jmdns);
            ServiceListener listener = new ServiceListener() {
                @Override
                public void serviceAdded(ServiceEvent event) {
                    emitter.onNext(new BonjourService(event.getName(), regType, domain, false, 0, null, null));
                }

                @Override
                public void serviceRemoved(ServiceEvent event) {
                    emitter.onNext(new BonjourService(event.getName(), regType, domain, true, 0, null, null));
                }

                @Override
                public void serviceResolved(ServiceEvent event) {
                }
            };
            jmdns.addServiceListener(type, listener);
            emitter.setCancellable(() -> {
                browsers.remove(type, jmdns);
                jmdns.removeServiceListener(type, listener);
                jmdns.close();
            });
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io());
    }

    @Override
    public FlowableTransformer<BonjourService, BonjourService> resolve() {
        return upstream -> upstream.observeOn(Schedulers.io()).flatMap(service -> {
            if (service.isLost()) {
                return Flowable.just(service);
            }
            JmDNS jmdns = browsers.get(service.getRegType() + "." + service.getDomain());
            ServiceInfo info = jmdns == null ? null
                    : jmdns.getServiceInfo(service.getRegType() + "." + service.getDomain(), service.getServiceName(), 3000);
            if (info == null) {
                return Flowable.empty();
            }
            Map<String, String> txt = new HashMap<>();
            for (Enumeration<String> names = info.getPropertyNames(); names.hasMoreElements(); ) {
                String name = names.nextElement();
                txt.put(name, info.getPropertyString(name));
            }
            Inet4Address[] addresses = info.getInet4Addresses();
            return Flowable.just(new BonjourService(service.getServiceName(), service.getRegType(),
                    service.getDomain(), false, info.getPort(), txt, addresses.length > 0 ? addresses[0] : null));
        });
    }

    /** Addresses come with the resolved record here; services still without one are dropped. */
    @Override
    public FlowableTransformer<BonjourService, BonjourService> queryRecords() {
        // Where the library queries the IPv4 and IPv6 address records, this stub queries nothing
        // and only passes on what resolve already found.
        return upstream -> upstream.filter(service -> service.isLost() || service.getInet4Address() != null);
    }

    private InetAddress wifiAddress() throws Exception {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        int ip = wifi.getConnectionInfo().getIpAddress();
        return InetAddress.getByAddress(new byte[]{(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)});
    }
}
