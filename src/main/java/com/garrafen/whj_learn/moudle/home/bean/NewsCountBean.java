/*
 * Holds three independent int values with plain accessors; nothing computes magSum from the other
 * two, and each reads 0 until set.
 */
package com.garrafen.whj_learn.moudle.home.bean;

public class NewsCountBean {

    private int examNum;
    private int msg_num;

    public int getMagSum() {
        return magSum;
    }

    public void setMagSum(int magSum) {
        this.magSum = magSum;
    }

    /**
     * Declared after its accessors, which Java allows because field declaration order in a class
     * body does not matter here.
     */
    private int  magSum;

    public int getExamNum() {
        return examNum;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    public int getMsg_num() {
        return msg_num;
    }

    public void setMsg_num(int msg_num) {
        this.msg_num = msg_num;
    }
}
