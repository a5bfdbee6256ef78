/*
 * A Tencent X5 WebView that configures scripting, zoom, storage and cookies when it is built,
 * exposes a JavaScript bridge named "android", and relays bridge calls and page-load events to two
 * optional listeners. Bridge calls reach X5JSToJavaListener only while the current page's host
 * equals the trusted host. loadTMUrl sets the trusted host; if it was never called, the first page
 * started sets it. onPageStarted records the host of every navigation, so the check follows
 * redirects and clicked links. setWebDestory tears the view down, and nothing should use it
 * afterwards.
 */
package com.dortefen.jiansport.expand;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.dortefen.jiansport.utils.TMLogUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

@SuppressLint("SetJavaScriptEnabled") public class TMX5WebView extends WebView {

    private final String TAG = "TMX5Web(腾讯x5)-";

    private Context context;

    /**
     * 定义监听事件
     */
    X5JSToJavaListener x5JSToJavaListener;
    private TMX5WebLoadProgressListener tmx5WebLoadProgressListener;

    /**
     * 允许调用JS交互的页面域名与当前页面域名
     */
    private volatile String trustedHost;
    private volatile String pageHost;
    /**
     * Separates "no trusted host chosen yet" from a trusted host that is legitimately null, so a
     * null host is never replaced by the next page.
     */
    private volatile boolean trustedHostSet;

    private boolean isTrustedPage()
    {
        // The comparison is exact and case-sensitive, so a subdomain of the trusted host fails.
        // TextUtils.equals treats two nulls as equal, so a trusted null host matches any page that
        // also has no host.
        return trustedHostSet && TextUtils.equals(trustedHost, pageHost);
    }

    private static String hostOf(String url)
    {
        // Returns null for a null URL, and Uri.getHost also yields null when the string has no
        // authority part.
        return url == null ? null : Uri.parse(url).getHost();
    }

    public TMX5WebView(Context context)
    {
        this(context, null);
    }

