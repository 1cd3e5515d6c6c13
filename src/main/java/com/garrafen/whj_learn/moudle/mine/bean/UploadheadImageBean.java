/*
 * Holds an upload reply as a boolean flag and three strings, returned unchanged by its getters.
 */
package com.garrafen.whj_learn.moudle.mine.bean;

/**
 * Upload reply: success flag, message ("上传成功" on success), stored file name and path.
 */
public class UploadheadImageBean {
    /**
     * Defaults to false, so a reply that never sets it reads as failure.
     */
    private boolean success;
    private String msg;
    private String fileName;
    private String filePath;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
