package com.garrafen.whj_learn.moudle.home.bean;

/**
 * Counts of online training classes not enrolled (noNum) and enrolled (yesNum).
 */
public class OnlineInteractCountBean {
    private String noNum;
    private String yesNum;

    public String getNoNum() {
        return noNum;
    }

    public void setNoNum(String noNum) {
        this.noNum = noNum;
    }

    public String getYesNum() {
        return yesNum;
    }

    public void setYesNum(String yesNum) {
        this.yesNum = yesNum;
    }
}
