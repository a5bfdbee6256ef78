/*
 * Two-tab screen for the coach's class flow, with the custom-request list on page 0 and the class
 * list on page 1 in a pager that is flagged not to scroll. Tapping a header text moves the pager,
 * and the pager's selection callback restyles both headers. The shared bottom bar from the base
 * class is set up with the coach-class page type.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.support.v4.app.Fragment;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMNoPreloadViewPager;
import com.dortefen.jiansport.expand.other.TMNoScrollAnimViewPager;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.adapter.TMFragmentNotDestoryPagerAdapter;
import com.dortefen.jiansport.view.fragment.coachMoudle.TMClassListFragment;
import com.dortefen.jiansport.view.fragment.coachMoudle.TMDemandListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * description：课程 相关动态界面 ACTIVITY
 */
public class TMCoachMoudleFromCoachClassActivity extends TMCoachMoudleBaseActivity {

    TextView dingzhiText;
    TextView classText;
    RelativeLayout backRl;
    TMNoScrollAnimViewPager mViewPager;

    @Override
    public boolean isPuch() {
        return false;
    }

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
        return R.layout.tm_coach_moudle_from_coach_class_activity;
    }

    @Override
    public void initView() {
        backRl = bind(R.id.coach_moudle_from_coach_back_rl);
        dingzhiText = bind(R.id.coach_moudle_from_coach_dingzhi_text);
        classText = bind(R.id.coach_moudle_from_coach_class_text);
        mViewPager = bind(R.id.coach_class_viewpager);
        //定制 默认为选中样式
        Utils.textOverStriking(dingzhiText);

        setListener();

        super.initCommentView(PageType_From_Coach_Class_List);

        //填充FragmentTab数据
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new TMDemandListFragment());
        mFragments.add(new TMClassListFragment());
        TMFragmentNotDestoryPagerAdapter mAdapter = new TMFragmentNotDestoryPagerAdapter(getSupportFragmentManager(), mFragments);
        // The limit of 2 is at least the page count of two, so neither page lies beyond it.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);

        mViewPager.setNoScroll(true);

        mViewPager.addOnPageChangeListener(new TMNoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions match the order fragments were added to the list. Any other position
                // leaves both headers unchanged.
                if (position == 0) {
                    //把 定制和 课程字样 修改颜色
                    Utils.textOverStriking(dingzhiText);
                    Utils.textOverStrikingRecover(classText);
                    dingzhiText.setTextColor(getResources().getColor(R.color.white));
                    classText.setTextColor(getResources().getColor(R.color.c939ea3));
                } else if (position == 1) {
                    Utils.textOverStriking(classText);
                    Utils.textOverStrikingRecover(dingzhiText);
                    dingzhiText.setTextColor(getResources().getColor(R.color.c939ea3));
                    classText.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Header taps only change the pager's current item, passing false as the second argument. The
     * bold and colour changes come from onPageSelected rather than from these handlers.
     */
    private void setListener() {
        backRl.setOnClickListener((view) -> {
            // The activity is finished first, and the exit animation call follows it.
            finish();
            TMPageAnimUtils.finishDefailAnim(TMCoachMoudleFromCoachClassActivity.this);
        });

        dingzhiText.setOnClickListener((view) -> {
            mViewPager.setCurrentItem(0, false);
        });

        classText.setOnClickListener((view) -> {
            mViewPager.setCurrentItem(1, false);
        });
    }
}
