/*
 * Holds one page of withdrawal entries, grouped under a month label. DetailedBean keeps the paging
 * integers and a list of WithdrawListBean. Each WithdrawListBean pairs a Month string with a
 * single ItemsBean, which holds a time, an amount and a remark. All three classes only store
 * values through getters and setters.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

public class DetailedBean {

    private int PageNo;
    private int RecordCount;
    private int PageSize;
    private List<WithdrawListBean> WithdrawList;

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int PageNo) {
        this.PageNo = PageNo;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public List<WithdrawListBean> getWithdrawList() {
        return WithdrawList;
    }

    public void setWithdrawList(List<WithdrawListBean> WithdrawList) {
        this.WithdrawList = WithdrawList;
    }

    /**
     * Holds exactly one ItemsBean, not a list of them. Several entries under the same Month
     * therefore need several WithdrawListBean objects.
     */
    public static class WithdrawListBean {

        private String Month;
        private ItemsBean items;

        public ItemsBean getItems() {
            return items;
        }

        public void setItems(ItemsBean items) {
            this.items = items;
        }

        public String getMonth() {
            return Month;
        }

        public void setMonth(String Month) {
            this.Month = Month;
        }

        public static class ItemsBean {

            private String AddTime;
            private String Money;
            /**
             * Typed as Object, so getRemark returns whatever was set, which may be null. A caller
             * must check the runtime type before casting.
             */
            private Object Remark;

            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }

            public String getMoney() {
                return Money;
            }

            public void setMoney(String Money) {
                this.Money = Money;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }
        }
    }
}
