/*
 * Holds a double amount, an int surplus count and a list of menu entries. Each entry has a title,
 * two ints and its own double amount.
 */
package com.ralvomex.enterprise.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RechargeBean {

    private double Amount;
    private int SurplusPeanut;
    private ArrayList<PeanutMenuListBean> PeanutMenuList;

    public int getSurplusPeanut() {
        return SurplusPeanut;
    }

    public void setSurplusPeanut(int SurplusPeanut) {
        this.SurplusPeanut = SurplusPeanut;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public ArrayList<PeanutMenuListBean> getPeanutMenuList() {
        return PeanutMenuList;
    }

    public void setPeanutMenuList(ArrayList<PeanutMenuListBean> PeanutMenuList) {
        this.PeanutMenuList = PeanutMenuList;
    }

    /**
     * Entries implement Serializable while RechargeBean does not, so only single entries can be
     * written with Java serialization. No serialVersionUID is declared, so the JVM derives one
     * from the class shape, and adding or removing fields changes it.
     */
    public static class PeanutMenuListBean implements Serializable {

        private String Title;
        private int Num;
        private int ID;
        private double Amount;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getNum() {
            return Num;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

    }
}
