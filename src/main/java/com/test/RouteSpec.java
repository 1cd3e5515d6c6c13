/*
 * Exposes a spec's routes, its target type and its parent spec.
 */
package com.test;

public interface RouteSpec {
    Route[] getRoutes();
    Class<?> getTargetType();
    RouteSpec getParent();
}
