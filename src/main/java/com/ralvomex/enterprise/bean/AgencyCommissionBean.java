package com.ralvomex.enterprise.bean;

import java.util.List;

/**
 * The commission form: the order types to choose from and the saved commission rows.
 */
public class AgencyCommissionBean {

    private SelectBean FXOrderTypeID;
    private List<TFXAgentRetPointItemsFXAgentIDBean> T_FXAgentRetPointItemsFXAgentID;

    public SelectBean getFXOrderTypeID() {
        return FXOrderTypeID;
    }

    public List<TFXAgentRetPointItemsFXAgentIDBean> getT_FXAgentRetPointItemsFXAgentID() {
        return T_FXAgentRetPointItemsFXAgentID;
    }

    /**
     * One commission row. ID and FXOrderTypeID are text that parses as an int; RetPoint is a
     * fraction, so 0.05 means 5%.
     */
    public static class TFXAgentRetPointItemsFXAgentIDBean {
        private String ID;
        private String FXOrderTypeID;
        private String FXOrderTypeID__ShowText;
        private double RetPoint;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getFXOrderTypeID() {
            return FXOrderTypeID;
        }

        public void setFXOrderTypeID(String FXOrderTypeID) {
            this.FXOrderTypeID = FXOrderTypeID;
        }

        public String getFXOrderTypeID__ShowText() {
            return FXOrderTypeID__ShowText;
        }

        public void setFXOrderTypeID__ShowText(String FXOrderTypeID__ShowText) {
            this.FXOrderTypeID__ShowText = FXOrderTypeID__ShowText;
        }

        public double getRetPoint() {
            return RetPoint;
        }

        public void setRetPoint(double retPoint) {
            RetPoint = retPoint;
        }
    }
}
