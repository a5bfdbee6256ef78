/*
 * Shows a white title bar and a five-tab strip (全部, 话题, 动态, 视频, 文章) above a view pager. initView
 * binds the views, turns the labels into tab items, configures the tab look and adds the tab view
 * into the container layout. Tab clicks reach the activity through the inner TMTabView subclass,
 * which calls requestData.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.vender.tmViewFrame.TMTabRecyclerConfig;
import com.dortefen.jiansport.vender.tmViewFrame.TMTopTabView;
import com.dortefen.jiansport.vo.TMTabRecyclerItemVo;

import java.util.ArrayList;
import java.util.List;

public class TMUserAllDynamicActivity extends TMBaseActivity{
    WYTitleView titleView ;
    RelativeLayout tabGroupRl ;
    ViewPager viewPager ;
    TMTabView tabView ;

    @Override
    public void initView() {
        titleView = (WYTitleView) bind(R.id.user_all_dynamic_titlte_view) ;
        tabGroupRl = (RelativeLayout) bind(R.id.user_all_dynamic_tab_group_rl) ;
        viewPager = (ViewPager) bind(R.id.user_all_dynamic_view_pager) ;

        setTitleTopViewTheme(WYTitleView.THEME_WHITE);
        titleView.setTheme(WYTitleView.THEME_WHITE);
        List<String> strs = new ArrayList<>() ;
        strs.add("全部") ;
        strs.add("话题") ;
        strs.add("动态") ;
        strs.add("视频") ;
        strs.add("文章") ;
        List<TMTabRecyclerItemVo<String>> tabRecyclerItemVos = TMTabRecyclerItemVo.copyItemContent_T_isString(strs,0) ;
        tabView = new TMTabView(this) ;
        // A screen max of 5 equals the number of labels; selected tabs are orange and others gray,
        // with the item height and bottom bar size taken from dimension resources.
        tabView.setConfig(new TMTabRecyclerConfig(this).setTheme(TMTabRecyclerConfig.ThemeType_HaveHorView).setScreenMaxNum(5d).setSelectTextColor("#ff8f0a").setUnSelectTextColor("#999999")
                .setItemHeight((int) getResources().getDimension(R.dimen.dimen_90_dip))
                .setBottomHorViewW((int) getResources().getDimension(R.dimen.dimen_40_dip))
                .setBottomHorViewH((int) getResources().getDimension(R.dimen.dimen_4_dip))).setData(tabRecyclerItemVos);
        tabGroupRl.addView(tabView);

    }

    /**
     * Subclass needed only to supply the click callback of TMTopTabView.
     */
    private class TMTabView extends TMTopTabView<String>{
        public TMTabView(Context context) {
            super(context);
        }

        @Override
        public void itemClickListener(String tabStr, int pos) {
            // Every tab sends the same argument "1", whatever tabStr and pos are.
            TMUserAllDynamicActivity.this.requestData("1");
        }
    }




    @Override
    public int getLayoutResId() {
        return R.layout.tm_user_all_dynamic_activity ;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }
}
