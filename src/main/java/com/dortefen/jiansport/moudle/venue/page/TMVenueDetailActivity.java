/*
 * Shows one venue's detail as two stacked fragments in a single container: an upper native
 * fragment and a lower HTML fragment. init reads the venue id from the intent, request asks the
 * presenter for the detail, and the callback hides the loading overlay, builds both fragments from
 * that result, wires their slide listeners and adds only the upper one. goBottom and goTop then
 * swap the visible fragment, adding the target on first use and hiding the other.
 */
package com.dortefen.jiansport.moudle.venue.page;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.common.view.TMSwitchHtmlWebView;
import com.dortefen.jiansport.moudle.venue.callBack.ITMVenueDetailActivityView;
import com.dortefen.jiansport.moudle.venue.page.extend.TMVenueDetailAboveFragment;
import com.dortefen.jiansport.moudle.venue.page.extend.TMVenueDetailBelowLoadHtmlFragment;
import com.dortefen.jiansport.moudle.venue.presenter.TMVenueDetailPresenter;
import com.dortefen.jiansport.moudle.venue.view.extend.ContinueSlideScrollView;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseFragmentActivity;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.wy.umlibrary.TMUmengHelper;

public class TMVenueDetailActivity extends WYBaseFragmentActivity<TMVenueDetailPresenter> implements ITMVenueDetailActivityView {

    RelativeLayout progressGroupRl;

    /**
     * Both are created together from one detail result. goBottom, goTop and aboveFTabChange
     * dereference them, so calling those before the request callback throws a
     * NullPointerException.
     */
    TMVenueDetailAboveFragment aboveFragment;
    TMVenueDetailBelowLoadHtmlFragment belowLoadHtmlFragment;

    /**
     * Read from the "Para_Venue_Id" intent extra. It is null if the extra is absent and is passed
     * on as is to setFromId and the presenter.
     */
    String venueId;

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance()
                .setAddTitleView(false)
                .setAddTopView(false)
                .setImersive(true)
                .setImersiveDark(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Timing log only. Its timestamp can be compared with the ones in init and in the request
        // callback to measure load time.
        TMLogUtils.d("时间统计","场馆详情 - onCreate()："+System.currentTimeMillis());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        TMLogUtils.d("时间统计","场馆详情 - init()："+System.currentTimeMillis());
        venueId = getIntent().getStringExtra("Para_Venue_Id");
        progressGroupRl = bind(R.id.web_load_progress_big_rl);
        // Inherited setters record the source code "2" and the venue id for this page.
        setFromTo("2");
        setFromId(venueId);
        TMLogUtils.d("时间统计","场馆详情 - 组件初始化完毕()："+System.currentTimeMillis());
    }

    /**
     * Must run after both fragments exist. Every callback body is empty, so reaching either scroll
     * edge does nothing here; switching happens only through goBottom and goTop.
     */
    private void initList(){
        //上部分fragment
        aboveFragment.setContinueSlideScrollView(new ContinueSlideScrollView.onContinueSlide() {
            @Override
            public void onContinueSlideTop() { }
            @Override
            public void onContinueSlideBottom() {
            }
        });

        //下部分webfragment
        belowLoadHtmlFragment.setContinueSlideScrollView(new TMSwitchHtmlWebView.onContinueSlide() {
            @Override
            public void onContinueSlideTop() {
            }

            @Override
            public void onContinueSlideBottom() {

            }
        });
    }

    @Override
    public void request() {
        // The lambda runs once the presenter delivers the detail vo. The lower fragment is built
        // here but not added, so it is attached by the first goBottom.
        presenter.getVenueDetal(venueId, vo -> {
            //隐藏进度条
            progressGroupRl.setVisibility(View.GONE);
            TMLogUtils.d("时间统计","场馆详情 - 请求场馆详情 - end()："+System.currentTimeMillis());
            //创建上部分和下部分的fragment
            aboveFragment = TMVenueDetailAboveFragment.getInstance(venueId,vo);
            belowLoadHtmlFragment = TMVenueDetailBelowLoadHtmlFragment.getInstance(vo);
            //设置上下部分的滑动监听
            initList();
            //先默认显示上部分的fragment
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.tm_venue_detail_group_rl,aboveFragment).commit();
        });
    }

    /**隐藏上部分fragment，展示下部分fragment**/
    public void goBottom(){

        // The first call adds the lower fragment to the shared container and later calls only show
        // it again, because the FragmentManager rejects a second add of the same instance.
        boolean isAdd = belowLoadHtmlFragment.isAdded();
        if (isAdd){
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_below_in
                            ,R.anim.slide_below_out)
                    .show(belowLoadHtmlFragment)
                    .commit();
        }else {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_below_in
                            ,R.anim.slide_below_out)
                    .add(R.id.tm_venue_detail_group_rl,belowLoadHtmlFragment).commit();
        }

        // Hiding runs in its own transaction with the upper-half animations. commit() only
        // schedules the work, so the tab change is posted 600 ms later to give the lower fragment
        // time to attach.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_above_in,R.anim.slide_above_out)
                .hide(aboveFragment)
                .commit();
        //延时600毫秒后切换tab
        postDelayed(600,()->{
            //默认显示下部分的详情
            belowLoadHtmlFragment.chageTabState("详情");
        });
    }

    /**隐藏下部分fragment，展示上部分fragment**/
    public void goTop(){
        // Mirrors goBottom for the upper fragment: it is shown when already added and otherwise
        // added to the same container.
        boolean isAdd = aboveFragment.isAdded();
        if (isAdd){
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_above_in
                            ,R.anim.slide_above_out)
                    .show(aboveFragment)
                    .commit();
        }else {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_above_in
                            ,R.anim.slide_above_out)
                    .add(R.id.tm_venue_detail_group_rl,aboveFragment).commit();
        }

        // Even while the lower fragment is hidden, its tab is still reset to "详情" after the delay.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_below_in,R.anim.slide_below_out)
                .hide(belowLoadHtmlFragment)
                .commit();
        //延时600毫秒后切换tab
        postDelayed(600,()->{
            //默认显示下部分的详情
            belowLoadHtmlFragment.chageTabState("详情");
        });
    }

    /**切换上部分fragment的tab状态**/
    public void aboveFTabChange(String code) {
        aboveFragment.tabChangeState(code);
    }

    @Override
    public TMVenueDetailPresenter getPresenter() {
        return new TMVenueDetailPresenter(this,this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_venue_detail_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_venue_detail";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause report the same page name to Umeng, so the two calls must stay paired.
        TMUmengHelper.onlyActivityResume(this, "page_venue_detail");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_venue_detail");
    }

}
