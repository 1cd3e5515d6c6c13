/*
 * Holds one response of list data: a file-server string, a page count, a numeric count, a state
 * string and a list of entry records in the nested class. Every member is a plain getter/setter
 * pair, and only the fileServer accessors change values on the way through. Nothing ties the
 * fields to one another, so callers must keep them consistent themselves.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.bean;

import java.util.List;

public class CourseCenterBean {

    /**
     * Never read back as null: the setter stores null as "", and the getter returns "" if the
     * field was never set at all.
     */
    private String fileServer;
    /**
     * Kept as a String, not a number, so callers parse it themselves and must handle null when it
     * was never set.
     */
    private String totalPage;
    /**
     * A primitive int, so it reads as 0 when never set, unlike the String fields, which read as
     * null.
     */
    private int courseData;
    private String state;
    /**
     * May be null; the getter returns the stored list itself, so changes made through it are seen
     * by every holder of this bean.
     */
    private List<AppListBean> appList;

    public String getFileServer() {
        return fileServer == null ? "" : fileServer;
    }

    public void setFileServer(String fileServer) {
        this.fileServer = fileServer == null ? "" : fileServer;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public int getCourseData() {
        return courseData;
    }

    public void setCourseData(int courseData) {
        this.courseData = courseData;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<AppListBean> getAppList() {
        return appList;
    }

    public void setAppList(List<AppListBean> appList) {
        this.appList = appList;
    }

    /**
     * One record of appList. No getter here guards against null, so unset String fields read as
     * null and numeric fields as 0.
     */
    public static class AppListBean {

        /**
         * The double and the String formatCour005hourse are stored separately; nothing here
         * derives one from the other, so setting one leaves the other unchanged.
         */
        private double cour005hourse;
        private String cour008job;
        private String cour008text;
        private String formatCour005hourse;
        private String lcwr009;
        private String leac001;
        private String leac003text;
        private String leac004;
        private String leac005;
        private String leac009;
        private String leac010;
        private double leac029;
        private String leac039;
        private int learningpeople;
        private double lere005;
        private int lere015;
        private String sFYX;

        public double getCour005hourse() {
            return cour005hourse;
        }

        public void setCour005hourse(double cour005hourse) {
            this.cour005hourse = cour005hourse;
        }

        public String getCour008job() {
            return cour008job;
        }

        public void setCour008job(String cour008job) {
            this.cour008job = cour008job;
        }

        public String getCour008text() {
            return cour008text;
        }

        public void setCour008text(String cour008text) {
            this.cour008text = cour008text;
        }

        public String getFormatCour005hourse() {
            return formatCour005hourse;
        }

        public void setFormatCour005hourse(String formatCour005hourse) {
            this.formatCour005hourse = formatCour005hourse;
        }

        public String getLcwr009() {
            return lcwr009;
        }

        public void setLcwr009(String lcwr009) {
            this.lcwr009 = lcwr009;
        }

        public String getLeac001() {
            return leac001;
        }

        public void setLeac001(String leac001) {
            this.leac001 = leac001;
        }

        public String getLeac003text() {
            return leac003text;
        }

        public void setLeac003text(String leac003text) {
            this.leac003text = leac003text;
        }

        public String getLeac004() {
            return leac004;
        }

        public void setLeac004(String leac004) {
            this.leac004 = leac004;
        }

        public String getLeac005() {
            return leac005;
        }

        public void setLeac005(String leac005) {
            this.leac005 = leac005;
        }

        public String getLeac009() {
            return leac009;
        }

        public void setLeac009(String leac009) {
            this.leac009 = leac009;
        }

        public String getLeac010() {
            return leac010;
        }

        public void setLeac010(String leac010) {
            this.leac010 = leac010;
        }

        public double getLeac029() {
            return leac029;
        }

        public void setLeac029(double leac029) {
            this.leac029 = leac029;
        }

        public String getLeac039() {
            return leac039;
        }

        public void setLeac039(String leac039) {
            this.leac039 = leac039;
        }

        public int getLearningpeople() {
            return learningpeople;
        }

        public void setLearningpeople(int learningpeople) {
            this.learningpeople = learningpeople;
        }

        public double getLere005() {
            return lere005;
        }

        public void setLere005(double lere005) {
            this.lere005 = lere005;
        }

        public int getLere015() {
            return lere015;
        }

        public void setLere015(int lere015) {
            this.lere015 = lere015;
        }

        /**
         * The lowercase s after get follows the field spelling sFYX; renaming either changes the
         * accessor name callers depend on.
         */
        public String getsFYX() {
            return sFYX;
        }

        public void setsFYX(String sFYX) {
            this.sFYX = sFYX;
        }
    }
}
