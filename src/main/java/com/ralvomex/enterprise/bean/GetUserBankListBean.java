/*
 * Carries a list of bank entries so it can cross Android component or process boundaries as a
 * Parcel. The outer bean writes its list with writeTypedList, which calls each GetUserBankBean's
 * writeToParcel. Reading goes back through the protected Parcel constructor, which rebuilds the
 * list with GetUserBankBean.CREATOR. Each entry writes one int and then six strings, and its
 * Parcel constructor reads them back in that same order, so both sides must always change
 * together.
 */
package com.ralvomex.enterprise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetUserBankListBean implements Parcelable {

    /**
     * Stored and returned by reference, not copied. It is null until setGetUserBank is called, and
     * writeTypedList and createTypedArrayList carry a null list through the parcel as null.
     */
    private List<GetUserBankBean> GetUserBanks;

    public List<GetUserBankBean> getGetUserBank() {
        return GetUserBanks;
    }

    public void setGetUserBank(List<GetUserBankBean> GetUserBanks) {
        this.GetUserBanks = GetUserBanks;
    }

    /**
     * Returns 0 because neither bean holds file descriptors, which is the only special content
     * this flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.GetUserBanks);
    }

    public GetUserBankListBean() {
    }

    protected GetUserBankListBean(Parcel in) {
        // createTypedArrayList reads the element count written by writeTypedList, then builds each
        // element with the nested CREATOR. The field order inside GetUserBankBean therefore
        // decides what is read here.
        this.GetUserBanks = in.createTypedArrayList(GetUserBankBean.CREATOR);
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<GetUserBankListBean> CREATOR = new Creator<GetUserBankListBean>() {
        @Override
        public GetUserBankListBean createFromParcel(Parcel source) {
            return new GetUserBankListBean(source);
        }

        @Override
        public GetUserBankListBean[] newArray(int size) {
            return new GetUserBankListBean[size];
        }
    };

    public static class GetUserBankBean implements Parcelable {
        private int BankID;
        private String BankMobile;
        private String BankName;
        private String ImgUrl;
        private String BgImgUrl;
        private String BankNo;
        private String TrueName;

        public int getBankID() {
            return BankID;
        }

        public void setBankID(int BankID) {
            this.BankID = BankID;
        }

        public String getBankMobile() {
            return BankMobile;
        }

        public void setBankMobile(String BankMobile) {
            this.BankMobile = BankMobile;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getBgImgUrl() {
            return BgImgUrl;
        }

        public void setBgImgUrl(String BgImgUrl) {
            this.BgImgUrl = BgImgUrl;
        }

        public String getBankNo() {
            return BankNo;
        }

        public void setBankNo(String BankNo) {
            this.BankNo = BankNo;
        }

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String TrueName) {
            this.TrueName = TrueName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.BankID);
            dest.writeString(this.BankMobile);
            dest.writeString(this.BankName);
            dest.writeString(this.ImgUrl);
            dest.writeString(this.BgImgUrl);
            dest.writeString(this.BankNo);
            dest.writeString(this.TrueName);
        }

        public GetUserBankBean() {
        }

        protected GetUserBankBean(Parcel in) {
            // Must mirror writeToParcel exactly: one readInt, then six readString calls in the
            // same field order.
            this.BankID = in.readInt();
            this.BankMobile = in.readString();
            this.BankName = in.readString();
            this.ImgUrl = in.readString();
            this.BgImgUrl = in.readString();
            this.BankNo = in.readString();
            this.TrueName = in.readString();
        }

        public static final Creator<GetUserBankBean> CREATOR = new Creator<GetUserBankBean>() {
            @Override
            public GetUserBankBean createFromParcel(Parcel source) {
                return new GetUserBankBean(source);
            }

            @Override
            public GetUserBankBean[] newArray(int size) {
                return new GetUserBankBean[size];
            }
        };
    }
}
