package com.dortefen.jiansport.expand.other;

import android.content.Context;
import android.content.Intent;

/**
 * Every hook here does nothing, so subclasses must override the ones they need to fill in the
 * Intent.
 */
public class TMNotificationExpendHelper {
    public Context context;

    /**
     * 推送消息后点击Item后事件类型通知，需要重写该方法
     * @param messageType
     * @param intent
     */
    public void setReleaseActivityIntent(String messageType, Intent intent) {
        // Only a default case exists, so every message type returns without changing the intent.
        switch (messageType) {
            default:{
                return;
            }
        }
    }

    /**
     * 推送消息后点击Item后事件类型通知，需要重写该方法
     * @param type
     * @param intent
     */
    public void getSignupActivityIntent(String type, Intent intent) {
    }

    /**
     * 推送消息后点击Item后事件类型通知，需要重写该方法
     * @param type
     * @param intent
     */
    public void getCouponIntent(String type, Intent intent) {
    }

    /**
     * 推送消息后点击Item后事件类型通知，需要重写该方法
     * @param type
     * @param intent
     */
    public void getReleaseLessonIntent(String type, Intent intent) {
    }

    /**
     * 推送消息后点击Item后事件类型通知，需要重写该方法
     * @param type
     * @param intent
     */
    public void getSignupLessonIntent(String type, Intent intent) {
    }
}
