/*
 * Hand-written in the form room-compiler generates for PrintDatabase (the compiler is not run in
 * this build): the schema of the four entity tables (column names and types as the entities
 * declare them and the *_Dao_Impl statements use them), schema validation against that list,
 * the invalidation tracker over the four tables, and lazily built DAO implementations.
 */
package com.bralevio.printsupport.infra.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.bralevio.printsupport.infra.db.dao.BoundDeviceDao;
import com.bralevio.printsupport.infra.db.dao.BoundDeviceDao_Impl;
import com.bralevio.printsupport.infra.db.dao.DiscoveredDeviceDao;
import com.bralevio.printsupport.infra.db.dao.DiscoveredDeviceDao_Impl;
import com.bralevio.printsupport.infra.db.dao.DriverPreferenceDao;
import com.bralevio.printsupport.infra.db.dao.DriverPreferenceDao_Impl;
import com.bralevio.printsupport.infra.db.dao.JobDao;
import com.bralevio.printsupport.infra.db.dao.JobDao_Impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KClass;

public final class PrintDatabase_Impl extends PrintDatabase {
  /**
   * Written into room_master_table on create and passed to RoomOpenDelegate as both identity and
   * legacy hash. On open, Room compares the stored value with this one.
   */
  private static final String IDENTITY_HASH = "b7e1c4f0a2d94e3f8c5a6b7d8e9f0a1b";

  /** Table name → CREATE statement; the column names double as the validation list. */
  private static final Map<String, String> TABLES = new LinkedHashMap<>();

  static {
    // LinkedHashMap keeps insertion order, so tables are created, dropped and handed to the
    // invalidation tracker in this order.
    TABLES.put("print_jobs", "CREATE TABLE IF NOT EXISTS `print_jobs` (`id` TEXT NOT NULL, `document` TEXT NOT NULL, `file_name` TEXT, `settings_json` TEXT, `document_password` TEXT, `job_id` INTEGER, `global_total_page` INTEGER NOT NULL, `print_progress` INTEGER NOT NULL, `state` TEXT NOT NULL, `device_snapshot_json` TEXT, `driver_code` TEXT, `original_settings_json` TEXT, `device_name` TEXT, `progress_offset` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    TABLES.put("bound_devices", "CREATE TABLE IF NOT EXISTS `bound_devices` (`key_id` TEXT NOT NULL, `name` TEXT, `brand` TEXT NOT NULL, `ssid` TEXT, `endpoints_json` TEXT NOT NULL, `bound_time` INTEGER NOT NULL, `online` INTEGER NOT NULL, `is_current` INTEGER NOT NULL, `printer_info_json` TEXT, `update_time` INTEGER NOT NULL, PRIMARY KEY(`key_id`))");
    TABLES.put("discovered_devices", "CREATE TABLE IF NOT EXISTS `discovered_devices` (`key_id` TEXT NOT NULL, `name` TEXT, `brand` TEXT NOT NULL, `ssid` TEXT, `endpoints_json` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `online` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`key_id`))");
    TABLES.put("driver_preference", "CREATE TABLE IF NOT EXISTS `driver_preference` (`device_name` TEXT NOT NULL, `driver_code` TEXT, `print_driver` TEXT, `query_driver` TEXT, `version` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`device_name`))");
  }

  /**
   * volatile together with the double-checked locking in the getters means each DAO is built once
   * per database instance and is seen fully constructed by every thread.
   */
  private volatile JobDao _jobDao;
  private volatile BoundDeviceDao _boundDeviceDao;
  private volatile DiscoveredDeviceDao _discoveredDeviceDao;
  private volatile DriverPreferenceDao _driverPreferenceDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 matches the version declared in the @Database annotation on PrintDatabase.
    return new RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // createAllTables runs when the file is new, and IF NOT EXISTS makes it harmless when a
        // table is already present.
        for (String create : TABLES.values()) {
          SQLite.execSQL(connection, create);
        }
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single master row holding the current hash
        // instead of adding one per create.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the four entity tables are dropped here, not room_master_table.
        for (String table : TABLES.keySet()) {
          SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Hands the opened connection to the invalidation tracker so changes to the tracked tables
        // reach observers.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
        // For each table, this accepts the schema when the table exists and every column it has
        // appears in the CREATE statement. Types, nullability, keys and columns missing from an
        // existing table are not compared. For example, a print_jobs table without `device_name`
        // still passes.
        for (Map.Entry<String, String> table : TABLES.entrySet()) {
          TableInfo existing = TableInfo.read(connection, table.getKey());
          for (String column : existing.columns.keySet()) {
            // Matching with backquotes on both sides keeps `name` from matching inside
            // `device_name`, because "`device_name`" does not contain "`name`".
            if (!table.getValue().contains("`" + column + "`")) {
              return new RoomOpenDelegate.ValidationResult(false, table.getKey() + ": unexpected column " + column);
            }
          }
          // TableInfo.read finds no columns for a table that does not exist, so an empty column
          // set means the table is missing.
          if (existing.columns.isEmpty()) {
            return new RoomOpenDelegate.ValidationResult(false, table.getKey() + ": missing");
          }
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker watches exactly the table names in TABLES, so a table added there is tracked
    // with no other change.
    return new InvalidationTracker(this, TABLES.keySet().toArray(new String[0]));
  }

  @Override
  public void clearAllTables() {
    // false because none of the CREATE statements declares a foreign key, so no foreign-key
    // handling is needed while clearing.
    super.performClear(false, TABLES.keySet().toArray(new String[0]));
  }

  @Override
  @NonNull
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    // No auto-migration specs exist, and at version 1 there is no earlier schema to migrate from.
    return new HashSet<>();
  }

  @Override
  @NonNull
  public List<Migration> createAutoMigrations(
      @NonNull final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public JobDao jobDao() {
    // All four DAO getters follow the same pattern: an unsynchronized fast path, then a locked
    // re-check so two threads cannot both build the DAO.
    if (_jobDao == null) {
      synchronized (this) {
        if (_jobDao == null) {
          _jobDao = new JobDao_Impl(this);
        }
      }
    }
    return _jobDao;
  }

  @Override
  public BoundDeviceDao boundDeviceDao() {
    if (_boundDeviceDao == null) {
      synchronized (this) {
        if (_boundDeviceDao == null) {
          _boundDeviceDao = new BoundDeviceDao_Impl(this);
        }
      }
    }
    return _boundDeviceDao;
  }

  @Override
  public DiscoveredDeviceDao discoveredDeviceDao() {
    if (_discoveredDeviceDao == null) {
      synchronized (this) {
        if (_discoveredDeviceDao == null) {
          _discoveredDeviceDao = new DiscoveredDeviceDao_Impl(this);
        }
      }
    }
    return _discoveredDeviceDao;
  }

  @Override
  public DriverPreferenceDao driverPreferenceDao() {
    if (_driverPreferenceDao == null) {
      synchronized (this) {
        if (_driverPreferenceDao == null) {
          _driverPreferenceDao = new DriverPreferenceDao_Impl(this);
        }
      }
    }
    return _driverPreferenceDao;
  }
}
