package com.ralvomex.enterprise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of an agent's orders with its paging counters.
 */
public class OrderListProxyBean {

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
     * A DesignerBean record, because a tapped row is opened as one, plus the customer's own name,
     * phone and area shown in the list. ID, UserMObj_HeadImgUrl, State__ShowText and CreateTime
     * come from the parent. The parcel holds the parent's fields first, then these three.
     */
    public static class RecordBean extends DesignerBean.RecordBean {
        private String UserName;
        private String UserTel;
        private String CityID;

        public String getUserName() {
            return UserName;
        }

        public String getUserTel() {
            return UserTel;
        }

        public String getCityID() {
            return CityID;
        }

        public RecordBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.UserName);
            dest.writeString(this.UserTel);
            dest.writeString(this.CityID);
        }

        protected RecordBean(Parcel in) {
            super(in);
            this.UserName = in.readString();
            this.UserTel = in.readString();
            this.CityID = in.readString();
        }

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
