/*
 * Response wrapper holding msg, state and a list of DataBean entries, each with sixteen String
 * fields. msg, state and data are returned exactly as stored, so data may be null. Every DataBean
 * getter and setter turns null into an empty string, so reads from an entry never return null.
 */
package com.garrafen.whj_learn.moudle.mine.bean;

import java.util.List;

public class DananSkillBean {
    private String msg;
    private String state;
    /**
     * getData hands out this same list, so adding to or removing from the returned list changes
     * the bean's contents.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each setter maps null to "" before storing, and each getter repeats the check because a
     * field no setter has touched still holds Java's default null. As a result, an empty value
     * cannot be told apart from a missing one: setZcj(null) and setZcj("") leave the same state.
     */
    public static class DataBean {

        /**
         * Every field is a String, even where it may carry a number. A caller parsing one must
         * handle the empty string, since Integer.parseInt("") throws NumberFormatException.
         */
        private String zcj;
        private String cjrs;
        private String bsmc;
        private String csxm;
        private String kssj;
        private String hdjl;
        private String jssj;
        private String hdry;
        private String llcj;
        private String bscj;
        /**
         * bsmcs is a separate field from bsmc with its own accessors, so setting one leaves the
         * other unchanged.
         */
        private String bsmcs;
        private String szcj;
        /**
         * ids is normalized like the other fields, so an entry built without an id reports ""
         * rather than null.
         */
        private String ids;
        private String jbdw;
        private String aqcj;
        private String bsdd;

        public String getZcj() {
            return zcj==null?"":zcj;
        }

        public void setZcj(String zcj) {
            this.zcj = zcj==null?"":zcj;
        }

        public String getCjrs() {
            return cjrs==null?"":cjrs;
        }

        public void setCjrs(String cjrs) {
            this.cjrs = cjrs==null?"":cjrs;
        }

        public String getBsmc() {
            return bsmc==null?"":bsmc;
        }

        public void setBsmc(String bsmc) {
            this.bsmc = bsmc==null?"":bsmc;
        }

        public String getCsxm() {
            return csxm==null?"":csxm;
        }

        public void setCsxm(String csxm) {
            this.csxm = csxm==null?"":csxm;
        }

        public String getKssj() {
            return kssj==null?"":kssj;
        }

        public void setKssj(String kssj) {
            this.kssj = kssj==null?"":kssj;
        }

        public String getHdjl() {
            return hdjl==null?"":hdjl;
        }

        public void setHdjl(String hdjl) {
            this.hdjl = hdjl==null?"":hdjl;
        }

        public String getJssj() {
            return jssj==null?"":jssj;
        }

        public void setJssj(String jssj) {
            this.jssj = jssj==null?"":jssj;
        }

        public String getHdry() {
            return hdry==null?"":hdry;
        }

        public void setHdry(String hdry) {
            this.hdry = hdry==null?"":hdry;
        }

        public String getLlcj() {
            return llcj==null?"":llcj;
        }

        public void setLlcj(String llcj) {
            this.llcj = llcj==null?"":llcj;
        }

        public String getBscj() {
            return bscj==null?"":bscj;
        }

        public void setBscj(String bscj) {
            this.bscj = bscj==null?"":bscj;
        }

        public String getBsmcs() {
            return bsmcs==null?"":bsmcs;
        }

        public void setBsmcs(String bsmcs) {
            this.bsmcs = bsmcs==null?"":bsmcs;
        }

        public String getSzcj() {
            return szcj==null?"":szcj;
        }

        public void setSzcj(String szcj) {
            this.szcj = szcj==null?"":szcj;
        }

        public String getIds() {
            return ids==null?"":ids;
        }

        public void setIds(String ids) {
            this.ids = ids==null?"":ids;
        }


        public String getJbdw() {
            return jbdw==null?"":jbdw;
        }

        public void setJbdw(String jbdw) {
            this.jbdw = jbdw==null?"":jbdw;
        }

        public String getAqcj() {
            return aqcj==null?"":aqcj;
        }

        public void setAqcj(String aqcj) {
            this.aqcj = aqcj==null?"":aqcj;
        }

        public String getBsdd() {
            return bsdd==null?"":bsdd;
        }

        public void setBsdd(String bsdd) {
            this.bsdd = bsdd==null?"":bsdd;
        }
    }
}
