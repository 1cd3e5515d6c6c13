/*
 * Measures elapsed wall-clock time from start to the next stop in whole seconds. All callers share
 * one static start time, and a value of 0 means no timer is running.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.utils;

import android.util.Log;

public class ExpTimer {
    public static final String TAG="计时器";

    private static long startTime;
    public static void start(){
        // A second start without a stop only logs, then restarts the count from now.
        if (startTime!=0){
            Log.e(TAG, "start: 重复开启定时器" );
        }
        Log.e(TAG, "start: 开启定时器" );
        startTime=System.currentTimeMillis();
        Log.e(TAG, "开启 startTime = "+startTime );
    }

    /**
     *
     * @return 单位为 s
     */
    public static int stop(){
        if (startTime==0){
            Log.e(TAG, "stop: 未启动定时器" );
            return 0;
        }
        Log.e(TAG, "结束 startTime = "+startTime );
        long nowtime=System.currentTimeMillis();
        int timecha = (int) (nowtime - startTime);
        startTime=0;
        Log.e(TAG, "stop: 停止定时器"+timecha);
        // Integer division drops the remainder, so 2999 ms returns 2.
        return   timecha/1000;
    }
}
