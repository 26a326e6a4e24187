/*
 * Holds a list of commission items, each with an int ID, two double amounts and two text fields,
 * all stored and returned without checks.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

public class CommissionSettingBean {

    private List<RetPointItemBean> RetPointItem;

    public List<RetPointItemBean> getRetPointItem() {
        return RetPointItem;
    }

    public void setRetPointItem(List<RetPointItemBean> RetPointItem) {
        this.RetPointItem = RetPointItem;
    }

    public static class RetPointItemBean {

        private int ID;
        private double RetPoint;
        private double PriceOver;
        private String FXOrderTypeID;
        private String Name;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public double getRetPoint() {
            return RetPoint;
        }

        public void setRetPoint(double RetPoint) {
            this.RetPoint = RetPoint;
        }

        public double getPriceOver() {
            return PriceOver;
        }

        public void setPriceOver(double PriceOver) {
            this.PriceOver = PriceOver;
        }

        /**
         * Returns Object although the field and setter use String, so callers need a cast or
         * toString to use the value as text.
         */
        public Object getFXOrderTypeID() {
            return FXOrderTypeID;
        }

        public void setFXOrderTypeID(String FXOrderTypeID) {
            this.FXOrderTypeID = FXOrderTypeID;
        }

        /**
         * Returns Object for the String field Name, the same as the getter above, so text use
         * again needs a cast or toString.
         */
        public Object getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
