/*
 * Holder for a list of PageObjectBean records, each mixing String fields with int, long and double
 * fields. No accessor here substitutes a default. String getters return null when unset, and the
 * primitive fields read 0 or 0.0 until a setter runs.
 */
package com.garrafen.whj_learn.moudle.mine.bean;

import java.util.List;

/**
 * Unlike the Danan wrappers, this class has no msg or state field; pageObject is its only content.
 */
public class LearnExamHostoryBean {

    /**
     * getPageObject returns this same list, or null if none was set, so callers must check before
     * iterating.
     */
    private List<PageObjectBean> pageObject;

    public List<PageObjectBean> getPageObject() {
        return pageObject;
    }

    public void setPageObject(List<PageObjectBean> pageObject) {
        this.pageObject = pageObject;
    }

    public static class PageObjectBean {


        private String egra001;
        private String egra004;
        /**
         * egra008 is a primitive long, so it cannot be null; an unset value reads as 0 and cannot
         * be told apart from a real 0.
         */
        private long egra008;
        private String egra013;
        /**
         * isPass and isWrong are Strings, not booleans, and their getters return the stored text.
         * A caller comparing them must use equals and handle null.
         */
        private String isPass;
        private String isWrong;
        private String orga012;
        private String tact004;
        private int tact017;
        /**
         * tact020 and tact021 are doubles and read 0.0 until set.
         */
        private double tact020;
        private double tact021;
        private int tact046;
        private String user005;

        public String getEgra001() {
            return egra001;
        }

        public void setEgra001(String egra001) {
            this.egra001 = egra001;
        }

        public String getEgra004() {
            return egra004;
        }

        public void setEgra004(String egra004) {
            this.egra004 = egra004;
        }

        public long getEgra008() {
            return egra008;
        }

        public void setEgra008(long egra008) {
            this.egra008 = egra008;
        }

        public String getEgra013() {
            return egra013;
        }

        public void setEgra013(String egra013) {
            this.egra013 = egra013;
        }

        public String getIsPass() {
            return isPass;
        }

        public void setIsPass(String isPass) {
            this.isPass = isPass;
        }

        public String getIsWrong() {
            return isWrong;
        }

        public void setIsWrong(String isWrong) {
            this.isWrong = isWrong;
        }

        public String getOrga012() {
            return orga012;
        }

        public void setOrga012(String orga012) {
            this.orga012 = orga012;
        }

        public String getTact004() {
            return tact004;
        }

        public void setTact004(String tact004) {
            this.tact004 = tact004;
        }

        public int getTact017() {
            return tact017;
        }

        public void setTact017(int tact017) {
            this.tact017 = tact017;
        }

        public double getTact020() {
            return tact020;
        }

        public void setTact020(double tact020) {
            this.tact020 = tact020;
        }

        public double getTact021() {
            return tact021;
        }

        public void setTact021(double tact021) {
            this.tact021 = tact021;
        }

        public int getTact046() {
            return tact046;
        }

        public void setTact046(int tact046) {
            this.tact046 = tact046;
        }

        public String getUser005() {
            return user005;
        }

        public void setUser005(String user005) {
            this.user005 = user005;
        }
    }
}
