/*
 * Models one survey as a name, a head holding the explain text, and a list of questions. Questions
 * can nest: a group question keeps its members in qnSurveyQuestionsList, while other types use
 * qnSurveyOptionList. QnSurveyQuestionBean implements MultiItemEntity, so a multi-type adapter
 * reads getItemType to choose the row layout. Options carry a fill-in content string and a local
 * ischeck flag.
 */
package com.garrafen.whj_learn.moudle.hudong.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Survey detail: its name, the survey head (explain) and its questions.
 */
public class SurveyDeatilBean {
    private String name;
    private QnSurveyBean qnSurvey;
    private List<QnSurveyQuestionBean> qnSurveyQuestion;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public QnSurveyBean getQnSurvey() {
        return qnSurvey;
    }

    public void setQnSurvey(QnSurveyBean qnSurvey) {
        this.qnSurvey = qnSurvey;
    }

    public List<QnSurveyQuestionBean> getQnSurveyQuestion() {
        return qnSurveyQuestion;
    }

    public void setQnSurveyQuestion(List<QnSurveyQuestionBean> qnSurveyQuestion) {
        this.qnSurveyQuestion = qnSurveyQuestion;
    }

    /**
     * Only the explain text of the survey head is kept here.
     */
    public static class QnSurveyBean {
        private String explain;

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }
    }

    /**
     * One question. itemType picks the adapter layout: 1 check box, 2 radio, 3 text, 4 score bar, 5 group
     * (a group holds its questions in qnSurveyQuestionsList).
     */
    public static class QnSurveyQuestionBean implements MultiItemEntity {
        /**
         * Returned by getItemType for the MultiItemEntity contract; as an int it defaults to 0
         * when unset, which matches none of the five listed types.
         */
        private int itemType;
        /**
         * A string, so any numeric sort needs a parse first.
         */
        private String orderNum;
        private String name;
        /**
         * A primitive int, so it is 0 rather than null when absent.
         */
        private int maxScore;
        private List<QnSurveyOptionListBean> qnSurveyOptionList;
        /**
         * Same type as the outer element, which lets a group hold questions of any type, and its
         * members may carry their own option lists.
         */
        private List<QnSurveyQuestionBean> qnSurveyQuestionsList;

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMaxScore() {
            return maxScore;
        }

        public void setMaxScore(int maxScore) {
            this.maxScore = maxScore;
        }

        public List<QnSurveyOptionListBean> getQnSurveyOptionList() {
            return qnSurveyOptionList;
        }

        public void setQnSurveyOptionList(List<QnSurveyOptionListBean> qnSurveyOptionList) {
            this.qnSurveyOptionList = qnSurveyOptionList;
        }

        public List<QnSurveyQuestionBean> getQnSurveyQuestionsList() {
            return qnSurveyQuestionsList;
        }

        public void setQnSurveyQuestionsList(List<QnSurveyQuestionBean> qnSurveyQuestionsList) {
            this.qnSurveyQuestionsList = qnSurveyQuestionsList;
        }

        /**
         * One option; allowFill 1 shows a fill-in box whose text goes to content.
         */
        public static class QnSurveyOptionListBean {
            private String name;
            /**
             * Any value other than 1, including the default 0, shows no fill-in box.
             */
            private int allowFill;
            private String content;
            /**
             * Local selection state that defaults to false; its getter is named ischeck() rather
             * than isIscheck().
             */
            private boolean ischeck;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getAllowFill() {
                return allowFill;
            }

            public void setAllowFill(int allowFill) {
                this.allowFill = allowFill;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Named to mirror the field; code that toggles options reads here and writes through
             * setIscheck.
             */
            public boolean ischeck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }
        }
    }
}
