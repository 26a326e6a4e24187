/*
 * Plain data holder for a list of WeChatOrder records. Each record has two int fields, ID and
 * State, and five string fields, with getters and setters and no other logic.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

public class GetWechatOrderListBean {

    /**
     * Stored and returned by reference, and null until setWeChatOrderData is called.
     */
    private List<WeChatOrder> WeChatOrderData;

    public List<WeChatOrder> getWeChatOrderData() {
        return WeChatOrderData;
    }

    public void setWeChatOrderData(List<WeChatOrder> WeChatOrderData) {
        this.WeChatOrderData = WeChatOrderData;
    }

    public static class WeChatOrder {
        private int ID;
        private String OrgNameName;
        private String Tel;
        /**
         * CreateTime is kept as a String, so any date parsing or ordering is left to callers.
         */
        private String CreateTime;
        /**
         * State is a raw int with no range check. Like ID, it reads 0 when never set, which cannot
         * be told apart from an explicit 0.
         */
        private int State;
        private String StartStr;
        private String AgentStr;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getOrgNameName() {
            return OrgNameName;
        }

        public void setOrgNameName(String OrgNameName) {
            this.OrgNameName = OrgNameName;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getStartStr() {
            return StartStr;
        }

        public void setStartStr(String StartStr) {
            this.StartStr = StartStr;
        }

        public String getAgentStr() {
            return AgentStr;
        }

        public void setAgentStr(String AgentStr) {
            this.AgentStr = AgentStr;
        }
    }
}
