// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player's event callback.
// Every event has an empty default, so a caller overrides only the events it handles.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    /**
     * Each event has an empty default here, whereas GSYVideoPlayer's VideoAllCallBack declares
     * them abstract and GSYSampleCallBack supplies the empty bodies.
     */
    default void onStartPrepared(String url, Object... objects) {}
    default void onPrepared(String url, Object... objects) {}
    default void onClickStartIcon(String url, Object... objects) {}
    default void onClickStartError(String url, Object... objects) {}
    default void onClickStop(String url, Object... objects) {}
    default void onClickStopFullscreen(String url, Object... objects) {}
    default void onClickResume(String url, Object... objects) {}
    default void onClickResumeFullscreen(String url, Object... objects) {}
    default void onClickSeekbar(String url, Object... objects) {}
    default void onClickSeekbarFullscreen(String url, Object... objects) {}
    default void onAutoComplete(String url, Object... objects) {}
    default void onEnterFullscreen(String url, Object... objects) {}
    default void onQuitFullscreen(String url, Object... objects) {}
    default void onQuitSmallWidget(String url, Object... objects) {}
    default void onEnterSmallWidget(String url, Object... objects) {}
    default void onTouchScreenSeekVolume(String url, Object... objects) {}
    default void onTouchScreenSeekPosition(String url, Object... objects) {}
    default void onTouchScreenSeekLight(String url, Object... objects) {}
    default void onClickStartThumb(String url, Object... objects) {}
    default void onClickBlank(String url, Object... objects) {}
    default void onClickBlankFullscreen(String url, Object... objects) {}
}
