/*
 * Wraps a list of nested PageObjectBean records, each holding long, int and string values behind
 * plain getters and setters with no validation or null handling. numPercent is stored as a String
 * while allNum is an int. Any arithmetic between those two values needs parsing by the caller.
 */
package com.garrafen.whj_learn.moudle.mine.bean;

import java.util.List;

public class LearnPracticeHistoryBean {
    /**
     * Stays null until setPageObject runs, and the getter returns this same reference.
     */
    private List<PageObjectBean> pageObject;

    public List<PageObjectBean> getPageObject() {
        return pageObject;
    }

    public void setPageObject(List<PageObjectBean> pageObject) {
        this.pageObject = pageObject;
    }

    public static class PageObjectBean {

        /**
         * The long and int fields default to 0 when unset, so an absent value cannot be told apart
         * from a real zero.
         */
        private long EGRA008;
        private long EGRA009;
        /**
         * Kept exactly as supplied and never parsed or formatted here, so any percent sign or
         * decimal format is whatever the setter received.
         */
        private String numPercent;
        private int allNum;
        private int EGRA010;
        private String testactivityname;
        private String egid;
        /**
         * The string identifiers are held separately from the numeric fields and can be null when
         * never set.
         */
        private String testactivityid;

        public long getEGRA008() {
            return EGRA008;
        }

        public void setEGRA008(long EGRA008) {
            this.EGRA008 = EGRA008;
        }

        public String getTestactivityname() {
            return testactivityname;
        }

        public void setTestactivityname(String testactivityname) {
            this.testactivityname = testactivityname;
        }

        public int getEGRA010() {
            return EGRA010;
        }

        public void setEGRA010(int EGRA010) {
            this.EGRA010 = EGRA010;
        }

        public String getNumPercent() {
            return numPercent;
        }

        public void setNumPercent(String numPercent) {
            this.numPercent = numPercent;
        }

        public long getEGRA009() {
            return EGRA009;
        }

        public void setEGRA009(long EGRA009) {
            this.EGRA009 = EGRA009;
        }

        public int getAllNum() {
            return allNum;
        }

        public void setAllNum(int allNum) {
            this.allNum = allNum;
        }

        public String getEgid() {
            return egid;
        }

        public void setEgid(String egid) {
            this.egid = egid;
        }

        public String getTestactivityid() {
            return testactivityid;
        }

        public void setTestactivityid(String testactivityid) {
            this.testactivityid = testactivityid;
        }
    }
}
