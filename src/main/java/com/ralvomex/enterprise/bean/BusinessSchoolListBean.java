/*
 * Carries two separate lists, content items and sort entries. Each item is a flat record of ids,
 * text, image and link fields and integer codes. Both lists start null and are stored and returned
 * by reference, without checks.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

public class BusinessSchoolListBean {

    /**
     * A field named List does not clash with the type java.util.List, because Java keeps variable
     * names and type names apart. Inside this class, plain List in a type position still means the
     * imported interface.
     */
    private List<Item> List;
    private List<Sort> SortList;

    public List<Sort> getSortList() {
        return SortList;
    }

    public void setSortList(List<Sort> sortList) {
        SortList = sortList;
    }

    /**
     * The fully qualified type here is the same java.util.List used in the field declaration, so
     * the getter and setter match the field exactly.
     */
    public java.util.List<Item> getList() {
        return List;
    }

    public void setList(java.util.List<Item> list) {
        List = list;
    }

    /**
     * Ints default to 0 and strings to null until set, so a 0 ID, State or Type can also mean the
     * value was never set.
     */
    public static class Item{
        private int ID;
        private String Title;
        private String Content;
        private String CreateTime;
        private int State;
        private int Type;
        private String TitleImg;
        private String Link;
        /**
         * The int field Sort sits alongside the nested class Sort without conflict. It holds a
         * number, not a Sort object.
         */
        private int  Sort;
        private int OrderID;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public String getTitleImg() {
            return TitleImg;
        }

        public void setTitleImg(String titleImg) {
            TitleImg = titleImg;
        }

        public String getLink() {
            return Link;
        }

        public void setLink(String link) {
            Link = link;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int orderID) {
            OrderID = orderID;
        }
    }

    /**
     * ID is text here, while Item's ID is an int, so comparing the two needs a conversion.
     */
    public static class Sort{
        private String Name;
        private String ID;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }
}
