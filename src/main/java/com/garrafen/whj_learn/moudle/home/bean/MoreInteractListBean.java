/*
 * A plain data holder for a training class list reply: one shared file server path plus a list of
 * class rows, with getters and setters only and no logic. The path is kept once at the top rather
 * than per row, so a row's coverUrl is read together with the outer ftpServicePath. Fields whose
 * names have underscores, such as total_hours and class_progress, keep them in their accessor
 * names too.
 */
package com.garrafen.whj_learn.moudle.home.bean;

import java.util.List;

/**
 * Training class list reply (classCenterList): the classes and the file server path their cover URLs use.
 */
public class MoreInteractListBean {
    /**
     * Shared by every row of datalist; it stays null until set, since nothing here gives it a
     * default.
     */
    private String ftpServicePath;
    private List<DatalistBean> datalist;

    public String getFtpServicePath() {
        return ftpServicePath;
    }

    public void setFtpServicePath(String ftpServicePath) {
        this.ftpServicePath = ftpServicePath;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * One class row; every field is a string except class_progress, so counts and hours must be
     * parsed by whoever reads them.
     */
    public static class DatalistBean {
        private String id;
        private String classname;
        private String coverUrl;
        private String courseCount;
        private String total_hours;
        private String startdate;
        private String enrollId;
        /**
         * A primitive double, so it reads 0.0 when never set rather than null.
         */
        private double class_progress;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getCourseCount() {
            return courseCount;
        }

        public void setCourseCount(String courseCount) {
            this.courseCount = courseCount;
        }

        public String getTotal_hours() {
            return total_hours;
        }

        public void setTotal_hours(String total_hours) {
            this.total_hours = total_hours;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getEnrollId() {
            return enrollId;
        }

        public void setEnrollId(String enrollId) {
            this.enrollId = enrollId;
        }

        public double getClass_progress() {
            return class_progress;
        }

        public void setClass_progress(double class_progress) {
            this.class_progress = class_progress;
        }
    }
}
