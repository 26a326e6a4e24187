/*
 * Wraps one page of records: page number, page size, total count and the list itself. Each record
 * is made only of text fields, including its ids and timestamp, and is filled only through
 * setters.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

public class ConstructionStateBean {

    private int PageNo;
    private int PageSize;
    /**
     * Stored separately from Record. Nothing here keeps it equal to the size of that list.
     */
    private int RecordCount;
    private List<RecordBean> Record;

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int PageNo) {
        this.PageNo = PageNo;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public List<RecordBean> getRecord() {
        return Record;
    }

    public void setRecord(List<RecordBean> Record) {
        this.Record = Record;
    }

    /**
     * All six fields are Strings, so ID, CreateUserID and FXOrderID compare as text, and each one
     * is null until set.
     */
    public static class RecordBean {

        private String Memo;
        private String ImgUrls;
        private String CreateTime;
        private String ID;
        private String CreateUserID;
        private String FXOrderID;

        public String getMemo() {
            return Memo;
        }

        public void setMemo(String Memo) {
            this.Memo = Memo;
        }

        public String getImgUrls() {
            return ImgUrls;
        }

        public void setImgUrls(String ImgUrls) {
            this.ImgUrls = ImgUrls;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCreateUserID() {
            return CreateUserID;
        }

        public void setCreateUserID(String CreateUserID) {
            this.CreateUserID = CreateUserID;
        }

        public String getFXOrderID() {
            return FXOrderID;
        }

        public void setFXOrderID(String FXOrderID) {
            this.FXOrderID = FXOrderID;
        }
    }
}
