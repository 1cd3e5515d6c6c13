/*
 * Wraps a list of DataBean rows, each an id, a name, two dates and an organisation id, all held as
 * strings.
 */
package com.garrafen.whj_learn.moudle.mine.bean;

import java.util.List;

/**
 * Training records of a user.
 */
public class QualificationListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Held as a string, so compare with equals, not ==.
         */
        private String id;
        private String trainName;
        /**
         * Both dates stay raw strings. Ordering by them compares text, which matches date order
         * only if the format is fixed-width, such as year-month-day.
         */
        private String startDate;
        private String endDate;
        private String trainOrganId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTrainName() {
            return trainName;
        }

        public void setTrainName(String trainName) {
            this.trainName = trainName;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getTrainOrganId() {
            return trainOrganId;
        }

        public void setTrainOrganId(String trainOrganId) {
            this.trainOrganId = trainOrganId;
        }
    }
}
