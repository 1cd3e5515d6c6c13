/*
 * Holds one page of list results: a few top-level String and int values plus a list of
 * PageObjectBean rows, each a flat record of mostly TACT-named fields with plain getters and
 * setters. No accessor checks or converts anything, so unset String and List fields come back as
 * null and unset numeric fields as 0, unlike BannerBean's entries. Callers read the outer values
 * and then walk getPageObject() row by row.
 */
package com.garrafen.whj_learn.moudle.home.bean;

import java.util.List;

public class ExamNewsListBean {

    /**
     * tact005 here is a String, while the row class has an int field TACT005; they are separate
     * fields of different types, kept apart by Java's case-sensitive names.
     */
    private String tact005;

    private String userimage;

    private String fromPage;

    /**
     * datasize is stored independently of pageObject and nothing here keeps it equal to
     * getPageObject().size(); a loop bounded by datasize relies on the two agreeing.
     */
    private int datasize;

    private String type;

    private List<PageObjectBean> pageObject;

    public String getTact005() {
        return tact005;
    }

    /**
     * The value is stored exactly as given, with no trimming or null check.
     */
    public void setTact005(String tact005) {
        this.tact005 = tact005;
    }

    public String getUserimage() {
        return userimage;
    }

    public void setUserimage(String userimage) {
        this.userimage = userimage;
    }

