/*
 * Reads and writes rows of the discovered_devices table as DiscoveredDeviceEntity objects on a
 * RoomDatabase. Every method hands its SQL to DBUtil.performBlocking, which runs it on the calling
 * thread: reads are marked read-only with no transaction, and writes run inside a transaction.
 * Inserts share one EntityInsertAdapter built in the constructor, which binds entity fields by
 * position. Queries prepare a statement, bind the argument, find column indexes by name, copy each
 * row into a new entity, and close the statement in a finally block.
 */
package com.bralevio.printsupport.infra.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.bralevio.printsupport.infra.db.entity.DiscoveredDeviceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscoveredDeviceDao_Impl implements DiscoveredDeviceDao {
  // Database that every method runs against; it is set once in the constructor and shared by all
  // calls.
  private final RoomDatabase __db;

  // Created once per instance and reused by insertOrUpdate, so the insert SQL and its binding stay
  // together.
  private final EntityInsertAdapter<DiscoveredDeviceEntity> __insertAdapterOfDiscoveredDeviceEntity;

  public DiscoveredDeviceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDiscoveredDeviceEntity = new EntityInsertAdapter<DiscoveredDeviceEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final DiscoveredDeviceEntity entity) {
        // Positions 1 to 8 must follow the column order in createQuery, and each nullable text
        // field is bound as SQL NULL.
        if (entity.getKeyId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getKeyId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getBrand() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getBrand());
        }
        if (entity.getEndpointsJson() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getEndpointsJson());
        }
        // online, create_time and update_time are bound as integers with no null branch, and
        // getDevicesBySsid reads the same columns back with getLong.
        statement.bindLong(5, entity.getOnline());
        if (entity.getSsid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSsid());
        }
        statement.bindLong(7, entity.getCreateTime());
        statement.bindLong(8, entity.getUpdateTime());
      }

      @Override
      @NonNull
      public String createQuery() {
        // When the new row conflicts on a unique or primary key, SQLite deletes the old row and
        // inserts this one. Every column then takes the entity's value, create_time included.
        return "INSERT OR REPLACE INTO `discovered_devices` (`key_id`,`name`,`brand`,`endpoints_json`,`online`,`ssid`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public void insertOrUpdate(final DiscoveredDeviceEntity device) {
    // Blocks the caller until the write finishes inside its own transaction; the lambda returns
    // null only because performBlocking expects a result.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfDiscoveredDeviceEntity.insert(_connection, device);
      return null;
    });
  }

  @Override
  public List<DiscoveredDeviceEntity> getDevicesBySsid(final String ssid) {
    // Rows come back newest update first. A null ssid is bound as NULL, and = against NULL is
    // never true, so that call returns an empty list.
    final String _sql = "SELECT * FROM discovered_devices WHERE ssid = ? ORDER BY update_time DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (ssid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, ssid);
        }
        // Indexes are resolved once, before the loop; getColumnIndexOrThrow fails if the result
        // lacks a column the mapping needs.
        final int _columnIndexOfKeyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key_id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
        final int _columnIndexOfEndpointsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endpoints_json");
        final int _columnIndexOfOnline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "online");
        final int _columnIndexOfSsid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ssid");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final List<DiscoveredDeviceEntity> _result = new ArrayList<DiscoveredDeviceEntity>();
        // Each step advances one row and returns false after the last one, so no match gives an
        // empty list, never null.
        while (_stmt.step()) {
          final DiscoveredDeviceEntity _item = new DiscoveredDeviceEntity();
          final String _tmpKeyId;
          if (_stmt.isNull(_columnIndexOfKeyId)) {
            _tmpKeyId = null;
          } else {
            _tmpKeyId = _stmt.getText(_columnIndexOfKeyId);
          }
          _item.setKeyId(_tmpKeyId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpBrand;
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null;
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand);
          }
          _item.setBrand(_tmpBrand);
          final String _tmpEndpointsJson;
          if (_stmt.isNull(_columnIndexOfEndpointsJson)) {
            _tmpEndpointsJson = null;
          } else {
            _tmpEndpointsJson = _stmt.getText(_columnIndexOfEndpointsJson);
          }
          _item.setEndpointsJson(_tmpEndpointsJson);
          final int _tmpOnline;
          // The column is read as a long and narrowed to int, which keeps the low 32 bits: a
          // stored 4294967297 comes back as 1.
          _tmpOnline = (int) (_stmt.getLong(_columnIndexOfOnline));
          _item.setOnline(_tmpOnline);
          final String _tmpSsid;
          if (_stmt.isNull(_columnIndexOfSsid)) {
            _tmpSsid = null;
          } else {
            _tmpSsid = _stmt.getText(_columnIndexOfSsid);
          }
          _item.setSsid(_tmpSsid);
          final long _tmpCreateTime;
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          _item.setCreateTime(_tmpCreateTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _item.setUpdateTime(_tmpUpdateTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when binding or mapping throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteByKeyId(final String keyId) {
    // A key with no row, or a null keyId compared with =, deletes nothing and raises no error.
    final String _sql = "DELETE FROM discovered_devices WHERE key_id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (keyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyId);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void clearAll() {
    // With no WHERE clause this removes every row, in one transaction.
    final String _sql = "DELETE FROM discovered_devices";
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

  // The list is empty because every column maps to a String, int or long without a type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
