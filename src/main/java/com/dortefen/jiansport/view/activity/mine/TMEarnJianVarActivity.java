/*
 * Shows the ways to earn points as one swipeable page per category. initView binds the views and
 * asks the presenter for the category list. When the list arrives, the category names become tab
 * labels, one fragment is built per category from that category's items, and the pager is filled.
 * Tabs and pager stay in step both ways: a tab tap moves the pager, and a page change updates the
 * tab highlight and logs a statistics event for the first five positions.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.TMViewPagerScrollAfterListener;
import com.dortefen.jiansport.expand.view.mine.TMEarnJianVarRecycler;
import com.dortefen.jiansport.presenter.TMEarnJianVarPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMTabRecyclerConfig;
import com.dortefen.jiansport.vender.tmViewFrame.TMTopTabView;
import com.dortefen.jiansport.view.IView.ITMEarnJianVarView;
import com.dortefen.jiansport.view.adapter.TMFragmentNotDestoryPagerAdapter;
import com.dortefen.jiansport.view.fragment.TMEarnJianVarFragment;
import com.dortefen.jiansport.vo.TMTabRecyclerItemVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 简动值-赚取简动值
 */
public class TMEarnJianVarActivity extends TMBaseFragmentActivity implements
        ITMEarnJianVarView {

    WYTitleView titleView;
    /**
     * Built only inside the data callback, so it is null until the category list arrives; the page
     * listener that uses it is added in the same callback.
     */
    EarnJianVarTabView tabView;
    ViewPager viewPager;

    LinearLayout tabGroupLl;
    TMEarnJianVarRecycler recycler;
    RelativeLayout backRl;
    /**
     * Assigned only in getBasePresenter, so initView relies on the base class having called that
     * method first.
     */
    TMEarnJianVarPresenter earnJianVarPresenter;

    /**
     * Filled in the data callback in the same order as the tabs, so page index i shows category i.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public TMBasePresenter getBasePresenter() {
        earnJianVarPresenter = new TMEarnJianVarPresenter(this);
        return earnJianVarPresenter;
    }

    @Override
    public void initView() {
        titleView = (WYTitleView) bind(R.id.earn_jian_var_title_view);
        tabGroupLl = (LinearLayout) bind(R.id.earn_jian_var_tab_group);
        viewPager = (ViewPager) bind(R.id.earn_jian_var_viewpager);
        titleView.setTheme(WYTitleView.THEME_WHITE);
        setTitleTopViewTheme(WYTitleView.THEME_WHITE);
        earnJianVarPresenter.getUserGetValMapList(result -> {
            List<String> tabs = new ArrayList<>();
            // Tab labels are the category names in the order the server returns them.
            for (int i = 0; i < result.size(); i++) {
                tabs.add(result.get(i).getCategory());
            }
            List<TMTabRecyclerItemVo<String>> tmTabRecyclerItemVos = TMTabRecyclerItemVo.copyItemContent_T_isString(tabs, 0);
            tabView = new EarnJianVarTabView(this);
            // The config sets the tab style, a screen maximum of 5, the selected and unselected
            // text colors, and the item and underline sizes from dimension resources.
            tabView.setConfig(new TMTabRecyclerConfig(this)
                    .setTheme(TMTabRecyclerConfig.ThemeType_HaveHorView).setScreenMaxNum(5)
                    .setSelectTextColor("#ff8f0a")
                    .setUnSelectTextColor("#999999")
                    .setItemHeight((int) getResources().getDimension(R.dimen.dimen_90_dip))
                    .setBottomHorViewW((int) getResources().getDimension(R.dimen.dimen_40_dip))
                    .setBottomHorViewH((int) getResources().getDimension(R.dimen.dimen_4_dip))
            ).setData(tmTabRecyclerItemVos);
            // The tab view is added to the group only at this point, so the tab row stays empty
            // while the request is pending.
            tabGroupLl.addView(tabView);
            // Uses tabs.size(), which equals result.size(), so each fragment gets the items and
            // category of the same entry.
            for (int i = 0; i < tabs.size(); i++) {
                fragments.add(TMEarnJianVarFragment.getInstance(result.get(i).getTmResUserGetValVOList(), result.get(i).getCategory()));
            }
            TMFragmentNotDestoryPagerAdapter pagerAdapter = new TMFragmentNotDestoryPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            // Starts on the first page without a scroll animation.
            viewPager.setCurrentItem(0, false);
            viewPager.addOnPageChangeListener(new TMViewPagerScrollAfterListener() {
                @Override
                public void onPageSelected(int position) {
                    tabView.refreshSelectState(position);
                    // Positions 0 to 4 each log their own tab event; any further tab logs nothing.
                    switch (position) {
                        case 0:
                            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_up_tequan.get("event_tab_novice_click"), "page_up_tequan");
                            break;
                        case 1:
                            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_up_tequan.get("event_tab_participation_click"), "page_up_tequan");
                            break;
                        case 2:
                            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_up_tequan.get("event_tab_share_click"), "page_up_tequan");
                            break;
                        case 3:
                            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_up_tequan.get("event_tab_userIncentive_click"), "page_up_tequan");
                            break;
                        case 4:
                            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_up_tequan.get("event_tab_consumption_click"), "page_up_tequan");
                            break;
                    }
                }
            });
        });
    }

    /**
     * Closes the page with the default exit animation; it takes a View so it can serve as a click
     * handler.
     */
    public void earnJianVarClick(View v) {
        finish();
        WYPageAnimUtils.finishDefailAnim(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, "page_earn_jian_var");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_earn_jian_var");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_earn_jian_var_activity;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public String getPageLabel() {
        return "page_earn_var";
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

    /**
     * Tab row that moves the pager to the tapped index without animation.
     */
    class EarnJianVarTabView extends TMTopTabView<String> {

        public EarnJianVarTabView(Context context) {
            super(context);
        }

        @Override
        public void itemClickListener(String data, int position) {
            viewPager.setCurrentItem(position, false);
        }
    }
}
