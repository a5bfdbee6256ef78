/*
 * Parent fragment for the venue tab. The base class inflates the layout returned by getLayoutRes,
 * and the view fields are injected by annotation. One click handler flips the pager between its
 * first two pages.
 */
package com.dortefen.jiansport.view.fragment.tab;

import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseV4Fragment;
import com.dortefen.jiansport.expand.other.TMNoScrollAnimViewPager;
import com.dortefen.jiansport.expand.view.TMSelectSportHorView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 场馆 tab（父页面）：上面是运动分类，下面的 ViewPager 在列表页与地图页之间切换。
 * 视图由 TMTabVenueFragment2_ViewBinding 绑定。
 */
public class TMTabVenueFragment2 extends TMBaseV4Fragment {

    @BindView(R.id.venue_switch_map_rl)//切换地图view
    RelativeLayout switchRl;
    @BindView(R.id.tab_venue_father_viewpager)
    TMNoScrollAnimViewPager viewPager;
    @BindView(R.id.tab_venue_list_sport_horview)
    TMSelectSportHorView selectSportTabView;

    @OnClick(R.id.venue_switch_map_rl)
    public void tabVenueFatherClick(View view) {
        // 列表(0) 与 地图(1) 互切；ViewPager 还没有两页时不动
        if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
            // Passing false switches without the scroll animation. For example, item 0 goes to 1,
            // and any other current item goes back to 0.
            viewPager.setCurrentItem(viewPager.getCurrentItem() == 0 ? 1 : 0, false);
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_tab_venue_fragment2;
    }
}
