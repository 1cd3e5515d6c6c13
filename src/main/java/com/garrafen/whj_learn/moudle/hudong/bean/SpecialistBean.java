/*
 * Holds a list of entries, each with a boolean check flag and two strings, read and written
 * through plain accessors; the flag starts false and every getter returns its field as stored.
 */
package com.garrafen.whj_learn.moudle.hudong.bean;

import java.util.List;

public class SpecialistBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private boolean ischeck;

        /**
         * Reads the flag, which stays false until setIscheck(true) is called.
         */
        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        private String user005;
        private String teac005;

        public String getUser005() {
            return user005;
        }

        public void setUser005(String user005) {
            this.user005 = user005;
        }

        public String getTeac005() {
            return teac005;
        }

        public void setTeac005(String teac005) {
            this.teac005 = teac005;
        }
    }
}
