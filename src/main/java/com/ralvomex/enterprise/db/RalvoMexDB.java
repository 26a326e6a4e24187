/*
 * Defines the app's Room database: version 1, PhoneCallRecord as its one entity, stored in the
 * file ralvomex.db. Callers obtain the shared instance through getInstance and reach call records
 * through getRecordDao.
 */
package com.ralvomex.enterprise.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvomex.enterprise.record.model.PhoneCallRecord;

/**
 * Describe: RoomDB
 */
@Database(entities = {PhoneCallRecord.class}, version = 1)
public abstract class RalvoMexDB extends RoomDatabase {

    private static final String TAG = "RalvoMexDB";
    private static final String DB_NAME = "ralvomex.db";
    // Volatile together with the synchronized getInstance, so the first caller builds the database
    // and every later caller receives that same object.
    private static volatile RalvoMexDB instance;

    public synchronized static RalvoMexDB getInstance(Context context) {
        if (instance == null) {
            instance = create(context);
        }
        return instance;
    }

    private static RalvoMexDB create(final Context context) {
        return Room.databaseBuilder(context, RalvoMexDB.class, DB_NAME).addCallback(new Callback() {
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                super.onCreate(db);
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                super.onOpen(db);
            }
        }).build();
    }


    // Room supplies the body; RalvoMexDB_Impl returns one cached DAO from it.
    public abstract PhoneCallRecordDao getRecordDao();
}
