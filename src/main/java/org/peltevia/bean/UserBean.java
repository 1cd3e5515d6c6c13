/*
 * Holds the login reply and the signed-in user as plain text fields with getters and setters;
 * result carries the login outcome, and the other fields describe the user and the session.
 */
package org.peltevia.bean;

/**
 * Login reply and the signed-in user. result: 2 ok, -4 / 1 locked, 0 no such user, other wrong password.
 */
public class UserBean {
    /**
     * A string, so checks must use equals against values such as "2" or "-4" rather than numeric
     * comparison; null until set.
     */
    private String result;
    private String userId;
    private String userName;
    private String logId;
    private String orgId;
    private String loginType;
    /**
     * Independent of result; both are plain strings and nothing here ties them together.
     */
    private String userStatus;
    private String userWorkersType;
    /**
     * Session token text, stored as given; no expiry or format is kept here.
     */
    private String logintoken;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getUserWorkersType() {
        return userWorkersType;
    }

    public void setUserWorkersType(String userWorkersType) {
        this.userWorkersType = userWorkersType;
    }

    public String getLogintoken() {
        return logintoken;
    }

    public void setLogintoken(String logintoken) {
        this.logintoken = logintoken;
    }
}
