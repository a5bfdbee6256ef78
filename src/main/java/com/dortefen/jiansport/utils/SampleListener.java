package com.dortefen.jiansport.utils;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * 播放器回调的空实现，页面只重写需要的回调（onPrepared、onQuitFullscreen）
 */
public class SampleListener implements StandardVideoAllCallBack {

    private static final String TAG = "视频播放回调";

    @Override
    public void onPrepared(String url, Object... objects) {
        TMLogUtils.d(TAG, "onPrepared：" + url);
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        TMLogUtils.d(TAG, "onAutoComplete：" + url);
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        TMLogUtils.d(TAG, "onEnterFullscreen：" + url);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        TMLogUtils.d(TAG, "onQuitFullscreen：" + url);
    }
}
