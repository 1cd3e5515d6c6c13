/*
 * Returns the Resources of the BaseApplication singleton, so that instance must already be set.
 */
package com.garrafen.whj_learn.utils;

import android.content.res.Resources;

import org.peltevia.bean.BaseApplication;

/**
 * 界面相关的工具
 */
public class UiUtils {

    /**
     * 应用的资源
     */
    public static Resources getResources() {
        return BaseApplication.getInstance().getResources();
    }
}
