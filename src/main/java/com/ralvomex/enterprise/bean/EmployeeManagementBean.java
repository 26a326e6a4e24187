/*
 * Holds one page of employee records, and each record can move between Android components as a
 * Parcel. The outer bean stores paging integers and a RecordBean list. RecordBean extends
 * SingleElectionBean and holds seven strings and one int State. writeToParcel and the Parcel
 * constructor move those eight values in the same order, with State at the sixth position written
 * and read as an int. CREATOR calls the constructor when unparcelling.
 */
package com.ralvomex.enterprise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EmployeeManagementBean {

    private int PageNo;
    private int PageSize;
    private int RecordCount;

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public List<RecordBean> getRecord() {
        return Record;
    }

    public void setRecord(List<RecordBean> record) {
        Record = record;
    }

    /**
     * Declared after the accessors that use it, which is legal in Java. It is null until set, and
     * getRecord returns it without copying.
     */
    private List<RecordBean> Record;

    /**
     * Parcelable on top of SingleElectionBean. Only the eight fields declared here are written to
     * and read from the parcel.
     */
    public static class RecordBean extends SingleElectionBean implements Parcelable {

        private String UserMObj_UserTel;
        private String RoleUserIDs;
        private String RoleUserIDs__ShowText;
        private String UserMObj_HeadImgUrl;
        private String UserID;
        /**
         * The only int in this record, so it defaults to 0 rather than null when never set.
         */
        private int State;
        private String ID;
        private String TrueName;

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public String getUserMObj_UserTel() {
            return UserMObj_UserTel;
        }

        public void setUserMObj_UserTel(String UserMObj_UserTel) {
            this.UserMObj_UserTel = UserMObj_UserTel;
        }

        public String getRoleUserIDs() {
            return RoleUserIDs;
        }

        public void setRoleUserIDs(String RoleUserIDs) {
            this.RoleUserIDs = RoleUserIDs;
        }

        public String getRoleUserIDs__ShowText() {
            return RoleUserIDs__ShowText;
        }

        public void setRoleUserIDs__ShowText(String RoleUserIDs__ShowText) {
            this.RoleUserIDs__ShowText = RoleUserIDs__ShowText;
        }

        public String getUserMObj_HeadImgUrl() {
            return UserMObj_HeadImgUrl;
        }

        public void setUserMObj_HeadImgUrl(String UserMObj_HeadImgUrl) {
            this.UserMObj_HeadImgUrl = UserMObj_HeadImgUrl;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String trueName) {
            TrueName = trueName;
        }

        public RecordBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes seven strings and one int. The order is part of the format, because the Parcel
         * constructor reads by position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.UserMObj_UserTel);
            dest.writeString(this.RoleUserIDs);
            dest.writeString(this.RoleUserIDs__ShowText);
            dest.writeString(this.UserMObj_HeadImgUrl);
            dest.writeString(this.UserID);
            // Must stay writeInt to match readInt below. Writing State as a string here would
            // leave every later read misaligned, so ID and TrueName would come back wrong.
            dest.writeInt(this.State);
            dest.writeString(this.ID);
            dest.writeString(this.TrueName);
        }

        /**
         * Mirrors writeToParcel step by step. A read at the wrong position or with the wrong type
         * gives shifted or garbled values instead of an error.
         */
        protected RecordBean(Parcel in) {
            this.UserMObj_UserTel = in.readString();
            this.RoleUserIDs = in.readString();
            this.RoleUserIDs__ShowText = in.readString();
            this.UserMObj_HeadImgUrl = in.readString();
            this.UserID = in.readString();
            this.State = in.readInt();
            this.ID = in.readString();
            this.TrueName = in.readString();
        }

        /**
         * Android requires this public static final field by name. createFromParcel calls the
         * protected constructor above.
         */
        public static final Parcelable.Creator<RecordBean> CREATOR = new Parcelable.Creator<RecordBean>() {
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
