/*
 * Wraps a list of TrainBean records, each holding strings, two long values and two boolean flags.
 * The wrapper stores the list reference passed to setTrainList and hands back that same reference,
 * so edits to the list show through this object. The list is null until set.
 */
package com.garrafen.whj_learn.moudle.home.bean;

import java.util.List;

public class TrainListBean {

    private List<TrainBean> trainList;

    public List<TrainBean> getTrainList() {
        return trainList;
    }

    public void setTrainList(List<TrainBean> trainList) {
        this.trainList = trainList;
    }

    /**
     * Besides its seven uppercase data fields it carries isNew and isDelete, which start as false
     * and change only through their setters.
     */
    public static class TrainBean {

        private String CATA002;
        private String CLASSNAME;
        private String CLASSTYPE;
        private long CREATE_TIME;
        private String ID;
        private String PLACE;
        private long SIGN_TIME;

        public String getCATA002() {
            return CATA002;
        }

        public void setCATA002(String CATA002) {
            this.CATA002 = CATA002;
        }

        public String getCLASSNAME() {
            return CLASSNAME;
        }

        public void setCLASSNAME(String CLASSNAME) {
            this.CLASSNAME = CLASSNAME;
        }

        public String getCLASSTYPE() {
            return CLASSTYPE;
        }

        public void setCLASSTYPE(String CLASSTYPE) {
            this.CLASSTYPE = CLASSTYPE;
        }

        public long getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(long CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getPLACE() {
            return PLACE;
        }

        public void setPLACE(String PLACE) {
            this.PLACE = PLACE;
        }

        public long getSIGN_TIME() {
            return SIGN_TIME;
        }

        public void setSIGN_TIME(long SIGN_TIME) {
            this.SIGN_TIME = SIGN_TIME;
        }

        /**
         * The accessors isNew and setNew follow the boolean is/set pattern, so introspection names
         * this property new, not isNew; likewise isDelete becomes the property delete.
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
    }
}
