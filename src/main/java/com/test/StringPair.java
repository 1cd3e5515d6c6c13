/*
 * Pair of two strings exposed only through getters. No code in the class assigns them.
 */
package com.test;

public class StringPair {

    private String first;
    private String second;

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

}
