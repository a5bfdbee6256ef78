/*
 * Stand-in for com.shuyu.gsyvideoplayer.listener.VideoAllCallBack (GSYVideoPlayer fork, not
 * served): the player events the stand-in player reports. objects[0] is the title, objects[1] the
 * player.
 */
package com.shuyu.gsyvideoplayer.listener;

/**
 * Declares four events only; the library's interface has many more, such as start clicks, play
 * errors and seek-bar clicks.
 */
public interface VideoAllCallBack {

    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
