/*
 * Shows coupon categories as tabs above a ViewPager that has one TMKaQuanListClassifyFragment per
 * category. Both the tabs and the pages are built from the category list in the app config. Tabs
 * and pages share index positions: tapping a tab jumps the pager to that index, and a page change
 * tells the tab recycler to highlight it.
 */
package com.dortefen.jiansport.view.activity.venue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.expand.TMViewPagerScrollAfterListener;
import com.dortefen.jiansport.expand.view.venue.TMKaQuanListClassifyTabRecycler;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.view.adapter.TMFragmentPagerAdapter;
import com.dortefen.jiansport.view.fragment.TMKaQuanListClassifyFragment;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：卡券分类列表，每个分类一页（TMKaQuanListClassifyFragment）
 */
public class TMKaQuanListClassifyActivity extends TMBaseFragmentActivity {

    WYTitleView titleView;
    TMKaQuanListClassifyTabRecycler tabRecycler;
    ViewPager viewPager;

    /**
     * Filled in initView in config order, so index i is the page for category i.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void initView() {
        titleView = bind(R.id.ka_quan_list_classify_title_view);
        tabRecycler = bind(R.id.ka_quan_list_classify_tab_recycler);
        viewPager = bind(R.id.ka_quan_list_classify_viewpager);

        titleView.setTheme(WYTitleView.THEME_DARK);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);
        titleView.setData("卡券");

        // 分类来自 APP 配置：标题做 tab，值是该分类的请求条件
        List<TMAppConfigItemVo> classifyList = TMAppConfig.getInstance().getKaQuanClassify();
        for (int i = 0; i < classifyList.size(); i++) {
            String requestJson = classifyList.get(i).getV();
            // Each fragment gets its category's value as its request string; a null value becomes
            // "".
            fragmentList.add(TMKaQuanListClassifyFragment.getInstance(requestJson == null ? "" : requestJson));
        }
        // The first tab is marked selected before setData, so it is highlighted from the start. An
        // empty list gives no tabs and no pages.
        if (classifyList.size() > 0) {
            classifyList.get(0).setSelect(true);
        }
        tabRecycler.setData(classifyList);
        // Passing false jumps straight to the page without the scroll animation.
        tabRecycler.setTMKaQuanListClassifyTabRecyclerItemClickListener((vo, position) -> viewPager.setCurrentItem(position, false));

        // The adapter gets the same list filled above, so the page order matches the tab order.
        viewPager.setAdapter(new TMFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(new TMViewPagerScrollAfterListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab selection in step when the user swipes between pages.
                tabRecycler.refreshSelectItem(position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, getPageLabel());
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, getPageLabel());
    }

    /********************************************************  base */

    @Override
    public int getLayoutResId() {
        return R.layout.tm_ka_quan_list_classify_activity;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public String getPageLabel() {
        return "page_coupon_classify_list";
    }
}
