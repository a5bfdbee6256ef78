/*
 * Hosts an X5 article-detail page and passes four JavaScript calls to a
 * WenZhangDetailX5ToJavaListener under different names. arAppRewardPropup becomes daShang,
 * arAppRewardList becomes skipDaShangList, appUserMyself becomes userDetail with the first array
 * element, and appCallbcakLogin becomes userLogin. getJsInterface creates the bridge object and
 * stores it in venueManagerWebJsInterface. setX5JSToJavaListener must come after it. Each bridge
 * method calls the listener before logging, and catches and logs any exception.
 */
package com.dortefen.jiansport.expand.other.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.dortefen.jiansport.utils.TMLogUtils;

/**
 * 广场相关文章详情
 */

public class TMWenZhangDetailWebView extends TMBaseX5WebView {

    /**
     * Read at call time by all four bridge methods; null makes them log without forwarding.
     */
    WenZhangDetailX5ToJavaListener x5JSToJavaListener;
    /**
     * Holds the WenZhangDetailWebJsInterface created by getJsInterface, despite its name.
     */
    WenZhangDetailWebJsInterface venueManagerWebJsInterface;

    /**
     * Fails with NullPointerException if getJsInterface has not run yet. The argument must be a
     * WenZhangDetailX5ToJavaListener, or the cast throws before either field changes.
     */
    public void setX5JSToJavaListener(TMX5JsToJavaBaseListener x5JSToJavaListener) {
        this.x5JSToJavaListener = (WenZhangDetailX5ToJavaListener) x5JSToJavaListener;
        venueManagerWebJsInterface.tmx5JsToJavaBaseListener = x5JSToJavaListener;

    }

    public TMWenZhangDetailWebView(Context context) {
        super(context);
    }

    public TMWenZhangDetailWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMWenZhangDetailWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 获取Js调用对象
     */
    @Override
    public JSInterface getJsInterface() {
        // Replaces the stored interface on every call; the listener must be set again after a
        // later call.
        this.venueManagerWebJsInterface = new WenZhangDetailWebJsInterface();
        return venueManagerWebJsInterface;
    }

    /**
     * 广场相关文章 Web 的 jsInterface
     */
    private class WenZhangDetailWebJsInterface extends JSInterface {

        public WenZhangDetailWebJsInterface() {
            super(TMWenZhangDetailWebView.this.context, new Handler(Looper.getMainLooper()), TMWenZhangDetailWebView.this);
        }

        /**
         * 相应文章打赏
         */
        @JavascriptInterface
        public void arAppRewardPropup() {
            try {
                if (x5JSToJavaListener != null) {
                    x5JSToJavaListener.daShang();
                }
                TMLogUtils.d("TMX5Web(腾讯x5)-", "相应文章打赏 - arAppRewardPropup：");
            } catch (Exception e) {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "相应文章打赏 - arAppRewardPropup --> " + "错误：" + e.getMessage());
            }
        }

        /**
         * 跳转打赏用户列表
         */
        @JavascriptInterface
        public void arAppRewardList() {
            try {
                if (x5JSToJavaListener != null) {
                    x5JSToJavaListener.skipDaShangList();
                }
                TMLogUtils.d("TMX5Web(腾讯x5)-", "跳转打赏用户列表 - arAppRewardList：");
            } catch (Exception e) {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "跳转打赏用户列表 - arAppRewardList --> " + "错误：" + e.getMessage());
            }
        }

        /**
         * 跳转用户详情
         */
        @JavascriptInterface
        public void appUserMyself(String[] userArray) {
            try {
                if (x5JSToJavaListener != null) {
                    // Only the first element is used as the user id; an empty array throws here
                    // and is caught, so neither userDetail nor the success log runs.
                    x5JSToJavaListener.userDetail(userArray[0]);
                }
                TMLogUtils.d("TMX5Web(腾讯x5)-", "跳转用户详情 - appUserMyself：" + new Gson().toJson(userArray));
            } catch (Exception e) {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "跳转用户详情 - appUserMyself --> " + "错误：" + e.getMessage());
            }
        }

        /**
         * 跳转登录
         */
        @Override
        @JavascriptInterface
        public void appCallbcakLogin() {
            // Overrides the base JSInterface method, sending the login request to this view's
            // listener as userLogin.
            try {
                if (x5JSToJavaListener != null) {
                    x5JSToJavaListener.userLogin();
                }
                TMLogUtils.d("TMX5Web(腾讯x5)-", "跳转登录 - appCallbcakLogin：");
            } catch (Exception e) {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "跳转登录 - appCallbcakLogin --> " + "错误：" + e.getMessage());
            }
        }
    }

    /**
     * Method names differ from the JavaScript names that trigger them; the bridge class is where
     * each JavaScript name is mapped to one of these methods.
     */
    public interface WenZhangDetailX5ToJavaListener extends TMX5JsToJavaBaseListener {

        /**
         * 相应文章打赏
         */
        void daShang();

        /**
         * 跳转打赏用户列表
         */
        void skipDaShangList();

        /**
         * 跳转用户详情
         */
        void userDetail(String userId);

        /**
         * 跳转登录
         */
        void userLogin();
    }
}
