package com.garrafen.whj_learn.utils;

/**
 * 应用常量
 */
public class BaseConfig {
    /** SharedPreferences 文件名 */
    public static final String SPNAME = "whj_learn";
    /** 聊天服务器域名 */
    public static final String XMPPHOST = "im.example";
}
