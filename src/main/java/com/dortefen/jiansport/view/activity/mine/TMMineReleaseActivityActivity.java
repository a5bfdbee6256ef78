/*
 * Shows the user's published activities on four swipeable pages: all, under review, rejected and
 * published. A horizontal tab strip and a ViewPager stay in step both ways. Tapping a tab moves
 * the pager, and any page change updates the tab highlight and logs a statistics event for that
 * page. The starting page comes from the "Para_Page_Type" intent extra, matched against the four
 * Type_ codes. Umeng page tracking is started in onResume and stopped in onPause under one page
 * name.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.expand.view.other.TMHorTabRecycler2;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.adapter.TMFragmentNotDestoryPagerAdapter;
import com.dortefen.jiansport.view.fragment.mine.TMMineReleaseActivityFragment;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发布的活动列表
 */
public class TMMineReleaseActivityActivity extends TMBaseFragmentActivity{
    /**
     * Tab strip whose item positions 0 to 3 must line up with the pager's fragment positions.
     */
    TMHorTabRecycler2 recycler;
    ViewPager viewPager;
    /**
     * 全部 --- 审核中 --- 未通过 --- 已发布
     */
    public static final String Type_All = "0";
    /**
     * Each code equals the pager index it opens: "2" in "Para_Page_Type" lands on the 未通过 page at
     * index 2.
     */
    public static final String Type_ShenHeZhong = "1";
    public static final String Type_WeiTongGuo = "2";
    public static final String Type_YiFaBu = "3";
    /**
     * Fragments in page order. The tab labels, this list and the cases in onPageSelected must all
     * keep the same order, or a tab would show and log a different page.
     */
    List<Fragment> list = new ArrayList<>();
    @Override
    public void initView() {
        recycler = bind(R.id.release_activity_horTabRecycler);
        viewPager = bind(R.id.release_activity_viewpager);
        List<String> tabData = new ArrayList<>();
        tabData.add("全部");
        tabData.add("审核中");
        tabData.add("未通过");
        tabData.add("已发布");
        // The tapped position goes straight to the pager. The tab highlight is then refreshed by
        // onPageSelected, not here.
        recycler.setData(tabData).setITMRecyclerOrListItemClickListner((view, data, position) -> {
            viewPager.setCurrentItem(position);
        });
        list.add(TMMineReleaseActivityFragment.getInstance(TMMineReleaseActivityFragment.MY_RELEASE_All));//全部
        list.add(TMMineReleaseActivityFragment.getInstance(TMMineReleaseActivityFragment.MY_RELEASE_ShenHeZhong));
        list.add(TMMineReleaseActivityFragment.getInstance(TMMineReleaseActivityFragment.MY_RELEASE_ShenHeBuTongGuo));
        list.add(TMMineReleaseActivityFragment.getInstance(TMMineReleaseActivityFragment.MY_RELEASE_YiFaBu));
        // The adapter is set before the starting page is chosen below, so setCurrentItem already
        // has pages to move to.
        viewPager.setAdapter(new TMFragmentNotDestoryPagerAdapter(getSupportFragmentManager(),list));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight right when the user swipes instead of tapping a tab.
                recycler.refreshHorSelectState(position);
                switch(position){
                    case 0:
                        // Each index logs its own event key from the
                        // page_mine_release_activity_list dictionary, tagged with getPageLabel().
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_release_activity_list.get("event_item_click"),getPageLabel());
                        break;
                    case 1:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_release_activity_list.get("event_check_click"),getPageLabel());
                        break;
                    case 2:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_release_activity_list.get("event_no_click"),getPageLabel());
                        break;
                    case 3:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_release_activity_list.get("event_ok_click"),getPageLabel());
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Both the pager and the tab strip are set explicitly. For "0" the pager is already on
        // page 0, so no page change happens and onPageSelected would not refresh the tab. A code
        // outside the four leaves page 0 showing with no tab refreshed.
        switch (getIntent().getStringExtra("Para_Page_Type")){
            case Type_All:
                viewPager.setCurrentItem(0);
                recycler.refreshHorSelectState(0);
                break;
            case Type_ShenHeZhong:
                viewPager.setCurrentItem(1);
                recycler.refreshHorSelectState(1);
                break;
            case Type_WeiTongGuo:
                viewPager.setCurrentItem(2);
                recycler.refreshHorSelectState(2);
                break;
            case Type_YiFaBu:
                viewPager.setCurrentItem(3);
                recycler.refreshHorSelectState(3);
                break;
        }
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // A new connector is built on every call rather than kept.
        return new TMRequestConnectorUtil();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same name as the onPause call, so Umeng can pair the two. This name differs
        // from getPageLabel().
        TMUmengHelper.onlyActivityResume(this,"page_mine_release_activity");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,"page_mine_release_activity");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_release_activity_activity;
    }

    @Override
    public String getPageLabel() {
        // Label attached to every statistics event sent from onPageSelected.
        return "page_mine_release_activity_list";
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }
}
