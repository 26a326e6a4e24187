package com.ralvomex.enterprise.bean;

/**
 * The customer entry form: the activities a customer can join.
 */
public class UserEntryBean {

    private SelectBean FXActivityID;

    public SelectBean getFXActivityID() {
        return FXActivityID;
    }
}
