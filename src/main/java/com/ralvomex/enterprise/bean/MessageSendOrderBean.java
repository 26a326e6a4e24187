/*
 * Holds a list of Items, each with seven String fields and one int StateNum, reached through plain
 * getters and setters.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

public class MessageSendOrderBean {

    /**
     * Stored by reference and null until setList is called.
     */
    private List<Item> List;

    public List<Item> getList() {
        return List;
    }

    public void setList(List<Item> list) {
        this.List = list;
    }

    public static class Item {

        /**
         * ID is a String here, so comparing two IDs needs equals rather than ==.
         */
        private String ID;
        private String Name;
        private String Memo;
        private String CreateTime;
        /**
         * State (a String) and StateNum (an int) are separate fields. Setting one does not change
         * the other, so callers keep them consistent.
         */
        private String State;
        private String Tel;
        private String TypeStr;
        private int StateNum;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getMemo() {
            return Memo;
        }

        public void setMemo(String Memo) {
            this.Memo = Memo;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getTypeStr() {
            return TypeStr;
        }

        public void setTypeStr(String TypeStr) {
            this.TypeStr = TypeStr;
        }

        public int getStateNum() {
            return StateNum;
        }

        public void setStateNum(int StateNum) {
            this.StateNum = StateNum;
        }
    }
}
