/*
 * Callback fired once the server share-count update returns.
 */
package com.dortefen.jiansport.view.activity.share;

/**
 * 分享数更新的监听
 */
public interface TMShareNumUpdateListener {
    void update();
}
