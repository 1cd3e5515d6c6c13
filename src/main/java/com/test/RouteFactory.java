/*
 * Maps a class to its RouteSpec through a single lookup method.
 */
package com.test;

public interface RouteFactory {
    RouteSpec findSpec(Class<?> clz);
}
