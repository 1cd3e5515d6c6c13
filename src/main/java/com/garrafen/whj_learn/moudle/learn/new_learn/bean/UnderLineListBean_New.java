/*
 * Models a paged response for a list of training records: the top-level object carries msg, state,
 * paging values and a DataBean, and the DataBean carries the list of TrainListBean records. A
 * reader calls getData, then getTrainList, then walks the records; either step yields null when
 * the value was never set. All members are plain fields with getters and setters, with no
 * validation, copying or defaults beyond Java's own. The record type mirrors
 * UnderLineListBean.TrainListBean but differs in a few fields and in null handling.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.bean;

import java.util.List;

/**
 * 线下培训列表
 */
public class UnderLineListBean_New {

    private String msg;
    /**
     * Null until setData is called; getData returns the same instance that was set.
     */
    private DataBean data;
    private String userimage;
    /**
     * Kept as an unparsed String; nothing in this class checks its value.
     */
    private String state;
    /**
     * A String, as is currentPage, so page arithmetic needs parsing first; Integer.parseInt would
     * throw NumberFormatException on null or non-numeric text at the caller, not here.
     */
    private String totalPage;
    /**
     * Unlike the paging fields this is an int, so it reads 0 when unset.
     */
    private int datasize;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getUserimage() {
        return userimage;
    }

