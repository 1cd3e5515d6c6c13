/*
 * Holds one filter chip of my courses: its label and whether it is selected; check starts false
 * and changes only through setCheck.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.bean;

/**
 * A search chip of my courses.
 */
public class MyCourseSearchBean {
    private String name;
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
