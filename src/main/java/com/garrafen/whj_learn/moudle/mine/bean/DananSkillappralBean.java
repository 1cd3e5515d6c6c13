/*
 * Response wrapper with msg, state and a list of DataBean entries carrying eleven String fields.
 * The wrapper fields are passed through unchanged and may be null. Every DataBean accessor turns
 * null into an empty string, so code reading an entry never sees null.
 */
package com.garrafen.whj_learn.moudle.mine.bean;

import java.util.List;

public class DananSkillappralBean {

    private String msg;
    private String state;
    /**
     * The list is stored and returned by reference, not copied.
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
     * Setters store "" in place of null, and getters check again for fields that were never set,
     * because those still hold null. For example, new DataBean().getJdrq() returns "", and so does
     * getJdrq() after setJdrq(null).
     */
    public static class DataBean {

        /**
         * aqcj, llcj and szcj also appear in DananSkillBean.DataBean, but the two classes are
         * separate and share no instances.
         */
        private String aqcj;
        private String llcj;
        private String szcj;
        private String jdzm;
        private String ids;
        private String fzbm;
        private String zgzh;
        private String fzrq;
        private String jdrq;
        private String jdjg;
        /**
         * appraisalLevel is the only camel-case name here, and it is normalized the same way as
         * the short fields.
         */
        private String appraisalLevel;

        public String getAppraisalLevel() {
            return appraisalLevel==null?"":appraisalLevel;
        }

        public void setAppraisalLevel(String appraisalLevel) {
            this.appraisalLevel = appraisalLevel==null?"":appraisalLevel;
        }

        public String getZgzh() {
            return zgzh==null?"":zgzh;
        }

        public void setZgzh(String zgzh) {
            this.zgzh = zgzh==null?"":zgzh;
        }

        public String getFzrq() {
            return fzrq==null?"":fzrq;
        }

        public void setFzrq(String fzrq) {
            this.fzrq = fzrq==null?"":fzrq;
        }

        public String getLlcj() {
            return llcj==null?"":llcj;
        }

        public void setLlcj(String llcj) {
            this.llcj = llcj==null?"":llcj;
        }

        public String getJdjg() {
            return jdjg==null?"":jdjg;
        }

        public void setJdjg(String jdjg) {
            this.jdjg = jdjg==null?"":jdjg;
        }

        public String getJdrq() {
            return jdrq==null?"":jdrq;
        }

        public void setJdrq(String jdrq) {
            this.jdrq = jdrq==null?"":jdrq;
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

        public String getAqcj() {
            return aqcj==null?"":aqcj;
        }

        public void setAqcj(String aqcj) {
            this.aqcj = aqcj==null?"":aqcj;
        }

        public String getJdzm() {
            return jdzm==null?"":jdzm;
        }

        public void setJdzm(String jdzm) {
            this.jdzm = jdzm==null?"":jdzm;
        }

        public String getFzbm() {
            return fzbm==null?"":fzbm;
        }

        public void setFzbm(String fzbm) {
            this.fzbm = fzbm==null?"":fzbm;
        }
    }
}
