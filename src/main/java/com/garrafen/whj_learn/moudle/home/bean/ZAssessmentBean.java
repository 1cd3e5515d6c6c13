/*
 * Extends CommenBean with two String fields, classId and surveyName, each null until set and
 * returned unchanged through plain accessors.
 */
package com.garrafen.whj_learn.moudle.home.bean;

import com.garrafen.whj_learn.base.CommenBean;

public class ZAssessmentBean extends CommenBean {
    private String classId;
    private String surveyName;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSurveyName() {
        return surveyName;
    }

    public void setSurveyName(String surveyName) {
        this.surveyName = surveyName;
    }
}
