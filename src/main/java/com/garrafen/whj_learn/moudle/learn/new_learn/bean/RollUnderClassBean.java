/*
 * Holds one class entry as five text values: an id, a class name, start and end date strings, and
 * a place. Each accessor passes its value through unchanged, so an unset field reads as null. The
 * dates stay strings, with no parsing or format check.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.bean;

public class RollUnderClassBean {

    private String ID;
    private String CLASSNAME;
    private String STARTDATE;
    private String PLACE;
    private String ENDDATE;

    public String getSTARTDATE() {
        return STARTDATE;
    }

    public void setSTARTDATE(String STARTDATE) {
        this.STARTDATE = STARTDATE;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPLACE() {
        return PLACE;
    }

    public void setPLACE(String PLACE) {
        this.PLACE = PLACE;
    }

    public String getENDDATE() {
        return ENDDATE;
    }

    public void setENDDATE(String ENDDATE) {
        this.ENDDATE = ENDDATE;
    }

    public String getCLASSNAME() {
        return CLASSNAME;
    }

    public void setCLASSNAME(String CLASSNAME) {
        this.CLASSNAME = CLASSNAME;
    }
}
