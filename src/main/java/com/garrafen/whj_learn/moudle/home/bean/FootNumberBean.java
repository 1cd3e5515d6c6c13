/*
 * Holds three totals as Strings with plain getters and setters; a caller that needs numbers must
 * parse them, and an unset total reads as null.
 */
package com.garrafen.whj_learn.moudle.home.bean;

public class FootNumberBean {

    private String courseinfoCount;

    private String userTotal;

    private String studyTotal;

    public String getCourseinfoCount() {
        return courseinfoCount;
    }

    public void setCourseinfoCount(String courseinfoCount) {
        this.courseinfoCount = courseinfoCount;
    }

    public String getUserTotal() {
        return userTotal;
    }

    public void setUserTotal(String userTotal) {
        this.userTotal = userTotal;
    }

    public String getStudyTotal() {
        return studyTotal;
    }

    public void setStudyTotal(String studyTotal) {
        this.studyTotal = studyTotal;
    }
}
