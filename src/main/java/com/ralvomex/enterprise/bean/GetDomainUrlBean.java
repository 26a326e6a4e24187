/*
 * Stores two strings, ZCShop and FCShop, with plain getters and setters and no other logic.
 */
package com.ralvomex.enterprise.bean;

public class GetDomainUrlBean {

    private String ZCShop;
    private String FCShop;

    public String getZCShop() {
        return ZCShop;
    }

    public void setZCShop(String ZCShop) {
        this.ZCShop = ZCShop;
    }

    public String getFCShop() {
        return FCShop;
    }

    public void setFCShop(String FCShop) {
        this.FCShop = FCShop;
    }
}
