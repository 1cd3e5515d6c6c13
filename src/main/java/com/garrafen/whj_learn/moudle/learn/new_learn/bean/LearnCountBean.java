/*
 * Holds three integer counts with plain getters and setters, each reading 0 until set and
 * accepting any int, including negative values.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.bean;

public class LearnCountBean {

    private int learnCentre;
    private int learnNum;
    private int learnMy;

    public int getLearnCentre() {
        return learnCentre;
    }

    public void setLearnCentre(int learnCentre) {
        this.learnCentre = learnCentre;
    }

    public int getLearnNum() {
        return learnNum;
    }

    public void setLearnNum(int learnNum) {
        this.learnNum = learnNum;
    }

    public int getLearnMy() {
        return learnMy;
    }

    public void setLearnMy(int learnMy) {
        this.learnMy = learnMy;
    }
}
