/*
 * Process-wide singleton over the "data" preferences file. Each getter and setter pair maps one
 * property to one fixed key and stores it as a string, except the history entry, which is a string
 * set. Missing values come back from the base class as "" or an empty set.
 * BaseApplication.getUser_2 reads the user id, name, login type, org id, log id, status and
 * workers type from here to fill its UserBean.
 */
package org.peltevia.bean;

import android.content.Context;

import java.util.Set;

public class PreferenceUtils extends BasePreference {

    /**
     * These four keys are public so other classes can refer to them; ORGID is "orgid", not
     * Constant.ORGID's "orgId".
     */
    public static final String USERTYPE = "userType";
    public static final String LOGID = "logid";
    public static final String ORGID = "orgid";
    public static final String LOGINTYPE = "loginType";

    private static PreferenceUtils preferenceUtils;

    private PreferenceUtils(Context context) {
        super(context);
    }

    /**
     * Synchronized so that concurrent first calls still create one instance; only the first call's
     * context is used, and later arguments are ignored.
     */
    public static synchronized PreferenceUtils getInstance(Context context) {
        if (null == preferenceUtils) {
            preferenceUtils = new PreferenceUtils(context);
        }
        return preferenceUtils;
    }

    /**
     * getUserName and getUSER_NAME_KEY both read this key and always return the same value.
     */
    private String USER_NAME = "user_name";

    public void setUserName(String v) {
        setString(USER_NAME, v);
    }

    public String getUserName() {
        return getString(USER_NAME);
    }

    public void setUsertype(String v) {
        setString(USERTYPE, v);
    }

    public String getUsertype() {
        return getString(USERTYPE);
    }

    public void setLogid(String v) {
        setString(LOGID, v);
    }

    public String getLogid() {
        return getString(LOGID);
    }

    public void setOrgid(String v) {
        setString(ORGID, v);
    }

    public String getOrgid() {
        return getString(ORGID);
    }

    public void setLogintype(String v) {
        setString(LOGINTYPE, v);
    }

    public String getLogintype() {
        return getString(LOGINTYPE);
    }

    private String USER_ID = "user_id";

    public String getQRCODE() {
        return getString(QRCODE);
    }


    /**
     * Declared after getQRCODE, but instance fields are initialised during construction, before
     * any method can run, so the key is set when it is read.
     */
    private String QRCODE = "qrcode";

    public void setQRCODE(String v) {
        setString(QRCODE, v);
    }

    public void setUserId(String v) {
        setString(USER_ID, v);
    }

    public String getUserId() {
        return getString(USER_ID);
    }

    private String USER022 = "user022";

    private String PassWord = "PassWord";

    public void setPassWord(String v) {
        setString(PassWord, v);
    }

    public String getPassWord() {
        return getString(PassWord);
    }

    private String login_status = "login_status";

    public String getLogin_status() {
        return getString(login_status);
    }

    public void setLogin_status(String v) {
        setString(login_status, v);
    }

    public String getUSER_NAME_KEY() {
        return getString(USER_NAME);
    }

    private String night_theme = "night_theme";
    private String ssoToken = "ssoToken";

    public String getSsoToken() {
        return getString(ssoToken);
    }

    public void setSsoToken(String v) {
        setString(ssoToken, v);
    }

    private String access_token = "access_token";

    public String getAccess_token() {
        return getString(access_token);
    }

    public void setAccess_token(String v) {
        setString(access_token, v);
    }


    public String getNight_theme() {
        return getString(night_theme);
    }

    public void setNight_theme(String v) {
        setString(night_theme, v);
    }


    private String history = "history";

    /**
     * The set is stored under "history"; getHistorys returns a new empty set when nothing was
     * stored.
     */
    public void setHistorys(Set<String> v) {
        setSet(history, v);
    }

    public Set<String> getHistorys() {
        return getSet(history);
    }

    private String fstatus = "fstatus";

    public String getFstatus() {
        return getString(fstatus);
    }

    public void setFstatus(String v) {
        setString(fstatus, v);
    }

    private String mobile = "mobile";

    public String getMobile() {
        return getString(mobile);
    }

    public void setMobile(String v) {
        setString(mobile, v);
    }


    private String SAFEFLAG = "safeflag";

    /**
     * The argument is not used: the stored value is always "2", so getSafeFlag returns either ""
     * or "2".
     */
    public void setSafeFlag(String v) {
        setString(SAFEFLAG, "2");
    }

    public String getSafeFlag() {
        return getString(SAFEFLAG);
    }


    public void setUSER022(String v) {
        setString(USER022, v);
    }

    public String getUSER022() {
        return getString(USER022);
    }


    /**
     * userStatus and userWorkersType below are two of the values that BaseApplication reads into
     * UserBean.
     */
    private String userStatus = "userStatus";

    public void setUserStatus(String v) {
        setString(userStatus, v);
    }


    public String getUserStatus() {
        return getString(userStatus);
    }

    private String userWorkersType = "userWorkersType";

    public void setUserWorkersType(String v) {
        setString(userWorkersType, v);
    }


    public String getUserWorkersType() {
        return getString(userWorkersType);
    }

}
