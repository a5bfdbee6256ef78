/*
 * Shows a web page whose URL comes from the intent, under a white-themed title bar with a close
 * text button, in a non-immersive layout with a top view. Page title updates and both JavaScript
 * callbacks are accepted but do nothing, so the page can neither hide the title nor recolor the
 * bar.
 */
package com.dortefen.jiansport.view.activity.web;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.web.TMPingFenWebView;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;

public class TMPingFenWebActivity extends TMX5WebBaseActivity {

    WYTitleView titleView;
    TMPingFenWebView webView;
    private String titleStr = "";

    @Override
    public int getLayoutResId() {
        return R.layout.tm_pingfen_web_activity;
    }

    @Override
    public void initView() {
        super.initView();
        titleView = (WYTitleView) bind(R.id.pingfen_web_title_view);
        webView = (TMPingFenWebView) tmBaseX5WebView;
        // THEME_WHITE is applied to both the title view and the top view so they match.
        titleView.setTheme(WYTitleView.THEME_WHITE)//设置顶部标题颜色主题
                .setCloseTextVisible();//显示头部标题关闭文本按钮

        setTitleTopViewTheme(WYTitleView.THEME_WHITE);
        setWebJsClickListener();
        String url = getIntent().getStringExtra("Para_Web_Url");
        // The URL is loaded exactly as passed, with no version parameter added.
        webView.loadUrl(url);
    }

    @Override
    public void setTitleText(String s) {
    }

    @Override
    public boolean isImersive() {
        return false;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public String getWebType(){
        return PageType_AppPingFen;
    }

    @Override
    public void physicsBack() {

    }

    /**
     * A fixed statistics label identifies this page rather than one taken from the intent.
     */
    @Override
    public String getPageLabel() {
        return "page_pingfen";
    }

    private void setWebJsClickListener(){
        webView.setX5JSToJavaListener(new TMPingFenWebView.PingFenWebJsToJavaListener() {
            @Override
            public void titleIsShow(boolean isShow) {

            }

            @Override
            public void veNavSignalBgcolor2(String r, String g, String b) {
            }
        });
    }

}
