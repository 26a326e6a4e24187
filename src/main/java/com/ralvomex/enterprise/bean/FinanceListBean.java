/*
 * Holds one page of finance entries. The outer bean adds a top-level Amount string to the usual
 * paging integers and a list of RecordBean. Each record keeps a creation time, memo, org ID,
 * amount, income flag and ID as strings, plus an OrderID typed as Object. Every member only stores
 * or returns a value.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

public class FinanceListBean {

    private int PageNo;
    /**
     * A String, like the per-record Amount. Nothing here sums the records into this value or
     * parses it as a number.
     */
    private String Amount;
    private int PageSize;
    private int RecordCount;
    private List<RecordBean> Record;

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int PageNo) {
        this.PageNo = PageNo;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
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

        private String CreateTime;
        /**
         * Typed Object, so getOrderID may return null or any type. A caller must check the type
         * before casting.
         */
        private Object OrderID;
        private String Memo;
        private String FXOrgID;
        private String Amount;
        /**
         * Kept as a string rather than a boolean. Comparisons must use the exact text that was
         * set.
         */
        private String IsIncome;
        private String ID;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getOrderID() {
            return OrderID;
        }

        public void setOrderID(Object OrderID) {
            this.OrderID = OrderID;
        }

        public String getMemo() {
            return Memo;
        }

        public void setMemo(String Memo) {
            this.Memo = Memo;
        }

        public String getFXOrgID() {
            return FXOrgID;
        }

        public void setFXOrgID(String FXOrgID) {
            this.FXOrgID = FXOrgID;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getIsIncome() {
            return IsIncome;
        }

        public void setIsIncome(String IsIncome) {
            this.IsIncome = IsIncome;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }
}
