/*
 * Declares a WebViewFragment subclass whose nested WebParams pairs a MobileUser with a base URL
 * string, storing both constructor arguments unchanged in package-private fields.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.fragment;

import org.peltevia.bean.MobileUser;

/**
 * 普通网页（资源、PDF 预览）：WebViewFragment 的页面，带给网页的用户参数是 WebParams。
 */
public class MyWebViewFragment extends WebViewFragment {

    /** getInfos 交给网页的 JSON：用户和服务地址 */
    public static class WebParams {
        MobileUser user;
        String baseUrl;

        public WebParams(MobileUser user, String baseUrl) {
            this.user = user;
            this.baseUrl = baseUrl;
        }
    }
}
