/*
 * Subclasses the X5 WebView. It turns on JavaScript, storage, zoom and cookies, and reports load
 * progress, errors, titles, file-chooser requests and long-presses on images to listeners the host
 * sets, each of which may be null. It also registers a JavaScript bridge object named "android".
 * Each bridge call is forwarded to X5JSToJavaListener only when the current page's host equals the
 * host stored in trustedHost. loadTMUrl sets trustedHost, or the first onPageStarted does if
 * loadTMUrl was never called, and every onPageStarted updates pageHost. setWebDestory clears
 * cookies, cache and history, detaches the view and destroys it, so it is the last call on an
 * instance.
 */
package com.dortefen.jiansport.expand.other;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 腾讯X5浏览器
 */
public class TMX5WebView extends WebView implements View.OnLongClickListener{
    /**
     * Prefix for every TMLogUtils.d call in this class, including the ones made from the anonymous
     * clients and the bridge.
     */
    private final String TAG = "TMX5Web(腾讯x5)-";

    /**
     * Kept only so setWebDestory can pass it to CookieSyncManager.createInstance.
     */
    private Context context;

    /**
     * When null, a long-press on an image is ignored; onLongClick checks it on every call.
     */
    private LongClickCallBack mCallBack;

    /**
     * May stay null: every load, error and title callback checks it before calling, so a view with
     * no listener still loads pages.
     */
    private TMX5WebLoadProgressListener tmx5WebLoadProgressListener;//加载进度接口监听

    /**
     * Set through setOpenFileChooserListener; when null, the openFileChooser hooks do nothing and
     * onShowFileChooser returns true.
     */
    OpenFileChooserListener openFileChooserListener;//选择文件接口

    /**
     * When null, every bridge method only logs; nothing is forwarded even on a matching page.
     */
    X5JSToJavaListener x5JSToJavaListener;//JS与java交互接口

    /**
     * 允许调用JS交互的页面域名与当前页面域名
     */
    private volatile String trustedHost;
    /**
     * Host of the page most recently started. onPageStarted overwrites it on every navigation, so
     * it tracks the page that is showing, not the one first loaded.
     */
    private volatile String pageHost;
    /**
     * Separate flag because hostOf can return null, so a null trustedHost can't tell "never set"
     * from "set to a null host". These fields are volatile because the page clients write them and
     * the bridge methods read them, and those need not run on the same thread.
     */
    private volatile boolean trustedHostSet;

    /**
     * Both hosts must match exactly, case included. For example, if loadTMUrl fixed host A and a
     * link then starts a page on host B, pageHost becomes B and every bridge call is dropped until
     * a page on A starts again. TextUtils.equals treats two nulls as equal, so after a hostless
     * URL becomes trustedHost, any other hostless page also matches.
     */
    private boolean isTrustedPage() {
        return trustedHostSet && TextUtils.equals(trustedHost, pageHost);
    }

    /**
     * Returns null for a null url, and also when the parsed Uri has no host part.
     */
    private static String hostOf(String url) {
        return url == null ? null : Uri.parse(url).getHost();
    }

