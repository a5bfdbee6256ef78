package com.dortefen.jiansport.expand.other.web;

/**
 * 用于X5传参
 */
public interface X5JSToJavaListener {
}
