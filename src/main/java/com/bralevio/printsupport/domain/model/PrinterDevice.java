/*
 * Represents one discovered printer as a list of endpoints plus name, brand, Wi-Fi SSID, online
 * flag, timestamps and two string-keyed info caches. Identity comes from key(), the first
 * non-empty endpoint host or else "@" plus the name; equals, hashCode and merge all rely on it, so
 * changing endpoints or the name changes the device's identity. merge folds another record with
 * the same key into this one, replacing endpoints with equal endpoint keys and inserting the rest
 * by descending level, then retries brand detection. Writing driver info through
 * putDriverInfoCache or setDriverInfoCaches empties the derived cache. Writers synchronize on the
 * instance while the endpoint list is copy-on-write, so unsynchronized readers iterate a snapshot.
 */
package com.bralevio.printsupport.domain.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.infra.network.NetManager;
import com.bralevio.printsupport.infra.utils.Log;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 描述一个打印机设备，由 `地址端点` 列表组成。
 * <p>
 * 用于存储打印机的基本信息，包括名称、品牌、地址端点、Wi-Fi SSID、在线状态、驱动信息缓存、创建时间、更新时间等。
 * </p>
 */
public class PrinterDevice implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 按级别降序重排端点列表（同级保持原有顺序）。
     */
    public synchronized void sort() {
        // Insertion sort: each endpoint goes before the first placed one of strictly lower level,
        // so equal levels keep their order; levels [1,3,1,2] become [3,2,1,1] with both 1s in
        // their original order.
        List<Endpoint> sorted = new ArrayList<>();
        for (Endpoint item : new ArrayList<>(endpoints)) {
            boolean added = false;
            for (int i = 0; i < sorted.size(); i++) {
                if (item.getLevel() > sorted.get(i).getLevel()) {
                    sorted.add(i, item);
                    added = true;
                    break;
                }
            }
            if (!added) {
                sorted.add(item);
            }
        }
        // The sorted order replaces the field with a new list, so readers never see it empty.
        endpoints = new CopyOnWriteArrayList<>(sorted);
    }

    /**
     * 获取主端点（列表中的第一个）。
     */
    @NonNull
    public Endpoint getEndpoint() {
        // Requires at least one endpoint; with none, get(0) throws IndexOutOfBoundsException.
        return endpoints.get(0);
    }

    /**
     * 返回第一个指定服务类型的端点（若存在）。
     */
    @Nullable
    public Endpoint getEndpoint(String type) {
        for (Endpoint el : endpoints) {
            // type must be non-null because equals is called on it; endpoints with a null service
            // type never match.
            if (type.equals(el.getServiceType())) {
                return el;
            }
        }
        return null;
    }

    /**
     * Used by copy; leaves id, name and ssid null, online false, times 0 and endpoints empty.
     */
    public PrinterDevice() {
        brand = Brand.UNKNOWN;
        driverInfoCaches = new ConcurrentHashMap<>();
        derivedInfoCaches = new ConcurrentHashMap<>();
    }

    public PrinterDevice(@Nullable String name, @NonNull List<Endpoint> endpoints) {
        this(name, endpoints, Brand.UNKNOWN);
    }

    public PrinterDevice(@Nullable String name, @NonNull Endpoint endpoint) {
        this(name, endpoint, Brand.UNKNOWN);
    }

    public PrinterDevice(@Nullable String name, @NonNull Endpoint endpoint, @NonNull Brand brand) {
        this(name, List.of(endpoint), brand);
    }

    public PrinterDevice(@Nullable String name, @NonNull List<Endpoint> endpoints, @NonNull Brand brand) {
        // Starts as UNKNOWN because refreshBrand returns early for any known brand; this lets
        // detection run when no brand is given.
        this.brand = Brand.UNKNOWN;
        driverInfoCaches = new ConcurrentHashMap<>();
        derivedInfoCaches = new ConcurrentHashMap<>();
        this.name = name;
        this.endpoints.addAll(endpoints);
        // Records the SSID NetManager reports at construction time.
        this.ssid = NetManager.getInstance().getCurrWifiSsid();
        // id is computed after name and endpoints are set, since key() reads both; later endpoint
        // or name changes leave id as it was.
        id = key();
        if (brand == Brand.UNKNOWN) {
            refreshBrand();
        } else {
            this.brand = brand;
        }
        online = true;
        this.createTime = System.currentTimeMillis();
        this.updateTime = System.currentTimeMillis();
    }

    public static Brand checkBrand(@Nullable String str) {
        if (str != null) {
            // Lowercased with Locale.ROOT, so only lowercase keywords can match; brands are tried
            // in Brand.values() order and the first one with any keyword wins.
            str = str.toLowerCase(Locale.ROOT);
            for (Brand brand : Brand.values()) {
                for (String keyword : brand.getKeywords()) {
                    if (str.contains(keyword)) {
                        return brand;
                    }
                }
            }
        }
        return Brand.UNKNOWN;
    }

    /**
     * 向设备添加一个端点；若已存在相同的端点键则替换之。
     */
    public synchronized void addEndpoint(@NonNull Endpoint endpoint) {
        // A replaced endpoint keeps its old position even if its level changed, and new keys are
        // appended rather than placed by level as merge does.
        for (int i = 0; i < this.endpoints.size(); i++) {
            if (endpoint.key().equals(this.endpoints.get(i).key())) {
                this.endpoints.set(i, endpoint);
                return;
            }
        }
        this.endpoints.add(endpoint);
    }

    /**
     * 清空衍生信息缓存。
     */
    public void clearDerivedInfoCaches() {
        derivedInfoCaches.clear();
    }

    /**
     * 复制设备对象，端点列表复制为新的列表。
     */
    @NonNull
    public synchronized PrinterDevice copy() {
        PrinterDevice device = new PrinterDevice();
        device.id = id;
        device.name = name;
        device.brand = brand;
        device.online = online;
        device.ssid = ssid;
        // The maps are filled entry by entry, so later puts on either device don't reach the
        // other, while PrinterInfo values and Endpoint objects stay shared.
        device.driverInfoCaches.putAll(driverInfoCaches);
        device.derivedInfoCaches.putAll(derivedInfoCaches);
        device.createTime = createTime;
        device.updateTime = updateTime;
        device.endpoints = new CopyOnWriteArrayList<>(this.endpoints);
        return device;
    }

    /**
     * 按设备的 {@link #key()} 判断相等。
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof PrinterDevice))
            return false;
        // Devices with the same first host are equal even if their names differ; since key is
        // recomputed on each call, changing endpoints changes equality and hash of a device
        // already stored in a set.
        return key().equals(((PrinterDevice) o).key());
    }

    /**
     * 获取设备品牌 enum。品牌会尽可能由名称/TXT 记录推断。
     */
    @NonNull
    public Brand getBrand() {
        return this.brand;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    /**
     * 获取某个键对应的衍生信息缓存。
     */
    @Nullable
    public PrinterInfo getDerivedInfoCache(@NonNull String key) {
        return derivedInfoCaches.get(key);
    }

    @NonNull
    public Map<String, PrinterInfo> getDerivedInfoCaches() {
        // The live map, not a copy.
        return derivedInfoCaches;
    }

    /**
     * 获取指定驱动类型对应的驱动信息缓存。
     */
    @Nullable
    public PrinterInfo getDriverInfoCache(@NonNull DriverCode driverCode) {
        // Keys are DriverCode.getId() strings, so maps given to setDriverInfoCaches must use the
        // same ids.
        return this.driverInfoCaches.get(driverCode.getId());
    }

    @NonNull
    public Map<String, PrinterInfo> getDriverInfoCaches() {
        // The live map; putting into it directly skips the derived-cache clearing that
        // putDriverInfoCache does.
        return this.driverInfoCaches;
    }

    @NonNull
    public List<Endpoint> getEndpointAll() {
        return new ArrayList<>(this.endpoints);
    }

    /**
     * 返回去重后的端点列表（按 `endpoint.keyDedup()` 去重）。
     */
    @NonNull
    public List<Endpoint> getEndpointDeduplication() {
        List<Endpoint> list = new ArrayList<>();
        // Keeps the first endpoint for each keyDedup value in list order, so after sort the
        // highest-level one survives.
        for (Endpoint newEndpoint : this.endpoints) {
            boolean isNew = true;
            for (Endpoint oldEndpoint : list) {
                if (oldEndpoint.keyDedup().equals(newEndpoint.keyDedup())) {
                    isNew = false;
                    break;
                }
            }
            if (isNew) {
                list.add(newEndpoint);
            }
        }
        return list;
    }

    @NonNull
    public List<Endpoint> getEndpoints() {
        return new ArrayList<>(this.endpoints);
    }

    /**
     * 主机名（IP 或逻辑名），取第一个非空的 host。
     */
    @Nullable
    public String getHost() {
        // Endpoints with an empty host are skipped, so the key can come from a later endpoint.
        for (Endpoint endpoint : this.endpoints) {
            if (!TextUtils.isEmpty(endpoint.getHost())) {
                return endpoint.getHost();
            }
        }
        return null;
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    public String getKey() {
        return key();
    }

    @Nullable
    public String getName() {
        return this.name;
    }

    public int getPort() {
        // Returns 0 with no endpoints instead of throwing as getEndpoint() does.
        if (!endpoints.isEmpty()) {
            return endpoints.get(0).getPort();
        }
        return 0;
    }

    @Nullable
    public String getSsid() {
        return this.ssid;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public boolean hasDriverInfoCache(@NonNull DriverCode driverCode) {
        return this.driverInfoCaches.containsKey(driverCode.getId());
    }

    /**
     * 哈希与 {@link #key()} 一致。
     */
    @Override
    public int hashCode() {
        return key().hashCode();
    }

    public boolean isOnline() {
        return this.online;
    }

    /**
     * 获取设备的唯一标识，优先根据主机生成。可作为集合中的唯一键。
     */
    @NonNull
    public String key() {
        // Example: endpoints without a host and name "Office" give "@Office"; no host and a null
        // name give "@".
        String host = getHost();
        if (!TextUtils.isEmpty(host)) {
            return host;
        }
        return "@" + (this.name == null ? "" : this.name);
    }

    /**
     * 将另一个设备的信息合并进当前设备，并返回合并后的设备对象。合并策略：
     * <ul>
     * <li>仅当两者键相同时才合并</li>
     * <li>在线状态取 `other` 的在线状态</li>
     * <li>驱动信息合并：{@link #driverInfoCaches} 用 `other` 的覆盖</li>
     * <li>端点合并：键相同则替换，否则按级别降序插入</li>
     * </ul>
     */
    @NonNull
    public synchronized PrinterDevice merge(@NonNull PrinterDevice other) {
        int i;
        // For a different key nothing changes and this is returned, the same object as after a
        // successful merge.
        if (!other.key().equals(key())) {
            Log.log("不同设备无法合并：" + key() + " != " + other.key());
            return this;
        }
        if (other == this) {
            return this;
        }
        // setOnline also sets updateTime to now.
        setOnline(other.isOnline());
        // Entries from other overwrite ours key by key and entries only we hold are kept; the
        // derived cache is not cleared here.
        this.driverInfoCaches.putAll(other.driverInfoCaches);
        // An alias, not a copy: edits go straight into this.endpoints.
        List<Endpoint> ownEndpoints = this.endpoints;
        for (Endpoint endpoint : other.getEndpointAll()) {
            boolean isUpdate = false;
            int k = 0;
            if (ownEndpoints.isEmpty()) {
                ownEndpoints.add(endpoint);
            } else {
                // An endpoint with a known key replaces it in place; otherwise it goes before the
                // first endpoint of strictly lower level, or at the end. Levels [3,1] with an
                // incoming 2 become [3,2,1]; an incoming 1 gives [3,1,1].
                for (i = 0; i < ownEndpoints.size(); i++) {
                    Endpoint item = ownEndpoints.get(i);
                    if (endpoint.key().equals(item.key())) {
                        ownEndpoints.set(i, endpoint);
                        isUpdate = true;
                        break;
                    }
                }
                if (!isUpdate) {
                    while (true) {
                        if (k >= ownEndpoints.size()) {
                            break;
                        }
                        Endpoint item = ownEndpoints.get(k);
                        if (endpoint.getLevel() > item.getLevel()) {
                            ownEndpoints.add(k, endpoint);
                            isUpdate = true;
                            break;
                        }
                        k++;
                    }
                    if (!isUpdate) {
                        ownEndpoints.add(endpoint);
                    }
                }
            }
        }
        // Reruns detection because merged endpoints may bring TXT records; it does nothing when a
        // brand is already known.
        refreshBrand();
        return this;
    }

    public void putDerivedInfoCache(@NonNull String key, @NonNull PrinterInfo info) {
        this.derivedInfoCaches.put(key, info);
    }

    /**
     * 设置 / 覆盖某个驱动类型的驱动信息缓存。
     */
    public synchronized void putDriverInfoCache(@NonNull DriverCode driverCode, @NonNull PrinterInfo info) {
        // Any driver write drops every derived entry, not only those tied to this driver.
        this.driverInfoCaches.put(driverCode.getId(), info);
        // 清空衍生信息缓存
        this.derivedInfoCaches.clear();
    }

    /**
     * 根据名称和 TXT 记录重算 / 推断品牌并更新 {@link #brand}。
     */
    public void refreshBrand() {
        // A known brand is never overwritten here; only setBrand or a brand given to the
        // constructor sets one.
        if (this.brand != Brand.UNKNOWN) {
            return;
        }
        Brand recognizedBrand = checkBrand(this.name);
        if (recognizedBrand != Brand.UNKNOWN) {
            this.brand = recognizedBrand;
            return;
        }
        for (Endpoint endpoint : this.endpoints) {
            Map<String, String> txt = endpoint.getTxtRecords();
            if (!txt.isEmpty()) {
                // The name is checked first, then each endpoint's TXT keys in the priority mfg,
                // manufacturer, mdl, ty, matched case-insensitively; the first value checkBrand
                // recognizes wins.
                for (String key : new String[]{"mfg", "manufacturer", "mdl", "ty"}) {
                    for (Map.Entry<String, String> entry : txt.entrySet()) {
                        if (key.equalsIgnoreCase(entry.getKey())) {
                            Brand txtBrand = checkBrand(entry.getValue());
                            if (txtBrand != Brand.UNKNOWN) {
                                this.brand = txtBrand;
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 强制设置品牌（不再重算）。
     */
    public void setBrand(@NonNull Brand brand) {
        // Explicit check because the annotation alone doesn't stop Java callers from passing null.
        if (brand == null) {
            throw new NullPointerException("brand is marked non-null but is null");
        }
        this.brand = brand;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * 批量设置驱动信息（覆盖之前内容）。
     */
    public synchronized void setDriverInfoCaches(@Nullable Map<String, PrinterInfo> logs) {
        // Cleared before copying so ids missing from logs are removed; null logs leaves driver
        // info empty.
        this.driverInfoCaches.clear();
        // 清空衍生信息缓存
        this.derivedInfoCaches.clear();
        if (logs != null) {
            this.driverInfoCaches.putAll(logs);
        }
    }

    /**
     * 直接设置端点列表（不会合并，会覆盖重新加载）。
     */
    public void setEndpoints(@Nullable List<Endpoint> endpoints) {
        // Replaces the list object with a copy, so later changes to the caller's list don't reach
        // the device; id is not recomputed.
        this.endpoints = new CopyOnWriteArrayList<>(endpoints == null ? Collections.emptyList() : endpoints);
    }

    public void setId(@Nullable String id) {
        this.id = id;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public void setOnline(boolean online) {
        // updateTime moves on every call, even when the flag stays the same.
        this.online = online;
        this.updateTime = System.currentTimeMillis();
    }

    public void setSsid(@Nullable String ssid) {
        this.ssid = ssid;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @NonNull
    @Override
    public String toString() {
        return "PrinterDevice{" + this.brand.getName() + ", " + getName() + ", host=" + getHost() + ", endpoints=" + this.endpoints + '}';
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        derivedInfoCaches = new ConcurrentHashMap<>();
    }


    @Nullable
    private String id;
    @Nullable
    private String name;
    @NonNull
    private Brand brand;
    private boolean online;
    @Nullable
    private String ssid;
    @NonNull
    private List<Endpoint> endpoints = new CopyOnWriteArrayList<>();
    @NonNull
    private final Map<String, PrinterInfo> driverInfoCaches;
    @NonNull
    private transient Map<String, PrinterInfo> derivedInfoCaches;
    private long createTime;
    private long updateTime;
}
