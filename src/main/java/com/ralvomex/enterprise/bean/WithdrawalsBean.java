package com.ralvomex.enterprise.bean;

/**
 * Reply of a withdrawal code request: the serial number to send back with the code.
 */
public class WithdrawalsBean {

    private String SerialNo;

    public String getSerialNo() {
        return SerialNo;
    }
}
