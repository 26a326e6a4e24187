/*
 * Wraps one page of an order's products as RecordBean rows, with the page number, page size and
 * total record count. Each row inherits a checked flag from SingleElectionBean, which is the only
 * value in a row that can be changed.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

/**
 * One page of an order's products with its paging counters.
 */
public class OrderProductBean {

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
     * One product row; the user checks rows to change their state together.
     */
    public static class RecordBean extends SingleElectionBean {
        /**
         * ID identifies the row and FXProductID identifies the product; they are separate values.
         */
        private String ID;
        private String FXProductID;
        private String FXProductMObj_ImgUrl;
        private String FXStepID__ShowText;
        /**
         * The state comes only as display text here, with no numeric state to compare.
         */
        private String State__ShowText;

        public String getID() {
            return ID;
        }

        public String getFXProductID() {
            return FXProductID;
        }

        public String getFXProductMObj_ImgUrl() {
            return FXProductMObj_ImgUrl;
        }

        public String getFXStepID__ShowText() {
            return FXStepID__ShowText;
        }

        public String getState__ShowText() {
            return State__ShowText;
        }
    }
}
