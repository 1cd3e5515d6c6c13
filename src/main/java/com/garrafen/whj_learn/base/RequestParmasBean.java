package com.garrafen.whj_learn.base;

public class RequestParmasBean {

    private String Authorization;
    private String Grant_Type;

    public String getGrant_Type() {
        return Grant_Type==null?"":Grant_Type;
    }

    public void setGrant_Type(String grant_Type) {
        Grant_Type = grant_Type==null?"":grant_Type;
    }
    public String getAuthorization() {
        return Authorization==null?"":Authorization;
    }

    public void setAuthorization(String authorization) {
        Authorization = authorization==null?"":authorization;
    }
    private DataBean dataBean;

    public DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public static class DataBean {


    }
}
