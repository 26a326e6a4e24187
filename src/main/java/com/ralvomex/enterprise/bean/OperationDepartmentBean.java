/*
 * Wraps one page of orders as RecordBean rows, with the page number, page size and total record
 * count. The list cannot be replaced from outside. Within each row, only State has a setter, so it
 * is the one value that can be changed in place after loading.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

/**
 * One page of customer orders with its paging counters.
 */
public class OperationDepartmentBean {

    private int PageNo;
    private int PageSize;
    private int RecordCount;
    /**
     * Not initialised here, so it stays null unless the reply supplies the list.
     */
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
     * CreateUserType tells who entered the order (0/10 head office, 20 shop, 25 mini program,
     * 30 distribution shop, 50 agent). CreateAdminID is text; empty or "0" means no admin.
     */
    public static class RecordBean {
        private String ID;
        private String UserName;
        private String UserTel;
        private String CityID;
        private String CreateTime;
        private String Memo;
        private int State;
        private String OrderState__ShowText;
        /**
         * Held as text, so a no-admin check must compare strings, testing for null as well as
         * empty and "0".
         */
        private String CreateAdminID;
        private String CreateAgentID;
        private String CreateOrgID;
        /**
         * An int, so a missing value reads as 0, which falls under head office.
         */
        private int CreateUserType;

        public String getID() {
            return ID;
        }

        public String getUserName() {
            return UserName;
        }

        public String getUserTel() {
            return UserTel;
        }

        public String getCityID() {
            return CityID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getMemo() {
            return Memo;
        }

        public int getState() {
            return State;
        }

        /**
         * Changing State leaves OrderState__ShowText as loaded, so the shown label keeps the old
         * text until the page is read again.
         */
        public void setState(int state) {
            State = state;
        }

        public String getOrderState__ShowText() {
            return OrderState__ShowText;
        }

        public String getCreateAdminID() {
            return CreateAdminID;
        }

        public String getCreateAgentID() {
            return CreateAgentID;
        }

        public String getCreateOrgID() {
            return CreateOrgID;
        }

        public int getCreateUserType() {
            return CreateUserType;
        }
    }
}
