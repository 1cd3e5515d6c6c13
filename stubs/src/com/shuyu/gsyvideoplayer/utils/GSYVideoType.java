// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the global picture scale ("show type").
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int showType = 0;

    public static void setShowType(int type) {
        showType = type;
    }

    public static int getShowType() {
        return showType;
    }
}
