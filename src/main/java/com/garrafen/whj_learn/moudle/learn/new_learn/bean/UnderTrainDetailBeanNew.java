/*
 * Holds the detail of one training class, nested as data then enrollDetail, so a reader walks
 * getData().getEnrollDetail() and must allow for either level being null. The detail row carries
 * fourteen string fields: name, training number, day count, total hours, mode, start and end
 * dates, class info, contacts, reporting date, place, contact phone, and skdd and ygyq. There is
 * no logic; every value stays exactly as set.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.bean;

/**
 * Offline training class detail (data.enrollDetail).
 */
public class UnderTrainDetailBeanNew {
    /**
     * Top level; null when no data object has been set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The only member of data; a detail screen reads every field from this one object.
         */
        private EnrollDetailBean enrollDetail;

        public EnrollDetailBean getEnrollDetail() {
            return enrollDetail;
        }

        public void setEnrollDetail(EnrollDetailBean enrollDetail) {
            this.enrollDetail = enrollDetail;
        }

        public static class EnrollDetailBean {
            private String classname;
            private String trainingnumber;
            /**
             * Day count and total_hours are strings, so a value such as "3" must be parsed before
             * any sum.
             */
            private String daycount;
            private String total_hours;
            private String train_mode;
            /**
             * Dates stay as text in whatever format they arrive in; nothing here parses or checks
             * them.
             */
            private String startdate;
            private String enddate;
            private String classinfo;
            private String contacts;
            /**
             * Snake case, like total_hours and train_mode, so its accessors carry the underscore
             * too.
             */
            private String reporting_date;
            private String place;
            /**
             * Spelled ctactsPhone in the field and in getCtactsPhone and setCtactsPhone; keep the
             * spelling consistent when renaming.
             */
            private String ctactsPhone;
            /**
             * skdd and ygyq keep their short names, with accessors getSkdd/setSkdd and
             * getYgyq/setYgyq.
             */
            private String skdd;
            private String ygyq;

            public String getClassname() {
                return classname;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }

            public String getTrainingnumber() {
                return trainingnumber;
            }

            public void setTrainingnumber(String trainingnumber) {
                this.trainingnumber = trainingnumber;
            }

            public String getDaycount() {
                return daycount;
            }

            public void setDaycount(String daycount) {
                this.daycount = daycount;
            }

            public String getTotal_hours() {
                return total_hours;
            }

            public void setTotal_hours(String total_hours) {
                this.total_hours = total_hours;
            }

            public String getTrain_mode() {
                return train_mode;
            }

            public void setTrain_mode(String train_mode) {
                this.train_mode = train_mode;
            }

            public String getStartdate() {
                return startdate;
            }

            public void setStartdate(String startdate) {
                this.startdate = startdate;
            }

            public String getEnddate() {
                return enddate;
            }

            public void setEnddate(String enddate) {
                this.enddate = enddate;
            }

            public String getClassinfo() {
                return classinfo;
            }

            public void setClassinfo(String classinfo) {
                this.classinfo = classinfo;
            }

            public String getContacts() {
                return contacts;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public String getReporting_date() {
                return reporting_date;
            }

            public void setReporting_date(String reporting_date) {
                this.reporting_date = reporting_date;
            }

            public String getPlace() {
                return place;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public String getCtactsPhone() {
                return ctactsPhone;
            }

            public void setCtactsPhone(String ctactsPhone) {
                this.ctactsPhone = ctactsPhone;
            }

            public String getSkdd() {
                return skdd;
            }

            public void setSkdd(String skdd) {
                this.skdd = skdd;
            }

            public String getYgyq() {
                return ygyq;
            }

            public void setYgyq(String ygyq) {
                this.ygyq = ygyq;
            }
        }
    }
}
