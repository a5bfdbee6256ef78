/*
 * Loads a local HTML page from the app's assets and exchanges content with it in both directions.
 * The app drives the page by loading javascript: URLs that call functions on its RE object. The
 * page calls back through an HtmlJSInterface object registered under the name android. Those
 * callbacks arrive off the UI thread, so each handler uses post to move its work onto the view's
 * thread before it reaches a listener or opens another screen. The two listener fields are the
 * state shared between the outgoing calls and the callbacks that answer them.
 */
package com.dortefen.jiansport.moudle.common.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMSkipUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 富文本编辑的 webview
 */
public class TMHtmlWebView extends WebView {

    /**
     * The page every instance loads at construction; shouldOverrideUrlLoading only lets URLs under
     * this asset prefix load here.
     */
    private static final String SETUP_HTML = "file:///android_asset/LoadHtmlView_H.html";

    /**
     * A one-shot slot. getHtml fills it and the getHtml callback clears it after one delivery.
     */
    TMOneStateListener<String> getHtmlListener = null;

    /**
     * Unlike getHtmlListener, this is never cleared, so it fires on every getIsLoadOk callback.
     */
    TMOneStateListener<Boolean> tmHtmlLoadStateListner;

    private String TAG = "HTML WEB";

    Context context;

    public TMHtmlWebView(Context context) {
        // Both shorter constructors chain down to the three-argument one, so every instance gets
        // the same setup.
        this(context, null);
    }

