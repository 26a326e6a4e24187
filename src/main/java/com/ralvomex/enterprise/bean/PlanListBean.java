/*
 * Wraps one page of design plans as RecordBean rows, with the page number, page size and total
 * record count. Each plan has an id, a name, an image URL, a 360 view URL and a DIY flag.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

/**
 * One page of design plans with its paging counters.
 */
public class PlanListBean {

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
     * IsDIY equals Contants.isTure for a plan the customer can customise.
     */
    public static class RecordBean {
        private String ID;
        private String Name;
        private String ImgUrl;
        private String ViewUrl360;
        /**
         * An int, so a missing value reads as 0; the plan counts as customisable only when this
         * equals Contants.isTure.
         */
        private int IsDIY;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getViewUrl360() {
            return ViewUrl360;
        }

        public int getIsDIY() {
            return IsDIY;
        }
    }
}