    public TMX5WebView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so every instance gets the same settings, bridge
     * and clients before it is returned.
     */
    public TMX5WebView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
        initWebView();
        setWebView();
    }

    /**
     * 监听JS交互回调的方法
     */
    public interface X5JSToJavaListener {

        /**
         * JS交互，发布成功
         *
         * @param activityId
         * @param shareTitle
         * @param shareContet
         * @param shareUrl
         * @param shareImgUrl
         */
        public void releaseSuccess(String activityId, String shareTitle, String shareContet, String shareUrl, String shareImgUrl);

        /**
         * JS交互，发布页面返回
         */
        public void faBuBackNative();

        /**
         * JS交互，详情页面返回
         */
        public void detailBackNative();

        /**
         * JS交互，报名成功
         *
         * @param activityId
         * @param shareTitle
         * @param shareContet
         * @param shareUrl
         * @param shareImgUrl
         */
        public void baoMingSuccess(String activityId, String shareTitle, String shareContet, String shareUrl, String shareImgUrl);

        /**
         * JS交互，分享
         *
         * @param activityId
         * @param shareTitle
         * @param shareContet
         * @param shareUrl
         * @param shareImgUrl
         */
        public void activityDetailShare(String activityId, String shareTitle, String shareContet, String shareUrl, String shareImgUrl);

    }

    /**
     * May be replaced at any time; null silently drops all bridge callbacks, because each one
     * checks for it.
     */
    public void setX5JSToJavaListener(X5JSToJavaListener x5JSToJavaListener) {
        this.x5JSToJavaListener = x5JSToJavaListener;
    }

    /**
     * web界面js点击事件
     */
    private class JSInterface {
        /**
         * The arguments are logged before the trust check, so calls from untrusted pages still
         * appear in the log. Any exception is caught, logged and reported through umError, so it
         * never propagates back into the page script.
         */
        @JavascriptInterface public void releases(String activityId, String shareTitle, String shareContet, String shareUrl, String shareImgUrl) {
            try {
                TMLogUtils.d(TAG, "JS交互，发布成功返回值" + activityId + "," + shareTitle + "," + shareContet + "," + shareUrl + "," + shareImgUrl);
                if (x5JSToJavaListener != null && isTrustedPage()) {
                    x5JSToJavaListener.releaseSuccess(activityId, shareTitle, shareContet, shareUrl, shareImgUrl);
                }
            } catch (Exception e) {
                TMLogUtils.d(TAG, "JS交互，发布成功错误：" + e.getMessage());
                TMLogUtils.umError(context, TAG + "JS交互，发布成功错误：" + e.getMessage());
            }
        }

        @JavascriptInterface public void detailBackNative() {
            try {
                if (x5JSToJavaListener != null && isTrustedPage()) {
                    x5JSToJavaListener.detailBackNative();
                }
            } catch (Exception e) {
                TMLogUtils.d(TAG, "JS交互，活动性情返回错误：" + e.getMessage());
                TMLogUtils.umError(context, TAG + "JS交互，活动性情返回错误：" + e.getMessage());
            }
        }

        /**
         * The JavaScript name backNative maps to faBuBackNative, so pages and listener code use
         * different names for this action.
         */
        @JavascriptInterface public void backNative() {
            try {
                if (x5JSToJavaListener != null && isTrustedPage()) {
                    x5JSToJavaListener.faBuBackNative();
                }
            } catch (Exception e) {
                TMLogUtils.d(TAG, "JS交互，发布返回错误：" + e.getMessage());
                TMLogUtils.umError(context, TAG + "JS交互，发布返回错误：" + e.getMessage());
            }
        }

        /**
         * signupSuccess from JavaScript becomes baoMingSuccess on the listener, with the five
         * strings passed through unchanged.
         */
        @JavascriptInterface public void signupSuccess(String activityId, String shareTitle, String shareContet, String shareUrl, String shareImgUrl) {
            try {
                if (x5JSToJavaListener != null && isTrustedPage()) {
                    x5JSToJavaListener.baoMingSuccess(activityId, shareTitle, shareContet, shareUrl, shareImgUrl);
                }
            } catch (Exception e) {
                TMLogUtils.d(TAG, "JS交互，报名成功错误：" + e.getMessage());
                TMLogUtils.umError(context, TAG + "JS交互，报名成功错误：" + e.getMessage());
            }
        }

        /**
         * shareAction maps to activityDetailShare. Like the other bridge methods, it does nothing
         * when the page host differs from the trusted host.
         */
        @JavascriptInterface public void shareAction(String activityId, String shareTitle, String shareContet, String shareUrl, String shareImgUrl) {
            try {
                if (x5JSToJavaListener != null && isTrustedPage()) {
                    x5JSToJavaListener.activityDetailShare(activityId, shareTitle, shareContet, shareUrl, shareImgUrl);
                }
            } catch (Exception e) {
                TMLogUtils.d(TAG, "JS交互，活动详情的分享：" + e.getMessage());
                TMLogUtils.umError(context, TAG + "JS交互，活动详情的分享：" + e.getMessage());
            }
        }
    }

    /**
     * webivew加载进度的监听
     */
    public interface TMX5WebLoadProgressListener {
        /**
         * 加载失败
         */
        public void fail(String msg);

        /**
         * 加载中
         */
        public void beingLoaded(int progress);

        /**
         * 加载完成
         */
        public void loadOk();

        /**
         * 页面加载结束
         */
        public void loadFinish();

    }

    /**
     * 初始化WebView设置
     */
    @SuppressLint("WrongConstant") private void initWebView()
    {
        // These settings apply to every page shown, whatever its host; only the bridge callbacks
        // are limited by host.
        WebSettings webSettings = this.getSettings();
        // 允许使用js
        webSettings.setJavaScriptEnabled(true);
        // 设置自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        // 设置支持viewport
        webSettings.setUseWideViewPort(true);
        // 设置webview是否在概览模式下载入页面
        webSettings.setLoadWithOverviewMode(true);

        // 设置可以自动保存表单数据
        webSettings.setSaveFormData(true);
        // 设置自动保存密码（如果可以获得权限的情况下）
        webSettings.setSavePassword(true);

        // 设置缩放级别
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // 设置支持缩放
        webSettings.setSupportZoom(true);

        // 设置支持多窗口
        webSettings.setSupportMultipleWindows(true);
        // 设置显示缩放按钮（如果支持缩放）
        webSettings.setBuiltInZoomControls(true);

        // 设置本地缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // This check passes on every API level above 8, so plugins are set to load on demand on
        // any device newer than that.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }

        // 允许像其他浏览器一样长按进行复制与粘贴
        setLongClickable(true);
        // 滚动条不滚动时自动隐藏
        setScrollbarFadingEnabled(true);
        // 设置滚动条的样式
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        setDrawingCacheEnabled(true);

        // js调用这必须添加的方法
        addJavascriptInterface(new JSInterface(), "android");
    }

    /**
     * 设置x5监听事件
     */
    private void setWebView()
    {
        // 设置WebViewClient
        setWebViewClient(new WebViewClient() {
            // Every navigation is reloaded in this same view and reported as handled, so links
            // never open another app. Each reload passes through onPageStarted, which updates
            // pageHost.
            @Override public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url)
            {
                view.loadUrl(url);
                return true;
            }

            // If loadUrl was called directly instead of loadTMUrl, the first page to start becomes
            // the trusted host. pageHost is always updated before the superclass runs.
            @Override public void onPageStarted(WebView view, String url, Bitmap icon)
            {
                String host = hostOf(url);
                if (!trustedHostSet) {
                    trustedHost = host;
                    trustedHostSet = true;
                }
                pageHost = host;
                super.onPageStarted(view, url, icon);
            }

            @Override public void onPageFinished(WebView view, String url)
            {
                // loadFinish is only a signal; the listener gets no URL and has to track which
                // page finished itself.
                super.onPageFinished(view, url);
                if (tmx5WebLoadProgressListener != null) {
                    tmx5WebLoadProgressListener.loadFinish();
                }
            }

            @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (tmx5WebLoadProgressListener != null) {
                    // Builds one message from the three values. For example, code -2 with
                    // description "x" and URL "u" gives
                    // "错误码：-2,<<||>>description:x,<<||>>failingUrl:u".
                    tmx5WebLoadProgressListener.fail("错误码：" + errorCode + ",<<||>>description:" + description + ",<<||>>failingUrl:" + failingUrl);
                }
            }

            @Override public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError)
            {
                // The superclass call decides whether the load goes on. The listener then receives
                // only the primary SSL error code, not the certificate details.
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                if (tmx5WebLoadProgressListener != null) {
                    tmx5WebLoadProgressListener.fail("错误码：" + sslError.getPrimaryError() + ",<<||>>sslError");
                }
            }
        });

        // 设置WebChromeClient
        setWebChromeClient(new WebChromeClient() {
            @Override public void onProgressChanged(WebView webView, int i)
            {
                // Progress 100 is reported as loadOk instead of beingLoaded, so beingLoaded only
                // receives values below 100. For example, 45 gives beingLoaded(45), and 100 gives
                // loadOk().
                if (i == 100) {
                    if (tmx5WebLoadProgressListener != null) {
                        tmx5WebLoadProgressListener.loadOk();
                    }
                } else {
                    if (tmx5WebLoadProgressListener != null) {
                        tmx5WebLoadProgressListener.beingLoaded(i);
                    }
                }

                super.onProgressChanged(webView, i);
            }
        });
    }

    /**
     * 清除会话cookie、缓存与历史并销毁WebView
     */
    public void setWebDestory()
    {
        // The sync manager has to be created before getInstance is used. Only session cookies are
        // removed; persistent cookies stay in the shared cookie store.
        CookieSyncManager.createInstance(context);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();
        // Caches, history and child views are cleared first because destroy must come last; the
        // view is not usable after it.
        this.destroyDrawingCache();
        this.clearCache(true);
        this.clearHistory();
        this.removeAllViews();
        this.destroy();
    }

    /**
     * 加载url
     *
     * @param url
     */
    public void loadTMUrl(String url)
    {
        // The trusted host is fixed before loading, so a redirect to another host cannot gain
        // bridge access; onPageStarted then leaves it alone because the flag is already set. Each
        // call replaces the previous trusted host.
        trustedHost = hostOf(url);
        trustedHostSet = true;
        this.loadUrl(url);
    }

    /**
     * 设置加载进度监听
     */
    public void setTmx5WebLoadProgressListener(TMX5WebLoadProgressListener tmx5WebLoadProgressListener)
    {
        // Null is allowed; every callback checks for it before calling.
        this.tmx5WebLoadProgressListener = tmx5WebLoadProgressListener;
    }

}
