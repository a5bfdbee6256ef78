/*
 * Shows a screen with two pages in a ViewPager: the venue page at index 0 and the lesson page at
 * index 1, which is created with the home-tab page type. A header with two text tabs and two
 * underline views marks the current page. Tab clicks, page selection and outside calls to
 * tabChange all go through tabStateRefresh, which restyles the header to match the pager position;
 * page selection also logs a statistics event. refresh() passes a reload on to both child pages
 * after a short delay. The venue page's search popup callbacks switch the header background color.
 */
package com.dortefen.jiansport.moudle.home.page.venue;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.TMViewPagerScrollAfterListener;
import com.dortefen.jiansport.moudle.home.callBack.ITMTabLessonFragmentView;
import com.dortefen.jiansport.moudle.home.presenter.TMTabLessonFragmentPresenter;
import com.dortefen.jiansport.tmFrame.page.WYBaseV4Fragment;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.adapter.TMFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TMTabLessonFragment extends WYBaseV4Fragment<TMTabLessonFragmentPresenter> implements ITMTabLessonFragmentView {

    @Override
    public TMTabLessonFragmentPresenter getBasePresenter() {
        return new TMTabLessonFragmentPresenter(this,mContext);
    }

    public void refresh(){
        // The Handler is bound to the calling thread's Looper, so this must be called from a
        // thread that has one. Both references are null until init runs, so a refresh before then
        // does nothing. The lesson child's own refresh posts another 50 ms delay, so its reload
        // starts about 100 ms after this call.
        new Handler().postDelayed(()->{
            //场馆页面刷新
            if(null != tabLessonFrom_venueFragment){
                tabLessonFrom_venueFragment.refresh();
            }
            //课程页面刷新
            if(null != tabLessonFrom_lessonFragment){
                tabLessonFrom_lessonFragment.refresh();
            }
        },50);


    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_tab_lesson_fragment;
    }


    TextView classText;
    TextView venueText;
    RelativeLayout topRl;
    ViewPager viewPager;

    View classBottomView;
    View venueBottomView;

    TMTabLessonFrom_LessonFragment tabLessonFrom_lessonFragment;
    TMTabLessonFrom_VenueFragment tabLessonFrom_venueFragment;

    private long timeMille = 0;

    /**
     * List order sets the pager indices: venue is added first (index 0) and lesson second (index
     * 1). The click handlers, onPageSelected and tabStateRefresh all hard-code those indices.
     */
    List<Fragment> fragments = new ArrayList<>();

    public long getTimeMille() {
        return timeMille;
    }

    public void setTimeMille(long timeMille) {
        this.timeMille = timeMille;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Sets this page's statistics label before any listener can log an event.
        setPageLabel("page_tab_venue");
        setNoStatisticsState("0");

        classText = (TextView) bind(R.id.tab_class_fragment_class_text);
        venueText = (TextView) bind(R.id.tab_class_fragment_venue_text);
        topRl = (RelativeLayout) bind(R.id.tab_class_fragment_class_top_rl);
        viewPager = (ViewPager) bind(R.id.tab_class_fragment_viewpager);
        classBottomView = bind(R.id.tab_class_fragment_class_bottom_view);
        venueBottomView = bind(R.id.tab_class_fragment_venue_bottom_view);

        tabLessonFrom_venueFragment = new TMTabLessonFrom_VenueFragment();
        // The header background follows the venue page's search popup: white while it shows, back
        // to the c39414d color when it hides.
        tabLessonFrom_venueFragment.setLessonFromVenueFragmentSearchPopShowListener(new TMTabLessonFrom_VenueFragment.LessonFromVenueFragmentSearchPopShowListener() {
            @Override
            public void show() {
                topRl.setBackgroundResource(R.color.white);
            }

            @Override
            public void hide() {
                topRl.setBackgroundResource(R.color.c39414d);
            }
        });
        fragments.add(tabLessonFrom_venueFragment);

        tabLessonFrom_lessonFragment = TMTabLessonFrom_LessonFragment.getInstance(TMTabLessonFrom_LessonFragment.PAGE_TYPE_FROM_HOME_TAB);
        fragments.add(tabLessonFrom_lessonFragment);

        // The child fragment manager nests both pages under this fragment.
        TMFragmentPagerAdapter adapter = new TMFragmentPagerAdapter(getChildFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        // tabStateRefresh is not called here, so until the first selection the header looks the
        // way the layout defines it.
        viewPager.setCurrentItem(0); // 默认第一个

        //课程点击
        classText.setOnClickListener(v->{
            // If the page changes, onPageSelected also calls tabStateRefresh; styling twice has no
            // side effects.
            viewPager.setCurrentItem(1);
            tabStateRefresh(1);
        });

        //场馆点击
        venueText.setOnClickListener(v->{
            viewPager.setCurrentItem(0);
            tabStateRefresh(0);
        });

        //左右页面选中
        viewPager.addOnPageChangeListener(new TMViewPagerScrollAfterListener() {
            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 log an event, matching the two pages in fragments.
                tabStateRefresh(position);

                switch (position){
                    case 0:

                        TMStatisticsHelper.getInstance()
                                .event(TMEventStatisticsDic.page_tab_venue.get("event_tab_venue_click"),
                                        getCurrentPageLabel());

                        break;
                    case 1:

                        TMStatisticsHelper.getInstance()
                                .event(TMEventStatisticsDic.page_tab_venue.get("event_tab_lesson_click"),
                                        getCurrentPageLabel());

                        break;
                }
            }
        });
    }


    /**
     * Entry point for other code to switch pages. It styles the header first, then moves the
     * pager.
     */
    public void tabChange(int position){
        tabStateRefresh(position);
        viewPager.setCurrentItem(position);
    }

    /**
     * Position 0 highlights venue: white venue text with its underline, and the lesson text set to
     * a translucent white from an ARGB string. Position 1 is the mirror. Any other value leaves
     * the header unchanged.
     */
    private void tabStateRefresh(int position){

        switch (position){
            case 0:
                classText.setTextColor(Color.parseColor("#99ffffff"));
                venueText.setTextColor(getResources().getColor(R.color.white));
                classBottomView.setVisibility(View.GONE);
                venueBottomView.setVisibility(View.VISIBLE);
                break;

            case 1:
                classText.setTextColor(getResources().getColor(R.color.white));
                venueText.setTextColor(Color.parseColor("#99ffffff"));
                classBottomView.setVisibility(View.VISIBLE);
                venueBottomView.setVisibility(View.GONE);
                break;
        }
    }

}
