/*
 * Parameterless callback, passed to IWYPageApi.postDelayed to run after delay.
 */
package com.dortefen.jiansport.tmFrame.callBack;

public interface WYResultListener {

    //结果返回
    public void result();
}
