/*
 * Builds a four-tab screen listing the user's joined lessons, with a tab strip above a pager whose
 * pages are one list fragment per tab label. The page-type argument set by getInstance is read
 * back in init to choose the tab and page shown first. Taps on the tab strip move the pager, and
 * each page change re-highlights the matching tab and logs a statistics event for that position.
 * The tab list, the fragment list and the index switches all rely on the same label order.
 */
package com.dortefen.jiansport.moudle.coach.page.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMNoPreloadViewPager;
import com.dortefen.jiansport.moudle.coach.callBack.ITMMineLessonFragmentView;
import com.dortefen.jiansport.moudle.coach.presenter.TMMineLessonFragmentPresenter;
import com.dortefen.jiansport.tmFrame.page.WYBaseV4Fragment;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMTabRecyclerConfig;
import com.dortefen.jiansport.vender.tmViewFrame.TMTopTabView;
import com.dortefen.jiansport.view.activity.coach.fragment.TMMineJoinLessonListFragment;
import com.dortefen.jiansport.view.activity.coach.util.TMLessonRefundListenerUtil;
import com.dortefen.jiansport.view.adapter.TMFragmentPagerAdapter;
import com.dortefen.jiansport.vo.TMTabRecyclerItemVo;

import java.util.ArrayList;
import java.util.List;

public class TMMineLessonFragment extends WYBaseV4Fragment<TMMineLessonFragmentPresenter> implements ITMMineLessonFragmentView {


    /**
     * These four labels are the tab texts, the allowed page-type arguments and the switch keys
     * below; their order in init fixes tab indices 0 to 3.
     */
    public static final String PageType_全部 = "全部";
    public static final String PageType_待上课 = "待上课";
    public static final String PageType_已完成 = "已完成";
    public static final String PageType_已取消 = "已取消";

    /**
     * Only a starting value: init always replaces it with the value stored in the arguments.
     */
    private String pageType =PageType_全部;
    /**
     * Stores the label under "Para_Page_Type", the key init reads back; a label that equals none
     * of the four constants simply leaves the first tab selected.
     */
    public static TMMineLessonFragment getInstance(String pageType) {
        TMMineLessonFragment fragment = new TMMineLessonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Para_Page_Type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public int getLayoutRes() {
        return R.layout.tm_mine_join_lesson_list_activtiy;
    }

    TMNoPreloadViewPager viewPager;
    LinearLayout topGroupLl;
    @Override
    public void init(Bundle savedInstanceState) {

        topGroupLl = bind(R.id.mine_class_list_top_group_ll);
        // A missing key gives null here, which never equals a tab label, so the preselection below
        // keeps index 0.
        pageType = getArguments().getString("Para_Page_Type");

        viewPager = bind(R.id.mine_class_list_viewpager);
        // The order of this list must match the fragments list, because tab index i and page index
        // i are treated as the same page everywhere.
        List<String> tabList = new ArrayList<>();
        tabList.add(PageType_全部);
        tabList.add(PageType_待上课);
        tabList.add(PageType_已完成);
        tabList.add(PageType_已取消);

        List<TMTabRecyclerItemVo<String>> dataList = TMTabRecyclerItemVo.copyItemContent_T_isString(tabList, 0);
        tabView = new TMTabView(mContext);
        tabView.setConfig(new TMTabRecyclerConfig(mContext)
                .setTheme(TMTabRecyclerConfig.ThemeType_HaveHorView)
                .setScreenMaxNum(4.0)
                .setSelectTextColor("#ff8f0a")
                .setUnSelectTextColor("#999999")
                .setItemHeight((int) getResources().getDimension(R.dimen.dimen_90_dip))
                .setBottomHorViewW((int) getResources().getDimension(R.dimen.dimen_40_dip))
                .setBottomHorViewH((int) getResources().getDimension(R.dimen.dimen_4_dip))
        ).setData(dataList);
        // One child list fragment per label, added in tab order, so that page i shows the lessons
        // for tab i.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TMMineJoinLessonListFragment.getInstance(PageType_全部));
        fragments.add(TMMineJoinLessonListFragment.getInstance(PageType_待上课));
        fragments.add(TMMineJoinLessonListFragment.getInstance(PageType_已完成));
        fragments.add(TMMineJoinLessonListFragment.getInstance(PageType_已取消));

        // Uses the child fragment manager because these pages live inside this fragment rather
        // than directly in the activity.
        TMFragmentPagerAdapter adapter = new TMFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TMNoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-highlights the tab whenever the pager reports a new page, so a swipe and the
                // tab strip stay in step.
                tabView.refreshSelectState(position);
                // Logs one statistics event per position, looking up the event name under the page
                // key; positions outside 0 to 3 log nothing.
                switch (position) {
                    case 0:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_lesson_list.get("event_all_click"), "page_mine_lesson_list");
                        break;
                    case 1:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_lesson_list.get("event_await_click"), "page_mine_lesson_list");
                        break;
                    case 2:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_lesson_list.get("event_ok_click"), "page_mine_lesson_list");
                        break;
                    case 3:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_lesson_list.get("event_cancle_click"), "page_mine_lesson_list");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Preselect the tab matching the requested page type; the first tab is already selected
        int positionTemp = 0;
        // Example: for pageType "已完成", index 2 matches, so tab 2 is highlighted and page 2 is
        // shown without animation; the labels are unique, so at most one index matches.
        for (int i = 0; i < tabList.size(); i++) {
            if (tabList.get(i).equals(pageType)) {
                positionTemp = i;
            }
        }
        if (positionTemp != 0) {
            tabView.refreshSelectState(positionTemp);
            viewPager.setCurrentItem(positionTemp, false);
        }

        // The tab strip is attached only after its data and preselected state are set.
        topGroupLl.addView(tabView);

    }





    /**
     * Assigned in init and read by the page listener; the listener only runs after init has set
     * it.
     */
    TMTabView tabView;

    /**
     * Non-static inner class so its click handler can reach this fragment's viewPager.
     */
    private class TMTabView extends TMTopTabView<String> {

        public TMTabView(Context context) {
            super(context);
        }

        @Override
        public void itemClickListener(String item, int position) {
            // Appending "" turns a null item into "null", so the switch cannot throw and unmatched
            // items do nothing; the fixed indices below must follow the tab order.
            switch (item + "") {
                case PageType_全部:
                    viewPager.setCurrentItem(0, false);
                    break;
                case PageType_待上课:
                    viewPager.setCurrentItem(1, false);
                    break;
                case PageType_已完成:
                    viewPager.setCurrentItem(2, false);
                    break;
                case PageType_已取消:
                    viewPager.setCurrentItem(3, false);
                    break;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class's onDestroy, tearing down the shared refund-listener singleton
        // along with this screen.
        TMLessonRefundListenerUtil.getInstance().destory();
    }
}
