/*
 * Maps PhoneCallRecord objects to rows of tbl_phone_call_record through a Room database. It can
 * save, delete and update one record, and list records by status or by phone number, order number
 * and status. The constructor builds three statement adapters on the shared database, and each
 * write method runs its adapter inside a transaction. The two queries bind their arguments to a
 * pooled statement and copy every cursor row into a new PhoneCallRecord by column name. They then
 * close the cursor and release the statement whether or not the mapping fails.
 */
package com.ralvomex.enterprise.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ralvomex.enterprise.record.model.PhoneCallRecord;

import java.util.ArrayList;
import java.util.List;

public class PhoneCallRecordDao_Impl implements PhoneCallRecordDao {
  /**
   * The database that every adapter and query runs on; the write methods open and end their
   * transactions here, so the adapters' statements take part in them.
   */
  private final RoomDatabase db;

  /**
   * Prepares and binds the INSERT statement for one record; used only by insertRecord.
   */
  private final EntityInsertionAdapter insertionAdapterOfPhoneCallRecord;

  /**
   * Deletes by id; used only by deleteRecord.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapterOfPhoneCallRecord;

  /**
   * Rewrites every column of the row whose id matches; used only by updateRecord.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapterOfPhoneCallRecord;

  public PhoneCallRecordDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfPhoneCallRecord = new EntityInsertionAdapter<PhoneCallRecord>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a record with id 0 is stored with a NULL id
        // for the database to fill if that column is its integer key, while any non-zero id is
        // inserted as given; OR ABORT makes a constraint clash such as a duplicate key fail the
        // statement.
        return "INSERT OR ABORT INTO `tbl_phone_call_record`(`id`,`phone_number`,`order_no`,`request_time`,`call_out_time`,`call_end_time`,`duration`,`app_record_path`,`record_path`,`record_url`,`status`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneCallRecord value) {
        // Parameter positions follow the column list above, 1 for id through 13 for update_time,
        // and reordering either side puts values in the wrong columns; bindString does not take
        // null, so each String field is checked and bound with bindNull when absent.
        stmt.bindLong(1, value.getId());
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoneNumber());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderNo());
        }
        // Numeric fields are primitives on the model, so they are bound directly with no null
        // case.
        stmt.bindLong(4, value.getRequestTime());
        stmt.bindLong(5, value.getCallOutTime());
        stmt.bindLong(6, value.getCallEndTime());
        stmt.bindLong(7, value.getDuration());
        if (value.getAppRecordPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppRecordPath());
        }
        if (value.getRecordPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRecordPath());
        }
        if (value.getRecordUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRecordUrl());
        }
        stmt.bindLong(11, value.getStatus());
        stmt.bindLong(12, value.getCreateTime());
        stmt.bindLong(13, value.getUpdateTime());
      }
    };
    this.deletionAdapterOfPhoneCallRecord = new EntityDeletionOrUpdateAdapter<PhoneCallRecord>(db) {
      @Override
      public String createQuery() {
        // Only the id picks the row and all other fields of the passed record are ignored, so an
        // id that matches no row deletes nothing.
        return "DELETE FROM `tbl_phone_call_record` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneCallRecord value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapterOfPhoneCallRecord = new EntityDeletionOrUpdateAdapter<PhoneCallRecord>(db) {
      @Override
      public String createQuery() {
        // Positions 1 to 13 set every column, id included, and position 14 in the WHERE clause
        // selects the row; both id slots get the same value, so the id is written back unchanged.
        return "UPDATE OR ABORT `tbl_phone_call_record` SET `id` = ?,`phone_number` = ?,`order_no` = ?,`request_time` = ?,`call_out_time` = ?,`call_end_time` = ?,`duration` = ?,`app_record_path` = ?,`record_path` = ?,`record_url` = ?,`status` = ?,`create_time` = ?,`update_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneCallRecord value) {
        stmt.bindLong(1, value.getId());
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoneNumber());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderNo());
        }
        stmt.bindLong(4, value.getRequestTime());
        stmt.bindLong(5, value.getCallOutTime());
        stmt.bindLong(6, value.getCallEndTime());
        stmt.bindLong(7, value.getDuration());
        if (value.getAppRecordPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppRecordPath());
        }
        if (value.getRecordPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRecordPath());
        }
        if (value.getRecordUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRecordUrl());
        }
        stmt.bindLong(11, value.getStatus());
        stmt.bindLong(12, value.getCreateTime());
        stmt.bindLong(13, value.getUpdateTime());
        // Fills the WHERE id = ? slot: for a record with id 42 only row 42 changes, and if no row
        // has id 42 nothing is written.
        stmt.bindLong(14, value.getId());
      }
    };
  }

  @Override
  public long insertRecord(PhoneCallRecord record) {
    // setTransactionSuccessful is reached only if the insert returns, so an exception skips it and
    // endTransaction in finally rolls back instead of committing.
    db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row.
      long _result = insertionAdapterOfPhoneCallRecord.insertAndReturnId(record);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int deleteRecord(PhoneCallRecord record) {
    db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the count of rows the statement removed, which is 0 when no row had the
      // record's id.
      _total += deletionAdapterOfPhoneCallRecord.handle(record);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int updateRecord(PhoneCallRecord record) {
    db.beginTransaction();
    try {
      int _total = 0;
      // Same transaction pattern as insertRecord; a count of 0 tells the caller no row had the
      // record's id.
      _total += updateAdapterOfPhoneCallRecord.handle(record);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<PhoneCallRecord> queryRecordByPhoneAndOrder(String phoneNumber, String orderNo,
      int status) {
    // Plain = comparisons mean a null phoneNumber or orderNo binds NULL, and NULL = NULL is not
    // true in SQL, so such a call returns an empty list; matches come back newest request_time
    // first.
    final String _sql = "select * from tbl_phone_call_record where phone_number =? and order_no=? and status=?  ORDER BY request_time DESC";
    // Takes a statement with 3 argument slots from Room's shared pool; it must be released, which
    // the finally block does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, status);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up by name once, before the row loop, so the column order of
      // SELECT * does not matter; a missing column throws IllegalArgumentException here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
      final int _cursorIndexOfOrderNo = _cursor.getColumnIndexOrThrow("order_no");
      final int _cursorIndexOfRequestTime = _cursor.getColumnIndexOrThrow("request_time");
      final int _cursorIndexOfCallOutTime = _cursor.getColumnIndexOrThrow("call_out_time");
      final int _cursorIndexOfCallEndTime = _cursor.getColumnIndexOrThrow("call_end_time");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfAppRecordPath = _cursor.getColumnIndexOrThrow("app_record_path");
      final int _cursorIndexOfRecordPath = _cursor.getColumnIndexOrThrow("record_path");
      final int _cursorIndexOfRecordUrl = _cursor.getColumnIndexOrThrow("record_url");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      // Presized to the row count; with no matching rows the loop never runs and an empty list,
      // not null, is returned.
      final List<PhoneCallRecord> _result = new ArrayList<PhoneCallRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhoneCallRecord _item;
        // Each row gets a fresh record filled through setters one column at a time, and String
        // columns come back as null where the stored value is NULL.
        _item = new PhoneCallRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        _item.setOrderNo(_tmpOrderNo);
        final long _tmpRequestTime;
        _tmpRequestTime = _cursor.getLong(_cursorIndexOfRequestTime);
        _item.setRequestTime(_tmpRequestTime);
        final long _tmpCallOutTime;
        _tmpCallOutTime = _cursor.getLong(_cursorIndexOfCallOutTime);
        _item.setCallOutTime(_tmpCallOutTime);
        final long _tmpCallEndTime;
        _tmpCallEndTime = _cursor.getLong(_cursorIndexOfCallEndTime);
        _item.setCallEndTime(_tmpCallEndTime);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpAppRecordPath;
        _tmpAppRecordPath = _cursor.getString(_cursorIndexOfAppRecordPath);
        _item.setAppRecordPath(_tmpAppRecordPath);
        final String _tmpRecordPath;
        _tmpRecordPath = _cursor.getString(_cursorIndexOfRecordPath);
        _item.setRecordPath(_tmpRecordPath);
        final String _tmpRecordUrl;
        _tmpRecordUrl = _cursor.getString(_cursorIndexOfRecordUrl);
        _item.setRecordUrl(_tmpRecordUrl);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on a mapping exception alike: the cursor is closed first, then the
      // statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PhoneCallRecord> queryRecordByStatus(int status) {
    // Same mapping as queryRecordByPhoneAndOrder but filtered only by status, giving all records
    // with that status, newest request_time first.
    final String _sql = "select * from tbl_phone_call_record where status=?  ORDER BY request_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
      final int _cursorIndexOfOrderNo = _cursor.getColumnIndexOrThrow("order_no");
      final int _cursorIndexOfRequestTime = _cursor.getColumnIndexOrThrow("request_time");
      final int _cursorIndexOfCallOutTime = _cursor.getColumnIndexOrThrow("call_out_time");
      final int _cursorIndexOfCallEndTime = _cursor.getColumnIndexOrThrow("call_end_time");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfAppRecordPath = _cursor.getColumnIndexOrThrow("app_record_path");
      final int _cursorIndexOfRecordPath = _cursor.getColumnIndexOrThrow("record_path");
      final int _cursorIndexOfRecordUrl = _cursor.getColumnIndexOrThrow("record_url");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final List<PhoneCallRecord> _result = new ArrayList<PhoneCallRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhoneCallRecord _item;
        _item = new PhoneCallRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        _item.setOrderNo(_tmpOrderNo);
        final long _tmpRequestTime;
        _tmpRequestTime = _cursor.getLong(_cursorIndexOfRequestTime);
        _item.setRequestTime(_tmpRequestTime);
        final long _tmpCallOutTime;
        _tmpCallOutTime = _cursor.getLong(_cursorIndexOfCallOutTime);
        _item.setCallOutTime(_tmpCallOutTime);
        final long _tmpCallEndTime;
        _tmpCallEndTime = _cursor.getLong(_cursorIndexOfCallEndTime);
        _item.setCallEndTime(_tmpCallEndTime);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpAppRecordPath;
        _tmpAppRecordPath = _cursor.getString(_cursorIndexOfAppRecordPath);
        _item.setAppRecordPath(_tmpAppRecordPath);
        final String _tmpRecordPath;
        _tmpRecordPath = _cursor.getString(_cursorIndexOfRecordPath);
        _item.setRecordPath(_tmpRecordPath);
        final String _tmpRecordUrl;
        _tmpRecordUrl = _cursor.getString(_cursorIndexOfRecordUrl);
        _item.setRecordUrl(_tmpRecordUrl);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled statement, as in the other query.
      _cursor.close();
      _statement.release();
    }
  }
}
