/*
 * Shows the find tab: a two-page pager with a recommend page and an attention page, a header tab
 * for each page, and a search entry. Header taps and pager swipes both go through viewStateChange,
 * which dims both tabs, moves the pager and then highlights the chosen tab. Swipes also log one
 * analytics event per page. The resume and pause hooks report the page label to the Umeng helper
 * as a pair.
 */
package com.dortefen.jiansport.moudle.home.page.find;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.TMViewPagerScrollAfterListener;
import com.dortefen.jiansport.moudle.home.callBack.ITMFindFrasgmentView;
import com.dortefen.jiansport.moudle.home.presenter.TMTabFindFragmentPresenter;
import com.dortefen.jiansport.tmFrame.page.WYBaseV4Fragment;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.TMSearchActivity;
import com.dortefen.jiansport.view.adapter.TMFragmentPagerAdapter;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

public class TMTabFindFragment extends WYBaseV4Fragment<TMTabFindFragmentPresenter> implements ITMFindFrasgmentView {

    /**
     * Bound once in init; every later method assumes init has already run.
     */
    LinearLayout recommendGroupLl,attentionGroupLl;
    TextView recommendText, attentionText;
    View recommendView, attentionView;
    RelativeLayout searchRl;
    ViewPager viewPager;

    /**
     * 推荐
     */
    private final String PAGE_TYPE_RECOMMEND = "0";
    /**
     * 关注
     */
    private final String PAGE_TYPE_ATTENTION = "1";

    /**
     * 页面类型
     */
    private String pageType = PAGE_TYPE_RECOMMEND;

    /**
     * The order of this list sets the pager index: 0 is recommend and 1 is attention.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        setPageLabel("page_tab_find");
        setNoStatisticsState("0");

        recommendGroupLl=(LinearLayout)bind(R.id.find_tab_recommend_group_ll);
        attentionGroupLl=(LinearLayout)bind(R.id.find_tab_attention_gorup_ll);
        recommendText=(TextView)bind(R.id.find_tab_recommend_text);
        attentionText=(TextView)bind(R.id.find_tab_attention_text);
        recommendView=bind(R.id.find_tab_recommend_view);
        attentionView=bind(R.id.find_tab_attention_view);
        searchRl = (RelativeLayout)bind(R.id.tab_find_attention_search_rl);
        viewPager=(ViewPager)bind(R.id.tab_find_viewpager);


        // Integer.valueOf turns "0" and "1" into 0 and 1, so the page-type strings also serve as
        // pager indices.
        recommendGroupLl.setOnClickListener(v -> viewStateChange(Integer.valueOf(PAGE_TYPE_RECOMMEND)));
        attentionGroupLl.setOnClickListener(v -> viewStateChange(Integer.valueOf(PAGE_TYPE_ATTENTION)));

        fragments.add(new TMTabFindRecommendFragment());
        fragments.add(new TMTabFindAttentionFragment());

        TMFragmentPagerAdapter adapterViewPager = new TMFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapterViewPager);
        // This listener runs viewStateChange as well, so the tab styling follows swipes, not only
        // header taps.
        viewPager.addOnPageChangeListener(new TMViewPagerScrollAfterListener() {
            @Override
            public void onPageSelected(int position) {
                viewStateChange(position);
                switch (position){
                    case 0:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_find.get("event_tab_recommend_click"),getCurrentPageLabel());
                        TMUmengHelper.countIncident(mContext,"find_tab_recommend");
                        break;
                    case 1:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_find.get("event_tab_attention_click"),getCurrentPageLabel());
                        TMUmengHelper.countIncident(mContext,"find_tab_attention");
                        break;
                }
            }
        });
        // The pager opens on the recommend page.
        viewPager.setCurrentItem(0);

        searchRl.setOnClickListener(v -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_find.get("event_search_click"),getCurrentPageLabel());
            TMUmengHelper.countIncident(mContext,"find_search");
            // The search screen gets page type "9" under the key Para_Page_Type.
            Intent intent = new Intent(mContext,TMSearchActivity.class);
            intent.putExtra("Para_Page_Type","9");
            startActivity(intent);
            // The cast requires mContext to be an Activity. The animation comes after
            // startActivity so it applies to the new screen.
            WYPageAnimUtils.skipFromTop((Activity) mContext);
        });
    }

    /**
     * Every tab is reset first, so exactly one tab stays highlighted. A position other than 0 or 1
     * leaves both tabs dimmed and pageType unchanged.
     */
    private void viewStateChange(int position) {
        viewRestar();
        viewPager.setCurrentItem(position);

        switch (position) {
            case 0:
                pageType = PAGE_TYPE_RECOMMEND;
                // The selected tab gets opaque white. Unselected tabs get "#99ffffff", whose alpha
                // 0x99 (153 of 255) gives about 60 percent opacity.
                recommendText.setTextColor(Color.parseColor("#ffffff"));
                recommendView.setVisibility(View.VISIBLE);
                break;
            case 1:
                pageType = PAGE_TYPE_ATTENTION;
                attentionText.setTextColor(Color.parseColor("#ffffff"));
                attentionView.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void viewRestar() {
        recommendText.setTextColor(Color.parseColor("#99ffffff"));
        attentionText.setTextColor(Color.parseColor("#99ffffff"));
        recommendView.setVisibility(View.GONE);
        attentionView.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_tab_find_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        TMUmengHelper.activityAndFragmentFragmentResume("page_tab_find");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.activityAndFragmentFragmentPause("page_tab_find");
    }
}
