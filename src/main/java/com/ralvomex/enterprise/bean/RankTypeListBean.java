/*
 * Describes rank types as a tree. Each RankType carries string ID, text, type, parent ID and date
 * fields, a list of child RankTypes, and a reference to one RankType marked as selected. The outer
 * bean only holds the top-level list. Nothing links ParentID to the subTypes list, so callers that
 * build the tree keep the two consistent themselves.
 */
package com.ralvomex.enterprise.bean;

import java.util.ArrayList;
import java.util.List;

public class RankTypeListBean {

    private List<RankType> PeanutRankData;

    public List<RankType> getPeanutRankData() {
        return PeanutRankData;
    }

    public void setPeanutRankData(List<RankType> PeanutRankData) {
        this.PeanutRankData = PeanutRankData;
    }

    public static class RankType{

        private String ID;
        private String Text;
        private String Type;
        private String ParentID;
        /**
         * Any RankType can be stored here; nothing checks that it is one of subTypes.
         */
        private RankType selected;
        /**
         * Starts as an empty list so addSubType works on a fresh object. After setSubTypes(null),
         * addSubType throws NullPointerException, and getSubTypes hands out this live list rather
         * than a copy.
         */
        private List<RankType> subTypes = new ArrayList<>();
        private String RankDate;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getParentID() {
            return ParentID;
        }

        public void setParentID(String ParentID) {
            this.ParentID = ParentID;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public List<RankType> getSubTypes() {
            return subTypes;
        }

        public void setSubTypes(List<RankType> subTypes) {
            this.subTypes = subTypes;
        }

        public void addSubType(RankType type) {
            this.subTypes.add(type);
        }

        public RankType getSelected() {
            return selected;
        }

        public void setSelected(RankType selected) {
            this.selected = selected;
        }

        public String getRankDate() {
            return RankDate;
        }

        public void setRankDate(String rankDate) {
            RankDate = rankDate;
        }
    }
}