    public void setUserimage(String userimage) {
        this.userimage = userimage;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public int getDatasize() {
        return datasize;
    }

    public void setDatasize(int datasize) {
        this.datasize = datasize;
    }


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the currentPage field declared further down, which is null until setCurrentPage
     * runs.
     */
    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Declared after its accessors; Java allows field declarations anywhere in the class body, so
     * the position has no effect on behaviour.
     */
    private String currentPage;

    /**
     * Static nested wrapper whose only content is the record list.
     */
    public static class DataBean {
        /**
         * Stays null until set, so an empty list and a missing list are different states for
         * callers.
         */
        private List<TrainListBean> trainList;

        public List<TrainListBean> getTrainList() {
            return trainList;
        }

        public void setTrainList(List<TrainListBean> trainList) {
            this.trainList = trainList;
        }

        /**
         * Record type for one training entry; it has no SIGN_STATUS field and keeps YEAR as a
         * String, so it cannot be assigned to or from UnderLineListBean.TrainListBean without
         * copying fields one by one.
         */
        public static class TrainListBean {
            private String CLASSTYPE;
            private String PERIODNO;
            private String TRAINMODE;
            private String MAJOR;
            /**
             * An int here, reading 0 when unset, while the enroll detail in UnderTrainDetailBean
             * keeps studentcount as a String.
             */
            private int STUDENTCOUNT;
            private int TRAIN_MANAGE_FLAG;
            private String STARTDATE;
            private String CREATE_USER;
            private String TRAINOBJECT;
            private String BASENAME;
            private int DAYCOUNT;
            private String CLASSINFO;
            private int FLAG;
            private String YEAR;
            private String ID;
            /**
             * A long defaulting to 0, so an unset creation time reads as zero rather than null.
             */
            private long CREATE_TIME;
            private int DELFLAG;
            private String EID;
            private int IMPL_PLAN;
            private String PLAN_ID;
            private String CLASSNAME;
            private String TRAINTYPE;
            private String PLACE;
            private String ENDDATE;
            private String BASE_ID;
            private String CODE;
            private int CLOSE_CASE_FLAG;
            private String TOTAL_HOURS;
            private String ISPASS;
            private String PASS;
            private String deadline;

            /**
             * Starts false; isNew and setNew expose it as a JavaBeans property named new.
             */
            private boolean isNew;
            public boolean isNew() {
                return isNew;
            }
            public void setNew(boolean aNew) {
                isNew = aNew;
            }

            public String getCLASSTYPE() {
                return CLASSTYPE;
            }

            public void setCLASSTYPE(String CLASSTYPE) {
                this.CLASSTYPE = CLASSTYPE;
            }

            public String getPERIODNO() {
                return PERIODNO;
            }

            public void setPERIODNO(String PERIODNO) {
                this.PERIODNO = PERIODNO;
            }

            public String getTRAINMODE() {
                return TRAINMODE;
            }

            public void setTRAINMODE(String TRAINMODE) {
                this.TRAINMODE = TRAINMODE;
            }

            public String getMAJOR() {
                return MAJOR;
            }

            public void setMAJOR(String MAJOR) {
                this.MAJOR = MAJOR;
            }

            public int getSTUDENTCOUNT() {
                return STUDENTCOUNT;
            }

            public void setSTUDENTCOUNT(int STUDENTCOUNT) {
                this.STUDENTCOUNT = STUDENTCOUNT;
            }

            public int getTRAIN_MANAGE_FLAG() {
                return TRAIN_MANAGE_FLAG;
            }

            public void setTRAIN_MANAGE_FLAG(int TRAIN_MANAGE_FLAG) {
                this.TRAIN_MANAGE_FLAG = TRAIN_MANAGE_FLAG;
            }

            public String getSTARTDATE() {
                return STARTDATE;
            }

            public void setSTARTDATE(String STARTDATE) {
                this.STARTDATE = STARTDATE;
            }

            public String getCREATE_USER() {
                return CREATE_USER;
            }

            public void setCREATE_USER(String CREATE_USER) {
                this.CREATE_USER = CREATE_USER;
            }

            public String getTRAINOBJECT() {
                return TRAINOBJECT;
            }

            public void setTRAINOBJECT(String TRAINOBJECT) {
                this.TRAINOBJECT = TRAINOBJECT;
            }

            public String getBASENAME() {
                return BASENAME;
            }

            public void setBASENAME(String BASENAME) {
                this.BASENAME = BASENAME;
            }

            public int getDAYCOUNT() {
                return DAYCOUNT;
            }

            public void setDAYCOUNT(int DAYCOUNT) {
                this.DAYCOUNT = DAYCOUNT;
            }

            public String getCLASSINFO() {
                return CLASSINFO;
            }

            public void setCLASSINFO(String CLASSINFO) {
                this.CLASSINFO = CLASSINFO;
            }

            public int getFLAG() {
                return FLAG;
            }

            public void setFLAG(int FLAG) {
                this.FLAG = FLAG;
            }

            public String getYEAR() {
                return YEAR;
            }

            public void setYEAR(String YEAR) {
                this.YEAR = YEAR;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public long getCREATE_TIME() {
                return CREATE_TIME;
            }

            public void setCREATE_TIME(long CREATE_TIME) {
                this.CREATE_TIME = CREATE_TIME;
            }

            public int getDELFLAG() {
                return DELFLAG;
            }

            public void setDELFLAG(int DELFLAG) {
                this.DELFLAG = DELFLAG;
            }

            public int getIMPL_PLAN() {
                return IMPL_PLAN;
            }

            public void setIMPL_PLAN(int IMPL_PLAN) {
                this.IMPL_PLAN = IMPL_PLAN;
            }

            public String getPLAN_ID() {
                return PLAN_ID;
            }

            public void setPLAN_ID(String PLAN_ID) {
                this.PLAN_ID = PLAN_ID;
            }

            public String getCLASSNAME() {
                return CLASSNAME;
            }

            public void setCLASSNAME(String CLASSNAME) {
                this.CLASSNAME = CLASSNAME;
            }

            public String getPLACE() {
                return PLACE;
            }

            public void setPLACE(String PLACE) {
                this.PLACE = PLACE;
            }

            public String getENDDATE() {
                return ENDDATE;
            }

            public void setENDDATE(String ENDDATE) {
                this.ENDDATE = ENDDATE;
            }

            public String getBASE_ID() {
                return BASE_ID;
            }

            public void setBASE_ID(String BASE_ID) {
                this.BASE_ID = BASE_ID;
            }

            public String getCODE() {
                return CODE;
            }

            public void setCODE(String CODE) {
                this.CODE = CODE;
            }

            public int getCLOSE_CASE_FLAG() {
                return CLOSE_CASE_FLAG;
            }

            public void setCLOSE_CASE_FLAG(int CLOSE_CASE_FLAG) {
                this.CLOSE_CASE_FLAG = CLOSE_CASE_FLAG;
            }

            public String getTOTAL_HOURS() {
                return TOTAL_HOURS;
            }

            public void setTOTAL_HOURS(String TOTAL_HOURS) {
                this.TOTAL_HOURS = TOTAL_HOURS;
            }

            public String getISPASS() {
                return ISPASS;
            }

            public void setISPASS(String ISPASS) {
                this.ISPASS = ISPASS;
            }

            public String getPASS() {
                return PASS;
            }

            public void setPASS(String PASS) {
                this.PASS = PASS;
            }

            public String getDeadline() {
                return deadline;
            }

            public void setDeadline(String deadline) {
                this.deadline = deadline;
            }

            /**
             * Returns TRAINTYPE as stored, so it can be null here, whereas the getter of the same
             * name in UnderLineListBean substitutes an empty string; code handling both record
             * types must null-check this one.
             */
            public String getTRAINTYPE() {
                return TRAINTYPE;
            }

            public void setTRAINTYPE(String TRAINTYPE) {
                this.TRAINTYPE = TRAINTYPE;
            }
        }
    }
}
