package com.ralvomex.enterprise.bean;

/**
 * The outcome of a bank top-up: Tran 0 means it failed.
 */
public class PingAnConfirmBean {

    private int Tran;

    public int getTran() {
        return Tran;
    }
}
