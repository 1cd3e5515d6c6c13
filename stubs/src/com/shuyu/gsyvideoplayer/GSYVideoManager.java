// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the one playing player and its
// full-screen window.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    /**
     * Length of the stand-in's media in ms (a real player reads it from the stream); a run sets it
     * to the length of the clip it plays.
     */
    public static long mediaDurationMs = 600_000L;

    private static GSYBaseVideoPlayer current;

    /** Called by a player when it starts playing. */
    public static void setCurrent(GSYBaseVideoPlayer player) {
        if (current != null && current != player && player.getFullOrigin() != current) {
            current.releaseVideo();
        }
        current = player;
    }

    /** Stops every player. */
    public static void releaseAllVideos() {
        if (current != null) {
            current.releaseVideo();
            current = null;
        }
    }

    /** Leaves the full-screen window, if one is open; true when one was. */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer full = GSYBaseVideoPlayer.getFullWindowPlayer(context);
        if (full == null) {
            return false;
        }
        full.clearFullscreenLayout();
        return true;
    }
}
