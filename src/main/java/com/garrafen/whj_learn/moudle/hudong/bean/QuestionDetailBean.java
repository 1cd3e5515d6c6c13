/*
 * Holds the detail of one question: the asker's name, headicon and role, the question itself in
 * AskInfoBean, and its answers as a list of AnswerInfoBean. Every accessor stores or returns its
 * field unchanged, so unset references read as null and the int fields as 0. Picture fields differ
 * in shape: the question's qpic is one String, each answer's arrpic is a list of strings, and
 * imgList is a list whose element type is not fixed.
 */
package com.garrafen.whj_learn.moudle.hudong.bean;

import java.util.List;

public class QuestionDetailBean {
    private String headicon;

    public String getHeadicon() {
        return headicon;
    }

    public void setHeadicon(String headicon) {
        this.headicon = headicon;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    private String role;
    private String askerName;
    private AskInfoBean askInfo;
    /**
     * A separate int; nothing here ties it to the size of answerInfo, so the two can disagree.
     */
    private int count;
    /**
     * Null until set; getAnswerInfo returns the stored list object itself.
     */
    private List<AnswerInfoBean> answerInfo;
    /**
     * Declared as List<?>, so elements come back as Object and a reader must cast them; through
     * this type nothing but null can be added.
     */
    private List<?> imgList;

    public String getAskerName() {
        return askerName;
    }

    public void setAskerName(String askerName) {
        this.askerName = askerName;
    }

    public AskInfoBean getAskInfo() {
        return askInfo;
    }

    public void setAskInfo(AskInfoBean askInfo) {
        this.askInfo = askInfo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<AnswerInfoBean> getAnswerInfo() {
        return answerInfo;
    }

    public void setAnswerInfo(List<AnswerInfoBean> answerInfo) {
        this.answerInfo = answerInfo;
    }

    /**
     * Returns the wildcard list as stored, so iterating it yields Object values.
     */
    public List<?> getImgList() {
        return imgList;
    }

    public void setImgList(List<?> imgList) {
        this.imgList = imgList;
    }

    /**
     * The asked question; it shares field names with the list entries in HotQuestionListBean but
     * has no qclose, quser or headicon field, and its qpic is a single String.
     */
    public static class AskInfoBean {
        private String id;
        private String qcondition;
        private String qcontent;
        private String qexpert;
        /**
         * Like qpageview below, an int that reads as 0 when unset.
         */
        private int qhottestexpertcount;
        private String qmajor;
        private int qpageview;
        /**
         * A single String here, whereas the list beans hold qpic as a list of strings.
         */
        private String qpic;
        private String qstatus;
        private String qtime;
        private String qtitle;
        private String quserid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getQpic() {
            return qpic;
        }

        public void setQpic(String qpic) {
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

        public String getQuserid() {
            return quserid;
        }

        public void setQuserid(String quserid) {
            this.quserid = quserid;
        }
    }

    /**
     * One answer to the question; all its fields are strings except arrpic.
     */
    public static class AnswerInfoBean {
        private String answerid;
        private String answersts;
        private String answertime;
        /**
         * Each answer carries its own avatar, separate from the top-level headicon.
         */
        private String avatar;
        private String content;
        private String id;
        private String linkadd;
        private String qid;
        private String quser;
        private String status;
        /**
         * Null until set; getArrpic hands back the stored list itself, so edits through it change
         * this answer.
         */
        private List<String> arrpic;

        public String getAnswerid() {
            return answerid;
        }

        public void setAnswerid(String answerid) {
            this.answerid = answerid;
        }

        public String getAnswersts() {
            return answersts;
        }

        public void setAnswersts(String answersts) {
            this.answersts = answersts;
        }

        public String getAnswertime() {
            return answertime;
        }

        public void setAnswertime(String answertime) {
            this.answertime = answertime;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLinkadd() {
            return linkadd;
        }

        public void setLinkadd(String linkadd) {
            this.linkadd = linkadd;
        }

        public String getQid() {
            return qid;
        }

        public void setQid(String qid) {
            this.qid = qid;
        }

        public String getQuser() {
            return quser;
        }

        public void setQuser(String quser) {
            this.quser = quser;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<String> getArrpic() {
            return arrpic;
        }

        public void setArrpic(List<String> arrpic) {
            this.arrpic = arrpic;
        }
    }
}
