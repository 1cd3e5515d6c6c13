/*
 * Wraps a list of DataBean rows, each a pair of strings read and written unchanged through its
 * accessors.
 */
package com.garrafen.whj_learn.moudle.mine.bean;

import java.util.List;

/**
 * Archive page rows: label (fieldName) and value (fieldValue).
 */
public class PersonalinfoBean {
    /**
     * Null until setData is called, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String fieldName;
        private String fieldValue;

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
    }
}
