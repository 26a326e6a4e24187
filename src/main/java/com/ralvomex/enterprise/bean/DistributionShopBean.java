/*
 * Holds one page of shop records, and each record can travel between Android components as a
 * Parcel. The outer class carries paging integers and a RecordBean list. RecordBean extends
 * SingleElectionBean and implements Parcelable. Its writeToParcel and its Parcel constructor move
 * eleven strings in one fixed order, and CREATOR calls that constructor when Android rebuilds an
 * instance.
 */
package com.ralvomex.enterprise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DistributionShopBean {

    private int PageNo;
    private int PageSize;
    private int RecordCount;
    /**
     * Null until setRecord is called. The getter hands out this same list, so changes made by a
     * caller affect the bean.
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
     * Inherits from SingleElectionBean, and also implements Parcelable. The parcelling code below
     * handles only the fields declared in this class.
     */
    public static class RecordBean extends SingleElectionBean implements Parcelable {

        private String City;
        private String OrgName;
        private String OrgType;
        private String CityID;
        private String IDCardNO;
        private String UserID;
        private String ParentID;
        private String Tel;
        private String Address;
        private String ID;
        private String Logo;
        private String ImgUrl;

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String logo) {
            Logo = logo;
        }

        public String getOrgName() {
            return OrgName;
        }

        public void setOrgName(String OrgName) {
            this.OrgName = OrgName;
        }

        public String getOrgType() {
            return OrgType;
        }

        public void setOrgType(String OrgType) {
            this.OrgType = OrgType;
        }

        public String getCityID() {
            return CityID;
        }

        public void setCityID(String CityID) {
            this.CityID = CityID;
        }

        public String getIDCardNO() {
            return IDCardNO;
        }

        public void setIDCardNO(String IDCardNO) {
            this.IDCardNO = IDCardNO;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getParentID() {
            return ParentID;
        }

        public void setParentID(String ParentID) {
            this.ParentID = ParentID;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * Creates a record with every field of this class set to null.
         */
        public RecordBean() {
        }

        /**
         * Returns 0 because only strings are written, with no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes eleven strings in a fixed order, starting with OrgName and ending with ImgUrl.
         * Null values are written as null strings.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.OrgName);
            dest.writeString(this.OrgType);
            dest.writeString(this.CityID);
            dest.writeString(this.IDCardNO);
            dest.writeString(this.UserID);
            dest.writeString(this.ParentID);
            dest.writeString(this.Tel);
            dest.writeString(this.Address);
            dest.writeString(this.ID);
            dest.writeString(this.Logo);
            dest.writeString(this.ImgUrl);
        }

        /**
         * Reads back in the same order as writeToParcel, because a Parcel is read by position. If
         * the read of Logo moved after ImgUrl, the two values would come back swapped.
         */
        protected RecordBean(Parcel in) {
            this.OrgName = in.readString();
            this.OrgType = in.readString();
            this.CityID = in.readString();
            this.IDCardNO = in.readString();
            this.UserID = in.readString();
            this.ParentID = in.readString();
            this.Tel = in.readString();
            this.Address = in.readString();
            this.ID = in.readString();
            this.Logo = in.readString();
            this.ImgUrl = in.readString();
        }

        /**
         * Android finds this field by its exact name to rebuild instances. newArray returns an
         * array filled with nulls.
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
