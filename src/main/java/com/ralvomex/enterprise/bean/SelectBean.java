/*
 * Models a selection: a string SelectValue, a string ExternalOption and a list of items, each with
 * display text, an int value and a checked flag. The outer value is a string while item values are
 * ints, so matching the two needs a conversion by the caller.
 */
package com.ralvomex.enterprise.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectBean {

    private String SelectValue;
    private String ExternalOption;
    private ArrayList<ItemsBean> Items;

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

    public ArrayList<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(ArrayList<ItemsBean> Items) {
        this.Items = Items;
    }

    public static class ItemsBean implements Serializable{

        private String Text;
        private int Value;
        /**
         * Defaults to false, and neither constructor sets it, so items start unchecked.
         */
        private boolean check;

        public ItemsBean() {
        }

        /**
         * Sets text and value only. The no-arg constructor leaves Text null and Value 0.
         */
        public ItemsBean(String text, int value) {
            Text = text;
            Value = value;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public int getValue() {
            return Value;
        }

        public void setValue(int Value) {
            this.Value = Value;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
