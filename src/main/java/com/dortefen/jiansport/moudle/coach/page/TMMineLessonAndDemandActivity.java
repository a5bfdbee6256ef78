/*
 * Hosts two tabs, lessons and demands, as fragments that share one container. init reads the page
 * type from the intent, wires the back button and both tabs, and recovers existing fragments by
 * tag after recreation, then opens the lesson tab. select builds one transaction that hides both
 * fragments and then either adds the chosen one on first use or shows it again. Only the lesson
 * fragment receives pageType. onResume and onPause report the page to Umeng under the same name.
 */
package com.dortefen.jiansport.moudle.coach.page;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.coach.callBack.ITMMineLessonAndDemandActivityView;
import com.dortefen.jiansport.moudle.coach.page.fragment.TMMineDemandFragment;
import com.dortefen.jiansport.moudle.coach.page.fragment.TMMineLessonFragment;
import com.dortefen.jiansport.moudle.coach.presenter.TMMineLessonAndDemandActivityPresenter;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseFragmentActivity;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.tm_lib_common.util.TMPageAnimUtils;
import com.wy.umlibrary.TMUmengHelper;

/**
 * 课程和定制
 */
public class TMMineLessonAndDemandActivity extends WYBaseFragmentActivity<TMMineLessonAndDemandActivityPresenter> implements ITMMineLessonAndDemandActivityView {

    //【Title】
    public static final String PageType_全部 = "全部";
    /**
     * Page-type values. Apart from the default below, this class only forwards the value it
     * receives to the lesson fragment.
     */
    public static final String PageType_待上课 = "待上课";
    public static final String PageType_已完成 = "已完成";
    public static final String PageType_已取消 = "已取消";

    /**点击切换至哪个Tab*/
    private String pageType = PageType_全部;

    RelativeLayout backRl;
    RelativeLayout tabLessonGroupRl;
    RelativeLayout tabDemandGroupRl;
    TextView tabLessonText;
    TextView tabDemandText;
    RelativeLayout fGrouPRl;

    /**
     * Shared by the tag lookups in init and by every transaction in select.
     */
    FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * Each fragment is created lazily on first selection or recovered by tag after recreation;
     * null means it has not been added yet.
     */
    TMMineLessonFragment tmMineLessonFragment;
    TMMineDemandFragment tmMineDemandFragment;

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance().setAddTitleView(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // This overwrites the 全部 default, so a missing extra leaves pageType null, and that null
        // is what the lesson fragment receives.
        pageType = getIntent().getStringExtra("Para_Page_Type");
        backRl = bind(R.id.tm_mine_lesson_back_rl);
        tabLessonGroupRl = bind(R.id.mine_lesson_tab_lesson_group_rl);
        tabDemandGroupRl = bind(R.id.mine_lesson_tab_demand_group_rl);
        tabLessonText = bind(R.id.mine_lesson_tab_lesson_text);
        tabDemandText = bind(R.id.mine_lesson_tab_demand_text);
        fGrouPRl = bind(R.id.mine_lesson_rl_group_rl);

        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                finish();
                TMPageAnimUtils.finishDefailAnim(TMMineLessonAndDemandActivity.this);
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

        // After recreation the fragment manager restores both fragments itself. Looking them up by
        // the tags used in select keeps select from adding second copies on top of them.
        if (savedInstanceState != null) {
            tmMineLessonFragment = (TMMineLessonFragment) fragmentManager.findFragmentByTag(TMMineLessonFragment.class.getName());
            tmMineDemandFragment = (TMMineDemandFragment) fragmentManager.findFragmentByTag(TMMineDemandFragment.class.getName());
        }

        // The page always opens on the lesson tab, even after recreation.
        viewRestart(0);
    }

    /**
     * Resets both tab labels to grey, then colours the chosen one orange and selects its fragment.
     * An index other than 0 or 1 leaves both grey and changes nothing else.
     */
    private void viewRestart(int index) {
        tabLessonText.setTextColor(getResources().getColor(R.color.c999999));
        tabDemandText.setTextColor(getResources().getColor(R.color.c999999));
        switch (index) {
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
     * Fragments are hidden rather than removed, so each keeps its view and state while the other
     * tab is open.
     */
    public void select(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        hidtFragment(transaction);

        switch (position) {
            case 0:
                if (tmMineLessonFragment == null) {
                    tmMineLessonFragment = TMMineLessonFragment.getInstance(pageType);
                    transaction.add(R.id.mine_lesson_rl_group_rl, tmMineLessonFragment, TMMineLessonFragment.class.getName());
                } else {
                    transaction.show(tmMineLessonFragment);
                }
                break;
            case 1:
                if (tmMineDemandFragment == null) {
                    tmMineDemandFragment = new TMMineDemandFragment();
                    transaction.add(R.id.mine_lesson_rl_group_rl, tmMineDemandFragment, TMMineDemandFragment.class.getName());
                } else {
                    transaction.show(tmMineDemandFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Hides only fragments that already exist, so it is safe to call before either tab has been
     * opened.
     */
    private void hidtFragment(FragmentTransaction transaction) {
        if (tmMineDemandFragment != null) {
            transaction.hide(tmMineDemandFragment);
        }
        if (tmMineLessonFragment != null) {
            transaction.hide(tmMineLessonFragment);
        }
    }

    @Override
    public TMMineLessonAndDemandActivityPresenter getPresenter() {
        return new TMMineLessonAndDemandActivityPresenter(TMMineLessonAndDemandActivity.this, this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_lesson_and_demand_activity;
    }

    @Override
    public void request() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name must be passed to the matching onPause call so that Umeng pairs the
        // visit.
        TMUmengHelper.onlyActivityResume(this, "page_mine_signup_lesson_list");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_mine_signup_lesson_list");
    }

    /**
     * Returns a fixed page name that does not depend on the pageType field.
     */
    public String getPageType() {
        return "page_mine_lesson_list";
    }
}
