/*
 * Holds graduation-related figures as plain mutable beans: a GraduationConditionEntityBean of
 * counts and hour values plus three string fields, each behind a getter and setter that store and
 * return values unchanged. No field is derived from another here; any totals or completed figures
 * arrive already computed.
 */
package com.garrafen.whj_learn.moudle.home.bean;

public class InteractGraduationBean {
    private GraduationConditionEntityBean graduationConditionEntity;
    /**
     * String here, while CourselistBean declares a field of the same name as int.
     */
    private String lere008;
    private String examresult;
    /**
     * The field name starts with a capital letter, but the accessors are getLearnresult and
     * setLearnresult, so under JavaBean naming the property is learnresult.
     */
    private String Learnresult;

    public GraduationConditionEntityBean getGraduationConditionEntity() {
        return graduationConditionEntity;
    }

    public void setGraduationConditionEntity(GraduationConditionEntityBean graduationConditionEntity) {
        this.graduationConditionEntity = graduationConditionEntity;
    }

    public String getLere008() {
        return lere008;
    }

    public void setLere008(String lere008) {
        this.lere008 = lere008;
    }

    public String getExamresult() {
        return examresult;
    }

    public void setExamresult(String examresult) {
        this.examresult = examresult;
    }

    public String getLearnresult() {
        return Learnresult;
    }

    /**
     * The parameter differs from the field only in letter case, and Java names are case-sensitive,
     * so this plain assignment writes the field without needing this.
     */
    public void setLearnresult(String learnresult) {
        Learnresult = learnresult;
    }

    /**
     * All fields are primitives except tact001, so unset numbers read as 0 or 0.0, and a missing
     * value looks the same as a real zero.
     */
    public static class GraduationConditionEntityBean {
        private int bxcn;
        private double bxhours;
        private int complecn;
        private double completebxhours;
        private double completetotalhours;
        private double completexxhours;
        private double egra013;
        /**
         * Int here, while CourselistBean declares a field of the same name as String.
         */
        private int leac018;
        private String tact001;
        private double tact021;
        private double totalhours;
        private double xxhours;

        public int getBxcn() {
            return bxcn;
        }

        public void setBxcn(int bxcn) {
            this.bxcn = bxcn;
        }

        public double getBxhours() {
            return bxhours;
        }

        public void setBxhours(double bxhours) {
            this.bxhours = bxhours;
        }

        public int getComplecn() {
            return complecn;
        }

        public void setComplecn(int complecn) {
            this.complecn = complecn;
        }

        public double getCompletebxhours() {
            return completebxhours;
        }

        public void setCompletebxhours(double completebxhours) {
            this.completebxhours = completebxhours;
        }

        public double getCompletetotalhours() {
            return completetotalhours;
        }

        public void setCompletetotalhours(double completetotalhours) {
            this.completetotalhours = completetotalhours;
        }

        public double getCompletexxhours() {
            return completexxhours;
        }

        public void setCompletexxhours(double completexxhours) {
            this.completexxhours = completexxhours;
        }

        public double getTotalhours() {
            return totalhours;
        }

        public void setTotalhours(double totalhours) {
            this.totalhours = totalhours;
        }

        public double getXxhours() {
            return xxhours;
        }

        public void setXxhours(double xxhours) {
            this.xxhours = xxhours;
        }

        public double getEgra013() {
            return egra013;
        }

        public void setEgra013(double egra013) {
            this.egra013 = egra013;
        }

        public int getLeac018() {
            return leac018;
        }

        public void setLeac018(int leac018) {
            this.leac018 = leac018;
        }

        public String getTact001() {
            return tact001;
        }

        public void setTact001(String tact001) {
            this.tact001 = tact001;
        }

        public double getTact021() {
            return tact021;
        }

        public void setTact021(double tact021) {
            this.tact021 = tact021;
        }
    }
}
