/*
 * Shows a work room's detail with the same flow as the venue detail screen. init reads the id from
 * the "Para_Venue_Id" extra, request asks the shared venue-detail presenter for the data, and the
 * callback builds the work-room upper and lower fragments, wires their slide listeners and adds
 * only the upper one. goBottom and goTop swap the visible fragment, adding it on first use and
 * hiding the other. There is no loading overlay to hide.
 */
package com.dortefen.jiansport.moudle.venue.page;

import android.os.Bundle;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.common.view.TMSwitchHtmlWebView;
import com.dortefen.jiansport.moudle.venue.callBack.ITMVenueDetailActivityView;
import com.dortefen.jiansport.moudle.venue.page.extend.TMWorkRoomDetailAboveFragment;
import com.dortefen.jiansport.moudle.venue.page.extend.TMWorkRoomDetailBelowLoadHtmlFragment;
import com.dortefen.jiansport.moudle.venue.presenter.TMVenueDetailPresenter;
import com.dortefen.jiansport.moudle.venue.view.extend.ContinueSlideScrollView;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseFragmentActivity;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.wy.umlibrary.TMUmengHelper;

public class TMWorkRoomDetailActivity extends WYBaseFragmentActivity<TMVenueDetailPresenter> implements ITMVenueDetailActivityView {

    /**
     * Both stay null until the request callback assigns them, and goBottom, goTop and
     * aboveFTabChange need them set.
     */
    TMWorkRoomDetailAboveFragment aboveFragment;
    TMWorkRoomDetailBelowLoadHtmlFragment belowLoadHtmlFragment;

    /**
     * May be null when the extra is missing. It is still used as the from id and as the request
     * key.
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
    public void init(Bundle savedInstanceState) {
        TMLogUtils.d("时间统计","场馆详情 - init()："+System.currentTimeMillis());
        venueId = getIntent().getStringExtra("Para_Venue_Id");
        // Records the source code "2" and the id through inherited setters, the same values the
        // venue screen uses.
        setFromTo("2");
        setFromId(venueId);
        TMLogUtils.d("时间统计","场馆详情 - 组件初始化完毕()："+System.currentTimeMillis());
    }

    /**
     * Runs only after both fragments are created. The callbacks are empty, so reaching a scroll
     * edge switches nothing; goBottom and goTop are the only ways to switch.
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
        // Both fragments are built from one vo, but only the upper one is added to
        // tm_work_room_detail_group_rl. The lower one waits for the first goBottom.
        presenter.getVenueDetal(venueId, vo -> {
            TMLogUtils.d("时间统计","场馆详情 - 请求场馆详情 - end()："+System.currentTimeMillis());
            //创建上部分和下部分的fragment
            aboveFragment = TMWorkRoomDetailAboveFragment.getInstance(venueId,vo);
            belowLoadHtmlFragment = TMWorkRoomDetailBelowLoadHtmlFragment.getInstance(vo);
            //设置上下部分的滑动监听
            initList();
            //先默认显示上部分的fragment
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.tm_work_room_detail_group_rl,aboveFragment).commit();
        });
    }

    /**隐藏上部分fragment，展示下部分fragment**/
    public void goBottom(){

        // Shows the lower fragment when it is already added and otherwise adds it to the same
        // container, because a second add of the same instance fails.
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
                    .add(R.id.tm_work_room_detail_group_rl,belowLoadHtmlFragment).commit();
        }

        // Hiding runs in its own transaction. Because commit() is asynchronous, the tab switch to
        // "详情" is posted 600 ms later to give the new fragment time to attach.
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
        // Makes the same show-or-add choice for the upper fragment, using the upper-half
        // animations.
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
                    .add(R.id.tm_work_room_detail_group_rl,aboveFragment).commit();
        }

        // After hiding, the lower fragment's tab is still reset to "详情" once the delay ends.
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
        // Forwards the code unchanged. It throws if called before the detail has loaded.
        aboveFragment.tabChangeState(code);
    }

    @Override
    public TMVenueDetailPresenter getPresenter() {
        return new TMVenueDetailPresenter(this,this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_work_room_detail_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_work_room_detail";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause use the same name as getPageLabel. onPause here is public, which Java
        // allows when overriding a protected method.
        TMUmengHelper.onlyActivityResume(this, "page_work_room_detail");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_work_room_detail");
    }

}
