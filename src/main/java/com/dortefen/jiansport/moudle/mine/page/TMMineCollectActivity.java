/*
 * Builds the "my collection" page, with two tabs that each host a TMMineAttentionCollectFragment
 * in a ViewPager, one for the topic type and one for the article type. The tab labels, the
 * fragments list and the onPageSelected switch share index order 0 and 1. A tap on a tab sets the
 * pager's current item, and a page change refreshes the tab selection and logs a statistics event
 * keyed under page_mine_collect. The layout, the view ids and the presenter class are shared with
 * TMMineAttentionActivtiy.
 */
package com.dortefen.jiansport.moudle.mine.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.TMViewPagerScrollAfterListener;
import com.dortefen.jiansport.expand.view.other.TMHorTabRecycler2;
import com.dortefen.jiansport.moudle.mine.callBack.ITMMineAttentionCollectView;
import com.dortefen.jiansport.moudle.mine.page.fragment.TMMineAttentionCollectFragment;
import com.dortefen.jiansport.moudle.mine.presenter.TMMineAttentionCollectPresenter;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseFragmentActivity;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.adapter.TMFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TMMineCollectActivity extends WYBaseFragmentActivity<TMMineAttentionCollectPresenter> implements ITMMineAttentionCollectView {
    TMHorTabRecycler2 tabView;
    ViewPager viewPager;
    /**
     * Must stay in the same order as tabData, since a tab's position is also its pager index.
     */
    List<Fragment> fragments=new ArrayList<>();
    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getTitleView().setData("我的收藏");
        tabView=bind(R.id.mine_attention_collect_tab_view);
        viewPager=bind(R.id.mine_attention_collect_viewpager);
        List<String> tabData=new ArrayList<>();
        tabData.add("话题");
        tabData.add("文章");
        tabView.setData(tabData);
        fragments.add(TMMineAttentionCollectFragment.getInstance(TMMineAttentionCollectFragment.PAGE_TYPE_TOPIC));
        fragments.add(TMMineAttentionCollectFragment.getInstance(TMMineAttentionCollectFragment.PAGE_TYPE_ARITCLE));
        // The same fragments list backs the adapter, so adding or reordering tabs means changing
        // both lists together.
        TMFragmentPagerAdapter adapter = new TMFragmentPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        // A tap only changes the pager; onPageSelected then refreshes the tab state, and it does
        // not fire if the tapped tab is already current.
        tabView.setITMRecyclerOrListItemClickListner((view, data,position)-> {
           viewPager.setCurrentItem(position);
        });
        viewPager.addOnPageChangeListener(new TMViewPagerScrollAfterListener(){
            @Override
            public void onPageSelected(int i) {
                // The first page shown at start never reaches this callback, so no event is logged
                // until the user switches tabs.
                tabView.refreshHorSelectState(i);
                // Position 0 logs the topic-tab event and position 1 the article-tab event; any
                // other position logs nothing.
                switch(i){
                    case 0:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_collect.get("event_tab_topic_click"),getPageLabel());
                        break;
                    case 1:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_collect.get("event_tab_article_click"),getPageLabel());
                        break;
                }
            }
        });
    }
    @Override
    public TMMineAttentionCollectPresenter getPresenter() {
        return new TMMineAttentionCollectPresenter(this,this);
    }

    @Override
    public void request() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_attention_collect_activity;
    }

    @Override
    public String getPageLabel() {
        // Label reported with each tab event; TMMineAttentionActivtiy uses a different one on the
        // same layout.
        return "page_mine_collect";
    }
}
