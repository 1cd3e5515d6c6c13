/*
 * Holds a list of online-answer entries, each a flat set of strings, one string list and one int,
 * read and written through plain getters and setters. No getter substitutes a default, so every
 * unset reference field reads as null and qpageview as 0.
 */
package com.garrafen.whj_learn.moudle.hudong.bean;

import java.util.List;

public class OnlineAnswerListBean {
    /**
     * Null until setDataList is called; getDataList returns that same list object.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Shares most field names with the hot-question entry but lacks its qclose and
     * qhottestexpertcount fields, and its getHeadicon returns null as stored instead of an empty
     * string.
     */
    public static class DataListBean {
        private String qtitle;
        private String qmajor;
        private String answerPeople;
        /**
         * Null until set; getQpic returns the stored list, so changes through it reach this entry.
         */
        private List<String> qpic;
        private String qstatus;
        private String qtime;
        private String headicon;
        private String qexpert;
        private String quser;
        private String qcontent;
        private String id;
        /**
         * The only primitive field, so it reads as 0 when never set.
         */
        private int qpageview;
        private String quserid;
        private String qcondition;

        public String getQtitle() {
            return qtitle;
        }

        public void setQtitle(String qtitle) {
            this.qtitle = qtitle;
        }

        public String getQmajor() {
            return qmajor;
        }

        public void setQmajor(String qmajor) {
            this.qmajor = qmajor;
        }

        public String getAnswerPeople() {
            return answerPeople;
        }

        public void setAnswerPeople(String answerPeople) {
            this.answerPeople = answerPeople;
        }

        public List<String> getQpic() {
            return qpic;
        }

        public void setQpic(List<String> qpic) {
            this.qpic = qpic;
        }

        public String getQstatus() {
            return qstatus;
        }

        public void setQstatus(String qstatus) {
            this.qstatus = qstatus;
        }

        public String getQtime() {
            return qtime;
        }

        public void setQtime(String qtime) {
            this.qtime = qtime;
        }

        public String getHeadicon() {
            // Unlike HotQuestionListBean, there is no null-to-empty mapping here.
            return headicon;
        }

        public void setHeadicon(String headicon) {
            this.headicon = headicon;
        }

        public String getQexpert() {
            return qexpert;
        }

        public void setQexpert(String qexpert) {
            this.qexpert = qexpert;
        }

        public String getQuser() {
            return quser;
        }

        public void setQuser(String quser) {
            this.quser = quser;
        }

        public String getQcontent() {
            return qcontent;
        }

        public void setQcontent(String qcontent) {
            this.qcontent = qcontent;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getQpageview() {
            return qpageview;
        }

        public void setQpageview(int qpageview) {
            this.qpageview = qpageview;
        }

        public String getQuserid() {
            return quserid;
        }

        public void setQuserid(String quserid) {
            this.quserid = quserid;
        }

        public String getQcondition() {
            return qcondition;
        }

        public void setQcondition(String qcondition) {
            this.qcondition = qcondition;
        }
    }
}
