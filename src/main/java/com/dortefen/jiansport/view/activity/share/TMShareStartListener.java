/*
 * Callback fired each time a Umeng share starts, after the count update is requested.
 */
package com.dortefen.jiansport.view.activity.share;

/**
 * 分享开始的监听
 */
public interface TMShareStartListener {
    void start();
}
