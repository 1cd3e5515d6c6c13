/*
 * Static single timer shared by the whole process: start records the current time, and stop
 * returns whole elapsed seconds and resets the timer.
 */
package com.test;

import android.util.Log;

/**
 * 静态计时器工具类
 */
public class StopWatch {
    private static long startTime;

    public static void start() {
        if(startTime != 0) Log.e("计时器","start: 重复开启定时器");
            Log.e("计时器","start: 开启定时器");
        startTime = System.currentTimeMillis();
    }

    public static int stop() {
        if(startTime == 0) {
            Log.e("计时器","stop: 未启动定时器");
            return 0;
        }

        long timeEnd = System.currentTimeMillis();
        int did = (int)(timeEnd - startTime);
        startTime = 0;

        Log.e("计时器","stop: 停止定时器" + did);
        // For example 2500 ms elapsed returns 2; calling stop without start returns 0.
        return did / 1000;
    }
}
