/*
 * Checks a coupon code before sending a venue redemption request through connectorUtil, and
 * fetches a user's coupon bill list. Both calls pass their result on to the caller's listener only
 * when the stored view and the listener are non-null. A code that fails the check shows a toast
 * and makes no request.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.IView.ITMMineKaQuanFromVenueManagerView;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.List;

public class TMMineKaQuanFromVenueManagerPresenter extends TMBasePresenter {
    /**
     * The view kept from the constructor. Both callbacks null-check it before relaying a result.
     */
    ITMMineKaQuanFromVenueManagerView fromVenueManagerView;

    public TMMineKaQuanFromVenueManagerPresenter(ITMMineKaQuanFromVenueManagerView view) {
        super(view);
        this.fromVenueManagerView = view;
    }

    /**
     * 卡券核销（场馆）
     *
     * @param venueId
     * @param authCode
     * @param phoneNum
     * @param listener
     */
    public void getSaleCoupon(String venueId, String authCode, String phoneNum, final TMOneStateListener<TMVenueCouponVO> listener) {

        // The code must be non-null, non-empty and pass Utils.isNum. Otherwise only the toast is
        // shown, no request is made and the listener is never called.
        if (authCode == null || "".equals(authCode) || !Utils.isNum(authCode)) {
            showToast("卡券码格式不正确");
        } else {
            // venueId and phoneNum are not checked here and go to connectorUtil as given.
            connectorUtil.getSaleCoupon(venueId, authCode, phoneNum, new TMOneStateListener<TMVenueCouponVO>() {
                @Override
                public void result(TMVenueCouponVO vo) {
                    if (fromVenueManagerView != null && listener != null) {
                        listener.result(vo);
                    }
                }
            });

        }
    }

    /**
     * Takes no paging parameters and relays the whole bill list exactly as received, including
     * null or empty results.
     */
    public void getCouponBillList(String userId, final TMOneStateListener<List<TMVenueCouponVO>> listener) {
        connectorUtil.getCouponBillList(userId, new TMOneStateListener<List<TMVenueCouponVO>>() {
            @Override
            public void result(List<TMVenueCouponVO> vo) {
                if (fromVenueManagerView != null && listener != null) {
                    listener.result(vo);
                }
            }
        });
    }
}
