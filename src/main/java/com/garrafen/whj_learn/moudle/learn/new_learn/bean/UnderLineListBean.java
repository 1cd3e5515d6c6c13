/*
 * Holds one list of training records, each a flat set of mutable fields with paired getters and
 * setters and no logic beyond a single null check. A caller fills an UnderLineListBean, stores a
 * List of TrainListBean through setTrainList, and reads the records back through getTrainList;
 * nothing is copied or validated on the way in or out. Each field holds the Java default until
 * set: null for strings and the list, 0 for numbers, false for the boolean.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.bean;

import java.util.List;

public class UnderLineListBean {
    /**
     * Stays null until setTrainList is called, so a caller iterating the result must check for
     * null first; the List object passed in is the one stored and returned.
     */
    private List<TrainListBean> trainList;

    public List<TrainListBean> getTrainList() {
        return trainList;
    }

    public void setTrainList(List<TrainListBean> trainList) {
        this.trainList = trainList;
    }

    /**
     * Static nested class, so instances can be created without an outer UnderLineListBean; each
     * one stands for a single record and returns its values exactly as set, apart from the
     * TRAINTYPE getter.
     */
    public static class TrainListBean {
        private String CLASSTYPE;
        private String PERIODNO;
        private String TRAINMODE;
        private String MAJOR;
        /**
         * Numeric fields such as this one read as 0 when never set, so a zero cannot be told apart
         * from a missing value.
         */
        private int STUDENTCOUNT;
        private int TRAIN_MANAGE_FLAG;
        private String STARTDATE;
        /**
         * Through the accessor pair isNew and setNew, JavaBeans introspection derives a property
         * named new, not isNew.
         */
        private boolean isNew;
        private String CREATE_USER;
        private String TRAINOBJECT;
        private String BASENAME;
        private int DAYCOUNT;
        /**
         * Present only in this record type; the record type in UnderLineListBean_New has no such
         * field.
         */
        private int SIGN_STATUS;
        private String CLASSINFO;
        private int FLAG;
        /**
         * Held as an int here, while the record type in UnderLineListBean_New keeps YEAR as a
         * String, so values moving between the two need converting.
         */
        private int YEAR;
        private String ID;
        /**
         * A long, so it can hold values beyond the int range; it reads 0 when unset.
         */
        private long CREATE_TIME;
        /**
         * One of only two fields not written in upper case; its accessors are getDeadline and
         * setDeadline.
         */
        private String deadline;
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

        public int getSIGN_STATUS() {
            return SIGN_STATUS;
        }

        public void setSIGN_STATUS(int SIGN_STATUS) {
            this.SIGN_STATUS = SIGN_STATUS;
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

        public int getYEAR() {
            return YEAR;
        }

        public void setYEAR(int YEAR) {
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

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public int getDELFLAG() {
            return DELFLAG;
        }

        public void setDELFLAG(int DELFLAG) {
            this.DELFLAG = DELFLAG;
        }

        public String getEID() {
            return EID;
        }

        public void setEID(String EID) {
            this.EID = EID;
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

        /**
         * Turns a null TRAINTYPE into an empty string, so callers can call string methods on the
         * result without a null check; every other getter in this class returns its field as
         * stored, null included.
         */
        public String getTRAINTYPE() {
            return TRAINTYPE==null?"":TRAINTYPE;
        }

        /**
         * Stores null as given; the empty-string substitution happens only when reading.
         */
        public void setTRAINTYPE(String TRAINTYPE) {
            this.TRAINTYPE = TRAINTYPE;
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
    }
}
