/*
 * Plain holder for one record of thirteen String fields, each with a getter that returns the
 * stored value and a setter that replaces it. Unlike the Danan beans, nothing here substitutes an
 * empty string. A field that was never set reads back as null, and a caller that concatenates it
 * gets the text null.
 */
package com.garrafen.whj_learn.moudle.mine.bean;

public class AdaptiveBean {

    /**
     * Every field is a String, including classhour, startdate and enddate. Callers that compare or
     * add these must parse them first, and parsing fails on null or malformed text.
     */
    private String classhour;
    private String classname;
    private String content;
    private String enddate;
    private String hostdepname;
    private String id;
    private String pxxz;
    private String qualificationName;
    private String startdate;
    private String study_mode;
    private String trainingmode;
    private String undertaking_unit_id;
    private String examResults;

    public String getExamResults() {
        return examResults;
    }

    /**
     * Setters store the reference as given, so passing null returns the field to its unset state.
     */
    public void setExamResults(String examResults) {
        this.examResults = examResults;
    }

    public String getTrainingmode() {
        return trainingmode;
    }

    public void setTrainingmode(String trainingmode) {
        this.trainingmode = trainingmode;
    }

    public String getClasshour() {
        return classhour;
    }

    public void setClasshour(String classhour) {
        this.classhour = classhour;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getHostdepname() {
        return hostdepname;
    }

    public void setHostdepname(String hostdepname) {
        this.hostdepname = hostdepname;
    }

    /**
     * id is a String, so identity checks need equals rather than ==.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPxxz() {
        return pxxz;
    }

    public void setPxxz(String pxxz) {
        this.pxxz = pxxz;
    }

    public String getQualificationName() {
        return qualificationName;
    }

    public void setQualificationName(String qualificationName) {
        this.qualificationName = qualificationName;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getStudy_mode() {
        return study_mode;
    }

    public void setStudy_mode(String study_mode) {
        this.study_mode = study_mode;
    }

    public String getUndertaking_unit_id() {
        return undertaking_unit_id;
    }

    public void setUndertaking_unit_id(String undertaking_unit_id) {
        this.undertaking_unit_id = undertaking_unit_id;
    }
}
