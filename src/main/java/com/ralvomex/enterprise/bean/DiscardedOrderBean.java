/*
 * Wraps a result string together with one BindValueBean, which holds a record's ID, user name,
 * telephone, city ID and cancel reason. Both classes only store and return values, and they have
 * no validation or logic.
 */
package com.ralvomex.enterprise.bean;

public class DiscardedOrderBean {

    private BindValueBean BindValue;
    /**
     * Kept as a plain string. Nothing in this class interprets it or ties it to whether BindValue
     * is set.
     */
    private String result;

    public BindValueBean getBindValue() {
        return BindValue;
    }

    public void setBindValue(BindValueBean BindValue) {
        this.BindValue = BindValue;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public static class BindValueBean {

        /**
         * Declared as Object, unlike the other fields, so its getter may return null or any type.
         * Callers must check the type before casting.
         */
        private Object CancelReason;
        private String UserName;
        private String UserTel;
        private String CityID;
        private String ID;

        public String getUserTel() {
            return UserTel;
        }

        public void setUserTel(String userTel) {
            UserTel = userTel;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getCityID() {
            return CityID;
        }

        public void setCityID(String CityID) {
            this.CityID = CityID;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public Object getCancelReason() {
            return CancelReason;
        }

        public void setCancelReason(Object CancelReason) {
            this.CancelReason = CancelReason;
        }
    }
}
