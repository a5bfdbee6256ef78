package com.dortefen.jiansport.base;

/**
 * 所有列表、页面回调接口的父接口（标记接口）
 */
public interface ITMBaseListener {
}
