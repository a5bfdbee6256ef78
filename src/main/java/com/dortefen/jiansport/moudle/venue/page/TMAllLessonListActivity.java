/*
 * A two-tab screen that pages between a lesson list and a demand category list in a ViewPager.
 * Tapping a tab header moves the pager. Each page selection calls viewRestart, which recolours the
 * headers so only the chosen tab is highlighted. The starting tab comes from the "Para_Page_Type"
 * intent extra, and the back button closes the screen with the shared exit animation. onResume and
 * onPause report this page to the analytics helper under the same label.
 */
package com.dortefen.jiansport.moudle.venue.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.coach.page.fragment.TMDemandClassifyListFragment;
import com.dortefen.jiansport.moudle.home.page.venue.TMTabLessonFrom_LessonFragment;
import com.dortefen.jiansport.moudle.venue.callBack.ITMAllLessonListActivityView;
import com.dortefen.jiansport.moudle.venue.presenter.TMAllLessonListActivityPresenter;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseFragmentActivity;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.view.adapter.TMFragmentPagerAdapter;
import com.dortefen.tm_lib_common.util.TMPageAnimUtils;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

public class TMAllLessonListActivity extends WYBaseFragmentActivity<TMAllLessonListActivityPresenter> implements ITMAllLessonListActivityView {

    RelativeLayout backRl;

    RelativeLayout tabLessonGroupRl, tabDemandGroupRl;

    TextView tabLessonText, tabDemandText;
    View tabLessonBottomView, tabDemandBottomView;

    ViewPager viewPager;

    /**
     * Accepted values of the "Para_Page_Type" extra. "0" starts on pager index 0 and "1" starts on
     * index 1.
     */
    public static final String PageType_All_Lesson = "0";
    public static final String PageType_All_Demand = "1";

    /**
     * The lesson tab is the default whenever the extra is missing or empty.
     */
    private String pageType = PageType_All_Lesson;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_all_lesson_list_activity;
    }

    /**
     * The list order defines the pager indices: 0 is lessons and 1 is demands. The tab click
     * handlers and viewRestart's cases assume this order.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance().setAddTitleView(false);
    }

    @Override
    public String getPageLabel() {
        return "page_all_lesson";
    }

    @Override
    public void init(Bundle savedInstanceState) {

        String _pageType = getIntent().getStringExtra("Para_Page_Type");
        // A null or empty extra keeps the default. Any other unknown string is stored but matches
        // no case in the later switch, so the pager stays on index 0.
        if (_pageType != null && !"".equals(_pageType)) {
            pageType = _pageType;
        }

        backRl = bind(R.id.tm_all_lesson_back_rl);

        tabLessonGroupRl = bind(R.id.tm_all_lesson_tab_lesson_group_rl);
        tabDemandGroupRl = bind(R.id.tm_all_lesson_tab_demand_group_rl);
        tabLessonText = bind(R.id.tm_all_lesson_tab_lesson_text);
        tabDemandText = bind(R.id.tm_all_lesson_tab_demand_text);
        tabLessonBottomView = bind(R.id.tm_all_lesson_tab_lesson_bottom_view);
        tabDemandBottomView = bind(R.id.tm_all_lesson_tab_demand_bottom_view);

        viewPager = bind(R.id.tm_all_lesson_viewpager);

        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // The screen is finished before the transition is overridden, so the exit
                // animation applies to this close.
                finish();
                TMPageAnimUtils.finishDefailAnim(TMAllLessonListActivity.this);
            }
        });

        tabLessonGroupRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                viewPager.setCurrentItem(0);
            }
        });

        tabDemandGroupRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                viewPager.setCurrentItem(1);
            }
        });

        // The lesson fragment is created in its PAGE_TYPE_FROM_ALL mode.
        fragmentList.add(TMTabLessonFrom_LessonFragment.getInstance(TMTabLessonFrom_LessonFragment.PAGE_TYPE_FROM_ALL));
        fragmentList.add(new TMDemandClassifyListFragment());

        TMFragmentPagerAdapter fragmentPagerAdapter = new TMFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);
        // The listener is registered before the initial setCurrentItem below, so starting on index
        // 1 also runs viewRestart to highlight the demand tab.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewRestart(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This switch compares against the same constants the extra is checked for, and only exact
        // matches move the pager.
        switch (pageType) {
            case PageType_All_Lesson:
                viewPager.setCurrentItem(0);
                break;
            case PageType_All_Demand:
                viewPager.setCurrentItem(1);
                break;
        }

    }

    @Override
    public void request() {

    }

    /**
     * Resets both headers to the c999999 colour with hidden underlines, then highlights the
     * selected one with the cff8f0a colour and a visible underline. For example, position 1 leaves
     * the lesson header grey and gives the demand header the highlight colour and its underline. A
     * position other than 0 or 1 leaves both headers grey.
     */
    private void viewRestart(int position) {

        tabLessonText.setTextColor(getResources().getColor(R.color.c999999));
        tabDemandText.setTextColor(getResources().getColor(R.color.c999999));

        tabLessonBottomView.setBackgroundResource(R.color.c999999);
        tabDemandBottomView.setBackgroundResource(R.color.c999999);

        tabLessonBottomView.setVisibility(View.GONE);
        tabDemandBottomView.setVisibility(View.GONE);

        switch (position) {
            case 0:
                tabLessonText.setTextColor(getResources().getColor(R.color.cff8f0a));
                tabLessonBottomView.setBackgroundResource(R.color.cff8f0a);
                tabLessonBottomView.setVisibility(View.VISIBLE);
                break;
            case 1:
                tabDemandText.setTextColor(getResources().getColor(R.color.cff8f0a));
                tabDemandBottomView.setBackgroundResource(R.color.cff8f0a);
                tabDemandBottomView.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public TMAllLessonListActivityPresenter getPresenter() {
        // A new presenter is built on each call, with this activity passed as both constructor
        // arguments.
        return new TMAllLessonListActivityPresenter(this,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics label here is "page_all_lesson_list", which differs from the
        // "page_all_lesson" returned by getPageLabel. onPause must use the same string so the
        // resume and pause events pair up.
        TMUmengHelper.onlyActivityResume(this, "page_all_lesson_list");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_all_lesson_list");
    }
}
