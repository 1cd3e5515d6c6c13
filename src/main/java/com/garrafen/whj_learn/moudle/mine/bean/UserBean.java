/*
 * Flat holder for three long values and eleven string values, exposed through plain getters and
 * setters. Nothing here parses, formats or validates them: getters return exactly what was set, or
 * the field's default.
 */
package com.garrafen.whj_learn.moudle.mine.bean;

public class UserBean {

    /**
     * csrq, rdrq and rzrq are the class's long fields and default to 0 when never set, so an unset
     * value reads the same as an explicit 0.
     */
    private long csrq;
    /**
     * Null until setUserImagePath is called, and the getter does not substitute a default.
     */
    private String userImagePath;
    private long rdrq;
    private String ssdw;
    /**
     * String fields are stored as given, including null or empty values.
     */
    private String sfz;
    private String xb;
    private String mz;
    private String zh;
    private String sjh;
    private long rzrq;
    private String xm;
    private String zgxl;
    private String zjh;
    private String dzyx;

    public long getCsrq() {
        return csrq;
    }

    public void setCsrq(long csrq) {
        this.csrq = csrq;
    }

    /**
     * Returns the stored string unchanged, so callers must handle null.
     */
    public String getUserImagePath() {
        return userImagePath;
    }

    public void setUserImagePath(String userImagePath) {
        this.userImagePath = userImagePath;
    }

    public long getRdrq() {
        return rdrq;
    }

    public void setRdrq(long rdrq) {
        this.rdrq = rdrq;
    }

    public String getSsdw() {
        return ssdw;
    }

    public void setSsdw(String ssdw) {
        this.ssdw = ssdw;
    }

    public String getSfz() {
        return sfz;
    }

    public void setSfz(String sfz) {
        this.sfz = sfz;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public String getMz() {
        return mz;
    }

    public void setMz(String mz) {
        this.mz = mz;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getSjh() {
        return sjh;
    }

    public void setSjh(String sjh) {
        this.sjh = sjh;
    }

    public long getRzrq() {
        return rzrq;
    }

    public void setRzrq(long rzrq) {
        this.rzrq = rzrq;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getZgxl() {
        return zgxl;
    }

    public void setZgxl(String zgxl) {
        this.zgxl = zgxl;
    }

    public String getZjh() {
        return zjh;
    }

    public void setZjh(String zjh) {
        this.zjh = zjh;
    }

    public String getDzyx() {
        return dzyx;
    }

    /**
     * Stores the value without trimming or checking its format.
     */
    public void setDzyx(String dzyx) {
        this.dzyx = dzyx;
    }
}
