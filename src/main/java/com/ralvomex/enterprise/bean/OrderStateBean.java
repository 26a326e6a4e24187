package com.ralvomex.enterprise.bean;

import java.util.List;

/**
 * The work steps of one order, with paging counters.
 */
public class OrderStateBean {

    private int PageNo;
    private int PageSize;
    private int RecordCount;
    private List<RecordBean> Record;

    public int getPageNo() {
        return PageNo;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public List<RecordBean> getRecord() {
        return Record;
    }

    /**
     * One step; the user checks steps to submit them. State 30 is shown as done.
     */
    public static class RecordBean extends SingleElectionBean {
        private String ID;
        private String FXStepName;
        private int State;
        private String State__ShowText;

        public String getID() {
            return ID;
        }

        public String getFXStepName() {
            return FXStepName;
        }

        public int getState() {
            return State;
        }

        public String getState__ShowText() {
            return State__ShowText;
        }
    }
}
