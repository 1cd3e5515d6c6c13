package com.test;

/**
 * 主服务（在 BaseApplication 中登记）
 */
public class MainService {
}
