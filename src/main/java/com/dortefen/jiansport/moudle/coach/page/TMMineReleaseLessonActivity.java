/*
 * Hosts a two-tab screen that switches between a lesson-plan fragment and an apply-demand fragment
 * inside one container. It also provides back and rule-page actions. init binds the views, wires
 * the click listeners, recovers any fragments already attached under the tags "tab_lesson" and
 * "tab_demand", and then opens tab 0. Tab clicks go through viewRestart, which recolors the tab
 * labels and calls select. select hides every existing fragment and then adds or shows the chosen
 * one in a single transaction. onResume and onPause report the page label to TMUmengHelper.
 */
package com.dortefen.jiansport.moudle.coach.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.moudle.coach.callBack.ITMMineReleaseLessonActivityView;
import com.dortefen.jiansport.moudle.coach.page.fragment.TMMineApplyDemandFragment;
import com.dortefen.jiansport.moudle.coach.page.fragment.TMMineReleaseLessonFragment;
import com.dortefen.jiansport.moudle.coach.presenter.TMMineReleaseLessonActivityPresenter;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseFragmentActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.tm_lib_common.util.TMPageAnimUtils;
import com.wy.umlibrary.TMUmengHelper;

public class TMMineReleaseLessonActivity extends WYBaseFragmentActivity<TMMineReleaseLessonActivityPresenter> implements ITMMineReleaseLessonActivityView {

    public static final String PageType_全部 = "全部";
    public static final String PageType_待上课 = "待上课";
    public static final String PageType_已结课 = "已结课";
    public static final String PageType_已取消 = "已取消";
    private String pageType = PageType_全部;

    RelativeLayout backRl;
    //开课计划
    RelativeLayout tabLessonGroupRl;
    //约课申请
    RelativeLayout tabDemandGroupRl;
    TextView tabLessonText;
    TextView tabDemandText;
    TextView lessonRuleText;
    RelativeLayout fGrouPRl;

    /**
     * Each tab fragment is built at most once per activity instance and then toggled with
     * hide/show; null means it has not yet been created or found by tag.
     */
    TMMineReleaseLessonFragment tmMineReleaseLessonFragment;
    TMMineApplyDemandFragment tmMineAcceptFragment;
    FragmentManager fragmentManager = getSupportFragmentManager();


    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance()
                .setAddTitleView(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Replaces the PageType_全部 default before any fragment is created, so only this extra
        // reaches TMMineReleaseLessonFragment.getInstance; getStringExtra yields null when the
        // intent carries no such extra.
        pageType = getIntent().getStringExtra("Para_Page_Type");
        backRl = bind(R.id.tm_mine_release_lesson_back_rl);
        tabLessonGroupRl = bind(R.id.mine_release_lesson_tab_lesson_group_rl);
        tabDemandGroupRl = bind(R.id.mine_release_lesson_tab_demand_group_rl);
        tabLessonText = bind(R.id.mine_release_lesson_tab_lesson_text);
        tabDemandText = bind(R.id.mine_release_lesson_tab_demand_text);
        lessonRuleText = bind(R.id.mine_release_lesson_rule_text);
        fGrouPRl = bind(R.id.mine_release_lesson_rl_group_rl);
        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Closes the page and then applies the shared exit animation helper to this
                // activity.
                finish();
                TMPageAnimUtils.finishDefailAnim(TMMineReleaseLessonActivity.this);
            }
        });
        tabLessonGroupRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                viewRestart(0);
            }
        });
        tabDemandGroupRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                viewRestart(1);
            }
        });
        lessonRuleText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Opens the rule page in the web activity; the URL comes from TMAppConfig, while
                // the page-type and title extras are fixed strings.
                Intent intent = new Intent(TMMineReleaseLessonActivity.this, TMOtherX5WebActivity.class);
                intent.putExtra("Para_Page_Type", "0");
                intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getLessonNoteUrl());
                intent.putExtra("Para_Page_Title", "等级规则");
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMMineReleaseLessonActivity.this);
            }
        });
        // After the activity is recreated, the fragment manager may still hold fragments added
        // earlier under these tags. Reusing them here makes select show them instead of adding a
        // second copy to the container.
        tmMineReleaseLessonFragment = (TMMineReleaseLessonFragment) fragmentManager.findFragmentByTag("tab_lesson");
        tmMineAcceptFragment = (TMMineApplyDemandFragment) fragmentManager.findFragmentByTag("tab_demand");
        // init always starts on the lesson tab, whatever pageType holds.
        viewRestart(0);
    }

    @Override
    public void request() {

    }

    /**
     * Greys both tab labels first so only the chosen one ends up highlighted; a position other
     * than 0 or 1 leaves both grey and changes no fragment.
     */
    private void viewRestart(int position) {
        tabLessonText.setTextColor(getResources().getColor(R.color.c999999));
        tabDemandText.setTextColor(getResources().getColor(R.color.c999999));
        switch (position) {
            case 0:
                tabLessonText.setTextColor(getResources().getColor(R.color.cff8f0a));
                select(0);
                break;
            case 1:
                tabDemandText.setTextColor(getResources().getColor(R.color.cff8f0a));
                select(1);
                break;
        }
    }

    /**
     * Hides every fragment that exists, then either adds the chosen one on its first visit or
     * shows it, all in one committed transaction, so a single tab fragment is visible and the
     * other keeps its state while hidden. Example: a first tap on tab 1 hides the lesson fragment
     * and adds a new TMMineApplyDemandFragment tagged "tab_demand"; a later tap on tab 0 hides it
     * and shows the existing lesson fragment.
     */
    public void select(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hidtFragment(transaction);
        switch (position) {
            case 0:
                if (tmMineReleaseLessonFragment == null) {
                    // pageType is read only here, so it affects the lesson fragment only when that
                    // fragment is created; a fragment recovered by tag keeps whatever it was built
                    // with.
                    tmMineReleaseLessonFragment = TMMineReleaseLessonFragment.getInstance(pageType);
                    transaction.add(R.id.mine_release_lesson_rl_group_rl, tmMineReleaseLessonFragment, "tab_lesson");
                } else {
                    transaction.show(tmMineReleaseLessonFragment);
                }
                break;
            case 1:
                if (tmMineAcceptFragment == null) {
                    tmMineAcceptFragment = new TMMineApplyDemandFragment();
                    transaction.add(R.id.mine_release_lesson_rl_group_rl, tmMineAcceptFragment, "tab_demand");
                } else {
                    transaction.show(tmMineAcceptFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * The null checks cover tabs not yet opened; hiding is queued before the add or show in the
     * same transaction.
     */
    private void hidtFragment(FragmentTransaction fragmentTransaction) {
        if (tmMineReleaseLessonFragment != null) {
            fragmentTransaction.hide(tmMineReleaseLessonFragment);
        }
        if (tmMineAcceptFragment != null) {
            fragmentTransaction.hide(tmMineAcceptFragment);
        }
    }

    @Override
    public TMMineReleaseLessonActivityPresenter getPresenter() {
        // Builds a new presenter on every call, passing this activity as both constructor
        // arguments.
        return new TMMineReleaseLessonActivityPresenter(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same getPageLabel value as onPause, so the resume/pause pair is reported under
        // one name.
        TMUmengHelper.onlyActivityResume(this, getPageLabel());
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, getPageLabel());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_release_lesson_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_mine_release_lesson_list";
    }
}
