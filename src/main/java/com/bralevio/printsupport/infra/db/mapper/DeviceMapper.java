/*
 * Converts between the Room-style device rows (discovered and bound) and the PrinterDevice domain
 * model. Brand and endpoints are stored as text: the brand as its enum constant name and the
 * endpoints as a JSON array. Bound rows also hold a driver-info JSON column that may be in a map
 * form keyed by driver code or in an older single-object form. Reading never throws on bad stored
 * data; unparsable values fall back to UNKNOWN, are skipped, or leave the model's defaults in
 * place. Writing always emits the map form, so only older rows reach the fallback path.
 */
package com.bralevio.printsupport.infra.db.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralevio.printsupport.domain.model.Brand;
import com.bralevio.printsupport.domain.model.Endpoint;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.model.PrinterInfo;
import com.bralevio.printsupport.infra.db.entity.BoundDeviceEntity;
import com.bralevio.printsupport.infra.db.entity.DiscoveredDeviceEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 設備數據映射工具类
 * <p>
 * 負責 DiscoveredDeviceEntity/BoundDeviceEntity 與 PrinterDevice 之間的相互转换
 * </p>
 */
public final class DeviceMapper {

    /**
     * Gson 实例（用于JSON 序列化/反序列化）
     */
    private static final Gson GSON = new Gson();

    /**
     * Endpoint List 类型（用于JSON 反序列化）
     */
    private static final Type ENDPOINT_LIST_TYPE = new TypeToken<List<Endpoint>>() {
    }.getType();

    /**
     * PrinterInfo Map 类型（用于JSON 反序列化）
     */
    private static final Type DRIVER_INFO_MAP_TYPE = new TypeToken<java.util.Map<String, PrinterInfo>>() {
    }.getType();

    /**
     * 将 DiscoveredDeviceEntity 轉換為PrinterDevice
     *
     * @param entity 缓存设备数据库实体（允许null）
     * @return 设备领域模型（允许null，如果输入为null）
     */
    @Nullable
    public static PrinterDevice toDomain(@Nullable DiscoveredDeviceEntity entity) {
        // A null row maps to null, which the list helpers rely on to skip entries.
        if (entity == null) {
            return null;
        }

        PrinterDevice device = new PrinterDevice();
        // The stored key becomes the domain id, while the reverse mappers read device.key() rather
        // than getId().
        device.setId(entity.getKeyId());
        device.setName(entity.getName());

        // 品牌转换
        try {
            // Enum.valueOf needs an exact constant name: a null brand throws NullPointerException
            // and an unknown name such as a misspelt one throws IllegalArgumentException, and both
            // are caught here and mapped to UNKNOWN.
            device.setBrand(Brand.valueOf(entity.getBrand()));
        } catch (Exception e) {
            device.setBrand(Brand.UNKNOWN);
        }

        // 端点列表反序列化
        try {
            // Gson returns null for a null or empty JSON string, so the null check keeps whatever
            // endpoints the new device already had; malformed JSON throws and is swallowed with
            // the same result.
            List<Endpoint> endpoints = GSON.fromJson(entity.getEndpointsJson(), ENDPOINT_LIST_TYPE);
            if (endpoints != null) {
                device.setEndpoints(endpoints);
            }
        } catch (Exception e) {
            // JSON 解析失败，忽略
        }

        // Only the value 1 counts as online; 0 or any other stored number reads as offline.
        device.setOnline(entity.getOnline() == 1);
        device.setSsid(entity.getSsid());
        // Discovered rows carry their own createTime, unlike bound rows, which use boundTime.
        device.setCreateTime(entity.getCreateTime());
        device.setUpdateTime(entity.getUpdateTime());

        return device;
    }

    /**
     * 将 BoundDeviceEntity 轉換為PrinterDevice
     *
     * @param entity 綁定设备數據庫實體（允許null）
     * @return 设备领域模型（允許null，如果输入为null）
     */
    @Nullable
    public static PrinterDevice toDomain(@Nullable BoundDeviceEntity entity) {
        if (entity == null) {
            return null;
        }

        PrinterDevice device = new PrinterDevice();
        // Id, name, brand, endpoints and online flag follow exactly the same rules as the
        // discovered-row overload above.
        device.setId(entity.getKeyId());
        device.setName(entity.getName());

        // 品牌转换
        try {
            device.setBrand(Brand.valueOf(entity.getBrand()));
        } catch (Exception e) {
            device.setBrand(Brand.UNKNOWN);
        }

        // 端点列表反序列化
        try {
            List<Endpoint> endpoints = GSON.fromJson(entity.getEndpointsJson(), ENDPOINT_LIST_TYPE);
            if (endpoints != null) {
                device.setEndpoints(endpoints);
            }
        } catch (Exception e) {
            // JSON 解析失败，忽略
        }

        device.setOnline(entity.getOnline() == 1);
        device.setSsid(entity.getSsid());

        // 驱动信息反序列化（兼容新旧格式）
        if (entity.getPrinterInfoJson() != null && !entity.getPrinterInfoJson().isEmpty()) {
            // The map form is a JSON object whose keys are driver codes and whose values are
            // PrinterInfo objects.
            try {
                // 先尝试解析为Map格式（新格式）
                java.util.Map<String, PrinterInfo> map = GSON.fromJson(entity.getPrinterInfoJson(), DRIVER_INFO_MAP_TYPE);
                // A null result or an empty object "{}" falls through to the single-object parse,
                // which for "{}" yields a PrinterInfo with no driver code and therefore adds
                // nothing.
                if (map != null && !map.isEmpty()) {
                    device.setDriverInfoCaches(map);
                } else {
                    // Map解析结果为空，尝试解析为单个PrinterInfo（旧格式兼容）
                    PrinterInfo info = GSON.fromJson(entity.getPrinterInfoJson(), PrinterInfo.class);
                    // The cache is keyed by driver code, so an old-format entry with no driver
                    // code is dropped.
                    if (info != null && info.getDriverCode() != null) {
                        device.putDriverInfoCache(info.getDriverCode(), info);
                    }
                }
            } catch (Exception e) {
                // Map解析失败，尝试解析为单个PrinterInfo（旧格式兼容）
                try {
                    // The map parse throws when the column holds one old-style object whose fields
                    // are strings or numbers, because each field value is then read as a
                    // PrinterInfo; that object is retried here as a single entry.
                    PrinterInfo info = GSON.fromJson(entity.getPrinterInfoJson(), PrinterInfo.class);
                    if (info != null && info.getDriverCode() != null) {
                        device.putDriverInfoCache(info.getDriverCode(), info);
                    }
                } catch (Exception e2) {
                    // 解析完全失败，忽略
                }
            }
        }

        // 使用 boundTime 作为 createTime
        device.setCreateTime(entity.getBoundTime());
        // updateTime is copied as stored, with no fallback to the current time.
        device.setUpdateTime(entity.getUpdateTime());

        return device;
    }

