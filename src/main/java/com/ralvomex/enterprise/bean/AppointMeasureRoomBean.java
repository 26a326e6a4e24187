/*
 * Carries the measure-room form's saved values under BindValue: the customer's avatar URL, name,
 * phone and area text, and the booked time. All five are strings with getters only and no setters
 * or constructor arguments, so a bean gets its values only from parsing the reply.
 */
package com.ralvomex.enterprise.bean;

/**
 * The measure-room form: the customer's name, phone, area and avatar, and the booked time.
 */
public class AppointMeasureRoomBean {

    private BindValueBean BindValue;

    public BindValueBean getBindValue() {
        return BindValue;
    }

    public static class BindValueBean {
        private String F2753_User_HeadImgUrl;
        private String F2753_FXOrderBaseInfo_UserName;
        private String F2753_FXOrderBaseInfo_UserTel;
        private String F2753_FXOrderBaseInfo_CityID__ShowText;
        /**
         * MeasureTime stays as text; the bean does no date parsing, so its format is whatever the
         * server sends.
         */
        private String MeasureTime;

        public String getF2753_User_HeadImgUrl() {
            return F2753_User_HeadImgUrl;
        }

        public String getF2753_FXOrderBaseInfo_UserName() {
            return F2753_FXOrderBaseInfo_UserName;
        }

        public String getF2753_FXOrderBaseInfo_UserTel() {
            return F2753_FXOrderBaseInfo_UserTel;
        }

        public String getF2753_FXOrderBaseInfo_CityID__ShowText() {
            return F2753_FXOrderBaseInfo_CityID__ShowText;
        }

        public String getMeasureTime() {
            return MeasureTime;
        }
    }
}
