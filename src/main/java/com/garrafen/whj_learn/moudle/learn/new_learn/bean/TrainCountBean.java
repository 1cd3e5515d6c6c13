/*
 * Holds two int counts, trainOnline and trainTrends, behind plain accessors; both read as 0 until
 * set and accept any int, including negative values.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.bean;

public class TrainCountBean {

    private int trainOnline;
    private int trainTrends;

    public int getTrainOnline() {
        return trainOnline;
    }

    public void setTrainOnline(int trainOnline) {
        this.trainOnline = trainOnline;
    }

    public int getTrainTrends() {
        return trainTrends;
    }

    public void setTrainTrends(int trainTrends) {
        this.trainTrends = trainTrends;
    }
}
