package com.ralvomex.enterprise.bean;

/**
 * One role an employee can be given. Built locally, not read from the server: id is the server's
 * role id as text, and the two pics are the icons for the checked and unchecked look.
 */
public class EmployeeSkillBean extends SingleElectionBean {

    private String id;
    private String name;
    private int picChecked;
    private int picUnchecked;

    public EmployeeSkillBean(String id, String name, int picChecked, int picUnchecked) {
        this.id = id;
        this.name = name;
        this.picChecked = picChecked;
        this.picUnchecked = picUnchecked;
    }

    public String getId() {
        return id;
    }

    public int getPicChecked() {
        return picChecked;
    }

    public int getPicUnchecked() {
        return picUnchecked;
    }
}
