/*
 * Implements the bound-device DAO on Room's connection API. Every method hands a lambda to
 * DBUtil.performBlocking, which runs it on a database connection and blocks until it returns.
 * Reads ask for a read-only connection without a transaction, and writes ask for a writable one
 * inside a transaction. Each lambda prepares one SQL statement, binds parameters by 1-based
 * position, steps it and closes it in a finally block. The three queries copy each row into a new
 * BoundDeviceEntity through its setters, resolving columns by name, so that mapping has to stay in
 * step with the table's columns.
 */
package com.bralevio.printsupport.infra.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.bralevio.printsupport.infra.db.entity.BoundDeviceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BoundDeviceDao_Impl implements BoundDeviceDao {
  // This is the database that every call runs against. It is passed to each performBlocking call.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertOrUpdate call. It pairs the INSERT OR
  // REPLACE text from createQuery with the binder below.
  private final EntityInsertAdapter<BoundDeviceEntity> __insertAdapterOfBoundDeviceEntity;

  public BoundDeviceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBoundDeviceEntity = new EntityInsertAdapter<BoundDeviceEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final BoundDeviceEntity entity) {
        // Positions 1 to 10 follow the column list in createQuery. Text columns bind SQL NULL when
        // the getter returns null, while online, is_current and both times are primitives that are
        // always bound as integers.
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
        statement.bindLong(5, entity.getOnline());
        if (entity.getSsid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSsid());
        }
        if (entity.getPrinterInfoJson() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getPrinterInfoJson());
        }
        // is_current is taken from the entity as is, so inserting a row with 1 does not clear the
        // flag on any other row. Clearing other rows is left to clearCurrentFlag or
        // switchCurrentBoundDevice.
        statement.bindLong(8, entity.getIsCurrent());
        statement.bindLong(9, entity.getBoundTime());
        statement.bindLong(10, entity.getUpdateTime());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means that on a uniqueness conflict the stored row is removed and this full
        // row is inserted. So bound_time and every other column come from the new entity, not from
        // the old row.
        return "INSERT OR REPLACE INTO `bound_devices` (`key_id`,`name`,`brand`,`endpoints_json`,`online`,`ssid`,`printer_info_json`,`is_current`,`bound_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public void clearAll() {
    // The arguments false and true ask for a writable connection and a transaction. One step runs
    // the DELETE, and the null return only satisfies the lambda's result type.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM bound_devices";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void clearCurrentFlag() {
    // Matching only rows that already hold 1 leaves rows at 0 untouched. With no current device
    // this changes nothing and does not fail.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE bound_devices SET is_current = 0 WHERE is_current = 1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteByKeyId(final String keyId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM bound_devices WHERE key_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null keyId binds SQL NULL, and key_id = NULL is never true, so a null argument deletes
        // nothing.
        if (keyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<BoundDeviceEntity> getAllBoundDevices() {
    final String _sql = "SELECT * FROM bound_devices ORDER BY is_current DESC, update_time DESC";
    // The arguments true and false ask for a read-only connection with no transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the loop, so the mapping does not
        // depend on the order that SELECT * returns. A missing column throws before any row is
        // read.
        final int _columnIndexOfKeyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key_id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
        final int _columnIndexOfEndpointsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endpoints_json");
        final int _columnIndexOfOnline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "online");
        final int _columnIndexOfSsid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ssid");
        final int _columnIndexOfPrinterInfoJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "printer_info_json");
        final int _columnIndexOfIsCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_current");
        final int _columnIndexOfBoundTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bound_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        // An empty table yields an empty list, never null.
        final List<BoundDeviceEntity> _result = new ArrayList<BoundDeviceEntity>();
        // Each step moves to the next row in ORDER BY order. Example: A(is_current 0, update_time
        // 200), B(1, 100) and C(0, 300) come back as B, C, A. The current row leads, then the rest
        // are ordered by newest update_time.
        while (_stmt.step()) {
          final BoundDeviceEntity _item;
          _item = new BoundDeviceEntity();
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
          // Integer columns are read as long and narrowed to int by the cast.
          _tmpOnline = (int) (_stmt.getLong(_columnIndexOfOnline));
          _item.setOnline(_tmpOnline);
          final String _tmpSsid;
          if (_stmt.isNull(_columnIndexOfSsid)) {
            _tmpSsid = null;
          } else {
            _tmpSsid = _stmt.getText(_columnIndexOfSsid);
          }
          _item.setSsid(_tmpSsid);
          final String _tmpPrinterInfoJson;
          if (_stmt.isNull(_columnIndexOfPrinterInfoJson)) {
            _tmpPrinterInfoJson = null;
          } else {
            _tmpPrinterInfoJson = _stmt.getText(_columnIndexOfPrinterInfoJson);
          }
          _item.setPrinterInfoJson(_tmpPrinterInfoJson);
          final int _tmpIsCurrent;
          _tmpIsCurrent = (int) (_stmt.getLong(_columnIndexOfIsCurrent));
          _item.setIsCurrent(_tmpIsCurrent);
          final long _tmpBoundTime;
          // Both times stay long, so their full 64-bit range is kept.
          _tmpBoundTime = _stmt.getLong(_columnIndexOfBoundTime);
          _item.setBoundTime(_tmpBoundTime);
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
  public BoundDeviceEntity getByKeyId(final String keyId) {
    // The SQL text is built outside the lambda. The lambda reads at most one row.
    final String _sql = "SELECT * FROM bound_devices WHERE key_id = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // With a null keyId the comparison key_id = NULL matches no row, so the method returns
        // null.
        if (keyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyId);
        }
        final int _columnIndexOfKeyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key_id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
        final int _columnIndexOfEndpointsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endpoints_json");
        final int _columnIndexOfOnline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "online");
        final int _columnIndexOfSsid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ssid");
        final int _columnIndexOfPrinterInfoJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "printer_info_json");
        final int _columnIndexOfIsCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_current");
        final int _columnIndexOfBoundTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bound_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final BoundDeviceEntity _result;
        // Only a single step is taken. True means a row was found and is mapped. False leaves
        // _result as null, which is what the caller gets for an unknown key.
        if (_stmt.step()) {
          _result = new BoundDeviceEntity();
          final String _tmpKeyId;
          if (_stmt.isNull(_columnIndexOfKeyId)) {
            _tmpKeyId = null;
          } else {
            _tmpKeyId = _stmt.getText(_columnIndexOfKeyId);
          }
          _result.setKeyId(_tmpKeyId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpBrand;
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null;
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand);
          }
          _result.setBrand(_tmpBrand);
          final String _tmpEndpointsJson;
          if (_stmt.isNull(_columnIndexOfEndpointsJson)) {
            _tmpEndpointsJson = null;
          } else {
            _tmpEndpointsJson = _stmt.getText(_columnIndexOfEndpointsJson);
          }
          _result.setEndpointsJson(_tmpEndpointsJson);
          final int _tmpOnline;
          _tmpOnline = (int) (_stmt.getLong(_columnIndexOfOnline));
          _result.setOnline(_tmpOnline);
          final String _tmpSsid;
          if (_stmt.isNull(_columnIndexOfSsid)) {
            _tmpSsid = null;
          } else {
            _tmpSsid = _stmt.getText(_columnIndexOfSsid);
          }
          _result.setSsid(_tmpSsid);
          final String _tmpPrinterInfoJson;
          if (_stmt.isNull(_columnIndexOfPrinterInfoJson)) {
            _tmpPrinterInfoJson = null;
          } else {
            _tmpPrinterInfoJson = _stmt.getText(_columnIndexOfPrinterInfoJson);
          }
          _result.setPrinterInfoJson(_tmpPrinterInfoJson);
          final int _tmpIsCurrent;
          _tmpIsCurrent = (int) (_stmt.getLong(_columnIndexOfIsCurrent));
          _result.setIsCurrent(_tmpIsCurrent);
          final long _tmpBoundTime;
          _tmpBoundTime = _stmt.getLong(_columnIndexOfBoundTime);
          _result.setBoundTime(_tmpBoundTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _result.setUpdateTime(_tmpUpdateTime);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public BoundDeviceEntity getCurrentBoundDevice() {
    // If more than one row holds is_current = 1, for example after insertOrUpdate with the flag
    // set, LIMIT 1 without ORDER BY returns whichever row SQLite reaches first.
    final String _sql = "SELECT * FROM bound_devices WHERE is_current = 1 LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfKeyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key_id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
        final int _columnIndexOfEndpointsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endpoints_json");
        final int _columnIndexOfOnline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "online");
        final int _columnIndexOfSsid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ssid");
        final int _columnIndexOfPrinterInfoJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "printer_info_json");
        final int _columnIndexOfIsCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_current");
        final int _columnIndexOfBoundTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bound_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final BoundDeviceEntity _result;
        // With no current row the method returns null rather than throwing.
        if (_stmt.step()) {
          _result = new BoundDeviceEntity();
          final String _tmpKeyId;
          if (_stmt.isNull(_columnIndexOfKeyId)) {
            _tmpKeyId = null;
          } else {
            _tmpKeyId = _stmt.getText(_columnIndexOfKeyId);
          }
          _result.setKeyId(_tmpKeyId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpBrand;
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null;
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand);
          }
          _result.setBrand(_tmpBrand);
          final String _tmpEndpointsJson;
          if (_stmt.isNull(_columnIndexOfEndpointsJson)) {
            _tmpEndpointsJson = null;
          } else {
            _tmpEndpointsJson = _stmt.getText(_columnIndexOfEndpointsJson);
          }
          _result.setEndpointsJson(_tmpEndpointsJson);
          final int _tmpOnline;
          _tmpOnline = (int) (_stmt.getLong(_columnIndexOfOnline));
          _result.setOnline(_tmpOnline);
          final String _tmpSsid;
          if (_stmt.isNull(_columnIndexOfSsid)) {
            _tmpSsid = null;
          } else {
            _tmpSsid = _stmt.getText(_columnIndexOfSsid);
          }
          _result.setSsid(_tmpSsid);
          final String _tmpPrinterInfoJson;
          if (_stmt.isNull(_columnIndexOfPrinterInfoJson)) {
            _tmpPrinterInfoJson = null;
          } else {
            _tmpPrinterInfoJson = _stmt.getText(_columnIndexOfPrinterInfoJson);
          }
          _result.setPrinterInfoJson(_tmpPrinterInfoJson);
          final int _tmpIsCurrent;
          _tmpIsCurrent = (int) (_stmt.getLong(_columnIndexOfIsCurrent));
          _result.setIsCurrent(_tmpIsCurrent);
          final long _tmpBoundTime;
          _tmpBoundTime = _stmt.getLong(_columnIndexOfBoundTime);
          _result.setBoundTime(_tmpBoundTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _result.setUpdateTime(_tmpUpdateTime);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertOrUpdate(final BoundDeviceEntity entity) {
    // The write runs on a writable connection inside a transaction, like the other writes.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The adapter takes the statement text from createQuery and fills its ten parameters through
      // bind above.
      __insertAdapterOfBoundDeviceEntity.insert(_connection, entity);
      return null;
    });
  }

  @Override
  public int setCurrentByKeyId(final String keyId, final long updateTime) {
    // The int result comes back through performBlocking, so it is only read after the statement
    // has run and been closed.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE bound_devices SET is_current = 1, update_time = ? WHERE key_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Parameters bind in the order they appear in the SQL: updateTime is parameter 1 and keyId
        // is parameter 2, the reverse of the method's argument order.
        _stmt.bindLong(_argIndex, updateTime);
        _argIndex = 2;
        if (keyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyId);
        }
        _stmt.step();
        // Returns the connection's changed-row count as read by
        // SQLiteConnectionUtil.getTotalChangedRows after the UPDATE, and switchCurrentBoundDevice
        // treats a value above zero as success. Example: an unknown or null keyId matches nothing,
        // the count is 0, and the switch reports false.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public boolean switchCurrentBoundDevice(final String keyId, final long updateTime) {
    // Runs the interface's default implementation inside one write transaction
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The default method calls clearCurrentFlag and then setCurrentByKeyId on this object. A
      // false result is returned normally, not thrown, so this outer transaction still commits the
      // cleared flags and no row is left current.
      return BoundDeviceDao.super.switchCurrentBoundDevice(keyId, updateTime);
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
