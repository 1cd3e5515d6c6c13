package com.garrafen.whj_learn.moudle.mine.bean;

import java.util.List;

/**
 * One page of resources; totalRow is the number of all rows.
 */
public class SourceManageBean {
    private int totalRow;
    private List<SourceBean> dataSource;

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public List<SourceBean> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<SourceBean> dataSource) {
        this.dataSource = dataSource;
    }
}
