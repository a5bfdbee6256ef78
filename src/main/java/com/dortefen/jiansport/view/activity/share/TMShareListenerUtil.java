/*
 * Keeps one lazily created holder for two callbacks, the share-start listener and the share-count
 * update listener, which share code reads through getInstance. onDestory drops the instance, so
 * the next getInstance builds a new holder with no listeners set.
 */
package com.dortefen.jiansport.view.activity.share;

/**
 * 分享的工具
 */
public class TMShareListenerUtil {

    private static TMShareListenerUtil tmShareUtilListenerUtil;

    private TMShareListenerUtil() {

    }

    public static TMShareListenerUtil getInstance() {
        if (null == tmShareUtilListenerUtil){
            tmShareUtilListenerUtil = new TMShareListenerUtil();
        }
        return tmShareUtilListenerUtil;
    }

    /**
     * 释放方法
     */
    public void onDestory() {
        tmShareUtilListenerUtil = null;
    }

    private TMShareStartListener tmShareStartListener;

    public TMShareStartListener getTmShareStartListener() {
        return tmShareStartListener;
    }

    // 分享开始的监听
    public void setTmShareStartListener(TMShareStartListener tmShareStartListener) {
        this.tmShareStartListener = tmShareStartListener;
    }

    private TMShareNumUpdateListener tmShareNumUpdateListener;

    public TMShareNumUpdateListener getShareNumUpdateListener() {
        return tmShareNumUpdateListener;
    }

    // 分享数更新的监听
    public void setShareNumUpdateListener(TMShareNumUpdateListener tmShareNumUpdateListener) {
        this.tmShareNumUpdateListener = tmShareNumUpdateListener;
    }
}
