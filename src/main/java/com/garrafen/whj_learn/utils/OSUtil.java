/*
 * Compares the device manufacturer string, ignoring case, with one fixed manufacturer name.
 */
package com.garrafen.whj_learn.utils;

import android.os.Build;

/**
 * 系统（ROM）判断
 */
public class OSUtil {

    /**
     * 是否小米的 MIUI 系统
     */
    public static boolean isMIUI() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
