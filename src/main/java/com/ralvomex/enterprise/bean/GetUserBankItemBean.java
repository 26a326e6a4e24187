/*
 * Wraps a single GetUserBankListBean.GetUserBankBean. The field is named getUserBank, which gives
 * the accessor its doubled name getGetUserBank.
 */
package com.ralvomex.enterprise.bean;

public class GetUserBankItemBean {

    private GetUserBankListBean.GetUserBankBean getUserBank;

    public GetUserBankListBean.GetUserBankBean getGetUserBank() {
        return getUserBank;
    }

    public void setGetUserBank(GetUserBankListBean.GetUserBankBean getUserBank) {
        this.getUserBank = getUserBank;
    }
}
