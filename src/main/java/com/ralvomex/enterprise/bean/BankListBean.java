/*
 * Wraps a list of banks, each with an id, a display name and an image URL; with no setters, the
 * fields are filled only by direct field access, such as JSON parsing.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

/**
 * The banks a card can be added for.
 */
public class BankListBean {

    private List<BankInfoBean> BankList;

    public List<BankInfoBean> getBankList() {
        return BankList;
    }

    public static class BankInfoBean {
        private String BankID;
        private String BankName;
        private String ImgUrl;

        public String getBankID() {
            return BankID;
        }

        public String getBankName() {
            return BankName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }
    }
}
