/*
 * Two-outcome callback: success gets a T value, failed an M value.
 */
package com.dortefen.jiansport.expand.other;

public interface TMDoubleStateListener <T,M>{
    void success(T t);
    void failed(M m);
}
