/*
 * Lists order types as Text and Value pairs, where Value is the numeric type id and Text is the
 * label shown for it.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

/**
 * The order types to choose from.
 */
public class OrderTypeBean {

    private List<ItemsBean> Items;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public static class ItemsBean {
        private String Text;
        private int Value;

        public String getText() {
            return Text;
        }

        public int getValue() {
            return Value;
        }
    }
}
