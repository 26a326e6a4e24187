/*
 * Holds one page of records: a page number, a page size, a record count and the list of records.
 * Each record keeps nine string fields, among them an ID, an order amount, a creation time and a
 * city ID paired with its display text, plus an int State. All values are stored as received; no
 * field is parsed, validated or derived from another.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

public class UnsubscribeMoneyBean {

    private int PageNo;
    private int PageSize;
    /**
     * Kept apart from Record, so nothing here makes it equal Record.size(). A caller paging
     * through results must not assume they match.
     */
    private int RecordCount;
    /**
     * Null until setRecord runs; the getter returns that same list.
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

    public static class RecordBean {

        private String ID;
        private String FXOrderBaseInfoMObj_UserName;
        /**
         * Held as a String, so any arithmetic or sorting by amount needs a parse by the caller,
         * and a malformed value only fails there.
         */
        private String OrderAmount;
        private String FXOrderBaseInfoMObj_UserTel;
        private String FXOrderBaseInfoMObj_CityID;
        /**
         * Set independently of the CityID field beside it; nothing here keeps the two in step.
         */
        private String FXOrderBaseInfoMObj_CityID__ShowText;
        private String UserMObj_HeadImgUrl;
        /**
         * Stored as text, so any date ordering or formatting is left to callers.
         */
        private String CreateTime;
        private String UserOrgID;
        /**
         * Defaults to 0 when never set, so an unset State cannot be told apart from a received 0.
         */
        private int State;

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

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

        public String getUserOrgID() {
            return UserOrgID;
        }

        public void setUserOrgID(String UserOrgID) {
            this.UserOrgID = UserOrgID;
        }

        public String getFXOrderBaseInfoMObj_UserName() {
            return FXOrderBaseInfoMObj_UserName;
        }

        public void setFXOrderBaseInfoMObj_UserName(String FXOrderBaseInfoMObj_UserName) {
            this.FXOrderBaseInfoMObj_UserName = FXOrderBaseInfoMObj_UserName;
        }

        public String getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(String OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public String getFXOrderBaseInfoMObj_UserTel() {
            return FXOrderBaseInfoMObj_UserTel;
        }

        public void setFXOrderBaseInfoMObj_UserTel(String FXOrderBaseInfoMObj_UserTel) {
            this.FXOrderBaseInfoMObj_UserTel = FXOrderBaseInfoMObj_UserTel;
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

        public String getFXOrderBaseInfoMObj_CityID__ShowText() {
            return FXOrderBaseInfoMObj_CityID__ShowText;
        }

        public void setFXOrderBaseInfoMObj_CityID__ShowText(String FXOrderBaseInfoMObj_CityID__ShowText) {
            this.FXOrderBaseInfoMObj_CityID__ShowText = FXOrderBaseInfoMObj_CityID__ShowText;
        }
    }
}
