/*
 * Builds a screen with a title, a row of tabs and one article-list page per tab. The tab titles
 * come from the app config's recommend list. The same title list feeds both the tabs and the
 * fragments, so a tab index is also a page index. A tab click moves the pager to that page. A page
 * change updates the highlighted tab and records a statistics event. Each fragment loads its own
 * articles, so the activity makes no request of its own.
 */
package com.dortefen.jiansport.moudle.community.article.page;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.TMViewPagerScrollAfterListener;
import com.dortefen.jiansport.moudle.community.article.callBack.ITMRecommendArticleClassifyListActivityView;
import com.dortefen.jiansport.moudle.community.article.page.fragment.TMRecommendArticleListFragment;
import com.dortefen.jiansport.moudle.community.article.presenter.TMRecommendArticleClassifyListActivityPresenter;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseFragmentActivity;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMTabRecyclerConfig;
import com.dortefen.jiansport.vender.tmViewFrame.TMTopTabView;
import com.dortefen.jiansport.view.adapter.TMFragmentPagerAdapter;
import com.dortefen.jiansport.vo.TMTabRecyclerItemVo;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐文章分类列表
 */
public class TMRecommendArticleClassifyListActivity extends WYBaseFragmentActivity<TMRecommendArticleClassifyListActivityPresenter> implements ITMRecommendArticleClassifyListActivityView {

    /**
     * Container that receives the tab strip built in init.
     */
    LinearLayout tabGroupLl;
    /**
     * Tab strip whose clicks drive the pager; the page listener keeps its selection in sync.
     */
    TabView tabView;
    ViewPager viewPager;
    /**
     * Holds one fragment per tab title, in tab order. The pager adapter is built from this list.
     */
    List<Fragment> fragmentList=new ArrayList<>();

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getTitleView().setData("为您推荐");
        getTitleView().setShowBottomHorView(false);

        tabGroupLl= bind(R.id.recommend_article_classify_tab_group_ll);
        viewPager=bind(R.id.recommend_article_classify_viewpager);

        // The order of this config list sets both the tab order and the page order. An empty list
        // gives no tabs and no pages.
        List<TMAppConfigItemVo> titleList= TMAppConfig.getInstance().getJianSportClassRoomRecommendList();
        List<String> titleStrList=new ArrayList<>();
        for (int i = 0; i <titleList.size() ; i++) {
            titleStrList.add(titleList.get(i).getTitle());
        }
        // Wraps each title string in a tab item, keeping the list order.
        List<TMTabRecyclerItemVo<String>> tabItemList=TMTabRecyclerItemVo.copyItemContent_T_isString(titleStrList,0);

        tabView=new TabView(this);
        // Sets colours and sizes for the tab strip. Each dimension is read from resources as float
        // pixels and cast to int, which drops any fraction.
        tabView.setConfig(new TMTabRecyclerConfig(this)
                .setTheme(TMTabRecyclerConfig.ThemeType_HaveHorView)
                .setScreenMaxNum(4.5d)
                .setSelectTextColor("#ff8f0a")
                .setUnSelectTextColor("#999999")
                .setItemHeight((int) getResources().getDimension(R.dimen.dimen_90_dip))
                .setBottomHorViewW((int) getResources().getDimension(R.dimen.dimen_64_dip))
                .setBottomHorViewH((int) getResources().getDimension(R.dimen.dimen_4_dip))
        ).setData(tabItemList);
        tabGroupLl.addView(tabView);

        // Each fragment gets its tab title as the keyword it searches with, so page i shows
        // results for title i.
        for (int i = 0; i < titleStrList.size(); i++) {
            fragmentList.add(TMRecommendArticleListFragment.getInstance(titleStrList.get(i)));
        }

        TMFragmentPagerAdapter fragmentAdapter=new TMFragmentPagerAdapter(getSupportFragmentManager(),fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // ViewPager also calls onPageSelected when setCurrentItem changes the page, so the tab
        // highlight updates on both swipes and tab clicks. Each such change records the tab-change
        // event.
        viewPager.addOnPageChangeListener(new TMViewPagerScrollAfterListener() {
            @Override
            public void onPageSelected(int position) {
                tabView.refreshSelectState(position);
                //统计
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_find_recommend_article.get("event_tab_change"),"page_find_recommend_article");
            }
        });
    }

    /**
     * Left empty: each fragment requests its own first page in its init.
     */
    @Override
    public void request() {

    }

    @Override
    public TMRecommendArticleClassifyListActivityPresenter getPresenter() {
        // The activity is passed as both the view and the context.
        return new TMRecommendArticleClassifyListActivityPresenter(this,this);
    }

    /**
     * Tab strip subclass that turns a tab click into a page change.
     */
    private class TabView extends TMTopTabView<String>{
        public TabView(Context context) {
            super(context);
        }

        @Override
        public void itemClickListener(String value, int position) {
            // The false argument jumps straight to the page instead of animating through the pages
            // in between.
            viewPager.setCurrentItem(position,false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page tracking under a label that onPause ends with the same string.
        TMUmengHelper.onlyActivityResume(this, "page_recommend_classify_article_list");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_recommend_classify_article_list");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_recommend_article_classify_list_activity;
    }

    @Override
    public String getPageLabel() {
        // Matches the page name that the tab-change event is recorded under.
        return "page_find_recommend_article";
    }
}
