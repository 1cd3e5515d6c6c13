package com.test;

public class ConfigHolder {
    BroadcastHelper config;

    public BroadcastHelper getConfig() {
        if(config != null) {
            return config;
        }
        return BroadcastHelper.getDefault();
    }
}
