/*
 * Shows community content search results for the keyword in the Para_Key_Word extra, with that
 * keyword as the dark-themed title. The recycler requests pages through its listener, and
 * requestData sends the keyword and page to the presenter's postContentList. The resulting list is
 * handed back to the recycler. resultPresenter is assigned only in getBasePresenter, so that must
 * run before any page is requested.
 */
package com.dortefen.jiansport.view.activity.search;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.content.TMCommunitySearchRecycler;
import com.dortefen.jiansport.presenter.TMFindCommunitySearchResultPresenter;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.view.IView.ITMFindCommunitySearchResultView;

/**
 * 简介：社区搜索结果页面
 */
public class TMFindCommunitySearchResultActivity extends TMBaseActivity implements ITMFindCommunitySearchResultView {
    WYTitleView titleView;
    TMCommunitySearchRecycler searchRecycler;
    TMFindCommunitySearchResultPresenter resultPresenter;
    private String keyWord = "";

    @Override
    public TMBasePresenter getBasePresenter() {
        // Creates the presenter with this activity as its view and keeps it for requestData.
        resultPresenter = new TMFindCommunitySearchResultPresenter(this);
        return resultPresenter;
    }

    @Override
    public void initView() {
        titleView = (WYTitleView) bind(R.id.find_communioty_search_result_title_view);
        searchRecycler = (TMCommunitySearchRecycler) bind(R.id.find_community_search_result_recycler);
        keyWord = getIntent().getStringExtra("Para_Key_Word");
        titleView.setTheme(WYTitleView.THEME_DARK);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);
        titleView.setData(keyWord);

        // The setters chain, so the empty-result message, showing the empty view and the page
        // listener are all set in one expression.
        searchRecycler.setNoDataStr("没有搜索到相关内容哦","")
                .setNoDataViewIsShow(true)
                .setRequestListDataListener((page, id)->{
            // The page int is sent on as a string, and the id argument is not used.
            requestData(page+"");
        });
    }

    @Override
    public void requestData(String page) {
        // Every page uses the keyword read in initView, and each returned list is passed to
        // setData.
        resultPresenter.postContentList(keyWord, page, (list) -> {
            searchRecycler.setData(list);
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_find_community_search_result_activity;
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