    /**
     * The other two constructors end up here. context is stored first, and the settings and bridge
     * are set up by initWebView before setWebView installs the clients.
     */
    public TMX5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initWebView();
        setWebView();
    }

    /**
     * Passes a null AttributeSet down the chain, which reaches the three-argument constructor with
     * style 0.
     */
    public TMX5WebView(Context context) {
        this(context, null);
    }

    /**
     * Style 0 means no default style attribute is applied.
     */
    public TMX5WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 设置配置
     */
    private void initWebView() {
        // Every setting below is applied to this single settings object, once per instance, during
        // construction.
        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);// 启用js与android的交互
        webSetting.setLoadsImagesAutomatically(true);

        // 是否支持viewport属性
        // 页面通过`<meta name="viewport" ... />`自适应手机屏幕
        webSetting.setUseWideViewPort(true);
        // 是否使用overview mode加载页面
        // 当页面宽度大于WebView宽度时，缩小使页面宽度等于WebView宽度
        webSetting.setLoadWithOverviewMode(true);

        // 是否保存表单数据
        webSetting.setSaveFormData(true);
        // 是否保存密码
        webSetting.setSavePassword(true);
        // 设置缩放
        webSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSetting.setSupportZoom(true);// 设置是否支持缩放
        // Works together with setJavaScriptCanOpenWindowsAutomatically below to let pages ask for
        // new windows.
        webSetting.setSupportMultipleWindows(true);
        // 设置是否启用内置的缩放装置
        webSetting.setBuiltInZoomControls(true);

        /* 启用AppCache */
        webSetting.setAppCacheEnabled(true);
        // 设置数据库存储 API
        webSetting.setDatabaseEnabled(true);
        /* 启用Dom Storage */
        webSetting.setDomStorageEnabled(true);
        // NARROW_COLUMNS lays text out in columns narrow enough to fit the screen instead of the
        // page's own width.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        /* 启用Geolocation */
        webSetting.setGeolocationEnabled(true);
        /* 允许JavaScript自动打开窗口 */
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        /* 设置焦点 */
        this.requestFocus();
        /* 设置允许访问Cookie */
        CookieManager.getInstance().setAcceptCookie(true);

        // Fixes text zoom at 100 percent, so page text is drawn at the size the page asks for.
        webSetting.setTextZoom(100);

        // True from API 9 upward, so plugin state is set only on those versions.
        if (Build.VERSION.SDK_INT > 8) {
            webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }

        // 启用长按
        this.setLongClickable(true);
        // The view is its own long-click listener, so onLongClick below decides what a long-press
        // does.
        this.setOnLongClickListener(this);

        this.setScrollbarFadingEnabled(true);
        this.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // The cache kept here is released again by destroyDrawingCache in setWebDestory.
        this.setDrawingCacheEnabled(true);

        // 将JSInterface映射为名字为android的JS全局属性，方法需加注解 @JavascriptInterface
        this.addJavascriptInterface(new JSInterface(), "android");
    }

    /**
     * 初始化Web(腾讯X5)
     */
    private void setWebView() {

        // Installed after initWebView, so the bridge and settings already exist before any page
        // event reaches these callbacks.
        this.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded again in this same view, and each new load passes through
                // onPageStarted, which updates pageHost.
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // Takes the host before super runs, so the bridge check already reflects the new
                // page.
                String host = hostOf(url);
                // Only the first page start fixes trustedHost, and only when loadTMUrl has not set
                // it. Later starts never change it, so a redirect on the first load decides the
                // host.
                if (!trustedHostSet) {
                    trustedHost = host;
                    trustedHostSet = true;
                }
                pageHost = host;
                super.onPageStarted(webView, url, bitmap);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // loadFinish comes from this client, while loadOk comes from the chrome client at
                // progress 100. One load can therefore report both.
                if(tmx5WebLoadProgressListener != null) {
                    tmx5WebLoadProgressListener.loadFinish();
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                if(tmx5WebLoadProgressListener != null) {
                    // Joins the code, description and URL with the ",<<||>>" separator into a
                    // single string, which a listener can split on that separator.
                    tmx5WebLoadProgressListener.fail("错误码：" + errorCode + ",<<||>>" + "description:" + description + ",<<||>>" + "failingUrl:" + failingUrl);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // The listener gets only the primary error code, followed by the "sslError"
                // marker.
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                if(tmx5WebLoadProgressListener != null) {
                    tmx5WebLoadProgressListener.fail("错误码：" + sslError.getPrimaryError() + ",<<||>>" + "sslError");
                }
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
                // Leaves key handling to the default behaviour; nothing is intercepted here.
                return super.shouldOverrideKeyEvent(webView, keyEvent);
            }
        });

        this.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Exactly 100 maps to loadOk and any other value to beingLoaded. So a listener
                // sees progress ticks and then a separate completion call, and never
                // beingLoaded(100).
                if (newProgress == 100) {
                    // 网页加载完成
                    if(tmx5WebLoadProgressListener != null) {
                        tmx5WebLoadProgressListener.loadOk();
                    }
                } else {
                    // 加载中
                    if(tmx5WebLoadProgressListener != null) {
                        tmx5WebLoadProgressListener.beingLoaded(newProgress);
                    }
                }
                // super runs after the listener, so the listener is called before the default
                // handling.
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                if(tmx5WebLoadProgressListener != null) {
                    tmx5WebLoadProgressListener.getWebTitle(title);
                }

                // The title is logged whether or not a listener is set.
                TMLogUtils.d(TAG, "获得的网页的标题：" + title);

                super.onReceivedTitle(webView, title);

            }

            // Has no @Override and is protected, so it runs only if the engine invokes this exact
            // signature. It forwards to the two-argument listener method with a raw ValueCallback.
            protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                if(openFileChooserListener != null) {
                    openFileChooserListener.openFileChooser(uploadMsg, acceptType);
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // With no listener it returns true; otherwise the listener's own return value is
                // passed back to the engine.
                return openFileChooserListener != null? openFileChooserListener.onShowFileChooser(mWebView, filePathCallback, fileChooserParams) : true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                if(openFileChooserListener != null) {
                    openFileChooserListener.openFileChooser(uploadMsg, acceptType, capture);
                }
            }

            // Single-argument form; like the other hooks, it does nothing when no listener is set.
            protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
                if(openFileChooserListener != null) {
                    openFileChooserListener.openFileChooser(uploadMsg);
                }
            }
        });
    }

    /**
     * 设置H5交互回调监听器
     * @param listener
     */
    public void setX5JSToJavaListener(X5JSToJavaListener listener){
        // Can be replaced or set to null at any time; bridge methods read the field on each call.
        this.x5JSToJavaListener = listener;
    }

    /**
     * 销毁WebView的相关操作 ；需要传入父控件
     * @param parent
     */
    public void setWebDestory(RelativeLayout parent) {

        // The cookie sync manager is created from the stored context and started before the
        // session cookies are removed, so the removal goes through it.
        CookieSyncManager.createInstance(context);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();

        // Releases the drawing cache enabled in initWebView.
        this.destroyDrawingCache();
        this.clearCache(true);//清除网页访问留下的缓存
        this.clearHistory();//清除历史记录

        // The parent must not be null. The view is detached from its parent before destroy() so
        // the parent no longer holds a view being torn down.
        parent.removeView(this);
        this.removeAllViews();
        this.destroy();
    }

    /**
     * 加载html
     */
    public void loadTMUrl(String url) {
        // trustedHost is set before loadUrl, so the first onPageStarted finds trustedHostSet
        // already true and leaves the host alone. Calling this again replaces the host, which
        // moves the bridge gate to the new site.
        trustedHost = hostOf(url);
        trustedHostSet = true;
        this.loadUrl(url);
    }

    public void setTmx5WebLoadProgressListener(TMX5WebLoadProgressListener tmx5WebLoadProgressListener) {
        this.tmx5WebLoadProgressListener = tmx5WebLoadProgressListener;
    }

    /**
     * 网页加载进度监听
     */
    public interface TMX5WebLoadProgressListener {
        /**
         * Receives values 0 to 99 only; 100 goes to loadOk.
         */
        void beingLoaded(int progress);// 加载中
        void loadOk();// 加载完成
        /**
         * The text is one of the two strings built in onReceivedError and onReceivedSslError.
         */
        void fail(String text);// 加载失败
        void loadFinish();// 页面加载结束
        /**
         * Called with each title the page reports, which may happen more than once per load.
         */
        void getWebTitle(String text);
    }

    public void setOpenFileChooserListener(OpenFileChooserListener openFileChooserListener){
        this.openFileChooserListener = openFileChooserListener;
    }

    /**
     * H5调用本地文件方法，调用本地文件的方法执行结果返回H5
     */
    public interface OpenFileChooserListener{
        //js打开一个文件接口（老版本webview打开文件）
        void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture);
        //js打开一个文件接口（老版本webview打开文件）
        void openFileChooser(ValueCallback valueCallback, String acceptType);
        //老版本webview打开文件
        void openFileChooser(ValueCallback<Uri> valueCallback);
        //webview打开文件
        boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
    }

    public void setLongClickCallBack(LongClickCallBack longClickCallBack) {
        this.mCallBack = longClickCallBack;
    }

    /**
     * 长按点击事件监听器回调
     */
    public interface LongClickCallBack {
        /**
         * url is the hit-test extra of an image hit, passed on unchanged.
         */
        void onLongClickCallBack(String url);
    }

     @Override
     public boolean onLongClick(View v) {
         // Only IMAGE_TYPE hits reach the callback; any other hit type falls through the switch
         // untouched.
         HitTestResult  htr= getHitTestResult();
         switch (htr.getType()) {
             case HitTestResult.IMAGE_TYPE:
                 if (mCallBack != null) {
                     mCallBack.onLongClickCallBack(htr.getExtra());
                 }
                 break;
         }
         // Always returns false, so the long-press is not consumed and default long-press handling
         // still runs.
         return false;
     }

    /**
     * js与安卓交互的方法
     */
    private class JSInterface {
        /**
         * 调用本地dialog弹窗
         * @param leftIsShow 左侧按钮是否展示
         * @param rightShowStr 右侧按钮是否展示
         * @param titleTextStr 提示标题
         * @param desTextStr 提示内容
         * @param affirmToJsStr 点击确定的回调js方法名称
         */
        @JavascriptInterface
        public void popupShow(final String leftIsShow, final String rightShowStr, final String titleTextStr, final String desTextStr, final String affirmToJsStr) {
            // Every bridge method follows this pattern. It forwards only when a listener is set
            // and isTrustedPage holds, logs the arguments either way, and catches any exception so
            // that nothing is thrown back into the page's JavaScript.
            try {
                if(x5JSToJavaListener != null && isTrustedPage()) {
                    x5JSToJavaListener.popupShow(leftIsShow, rightShowStr, titleTextStr, desTextStr, affirmToJsStr);
                }
                TMLogUtils.d(TAG, "JS交互，调用本地dialog弹窗 - popupShow：" + leftIsShow + rightShowStr + titleTextStr + desTextStr + affirmToJsStr);
            } catch (final Exception e) {
                TMLogUtils.d(TAG, "JS交互，调用本地dialog弹窗 - popupShow --> 错误：" + e.getMessage());
            }
        }

        /**
         * 跳转本地页面使用（个人信息界面）
         * @param type 类型
         * @param userId 用户ID-判断进入谁的个人主页
         */
        @JavascriptInterface
        public void myselfPage(String type, String userId) {
            // The user ID is passed through as a string, unchecked and unparsed.
            try {
                if(x5JSToJavaListener != null && isTrustedPage()) {
                    x5JSToJavaListener.myselfPage(type, userId);
                }
                TMLogUtils.d(TAG, "JS交互，跳转本地页面 - myselfPage：|| type："+ type + "userId：" + userId);
            } catch (final Exception e) {
                TMLogUtils.d(TAG, "JS交互，跳转本地页面 - myselfPage --> 错误：" + e.getMessage());
            }
        }

        /**
         * WEB中 页面返回的方法
         * @param type
         */
        @JavascriptInterface
        public void pageReturn(String type) {
            try {
                // Forwards the type string as given; nothing is done to the page history here.
                if(x5JSToJavaListener != null && isTrustedPage()) {
                    x5JSToJavaListener.pageReturn(type);
                }
                TMLogUtils.d(TAG, "JS交互，调用页面回退方法 - pageReturn：|| type："+ type);
            } catch (final Exception e) {
                TMLogUtils.d(TAG, "JS交互，调用页面回退方法 - pageReturn --> 错误：" + e.getMessage());
            }
        }

        /**
         * H5调用 跳转本地页面 （课程详情）
         * @param arr
         */
        @JavascriptInterface
        public void intCourseHref(String[] arr) {
            // The array arrives from JavaScript as given; its length and contents are left for the
            // listener to interpret.
            try {
                if(x5JSToJavaListener != null && isTrustedPage()) {
                    x5JSToJavaListener.intCourseHref(arr);
                }
                // Gson turns the array into JSON text only for the log line; nothing is sent back
                // to the page.
                TMLogUtils.d(TAG, "JS交互，跳转课程详情 - intCourseHref：|| type："+ new Gson().toJson(arr));
            } catch (final Exception e) {
                TMLogUtils.d(TAG, "JS交互，跳转课程详情 - intCourseHref --> 错误：" + e.getMessage());
            }
        }

        /**
         * H5调用 跳转本地页面 （教练详情）
         * @param arr
         */
        @JavascriptInterface
        public void intCoachHref(String[] arr) {
            try {
                if(x5JSToJavaListener != null && isTrustedPage()) {
                    x5JSToJavaListener.intCoachHref(arr);
                }
                TMLogUtils.d(TAG, "JS交互，跳转教练详情 - intCoachHref：|| type："+ new Gson().toJson(arr));
            } catch (final Exception e) {
                TMLogUtils.d(TAG, "JS交互，跳转教练详情 - intCoachHref --> 错误：" + e.getMessage());
            }
        }

        /**
         * H5调用 右上角关闭按钮调用
         * @param arr
         */
        @JavascriptInterface
        public void topHornBtn(String[] arr) {
            try {
                // Same gate as the other bridge calls; the array reaches the listener unchanged.
                if(x5JSToJavaListener != null && isTrustedPage()) {
                    x5JSToJavaListener.topHornBtn(arr);
                }
                TMLogUtils.d(TAG, "JS交互，右上角关闭按钮调用（点击跳转我的课程列表页面）（新添加按钮） - topHornBtn：|| type："+ new Gson().toJson(arr));
            } catch (final Exception e) {
                TMLogUtils.d(TAG, "JS交互，右上角关闭按钮调用（点击跳转我的课程列表页面） - topHornBtn --> 错误：" + e.getMessage());
            }
        }

        /**
         * H5调用 分享点击 - scratchCard
         * @param shareData
         */
        @JavascriptInterface
        public void scratchCard(String[] shareData) {
            // The bridge name differs from the listener method it calls: scratchCard forwards to
            // shareClick.
            try {
                if(x5JSToJavaListener != null && isTrustedPage()) {
                    x5JSToJavaListener.shareClick(shareData);
                }
                TMLogUtils.d(TAG, "JS交互，分享点击 - scratchCard：" + new Gson().toJson(shareData));
            } catch (final Exception e) {
                TMLogUtils.d(TAG, "JS交互，分享点击 - scratchCard --> 错误：" + e.getMessage());
            }
        }

        /**
         * H5调用 用户主动返回
         * @param arr
         */
        @JavascriptInterface
        public void callbackNum(String[] arr) {
            try {
                // Passes the array straight to callbackNum, with the same host check as the other
                // calls.
                if(x5JSToJavaListener != null && isTrustedPage()) {
                    x5JSToJavaListener.callbackNum(arr);
                }
                TMLogUtils.d(TAG, "JS交互，用户主动返回 - callbackNum：|| type："+ new Gson().toJson(arr));
            } catch (final Exception e) {
                TMLogUtils.d(TAG, "JS交互，用户主动返回 - callbackNum --> 错误：" + e.getMessage());
            }
        }

        /**
         * H5调用本地相册（多张图片的情况），第一项为"0"时不处理
         * @param arr
         */
        @JavascriptInterface
        public void imgAlbum(String[] arr) {
            try {
                // If the first element is "0", nothing is forwarded or logged. An empty or null
                // array throws here, and the catch below only logs that error.
                if(!"0".equals(arr[0])) {
                    if(x5JSToJavaListener != null && isTrustedPage()) {
                        x5JSToJavaListener.imgAlbum(arr);
                    }
                    TMLogUtils.d(TAG, "JS交互，调用本地相册 多张图片的情况 - imgAlbum：|| type："+ new Gson().toJson(arr));
                }
            } catch (final Exception e) {
                TMLogUtils.d(TAG, "JS交互，调用本地相册 多张图片的情况 - imgAlbum --> 错误：" + e.getMessage());
            }
        }

        /**
         * 跳转卡券详情，第一项为"0"时不处理
         * @param arr
         */
        @JavascriptInterface
        public void intHrefCoupon(String[] arr) {
            try {
                // Same "0" rule as imgAlbum: a first element of "0" skips both the forward and the
                // log, and an empty array ends in the catch.
                if(!"0".equals(arr[0])) {
                    if(x5JSToJavaListener != null && isTrustedPage()) {
                        x5JSToJavaListener.intHrefCoupon(arr);
                    }
                    TMLogUtils.d(TAG, "JS交互，跳转卡券详情 - intHrefCoupon：|| type："+ new Gson().toJson(arr));
                }
            } catch (final Exception e) {
                TMLogUtils.d(TAG, "JS交互，跳转卡券详情 - intHrefCoupon --> 错误：" + e.getMessage());
            }
        }

        /**
         * 右上角修改按钮
         * @param isShow 是否展示此按钮
         */
        @JavascriptInterface
        public void modifyBtn(String isShow) {
            try {
                // isShow is a string, not a boolean; its format is left to the listener.
                if(x5JSToJavaListener != null && isTrustedPage()) {
                    x5JSToJavaListener.modifyBtn(isShow);
                }
                TMLogUtils.d(TAG, "JS交互，右上角转换为修改按钮 - submitBtn：" + isShow);
            } catch (final Exception e) {
                TMLogUtils.d(TAG, "JS交互，右上角转换为修改按钮 - submitBtn --> 错误：" + e.getMessage());
            }
        }

        /**
         * 右上角提交按钮
         * @param isShow 是否展示此按钮
         */
        @JavascriptInterface
        public void submitBtn(String isShow) {
            try {
                // Same string flag and host check as modifyBtn, forwarded to submitBtn.
                if(x5JSToJavaListener != null && isTrustedPage()) {
                    x5JSToJavaListener.submitBtn(isShow);
                }
                TMLogUtils.d(TAG, "JS交互，右上角转换为提交按钮 - submitBtn：" + isShow);
            } catch (final Exception e) {
                TMLogUtils.d(TAG, "JS交互，右上角转换为提交按钮 - submitBtn --> 错误：" + e.getMessage());
            }
        }

        /**
         * 右上角更多按钮
         * @param isShow 是否展示此按钮
         */
        @JavascriptInterface
        public void moreBtnIsShow(String isShow) {
            try {
                // Forwards the string flag unchanged to moreBtnIsShow.
                if(x5JSToJavaListener != null && isTrustedPage()) {
                    x5JSToJavaListener.moreBtnIsShow(isShow);
                }
                TMLogUtils.d(TAG, "JS交互，moreBtnIsShow：" + isShow);
            } catch (final Exception e) {
                TMLogUtils.d(TAG, "JS交互，moreBtnIsShow --> 错误：" + e.getMessage());
            }
        }

        /**
         * 调用本地相册选择图片
         * @param imgPath
         */
        @JavascriptInterface
        public void callAlbum(String imgPath) {
            // The bridge name differs from the listener method it calls: callAlbum forwards to
            // selectPic with the same string.
            try {
                if(x5JSToJavaListener != null && isTrustedPage()) {
                    x5JSToJavaListener.selectPic(imgPath);
                }
                TMLogUtils.d(TAG, "JS交互，分享点击 - callAlbum：" + imgPath);
            } catch (final Exception e) {
                TMLogUtils.d(TAG, "JS交互，分享点击 - callAlbum --> 错误：" + e.getMessage());
            }
        }

        /**
         * 帮你办
         */
        @JavascriptInterface
        public void hellpYouHref() {
            try {
                if(x5JSToJavaListener != null && isTrustedPage()) {
                    // Takes no arguments from the page; the host check is the only condition.
                    x5JSToJavaListener.toHelpYou();
                }
                TMLogUtils.d(TAG, "JS交互，帮你办成功：");
            } catch (final Exception e) {
                TMLogUtils.d(TAG, "JS交互，帮你办错误：" + e.getMessage());
            }
        }
    }

    /**
     * js调取本地交互接口
     */
    public interface X5JSToJavaListener{

        /**
         * Each method is called from the bridge with arguments exactly as JavaScript passed them,
         * after the host check, and its exceptions are caught and logged there.
         */
        void popupShow(String leftIsShow, String rightShowStr, String titleTextStr, String desTextStr, String affirmToJsStr);
        void myselfPage(String type, String userId);
        void pageReturn(String type);
        void intCourseHref(String[] arr);
        void intCoachHref(String[] arr);
        void topHornBtn(String[] arr);
        /**
         * Reached through the bridge method scratchCard, not a method named shareClick.
         */
        void shareClick(String[] shareData);
        void callbackNum(String[] arr);
        void imgAlbum(String[] arr);
        void intHrefCoupon(String[] arr);
        void modifyBtn(String isShow);
        void submitBtn(String isShow);
        void moreBtnIsShow(String isShow);
        /**
         * Reached through the bridge method callAlbum.
         */
        void selectPic(String data);
        /**
         * Reached through the bridge method hellpYouHref.
         */
        void toHelpYou();
    }
}
