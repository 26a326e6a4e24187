/*
 * Holds a list of Item entries, each with a Name, an int Count, a keyWord and a note, all reached
 * through plain getters and setters.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

public class MessageCenterBean {

    /**
     * Naming the field List does not clash with the java.util.List type, because Java resolves the
     * name by context: as a type in declarations and as the field in expressions.
     */
    private List<Item> List;

    public List<Item> getList() {
        return List;
    }

    public void setList(List<Item> List) {
        this.List = List;
    }

    public static class Item {
        private String Name;
        /**
         * Count defaults to 0 when never set.
         */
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

        public void setCount(int Count) {
            this.Count = Count;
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
