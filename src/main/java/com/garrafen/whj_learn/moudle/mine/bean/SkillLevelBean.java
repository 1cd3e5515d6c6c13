/*
 * Holds a paged reply: an int total row count and a list of DataSourceBean rows. Each row has one
 * string name and five string date fields with independent setters.
 */
package com.garrafen.whj_learn.moudle.mine.bean;

import java.util.List;

/**
 * One page of skill levels with the appointment dates of each grade; totalRow is the number of all rows.
 */
public class SkillLevelBean {
    /**
     * Counts all rows, so it can be larger than dataSource.size() for one page.
     */
    private int totalRow;
    /**
     * Null until setDataSource is called.
     */
    private List<DataSourceBean> dataSource;

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public List<DataSourceBean> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<DataSourceBean> dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Plain row holder with no logic; every getter returns exactly what its setter stored.
     */
    public static class DataSourceBean {
        private String appraisalName1;
        /**
         * Each of the five date fields may be null on its own; nothing here checks order between
         * them or parses them.
         */
        private String cjgpzDate;
        private String zjgpzDate;
        private String gjgpzDate;
        private String jspzDate;
        private String gjjspzDate;

        public String getAppraisalName1() {
            return appraisalName1;
        }

        public void setAppraisalName1(String appraisalName1) {
            this.appraisalName1 = appraisalName1;
        }

        public String getCjgpzDate() {
            return cjgpzDate;
        }

        public void setCjgpzDate(String cjgpzDate) {
            this.cjgpzDate = cjgpzDate;
        }

        public String getZjgpzDate() {
            return zjgpzDate;
        }

        public void setZjgpzDate(String zjgpzDate) {
            this.zjgpzDate = zjgpzDate;
        }

        public String getGjgpzDate() {
            return gjgpzDate;
        }

        public void setGjgpzDate(String gjgpzDate) {
            this.gjgpzDate = gjgpzDate;
        }

        public String getJspzDate() {
            return jspzDate;
        }

        public void setJspzDate(String jspzDate) {
            this.jspzDate = jspzDate;
        }

        public String getGjjspzDate() {
            return gjjspzDate;
        }

        public void setGjjspzDate(String gjjspzDate) {
            this.gjjspzDate = gjjspzDate;
        }
    }
}
