/*
 * Shows user search results for the keyword in the Para_Key_Word extra, with the keyword as the
 * dark-themed title. The recycler asks for pages through its listener, and requestData passes the
 * keyword and page to the presenter. The returned list goes back to the recycler. requestData
 * depends on getBasePresenter having run first, because that is where resultPresenter is assigned.
 */
package com.dortefen.jiansport.view.activity.search;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.content.TMFindAttentionRecyler_old;
import com.dortefen.jiansport.presenter.TMFindAttentionSearchResultPresenter;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.view.IView.ITMFindAttentionSearchResultView;

/**
 * 简介：找关注搜索结果页面
 */
public class TMFindAttentionSearchResultActivity extends TMBaseActivity implements ITMFindAttentionSearchResultView {
    WYTitleView titleView;
    TMFindAttentionRecyler_old attentionRecyler;
    TMFindAttentionSearchResultPresenter resultPresenter;
    private String keyWord = "";

    @Override
    public TMBasePresenter getBasePresenter() {
        // Creates the presenter with this activity as its view and keeps it for requestData.
        resultPresenter = new TMFindAttentionSearchResultPresenter(this);
        return resultPresenter;
    }

    @Override
    public void initView() {
        titleView = (WYTitleView) bind(R.id.find_attention_search_result_title_view);
        attentionRecyler = (TMFindAttentionRecyler_old) bind(R.id.find_attention_search_recycler);
        keyWord = getIntent().getStringExtra("Para_Key_Word");
        titleView.setTheme(WYTitleView.THEME_DARK);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);
        titleView.setData(keyWord);
        attentionRecyler.setNoDataStr("没有搜索到相关内容哦", "");
        // The recycler is configured with list type "2" and an empty-result message before any
        // data is requested.
        attentionRecyler.setListType("2");
        // Page numbers arrive as ints and are passed on as strings; the id argument is ignored.
        attentionRecyler.setRequestListDataListener((page, id) -> {
            requestData(page + "");
        });
    }

    @Override
    public void requestData(String page) {
        // The keyword read in initView is reused for every page, and each result list goes
        // straight to the recycler.
        resultPresenter.getRecommendDaRenList(keyWord, page, (list) -> {
            attentionRecyler.setData(list);
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_find_attention_search_result_activity;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }
}
