/*
 * Loads pages of coupons for a list screen by coupon type, by venue, by venue and type, and by
 * venue with or without a keyword. The three getCouponList overloads go through the inherited
 * connectorUtil and send nothing when it is null. getCouponList_fromVenueId and
 * getCouponList_fromVenueIdAndKeyword instead build a WYRequestData and send it with a new
 * TMRequestUtil on each call. Every path passes a fixed "20" and forwards the list only while
 * itmBaseView and the listener are non-null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.view.IView.ITMKaquanListVIew;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.List;

public class TMKaquanListPresneter extends TMBasePresenter {

    ITMKaquanListVIew itmKaquanListVIew;

    public TMKaquanListPresneter(ITMKaquanListVIew iView) {
        super(iView);
        itmKaquanListVIew = iView;
    }

    /**
     * Sends only couponType and the fixed "20", with no page argument; a call with one String plus
     * the listener selects this overload.
     */
    public void getCouponList(String couponType, final TMOneStateListener<List<TMVenueCouponVO>> listener) {
        if (connectorUtil != null)
            connectorUtil.getCouponList(couponType, "20", new TMOneStateListener<List<TMVenueCouponVO>>() {
                @Override
                public void result(List<TMVenueCouponVO> resCouponVOList) {
                    if (itmBaseView != null)
                        if (listener != null)
                            listener.result(resCouponVOList);
                }
            });
    }

    /**
     * Two-String overload: pageNum and "20" come first, and venueId is passed last, after the
     * listener, to getCouponList_FromKeyWord.
     */
    public void getCouponList(String venueId, String pageNum, final TMOneStateListener<List<TMVenueCouponVO>> listener) {
        if (connectorUtil != null)
            connectorUtil.getCouponList_FromKeyWord(pageNum, "20", new TMOneStateListener<List<TMVenueCouponVO>>() {
                @Override
                public void result(List<TMVenueCouponVO> tmResCouponVOList) {
                    if (itmBaseView != null)
                        if (listener != null)
                            listener.result(tmResCouponVOList);
                }
            }, venueId);
    }

    /**
     * Venue and type are joined into one query fragment, for example venueId "12" and couponType
     * "3" give "venueId=12&couponType=3", which is passed after the listener.
     */
    public void getCouponList(String venueId, String couponType, String pageNum, final TMOneStateListener<List<TMVenueCouponVO>> listener) {
        if (connectorUtil != null)
            connectorUtil.getCouponList_requestJson(pageNum, "20", new TMOneStateListener<List<TMVenueCouponVO>>() {
                @Override
                public void result(List<TMVenueCouponVO> tmResCouponVOList) {
                    if (itmBaseView != null)
                        if (listener != null)
                            listener.result(tmResCouponVOList);
                }
            }, "venueId=" + venueId + "&couponType=" + couponType);
    }

    /**
     * Sends the keys venueId, page and rows "20", then unwraps the list from the returned object
     * with getTmResCouponVOList().
     */
    public void getCouponList_fromVenueId(String venueId, String page, final TMOneStateListener<List<TMVenueCouponVO>> listener) {
        new TMRequestUtil().getCouponList(new WYRequestData().setKV("venueId", venueId).setKV("page", page).setKV("rows", "20"), new WYListener<TMVenueCouponVO>() {
            @Override
            public void success(TMVenueCouponVO object) {
                // A response whose list is null is dropped without calling the listener.
                if (itmBaseView != null && listener != null && object.getTmResCouponVOList() != null)
                    listener.result(object.getTmResCouponVOList());
            }

            // The listener is not called on failure, so a caller receives no result for a failed
            // request.
            @Override
            public void fail(String msg, Throwable throwable) {

            }
        });

    }

    /**
     * Same as getCouponList_fromVenueId with an added keyword key; the keys are set in the order
     * venueId, keyword, page, rows.
     */
    public void getCouponList_fromVenueIdAndKeyword(String venueId, String keyword, String page, final TMOneStateListener<List<TMVenueCouponVO>> listener) {
        new TMRequestUtil().getCouponList(new WYRequestData().setKV("venueId", venueId).setKV("keyword", keyword).setKV("page", page).setKV("rows", "20"), new WYListener<TMVenueCouponVO>() {
            @Override
            public void success(TMVenueCouponVO object) {
                if (itmBaseView != null && listener != null && object.getTmResCouponVOList() != null)
                    listener.result(object.getTmResCouponVOList());
            }

            @Override
            public void fail(String msg, Throwable throwable) {

            }
        });

    }
}
