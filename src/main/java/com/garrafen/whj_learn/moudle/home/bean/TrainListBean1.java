/*
 * Wraps a list of flat records with its own nested class of 31 data fields plus two boolean flags.
 * Both levels are pure storage: accessors copy values in and out unchanged, the list is held and
 * returned by reference, and unset fields read as null, 0 or false. The nested class shares the
 * simple name TrainListBean with the top-level class in this package, so inside this file that
 * name always means the nested type.
 */
package com.garrafen.whj_learn.moudle.home.bean;

import java.util.List;

public class TrainListBean1 {

    /**
     * Because the nested class shadows the top-level TrainListBean, this list holds
     * TrainListBean1.TrainListBean elements. Code elsewhere must import or qualify the nested type
     * to use it, and the two types are not assignable to each other.
     */
    private List<TrainListBean> trainList;

    public List<TrainListBean> getTrainList() {
        return trainList;
    }

    public void setTrainList(List<TrainListBean> trainList) {
        this.trainList = trainList;
    }

    /**
     * Many fields echo EnrollDetailBean names in uppercase, but some types differ: YEAR and FLAG
     * are int here, while year and flag are String there. Copying values across therefore needs
     * conversion, for example Integer.parseInt on a year string.
     */
    public static class TrainListBean {

        private String CLASSTYPE;
        private String PERIODNO;
        private String MAJOR;
        /**
         * STUDENTCOUNT, TRAIN_MANAGE_FLAG, DAYCOUNT, SIGN_STATUS, FLAG, YEAR, DELFLAG, IMPL_PLAN
         * and CLOSE_CASE_FLAG are ints defaulting to 0, so an unset value and one set to 0 look
         * the same.
         */
        private int STUDENTCOUNT;
        private int TRAIN_MANAGE_FLAG;
        /**
         * STARTDATE and ENDDATE are unparsed strings, so any date ordering must parse them first.
         */
        private String STARTDATE;
        private String CREATE_USER;
        private String TRAINOBJECT;
        private String BASENAME;
        private int DAYCOUNT;
        private int SIGN_STATUS;
        private String CLASSINFO;
        private int FLAG;
        private int YEAR;
        private String ID;
        /**
         * CREATE_TIME is the only long field and reads 0 until set.
         */
        private long CREATE_TIME;
        private int DELFLAG;
        private int IMPL_PLAN;
        private String CLASSNAME;
        private String TRAINTYPE;
        private String PLACE;
        private String ENDDATE;
        private String BASE_ID;
        private String CODE;
        private int CLOSE_CASE_FLAG;
        /**
         * TOTAL_HOURS is a String, so a numeric total needs parsing, which throws
         * NumberFormatException on empty or non-numeric text.
         */
        private String TOTAL_HOURS;
        /**
         * ISPASS and PASS are independent strings; nothing here keeps them consistent, so each
         * must be set separately.
         */
        private String ISPASS;
        private String PASS;
        private String TRAINTARGET;
        private String TRAINMODE;
        private String PLAN_ID;

        /**
         * isNew and isDelete sit apart from the uppercase data fields. They start as false, and
         * their is/set accessors expose them as the bean properties new and delete.
         */
        private boolean isNew;

        public boolean isNew() {
            return isNew;
        }

        public void setNew(boolean isNew) {
            this.isNew = isNew;
        }

        private boolean isDelete;

        public boolean isDelete() {
            return isDelete;
        }

        public void setDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        /**
         * Each uppercase accessor repeats its field name after get or set, as getCLASSTYPE does
         * for CLASSTYPE. JavaBeans decapitalization leaves a name whose first two letters are
         * uppercase unchanged, so the property stays CLASSTYPE.
         */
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

        public String getCLASSNAME() {
            return CLASSNAME;
        }

        public void setCLASSNAME(String CLASSNAME) {
            this.CLASSNAME = CLASSNAME;
        }

        public String getTRAINTYPE() {
            return TRAINTYPE;
        }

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

        public String getTRAINTARGET() {
            return TRAINTARGET;
        }

        public void setTRAINTARGET(String TRAINTARGET) {
            this.TRAINTARGET = TRAINTARGET;
        }

        public String getTRAINMODE() {
            return TRAINMODE;
        }

        public void setTRAINMODE(String TRAINMODE) {
            this.TRAINMODE = TRAINMODE;
        }

        public String getPLAN_ID() {
            return PLAN_ID;
        }

        public void setPLAN_ID(String PLAN_ID) {
            this.PLAN_ID = PLAN_ID;
        }
    }
}
