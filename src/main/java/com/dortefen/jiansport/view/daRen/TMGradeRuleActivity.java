/*
 * Shows grade rules as a vertical pager of privilege pages, with a tab list kept in step. The
 * presenter loads the permit data in initView, and its callback stores the result in vo. The
 * callback then marks the first grade selected, fills the tabs and builds one
 * TMGradeRulePrivilegeFragment per grade. Swiping the pager highlights and scrolls to the matching
 * tab, and tapping a tab moves the pager, so each drives the other. A header row opens a popup
 * with vo's description, and an arrow icon flips while the popup is shown.
 */
package com.dortefen.jiansport.view.daRen;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.TMVerticalViewPager;
import com.dortefen.jiansport.expand.view.daRen.TMDarenRuleTabRecycler;
import com.dortefen.jiansport.expand.view.daRen.TMGradeRuleIntroducePop;
import com.dortefen.jiansport.presenter.TMGradeRulePresenter;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.IView.ITMGradeRuleView;
import com.dortefen.jiansport.view.adapter.TMFragmentNotDestoryPagerAdapter;
import com.dortefen.jiansport.view.fragment.TMGradeRulePrivilegeFragment;
import com.dortefen.jiansport.vo.TMDaRenQuanXianListVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

public class TMGradeRuleActivity extends TMBaseFragmentActivity implements ITMGradeRuleView {

    TMGradeRulePresenter gradeRulePresenter;
    RelativeLayout skipRuleIntroduceRl;
    TMDarenRuleTabRecycler tabRecycler;
    TMVerticalViewPager viewPager;
    WYTitleView titleView;
    View jianTouView;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_grade_rule_activity;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        gradeRulePresenter = new TMGradeRulePresenter(this);
        return gradeRulePresenter;
    }

    @Override
    public void initView() {
        skipRuleIntroduceRl = (RelativeLayout) bind(R.id.grade_rule_skip_grade_rule_introduce_rl);
        tabRecycler = (TMDarenRuleTabRecycler) bind(R.id.grade_rule_tab_recycler);
        viewPager = (TMVerticalViewPager) bind(R.id.grade_rule_detail_viewpager);
        titleView = (WYTitleView) bind(R.id.grade_rule_title_view);
        jianTouView = bind(R.id.grade_rule_skip_grade_rule_introduce_jiantou_view);
        titleView.setTheme(WYTitleView.THEME_WHITE);
        setTitleTopViewTheme(WYTitleView.THEME_WHITE);

        // Only page selection is used; scroll and scroll-state events are ignored.
        viewPager.setOnPageChangeListener(new TMVerticalViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabRecycler.refreshItemState(position);
                LinearLayoutManager mLayoutManager =
                        (LinearLayoutManager) tabRecycler.recyclerView.getLayoutManager();
                // An offset of 0 places the selected tab at the start of the tab list, not just
                // somewhere in view.
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabRecycler.setDarenRuleTaRecyclerSelectListener(position -> viewPager.setCurrentItem(position));

        skipRuleIntroduceRl.setOnClickListener(v -> {
            // The click is logged before the vo check, so taps are counted even before data has
            // loaded.
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_grade_rule.get("event_introduce_click"),
                    "page_grade_rule");
            // vo stays null until the presenter callback runs, so earlier taps open nothing.
            if (vo == null) return;
            // The arrow points up while the popup is open and the dismiss listener turns it back
            // down.
            jianTouView.setBackgroundResource(R.mipmap.tm_black_top_sanjiao);
            new TMGradeRuleIntroducePop(this).setData(vo.getDescription())
                    .setPopDissmissAfterListener(() -> jianTouView.setBackgroundResource(R.mipmap.tm_black_bottom_sanjiao))
                    .showAsDropDown(skipRuleIntroduceRl);
        });

        gradeRulePresenter.getMasterPermitList(vox -> {
            this.vo = vox;
            List<TMDaRenQuanXianListVo> list = vox.getTmResMasterPermitGradeVOList();
            // A null grade list is treated as empty. With no grades, no tabs, fragments or adapter
            // are set.
            if (list == null) list = new ArrayList<>();
            if (list.size() > 0) {
                // The first grade is marked selected before the tabs get their data, matching the
                // pager's opening page 0.
                list.get(0).setSelect(true);
                tabRecycler.setData(list);

                for (int i = 0; i < list.size(); i++) {
                    // Fragments are built in the same order as the tabs, so a tab position and a
                    // page position refer to the same grade.
                    fragments.add(TMGradeRulePrivilegeFragment.getInstance(list.get(i)));
                }


                TMFragmentNotDestoryPagerAdapter adapter = new TMFragmentNotDestoryPagerAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(0);
            }
        });
    }

    List<Fragment> fragments = new ArrayList<>();


    TMDaRenQuanXianListVo vo;


    @Override
    public String getPageLabel() {
        return "page_grade_rule";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause report to the analytics helper under the same screen name, so the two
        // calls pair up.
        TMUmengHelper.onlyActivityResume(this, "page_daren_rule");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_daren_rule");
    }

    @Override
    public boolean isImersiveDark() {
        return true;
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
    public boolean reservedMethod() {
        return false;
    }
}
