/*
 * Shows three tabs over a pager that holds three TMDingDanFragment instances, one per page type.
 * The tab labels, the fragment list and the pager pages share one order, so tab position, list
 * index and pager page are always the same number. A tab click moves the pager, and a page change
 * moves the tab highlight back and logs a statistics event under this page's label. After the
 * first page change, selecting page 0 or 1 also schedules a refresh of that fragment. The back row
 * and mineDingDanClick both close the page with the default finish animation.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.expand.other.TMNoPreloadViewPager;
import com.dortefen.jiansport.expand.view.other.TMHorTabRecycler2;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.adapter.TMFragmentNotDestoryPagerAdapter;
import com.dortefen.jiansport.view.fragment.mine.TMDingDanFragment;

import java.util.ArrayList;
import java.util.List;

public class TMMineDingDanActivity extends TMBaseFragmentActivity{

    /**
     * Created with the no-argument constructor while the activity object is built, so it posts to
     * that thread's looper, the main thread for an activity; onPageSelected uses it for the
     * delayed refresh.
     */
    Handler handler = new Handler()             ;
    List<Fragment> list = new ArrayList<>()     ;

    RelativeLayout backRl ;

    TMHorTabRecycler2 recycler ;

    TMNoPreloadViewPager viewPager ;
    /**
     * Starts true and is cleared at the end of every onPageSelected call, so only the first
     * selection callback skips the refresh.
     */
    boolean isFrist = true ;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_dingdan_activity;
    }

    @Override
    public void initView() {
        backRl = bind(R.id.ding_dan_back_rl) ;
        recycler = bind(R.id.dingdan_horTabRecycler) ;
        viewPager = bind(R.id.dingdan_viewpager) ;

        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                finish();
                WYPageAnimUtils.finishDefailAnim(TMMineDingDanActivity.this);
            }
        });

        // The label order must match the fragment order below, since a tab click passes its
        // position straight to the pager.
        List<String> slist = new ArrayList<>();
        slist.add("\u5168\u90e8");
        slist.add("\u5f85\u53c2\u4e0e");
        slist.add("\u5df2\u5b8c\u6210");


        recycler.setData(slist);
        recycler.setITMRecyclerOrListItemClickListner((v, list, position) -> viewPager.setCurrentItem(position));

        TMDingDanFragment tmDingDanFragment1 = TMDingDanFragment.getInstance(TMDingDanFragment.PageType_All) ;
        TMDingDanFragment tmDingDanFragment2 = TMDingDanFragment.getInstance(TMDingDanFragment.PageType_Join) ;
        TMDingDanFragment tmDingDanFragment3 = TMDingDanFragment.getInstance(TMDingDanFragment.PageType_Ok) ;


        list.add(tmDingDanFragment1);
        list.add(tmDingDanFragment2);
        list.add(tmDingDanFragment3);

        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(new TMFragmentNotDestoryPagerAdapter(getSupportFragmentManager(),list));
        viewPager.addOnPageChangeListener(new TMNoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Indexes 0, 1 and 2 each log a different event key from the same statistics
                // dictionary; any other index logs nothing.
                switch (i) {
                    case 0:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_ming_signup_activity_list.get("event_tab_all_click"),"page_ming_signup_activity_list");
                        break;
                    case 1:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_ming_signup_activity_list.get("event_tab_takePartIn_click"),"page_ming_signup_activity_list");
                        break;

                    case 2:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_ming_signup_activity_list.get("event_tab_ok_click"),"page_ming_signup_activity_list");
                        break;
                }
                recycler.refreshHorSelectState(i);
                // Example: on the first callback isFrist is true, so nothing is posted. On a later
                // swipe to page 1, fragment 1 gets refreshInfor 150 ms later. Page 2 is never
                // refreshed here.
                if(!isFrist){
                    isFrist = false ;
                    if(i == 0 ||(i == 1)) {

                       // The lambda captures i, so the delayed call refreshes the fragment for the
                       // page that was selected, even if the user has moved to another page within
                       // the 150 ms.
                       handler.postDelayed(() -> ((TMDingDanFragment)list.get(i)).refreshInfor(),150);
                    }
                }
                isFrist = false ;

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }


        });
    }

    /**
     * Does the same as the back row's handler: finish, then the default finish animation.
     */
    public void mineDingDanClick(View v) {
        finish();
        WYPageAnimUtils.finishDefailAnim(this);
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Returns a new connector on every call rather than a stored one.
        return new TMRequestConnectorUtil() ;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public String getPageLabel() {
        // The same string is passed as the page name with each tab event in onPageSelected.
        return "page_ming_signup_activity_list"; //报名的活动列表
    }
}
