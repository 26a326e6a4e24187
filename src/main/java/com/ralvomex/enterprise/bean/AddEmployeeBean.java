package com.ralvomex.enterprise.bean;

/**
 * The current user's role in the current org. State 0 means the role no longer grants access.
 */
public class AddEmployeeBean {

    private String RoleName;
    private String MenuIDs;
    private String MarginLevel;
    private int MarginPrice;
    private int State;

    public String getRoleName() {
        return RoleName;
    }

    public String getMenuIDs() {
        return MenuIDs;
    }

    public String getMarginLevel() {
        return MarginLevel;
    }

    public int getMarginPrice() {
        return MarginPrice;
    }

    public int getState() {
        return State;
    }
}
