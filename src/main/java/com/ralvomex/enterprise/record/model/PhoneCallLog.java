package com.ralvomex.enterprise.record.model;

/**
 * One row of the system call log, as CallLogUtils reads it.
 */
public class PhoneCallLog {

    private String name;
    private String number;
    /**
     * CallLog.Calls type: 1 incoming, 2 outgoing, 3 missed.
     */
    private int type;
    /**
     * Call start, in epoch milliseconds.
     */
    private long date;
    /**
     * Call length in seconds.
     */
    private int duration;

    public PhoneCallLog(String name, String number, int type, long date, int duration) {
        this.name = name;
        this.number = number;
        this.type = type;
        this.date = date;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    public long getDate() {
        return date;
    }

    public int getDuration() {
        return duration;
    }
}
