/*
 * Holds a list of order entries, each a plain record of text fields plus one integer state value,
 * with getters and setters that only read and assign. Nothing is checked or copied on the way in
 * or out, so callers share the same list and item objects that the bean holds.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

public class BossKBOrderListBean {

    /**
     * Null until set. The getter hands back the stored list itself, so edits made through it
     * change this bean.
     */
    private List<OrderItem> BossKBNewDetail;

    public List<OrderItem> getBossKBNewDetail() {
        return BossKBNewDetail;
    }

    public void setBossKBNewDetail(List<OrderItem> bossKBNewDetail) {
        BossKBNewDetail = bossKBNewDetail;
    }

    public static class OrderItem {
        private String ID;
        private String Name;
        private String Tel;
        private String Memo;     //内容
        private String State;
        /**
         * Set independently of the text State. Nothing here keeps the number and the text in step,
         * and the number reads as 0 until set.
         */
        private int StateNum;
        private String TypeStr;
        private String CreateTime;


        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getMemo() {
            return Memo;
        }

        public void setMemo(String memo) {
            Memo = memo;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        public int getStateNum() {
            return StateNum;
        }

        public void setStateNum(int stateNum) {
            StateNum = stateNum;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String tel) {
            Tel = tel;
        }

        public String getTypeStr() {
            return TypeStr;
        }

        public void setTypeStr(String typeStr) {
            TypeStr = typeStr;
        }
    }
}
