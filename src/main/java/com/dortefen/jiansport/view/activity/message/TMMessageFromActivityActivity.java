/*
 * Shows activity notice messages, either as two swipeable pages under a tab bar or as a single
 * page. initView asks TMUserInfor.getIsCanReleaseActivity() which layout to build. When it is
 * true, a TMTabView with two titles is added to topGroupLl, and the pager gets a release-notice
 * fragment followed by a join-notice fragment. Otherwise there is only the join-notice fragment
 * and no tab view. Tab clicks move the pager through TMTabView, and page changes move the tab
 * highlight through the page listener, which keeps tab index and page index in step.
 */
package com.dortefen.jiansport.view.activity.message;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMNoPreloadViewPager;
import com.dortefen.jiansport.presenter.TMMessageFromActivityPresenter;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vender.tmViewFrame.TMTabRecyclerConfig;
import com.dortefen.jiansport.vender.tmViewFrame.TMTopTabView;
import com.dortefen.jiansport.view.IView.ITMMessageFromActivityView;
import com.dortefen.jiansport.view.activity.message.fragment.TMNoticeMessageFragment;
import com.dortefen.jiansport.view.adapter.TMFragmentPagerAdapter;
import com.dortefen.jiansport.vo.TMTabRecyclerItemVo;

import java.util.ArrayList;
import java.util.List;

public class TMMessageFromActivityActivity extends TMBaseFragmentActivity implements ITMMessageFromActivityView {

    /**
     * Values compared with the Para_Page_Type intent extra; each one equals the pager index it
     * opens, "0" for the first page and "1" for the second.
     */
    public static final String PageType_MineRelease = "0";        //我发布的
    public static final String PageType_MineSignup = "1";         //我报名的

    LinearLayout topGroupLl;
    TMNoPreloadViewPager viewPager;
    WYTitleView titleView;

    TMMessageFromActivityPresenter tmMessageFromActivityPresenter;
    /**
     * Stays null when the user cannot release activities, so any use of it must first check for
     * null or check the same flag.
     */
    TMTabView tabView;

    @Override
    public TMBasePresenter getBasePresenter() {
        // The presenter is kept in a field and also returned to the base class, so both hold the
        // same instance.
        tmMessageFromActivityPresenter = new TMMessageFromActivityPresenter(this);
        return tmMessageFromActivityPresenter;
    }

    @Override
    public void initView() {
        titleView = bind(R.id.message_from_activity_title_view);

        titleView.setTheme(WYTitleView.THEME_DARK);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);

        topGroupLl = bind(R.id.message_from_activity_top_group_ll);
        viewPager = bind(R.id.message_from_activity_viewpager);

        List<Fragment> fragmentList = new ArrayList<>();
        // Fragments must be added in the same order as the titles, because tab position i and
        // pager page i are treated as the same index.
        if (TMUserInfor.getInstance().getIsCanReleaseActivity()) {
            List<String> titleList = new ArrayList<>();
            titleList.add("我发布的");
            titleList.add("我参与的");

            List<TMTabRecyclerItemVo<String>> data = TMTabRecyclerItemVo.copyItemContent_T_isString(titleList, 0);
            tabView = new TMTabView(this);
            tabView.setConfig(
                    new TMTabRecyclerConfig(this)
                            .setTheme(TMTabRecyclerConfig.ThemeType_HaveHorView)
                            .setScreenMaxNum(5.7)
                            .setSelectTextColor("#ff8f0a")
                            .setUnSelectTextColor("#999999")
                            .setItemHeight((int) getResources().getDimension(R.dimen.dimen_90_dip))
                            .setBottomHorViewW((int) getResources().getDimension(R.dimen.dimen_40_dip))
                            .setBottomHorViewH((int) getResources().getDimension(R.dimen.dimen_4_dip))

            ).setData(data);
            topGroupLl.addView(tabView);

            fragmentList.add(TMNoticeMessageFragment.getInstance(TMNoticeMessageFragment.NoticeType_MineReleaseActivity));
            fragmentList.add(TMNoticeMessageFragment.getInstance(TMNoticeMessageFragment.NoticeType_MineJoinActivity));
        } else {
            fragmentList.add(TMNoticeMessageFragment.getInstance(TMNoticeMessageFragment.NoticeType_MineJoinActivity));
        }
        TMFragmentPagerAdapter tmFragmentPagerAdapter = new TMFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(tmFragmentPagerAdapter);

        viewPager.addOnPageChangeListener(new TMNoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                // This guard covers the single-page case, where no tab view was created.
                if (tabView != null)
                    tabView.refreshSelectState(index);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The same flag is checked again so that tabView is known to be non-null before
        // refreshSelectState is called. A value other than "0" or "1" matches no case and leaves
        // the tab and pager as they are.
        if (TMUserInfor.getInstance().getIsCanReleaseActivity()) {
            //赋值
            switch (getIntent().getStringExtra("Para_Page_Type")) {
                case PageType_MineRelease:
                    // The tab highlight is set directly as well as the page, so the tab shows the
                    // requested page without depending on the listener.
                    tabView.refreshSelectState(0);
                    viewPager.setCurrentItem(0);
                    break;

                case PageType_MineSignup:
                    tabView.refreshSelectState(1);
                    viewPager.setCurrentItem(1);
                    break;
            }
        }
    }

    /**
     * A tab bar whose item clicks switch the pager to the same index; the false argument turns off
     * the scroll animation.
     */
    private class TMTabView extends TMTopTabView<String> {
        public TMTabView(Context context) {
            super(context);
        }

        @Override
        public void itemClickListener(String item, int position) {
            viewPager.setCurrentItem(position, false);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_message_from_activity_activity;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }
}
