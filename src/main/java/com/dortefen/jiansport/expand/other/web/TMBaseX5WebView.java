/*
 * An abstract X5 WebView that, when built, sets up its page settings, a JavaScript bridge, a
 * client that routes links and a client that reports progress, titles and file choosers. Page
 * scripts call the bridge object returned by the subclass's getJsInterface, and each call is
 * forwarded to whichever TMX5JsInterfaceListener is set at that moment. Load progress, errors,
 * resource URLs, file-chooser requests and image long-presses go to their own settable listeners
 * in the same way, so listeners can be set after construction. loadUrl and the delayed refresh
 * after goBack both require the context to be an Activity. setWebDestory tears the view down.
 */
package com.dortefen.jiansport.expand.other.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

/**
 * 描述:拦截url 做响对应得处理
 */

public abstract class TMBaseX5WebView extends WebView {

    public final String TAG = "TMX5Web(腾讯x5)-";
    /**
     * Used for string resources, for starting external activities and, through a cast, as the
     * Activity whose UI thread loadUrl posts to. It is assigned after the super constructor
     * returns, so it is only usable from initWebView onward.
     */
    public Context context;

    public TMBaseX5WebView(Context context) {
        this(context, null);
    }

    public TMBaseX5WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: initWebView applies settings and registers the JS bridge, setWebView
     * installs the view and chrome clients, and only then does the itemWebInit hook let subclasses
     * add to a fully configured view.
     */
    public TMBaseX5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initWebView();
        setWebView();
        itemWebInit();
    }


    /**
     * Read when the delayed task in goBack runs, not when goBack is called, so the listener set at
     * that moment is the one notified.
     */
    WebViewGoBackListener goBackListener;
    public interface WebViewGoBackListener {
        void goBack();
    }


    /**
     * Navigates back at once, then 450 ms later notifies goBackListener and calls the page's
     * global goBackWebRefresh function.
     */
    @Override
    public void goBack() {
        super.goBack();
        // The delay gives the previous page time to become current, so the script call reaches
        // that page rather than the one being left.
        postDelayed(() -> {
            if (goBackListener !=null)
                goBackListener.goBack();
            // Goes through the overridden loadUrl below, so it runs on the Activity's UI thread.
            loadUrl("javascript:goBackWebRefresh()");
        },450);
    }

    public void setGoBackListener(WebViewGoBackListener goBackListener) {
        this.goBackListener = goBackListener;
    }

    /**
     * 抽象js对象(包含原生 接口)
     */
    public abstract JSInterface getJsInterface();

    /**
     * 允许使用缓存
     */
    boolean isOpenCache = true;

    /**
     * Runs inside the constructor, before any subclass field initializer or constructor body.
     */
    private void initWebView() {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings mSettings = getSettings();
        mSettings.setJavaScriptEnabled(true);// 是否允许脚本支持
        mSettings.setLoadsImagesAutomatically(true);// 设置自动加载图片
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);

        mSettings.setSaveFormData(true);
        mSettings.setSavePassword(true);
        mSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        mSettings.setSupportZoom(true);
        mSettings.setSupportMultipleWindows(true);
        mSettings.setBuiltInZoomControls(true);

        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 启用定位
        mSettings.setGeolocationEnabled(true);

        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.requestFocus();
        // CookieManager is a process-wide singleton, so this turns on cookies for every X5 view in
        // the app, not only this one.
        CookieManager.getInstance().setAcceptCookie(true);

        /** 使得Html页面适应移动端的布局，即调整字体大小 **/
        mSettings.setTextZoom(100);
        // Plugin state is only set above API 8; older devices keep the default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            mSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }

        setLongClickable(true);
        setScrollbarFadingEnabled(true);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        setDrawingCacheEnabled(true);

        // 缓存
        if (isOpenCache) {
            // isOpenCache is true here because this class's field initializers run right after
            // super() and before this constructor body calls initWebView. Changing it in a
            // subclass's initializer would come too late to matter.
            mSettings.setAppCacheEnabled(true);
            mSettings.setDatabaseEnabled(true);
            mSettings.setDomStorageEnabled(true);
            // getDir creates the directory if it is missing and returns a directory private to the
            // app, which backs the application cache.
            String cacheDirPath = context.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
            mSettings.setAppCachePath(cacheDirPath);
            mSettings.setAllowFileAccess(true);//  设置访问权限
            mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 应用可以有缓存
        }
        // Called from this class's constructor, so the subclass's implementation runs before that
        // subclass's fields are initialized. It must build its object without relying on them, and
        // it must not return null, or the listener call below throws.
        JSInterface jsInterface = getJsInterface();
        // Page scripts reach the bridge's exposed methods through the global name android.
        addJavascriptInterface(jsInterface, "android");
        // Each callback reads interfaceListener when the page calls it, not now. Calls that arrive
        // before setTMX5JsToJavaBaseListener, or after it is cleared with null, are dropped
        // without error.
        jsInterface.setTMX5JsToJavaListener(new TMX5JsInterfaceListener() {
            @Override
            public void backClickDirectFinishPage(boolean isEventAutoClose) {
                if (interfaceListener != null)
                    interfaceListener.backClickDirectFinishPage(isEventAutoClose);
            }

            @Override
            public void stepNumber() {
                if (interfaceListener != null)
                    interfaceListener.stepNumber();
            }

            @Override
            public void cancellationNewHtml(String venuesId) {
                if (interfaceListener != null)
                    interfaceListener.cancellationNewHtml(venuesId);
            }

            @Override
            public void appShareModular(String url, String imgUrl, String title, String content) {
                if (interfaceListener != null)
                    interfaceListener.appShareModular(url, imgUrl, title, content);
            }

            @Override
            public void appShareMini(String id, String action, String userId, String url, String shareType) {
                if (interfaceListener != null)
                    interfaceListener.appShareMini(id, action, userId, url, shareType);
            }

            @Override
            public void appShareMiniStorage(String id, String action, String userId, String url, String shareType) {
                if (interfaceListener != null)
                    interfaceListener.appShareMiniStorage(id, action, userId, url, shareType);
            }

            @Override
            public void scratchCard(String scratchCardId, String userId, String activityId, String windowShowNumber) {
                if (interfaceListener != null)
                    interfaceListener.scratchCard(scratchCardId, userId, activityId, windowShowNumber);
            }

            @Override
            public void appCallBackPage() {
                if (interfaceListener != null)
                    interfaceListener.appCallBackPage();
            }

            @Override
            public void appVideoPlay(String url) {
                if (interfaceListener != null)
                    interfaceListener.appVideoPlay(url);
            }

            @Override
            public void appFromToIdSource(String fromType, String fromId) {
                if (interfaceListener != null)
                    interfaceListener.appFromToIdSource(fromType, fromId);
            }

            @Override
            public void callbackNum(int fromWhereNumber) {
                if (interfaceListener != null)
                    interfaceListener.callbackNum(fromWhereNumber);
            }


            @Override
            public void appSelectMapLocation() {
                if (interfaceListener != null)
                    interfaceListener.appSelectMapLocation();
            }

            @Override
            public void appLocateOnce() {
                if (interfaceListener != null)
                    interfaceListener.appLocateOnce();
            }

            @Override
            public void appLocate() {
                if (interfaceListener != null)
                    interfaceListener.appLocate();
            }


            @Override
            public void appTimeWheel(String initialValue, String callbackMethodName, String maxTimeVarchar) {
                if (interfaceListener != null)
                    interfaceListener.appTimeWheel(initialValue, callbackMethodName, maxTimeVarchar);
            }

            @Override
            public void appTimeWheelExtend(String initialValue, String callbackMethodName, String maxTimeVarchar, String minTimeVarchar, String isHaveSecond) {
                if (interfaceListener != null)
                    interfaceListener.appTimeWheelExtend(initialValue, callbackMethodName, maxTimeVarchar, minTimeVarchar, isHaveSecond);
            }

            @Override
            public void appBindPhone() {
                if (interfaceListener != null)
                    interfaceListener.appBindPhone();
            }

            @Override
            public void appVerifyPhone(String value) {
                if (interfaceListener != null)
                    interfaceListener.appVerifyPhone(value);
            }

            @Override
            public void appChangeBindPhone(String area) {
                if (interfaceListener != null)
                    interfaceListener.appChangeBindPhone(area);
            }

            @Override
            public void appNewPage(String methodName,String noteStr) {
                if (interfaceListener != null)
                    interfaceListener.appNewPage(methodName,noteStr);
            }

            @Override
            public void appWebLoadUrl(String url) {
                if (interfaceListener != null)
                    interfaceListener.appWebLoadUrl(url);
            }

            @Override
            public void webRefresh() {
                if (interfaceListener != null)
                    interfaceListener.webRefresh();
            }

            @Override
            public void appSystemDialog(String title, String message, String leftBtnName, String rightBtnName) {
                if (interfaceListener != null)
                    interfaceListener.appSystemDialog(title,message,leftBtnName,rightBtnName);
            }

            @Override
            public void appFinish() {
                if (interfaceListener != null)
                    interfaceListener.appFinish();
            }

            @Override
            public void imgAlbum(String[]array) {
                if (interfaceListener != null)
                    interfaceListener.imgAlbum(array);
            }

            @Override
            public void appAlbumVideo() {
                if (interfaceListener != null)
                    interfaceListener.appAlbumVideo();
            }

            @Override
            public void appWheelPop(List<String> lista) {
                if (interfaceListener != null)
                    interfaceListener.appWheelPop(lista);
            }

            @Override
            public void appSqlSave(String selectKey, String initialValue) {
                if (interfaceListener != null)
                    interfaceListener.appSqlSave(selectKey,initialValue);
            }

            @Override
            public void appSqlGet(String selectKey) {
                if (interfaceListener != null)
                    interfaceListener.appSqlGet(selectKey);
            }

            @Override
            public void appSqlClear() {
                if (interfaceListener != null)
                    interfaceListener.appSqlClear();
            }

            @Override
            public void appWebCacheClear() {
                if (interfaceListener != null)
                    interfaceListener.appWebCacheClear();
            }

            @Override
            public void appBottomHintListPop(String[] array) {
                if (interfaceListener != null)
                    interfaceListener.appBottomHintListPop(array);
            }

            @Override
            public void appSqlRemoveItem(String selectKey) {
                if (interfaceListener != null)
                    interfaceListener.appSqlRemoveItem(selectKey);
            }

            @Override
            public void appTitleRightText(String indexImageValue, String selectKey, String initialValue) {
                if (interfaceListener != null)
                    interfaceListener.appTitleRightText(indexImageValue,selectKey,initialValue);
            }

            @Override
            public void appTitleRightIcon(String indexImageValue, String selectKey) {
                if (interfaceListener != null)
                    interfaceListener.appTitleRightIcon(indexImageValue,selectKey);
            }

            @Override
            public void appTitleRightContentRemove() {
                if (interfaceListener != null)
                    interfaceListener.appTitleRightContentRemove();
            }

            @Override
            public void appCallCustomer(String[] arrays) {
                if (interfaceListener != null)
                    interfaceListener.appCallCustomer(arrays);
            }

            @Override
            public void pageGoBackIsRefresh(boolean isRefresh) {
                if (interfaceListener != null)
                    interfaceListener.pageGoBackIsRefresh(isRefresh);
            }

            @Override
            public void appTMCodeScan() {
                if (interfaceListener != null)
                    interfaceListener.appTMCodeScan();
            }

            @Override
            public void appTMWxPay(String appId, String partnerId, String prepayId) {
                if (interfaceListener != null)
                    interfaceListener.appTMWxPay(appId,partnerId,prepayId);
            }

            @Override
            public void appTMAlipayPay(String alipaySign, String appIdOrPid, String target_id) {
                if (interfaceListener != null)
                    interfaceListener.appTMAlipayPay(alipaySign,appIdOrPid,target_id);
            }
        });
        /** 这个属性一旦设置为true就不会从网络加载更多图片 **/
        mSettings.setBlockNetworkImage(true);
    }


    /**
     * Empty hooks that subclasses may override: itemWebInit runs at the end of construction and
     * itemWebDestory runs first in setWebDestory.
     */
    public void itemWebInit() { }

    public void itemWebDestory() { }

    /**
     * Tears down in order: the subclass hook, the drawing cache, detaching from webViewParent,
     * then children and the engine itself. webViewParent must be non-null and should be the view's
     * actual parent. The view must not be used after destroy.
     */
    public void setWebDestory(RelativeLayout webViewParent) {
        itemWebDestory();
        destroyDrawingCache();
        webViewParent.removeView(this);
        this.removeAllViews();
        this.destroy();
    }

    private void setWebView() {
        WebViewClient mWebViewClient = new WebViewClient() {

            // Decides whether a link stays in this view, where the JS bridge is available, or goes
            // to another app.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // 只有应用自己网页服务的链接与当前页面同站的链接在本页打开（本页带 js 接口），其他链接交给系统浏览器
                String host = Uri.parse(url).getHost();
                // A link stays only if its host matches, ignoring case, the host of the h5_serve
                // resource, the host of the server resource, or the current page's host. Example:
                // "tel:123" parses with a null host, so it is sent to the system as ACTION_VIEW. A
                // link on the current page's own host loads here.
                if (host == null || (!host.equalsIgnoreCase(Uri.parse(context.getString(R.string.h5_serve)).getHost())
                        && !host.equalsIgnoreCase(Uri.parse(context.getString(R.string.server)).getHost())
                        && (view.getUrl() == null || !host.equalsIgnoreCase(Uri.parse(view.getUrl()).getHost())))) {
                    // When no installed app can handle the link, the exception is swallowed, so
                    // the tap simply does nothing.
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // 没有能打开该链接的应用，不做处理
                    }
                    // Returning true stops this view from loading the external link itself.
                    return true;
                }
                // Loads the link through the overridden loadUrl, which posts to the UI thread, and
                // logs it before returning false.
                view.loadUrl(url);
                TMLogUtils.d("检查", "网页监听 -- shouldOverrideUrlLoading：" + url);
                return false;
            }

            // Fires for every subresource as well as the page, so loadUrlChangeListener can
            // receive many URLs per page. That field is public and is assigned directly; it has no
            // setter.
            @Override
            public void onLoadResource(WebView arg0, String arg1) {
                super.onLoadResource(arg0, arg1);
                if (loadUrlChangeListener != null) {
                    loadUrlChangeListener.change(arg1);
                }
            }

            @Override
            public void onPageStarted(WebView arg0, String arg1, Bitmap arg2) {
                super.onPageStarted(arg0, arg1, arg2);
            }

            // Separate from onProgressChanged reaching 100, so the progress listener can receive
            // both loadOk and loadFinish for one page.
            @Override
            public void onPageFinished(WebView arg0, String arg1) {
                super.onPageFinished(arg0, arg1);
                if (tmx5WebLoadProgressListener != null) {
                    tmx5WebLoadProgressListener.loadFinish();
                }
            }

            // Combines the three values into one string, for example code -2 gives
            // "错误码：-2,<<||>>description:…,<<||>>failingUrl:…". Listeners that parse it can split
            // on the ",<<||>>" separator.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (tmx5WebLoadProgressListener != null) {
                    tmx5WebLoadProgressListener.fail("错误码：" + errorCode + ",<<||>>description:" + description + ",<<||>>failingUrl:" + failingUrl);
                }
            }

            // super is called first, then only the SSL primary error code is passed to the
            // listener, in the same "错误码：" format with the marker "sslError".
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError e) {
                super.onReceivedSslError(view, handler, e);
                if (tmx5WebLoadProgressListener != null) {
                    tmx5WebLoadProgressListener.fail("错误码：" + e.getPrimaryError() + ",<<||>>sslError");
                }
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }
        };
        setWebViewClient(mWebViewClient);

        WebChromeClient mWebChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Images were blocked from the network at the end of initWebView. At 100 they are
                // unblocked and loadOk fires. Any other value, say 60, is passed on as
                // beingLoaded(60).
                if (progress == 100) {
                    getSettings().setBlockNetworkImage(false);
                    if (tmx5WebLoadProgressListener != null) {
                        tmx5WebLoadProgressListener.loadOk();
                    }
                } else {
                    if (tmx5WebLoadProgressListener != null) {
                        tmx5WebLoadProgressListener.beingLoaded(progress);
                    }
                }
                super.onProgressChanged(view, progress);
            }

            // The raw title is forwarded unchanged, even if it is empty, and then logged.
            @Override
            public void onReceivedTitle(com.tencent.smtt.sdk.WebView arg0, String arg1) {
                if (tmx5WebLoadProgressListener != null) {
                    tmx5WebLoadProgressListener.getWebTitle(arg1);
                }
                TMLogUtils.d("TMX5Web(腾讯x5)-", "获得的网页的标题：" + arg1);
                super.onReceivedTitle(arg0, arg1);
            }

            // This and the next two variants each forward the callback to the matching listener
            // method. With no listener set, nothing answers uploadMsg.
            protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                if (openFileChooserListener != null) {
                    openFileChooserListener.openFileChooser(uploadMsg, acceptType);
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                if (openFileChooserListener != null) {
                    openFileChooserListener.openFileChooser(uploadMsg, acceptType, capture);
                }
            }

            protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
                if (openFileChooserListener != null) {
                    openFileChooserListener.openFileChooser(uploadMsg);
                }
            }

            // Android > 5.0支持多张上传
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // The listener's return value is passed straight back. With no listener set it
                // still returns true, and filePathCallback is never called here.
                if (openFileChooserListener != null) {
                    return openFileChooserListener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                }
                return true;
            }
        };
        setWebChromeClient(mWebChromeClient);
    }

    //加载资源地址回调
    public LoadUrlChangeListener loadUrlChangeListener;

    /**
     * Receives each resource URL reported by onLoadResource.
     */
    public interface LoadUrlChangeListener {
        void change(String url);
    }

    //加载进度监听
    private TMX5WebLoadProgressListener tmx5WebLoadProgressListener;

    /**
     * Takes effect for the next progress, title, finish or error event; pass null to stop updates.
     */
    public void setTmx5WebLoadProgressListener(TMX5WebLoadProgressListener tmx5WebLoadProgressListener) {
        this.tmx5WebLoadProgressListener = tmx5WebLoadProgressListener;
    }

    /**
     * Package-visible and read at each chooser event, so it can be replaced at any time.
     */
    OpenFileChooserListener openFileChooserListener;

    public void setOpenFileChooserListener(OpenFileChooserListener openFileChooserListener) {
        this.openFileChooserListener = openFileChooserListener;
    }

    /**
     * Mirrors the chrome client's chooser entry points one to one, so an implementation must
     * handle whichever variant the engine calls.
     */
    public interface OpenFileChooserListener {
        void openFileChooser(ValueCallback uploadMsg, String acceptType);

        void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);

        //5.0
        boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

        void openFileChooser(ValueCallback<Uri> uploadMsg);
    }

    /*js调用原生接口监听*/
    private TMX5JsInterfaceListener interfaceListener;

    /**
     * Sets the target for all bridge calls forwarded by the listener registered in initWebView.
     */
    public void setTMX5JsToJavaBaseListener(TMX5JsInterfaceListener interfaceListener) {
        this.interfaceListener = interfaceListener;
    }

    /**
     * Every load, including the "javascript:" calls from goBack, is posted to the Activity's UI
     * thread, so it is safe to call from the bridge's callback thread. runOnUiThread runs at once
     * if already on the UI thread. A context that is not an Activity makes the cast throw.
     */
    @Override
    public void loadUrl(String url) {
        ((Activity) context).runOnUiThread(() -> {
            TMLogUtils.d("x5web 加载url：", url);
            super.loadUrl(url);
        });
    }

    /**
     * 长按事件回调
     */
    private LongClickCallBack mCallBack;
    /**
     * mCallBack is read in onLongClick, so a null callback turns off image long-press reporting.
     */
    public void setLongClickCallBack(LongClickCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Receives the image URL that the hit-test result reports for a long-pressed image.
     */
    public interface LongClickCallBack {
        void onLongClickCallBack(String picUrl);
    }

    /**
     * Progress events arrive in two forms: beingLoaded for values below 100, and loadOk once
     * progress reaches 100. getWebTitle, fail and loadFinish come from the title, error and
     * page-finished callbacks.
     */
    public interface TMX5WebLoadProgressListener {
        void beingLoaded(int progress);

        void loadOk();

        //网页标题获得
        void getWebTitle(String title);

        void fail(String error);

        void loadFinish();
    }

    /**
     * Only an image hit with a callback set is reported, using the hit result's extra as the URL.
     * It always returns false, so the long press is not consumed here.
     */
    @Override
    public boolean onLongClick(View v) {
        HitTestResult result = getHitTestResult();
        if (result.getType() == HitTestResult.IMAGE_TYPE && mCallBack != null) { // 判断是否是图片格式
            mCallBack.onLongClickCallBack(result.getExtra());
        }
        return false;
    }

}
