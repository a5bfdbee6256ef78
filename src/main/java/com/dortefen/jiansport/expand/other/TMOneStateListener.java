/*
 * Callback that delivers one typed value through result.
 */
package com.dortefen.jiansport.expand.other;

/**
 * 单一的实体类薄接口
 */
public interface TMOneStateListener<T>{
    void result(T t);
}
