/*
 * Presenter for a coach ranking screen that passes its view to TMBasePresenter and keeps its own
 * typed reference to that same view.
 */
package com.dortefen.jiansport.moudle.venue.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.moudle.venue.callBack.ITMCoachRankActivityView;

public class TMCoachRankActivityPresenter extends TMBasePresenter {
    ITMCoachRankActivityView itmCoachRankActivityView;
    public TMCoachRankActivityPresenter(ITMCoachRankActivityView itmCoachRankActivityView) {
        super(itmCoachRankActivityView);
        this.itmCoachRankActivityView = itmCoachRankActivityView;
    }
}
