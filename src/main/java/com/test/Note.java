/*
 * Mutable note with title, body and remark strings, set but never read here.
 */
package com.test;

public class Note {
    private String title;
    private String body;
    private String remark;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
