/*
 * Implements the device repository on top of the discovered-device and bound-device DAOs,
 * converting rows through DeviceMapper on every read and write. Bound devices carry a current
 * flag: saving a device makes it current, clearing only drops the flag, and switching or deleting
 * go by key id. Discovered devices form a cache that can be read by SSID or cleared as a whole.
 */
package com.bralevio.printsupport.infra.db.repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.repository.IDeviceRepository;
import com.bralevio.printsupport.infra.db.PrintDatabase;
import com.bralevio.printsupport.infra.db.dao.BoundDeviceDao;
import com.bralevio.printsupport.infra.db.dao.DiscoveredDeviceDao;
import com.bralevio.printsupport.infra.db.entity.BoundDeviceEntity;
import com.bralevio.printsupport.infra.db.entity.DiscoveredDeviceEntity;
import com.bralevio.printsupport.infra.db.mapper.DeviceMapper;

import java.util.List;

/**
 * 设备仓库实现类
 * <p>
 * 实现IDeviceRepository 接口，負責设备数据的存取操作
 * 支持綁定设备和緩存设备的管理
 * </p>
 */
public class DeviceRepositoryImpl implements IDeviceRepository {

    private final DiscoveredDeviceDao discoveredDeviceDao;
    private final BoundDeviceDao boundDeviceDao;

    /**
     * 構造函数，初始化 DAO
     *
     * @param context 應用上下文
     */
    public DeviceRepositoryImpl(Context context) {
        // Both DAOs come from the same PrintDatabase instance.
        PrintDatabase database = PrintDatabase.getInstance(context);
        this.discoveredDeviceDao = database.discoveredDeviceDao();
        this.boundDeviceDao = database.boundDeviceDao();
    }

    @Override
    public void saveBoundDevice(@NonNull PrinterDevice device) {
        // 清除之前的当前设备状态
        boundDeviceDao.clearCurrentFlag();

        // The existing current flag is cleared before the write, and the row is then written with
        // isCurrent set to 1, so the newly saved device is the one marked current.
        BoundDeviceEntity entity = DeviceMapper.toBoundEntity(device, true);
        if (entity != null) {
            boundDeviceDao.insertOrUpdate(entity);
        }
    }

    @Override
    @Nullable
    public PrinterDevice getBoundDevice() {
        BoundDeviceEntity entity = boundDeviceDao.getCurrentBoundDevice();
        // The mapper also handles null, so the explicit check only makes the null result visible
        // here.
        return entity != null ? DeviceMapper.toDomain(entity) : null;
    }

    @Override
    public void clearBoundDevice() {
        // Only the current flag is changed; no bound row is deleted by this call.
        boundDeviceDao.clearCurrentFlag();
    }

    @Override
    public void saveDiscoveredDevice(@NonNull PrinterDevice device) {
        // The mapper fills a missing updateTime with the current time before the upsert.
        DiscoveredDeviceEntity entity = DeviceMapper.toDiscoveredEntity(device);
        if (entity != null) {
            discoveredDeviceDao.insertOrUpdate(entity);
        }
    }

    @Override
    @NonNull
    public List<PrinterDevice> getCachedDevicesBySsid(@NonNull String ssid) {
        List<DiscoveredDeviceEntity> entities = discoveredDeviceDao.getDevicesBySsid(ssid);
        // Never returns null, even when the DAO yields no rows.
        return DeviceMapper.toDiscoveredDomainList(entities);
    }

    @Override
    @NonNull
    public List<PrinterDevice> getAllBoundDevices() {
        List<BoundDeviceEntity> entities = boundDeviceDao.getAllBoundDevices();
        return DeviceMapper.toBoundDomainList(entities);
    }

    @Override
    public boolean switchBoundDevice(@NonNull String keyId) {
        // The current time is passed along with the key, and the boolean result comes from the DAO
        // unchanged.
        return boundDeviceDao.switchCurrentBoundDevice(keyId, System.currentTimeMillis());
    }

    @Override
    public void deleteBoundDevice(@NonNull String keyId) {
        // Deletion goes by key id, the same value toBoundEntity takes from device.key().
        boundDeviceDao.deleteByKeyId(keyId);
    }

    @Override
    public void clearDiscoveredDevices() {
        discoveredDeviceDao.clearAll();
    }
}
