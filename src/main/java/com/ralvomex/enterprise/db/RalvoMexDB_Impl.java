/*
 * Concrete Room database behind RalvoMexDB. createOpenHelper builds an open helper whose delegate
 * creates, drops, validates and opens the tbl_phone_call_record schema, and getRecordDao hands out
 * one lazily built DAO. Room runs createAllTables and onCreate on a fresh file, validateMigration
 * after a version upgrade, and onOpen on every open. The identity hash appears twice and both
 * copies must be identical. The columns in createAllTables must agree with validateMigration and
 * with PhoneCallRecord.
 */
package com.ralvomex.enterprise.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete RalvoMexDB; its schema must match the PhoneCallRecord entity at version 1.
 */
public class RalvoMexDB_Impl extends RalvoMexDB {
  /**
   * Volatile so the unlocked null check in getRecordDao only sees a fully constructed DAO.
   */
  private volatile PhoneCallRecordDao _phoneCallRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) must equal the version in RalvoMexDB's @Database. RoomOpenHelper checks the
    // trailing hash against the one stored in room_master_table when opening and throws on a
    // mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // TEXT columns allow null and every INTEGER column is NOT NULL, matching the notNull flags
        // in validateMigration. IF NOT EXISTS lets a repeated call pass without error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_phone_call_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phone_number` TEXT, `order_no` TEXT, `request_time` INTEGER NOT NULL, `call_out_time` INTEGER NOT NULL, `call_end_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `app_record_path` TEXT, `record_path` TEXT, `record_url` TEXT, `status` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for the hash instead of adding another when the
        // tables are created again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9c57cd2bb8af8b3255567d6cb1c0278a\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; room_master_table stays and its row is overwritten by
        // the next createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `tbl_phone_call_record`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds callbacks added through the builder, such as the one in
        // RalvoMexDB.create; it is null when none were added.
        if (mCallbacks != null) {
          // The size is read once before iterating the builder's callbacks.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and before builder
        // callbacks run, so both work on the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected schema of 13 columns, each given as name, SQL type, notNull flag and primary
        // key position; only id has position 1, all others 0.
        final HashMap<String, TableInfo.Column> _columnsTblPhoneCallRecord = new HashMap<String, TableInfo.Column>(13);
        _columnsTblPhoneCallRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTblPhoneCallRecord.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0));
        _columnsTblPhoneCallRecord.put("order_no", new TableInfo.Column("order_no", "TEXT", false, 0));
        _columnsTblPhoneCallRecord.put("request_time", new TableInfo.Column("request_time", "INTEGER", true, 0));
        _columnsTblPhoneCallRecord.put("call_out_time", new TableInfo.Column("call_out_time", "INTEGER", true, 0));
        _columnsTblPhoneCallRecord.put("call_end_time", new TableInfo.Column("call_end_time", "INTEGER", true, 0));
        _columnsTblPhoneCallRecord.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsTblPhoneCallRecord.put("app_record_path", new TableInfo.Column("app_record_path", "TEXT", false, 0));
        _columnsTblPhoneCallRecord.put("record_path", new TableInfo.Column("record_path", "TEXT", false, 0));
        _columnsTblPhoneCallRecord.put("record_url", new TableInfo.Column("record_url", "TEXT", false, 0));
        _columnsTblPhoneCallRecord.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsTblPhoneCallRecord.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
        _columnsTblPhoneCallRecord.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        // No foreign keys or indices are expected, so an index added to the entity needs a
        // matching entry here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblPhoneCallRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblPhoneCallRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblPhoneCallRecord = new TableInfo("tbl_phone_call_record", _columnsTblPhoneCallRecord, _foreignKeysTblPhoneCallRecord, _indicesTblPhoneCallRecord);
        // Reads the table as it actually exists on disk after migrations ran.
        final TableInfo _existingTblPhoneCallRecord = TableInfo.read(_db, "tbl_phone_call_record");
        // TableInfo equality compares name, columns, foreign keys and indices. For example,
        // request_time left nullable by a migration would throw here.
        if (! _infoTblPhoneCallRecord.equals(_existingTblPhoneCallRecord)) {
          throw new IllegalStateException("Migration didn't properly handle tbl_phone_call_record(com.ralvomex.enterprise.record.model.PhoneCallRecord).\n"
                  + " Expected:\n" + _infoTblPhoneCallRecord + "\n"
                  + " Found:\n" + _existingTblPhoneCallRecord);
        }
      }
    }, "9c57cd2bb8af8b3255567d6cb1c0278a");
    // The helper's database name comes from the builder configuration, here ralvomex.db.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory held in the configuration builds the actual helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers registered for tbl_phone_call_record are notified when writes touch that table.
    return new InvalidationTracker(this, "tbl_phone_call_record");
  }

  @Override
  public PhoneCallRecordDao getRecordDao() {
    // Fast path without locking once the DAO exists.
    if (_phoneCallRecordDao != null) {
      return _phoneCallRecordDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock so two threads that both passed the first check build only one
        // PhoneCallRecordDao_Impl.
        if(_phoneCallRecordDao == null) {
          _phoneCallRecordDao = new PhoneCallRecordDao_Impl(this);
        }
        return _phoneCallRecordDao;
      }
    }
  }
}
