/*
 * Shows the lessons a coach has released in four tabs, with a tab strip above a pager holding one
 * list fragment per tab label. getInstance stores the requested page type in the arguments, and
 * init uses it to pick the first visible tab and page. Tab taps move the pager to the tapped
 * position, and each reported page change re-highlights that tab and logs a statistics event for
 * it. The tab labels and the fragments are added in the same order, which is what lets a single
 * index identify both. Two listener singletons are torn down when the fragment is destroyed.
 */
package com.dortefen.jiansport.moudle.coach.page.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMNoPreloadViewPager;
import com.dortefen.jiansport.moudle.coach.callBack.ITMMineReleaseLessonFragmentView;
import com.dortefen.jiansport.moudle.coach.presenter.TMMineReleaseLessonFragmentPresenter;
import com.dortefen.jiansport.tmFrame.page.WYBaseV4Fragment;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMTabRecyclerConfig;
import com.dortefen.jiansport.vender.tmViewFrame.TMTopTabView;
import com.dortefen.jiansport.view.activity.coach.fragment.TMMineReleaseLessonListFragment;
import com.dortefen.jiansport.view.activity.coach.util.TMLessonDissolveListenerUtil;
import com.dortefen.jiansport.view.activity.coach.util.TMLessonReleaseSuccessListenerUtil;
import com.dortefen.jiansport.view.adapter.TMFragmentPagerAdapter;
import com.dortefen.jiansport.vo.TMTabRecyclerItemVo;

import java.util.ArrayList;
import java.util.List;

public class TMMineReleaseLessonFragment extends WYBaseV4Fragment<TMMineReleaseLessonFragmentPresenter> implements ITMMineReleaseLessonFragmentView {


    /**
     * These labels double as tab texts, page-type arguments and click-switch keys; this screen
     * uses its own third label in place of the one in the joined-lesson screen.
     */
    public static final String PageType_全部 = "全部";
    public static final String PageType_待上课 = "待上课";
    public static final String PageType_已结课 = "已结课";
    public static final String PageType_已取消 = "已取消";


    /**
     * Overwritten in init by the value passed through getInstance.
     */
    private String pageType = PageType_全部;


    /**
     * Puts the label under "Para_Page_Type", the same key init reads; an unknown label falls back
     * to the first tab.
     */
    public static TMMineReleaseLessonFragment getInstance(String pageType) {
        TMMineReleaseLessonFragment fragment = new TMMineReleaseLessonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Para_Page_Type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_mine_release_lesson_f;
    }


    LinearLayout topGroupLl;
    TMNoPreloadViewPager viewPager;

    @Override
    public void init(Bundle savedInstanceState) {
        topGroupLl = bind(R.id.coach_class_list_group_ll);
        viewPager = bind(R.id.mine_release_lesson_viewpager);

        // If no label was stored, getString returns null, no tab equals it, and index 0 stays
        // selected.
        pageType = getArguments().getString("Para_Page_Type");
        // Tab order here defines the index used by the pager pages, the statistics switch and the
        // click handler, so reordering it means reordering the fragments too.
        List<String> topTab = new ArrayList<>();
        topTab.add(PageType_全部);
        topTab.add(PageType_待上课);
        topTab.add(PageType_已结课);
        topTab.add(PageType_已取消);


        // Wraps the labels as tab items for the strip.
        List<TMTabRecyclerItemVo<String>> dataList = TMTabRecyclerItemVo.copyItemContent_T_isString(topTab, 0);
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

        // Four child list fragments, one per label in the same order as the tabs, so page i lists
        // the lessons of tab i.
        List<Fragment> fragments = new ArrayList<>();

        fragments.add(TMMineReleaseLessonListFragment.getInstance(PageType_全部));
        fragments.add(TMMineReleaseLessonListFragment.getInstance(PageType_待上课));
        fragments.add(TMMineReleaseLessonListFragment.getInstance(PageType_已结课));
        fragments.add(TMMineReleaseLessonListFragment.getInstance(PageType_已取消));

        // The child fragment manager keeps these pages nested under this fragment.
        TMFragmentPagerAdapter adapter = new TMFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TMNoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight matched to the page the pager reports as selected,
                // including after a swipe.
                tabView.refreshSelectState(position);
                // Sends one statistics event per page position, using the event names stored under
                // the release-list page key; other positions send nothing.
                switch (position) {
                    case 0:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_release_lesson_list.get("event_all_click"), "page_mine_release_lesson_list");
                        break;
                    case 1:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_release_lesson_list.get("event_await_click"), "page_mine_release_lesson_list");
                        break;
                    case 2:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_release_lesson_list.get("event_ok_click"), "page_mine_release_lesson_list");
                        break;
                    case 3:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_release_lesson_list.get("event_cancle_click"), "page_mine_release_lesson_list");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Preselect the tab matching the requested page type; the first tab is already selected
        int positionTemp = 0;
        // Example: for pageType "已取消", index 3 matches, so tab 3 is highlighted and the pager
        // jumps straight to page 3; labels are unique, so at most one index can match.
        for (int i = 0; i < topTab.size(); i++) {
            if (topTab.get(i).equals(pageType)) {
                positionTemp = i;
            }
        }
        if (positionTemp != 0) {
            tabView.refreshSelectState(positionTemp);
            viewPager.setCurrentItem(positionTemp, false);
        }

        // The strip joins the layout only once its data and initial selection are ready.
        topGroupLl.addView(tabView);

    }


    /**
     * Set in init before the pager listener is registered, so the listener always finds it
     * assigned.
     */
    TMTabView tabView;

    /**
     * Inner class so the click handler can drive this fragment's viewPager directly.
     */
    private class TMTabView extends TMTopTabView<String> {

        public TMTabView(Context context) {
            super(context);
        }

        @Override
        public void itemClickListener(String item, int position) {
            // Every matching label moves the pager to the tapped position, so tab and page indices
            // must line up; a null item becomes "null" and, like any unknown label, changes
            // nothing.
            switch (item + "") {
                case PageType_全部:
                    viewPager.setCurrentItem(position, false);
                    break;
                case PageType_待上课:
                    viewPager.setCurrentItem(position, false);
                    break;
                case PageType_已结课:
                    viewPager.setCurrentItem(position, false);
                    break;
                case PageType_已取消:
                    viewPager.setCurrentItem(position, false);
                    break;
            }
        }
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after the base class's onDestroy; both singletons' teardown methods run whenever
        // this fragment is destroyed.
        TMLessonDissolveListenerUtil.getInstance().onDestory();
        TMLessonReleaseSuccessListenerUtil.getInstance().onDestory();
    }
}
