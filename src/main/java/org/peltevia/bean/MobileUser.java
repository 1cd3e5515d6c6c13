package org.peltevia.bean;

/**
 * The user handed to web pages (getInfos): uid and code (user name).
 */
public class MobileUser {
    private String uid;
    private String code;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
