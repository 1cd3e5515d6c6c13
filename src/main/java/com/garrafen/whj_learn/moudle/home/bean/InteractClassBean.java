/*
 * Holds one class's data as a tree of plain mutable beans: the outer object carries a
 * ClassOnlineEntityBean, two address strings and a list of ListBean entries, and each ListBean
 * pairs one CourselistBean with a list of CoursewarelistBean entries. No method computes,
 * validates or converts anything; each getter returns its field as stored and each setter
 * overwrites it. Callers fill the tree through the setters and read it back in any order, since no
 * call depends on another. Object fields start as null and primitive fields as 0, 0.0 or false
 * until set.
 */
package com.garrafen.whj_learn.moudle.home.bean;

import java.util.List;

/**
 * Nothing has to be set before use, so every getter here can return null. The nested types are
 * static, so each can be created and filled on its own, without an instance of this class.
 */
public class InteractClassBean {
    private ClassOnlineEntityBean classOnlineEntity;
    /**
     * Kept as a raw string; nothing here checks, trims or builds the address.
     */
    private String readMp4FileUrl;
    private String readFileUrl;
    /**
     * Entries keep whatever order the setter received; this class never sorts or filters them.
     */
    private List<ListBean> list;

    /**
     * Null until setClassOnlineEntity is called, so callers reading nested fields through it must
     * check for that first.
     */
    public ClassOnlineEntityBean getClassOnlineEntity() {
        return classOnlineEntity;
    }

    /**
     * Keeps the given reference, so this bean and the caller share one nested object and later
     * changes to it show up here.
     */
    public void setClassOnlineEntity(ClassOnlineEntityBean classOnlineEntity) {
        this.classOnlineEntity = classOnlineEntity;
    }

    public String getReadMp4FileUrl() {
        return readMp4FileUrl;
    }

    public void setReadMp4FileUrl(String readMp4FileUrl) {
        this.readMp4FileUrl = readMp4FileUrl;
    }

    public String getReadFileUrl() {
        return readFileUrl;
    }

    public void setReadFileUrl(String readFileUrl) {
        this.readFileUrl = readFileUrl;
    }

    /**
     * Returns the stored list reference itself, so adding or removing entries through the result
     * changes this bean's content; null if never set.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list are
     * seen here too; passing null clears it.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }



    /**
     * Flat record of class-level values. Most are held as text, including dates and counts such as
     * startdate, enddate, studentcount and total_hours, so any comparison or arithmetic on them
     * needs parsing by the caller.
     */
    public static class ClassOnlineEntityBean {
        private String baseId;
        private String basename;
        private String checkmode;
        private String classHourCompulsory;
        private String classHourElective;
        private String classbase_check;
        private String classcourse_check;
        private String classinfo;
        private String classmoney_check;
        private String classname;
        private String classtype;
        /**
         * The int flags and modes in this class read as 0 when never set, which cannot be told
         * apart from an explicit 0.
         */
        private int closeCaseFlag;
        private String code;
        private int completionMode;
        private int courseType;
        private String coverUrl;
        /**
         * Held as a long number, unlike startdate and enddate which are strings; no conversion
         * between the two forms happens here.
         */
        private long createTime;
        private String createUser;
        private int daycount;
        private int delflag;
        private String enddate;
        private String flag;
        /**
         * Reads as false when never set.
         */
        private boolean hasLearnExam;
        private String headmasterid;
        private String id;
        private int implPlan;
        private String implement;
        private String major;
        private String pageMenuInfo;
        private String planId;
        private String plan_level;
        private String relasemode;
        private String startdate;
        private String studentcount;
        private String total_hours;
        private int trainManageFlag;
        private String trainType;
        private String trainingcategory;
        private String types_of_training_courses;
        private String year;

        public String getBaseId() {
            return baseId;
        }

        public void setBaseId(String baseId) {
            this.baseId = baseId;
        }

        public String getBasename() {
            return basename;
        }

        public void setBasename(String basename) {
            this.basename = basename;
        }

        public String getCheckmode() {
            return checkmode;
        }

        public void setCheckmode(String checkmode) {
            this.checkmode = checkmode;
        }

        public String getClassHourCompulsory() {
            return classHourCompulsory;
        }

        public void setClassHourCompulsory(String classHourCompulsory) {
            this.classHourCompulsory = classHourCompulsory;
        }

        public String getClassHourElective() {
            return classHourElective;
        }

