package com.dortefen.jiansport.base.listenerUtil;

/**
 * 监听的管理类的基类
 */

public abstract class TMBaseListUtil {
    /**
     * 销毁一些自定义的监听
     */
    protected abstract void onDestory();

}
