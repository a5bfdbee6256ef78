/*
 * Hosts an X5 rating page whose bridge object adds no JavaScript methods of its own beyond the
 * base JSInterface. The view only creates that object in getJsInterface and later attaches a
 * PingFenWebJsToJavaListener to it. getJsInterface must run before setX5JSToJavaListener, which
 * writes into the object it created.
 */
package com.dortefen.jiansport.expand.other.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

/**
 * 评分界面的WebView
 */
public class TMPingFenWebView extends TMBaseX5WebView {
    PingFenWebJsToJavaListener pingFenWebJsToJavaListener;
    PingFenJsInterface pingFenJsInterface;

    public TMPingFenWebView(Context context) {
        super(context);
    }

    public TMPingFenWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMPingFenWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    /**
     * 获取Js调用对象
     */
    @Override
    public JSInterface getJsInterface() {
        // Each call replaces the stored interface; a listener attached to an earlier one stays
        // with that object.
        this.pingFenJsInterface = new PingFenJsInterface();
        return pingFenJsInterface;
    }



    /**
     * 评分Web的 jsInterface
     */
    private class PingFenJsInterface extends JSInterface {
        public PingFenJsInterface() {
            super(TMPingFenWebView.this.context, new Handler(Looper.getMainLooper()), TMPingFenWebView.this);
        }

    }

    /**
     * 设置交互事件
     */
    public void setX5JSToJavaListener(PingFenWebJsToJavaListener pingFenWebJsToJavaListener) {
        this.pingFenWebJsToJavaListener = pingFenWebJsToJavaListener;
        // Throws NullPointerException if getJsInterface has not yet created pingFenJsInterface;
        // the typed parameter means no cast is needed, and null clears the listener.
        pingFenJsInterface.tmx5JsToJavaBaseListener = pingFenWebJsToJavaListener;
    }

    /**
     * Declares no methods of its own; it only narrows which listeners setX5JSToJavaListener
     * accepts.
     */
    public interface PingFenWebJsToJavaListener extends TMX5JsToJavaBaseListener {
    }

}