        public void setClassHourElective(String classHourElective) {
            this.classHourElective = classHourElective;
        }

        public String getClassbase_check() {
            return classbase_check;
        }

        public void setClassbase_check(String classbase_check) {
            this.classbase_check = classbase_check;
        }

        public String getClasscourse_check() {
            return classcourse_check;
        }

        public void setClasscourse_check(String classcourse_check) {
            this.classcourse_check = classcourse_check;
        }

        public String getClassinfo() {
            return classinfo;
        }

        public void setClassinfo(String classinfo) {
            this.classinfo = classinfo;
        }

        public String getClassmoney_check() {
            return classmoney_check;
        }

        public void setClassmoney_check(String classmoney_check) {
            this.classmoney_check = classmoney_check;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getClasstype() {
            return classtype;
        }

        public void setClasstype(String classtype) {
            this.classtype = classtype;
        }

        public int getCloseCaseFlag() {
            return closeCaseFlag;
        }

        public void setCloseCaseFlag(int closeCaseFlag) {
            this.closeCaseFlag = closeCaseFlag;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getCompletionMode() {
            return completionMode;
        }

        public void setCompletionMode(int completionMode) {
            this.completionMode = completionMode;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public int getDaycount() {
            return daycount;
        }

        public void setDaycount(int daycount) {
            this.daycount = daycount;
        }

        public int getDelflag() {
            return delflag;
        }

        public void setDelflag(int delflag) {
            this.delflag = delflag;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        /**
         * The boolean accessor uses the is prefix, so under JavaBean naming its property name is
         * hasLearnExam, matching the field.
         */
        public boolean isHasLearnExam() {
            return hasLearnExam;
        }

        public void setHasLearnExam(boolean hasLearnExam) {
            this.hasLearnExam = hasLearnExam;
        }

        public String getHeadmasterid() {
            return headmasterid;
        }

        public void setHeadmasterid(String headmasterid) {
            this.headmasterid = headmasterid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getImplPlan() {
            return implPlan;
        }

        public void setImplPlan(int implPlan) {
            this.implPlan = implPlan;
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

        public String getPageMenuInfo() {
            return pageMenuInfo;
        }

        public void setPageMenuInfo(String pageMenuInfo) {
            this.pageMenuInfo = pageMenuInfo;
        }

        public String getPlanId() {
            return planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public String getPlan_level() {
            return plan_level;
        }

        public void setPlan_level(String plan_level) {
            this.plan_level = plan_level;
        }

        public String getRelasemode() {
            return relasemode;
        }

        public void setRelasemode(String relasemode) {
            this.relasemode = relasemode;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getStudentcount() {
            return studentcount;
        }

        public void setStudentcount(String studentcount) {
            this.studentcount = studentcount;
        }

        public String getTotal_hours() {
            return total_hours;
        }

        public void setTotal_hours(String total_hours) {
            this.total_hours = total_hours;
        }

        public int getTrainManageFlag() {
            return trainManageFlag;
        }

        public void setTrainManageFlag(int trainManageFlag) {
            this.trainManageFlag = trainManageFlag;
        }

        public String getTrainType() {
            return trainType;
        }

        public void setTrainType(String trainType) {
            this.trainType = trainType;
        }

        public String getTrainingcategory() {
            return trainingcategory;
        }

        public void setTrainingcategory(String trainingcategory) {
            this.trainingcategory = trainingcategory;
        }

        public String getTypes_of_training_courses() {
            return types_of_training_courses;
        }

        public void setTypes_of_training_courses(String types_of_training_courses) {
            this.types_of_training_courses = types_of_training_courses;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * Groups one CourselistBean with the CoursewarelistBean entries under it; either part may be
     * null if its setter was never called.
     */
    public static class ListBean {
        private CourselistBean courselist;
        private List<CoursewarelistBean> coursewarelist;

        public CourselistBean getCourselist() {
            return courselist;
        }

        public void setCourselist(CourselistBean courselist) {
            this.courselist = courselist;
        }

        /**
         * Returns the live list reference, not a copy.
         */
        public List<CoursewarelistBean> getCoursewarelist() {
            return coursewarelist;
        }

        /**
         * Stores the list as given, with no copy and no null check.
         */
        public void setCoursewarelist(List<CoursewarelistBean> coursewarelist) {
            this.coursewarelist = coursewarelist;
        }

        /**
         * Record with mostly string fields. The long fields leac007, leac011, leac012 and leac030,
         * the int fields and the double field read as 0 when unset, while every string field reads
         * as null.
         */
        public static class CourselistBean {
            private int commentNum;
            private String leac001;
            private String leac002;
            private String leac003;
            private String leac004;
            private String leac006;
            private long leac007;
            private String leac009;
            private long leac011;
            private long leac012;
            private String leac013;
            private String leac014;
            private String leac016;
            private String leac017;
            /**
             * String here, while GraduationConditionEntityBean declares a field of the same name
             * as int; nothing converts between the two.
             */
            private String leac018;
            private String leac019;
            private String leac020;
            private String leac021;
            private String leac022;
            private String leac023;
            private String leac024;
            private String leac025;
            private String leac026;
            private String leac027;
            private String leac028;
            private String leac029;
            private long leac030;
            private String leac032;
            private String learnAlias;
            /**
             * Stored as given; this class does not reorder anything by it.
             */
            private int learnOrder;
            private String lere005;
            private String lere007n;
            /**
             * Int here, while InteractGraduationBean declares a field of the same name as String;
             * values are not converted between them.
             */
            private int lere008;
            /**
             * A double, so fractional values are kept; reads as 0.0 when unset.
             */
            private double montime;
            private int studyNum;

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public String getLeac001() {
                return leac001;
            }

            public void setLeac001(String leac001) {
                this.leac001 = leac001;
            }

            public String getLeac002() {
                return leac002;
            }

            public void setLeac002(String leac002) {
                this.leac002 = leac002;
            }

            public String getLeac003() {
                return leac003;
            }

            public void setLeac003(String leac003) {
                this.leac003 = leac003;
            }

            public String getLeac004() {
                return leac004;
            }

            public void setLeac004(String leac004) {
                this.leac004 = leac004;
            }

            public String getLeac006() {
                return leac006;
            }

            public void setLeac006(String leac006) {
                this.leac006 = leac006;
            }

            public long getLeac007() {
                return leac007;
            }

            public void setLeac007(long leac007) {
                this.leac007 = leac007;
            }

            public String getLeac009() {
                return leac009;
            }

            public void setLeac009(String leac009) {
                this.leac009 = leac009;
            }

            public long getLeac011() {
                return leac011;
            }

            public void setLeac011(long leac011) {
                this.leac011 = leac011;
            }

            public long getLeac012() {
                return leac012;
            }

            public void setLeac012(long leac012) {
                this.leac012 = leac012;
            }

            public String getLeac013() {
                return leac013;
            }

            public void setLeac013(String leac013) {
                this.leac013 = leac013;
            }

            public String getLeac014() {
                return leac014;
            }

            public void setLeac014(String leac014) {
                this.leac014 = leac014;
            }

            public String getLeac016() {
                return leac016;
            }

            public void setLeac016(String leac016) {
                this.leac016 = leac016;
            }

            public String getLeac017() {
                return leac017;
            }

            public void setLeac017(String leac017) {
                this.leac017 = leac017;
            }

            public String getLeac018() {
                return leac018;
            }

            public void setLeac018(String leac018) {
                this.leac018 = leac018;
            }

            public String getLeac019() {
                return leac019;
            }

            public void setLeac019(String leac019) {
                this.leac019 = leac019;
            }

            public String getLeac020() {
                return leac020;
            }

            public void setLeac020(String leac020) {
                this.leac020 = leac020;
            }

            public String getLeac021() {
                return leac021;
            }

            public void setLeac021(String leac021) {
                this.leac021 = leac021;
            }

            public String getLeac022() {
                return leac022;
            }

            public void setLeac022(String leac022) {
                this.leac022 = leac022;
            }

            public String getLeac023() {
                return leac023;
            }

            public void setLeac023(String leac023) {
                this.leac023 = leac023;
            }

            public String getLeac024() {
                return leac024;
            }

            public void setLeac024(String leac024) {
                this.leac024 = leac024;
            }

            public String getLeac025() {
                return leac025;
            }

            public void setLeac025(String leac025) {
                this.leac025 = leac025;
            }

            public String getLeac026() {
                return leac026;
            }

            public void setLeac026(String leac026) {
                this.leac026 = leac026;
            }

            public String getLeac027() {
                return leac027;
            }

            public void setLeac027(String leac027) {
                this.leac027 = leac027;
            }

            public String getLeac028() {
                return leac028;
            }

            public void setLeac028(String leac028) {
                this.leac028 = leac028;
            }

            public String getLeac029() {
                return leac029;
            }

            public void setLeac029(String leac029) {
                this.leac029 = leac029;
            }

            public long getLeac030() {
                return leac030;
            }

            public void setLeac030(long leac030) {
                this.leac030 = leac030;
            }

            public String getLeac032() {
                return leac032;
            }

            public void setLeac032(String leac032) {
                this.leac032 = leac032;
            }

            public String getLearnAlias() {
                return learnAlias;
            }

            public void setLearnAlias(String learnAlias) {
                this.learnAlias = learnAlias;
            }

            public int getLearnOrder() {
                return learnOrder;
            }

            public void setLearnOrder(int learnOrder) {
                this.learnOrder = learnOrder;
            }

            public String getLere005() {
                return lere005;
            }

            public void setLere005(String lere005) {
                this.lere005 = lere005;
            }

            public String getLere007n() {
                return lere007n;
            }

            public void setLere007n(String lere007n) {
                this.lere007n = lere007n;
            }

            public int getLere008() {
                return lere008;
            }

            public void setLere008(int lere008) {
                this.lere008 = lere008;
            }

            public double getMontime() {
                return montime;
            }

            public void setMontime(double montime) {
                this.montime = montime;
            }

            public int getStudyNum() {
                return studyNum;
            }

            public void setStudyNum(int studyNum) {
                this.studyNum = studyNum;
            }
        }

        /**
         * Every field here is a string, so each unset field reads as null, and an empty string
         * stays distinct from null.
         */
        public static class CoursewarelistBean {
            private String cour001;
            private String cour002;
            private String cour003;
            private String cour003name;
            private String cour005;
            private String cour006;
            private String lecw001;
            private String lecw002;
            private String lecw003;
            private String lecw004;
            private String lecw005;
            private String lecw006;
            private String lecw007;
            private String lecw008;
            private String lecw009;
            private String sfm;
            private String cour021;
            private String teac002;

            public String getCour001() {
                return cour001;
            }

            /**
             * Setters in this class overwrite the field with no checks or trimming.
             */
            public void setCour001(String cour001) {
                this.cour001 = cour001;
            }

            public String getCour002() {
                return cour002;
            }

            public void setCour002(String cour002) {
                this.cour002 = cour002;
            }

            public String getCour003() {
                return cour003;
            }

            public void setCour003(String cour003) {
                this.cour003 = cour003;
            }

            public String getCour003name() {
                return cour003name;
            }

            public void setCour003name(String cour003name) {
                this.cour003name = cour003name;
            }

            public String getCour005() {
                return cour005;
            }

            public void setCour005(String cour005) {
                this.cour005 = cour005;
            }

            public String getCour006() {
                return cour006;
            }

            public void setCour006(String cour006) {
                this.cour006 = cour006;
            }

            public String getLecw001() {
                return lecw001;
            }

            public void setLecw001(String lecw001) {
                this.lecw001 = lecw001;
            }

            public String getLecw002() {
                return lecw002;
            }

            public void setLecw002(String lecw002) {
                this.lecw002 = lecw002;
            }

            public String getLecw003() {
                return lecw003;
            }

            public void setLecw003(String lecw003) {
                this.lecw003 = lecw003;
            }

            public String getLecw004() {
                return lecw004;
            }

            public void setLecw004(String lecw004) {
                this.lecw004 = lecw004;
            }

            public String getLecw005() {
                return lecw005;
            }

            public void setLecw005(String lecw005) {
                this.lecw005 = lecw005;
            }

            public String getLecw006() {
                return lecw006;
            }

            public void setLecw006(String lecw006) {
                this.lecw006 = lecw006;
            }

            public String getLecw007() {
                return lecw007;
            }

            public void setLecw007(String lecw007) {
                this.lecw007 = lecw007;
            }

            public String getLecw008() {
                return lecw008;
            }

            public void setLecw008(String lecw008) {
                this.lecw008 = lecw008;
            }

            public String getLecw009() {
                return lecw009;
            }

            public void setLecw009(String lecw009) {
                this.lecw009 = lecw009;
            }

            public String getSfm() {
                return sfm;
            }

            public void setSfm(String sfm) {
                this.sfm = sfm;
            }

            public String getCour021() {
                return cour021;
            }

            public void setCour021(String cour021) {
                this.cour021 = cour021;
            }

            public String getTeac002() {
                return teac002;
            }

            public void setTeac002(String teac002) {
                this.teac002 = teac002;
            }
        }
    }
}
