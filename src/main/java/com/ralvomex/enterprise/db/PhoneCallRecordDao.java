/*
 * Room DAO for tbl_phone_call_record rows mapped from PhoneCallRecord. It offers single-row
 * insert, update and delete, plus two reads filtered by status, one of them also by phone number
 * and order number. Both reads return matches with the newest request_time first.
 */
package com.ralvomex.enterprise.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.ralvomex.enterprise.record.model.PhoneCallRecord;

import java.util.List;

/**
 * Describe: A Data Access Objects - DAO 类型
 */

@Dao
public interface PhoneCallRecordDao {

    /**
     * Returns the row id SQLite assigns to the new record.
     */
    @Insert
    long insertRecord(PhoneCallRecord record);

    /**
     * Matches by primary key and returns how many rows changed, 0 when the id is not stored.
     */
    @Update
    int updateRecord(PhoneCallRecord record);

    /**
     * Returns the number of rows deleted, 0 when no row has this record's id.
     */
    @Delete
    int deleteRecord(PhoneCallRecord record);

    /**
     * 根据电话号码、订单号及状态查询通话记录--按照请求时间降序排列
     */
    @Query("select * from tbl_phone_call_record where phone_number =:phoneNumber and order_no=:orderNo and status=:status  ORDER BY request_time DESC")
    List<PhoneCallRecord> queryRecordByPhoneAndOrder(String phoneNumber, String orderNo, int
            status);

    /**
     * 通过状态查询通话记录--按照请求时间降序排列
     */
    @Query("select * from tbl_phone_call_record where status=:status  ORDER BY request_time DESC")
    List<PhoneCallRecord> queryRecordByStatus(int status);
}
