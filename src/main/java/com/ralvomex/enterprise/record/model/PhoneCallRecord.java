package com.ralvomex.enterprise.record.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One placed call and its recording, stored by Room in tbl_phone_call_record (see
 * db/PhoneCallRecordDao).
 */
@Entity(tableName = "tbl_phone_call_record")
public class PhoneCallRecord {
    /**
     * Row id, assigned by SQLite on insert (autoincrement).
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long id;

    /**
     * The number that was called.
     */
    @ColumnInfo(name = "phone_number")
    private String phoneNumber;

    /**
     * The order the call was placed for.
     */
    @ColumnInfo(name = "order_no")
    private String orderNo;

    /**
     * When the call was requested in the app, epoch ms.
     */
    @ColumnInfo(name = "request_time")
    private long requestTime;

    /**
     * Call start from the call log, epoch ms.
     */
    @ColumnInfo(name = "call_out_time")
    private long callOutTime;

    /**
     * Call end, epoch ms.
     */
    @ColumnInfo(name = "call_end_time")
    private long callEndTime;

    /**
     * Call length in seconds.
     */
    @ColumnInfo(name = "duration")
    private int duration;

    /**
     * A recording made by the app itself, if any.
     */
    @ColumnInfo(name = "app_record_path")
    private String appRecordPath;

    /**
     * The recording file found on the device.
     */
    @ColumnInfo(name = "record_path")
    private String recordPath;

    /**
     * Where the recording was uploaded.
     */
    @ColumnInfo(name = "record_url")
    private String recordUrl;

    /**
     * Processing state of this record.
     */
    @ColumnInfo(name = "status")
    private int status;

    /**
     * Row creation time, epoch ms.
     */
    @ColumnInfo(name = "create_time")
    private long createTime;

    /**
     * Last change of the row, epoch ms.
     */
    @ColumnInfo(name = "update_time")
    private long updateTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public long getCallOutTime() {
        return callOutTime;
    }

    public void setCallOutTime(long callOutTime) {
        this.callOutTime = callOutTime;
    }

    public long getCallEndTime() {
        return callEndTime;
    }

    public void setCallEndTime(long callEndTime) {
        this.callEndTime = callEndTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getAppRecordPath() {
        return appRecordPath;
    }

    public void setAppRecordPath(String appRecordPath) {
        this.appRecordPath = appRecordPath;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
