/*
 * Holds one text and value pair per entry in a nested class. The outer class has no members of its
 * own and only serves as a container for CityListBean.
 */
package com.ralvomex.enterprise.bean;

public class CityBean {

    public static class CityListBean{
        private String Text;
        private String Value;

        public String getText() {
            return Text;
        }

        public void setText(String text) {
            Text = text;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }
    }
}
