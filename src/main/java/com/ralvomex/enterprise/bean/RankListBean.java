/*
 * Holds a list of ID and name pairs, both kept as strings, behind plain getters and setters.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

public class RankListBean {
    /**
     * Stays null until setPeanutRankData runs. The getter returns the same list instance, not a
     * copy.
     */
    private List<RankData> PeanutRankData;

    public List<RankData> getPeanutRankData() {
        return PeanutRankData;
    }

    public void setPeanutRankData(List<RankData> PeanutRankData) {
        this.PeanutRankData = PeanutRankData;
    }

    public static class RankData{

        private String ID;
        private String Name;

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
    }
}
