/*
 * Hosts two fragments in a pager whose swiping is switched off, so the two text labels are the
 * only way to change page. A click on a label jumps straight to its page, and the page-change
 * listener then restyles both labels to mark the selected one. The first page is the class list
 * and the second the user demand list. initView binds the views and wires the clicks before
 * building the pager, so every field is set before any listener can run.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMNoPreloadViewPager;
import com.dortefen.jiansport.expand.other.TMNoScrollAnimViewPager;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.adapter.TMFragmentNotDestoryPagerAdapter;
import com.dortefen.jiansport.view.fragment.coachMoudle.TMClassListFragment;
import com.dortefen.jiansport.view.fragment.coachMoudle.TMUserDemandFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 教练界面中来自用户的私教课（包括普通的私教课和定制的私教课）
 */
public class TMCoachMoudleFromUserClassActivity extends TMCoachMoudleBaseActivity {

    /**
     * Tapping this area closes the screen and plays its exit animation.
     */
    RelativeLayout backRl;
    TextView classText;
    TextView dingzhiText;
    TMNoScrollAnimViewPager mViewPager;

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_coach_moudle_from_user_class_activity;
    }

    @Override
    public void initView() {
        backRl = bind(R.id.coach_moudle_from_user_back_rl);
        classText = bind(R.id.coach_moudle_from_user_class_text);
        dingzhiText = bind(R.id.coach_moudle_from_user_dingzhi_text);
        mViewPager = bind(R.id.user_class_viewpager);
        // Page 0 is shown first, so its label starts bold; the page listener keeps the labels in
        // step after that.
        Utils.textOverStriking(classText);
        // Must come after the binds above, because the listeners read these fields.
        setListener();
        // Hands this screen's page type to the shared setup in the base activity.
        super.initCommentView(PageType_From_User_Class_List);
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new TMClassListFragment());
        mFragments.add(new TMUserDemandFragment());
        TMFragmentNotDestoryPagerAdapter mAdapter = new TMFragmentNotDestoryPagerAdapter(getSupportFragmentManager(), mFragments);
        // With only two pages, a limit of 2 asks the pager to keep both fragments alive while the
        // other is shown.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0); //默认显示第一页
        mViewPager.setNoScroll(true); //关闭滑动
        mViewPager.addOnPageChangeListener(new TMNoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected label turns bold and white and the other goes back to normal weight
                // and the c939ea3 colour; any position other than 0 or 1 changes nothing.
                if (position == 0) {
                    Utils.textOverStriking(classText);
                    Utils.textOverStrikingRecover(dingzhiText);
                    dingzhiText.setTextColor(getResources().getColor(R.color.c939ea3));
                    classText.setTextColor(getResources().getColor(R.color.white));

                } else if (position == 1) {
                    Utils.textOverStriking(dingzhiText);
                    Utils.textOverStrikingRecover(classText);
                    dingzhiText.setTextColor(getResources().getColor(R.color.white));
                    classText.setTextColor(getResources().getColor(R.color.c939ea3));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void setListener() {
        backRl.setOnClickListener(v -> {
            this.finish();
            // Runs right after finish() so that this closing uses the shared exit transition.
            TMPageAnimUtils.finishDefailAnim(this);
        });

        // The false argument switches pages without a scroll animation; onPageSelected still
        // restyles the labels.
        classText.setOnClickListener(v -> mViewPager.setCurrentItem(0, false));
        dingzhiText.setOnClickListener(v -> mViewPager.setCurrentItem(1, false));
    }

    @Override
    public boolean isPuch() {
        return false;
    }
}
