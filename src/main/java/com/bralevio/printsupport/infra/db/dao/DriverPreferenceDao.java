/*
 * Declares the Room operations on driver_preference: single and batch upserts that replace
 * conflicting rows, a lookup of one row by device_name, all rows newest update first, a full wipe
 * and a row count.
 */
package com.bralevio.printsupport.infra.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bralevio.printsupport.infra.db.entity.DriverPreferenceEntity;

import java.util.List;

@Dao
public interface DriverPreferenceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(DriverPreferenceEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdateAll(List<DriverPreferenceEntity> entities);

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM driver_preference WHERE device_name = :deviceName LIMIT 1")
    DriverPreferenceEntity findPreference(String deviceName);

    @Query("SELECT * FROM driver_preference ORDER BY update_time DESC")
    List<DriverPreferenceEntity> getAllPreferences();

    @Query("DELETE FROM driver_preference")
    void clearAll();

    @Query("SELECT COUNT(*) FROM driver_preference")
    int count();
}
