/*
 * Holds two strings, Address and UrlAddress, with plain getters and setters and no link kept
 * between them.
 */
package com.ralvomex.enterprise.bean;

public class UploadPhotoBean {

    private String Address;
    private String UrlAddress;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getUrlAddress() {
        return UrlAddress;
    }

    public void setUrlAddress(String UrlAddress) {
        this.UrlAddress = UrlAddress;
    }
}
