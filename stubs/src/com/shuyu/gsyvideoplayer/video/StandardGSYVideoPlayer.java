// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the standard player with its default
// control layout (layout/video_layout_standard).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The layout id comes from the app's resources rather than the library's own.
        return com.garrafen.whj_learn.R.layout.video_layout_standard;
    }
}
