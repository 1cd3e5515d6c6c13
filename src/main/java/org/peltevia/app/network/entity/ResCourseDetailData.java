/*
 * Holds one course detail reply in four nested parts: the chapter list, general course info, the
 * user's progress and the curriculum id. Every part and field is a plain settable value with no
 * checks, so each is null, or 0 for the primitives, until set. The chapter list keeps the order it
 * was given.
 */
package org.peltevia.app.network.entity;

import java.util.List;

/**
 * Course detail of the course module: chapters (courseinfo), course info, progress and curriculum.
 */
public class ResCourseDetailData {
    /**
     * Differs from courseInfo only in the case of one letter: this field is the chapter list, the
     * other is the course summary.
     */
    private List<CourseinfoBean> courseinfo;
    private CourseInfo courseInfo;
    /**
     * Separate from the per-chapter progress strings; this is progress for the course as a whole.
     */
    private CourseProgress courseProgress;
    private CurriculumBean curriculum;

    /**
     * Returns the stored list itself, so changes to it change this object.
     */
    public List<CourseinfoBean> getCourseinfo() {
        return courseinfo;
    }

    public void setCourseinfo(List<CourseinfoBean> courseinfo) {
        this.courseinfo = courseinfo;
    }

    public CourseInfo getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(CourseInfo courseInfo) {
        this.courseInfo = courseInfo;
    }

    public CourseProgress getCourseProgress() {
        return courseProgress;
    }

    public void setCourseProgress(CourseProgress courseProgress) {
        this.courseProgress = courseProgress;
    }

    public CurriculumBean getCurriculum() {
        return curriculum;
    }

    public void setCurriculum(CurriculumBean curriculum) {
        this.curriculum = curriculum;
    }

    /**
     * A chapter; type "1" is a video, anything else a document.
     */
    public static class CourseinfoBean {
        private String courseId;
        private String activityId;
        /**
         * Text, so a value such as "1" must be compared with equals, not as a number.
         */
        private String type;
        private String title;
        private String length;
        /**
         * Chapter progress as text; unlike CourseProgress it carries no status.
         */
        private String progress;
        private String filePath;
        private String totalTime;
        /**
         * Kept as text; this class gives it no default or meaning of its own.
         */
        private String allowForward;
        /**
         * Separate from courseId; both are strings and nothing here checks one against the other.
         */
        private String course;
        /**
         * The only numeric field of a chapter; as a primitive float it is 0.0 until set rather
         * than null.
         */
        private float lastPosition;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        public String getAllowForward() {
            return allowForward;
        }

        public void setAllowForward(String allowForward) {
            this.allowForward = allowForward;
        }

        public String getCourse() {
            return course;
        }

        public void setCourse(String course) {
            this.course = course;
        }

        /**
         * Returns 0.0 for a chapter that was never given a position.
         */
        public float getLastPosition() {
            return lastPosition;
        }

        public void setLastPosition(float lastPosition) {
            this.lastPosition = lastPosition;
        }
    }

    /**
     * Summary fields of the course, all text; hours is a string, so it is neither summed nor
     * parsed here.
     */
    public static class CourseInfo {
        private String title;
        private String courseType;
        private String hours;
        private String category;
        private String selectStatus;
        private String detail;
        private String coverImg;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getHours() {
            return hours;
        }

        public void setHours(String hours) {
            this.hours = hours;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getSelectStatus() {
            return selectStatus;
        }

        public void setSelectStatus(String selectStatus) {
            this.selectStatus = selectStatus;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }
    }

    /**
     * status 0 not finished, 1 finished, other forced; progress may end with "%".
     */
    public static class CourseProgress {
        /**
         * A primitive int, so a status that was never set reads as 0, the same as not finished.
         */
        private int status;
        /**
         * A value such as "40%" needs the "%" removed before Integer.parseInt, which throws on it.
         */
        private String progress;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }
    }

    /**
     * Carries only the curriculum id, as text.
     */
    public static class CurriculumBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
