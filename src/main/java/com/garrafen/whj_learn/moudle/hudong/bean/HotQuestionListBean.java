/*
 * Holds a list of hot question entries, each a flat set of strings, ints and one string list with
 * plain getters and setters. Only getHeadicon changes a value on the way out, mapping null to an
 * empty string; every other getter returns the stored field, null included.
 */
package com.garrafen.whj_learn.moudle.hudong.bean;

import java.util.List;

public class HotQuestionListBean {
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
     * One entry of the list; its reference fields start null and its two int fields 0 until set.
     */
    public static class DataListBean {
        private String answerPeople;
        private String headicon;

        public String getHeadicon() {
            // Returns "" for a missing value, so callers can use the result without a null check;
            // setHeadicon(null) also reads back as "".
            return headicon == null ? "" : headicon;
        }

        public void setHeadicon(String headicon) {
            this.headicon = headicon;
        }

        public String getAnswerPeople() {
            // No such mapping here: an unset value comes back as null.
            return answerPeople;
        }

        public void setAnswerPeople(String answerPeople) {
            this.answerPeople = answerPeople;
        }

        private String id;
        private String qclose;
        private String qcondition;
        private String qcontent;
        private String qexpert;
        /**
         * An int, so an absent value reads as 0 rather than null.
         */
        private int qhottestexpertcount;
        private String qmajor;
        private int qpageview;
        /**
         * A list of strings, unlike the single-string qpic in QuestionDetailBean's ask info; null
         * until set.
         */
        private List<String> qpic;
        private String qstatus;
        private String qtime;
        private String qtitle;
        private String quser;
        private String quserid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQclose() {
            return qclose;
        }

        public void setQclose(String qclose) {
            this.qclose = qclose;
        }

        public String getQcondition() {
            return qcondition;
        }

        public void setQcondition(String qcondition) {
            this.qcondition = qcondition;
        }

        public String getQcontent() {
            return qcontent;
        }

        public void setQcontent(String qcontent) {
            this.qcontent = qcontent;
        }

        public String getQexpert() {
            return qexpert;
        }

        public void setQexpert(String qexpert) {
            this.qexpert = qexpert;
        }

        public int getQhottestexpertcount() {
            return qhottestexpertcount;
        }

        public void setQhottestexpertcount(int qhottestexpertcount) {
            this.qhottestexpertcount = qhottestexpertcount;
        }

        public String getQmajor() {
            return qmajor;
        }

        public void setQmajor(String qmajor) {
            this.qmajor = qmajor;
        }

        public int getQpageview() {
            return qpageview;
        }

        public void setQpageview(int qpageview) {
            this.qpageview = qpageview;
        }

        public List<String> getQpic() {
            // Returns the stored list itself, so changes made through it change this entry.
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

        public String getQtitle() {
            return qtitle;
        }

        public void setQtitle(String qtitle) {
            this.qtitle = qtitle;
        }

        public String getQuser() {
            return quser;
        }

        public void setQuser(String quser) {
            this.quser = quser;
        }

        public String getQuserid() {
            return quserid;
        }

        public void setQuserid(String quserid) {
            this.quserid = quserid;
        }
    }
}
