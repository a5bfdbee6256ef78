/*
 * Request callback: success receives the result; fail receives message and cause.
 */
package com.dortefen.jiansport.tmFrame.callBack;

public interface WYListener<T> {

    //请求成功
    public void success(T t);

    //请求失败
    public void fail(String msg, Throwable throwable);
}
