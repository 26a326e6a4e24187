/*
 * Same shape as MessageCenterBean: a list of Items, each with Name, an int Count, keyWord and
 * note, behind plain accessors.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

public class MessagePlanDetailItemBean {

    /**
     * Stored by reference and null until setList is called.
     */
    private List<Items> List;

    public List<Items> getList() {
        return List;
    }

    public void setList(List<Items> list) {
        this.List = list;
    }

    public static class Items {

        private String Name;
        private int Count;
        private String keyWord;
        private String note;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getCount() {
            return Count;
        }

        /**
         * Assigns without this. because the lowercase parameter count and the field Count are
         * different names in case-sensitive Java.
         */
        public void setCount(int count) {
            Count = count;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
