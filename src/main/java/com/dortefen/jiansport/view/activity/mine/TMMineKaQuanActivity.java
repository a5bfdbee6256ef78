/*
 * Shows three tabs over a pager of TMMineKaQuanFragment instances, one for each page type
 * constant. The starting tab comes from the "Para_Page_Type" intent extra when that extra is
 * present and not empty; otherwise it is the first constant. A tab click moves the pager and
 * stores the tab's label in pageType. A page change updates the tab highlight and logs one
 * statistics event for each known index. onDestroy calls TMMineKaQuanTuiKuanListenerUtils.destory
 * after the base teardown.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.expand.listenerUtil.TMMineKaQuanTuiKuanListenerUtils;
import com.dortefen.jiansport.expand.other.TMNoPreloadViewPager;
import com.dortefen.jiansport.expand.view.other.TMHorTabRecycler2;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.IView.ITMMineKaQuanFromUserView;
import com.dortefen.jiansport.view.adapter.TMFragmentNotDestoryPagerAdapter;
import com.dortefen.jiansport.view.fragment.mine.TMMineKaQuanFragment;

import java.util.ArrayList;
import java.util.List;

public class TMMineKaQuanActivity extends TMBaseFragmentActivity implements ITMMineKaQuanFromUserView {

    /**
     * The three constants serve as tab labels, fragment page types, pageType values and accepted
     * extra values, so they must stay distinct for the string switch in initView to pick exactly
     * one tab.
     */
    public static final String PageType_待使用 = "\u5f85\u4f7f\u7528" ;
    public static final String PageType_待评价  = "\u5f85\u8bc4\u4ef7" ;
    public static final String PageType_已完成  = "\u5df2\u5b8c\u6210" ;

    RelativeLayout backRl ;

    TMNoPreloadViewPager viewPager  ;

    TMHorTabRecycler2 tabRecycler ;

    List<Fragment> fragments = new ArrayList<>();

    /**
     * Always holds a non-null string: the default, a non-empty extra, or the label of a clicked
     * tab. Swiping pages does not change it.
     */
    private String pageType = PageType_待使用; //来自那个页面

    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_ka_quan_activity;
    }

    @Override
    public void initView() {
        backRl = (RelativeLayout) bind(R.id.mine_kaquan_user_back_rl) ;
        viewPager = (TMNoPreloadViewPager) bind(R.id.mine_kaquan_viewpager) ;
        tabRecycler = (TMHorTabRecycler2) bind(R.id.mine_kaquan_from_user_tab_view) ;

        // A null or empty extra keeps the default, so pageType is never null when the string
        // switch below runs. The extra may still be a string that matches none of the constants.
        if(getIntent().getStringExtra("Para_Page_Type")!=null && !"".equals(getIntent().getStringExtra("Para_Page_Type"))) {
            pageType = getIntent().getStringExtra("Para_Page_Type") ;
        }

        List<String> slist = new ArrayList<>();
        slist.add(PageType_待使用);
        slist.add(PageType_待评价);
        slist.add(PageType_已完成);
        // slist holds only the three constants, so a click always stores one of them in pageType
        // before the pager moves to the same position.
        tabRecycler.setData(slist).setChangeType(TMHorTabRecycler2.ChangeType2).setITMRecyclerOrListItemClickListner((v, list, position) -> {

            pageType = list.get(position) ;
            viewPager.setCurrentItem(position,false);
        });
        fragments.add(TMMineKaQuanFragment.getInstance(PageType_待使用));
        fragments.add(TMMineKaQuanFragment.getInstance(PageType_待评价));
        fragments.add(TMMineKaQuanFragment.getInstance(PageType_已完成));
        // The limit of 4 is above the number of pages, which is three.
        viewPager.setOffscreenPageLimit(4);
        TMFragmentNotDestoryPagerAdapter adapter = new TMFragmentNotDestoryPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TMNoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tabRecycler.refreshHorSelectState(i);
                switch (i) {
                    case 0:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_coupon_list.get("event_use_click"),"page_mine_coupon_list");
                        break;
                    case 1:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_coupon_list.get("event_comment_click"),"page_mine_coupon_list");
                        break;
                    case 2:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_coupon_list.get("event_ok_click"),"page_mine_coupon_list");
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Page 0 is set before the switch, so an extra that matches no constant still leaves the
        // pager on page 0, and the switch then changes neither the tab nor the page.
        viewPager.setCurrentItem(0, false);
        // Example: an extra equal to PageType_已完成 highlights tab 2 and shows page 2, while an
        // extra "x" matches no case and the pager stays on page 0.
        switch (pageType) {
            case PageType_待使用:
                tabRecycler.refreshHorSelectState(0);
                viewPager.setCurrentItem(0, false);
                break;
            case PageType_待评价:
                tabRecycler.refreshHorSelectState(1);
                viewPager.setCurrentItem(1, false);
                break;
            case PageType_已完成:
                tabRecycler.refreshHorSelectState(2);
                viewPager.setCurrentItem(2, false);
                break;
        }
        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                finish();
                WYPageAnimUtils.finishDefailAnim(TMMineKaQuanActivity.this);
            }
        });
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    /**
     * Unlike the other three pages, this one returns false, so no top view is added.
     */
    @Override
    public boolean isAddTopView() {
        return false;
    }


    @Override
    public boolean reservedMethod() {
        return false;
    }

    /**
     * Only calls super; this class adds no work on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy each time this activity is destroyed.
        TMMineKaQuanTuiKuanListenerUtils.destory();
    }

    @Override
    public String getPageLabel() {
        // The same string is passed as the page name with each tab event in onPageSelected.
        return "page_mine_coupon_list"; // 我的卡券列表
    }
}
