/*
 * Keeps a process-wide list of classes, each added once; register is synchronized, so concurrent
 * calls cannot add a duplicate.
 */
package com.test;

import java.util.ArrayList;
import java.util.List;

/**
 * 登记的监听类
 */
public class ListenerRegistry {
    private static final List<Class<?>> LISTENERS = new ArrayList<>();

    public static synchronized void register(Class<?> listener) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }
}
