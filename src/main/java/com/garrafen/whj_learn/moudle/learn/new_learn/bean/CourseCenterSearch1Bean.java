package com.garrafen.whj_learn.moudle.learn.new_learn.bean;

/**
 * A fixed course filter chip: label and the type code sent with the search.
 */
public class CourseCenterSearch1Bean {
    private String name;
    private String type;
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
