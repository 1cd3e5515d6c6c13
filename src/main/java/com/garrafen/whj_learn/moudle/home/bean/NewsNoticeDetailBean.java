/*
 * Carries one message's four fields as plain strings, with getters and setters and no logic. Every
 * field starts null and changes only through its setter, so a caller showing the HTML content must
 * allow for it being absent.
 */
package com.garrafen.whj_learn.moudle.home.bean;

/**
 * One message: mess002 type, mess004 time, mess005 title, mess006 HTML content.
 */
public class NewsNoticeDetailBean {
    private String mess002;
    private String mess004;
    private String mess005;
    private String mess006;

    public String getMess002() {
        return mess002;
    }

    public void setMess002(String mess002) {
        this.mess002 = mess002;
    }

    public String getMess004() {
        return mess004;
    }

    public void setMess004(String mess004) {
        this.mess004 = mess004;
    }

    public String getMess005() {
        return mess005;
    }

    public void setMess005(String mess005) {
        this.mess005 = mess005;
    }

    public String getMess006() {
        return mess006;
    }

    public void setMess006(String mess006) {
        this.mess006 = mess006;
    }
}
