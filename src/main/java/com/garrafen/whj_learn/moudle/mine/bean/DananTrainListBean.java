/*
 * Response wrapper with msg, state and a list of DataBean entries, each with eight String fields
 * that TrainListAdapter reads to build its rows. The wrapper accessors pass values through as
 * stored, so getData may return null. Every DataBean accessor maps null to an empty string.
 */
package com.garrafen.whj_learn.moudle.mine.bean;

import java.util.List;

public class DananTrainListBean {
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
     * Null is handled twice: the setter stores "" for null, and the getter covers fields that were
     * never set, which start as null. This lets TrainListAdapter put values such as kssj and jssj
     * into labels without printing null; with jssj unset, the time text ends in " - ".
     */
    public static class DataBean {

        private String pxlb;
        private String className;
        private String kssj;
        private String jssj;
        /**
         * zxs is a String, so TrainListAdapter appends it as given, with no numeric formatting.
         */
        private String zxs;
        private String ids;
        private String cbdw;
        private String pxdd;

        public String getPxlb() {
            return pxlb==null?"":pxlb;
        }

        public void setPxlb(String pxlb) {
            this.pxlb = pxlb==null?"":pxlb;
        }

        public String getClassName() {
            return className==null?"":className;
        }

        public void setClassName(String className) {
            this.className = className==null?"":className;
        }

        public String getKssj() {
            return kssj==null?"":kssj;
        }

        public void setKssj(String kssj) {
            this.kssj = kssj==null?"":kssj;
        }

        public String getJssj() {
            return jssj==null?"":jssj;
        }

        public void setJssj(String jssj) {
            this.jssj = jssj==null?"":jssj;
        }

        public String getZxs() {
            return zxs==null?"":zxs;
        }

        public void setZxs(String zxs) {
            this.zxs = zxs==null?"":zxs;
        }

        public String getIds() {
            return ids==null?"":ids;
        }

        public void setIds(String ids) {
            this.ids = ids==null?"":ids;
        }

        public String getCbdw() {
            return cbdw==null?"":cbdw;
        }

        public void setCbdw(String cbdw) {
            this.cbdw = cbdw==null?"":cbdw;
        }

        public String getPxdd() {
            return pxdd==null?"":pxdd;
        }

        public void setPxdd(String pxdd) {
            this.pxdd = pxdd==null?"":pxdd;
        }
    }
}
