/*
 * Callback with three outcomes: error status, typed success, failure message.
 */
package com.dortefen.jiansport.expand;

public interface TMListener<T> {
    void error(String erroStatus);

    void success(T respBaseVO);

    void failed(String failedMessage);
}
