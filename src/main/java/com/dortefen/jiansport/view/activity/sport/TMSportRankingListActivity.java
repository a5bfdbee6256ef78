/*
 * The ranking screen: a three-tab header above a ViewPager that holds the day, week and month
 * ranking fragments. Tabs and pages share indices 0 to 2. A tab click moves the pager, and any
 * page change, by swipe or by that click, refreshes the tab highlight and logs a statistics event
 * for the range shown. initView builds the tab view into its container, creates the three
 * fragments and wires the pager adapter and the page listener.
 */
package com.dortefen.jiansport.view.activity.sport;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.expand.TMViewPagerScrollAfterListener;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMTabRecyclerConfig;
import com.dortefen.jiansport.vender.tmViewFrame.TMTopTabView;
import com.dortefen.jiansport.view.adapter.TMFragmentPagerAdapter;
import com.dortefen.jiansport.vo.TMTabRecyclerItemVo;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 运动排行页面
 */

public class TMSportRankingListActivity extends TMBaseFragmentActivity{

    LinearLayout tabGroupLl;
    TMTabView tabView;
    WYTitleView titleView;
    ViewPager viewPager;
    /**
     * Pages in tab order; the fragment at index i must match tab i.
     */
    List<Fragment> list = new ArrayList<>();

    @Override
    public void initView() {
        tabGroupLl = (LinearLayout)bind(R.id.sport_ranking_list_tab_group_ll);
        titleView = (WYTitleView)bind(R.id.sport_ranking_list_title_view);
        viewPager = (ViewPager)bind(R.id.sport_ranking_list_viewpager);
        // Tab labels for day, week and month, in the same order as the fragments added below.
        List<String> tabItemData = new ArrayList<>();
        tabItemData.add("日榜");
        tabItemData.add("周榜");
        tabItemData.add("月榜");
        List<TMTabRecyclerItemVo<String>> topTabData = TMTabRecyclerItemVo.copyItemContent_T_isString(tabItemData, 0);
        tabView = new TMTabView(TMSportRankingListActivity.this);
        // Tab styling: three tabs share the screen width, with orange text for the selected tab
        // and grey for the others. A horizontal bar at the bottom takes its width and height from
        // dimension resources.
        tabView.setConfig(new TMTabRecyclerConfig(TMSportRankingListActivity.this)
                .setTheme(TMTabRecyclerConfig.ThemeType_HaveHorView)
                .setScreenMaxNum(3.0)
                .setSelectTextColor("#ff8f0a")
                .setUnSelectTextColor("#999999")
                .setItemHeight((int) getResources().getDimension(R.dimen.dimen_90_dip))
                .setBottomHorViewW((int) getResources().getDimension(R.dimen.dimen_40_dip))
                .setBottomHorViewH((int)getResources().getDimension(R.dimen.dimen_4_dip)))
                .setData(topTabData);
        tabGroupLl.addView(tabView);

        // Each fragment gets its page type through getInstance, so it loads its own range.
        list.add(TMSportRankingItemFragment.getInstance(TMSportRankingItemFragment.Page_Type_Day));
        list.add(TMSportRankingItemFragment.getInstance(TMSportRankingItemFragment.Page_Type_Week));
        list.add(TMSportRankingItemFragment.getInstance(TMSportRankingItemFragment.Page_Type_Mouth));
        // A limit of 3 covers both other pages from any position, so none of the three fragments
        // is torn down when swiped away, and each keeps its loaded ranking.
        viewPager.setOffscreenPageLimit(3);
        TMFragmentPagerAdapter tmFragmentPagerAdapter = new TMFragmentPagerAdapter(getSupportFragmentManager(),list);
        viewPager.setAdapter(tmFragmentPagerAdapter);
        viewPager.addOnPageChangeListener(new TMViewPagerScrollAfterListener(){

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with the pager for swipes as well as tab taps.
                tabView.refreshSelectState(position);
                // Positions 0, 1 and 2 map to the day, week and month events. Any other position
                // logs nothing.
                switch (position) {
                    case 0:{
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_sport_count_rank.get("event_day_click"), "page_sport_count_rank");
                        break;
                    }
                    case 1:{
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_sport_count_rank.get("event_week_click"), "page_sport_count_rank");
                        break;
                    }
                    case 2:{
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_sport_count_rank.get("event_month_click"), "page_sport_count_rank");
                        break;
                    }
                }

            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_sport_ranking_list_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_sport_count_rank";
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
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    /**
     * An inner class, so the tab click can reach viewPager. setCurrentItem then fires
     * onPageSelected, which refreshes the tab state and logs the event, so the click handler does
     * neither itself.
     */
    private class TMTabView extends TMTopTabView<String>{

        public TMTabView(Context context) {
            super(context);
        }

        @Override
        public void itemClickListener(String data, int position) {
            viewPager.setCurrentItem(position);
        }
    }

}
