/*
 * Shows a coach's released lessons in four tabs: all, waiting for class, finished and cancelled.
 * Each tab is backed by its own list fragment in a non-preloading pager. The tab bar and the pager
 * drive each other: a tab click moves the pager, and a page selection re-highlights the tab and
 * logs a statistics event. The starting tab comes from the "Para_Page_Type" intent extra. A
 * release button asks the presenter for the coach's lesson permits before opening the release
 * screen. On destroy, two listener singletons are torn down.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMNoPreloadViewPager;
import com.dortefen.jiansport.expand.view.TMUserByBlackPop;
import com.dortefen.jiansport.presenter.TMMineReleaseLessonActivityPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroup;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroupItemTextViewParams;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMTabRecyclerConfig;
import com.dortefen.jiansport.vender.tmViewFrame.TMTopTabView;
import com.dortefen.jiansport.view.IView.ITMMineReleaseLessonActivityView;
import com.dortefen.jiansport.view.activity.coach.fragment.TMMineReleaseLessonListFragment;
import com.dortefen.jiansport.view.activity.coach.util.TMLessonDissolveListenerUtil;
import com.dortefen.jiansport.view.activity.coach.util.TMLessonReleaseSuccessListenerUtil;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseLessonActivity;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.view.adapter.TMFragmentPagerAdapter;
import com.dortefen.jiansport.vo.TMTabRecyclerItemVo;
import com.wy.umlibrary.TMUmengHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TMMineReleaseLessonListActivity_old extends TMBaseFragmentActivity implements ITMMineReleaseLessonActivityView {

    /**
     * These four labels are the tab titles, the fragment arguments and the accepted values of
     * "Para_Page_Type". Their order in the list built in initView fixes tab positions 0 to 3.
     */
    public static final String PageType_全部 = "全部";
    public static final String PageType_待上课 = "待上课";
    public static final String PageType_已结课 = "已结课";
    public static final String PageType_已取消 = "已取消";
    /**
     * Assigned only inside getBasePresenter. The release click handler dereferences it, so
     * getBasePresenter must already have run when that click happens.
     */
    TMMineReleaseLessonActivityPresenter tmCoachClassListActivityPresenter;
    @Override
    public TMBasePresenter getBasePresenter() {
        tmCoachClassListActivityPresenter = new TMMineReleaseLessonActivityPresenter(this);
        return tmCoachClassListActivityPresenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_release_lesson_list_activity_old;
    }

    WYTitleView titleView;
    TMTabView tabView;
    LinearLayout topGroupLl;
    TMNoPreloadViewPager viewPager;
    /**
     * The default is overwritten in initView by the intent extra, which may be null.
     */
    private String pageType = PageType_全部;
    TextView releaseText;
    RelativeLayout releaseLessonRl;

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public void initView() {
        titleView = (WYTitleView) bind(R.id.coach_class_list_title_view);
        topGroupLl = (LinearLayout) bind(R.id.coach_class_list_group_ll);
        viewPager = (TMNoPreloadViewPager) bind(R.id.mine_release_lesson_viewpager);
        releaseText = (TextView) bind(R.id.mine_release_lesson_release_text);
        releaseLessonRl = (RelativeLayout) bind(R.id.mine_release_lesson_release_rl);
        titleView.setTheme(WYTitleView.THEME_DARK);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);

        // A missing extra gives null, which equals no label, so the loop below leaves the first
        // tab selected.
        pageType = getIntent().getStringExtra("Para_Page_Type");


        // The release entry is visible only while the app config flag allows lessons to be shown.
        // Otherwise it is removed from layout with GONE.
        if (TMAppConfig.getInstance().getIsShowLesson()) {
            releaseLessonRl.setVisibility(View.VISIBLE);
        } else {
            releaseLessonRl.setVisibility(View.GONE);
        }
        releaseText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Users flagged as black get a popup anchored on getBigView instead of the release
                // flow.
                if (TMUserInfor.getInstance().getIsBlack()) {
                    new TMUserByBlackPop(TMMineReleaseLessonListActivity_old.this).showPop(getBigView());
                } else {
                    // The tap is ignored unless TMTimeRestraint reports that a click is currently
                    // allowed.
                    if (TMTimeRestraint.getInstance().isCanClick()) {

                        // The permit list arrives through a callback, and only then is the release
                        // screen started. The cast to Serializable throws ClassCastException if
                        // the list's runtime type does not implement it.
                        tmCoachClassListActivityPresenter.getCoachLessonPermitList(lessonPermitBeanList -> {
                            Intent payIntent = new Intent(TMMineReleaseLessonListActivity_old.this, TMReleaseLessonActivity.class);
                            payIntent.putExtra("Para_Release_Lesson_Astrict", (Serializable) lessonPermitBeanList);
                            startActivity(payIntent);
                            WYPageAnimUtils.skipDefailAnim(TMMineReleaseLessonListActivity_old.this);
                        });


                    }
                }
            }
        });

        // The right title action opens a web page whose URL is read from TMAppConfig at click
        // time, not when the title is built.
        titleView
                .setRightTextGroup(new TMTitleRightTextGroup(this)
                        .addItem_TextView("课程须知", v -> {
                            Intent intent = new Intent(this, TMOtherX5WebActivity.class);
                            intent.putExtra("Para_Page_Type", "0");
                            intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getLessonNoteUrl());
                            intent.putExtra("Para_Page_Title", "等级规则");
                            startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim(this);
                        }, new TMTitleRightTextGroupItemTextViewParams(this)
                                .setColor("#ffffff")
                                .setSize((int) getResources().getDimension(R.dimen.dimen_30_dip)))
                );

        // 1.添加Tab标签
        List<String> classifyListNoClassifyList = new ArrayList<>();
        classifyListNoClassifyList.add(PageType_全部);
        classifyListNoClassifyList.add(PageType_待上课);
        classifyListNoClassifyList.add(PageType_已结课);
        classifyListNoClassifyList.add(PageType_已取消);
        // Wraps each label string into a tab item. The list keeps the same order as
        // classifyListNoClassifyList.
        List<TMTabRecyclerItemVo<String>> classifyList = TMTabRecyclerItemVo.copyItemContent_T_isString(classifyListNoClassifyList, 0);


        // The custom tab view forwards clicks to the pager through itemClickListener below.
        tabView = new TMTabView(this);
        tabView.setConfig(new TMTabRecyclerConfig(this)
                .setTheme(TMTabRecyclerConfig.ThemeType_HaveHorView)
                .setScreenMaxNum(4.0)
                .setSelectTextColor("#ff8f0a")
                .setUnSelectTextColor("#999999")
                .setItemHeight((int) getResources().getDimension(R.dimen.dimen_90_dip))
                .setBottomHorViewW((int) getResources().getDimension(R.dimen.dimen_40_dip))
                .setBottomHorViewH((int) getResources().getDimension(R.dimen.dimen_4_dip))
        )
                .setData(classifyList);

        // 2.添加Fragment资源
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(TMMineReleaseLessonListFragment.getInstance(PageType_全部));
        fragmentList.add(TMMineReleaseLessonListFragment.getInstance(PageType_待上课));
        fragmentList.add(TMMineReleaseLessonListFragment.getInstance(PageType_已结课));
        fragmentList.add(TMMineReleaseLessonListFragment.getInstance(PageType_已取消));
        // Adapter page i is the fragment for label i, because fragmentList is filled in the same
        // order as the tab labels.
        TMFragmentPagerAdapter adapter = new TMFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);

        viewPager.setOffscreenPageLimit(0);  // 设置预加载
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TMNoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Also fires for swipes, so the tab highlight follows the pager whichever way the page
            // changed. Positions 0 to 3 each log their own event key under the same page name. Any
            // other position logs nothing.
            @Override
            public void onPageSelected(int position) {
                // 切换标签效果
                tabView.refreshSelectState(position);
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

        // 3.选中传入的页面类型对应的标签
        int defaultPosition = 0;
        // There is no break, but the labels are distinct, so at most one index matches. For
        // example, "已结课" matches at i = 2, giving defaultPosition 2.
        for (int i = 0; i < classifyListNoClassifyList.size(); i++) {
            String item = classifyListNoClassifyList.get(i);
            if (item.equals(pageType)) {
                defaultPosition = i;
            }
        }
        // Position 0 is skipped because the pager already starts on its first page. For 2, tab 2
        // is highlighted and the pager jumps there without animation.
        if (defaultPosition != 0) {
            tabView.refreshSelectState(defaultPosition);
            viewPager.setCurrentItem(defaultPosition,false);
        }

        // 4.把Tab标签添加到界面上
        topGroupLl.addView(tabView);
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and clears state held by the lesson dissolve and
        // release-success listener singletons.
        TMLessonDissolveListenerUtil.getInstance().onDestory();
        TMLessonReleaseSuccessListenerUtil.getInstance().onDestory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng page name must stay identical to the one in onPause and getPageLabel, so
        // resume and pause pair up as one page.
        TMUmengHelper.onlyActivityResume(this, "page_mine_release_lesson_list");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_mine_release_lesson_list");
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    /**
     * Maps tab clicks to pager moves. Every known label does the same thing: it jumps to the
     * clicked position without animation. Any unknown label is ignored.
     */
    private class TMTabView extends TMTopTabView<String> {
        public TMTabView(Context context) {
            super(context);
        }

        @Override
        public void itemClickListener(String itemContent, int position) {
            // Appending "" turns a null itemContent into "null", so the string switch does not
            // throw NullPointerException and simply matches no case.
            switch (itemContent + "") {
                case PageType_全部:
                    viewPager.setCurrentItem(position,false);
                    break;
                case PageType_待上课:
                    viewPager.setCurrentItem(position,false);
                    break;
                case PageType_已结课:
                    viewPager.setCurrentItem(position,false);
                    break;
                case PageType_已取消:
                    viewPager.setCurrentItem(position,false);
                    break;
            }
        }
    }

    /**
     * Same label as the statistics and Umeng calls above, which keeps this page's events grouped
     * under one name.
     */
    @Override
    public String getPageLabel() {
        return "page_mine_release_lesson_list";
    }
}
