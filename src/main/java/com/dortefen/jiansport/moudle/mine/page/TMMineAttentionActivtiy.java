/*
 * Builds the "my attention" page, with three tabs that each host a TMMineAttentionCollectFragment
 * of a different page type inside a ViewPager. The tab labels, the fragments list and the switch
 * in onPageSelected all use the same index order: 0, 1, 2. A tap on a tab only moves the pager,
 * and the pager's onPageSelected then updates the tab highlight and sends a statistics event for
 * that tab. Swipes and taps therefore share one path. The layout and the presenter class are the
 * same ones TMMineCollectActivity uses; only the tabs and the page label differ.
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

public class TMMineAttentionActivtiy extends WYBaseFragmentActivity<TMMineAttentionCollectPresenter> implements ITMMineAttentionCollectView {
    TMHorTabRecycler2 tabView;
    ViewPager viewPager;
    /**
     * The order of this list must match tabData, because the tab position is used directly as the
     * pager index.
     */
    List<Fragment> fragments=new ArrayList<>();
    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getTitleView().setData("我的关注");
        tabView=bind(R.id.mine_attention_collect_tab_view);
        viewPager=bind(R.id.mine_attention_collect_viewpager);
        List<String> tabData=new ArrayList<>();
        tabData.add("简友");
        tabData.add("活动");
        tabData.add("场馆");
        tabView.setData(tabData);
        fragments.add(TMMineAttentionCollectFragment.getInstance(TMMineAttentionCollectFragment.PAGE_TYPE_DAREN));
        fragments.add(TMMineAttentionCollectFragment.getInstance(TMMineAttentionCollectFragment.PAGE_TYPE_ACTIVITY));
        fragments.add(TMMineAttentionCollectFragment.getInstance(TMMineAttentionCollectFragment.PAGE_TYPE_VENUE));
        // The adapter receives the same list instance, so the pages come in the order they were
        // added just above.
        TMFragmentPagerAdapter adapter = new TMFragmentPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        // Only moves the pager; the tab highlight is updated in onPageSelected once the page
        // actually changes.
        tabView.setITMRecyclerOrListItemClickListner((view, data,position)-> {
            viewPager.setCurrentItem(position);
        });
        // Only onPageSelected is overridden here; ViewPager calls it when the selected position
        // changes, so no event is sent for the first page shown.
        viewPager.addOnPageChangeListener(new TMViewPagerScrollAfterListener() {
            @Override
            public void onPageSelected(int position) {
                tabView.refreshHorSelectState(position);
                // Each position maps to its own event key under page_mine_attention, in tab order:
                // 0 friend, 1 activity, 2 venue.
                switch(position){
                    case 0:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_attention.get("event_tab_friend_click"),getPageLabel());
                        break;
                    case 1:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_attention.get("event_tab_activity_click"),getPageLabel());
                        break;
                    case 2:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_attention.get("event_tab_venue_click"),getPageLabel());
                        break;
                }
            }
        });
    }
    @Override
    public TMMineAttentionCollectPresenter getPresenter() {
        // Builds a new presenter on each call, with this activity as both the view and the
        // Context.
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
        // Tags the tab statistics events; it differs from TMMineCollectActivity, which shares this
        // layout and presenter.
        return "page_mine_attention";
    }
}
