/*
 * Key pairing an owner object, compared by identity, with a route, plus a volatile validity flag
 * set true on creation.
 */
package com.test;

/**
 * 用来标识这条路由
 */
final class RouteKey {
    RouteKey(Object owner, Route route) {
        this.owner = owner;
        this.route = route;
        valid = true;
    }
    final Object owner;
    final Route route;
    volatile boolean valid;

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof RouteKey) {
            RouteKey key = (RouteKey)obj;
            // Owners match only when they are the same instance, while routes are compared with
            // equals.
            return owner == key.owner && route.equals(key.route);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return owner.hashCode() + route.key.hashCode();
    }
}
