/*
 * Holds two selection groups with the same outline: a string selected value, a string extra option
 * and a list of items, each group with its own item type. The step group's items hold an int Value
 * and implement Parcelable, writing and reading Text then Value in that order. The state group's
 * items hold a String Value and are plain objects. Both groups keep null fields until their
 * setters run.
 */
package com.ralvomex.enterprise.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StageFilterBean {

    private DdlStateBean ddlState;
    private DdlFXStepIDBean ddlFXStepID;

    public DdlFXStepIDBean getDdlFXStepID() {
        return ddlFXStepID;
    }

    public void setDdlFXStepID(DdlFXStepIDBean ddlFXStepID) {
        this.ddlFXStepID = ddlFXStepID;
    }

    public DdlStateBean getDdlState() {
        return ddlState;
    }

    public void setDdlState(DdlStateBean ddlState) {
        this.ddlState = ddlState;
    }

    public static class DdlFXStepIDBean {
        private String SelectValue;
        private String ExternalOption;
        /**
         * Declared as ArrayList, unlike the List in DdlStateBean, so setItems here needs an
         * ArrayList instance.
         */
        private ArrayList<ItemsBean> Items;
        public String getSelectValue() {
            return SelectValue;
        }

        public void setSelectValue(String selectValue) {
            SelectValue = selectValue;
        }

        public String getExternalOption() {
            return ExternalOption;
        }

        public void setExternalOption(String externalOption) {
            ExternalOption = externalOption;
        }

        public ArrayList<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(ArrayList<ItemsBean> items) {
            Items = items;
        }

        public static class ItemsBean implements Parcelable{

            private String Text;
            private int Value;

            public String getText() {
                return Text;
            }

            public void setText(String text) {
                Text = text;
            }

            public int getValue() {
                return Value;
            }

            public void setValue(int value) {
                Value = value;
            }

            @Override
            public int describeContents() {
                // Returns 0 because the parcel holds only a string and an int, with no file
                // descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order, Text then Value, must match the reads in the Parcel
                // constructor. Swapping either side makes readString and readInt consume the wrong
                // fields.
                dest.writeString(this.Text);
                dest.writeInt(this.Value);
            }

            public ItemsBean() {
            }

            protected ItemsBean(Parcel in) {
                this.Text = in.readString();
                this.Value = in.readInt();
            }

            /**
             * Android's Parcelable contract requires this static CREATOR field to rebuild items
             * from a Parcel. createFromParcel delegates to the protected constructor, and newArray
             * returns an array of nulls.
             */
            public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
                @Override
                public ItemsBean createFromParcel(Parcel source) {
                    return new ItemsBean(source);
                }

                @Override
                public ItemsBean[] newArray(int size) {
                    return new ItemsBean[size];
                }
            };
        }
    }

    public static class DdlStateBean {

        private String SelectValue;
        private String ExternalOption;
        private List<ItemsBeanX> Items;

        public String getSelectValue() {
            return SelectValue;
        }

        public void setSelectValue(String SelectValue) {
            this.SelectValue = SelectValue;
        }

        public String getExternalOption() {
            return ExternalOption;
        }

        public void setExternalOption(String ExternalOption) {
            this.ExternalOption = ExternalOption;
        }

        public List<ItemsBeanX> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBeanX> Items) {
            this.Items = Items;
        }

        public static class ItemsBeanX {

            private String Text;
            /**
             * Held as a String, whereas DdlFXStepIDBean items hold an int Value, so code that
             * reads both groups must handle the two types separately.
             */
            private String Value;

            public String getText() {
                return Text;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }
    }
}
