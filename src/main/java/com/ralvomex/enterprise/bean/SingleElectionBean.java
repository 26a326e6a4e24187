package com.ralvomex.enterprise.bean;

/**
 * Parent of the rows that a list lets the user check. The checked flag starts false.
 */
public class SingleElectionBean {

    private boolean checked;

    public SingleElectionBean() {
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
