/*
 * Holds one page of order records for display. The outer bean carries PageNo, PageSize and
 * RecordCount beside a list of RecordBean. Each record keeps its IDs, state, creation time and
 * user details as strings. No member does more than store and return a value. Unlike the
 * RecordBean classes in neighbouring beans, this one is not Parcelable, so it cannot be put into a
 * Bundle or Intent as it stands.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

public class DistributeOrderListBean {

    /**
     * These int fields default to 0 until set. Nothing checks that RecordCount matches the size of
     * Record.
     */
    private int PageNo;
    private int PageSize;
    private int RecordCount;
    /**
     * Null until setRecord is called. getRecord returns this same list rather than a copy.
     */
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
     * A plain holder, with no Parcelable support and no superclass. It has the implicit
     * no-argument constructor.
     */
    public static class RecordBean {

        private String CreateTime;
        private String UserMObj_HeadImgUrl;
        /**
         * State is a String here, whereas EmployeeManagementBean.RecordBean stores State as an
         * int. The values are kept as text, without conversion.
         */
        private String State;
        private String SupplierID;
        private String FXOrderBaseInfoMObj_UserName;
        /**
         * DesignerID and SupplierID are independent strings. Setting one does not affect the
         * other.
         */
        private String DesignerID;
        private String FXOrderBaseInfoMObj_CityID;
        private String ID;
        private String FXOrderBaseInfoMObj_UserTel;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUserMObj_HeadImgUrl() {
            return UserMObj_HeadImgUrl;
        }

        public void setUserMObj_HeadImgUrl(String UserMObj_HeadImgUrl) {
            this.UserMObj_HeadImgUrl = UserMObj_HeadImgUrl;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getSupplierID() {
            return SupplierID;
        }

        public void setSupplierID(String SupplierID) {
            this.SupplierID = SupplierID;
        }

        public String getFXOrderBaseInfoMObj_UserName() {
            return FXOrderBaseInfoMObj_UserName;
        }

        public void setFXOrderBaseInfoMObj_UserName(String FXOrderBaseInfoMObj_UserName) {
            this.FXOrderBaseInfoMObj_UserName = FXOrderBaseInfoMObj_UserName;
        }

        public String getDesignerID() {
            return DesignerID;
        }

        public void setDesignerID(String DesignerID) {
            this.DesignerID = DesignerID;
        }

        public String getFXOrderBaseInfoMObj_CityID() {
            return FXOrderBaseInfoMObj_CityID;
        }

        public void setFXOrderBaseInfoMObj_CityID(String FXOrderBaseInfoMObj_CityID) {
            this.FXOrderBaseInfoMObj_CityID = FXOrderBaseInfoMObj_CityID;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getFXOrderBaseInfoMObj_UserTel() {
            return FXOrderBaseInfoMObj_UserTel;
        }

        public void setFXOrderBaseInfoMObj_UserTel(String FXOrderBaseInfoMObj_UserTel) {
            this.FXOrderBaseInfoMObj_UserTel = FXOrderBaseInfoMObj_UserTel;
        }
    }
}
