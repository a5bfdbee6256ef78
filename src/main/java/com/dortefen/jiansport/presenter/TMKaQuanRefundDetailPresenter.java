/*
 * Loads the refund details of one coupon through the inherited connectorUtil and hands the
 * TMVenueCouponVO to the caller's listener, skipping delivery when the listener or itmBaseView is
 * null and skipping the request when connectorUtil is null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMKaQuanRefundDetailView;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

public class TMKaQuanRefundDetailPresenter extends TMBasePresenter {

    ITMKaQuanRefundDetailView itmKaQuanRefundDetailView;


    public TMKaQuanRefundDetailPresenter(ITMKaQuanRefundDetailView view) {
        super(view);
        itmKaQuanRefundDetailView = view;
    }

    public void getCouponRefund(String couponId, final TMOneStateListener<TMVenueCouponVO> listener) {
        if (connectorUtil != null)
            connectorUtil.getCouponRefund(couponId, new TMOneStateListener<TMVenueCouponVO>() {
                @Override
                public void result(TMVenueCouponVO tmVenueCouponVO) {
                    // The listener is tested before the view here, the reverse order of most
                    // methods; the outcome is the same.
                    if (listener != null)
                        if (itmBaseView != null)
                            listener.result(tmVenueCouponVO);
                }
            });
    }
}
