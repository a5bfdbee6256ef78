/*
 * Hosts an X5 venue-management page with the app cache and drawing cache turned off. It clears
 * cached web data through Utils when destroyed. Seven JavaScript calls are passed to a
 * VenueMangerX5ToJavaListener. getJsInterface creates the bridge object, and setX5JSToJavaListener
 * must follow it because it writes into that object. Each bridge method calls the listener first
 * and logs success afterwards. The success log is therefore written only when the listener call
 * did not throw, and it is still written when no listener is set.
 */
package com.dortefen.jiansport.expand.other.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;

/**
 * 场馆管理WebView
 */

public class TMVenueManagerWebView extends TMBaseX5WebView {

    /**
     * Read at call time by all seven bridge methods; null means each call is only logged.
     */
    VenueMangerX5ToJavaListener x5JSToJavaListener;
    VenueManagerWebJsInterface venueManagerWebJsInterface;

    /**
     * Precondition: getJsInterface has already run, otherwise the interface field is null. The
     * argument must implement VenueMangerX5ToJavaListener, or the cast throws before any field
     * changes.
     */
    public void setX5JSToJavaListener(TMX5JsToJavaBaseListener x5JSToJavaListener) {
        this.x5JSToJavaListener = (VenueMangerX5ToJavaListener) x5JSToJavaListener;
        venueManagerWebJsInterface.tmx5JsToJavaBaseListener = x5JSToJavaListener;

    }

    public TMVenueManagerWebView(Context context) {
        super(context);
    }

    public TMVenueManagerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVenueManagerWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void itemWebInit() {
        // Turns off the app cache and the drawing cache in the base init hook, so this page keeps
        // no app-cache copy and no drawing cache.
        getSettings().setAppCacheEnabled(false);
        setDrawingCacheEnabled(false);
    }

    @Override
    public void itemWebDestory() {
        // Clears this view's web cache through Utils in the base destroy hook, using the view's
        // context.
        Utils.clearWebCache(context, this);
    }

    /**
     * 获取Js调用对象
     */
    @Override
    public JSInterface getJsInterface() {
        // Each call replaces the stored interface, so a previously set listener is not carried
        // over to the new object.
        this.venueManagerWebJsInterface = new VenueManagerWebJsInterface();
        return venueManagerWebJsInterface;
    }

    /**
     * 场馆管理Web的 jsInterface
     */
    private class VenueManagerWebJsInterface extends JSInterface {

        public VenueManagerWebJsInterface() {
            super(TMVenueManagerWebView.this.context, new Handler(Looper.getMainLooper()), TMVenueManagerWebView.this);
        }

        /**
         * 修改密码成功
         */
        @JavascriptInterface
        public void veRebuildDswd() {
            try {
                if (x5JSToJavaListener != null) {
                    x5JSToJavaListener.veRebuildDswd();
                }
                TMLogUtils.d("TMX5Web(腾讯x5)-", "修改密码成功 - veRebuildDswd：" + "(无参)");
            } catch (Exception e) {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "修改密码成功 - veRebuildDswd --> " + "错误：" + e.getMessage());
            }
        }

        /**
         * 调用原生打电话
         */
        @Override
        @JavascriptInterface
        public void veCallService() {
            // Overrides the base JSInterface method of the same name, so this view's listener
            // receives the call.
            try {
                if (x5JSToJavaListener != null) {
                    x5JSToJavaListener.veCallService();
                }
                TMLogUtils.d("TMX5Web(腾讯x5)-", "调用原生打电话 - veCallService：" + "(无参)");
            } catch (Exception e) {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "调用原生打电话 - veCallService --> " + "错误：" + e.getMessage());
            }
        }

        /**
         * 调用扫一扫功能
         */
        @JavascriptInterface
        public void veScan() {
            try {
                if (x5JSToJavaListener != null) {
                    x5JSToJavaListener.veScan();
                }
                TMLogUtils.d("TMX5Web(腾讯x5)-", "调用扫一扫功能 - veScan：" + "(无参)");
            } catch (Exception e) {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "调用扫一扫功能 - veScan --> " + "错误：" + e.getMessage());
            }
        }

        /**
         * 跳转提现页面
         */
        @JavascriptInterface
        public void vePayment() {
            try {
                if (x5JSToJavaListener != null) {
                    x5JSToJavaListener.vePayment();
                }
                TMLogUtils.d("TMX5Web(腾讯x5)-", "跳转提现页面 - vePayment：" + "(无参)");
            } catch (Exception e) {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "跳转提现页面 - vePayment --> " + "错误：" + e.getMessage());
            }
        }

        /**
         * 更改背景颜色
         */
        @JavascriptInterface
        public void veNavSignalBgcolor(String[] bgcolor) {
            try {
                if (x5JSToJavaListener != null) {
                    // The array needs at least two elements: [0] is passed as bg and [1] as fg.
                    // With one element the index throws before the listener runs, and the success
                    // log is skipped.
                    x5JSToJavaListener.veNavSignalBgcolor(bgcolor[0], bgcolor[1]);
                }
                TMLogUtils.d("TMX5Web(腾讯x5)-", "更改背景颜色 - veNavSignalBgcolor：" + new Gson().toJson(bgcolor));
            } catch (Exception e) {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "更改背景颜色 - veNavSignalBgcolor --> " + "错误：" + e.getMessage());
            }
        }

        /**
         * 账号管理 添加账号成功之后 点击确认响应
         */
        @JavascriptInterface
        public void veaddMagrGoBcak(String[] userArray) {
            try {
                if (x5JSToJavaListener != null) {
                    // Only the first element is passed on and extra elements are ignored; an empty
                    // array throws and is logged as an error.
                    x5JSToJavaListener.veaddMagrGoBcak(userArray[0]);
                }
                TMLogUtils.d("TMX5Web(腾讯x5)-", "账号管理 添加账号成功之后 点击确认响应 - veaddMagrGoBcak：" + new Gson().toJson(userArray));
            } catch (Exception e) {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "账号管理 添加账号成功之后 点击确认响应 - veaddMagrGoBcak --> " + "错误：" + e.getMessage());
            }
        }

        /**
         * 跳转账号登录页面
         */
        @JavascriptInterface
        public void veRebuildDswd2() {
            try {
                if (x5JSToJavaListener != null) {
                    x5JSToJavaListener.veRebuildDswd2();
                }
                TMLogUtils.d("TMX5Web(腾讯x5)-", "跳转账号登录页面 - veRebuildDswd2：");
            } catch (Exception e) {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "跳转账号登录页面 - veRebuildDswd2 --> " + "错误：" + e.getMessage());
            }
        }
    }

    /**
     * Each method here runs inside a try block in the bridge, so an exception it throws is logged
     * and not returned to the page.
     */
    public interface VenueMangerX5ToJavaListener extends TMX5JsToJavaBaseListener {

        /**
         * 修改密码成功
         */
        void veRebuildDswd();

        /**
         * 调用原生打电话
         */
        void veCallService();

        /**
         * 调用扫一扫功能
         */
        void veScan();

        /**
         * 跳转提现页面
         */
        void vePayment();

        /**
         * 更改背景颜色
         */
        void veNavSignalBgcolor(String bg, String fg);

        /**
         * 账号管理 添加账号成功之后 点击确认响应
         */
        void veaddMagrGoBcak(String userArray);

        /**
         * 跳转账号登录页面
         */
        void veRebuildDswd2();
    }
}
