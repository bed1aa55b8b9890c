/*
 * Stores and reads print job records in the SQLite table print_jobs through a Room database. A
 * single insert adapter binds all sixteen columns of a JobEntity for upserts, and each query
 * method prepares its own statement on a connection lent by DBUtil.performBlocking. That statement
 * is closed in a finally block, and each returned row is copied field by field into a fresh
 * JobEntity. Write methods run in a read-write transaction and reads run read-only without one.
 * The column list in the insert SQL, the bind indices in the adapter and the names looked up in
 * every reader must stay in step whenever a column is added or renamed.
 */
package com.bralevio.printsupport.infra.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.bralevio.printsupport.infra.db.entity.JobEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Both fields are set once in the constructor and never reassigned, so one instance can serve
 * every call; all per-call state (statements, bind indices, result lists) lives inside the lambdas
 * passed to performBlocking.
 */
public final class JobDao_Impl implements JobDao {
  /**
   * Database every method runs against; performBlocking uses it to lend a connection for the
   * length of one lambda and, for writes, to wrap that lambda in a transaction.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by every insertOrUpdate call; it pairs the INSERT OR REPLACE text from
   * createQuery with the bind method that fills its sixteen placeholders.
   */
  private final EntityInsertAdapter<JobEntity> __insertAdapterOfJobEntity;

