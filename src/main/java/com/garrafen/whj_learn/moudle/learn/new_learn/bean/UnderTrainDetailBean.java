/*
 * Holds the detail of one training entry: a free-text trainDetail string, a list of curriculum
 * entries of unspecified element type, and an EnrollDetailBean with enrollment and class fields.
 * Most String accessors of EnrollDetailBean turn null into an empty string both when storing and
 * when reading, so those getters never return null; a handful of fields skip that guard and hand
 * back whatever was stored. Int fields default to 0 and are returned as stored. No method
 * validates content or depends on call order.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.bean;

import java.util.List;

/**
 * 线下培训详情
 */
public class UnderTrainDetailBean {

    /**
     * Null until setEnrollDetail runs; all enrollment fields are reached through this object, so
     * callers must check it first.
     */
    private EnrollDetailBean enrollDetail;
    /**
     * Kept as a single String with no null guard, unlike most fields of EnrollDetailBean.
     */
    private String trainDetail;
    /**
     * The wildcard element type lets callers read entries only as Object and add nothing but null
     * to the list through this reference.
     */
    private List<?> curriculumPublish;

    public String getTrainDetail() {
        return trainDetail;
    }

    public void setTrainDetail(String trainDetail) {
        this.trainDetail = trainDetail;
    }

    public EnrollDetailBean getEnrollDetail() {
        return enrollDetail;
    }

    public void setEnrollDetail(EnrollDetailBean enrollDetail) {
        this.enrollDetail = enrollDetail;
    }

    public List<?> getCurriculumPublish() {
        return curriculumPublish;
    }

    public void setCurriculumPublish(List<?> curriculumPublish) {
        this.curriculumPublish = curriculumPublish;
    }

    /**
     * Static nested class; the String fields left without the null-to-empty guard are
     * close_case_flag, create_time, impl_plan, studentcount, train_manage_flag, trainingnumber and
     * trainobject.
     */
    public static class EnrollDetailBean {
        /**
         * age1 through age4 are ints that read 0 when unset and are returned without change.
         */
        private int age1;
        private int age2;
        private int age3;
        private int age4;
        private String base_id;
        private String basename;
        /**
         * boy, like gril further down, is an int that reads 0 until set.
         */
        private int boy;
        private String classinfo;
        private String classname;
        private String classstatus;
        private String classtype;
        private String close_case_flag;
        private String code;
        private String connection;
        private String create_time;
        private String create_user;
        /**
         * Held as an int, unlike studentcount, which this class keeps as a String.
         */
        private int daycount;
        private String deadline;
        private String default_quality_assessment;
        private int delflag;
        private int depart;
        private int duty;
        private String enddate;
        private String enroll_enddate;
        private String flag;
        private String functionary;
        private int gril;
        private String id;
        private String impl_plan;
        private String implement;
        private String major;
        private String periodno;
        private String periodnum;
        private String place;
        private String plan_id;
        private String plan_level;
        private String startdate;
        private String studentcount;
        private String total_hours;
        private String train_manage_flag;
        private String train_mode;
        private String train_object;
        private String trainingNature;
        private String trainingcategory;
        private String undertaking_unit_id;
        private String year;
        private String trainingnumber;
        private String trainobject;

        /**
         * The getter repeats the setter's null check because the field is still null when
         * setFunctionary was never called; for example, setFunctionary(null) stores "" and a read
         * before any set also returns "", so both paths give an empty string.
         */
        public String getFunctionary() {
            return functionary==null?"":functionary;
        }

        public void setFunctionary(String functionary) {
            this.functionary = functionary == null ? "" : functionary;
        }

        public String getConnection() {
            return connection == null ? "" : connection;
        }

        public void setConnection(String connection) {
            this.connection = connection == null ? "" : connection;
        }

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

        public String getBase_id() {
            return base_id == null ? "" : base_id;
        }

        public void setBase_id(String base_id) {
            this.base_id = base_id == null ? "" : base_id;
        }

        public String getBasename() {
            return basename == null ? "" : basename;
        }

        public void setBasename(String basename) {
            this.basename = basename == null ? "" : basename;
        }

        public int getBoy() {
            return boy;
        }

        public void setBoy(int boy) {
            this.boy = boy;
        }

        public String getClassinfo() {
            return classinfo == null ? "" : classinfo;
        }

        public void setClassinfo(String classinfo) {
            this.classinfo = classinfo == null ? "" : classinfo;
        }

        public String getClassname() {
            return classname == null ? "" : classname;
        }

        public void setClassname(String classname) {
            this.classname = classname == null ? "" : classname;
        }

        public String getClassstatus() {
            return classstatus == null ? "" : classstatus;
        }

        public void setClassstatus(String classstatus) {
            this.classstatus = classstatus == null ? "" : classstatus;
        }

        public String getClasstype() {
            return classtype == null ? "" : classtype;
        }

        public void setClasstype(String classtype) {
            this.classtype = classtype == null ? "" : classtype;
        }

        /**
         * No guard here: the result is null when the field was never set or was set to null, so
         * calling a method on it can throw NullPointerException.
         */
        public String getClose_case_flag() {
            return close_case_flag;
        }

        public void setClose_case_flag(String close_case_flag) {
            this.close_case_flag = close_case_flag;
        }

        public String getCode() {
            return code == null ? "" : code;
        }

        public void setCode(String code) {
            this.code = code == null ? "" : code;
        }

        /**
         * create_time is a String here, while both list record types keep CREATE_TIME as a long,
         * so moving the value across needs parsing.
         */
        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCreate_user() {
            return create_user == null ? "" : create_user;
        }

        public void setCreate_user(String create_user) {
            this.create_user = create_user == null ? "" : create_user;
        }

        public int getDaycount() {
            return daycount;
        }

