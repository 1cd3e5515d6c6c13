/*
 * Keeps one process-wide list of service classes; register adds each class at most once, under a
 * lock so concurrent calls cannot add it twice.
 */
package com.test;

import java.util.ArrayList;
import java.util.List;

/**
 * 登记的服务类
 */
public class ServiceRegistry {
    private static final List<Class<?>> SERVICES = new ArrayList<>();

    public static synchronized void register(Class<?> service) {
        if (!SERVICES.contains(service)) {
            SERVICES.add(service);
        }
    }
}
