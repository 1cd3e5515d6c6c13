/*
 * Holds a list of class evaluations under dataSource. Each row's fields and accessors are upper
 * case, such as getNAME and getANSWERCOUNT, and every value, including RATE and ANSWERCOUNT, is a
 * string with no parsing or checks here.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.bean;

import java.util.List;

/**
 * Evaluations of a class (upper-case keys as the server sends them).
 */
public class InteratEstimateLIstBean {
    /**
     * Null until set; no empty list is created here.
     */
    private List<DataSourceBean> dataSource;

    public List<DataSourceBean> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<DataSourceBean> dataSource) {
        this.dataSource = dataSource;
    }

    public static class DataSourceBean {
        private String ID;
        private String NAME;
        /**
         * A string even though it holds a rate, so arithmetic needs a parse that copes with
         * non-numeric text.
         */
        private String RATE;
        private String STARTDATE;
        private String ENDDATE;
        private String STATUS;
        /**
         * Also a string; parse it before treating it as a count.
         */
        private String ANSWERCOUNT;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getRATE() {
            return RATE;
        }

        public void setRATE(String RATE) {
            this.RATE = RATE;
        }

        public String getSTARTDATE() {
            return STARTDATE;
        }

        public void setSTARTDATE(String STARTDATE) {
            this.STARTDATE = STARTDATE;
        }

        public String getENDDATE() {
            return ENDDATE;
        }

        public void setENDDATE(String ENDDATE) {
            this.ENDDATE = ENDDATE;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getANSWERCOUNT() {
            return ANSWERCOUNT;
        }

        public void setANSWERCOUNT(String ANSWERCOUNT) {
            this.ANSWERCOUNT = ANSWERCOUNT;
        }
    }
}
