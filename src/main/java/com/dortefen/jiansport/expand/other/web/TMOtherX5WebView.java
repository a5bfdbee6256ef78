/*
 * Hosts an X5 web page and passes five kinds of JavaScript calls to an OtherX5JSToJavaListener. It
 * can also load an HTML fragment wrapped in a style that shrinks wide images. getJsInterface
 * builds a new OtherJsInterface and keeps it in otherJsInterface. setX5JSToJavaListener then puts
 * the listener both here and on that interface's inherited field, so it must run after
 * getJsInterface. Each bridge method logs its arguments and calls the listener only when one is
 * set. It catches and logs any exception, so a bad call from the page does not propagate back out
 * of the bridge method.
 */
package com.dortefen.jiansport.expand.other.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMLogUtils;

/**
 * 其他X5WebView
 */
public class TMOtherX5WebView extends TMBaseX5WebView implements View.OnLongClickListener {
    /**
     * Each bridge method reads this at call time, so a listener swapped in later takes effect on
     * the next JavaScript call; while it is null, calls are only logged.
     */
    OtherX5JSToJavaListener x5JSToJavaListener;
    OtherJsInterface otherJsInterface;

    /**
     * Precondition: getJsInterface must already have created otherJsInterface, or this throws
     * NullPointerException. A listener that is not an OtherX5JSToJavaListener makes the cast throw
     * before either field changes; null clears both.
     */
    public void setX5JSToJavaListener(TMX5JsToJavaBaseListener tmx5JsToJavaBaseListener) {
        this.x5JSToJavaListener = (OtherX5JSToJavaListener) tmx5JsToJavaBaseListener;
        otherJsInterface.tmx5JsToJavaBaseListener = tmx5JsToJavaBaseListener;
    }

    public TMOtherX5WebView(Context context) {
        super(context);
    }

    public TMOtherX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMOtherX5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 加载 Html 标签
     */
    public void loadHtmlLabel(String htmlData) {
        getSettings().setDefaultTextEncodingName("UTF-8");
        // getDimension returns pixels as a float and the cast truncates it, so a 10.5 px dimension
        // gives a default font size of 10.
        getSettings().setDefaultFontSize((int) getResources().getDimension(R.dimen.dimen_8_dip));
        // The base URL and history URL are both null, so the page has no base address to resolve
        // relative links against.
        loadDataWithBaseURL(null, getHtmlData(htmlData), "text/html", "utf-8", null);
    }

    /**
     * 获取 Html 并加入样式
     *
     * @param bodyHTML 内容
     */
    public String getHtmlData(String bodyHTML) {
        String head = "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>";
        String end = "</body></html>";
        // bodyHTML is inserted as-is between the tags, so it should be a body fragment. For
        // example "<p>a</p>" becomes the head and style, then "<p>a</p>", then "</body></html>". A
        // null argument puts the text "null" in the body.
        String html = head + bodyHTML + end;
        return html;
    }

    /**
     * 获取Js调用对象
     */
    @Override
    public JSInterface getJsInterface() {
        // Each call replaces the stored interface, so a listener set on an earlier one is not
        // carried over; call setX5JSToJavaListener again afterwards.
        this.otherJsInterface = new OtherJsInterface();
        return otherJsInterface;
    }

    /**
     * 其他 JsInterface
     */
    private class OtherJsInterface extends JSInterface {

        public OtherJsInterface() {
            super(TMOtherX5WebView.this.context, new Handler(Looper.getMainLooper()), TMOtherX5WebView.this);
        }

        /**
         * 帮你办成功
         */
        @JavascriptInterface
        public void hellpYouHref() {
            try {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，帮你办成功：");
                if (x5JSToJavaListener != null) {
                    x5JSToJavaListener.toHelpYou();
                }

            } catch (Exception e) {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，帮你办错误：" + e.getMessage());
            }
        }

        /**
         * 跳转本地页面
         */
        @JavascriptInterface
        public void myselfPage(String type, String userId) {
            try {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，跳转本地页面 - myselfPage：" + "|| " + "type：" + type + "userId：" + userId);
                if (x5JSToJavaListener != null) {
                    x5JSToJavaListener.myselfPage(type, userId);
                }

            } catch (Exception e) {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，跳转本地页面 - myselfPage --> " + "错误：" + e.getMessage());
            }
        }

        /**
         * 页面回退
         */
        @JavascriptInterface
        public void pageReturn(String backStr) {
            try {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用页面回退方法 - pageReturn：" + "|| " + "type：" + backStr);
                if (x5JSToJavaListener != null) {
                    x5JSToJavaListener.pageReturn(backStr);
                }
            } catch (Exception e) {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用页面回退方法 - pageReturn --> " + "错误：" + e.getMessage());
            }

        }

        @JavascriptInterface
        public void intHrefCoupon(String[] beans) {
            try {
                // Logging happens before the array is inspected, so even calls that return early
                // or fail are recorded.
                TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，跳转卡券详情 - intHrefCoupon：" + "|| " + "type：" + new Gson().toJson(beans));
                // A first element of "0" means nothing to open: the listener is not called. An
                // empty array throws here and is caught and logged below.
                if ("0".equals(beans[0])) {
                    return;
                }
                if (x5JSToJavaListener != null) {
                    x5JSToJavaListener.intHrefCoupon(beans);
                }
            } catch (Exception e) {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，跳转卡券详情 - intHrefCoupon --> " + "错误：" + e.getMessage());
            }

        }

        @JavascriptInterface
        public void moreBtnIsShow(String[] beans) {
            try {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，分享按钮是否显示 - moreBtnIsShow：" + "|| " + "type：" + new Gson().toJson(beans));
                if (x5JSToJavaListener != null) {
                    // Defaults to "1" when the page sends only one element; for example ["1"]
                    // gives (true, "1") and ["0","0"] gives (false, "0").
                    String isFocus = "1";
                    if (beans.length > 1) {
                        isFocus = beans[1];
                    }
                    // Only an exact "1" shows the button; any other value, including a null
                    // element, hides it.
                    if ("1".equals(beans[0])) {
                        x5JSToJavaListener.moreBtnIsShow(true, isFocus);
                    } else {
                        x5JSToJavaListener.moreBtnIsShow(false, isFocus);
                    }
                }
            } catch (Exception e) {
                TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，分享按钮是否显示 - moreBtnIsShow --> " + "错误：" + e.getMessage());
            }

        }
    }

    /**
     * Every method here is called from inside a try block, so an exception thrown by an
     * implementation is logged rather than reaching the page.
     */
    public interface OtherX5JSToJavaListener extends TMX5JsToJavaBaseListener {

        /**
         * 帮你办成功
         */
        void toHelpYou();

        /**
         * 跳转本地页面
         *
         * @param type   跳转的界面标识
         * @param userId 用户编号，允许是空的
         */
        void myselfPage(String type, String userId);

        /**
         * 页面回退
         *
         * @param backStr 回退的js
         */
        void pageReturn(String backStr);

        /**
         * 跳转卡券详情
         *
         * @param couponArray 卡券的类型
         */
        void intHrefCoupon(String[] couponArray);

        /**
         * 是否显示分享点赞按钮
         *
         * @param isShow1     0 不显示  1 显示
         * @param isFocus_str 1 已经点赞， 0 未点赞
         */
        void moreBtnIsShow(boolean isShow1, String isFocus_str);
    }
}
