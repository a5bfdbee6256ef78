/*
 * Abstract receiver base whose showToast helper shows a long toast through the application-wide
 * context instead of the receiver's.
 */
package com.dortefen.jiansport.expand.broadcast;

import android.content.BroadcastReceiver;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.tmFrame.util.WYToast;

/**
 * 广播接收器基类
 */
public abstract class TMBaseBroadCast extends BroadcastReceiver {
    /**
     * 显示Toast
     */
    public void showToast(String content) {

        WYToast.showLongToast(TMApplication.context, content);
    }

}
