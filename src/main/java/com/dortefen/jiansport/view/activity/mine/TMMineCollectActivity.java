/*
 * Shows a two-tab collection screen where a horizontal tab strip and a ViewPager stay in step.
 * Tapping a tab logs an analytics event and moves the pager, and swiping the pager moves the tab
 * highlight. initView fills the tab labels, builds two attention fragments with different string
 * arguments, and attaches them through a pager adapter. The two view fields are filled by the
 * companion binding class.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.expand.view.TMHorTabRecycler;
import com.dortefen.jiansport.utils.StatusBarUtil;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.adapter.TMFragmentNotDestoryPagerAdapter;
import com.dortefen.jiansport.view.fragment.mine.TMMineAttentionFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏页
 */

public class TMMineCollectActivity extends TMBaseFragmentActivity {
    @BindView(R.id.mine_collect_horTabRecycler)
    TMHorTabRecycler recycler;
    @BindView(R.id.mine_collect_viewpager)
    ViewPager viewPager;

    /**
     * Pages in tab order: index i here must match tab i in strList, because tab clicks and page
     * changes pass the same index across.
     */
    List<Fragment> list = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_collect_activity;
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(this);

        List<String> strList = new ArrayList<>();
        strList.add("话题");
        strList.add("文章");
        recycler.setData(strList);
        // Positions 0 and 1 log distinct events; any other position logs nothing but still reaches
        // setCurrentItem.
        recycler.setITMRecyclerOrListItemClickListner((view, data, position) -> {

            if (position == 0) {
                MobclickAgent.onEvent(this, "Mine_Collect_Topic");
            } else if (position == 1) {
                MobclickAgent.onEvent(this, "Mine_Collect_WenZhang");
            }

            viewPager.setCurrentItem(position);
        });

        // The first fragment backs tab 0 and the second backs tab 1, so this order must match
        // strList.
        list.add(TMMineAttentionFragment.getInstance("8"));
        list.add(TMMineAttentionFragment.getInstance("4"));

        viewPager.setAdapter(new TMFragmentNotDestoryPagerAdapter(getSupportFragmentManager(), list));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes instead of tapping.
                recycler.refreshHorSelectState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Builds a fresh connector on each call; nothing is cached here.
        return new TMRequestConnectorUtil();
    }
}
