/*
 * Adds the page-level behaviour shared by X5 web screens on top of the JS-bridge base class. After
 * super.initView it binds whichever optional title-bar buttons the layout has and routes their
 * clicks into loadWebBackClick. It also listens to the web view's load progress, passing usable
 * page titles to setTitleText and the end of loading to webLoadFinishListener. The on-screen back
 * button steps through web history, by several steps when JS has set webBackNum, before closing;
 * the hardware back key goes only to the subclass. Helpers tag URLs with the app version, wrap
 * HTML fragments into a full page and recolour the status and title bars when the page asks.
 * tmBaseX5WebView, shareLink, webBackNum and isDestory are inherited state shared with the
 * superclass.
 */
package com.dortefen.jiansport.view.activity.web;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.web.TMBaseX5WebView;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.stateBar.ImmersionBar;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;

/**
 * X5网页页面的基类：在 TMX5WebBaseJSActivity（js 交互）之上处理网页标题、加载完成、返回、
 * url 加版本号、状态栏与标题栏变色。子类给出布局（含 id 为 x5_web_view 的 TMBaseX5WebView 子类）。
 */
public abstract class TMX5WebBaseActivity extends TMX5WebBaseJSActivity {

    /**
     * 网页标题获得后回调（不为 null）
     */
    public abstract void setTitleText(String titleText);

    /**
     * 物理返回键，子类自行处理
     */
    public abstract void physicsBack();

    //旧版网页标题栏（布局里有这些 id 时才有值）
    RelativeLayout backRl;
    RelativeLayout waiBuLl;
    TextView titleText;
    RelativeLayout moreRl;
    TextView teQuanBottomBtnText;
    LinearLayout teQuanBottomBtnLl;
    RelativeLayout tiJiaoRl;
    RelativeLayout xiuGaiRl;
    RelativeLayout rightTopNewBtnRl;

    @Override
    public void initView() {
        // tmBaseX5WebView is never assigned in this class, and the listener below is attached to
        // it, so super.initView has to run first.
        super.initView();
        backRl = bind(R.id.load_web_back_rl);
        waiBuLl = bind(R.id.load_web_title_waibu_ll);
        titleText = bind(R.id.load_h5_web_x5web_view_title_text);
        moreRl = bind(R.id.x5_web_more_rl);
        teQuanBottomBtnText = bind(R.id.x5_web_tequan_bottom_btm_text);
        teQuanBottomBtnLl = bind(R.id.x5_web_tequan_bottom_btm_ll);
        tiJiaoRl = bind(R.id.x5_web_submit_rl);
        xiuGaiRl = bind(R.id.x5_web_xiu_gai_rl);
        rightTopNewBtnRl = bind(R.id.x5_web_new_btn_rl);
        // Only buttons present in the layout get a click handler; titleText, waiBuLl and the
        // bottom button views are bound but not wired here.
        for (View view : new View[]{backRl, moreRl, tiJiaoRl, xiuGaiRl, rightTopNewBtnRl}) {
            if (view != null) {
                view.setOnClickListener(this::loadWebBackClick);
            }
        }

        tmBaseX5WebView.setTmx5WebLoadProgressListener(new TMBaseX5WebView.TMX5WebLoadProgressListener() {
            @Override
            public void beingLoaded(int progress) {

            }

            @Override
            public void loadOk() {

            }

            @Override
            public void getWebTitle(String title) {
                //没有 <title> 时内核给的是网址，不作为标题
                if (title == null || "".equals(title) || title.startsWith("http") || title.startsWith("file:")
                        || title.startsWith("data:")) {
                    // Empty titles and URL-like titles are dropped, so the subclass keeps whatever
                    // title it already shows.
                    return;
                }
                setTitleText(title);
            }

            @Override
            public void fail(String error) {
                TMLogUtils.d(TAG, "加载失败：" + error);
            }

            @Override
            public void loadFinish() {
                // loadFinish can still arrive after the page is destroyed; the check keeps
                // subclasses from touching a dead page.
                if (!isDestory) {
                    webLoadFinishListener();
                }
            }
        });
    }

    /**
     * 网页加载完成，子类按需重写
     */
    public void webLoadFinishListener() {

    }

    /**
     * 旧版标题栏按钮的点击
     */
    public void loadWebBackClick(View view) {
        switch (view.getId()) {
            case R.id.load_web_back_rl:
                backClick();
                break;
            case R.id.x5_web_more_rl://分享
                // A share happens only when shareLink is not the empty string and the user is
                // logged in; otherwise the click does nothing.
                if (!"".equals(shareLink) && userIsLogin(this)) {
                    TMShareExpand shareExpand = new TMShareExpand(this)
                            .setShareTitle(shareTitle)
                            .setShareDes(shareDesc)
                            .setShareImg(shareImg)
                            .setShareUrl(shareLink)
                            .setWxMiniAppPath(wxMiniAppPath)
                            .setFromTo(baseFromTo)
                            .setFromId(baseFromId);
                    // Only shareType equal to SHARE_TYPE_APP_MINI takes the mini-program path; any
                    // other value, including null, uses the normal share.
                    if (SHARE_TYPE_APP_MINI.equals(shareType)) {
                        shareExpand.shareMiniApp_Old();
                    } else {
                        shareExpand.share();
                    }
                }
                break;
            case R.id.x5_web_submit_rl://提交
                // The submit and modify buttons run page-defined JavaScript functions by loading a
                // javascript: URL, so the page must define submitInput and modifyInput.
                tmBaseX5WebView.loadUrl("javascript:submitInput()");
                break;
            case R.id.x5_web_xiu_gai_rl://修改
                tmBaseX5WebView.loadUrl("javascript:modifyInput()");
                break;
            // This button closes the page outright, without looking at web history.
            case R.id.x5_web_new_btn_rl:
                finishPage();
                break;
        }
    }

