package com.test;

/**
 * 页面监听（在 BaseApplication 中登记）
 */
public interface PageListener {
}
