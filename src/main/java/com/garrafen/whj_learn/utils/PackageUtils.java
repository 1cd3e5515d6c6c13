/*
 * Reads this app's versionName and compares dotted version strings segment by segment. Segments
 * compare numerically when both parse as numbers and as text otherwise.
 */
package com.garrafen.whj_learn.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 应用版本信息
 */
public class PackageUtils {

    /**
     * 当前应用的版本名（versionName），取不到时返回空串
     */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 按 "." 分段逐段比较版本号（数字段按数值，缺的段按 0）
     * @return 1：version1 较新；-1：version2 较新；0：相同
     */
    public static int compareVersion(String version1, String version2) {
        // Null or empty input gives zero segments, which the loop pads with "0", so "" equals
        // "0.0".
        String[] parts1 = TextUtils.isEmpty(version1) ? new String[0] : version1.trim().split("\\.");
        String[] parts2 = TextUtils.isEmpty(version2) ? new String[0] : version2.trim().split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        // For "1.10" vs "1.9", the first segments tie at 1, then 10 > 9 returns 1. For "1.0" vs
        // "1", the second version is padded with "0" and the result is 0.
        for (int i = 0; i < length; i++) {
            int result = comparePart(i < parts1.length ? parts1[i] : "0", i < parts2.length ? parts2[i] : "0");
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    private static int comparePart(String part1, String part2) {
        try {
            return Integer.signum(Long.compare(Long.parseLong(part1.trim()), Long.parseLong(part2.trim())));
        } catch (NumberFormatException e) {
            // Non-numeric segments compare as text, so "1a" < "1b" and also "10a" < "9a".
            return Integer.signum(part1.compareTo(part2));
        }
    }
}
