/*
 * Hosts an H5 page in the shared web base. initView hands the title view to the base through
 * titleViewB and installs a go-back hook that reloads once when the base's pageBackIsRefresh flag
 * is set. It then loads the intent URL after passing it through urlAddVersion. Page titles come
 * back through setTitleText, and both back paths go through backClick.
 */
package com.dortefen.jiansport.view.activity;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.view.activity.web.TMX5WebBaseActivity;

/**
 * 加载 H5 页面（发布活动、活动详情、活动报名、图片管理），网址取 "releaseWebUrlIndent"。
 * 页面经 js 桥 "android" 使用选图、定位、时间选择、分享等原生功能（见 TMX5WebBaseJSActivity）。
 */
public class TMLoadH5WebActivity extends TMX5WebBaseActivity {

    WYTitleView titleView;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_load_h5_web_activity;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        titleView = bind(R.id.load_h5_web_title_view);
        // The base class keeps its own reference to the title view, so this assignment must come
        // after the bind.
        titleViewB = titleView;
        titleView.setBackListener(this::backClick);

        //网页返回后，js 要求刷新时刷新一次
        tmBaseX5WebView.setGoBackListener(() -> {
            if (pageBackIsRefresh) {
                tmBaseX5WebView.reload();
                // Clearing the flag after the reload means one request from the page causes
                // exactly one reload.
                pageBackIsRefresh = false;
            }
        });

        String url = urlAddVersion(getIntent().getStringExtra("releaseWebUrlIndent"));
        TMLogUtils.d(TAG, "url:" + url);
        tmBaseX5WebView.loadUrl(url);
    }

    @Override
    public void setTitleText(String title) {
        // Every title reported by the page replaces the header text unconditionally.
        titleView.setData(title);
    }

    //物理返回键同标题返回
    @Override
    public void physicsBack() {
        backClick();
    }

    @Override
    public String getWebType() {
        return "TMLoadH5WebActivity";
    }
}
