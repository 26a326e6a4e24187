/*
 * Wraps one page of an order's payment steps as RecordBean rows, with the page number, page size
 * and total record count. After loading, a step's name, real amount and state can be changed in
 * place. Its id, order amount and display text stay as received.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

/**
 * The payment steps of one order, with paging counters.
 */
public class OrderContractSecondBean {

    private int PageNo;
    private int PageSize;
    private int RecordCount;
    private List<RecordBean> Record;

    public int getPageNo() {
        return PageNo;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public List<RecordBean> getRecord() {
        return Record;
    }

    /**
     * One payment step. RealAmount is text that must parse as a double. State 0 and 10 are unpaid
     * (10 after a reminder), 20 is paid.
     */
    public static class RecordBean {
        private String ID;
        private String Name;
        private String OrderAmount;
        /**
         * Double.parseDouble throws on null and on empty text, so both need a check before
         * parsing.
         */
        private String RealAmount;
        private String FXOrderID;
        /**
         * An int, so a missing value reads as 0, which counts as unpaid.
         */
        private int State;
        private String State__ShowText;
        private String CreateTime;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getOrderAmount() {
            return OrderAmount;
        }

        public String getRealAmount() {
            return RealAmount;
        }

        public void setRealAmount(String realAmount) {
            RealAmount = realAmount;
        }

        public String getFXOrderID() {
            return FXOrderID;
        }

        public int getState() {
            return State;
        }

        /**
         * Only the number changes here; State__ShowText keeps the label that was received.
         */
        public void setState(int state) {
            State = state;
        }

        public String getState__ShowText() {
            return State__ShowText;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
