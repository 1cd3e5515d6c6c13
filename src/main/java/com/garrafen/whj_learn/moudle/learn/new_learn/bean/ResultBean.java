/*
 * Two plain strings with getters and setters; both stay null until a setter fills them, so
 * comparisons must allow for null.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.bean;

/**
 * Courseware result: state "success", result "0" while courseware is unfinished.
 */
public class ResultBean {
    private String state;
    private String result;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
