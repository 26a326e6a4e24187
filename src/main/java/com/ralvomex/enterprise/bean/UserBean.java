/*
 * Holds the login reply: a User with an id, a token and profile data, and the list of service orgs
 * the user may pick from. Profile fields and some org fields have setters, so they can change
 * after login, while ids, the token and the login name stay as received. ServiceOrgBean writes and
 * reads its twelve fields in one fixed order, so an org can cross a Parcel.
 */
package com.ralvomex.enterprise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The login reply: the user and the orgs (shops) the user may work for.
 */
public class UserBean {

    /**
     * The field has the same name as its type; inside this class, User in an expression means the
     * field, and in a type position it means the nested class.
     */
    private User User;
    /**
     * Declared as ArrayList rather than List, which lets it go straight into
     * Bundle.putParcelableArrayList.
     */
    private ArrayList<ServiceOrgBean> ServiceOrg;

    public User getUser() {
        return User;
    }

    public ArrayList<ServiceOrgBean> getServiceOrg() {
        return ServiceOrg;
    }

    public static class User {
        private String UserID;
        /**
         * The token has no setter, so it keeps the value the reply gave.
         */
        private String Token;
        private String TrueName;
        private String UserTel;
        private String UserUrl;
        /**
         * The login type the user chose ("1" shop, "2" agent); the login reply may leave it out,
         * so LoginPresenter sets it before the user is stored.
         */
        private String Type;
        private String LoginName;

        public String getUserID() {
            return UserID;
        }

        public String getToken() {
            return Token;
        }

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String trueName) {
            TrueName = trueName;
        }

        public String getUserTel() {
            return UserTel;
        }

        public void setUserTel(String userTel) {
            UserTel = userTel;
        }

        public String getUserUrl() {
            return UserUrl;
        }

        public void setUserUrl(String userUrl) {
            UserUrl = userUrl;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getLoginName() {
            return LoginName;
        }
    }

    /**
     * Parcelable so the org list can go into the shop-choice dialog's arguments.
     */
    public static class ServiceOrgBean implements Parcelable {
        private String ID;
        private int FXOrgID;
        private String OrgName;
        private String RoleName;
        private String MenuIDs;
        private String MarginLevel;
        /**
         * An int, so it holds whole amounts only; a missing value reads as 0.
         */
        private int MarginPrice;
        private String Address;
        private String CityID;
        private String CityName;
        private String Tel;
        private String ImgUrl;

        public String getID() {
            return ID;
        }

        public int getFXOrgID() {
            return FXOrgID;
        }

        public String getOrgName() {
            return OrgName;
        }

        public void setOrgName(String orgName) {
            OrgName = orgName;
        }

        public String getRoleName() {
            return RoleName;
        }

        public String getMenuIDs() {
            return MenuIDs;
        }

        public String getMarginLevel() {
            return MarginLevel;
        }

        public int getMarginPrice() {
            return MarginPrice;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getCityID() {
            return CityID;
        }

        public void setCityID(String cityID) {
            CityID = cityID;
        }

        public String getCityName() {
            return CityName;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String tel) {
            Tel = tel;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        /**
         * The public no-argument constructor lets the class be built without a parcel, such as
         * during deserialisation.
         */
        public ServiceOrgBean() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds only strings and ints, with no file descriptors.
            return 0;
        }

        /**
         * The Parcel constructor reads in exactly this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // If a write is inserted or moved without the same change in the Parcel constructor,
            // every later field reads the wrong value.
            dest.writeString(this.ID);
            dest.writeInt(this.FXOrgID);
            dest.writeString(this.OrgName);
            dest.writeString(this.RoleName);
            dest.writeString(this.MenuIDs);
            dest.writeString(this.MarginLevel);
            dest.writeInt(this.MarginPrice);
            dest.writeString(this.Address);
            dest.writeString(this.CityID);
            dest.writeString(this.CityName);
            dest.writeString(this.Tel);
            dest.writeString(this.ImgUrl);
        }

        /**
         * Reads the twelve values in the order writeToParcel wrote them; e.g. FXOrgID comes
         * second, after the string ID, and is read with readInt to match writeInt.
         */
        protected ServiceOrgBean(Parcel in) {
            this.ID = in.readString();
            this.FXOrgID = in.readInt();
            this.OrgName = in.readString();
            this.RoleName = in.readString();
            this.MenuIDs = in.readString();
            this.MarginLevel = in.readString();
            this.MarginPrice = in.readInt();
            this.Address = in.readString();
            this.CityID = in.readString();
            this.CityName = in.readString();
            this.Tel = in.readString();
            this.ImgUrl = in.readString();
        }

        /**
         * Android finds this public static CREATOR field by name to rebuild orgs from a parcel;
         * newArray supplies typed arrays when arrays are unparcelled.
         */
        public static final Parcelable.Creator<ServiceOrgBean> CREATOR = new Parcelable.Creator<ServiceOrgBean>() {
            @Override
            public ServiceOrgBean createFromParcel(Parcel source) {
                return new ServiceOrgBean(source);
            }

            @Override
            public ServiceOrgBean[] newArray(int size) {
                return new ServiceOrgBean[size];
            }
        };
    }
}
