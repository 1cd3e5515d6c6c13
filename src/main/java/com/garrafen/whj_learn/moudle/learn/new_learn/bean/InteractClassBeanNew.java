/*
 * Holds the lesson list of a training class, nested two levels deep: the reply's data object, then
 * its datalist of lessons. Each lesson row has a course name, start and end time, classroom and a
 * user name, all as strings. Reaching a lesson means walking getData().getDatalist(), and either
 * step can be null since nothing sets a default.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.bean;

import java.util.List;

/**
 * Lessons of an offline training class.
 */
public class InteractClassBeanNew {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Exists only to hold datalist under the data level.
     */
    public static class DataBean {
        private List<DatalistBean> datalist;

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public void setDatalist(List<DatalistBean> datalist) {
            this.datalist = datalist;
        }

        public static class DatalistBean {
            private String coursename;
            /**
             * Start and end times are strings, so ordering or working out a duration needs parsing
             * by the caller.
             */
            private String starttime;
            private String endtime;
            private String classroom;
            private String username;

            public String getCoursename() {
                return coursename;
            }

            public void setCoursename(String coursename) {
                this.coursename = coursename;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getClassroom() {
                return classroom;
            }

            public void setClassroom(String classroom) {
                this.classroom = classroom;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
