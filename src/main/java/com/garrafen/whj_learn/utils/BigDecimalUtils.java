/*
 * Divides two doubles through their decimal string forms with half-up rounding; div(1, 3, 2) gives
 * 0.33.
 */
package com.garrafen.whj_learn.utils;

import java.math.BigDecimal;

/**
 * 精确计算
 */
public class BigDecimalUtils {
    /** v1 / v2，保留 scale 位小数（四舍五入） */
    public static double div(double v1, double v2, int scale) {
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
