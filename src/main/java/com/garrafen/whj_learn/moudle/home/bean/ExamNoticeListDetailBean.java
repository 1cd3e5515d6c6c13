/*
 * Holds a single String value plus a list of DataListBean records, each a flat set of lower-case
 * tact-named fields, an organname and a tact038Name, with plain getters and setters and no checks.
 * Unset Strings and the list read as null, and unset int, long and double fields read as zero. The
 * record shares many field names with ExamNewsListBean.PageObjectBean but in lower case, with some
 * types differing and some fields present in only one of the two, so code that maps one to the
 * other has to handle each field separately.
 */
package com.garrafen.whj_learn.moudle.home.bean;

import java.util.List;

public class ExamNoticeListDetailBean {



    /**
     * The field name starts with a capital letter, unlike the usual lower-case style, but
     * getExamNoticeDetail and setExamNoticeDetail still read and write it directly.
     */
    private String ExamNoticeDetail;

    private List<DataListBean> dataList;



    public String getExamNoticeDetail() {

        return ExamNoticeDetail;

    }



    public void setExamNoticeDetail(String ExamNoticeDetail) {

        this.ExamNoticeDetail = ExamNoticeDetail;

    }



    /**
     * Hands back the stored reference, null until setDataList runs; edits made through it change
     * this bean's list.
     */
    public List<DataListBean> getDataList() {

        return dataList;

    }



    public void setDataList(List<DataListBean> dataList) {

        this.dataList = dataList;

    }



    /**
     * Holds one record. With only the default constructor, every field starts at its Java default
     * and stays there until its setter is called.
     */
    public static class DataListBean {

        private String organname;

        private String tact001;

        private String tact003;

        private String tact004;

        private int tact005;

        /**
         * tact006 and tact007 are long, matching the long TACT006 and TACT007 in
         * ExamNewsListBean's rows, while the other whole-number fields are int.
         */
        private long tact006;

        private long tact007;

        private int tact008;

        private int tact009;

        private int tact012;

        private int tact013;

        private int tact014;

        /**
         * tact018, tact019, tact043 and tact045 to tact053 appear only in this record;
         * ExamNewsListBean's rows instead carry TACT002, TACT010, TACT011, TACT041, TACT054 and
         * TACT055, which this record lacks.
         */
        private String tact018;

        private String tact019;

        /**
         * tact020 and tact021 are double here, while their counterparts in ExamNewsListBean are
         * String, so a value like 12.5 held as text must be parsed to reach this field. A double
         * cannot hold every decimal exactly; 0.1, for example, is stored as the nearest binary
         * value.
         */
        private double tact020;

        private double tact021;

        private int tact022;

        private int tact023;

        private int tact024;

        private int tact025;

        private int tact026;

        private int tact027;

        private int tact028;

        private int tact029;

        private int tact033;

        private int tact034;

        private int tact035;

        private int tact036;

        /**
         * tact038 is an int kept beside the String tact038Name; the two are set separately and
         * nothing here keeps them consistent.
         */
        private int tact038;

        private String tact038Name;

        private String tact039;

        private int tact040;

        private int tact043;

        private int tact045;

        private int tact046;

        private int tact047;

        private int tact048;

        /**
         * tact049 to tact053 are Strings with no format check, so whatever text is set is returned
         * unchanged, including null.
         */
        private String tact049;

        private String tact050;

        private String tact051;

        private String tact052;

        private String tact053;



        /**
         * organname is the lower-case counterpart of ORGANNAME in ExamNewsListBean's rows; both
         * are plain Strings that read as null when unset.
         */
        public String getOrganname() {

            return organname;

        }



        public void setOrganname(String organname) {

            this.organname = organname;

        }



        public String getTact001() {

            return tact001;

        }



        public void setTact001(String tact001) {

            this.tact001 = tact001;

        }



        public String getTact003() {

            return tact003;

        }



        public void setTact003(String tact003) {

            this.tact003 = tact003;

        }



        public String getTact004() {

            return tact004;

        }



        public void setTact004(String tact004) {

            this.tact004 = tact004;

        }



        public int getTact005() {

            return tact005;

        }



        /**
         * tact005 is an int here, as in ExamNewsListBean's rows, while ExamNewsListBean's
         * top-level tact005 is a String.
         */
        public void setTact005(int tact005) {

            this.tact005 = tact005;

        }



        public long getTact006() {

            return tact006;

        }



        public void setTact006(long tact006) {

            this.tact006 = tact006;

        }



        public long getTact007() {

            return tact007;

        }



        public void setTact007(long tact007) {

            this.tact007 = tact007;

        }



        public int getTact008() {

            return tact008;

        }



        public void setTact008(int tact008) {

            this.tact008 = tact008;

        }



