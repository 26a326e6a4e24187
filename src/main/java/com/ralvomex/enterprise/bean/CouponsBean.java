/*
 * Holds one page of coupon records, and each record can be passed through an Android Parcel.
 * writeToParcel writes the record's eleven fields in a fixed order, and the Parcel constructor
 * reads them back in that same order. CREATOR ties that constructor to Android's unparceling. The
 * page wrapper itself is not Parcelable, only its records.
 */
package com.ralvomex.enterprise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CouponsBean {

    private int PageNo;
    private int PageSize;
    private int RecordCount;
    /**
     * Declared as ArrayList rather than List, so setRecord accepts only an ArrayList.
     */
    private ArrayList<RecordBean> Record;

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

    public ArrayList<RecordBean> getRecord() {
        return Record;
    }

    public void setRecord(ArrayList<RecordBean> Record) {
        this.Record = Record;
    }

    /**
     * Only the fields declared here go into the parcel. writeToParcel does not write any state
     * held by SingleElectionBean.
     */
    public static class RecordBean extends SingleElectionBean implements Parcelable {

        private String CreateTime;  // 创建时间
        private String CouponMObj_OrderMinAmount;
        private String State;
        private String EndTime; //  结束时间
        private String UserID;
        private String CouponMObj_Remarks;
        private String CouponID;
        private String SetTimeFrom;
        private String ID;
        private double CouponMObj_Amount;
        private String CouponMObj_Name;     // 优惠券类型名称

        public String getCouponMObj_Name() {
            return CouponMObj_Name;
        }

        public void setCouponMObj_Name(String couponMObj_Name) {
            CouponMObj_Name = couponMObj_Name;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCouponMObj_OrderMinAmount() {
            return CouponMObj_OrderMinAmount;
        }

        public void setCouponMObj_OrderMinAmount(String CouponMObj_OrderMinAmount) {
            this.CouponMObj_OrderMinAmount = CouponMObj_OrderMinAmount;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getCouponMObj_Remarks() {
            return CouponMObj_Remarks;
        }

        public void setCouponMObj_Remarks(String CouponMObj_Remarks) {
            this.CouponMObj_Remarks = CouponMObj_Remarks;
        }

        public String getCouponID() {
            return CouponID;
        }

        public void setCouponID(String CouponID) {
            this.CouponID = CouponID;
        }

        public String getSetTimeFrom() {
            return SetTimeFrom;
        }

        public void setSetTimeFrom(String SetTimeFrom) {
            this.SetTimeFrom = SetTimeFrom;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public double getCouponMObj_Amount() {
            return CouponMObj_Amount;
        }

        public void setCouponMObj_Amount(double CouponMObj_Amount) {
            this.CouponMObj_Amount = CouponMObj_Amount;
        }

        @Override
        public int describeContents() {
            // Returning 0 marks the parcel as holding no file descriptors or other special
            // objects.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is a contract: nine strings, then one double, then one string. Reading
            // must follow exactly this order and these types. Swapping two writes, or adding a
            // field here without adding it to the Parcel constructor, shifts every later read into
            // the wrong field.
            dest.writeString(this.CreateTime);
            dest.writeString(this.CouponMObj_OrderMinAmount);
            dest.writeString(this.State);
            dest.writeString(this.EndTime);
            dest.writeString(this.UserID);
            dest.writeString(this.CouponMObj_Remarks);
            dest.writeString(this.CouponID);
            dest.writeString(this.SetTimeFrom);
            dest.writeString(this.ID);
            dest.writeDouble(this.CouponMObj_Amount);
            dest.writeString(this.CouponMObj_Name);
        }

        /**
         * Leaves the strings null and the amount at 0.0. It has to be declared because declaring
         * the Parcel constructor removes the default one.
         */
        public RecordBean() {
        }

        /**
         * Mirrors writeToParcel step by step. For example, the tenth read is readDouble for
         * CouponMObj_Amount, matching the tenth write, writeDouble.
         */
        protected RecordBean(Parcel in) {
            this.CreateTime = in.readString();
            this.CouponMObj_OrderMinAmount = in.readString();
            this.State = in.readString();
            this.EndTime = in.readString();
            this.UserID = in.readString();
            this.CouponMObj_Remarks = in.readString();
            this.CouponID = in.readString();
            this.SetTimeFrom = in.readString();
            this.ID = in.readString();
            this.CouponMObj_Amount = in.readDouble();
            this.CouponMObj_Name = in.readString();
        }

        /**
         * Android looks up a static field named CREATOR to rebuild records, so this field must
         * keep that name.
         */
        public static final Parcelable.Creator<RecordBean> CREATOR = new Parcelable.Creator<RecordBean>() {
            @Override
            public RecordBean createFromParcel(Parcel source) {
                return new RecordBean(source);
            }

            @Override
            public RecordBean[] newArray(int size) {
                // Returns an array whose entries are all null until the caller fills them.
                return new RecordBean[size];
            }
        };
    }
}
