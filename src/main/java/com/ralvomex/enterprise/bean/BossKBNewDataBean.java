package com.ralvomex.enterprise.bean;

import java.util.List;

/**
 * The boss dashboard for one month: one entry per order node, each with its order count. An
 * entry's ID is the node id that the node's order list asks for.
 */
public class BossKBNewDataBean {

    private List<Item> BossKBNewData;

    public List<Item> getBossKBNewData() {
        return BossKBNewData;
    }

    public static class Item {
        private String ID;
        private String Name;
        private int Count;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public int getCount() {
            return Count;
        }
    }
}