        public int getTact009() {

            return tact009;

        }



        public void setTact009(int tact009) {

            this.tact009 = tact009;

        }



        public int getTact012() {

            return tact012;

        }



        public void setTact012(int tact012) {

            this.tact012 = tact012;

        }



        public int getTact013() {

            return tact013;

        }



        public void setTact013(int tact013) {

            this.tact013 = tact013;

        }



        public int getTact014() {

            return tact014;

        }



        public void setTact014(int tact014) {

            this.tact014 = tact014;

        }



        public String getTact018() {

            return tact018;

        }



        public void setTact018(String tact018) {

            this.tact018 = tact018;

        }



        public String getTact019() {

            return tact019;

        }



        public void setTact019(String tact019) {

            this.tact019 = tact019;

        }



        public double getTact020() {

            return tact020;

        }



        /**
         * Any double is accepted, including NaN and infinities; nothing here limits the range.
         */
        public void setTact020(double tact020) {

            this.tact020 = tact020;

        }



        public double getTact021() {

            return tact021;

        }



        public void setTact021(double tact021) {

            this.tact021 = tact021;

        }



        public int getTact022() {

            return tact022;

        }



        public void setTact022(int tact022) {

            this.tact022 = tact022;

        }



        public int getTact023() {

            return tact023;

        }



        public void setTact023(int tact023) {

            this.tact023 = tact023;

        }



        public int getTact024() {

            return tact024;

        }



        public void setTact024(int tact024) {

            this.tact024 = tact024;

        }



        public int getTact025() {

            return tact025;

        }



        public void setTact025(int tact025) {

            this.tact025 = tact025;

        }



        public int getTact026() {

            return tact026;

        }



        public void setTact026(int tact026) {

            this.tact026 = tact026;

        }



        public int getTact027() {

            return tact027;

        }



        public void setTact027(int tact027) {

            this.tact027 = tact027;

        }



        public int getTact028() {

            return tact028;

        }



        public void setTact028(int tact028) {

            this.tact028 = tact028;

        }



        public int getTact029() {

            return tact029;

        }



        public void setTact029(int tact029) {

            this.tact029 = tact029;

        }



        public int getTact033() {

            return tact033;

        }



        public void setTact033(int tact033) {

            this.tact033 = tact033;

        }



        public int getTact034() {

            return tact034;

        }



        public void setTact034(int tact034) {

            this.tact034 = tact034;

        }



        public int getTact035() {

            return tact035;

        }



        public void setTact035(int tact035) {

            this.tact035 = tact035;

        }



        public int getTact036() {

            return tact036;

        }



        public void setTact036(int tact036) {

            this.tact036 = tact036;

        }



        public int getTact038() {

            return tact038;

        }



        public void setTact038(int tact038) {

            this.tact038 = tact038;

        }



        public String getTact038Name() {

            return tact038Name;

        }



        public void setTact038Name(String tact038Name) {

            this.tact038Name = tact038Name;

        }



        public String getTact039() {

            return tact039;

        }



        public void setTact039(String tact039) {

            this.tact039 = tact039;

        }



        public int getTact040() {

            return tact040;

        }



        public void setTact040(int tact040) {

            this.tact040 = tact040;

        }



        /**
         * An int that was never set reads 0, so getTact043 cannot show whether the value was zero
         * or absent.
         */
        public int getTact043() {

            return tact043;

        }



        public void setTact043(int tact043) {

            this.tact043 = tact043;

        }



        public int getTact045() {

            return tact045;

        }



        public void setTact045(int tact045) {

            this.tact045 = tact045;

        }



        public int getTact046() {

            return tact046;

        }



        public void setTact046(int tact046) {

            this.tact046 = tact046;

        }



        public int getTact047() {

            return tact047;

        }



        public void setTact047(int tact047) {

            this.tact047 = tact047;

        }



        public int getTact048() {

            return tact048;

        }



        public void setTact048(int tact048) {

            this.tact048 = tact048;

        }



        public String getTact049() {

            return tact049;

        }



        public void setTact049(String tact049) {

            this.tact049 = tact049;

        }



        public String getTact050() {

            return tact050;

        }



        public void setTact050(String tact050) {

            this.tact050 = tact050;

        }



        public String getTact051() {

            return tact051;

        }



        public void setTact051(String tact051) {

            this.tact051 = tact051;

        }



        public String getTact052() {

            return tact052;

        }



        public void setTact052(String tact052) {

            this.tact052 = tact052;

        }



        public String getTact053() {

            return tact053;

        }



        /**
         * Stores the value unchanged; like every setter in this record, it returns nothing and
         * does no validation.
         */
        public void setTact053(String tact053) {

            this.tact053 = tact053;

        }

    }

}