    public String getFromPage() {
        return fromPage;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public int getDatasize() {
        return datasize;
    }

    public void setDatasize(int datasize) {
        this.datasize = datasize;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list reference, null until set; for a caller, an empty list and a missing
     * list are different cases.
     */
    public List<PageObjectBean> getPageObject() {
        return pageObject;
    }

    public void setPageObject(List<PageObjectBean> pageObject) {
        this.pageObject = pageObject;
    }

    /**
     * Each row keeps its field names in upper case and the accessor names follow them
     * (getSCORENUM, getTACT041); nothing links a field to its accessors, so renaming one means
     * renaming the others by hand.
     */
    public static class PageObjectBean {

        /**
         * SCORENUM and every other int field default to 0, so a row built without setting them
         * reads 0, the same as a real zero.
         */
        private int SCORENUM;

        private String TACT041;

        private int TACT040;

        private String ORGANNAME;

        /**
         * TACT007 and TACT006 are long, unlike the other numeric fields, which are int; an int
         * could not hold values above 2147483647.
         */
        private long TACT007;

        private int TACT029;

        private long TACT006;

        private int TACT028;

        private int TACT009;

        private int TACT008;

        private String TACT003;

        private int TACT025;

        private String TACT002;

        private int TACT024;

        private String MANAGER;

        private int TACT005;

        private int TACT027;

        private String TACT004;

        private int TACT026;

        /**
         * TACT021 and TACT020 are Strings in this row, while ExamNoticeListDetailBean.DataListBean
         * stores tact020 and tact021 as double, so moving values between the two needs parsing.
         */
        private String TACT021;

        private String TACT020;

        private String TACT001;

        private int TACT023;

        private int TACT022;

        private String TACT039;

        /**
         * isread is a String, not a boolean, so a caller tests it by comparing text and gets null
         * when it was never set.
         */
        private String isread;


        private int TACT014;

        private int TACT036;

        private int TACT013;

        private int TACT035;

        private int TACT038;

        private int TACT012;

        private int TACT034;

        private int TACT033;

        /**
         * TACT010 and TACT011 are Strings while the neighbouring TACT012 to TACT014 are ints; each
         * field's type is fixed here, and its setter accepts only that type.
         */
        private String TACT010;

        private int TACT054;

        private String TACT011;

        /**
         * TACT055 is a List of unknown element type: callers can read its elements only as Object
         * and cannot add anything but null through this reference, so a typed use needs a cast.
         */
        private List<?> TACT055;

        public int getSCORENUM() {
            return SCORENUM;
        }

        public void setSCORENUM(int SCORENUM) {
            this.SCORENUM = SCORENUM;
        }

        public String getTACT041() {
            return TACT041;
        }

        public void setTACT041(String TACT041) {
            this.TACT041 = TACT041;
        }

        public int getTACT040() {
            return TACT040;
        }

        public void setTACT040(int TACT040) {
            this.TACT040 = TACT040;
        }

        public String getORGANNAME() {
            return ORGANNAME;
        }

        public void setORGANNAME(String ORGANNAME) {
            this.ORGANNAME = ORGANNAME;
        }

        public long getTACT007() {
            return TACT007;
        }

        public void setTACT007(long TACT007) {
            this.TACT007 = TACT007;
        }

        public int getTACT029() {
            return TACT029;
        }

        public void setTACT029(int TACT029) {
            this.TACT029 = TACT029;
        }

        public long getTACT006() {
            return TACT006;
        }

        public void setTACT006(long TACT006) {
            this.TACT006 = TACT006;
        }

        public int getTACT028() {
            return TACT028;
        }

        public void setTACT028(int TACT028) {
            this.TACT028 = TACT028;
        }

        public int getTACT009() {
            return TACT009;
        }

        public void setTACT009(int TACT009) {
            this.TACT009 = TACT009;
        }

        public int getTACT008() {
            return TACT008;
        }

        public void setTACT008(int TACT008) {
            this.TACT008 = TACT008;
        }

        public String getTACT003() {
            return TACT003;
        }

        public void setTACT003(String TACT003) {
            this.TACT003 = TACT003;
        }

        public int getTACT025() {
            return TACT025;
        }

        public void setTACT025(int TACT025) {
            this.TACT025 = TACT025;
        }

        public String getTACT002() {
            return TACT002;
        }

        public void setTACT002(String TACT002) {
            this.TACT002 = TACT002;
        }

        public int getTACT024() {
            return TACT024;
        }

        public void setTACT024(int TACT024) {
            this.TACT024 = TACT024;
        }

        public String getMANAGER() {
            return MANAGER;
        }

        public void setMANAGER(String MANAGER) {
            this.MANAGER = MANAGER;
        }

        public int getTACT005() {
            return TACT005;
        }

        public void setTACT005(int TACT005) {
            this.TACT005 = TACT005;
        }

        public int getTACT027() {
            return TACT027;
        }

        public void setTACT027(int TACT027) {
            this.TACT027 = TACT027;
        }

        public String getTACT004() {
            return TACT004;
        }

        public void setTACT004(String TACT004) {
            this.TACT004 = TACT004;
        }

        public int getTACT026() {
            return TACT026;
        }

        public void setTACT026(int TACT026) {
            this.TACT026 = TACT026;
        }

        public String getTACT021() {
            return TACT021;
        }

        public void setTACT021(String TACT021) {
            this.TACT021 = TACT021;
        }

        public String getTACT020() {
            return TACT020;
        }

        public void setTACT020(String TACT020) {
            this.TACT020 = TACT020;
        }

        public String getTACT001() {
            return TACT001;
        }

        public void setTACT001(String TACT001) {
            this.TACT001 = TACT001;
        }

        public int getTACT023() {
            return TACT023;
        }

        public void setTACT023(int TACT023) {
            this.TACT023 = TACT023;
        }

        public int getTACT022() {
            return TACT022;
        }

        public void setTACT022(int TACT022) {
            this.TACT022 = TACT022;
        }

        public String getTACT039() {
            return TACT039;
        }

        public void setTACT039(String TACT039) {
            this.TACT039 = TACT039;
        }

        public String getIsread() {
            return isread;
        }

        public void setIsread(String isread) {
            this.isread = isread;
        }

        public int getTACT014() {
            return TACT014;
        }

        public void setTACT014(int TACT014) {
            this.TACT014 = TACT014;
        }

        public int getTACT036() {
            return TACT036;
        }

        public void setTACT036(int TACT036) {
            this.TACT036 = TACT036;
        }

        public int getTACT013() {
            return TACT013;
        }

        public void setTACT013(int TACT013) {
            this.TACT013 = TACT013;
        }

        public int getTACT035() {
            return TACT035;
        }

        public void setTACT035(int TACT035) {
            this.TACT035 = TACT035;
        }

        public int getTACT038() {
            return TACT038;
        }

        public void setTACT038(int TACT038) {
            this.TACT038 = TACT038;
        }

        public int getTACT012() {
            return TACT012;
        }

        public void setTACT012(int TACT012) {
            this.TACT012 = TACT012;
        }

        public int getTACT034() {
            return TACT034;
        }

        public void setTACT034(int TACT034) {
            this.TACT034 = TACT034;
        }

        public int getTACT033() {
            return TACT033;
        }

        public void setTACT033(int TACT033) {
            this.TACT033 = TACT033;
        }

        public String getTACT010() {
            return TACT010;
        }

        public void setTACT010(String TACT010) {
            this.TACT010 = TACT010;
        }

        public int getTACT054() {
            return TACT054;
        }

        public void setTACT054(int TACT054) {
            this.TACT054 = TACT054;
        }

        public String getTACT011() {
            return TACT011;
        }

        public void setTACT011(String TACT011) {
            this.TACT011 = TACT011;
        }

        public List<?> getTACT055() {
            return TACT055;
        }

        /**
         * Accepts a list of any element type and stores that reference as-is, so later changes to
         * the passed list are seen through getTACT055.
         */
        public void setTACT055(List<?> TACT055) {
            this.TACT055 = TACT055;
        }
    }
}
