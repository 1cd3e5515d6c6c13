/*
 * Supplies an EventBus, returning the library-wide default bus whenever the config field is null.
 */
package com.test;

import org.greenrobot.eventbus.EventBus;

public class ConfigHolder {
    EventBus config;

    public EventBus getConfig() {
        if(config != null) {
            return config;
        }
        return EventBus.getDefault();
    }
}
