/*
 * Same flow as the H5 host, but the header can be pinned. A non-empty "loadWebTitle" extra fixes
 * the header text. Titles reported by the web view through setTitleText fill it only when that
 * extra is null or empty.
 */
package com.dortefen.jiansport.view.activity;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.view.activity.web.TMX5WebBaseActivity;

/**
 * 加载网页（如关于简动）：网址取 "releaseWebUrlIndent"，标题取 "loadWebTitle"，没有时用网页标题。
 */
public class TMLoadWebActivity extends TMX5WebBaseActivity {

    WYTitleView titleView;
    /**
     * Read once in initView. Null or empty means the page's own title is used.
     */
    String pageTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_load_web_activity;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        titleView = bind(R.id.load_web_page_title_view);
        titleViewB = titleView;
        titleView.setBackListener(this::backClick);

        pageTitle = getIntent().getStringExtra("loadWebTitle");
        titleView.setData(pageTitle);
        // The URL extra goes through the base's urlAddVersion before loading.
        tmBaseX5WebView.loadUrl(urlAddVersion(getIntent().getStringExtra("releaseWebUrlIndent")));
    }

    @Override
    public void setTitleText(String title) {
        if (pageTitle == null || "".equals(pageTitle)) {
            titleView.setData(title);
        }
    }

    //物理返回键同标题返回
    @Override
    public void physicsBack() {
        backClick();
    }

    @Override
    public String getWebType() {
        return "TMLoadWebActivity";
    }
}
