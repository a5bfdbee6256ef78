/*
 * Shows the coach leaderboard screen. getBasePresenter creates the presenter and keeps it in a
 * field, initView binds the ranking list view, and the remaining overrides turn on the top view
 * and immersive mode with dark status-bar font.
 */
package com.dortefen.jiansport.moudle.venue.page;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.moudle.venue.callBack.ITMCoachRankActivityView;
import com.dortefen.jiansport.moudle.venue.presenter.TMCoachRankActivityPresenter;
import com.dortefen.jiansport.moudle.venue.view.TMCoachRankRecycler;

/**
 * 教练排行榜页面
 */
public class TMCoachRankActivity extends TMBaseActivity implements ITMCoachRankActivityView {

    TMCoachRankActivityPresenter coachRankActivityPresenter;
    TMCoachRankRecycler tmCoachRankRecycler;

    @Override
    public TMBasePresenter getBasePresenter() {
        // A new presenter is built on each call, and the field keeps the latest one alongside
        // returning it.
        coachRankActivityPresenter = new TMCoachRankActivityPresenter(this);
        return coachRankActivityPresenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_coach_rank_activity;
    }

    @Override
    public void initView() {
        tmCoachRankRecycler = bind(R.id.coach_rank_recycler);
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }
}
