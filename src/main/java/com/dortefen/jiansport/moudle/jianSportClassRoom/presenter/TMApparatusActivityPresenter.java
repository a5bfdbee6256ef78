/*
 * Fetches venues for the apparatus page through the shared connectorUtil and passes each result to
 * a caller-supplied listener. Both calls do nothing when connectorUtil is null. They drop the
 * result when the listener or itmBaseView is null by the time the data comes back.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.jianSportClassRoom.callBack.ITMApparatusActivityView;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.List;

public class TMApparatusActivityPresenter extends TMBasePresenter {

    ITMApparatusActivityView itmApparatusActivityView;

    public TMApparatusActivityPresenter(ITMApparatusActivityView view) {
        super(view);
        itmApparatusActivityView = view;
    }

    public void postVenueList_FromNearByDistance(String lng, String lat, TMOneStateListener<List<TMVenueVo>> listener){
        if(connectorUtil != null){
            // The coordinates come from the caller as strings. The first argument is empty and the
            // last two are fixed at "1" and "10".
            connectorUtil.postVenueList_FromNearByDistance("", lng, lat, "1", "10", data->{
                if(listener != null && itmBaseView != null){
                    listener.result(data);
                }
            });
        }
    }

    public void getVenueDetal(String venueId, String userId, TMOneStateListener<TMVenueVo> listener){
        if(connectorUtil != null){
            connectorUtil.getVenueDetal(venueId, userId, data->{
                if(itmBaseView != null && listener != null){
                    listener.result(data);
                }
            });
        }
    }
}
