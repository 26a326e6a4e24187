/*
 * Holds a list of notice Items. Item implements Parcelable, so a single notice can be passed
 * between components, while the outer list bean cannot. Item's writeToParcel writes ID, three
 * strings, State and Type, two more strings and finally OrderID. The protected Parcel constructor
 * reads these back in exactly that order, and CREATOR wraps that constructor for Android.
 */
package com.ralvomex.enterprise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MessageSystemNoticeListBean {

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
        private String Title;
        private String Content;
        private String CreateTime;
        private int State;
        private int Type;
        private String TitleImg;
        private String Link;
        /**
         * Sort is typed Object, so it accepts any value, and callers must check or cast its type
         * when reading it.
         */
        private Object Sort;
        /**
         * OrderID is the last value written to and read from the parcel.
         */
        private int OrderID;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getTitleImg() {
            return TitleImg;
        }

        public void setTitleImg(String TitleImg) {
            this.TitleImg = TitleImg;
        }

        public String getLink() {
            return Link;
        }

        public void setLink(String Link) {
            this.Link = Link;
        }

        public Object getSort() {
            return Sort;
        }

        public void setSort(Object Sort) {
            this.Sort = Sort;
        }

        public int getOrderID() {
            return OrderID;
        }

        /**
         * Assigns without this. because the lowercase parameter differs from the field name.
         */
        public void setOrderID(int orderID) {
            OrderID = orderID;
        }

        /**
         * Leaves ints at 0 and references null. This constructor is for direct construction, while
         * the Parcel constructor serves CREATOR.
         */
        public Item() {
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
            dest.writeString(this.Title);
            dest.writeString(this.Content);
            dest.writeString(this.CreateTime);
            dest.writeInt(this.State);
            dest.writeInt(this.Type);
            dest.writeString(this.TitleImg);
            dest.writeString(this.Link);
            dest.writeInt(this.OrderID);
        }

        /**
         * Mirrors writeToParcel: readInt, three readString calls, two readInt calls, two
         * readString calls, then readInt.
         */
        protected Item(Parcel in) {
            this.ID = in.readInt();
            this.Title = in.readString();
            this.Content = in.readString();
            this.CreateTime = in.readString();
            this.State = in.readInt();
            this.Type = in.readInt();
            this.TitleImg = in.readString();
            this.Link = in.readString();
            this.OrderID = in.readInt();
        }

        /**
         * Android finds this public static field by the name CREATOR to rebuild an Item. newArray
         * only allocates an empty array of the given size.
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
    }
}
