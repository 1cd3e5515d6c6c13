/*
 * Carries the data for one course view: file links, a socket string, a state string, several
 * counters, and three nested record shapes (CurinfoBean, CurinfoDetailBean and a list of
 * CourseinfoBean). All of these types are mutable holders whose only logic sits in their
 * accessors. CurinfoBean and CourseinfoBean turn null strings into empty strings both when storing
 * and when reading. The outer class passes every value through as is, and CurinfoDetailBean does
 * so for all but one getter. Only CourseinfoBean can be written to and rebuilt from an Android
 * Parcel, and only part of its fields make that trip.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * No field is initialized here, so until a setter runs every reference getter returns null and
 * questionSum, percent and videoTime return 0; none of the outer accessors substitute a default.
 */
public class ResCourseDetailData {

    /**
     * URL strings are kept exactly as set, so an unset or null link reads back as null and callers
     * must check it before use.
     */
    private String downFileUrl;
    private CurinfoBean curinfo;
    private String readMp4FileUrl;
    private CurinfoDetailBean curinfoDetail;
    private String readFileUrl;
    private String socket;
    private String state;
    private int questionSum;
    /**
     * No range check is applied, so any double the setter receives is kept, including negatives or
     * values above 100.
     */
    private double percent;
    private long videoTime;
    /**
     * May be null or empty; the two cases are kept distinct because nothing here replaces null
     * with an empty list.
     */
    private List<CourseinfoBean> courseinfo;

    public String getDownFileUrl() {
        return downFileUrl;
    }

    public void setDownFileUrl(String downFileUrl) {
        this.downFileUrl = downFileUrl;
    }

    public CurinfoBean getCurinfo() {
        return curinfo;
    }

    public void setCurinfo(CurinfoBean curinfo) {
        this.curinfo = curinfo;
    }

    public String getReadMp4FileUrl() {
        return readMp4FileUrl;
    }

    public void setReadMp4FileUrl(String readMp4FileUrl) {
        this.readMp4FileUrl = readMp4FileUrl;
    }

    public CurinfoDetailBean getCurinfoDetail() {
        return curinfoDetail;
    }

    public void setCurinfoDetail(CurinfoDetailBean curinfoDetail) {
        this.curinfoDetail = curinfoDetail;
    }

    public String getReadFileUrl() {
        return readFileUrl;
    }

    public void setReadFileUrl(String readFileUrl) {
        this.readFileUrl = readFileUrl;
    }

    public String getSocket() {
        return socket;
    }