    /**
     * 将BoundDeviceEntityList 轉換為PrinterDeviceList
     *
     * @param entities 綁定设备實體List（允許null）
     * @return 设备领域模型List（永不为null）
     */
    @NonNull
    public static java.util.List<PrinterDevice> toBoundDomainList(@Nullable java.util.List<BoundDeviceEntity> entities) {
        // The result is always a new list, empty for null input, and null elements are skipped.
        java.util.List<PrinterDevice> devices = new java.util.ArrayList<>();
        if (entities != null) {
            for (BoundDeviceEntity entity : entities) {
                PrinterDevice device = toDomain(entity);
                if (device != null) {
                    devices.add(device);
                }
            }
        }
        return devices;
    }

    /**
     * 将 PrinterDevice 轉換為BoundDeviceEntity
     *
     * @param device 设备领域模型（允許null）
     * @param isCurrent 是否为当前綁定设备
     * @return 綁定设备數據庫實體（允許null，如果輸入為null）
     */
    @Nullable
    public static BoundDeviceEntity toBoundEntity(@Nullable PrinterDevice device, boolean isCurrent) {
        if (device == null) {
            return null;
        }

        BoundDeviceEntity entity = new BoundDeviceEntity();
        entity.setKeyId(device.key());
        entity.setName(device.getName());
        entity.setBrand(device.getBrand().name());

        // 端点列表序列化
        entity.setEndpointsJson(GSON.toJson(new ArrayList<>(device.getEndpoints())));

        entity.setOnline(device.isOnline() ? 1 : 0);
        entity.setSsid(device.getSsid());

        // 驱动信息缓存序列化（直接序列化Map，保持统一格式）
        java.util.Map<String, PrinterInfo> driverInfoCaches = device.getDriverInfoCaches();
        // An empty cache leaves printerInfoJson unset, so reading the row back skips driver-info
        // parsing.
        if (!driverInfoCaches.isEmpty()) {
            entity.setPrinterInfoJson(GSON.toJson(driverInfoCaches));
        }

        // Stored as 1 or 0, matching the integer online column.
        entity.setIsCurrent(isCurrent ? 1 : 0);

        long currentTime = System.currentTimeMillis();
        entity.setBoundTime(device.getCreateTime() > 0 ? device.getCreateTime() : currentTime);
        // updateTime is always refreshed on every conversion, whatever the device held.
        entity.setUpdateTime(currentTime);

        return entity;
    }

    /**
     * 将 DiscoveredDeviceEntityList 轉換為PrinterDeviceList
     *
     * @param entities 緩存设备實體List（允許null）
     * @return 设备领域模型List（永不为null）
     */
    @NonNull
    public static java.util.List<PrinterDevice> toDiscoveredDomainList(@Nullable java.util.List<DiscoveredDeviceEntity> entities) {
        // Same contract as toBoundDomainList: never null, and null rows are skipped.
        java.util.List<PrinterDevice> devices = new java.util.ArrayList<>();
        if (entities != null) {
            for (DiscoveredDeviceEntity entity : entities) {
                PrinterDevice device = toDomain(entity);
                if (device != null) {
                    devices.add(device);
                }
            }
        }
        return devices;
    }

    /**
     * 将 PrinterDevice 轉換為DiscoveredDeviceEntity
     *
     * @param device 设备领域模型（允許null）
     * @return 緩存设备數據庫實體（允許null，如果輸入為null）
     */
    @Nullable
    public static DiscoveredDeviceEntity toDiscoveredEntity(@Nullable PrinterDevice device) {
        if (device == null) {
            return null;
        }

        DiscoveredDeviceEntity entity = new DiscoveredDeviceEntity();
        // Uses the same key, brand and endpoint encoding as toBoundEntity, so both row types
        // decode through identical rules.
        entity.setKeyId(device.key());
        entity.setName(device.getName());
        entity.setBrand(device.getBrand().name());

        // 端点列表序列化
        entity.setEndpointsJson(GSON.toJson(new ArrayList<>(device.getEndpoints())));

        entity.setOnline(device.isOnline() ? 1 : 0);
        entity.setSsid(device.getSsid());
        // createTime is copied even when it is 0, unlike the bound path, which substitutes the
        // current time.
        entity.setCreateTime(device.getCreateTime());
        // A positive updateTime is kept and otherwise replaced with now; for example 0 becomes the
        // current time.
        entity.setUpdateTime(device.getUpdateTime() > 0 ? device.getUpdateTime() : System.currentTimeMillis());

        return entity;
    }
}
