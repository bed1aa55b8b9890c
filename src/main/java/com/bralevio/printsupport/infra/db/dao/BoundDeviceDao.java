/*
 * Declares the Room queries for the bound_devices table: lookups by key_id or by the is_current
 * flag, a full listing with the current device first, an upsert, deletes and flag updates. The
 * is_current flag moves between rows by first clearing every flagged row and then setting one row.
 */
package com.bralevio.printsupport.infra.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.bralevio.printsupport.infra.db.entity.BoundDeviceEntity;

import java.util.List;

@Dao
public interface BoundDeviceDao {

    @Query("SELECT * FROM bound_devices WHERE key_id = :keyId LIMIT 1")
    BoundDeviceEntity getByKeyId(String keyId);

    @Query("SELECT * FROM bound_devices WHERE is_current = 1 LIMIT 1")
    BoundDeviceEntity getCurrentBoundDevice();

    @Query("SELECT * FROM bound_devices ORDER BY is_current DESC, update_time DESC")
    List<BoundDeviceEntity> getAllBoundDevices();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(BoundDeviceEntity entity);

    @Query("DELETE FROM bound_devices WHERE key_id = :keyId")
    void deleteByKeyId(String keyId);

    @Query("DELETE FROM bound_devices")
    void clearAll();

    @Query("UPDATE bound_devices SET is_current = 0 WHERE is_current = 1")
    void clearCurrentFlag();

    @Query("UPDATE bound_devices SET is_current = 1, update_time = :updateTime WHERE key_id = :keyId")
    int setCurrentByKeyId(String keyId, long updateTime);

    @Transaction
    default boolean switchCurrentBoundDevice(String keyId, long updateTime) {
        // Clearing has to come first, because the reverse order would clear the row that was just
        // set. A keyId that matches no row returns false, and every flag stays cleared.
        clearCurrentFlag();
        return setCurrentByKeyId(keyId, updateTime) > 0;
    }
}
