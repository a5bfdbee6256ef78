/*
 * Callback with a result path and a failure path that carries only a message string.
 */
package com.dortefen.tm_lib_common.tencentIM.listener;

/**
 * 成功 / 失败 两种状态的回调
 */
public interface IMStateCallBack<T> {
    void success(T result);

    void failed(String message);
}
