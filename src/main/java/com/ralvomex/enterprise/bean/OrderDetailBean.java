/*
 * Holds one order's detail reply in three parts: the top-level deposit amount, the order itself in
 * BindValueBean with its call records nested inside, and a list of follow-up notes under
 * T_FXAgentRetPointItemsFXAgentID. Nothing here assigns any field, so every value comes from the
 * reply. Any nested list or object the reply leaves out is null.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

/**
 * One order's details: the order, its deposit, its follow-up notes and its call records.
 */
public class OrderDetailBean {

    /**
     * A double, so a missing deposit reads as 0.0.
     */
    private double OrderAmount;
    private BindValueBean BindValue;
    /**
     * Not initialised, so it is null when the reply has no notes; check it before iterating.
     */
    private List<TFXAgentRetPointItemsFXAgentIDBean> T_FXAgentRetPointItemsFXAgentID;

    public double getOrderAmount() {
        return OrderAmount;
    }

    public BindValueBean getBindValue() {
        return BindValue;
    }

    public List<TFXAgentRetPointItemsFXAgentIDBean> getT_FXAgentRetPointItemsFXAgentID() {
        return T_FXAgentRetPointItemsFXAgentID;
    }

    /**
     * CreateAdminID above 0 means the order came from the head office.
     */
    public static class BindValueBean {
        private String ID;
        private String UserSex;
        private String WxId;
        private String UserName;
        private String UserTel;
        private String CityID;
        /**
         * This and the other times in this class are kept as text exactly as the reply gives them;
         * nothing here parses them.
         */
        private String CreateTime;
        private String State__ShowText;
        private String FXOrderType;
        private String CharacterMemo;
        private String Address;
        private String Area;
        private String MeasureTime;
        private String StartTime;
        private String DistributeTime;
        private String Memo;
        private String FXActivityID;
        /**
         * An int, so a missing value reads as 0, which does not count as head office; any positive
         * id does.
         */
        private int CreateAdminID;
        private int State;
        /**
         * The call records sit inside the order object, unlike the notes, which sit at the top
         * level.
         */
        private List<CallRecord> RecordList;

        public String getID() {
            return ID;
        }

        public String getUserSex() {
            return UserSex;
        }

        public String getWxId() {
            return WxId;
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

        public String getState__ShowText() {
            return State__ShowText;
        }

        public String getFXOrderType() {
            return FXOrderType;
        }

        public String getCharacterMemo() {
            return CharacterMemo;
        }

        public String getAddress() {
            return Address;
        }

        public String getArea() {
            return Area;
        }

        public String getMeasureTime() {
            return MeasureTime;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getDistributeTime() {
            return DistributeTime;
        }

        public String getMemo() {
            return Memo;
        }

        public String getFXActivityID() {
            return FXActivityID;
        }

        public int getCreateAdminID() {
            return CreateAdminID;
        }

        public int getState() {
            return State;
        }

        public List<CallRecord> getRecordList() {
            return RecordList;
        }
    }

    /**
     * One follow-up note on the order.
     */
    public static class TFXAgentRetPointItemsFXAgentIDBean {
        private String CreateUser;
        private String CreateTime;
        private String Memo;

        public String getCreateUser() {
            return CreateUser;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getMemo() {
            return Memo;
        }
    }

    /**
     * One recorded call. ID is an int so records compare by value; Length is in seconds, and a
     * record plays only with a positive Length and a FileUrl.
     */
    public static class CallRecord {
        /**
         * Compared as an int, e.g. two records with ID 7 are equal by ==, which String ids would
         * not guarantee.
         */
        private int ID;
        /**
         * Whole seconds, e.g. 125 is 2 min 5 s; 0, the value when missing, keeps the record from
         * playing.
         */
        private int Length;
        /**
         * Both conditions must hold: e.g. Length 30 with a null FileUrl does not play.
         */
        private String FileUrl;
        private String CreateTime;

        public int getID() {
            return ID;
        }

        public int getLength() {
            return Length;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
