/*
 * Holds a list of plan Item records. Only Item implements Parcelable, so a single Item can go into
 * an Intent or Bundle, but the enclosing list bean cannot be written to a Parcel as it stands.
 * Each Item carries 25 fields, 18 ints and 7 strings. writeToParcel writes them in a fixed order,
 * and the protected Parcel constructor reads them back in that same order. CREATOR is the entry
 * point Android uses to rebuild an Item from a Parcel.
 */
package com.ralvomex.enterprise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MessagePlanListBean {

    /**
     * Stored by reference and null until setList is called.
     */
    private List<Item> List;

    public List<Item> getList() {
        return List;
    }

    public void setList(List<Item> List) {
        this.List = List;
    }

    public static class Item implements Parcelable {
        private int ID;
        private int OrgID;
        /**
         * CreateTime, ApplyTime and NoticeTime are kept as strings, and nothing here parses or
         * compares them as dates.
         */
        private String CreateTime;
        private int SeasonPlanCount;
        private int MonthPlanCount;
        private int OrderPackage;
        private int FreeOrderCount;
        private String OrderDetail;
        /**
         * OrgTargetValue and PlanValue are independent ints, and nothing here derives one from the
         * other.
         */
        private int OrgTargetValue;
        private int PlanValue;
        /**
         * TZType is a String, while TZOrgin, TZPayType and TZMoneyCount are ints. That is why the
         * parcel code uses writeString and readString for the first and writeInt and readInt for
         * the rest.
         */
        private String TZType;
        private int TZOrgin;
        private int TZPayType;
        private int TZMoneyCount;
        private int PlanState;
        private int State;
        private String note;
        private int OrderPackageCount;
        private int LastMonthLeftCount;
        private int ValueBackCount;
        private String ApplyTime;
        private String NoticeTime;
        private String Suggestion;
        /**
         * totalLessCount and OrgGiveMoney are the last two values in the parcel. A new field must
         * be added at the same position in both writeToParcel and the Parcel constructor.
         */
        private int totalLessCount;
        private int OrgGiveMoney;

        /**
         * Leaves every int at 0 and every String null. This constructor is for code that builds an
         * Item directly, while the Parcel constructor is reached through CREATOR.
         */
        public Item() {
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getOrgID() {
            return OrgID;
        }

        public void setOrgID(int OrgID) {
            this.OrgID = OrgID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getSeasonPlanCount() {
            return SeasonPlanCount;
        }

        public void setSeasonPlanCount(int SeasonPlanCount) {
            this.SeasonPlanCount = SeasonPlanCount;
        }

        public int getMonthPlanCount() {
            return MonthPlanCount;
        }

        public void setMonthPlanCount(int MonthPlanCount) {
            this.MonthPlanCount = MonthPlanCount;
        }

        public int getOrderPackage() {
            return OrderPackage;
        }

        public void setOrderPackage(int OrderPackage) {
            this.OrderPackage = OrderPackage;
        }

        public int getFreeOrderCount() {
            return FreeOrderCount;
        }

        public void setFreeOrderCount(int FreeOrderCount) {
            this.FreeOrderCount = FreeOrderCount;
        }

        public String getOrderDetail() {
            return OrderDetail;
        }

        public void setOrderDetail(String OrderDetail) {
            this.OrderDetail = OrderDetail;
        }

        public int getOrgTargetValue() {
            return OrgTargetValue;
        }

        public void setOrgTargetValue(int OrgTargetValue) {
            this.OrgTargetValue = OrgTargetValue;
        }

        public int getPlanValue() {
            return PlanValue;
        }

        public void setPlanValue(int PlanValue) {
            this.PlanValue = PlanValue;
        }

        public String getTZType() {
            return TZType;
        }

        public void setTZType(String TZType) {
            this.TZType = TZType;
        }

        public int getTZOrgin() {
            return TZOrgin;
        }

        public void setTZOrgin(int TZOrgin) {
            this.TZOrgin = TZOrgin;
        }

        public int getTZPayType() {
            return TZPayType;
        }

        public void setTZPayType(int TZPayType) {
            this.TZPayType = TZPayType;
        }

        public int getTZMoneyCount() {
            return TZMoneyCount;
        }

        public void setTZMoneyCount(int TZMoneyCount) {
            this.TZMoneyCount = TZMoneyCount;
        }

        public int getPlanState() {
            return PlanState;
        }

        public void setPlanState(int PlanState) {
            this.PlanState = PlanState;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getOrderPackageCount() {
            return OrderPackageCount;
        }

        public void setOrderPackageCount(int OrderPackageCount) {
            this.OrderPackageCount = OrderPackageCount;
        }

        public int getLastMonthLeftCount() {
            return LastMonthLeftCount;
        }

        public void setLastMonthLeftCount(int LastMonthLeftCount) {
            this.LastMonthLeftCount = LastMonthLeftCount;
        }

        public int getValueBackCount() {
            return ValueBackCount;
        }

        public void setValueBackCount(int ValueBackCount) {
            this.ValueBackCount = ValueBackCount;
        }

        public String getApplyTime() {
            return ApplyTime;
        }

        public void setApplyTime(String ApplyTime) {
            this.ApplyTime = ApplyTime;
        }

        public String getNoticeTime() {
            return NoticeTime;
        }

        public void setNoticeTime(String NoticeTime) {
            this.NoticeTime = NoticeTime;
        }

        public String getSuggestion() {
            return Suggestion;
        }

        public void setSuggestion(String Suggestion) {
            this.Suggestion = Suggestion;
        }

        /**
         * Returns 0 because an Item holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ID);
            dest.writeInt(this.OrgID);
            dest.writeString(this.CreateTime);
            dest.writeInt(this.SeasonPlanCount);
            dest.writeInt(this.MonthPlanCount);
            dest.writeInt(this.OrderPackage);
            dest.writeInt(this.FreeOrderCount);
            dest.writeString(this.OrderDetail);
            dest.writeInt(this.OrgTargetValue);
            dest.writeInt(this.PlanValue);
            dest.writeString(this.TZType);
            dest.writeInt(this.TZOrgin);
            dest.writeInt(this.TZPayType);
            dest.writeInt(this.TZMoneyCount);
            dest.writeInt(this.PlanState);
            dest.writeInt(this.State);
            dest.writeString(this.note);
            dest.writeInt(this.OrderPackageCount);
            dest.writeInt(this.LastMonthLeftCount);
            dest.writeInt(this.ValueBackCount);
            dest.writeString(this.ApplyTime);
            dest.writeString(this.NoticeTime);
            dest.writeString(this.Suggestion);
            // These last two writes match the last two reads in the Parcel constructor.
            dest.writeInt(this.totalLessCount);
            dest.writeInt(this.OrgGiveMoney);
        }

        /**
         * Reads the same 25 values, with the same int or String type, in the order writeToParcel
         * wrote them.
         */
        protected Item(Parcel in) {
            this.ID = in.readInt();
            this.OrgID = in.readInt();
            this.CreateTime = in.readString();
            this.SeasonPlanCount = in.readInt();
            this.MonthPlanCount = in.readInt();
            this.OrderPackage = in.readInt();
            this.FreeOrderCount = in.readInt();
            this.OrderDetail = in.readString();
            this.OrgTargetValue = in.readInt();
            this.PlanValue = in.readInt();
            this.TZType = in.readString();
            this.TZOrgin = in.readInt();
            this.TZPayType = in.readInt();
            this.TZMoneyCount = in.readInt();
            this.PlanState = in.readInt();
            this.State = in.readInt();
            this.note = in.readString();
            this.OrderPackageCount = in.readInt();
            this.LastMonthLeftCount = in.readInt();
            this.ValueBackCount = in.readInt();
            this.ApplyTime = in.readString();
            this.NoticeTime = in.readString();
            this.Suggestion = in.readString();
            this.totalLessCount = in.readInt();
            this.OrgGiveMoney = in.readInt();
        }

        /**
         * Android finds this public static field by the name CREATOR to unparcel an Item. newArray
         * only allocates an empty array of the requested size.
         */
        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel source) {
                return new Item(source);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        /**
         * These accessors belong with the fields declared above, and placing them after CREATOR
         * has no effect.
         */
        public int getTotalLessCount() {
            return totalLessCount;
        }

        public void setTotalLessCount(int totalLessCount) {
            this.totalLessCount = totalLessCount;
        }

        public int getOrgGiveMoney() {
            return OrgGiveMoney;
        }

        /**
         * Assigns without this. because the lowercase parameter differs from the capitalized field
         * name.
         */
        public void setOrgGiveMoney(int orgGiveMoney) {
            OrgGiveMoney = orgGiveMoney;
        }
    }
}
