/*
 * Hosts the coach's own demand applications as two tabbed pages, pending and cancelled. init
 * builds a title list, turns it into data for a custom top tab view, and creates one child page
 * per title in the same order. The pager and the tab view keep each other in step: swipes refresh
 * the tab highlight, and tab clicks move the pager. pageType picks the starting page; with its
 * default value, the first page stays selected.
 */
package com.dortefen.jiansport.moudle.coach.page.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMNoPreloadViewPager;
import com.dortefen.jiansport.moudle.coach.callBack.ITMMineApplyDemandFragmentView;
import com.dortefen.jiansport.moudle.coach.presenter.TMMineApplyDemandFragmentPresenter;
import com.dortefen.jiansport.tmFrame.page.WYBaseV4Fragment;
import com.dortefen.jiansport.vender.tmViewFrame.TMTabRecyclerConfig;
import com.dortefen.jiansport.vender.tmViewFrame.TMTopTabView;
import com.dortefen.jiansport.view.adapter.TMFragmentPagerAdapter;
import com.dortefen.jiansport.vo.TMTabRecyclerItemVo;

import java.util.ArrayList;
import java.util.List;

public class TMMineApplyDemandFragment extends WYBaseV4Fragment<TMMineApplyDemandFragmentPresenter> implements ITMMineApplyDemandFragmentView {
    /**
     * The tab titles also serve as page type keys. They must equal the child page's constants,
     * because the child compares them with equals.
     */
    public static final String PAGE_TYPE_DEAL = "待处理";
    public static final String PAGE_TYPE_CANCLE = "已取消";

    //requestData的type特征
    private String pageType = PAGE_TYPE_DEAL;

    LinearLayout tabGroupLl;
    /**
     * Inner tab view whose clicks move the pager.
     */
    TMTabView tabView;
    //viewpager专门处理请求
    TMNoPreloadViewPager viewPager;

    @Override
    public void init(Bundle savedInstanceState) {
        tabGroupLl = bind(R.id.mine_accept_demand_list_top_group_ll);
        viewPager = bind(R.id.mine_accept_demand_list_viewpager);

        //顶部数据
        List<String> topGroupTitleVos = new ArrayList<>();
        topGroupTitleVos.add(PAGE_TYPE_DEAL);
        topGroupTitleVos.add(PAGE_TYPE_CANCLE);

        List<TMTabRecyclerItemVo<String>> tabData = TMTabRecyclerItemVo.copyItemContent_T_isString(topGroupTitleVos, 0);

        tabView = new TMTabView(mContext);
        tabView.setConfig(new TMTabRecyclerConfig(mContext)
                .setTheme(TMTabRecyclerConfig.ThemeType_HaveHorView)
                .setScreenMaxNum(3)
                .setSelectTextColor("#ff8f0a")
                .setUnSelectTextColor("#999999")
                .setItemHeight((int) getResources().getDimension(R.dimen.dimen_90_dip))
                .setBottomHorViewW((int) getResources().getDimension(R.dimen.dimen_40_dip))
                .setBottomHorViewH((int) getResources().getDimension(R.dimen.dimen_4_dip))
        ).setData(tabData);

        //Fragment页面集合
        List<Fragment> fragments = new ArrayList<>();
        // Page order must match the title order and the indexes in TMTabView's switch: 0 is
        // pending, 1 is cancelled.
        fragments.add(TMMineApplyDemandFragmentItemF.getInstance(PAGE_TYPE_DEAL));
        fragments.add(TMMineApplyDemandFragmentItemF.getInstance(PAGE_TYPE_CANCLE));

        // The child fragment manager is used because these pages are nested inside this fragment.
        TMFragmentPagerAdapter adapter = new TMFragmentPagerAdapter(getChildFragmentManager(), fragments);

        // An offscreen limit of 0 is passed to the no-preload pager; which pages load ahead is
        // left to that class.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TMNoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the tab highlight to the newly selected position.
                tabView.refreshSelectState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Finds pageType's index among the titles; for example, "已取消" gives 1. The titles are
        // distinct, so at most one matches.
        int currentIndex = 0;
        for (int i = 0; i < topGroupTitleVos.size(); i++) {
            if (topGroupTitleVos.get(i).equals(pageType)) {
                currentIndex = i;
            }
        }

        //刷新
        if (currentIndex != 0) {
            // Only a non-zero index needs a jump, since the pager already starts on page 0. The
            // switch is made without animation.
            tabView.refreshSelectState(currentIndex);
            viewPager.setCurrentItem(currentIndex, false);
        }
        //添加Tab
        tabGroupLl.addView(tabView);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_mine_apply_demand_fragment;
    }


    /**
     * 继承类
     */
    private class TMTabView extends TMTopTabView<String> {
        public TMTabView(Context context) {
            super(context);
        }

        @Override
        public void itemClickListener(String itemVo, int viewPostion) {

            // Maps a clicked title to its page index. A title not listed here does nothing.
            switch (itemVo) {
                case PAGE_TYPE_DEAL:
                    viewPager.setCurrentItem(0, false);
                    break;
                case PAGE_TYPE_CANCLE:
                    viewPager.setCurrentItem(1, false);
                    break;
            }
        }
    }
}
