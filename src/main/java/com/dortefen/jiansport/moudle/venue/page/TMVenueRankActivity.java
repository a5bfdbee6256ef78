/*
 * Shows a venue ranking list. getBasePresenter creates the presenter and keeps it in a field, and
 * initView binds the recycler view from the tm_venue_rank_activity layout.
 */
package com.dortefen.jiansport.moudle.venue.page;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.moudle.venue.callBack.ITMVenueRankActivityView;
import com.dortefen.jiansport.moudle.venue.presenter.TMVenueRankActivityPresenter;
import com.dortefen.jiansport.moudle.venue.view.TMVenueRankRecycler;

public class TMVenueRankActivity extends TMBaseActivity implements ITMVenueRankActivityView {

    TMVenueRankActivityPresenter tmVenueRankActivityPresenter;
    TMVenueRankRecycler tmVenueRankRecycler;

    @Override
    public TMBasePresenter getBasePresenter() {
        // Stores the instance it returns, so the field and the caller share one presenter.
        tmVenueRankActivityPresenter = new TMVenueRankActivityPresenter(this);
        return tmVenueRankActivityPresenter;
    }

    @Override
    public void initView() {
        tmVenueRankRecycler = bind(R.id.venue_rank_recycler);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_venue_rank_activity;
    }

    /**
     * The flags request a top view and an immersive layout in the dark variant; reservedMethod
     * answers false.
     */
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

    @Override
    public boolean reservedMethod() {
        return false;
    }
}
