/*
 * Maps a response envelope through Gson. The @SerializedName keys State, result, Errmsg, Data and
 * token fill fields with different Java names, and Data holds the version fields. A field can be
 * renamed without touching the mapping, while changing an annotation value changes which key is
 * read.
 */
package com.ralvomex.enterprise.bean;

import com.google.gson.annotations.SerializedName;

public class UpdateVersionBean {

    /**
     * The key State lands in StatusCode, an int, so a missing key leaves it at 0.
     */
    @SerializedName("State")
    private int StatusCode;
    @SerializedName("result")
    private String StatusResult;
    @SerializedName("Errmsg")
    private String Info;
    @SerializedName("Data")
    private Data Data;
    @SerializedName("token")
    private String token;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getStatusResult() {
        return StatusResult;
    }

    public void setStatusResult(String StatusResult) {
        this.StatusResult = StatusResult;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }

    public Data getData() {
        return Data;
    }

    public void setData(Data Data) {
        this.Data = Data;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Data has no toString of its own, so it prints as Object's default class name and hash
        // rather than its fields.
        return "UpdateVersionBean{" +
                "StatusCode=" + StatusCode +
                ", StatusResult='" + StatusResult + '\'' +
                ", Info='" + Info + '\'' +
                ", Data=" + Data +
                ", token='" + token + '\'' +
                '}';
    }

    /**
     * Because Data is a non-static inner class, each Data needs an enclosing UpdateVersionBean.
     * Creating one in code takes the form outer.new Data().
     */
    public class Data{

        private int NewVersionAndroid;
        private String ApkUrlAndroid;
        /**
         * Kept as a String rather than a boolean, so callers compare its text themselves.
         */
        private String IsDeltaAndroid;
        private String UpdateLogAndroid;
        private String VersionNameAndroid;
        private int MinVersionAndroid;

        public int getNewVersionAndroid() {
            return NewVersionAndroid;
        }

        public void setNewVersionAndroid(int NewVersionAndroid) {
            this.NewVersionAndroid = NewVersionAndroid;
        }

        public String getApkUrlAndroid() {
            return ApkUrlAndroid;
        }

        public void setApkUrlAndroid(String ApkUrlAndroid) {
            this.ApkUrlAndroid = ApkUrlAndroid;
        }

        public String getIsDeltaAndroid() {
            return IsDeltaAndroid;
        }

        public void setIsDeltaAndroid(String IsDeltaAndroid) {
            this.IsDeltaAndroid = IsDeltaAndroid;
        }

        public String getUpdateLogAndroid() {
            return UpdateLogAndroid;
        }

        public void setUpdateLogAndroid(String UpdateLogAndroid) {
            this.UpdateLogAndroid = UpdateLogAndroid;
        }

        public String getVersionNameAndroid() {
            return VersionNameAndroid;
        }

        public void setVersionNameAndroid(String VersionNameAndroid) {
            this.VersionNameAndroid = VersionNameAndroid;
        }

        public int getMinVersionAndroid() {
            return MinVersionAndroid;
        }

        public void setMinVersionAndroid(int MinVersionAndroid) {
            this.MinVersionAndroid = MinVersionAndroid;
        }
    }
}
