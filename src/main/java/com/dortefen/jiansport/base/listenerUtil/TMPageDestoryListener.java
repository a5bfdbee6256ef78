package com.dortefen.jiansport.base.listenerUtil;

/**
 * 页面销毁监听，实现了该接口的页面在 OnDestory 时都能收到回调，
 * 用来做一些业务上的移除监听依赖的引用 ，取消网路框架中某些请求的绑定 等等
 */

public interface TMPageDestoryListener {
    /**
     * 监听页面销毁 onDestory 的方法 ：一些内存清理 (比如 置空依赖的 model , view)
     */
    void onDestory();
}
