/*
 * Wraps a list of PhoneData entries. Each entry holds an ID, phone type, record URL and int state,
 * and the classes only store and return values.
 */
package com.ralvomex.enterprise.bean;

import java.util.List;

public class GetServerRecordPathBean {

    /**
     * Null until setPhoneData is called. The getter returns this same list, not a copy.
     */
    private List<PhoneData> PhoneData;

    public List<PhoneData> getPhoneData() {
        return PhoneData;
    }

    public void setPhoneData(List<PhoneData> PhoneData) {
        this.PhoneData = PhoneData;
    }

    public static class PhoneData {

        /**
         * An int, so it reads 0 when never set. No check limits which values it may take.
         */
        private int State;
        private String ID;
        private String RecordUrl;
        private String PhoneType;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getPhoneType() {
            return PhoneType;
        }

        public void setPhoneType(String PhoneType) {
            this.PhoneType = PhoneType;
        }

        public String getRecordUrl() {
            return RecordUrl;
        }

        public void setRecordUrl(String recordUrl) {
            RecordUrl = recordUrl;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }
    }
}