    public TMHtmlWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TMHtmlWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new EditorWebViewClient());
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setSupportZoom(false);
        settings.setSupportMultipleWindows(true);
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Network images stay blocked while the page loads. onPageFinished lifts the block, so the
        // text can show before the pictures arrive.
        settings.setBlockNetworkImage(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // FROYO is API 8, so this holds on every SDK above it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        setLongClickable(true);
        setScrollbarFadingEnabled(true);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        setDrawingCacheEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        // getDir creates or opens a directory named cache in the app's private storage and uses
        // its path as the app cache location.
        String appCachePath = context.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // The page load starts here, before the script bridge is added two lines below. Calls made
        // right after construction can reach a page that is not ready, which is why setHtml and
        // the load-state check are delayed.
        this.loadUrl(SETUP_HTML);

        //js 交互
        this.addJavascriptInterface(new HtmlJSInterface(), "android");
    }

    public void setHtml(final String contents) {
        // Waits 300 ms so the page and RE have a chance to load first. contents is escaped because
        // it is placed inside a single-quoted JS string literal.
        postDelayed(() -> loadUrl("javascript:RE.setHtml('" + escapeJs(contents) + "')"), 300);
    }

    /**
     * 转义为单引号 JS 字符串内容
     */
    private static String escapeJs(String text) {
        // A null input returns the text null, which setHtml then places between the quotes.
        if (text == null) return "null";
        // Backslashes are escaped first so the backslashes added by the later replacements are not
        // doubled. For example, it's becomes it\'s, and a line break becomes \n.
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    public void setTmHtmlLoadStateListner(TMOneStateListener<Boolean> tmHtmlLoadStateListner){
        this.tmHtmlLoadStateListner = tmHtmlLoadStateListner;
        // After 800 ms the page is asked for its load state. It answers through
        // HtmlJSInterface.getIsLoadOk.
        postDelayed(() -> loadUrl("javascript:RE.getIsLoadOk()"), 800);
    }

    /**
     * 获取html标签
     */
    public void getHtml(TMOneStateListener<String> listener) {
        // A second call before the page replies replaces the earlier listener, so only the last
        // caller gets the HTML.
        this.getHtmlListener = listener;
        loadUrl("javascript:RE.getHtml();");
    }

    protected class EditorWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 只允许加载本地编辑页面，其他链接不在此 webview 中打开
            return url == null || !url.startsWith("file:///android_asset/");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Lifts the image block that was set in the constructor, once the page has finished
            // loading.
            getSettings().setBlockNetworkImage(false);
        }

    }

    private class HtmlJSInterface {

        /**
         * 输出html文件标签
         * @param tagsHtml
         */
        @JavascriptInterface
        public void getHtml(final String tagsHtml){
            // The listener is cleared inside the posted Runnable, so one getHtml request gets
            // exactly one delivery.
            post(() -> {
                if (getHtmlListener!=null) {
                    getHtmlListener.result(tagsHtml);
                    getHtmlListener = null;
                }
            });
        }

        /**
         * 获取h5页面加载状态
         * @param result
         */
        @JavascriptInterface
        public void getIsLoadOk(final String result){
            try {
                post(() -> {
                    if (tmHtmlLoadStateListner !=null) {
                        // Only the exact string "0" counts as not loaded. Any other value,
                        // including null, reports true.
                        if ("0".equals(result)) tmHtmlLoadStateListner.result(false);
                        else tmHtmlLoadStateListner.result(true);
                    }
                });
            } catch (Exception e) {
                TMLogUtils.d(TAG,"JS交互，获取加载html标签状态 - getIsLoadOk --> 错误："+e.getMessage());
            }
        }

        /**
         * 相册
         * @param index
         * @param picQiNiuKeys
         */
        @JavascriptInterface
        public void appAlbumPage(final String index , final String[] picQiNiuKeys) {
            // The catch covers only the logging and the post call. The Runnable runs later on the
            // UI thread, outside this try block.
            try {
                TMLogUtils.d(TAG,"JS交互，调用相册 - appAlbumPage："+index+"--||--"+new Gson().toJson(picQiNiuKeys));
                post(() -> {
                    List<String> stringList = new ArrayList<>();
                    stringList = Arrays.asList(picQiNiuKeys);
                    List<TMPhotoVo> photoVos = new ArrayList<>();
                    for (int i=0;i<stringList.size();i++) {
                        TMPhotoVo vo = new TMPhotoVo();
                        vo.setType("net");
                        vo.setPicQiNiuKey(stringList.get(i));
                        photoVos.add(vo);
                    }
                    // The list is built first, but nothing opens if index is null or empty.
                    if (index==null || "".equals(index)) return;
                    // With two or more keys the browser opens at index. With exactly one key index
                    // is not passed. With no keys nothing happens.
                    if (photoVos.size()>1) {
                        TMPhotoBrowserHelper.openPhoneBrowser(context,photoVos,index);
                    } else if (photoVos.size()==1) {
                        TMPhotoBrowserHelper.openPhoneBrowser(context,photoVos.get(0));
                    }
                });
            } catch (Exception e) {
                TMLogUtils.d(TAG,"JS交互，调用相册 - appAlbumPage --> 错误："+e.getMessage());
            }
        }

        /**
         * 相册2
         */
        @JavascriptInterface
        public void appAlbumPage2(final String index , final String[] picKeys) {
            try {
                TMLogUtils.d(TAG,"JS交互，调用相册 - appAlbumPage2："+index+"--||--"+new Gson().toJson(picKeys));
                post(() -> {
                    List<String> stringList = new ArrayList<>();
                    stringList = Arrays.asList(picKeys);
                    List<TMPhotoVo> photoVos = new ArrayList<>();
                    for (int i=0;i<stringList.size();i++) {
                        TMPhotoVo vo = new TMPhotoVo();
                        // Same flow as appAlbumPage; only the type set on each TMPhotoVo differs.
                        vo.setType("net-fromUnQiNiu");
                        vo.setPicQiNiuKey(stringList.get(i));
                        photoVos.add(vo);
                    }
                    if (index==null || "".equals(index)) return;
                    if (photoVos.size()>1) {
                        TMPhotoBrowserHelper.openPhoneBrowser(context,photoVos,index);
                    } else if (photoVos.size()==1) {
                        TMPhotoBrowserHelper.openPhoneBrowser(context,photoVos.get(0));
                    }
                });
            } catch (Exception e) {
                TMLogUtils.d(TAG,"JS交互，调用相册 - appAlbumPage --> 错误："+e.getMessage());
            }
        }

        /**
         * 单图预览（非七牛）
         * @param picKey
         */
        @JavascriptInterface
        public void appAlbumPage_UnQiNiu(final String picKey){
            try {
                TMLogUtils.d(TAG,"JS交互，调用相册 - appAlbumPage_UnQiNiu："+picKey);
                // Opens a single picture, with no check on picKey before it is stored in the
                // TMPhotoVo.
                post(() -> {
                    TMPhotoVo tmPhotoVo = new TMPhotoVo();
                    tmPhotoVo.setType("net-fromUnQiNiu");
                    tmPhotoVo.setPicQiNiuKey(picKey);
                    TMPhotoBrowserHelper.openPhoneBrowser(context,tmPhotoVo);
                });
            } catch (Exception e) {
                TMLogUtils.d(TAG,"JS交互，调用相册 - appAlbumPage --> 错误："+e.getMessage());
            }
        }

        /**
         * 跳转详情交互页面
         * @param extras
         */
        @JavascriptInterface
        public void appJumpDetails(final String[] extras){
            try {
                post(() -> {
                    TMLogUtils.d(TAG,"JS交互，跳转详情交互 - appJumpDetails："+new Gson().toJson(extras));
                    String title = "";
                    // Entries 0 and 1 are required. Entries 2 to 4 are optional and default to "".
                    // For example, an array of length 3 sets title from extras[2] and leaves
                    // kswicthId and tmCourse empty. Fewer than two entries makes extras[1] throw
                    // inside the posted Runnable.
                    if (extras.length>2) title = extras[2];
                    String kswicthId = "";
                    if (extras.length>3) kswicthId = extras[3];
                    String tmCourse = "";
                    if (extras.length>4) tmCourse = extras[4];
                    TMSkipUtils.skip(extras[0],extras[1],kswicthId,context,"1",title,"",tmCourse);   //extras[0]是跳转的标记，extras[1]是ID,extras[2]是标题,extras[3]是 kswitchId,extras[4]是tmCourse
                });
            } catch (Exception e) {
                TMLogUtils.d(TAG,"JS交互，跳转详情交互 - appJumpDetails --> 错误："+e.getMessage());
            }
        }
    }

}
