/*
 * Holds one String value named List, which is not a collection, with a plain getter and setter.
 */
package com.ralvomex.enterprise.bean;

public class MessageMonthLeftBean {

    private String List;

    public String getList() {
        return List;
    }

    public void setList(String List) {
        this.List = List;
    }
}
