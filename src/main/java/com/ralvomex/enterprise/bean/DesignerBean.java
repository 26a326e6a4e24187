/*
 * Holds one page of records and can pass each record between Android components as a Parcel. The
 * outer DesignerBean keeps three paging integers and a list of RecordBean; it has no logic beyond
 * getters and setters. Each RecordBean holds sixteen string fields. Two methods must stay in step:
 * writeToParcel writes those fields in a fixed order, and the Parcel constructor reads them back
 * in that same order. The constructor is reached through CREATOR when Android rebuilds the object.
 */
package com.ralvomex.enterprise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The paging values are stored exactly as set, and nothing checks them against each other.
 * RecordCount is not derived from Record.size(), so the two can disagree.
 */
public class DesignerBean {

    private int PageNo;
    private int PageSize;
    private int RecordCount;
    /**
     * Stays null until setRecord is called. getRecord returns this same list object rather than a
     * copy, so a caller that adds or removes entries changes the bean itself.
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

    /**
     * Every one of its fields is a String, including prices and times. Nothing here parses or
     * validates them, so "abc" is kept as readily as "12.50".
     */
    public static class RecordBean implements Parcelable {
        private String DateRange;
        private String CreateTime;
        private String FXOrderBaseInfoMObj_CityID;
        private String State__ShowText;
        private String FXOrderBaseInfoMObj_UserName;
        private String UserID;
        private String UserMObj_HeadImgUrl;
        private String FXOrderBaseInfoMObj_UserTel;
        private String State;
        private String FXPacID;

        /**
         * These accessors sit above the TotalPrice field's declaration, which Java allows inside a
         * class body. The value is kept as text, with no numeric conversion.
         */
        public String getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            TotalPrice = totalPrice;
        }

        private String ID;
        private String Completed;
        private String StartTime;
        private String FXOrderBaseInfoMObj_CityID__ShowText;
        private String TotalPrice;

        public String getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            OrderAmount = orderAmount;
        }

        private String OrderAmount;

        public String getFXPacID() {
            return FXPacID;
        }

        public void setFXPacID(String FXPacID) {
            this.FXPacID = FXPacID;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getCompleted() {
            return Completed;
        }

        public void setCompleted(String completed) {
            Completed = completed;
        }

        public String getDateRange() {
            return DateRange;
        }

        public void setDateRange(String DateRange) {
            this.DateRange = DateRange;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getFXOrderBaseInfoMObj_CityID() {
            return FXOrderBaseInfoMObj_CityID;
        }

        public void setFXOrderBaseInfoMObj_CityID(String FXOrderBaseInfoMObj_CityID) {
            this.FXOrderBaseInfoMObj_CityID = FXOrderBaseInfoMObj_CityID;
        }

        public String getState__ShowText() {
            return State__ShowText;
        }

        public void setState__ShowText(String State__ShowText) {
            this.State__ShowText = State__ShowText;
        }

        public String getFXOrderBaseInfoMObj_UserName() {
            return FXOrderBaseInfoMObj_UserName;
        }

        public void setFXOrderBaseInfoMObj_UserName(String FXOrderBaseInfoMObj_UserName) {
            this.FXOrderBaseInfoMObj_UserName = FXOrderBaseInfoMObj_UserName;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getUserMObj_HeadImgUrl() {
            return UserMObj_HeadImgUrl;
        }

        public void setUserMObj_HeadImgUrl(String UserMObj_HeadImgUrl) {
            this.UserMObj_HeadImgUrl = UserMObj_HeadImgUrl;
        }

        public String getFXOrderBaseInfoMObj_UserTel() {
            return FXOrderBaseInfoMObj_UserTel;
        }

        public void setFXOrderBaseInfoMObj_UserTel(String FXOrderBaseInfoMObj_UserTel) {
            this.FXOrderBaseInfoMObj_UserTel = FXOrderBaseInfoMObj_UserTel;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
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

        /**
         * Leaves every field null. The setters, or the Parcel constructor below, fill them in.
         */
        public RecordBean() {
        }

        /**
         * Returns 0 because the parcel carries only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all sixteen fields as strings. The order differs from the order the fields are
         * declared in, with CreateTime first and DateRange eleventh. A null field is written as a
         * null string and reads back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.CreateTime);
            dest.writeString(this.FXOrderBaseInfoMObj_CityID);
            dest.writeString(this.State__ShowText);
            dest.writeString(this.FXOrderBaseInfoMObj_UserName);
            dest.writeString(this.UserID);
            dest.writeString(this.UserMObj_HeadImgUrl);
            dest.writeString(this.FXOrderBaseInfoMObj_UserTel);
            dest.writeString(this.State);
            dest.writeString(this.FXPacID);
            dest.writeString(this.ID);
            dest.writeString(this.DateRange);
            dest.writeString(this.StartTime);
            dest.writeString(this.Completed);
            dest.writeString(this.FXOrderBaseInfoMObj_CityID__ShowText);
            dest.writeString(this.TotalPrice);
            dest.writeString(this.OrderAmount);
        }

        /**
         * Must read in exactly the order writeToParcel writes, because a Parcel is read by
         * position and not by name. If TotalPrice were read before
         * FXOrderBaseInfoMObj_CityID__ShowText, the two values would come back swapped. Adding a
         * field means adding one write and one read at the same position in both methods.
         */
        protected RecordBean(Parcel in) {
            this.CreateTime = in.readString();
            this.FXOrderBaseInfoMObj_CityID = in.readString();
            this.State__ShowText = in.readString();
            this.FXOrderBaseInfoMObj_UserName = in.readString();
            this.UserID = in.readString();
            this.UserMObj_HeadImgUrl = in.readString();
            this.FXOrderBaseInfoMObj_UserTel = in.readString();
            this.State = in.readString();
            this.FXPacID = in.readString();
            this.ID = in.readString();
            this.DateRange = in.readString();
            this.StartTime = in.readString();
            this.Completed = in.readString();
            this.FXOrderBaseInfoMObj_CityID__ShowText = in.readString();
            this.TotalPrice = in.readString();
            this.OrderAmount = in.readString();
        }

        /**
         * Android looks up this public static field by name to rebuild the object.
         * createFromParcel hands the Parcel to the protected constructor above.
         */
        public static final Creator<RecordBean> CREATOR = new Creator<RecordBean>() {
            @Override
            public RecordBean createFromParcel(Parcel source) {
                return new RecordBean(source);
            }

            @Override
            public RecordBean[] newArray(int size) {
                return new RecordBean[size];
            }
        };
    }
}
