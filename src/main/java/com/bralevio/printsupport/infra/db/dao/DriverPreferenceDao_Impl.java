/*
 * Implements DriverPreferenceDao for the driver_preference table, which the queries look up by
 * device_name. All work runs through DBUtil.performBlocking on the calling thread: writes inside a
 * transaction, reads as read-only. The single and batch upserts both use one shared
 * EntityInsertAdapter, whose INSERT OR REPLACE statement binds six positional values. The lookup,
 * list and count queries each prepare a statement, read columns by name or position, and close it
 * in finally.
 */
package com.bralevio.printsupport.infra.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.bralevio.printsupport.infra.db.entity.DriverPreferenceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DriverPreferenceDao_Impl implements DriverPreferenceDao {
  // Database handle shared by every method.
  private final RoomDatabase __db;

  // Built once in the constructor and used by both insertOrUpdate and insertOrUpdateAll.
  private final EntityInsertAdapter<DriverPreferenceEntity> __insertAdapterOfDriverPreferenceEntity;

  public DriverPreferenceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDriverPreferenceEntity = new EntityInsertAdapter<DriverPreferenceEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final DriverPreferenceEntity entity) {
        // Binding positions 1 to 6 must match the column list in createQuery, and null text fields
        // become SQL NULL.
        if (entity.getDeviceName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getDeviceName());
        }
        if (entity.getDriverCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDriverCode());
        }
        if (entity.getQueryDriver() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getQueryDriver());
        }
        if (entity.getPrintDriver() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPrintDriver());
        }
        // version and update_time are numeric and are bound without a null branch.
        statement.bindLong(5, entity.getVersion());
        statement.bindLong(6, entity.getUpdateTime());
      }

      @Override
      @NonNull
      public String createQuery() {
        // A row whose key conflicts with an existing one replaces it whole; no column of the old
        // row survives.
        return "INSERT OR REPLACE INTO `driver_preference` (`device_name`,`driver_code`,`query_driver`,`print_driver`,`version`,`update_time`) VALUES (?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public void insertOrUpdate(final DriverPreferenceEntity entity) {
    // Blocks until the single row is written in its own transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfDriverPreferenceEntity.insert(_connection, entity);
      return null;
    });
  }

  @Override
  public void insertOrUpdateAll(final List<DriverPreferenceEntity> list) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The list overload inserts the entities in iteration order on one connection, inside the
      // single transaction that performBlocking opens. Two entries with the same key therefore
      // leave only the later one, and an empty list writes nothing.
      __insertAdapterOfDriverPreferenceEntity.insert(_connection, list);
      return null;
    });
  }

  @Override
  public DriverPreferenceEntity findPreference(final String deviceName) {
    // LIMIT 1 stops at the first match. With no match, or a null deviceName compared with =, the
    // method returns null.
    final String _sql = "SELECT * FROM driver_preference WHERE device_name = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (deviceName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, deviceName);
        }
        // Columns are found by name before stepping, so the mapping does not depend on the table's
        // column order.
        final int _columnIndexOfDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_name");
        final int _columnIndexOfDriverCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_code");
        final int _columnIndexOfQueryDriver = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "query_driver");
        final int _columnIndexOfPrintDriver = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "print_driver");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final DriverPreferenceEntity _result;
        // Only the first row is read; false from step means there is no row and leads to the null
        // branch.
        if (_stmt.step()) {
          _result = new DriverPreferenceEntity();
          final String _tmpDeviceName;
          if (_stmt.isNull(_columnIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName);
          }
          _result.setDeviceName(_tmpDeviceName);
          final String _tmpDriverCode;
          if (_stmt.isNull(_columnIndexOfDriverCode)) {
            _tmpDriverCode = null;
          } else {
            _tmpDriverCode = _stmt.getText(_columnIndexOfDriverCode);
          }
          _result.setDriverCode(_tmpDriverCode);
          final String _tmpQueryDriver;
          if (_stmt.isNull(_columnIndexOfQueryDriver)) {
            _tmpQueryDriver = null;
          } else {
            _tmpQueryDriver = _stmt.getText(_columnIndexOfQueryDriver);
          }
          _result.setQueryDriver(_tmpQueryDriver);
          final String _tmpPrintDriver;
          if (_stmt.isNull(_columnIndexOfPrintDriver)) {
            _tmpPrintDriver = null;
          } else {
            _tmpPrintDriver = _stmt.getText(_columnIndexOfPrintDriver);
          }
          _result.setPrintDriver(_tmpPrintDriver);
          final int _tmpVersion;
          // The value is stored as a long and narrowed to int, so only the low 32 bits are kept.
          _tmpVersion = (int) (_stmt.getLong(_columnIndexOfVersion));
          _result.setVersion(_tmpVersion);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _result.setUpdateTime(_tmpUpdateTime);
        } else {
          // Callers must handle null for a device that has no saved preference.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<DriverPreferenceEntity> getAllPreferences() {
    // Rows come back most recently updated first, and an empty table gives an empty list.
    final String _sql = "SELECT * FROM driver_preference ORDER BY update_time DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_name");
        final int _columnIndexOfDriverCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_code");
        final int _columnIndexOfQueryDriver = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "query_driver");
        final int _columnIndexOfPrintDriver = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "print_driver");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final List<DriverPreferenceEntity> _result = new ArrayList<DriverPreferenceEntity>();
        // Each step builds a fresh entity, so no object is shared between list elements.
        while (_stmt.step()) {
          final DriverPreferenceEntity _item = new DriverPreferenceEntity();
          final String _tmpDeviceName;
          if (_stmt.isNull(_columnIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName);
          }
          _item.setDeviceName(_tmpDeviceName);
          final String _tmpDriverCode;
          if (_stmt.isNull(_columnIndexOfDriverCode)) {
            _tmpDriverCode = null;
          } else {
            _tmpDriverCode = _stmt.getText(_columnIndexOfDriverCode);
          }
          _item.setDriverCode(_tmpDriverCode);
          final String _tmpQueryDriver;
          if (_stmt.isNull(_columnIndexOfQueryDriver)) {
            _tmpQueryDriver = null;
          } else {
            _tmpQueryDriver = _stmt.getText(_columnIndexOfQueryDriver);
          }
          _item.setQueryDriver(_tmpQueryDriver);
          final String _tmpPrintDriver;
          if (_stmt.isNull(_columnIndexOfPrintDriver)) {
            _tmpPrintDriver = null;
          } else {
            _tmpPrintDriver = _stmt.getText(_columnIndexOfPrintDriver);
          }
          _item.setPrintDriver(_tmpPrintDriver);
          final int _tmpVersion;
          _tmpVersion = (int) (_stmt.getLong(_columnIndexOfVersion));
          _item.setVersion(_tmpVersion);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _item.setUpdateTime(_tmpUpdateTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void clearAll() {
    // Deletes every row, after which count returns 0.
    final String _sql = "DELETE FROM driver_preference";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public int count() {
    // COUNT(*) yields exactly one row, which is read from column 0 by position because the result
    // column has no entity name.
    final String _sql = "SELECT COUNT(*) FROM driver_preference";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          // The aggregate still returns a row holding 0 on an empty table, so this branch covers
          // only a step that yields no row.
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
