package com.garrafen.whj_learn.moudle.learn.new_learn.bean;

/**
 * A student of a class roll call: uid, name, attendance (aid "1" = present) and sign flag.
 */
public class StudentBean {
    private String uid;
    private String uname;
    private String aid;
    private String signflag;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getSignflag() {
        return signflag;
    }

    public void setSignflag(String signflag) {
        this.signflag = signflag;
    }
}
