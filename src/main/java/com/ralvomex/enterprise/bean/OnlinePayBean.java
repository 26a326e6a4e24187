/*
 * Holds the values of one online recharge as plain fields: three double amounts and four strings,
 * with getters and setters and no logic. It implements Serializable, so an instance can be passed
 * through Java serialization, for example as an Intent extra.
 */
package com.ralvomex.enterprise.bean;

import java.io.Serializable;

/**
 * @brief 在线充值实体类
 */
public class OnlinePayBean implements Serializable {

    private String payOrderID;
    /**
     * PayPrice, DiscountAmount and Amount are separate doubles, and nothing here computes one from
     * the others. Double arithmetic on them can show binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double PayPrice;
    private double DiscountAmount;
    private double Amount;
    private String PingAnBankNo;
    private String MainAccountName;
    /**
     * SubAccBalance is a String, unlike the double amounts, so numeric use needs an explicit
     * parse.
     */
    private String SubAccBalance;

    public String getMainAccountName() {
        return MainAccountName;
    }

    public void setMainAccountName(String mainAccountName) {
        MainAccountName = mainAccountName;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public String getPingAnBankNo() {
        return PingAnBankNo;
    }

    public void setPingAnBankNo(String pingAnBankNo) {
        PingAnBankNo = pingAnBankNo;
    }

    public double getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        DiscountAmount = discountAmount;
    }

    public double getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(double payPrice) {
        PayPrice = payPrice;
    }

    public String getPayOrderID() {
        return payOrderID;
    }

    public void setPayOrderID(String payOrderID) {
        this.payOrderID = payOrderID;
    }

    public String getSubAccBalance() {
        return SubAccBalance;
    }

    public void setSubAccBalance(String subAccBalance) {
        SubAccBalance = subAccBalance;
    }

}
