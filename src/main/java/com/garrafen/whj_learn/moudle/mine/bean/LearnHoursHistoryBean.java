/*
 * Holds a double total and a list of nested PageObjectBean records, all exposed through plain
 * getters and setters with no other logic. Each record mixes one double, one long and five string
 * values. UHOU011 is the only field with null handling: its setter and its getter both turn null
 * into the empty string. Every other string getter, and the list getter, can return null.
 */
package com.garrafen.whj_learn.moudle.mine.bean;

import java.util.List;

public class LearnHoursHistoryBean {

    /**
     * Defaults to 0.0 when never set, so a missing value looks the same as an explicit zero.
     */
    private double studyTime;
    /**
     * Null until setPageObject is called, and the getter hands back the stored reference itself,
     * so callers must null-check before iterating.
     */
    private List<PageObjectBean> pageObject;

    public double getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(double studyTime) {
        this.studyTime = studyTime;
    }

    public List<PageObjectBean> getPageObject() {
        return pageObject;
    }

    public void setPageObject(List<PageObjectBean> pageObject) {
        this.pageObject = pageObject;
    }

    public static class PageObjectBean {

        private double UHOU006;
        private long UHOU008;
        private String UHOU002;
        private String UHOU011;
        private String UHOU004;
        private String UHOU003;
        private String LEAC004;

        /**
         * Falls back to "" when the field was never assigned, so readers of this value never see
         * null.
         */
        public String getUHOU011() {
            return UHOU011 == null ? "":UHOU011;
        }

        public void setUHOU011(String UHOU011) {
            // Stores "" in place of null, so after any setter call the field itself is non-null.
            this.UHOU011 = UHOU011 == null ? "":UHOU011;
        }

        public long getUHOU008() {
            return UHOU008;
        }

        public void setUHOU008(long UHOU008) {
            this.UHOU008 = UHOU008;
        }

        public double getUHOU006() {
            return UHOU006;
        }

        public void setUHOU006(double UHOU006) {
            this.UHOU006 = UHOU006;
        }

        public String getLEAC004() {
            return LEAC004;
        }

        public void setLEAC004(String LEAC004) {
            this.LEAC004 = LEAC004;
        }

        public String getUHOU004() {
            return UHOU004;
        }

        public void setUHOU004(String UHOU004) {
            this.UHOU004 = UHOU004;
        }

        public String getUHOU003() {
            return UHOU003;
        }

        public void setUHOU003(String UHOU003) {
            this.UHOU003 = UHOU003;
        }

        public String getUHOU002() {
            return UHOU002;
        }

        public void setUHOU002(String UHOU002) {
            this.UHOU002 = UHOU002;
        }
    }
}
