package com.ralvomex.enterprise.record.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Where call recordings are looked for: the accepted file suffixes, the configured folder string
 * (';'-separated, as saved), the folders as configured, and every folder to search.
 */
public class CallPathInfo {

    private final List<String> mSupportSuffix = new ArrayList<>();
    private String callRecordFolder;
    private final List<String> pathList = new ArrayList<>();
    private final ArrayList<String> callRecordFolderList = new ArrayList<>();

    /**
     * The live list; callers add to it.
     */
    public List<String> getMSupportSuffix() {
        return mSupportSuffix;
    }

    public String getCallRecordFolder() {
        return callRecordFolder;
    }

    public void setCallRecordFolder(String callRecordFolder) {
        this.callRecordFolder = callRecordFolder;
    }

    /**
     * The live list; callers add to it.
     */
    public List<String> getPathList() {
        return pathList;
    }

    /**
     * The live list; callers add to it.
     */
    public ArrayList<String> getCallRecordFolderList() {
        return callRecordFolderList;
    }
}
