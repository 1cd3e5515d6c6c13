/*
 * Holds six strings for a single record: two codes, a user value, a current time, a duration and a
 * separately set total time. Values come in through the five-argument constructor or the setters
 * and go out unchanged; the timeTotal getter is the only one that replaces null.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.bean;

import android.text.TextUtils;

public class SParams {
    /**
     * lcwr005: 课程id
     * lcwr002: 章id
     * username: 用户id
     * currentTime:当前时长
     * duration: 总时长
     */

    private String lcwr005;
    private String lcwr002;
    private String userid;
    private String currentTime;
    private String duration;
    private String timeTotal;

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so both read back as an empty
     * string.
     */
    public String getTimeTotal() {
        return TextUtils.isEmpty(timeTotal) ? "" : timeTotal;
    }

    public void setTimeTotal(String timeTotal) {
        this.timeTotal = timeTotal;
    }

    public SParams() {

    }

    /**
     * Fills five of the six fields; timeTotal stays null until setTimeTotal runs.
     */
    public SParams(String lcwr005, String lcwr002, String userid, String currentTime, String duration) {
        this.lcwr005 = lcwr005;
        this.lcwr002 = lcwr002;
        this.userid = userid;
        this.currentTime = currentTime;
        this.duration = duration;
    }

    public String getLcwr005() {
        return lcwr005;
    }

    public void setLcwr005(String lcwr005) {
        this.lcwr005 = lcwr005;
    }

    public String getLcwr002() {
        return lcwr002;
    }

    public void setLcwr002(String lcwr002) {
        this.lcwr002 = lcwr002;
    }

    /**
     * The username accessors read and write the userid field, so setUsername("a") makes
     * getUsername() return "a".
     */
    public String getUsername() {
        return userid;
    }

    public void setUsername(String username) {
        this.userid = username;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
