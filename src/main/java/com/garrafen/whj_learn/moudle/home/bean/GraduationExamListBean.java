/*
 * Holds a status reply made of two Strings, msg and state, plus a list of DataBean records, each a
 * flat set of tact, leex, egra and other fields with plain accessors. Nothing checks or converts
 * values, so unset Strings and the list read as null and unset numbers read as zero.
 */
package com.garrafen.whj_learn.moudle.home.bean;

import java.util.List;

public class GraduationExamListBean {

    private String msg;

    /**
     * state is a String, so callers test it by comparing text. When unset it reads null, so
     * state.equals(...) would throw NullPointerException while a literal's equals(state) would
     * return false.
     */
    private String state;

    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the stored list reference, null until setData runs.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int tact012;

        private String leex002;

        private String tact019;

        /**
         * egra013 is a double, the only floating-point field in this record, so it holds
         * fractional values but not every decimal exactly.
         */
        private double egra013;

        private int tact040;

        private String tact001;

        private String tact004;

        private int tact005;

        private int tact008;

        private int tact048;

        private int tact009;

        /**
         * httfrequency is an int defaulting to 0, so a record that never had it set looks the same
         * as one with a count of zero.
         */
        private int httfrequency;

        /**
         * examresult is free text; nothing here limits it to fixed values.
         */
        private String examresult;

        public int getTact012() {
            return tact012;
        }

        public void setTact012(int tact012) {
            this.tact012 = tact012;
        }

        public String getLeex002() {
            return leex002;
        }

        public void setLeex002(String leex002) {
            this.leex002 = leex002;
        }

        public String getTact019() {
            return tact019;
        }

        public void setTact019(String tact019) {
            this.tact019 = tact019;
        }

        public double getEgra013() {
            return egra013;
        }

        public void setEgra013(double egra013) {
            this.egra013 = egra013;
        }

        public int getTact040() {
            return tact040;
        }

        public void setTact040(int tact040) {
            this.tact040 = tact040;
        }

        public String getTact001() {
            return tact001;
        }

        public void setTact001(String tact001) {
            this.tact001 = tact001;
        }

        public String getTact004() {
            return tact004;
        }

        public void setTact004(String tact004) {
            this.tact004 = tact004;
        }

        public int getTact005() {
            return tact005;
        }

        public void setTact005(int tact005) {
            this.tact005 = tact005;
        }

        public int getTact008() {
            return tact008;
        }

        public void setTact008(int tact008) {
            this.tact008 = tact008;
        }

        public int getTact048() {
            return tact048;
        }

        public void setTact048(int tact048) {
            this.tact048 = tact048;
        }

        public int getTact009() {
            return tact009;
        }

        public void setTact009(int tact009) {
            this.tact009 = tact009;
        }

        public int getHttfrequency() {
            return httfrequency;
        }

        public void setHttfrequency(int httfrequency) {
            this.httfrequency = httfrequency;
        }

        public String getExamresult() {
            return examresult;
        }

        public void setExamresult(String examresult) {
            this.examresult = examresult;
        }
    }
}
