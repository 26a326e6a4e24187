package com.ralvomex.enterprise.record;

/**
 * A call the user asked to place for an order, kept until the recording of that call is matched.
 * Stored as JSON (Gson field names) by PhoneRecordSpHelper.
 */
public class PendingCall {

    /**
     * When the call was requested, in epoch milliseconds.
     */
    private long requestTime;
    private String orderNo;
    private String phoneNumber;

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
