/*
 * Describes one page of a balance log: paging counters, peanut totals, a money amount and a list
 * of log entries. Every value is stored as given. Nothing checks that the totals agree with the
 * entries or that RecordCount matches the list size.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

public class CoinBean {

    private int RecordCount;
    private int PageSize;
    private int ConsumePeanut;
    /**
     * Amount is a double while the peanut totals are ints, so it can carry fractions that the
     * counters cannot.
     */
    private double Amount;
    private int PageNo;
    private int SurplusPeanut;
    private int RechargePeanut;
    private List<PeanutLogBean> peanutLog;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        // The this. prefix is needed because the parameter has the same name as the field. Without
        // it, the assignment would only reassign the parameter and leave the field at 0.
        this.RecordCount = RecordCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getConsumePeanut() {
        return ConsumePeanut;
    }

    public void setConsumePeanut(int ConsumePeanut) {
        this.ConsumePeanut = ConsumePeanut;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int PageNo) {
        this.PageNo = PageNo;
    }

    public int getSurplusPeanut() {
        return SurplusPeanut;
    }

    public void setSurplusPeanut(int SurplusPeanut) {
        this.SurplusPeanut = SurplusPeanut;
    }

    public int getRechargePeanut() {
        return RechargePeanut;
    }

    public void setRechargePeanut(int RechargePeanut) {
        this.RechargePeanut = RechargePeanut;
    }

    public List<PeanutLogBean> getPeanutLog() {
        return peanutLog;
    }

    public void setPeanutLog(List<PeanutLogBean> peanutLog) {
        this.peanutLog = peanutLog;
    }

    /**
     * IsIncome is text rather than boolean, so callers compare its string content and must handle
     * null. PeanutNum reads as 0 until set.
     */
    public static class PeanutLogBean {
        private String IsIncome;
        private int PeanutNum;
        private String Unit;
        private String Memo;
        private String CreateTime;

        public String getIsIncome() {
            return IsIncome;
        }

        public void setIsIncome(String IsIncome) {
            this.IsIncome = IsIncome;
        }

        public int getPeanutNum() {
            return PeanutNum;
        }

        public void setPeanutNum(int PeanutNum) {
            this.PeanutNum = PeanutNum;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public String getMemo() {
            return Memo;
        }

        public void setMemo(String Memo) {
            this.Memo = Memo;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
