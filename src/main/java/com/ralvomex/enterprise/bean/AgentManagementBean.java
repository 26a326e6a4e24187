/*
 * Holds one page of agent records as the server returns it, with page number, page size and total
 * record count beside the list. Each RecordBean is Parcelable so it can be put into an Intent or
 * Bundle for another screen. State is the only field with a setter, so the enabled flag is the
 * only value that can change after a record is built.
 */
package com.ralvomex.enterprise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of agent records with its paging counters.
 */
public class AgentManagementBean {

    private int PageNo;
    private int PageSize;
    private int RecordCount;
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
     * Parcelable so the edit screen gets the record. State equals Contants.isTure while the agent
     * is enabled.
     */
    public static class RecordBean implements Parcelable {
        private String ID;
        private String Name;
        private String UserMObj_UserTel;
        private String UserType__ShowText;
        private int State;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getUserMObj_UserTel() {
            return UserMObj_UserTel;
        }

        public String getUserType__ShowText() {
            return UserType__ShowText;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        /**
         * Public no-argument constructor, needed because declaring the Parcel constructor removes
         * Java's implicit default one.
         */
        public RecordBean() {
        }

        @Override
        public int describeContents() {
            // The record writes no file descriptors, so the content flags are zero.
            return 0;
        }

        /**
         * The Parcel constructor reads in exactly this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ID);
            dest.writeString(this.Name);
            dest.writeString(this.UserMObj_UserTel);
            dest.writeString(this.UserType__ShowText);
            dest.writeInt(this.State);
        }

        /**
         * Four strings come first, then the int; a field added to one side but not the other
         * shifts every later read, so State would be taken from a string slot.
         */
        protected RecordBean(Parcel in) {
            this.ID = in.readString();
            this.Name = in.readString();
            this.UserMObj_UserTel = in.readString();
            this.UserType__ShowText = in.readString();
            this.State = in.readInt();
        }

        public static final Parcelable.Creator<RecordBean> CREATOR = new Parcelable.Creator<RecordBean>() {
            @Override
            public RecordBean createFromParcel(Parcel source) {
                return new RecordBean(source);
            }

            @Override
            public RecordBean[] newArray(int size) {
                // Parcel calls this to allocate the array when records are unparceled as an array.
                return new RecordBean[size];
            }
        };
    }
}
