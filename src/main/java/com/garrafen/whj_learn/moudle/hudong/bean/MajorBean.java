/*
 * Holds a major dictionary as a list of label and code rows. Each row adds a boolean check beside
 * its two strings, which defaults to false and changes only through setCheck.
 */
package com.garrafen.whj_learn.moudle.hudong.bean;

import java.util.List;

/**
 * Major (speciality) dictionary: fieldName is the label, fieldValue the code.
 */
public class MajorBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private String fieldName;
        private String fieldValue;
        /**
         * Freshly built rows start unselected until setCheck(true) is called.
         */
        private boolean check;

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public String getFieldValue() {
            return fieldValue;
        }

        public void setFieldValue(String fieldValue) {
            this.fieldValue = fieldValue;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
