/*
 * Holds one detail record in two parts: a String and a nested EnrollDetailBean made of many flat
 * fields. Neither class has logic. Every getter returns the stored field as is, and every setter
 * overwrites it with no check or conversion, so null strings and zero numbers pass straight
 * through. The outer object only keeps a reference to the nested one and never creates it, so
 * getEnrollDetail returns null until setEnrollDetail has been called. Callers reading nested
 * values need that null check first.
 */
package com.garrafen.whj_learn.moudle.home.bean;

public class InteractNoticeDetailBean {

    /**
     * The field name starts with a capital letter while its accessors are getTrendDetail and
     * setTrendDetail. A tool that binds by field sees the name TrendDetail, and one that binds
     * through the accessors sees trendDetail, so renaming either side changes which name matches.
     */
    private String TrendDetail;
    /**
     * Held by reference, not copied: changes made through the returned object show through this
     * bean, and the field stays null until set.
     */
    private EnrollDetailBean enrollDetail;

    public String getTrendDetail() {
        return TrendDetail;
    }

    public void setTrendDetail(String TrendDetail) {
        this.TrendDetail = TrendDetail;
    }

    public EnrollDetailBean getEnrollDetail() {
        return enrollDetail;
    }

    public void setEnrollDetail(EnrollDetailBean enrollDetail) {
        this.enrollDetail = enrollDetail;
    }

    /**
     * Flat record of 44 int, long and String fields, each with exactly one getter and one setter
     * that copy the value in or out unchanged. No field depends on another, so setting one never
     * alters the rest.
     */
    public static class EnrollDetailBean {

        /**
         * age1 to age4 are four separate int fields with no array behind them. Nothing here
         * relates them to each other or to studentcount, and each reads 0 until set.
         */
        private int age1;
        private int age2;
        private int age3;
        private int age4;
        private String base_id;
        private String basename;
        /**
         * boy and gril are independent int values. The code never sums them or checks them against
         * studentcount, so any total, for example 12 and 18 giving 30, comes only from the
         * caller's own addition.
         */
        private int boy;
        private String classinfo;
        private String classname;
        private String classstatus;
        private String classtype;
        /**
         * close_case_flag, delflag, impl_plan and train_manage_flag are ints, while flag is a
         * String. Compare the ints with ==, but compare flag with equals, because == on strings
         * compares references rather than text.
         */
        private int close_case_flag;
        private String code;
        /**
         * create_time is a long, so it can hold values beyond the int range. Like every numeric
         * field here it starts at 0, which cannot be told apart from a value explicitly set to 0.
         */
        private long create_time;
        private String create_user;
        private int daycount;
        /**
         * deadline, enddate, enroll_enddate and startdate are raw strings that nothing here parses
         * or validates. Ordering or date arithmetic needs the caller to parse them first, and
         * plain string comparison only matches date order when every value shares one fixed-width
         * format.
         */
        private String deadline;
        private String default_quality_assessment;
        private int delflag;
        private int depart;
        private int duty;
        private String enddate;
        private String enroll_enddate;
        private String flag;
        private int gril;
        /**
         * id is kept alongside base_id, plan_id and undertaking_unit_id as separate strings; no
         * link between them is checked here.
         */
        private String id;
        private int impl_plan;
        private String implement;
        private String major;
        private String periodno;
        private String periodnum;
        private String place;
        private String plan_id;
        private String plan_level;
        private String startdate;
        private int studentcount;
        /**
         * total_hours, periodno, periodnum and year are Strings rather than numbers. Numeric use
         * needs parsing, and Integer.parseInt throws NumberFormatException on empty or non-numeric
         * text.
         */
        private String total_hours;
        private int train_manage_flag;
        private String train_mode;
        private String train_object;
        private String trainingNature;
        private String trainingcategory;
        private String undertaking_unit_id;
        private String year;

        public int getAge1() {
            return age1;
        }

        public void setAge1(int age1) {
            this.age1 = age1;
        }

        public int getAge2() {
            return age2;
        }

        public void setAge2(int age2) {
            this.age2 = age2;
        }

        public int getAge3() {
            return age3;
        }

        public void setAge3(int age3) {
            this.age3 = age3;
        }

        public int getAge4() {
            return age4;
        }

        public void setAge4(int age4) {
            this.age4 = age4;
        }

