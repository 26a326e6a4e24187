/*
 * Holds a list of RankData entries, each a Count and a Name, both strings, behind plain accessors.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

public class MyRankListBean {

    private List<RankData> PeanutRankData;

    public List<RankData> getPeanutRankData() {
        return PeanutRankData;
    }

    public void setPeanutRankData(List<RankData> PeanutRankData) {
        this.PeanutRankData = PeanutRankData;
    }

    public static class RankData {
        /**
         * Count is a String, not a number, so sorting or summing needs an explicit parse. As text,
         * "10" sorts before "9".
         */
        private String Count;
        private String Name;

        public String getCount() {
            return Count;
        }

        public void setCount(String Count) {
            this.Count = Count;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
