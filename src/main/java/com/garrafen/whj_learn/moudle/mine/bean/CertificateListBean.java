/*
 * Holds a paged list reply: an int row count and a list of ChildBean rows, each with four strings,
 * set and read through plain accessors without checks.
 */
package com.garrafen.whj_learn.moudle.mine.bean;

import java.util.List;

/**
 * One page of certificate holders; totalRow is the number of all rows.
 */
public class CertificateListBean {
    /**
     * Counts every row, so it can exceed dataSource.size(). Example: 45 total rows shown 10 per
     * page gives totalRow 45 and a size of 10.
     */
    private int totalRow;
    /**
     * Null until setDataSource is called, so callers must check it before iterating.
     */
    private List<ChildBean> dataSource;

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public List<ChildBean> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<ChildBean> dataSource) {
        this.dataSource = dataSource;
    }

    public static class ChildBean {
        private String id;
        private String name;
        private String sex;
        private String organame;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getOrganame() {
            return organame;
        }

        public void setOrganame(String organame) {
            this.organame = organame;
        }
    }
}
