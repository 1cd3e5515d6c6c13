/*
 * Wraps a list of entry records whose fields mostly match those of CourseCenterBean.AppListBean,
 * plus a like count, a long value and a per-entry file server. Every member is a plain
 * getter/setter pair except the fileServer1 accessors, which return "" in place of null.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.bean;

import java.util.List;

public class MyCourseListBean {

    /**
     * May be null; the getter returns the stored list itself, not a copy made here.
     */
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * A separate class from CourseCenterBean.AppListBean even where names and types match, so
     * changing a field in one does not carry over to the other. It adds leac030, praisenumber and
     * fileServer1, and lacks leac039, lere015 and sFYX.
     */
    public static class DatalistBean {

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
        private double lere005;
        /**
         * The only long field here; the other numbers are double or int, and all read as 0 when
         * unset.
         */
        private long leac030;
        private int learningpeople;
        private int praisenumber;
        /**
         * Per-entry server string, unlike CourseCenterBean, which keeps a single fileServer for
         * the whole response.
         */
        private String fileServer1;

        /**
         * Returns "" when the field was never set, matching the setter, which stores null as "".
         */
        public String getFileServer1() {
            return fileServer1 == null ? "" : fileServer1;
        }

        public void setFileServer1(String fileServer1) {
            this.fileServer1 = fileServer1 == null ? "" : fileServer1;
        }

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

        /**
         * Stored apart from cour005hourse; nothing keeps the two in step.
         */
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

        public double getLeac029() {
            return leac029;
        }

        public void setLeac029(double leac029) {
            this.leac029 = leac029;
        }

        public long getLeac030() {
            return leac030;
        }

        public void setLeac030(long leac030) {
            this.leac030 = leac030;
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

        public int getPraisenumber() {
            return praisenumber;
        }

        public void setPraisenumber(int praisenumber) {
            this.praisenumber = praisenumber;
        }

        /**
         * Declared after the praisenumber accessors, but member order has no effect on behaviour.
         */
        public String getLeac010() {
            return leac010;
        }

        public void setLeac010(String leac010) {
            this.leac010 = leac010;
        }
    }
}
