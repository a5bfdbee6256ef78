/*
 * Lazily created singleton that holds a single static HomeStopListener, which gets called when the
 * home screen stops. setLoginSuccessListener replaces whatever was stored before, and destory
 * clears both the instance and the listener.
 */
package com.dortefen.jiansport.expand;

/**
 * 描述：回到首页停止某些东西
 */

public class TMHomeStopListenerUtils {

    private TMHomeStopListenerUtils() {
    }

    private static TMHomeStopListenerUtils tmHomeStopListenerUtils;

    /**
     * Static, so there is one slot shared by every caller; it is null before the first set and
     * after destory.
     */
    public static HomeStopListener stopListener;

    public static TMHomeStopListenerUtils getInstence() {
        if (tmHomeStopListenerUtils == null) {
            tmHomeStopListenerUtils = new TMHomeStopListenerUtils();
        }
        return tmHomeStopListenerUtils;
    }

    public void setLoginSuccessListener(HomeStopListener loginSuccessListener) {
        stopListener = loginSuccessListener;
    }

    public static void destory() {
        tmHomeStopListenerUtils = null;
        stopListener = null;
    }

    public interface HomeStopListener {
        void stop();
    }

    /**
     * 登录成功后的监听（由 setLoginSuccessListener 设置，首页 stop 时回调）
     */
    public interface OnLoginSuccessListener extends HomeStopListener {
        void onLoginSuccess();

        @Override
        default void stop() {
            onLoginSuccess();
        }
    }

}
