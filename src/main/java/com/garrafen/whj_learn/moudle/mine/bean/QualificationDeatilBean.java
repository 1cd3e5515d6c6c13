/*
 * Wraps a list of DataBean rows, each with four string fields kept exactly as set.
 */
package com.garrafen.whj_learn.moudle.mine.bean;

import java.util.List;

/**
 * Training record detail: subjects with score, hours and training unit.
 */
public class QualificationDeatilBean {
    /**
     * Null until setData is called; callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String trainSubject;
        /**
         * examScore and trainHour are strings, not numbers, so arithmetic or sorting on them needs
         * explicit parsing and a plan for null or non-numeric text.
         */
        private String examScore;
        private String trainHour;
        private String trainOrganName;

        public String getTrainSubject() {
            return trainSubject;
        }

        public void setTrainSubject(String trainSubject) {
            this.trainSubject = trainSubject;
        }

        public String getExamScore() {
            return examScore;
        }

        public void setExamScore(String examScore) {
            this.examScore = examScore;
        }

        public String getTrainHour() {
            return trainHour;
        }

        public void setTrainHour(String trainHour) {
            this.trainHour = trainHour;
        }

        public String getTrainOrganName() {
            return trainOrganName;
        }

        public void setTrainOrganName(String trainOrganName) {
            this.trainOrganName = trainOrganName;
        }
    }
}
