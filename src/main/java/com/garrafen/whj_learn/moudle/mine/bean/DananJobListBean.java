/*
 * Response wrapper holding msg, state and a list of DataBean entries with seven String fields. The
 * wrapper's accessors pass values through unchanged: getData returns null when no list was set and
 * otherwise returns the same list object, not a copy. Each DataBean accessor instead turns null
 * into an empty string.
 */
package com.garrafen.whj_learn.moudle.mine.bean;

import java.util.List;

public class DananJobListBean {

    private String msg;
    private String state;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Null is replaced on both sides. The setter stores an empty string for null, and the getter
     * checks too, because a field no setter has touched still holds null. For example, a fresh
     * DataBean returns "" from getBdhgw, and setBdhgw(null) leaves "" stored.
     */
    public static class DataBean {


        private String bdhgw;
        private String bdhzw;
        private String bdqgw;
        private String bdqzw;
        private String bdsj;
        private String fileName;
        private String ids;

        public String getBdhgw() {
            return bdhgw==null?"":bdhgw;
        }

        public void setBdhgw(String bdhgw) {
            this.bdhgw = bdhgw==null?"":bdhgw;
        }

        public String getFileName() {
            return fileName==null?"":fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName==null?"":fileName;
        }

        public String getBdsj() {
            return bdsj==null?"":bdsj;
        }

        public void setBdsj(String bdsj) {
            this.bdsj = bdsj==null?"":bdsj;
        }

        public String getBdhzw() {
            return bdhzw==null?"":bdhzw;
        }

        public void setBdhzw(String bdhzw) {
            this.bdhzw = bdhzw==null?"":bdhzw;
        }

        public String getBdqzw() {
            return bdqzw==null?"":bdqzw;
        }

        public void setBdqzw(String bdqzw) {
            this.bdqzw = bdqzw==null?"":bdqzw;
        }

        public String getIds() {
            return ids==null?"":ids;
        }

        public void setIds(String ids) {
            this.ids = ids==null?"":ids;
        }

        public String getBdqgw() {
            return bdqgw==null?"":bdqgw;
        }

        public void setBdqgw(String bdqgw) {
            this.bdqgw = bdqgw==null?"":bdqgw;
        }
    }
}
