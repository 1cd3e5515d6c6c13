/*
 * Response wrapper with msg, state and a list of DataBean entries, each carrying ten String
 * fields. msg, state and data are returned as stored, so data may be null, and the list returned
 * is the bean's own, not a copy. Each DataBean accessor swaps null for an empty string.
 */
package com.garrafen.whj_learn.moudle.mine.bean;

import java.util.List;

public class EducationListBean {


    private String msg;
    private String state;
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
     * Every setter stores "" for null, and every getter checks again because a field that no
     * setter has run on still holds null. For instance, a fresh DataBean returns "" from getByzh,
     * and setByzh(null) stores "".
     */
    public static class DataBean {

        /**
         * bysj and rxsj, like every field here, are plain Strings. Nothing is parsed or
         * format-checked on set, so malformed text is kept and returned unchanged.
         */
        private String bysj;
        private String sxzy;
        private String byzmc;
        /**
         * studyYears, studyLevel and studyMode are camel-case, while the rest are short lowercase
         * names; all ten follow the same null rule.
         */
        private String studyYears;
        private String byyx;
        private String rxsj;
        private String ids;
        private String studyLevel;
        private String byzh;
        private String studyMode;

        public String getBysj() {
            return bysj==null?"":bysj;
        }

        public void setBysj(String bysj) {
            this.bysj = bysj==null?"":bysj;
        }

        public String getSxzy() {
            return sxzy==null?"":sxzy;
        }

        public void setSxzy(String sxzy) {
            this.sxzy = sxzy==null?"":sxzy;
        }

        public String getByzmc() {
            return byzmc==null?"":byzmc;
        }

        public void setByzmc(String byzmc) {
            this.byzmc = byzmc==null?"":byzmc;
        }

        public String getStudyYears() {
            return studyYears==null?"":studyYears;
        }

        public void setStudyYears(String studyYears) {
            this.studyYears = studyYears==null?"":studyYears;
        }

        public String getByyx() {
            return byyx==null?"":byyx;
        }

        public void setByyx(String byyx) {
            this.byyx = byyx==null?"":byyx;
        }

        public String getRxsj() {
            return rxsj==null?"":rxsj;
        }

        public void setRxsj(String rxsj) {
            this.rxsj = rxsj==null?"":rxsj;
        }

        public String getIds() {
            return ids==null?"":ids;
        }

        public void setIds(String ids) {
            this.ids = ids==null?"":ids;
        }

        public String getStudyLevel() {
            return studyLevel==null?"":studyLevel;
        }

        public void setStudyLevel(String studyLevel) {
            this.studyLevel = studyLevel==null?"":studyLevel;
        }

        public String getByzh() {
            return byzh==null?"":byzh;
        }

        public void setByzh(String byzh) {
            this.byzh = byzh==null?"":byzh;
        }

        public String getStudyMode() {
            return studyMode==null?"":studyMode;
        }

        public void setStudyMode(String studyMode) {
            this.studyMode = studyMode==null?"":studyMode;
        }
    }
}
