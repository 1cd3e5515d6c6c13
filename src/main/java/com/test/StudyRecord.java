/*
 * Plain holder for one study progress record, with every value kept as a string; the constructor
 * fills every field except count.
 */
package com.test;

/**
 * Study progress sent over the course socket.
 */
public class StudyRecord {
    private String courseId;
    private String curriculumId;
    private String userName;
    /**
     * Kept as text, not a number, so whoever builds the record decides its format.
     */
    private String currentTime;
    private String totalTime;
    /**
     * Not set by the constructor, so it stays null until setCount is called.
     */
    private String count;

    /**
     * Arguments are stored as given, with no checks, so nulls pass through.
     */
    public StudyRecord(String courseId, String curriculumId, String userName, String currentTime, String totalTime) {
        this.courseId = courseId;
        this.curriculumId = curriculumId;
        this.userName = userName;
        this.currentTime = currentTime;
        this.totalTime = totalTime;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCurriculumId() {
        return curriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        this.curriculumId = curriculumId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
