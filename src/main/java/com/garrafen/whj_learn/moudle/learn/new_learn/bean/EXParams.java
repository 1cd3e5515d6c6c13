/*
 * Carries four identifier strings and a viewing time between callers. Only the viewing time is
 * normalized on read: its getter turns null or "" into "0".
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.bean;

import android.text.TextUtils;

public class EXParams {
    /**
     * 课程/直播课堂ID
     */
    private String courseorliveId;
    /**
     * 课件ID
     */
    private String coursewareId;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * Has no default; reads as null unless set by the constructor or setter.
     */
    private String type;
    private String viewingTime;

    /**
     * TextUtils.isEmpty covers both null and "", so an unset or empty time reads as "0" while the
     * stored field stays unchanged.
     */
    public String getViewingTime() {
        return TextUtils.isEmpty(viewingTime) ? "0" : viewingTime;
    }

    public void setViewingTime(String viewingTime) {
        this.viewingTime = viewingTime;
    }

    /**
     * Leaves every field null; getViewingTime still returns "0" until a time is set.
     */
    public EXParams() {

    }

    /**
     * Stores each argument as given, with no checks; passing "" for viewingTime still reads back
     * as "0".
     */
    public EXParams(String courseorliveId, String coursewareId, String userId, String type,String viewingTime) {
        this.courseorliveId = courseorliveId;
        this.coursewareId = coursewareId;
        this.userId = userId;
        this.type = type;
        this.viewingTime = viewingTime;
    }

    public String getCourseorliveId() {
        return courseorliveId;
    }

    public void setCourseorliveId(String courseorliveId) {
        this.courseorliveId = courseorliveId;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
