/*
 * A menu entry with an id, two text labels, three picture values and a state, built in one step by
 * its only constructor. It extends SingleElectionBean, so it can be used wherever that type is
 * expected. Every field stays open to change through its setter.
 */
package com.ralvomex.enterprise.bean;

public class CustomerInformationMenuBean extends SingleElectionBean {
    private int id;
    private String chText;
    private String enText;
    /**
     * The three picture values are kept side by side. Nothing here reads state to pick one of
     * them; that choice is left to callers.
     */
    private int picChecked;
    private int picUnchecked;
    private int picFinish;
    private int state;

    /**
     * All seven values must be given at once, since no other constructor exists. The assignments
     * come in a different order from the parameters, but each value still lands in its matching
     * field.
     */
    public CustomerInformationMenuBean(int id, String chText, String enText, int picChecked, int picUnchecked, int picFinish,int state) {
        this.chText = chText;
        this.enText = enText;
        this.id = id;
        this.picChecked = picChecked;
        this.picUnchecked = picUnchecked;
        this.picFinish = picFinish;
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getChText() {
        return chText;
    }

    public void setChText(String chText) {
        this.chText = chText;
    }

    public String getEnText() {
        return enText;
    }

    public void setEnText(String enText) {
        this.enText = enText;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPicChecked() {
        return picChecked;
    }

    public void setPicChecked(int picChecked) {
        this.picChecked = picChecked;
    }

    public int getPicUnchecked() {
        return picUnchecked;
    }

    public void setPicUnchecked(int picUnchecked) {
        this.picUnchecked = picUnchecked;
    }

    public int getPicFinish() {
        return picFinish;
    }

    public void setPicFinish(int picFinish) {
        this.picFinish = picFinish;
    }

}