        /**
         * String getters in this class return null for any field never set; unlike ScanBean, no
         * empty-string default is applied.
         */
        public String getBase_id() {
            return base_id;
        }

        public void setBase_id(String base_id) {
            this.base_id = base_id;
        }

        public String getBasename() {
            return basename;
        }

        public void setBasename(String basename) {
            this.basename = basename;
        }

        public int getBoy() {
            return boy;
        }

        public void setBoy(int boy) {
            this.boy = boy;
        }

        public String getClassinfo() {
            return classinfo;
        }

        public void setClassinfo(String classinfo) {
            this.classinfo = classinfo;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getClassstatus() {
            return classstatus;
        }

        public void setClassstatus(String classstatus) {
            this.classstatus = classstatus;
        }

        public String getClasstype() {
            return classtype;
        }

        public void setClasstype(String classtype) {
            this.classtype = classtype;
        }

        public int getClose_case_flag() {
            return close_case_flag;
        }

        public void setClose_case_flag(int close_case_flag) {
            this.close_case_flag = close_case_flag;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getCreate_user() {
            return create_user;
        }

        public void setCreate_user(String create_user) {
            this.create_user = create_user;
        }

        public int getDaycount() {
            return daycount;
        }

        public void setDaycount(int daycount) {
            this.daycount = daycount;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public String getDefault_quality_assessment() {
            return default_quality_assessment;
        }

        public void setDefault_quality_assessment(String default_quality_assessment) {
            this.default_quality_assessment = default_quality_assessment;
        }

        public int getDelflag() {
            return delflag;
        }

        public void setDelflag(int delflag) {
            this.delflag = delflag;
        }

        public int getDepart() {
            return depart;
        }

        public void setDepart(int depart) {
            this.depart = depart;
        }

        public int getDuty() {
            return duty;
        }

        public void setDuty(int duty) {
            this.duty = duty;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getEnroll_enddate() {
            return enroll_enddate;
        }

        public void setEnroll_enddate(String enroll_enddate) {
            this.enroll_enddate = enroll_enddate;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public int getGril() {
            return gril;
        }

        public void setGril(int gril) {
            this.gril = gril;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getImpl_plan() {
            return impl_plan;
        }

        public void setImpl_plan(int impl_plan) {
            this.impl_plan = impl_plan;
        }

        public String getImplement() {
            return implement;
        }

        public void setImplement(String implement) {
            this.implement = implement;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getPeriodno() {
            return periodno;
        }

        public void setPeriodno(String periodno) {
            this.periodno = periodno;
        }

        public String getPeriodnum() {
            return periodnum;
        }

        public void setPeriodnum(String periodnum) {
            this.periodnum = periodnum;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(String plan_id) {
            this.plan_id = plan_id;
        }

        public String getPlan_level() {
            return plan_level;
        }

        public void setPlan_level(String plan_level) {
            this.plan_level = plan_level;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public int getStudentcount() {
            return studentcount;
        }

        public void setStudentcount(int studentcount) {
            this.studentcount = studentcount;
        }

        public String getTotal_hours() {
            return total_hours;
        }

        public void setTotal_hours(String total_hours) {
            this.total_hours = total_hours;
        }

        public int getTrain_manage_flag() {
            return train_manage_flag;
        }

        public void setTrain_manage_flag(int train_manage_flag) {
            this.train_manage_flag = train_manage_flag;
        }

        public String getTrain_mode() {
            return train_mode;
        }

        public void setTrain_mode(String train_mode) {
            this.train_mode = train_mode;
        }

        public String getTrain_object() {
            return train_object;
        }

        public void setTrain_object(String train_object) {
            this.train_object = train_object;
        }

        /**
         * trainingNature is the only camel-case field name in this class. Its accessors map it the
         * usual JavaBeans way, to the property trainingNature.
         */
        public String getTrainingNature() {
            return trainingNature;
        }

        public void setTrainingNature(String trainingNature) {
            this.trainingNature = trainingNature;
        }

        public String getTrainingcategory() {
            return trainingcategory;
        }

        public void setTrainingcategory(String trainingcategory) {
            this.trainingcategory = trainingcategory;
        }

        public String getUndertaking_unit_id() {
            return undertaking_unit_id;
        }

        public void setUndertaking_unit_id(String undertaking_unit_id) {
            this.undertaking_unit_id = undertaking_unit_id;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
