/*
 * Wraps a single BindValueBean holding one int ID and eight string fields behind plain accessors.
 * Values are stored exactly as passed, and nothing here validates or normalizes them.
 */
package com.ralvomex.enterprise.bean;

public class MFXUserDesignerUpdateBean {

    /**
     * Null until setBindValue is called, so a chained call such as getBindValue().getEmail() needs
     * a null check first.
     */
    private BindValueBean BindValue;

    public BindValueBean getBindValue() {
        return BindValue;
    }

    public void setBindValue(BindValueBean BindValue) {
        this.BindValue = BindValue;
    }

    public static class BindValueBean {
        /**
         * YX, SCFG, XQ and SJLN are plain strings like the other fields, and their accessors keep
         * the same capitalization, e.g. getSCFG and setSJLN.
         */
        private String YX;
        private String UserTel;
        private String Email;
        private String IDCardNO;
        private String SCFG;
        private String XQ;
        private String SJLN;
        /**
         * ID defaults to 0 when never set, which cannot be told apart from an explicit 0.
         */
        private int ID;
        private String TrueName;

        public String getYX() {
            return YX;
        }

        public void setYX(String YX) {
            this.YX = YX;
        }

        public String getUserTel() {
            return UserTel;
        }

        public void setUserTel(String UserTel) {
            this.UserTel = UserTel;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getIDCardNO() {
            return IDCardNO;
        }

        public void setIDCardNO(String IDCardNO) {
            this.IDCardNO = IDCardNO;
        }

        public String getSCFG() {
            return SCFG;
        }

        public void setSCFG(String SCFG) {
            this.SCFG = SCFG;
        }

        public String getXQ() {
            return XQ;
        }

        public void setXQ(String XQ) {
            this.XQ = XQ;
        }

        public String getSJLN() {
            return SJLN;
        }

        public void setSJLN(String SJLN) {
            this.SJLN = SJLN;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String TrueName) {
            this.TrueName = TrueName;
        }
    }
}
