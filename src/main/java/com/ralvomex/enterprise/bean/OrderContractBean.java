package com.ralvomex.enterprise.bean;

/**
 * The contract form of one order.
 */
public class OrderContractBean {

    private BindValueBean BindValue;

    public BindValueBean getBindValue() {
        return BindValue;
    }

    /**
     * DateRange is the term in days, 0 when not set. ContractImgUrls joins the picture URLs with
     * ','. OrderAmount is the deposit; the screen reads the field itself, so it is not private.
     */
    public static class BindValueBean {
        private String UserID;
        private String StartTime;
        private int DateRange;
        private String TotalPrice;
        private String CouponAmount;
        private String FXOrderTypeID__ShowText;
        private String UserCouponIDs;
        private String RealAmount;
        private String ContractImgUrls;
        public double OrderAmount;

        public String getUserID() {
            return UserID;
        }

        public String getStartTime() {
            return StartTime;
        }

        public int getDateRange() {
            return DateRange;
        }

        public String getTotalPrice() {
            return TotalPrice;
        }

        public String getCouponAmount() {
            return CouponAmount;
        }

        public String getFXOrderTypeID__ShowText() {
            return FXOrderTypeID__ShowText;
        }

        public String getUserCouponIDs() {
            return UserCouponIDs;
        }

        public String getRealAmount() {
            return RealAmount;
        }

        public String getContractImgUrls() {
            return ContractImgUrls;
        }
    }
}