        public void setDaycount(int daycount) {
            this.daycount = daycount;
        }

        public String getDeadline() {
            return deadline == null ? "" : deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline == null ? "" : deadline;
        }

        public String getDefault_quality_assessment() {
            return default_quality_assessment == null ? "" : default_quality_assessment;
        }

        public void setDefault_quality_assessment(String default_quality_assessment) {
            this.default_quality_assessment = default_quality_assessment == null ? "" : default_quality_assessment;
        }

        /**
         * An int here as in both list record types, reading 0 when unset.
         */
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
            return enddate == null ? "" : enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate == null ? "" : enddate;
        }

        public String getEnroll_enddate() {
            return enroll_enddate == null ? "" : enroll_enddate;
        }

        public void setEnroll_enddate(String enroll_enddate) {
            this.enroll_enddate = enroll_enddate == null ? "" : enroll_enddate;
        }

        /**
         * A String here, whereas FLAG is an int in both list record types; the guard makes an
         * unset flag read as "" rather than 0.
         */
        public String getFlag() {
            return flag == null ? "" : flag;
        }

        public void setFlag(String flag) {
            this.flag = flag == null ? "" : flag;
        }

        public int getGril() {
            return gril;
        }

        public void setGril(int gril) {
            this.gril = gril;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id == null ? "" : id;
        }

        /**
         * Unguarded, and a String here although IMPL_PLAN is an int in both list record types.
         */
        public String getImpl_plan() {
            return impl_plan;
        }

        public void setImpl_plan(String impl_plan) {
            this.impl_plan = impl_plan;
        }

        public String getImplement() {
            return implement == null ? "" : implement;
        }

        public void setImplement(String implement) {
            this.implement = implement == null ? "" : implement;
        }

        public String getMajor() {
            return major == null ? "" : major;
        }

        public void setMajor(String major) {
            this.major = major == null ? "" : major;
        }

        public String getPeriodno() {
            return periodno == null ? "" : periodno;
        }

        public void setPeriodno(String periodno) {
            this.periodno = periodno == null ? "" : periodno;
        }

        public String getPeriodnum() {
            return periodnum == null ? "" : periodnum;
        }

        public void setPeriodnum(String periodnum) {
            this.periodnum = periodnum == null ? "" : periodnum;
        }

        public String getPlace() {
            return place == null ? "" : place;
        }

        public void setPlace(String place) {
            this.place = place == null ? "" : place;
        }

        public String getPlan_id() {
            return plan_id == null ? "" : plan_id;
        }

        public void setPlan_id(String plan_id) {
            this.plan_id = plan_id == null ? "" : plan_id;
        }

        public String getPlan_level() {
            return plan_level == null ? "" : plan_level;
        }

        public void setPlan_level(String plan_level) {
            this.plan_level = plan_level == null ? "" : plan_level;
        }

        public String getStartdate() {
            return startdate == null ? "" : startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate == null ? "" : startdate;
        }

        /**
         * Returns studentcount unguarded and as a String, whereas the list records keep
         * STUDENTCOUNT as an int; parsing it needs a null check first, since
         * Integer.parseInt(null) throws NumberFormatException.
         */
        public String getStudentcount() {
            return studentcount;
        }

        public void setStudentcount(String studentcount) {
            this.studentcount = studentcount;
        }

        public String getTotal_hours() {
            return total_hours == null ? "" : total_hours;
        }

        public void setTotal_hours(String total_hours) {
            this.total_hours = total_hours == null ? "" : total_hours;
        }

        /**
         * Unguarded String, while TRAIN_MANAGE_FLAG is an int in both list record types.
         */
        public String getTrain_manage_flag() {
            return train_manage_flag;
        }

        public void setTrain_manage_flag(String train_manage_flag) {
            this.train_manage_flag = train_manage_flag;
        }

        public String getTrain_mode() {
            return train_mode == null ? "" : train_mode;
        }

        public void setTrain_mode(String train_mode) {
            this.train_mode = train_mode == null ? "" : train_mode;
        }

        /**
         * train_object and trainobject are separate fields with separate accessors; setting one
         * leaves the other unchanged, and only this getter turns null into "".
         */
        public String getTrain_object() {
            return train_object == null ? "" : train_object;
        }

        public void setTrain_object(String train_object) {
            this.train_object = train_object == null ? "" : train_object;
        }

        public String getTrainingNature() {
            return trainingNature == null ? "" : trainingNature;
        }

        public void setTrainingNature(String trainingNature) {
            this.trainingNature = trainingNature == null ? "" : trainingNature;
        }

        public String getTrainingcategory() {
            return trainingcategory == null ? "" : trainingcategory;
        }

        public void setTrainingcategory(String trainingcategory) {
            this.trainingcategory = trainingcategory == null ? "" : trainingcategory;
        }

        public String getUndertaking_unit_id() {
            return undertaking_unit_id == null ? "" : undertaking_unit_id;
        }

        public void setUndertaking_unit_id(String undertaking_unit_id) {
            this.undertaking_unit_id = undertaking_unit_id == null ? "" : undertaking_unit_id;
        }

        /**
         * Guarded, so an unset year reads as "", while UnderLineListBean keeps YEAR as an int that
         * reads 0.
         */
        public String getYear() {
            return year == null ? "" : year;
        }

        public void setYear(String year) {
            this.year = year == null ? "" : year;
        }

        /**
         * Unguarded: returns null when never set, unlike most String getters in this class.
         */
        public String getTrainingnumber() {
            return trainingnumber;
        }

        public void setTrainingnumber(String trainingnumber) {
            this.trainingnumber = trainingnumber;
        }

        public String getTrainobject() {
            return trainobject;
        }

        public void setTrainobject(String trainobject) {
            this.trainobject = trainobject;
        }
    }
}
