/*
 * Single-method callback that hands back one result, which receivers must allow to be null.
 */
package com.dortefen.tm_lib_common.tencentIM.listener;

/**
 * 单结果回调（结果可能为 null）
 */
public interface IMResultListener<T> {
    void result(T result);
}
