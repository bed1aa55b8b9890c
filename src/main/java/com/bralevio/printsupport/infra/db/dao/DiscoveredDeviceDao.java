/*
 * Declares the Room queries for the discovered_devices table, which caches scan results that are
 * read back per SSID with the newest update_time first and are removed by key_id or all at once.
 */
package com.bralevio.printsupport.infra.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bralevio.printsupport.infra.db.entity.DiscoveredDeviceEntity;

import java.util.List;

/**
 * On a uniqueness conflict, an insert replaces the stored row rather than adding a second one. A
 * null ssid or keyId matches no rows, because comparing with NULL is never true.
 */
@Dao
public interface DiscoveredDeviceDao {

    /**
     * 插入或更新单个发现的设备
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(DiscoveredDeviceEntity entity);

    /**
     * 查询指定 SSID 下发现的设备，最近更新的优先
     */
    @Query("SELECT * FROM discovered_devices WHERE ssid = :ssid ORDER BY update_time DESC")
    List<DiscoveredDeviceEntity> getDevicesBySsid(String ssid);

    /**
     * 根据 key_id 删除记录
     */
    @Query("DELETE FROM discovered_devices WHERE key_id = :keyId")
    void deleteByKeyId(String keyId);

    /**
     * 清空所有扫描缓存
     */
    @Query("DELETE FROM discovered_devices")
    void clearAll();
}
