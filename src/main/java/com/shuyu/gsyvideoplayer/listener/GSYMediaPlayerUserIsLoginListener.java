/*
 * Lets a video player check login state and ask the user to log in.
 */
package com.shuyu.gsyvideoplayer.listener;

/**
 * 检查播放器的用户是否已经登录
 *
 */
public interface GSYMediaPlayerUserIsLoginListener {
    public boolean isLogin();
    public void toLogin();
}
