/*
 * Groups a point total, one AllGradeBean and a list of RulesBean entries behind plain accessors.
 * The outer allPoint is a String whose getter substitutes "0" for null, while RulesBean has its
 * own allPoint stored as a double. AllGradeBean keeps two parallel triples of point string, long
 * id and name, one prefixed curr and one prefixed sub. Only the outer point getter has defaulting
 * logic.
 */
package com.garrafen.whj_learn.moudle.mine.bean;

import java.util.List;

public class PointRules {

    private AllGradeBean allGrade;
    private String allPoint;
    private List<RulesBean> rules;

    public String getAllPoint() {
        // Only the getter substitutes "0"; the setter stores null as given. A caller parsing this
        // result as a number therefore gets 0 rather than failing on null.
        return allPoint == null ? "0":allPoint;
    }

    public void setAllPoint(String allPoint) {
        this.allPoint = allPoint;
    }

    public AllGradeBean getAllGrade() {
        return allGrade;
    }

    public void setAllGrade(AllGradeBean allGrade) {
        this.allGrade = allGrade;
    }

    /**
     * Returns the stored list reference, which is null if never set.
     */
    public List<RulesBean> getRules() {
        return rules;
    }

    public void setRules(List<RulesBean> rules) {
        this.rules = rules;
    }

    public static class AllGradeBean {

        /**
         * The curr and sub fields form matching sets of point string, long id and name, and their
         * long ids default to 0 when unset.
         */
        private String currPoint;
        private long currId;
        private String subPoint;
        private long subId;
        private String subName;
        private String currName;

        public long getSubId() {
            return subId;
        }

        public void setSubId(long subId) {
            this.subId = subId;
        }

        public String getCurrPoint() {
            return currPoint;
        }

        public void setCurrPoint(String currPoint) {
            this.currPoint = currPoint;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public String getSubPoint() {
            return subPoint;
        }

        public void setSubPoint(String subPoint) {
            this.subPoint = subPoint;
        }

        public long getCurrId() {
            return currId;
        }

        public void setCurrId(long currId) {
            this.currId = currId;
        }

        public String getCurrName() {
            return currName;
        }

        public void setCurrName(String currName) {
            this.currName = currName;
        }
    }

    public static class RulesBean {

        private String name;
        /**
         * Because the field is named getPoint, its accessors come out as getGetPoint and
         * setGetPoint.
         */
        private double getPoint;
        /**
         * A double here, unlike the outer PointRules.allPoint, which is a String with a "0"
         * fallback.
         */
        private double allPoint;
        /**
         * Despite its name, this is a list of strings, not a key-value map.
         */
        private List<String> map;

        public double getGetPoint() {
            return getPoint;
        }

        public void setGetPoint(double getPoint) {
            this.getPoint = getPoint;
        }

        public double getAllPoint() {
            return allPoint;
        }

        public void setAllPoint(double allPoint) {
            this.allPoint = allPoint;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getMap() {
            return map;
        }

        public void setMap(List<String> map) {
            this.map = map;
        }
    }
}
