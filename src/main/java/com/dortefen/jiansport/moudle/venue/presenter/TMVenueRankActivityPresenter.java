/*
 * Presenter for a venue ranking screen that passes its view to TMBasePresenter and also keeps that
 * same view as a typed field.
 */
package com.dortefen.jiansport.moudle.venue.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.moudle.venue.callBack.ITMVenueRankActivityView;

public class  TMVenueRankActivityPresenter extends TMBasePresenter {

    ITMVenueRankActivityView itmVenueRankActivityView;
    public TMVenueRankActivityPresenter(ITMVenueRankActivityView itmVenueRankActivityView) {
        super(itmVenueRankActivityView);
        this.itmVenueRankActivityView = itmVenueRankActivityView;

    }



}