    /**
     * 标题返回：网页能后退就后退（js 指定了层数时按层数），否则关闭页面
     */
    public void backClick() {
        hideSoftKeyBoard();
        // When this flag is set, web history is ignored and the page always closes.
        if (isBackClickDirectFinishPage) {
            finishPage();
            return;
        }
        // webBackNum is reset to 0 before use, so a multi-step back applies to one press only. For
        // example, 3 tries goBackOrForward(-3), and if history is too short it falls through to a
        // single step back. A value of 1 or less goes straight to the single step.
        if (webBackNum > 1) {
            int backNum = webBackNum;
            webBackNum = 0;
            if (tmBaseX5WebView.canGoBackOrForward(-backNum)) {
                tmBaseX5WebView.goBackOrForward(-backNum);
                return;
            }
        }
        if (tmBaseX5WebView.canGoBack()) {
            tmBaseX5WebView.goBack();
        } else {
            finishPage();
        }
    }

    private void finishPage() {
        finish();
        // The exit animation is applied right after finish so this page leaves with the app's
        // default transition.
        WYPageAnimUtils.finishDefailAnim(this);
    }

    /**
     * 物理返回键交给子类的 physicsBack
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, so the system never finishes the activity itself;
        // physicsBack decides everything.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            physicsBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 网址后加上当前版本号 versionNo，网页据此适配
     */
    public String urlAddVersion(String url) {
        if (url == null || "".equals(url) || url.contains("versionNo=")) {
            return url == null ? "" : url;
        }
        return url + (url.contains("?") ? "&" : "?") + "versionNo=" + Utils.getVersionCode(this);
    }

    /**
     * Html 标签包成完整页面，图片不超出屏幕宽度
     */
    public String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width, and the img rule scales images down
        // to that width while keeping their proportions; a null body yields an empty page.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>";
        return head + (bodyHTML == null ? "" : bodyHTML) + "</body></html>";
    }

    /**
     * 网页要求更改状态栏和标题栏颜色（veNavSignalBgcolor2）
     *
     * @param topView      状态栏占位（可为 null）
     * @param titleView    标题栏（可为 null）
     * @param signal       "0" 恢复页面默认颜色，其他值使用 bgColor
     * @param bgColor      网页给的颜色，如 #ff6600，无效时恢复默认
     * @param callback     完成后回调的 js 方法名（可为空）
     * @param defaultColor 页面默认颜色
     * @param defaultTheme 页面默认标题主题（2101 深色底白字 / 2102 白底深色字）
     */
    public void statBarAndTitleColorContentChange(View topView, WYTitleView titleView, String signal, String bgColor,
                                                  String callback, String defaultColor, String defaultTheme) {
        // Signal "0" forces the default colour; any other signal tries bgColor and falls back to
        // defaultColor and defaultTheme when bgColor is blank or doesn't parse.
        Integer color = "0".equals(signal) ? null : parseColor(bgColor);
        String theme;
        if (color == null) {
            color = parseColor(defaultColor);
            theme = defaultTheme;
        } else {
            //深色背景配白字，浅色背景配深色字
            double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
            theme = luminance < 160 ? WYTitleView.THEME_DARK : WYTitleView.THEME_WHITE;
        }
        // If even defaultColor doesn't parse, backgrounds stay as they are, but the title theme
        // and the status bar font still change.
        if (color != null) {
            if (topView != null) {
                topView.setBackgroundColor(color);
            }
            if (titleView != null) {
                titleView.setTheme(theme);
                titleView.setBackgroundColor(color);
            }
        }
        // The status bar font is dark unless the chosen theme is THEME_DARK, so a dark bar gets
        // light status icons.
        ImmersionBar.with(this).statusBarDarkFont(!WYTitleView.THEME_DARK.equals(theme)).init();

        //只回调网页自己的方法名
        if (callback != null && callback.matches("[A-Za-z_$][A-Za-z0-9_$.]*")) {
            // Only names made of letters, digits, _, $ and dots, not starting with a digit or dot,
            // are called, with no arguments; any other callback is silently skipped.
            tmBaseX5WebView.loadUrl("javascript:" + callback + "()");
        }
    }

    /**
     * Null or blank gives null. A missing '#' is added, so "ff6600" and "#ff6600" both parse.
     * Anything Color.parseColor rejects returns null instead of throwing.
     */
    private static Integer parseColor(String color) {
        if (color == null || "".equals(color.trim())) {
            return null;
        }
        String c = color.trim();
        try {
            return Color.parseColor(c.startsWith("#") ? c : "#" + c);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
