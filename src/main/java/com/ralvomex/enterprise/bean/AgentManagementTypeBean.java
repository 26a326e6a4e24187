package com.ralvomex.enterprise.bean;

/**
 * One agent type. Built locally, not read from the server: id is the type code sent as UserType,
 * and name is matched against a record's UserType__ShowText.
 */
public class AgentManagementTypeBean extends SingleElectionBean {

    private int id;
    private String name;
    private int picChecked;
    private int picUnchecked;

    public AgentManagementTypeBean(int id, String name, int picChecked, int picUnchecked) {
        this.id = id;
        this.name = name;
        this.picChecked = picChecked;
        this.picUnchecked = picUnchecked;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPicChecked() {
        return picChecked;
    }

    public int getPicUnchecked() {
        return picUnchecked;
    }
}
