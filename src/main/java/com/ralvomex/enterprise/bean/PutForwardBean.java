/*
 * Groups two nested records into one object: an amount record with two double amounts and an int
 * Integral value, and a bank record with an int ID and several string fields. The outer getters
 * hand back the same nested instances that were set, so changes made through them show up in this
 * object. Either part stays null until its setter runs.
 */
package com.ralvomex.enterprise.bean;

public class PutForwardBean {

    private UserAmountBean UserAmount;
    private BankInfoBean BankInfo;

    public UserAmountBean getUserAmount() {
        return UserAmount;
    }

    public void setUserAmount(UserAmountBean UserAmount) {
        this.UserAmount = UserAmount;
    }

    public BankInfoBean getBankInfo() {
        return BankInfo;
    }

    public void setBankInfo(BankInfoBean BankInfo) {
        this.BankInfo = BankInfo;
    }

    public static class UserAmountBean {

        /**
         * Amounts are doubles, so decimal values such as 0.1 are held only approximately. Sums or
         * comparisons done by callers inherit that rounding.
         */
        private double Amount;
        private double FrozenAmount;
        private int Integral;

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public double getFrozenAmount() {
            return FrozenAmount;
        }

        public void setFrozenAmount(double FrozenAmount) {
            this.FrozenAmount = FrozenAmount;
        }

        public int getIntegral() {
            return Integral;
        }

        public void setIntegral(int Integral) {
            this.Integral = Integral;
        }

    }

    public static class BankInfoBean {

        /**
         * Starts at -1 rather than Java's default 0. getBankID therefore reports -1 until
         * setBankID is called, which keeps the unset state apart from an ID of 0.
         */
        private int BankID = -1;
        private String UserIDCard;
        private String BankName;
        private String BankNo;
        private String BankMobile;
        private String UserTrueName;
        private String ImgUrl;
        private String BgImgUrl;

        public int getBankID() {
            return BankID;
        }

        public void setBankID(int BankID) {
            this.BankID = BankID;
        }

        public String getUserIDCard() {
            return UserIDCard;
        }

        public void setUserIDCard(String UserIDCard) {
            this.UserIDCard = UserIDCard;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public String getBankNo() {
            return BankNo;
        }

        public void setBankNo(String BankNo) {
            this.BankNo = BankNo;
        }

        public String getBankMobile() {
            return BankMobile;
        }

        public void setBankMobile(String BankMobile) {
            this.BankMobile = BankMobile;
        }

        public String getUserTrueName() {
            return UserTrueName;
        }

        public void setUserTrueName(String UserTrueName) {
            this.UserTrueName = UserTrueName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getBgImgUrl() {
            return BgImgUrl;
        }

        /**
         * The parameter name differs from the field only in case, so the bare assignment targets
         * the field without needing this.
         */
        public void setBgImgUrl(String bgImgUrl) {
            BgImgUrl = bgImgUrl;
        }
    }
}
