/*
 * Loads a venue's coupon list for one category and returns it to a caller listener, using the
 * connector inherited from TMBasePresenter.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMKaQuanListClassifyActivityView;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.List;

public class TMKaQuanListClassifyActivityPresenter extends TMBasePresenter {


    ITMKaQuanListClassifyActivityView activityView;

    public TMKaQuanListClassifyActivityPresenter(ITMKaQuanListClassifyActivityView activityView) {
        super(activityView);
        this.activityView = activityView;
    }

    public void getCouponList(String venueId, TMOneStateListener<List<TMVenueCouponVO>> imOneStateListener, String categoryId) {
        if (connectorUtil != null) {
            // categoryId is passed as the connector's last argument, after the listener, matching
            // its position in this method's signature. The page size is fixed at "20", and
            // delivery requires both itmBaseView and the listener to be non-null.
            connectorUtil.getCouponList_requestJson(venueId, "20",   new TMOneStateListener<List<TMVenueCouponVO>>() {
                @Override
                public void result(List<TMVenueCouponVO> couponVOS) {
                    if (itmBaseView != null) {
                        if (imOneStateListener !=null){
                            imOneStateListener.result(couponVOS);
                        }
                    }
                }
            }, categoryId);
        }
    }
}
