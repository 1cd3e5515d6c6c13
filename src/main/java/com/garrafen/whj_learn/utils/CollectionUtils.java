/*
 * Swaps two list elements in place, only when the list is non-null and both indices are within
 * range.
 */
package com.garrafen.whj_learn.utils;

import java.util.Collections;
import java.util.List;

/**
 * 集合工具
 */
public class CollectionUtils {

    /**
     * 交换列表中 i、j 两个位置的元素（任一位置不在列表内时不交换），返回同一个列表
     */
    public static <T> List<T> swap1(List<T> list, int i, int j) {
        if (list != null && i >= 0 && j >= 0 && i < list.size() && j < list.size()) {
            Collections.swap(list, i, j);
        }
        return list;
    }
}
