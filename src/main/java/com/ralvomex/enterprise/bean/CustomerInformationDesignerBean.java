/*
 * Wraps one BindValueBean that holds a single order's details as loose fields. These are ids,
 * times kept as text, two ints, user and city fields with an F2753 prefix, and four fields typed
 * Object. Nothing links the fields to each other; each getter returns what its setter last stored,
 * or null or 0 before that. Callers reach every detail through BindValue and must handle it being
 * null.
 */
package com.ralvomex.enterprise.bean;

public class CustomerInformationDesignerBean {

    /**
     * Null until setBindValue is called, so any read of the details has to check it first.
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
         * Typed Object, so any value can be stored here and callers must check its runtime type
         * before using it. The same holds for CheckFlow, SignContractTime and ConfirmSchemeTime.
         */
        private Object Completed;
        /**
         * Times are plain Strings with no parsing, so ordering or comparing them depends on their
         * text format.
         */
        private String CreateTime;
        private String SupplierID;
        private String UserOrgID;
        private String ContractImgUrls;
        private String ID;
        private String F2753_User_HeadImgUrl;
        private String F2753_FXOrderBaseInfo_CityID;
        private String MeasureTime;
        /**
         * Text paired with the int State field. The two are set separately, and nothing here keeps
         * them in step.
         */
        private String State__ShowText;
        private String EngineerinID;
        private String F2753_FXOrderBaseInfo_UserTel;
        private Object CheckFlow;
        private String DesignerID;
        private String StartTime;
        /**
         * Object here, unlike MeasureTime, StartTime and LastReplyTime, which are Strings. Code
         * that reads all the times the same way must convert this one separately.
         */
        private Object SignContractTime;
        private String LastReplyTime;
        private Object ConfirmSchemeTime;
        /**
         * Display text paired with F2753_FXOrderBaseInfo_CityID. Like State and its text, the two
         * are set and read independently.
         */
        private String F2753_FXOrderBaseInfo_CityID__ShowText;
        /**
         * An int, so it reads as 0 when never set, and an unset value cannot be told apart from a
         * real zero.
         */
        private int DateRange;
        private String F2753_FXOrderBaseInfo_UserName;
        /**
         * Defaults to 0 until set, and State__ShowText is its text partner.
         */
        private int State;

        public Object getCompleted() {
            return Completed;
        }

        public void setCompleted(Object Completed) {
            this.Completed = Completed;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getSupplierID() {
            return SupplierID;
        }

        public void setSupplierID(String SupplierID) {
            this.SupplierID = SupplierID;
        }

        public String getUserOrgID() {
            return UserOrgID;
        }

        public void setUserOrgID(String UserOrgID) {
            this.UserOrgID = UserOrgID;
        }

        public String getContractImgUrls() {
            return ContractImgUrls;
        }

        public void setContractImgUrls(String ContractImgUrls) {
            this.ContractImgUrls = ContractImgUrls;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getF2753_User_HeadImgUrl() {
            return F2753_User_HeadImgUrl;
        }

        public void setF2753_User_HeadImgUrl(String F2753_User_HeadImgUrl) {
            this.F2753_User_HeadImgUrl = F2753_User_HeadImgUrl;
        }

        public String getF2753_FXOrderBaseInfo_CityID() {
            return F2753_FXOrderBaseInfo_CityID;
        }

        public void setF2753_FXOrderBaseInfo_CityID(String F2753_FXOrderBaseInfo_CityID) {
            this.F2753_FXOrderBaseInfo_CityID = F2753_FXOrderBaseInfo_CityID;
        }

        public String getMeasureTime() {
            return MeasureTime;
        }

        public void setMeasureTime(String MeasureTime) {
            this.MeasureTime = MeasureTime;
        }

        public String getState__ShowText() {
            return State__ShowText;
        }

        public void setState__ShowText(String State__ShowText) {
            this.State__ShowText = State__ShowText;
        }

        public String getEngineerinID() {
            return EngineerinID;
        }

        public void setEngineerinID(String EngineerinID) {
            this.EngineerinID = EngineerinID;
        }

        public String getF2753_FXOrderBaseInfo_UserTel() {
            return F2753_FXOrderBaseInfo_UserTel;
        }

        public void setF2753_FXOrderBaseInfo_UserTel(String F2753_FXOrderBaseInfo_UserTel) {
            this.F2753_FXOrderBaseInfo_UserTel = F2753_FXOrderBaseInfo_UserTel;
        }

        public Object getCheckFlow() {
            return CheckFlow;
        }

        public void setCheckFlow(Object CheckFlow) {
            this.CheckFlow = CheckFlow;
        }

        public String getDesignerID() {
            return DesignerID;
        }

        public void setDesignerID(String DesignerID) {
            this.DesignerID = DesignerID;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public Object getSignContractTime() {
            return SignContractTime;
        }

        public void setSignContractTime(Object SignContractTime) {
            this.SignContractTime = SignContractTime;
        }

        public String getLastReplyTime() {
            return LastReplyTime;
        }

        public void setLastReplyTime(String LastReplyTime) {
            this.LastReplyTime = LastReplyTime;
        }

        public Object getConfirmSchemeTime() {
            return ConfirmSchemeTime;
        }

        public void setConfirmSchemeTime(Object ConfirmSchemeTime) {
            this.ConfirmSchemeTime = ConfirmSchemeTime;
        }

        public String getF2753_FXOrderBaseInfo_CityID__ShowText() {
            return F2753_FXOrderBaseInfo_CityID__ShowText;
        }

        public void setF2753_FXOrderBaseInfo_CityID__ShowText(String F2753_FXOrderBaseInfo_CityID__ShowText) {
            this.F2753_FXOrderBaseInfo_CityID__ShowText = F2753_FXOrderBaseInfo_CityID__ShowText;
        }

        public int getDateRange() {
            return DateRange;
        }

        public void setDateRange(int DateRange) {
            this.DateRange = DateRange;
        }

        public String getF2753_FXOrderBaseInfo_UserName() {
            return F2753_FXOrderBaseInfo_UserName;
        }

        public void setF2753_FXOrderBaseInfo_UserName(String F2753_FXOrderBaseInfo_UserName) {
            this.F2753_FXOrderBaseInfo_UserName = F2753_FXOrderBaseInfo_UserName;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }
    }
}
