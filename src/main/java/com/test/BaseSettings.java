/*
 * Abstract base whose subclasses share one public settings holder field.
 */
package com.test;

public abstract class BaseSettings<T> {
    public ConfigHolder settings;
}
