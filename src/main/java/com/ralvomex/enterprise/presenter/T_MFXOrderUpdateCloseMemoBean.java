/*
 * Holds the values bound to one order record as plain strings. An outer bean wraps a single nested
 * BindValueBean, and each field is reached only through its own getter and setter pair. Nothing is
 * parsed, checked or converted, so every value stays null until its setter is called.
 */
package com.ralvomex.enterprise.presenter;

/**
 * 类描述：T_MFXOrderUpdateCloseMemo
 */

public class T_MFXOrderUpdateCloseMemoBean {

    /**
     * The single nested record is null until setBindValue runs, so callers reading through
     * getBindValue must allow for null.
     */
    private BindValueBean BindValue;

    public BindValueBean getBindValue() {
        return BindValue;
    }

    public void setBindValue(BindValueBean BindValue) {
        this.BindValue = BindValue;
    }

    /**
     * Static nested class, so instances can be created without an outer bean and attached later
     * through setBindValue.
     */
    public static class BindValueBean {

        private String CreateTime;
        private String F2753_FXOrderBaseInfo_UserName;
        private String F2753_FXOrderBaseInfo_CityID;
        /**
         * Kept next to the city ID as a separate string; the two are set independently and nothing
         * keeps them in step.
         */
        private String F2753_FXOrderBaseInfo_CityID__ShowText;
        private String F2753_User_HeadImgUrl;
        /**
         * The record identifier is held as a string, not a number, so any text is accepted
         * unchanged.
         */
        private String ID;
        private String F2753_FXOrderBaseInfo_UserTel;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getF2753_FXOrderBaseInfo_UserName() {
            return F2753_FXOrderBaseInfo_UserName;
        }

        public void setF2753_FXOrderBaseInfo_UserName(String F2753_FXOrderBaseInfo_UserName) {
            this.F2753_FXOrderBaseInfo_UserName = F2753_FXOrderBaseInfo_UserName;
        }

        public String getF2753_FXOrderBaseInfo_CityID() {
            return F2753_FXOrderBaseInfo_CityID;
        }

        public void setF2753_FXOrderBaseInfo_CityID(String F2753_FXOrderBaseInfo_CityID) {
            this.F2753_FXOrderBaseInfo_CityID = F2753_FXOrderBaseInfo_CityID;
        }

        public String getF2753_FXOrderBaseInfo_CityID__ShowText() {
            return F2753_FXOrderBaseInfo_CityID__ShowText;
        }

        public void setF2753_FXOrderBaseInfo_CityID__ShowText(String F2753_FXOrderBaseInfo_CityID__ShowText) {
            this.F2753_FXOrderBaseInfo_CityID__ShowText = F2753_FXOrderBaseInfo_CityID__ShowText;
        }

        public String getF2753_User_HeadImgUrl() {
            return F2753_User_HeadImgUrl;
        }

        public void setF2753_User_HeadImgUrl(String F2753_User_HeadImgUrl) {
            this.F2753_User_HeadImgUrl = F2753_User_HeadImgUrl;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getF2753_FXOrderBaseInfo_UserTel() {
            return F2753_FXOrderBaseInfo_UserTel;
        }

        public void setF2753_FXOrderBaseInfo_UserTel(String F2753_FXOrderBaseInfo_UserTel) {
            this.F2753_FXOrderBaseInfo_UserTel = F2753_FXOrderBaseInfo_UserTel;
        }
    }
}