    public void setSocket(String socket) {
        this.socket = socket;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getQuestionSum() {
        return questionSum;
    }

    public void setQuestionSum(int questionSum) {
        this.questionSum = questionSum;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it are seen
     * by every later reader of this object.
     */
    public List<CourseinfoBean> getCourseinfo() {
        return courseinfo;
    }

    public void setCourseinfo(List<CourseinfoBean> courseinfo) {
        this.courseinfo = courseinfo;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public long getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(long videoTime) {
        this.videoTime = videoTime;
    }

    /**
     * Every String accessor in this type maps null to an empty string on both write and read, so
     * its text values can be used without null checks; the int, long, double and float fields have
     * no null case and start at 0.
     */
    public static class CurinfoBean {
        /**
         * leac010:课程id
         */

        private int commentNum;
        /**
         * Text fields start as null, but the getters still return an empty string for them, which
         * also covers any field filled without going through its setter.
         */
        private String leac001;
        private String leac002;
        private String leac003;
        private String leac004;
        private String leac005;
        private String leac005n;
        private String leac006;
        private long leac007;
        private String leac007n;
        private long leac008;
        private String leac008n;
        private String leac009;
        private String leac010;
        private long leac011;
        private long leac012;
        private String leac013;
        private String leac014;
        private String leac016;
        private String leac017;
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
        private String leac039;
        /**
         * Kept as a double, so fractional values survive, unlike the long fields above.
         */
        private double montime;
        private String orga012;
        private String organname;
        private String selectOrganId;
        private String selectOrganName;
        private int studyNum;
        private String subjectid;
        private String subjectname;
        private String teacher_id;
        /**
         * Stored with float precision, and the setter applies no range check.
         */
        private float currtime;

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        /**
         * Reading never yields null: on a fresh CurinfoBean this returns an empty string, and the
         * other String getters in this type behave the same way.
         */
        public String getLeac001() {
            return leac001==null?"":leac001;
        }

        /**
         * Storing null records an empty string, so after setLeac001(null) the field itself holds
         * an empty string, not null.
         */
        public void setLeac001(String leac001) {
            this.leac001 = leac001==null?"":leac001;
        }

        public String getLeac002() {
            return leac002==null?"":leac002;
        }

        public void setLeac002(String leac002) {
            this.leac002 = leac002==null?"":leac002;;
        }

        public String getLeac003() {
            return leac003==null?"":leac003;
        }

        public void setLeac003(String leac003) {
            this.leac003 = leac003==null?"":leac003;;
        }

        public String getLeac004() {
            return leac004==null?"":leac004;
        }

        public void setLeac004(String leac004) {
            this.leac004 = leac004==null?"":leac004;;
        }

        public String getLeac005() {
            return leac005==null?"":leac005;
        }

        public void setLeac005(String leac005) {
            this.leac005 = leac005==null?"":leac005;;
        }

        public String getLeac005n() {
            return leac005n==null?"":leac005n;
        }

        public void setLeac005n(String leac005n) {
            this.leac005n = leac005n==null?"":leac005n;;
        }

        public String getLeac006() {
            return leac006==null?"":leac006;
        }

        public void setLeac006(String leac006) {
            this.leac006 = leac006==null?"":leac006;;
        }

        /**
         * Long fields such as this one are stored unchanged and read as 0 when never set.
         */
        public long getLeac007() {
            return leac007;
        }

        public void setLeac007(long leac007) {
            this.leac007 = leac007;
        }

        public String getLeac007n() {
            return leac007n==null?"":leac007n;
        }

        public void setLeac007n(String leac007n) {
            this.leac007n = leac007n==null?"":leac007n;;
        }

        public long getLeac008() {
            return leac008;
        }

        public void setLeac008(long leac008) {
            this.leac008 = leac008;
        }

        public String getLeac008n() {
            return leac008n==null?"":leac008n;
        }

        public void setLeac008n(String leac008n) {
            this.leac008n = leac008n==null?"":leac008n;;
        }

        public String getLeac009() {
            return leac009==null?"":leac009;
        }

        public void setLeac009(String leac009) {
            this.leac009 = leac009==null?"":leac009;;
        }

        public String getLeac010() {
            return leac010==null?"":leac010;
        }

        public void setLeac010(String leac010) {
            this.leac010 = leac010==null?"":leac010;;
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
            return leac013==null?"":leac013;
        }

        public void setLeac013(String leac013) {
            this.leac013 = leac013==null?"":leac013;;
        }

        public String getLeac014() {
            return leac014==null?"":leac014;
        }

        public void setLeac014(String leac014) {
            this.leac014 = leac014==null?"":leac014;;
        }

        public String getLeac016() {
            return leac016==null?"":leac016;
        }

        public void setLeac016(String leac016) {
            this.leac016 = leac016==null?"":leac016;;
        }

        public String getLeac017() {
            return leac017==null?"":leac017;
        }

        public void setLeac017(String leac017) {
            this.leac017 = leac017==null?"":leac017;;
        }

        public String getLeac018() {
            return leac018==null?"":leac018;
        }

        public void setLeac018(String leac018) {
            this.leac018 = leac018==null?"":leac018;;
        }

        public String getLeac019() {
            return leac019==null?"":leac019;
        }

        public void setLeac019(String leac019) {
            this.leac019 = leac019==null?"":leac019;;
        }

        public String getLeac020() {
            return leac020==null?"":leac020;
        }

        public void setLeac020(String leac020) {
            this.leac020 = leac020==null?"":leac020;;
        }

        public String getLeac021() {
            return leac021==null?"":leac021;
        }

        public void setLeac021(String leac021) {
            this.leac021 = leac021==null?"":leac021;;
        }

        public String getLeac022() {
            return leac022==null?"":leac022;
        }

        public void setLeac022(String leac022) {
            this.leac022 = leac022==null?"":leac022;;
        }

        public String getLeac023() {
            return leac023==null?"":leac023;
        }

        public void setLeac023(String leac023) {
            this.leac023 = leac023==null?"":leac023;;
        }

        public String getLeac024() {
            return leac024==null?"":leac024;
        }

        public void setLeac024(String leac024) {
            this.leac024 = leac024==null?"":leac024;;
        }

        public String getLeac025() {
            return leac025==null?"":leac025;
        }

        public void setLeac025(String leac025) {
            this.leac025 = leac025==null?"":leac025;;
        }

        public String getLeac026() {
            return leac026==null?"":leac026;
        }

        public void setLeac026(String leac026) {
            this.leac026 = leac026==null?"":leac026;;
        }

        public String getLeac027() {
            return leac027==null?"":leac027;
        }

        public void setLeac027(String leac027) {
            this.leac027 = leac027==null?"":leac027;;
        }

        public String getLeac028() {
            return leac028==null?"":leac028;
        }

        public void setLeac028(String leac028) {
            this.leac028 = leac028==null?"":leac028;;
        }

        public String getLeac029() {
            return leac029==null?"":leac029;
        }

        public void setLeac029(String leac029) {
            this.leac029 = leac029==null?"":leac029;;
        }

        public long getLeac030() {
            return leac030;
        }

        public void setLeac030(long leac030) {
            this.leac030 = leac030;
        }

        public String getLeac032() {
            return leac032==null?"":leac032;
        }

        public void setLeac032(String leac032) {
            this.leac032 = leac032==null?"":leac032;;
        }

        public String getLeac039() {
            return leac039==null?"":leac039;
        }

        public void setLeac039(String leac039) {
            this.leac039 = leac039==null?"":leac039;;
        }

        public double getMontime() {
            return montime;
        }

        public void setMontime(double montime) {
            this.montime = montime;
        }

        public String getOrga012() {
            return orga012==null?"":orga012;
        }

        public void setOrga012(String orga012) {
            this.orga012 = orga012==null?"":orga012;;
        }

        public String getOrganname() {
            return organname==null?"":organname;
        }

        public void setOrganname(String organname) {
            this.organname = organname==null?"":organname;;
        }

        public String getSelectOrganId() {
            return selectOrganId==null?"":selectOrganId;
        }

        public void setSelectOrganId(String selectOrganId) {
            this.selectOrganId = selectOrganId==null?"":selectOrganId;;
        }

        public String getSelectOrganName() {
            return selectOrganName==null?"":selectOrganName;
        }

        public void setSelectOrganName(String selectOrganName) {
            this.selectOrganName = selectOrganName==null?"":selectOrganName;;
        }

        public int getStudyNum() {
            return studyNum;
        }

        public void setStudyNum(int studyNum) {
            this.studyNum = studyNum;
        }

        public String getSubjectid() {
            return subjectid==null?"":subjectid;
        }

        public void setSubjectid(String subjectid) {
            this.subjectid = subjectid==null?"":subjectid;;
        }

        public String getSubjectname() {
            return subjectname==null?"":subjectname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname==null?"":subjectname;;
        }

        public String getTeacher_id() {
            return teacher_id==null?"":teacher_id;
        }

        public void setTeacher_id(String teacher_id) {
            this.teacher_id = teacher_id==null?"":teacher_id;;
        }

        public float getCurrtime() {
            return currtime;
        }

        public void setCurrtime(float currtime) {
            this.currtime = currtime;
        }
    }

    /**
     * Unlike CurinfoBean, the accessors here pass values through unchanged, so its String getters
     * can return null; getLeac010 is the one getter that replaces null with an empty string.
     */
    public static class CurinfoDetailBean {
        /**
         * leac010:课程id
         * leac001:人员id
         */

        private String KCXS;
        private String KSPM;
        private String LEAC004;
        private String LERE004;
        private String LERE005;
        private String LERE006;
        private String LERE007;
        private int LERE008;
        private String LERE008N;
        private int LERE015;
        private String SEO006;
        private String USER005;
        private String UMES005N;
        private String leac001;
        private String leac010;

        /**
         * Replaces null with an empty string only on read; the setter below stores null as given,
         * so the field itself can still be null.
         */
        public String getLeac010() {
            return leac010 == null ? "" : leac010;
        }

        public void setLeac010(String leac010) {
            this.leac010 = leac010;
        }

        public String getKSPM() {
            return KSPM;
        }

        public void setKSPM(String KSPM) {
            this.KSPM = KSPM;
        }

        /**
         * Returns null when unset, even though CurinfoBean's getter of the same name returns an
         * empty string, so code that handles both types must check for null here.
         */
        public String getLeac001() {
            return leac001;
        }

        public void setLeac001(String leac001) {
            this.leac001 = leac001;
        }

        public String getSEO006() {
            return SEO006;
        }

        public void setSEO006(String SEO006) {
            this.SEO006 = SEO006;
        }

        public String getUSER005() {
            return USER005;
        }

        public void setUSER005(String USER005) {
            this.USER005 = USER005;
        }

        public String getLERE007() {
            return LERE007;
        }

        public void setLERE007(String LERE007) {
            this.LERE007 = LERE007;
        }

        public String getKCXS() {
            return KCXS;
        }

        public void setKCXS(String KCXS) {
            this.KCXS = KCXS;
        }

        public String getLERE006() {
            return LERE006;
        }

        public void setLERE006(String LERE006) {
            this.LERE006 = LERE006;
        }

        public String getLEAC004() {
            return LEAC004;
        }

        public void setLEAC004(String LEAC004) {
            this.LEAC004 = LEAC004;
        }

        public String getLERE005() {
            return LERE005;
        }

        public void setLERE005(String LERE005) {
            this.LERE005 = LERE005;
        }

        public String getLERE004() {
            return LERE004;
        }

        public void setLERE004(String LERE004) {
            this.LERE004 = LERE004;
        }

        public int getLERE015() {
            return LERE015;
        }

        public void setLERE015(int LERE015) {
            this.LERE015 = LERE015;
        }

        public String getLERE008N() {
            return LERE008N;
        }

        public void setLERE008N(String LERE008N) {
            this.LERE008N = LERE008N;
        }

        public String getUMES005N() {
            return UMES005N;
        }

        public void setUMES005N(String UMES005N) {
            this.UMES005N = UMES005N;
        }

        /**
         * An int field, so it reads as 0 rather than null when never set.
         */
        public int getLERE008() {
            return LERE008;
        }

        public void setLERE008(int LERE008) {
            this.LERE008 = LERE008;
        }
    }

    /**
     * Only the eighteen fields listed in writeToParcel cross a Parcel; teac002, hasPop, lcwr010
     * and the isPlayFinish field come back at their defaults on a rebuilt instance.
     */
    public static class CourseinfoBean implements Parcelable {
        /**
         * 是否播放结束
         */
        private boolean isPlayFinish = isPlayFinish();
        /**
         * 课程id
         */
        private String cour001;
        /**
         * 学员id
         */
        private String cour002;
        /**
         * 章id
         */
        private String cour003;
        /**
         * 第x章
         */
        private String cour003name;
        /**
         * 所属节 弃用
         */
        private long cour005;
        /**
         * 类型 1:文档,2视频
         */
        private String cour006;
        /**
         * 主键
         */
        private String lecw001;
        /**
         * 课程id
         */
        private String lecw002;
        /**
         * 章id
         */
        private String lecw003;
        /**
         * 章内容
         */
        private String lecw004;
        /**
         * 文档名称/视频名称
         */
        private String lecw005;
        /**
         * 讲义文档链接
         */
        private String lecw006;
        /**
         * 排序
         */
        private String lecw007;
        /**
         * 文档名称/视频时长
         */
        private String lecw008;
        /**
         * 视频oss文件名
         */
        private String lecw009;
        /**
         * 是否可用
         */
        private String sfm;
        /**
         * 播放进度
         */
        private double progress;
        /**
         * Not parceled, so it is null on an instance rebuilt from a Parcel, though its getter
         * still returns an empty string.
         */
        private String teac002;
        private float currtime;
        /**
         * Starts as false and is not parceled, so a rebuilt instance always has false here
         * regardless of the sender's value.
         */
        private boolean hasPop;

        /**
         * Neither parceled nor null-normalized: getLcwr010 returns null when unset and always
         * after unparceling.
         */
        private String lcwr010;

        /**
         * Reads values in exactly the order and types writeToParcel writes them (readLong for
         * cour005, readDouble for progress, readFloat for currtime). Adding, removing or
         * reordering a field on one side without the other shifts every later value. Strings are
         * assigned straight from the Parcel, bypassing the setters, so a null sent stays null in
         * the field even though the getters return an empty string.
         */
        protected CourseinfoBean(Parcel in) {
            cour001 = in.readString();
            cour002 = in.readString();
            cour003 = in.readString();
            cour003name = in.readString();
            cour005 = in.readLong();
            cour006 = in.readString();
            lecw001 = in.readString();
            lecw002 = in.readString();
            lecw003 = in.readString();
            lecw004 = in.readString();
            lecw005 = in.readString();
            lecw006 = in.readString();
            lecw007 = in.readString();
            lecw008 = in.readString();
            lecw009 = in.readString();
            sfm = in.readString();
            // isPlayFinish() derives its result from progress, so a sender whose progress was
            // 100.0 still reports finished on the receiving side.
            progress = in.readDouble();
            currtime = in.readFloat();
        }

        /**
         * Android looks up this public static CREATOR field to rebuild instances. createFromParcel
         * defers to the protected Parcel constructor, and newArray returns a typed array of the
         * requested size with every slot null.
         */
        public static final Creator<CourseinfoBean> CREATOR = new Creator<CourseinfoBean>() {
            @Override
            public CourseinfoBean createFromParcel(Parcel in) {
                return new CourseinfoBean(in);
            }

            @Override
            public CourseinfoBean[] newArray(int size) {
                return new CourseinfoBean[size];
            }
        };

        /**
         * Leaves every field at its default: strings null (read back as empty), numbers 0, and
         * both booleans false.
         */
        public CourseinfoBean() {

        }

        /**
         * Derives the result from progress alone and never reads the isPlayFinish field. The
         * double is compared for exact equality, so 100.0 gives true while 99.9 or 100.5 give
         * false. The field initializer calls this method while progress is still 0.0, so that
         * field starts as false in both constructors.
         */
        public boolean isPlayFinish() {
            if (progress == 100) {
                return true;
            }
            return false;
        }

        /**
         * Only writes the field: with progress at 50, calling setPlayFinish(true) still leaves
         * isPlayFinish() returning false.
         */
        public void setPlayFinish(boolean playFinish) {
            isPlayFinish = playFinish;
        }

        public String getCour001() {
            return cour001 == null ? "" : cour001;
        }

        /**
         * Setting null stores an empty string, and the setters for the other String cour, lecw,
         * sfm and teac002 fields follow the same rule.
         */
        public void setCour001(String cour001) {
            this.cour001 = cour001 == null ? "" : cour001;
        }

        public String getCour002() {
            return cour002 == null ? "" : cour002;
        }

        public void setCour002(String cour002) {
            this.cour002 = cour002 == null ? "" : cour002;
        }

        public String getCour003() {
            return cour003 == null ? "" : cour003;
        }

        public void setCour003(String cour003) {
            this.cour003 = cour003 == null ? "" : cour003;
        }

        public String getCour003name() {
            return cour003name == null ? "" : cour003name;
        }

        public void setCour003name(String cour003name) {
            this.cour003name = cour003name == null ? "" : cour003name;
        }

        public long getCour005() {
            return cour005;
        }

        public void setCour005(long cour005) {
            this.cour005 = cour005;
        }

        /**
         * Returns an empty string when unset, which matches neither of the type codes described on
         * the field.
         */
        public String getCour006() {
            return cour006 == null ? "" : cour006;
        }

        public void setCour006(String cour006) {
            this.cour006 = cour006 == null ? "" : cour006;
        }

        public String getLecw001() {
            return lecw001 == null ? "" : lecw001;
        }

        public void setLecw001(String lecw001) {
            this.lecw001 = lecw001 == null ? "" : lecw001;
        }

        public String getLecw002() {
            return lecw002 == null ? "" : lecw002;
        }

        public void setLecw002(String lecw002) {
            this.lecw002 = lecw002 == null ? "" : lecw002;
        }

        public String getLecw003() {
            return lecw003 == null ? "" : lecw003;
        }

        public void setLecw003(String lecw003) {
            this.lecw003 = lecw003 == null ? "" : lecw003;
        }

        public String getLecw004() {
            return lecw004 == null ? "" : lecw004;
        }

        public void setLecw004(String lecw004) {
            this.lecw004 = lecw004 == null ? "" : lecw004;
        }

        public String getLecw005() {
            return lecw005 == null ? "" : lecw005;
        }

        public void setLecw005(String lecw005) {
            this.lecw005 = lecw005 == null ? "" : lecw005;
        }

        public String getLecw006() {
            return lecw006 == null ? "" : lecw006;
        }

        public void setLecw006(String lecw006) {
            this.lecw006 = lecw006 == null ? "" : lecw006;
        }

        public String getLecw007() {
            return lecw007 == null ? "" : lecw007;
        }

        public void setLecw007(String lecw007) {
            this.lecw007 = lecw007 == null ? "" : lecw007;
        }

        public String getLecw008() {
            return lecw008 == null ? "" : lecw008;
        }

        public void setLecw008(String lecw008) {
            this.lecw008 = lecw008 == null ? "" : lecw008;
        }

        public String getLecw009() {
            return lecw009 == null ? "" : lecw009;
        }

        public void setLecw009(String lecw009) {
            this.lecw009 = lecw009 == null ? "" : lecw009;
        }

        public String getSfm() {
            return sfm == null ? "" : sfm;
        }

        public void setSfm(String sfm) {
            this.sfm = sfm == null ? "" : sfm;
        }

        public double getProgress() {
            return progress;
        }

        /**
         * Stored as given with no clamping, and it is the only input isPlayFinish() uses.
         */
        public void setProgress(double progress) {
            this.progress = progress;
        }

        public String getTeac002() {
            return teac002 == null ? "" : teac002;
        }

        public void setTeac002(String teac002) {
            this.teac002 = teac002 == null ? "" : teac002;
        }

        public float getCurrtime() {
            return currtime;
        }

        public void setCurrtime(float currtime) {
            this.currtime = currtime;
        }

        /**
         * Returns the same shared CREATOR instance on every call.
         */
        public static Creator<CourseinfoBean> getCREATOR() {
            return CREATOR;
        }

        /**
         * Returns 0 because no file descriptors are written into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the raw fields, not the getter results, in the same order the Parcel constructor
         * reads them. A null string is therefore written as null and stays null on the other side.
         * teac002, hasPop, lcwr010 and the isPlayFinish field are not written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cour001);
            dest.writeString(cour002);
            dest.writeString(cour003);
            dest.writeString(cour003name);
            dest.writeLong(cour005);
            dest.writeString(cour006);
            dest.writeString(lecw001);
            dest.writeString(lecw002);
            dest.writeString(lecw003);
            dest.writeString(lecw004);
            dest.writeString(lecw005);
            dest.writeString(lecw006);
            dest.writeString(lecw007);
            dest.writeString(lecw008);
            dest.writeString(lecw009);
            dest.writeString(sfm);
            // progress goes after all the strings and before currtime; the constructor's
            // readDouble and readFloat calls must keep this position.
            dest.writeDouble(progress);
            dest.writeFloat(currtime);
        }

        /**
         * Returns the flag last set, which is false by default and after unparceling.
         */
        public boolean getHasPop() {
            return hasPop;
        }

        public void setHasPop(boolean hasPop) {
            this.hasPop = hasPop;
        }

        public String getLcwr010() {
            return lcwr010;
        }

        public void setLcwr010(String lcwr010) {
            this.lcwr010 = lcwr010;
        }

    }
}