  /**
   * Only stores the database and builds the insert adapter; no SQL runs here, so constructing the
   * DAO is cheap and cannot fail on schema problems.
   */
  public JobDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter's two methods must agree: bind fills placeholder n with the value for the n-th
    // column named in createQuery, so reordering either side alone would write values into the
    // wrong columns.
    this.__insertAdapterOfJobEntity = new EntityInsertAdapter<JobEntity>() {
      // Fills the 1-based placeholders of the insert statement from one entity, writing an
      // explicit SQL NULL for each nullable field that is null rather than skipping the slot.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final JobEntity entity) {
        // Each nullable String field follows this pattern: a null getter result binds NULL,
        // anything else binds as text, so an empty string is stored as '' and stays distinct from
        // NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getDocument() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDocument());
        }
        if (entity.getDocumentPassword() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getDocumentPassword());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFileName());
        }
        if (entity.getDriverCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDriverCode());
        }
        if (entity.getDeviceName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDeviceName());
        }
        if (entity.getDeviceSnapshotJson() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDeviceSnapshotJson());
        }
        if (entity.getSettingsJson() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getSettingsJson());
        }
        if (entity.getOriginalSettingsJson() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getOriginalSettingsJson());
        }
        // Progress offset, global total page count and print progress are primitives, so they bind
        // straight as longs with no null branch; an entity that never set them stores 0.
        statement.bindLong(10, entity.getProgressOffset());
        statement.bindLong(11, entity.getGlobalTotalPage());
        statement.bindLong(12, entity.getPrintProgress());
        if (entity.getState() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getState());
        }
        // The job id is a boxed Integer and may be null; only after the null check is it unboxed
        // and widened to long, so a null never reaches bindLong.
        if (entity.getJobId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getJobId());
        }
        // Creation and update times are primitive longs bound as-is; getAllJobs, the two
        // interrupted-job lookups and getExpiredJobs all order or filter on create_time, so this
        // value decides where the row appears in them.
        statement.bindLong(15, entity.getCreateTime());
        statement.bindLong(16, entity.getUpdateTime());
      }

      // Supplies the SQL the adapter prepares; its sixteen column names, in this order, define
      // what each bind index in bind means.
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with a unique constraint, such as the table's
        // key, makes SQLite delete the old row before inserting this one, so saving an entity with
        // an existing id overwrites every column instead of failing.
        return "INSERT OR REPLACE INTO `print_jobs` (`id`,`document`,`document_password`,`file_name`,`driver_code`,`device_name`,`device_snapshot_json`,`settings_json`,`original_settings_json`,`progress_offset`,`global_total_page`,`print_progress`,`state`,`job_id`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  /**
   * Saves one entity as a new row or as a full replacement of the row it clashes with; there is no
   * partial update, so callers should pass an entity with every field filled, since null fields
   * overwrite stored values with NULL.
   */
  @Override
  public void insertOrUpdate(final JobEntity entity) {
    // The flags ask for a read-write connection inside a transaction, so the insert is committed
    // as one unit and is rolled back if the adapter throws while binding or stepping.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The adapter prepares the statement from createQuery, calls bind with this entity and
      // executes it on the borrowed connection.
      __insertAdapterOfJobEntity.insert(_connection, entity);
      // The lambda must return a value for performBlocking's generic result; null is returned
      // because this method has nothing to report.
      return null;
    });
  }

  /**
   * Removes the row whose id equals the argument; an id that matches nothing leaves the table
   * unchanged and raises no error.
   */
  @Override
  public void deleteById(final String id) {
    // The id goes in as a bound parameter, never spliced into the SQL text, so quotes or other
    // characters in it cannot change the statement.
    final String _sql = "DELETE FROM print_jobs WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, and because id = NULL is never true in SQL, the delete then
        // removes no rows.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // A DELETE produces no result rows, so one step call runs it to completion; its return
        // value is not needed.
        _stmt.step();
      } finally {
        // Closing in finally frees the prepared statement even when binding or stepping throws,
        // keeping the borrowed connection usable afterwards.
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Deletes every row whose id is in the given list with one statement inside one transaction, so
   * either all matching rows go or, on failure, none do.
   */
  @Override
  public void deleteJobsByIds(final List<String> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM print_jobs WHERE id IN (");
    // The number of placeholders must equal the number of values bound below; a null list still
    // gets one placeholder so the SQL stays valid and the NULL bound into it matches no row.
    final int _inputSize = ids == null ? 1 : ids.size();
    // appendPlaceholders writes comma-separated question marks, e.g. a list of 3 ids yields "IN
    // (?,?,?)"; an empty list yields "IN ()", which SQLite accepts and matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The SQL text is fixed before the lambda runs, so the list must not change size between this
    // point and binding, or the placeholder count and the bound values would no longer match.
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // With a null list the single placeholder from above receives NULL, keeping the bound
        // count equal to the placeholder count.
        if (ids == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // Values are bound in list order starting at index 1; a null element binds NULL and so
          // deletes nothing for that slot, and duplicate ids simply match the same row twice.
          for (String _item : ids) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            // Advancing after every element, null or not, keeps each value on its own placeholder;
            // e.g. ["a", null, "c"] binds 1="a", 2=NULL, 3="c".
            _argIndex++;
          }
        }
        // One step executes the whole DELETE for all listed ids at once.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Returns every stored job, newest creation time first, as a list that is empty rather than null
   * when the table has no rows.
   */
  @Override
  public List<JobEntity> getAllJobs() {
    // Descending create_time puts the most recently created job at index 0; rows with equal
    // create_time come back in an order SQLite does not guarantee.
    final String _sql = "SELECT * FROM print_jobs ORDER BY create_time DESC";
    // Reads use a read-only connection without a transaction, so several readers can run while no
    // write holds the database.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are looked up by name because SELECT * returns them in table order; a missing
        // column throws here, before any row is read, instead of yielding wrong data.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDocument = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "document");
        final int _columnIndexOfDocumentPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "document_password");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
        final int _columnIndexOfDriverCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_code");
        final int _columnIndexOfDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_name");
        final int _columnIndexOfDeviceSnapshotJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_snapshot_json");
        final int _columnIndexOfSettingsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settings_json");
        final int _columnIndexOfOriginalSettingsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "original_settings_json");
        final int _columnIndexOfProgressOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress_offset");
        final int _columnIndexOfGlobalTotalPage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "global_total_page");
        final int _columnIndexOfPrintProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "print_progress");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfJobId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "job_id");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        // A new list is built per call and filled one entity per row, so callers may modify it
        // without affecting later calls.
        final List<JobEntity> _result = new ArrayList<JobEntity>();
        // Each step moves to the next row and returns false after the last one, which ends the
        // loop; no rows means the loop body never runs.
        while (_stmt.step()) {
          final JobEntity _item = new JobEntity();
          final String _tmpId;
          // Nullable text columns are checked with isNull first so a stored NULL becomes a Java
          // null rather than whatever getText would return for it.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpDocument;
          if (_stmt.isNull(_columnIndexOfDocument)) {
            _tmpDocument = null;
          } else {
            _tmpDocument = _stmt.getText(_columnIndexOfDocument);
          }
          _item.setDocument(_tmpDocument);
          final String _tmpDocumentPassword;
          if (_stmt.isNull(_columnIndexOfDocumentPassword)) {
            _tmpDocumentPassword = null;
          } else {
            _tmpDocumentPassword = _stmt.getText(_columnIndexOfDocumentPassword);
          }
          _item.setDocumentPassword(_tmpDocumentPassword);
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          _item.setFileName(_tmpFileName);
          final String _tmpDriverCode;
          if (_stmt.isNull(_columnIndexOfDriverCode)) {
            _tmpDriverCode = null;
          } else {
            _tmpDriverCode = _stmt.getText(_columnIndexOfDriverCode);
          }
          _item.setDriverCode(_tmpDriverCode);
          final String _tmpDeviceName;
          if (_stmt.isNull(_columnIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName);
          }
          _item.setDeviceName(_tmpDeviceName);
          final String _tmpDeviceSnapshotJson;
          if (_stmt.isNull(_columnIndexOfDeviceSnapshotJson)) {
            _tmpDeviceSnapshotJson = null;
          } else {
            _tmpDeviceSnapshotJson = _stmt.getText(_columnIndexOfDeviceSnapshotJson);
          }
          _item.setDeviceSnapshotJson(_tmpDeviceSnapshotJson);
          final String _tmpSettingsJson;
          if (_stmt.isNull(_columnIndexOfSettingsJson)) {
            _tmpSettingsJson = null;
          } else {
            _tmpSettingsJson = _stmt.getText(_columnIndexOfSettingsJson);
          }
          _item.setSettingsJson(_tmpSettingsJson);
          final String _tmpOriginalSettingsJson;
          if (_stmt.isNull(_columnIndexOfOriginalSettingsJson)) {
            _tmpOriginalSettingsJson = null;
          } else {
            _tmpOriginalSettingsJson = _stmt.getText(_columnIndexOfOriginalSettingsJson);
          }
          _item.setOriginalSettingsJson(_tmpOriginalSettingsJson);
          final int _tmpProgressOffset;
          // The stored value is read as a long and narrowed to int, which keeps only the low 32
          // bits; e.g. a stored 4294967297 would come back as 1, so values written through this
          // DAO from int fields round-trip unchanged.
          _tmpProgressOffset = (int) (_stmt.getLong(_columnIndexOfProgressOffset));
          _item.setProgressOffset(_tmpProgressOffset);
          final int _tmpGlobalTotalPage;
          _tmpGlobalTotalPage = (int) (_stmt.getLong(_columnIndexOfGlobalTotalPage));
          _item.setGlobalTotalPage(_tmpGlobalTotalPage);
          final int _tmpPrintProgress;
          _tmpPrintProgress = (int) (_stmt.getLong(_columnIndexOfPrintProgress));
          _item.setPrintProgress(_tmpPrintProgress);
          final String _tmpState;
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState);
          }
          _item.setState(_tmpState);
          // Unlike the three int progress fields, the job id keeps NULL as a null Integer; the
          // other ints are read without an isNull check, and SQLite reports a NULL there as 0.
          final Integer _tmpJobId;
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null;
          } else {
            _tmpJobId = (int) (_stmt.getLong(_columnIndexOfJobId));
          }
          _item.setJobId(_tmpJobId);
          // Timestamps are read back as full longs with no narrowing, matching how bind wrote
          // them.
          _item.setCreateTime(_stmt.getLong(_columnIndexOfCreateTime));
          _item.setUpdateTime(_stmt.getLong(_columnIndexOfUpdateTime));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Looks up one job by id and returns null when no row matches, so callers must check the result
   * before use.
   */
  @Override
  public JobEntity getJobById(final String id) {
    // LIMIT 1 stops the query after the first match; if ids were ever duplicated, which of them is
    // returned is not defined because there is no ORDER BY.
    final String _sql = "SELECT * FROM print_jobs WHERE id = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, and id = NULL is never true, so a null argument always produces a
        // null result.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // The parameter is bound before the column lookups; the lookups only read result metadata
        // and do not depend on the bound value.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDocument = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "document");
        final int _columnIndexOfDocumentPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "document_password");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
        final int _columnIndexOfDriverCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_code");
        final int _columnIndexOfDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_name");
        final int _columnIndexOfDeviceSnapshotJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_snapshot_json");
        final int _columnIndexOfSettingsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settings_json");
        final int _columnIndexOfOriginalSettingsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "original_settings_json");
        final int _columnIndexOfProgressOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress_offset");
        final int _columnIndexOfGlobalTotalPage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "global_total_page");
        final int _columnIndexOfPrintProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "print_progress");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfJobId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "job_id");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final JobEntity _result;
        // One step is enough for a LIMIT 1 query: true means a row is present and is copied into a
        // new entity, false means no match.
        if (_stmt.step()) {
          _result = new JobEntity();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpDocument;
          if (_stmt.isNull(_columnIndexOfDocument)) {
            _tmpDocument = null;
          } else {
            _tmpDocument = _stmt.getText(_columnIndexOfDocument);
          }
          _result.setDocument(_tmpDocument);
          final String _tmpDocumentPassword;
          if (_stmt.isNull(_columnIndexOfDocumentPassword)) {
            _tmpDocumentPassword = null;
          } else {
            _tmpDocumentPassword = _stmt.getText(_columnIndexOfDocumentPassword);
          }
          _result.setDocumentPassword(_tmpDocumentPassword);
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          _result.setFileName(_tmpFileName);
          final String _tmpDriverCode;
          if (_stmt.isNull(_columnIndexOfDriverCode)) {
            _tmpDriverCode = null;
          } else {
            _tmpDriverCode = _stmt.getText(_columnIndexOfDriverCode);
          }
          _result.setDriverCode(_tmpDriverCode);
          final String _tmpDeviceName;
          if (_stmt.isNull(_columnIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName);
          }
          _result.setDeviceName(_tmpDeviceName);
          final String _tmpDeviceSnapshotJson;
          if (_stmt.isNull(_columnIndexOfDeviceSnapshotJson)) {
            _tmpDeviceSnapshotJson = null;
          } else {
            _tmpDeviceSnapshotJson = _stmt.getText(_columnIndexOfDeviceSnapshotJson);
          }
          _result.setDeviceSnapshotJson(_tmpDeviceSnapshotJson);
          final String _tmpSettingsJson;
          if (_stmt.isNull(_columnIndexOfSettingsJson)) {
            _tmpSettingsJson = null;
          } else {
            _tmpSettingsJson = _stmt.getText(_columnIndexOfSettingsJson);
          }
          _result.setSettingsJson(_tmpSettingsJson);
          final String _tmpOriginalSettingsJson;
          if (_stmt.isNull(_columnIndexOfOriginalSettingsJson)) {
            _tmpOriginalSettingsJson = null;
          } else {
            _tmpOriginalSettingsJson = _stmt.getText(_columnIndexOfOriginalSettingsJson);
          }
          _result.setOriginalSettingsJson(_tmpOriginalSettingsJson);
          final int _tmpProgressOffset;
          _tmpProgressOffset = (int) (_stmt.getLong(_columnIndexOfProgressOffset));
          _result.setProgressOffset(_tmpProgressOffset);
          final int _tmpGlobalTotalPage;
          _tmpGlobalTotalPage = (int) (_stmt.getLong(_columnIndexOfGlobalTotalPage));
          _result.setGlobalTotalPage(_tmpGlobalTotalPage);
          final int _tmpPrintProgress;
          _tmpPrintProgress = (int) (_stmt.getLong(_columnIndexOfPrintProgress));
          _result.setPrintProgress(_tmpPrintProgress);
          final String _tmpState;
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState);
          }
          _result.setState(_tmpState);
          final Integer _tmpJobId;
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null;
          } else {
            _tmpJobId = (int) (_stmt.getLong(_columnIndexOfJobId));
          }
          _result.setJobId(_tmpJobId);
          _result.setCreateTime(_stmt.getLong(_columnIndexOfCreateTime));
          _result.setUpdateTime(_stmt.getLong(_columnIndexOfUpdateTime));
        } else {
          // No matching row gives a null result instead of an empty entity, which lets callers
          // tell "absent" apart from a row of defaults.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns the most recently created job that is neither COMPLETED nor CANCELLED, or null if
   * there is none.
   */
  @Override
  public JobEntity getLastInterruptedJob() {
    // Because state != 'X' is not true when state is NULL, rows with a NULL state are never
    // returned here; FAILED and any other state values do count as interrupted, while
    // getExpiredJobs treats FAILED as finished.
    final String _sql = "SELECT * FROM print_jobs WHERE state != 'COMPLETED' AND state != 'CANCELLED' ORDER BY create_time DESC LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDocument = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "document");
        final int _columnIndexOfDocumentPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "document_password");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
        final int _columnIndexOfDriverCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_code");
        final int _columnIndexOfDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_name");
        final int _columnIndexOfDeviceSnapshotJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_snapshot_json");
        final int _columnIndexOfSettingsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settings_json");
        final int _columnIndexOfOriginalSettingsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "original_settings_json");
        final int _columnIndexOfProgressOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress_offset");
        final int _columnIndexOfGlobalTotalPage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "global_total_page");
        final int _columnIndexOfPrintProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "print_progress");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfJobId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "job_id");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final JobEntity _result;
        // Ordering by create_time descending with LIMIT 1 means the first row, if any, is the
        // newest unfinished job.
        if (_stmt.step()) {
          _result = new JobEntity();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpDocument;
          if (_stmt.isNull(_columnIndexOfDocument)) {
            _tmpDocument = null;
          } else {
            _tmpDocument = _stmt.getText(_columnIndexOfDocument);
          }
          _result.setDocument(_tmpDocument);
          final String _tmpDocumentPassword;
          if (_stmt.isNull(_columnIndexOfDocumentPassword)) {
            _tmpDocumentPassword = null;
          } else {
            _tmpDocumentPassword = _stmt.getText(_columnIndexOfDocumentPassword);
          }
          _result.setDocumentPassword(_tmpDocumentPassword);
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          _result.setFileName(_tmpFileName);
          final String _tmpDriverCode;
          if (_stmt.isNull(_columnIndexOfDriverCode)) {
            _tmpDriverCode = null;
          } else {
            _tmpDriverCode = _stmt.getText(_columnIndexOfDriverCode);
          }
          _result.setDriverCode(_tmpDriverCode);
          final String _tmpDeviceName;
          if (_stmt.isNull(_columnIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName);
          }
          _result.setDeviceName(_tmpDeviceName);
          final String _tmpDeviceSnapshotJson;
          if (_stmt.isNull(_columnIndexOfDeviceSnapshotJson)) {
            _tmpDeviceSnapshotJson = null;
          } else {
            _tmpDeviceSnapshotJson = _stmt.getText(_columnIndexOfDeviceSnapshotJson);
          }
          _result.setDeviceSnapshotJson(_tmpDeviceSnapshotJson);
          final String _tmpSettingsJson;
          if (_stmt.isNull(_columnIndexOfSettingsJson)) {
            _tmpSettingsJson = null;
          } else {
            _tmpSettingsJson = _stmt.getText(_columnIndexOfSettingsJson);
          }
          _result.setSettingsJson(_tmpSettingsJson);
          final String _tmpOriginalSettingsJson;
          if (_stmt.isNull(_columnIndexOfOriginalSettingsJson)) {
            _tmpOriginalSettingsJson = null;
          } else {
            _tmpOriginalSettingsJson = _stmt.getText(_columnIndexOfOriginalSettingsJson);
          }
          _result.setOriginalSettingsJson(_tmpOriginalSettingsJson);
          final int _tmpProgressOffset;
          _tmpProgressOffset = (int) (_stmt.getLong(_columnIndexOfProgressOffset));
          _result.setProgressOffset(_tmpProgressOffset);
          final int _tmpGlobalTotalPage;
          _tmpGlobalTotalPage = (int) (_stmt.getLong(_columnIndexOfGlobalTotalPage));
          _result.setGlobalTotalPage(_tmpGlobalTotalPage);
          final int _tmpPrintProgress;
          _tmpPrintProgress = (int) (_stmt.getLong(_columnIndexOfPrintProgress));
          _result.setPrintProgress(_tmpPrintProgress);
          final String _tmpState;
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState);
          }
          _result.setState(_tmpState);
          final Integer _tmpJobId;
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null;
          } else {
            _tmpJobId = (int) (_stmt.getLong(_columnIndexOfJobId));
          }
          _result.setJobId(_tmpJobId);
          _result.setCreateTime(_stmt.getLong(_columnIndexOfCreateTime));
          _result.setUpdateTime(_stmt.getLong(_columnIndexOfUpdateTime));
        } else {
          // With no unfinished job stored, the method returns null rather than throwing.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Same choice as getLastInterruptedJob, newest unfinished job first, but it can skip one id, so
   * a caller can ask for the next resumable job besides the one it already holds.
   */
  @Override
  public JobEntity getLastInterruptedJobExcluding(final String excludedId) {
    // The clause (? IS NULL OR id != ?) turns the exclusion off when the argument is null: with
    // excludedId null every unfinished row qualifies, and with excludedId "j1" only rows whose id
    // differs from "j1" qualify.
    final String _sql = "SELECT * FROM print_jobs WHERE state != 'COMPLETED' AND state != 'CANCELLED' AND (? IS NULL OR id != ?) ORDER BY create_time DESC LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The same value fills both placeholders; the first feeds the IS NULL test and the second
        // the id comparison, and both must be bound or the statement would compare against an
        // unbound parameter.
        if (excludedId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, excludedId);
        }
        // Index 2 is set explicitly because the second placeholder repeats the first value rather
        // than taking a new argument.
        _argIndex = 2;
        if (excludedId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, excludedId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDocument = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "document");
        final int _columnIndexOfDocumentPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "document_password");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
        final int _columnIndexOfDriverCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_code");
        final int _columnIndexOfDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_name");
        final int _columnIndexOfDeviceSnapshotJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_snapshot_json");
        final int _columnIndexOfSettingsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settings_json");
        final int _columnIndexOfOriginalSettingsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "original_settings_json");
        final int _columnIndexOfProgressOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress_offset");
        final int _columnIndexOfGlobalTotalPage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "global_total_page");
        final int _columnIndexOfPrintProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "print_progress");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfJobId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "job_id");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final JobEntity _result;
        // As in getLastInterruptedJob, one step reads the newest qualifying row, and an empty
        // result yields null.
        if (_stmt.step()) {
          _result = new JobEntity();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpDocument;
          if (_stmt.isNull(_columnIndexOfDocument)) {
            _tmpDocument = null;
          } else {
            _tmpDocument = _stmt.getText(_columnIndexOfDocument);
          }
          _result.setDocument(_tmpDocument);
          final String _tmpDocumentPassword;
          if (_stmt.isNull(_columnIndexOfDocumentPassword)) {
            _tmpDocumentPassword = null;
          } else {
            _tmpDocumentPassword = _stmt.getText(_columnIndexOfDocumentPassword);
          }
          _result.setDocumentPassword(_tmpDocumentPassword);
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          _result.setFileName(_tmpFileName);
          final String _tmpDriverCode;
          if (_stmt.isNull(_columnIndexOfDriverCode)) {
            _tmpDriverCode = null;
          } else {
            _tmpDriverCode = _stmt.getText(_columnIndexOfDriverCode);
          }
          _result.setDriverCode(_tmpDriverCode);
          final String _tmpDeviceName;
          if (_stmt.isNull(_columnIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName);
          }
          _result.setDeviceName(_tmpDeviceName);
          final String _tmpDeviceSnapshotJson;
          if (_stmt.isNull(_columnIndexOfDeviceSnapshotJson)) {
            _tmpDeviceSnapshotJson = null;
          } else {
            _tmpDeviceSnapshotJson = _stmt.getText(_columnIndexOfDeviceSnapshotJson);
          }
          _result.setDeviceSnapshotJson(_tmpDeviceSnapshotJson);
          final String _tmpSettingsJson;
          if (_stmt.isNull(_columnIndexOfSettingsJson)) {
            _tmpSettingsJson = null;
          } else {
            _tmpSettingsJson = _stmt.getText(_columnIndexOfSettingsJson);
          }
          _result.setSettingsJson(_tmpSettingsJson);
          final String _tmpOriginalSettingsJson;
          if (_stmt.isNull(_columnIndexOfOriginalSettingsJson)) {
            _tmpOriginalSettingsJson = null;
          } else {
            _tmpOriginalSettingsJson = _stmt.getText(_columnIndexOfOriginalSettingsJson);
          }
          _result.setOriginalSettingsJson(_tmpOriginalSettingsJson);
          final int _tmpProgressOffset;
          _tmpProgressOffset = (int) (_stmt.getLong(_columnIndexOfProgressOffset));
          _result.setProgressOffset(_tmpProgressOffset);
          final int _tmpGlobalTotalPage;
          _tmpGlobalTotalPage = (int) (_stmt.getLong(_columnIndexOfGlobalTotalPage));
          _result.setGlobalTotalPage(_tmpGlobalTotalPage);
          final int _tmpPrintProgress;
          _tmpPrintProgress = (int) (_stmt.getLong(_columnIndexOfPrintProgress));
          _result.setPrintProgress(_tmpPrintProgress);
          final String _tmpState;
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState);
          }
          _result.setState(_tmpState);
          final Integer _tmpJobId;
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null;
          } else {
            _tmpJobId = (int) (_stmt.getLong(_columnIndexOfJobId));
          }
          _result.setJobId(_tmpJobId);
          _result.setCreateTime(_stmt.getLong(_columnIndexOfCreateTime));
          _result.setUpdateTime(_stmt.getLong(_columnIndexOfUpdateTime));
        } else {
          // Null here means no unfinished job exists other than the excluded one.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns every job that is neither COMPLETED nor CANCELLED and whose id differs from the
   * argument, as a list that is empty when none qualify.
   */
  @Override
  public List<JobEntity> getOtherUnfinishedJobs(final String excludedId) {
    // No ORDER BY is given, so callers must not rely on the order of the returned jobs; rows with
    // a NULL state or NULL id are never included because the comparisons with NULL are not true.
    final String _sql = "SELECT * FROM print_jobs WHERE state != 'COMPLETED' AND state != 'CANCELLED' AND id != ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Unlike getLastInterruptedJobExcluding there is no IS NULL guard: a null excludedId binds
        // NULL, id != NULL is never true, and the list then comes back empty.
        if (excludedId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, excludedId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDocument = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "document");
        final int _columnIndexOfDocumentPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "document_password");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
        final int _columnIndexOfDriverCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_code");
        final int _columnIndexOfDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_name");
        final int _columnIndexOfDeviceSnapshotJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_snapshot_json");
        final int _columnIndexOfSettingsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settings_json");
        final int _columnIndexOfOriginalSettingsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "original_settings_json");
        final int _columnIndexOfProgressOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress_offset");
        final int _columnIndexOfGlobalTotalPage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "global_total_page");
        final int _columnIndexOfPrintProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "print_progress");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfJobId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "job_id");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final List<JobEntity> _result = new ArrayList<JobEntity>();
        // All qualifying rows are read, so the list can hold several unfinished jobs at once, each
        // as a separate entity.
        while (_stmt.step()) {
          final JobEntity _item = new JobEntity();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpDocument;
          if (_stmt.isNull(_columnIndexOfDocument)) {
            _tmpDocument = null;
          } else {
            _tmpDocument = _stmt.getText(_columnIndexOfDocument);
          }
          _item.setDocument(_tmpDocument);
          final String _tmpDocumentPassword;
          if (_stmt.isNull(_columnIndexOfDocumentPassword)) {
            _tmpDocumentPassword = null;
          } else {
            _tmpDocumentPassword = _stmt.getText(_columnIndexOfDocumentPassword);
          }
          _item.setDocumentPassword(_tmpDocumentPassword);
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          _item.setFileName(_tmpFileName);
          final String _tmpDriverCode;
          if (_stmt.isNull(_columnIndexOfDriverCode)) {
            _tmpDriverCode = null;
          } else {
            _tmpDriverCode = _stmt.getText(_columnIndexOfDriverCode);
          }
          _item.setDriverCode(_tmpDriverCode);
          final String _tmpDeviceName;
          if (_stmt.isNull(_columnIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName);
          }
          _item.setDeviceName(_tmpDeviceName);
          final String _tmpDeviceSnapshotJson;
          if (_stmt.isNull(_columnIndexOfDeviceSnapshotJson)) {
            _tmpDeviceSnapshotJson = null;
          } else {
            _tmpDeviceSnapshotJson = _stmt.getText(_columnIndexOfDeviceSnapshotJson);
          }
          _item.setDeviceSnapshotJson(_tmpDeviceSnapshotJson);
          final String _tmpSettingsJson;
          if (_stmt.isNull(_columnIndexOfSettingsJson)) {
            _tmpSettingsJson = null;
          } else {
            _tmpSettingsJson = _stmt.getText(_columnIndexOfSettingsJson);
          }
          _item.setSettingsJson(_tmpSettingsJson);
          final String _tmpOriginalSettingsJson;
          if (_stmt.isNull(_columnIndexOfOriginalSettingsJson)) {
            _tmpOriginalSettingsJson = null;
          } else {
            _tmpOriginalSettingsJson = _stmt.getText(_columnIndexOfOriginalSettingsJson);
          }
          _item.setOriginalSettingsJson(_tmpOriginalSettingsJson);
          final int _tmpProgressOffset;
          _tmpProgressOffset = (int) (_stmt.getLong(_columnIndexOfProgressOffset));
          _item.setProgressOffset(_tmpProgressOffset);
          final int _tmpGlobalTotalPage;
          _tmpGlobalTotalPage = (int) (_stmt.getLong(_columnIndexOfGlobalTotalPage));
          _item.setGlobalTotalPage(_tmpGlobalTotalPage);
          final int _tmpPrintProgress;
          _tmpPrintProgress = (int) (_stmt.getLong(_columnIndexOfPrintProgress));
          _item.setPrintProgress(_tmpPrintProgress);
          final String _tmpState;
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState);
          }
          _item.setState(_tmpState);
          final Integer _tmpJobId;
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null;
          } else {
            _tmpJobId = (int) (_stmt.getLong(_columnIndexOfJobId));
          }
          _item.setJobId(_tmpJobId);
          _item.setCreateTime(_stmt.getLong(_columnIndexOfCreateTime));
          _item.setUpdateTime(_stmt.getLong(_columnIndexOfUpdateTime));
          _result.add(_item);
        }
        // The list is returned even when empty, never null.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns finished jobs created strictly before the given time; only rows whose state is
   * COMPLETED, CANCELLED or FAILED qualify, so unfinished jobs are never picked up however old
   * they are.
   */
  @Override
  public List<JobEntity> getExpiredJobs(final long createTimeBefore) {
    // The comparison is strict: with createTimeBefore = 1000, a job created at 999 is returned and
    // one created at 1000 is not; the value must use the same unit as the stored create_time.
    final String _sql = "SELECT * FROM print_jobs WHERE create_time < ? AND state IN ('COMPLETED', 'CANCELLED', 'FAILED')";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The cutoff binds as a long, so the full timestamp range is compared without narrowing.
        _stmt.bindLong(_argIndex, createTimeBefore);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDocument = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "document");
        final int _columnIndexOfDocumentPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "document_password");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
        final int _columnIndexOfDriverCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_code");
        final int _columnIndexOfDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_name");
        final int _columnIndexOfDeviceSnapshotJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_snapshot_json");
        final int _columnIndexOfSettingsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settings_json");
        final int _columnIndexOfOriginalSettingsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "original_settings_json");
        final int _columnIndexOfProgressOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress_offset");
        final int _columnIndexOfGlobalTotalPage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "global_total_page");
        final int _columnIndexOfPrintProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "print_progress");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfJobId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "job_id");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final List<JobEntity> _result = new ArrayList<JobEntity>();
        // Every matching row becomes its own entity; the order of the list is not defined since
        // the query has no ORDER BY.
        while (_stmt.step()) {
          final JobEntity _item = new JobEntity();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpDocument;
          if (_stmt.isNull(_columnIndexOfDocument)) {
            _tmpDocument = null;
          } else {
            _tmpDocument = _stmt.getText(_columnIndexOfDocument);
          }
          _item.setDocument(_tmpDocument);
          final String _tmpDocumentPassword;
          if (_stmt.isNull(_columnIndexOfDocumentPassword)) {
            _tmpDocumentPassword = null;
          } else {
            _tmpDocumentPassword = _stmt.getText(_columnIndexOfDocumentPassword);
          }
          _item.setDocumentPassword(_tmpDocumentPassword);
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          _item.setFileName(_tmpFileName);
          final String _tmpDriverCode;
          if (_stmt.isNull(_columnIndexOfDriverCode)) {
            _tmpDriverCode = null;
          } else {
            _tmpDriverCode = _stmt.getText(_columnIndexOfDriverCode);
          }
          _item.setDriverCode(_tmpDriverCode);
          final String _tmpDeviceName;
          if (_stmt.isNull(_columnIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName);
          }
          _item.setDeviceName(_tmpDeviceName);
          final String _tmpDeviceSnapshotJson;
          if (_stmt.isNull(_columnIndexOfDeviceSnapshotJson)) {
            _tmpDeviceSnapshotJson = null;
          } else {
            _tmpDeviceSnapshotJson = _stmt.getText(_columnIndexOfDeviceSnapshotJson);
          }
          _item.setDeviceSnapshotJson(_tmpDeviceSnapshotJson);
          final String _tmpSettingsJson;
          if (_stmt.isNull(_columnIndexOfSettingsJson)) {
            _tmpSettingsJson = null;
          } else {
            _tmpSettingsJson = _stmt.getText(_columnIndexOfSettingsJson);
          }
          _item.setSettingsJson(_tmpSettingsJson);
          final String _tmpOriginalSettingsJson;
          if (_stmt.isNull(_columnIndexOfOriginalSettingsJson)) {
            _tmpOriginalSettingsJson = null;
          } else {
            _tmpOriginalSettingsJson = _stmt.getText(_columnIndexOfOriginalSettingsJson);
          }
          _item.setOriginalSettingsJson(_tmpOriginalSettingsJson);
          final int _tmpProgressOffset;
          _tmpProgressOffset = (int) (_stmt.getLong(_columnIndexOfProgressOffset));
          _item.setProgressOffset(_tmpProgressOffset);
          final int _tmpGlobalTotalPage;
          _tmpGlobalTotalPage = (int) (_stmt.getLong(_columnIndexOfGlobalTotalPage));
          _item.setGlobalTotalPage(_tmpGlobalTotalPage);
          final int _tmpPrintProgress;
          _tmpPrintProgress = (int) (_stmt.getLong(_columnIndexOfPrintProgress));
          _item.setPrintProgress(_tmpPrintProgress);
          final String _tmpState;
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState);
          }
          _item.setState(_tmpState);
          final Integer _tmpJobId;
          if (_stmt.isNull(_columnIndexOfJobId)) {
            _tmpJobId = null;
          } else {
            _tmpJobId = (int) (_stmt.getLong(_columnIndexOfJobId));
          }
          _item.setJobId(_tmpJobId);
          _item.setCreateTime(_stmt.getLong(_columnIndexOfCreateTime));
          _item.setUpdateTime(_stmt.getLong(_columnIndexOfUpdateTime));
          _result.add(_item);
        }
        // An empty list means nothing is old enough or finished yet.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Lists the document column of every job that has one, for all states, as plain strings without
   * building entities.
   */
  @Override
  public List<String> getAllDocumentPaths() {
    // Rows whose document is NULL or the empty string are filtered out by SQL; there is no
    // DISTINCT, so a path stored on several jobs appears once per job.
    final String _sql = "SELECT document FROM print_jobs WHERE document IS NOT NULL AND document != ''";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          // Index 0 is used directly because the query selects only the document column, so no
          // name lookup is needed.
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          // Each path is added in the order SQLite returns rows, which is not specified since the
          // query has no ORDER BY.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Reports which type converter classes this DAO depends on; the list is empty because every
   * column maps directly to text or an integer without conversion.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
